/*
 * Builds the end-of-level result screen: a panel with score, gold and three task rows, stars
 * earned from passed tasks, a role-purchase or upgrade row, and continue, restart and related
 * buttons, all inside one group on the map layer. init runs initPanel before reading starNum,
 * because taskFinish and addTask count the passed tasks into starNum and save the best star count
 * for the level. When auto pop-ups are on, initGift opens a reward pop-up after two seconds, and
 * the claim listener reopens it until giftNum reaches zero. One listener on the main group routes
 * the bottom buttons by actor name to the next screen and trims the screen history; dispose tears
 * the layers down and restores background music.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySettlementScreen extends GScreen implements MyScreen {
	/** 主面板 **/
	private Group group_panel;
	/** 礼物组 **/
	private Group group_gift;
	/** 按钮组 **/
	private Group group_button;
	/** 主组 **/
	private Group group;
	/** 特效 **/
	private GEffectGroup effect;
	/** 特效 **/
	private GEffectGroup effect1;
	/** 待购买角色id **/
	public static int buyRoleID = -1;
	/** 记录获得星星(每个规则) **/
	private int starNum;
	/**
	 * Reward pop-ups still to show. It starts as a copy of starNum, is forced to 1 under the ad
	 * condition in init, drops by one on each claim, and also selects the drop pool in initIcon.
	 */
	private int giftNum;
	/**
	 * type, num and info describe the reward currently on display; initIcon writes them and the
	 * claim, video and skip listeners read them when granting and announcing the reward.
	 */
	private MyReward.reward type;
	private int num;
	private String info;
	/**
	 * Static flag read by the navigation listener: when it is set, the routes that would otherwise
	 * open the lucky-draw screen go straight to the destination instead.
	 */
	public static boolean isLuckGiftSuccess;

	@Override
	public void init() {
	    GMain.payInter.setGDT(1);
		GSound.initMusic("win.mp3");
		GSound.playMusic(false);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// backNum is 0 again on every entry, so exitAction can count one back press for this
		// screen.
		backNum = 0;
		buyRoleID = -1;
		this.effect = new GEffectGroup();
		this.effect1 = new GEffectGroup();
		group = new Group();
		group_gift = new Group();
		initBackGround();
		initPanel();
		initButton();
		group.addActor(effect1);
		GStage.addToLayer(GLayer.map, group);
		group.addListener(new MyInputListener());
		// The run's distance and final score go to the achievement data, which is then persisted
		// as record slot 1.
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength,MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);
		
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(430, 400);
		}
		
		// starNum is final here because initPanel above has already run taskFinish; three passed
		// tasks on a cleared level give three pop-ups.
		giftNum = starNum;
		
		if (GameSpecial.autoPop) {
			// Under this ad condition only one pop-up is offered, which means initIcon draws from
			// the third pool and initGift adds the video and skip buttons.
			if (MyUITools.isNoAandBestirAd()) {
				giftNum = 1;
			}
			// A transparent full-screen actor sized to the 848x480 stage takes touches during the
			// two-second delay; it has no name, so the group listener returns early and the bottom
			// buttons cannot be used before the gift appears.
			final Actor touchBlocker = new Actor();
			touchBlocker.setBounds(0, 0, 848, 480);
			group.addActor(touchBlocker);
			// After two seconds the action opens the first gift and removes the blocker; returning
			// true ends the action so it runs only once.
			group.addAction(Actions.sequence(Actions.delay(2), new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					initGift();
					touchBlocker.remove();
					touchBlocker.clear();
					return true;
				}
			}));
		}
		if (GameSpecial.kbz1) {
			GMain.payInter.showBanner(1);
		}
	}
	
	/**
	 * Maps a luck id to a scale using the same id bands as getOffx1 and getOffy1; ids 0-9 and
	 * 22-51 give 0.7, 10-21 give 0.8, 52-87 give 0.5, 88-91 give 0.6, and anything outside 0-91
	 * keeps 1.
	 */
	private float getScaleNum (int luckType) {
		float scaleNum = 1;
		
		if (luckType >= 0 && luckType <= 9) {
			scaleNum = 0.7f;
		}
		if (luckType >= 10 && luckType <= 21) {
			scaleNum = 0.8f;
		}
		if (luckType >= 22 && luckType <= 51) {
			scaleNum = 0.7f;
		}
		if (luckType >= 52 && luckType <= 87) {
			scaleNum = 0.5f;
		}
		if (luckType >= 88 && luckType <= 91) {
			scaleNum = 0.6f;
		}
		
		return scaleNum;
	}
	
	/** 初始化领取按钮 **/
	private void initButton1() {
		// group_button is reused across pop-ups: on later calls it is detached from the previous
		// group_gift and emptied before the new claim button is added.
		if (group_button == null) {
			group_button = new Group();
		} else {
			group_button.remove();
			group_button.clear();
		}
		MyImgButton button_getGift = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54),
				424, 400, "getGift", 4);
		// The button starts fully transparent and fades in over 0.3 seconds by the alpha action
		// below.
		button_getGift.setColor(1, 1, 1, 0);
		button_getGift.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Claiming closes the current pop-up, clears the panel particles in effect and
				// grants the reward that initIcon recorded in type and num.
				giftNum--;
				group_gift.remove();
				group_gift.clear();
				effect.clearChildren();
				MyHit.hint("获得" + info + "X" + num, Color.WHITE,
						25.0F);
				MyReward.addReward(type, num);
				// When the last gift has been taken and the purchase flag on MyZhongGaoScreen is
				// not set, a gift offer may be pushed to the top layer; any other outcome calls
				// initGift, which does nothing once giftNum is 0.
				if (giftNum == 0 && !MyZhongGaoScreen.jifeiSuccess) {
					if (!MyUITools.isNoAandAD() && GameSpecial.autoPop) {
						GameSpecial.isCZorHH = 2;
						GameSpecial.isShowNewLB = true;
						GStage.addToLayer(
								GLayer.most,MyGift.getInstance().getGift(MyGift.gift.hhlb));
					}
				} else {
					initGift();
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Returning true without checking the pointer lets this button receive touchUp for
				// any finger, unlike the inherited touchDown that accepts only pointer 0.
				return true;
			}
		});
		group_button.addActor(button_getGift);
		button_getGift.addAction(Actions
				.alpha(1, 0.3f, Interpolation.pow3Out));
		group_gift.addActor(group_button);
	}
	
	/** 初始化图标 **/
	private void initIcon() {
		// group_icon is recreated on first use and emptied and detached on later pop-ups, so each
		// gift shows only its own frame, icon and count.
		if (group_icon == null) {
			group_icon = new Group();
		} else {
			group_icon.remove();
			group_icon.clear();
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 424,
				201, 4);
		int[] luckDrop0 = { 0, 1, 2, 3 };
		int[] luckDrop1 = { 11, 14, 17, 20 };
		int[] luckDrop2 = { 7, 88, 89, 90, 91 };
		
		int[] luckOne = null;
		
		// giftNum picks the drop pool, so with three stars the pop-ups draw from luckDrop0, then
		// luckDrop1, then luckDrop2 as giftNum counts down 3, 2, 1.
		switch (giftNum) {
		case 3:
			luckOne = luckDrop0;
			break;
		case 2:
			luckOne = luckDrop1;
			break;
		case 1:
			luckOne = luckDrop2;
			break;
		}
		MyLuck luck = MyLuck.getLuck(luckOne);
		// The icon is nudged by the id-based offsets and then scaled so its larger side becomes 75
		// pixels; a 150x100 image gets scale min(0.5, 0.75) = 0.5 around its centre.
		MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck
				.getImage() + ".png"), 424 + getOffx1(luck.getId()),
				200 + getOffy1(luck.getId()), 4);
		GNumSprite num_magic = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + luck.getNum(), "x", -4,
				4);
		num_magic.setPosition(424, 233);
		image_icon.setOrigin(image_icon.getWidth() / 2, image_icon.getHeight() / 2);
		image_icon.setScale(Math.min(75 / image_icon.getWidth(), 75 / image_icon.getHeight()));
		group_icon.addActor(image_frame);
		group_icon.addActor(image_icon);
		group_icon.addActor(num_magic);
		// These three fields are the only link between the displayed luck and the reward the
		// buttons grant later.
		type = luck.getType();
		num = luck.getNum();
		info = luck.getInfo();
		group_gift.addActor(group_icon);
	}
	
	/** 初始化礼物弹窗 **/
	private void initGift() {
		// Does nothing when no gifts remain, which is what ends the chain of pop-ups started from
		// init and the claim listener.
		if (giftNum > 0) {
			GShapeSprite mengban = new GShapeSprite();
			// A filled rectangle far larger than the 848x480 stage, starting at negative
			// coordinates, so the dim overlay covers the screen even after group_gift's scale
			// animation.
			mengban.createRectangle(true, -568.16003F, -321.6F, 2832.3198F, 1603.2F);
			mengban.setColor(MyGamePlayData.mengBanColor);
			group_gift.addActor(mengban);
			
			MyImage image_base = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC012), 418,
					212, 4);
			SpineActor spine_role = new SpineActor(
					MyUITools.roleInset[4]);
			spine_role.setPosition(690, 224);
			spine_role.setAnimation(0,"animation", true);
			group_gift.addActor(image_base);
			group_gift.addActor(spine_role);
			
			// The origin is the stage centre, so the scale from 0.3 to 1 below grows the pop-up
			// out of the middle of the screen.
			group_gift.setOrigin(424, 240);
			// initIcon must run before any claim button can be pressed, since it sets type, num
			// and info, which the listeners read. initButton1 must precede addAdButtons, which adds
			// to the same group_button.
			initIcon();
			initButton1();
			GStage.addToLayer(
					GLayer.most,group_gift);
			group_gift.setScale(0.3f);
			group_gift.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
			
			// The video and skip buttons are only offered on the last gift and only under the same
			// ad condition used in init.
			if (giftNum == 1 && MyUITools.isNoAandBestirAd()) {
				addAdButtons();
			}
		}
	}
	
	/**
	 * Adds a watch-video button granting double the reward and, when priceBlur is 0, a skip button
	 * granting the normal amount; both go into group_button, which initButton1 must already have
	 * created for this pop-up.
	 */
	public void addAdButtons() {
		MyImage image_roleselect_base = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO10), 555, 336, 4);
		MyImgButton button_getGift = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO17),
				620, 400, "kan", 4);
		button_getGift.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyUITools.showViodelAd(new ShowAdCallBack() {

					@Override
					public void success() {
						FreeGift.freeAdCancel();
						// A completed video closes the pop-up and grants num*2; because this path
						// is only offered on the last gift, giftNum reaches 0 and no further
						// pop-up is opened.
						giftNum--;
						group_gift.remove();
						group_gift.clear();
						effect.clearChildren();
						MyHit.hint("获得" + info + "X" + num*2, Color.WHITE,
								25.0F);
						MyReward.addReward(type, num*2);
					}

					// Failed or cancelled videos change nothing, so the pop-up stays open and the
					// claim or skip button can still be used.
					@Override
					public void fail() {
						
					}

					@Override
					public void cancel() {
						
					}
				}, 0);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
		group_button.addActor(button_getGift);
		MyImgButton tiaoguo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO21),
				630, 436, "tiaoguo", 4);
		tiaoguo.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Skipping grants the single amount and closes the pop-up without calling
				// initGift.
				giftNum--;
				group_gift.remove();
				group_gift.clear();
				MyReward.addReward(type, num);
				MyHit.hint("获得" + info + "X" + num, Color.WHITE,
						25.0F);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
		if (GameSpecial.priceBlur==0) {
			group_button.addActor(tiaoguo);
		}
	}
	
	/** 初始化背景图片 **/
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(
				PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0);
		group.addActor(image_background);
	}
	
	/** 图标组 **/
	private Group group_icon;
	
	private void initPanel() {
		group_panel = new Group();
		// A cleared level gets a different panel image and adds one to the daily normal count.
		MyImage image_panelBackground = new MyImage(
				MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? PAK_ASSETS.IMG_SETTLEMENT3
						: PAK_ASSETS.IMG_SETTLEMENT9), 424, 160, 4);
		if (MyGamePlayData.isRankOver) {
			MyData.dailyData.addNormalNum(1);
		}
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10),
				424, 250, 4);
		GNumSprite num_score = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getScore(),
				"", -2, 0);
		num_score.setPosition(340, 241);
		GNumSprite num_gold = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10), MySettlementData.getGold(),
				"", -2, 0);
		num_gold.setPosition(560, 241);
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18),
				436, 270, 4);
		if (MyGamePlayData.isRankOver) {// 过关才有该特效
			
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(),
					image_panelBackground.getY(), effect);
			
			// Endless per-frame action: every tenth act spawns a star burst at a random point
			// between 30 and 818 horizontally and 30 and 450 vertically; returning false keeps it
			// running while group_panel stays on the stage.
			group_panel.addAction(new GSimpleAction() {
				private int index;
				
				@Override
				public boolean act(float delta) {
					index++;
					if (index % 10 == 0) {
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR)
								.create(GTools
								.getRandom(30, 818), GTools
								.getRandom(30, 450), effect);
					}
					return false;
				}
			});
		}
		group_panel.addActor(image_panelBackground);
		group_panel.addActor(effect);
		group_panel.addActor(image_title1);
		group_panel.addActor(num_score);
		group_panel.addActor(num_gold);
		group_panel.addActor(image_line);
		// taskFinish must run here, after group_panel exists, because addTask adds its rows to
		// that group and updates starNum, which the loop below reads.
		taskFinish();
		
		// One star image is added for each earned star, left, middle and right in order; their
		// sounds play at 0, 0.5 and 1 second, so they sound staggered while the images appear at
		// once.
		for (int i = 0; i < starNum; i++) {
			
			switch (i) {
			case 0:// 左边
				MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6),
						340, 122, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(
						image_starLeft.getX(), image_starLeft.getY(), effect1);
				group_panel.addActor(image_starLeft);
				GSound.playSound(PAK_ASSETS.SOUND_STAR1);
				break;
			case 1:// 中间
				MyImage image_starMiddle = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT7), 435, 110, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(
						image_starMiddle.getX(), image_starMiddle.getY(),
						effect1);
				group_panel.addActor(image_starMiddle);
				group_panel.addAction(Actions.sequence(Actions.delay(.5f),
						new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						GSound.playSound(PAK_ASSETS.SOUND_STAR2);
						return true;
					}
				}));
				break;
			case 2:// 右边
				MyImage image_starRight = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT8), 525, 125, 4);
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(
						image_starRight.getX(), image_starRight.getY(), effect1);
				group_panel.addActor(image_starRight);
				group_panel.addAction(Actions.sequence(Actions.delay(1),
						new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						GSound.playSound(PAK_ASSETS.SOUND_STAR3);
						return true;
					}
				}));
				break;
			}
		}
		
		group.addActor(group_panel);
	}
	
	/** 初始化任务完成情况 **/
	private void taskFinish() {
		System.out.println(MyGamePlayData.generalModeRankID+"=================");
		// The first two targets derive from the level length: a length of 510 gives a 500 m goal
		// and a score goal of the base score plus 500 * 12 = 6000.
		addTask(0, "到达终点", "米", MyRank.generalModeTask.getLength() - 10,MySettlementData.isGourdLegendTask1finish());
		addTask(1, "分数达到", "分", MyRank.generalModeTask.getScore()
				+ (MyRank.generalModeTask.getLength() - 10) * 12,
				MySettlementData.isGourdLegendTask2finish());
		addTask(2, MyRank.generalModeTask.getType().getInfo(),
				MyRank.generalModeTask.getType().getCompany(),
				MyRank.generalModeTask.getTarget(),MySettlementData.isGourdLegendTask3finish());
		// Stars still count passed tasks, but an uncleared level keeps none of them.
		if (!MyGamePlayData.isRankOver) {// 没过关
			starNum = 0;
		}
		// Star slots are indexed by rank id minus one; the saved value only ever rises, and record
		// slot 0 is written only when it does.
		if (MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] < starNum) {
			MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = starNum;
			GRecord.writeRecord(0, MyData.gameData);
		}
	}
	
	/**
	 * 添加任务
	 * 
	 * @param id
	 *            序号
	 * @param goalText
	 *            目标说明
	 * @param unit
	 *            单位
	 * @param num
	 *            目标数值
	 * @param ispass
	 *            是否完成
	 */
	private void addTask(int id, String goalText, String unit, int num,
			boolean ispass) {
		MyImage image_goal = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT11), 350,
				id * 30 + 290, 4);
		Label label_goal = new Label(goalText, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text4));
		label_goal.setFontScale(0.8F);
		label_goal.setPosition(370, id * 30 + 280);
		GNumSprite num_goal = new GNumSprite(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), num, "", -2, 0);
		// The target number is placed just after the label and the unit just after the number, so
		// the row flows from the label's measured width.
		num_goal.setPosition(label_goal.getX() + label_goal.getWidth() - 5,
				id * 30 + 282);
		Label label_unit = new Label(unit, new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text4));
		label_unit.setFontScale(0.8F);
		label_unit.setPosition(num_goal.getX() + num_goal.getNumImageWidth() + 5,
				id * 30 + 280);
		MyImage image_pass = new MyImage(MyAssetsTools.getRegion(ispass ? PAK_ASSETS.IMG_SETTLEMENT5
				: PAK_ASSETS.IMG_SETTLEMENT4), 555, id * 30 + 290, 4);
		group_panel.addActor(image_goal);
		group_panel.addActor(label_goal);
		// Targets of 0 or 1 omit the number and show only the goal text and unit.
		if (num > 1) {
			group_panel.addActor(num_goal);
		}
		group_panel.addActor(label_unit);
		group_panel.addActor(image_pass);
		if (ispass) {
			starNum++;
		}
	}
	
	/** 初始化按钮组 **/
	private void initButton() {
		// This local group shadows the group_button field, so the bottom buttons never mix with
		// the gift pop-up buttons.
		Group group_button = new Group();
		boolean isBuyRole = false;
		MyUItools.setALLRun();
		// Scans role slots from 4 down to 0 and stops at the first one not yet purchased, so the
		// highest-index unowned role is offered; if all five are owned, no role row is shown.
		for (int i = 4; i >= 0; i--) {
			if (MyData.gameData.getRolePurchased()[i]) {
				continue;
			}
			
			MyImage image_stage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT20),
					200, 365, 4);
			group_button.addActor(image_stage);
			
			for (int j = 0; j < 6; j++) {
				MyImage image_heartFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54),
						125 + j * 28, 383, 4);
				group_button.addActor(image_heartFrame);
			}
			for (int j = 0; j < 2; j++) {
				// Two filled hearts are drawn over the first two of the six frames at the same
				// positions.
				MyImage image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 125 + j * 28, 383, 4);
				group_button.addActor(image_heart);
			}
			SpineActor spine_role = new SpineActor(
					MyUITools.roleInset[i]);
			spine_role.setAnimation(0,"animation", true);
			spine_role.setPosition(220 + getOffx(i), 200 + getOffy(i));
			
			group_button.addActor(spine_role);
			GNumSprite num_level = new GNumSprite(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), "1/"
							+ MyCharacter.roleData.get(i).getLevelMax(), "/",
					-2, 0);
			num_level.setPosition(200, 345);
			group_button.addActor(num_level);
			isBuyRole = true;
			buyRoleID = i;
			break;
		}
		
		// With a role on offer, continue moves right to make room for the buy button at 200;
		// otherwise continue takes 200 and the stronger button sits at 430.
		MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28),
				isBuyRole ? 430 : 200, 405, "continue", 4);
		group_button.addActor(button_continue);
		if (!isBuyRole) {
			MyImgButton button_stronger = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 430, 405, "stronger", 4);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(
					button_stronger.getX(), button_stronger.getY(), effect1);
			group_button.addActor(button_stronger);
		} else {
			MyImgButton button_buyRole = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53),
					200, 405, "buyRole", 4);
			group_button.addActor(button_buyRole);
		}
		MyImgButton button_restart = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON29),
				650, 405, "restart", 4);
		group_button.addActor(button_restart);
		group.addActor(group_button);
	}
	
	@Override
	public void run() {
	
	}
	
	@Override
	public void dispose() {
		// Order matters: the screen group leaves the stage first, the teaching flag is persisted
		// on a cleared level, every layer including gift pop-ups is cleared, and only then is the
		// game-over record written and background music started again.
		group.remove();
		group.clear();
		if (!MyData.teach.isPlayGame() && MyGamePlayData.isRankOver) {
			MyData.teach.setPlayGame(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		GStage.clearAllLayers();
		MyGameOver.gameOverRecord();
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic(true);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
	    GMain.payInter.clearBanner();
	}
	
	/**
	 * Horizontal pixel nudge for a luck icon by id band; bands do not overlap, so at most one
	 * branch applies, and ids outside 0-91 get 0; for example id 30 gives -5.
	 */
	private float getOffx1(int luckType) {
		float offx = 0;
		
		if (luckType >= 0 && luckType <= 9) {
			offx = 0;
		}
		if (luckType >= 10 && luckType <= 21) {
			offx = -1;
		}
		if (luckType >= 22 && luckType <= 51) {
			offx = -5;
		}
		if (luckType >= 52 && luckType <= 87) {
			offx = 5;
		}
		if (luckType >= 88 && luckType <= 91) {
			offx = 0;
		}
		
		return offx;
	}
	
	/**
	 * Vertical nudge using the same bands; for example id 88 gives -5 and id 60 gives 5.
	 */
	private float getOffy1(int luckType) {
		float offy = 0;
		
		if (luckType >= 0 && luckType <= 9) {
			offy = -10;
		}
		if (luckType >= 10 && luckType <= 21) {
			offy = -10;
		}
		if (luckType >= 22 && luckType <= 51) {
			offy = -5;
		}
		if (luckType >= 52 && luckType <= 87) {
			offy = 5;
		}
		if (luckType >= 88 && luckType <= 91) {
			offy = -5;
		}
		
		return offy;
	}
	
	/**
	 * Only role 1 is shifted, by -30 horizontally; getOffy gives it -20 vertically, and every
	 * other id stays at 0 on both axes.
	 */
	private float getOffx(int id) {
		float offx = 0;
		
		switch (id) {
		case 0:
			offx = 0;
			break;
		case 1:
			offx = -30;
			break;
		case 2:
			offx = 0;
			break;
		case 3:
			offx = 0;
			break;
		case 4:
			offx = 0;
			break;
		}
		
		return offx;
	}
	
	private float getOffy(int id) {
		float offy = 0;
		
		switch (id) {
		case 0:
			offy = 0;
			break;
		case 1:
			offy = -20;
			break;
		case 2:
			offy = 0;
			break;
		case 3:
			offy = 0;
			break;
		case 4:
			offy = 0;
			break;
		}
		
		return offy;
	}
	
	@Override
	public void exitAction(boolean isBack) {
		// The condition reduces to isBack and backNum below 1, so back presses move backNum from 0
		// to 1 and never higher.
		if ((backNum < 1 || !isBack) && isBack) {
			backNum++;
		}
	}
	
	@Override
	public void initDialog() {
	
	}
	
	@Override
	public void initMenuBar() {
	
	}
	
	/**
	 * Shared by the screen group and, as a base class, by the gift buttons; touchDown accepts only
	 * the first pointer, and since scene2d delivers touchUp only to listeners that accepted
	 * touchDown, the pointer check in touchUp is reached only for pointer 0.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return pointer == 0;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// Dispatches on the touched actor's name, which must equal the strings passed to
			// MyImgButton; unnamed actors such as images and the touch blocker end here.
			String index = event.getTarget().getName();
			if (index == null || pointer > 1) {
				return;
			}
			if (index.equals("continue")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyLuckyDrawScreen.backID = 1;
				// Each button repeats one routing tree with its own destination. On a cleared
				// level with the sub-flag isLTParent set, the lucky-draw screen is shown on rank
				// ids 4, 7, 10 and so on, since (7 - 4) % 3 == 0, or whenever isParent is false;
				// otherwise the destination opens directly. Continue only takes this branch above
				// rank 1.
				if (MyGamePlayData.isRankOver
						&& MyGamePlayData.generalModeRankID > 1) {
					if (GameSpecial.isLTParent) {
						if ((MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4)%3 == 0) || !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							if (GameSpecial.isNoSdk) {
								setScreen(new MyNormalMapScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());
							}
						}else {
							setScreen(new MyNormalMapScreen());
						}
					}else {
						// Without isLTParent, AB values 3 or 0 divert to the lucky draw unless a
						// purchase or luck-gift flag is already set; the uncleared branch below
						// diverts only for AB 3. isNoSdk always replaces the lucky draw with the
						// destination.
						if (GMain.payInter.getAB() == 3 || GMain.payInter.getAB()==0) {
							if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
								setScreen(new MyNormalMapScreen());
							}else {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyNormalMapScreen());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}
						}else {
							setScreen(new MyNormalMapScreen());
						}
					}					
				} else {
					if (GMain.payInter.getAB() == 3) {
						if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
							setScreen(new MyNormalMapScreen());
						}else {
							if (GameSpecial.isNoSdk) {
								setScreen(new MyNormalMapScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());
							}
						}
					}else {
						setScreen(new MyNormalMapScreen());
					}
				}
				buyRoleID = -1;
			} else if (index.equals("stronger")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyLuckyDrawScreen.backID = 3;
				if (MyGamePlayData.isRankOver) {
					if (GameSpecial.isLTParent) {
						if ((MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4)%3 == 0) || !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							if (GameSpecial.isNoSdk) {
								setScreen(new MyRoleScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());								
							}
						}else {
							setScreen(new MyRoleScreen());
						}
					}else {
						if (GMain.payInter.getAB() == 3 || GMain.payInter.getAB()==0) {
							if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
								setScreen(new MyRoleScreen());
							}else {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyRoleScreen());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}
						}else {
							setScreen(new MyRoleScreen());
						}
					}
				} else {
					if (GMain.payInter.getAB() == 3) {
						if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
							setScreen(new MyRoleScreen());
						}else {
							if (GameSpecial.isNoSdk) {
								setScreen(new MyRoleScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());
							}
						}
					}else {
						setScreen(new MyRoleScreen());
					}
				}
				buyRoleID = -1;
			} else if (index.equals("restart")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyLuckyDrawScreen.backID = 2;
				// Without at least one power, restart shows a hint and follows the continue routes
				// to the map; otherwise one power is spent, isReBegin is set and the routes lead
				// to MyRank.
				if (MyData.gameData.getPower() < 1) {
					MyHit.hint("体力不足", Color.WHITE, 25.0F);
					MyLuckyDrawScreen.backID = 1;
					if (MyGamePlayData.isRankOver) {
						if (GameSpecial.isLTParent) {
							if ((MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4)%3 == 0) || !GameSpecial.isParent) {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyNormalMapScreen());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}else {
								setScreen(new MyNormalMapScreen());
							}
						}else {
							if (GMain.payInter.getAB() == 3 || GMain.payInter.getAB()==0) {
								if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
									setScreen(new MyNormalMapScreen());
								}else {
									if (GameSpecial.isNoSdk) {
										setScreen(new MyNormalMapScreen());
									}else {
										setScreen(new MyLuckyDrawScreen());
									}
								}
							}else {
								setScreen(new MyNormalMapScreen());
							}
						}
					} else {
						if (GMain.payInter.getAB() == 3) {
							if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
								setScreen(new MyNormalMapScreen());
							}else {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyNormalMapScreen());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}
						}else {
							setScreen(new MyNormalMapScreen());
						}
					}
				} else {
					MyData.gameData.addPowers(-1);
					MyGamePlayData.isReBegin = true;
					if (MyGamePlayData.isRankOver) {
						if (GameSpecial.isLTParent) {
							if ((MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4)%3 == 0) || !GameSpecial.isParent) {
								MyLuckyDrawScreen.backID = 1;
								if (GameSpecial.isNoSdk) {
									setScreen(new MyRank());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}else {
								setScreen(new MyRank());
							}
						}else {
							if (GMain.payInter.getAB() == 3 || GMain.payInter.getAB()==0) {
								if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
									setScreen(new MyRank());
								}else {
									if (GameSpecial.isNoSdk) {
										setScreen(new MyRank());
									}else {
										setScreen(new MyLuckyDrawScreen());
									}
								}
							}else {
								setScreen(new MyRank());
							}
						}						
					} else {
						if (GMain.payInter.getAB() == 3) {
							if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
								setScreen(new MyRank());
							}else {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyRank());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}
						}else {
							setScreen(new MyRank());
						}
					}
				}
				buyRoleID = -1;
			} else if (index.equals("buyRole")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyLuckyDrawScreen.backID = 0;
				if (MyGamePlayData.isRankOver) {
					if (GameSpecial.isLTParent) {
						if ((MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4)%3 == 0) || !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							if (GameSpecial.isNoSdk) {
								setScreen(new MyRoleScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());
							}
						}else {
							setScreen(new MyRoleScreen());
						}
					}else {
						if (GMain.payInter.getAB() == 3 || GMain.payInter.getAB()==0) {
							if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
								setScreen(new MyRoleScreen());
							}else {
								if (GameSpecial.isNoSdk) {
									setScreen(new MyRoleScreen());
								}else {
									setScreen(new MyLuckyDrawScreen());
								}
							}
						}else {
							setScreen(new MyRoleScreen());
						}
					}
				} else {
					if (GMain.payInter.getAB() == 3) {
						if (MyZhongGaoScreen.jifeiSuccess || isLuckGiftSuccess) {
							setScreen(new MyRoleScreen());
						}else {
							if (GameSpecial.isNoSdk) {
								setScreen(new MyRoleScreen());
							}else {
								setScreen(new MyLuckyDrawScreen());
							}
						}
					}else {
						setScreen(new MyRoleScreen());
					}
				}
			}
			
			// Runs after any named button: every history entry after the normal-map entry is
			// dropped, for example size 5 with the map at index 1 removes indices 4, 3 and 2; if
			// the map is absent, indexOf returns -1 and every entry is removed.
			int mapIndex = MyUITools.list_screen
					.indexOf(MyUITools.ScreenID.MyNoramlMap);
			for (int i = MyUITools.list_screen.size() - 1; i > mapIndex; i--) {
				System.out.println(i + "--");
				MyUITools.list_screen.remove(i);
			}
		}
	}
}
