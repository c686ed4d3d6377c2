/*
 * Base for UI groups: free runs the subclass's exit, then detaches and clears the group.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

/**
 * 界面组的基类：构造时init()，free()关闭
 */
public abstract class MyGroup extends com.selrelio.gdxgame.core.actor.MyGroup {

	protected MyGroup me;

	public void free() {
		exit();
		remove();
		clear();
	}
}
