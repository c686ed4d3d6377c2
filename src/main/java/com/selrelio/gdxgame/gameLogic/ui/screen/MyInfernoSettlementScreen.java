/*
 * Shows the result panel after an inferno rank: score, gold and earned stars, plus one of two
 * random rewards when the rank was finished. init builds the layers in a fixed order: background,
 * panel, buttons, effect1 particles, then an optional diamond overlay that sells the next star.
 * Touches on any named child of the root group go to MyInputListener. Continue and stronger grant
 * the reward and leave. settlePass pays diamonds, marks the rank finished and rebuilds the panel
 * through initPanel. Whether a reward was drawn also decides, in dispose, whether the daily
 * inferno count goes up.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.Random;

public class MyInfernoSettlementScreen extends GScreen implements MyScreen {

	/**
	 * effect is a child of group_panel and is cleared and re-added with it. effect1 sits in the
	 * root group above the buttons, so the star and button particles created into it survive a
	 * panel rebuild.
	 */
	private GEffectGroup effect, effect1;

	private Group group_pass, group;
	
	private Group group_panel;

	// 结算包面板是否出现了
	private boolean ispassShow;
	/**
	 * Price of the next star. initPassPanel sets it from starNum, and settlePass checks it against
	 * the diamond balance.
	 */
	private int diamondNum;

	/**
	 * Stars shown on the panel: finishNum, plus one after a purchase. nextLev is the region id of
	 * the image for the star being sold.
	 */
	private int starNum;
	private int nextLev;
	
	/**
	 * Stays null unless initGift ran, which happens only when the rank is over. continue, stronger
	 * and dispose all test it.
	 */
	private MyReward.reward rewardType;
	private int rewardNum;

	/**
	 * Order matters here. initPanel must run before initPassPanel because it sets starNum. effect1
	 * is added after the buttons so its particles draw over them. The overlay is added last so it
	 * covers everything.
	 */
	public void init() {
		GMain.payInter.setGDT(1);

		backNum = 0;

		effect = new GEffectGroup();
		effect1 = new GEffectGroup();

		group = new Group();

		initBackGround();

		initPanel();		

		initButton();
		
		group.addActor(effect1);
		
		initPassPanel();

		GStage.addToLayer(GLayer.map, group);

		
		//成就
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		// Saves the achievement data to record slot 1; settlePass saves gameData to slot 0.
		GRecord.writeRecord(1, MyData.achieventData);
	}

	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0);
		group.addActor(image_background);
	}

	/**
	 * Builds or rebuilds the panel. On a rebuild, Group.clear drops the old children and actions,
	 * including the star spawner, so nothing is duplicated.
	 */
	private void initPanel() {
		if(group_panel != null) {
			group_panel.remove();
			group_panel.clear();
		} else {
			group_panel = new Group();
		}

		// 结算包面板
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver?PAK_ASSETS.IMG_SETTLEMENT3:PAK_ASSETS.IMG_SETTLEMENT9),
				424, 160, 4);

		if(MyGamePlayData.isRankOver) {

		} else {

		}
		// 成绩
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10),
				424, 250, 4);

		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
				MySettlementData.getScore(), "", -2, 0);
		num_score.setPosition(240 + 100, 251 - 10);

		GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
				MySettlementData.getGold(), "", -2, 0);
		num_gold.setPosition(460 + 100, 251 - 10);

		MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 436, 270, 4);

		// For a finished rank, a particle marks the panel. An action then spawns a star burst at a
		// random point in 30..818 by 30..450 on every 10th act call. act returns false, so the
		// action never ends.
		if(MyGamePlayData.isRankOver) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
			group_panel.addAction(new GSimpleAction() {
				private int index;
				@Override
				public boolean act(float delta) {
					index++;
					if(index%10 == 0) {
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818),GTools.getRandom(30, 450), effect);
					}
					return false;
				}
			});
		}

		group_panel.addActor(image_panelBackground);
		group_panel.addActor(effect);
		
		if(MyGamePlayData.isRankOver) {
			initGift();
		} else {
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT26), 424, 315, 4);
			group_panel.addActor(image);
		}
		group_panel.addActor(image_title1);

		group_panel.addActor(num_score);
		group_panel.addActor(num_gold);

		group_panel.addActor(image_line);

		// Example: finishNum 1 plus a bought star gives starNum 2, so the left and middle stars
		// are drawn. Values of 3 and above draw no extra stars.
		starNum = MyGamePlayData.finishNum;
		if(ispassShow) {
			starNum++;
		}
		for (int i = 0; i < starNum; i++) {
			switch (i) {
			case 0:
				// 左星星
				MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6) ,
						340, 122, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starLeft.getX(), image_starLeft.getY(), effect1);
				group_panel.addActor(image_starLeft);
				break;
			case 1:
				// 中星星
				MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT7)
						, 435, 110, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);
				group_panel.addActor(image_starMiddle);
				break;
			case 2:
				// 右星星
				MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT8), 
						525, 125, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starRight.getX(), image_starRight.getY(), effect1);
				group_panel.addActor(image_starRight);
				break;
			}
		}
		
		// Only raises the saved best for this rank; a lower count never overwrites it.
		if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1] < starNum) {
			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1] = starNum;
		}

		// Just above the background, also when run again after the star is bought, so the buttons
		// and effect1 stay on top of the panel.
		group.addActorAt(1, group_panel);
	}
	
	/**
	 * Picks the reward icon scale by ID: 0–1 and 10–39 give 0.7, 2–5 give 0.8, 150 gives 0.6, and
	 * anything else stays 1. For example, ID 7 keeps full size.
	 */
	private float getScaleNum(int luckType) {
		float scaleNum = 1;
		if(luckType >= 0&&luckType <= 1) {
			scaleNum = 0.7f;
		}
		if(luckType >= 2&&luckType <= 5) {
			scaleNum = 0.8f;
		}
		if(luckType >= 10&&luckType <= 39) {
			scaleNum = 0.7f;

		}
		if(luckType == 150) {
			scaleNum = 0.6f;
		}
		return scaleNum;
	}

	private void initPassPanel() {
		// Offered only while fewer than three stars are shown and none has been bought. The
		// 848x480 rectangle covers the whole area beneath the scroll.
		if(starNum < 3&&!ispassShow) {

			group_pass = new Group();
			group_pass.setName("groupPass");
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			group_pass.addActor(mengban);
			
			MyImage image_scroll = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT22), 424, 215, 4);
			group_pass.addActor(image_scroll);
			
			// These button names are the keys MyInputListener matches on.
			MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON57), 250, 350, "settlePass", 4);
			MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON56), 600, 350, "settleCanel", 4);

			group_pass.addActor(button_buy);
			group_pass.addActor(button_cancel);

			// The price rises with the stars already earned: 0 costs 88, 1 costs 188 and 2 costs
			// 288 diamonds, each paired with the image of the star being bought.
			switch (starNum) {
			case 0:
				diamondNum = 88;
				nextLev = PAK_ASSETS.IMG_SETTLEMENT23;
				break;
			case 1:
				diamondNum = 188;
				nextLev = PAK_ASSETS.IMG_SETTLEMENT24;
				break;
			case 2:
				diamondNum = 288;
				nextLev = PAK_ASSETS.IMG_SETTLEMENT25;
				break;
			}

			GNumSprite num_dimond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), 
					diamondNum, "x", -4, 4);
			num_dimond.setPosition(356 + 24, 180+10);
			group_pass.addActor(num_dimond);

			MyImage image_lev = new MyImage(MyAssetsTools.getRegion(nextLev), 
					453, 191,4);
			group_pass.addActor(image_lev);
			
			GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), 
					diamondNum, "x", -4, 4);
			num_diamond1.setPosition(214 + 24, 337+10);
			group_pass.addActor(num_diamond1);
			
			group.addActor(group_pass);
		}
	}

	private void initGift() {
		MyData.InfernoTask infernoTask = MyData.infernoTaskData.get(MyGamePlayData.infernoRankID);
		
		// nextInt(2) gives 0 or 1, so each of the task's two rewards has equal odds. The reward is
		// only granted later, by continue or stronger.
		int dropID = new Random().nextInt(2);
		switch (dropID) {
		case 0:
			rewardType = infernoTask.getRewardType1(); rewardNum = infernoTask.getRewardNum1();
			break;
		case 1:
			rewardType = infernoTask.getRewardType2(); rewardNum = infernoTask.getRewardNum2();
			break;
		}

		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7),
				424, 320, 4);
		
		MyImage image = new MyImage(MyAssetsTools.getRegion(rewardType.getImageName()+".png"),
				424, 315, 4);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(getScaleNum(rewardType.getID()));
		
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+rewardNum, "x", -4, 4);
		num_magic.setPosition(424, 320+35);
		
		group_panel.addActor(image_frame);
		
		group_panel.addActor(image);
		group_panel.addActor(num_magic);
	}

	private void initButton() {
		Group group_button = new Group();
		MyUItools.setALLRun();
		// 继续按鈕
		MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 250,
				435, "continue", 4);
		group_button.addActor(button_continue);
		// 更强按鈕
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27),600, 435, "stronger",
				4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), effect1);
		group_button.addActor(button_stronger);
		// One listener on the root group handles every named button, including the overlay buttons
		// added afterwards.
		group.addListener(new MyInputListener());

		group.addActor(group_button);
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// A rank counts toward the daily inferno total only when it was finished, which includes
		// finishing by purchase. Leaving has already reset isRankOver (gameOverRecord); a finished
		// rank is the one with a reward.
		if(rewardType != null) {
			MyData.dailyData.addInfernoNum(1);
		}
		
		group.remove();
		group.clear();

		GStage.clearAllLayers();
	}

	@Override
	public void initDialog() {

	}

	@Override
	public void initMenuBar() {

	}

	@Override
	public void exitAction(boolean isBack) {
		// Back presses are only counted, up to one; nothing else happens here.
		if ((backNum < 1) && isBack) {
			backNum++;
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is claimed, so touchUp arrives only for it.
			if (pointer != 0) {
				return false;
			}

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// Dispatch uses the touched actor's name; actors without a name are ignored.
			String index = event.getTarget().getName();
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			System.out.println(index);
			
			if(index.equals("continue")) {
				// 继续按钮
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// A reward exists only for a finished rank and is granted on leaving, before
				// gameOverRecord.
				if(rewardType != null) {
					MyReward.addReward(rewardType, rewardNum);
				}
				MyGameOver.gameOverRecord();
				setScreen(new MyInfernoMapScreen());
			} else if(index.equals("stronger")) {
				// 强化按钮
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if(rewardType != null) {
					MyReward.addReward(rewardType, rewardNum);
				}
				MyGameOver.gameOverRecord();
				setScreen(new MyRoleScreen());
			} else if(index.equals("settlePass")) {
				// 解锁下关
				if(MyData.gameData.getDiamond()>=diamondNum) {
					MyData.gameData.addDiamonds(-diamondNum);
					GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
					
					MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID-1] = 1;
					if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1] < starNum+1) {
						MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1] = starNum+1;
					}
					GRecord.writeRecord(0, MyData.gameData);
					
					group_pass.remove();
					group_pass.clear();
					// Both flags must be set before initPanel. They make it draw the bought star
					// and call initGift, which sets rewardType so leaving grants a reward and
					// dispose counts the rank.
					MyGamePlayData.isRankOver =true;
					ispassShow = true;
					initPanel();
				} else {
					// Not enough diamonds: a hint is shown and the overlay closes without
					// charging.
					MyHit.hint("钻石不足", Color.WHITE, 25);
					group_pass.remove();
					group_pass.clear();
				}
			} else if(index.equals("settleCanel")) {
				// 取消解锁
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

				group_pass.remove();
				group_pass.clear();
			}
			// After any named touch, entries stacked above MyInferno are dropped from the screen
			// list. If MyInferno is absent, indexOf gives -1 and every entry is removed.
			int infernoIndex = MyUITools.list_screen
					.indexOf(MyUITools.ScreenID.MyInferno);
			for (int i = MyUITools.list_screen.size() - 1; i > infernoIndex; i--) {
				MyUITools.list_screen.remove(i);
			}
		}

	}

}
