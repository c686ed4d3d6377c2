package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色界面：五个角色、是否拥有，上方是当前角色的状态
 */
public class MyRoleScreen extends MyMenuBarScreen {

	private MyCharacterStatus status;

	public MyRoleScreen() {
		super(MyUITools.ScreenID.MyRole);
	}

	@Override
	public void initDialog() {
		group_content = new Group();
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
			group_content.addActor(card);
			group_content.addActor(spine);
			group_content.addActor(label);
		}
		// 结算界面"购买角色"带来的角色优先，否则是已选角色
		showStatus(MySettlementScreen.buyRoleID >= 0 ? MySettlementScreen.buyRoleID : MyData.gameData.getRoleSelectId());
		addContent(group_content);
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
		group_content.addActor(status);
	}

	@Override
	protected void touch(String index) {
		if (index.startsWith("role")) {
			// 点已拥有的角色即选用它
			int id = index.charAt(4) - '0';
			GSound.playSound(84);
			if (MyData.gameData.getRolePurchased()[id]) {
				MyData.gameData.setRoleSelectId(id);
				GRecord.writeRecord(0, MyData.gameData);
			}
			showStatus(id);
		} else {
			super.touch(index);
		}
	}
}
