package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;

// SKELETON: content follows in its issue
public class MyPromptDialog extends MyGroup {

	public static String text;

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
