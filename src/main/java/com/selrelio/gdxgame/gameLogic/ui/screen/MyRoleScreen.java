/*
 * Role screen: five role cards with owned labels, the status of the role being viewed, and a buy
 * or level-up button under it. `showStatus` rebuilds the status and button each time the viewed
 * role changes. `touch` uses the shared `roleID` to select owned roles, buy with gold, or level up
 * with role fragments. Each change is saved to record slot 0.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 角色界面：五个角色、是否拥有，上方是当前角色的状态，下方购买或升级当前角色
 */
public class MyRoleScreen extends MyMenuBarScreen {

	private MyCharacterStatus status;
	private MyImgButton button;
	/**
	 * Kept so a purchase can change the card's text without rebuilding the cards.
	 */
	private Label[] label_have = new Label[5];
	/** 当前显示的角色 **/
	private int roleID;

	public MyRoleScreen() {
		super(MyUITools.ScreenID.MyRole);
	}

	@Override
	public void initDialog() {
		// Built here because `showStatus` adds to `group_content` before `addContent` is called.
		group_content = new Group();
		for (int i = 0; i < 5; i++) {
			int x = 120 + i * 152;
			MyImage card = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), x, 300, 4);
			// `touch` reads the single character after "role", so this scheme works only for
			// indexes 0–9.
			card.setName("role" + i);
			// The card must be touchable to become a target; the label is disabled so a tap on its
			// text is not sent to an unnamed actor and lost.
			card.setTouchable(Touchable.enabled);
			SpineActor spine = new SpineActor(MyUITools.roleInset[i]);
			spine.setAnimation(0, "animation", true);
			spine.setPosition(x, 290);
			Label label = new Label(MyData.gameData.getRolePurchased()[i] ? "已拥有" : "未拥有", new Label.LabelStyle(MyAssets.font, Color.WHITE));
			label.setPosition(x - label.getWidth() / 2, 390);
			label.setTouchable(Touchable.disabled);
			label_have[i] = label;
			group_content.addActor(card);
			group_content.addActor(spine);
			group_content.addActor(label);
		}
		// 结算界面"购买角色"带来的角色优先，否则是已选角色
		showStatus(MySettlementScreen.buyRoleID >= 0 ? MySettlementScreen.buyRoleID : MyData.gameData.getRoleSelectId());
		addContent(group_content);
	}

	private void showStatus(int roleID) {
		this.roleID = roleID;
		// On the first call nothing exists yet; later calls replace the old status and button.
		if (status != null) {
			status.remove();
			button.remove();
		}
		// MyCharacterStatus shows the selected role, read while it is built, so roleID is the
		// selected one only for that moment.
		int selectId = MyData.gameData.getRoleSelectId();
		MyData.gameData.setRoleSelectId(roleID);
		status = new MyCharacterStatus();
		MyData.gameData.setRoleSelectId(selectId);
		// Named so a tap on the status reaches `touch` as "status" + id, which matches no branch
		// here.
		status.setName("status" + roleID);
		group_content.addActor(status);
		// 未拥有：金币购买；已拥有：精魄升级
		if (MyData.gameData.getRolePurchased()[roleID])
			button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 424, 452, "levelUp", 4);
		else
			button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53), 424, 452, "buyRole", 4);
		group_content.addActor(button);
	}

	@Override
	protected void touch(String index) {
		if (index.startsWith("role")) {
			// 点已拥有的角色即选用它
			int id = index.charAt(4) - '0';
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// A role that is not owned is only previewed; the saved selection does not change.
			if (MyData.gameData.getRolePurchased()[id]) {
				MyData.gameData.setRoleSelectId(id);
				GRecord.writeRecord(0, MyData.gameData);
			}
			showStatus(id);
		} else if (index.equals("buyRole")) {
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// The price comes from the role's data in `MyCharacter.roleData`.
			int cost = MyCharacter.roleData.get(roleID).getBuyCost();
			if (MyData.gameData.getGold() < cost) {
				MyHit.hint("金币不足", new Color(Color.WHITE), 75);
				return;
			}
			// Gold is taken, ownership and selection are set and saved. Then the label and button
			// are refreshed; `showStatus` now shows levelUp because the role is owned.
			MyData.gameData.addGold(-cost);
			MyData.gameData.getRolePurchased()[roleID] = true;
			MyData.gameData.setRoleSelectId(roleID);
			GRecord.writeRecord(0, MyData.gameData);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("恭喜获得新角色", new Color(Color.WHITE), 25);
			label_have[roleID].setText("已拥有");
			showStatus(roleID);
		} else if (index.equals("levelUp")) {
			// 每升一级花费与当前等级相同的精魄
			GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			// For example, at level 3 with 5 fragments, 3 are spent, leaving 2, and the role's
			// entry in `getRoleLev()` goes up by one.
			int lev = MyCharacter.roleData.get(roleID).getLev();
			if (lev >= MyCharacter.roleData.get(roleID).getLevelMax()) {
				MyHit.hint("已满级", new Color(Color.WHITE), 75);
			} else if (MyData.gameData.getRoleFrag() < lev) {
				MyHit.hint("精魄不足", new Color(Color.WHITE), 75);
			} else {
				MyData.gameData.addRoleFrag(-lev);
				MyData.gameData.getRoleLev()[roleID]++;
				GRecord.writeRecord(0, MyData.gameData);
				showStatus(roleID);
			}
		} else {
			super.touch(index);
		}
	}
}
