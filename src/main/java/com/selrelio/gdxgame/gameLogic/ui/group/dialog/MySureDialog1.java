package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;

// SKELETON: content follows in its issue
public abstract class MySureDialog1 extends MyGroup {

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}

	public void toRank() {
	}

	public void toPay() {
	}
}
