/*
 * Shop screen whose content group is a `MyShopDialog` opened on the page the caller set.
 * Overriding `toShop` makes the menu bar's power, gold and diamond buttons switch pages instead of
 * opening another shop screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 商城界面：MyShopDialog打开在调用者设置的positionID页
 */
public class MyShopScreen extends MyMenuBarScreen {

	/**
	 * Kept so `toShop` can change the page.
	 */
	private MyShopDialog shopDialog;

	public MyShopScreen() {
		super(MyUITools.ScreenID.MyShop);
	}

	@Override
	public void initDialog() {
		shopDialog = new MyShopDialog();
		shopDialog.setName("shopDialog");
		addContent(shopDialog);
	}

	/** 已在商城：体力/金币/钻石只切换到对应的页 **/
	@Override
	protected void toShop(int positionID) {
		shopDialog.setPosition(positionID);
	}
}
