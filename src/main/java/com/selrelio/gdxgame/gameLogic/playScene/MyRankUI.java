/*
 * Draws the running HUD by polling each frame: score and gold from MySettlementData, hearts from
 * the role that MyRankMap stored in MyGamePlayData. The buttons are created here and identified
 * only by name.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * 跑动界面: 生命, 分数, 金币, 暂停键 (右上), 下蹲键 (左下, 按住时 squatPressedIndex 为 1), 跳跃键 (右下).
 * 按键的点击由 MyRank 按名字处理.
 */
public class MyRankUI extends Group {

	/**
	 * MyRole reads this every frame.
	 */
	public static int squatPressedIndex;

	private GNumSprite num_score, num_gold;
	private Group group_heart = new Group();
	/**
	 * Starts at -1 so the first act builds the heart row.
	 */
	private int hearts = -1;

	public MyRankUI() {
		num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), 0, "", -2, 4);
		num_score.setPosition(424, 35);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), 0, "", -2, 1);
		num_gold.setPosition(590, 35);
		addActor(group_heart);
		addActor(num_score);
		addActor(new MyImage(MyAssets.mapObjectsAtlas.findRegion("coin"), 570, 35, 4));
		addActor(num_gold);
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON40), 775, 35, "pause", 4));
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 85, 425, "squat", 4));
		addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON49), 763, 425, "jump", 4));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		num_score.setNum(MySettlementData.getScore());
		num_gold.setNum(MySettlementData.getGold());
		MyRole role = MyGamePlayData.role;
		// Rebuilt only when the count changes. Each slot gets an empty heart, with a full heart on
		// top for the first hearts slots: 2 of 3 draws three empties and full hearts at x 30 and
		// 60.
		if (role.hearts != hearts) {
			hearts = role.hearts;
			group_heart.clearChildren();
			for (int i = 0; i < role.maxHearts; i++) {
				group_heart.addActor(new MyImage(PAK_ASSETS.IMG_CHARACTER54, 30 + i * 30, 35, 4));
				if (i < hearts) {
					MyImage heart = new MyImage(PAK_ASSETS.IMG_CHARACTER55, 30 + i * 30, 35, 4);
					heart.setName("heart");
					group_heart.addActor(heart);
				}
			}
		}
	}
}
