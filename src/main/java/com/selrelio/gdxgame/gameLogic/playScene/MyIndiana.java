/*
 * Runs a timed chest-grabbing minigame overlay: a spine hand sweeps through a rotated list of
 * waypoints, and a tap plays a catch whose spot is scored against nested target rectangles,
 * draining the chest bar. A tap leads through startCatch, the "catch" animation on track 1,
 * handAdapter.end, catchFinish(check()), checkTYPE and resetAction, in that order. Once the bar is
 * empty canGetBX flips, a finger prompt appears, and a drag plays "finish" on track 3, whose end
 * grants a reward or pops a gift first. Timeout, running out of tries or closing a gift ends the
 * session, with giftID telling the gift handlers which ending is pending; a first-run teaching
 * path pauses at the great and perfect zones.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

import java.text.DecimalFormat;

public class MyIndiana extends GGroupEx {
	private GNumSprite timeGNumSprite;
	private MyImage par;
	private MyImage wait;
	/**
	 * Each array is {x, y, w, h}, and the three are nested: perfect spans x 360..470 and y
	 * 170..270, great spans 307..530 and 145..288, good spans 215..642 and 125..311, so check()
	 * must test them innermost first.
	 */
	private int[] peffcetXY = { 360, 170, 110, 100 };
	private int[] greatXY = { 307, 145, 223, 143 };
	private int[] goodXY = { 215, 125, 427, 186 };
	private final int ST_PEFFECET = 0;
	private final int ST_GREAT = 1;
	private final int ST_GOOD = 2;
	private final int ST_FAIL = 3;
	private boolean canGetBX;
	/**
	 * Seconds left; counts down in act only while not paused and before the chest breaks.
	 */
	private float time = 20;

	/**
	 * Tries left, shown as one icon each by refershShouGroup; a catch that breaks the chest does
	 * not use one up.
	 */
	private int catchTimes = 5;
	/**
	 * Freezes only the countdown, during teaching steps and while a gift popup is waiting.
	 */
	private boolean isPause;
	private boolean isCanTouch;
	private SpineActor zhuabx;
	/**
	 * Set by startCatch and cleared 0.4s after a catch resolves, so only one catch can be in
	 * flight.
	 */
	private boolean isCatch;
	private SpineActor hand;
	private GGroupEx groupTouch;
	private Action handMoveAction;

	private GGroupEx groupExStepUI;

	private GGroupEx shouGroup;
	private boolean isfinishTs;
	private SpineActor light;
	private SpineActor finger;
	private boolean isTeach;
	private boolean isMoveToGreatPlace;
	private boolean isMoveToPerfectPlace;
	/**
	 * Static flags read outside this class; isGetIndianaBX is reset per session and set once the
	 * drag starts "finish", so later drags do nothing.
	 */
	public static boolean isIndiana;
	private float parHp;
	private float parHpMAX;
	public static boolean isGetIndianaBX;

	/**
	 * Which ending a pending gift belongs to: 0 after a grab, 1 after timeout, 2 after the last
	 * try.
	 */
	private int giftID;

	public MyIndiana() {

		isIndiana = true;

		initTeach();
		// Bar size grows 20 per rank, e.g. generalModeRankID 3 gives 160.
		parHpMAX = (MyGamePlayData.generalModeRankID * 20 + 100);
		parHp = parHpMAX;

		isGetIndianaBX = false;
		init();
		addListener(new GiftCloseListener());

	}

	private void initTeach() {
		// Teaching runs until a session has ended once, because every end method calls
		// setIndianaTeach(true).
		isTeach = !MyData.gameData.isIndianaTeach();
		if (isTeach) {
			isCanTouch = false;
		} else {
			isCanTouch = true;
		}
	}

	public void init() {
		MyData.achieventData.addTreasureStartTimes(1);
		
		MyImage shou = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG011, 220, 2, 0);
		MyImage base = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG013, 250, 20, 0);
		par = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG014, 250, 12, 0);
		MyImage bx = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG012, 573, 2, 0);

		// Seeded with "" + time, i.e. "20.0", before act starts writing two-decimal values.
		timeGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG002), "" + time,
				".", 0, 4);

		MyImage miaobase = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG001, 30, 85, 0);
		timeGNumSprite.setPosition(miaobase.getX() + 50, miaobase.getY()
				+ miaobase.getHeight() / 2);

		MyImage shoubase = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG005, 424, 425,
				4);// 底部守的图片
		zhuabx = new SpineActor("baoxiang");
		zhuabx.setPosition(424, 240);
		zhuabx.setAnimation(0, "move", true);
		// Used so the chest returns to "move" after a one-shot track-1 animation such as "miss".
		zhuabx.addStateListener(zhuabxelAdapter);

		hand = new SpineActor("hand") {
			@Override
			public void act(float delta) {
				super.act(delta);

			}
		};

		// Starts the endless sweep before the hand is parented; the action runs once the actor is
		// on stage.
		this.duobaoAction();// 抓爪移动的行为
		hand.setAnimation(0, "normal", true);
		hand.addStateListener(handAdapter);

		GStage.addToLayer(GLayer.ui, this);
		this.addActor(zhuabx);
		this.addActor(base);
		this.addActor(par);
		this.addActor(bx);
		this.addActor(shou);
		this.addActor(miaobase);
		this.addActor(timeGNumSprite);
		this.addActor(shoubase);

		shouGroup = new GGroupEx();
		this.addActor(shouGroup);

		// Added last so hand, light and touch actors draw above everything else and are first in
		// scene2d hit order.
		groupTouch = new GGroupEx();
		this.addActor(groupTouch);
		groupTouch.addActor(hand);

		refershShouGroup();
		initTS();
		// Without teaching, a full-screen tap layer is added now; with teaching, a pulsing wait
		// image is shown and taps come only from the step actors.
		if (isCanTouch) {
			addTouch();
		} else {
			wait = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG018, 424, 85, 4);
			wait.setOrigin(wait.getWidth() / 2, wait.getHeight() / 2);
			wait.setColor(1, 1, 1, 0.8f);
			wait.addAction(getAction());
			groupTouch.addActor(wait);
		}

	}

	/**
	 * One-second pulse (grow to 1.2 and full alpha, back to 1 and 0.8) that repeat(-1) loops
	 * forever.
	 */
	private Action getAction() {
		Action action1 = Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f),
				Actions.alpha(1, 0.5f));
		Action action2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f),
				Actions.alpha(0.8f, 0.5f));
		return Actions.repeat(-1,
				Actions.sequence(action1, action2));
	}

	private void addTouch() {
		MyImage zhua1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage zhua2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);

		actor.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Clearing actions freezes the hand where it is, so check() later measures that
				// spot; if a catch is already running, nothing changes.
				if (canGetBX == false) {
					if (isCatch == false) {
						hand.clearActions();
					}
					startCatch();
				}
			}

			// Drags matter only after the chest breaks, when they start the grab.
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (canGetBX) {

					addgetBXAction();
				}
			}
		});
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);

	}

	private void refershShouGroup() {
		if (shouGroup.getChildren() != null) {
			shouGroup.clearChildren();
		}
		// Icons sit 52px apart from x 317, so 5 tries span x 317 to 525.
		for (int i = 0; i < catchTimes; i++) {
			MyImage shouImage = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG006, i * 52 + 317, 425,
					4);
			shouGroup.addActor(shouImage);
		}
	}

	/**
	 * Every branch ends in sendGiftOver: through either gift's callbacks, or at once when neither
	 * ad check selects a gift.
	 */
	private void popGift() {

		if (MyUITools.isNoAandBestirAd()) {
			FreeGift libaoGift = new FreeGift(FreeGift.GiftType.xylb) {
				@Override
				public void getLibao() {
					sendGiftOver();
				}

				@Override
				public void libaoX() {
					sendGiftOver();
				}
			};
			this.addActor(libaoGift);
		} else if (MyUITools.isNoAandAD() == false) {
			GameSpecial.isCZorHH = 1;
			GameSpecial.isShowNewLB = true;
			MyGift gift = new MyGift() {
				public void sendSuccess() {
					sendGiftOver();
				}

				public void sendFail() {
					sendGiftOver();
				}
			};
			this.addActor(gift.getGift(MyGift.gift.czlb));
		} else {
			sendGiftOver();
		}

	}

	/**
	 * Handles ids 3, 9 and 88, the same list getReward draws from; each credits the player, plays
	 * a sound and shows a hint before the icon flies to the corner.
	 */
	private void addRewardUI(MyLuck luck) {
		MyImage image = null;
		switch (luck.getId()) {
		case 9:
			image = new MyImage(PAK_ASSETS.IMG_SHOP17, 424, 150, 4);
			MyData.gameData.addDiamond(38);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得钻石X38", Color.WHITE, 75);
			break;

		case 88:
			image = new MyImage(PAK_ASSETS.IMG_SHOP23, 424, 150, 4);
			MyData.gameData.addRoleFrag(2);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得精魄X2", Color.WHITE, 75);
			break;
		case 3:
			image = new MyImage(PAK_ASSETS.IMG_SHOP14, 424, 150, 4);
			MyData.gameData.addGold(1000);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得金币X1000", Color.WHITE, 75);
			break;

		}

		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		// Scales the icon to fit a 55px box by its tighter side, e.g. 110x80 gives sx 0.5, sy
		// 0.69, s 0.5.
		float sx = 55 / image.getWidth();
		float sy = 55 / image.getHeight();
		float s = Math.min(sx, sy);

		Action moveAction = Actions.moveTo(730, 30, 0.3f, Interpolation.pow3Out);

		// Emits the particle when the move ends and returns true, so it finishes in one frame.
		Action ca = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG).create(730, 28,
						MyRankMap.group_particle1_stop);
				return true;
			}
		});
		Action scaleAction = Actions.scaleTo(s, s, 0.3f, Interpolation.sine);

		// Waits 0.7s, then moves and scales together, with the particle after the move.
		Action action = Actions.sequence(Actions.delay(0.7f),
				Actions.parallel(Actions.sequence(moveAction, ca), scaleAction));
		image.addAction(action);
		// Parented to MyRank.rankUI because callers run this right after duobaojieshu frees this
		// group.
		MyRank.rankUI.addActor(image);

	}

	/**
	 * The one-shot track-1 animation; handAdapter.end on track 1 resolves the catch.
	 */
	private void startCatch() {
		if (isCatch == false) {
			isCatch = true;
			hand.setAnimation(1, "catch", false);
		}
	}

	/**
	 * key comes from check(); damage is the full snatch percent for perfect, half for great and a
	 * fifth for good.
	 */
	private void catchFinish(int key) {
		MyImage hitImage = null;
		switch (key) {
		case ST_PEFFECET:
			hitImage = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG008, hand.getX() + 150, hand.getY(),
					4);
			parHp -= MyData.playerAbility.getSnatchPercent();

			GSound.playSound(PAK_ASSETS.SOUND_CHAOZAN);
			break;

		case ST_GREAT:
			hitImage = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG007, hand.getX() + 150, hand.getY(),
					4);
			parHp -= MyData.playerAbility.getSnatchPercent() / 2;

			GSound.playSound(PAK_ASSETS.SOUND_HAOBANG);
			break;

		case ST_GOOD:

			hitImage = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG009, hand.getX() + 150, hand.getY(),
					4);
			parHp -= MyData.playerAbility.getSnatchPercent() / 5;
			GSound.playSound(PAK_ASSETS.SOUND_NICE);
			break;
		case ST_FAIL:
			// Plays on track 1, so zhuabxelAdapter sets "move" again when it ends.
			zhuabx.addAnimation(1, "miss", false, 0);
			break;

		default:
			break;
		}
		// The hit label holds for 1s, then swings off-screen to (1148, -200) while fading.
		Action delay = Actions.delay(1);

		if (hitImage != null) {
			hitImage.setOrigin(hitImage.getWidth() / 2,
					hitImage.getHeight() / 2);
			Action action1 = Actions.moveTo(1148, -200,
					0.5f, Interpolation.swingIn);
			Action fadeAction = Actions.alpha(0, 0.6f);
			hitImage.addAction(Actions.sequence(delay,
					Actions.parallel(action1, fadeAction)));
			addActor(hitImage);
		}
		// Runs before the try is counted, so a catch that empties the bar sets canGetBX and skips
		// both the decrement and the sweep restart.
		checkTYPE();

		if (canGetBX == false) {
			catchTimes--;
			if (catchTimes <= 0) {
				if (canGetBX == false) {
					// On the last try, a gift offer pauses the timer under giftID 2; otherwise the
					// session ends as a failure.
					if (GameSpecial.autoPop
							&& MyZhongGaoScreen.jifeiSuccess == false) {

						isPause = true;
						giftID = 2;
						popGift();
					} else {
						duobaojieshu();
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
					}
				}
			}
			refershShouGroup();
			resetAction();
		}

	}

	/**
	 * Picks a chest stage by remaining share: with max 160, hp 100 gives 0.625 (part1), 60 gives
	 * 0.375 (part2), 20 gives 0.125 (part3); zero or below breaks the chest.
	 */
	private void checkTYPE() {
		if (parHp / parHpMAX > 0.6f) {
			zhuabx.addAnimation(2, "part1", true, 0);
		} else if (parHp / parHpMAX > 0.3f && parHp / parHpMAX <= 0.6f) {
			zhuabx.addAnimation(2, "part2", true, 0);
		} else if (parHp / parHpMAX > 0 && parHp / parHpMAX <= 0.3f) {
			zhuabx.addAnimation(2, "part3", true, 0);
		} else {
			zhuabx.addAnimation(2, "part4", true, 0);

			// Parks the hidden hand at the chest and shows a finger prompt there until a drag.
			hand.clearActions();
			hand.setPosition(422, 222);
			hand.setAnimation(2, "catch", true);
			hand.setVisible(false);

			finger = new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422, 222);
			addActor(finger);

			canGetBX = true;
		}
	}

	// 抓宝箱发出奖励的动作
	private void addgetBXAction() {
		if (isGetIndianaBX == false) {
			// Frees the finger and sets the static flag first, so repeated drag events cannot
			// reach finger again.
			finger.free();
			finger = null;
			hand.setVisible(true);
			isGetIndianaBX = true;
			hand.setPosition(420, 200);
			hand.setAnimation(3, "finish", false);
			// Half speed makes "finish" play twice as long; its end on track 3 settles the reward.
			hand.setTimeScale(0.5f);
		}
	}

	AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter() {

		@Override
		public void end(int trackIndex) {
			if (trackIndex == 1) {
				zhuabx.setAnimation(0, "move", true);
			}
		}
	};

	private void duobaoAction() {
		handMoveAction = Actions.repeat(-1, getMoveAction());
		hand.addAction(handMoveAction);

	}

	/**
	 * Restarts the sweep with a fresh random order; isCatch stays set through the 0.4s delay, so
	 * taps in that gap are ignored.
	 */
	private void resetAction() {
		hand.clearActions();
		Action delay = Actions.delay(0.4f);
		Action ca = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				isCatch = false;
				return true;
			}
		});

		handMoveAction = Actions.sequence(delay, ca,
				Actions.repeat(-1, getMoveAction()));
		hand.addAction(handMoveAction);

	}

	/**
	 * Rotates the waypoint table to start at a random index, e.g. 32 of 34 gives [32], [33], [0]
	 * to [31]; teaching uses 0 so the path is fixed.
	 */
	private int[][] changeMoveArray() {
		int random = GTools.getRandom(0, move.length - 1);
		if (isCanTouch == false) {
			random = 0;
		}
		Array<int[]> array = new Array<int[]>();
		int i = 0;
		for (i = random; i < move.length; i++) {
			array.add(move[i]);
		}

		for (i = 0; i < random; i++) {
			array.add(move[i]);
		}

		int[][] moves = new int[array.size][2];
		for (i = 0; i < moves.length; i++) {
			moves[i] = array.get(i);
		}

		return moves;
	}

	/**
	 * Jumps to fristXY, visits each waypoint in 0.5s and returns in 1s, so 34 points take 18s;
	 * repeat(-1) loops this same order until resetAction builds a new one.
	 */
	private Action getMoveAction() {
		int[][] moves = changeMoveArray();
		Array<Action> list = new Array<Action>();
		Action action1 = Actions.moveTo(fristXY[0], fristXY[1]);
		list.add(action1);
		for (int i = 0; i < moves.length; i++) {
			list.add(getMoveStep(moves[i]));
		}
		Action action2 = Actions.moveTo(fristXY[0], fristXY[1], 1);
		list.add(action2);
		return Actions.sequence(list.toArray(Action.class));
	}

	private Action getMoveStep(int[] last) {
		return Actions.moveTo(last[0], last[1], 0.5f);
	}

	private final int[][] move = { { 533, 230 }, { 653, 360 }, { 433, 63 },
			{ 243, 359 }, { 569, 365 }, { 286, 237 }, { 598, 241 },
			{ 283, 360 }, { 325, 77 }, { 428, 381 }, { 554, 176 },
			{ 225, 330 }, { 309, 98 }, { 390, 381 }, { 517, 180 },
			{ 166, 393 }, { 664, 294 }, { 355, 398 }, { 337, 104 },
			{ 391, 106 }, { 260, 405 }, { 164, 129 }, { 647, 237 },
			{ 317, 389 }, { 557, 112 }, { 253, 237 }, { 291, 320 },
			{ 363, 156 }, { 323, 416 }, { 281, 161 }, { 232, 389 },
			{ 361, 328 }, { 232, 389 }, { 449, 115 } };

	/**
	 * Sweep start and end point on the right side.
	 */
	private final int[] fristXY = { 803, 239 };

	private int check() {
		int type;
		if (isHit(peffcetXY[0], peffcetXY[1], peffcetXY[2], peffcetXY[3])) {
			type = ST_PEFFECET;
		} else if (isHit(greatXY[0], greatXY[1], greatXY[2], greatXY[3])) {
			type = ST_GREAT;
		} else if (isHit(goodXY[0], goodXY[1], goodXY[2], goodXY[3])) {
			type = ST_GOOD;
		} else {
			type = ST_FAIL;
		}
		return type;
	}

	/**
	 * Tests the hand's position as a 1x1 box against the given rectangle.
	 */
	private boolean isHit(float x, float y, float w, float h) {
		return GTools.hit(hand.getX(), hand.getY(), 1, 1, x, y, w, h);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (par != null) {
			// Clips the bar to the hp share, clamped at zero, e.g. 80 of 160 shows half its width.
			par.setClipArea(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionX(),
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionY()
							- par.getHeight(),
					Math.max(0, parHp) / parHpMAX * par.getWidth(),
					par.getHeight());
		}
		// The countdown stops once the chest breaks or a gift or teaching step pauses it.
		if (timeGNumSprite != null && canGetBX == false && isPause == false) {
			time = time - delta;
			// Two decimals, e.g. 12.3456 is shown as "12.35".
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			timeGNumSprite.setNum(decimalFormat.format(time));
			if (time <= 0) {
				// Timeout uses giftID 1 when a gift is offered.
				if (GameSpecial.autoPop
						&& MyZhongGaoScreen.jifeiSuccess == false) {
					isPause = true;
					giftID = 1;
					popGift();
				} else {
					duobaojieshu();
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
				}
			}
		}
		if (hand != null) {
			addTS();
		}
	}

	/**
	 * isfinishTs blocks new hints until the light animation completes; outside teaching the light
	 * flashes once whenever the hand crosses the perfect zone.
	 */
	private void addTS() {
		if (isfinishTs == false) {
			if (isTeach==true) {
				addStep2();

				addStep3();
			}else {
				if (check()==ST_PEFFECET&&canGetBX==false) {
					isfinishTs = true;
					light.setVisible(true);
					light.setAnimation(0, "animation", false);
				}
			}
			
		}
	}

	/**
	 * Dark mask, pulsing prompt and two bobbing hand icons, put at index 0 so they sit under the
	 * hand, light and touch actors.
	 */
	private void addStepUI(int img) {

		groupExStepUI = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,
				480);
		mengban.setColor(0, 0, 0, 0.5f);

		MyImage dianjiduobao = new MyImage(img,
				330, 90, 4);
		dianjiduobao.setOrigin(dianjiduobao.getWidth() / 2,
				dianjiduobao.getHeight() / 2);
		dianjiduobao.addAction(getAction());

		MyImage hand1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 125,
				280, 4);
		hand1.setOrigin(hand1.getWidth() / 2, hand1.getHeight() / 2);
		hand1.setRotation(30);
		hand1.addAction(gethand1Actio());
		MyImage hand2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 695,
				280, 4);
		hand2.setOrigin(hand2.getWidth() / 2, hand2.getHeight() / 2);
		hand2.setRotation(-30);
		hand2.addAction(gethand2Actio());

		groupExStepUI.addActor(mengban);
		groupExStepUI.addActor(dianjiduobao);
		groupExStepUI.addActor(hand1);
		groupExStepUI.addActor(hand2);

		groupTouch.addActorAt(0, groupExStepUI);

	}

	private Action gethand1Actio() {
		Action move1 = Actions.moveBy(-15, 20, 0.4f, Interpolation.sineOut);
		Action move2 = Actions.moveBy(15, -20, 0.4f, Interpolation.sineIn);
		return Actions.repeat(-1, Actions.sequence(move1, move2));
	}

	private Action gethand2Actio() {
		Action move1 = Actions.moveBy(15, 20, 0.4f, Interpolation.sineOut);
		Action move2 = Actions.moveBy(-15, -20, 0.4f, Interpolation.sineIn);
		return Actions.repeat(-1, Actions.sequence(move1, move2));
	}

	/**
	 * First pass through the great ring (check returns great only outside perfect): stops the hand
	 * and timer, loops the light on it and waits for one tap.
	 */
	private void addStep2() {
		if (check() == ST_GREAT && isMoveToGreatPlace == false) {
			isMoveToGreatPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, "animation", true);
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);

			addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG017);

			addTouchStep2();

		}
	}

	/**
	 * Same for the perfect zone, but its tap actor stays for the rest of the session.
	 */
	private void addStep3() {
		if (check() == ST_PEFFECET && isMoveToPerfectPlace == false) {
			isMoveToPerfectPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, "animation", true);
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);

			addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG015);
			addTouchStep3();

		}
	}

	/**
	 * Removes itself after one tap, so this step allows exactly one catch; the clamp images pop
	 * from 0.1 to full scale, then pulse.
	 */
	private void addTouchStep2() {
		MyImage zhua1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage zhua2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);

		actor.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if (canGetBX == false) {

					startCatch();
				}
				wait.setVisible(true);
				actor.remove();
			}

		});
		zhua1.setOrigin(zhua1.getWidth() / 2, zhua1.getHeight() / 2);
		zhua2.setOrigin(zhua2.getWidth() / 2, zhua2.getHeight() / 2);
		zhua1.setScale(0.1f);
		zhua2.setScale(0.1f);

		Action action1 = Actions.repeat(-1, Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.4f, Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineIn)));
		Action action2 = Actions.repeat(-1, Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.4f, Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineIn)));

		zhua1.addAction(Actions.sequence(
				Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), action1));
		zhua2.addAction(Actions.sequence(
				Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), action2));
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);

	}

	/**
	 * With teaching no addTouch layer exists, so this actor takes all later taps and the final
	 * drag.
	 */
	private void addTouchStep3() {
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		final MyImage huadong = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG019,
				424, 100, 4);
		huadong.setOrigin(huadong.getWidth() / 2,
				huadong.getHeight() / 2);
		huadong.addAction(getAction());

		actor.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if (canGetBX == false) {
					startCatch();
				}

				// One prompt for the step: adding it again on a later tap changes nothing.
				addActor(huadong);

			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (canGetBX) {

					addgetBXAction();

				}
			}

		});
		groupTouch.addActor(actor);

	}

	/**
	 * Track 1 is the catch, track 3 the final grab; teaching UI is removed and the timer resumed
	 * only after a catch resolves.
	 */
	AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter() {

		@Override
		public void end(int trackIndex) {
			if (trackIndex == 1) {
				hand.setAnimation(0, "normal", true);

				catchFinish(check());

				if (isMoveToGreatPlace || isMoveToPerfectPlace) {
					groupTouch.removeActor(groupExStepUI);
					light.setVisible(false);
					isPause = false;
				}
			}
			if (trackIndex == 3) {
				// The grab counts as plundered whether or not a gift is offered first.
				if (GameSpecial.autoPop && MyZhongGaoScreen.jifeiSuccess == false) {
					isPause = true;
					popGift();
					giftID = 0;
				} else {
					duobaojieshu();
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
					addRewardUI(getReward());
				}
				MyData.achieventData.addTreasurePlunderedNum(1);
			}

		}

		@Override
		public void event(int trackIndex, Event event) {
			if (event.getData().getName().equals("catch")) {
				// 在handCatch时帧
				zhuabx.addAnimation(2, "part5", true, 0);

			}
		}
	};
	/**
	 * Each case ends the session; only a gift offered after a grab (0) still grants the reward.
	 */
	private void sendGiftOver() {
		switch (giftID) {
		case 0:

			duobaojieshuBuyLibaoFail();

			addRewardUI(getReward());

			break;
		case 2:

			duobaojieshuBuyLibaoFail();
			break;
		case 1:
			duobaojieshuBuyLibaoFail();
			break;
		}
	}

	/**
	 * Registered on this group, so touch-ups bubbling from gift children named giftCancel or giftX
	 * end the session by giftID with matching sound.
	 */
	class GiftCloseListener extends InputListener {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor target = event.getTarget();
			String name = target.getName();
			if (name != null && pointer <= 1) {
				if (target.getName().equals("giftCancel")
						|| target.getName().equals("giftX")) {
					switch (giftID) {
					case 0:
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
						duobaojieshu();
						addRewardUI(getReward());
						break;
					case 2:

						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
						duobaojieshu();
						break;
					case 1:
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
						duobaojieshu();
						break;
					}
				}
			}
		}
	}

	private void initTS() {
		light = new SpineActor("XHTips");
		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, "animation", false);
		// Starts at the perfect zone's centre, (415, 220); teaching steps move it onto the hand.
		light.setPosition(peffcetXY[0] + peffcetXY[2] / 2, peffcetXY[1]
				+ peffcetXY[3] / 2);
		light.setVisible(false);
		groupTouch.addActor(light);
	}

	/**
	 * Completion clears isfinishTs so addTS can show the hint again; during teaching the light
	 * stays visible.
	 */
	AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter() {
		@Override
		public void complete(int trackIndex, int loopCount) {
			isfinishTs = false;
			if (isTeach == false) {
				light.setVisible(false);
			}
		}
	};
	/**
	 * Clears the session flags, resumes other actors through setALLRun, frees this group and marks
	 * teaching done; the two BuyLibao variants do the same.
	 */
	private void duobaojieshu() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();

		MyData.gameData.setIndianaTeach(true);

	}
	private void duobaojieshuBuyLibaoSuccess() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();

		MyData.gameData.setIndianaTeach(true);

	}
	private void duobaojieshuBuyLibaoFail() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();

		MyData.gameData.setIndianaTeach(true);

	}

	private MyLuck getReward() {
		// Draws from the three ids addRewardUI handles.
		return MyLuck.getLuck(new int[] { 3, 9, 88 });
	}
}
