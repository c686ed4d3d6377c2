/*
 * Runs a lucky-wheel popup in which a pointer spins and lands on a sector chosen before the spin
 * starts. Tapping the centre area calls start(), which picks the target sector and sets isStart.
 * On each frame act() lets runCicle() speed the pointer up, then hand off once to showResult() or
 * showResultOfF(), which ease it onto the target angle. When the ease ends, the free and paid spin
 * counters are updated and, in normal mode, a reward is granted. canRestart is false from the
 * moment a spin starts until its final action runs, which blocks both new spins and closing. The
 * GameSpecial.isFShowTurntable flag switches to a mode with a fixed sector, a longer spin, no
 * cancel button and a gift popup at the end.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class Turntable extends Group {
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	/**
	 * Target angle of the chosen sector, set in start() as sector id * 45, so the eight sectors
	 * are 45 degrees apart.
	 */
	private float degree;
	private Group LotteryGroup;
	/**
	 * True from start() until the speed threshold is passed, while runCicle() is still spinning
	 * the pointer by hand.
	 */
	private boolean isStart;
	private int ball_nums = 0;
	private Label infoLabel;
	private float speed = 40;
	/**
	 * Cleared by start() and set back only by the action that ends the spin, so taps and
	 * exitGroup() are ignored while the pointer is moving.
	 */
	private boolean canRestart = true;
	/**
	 * Indexed by the chosen sector (degree / 45) to adjust ball_nums after a normal spin; the
	 * result is clamped at zero.
	 */
	private byte[] sectorBallChange = { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps the value from getRandom() to a sector id. Normal mode only draws indices 0 to 3, that
	 * is sectors 2, 3, 4 or 6, while special mode always draws index 7, which is sector 7.
	 */
	private int[] sectorOfRoll = { 2, 3, 4, 6, 5, 1, 0, 7 };
	private float acc = 300;
	/**
	 * Starts at 9 rather than 0, so the first winner banner appears about one second after opening
	 * and then roughly every ten seconds.
	 */
	private float time = 9;

	MyImgButton button_gold;
	MyImgButton button_gold_free;
	GNumSprite lotteryTime;
	GShapeSprite mengban;
	String showInfo;
	int getAwardID;

	Array<MyImage> ball_arr = new Array<MyImage>();

	public Turntable() {
		init();
	}

	public void init() {
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);
		// Once more than ten seconds have gathered, a new banner is shown and the timer resets to
		// 0.
		if (time > 10) {
			showUserLuck();
			time = 0;
		} else {
			time += delta;
		}
	}

	/** 显示中奖玩家提示 */
	private void showUserLuck() {
		// The previous banner is removed first, so banners never stack even if one has not
		// finished fading.
		if (infoLabel != null) {
			infoLabel.remove();
		}
		infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		infoLabel.setPosition(424 - infoLabel.getWidth() / 2 + 15, 80);
		infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
		infoLabel.setFontScaleY(0.1f);
		// The label's vertical font scale grows from 0.1 by delta each second until it reaches 1,
		// which takes about 0.9 s. It then holds for one second and fades out over one second.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float yy = 0.1f;

			@Override
			public boolean run(float delta, Actor actor) {
				yy += delta;
				infoLabel.setFontScaleY(yy);
				return yy >= 1;
			}
		}), Actions.delay(1f), Actions.alpha(0, 1f)));
		LotteryGroup.addActor(infoLabel);
	}

	private void initLottery() {
		// Opening the wheel records the daily display flag; in special mode the free-spin counter
		// is also reset to 0, so the free spin is offered again.
		MyData.gameData.setDailyShowTurntable(1);
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);
		}

		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);
		MyImgButton message = new MyImgButton(PAK_ASSETS.IMG_CJ7, 140, 90, "", 4);
		message.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.isUpdataJCHD()) {
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				} else {
					if (MyData.gameData.getSpendRMB() > 0) {
						GMain.payInter.updataPlayer();
					} else {
						MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		LotteryGroup.addActor(message);
		MyImage title = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		LotteryGroup.addActor(title);
		MyImage pointerBG = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		LotteryGroup.addActor(pointerBG);

		if (GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117, 0);
		} else {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ1, 265, 117, 0);
		}
		LotteryGroup.addActor(image_pointer_black);

		image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 262, 4);
		// The pivot is set 105 px up the image rather than at its centre, so rotation turns the
		// pointer around the wheel's hub.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 105);
		LotteryGroup.addActor(image_pointer);
		button_gold = new MyImgButton(PAK_ASSETS.IMG_CJ4, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "redPacket", 0);
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		/** 未开始过免费转盘，就显示免费转盘 */
		if (MyData.gameData.getMoonFreeTurntable() != 0) {
			button_gold_free.setVisible(false);
		}
		// This transparent actor covers the button area and takes the taps, so it acts for
		// whichever of the two stacked buttons is visible.
		Actor actor = new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		actor.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A spin starts only if no spin is running and either the free spin is unused or
				// at least one paid spin remains. The game data is saved right after the spin
				// starts.
				if (canRestart) {
					if (MyData.gameData.getMoonFreeTurntable() == 0) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
					} else if (MyData.gameData.getMoonTurntable() >= 1) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
					} else {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1, 1, 1, 1), 25);
					}
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// 按钮声音
				return true;
			}
		});
		// Shows the paid spin count; it is hidden while the free spin is still unused.
		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ6), MyData.gameData.getMoonTurntable(), "", 0, 4);
		lotteryTime.setPosition(410, 293);
		if (MyData.gameData.getMoonFreeTurntable() == 0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);
		MyImgButton button_cancle = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 779, 29, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGroup();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// 按钮声音
				return true;
			}
		});
		// The cancel button is left out in special mode, so that wheel can only close through
		// exitGroup() at the end of its spin.
		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(button_cancle);
		}
		addActor(LotteryGroup);

		/** 显示效果 */
		LotteryGroup.setScale(0f);
		LotteryGroup.setOrigin(424, 240);
		LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));

	}

	/**
	 * Speed resets to 30 and the outcome is fixed here, before any motion. For example,
	 * getRandom() returning 1 gives sector 3, so degree is 135.
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		int id = sectorOfRoll[getRandom()];
		degree = id * 45;
		getAwardID = id;
	}

	private void runCicle(float delta) {
		if (isStart) {
			// Speed grows by acc * delta, 300 per second, so starting from 30 it passes 1200 after
			// about 3.9 s. The result method then runs exactly once, because it clears isStart.
			if (speed > 1200) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				} else {
					showResult(delta);
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	private void showResultOfF(float delta) {
		// Reducing the rotation to below 360 first means rotateTo turns the pointer forward by
		// roughly the set number of full turns, not back down from a large accumulated angle.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		// Special mode eases over 15 seconds to the sector angle plus 1080 degrees, three extra
		// turns, plus 23; the normal path uses 720 degrees and 3 seconds.
		action.addAction(Actions.rotateTo(degree + 1080 + 23, 15, Interpolation.exp5Out));
		isStart = false;
		/** 转动结束后允许重新开始 */
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// A non-zero free counter means this spin was a paid one, so one paid spin is used
				// up. The free counter is incremented in both cases, so the first spin is always
				// the free one.
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// canRestart is set to true a few lines earlier so that exitGroup() is allowed to
				// close the wheel here; in the reverse order it would do nothing.
				exitGroup();
				{
					GameSpecial.isCZorHH = 1;

					GameSpecial.isShowNewLB = true;
					Group chaozhi = MyGift.getInstance().getGift(MyGift.gift.czlb);
					GStage.addToLayer(GLayer.sprite, chaozhi);
				}
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	private void showResult(float delta) {
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 720 + 23, 3, Interpolation.exp5Out));
		isStart = false;
		/** 转动结束后允许重新开始 */
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// For sector 3 (degree 135) the index is 3 and the change is +2. A negative change
				// can never bring ball_nums below zero.
				ball_nums = Math.max(0, ball_nums + sectorBallChange[(int) (degree / 45)]);
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// Only sectors 2, 3, 4 and 6 grant a reward, which are exactly the ones normal
				// mode can draw: 1000 gold, 20 diamonds, 10 relay items or 1000 gold.
				switch (getAwardID) {
				case 2:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				case 3:
					showInfo = "恭喜获得20钻石~";
					MyData.gameData.addDiamonds(20);
					break;
				case 4:
					showInfo = "恭喜获得10生命接力~";
					MyData.gameData.addItemRelays(10);
					break;
				case 6:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;

				default:
					break;
				}
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
				if (sectorBallChange[(int) (degree / 45)] < 0 && ball_nums == 4) {
				}
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	/**
	 * Special mode always returns 7. Otherwise MathUtils.random(1, 4) gives an inclusive integer
	 * from 1 to 4, which is shifted to an index from 0 to 3 with equal odds.
	 */
	private int getRandom() {
		int randomNum = 0;
		if (GameSpecial.isFShowTurntable) {
			randomNum = 7;
		} else {
			switch (MathUtils.random(1, 4)) {
			case 1:
				randomNum = 0;
				break;
			case 2:
				randomNum = 1;
				break;
			case 3:
				randomNum = 2;
				break;
			case 4:
				randomNum = 3;
				break;
			default:
				break;
			}
		}
		return randomNum;
	}

	private void exitGroup() {
		// Closing is ignored while a spin is in progress. Otherwise the panel fades to 0.1 alpha
		// over 0.3 s.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();
					clear();
					return true;
				}
			});
			// The 0.3 s delay matches the fade, so the mask and this group are removed only after
			// the fade has finished.
			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}
}
