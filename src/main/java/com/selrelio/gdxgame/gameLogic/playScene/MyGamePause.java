/*
 * Shows a pause overlay over the play scene and handles what follows it: resuming through a
 * three-second delayed overlay, or a yes/no confirmation that ends in the subclass's toMean. init
 * marks the game paused through MyFail, builds the pause panel, adds this group to the ui layer
 * and chooses between an interstitial, a banner or a gift panel from the payInter and GameSpecial
 * flags. Resuming removes the panel and calls daojishi, whose delayed action sets playStatus to
 * ST_RUN and removes the actor named "gamePause" from the ui layer, so the name set in init links
 * the two. The confirmation saves MyGamePlayData.face and restores it if the player declines.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Subclasses supply toMean, which runs only after the player confirms leaving in the yes/no
 * dialog.
 */
abstract public class MyGamePause extends MyGroup {

	/**
	 * The pause panel; it is detached on resume or when the confirmation opens, and a new one is
	 * built each time initUI runs.
	 */
	private GGroupEx pauseEx;
	private GGroupEx ifGoMeanEx;

	private MyConstant.MyInterface faceBeforeConfirm;

	@Override
	public void init() {
		// daojishi finds this group on the ui layer by this name when it removes it, so the two
		// strings must match.
		setName("gamePause");
		// A repeated init while MyFail.isPause is set returns before building anything, so that
		// call never adds the group to a layer.
		if (MyFail.isPause) {
			return;
		}
		MyFail.setPause();
		initUI();
		GStage.addToLayer(GLayer.ui, this);
		// With getAB() of 0 and kbz1 off, both an interstitial and a banner show; otherwise an
		// interstitial shows when isNoAandAD holds, else the czlb gift when getAB is nonzero and
		// jifeiSuccess is false, and then a banner if isAD is set and kbz1 is off.
		if(GMain.payInter.getAB() == 0 && !GameSpecial.kbz1){
			MyUITools.showInterstitialAd(null);
			GMain.payInter.showBanner(0);
		} else {
			if(MyUITools.isNoAandAD()){
				MyUITools.showInterstitialAd(null);
			} else if (GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess) {
				// These GameSpecial flags are set before the shared MyGift instance's czlb panel
				// is added to this group.
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
			}
			if(GMain.payInter.isAD() && !GameSpecial.kbz1 ) {
				GMain.payInter.showBanner(0);
			}
		}
	}

	@Override
	public void exit() {
	}

	private void initUI() {
		// initUI runs again from the confirmation's no button, so the panel is rebuilt from
		// scratch rather than reused.
		pauseEx = new GGroupEx();
		// 蒙版
		GShapeSprite mengban = new GShapeSprite();
		// An 848x480 rectangle at half-opaque black dims the whole screen behind the panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(0, 0, 0, 0.5f);
		// 背景图
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		// 标题图
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2),424, 95, 4);
		// 超值礼包按钮
		MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON41), 424, 175, "czlb",4);
		// 继续游戏
		MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 245, "go",4);
		// 返回主菜单
		MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315, "menu",4);

		pauseEx.addActor(mengban);
		pauseEx.addActor(image_background);
		pauseEx.addActor(image_title);
		// The czlb button and its particle join the panel only when neither isDXParent nor isNoSdk
		// is set; the listener below is attached either way.
		if(!GameSpecial.isDXParent && !GameSpecial.isNoSdk ){
			pauseEx.addActor(button_chaozhilb);
			// The particle is created inside pauseEx at the button's position, so it leaves the
			// stage together with the panel.
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_ZANTING_CHAOZHILIBAO).create(button_chaozhilb.getX(), button_chaozhilb.getY(), pauseEx);
		}
		pauseEx.addActor(button_resumeGame);
		pauseEx.addActor(button_returnMain);
		addActor(pauseEx);

		button_chaozhilb.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Each tap builds a new MyGift whose success and failure callbacks do nothing, and
				// adds its czlb panel last, so it draws above the pause panel.
				MyGift g = new MyGift() {
					@Override
					public void sendSuccess() {
					}

					@Override
					public void sendFail() {

					}
				};
				addActor(g.getGift(MyGift.gift.czlb));
			}
		});

		button_resumeGame.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Only the panel goes here; this group stays on the ui layer until daojishi's
				// action removes it after the delay.
				pauseEx.remove();
				daojishi();
				// Uses the same isAD and kbz1 test that showed the banner in init's else branch.
				if(GMain.payInter.isAD() && !GameSpecial.kbz1) {
					GMain.payInter.clearBanner();
				}
			}
		});

		button_returnMain.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				pauseEx.remove();
				ifGoMean();
			}
		});

	}
	
	/**
	 * Static and shared between daojishi and the action it schedules; each call replaces it with a
	 * new group.
	 */
	private static GGroupEx daojishiEx;
	public static void daojishi() {
		daojishiEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		daojishiEx.addActor(mengban);
		// Centred at (424, 240), half of the 848x480 screen.
		final GParticleSprite countdownParticle = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COUNTDOWN).create(424, 240, daojishiEx);
		GStage.addToLayer(GLayer.top, daojishiEx);
		
		// Play stays paused for three seconds of stage time before go runs.
		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The game is set running before the overlay and the pause group are torn down.
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
				countdownParticle.free();
				daojishiEx.remove();
				daojishiEx.clear();
				// Looked up by name because daojishi is static and holds no reference to the pause
				// instance.
				GStage.getLayer(GLayer.ui).removeActor(GStage.getLayer(GLayer.ui).findActor("gamePause"));
				return true;
			}
		});
		daojishiEx.addAction(Actions.sequence(delay,go));
	}

	private void ifGoMean() {
		// The previous face is kept in faceBeforeConfirm while face is RenturnMainmenu during the confirm
		// dialog.
		faceBeforeConfirm = MyGamePlayData.face;
		MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;
		
		ifGoMeanEx = new GGroupEx();

		// 蒙版
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		// 背景图
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		// 标题图
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),424, 95, 4);
		// 文本
		Label everyLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		// x is centred on 424 from the label's width, read before the 1.2 font scale is applied.
		everyLabel.setPosition(424-everyLabel.getWidth() / 2,195);
		everyLabel.setFontScale(1.2f);
		// 否
		MyImgButton no = new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325, 330, "no",4);
		// 是
		MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540, 330, "yes",4);
		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Actors are set running and gameOverRecord is called before the banner is cleared
				// and toMean leaves for the menu.
				MyUItools.setALLRun();
				MyGameOver.gameOverRecord();
				if(GMain.payInter.isAD()) {
					GMain.payInter.clearBanner();
				}
				toMean();
			}
		});

		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// After restoring the saved face, initUI rebuilds the pause panel, so the player
				// returns to the pause menu rather than to play.
				MyGamePlayData.face = faceBeforeConfirm;
				ifGoMeanEx.remove();
				initUI();
			}
		});
		ifGoMeanEx.addActor(mengban);
		ifGoMeanEx.addActor(image_background);
		ifGoMeanEx.addActor(image_title);
		ifGoMeanEx.addActor(everyLabel);
		ifGoMeanEx.addActor(yes);
		ifGoMeanEx.addActor(no);
		addActor(ifGoMeanEx);
	}

	/**
	 * Called only from the yes button, after the run state, the game-over record and the banner
	 * have been handled.
	 */
	abstract public void toMean();
}
