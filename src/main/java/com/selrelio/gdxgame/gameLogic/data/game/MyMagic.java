package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Magic (秘宝) table, data/magic.json; index = magic id (0..29).
 */
public class MyMagic {

	public static List<MyMagic> magicData = new ArrayList<MyMagic>();

	private int id;
	/** 图片名, 不带".png" **/
	private String imgName;
	private int level;
	/** 所属角色, -1 为无 **/
	private int belongRoleID;

	public int getId() {
		return id;
	}

	public String getImgName() {
		return imgName;
	}

	public int getLevel() {
		return level;
	}

	public int getBelongRoleID() {
		return belongRoleID;
	}
}
