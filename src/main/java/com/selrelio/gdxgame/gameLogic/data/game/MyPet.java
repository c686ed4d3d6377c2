/*
 * Holds one row of pet stats, and petData is the shared table that other classes index with
 * petData.get(petId). The fields have only getters, so rows do not change after loading.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Pet table, data/pet.json; index = pet id (0..35). name is the species key read by
 * MyPetDialog.getPetNum.
 */
public class MyPet {

	public static List<MyPet> petData = new ArrayList<MyPet>();

	private int id;
	private String name;
	/**
	 * MyPlayerAbility adds 2 snatch percent per star of the selected pet.
	 */
	private int star;
	private int lv;
	/** 磁铁持续时间 **/
	private float magnetTime;
	/** 飞行连击加成 **/
	private float flyCionMultiple;
	/** 无敌铠甲持续时间 **/
	private float powerTime;
	/** 扶梯持续时间 **/
	private float escalatorTime;
	/** 音速小子持续时间 **/
	private float rushTime;
	/** 分数加成 百分比 **/
	private float scorePercent;
	/** 金币加成 百分比 **/
	private float coinPercent;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getStar() {
		return star;
	}

	public int getLv() {
		return lv;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	/**
	 * Applied as a percentage at settlement: with scorePercent 10 and a score of 1000, MyRank adds
	 * (int)(1000 * 10 / 100) = 100.
	 */
	public float getScorePercent() {
		return scorePercent;
	}

	public float getCoinPercent() {
		return coinPercent;
	}
}
