/*
 * Groups the enums that name game modes, play styles, run states and the current interface; the
 * file holds only these declarations.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

public class MyConstant {

	/** 游戏模式: 无尽试炼, 葫芦传说(普通关卡), 炼狱 **/
	public enum ModeType {
		endLess, GourdLegend, inferno
	}

	/** 玩法 **/
	public enum PlayMode {
		GeneralMode
	}

	/** 游戏运行状态 **/
	public enum GamePlayStatus {
		ST_RUN, ST_PAUSE
	}

	/** 当前界面 **/
	public enum MyInterface {
		Teach, GameRelive, GameRunning, RenturnMainmenu
	}
}
