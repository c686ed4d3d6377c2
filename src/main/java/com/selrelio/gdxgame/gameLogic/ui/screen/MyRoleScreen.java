package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色界面：五个角色、是否拥有，上方是当前角色的状态
 */
public class MyRoleScreen extends GScreen implements MyScreen {

	private Group group;
	private Group group_role;
	private MyCharacterStatus status;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initMenuBar();
		initDialog();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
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
		group_role = new Group();
		for (int i = 0; i < 5; i++) {
			int x = 120 + i * 152;
			MyImage card = new MyImage(MyAssetsTools.getRegion(482), x, 300, 4);
			card.setName("role" + i);
			card.setTouchable(Touchable.enabled);
			SpineActor spine = new SpineActor(MyUITools.roleInset[i]);
			spine.setAnimation(0, "animation", true);
			spine.setPosition(x, 290);
			Label label = new Label(MyData.gameData.getRolePurchased()[i] ? "已拥有" : "未拥有", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			label.setPosition(x - label.getWidth() / 2, 390);
			label.setTouchable(Touchable.disabled);
			group_role.addActor(card);
			group_role.addActor(spine);
			group_role.addActor(label);
		}
		// 结算界面"购买角色"带来的角色优先，否则是已选角色
		showStatus(MySettlementScreen.buyRoleID >= 0 ? MySettlementScreen.buyRoleID : MyData.gameData.getRoleSelectId());
		group_role.setY(480);
		group_role.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		group.addActor(group_role);
	}

	private void showStatus(int roleID) {
		if (status != null)
			status.remove();
		// MyCharacterStatus shows the selected role, read while it is built, so roleID is the
		// selected one only for that moment.
		int selectId = MyData.gameData.getRoleSelectId();
		MyData.gameData.setRoleSelectId(roleID);
		status = new MyCharacterStatus();
		MyData.gameData.setRoleSelectId(selectId);
		status.setName("status" + roleID);
		group_role.addActor(status);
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
		group_role.addAction(Actions.sequence(Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In), action_turn));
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
				MyUITools.goBack(MyRoleScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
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
			if (index.startsWith("role")) {
				// 点已拥有的角色即选用它
				int id = index.charAt(4) - '0';
				GSound.playSound(84);
				if (MyData.gameData.getRolePurchased()[id]) {
					MyData.gameData.setRoleSelectId(id);
					GRecord.writeRecord(0, MyData.gameData);
				}
				showStatus(id);
			} else if (index.equals("back")) {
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
