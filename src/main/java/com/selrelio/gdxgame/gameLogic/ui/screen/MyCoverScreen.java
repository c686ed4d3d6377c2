/*
 * Main screen. `init` resets the screen history to just `MyCover` before the base class builds the
 * bars, so the base never pushes a second entry. On the first arrival after `MyZhongGao` it also
 * starts the music and may open the head dialog and the turntable. The function bar and nine entry
 * buttons send their actor names to `touchOther`, which opens dialogs or leaves through
 * `exitAction`. Leaving slides the menu bar and function bar out and switches screens 0.3 s later.
 * The static flags `isShowCZLB` and `isCanback` are shared with the gift dialogs and decide
 * whether the back key shows a gift or exits.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 主界面：功能栏、菜单栏、角色状态和各个弹出框的入口
 */
public class MyCoverScreen extends MyMenuBarScreen {

	// 超值礼包正在显示（MyGift打开时置true，关闭和计费结果置false）
	public static boolean isShowCZLB;
	// 返回键弹出的退出礼包正在显示，这时再按返回就退出
	public static boolean isCanback;

	/**
	 * Kept so the back key can close the book, which has no close button of its own; it is
	 * replaced each time the magicBook button is pressed.
	 */
	private MyMagicBookDialog magicBookDialog;

	public MyCoverScreen() {
		super(MyUITools.ScreenID.MyCover);
	}

	@Override
	public void init() {
		// 从加载界面过来就是游戏刚启动
		boolean isStart = MyUITools.screenCurrentID == MyUITools.ScreenID.MyZhongGao;
		// 换界面时礼包随层一起清掉了，新的主界面上没有超值礼包
		isShowCZLB = isCanback = false;
		// 主界面是界面历史的起点；先重置，基类就不再压入
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
		// `isStart` must be read before this call, because `super.init` sets
		// `MyUITools.screenCurrentID` to `MyCover`; read afterwards it would always be false. The
		// base then sees `MyCover` already last in the list and does not add it again.
		super.init();

		if (isStart) {
			// Music is set up only on this first arrival: it starts looping and is paused straight
			// away if the saved setting has music off.
			GSound.initMusic("gamebg.mp3");
			GSound.playMusic(true);
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			// 还没玩过的玩家先选头像
			if (!MyData.teach.isPlayGame()) {
				GStage.addToLayer(GLayer.top, new MyHeadChoiceDialog());
			}
			// 转盘自己加到最上层
			if (MyZP.ishaveZP) {
				new MyZP();
			}
		}
	}

	@Override
	public void initMenuBar() {
		super.initMenuBar();
		MyFunctionBar functionBar = new MyFunctionBar();
		// Named so `exitAction` can find the function bar and slide it out.
		functionBar.setName("functionBar");
		group.addActor(functionBar);
	}

	/**
	 * 角色状态和弹出框的入口按钮
	 */
	@Override
	public void initDialog() {
		group.addActor(new MyCharacterStatus());

		// The four columns sit 115 apart (265, 380, 495, 610) in two rows at y 215 and 300; the
		// string is the actor name that `touchOther` receives.
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER01), 265, 215, "setting", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER02), 380, 215, "notice", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER03), 495, 215, "notice1", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER04), 610, 215, "headChoice", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER05), 265, 300, "magicBook", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER06), 380, 300, "chongzhi", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER07), 495, 300, "shujia", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER08), 610, 300, "turntable", 4));
		// 选完头像后的引导指向(696,59)，按钮在菜单栏下面盖住这个点
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_COVER09), 696, 82, "help", 4));
	}

	/**
	 * 主界面没有内容组：功能栏和菜单栏滑出后切换界面(action总是null)
	 */
	@Override
	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		((MyMenuBar) group.findActor("menuBar")).exitAction();
		((MyFunctionBar) group.findActor("functionBar")).exitAction();
		// This screen has no content group to slide, so a fixed 0.3 s delay lets both bars animate
		// before `setScreen` runs; the action passed in is ignored.
		group.addAction(Actions.sequence(Actions.delay(0.3f), new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				setScreen(nextGScreen);
				// Returning true ends the action, so the switch happens only once.
				return true;
			}
		}));
	}

	@Override
	public void exitAction(boolean isBack) {
		// 秘宝图鉴没有关闭键，返回先关掉它
		if (magicBookDialog != null && magicBookDialog.getParent() != null) {
			// Freeing the book uses up this back press; nothing else happens until the next one.
			magicBookDialog.free();
			GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			return;
		}
		// Back-key trace: with `GameSpecial.isExit` set and no gift showing, the first press opens
		// the value gift and sets `isCanback`. A later press with `isCanback` still true exits.
		// With `isExit` false and no gift, one press exits. While a gift opened from its button
		// shows (`isShowCZLB` true, `isCanback` false), back does nothing here.
		if (GameSpecial.isExit && !isShowCZLB) {
			isCanback = true;
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.czlb));
		} else if (!isShowCZLB || isCanback) {
			GMain.payInter.exit();
		}
	}

	// 免费礼包领过一次就不再显示
	private void getFreeLB() {
		// Marks the free gift as taken in the save data.
		MyData.gameData.setGetFreeLB(true);
		// The entry button named freelilb is taken off the screen right away.
		group.findActor("freelilb").remove();
		// 礼包的奖励在这之后才加上，下一帧再存档
		group.addAction(new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				// Written to save slot 0 on the next frame, after the reward is added.
				GRecord.writeRecord(0, MyData.gameData);
				return true;
			}
		});
	}

	@Override
	protected void touchOther(String index) {
		// Every name plays the button sound first, even one that matches no branch.
		GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
		if (index.equals("character")) {
			// Screen entries go through `exitAction` with a null action, so only the bar slide and
			// the delay run.
			exitAction(new MyRoleScreen(), null);
		} else if (index.equals("pet")) {
			exitAction(new MyPetScreen(), null);
		} else if (index.equals("mount")) {
			exitAction(new MyMountScreen(), null);
		} else if (index.equals("treasure")) {
			exitAction(new MyTreasureScreen(), null);
		} else if (index.equals("cornucopia")) {
			exitAction(new MyCornucopiaScreen(), null);
		} else if (index.equals("startgame")) {
			exitAction(new MyNormalMapScreen(), null);
		} else if (index.equals("chaozhilb")) {
			// Gifts go on `GLayer.most`, above the dialogs that use `GLayer.top`.
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.czlb));
		} else if (index.equals("haohualb")) {
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.hhlb));
		} else if (index.equals("xiangyaolb")) {
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.xylb));
		} else if (index.equals("tiyanlb")) {
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.tylb));
		} else if (index.equals("huolilb") || index.equals("changwanlb") || index.equals("zhizunlb")
				|| index.equals("huangjinlb") || index.equals("zuanshilb")) {
			// `valueOf` needs each of these names to equal a constant of `MyGift.gift` exactly; if
			// not, Java throws `IllegalArgumentException`.
			GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.valueOf(index)));
		} else if (index.equals("freelilb")) {
			// Both callbacks call `getFreeLB`, so closing the free gift uses it up just like
			// taking it.
			GStage.addToLayer(GLayer.most, new FreeGift(FreeGift.GiftType.mflb) {
				@Override
				public void getLibao() {
					getFreeLB();
				}

				@Override
				public void libaoX() {
					getFreeLB();
				}
			});
		} else if (index.equals("setting")) {
			GStage.addToLayer(GLayer.top, new MySettingDialog());
		} else if (index.equals("help")) {
			// Opening help clears the current tutorial pointer.
			MyData.teach.removeTeach();
			GStage.addToLayer(GLayer.top, new MyHelpAndAboutDialog());
		} else if (index.equals("notice")) {
			GStage.addToLayer(GLayer.top, new MyNoticeDialog());
		} else if (index.equals("notice1")) {
			GStage.addToLayer(GLayer.top, new MyNoticeDialog1());
		} else if (index.equals("headChoice")) {
			GStage.addToLayer(GLayer.top, new MyHeadChoiceDialog());
		} else if (index.equals("magicBook")) {
			// The reference is kept for the back key in `exitAction`.
			magicBookDialog = new MyMagicBookDialog();
			GStage.addToLayer(GLayer.top, magicBookDialog);
		} else if (index.equals("chongzhi")) {
			GStage.addToLayer(GLayer.top, new ChongZhi());
		} else if (index.equals("shujia")) {
			GStage.addToLayer(GLayer.top, new ShuJiaFont());
		} else if (index.equals("turntable")) {
			GStage.addToLayer(GLayer.top, new Turntable());
		}
	}
}
