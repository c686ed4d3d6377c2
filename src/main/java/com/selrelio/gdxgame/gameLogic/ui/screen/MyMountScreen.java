/*
 * Mount screen: one content group with three slots built from the save data, each a card image, a
 * looping Spine animation and an owned/not-owned label. The group slides in through `addContent`;
 * touches go only to the menu bar handling in the base class.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 坐骑界面：三个坐骑及是否拥有
 */
public class MyMountScreen extends MyMenuBarScreen {

	public MyMountScreen() {
		super(MyUITools.ScreenID.MyMount);
	}

	@Override
	public void initDialog() {
		Group group_mount = new Group();
		for (int i = 0; i < 3; i++) {
			// Slots are centred at x 212, 424 and 636.
			int x = 212 + i * 212;
			SpineActor spine = new SpineActor(MyUITools.mountInset[i]);
			spine.setAnimation(0, "animation", true);
			spine.setPosition(x, 270);
			Label label = new Label(MyData.gameData.getMountPurchased()[i] ? "已拥有" : "未拥有", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			// Moving left by half the label's width centres the text on the slot.
			label.setPosition(x - label.getWidth() / 2, 390);
			group_mount.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), x, 300, 4));
			group_mount.addActor(spine);
			group_mount.addActor(label);
		}
		addContent(group_mount);
	}
}
