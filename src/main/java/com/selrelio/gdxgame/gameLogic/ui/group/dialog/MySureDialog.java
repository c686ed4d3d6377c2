package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;

// SKELETON: content follows in its issue
public class MySureDialog extends MyGroup {

	public static int lbid;

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
