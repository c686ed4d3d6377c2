/*
 * Shows a revive dialog made of a dim layer, a role image, a description and a revive button with
 * a countdown bar. In init, if the free-birth gift has not been taken, a free-birth panel is added
 * on top and the countdown is held. Otherwise, with autoPop on and an SDK present, a revive offer
 * opens straight away. While the static isStop is true, act runs a five-second countdown and
 * shrinks the bar. When it runs out, act opens one revive offer or calls the abstract toSettlement
 * and frees the dialog. Gift callbacks write the static flags from outside the instance, and
 * revive() restarts play after a purchase.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyRevive extends MyGroup {
	private GClipGroup clip_progress;
	private Group group;
	/**
	 * Seconds counted while isStop is true; it is never reset, so a countdown resumed after it
	 * passed 5 goes straight to the expiry branch.
	 */
	private float time = 0;
	/**
	 * Set once the automatic offer has been shown, or when there is no SDK; after that a timeout
	 * or a cancel/X touch leads to settlement.
	 */
	private boolean isLastRevive;
	/**
	 * While true, act advances the countdown; addRevive, the free-birth path and a giftBuy touch
	 * set it to false, and the ad gift's libaoX sets it back to true.
	 */
	public static boolean isStop;
	/**
	 * Once true, addRevive skips the ad gift branch and falls through to the paid gift choices.
	 */
	public static boolean isADfuHuo;
	/**
	 * Package-private and false by default; while true, act skips the whole countdown.
	 */
	boolean test;
	@Override
	public void init() {
		GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);
		isStop = true;
		group = new Group();
		// getGroup adds into the field group, so group has to be assigned on the line before.
		addActor(getGroup());
		addListener(new MyInputListener());
		// Without the free-birth gift, isStop is turned off so the countdown stays still while the
		// free-birth panel is open.
		if (!MyData.gameData.isGetFreebirth()) {
			isStop = false;
			addFreeBirth();
		} else {
			if (GameSpecial.autoPop
					&& !GameSpecial.isNoSdk) {
				addRevive();
			}
		}
	}

	private void addFreeBirth() {
		Group  freeBirth = new Group();
	
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 424,
				210, 4);

		MyImage image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21),545, 325,
				4);

		MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54),
				555, 420, "giftBuy", 4);
		SpineActor spine_role = new SpineActor(
				MyUITools.roleInset[9]);
		spine_role.setPosition(630, 220);
		spine_role.setAnimation(0, "animation", true);
		freeBirth.addActor(image_panel);
		freeBirth.addActor(button_buy);
		freeBirth.addActor(spine_role);
		freeBirth.addActor(image_labelPrice);

		// Places a finger particle on the buy button, rotated by -80.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buy.getX(), button_buy.getY(), freeBirth)
				.setRotation(-80);
		// This touchUp grants the gift, marks free-birth as taken so later dialogs skip this
		// panel, frees MyRank.revive and restarts play through revive().
		button_buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyHit.hint("获得终极冲刺X1,生命接力X1,钻石X10", new Color(1, 1, 1, 1), 25);
				MyRank.revive.free();
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				MyRevive.revive();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Returns true for any pointer, so touchUp always follows for this button.
				return true;
			}
		});
		group.addActor(freeBirth);
	}

	@Override
	public void exit() {

	}

	private Group getGroup() {
		GEffectGroup effect = new GEffectGroup();

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		MyImage image_role = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION3),
				441, 202, 4);
		group.addActor(image_role);
		// Endless mode uses its own description and shows no remaining-distance number.
		MyImage image_describle = new MyImage(MyAssetsTools.getRegion(
				MyGamePlayData.modeType == MyConstant.ModeType.endLess ? PAK_ASSETS.IMG_RESURRECTION4
						: PAK_ASSETS.IMG_RESURRECTION2), 545, 72, 4);
		group.addActor(image_describle);
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			GNumSprite num_length = new GNumSprite(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
					MyRank.generalModeTask.getLength() - 11
							- MyGamePlayData.distance, "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(522, 55);
			group.addActor(num_length);
		}

		MyImgButton button_revive = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 413, 305, "revive",
				4);
		button_revive.setScale(0.99f);
		group.addActor(button_revive);
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1),
				button_revive.getX()+5 , button_revive.getY()+7, 4);
		clip_progress = new GClipGroup();
		// The clip starts at the full 145 px width over the progress image; act narrows it from
		// the right.
		clip_progress.setClip(345, 305, 145, 15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);

		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_FUHUOANNIU).create(button_revive.getX(), button_revive.getY(), effect);
		group.addActor(effect);
		return group;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!test && isStop) {
			time += delta;
			// With no SDK, the time jumps past 5 and isLastRevive is set, so the first frame
			// settles at once.
			if (GameSpecial.isNoSdk) {
				time = 6;
				isLastRevive = true;
			}
			// Example: at time 2.5 the width is 145 * 0.5 + 1 = 73.5; at 5 it is 1.
			if (time <= 5) {
				// shrink the countdown bar over five seconds
				clip_progress.setClip(345, 305, 145 * ((5 - time)/5)+1, 15);
			} else {
				// Only one automatic offer is shown; the next expiry goes to settlement.
				if (GameSpecial.autoPop && !isLastRevive) {
					addRevive();
					isLastRevive = true;
				}else
				{
					toSettlement();
					free();
				}
			}
		}
	}

	/**
	 * Stops the countdown, then picks an offer. The ad gift comes first while it is allowed and
	 * not yet used. Otherwise the choice depends on the revive count: 0 gives scfhlb when getAB()
	 * is 0 and the build is not SouGou, 1 gives ydfhlb when getAB() is 0, and every other case
	 * gives jglb.
	 */
	private void addRevive() {
		isStop = false;
		if (MyUITools.isNoAandBestirAd()&&!isADfuHuo) {
			group.addActor(new FreeGift(FreeGift.GiftType.scfhGG) {
				@Override
				public void libaoX() {
					// Closing the ad gift restarts the countdown. After a timeout the time is
					// already past 5, so the next frame settles; after a revive-button press it
					// resumes where it stopped.
					MyRevive.isADfuHuo = true;
					MyRevive.isStop = true;
				}

				@Override
				public void getLibao() {
					// Watching the ad counts as a revive, grants the bundle, frees the dialog and
					// restarts play.
					MyRevive.isADfuHuo = true;
					MyData.gameData.addReviveNum();
					MyHit.hint("获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活",
							Color.WHITE, 25);
					MyGift.addJGLB();
					MyRank.revive.free();
					MyRevive.revive();
				}
			});

		}else
		if (MyData.gameData.getReviveNum() == 0) {
			if (GMain.payInter.getAB() == 0 && !GameSpecial.isSouGou)
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfhlb));
			else
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
		} else if (MyData.gameData.getReviveNum() == 1) {
			if (GMain.payInter.getAB() == 0) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.ydfhlb));
			} else {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
			}
		} else {
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
		}
	}

	/**
	 * Resumes all actors, rebirths the current player role, applies the rush item with argument 4
	 * and resets indexRankRun to 0.
	 */
	public static void revive() {
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun = 0;
	}

	public abstract void toSettlement();

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted, so touchUp sees only pointer 0.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String index = event.getTarget().getName();
			if (index == null || pointer > 1) {
				return;
			}

			// contains rather than equals, so any name holding giftBuy stops the countdown.
			if(index.contains("giftBuy"))
				isStop = false;
			if (index.equals("revive") ) {// 复活
				addRevive();
			}else if((index.equals("giftCancel") || index.equals("giftX"))&&isLastRevive){
					MyRevive.this.toSettlement();
					free();
			}
		}
	}
}
