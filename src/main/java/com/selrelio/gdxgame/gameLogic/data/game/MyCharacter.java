/*
 * One row of the role table, filled through libGDX Json by MyData.loadTables. The level is not
 * kept in the row but read from the player's save by id.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Role table, data/role.json; index = role id (0..4).
 */
public class MyCharacter {

	public static List<MyCharacter> roleData = new ArrayList<MyCharacter>();

	private int id;
	/** 购买价格 **/
	private int buyCost;
	private int levelMax;
	/** 初始生命 **/
	private int hpMin;
	/** 到达这些等级时各加一颗心 **/
	private int[] hpLevAdd;

	public int getId() {
		return id;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getHpMin() {
		return hpMin;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	/** 当前等级，存在记录0 **/
	public int getLev() {
		// Reads the save's roleLev array, so id must lie in 0..ROLE_NUM-1.
		return MyData.gameData.getRoleLev()[id];
	}
}
