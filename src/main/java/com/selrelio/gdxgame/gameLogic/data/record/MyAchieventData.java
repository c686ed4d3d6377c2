/*
 * Achievement counters are kept in memory and saved through GRecord as record 1. The record holds
 * the count of achievement ints, then the ints, then the two treasure counters. Reading accepts a
 * stored count that differs from the current enum size.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Achievement counters, record 1.
 */
public class MyAchieventData implements GRecord.RecordReader, GRecord.RecordWriter {

	/**
	 * Each constant's ordinal is its slot in the array and its place in the saved record, so
	 * reordering the constants moves saved values to other achievements.
	 */
	public enum AchievementType {
		/** 累计奔跑距离 **/
		RunLength,
		/** 单局最高分 **/
		SingleScore,
		/** 获得宠物数 **/
		GetPet
	}

	private int[] achievement = new int[AchievementType.values().length];
	/** 夺宝开始次数 **/
	private int treasureStartTimes;
	/** 夺得宝箱数 **/
	private int treasurePlunderedNum;

	/**
	 * SingleScore keeps the best value; the other types add up.
	 */
	public void saveAchievementData(AchievementType type, int value) {
		if (type == AchievementType.SingleScore) {
			// Example: a best of 800 and a new value of 500 keep 800, while RunLength 800 plus 500
			// gives 1300.
			achievement[type.ordinal()] = Math.max(achievement[type.ordinal()], value);
		} else {
			achievement[type.ordinal()] += value;
		}
	}

	public int getAchievementData(AchievementType type) {
		return achievement[type.ordinal()];
	}

	public void addTreasureStartTimes(int num) {
		treasureStartTimes += num;
	}

	public void addTreasurePlunderedNum(int num) {
		treasurePlunderedNum += num;
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(achievement.length);
		for (int v : achievement) {
			dos.writeInt(v);
		}
		dos.writeInt(treasureStartTimes);
		dos.writeInt(treasurePlunderedNum);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// If 2 values were stored but there are 3 slots, GetPet keeps its current value. If 4 were
		// stored, the fourth is read and dropped so the treasure ints still line up.
		int length = dis.readInt();
		for (int i = 0; i < length; i++) {
			int v = dis.readInt();
			if (i < achievement.length) {
				achievement[i] = v;
			}
		}
		treasureStartTimes = dis.readInt();
		treasurePlunderedNum = dis.readInt();
	}
}
