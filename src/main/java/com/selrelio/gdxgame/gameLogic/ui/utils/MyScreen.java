/*
 * Contract for screens: hooks that set up the background, menu bar and dialogs.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

/**
 * 界面接口：背景、菜单栏、对话框的初始化
 */
public interface MyScreen {

	public void initBackGround();

	public void initMenuBar();

	public void initDialog();
}
