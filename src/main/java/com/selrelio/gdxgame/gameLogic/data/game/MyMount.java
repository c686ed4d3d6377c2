package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Mount table, data/mount.json; index = mount id (0 hulu, 1 qilin, 2 xiongmao).
 */
public class MyMount {

	public static List<MyMount> mountData = new ArrayList<MyMount>();

	private int id;
	private int buyCost;

	public int getId() {
		return id;
	}

	public int getBuyCost() {
		return buyCost;
	}
}
