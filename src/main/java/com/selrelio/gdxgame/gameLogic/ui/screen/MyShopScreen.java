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
 * 商城界面：MyShopDialog打开在调用者设置的positionID页
 */
public class MyShopScreen extends GScreen implements MyScreen {

	private Group group;
	private MyShopDialog shopDialog;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initMenuBar();
		initDialog();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyShop;
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	@Override
	public void initBackGround() {
		group.addActor(new MyImage(PAK_ASSETS.imageNameStr[645], 0, 0, 0));
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		shopDialog = new MyShopDialog();
		shopDialog.setName("shopDialog");
		shopDialog.setY(480);
		shopDialog.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		group.addActor(shopDialog);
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
		shopDialog.addAction(Actions.sequence(Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In), action_turn));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// 返回键每次进入只响应一次
		if (backNum < 1) {
			if (isBack) backNum++;
		} else if (isBack) {
			return;
		}
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		exitAction(null, new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyShopScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		});
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			String index = event.getTarget().getName();
			if (index == null || pointer > 1)
				return;
			// 已在商城：体力/金币/钻石只切换到对应的页
			if (index.equals("back")) {
				exitAction(false);
			} else if (index.equals("power")) {
				shopDialog.setPosition(3);
			} else if (index.equals("gold")) {
				shopDialog.setPosition(1);
			} else if (index.equals("diamond")) {
				shopDialog.setPosition(2);
			} else if (index.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			}
		}
	}
}
