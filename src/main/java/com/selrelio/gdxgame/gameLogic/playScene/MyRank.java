package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;

// SKELETON: content follows in its issue
public class MyRank extends GScreen {

	public static MyRankUI rankUI;
	public static MyRevive revive;
	public static MyRankMap playMap;
	public static MyGameItem gameItem;
	public static MyRankTask generalModeTask;
	public static Object judgeTask;

	private Group group;

	public static void reBirth(int roleId) {
	}

	@Override
	public void init() {
		group = new Group();
		playMap = new MyRankMap();
		rankUI = new MyRankUI();
		gameItem = new MyGameItem();
		group.addActor(playMap);
		group.addActor(rankUI);
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
}
