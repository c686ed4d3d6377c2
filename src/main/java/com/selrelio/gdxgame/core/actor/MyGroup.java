package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group that builds itself on construction.
 */
public abstract class MyGroup extends Group {

	public MyGroup() {
		init();
	}

	/** Builds the group; called by the constructor. */
	public abstract void init();

	public abstract void exit();
}
