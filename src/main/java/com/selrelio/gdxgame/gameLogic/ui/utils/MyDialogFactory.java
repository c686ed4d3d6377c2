/*
 * Lazily created single factory that turns a dialog id into a newly built dialog group; nothing is
 * cached between calls.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;

/**
 * 对话框工厂：每次调用都新建一个对话框
 */
public class MyDialogFactory {

	private static MyDialogFactory instance;

	public static MyDialogFactory getInstance() {
		if (instance == null)
			instance = new MyDialogFactory();
		return instance;
	}

	/**
	 * Only ids 3, 12 and 15 are mapped; any other id returns null.
	 */
	public MyGroup getDialog(int id) {
		switch (id) {
		case 3:
			return new MyLuckyDrawDialog();
		case 12:
			return new MyPetDialog();
		case 15:
			return new MyPropDialog();
		default:
			return null;
		}
	}
}
