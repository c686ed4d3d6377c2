/*
 * Hosts the lucky-draw gift dialog and sends the player back to a previous screen once they buy,
 * cancel or close it. The root group and the live instance are held in statics so static helpers
 * can reach them, which means init must run first. Purchase results arrive as static flags. run
 * polls them on each call and starts buyGGLB. backID picks the destination, but a ranking rise
 * detected on any touch redirects to the ranking screen instead.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyLuckyDrawScreen extends GScreen implements MyScreen{
	
	/**
	 * Static so that exitAction1 and buyGGLB can find the dialog; both rely on init having run.
	 */
	private static Group group;
	
	public static GScreen me;
	/**
	 * Read and cleared by run; when either flag is true, the screen leaves through buyGGLB.
	 */
	public static boolean isGuoGuanGiftFailOrSuccess;
	public static boolean isGuoGuanGift;
	
	public static boolean isLuckGiftBuySuccess;
	public static boolean isLuckGift;
	
	/**
	 * Reset by init and set by the listener when the stored general ranking improves. Once set,
	 * every exit path goes to MyRankingScreen.
	 */
	private static boolean isShowRanking;

	@Override
	public void init() {
		backNum = 0;
		me = this;
		isShowRanking = false;
		group = new Group();
		
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		
		System.out.println(MyGamePlayData.generalRanking+"===="+MyUITools.getGeneralRanking());
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initDialog() {
		MyLuckyDrawDialog luckyDialog = (MyLuckyDrawDialog)MyDialogFactory.getInstance().getDialog(3);
		// exitAction1, exitAction and buyGGLB find the dialog by this name to animate it.
		luckyDialog.setName("luckyDialog");
		
		group.addActor(luckyDialog);
	}

	@Override
	public void initMenuBar() {}

	@Override
	public void run() {
		// The flags are cleared before buyGGLB so the exit is queued only once.
		if(isLuckGiftBuySuccess||isGuoGuanGiftFailOrSuccess) {
			isLuckGiftBuySuccess = false;
			isGuoGuanGiftFailOrSuccess = false;
			buyGGLB();
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		
		GStage.clearAllLayers();
	}
	
	/**
	 * Values 0 to 3 pick the return screen. Any other value, including the default -1, matches no
	 * case, so buyGGLB and cancel leave the screen in place.
	 */
	public static int backID = -1;

	/**
	 * Slides the dialog 480 units down over 0.3s. It then runs action1, or when that is null,
	 * switches to nextScreen through the most recently initialised instance.
	 */
	public static void exitAction1(final GScreen nextScreen, GSimpleAction action1) {
		Action action = Actions.moveBy(0,480,0.3f,Interpolation.pow5In);
		GSimpleAction action_turn = action1;
		
		if(action_turn == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					me.setScreen(nextScreen);
					return true;
				}
			};
		}
		group.findActor("luckyDialog").addAction(Actions.sequence(action, action_turn));
	}
	
	/**
	 * Instance form of exitAction1 with the same slide and switch; the switch still goes through
	 * me.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction action1) {
		Action action = Actions.moveBy(0,480,0.3f,Interpolation.pow5In);
		GSimpleAction action_turn = action1;
		
		if(action_turn == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					me.setScreen(nextScreen);
					return true;
				}
			};
		}
		group.findActor("luckyDialog").addAction(Actions.sequence(action, action_turn));
	}

	/**
	 * Waits 0.5s on the dialog, then exits the way cancel does. backID 0 and 3 return to
	 * MyRoleScreen, 1 to MyNormalMapScreen and 2 to MyRank. Any of these becomes MyRankingScreen
	 * when a ranking rise was seen.
	 */
	public static void buyGGLB() {
		GSimpleAction action2 = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				switch (backID) {
				case 0:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
						exitAction1(new MyRoleScreen(),null);
					}
					break;
				case 1:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyNormalMapScreen(),null);
					}
					break;
				case 2:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyRank(),null);
					}
					break;
				case 3:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyRoleScreen(),null);
					}
					break;
				}
				return true;
			}
		};
		group.findActor("luckyDialog").addAction(Actions.sequence(Actions.delay(0.5f), action2));
	}

	@Override
	public void exitAction(boolean isBack) {
		// Back presses are only counted, up to one.
		if ((backNum < 1) && isBack) {
			backNum++;
		}
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if(pointer != 0) {
				return false;
			}

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			String index = event.getTarget().getName();
			if (index == null) {
				return;
			}
			
			// 超过两个手指时忽略
			if (pointer > 1) {
				return;
			}
			
			// Checked on every named touch. When the stored ranking number is larger than the
			// current one, the ranking screen gets the old and new values and the stored value is
			// updated, so the same rise triggers only once.
			int generalRanking = MyUITools.getGeneralRanking();
			if(MyGamePlayData.generalRanking>generalRanking) {
				isShowRanking = true;
				MyRankingScreen.rankingUpNew = generalRanking;
				MyRankingScreen.rankingUpOld = MyGamePlayData.generalRanking;
				MyGamePlayData.generalRanking = generalRanking;
				MyRankingScreen.backID = backID;
				MyRankingScreen.isGeneralOrEndless = true;
			}
			
			if(index.equals("buyAll")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				if(GameSpecial.isAddLB) {
					// paymentID is -1, so the default case runs: it flags isGuoGuanGift, sets
					// isCZorHH to 3 and sends PP_GGLB. The else branch sends PP_GGLB without
					// setting either.
					int paymentID = -1;
					switch (paymentID) {
					case 0:
						GameSpecial.isCZorHH = 3;
						GMessage.send(GMessage.PP_HUOLILB);
						break;
					case 1:
						GameSpecial.isCZorHH = 3;
						GMessage.send(GMessage.PP_CHANGWANLB);
						break;
					case 2:
						isGuoGuanGift = true;
						GameSpecial.isCZorHH = 3;
						GMessage.send(GMessage.PP_ZHIZUNLB);
						break;
					default:
						isGuoGuanGift = true;
						GameSpecial.isCZorHH = 3;
						GMessage.send(GMessage.PP_GGLB);
						break;
					}
				} else {
					GMessage.send(GMessage.PP_GGLB);
				}
			} else if(index.equals("undo")||index.equals("cancel")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				//返回上一界面
				switch (backID) {
				case 0:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
						exitAction1(new MyRoleScreen(),null);
					}
					break;
				case 1:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyNormalMapScreen(),null);
					}
					break;
				case 2:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyRank(),null);
					}
					break;
				case 3:
					if(isShowRanking) {
						exitAction1(new MyRankingScreen(),null);
					} else {
					exitAction1(new MyRoleScreen(),null);
					}
					break;
				}
			}
		}
	}
	
}
