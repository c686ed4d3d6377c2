package com.selrelio.gdxgame.gameLogic.playScene;

// SKELETON: content follows in its issue
public class MyGameItem {

	public void eatItem_rush(int time) {
	}
}
