/*
 * Contract for a dialog that exposes the scene2d Group holding its content.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 对话框接口：getGroup返回对话框的内容组
 */
public interface MyDialog {

	public Group getGroup();
}
