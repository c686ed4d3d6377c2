/*
 * Builds the pre-run panel. getGroup reads the four item counts from gameData into nums and draws
 * labels named item0 to item3, coloured when already marked in isTake. init then slides the panel
 * in. take toggles a flag by label name and relies on nums from the latest getGroup call.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 出发前的准备面板: 带入的道具数量 (点一下带入, 标黄, 再点放下), 开始键和去角色, 宠物, 坐骑, 宝藏, 商城的按键. 按键的点击由 MyPropScreen 按名字处理.
 */
public class MyPropDialog extends MyGroup implements MyDialog {

	/** 带入下一局的道具, 顺序同面板; MyRank 开局时用掉并清空 **/
	public static boolean[] isTake = new boolean[4];

	private Group group;
	private int[] nums;

	@Override
	public void init() {
		addActor(getGroup());
		// The dialog moves down 480 while the inner group slides up 480, so the group ends at the
		// dialog's origin.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		group = new Group();
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4));
		String[] items = { "护盾", "终极冲刺", "生命接力", "开局冲刺" };
		nums = new int[] { MyData.gameData.getItemShield(), MyData.gameData.getItemDeathFly(),
				MyData.gameData.getItemRelay(), MyData.gameData.getItemOpenFly() };
		for (int i = 0; i < items.length; i++) {
			Label label = new Label(items[i] + "X" + nums[i], new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
			// Two columns and two rows: item 3 lands at (320, 170).
			label.setPosition(180 + (i % 2) * 140, 120 + (i / 2) * 50);
			label.setName("item" + i);
			if (isTake[i])
				label.setColor(MyUITools.color_text4);
			group.addActor(label);
		}
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON3), 580, 120, "role", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON30), 580, 180, "pet", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON31), 580, 240, "mount", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON32), 260, 260, "treasure", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON33), 400, 260, "shop", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON38), 424, 360, "start", 4));
		return group;
	}

	/** 点道具: 数量大于0才能带入, 再点放下 **/
	public void take(Actor label) {
		// The digit after "item", 0 to 3.
		int i = label.getName().charAt(4) - '0';
		// Only items in stock toggle, but the colour is reapplied either way.
		if (nums[i] > 0)
			isTake[i] = !isTake[i];
		label.setColor(isTake[i] ? MyUITools.color_text4 : MyUITools.color_text);
	}
}
