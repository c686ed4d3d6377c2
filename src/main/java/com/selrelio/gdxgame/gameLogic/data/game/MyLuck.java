package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drop table, data/luck.json, rows with ids 0..91: 0-9 gold and diamond, 10-21 the four items in
 * three sizes, 22-51 the 30 magics, 52-87 the 36 pets, 88-91 精魄.
 */
public class MyLuck {

	public static List<MyLuck> luckData = new ArrayList<MyLuck>();

	private static final Random random = new Random();

	private int id;
	private MyReward.reward type;
	private int num;
	/** 图片名, 不带".png" **/
	private String image;

	/**
	 * One row, at random with equal chance, among the rows whose id is in ids.
	 */
	public static MyLuck getLuck(int[] ids) {
		List<MyLuck> rows = new ArrayList<MyLuck>();
		for (MyLuck luck : luckData) {
			for (int id : ids) {
				if (luck.id == id) {
					rows.add(luck);
					break;
				}
			}
		}
		return rows.get(random.nextInt(rows.size()));
	}

	public int getId() {
		return id;
	}

	public MyReward.reward getType() {
		return type;
	}

	public int getNum() {
		return num;
	}

	public String getImage() {
		return image;
	}

	/** 显示名 **/
	public String getInfo() {
		return type.getName();
	}
}
