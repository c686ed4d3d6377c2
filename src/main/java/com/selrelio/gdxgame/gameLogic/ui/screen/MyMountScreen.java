package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 坐骑界面：三个坐骑及是否拥有
 */
public class MyMountScreen extends GScreen implements MyScreen {

	private Group group;
	private Group group_mount;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initMenuBar();
		initDialog();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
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
		group_mount = new Group();
		for (int i = 0; i < 3; i++) {
			int x = 212 + i * 212;
			SpineActor spine = new SpineActor(MyUITools.mountInset[i]);
			spine.setAnimation(0, "animation", true);
			spine.setPosition(x, 270);
			Label label = new Label(MyData.gameData.getMountPurchased()[i] ? "已拥有" : "未拥有", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			label.setPosition(x - label.getWidth() / 2, 390);
			group_mount.addActor(new MyImage(MyAssetsTools.getRegion(482), x, 300, 4));
			group_mount.addActor(spine);
			group_mount.addActor(label);
		}
		group_mount.setY(480);
		group_mount.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		group.addActor(group_mount);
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
		group_mount.addAction(Actions.sequence(Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In), action_turn));
		((MyMenuBar) group.findActor("menuBar")).exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		if (backNum < 1) {
			if (isBack) backNum++;
		} else if (isBack) {
			return;
		}
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		exitAction(null, new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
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
			if (index.equals("back")) {
				exitAction(false);
			} else if (index.equals("power")) {
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			}
		}
	}
}
