package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

// SKELETON: content follows in its issue
public class MyPropDialog extends MyGroup implements MyDialog {

	private Group group;

	@Override
	public void init() {
		addActor(getGroup());
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		group = new Group();
		return group;
	}
}
