package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;

// SKELETON: content follows in its issue
public class MyRankUI extends Group {

	public static int squatPressedIndex;
}
