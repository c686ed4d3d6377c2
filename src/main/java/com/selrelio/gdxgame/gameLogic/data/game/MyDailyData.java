/*
 * Three per-day counters kept as record 2 through GRecord. reset zeroes them without saving, and
 * MyData.newDay writes record 2 right after calling it.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Daily-task counters, record 2. They start again on a new day (MyData.newDay). Each add saves,
 * since the callers do not.
 */
public class MyDailyData implements GRecord.RecordReader, GRecord.RecordWriter {

	/** 今日通关普通关卡数 **/
	private int normalNum;
	/** 今日通关炼狱关卡数 **/
	private int infernoNum;
	/** 今日获得宠物数 **/
	private int newPetNum;

	public void addNormalNum(int num) {
		normalNum += num;
		GRecord.writeRecord(2, this);
	}

	public void addInfernoNum(int num) {
		infernoNum += num;
		GRecord.writeRecord(2, this);
	}

	public void addNewPetNum(int num) {
		newPetNum += num;
		GRecord.writeRecord(2, this);
	}

	/**
	 * Package-private, so it is reachable only from classes in this package, such as MyData.
	 */
	void reset() {
		normalNum = 0;
		infernoNum = 0;
		newPetNum = 0;
	}

	public int getNormalNum() {
		return normalNum;
	}

	public int getInfernoNum() {
		return infernoNum;
	}

	public int getNewPetNum() {
		return newPetNum;
	}

	/**
	 * Writes twelve bytes: three ints in this order, which read must mirror exactly. A stored
	 * record shorter than that throws EOFException during read.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(normalNum);
		dos.writeInt(infernoNum);
		dos.writeInt(newPetNum);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		normalNum = dis.readInt();
		infernoNum = dis.readInt();
		newPetNum = dis.readInt();
	}
}
