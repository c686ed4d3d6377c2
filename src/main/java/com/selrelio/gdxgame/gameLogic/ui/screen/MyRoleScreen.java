package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;

// SKELETON: content follows in its issue
public class MyRoleScreen extends GScreen {


	private Group group;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[645], 0, 0, 0));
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
