package com.selrelio.gdxgame.gameLogic.ui.group;

// SKELETON: content follows in its issue
public class MyTreausureDisplay extends MyGroup {

	public static boolean isRare;
	public static boolean isOneOrTen;

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
