/*
 * Base for screens with a menu bar. `init` builds one root group in a fixed order — background,
 * menu bar named "menuBar", then the subclass's dialog — puts it on the map layer, and records the
 * screen ID. That ID goes into the shared `MyUITools.list_screen` history unless it is already
 * last. A listener sends each touched actor's name to `touch`, which handles back, shop and task
 * names and passes the rest to `touchOther`. Leaving slides the content group and menu bar out,
 * then runs an action that switches screens; back pops the history and returns to the new last
 * entry.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 带菜单栏的界面：背景、菜单栏"menuBar"、从下方滑入滑出的内容组，返回和菜单栏各名字的去向。
 * 子类在initDialog里用addContent放入内容组，在touch里先处理自己的名字
 */
public abstract class MyMenuBarScreen extends GScreen implements MyScreen {

	/**
	 * Set as `MyUITools.screenCurrentID` each time `init` runs.
	 */
	private MyUITools.ScreenID screenID;
	/**
	 * Root of everything this screen shows; its listener reads the name of the actor that was
	 * touched.
	 */
	protected Group group;
	/** 退出时滑出的内容组；没有(地图)时立即换界面，菜单栏不动 **/
	protected Group group_content;

	protected MyMenuBarScreen(MyUITools.ScreenID screenID) {
		this.screenID = screenID;
	}

	@Override
	public void init() {
		// Each entry to the screen allows one back action again; see `exitAction(boolean)`.
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		// Later actors draw on top, so the menu bar covers the background, and dialog content
		// added afterwards covers the bar unless a subclass calls `toFront`.
		initBackGround();
		initMenuBar();
		initDialog();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = screenID;
		// The list must already hold at least one entry, or `get(size − 1)` throws;
		// `MyCoverScreen` seeds it with its own ID.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0));
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	/** 内容组0.3秒从下方滑入 **/
	protected void addContent(Group content) {
		group_content = content;
		// Starts 480 (one screen height) away and moves back to 0 over 0.3 s.
		content.setY(480);
		content.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		group.addActor(content);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * A null action is replaced by one that calls `setScreen(nextGScreen)`. A caller-supplied
	 * action is used as given, and `nextGScreen` may then be null.
	 */
	public void exitAction(final GScreen nextGScreen, GSimpleAction action) {
		GSimpleAction action_turn = action;
		if (action_turn == null)
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		// Screens without content switch at once by running the action directly; the menu bar is
		// not animated.
		if (group_content == null) {
			action_turn.act(0);
			return;
		}
		// The switch runs only after the 0.3 s slide out has finished, because it follows the move
		// in the sequence.
		group_content.addAction(Actions.sequence(Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In), action_turn));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// 返回键和返回按钮每次进入只响应一次
		if (backNum < 1) {
			backNum++;
		} else {
			return;
		}
		// Pops the current screen so the previous one is last. For example, with [MyCover,
		// MyNormalMap, MyInferno], back from the inferno map leaves MyNormalMap last and returns
		// there.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		exitAction(null, new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyMenuBarScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		});
	}

	/** 体力/金币/钻石：商城打开在positionID页 **/
	protected void toShop(int positionID) {
		MyShopDialog.positionID = positionID;
		exitAction(new MyShopScreen(), null);
	}

	/** 菜单栏的名字；子类先处理自己的名字，其余交给这里 **/
	protected void touch(String index) {
		if (index.equals("back")) {
			exitAction(false);
		} else if (index.equals("power")) {
			// Shop page IDs: power 3, gold 1, diamond 2.
			toShop(3);
		} else if (index.equals("gold")) {
			toShop(1);
		} else if (index.equals("diamond")) {
			toShop(2);
		} else if (index.equals("mission")) {
			exitAction(new MyTaskScreen(), null);
		} else {
			touchOther(index);
		}
	}

	/** 菜单栏以外的名字(主界面的入口) **/
	protected void touchOther(String index) {
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted; scene2d then delivers `touchUp` only for that
			// pointer.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor that was hit; unnamed actors give null and are
			// ignored.
			String index = event.getTarget().getName();
			if (index != null && pointer <= 1)
				touch(index);
		}
	}
}
