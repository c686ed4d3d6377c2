package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;

// SKELETON: content follows in its issue
public class MyRankMap extends Group {

	public static Group group_particle1_stop;

	private float runOverX;

	public float getRunOverX() {
		return runOverX;
	}
}
