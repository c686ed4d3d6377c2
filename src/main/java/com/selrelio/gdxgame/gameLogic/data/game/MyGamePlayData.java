/*
 * Static fields hold the state of one run as shared globals that the play screen, its map and the
 * result screens read and write directly, with no instance and no guard on when they change. The
 * ids below use -1 for "none".
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.playScene.MyRole;

/**
 * State of the current run. MyGameOver.gameOverRecord resets most of it after a run.
 */
public class MyGamePlayData {

	/** 全屏遮罩颜色 **/
	public static Color mengBanColor = new Color(0, 0, 0, 0.6f);

	/**
	 * Picks the level in MyRank.init: GourdLegend uses generalModeRankID, inferno uses
	 * infernoRankID times two, and endLess uses a fixed level 10. It also picks the result screen.
	 */
	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.PlayMode playMode = MyConstant.PlayMode.GeneralMode;
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static MyConstant.MyInterface face = MyConstant.MyInterface.GameRunning;

	/** 当前普通关卡id, 从1开始 **/
	public static int generalModeRankID = 1;
	/** 当前炼狱关卡id, 从1开始 **/
	public static int infernoRankID = 1;
	/**
	 * Set true by MyRank.rankOver when the end of the track is reached.
	 */
	public static boolean isRankOver;
	public static boolean isRankJustOpen;
	public static boolean isReBegin;
	/**
	 * Number of completed tasks (0 to 3), set by MyRank.toSettlement just before a settlement
	 * screen opens.
	 */
	public static int finishNum;

	public static int distance;
	public static int lastDistance;
	public static int score;
	public static int power;
	public static int baoXiangNum;
	public static int propsTalentNum;
	public static int indexRankRun;
	public static int rankAllSocre;
	/** 上次的排名, 数值越小越好; 开始时很大, 第一次得分即显示上升 **/
	public static int generalRanking = 99999;

	public static int role_playId = -1;
	public static int role_playLv = -1;
	public static int mount_playId = -1;
	public static int mount_playLv = -1;
	/**
	 * MyRank.toSettlement applies pet bonuses only when this is 0 or more.
	 */
	public static int pet_playId = -1;
	public static int relayTemp_role_Id = -1;
	public static int endLessWishId = -1;
	/** 无尽愿望 **/
	public static Object wish;
	/** 当前奔跑的角色 **/
	public static MyRole role;

	public static int shujiaoFontNum1;
	public static int shujiaoFontNum2;
	public static int shujiaoFontNum3;
	public static int shujiaoFontNum4;

	public static boolean isIndianaOver;
	public static boolean isAddIndiana;
	public static boolean isBossBeKill;
	public static boolean changObjectType;
	public static boolean isDeathFlyTime;
	public static boolean isMoveScreen;
	/**
	 * Set from the items taken at the start of a run, and each cleared once MyRank.isSaved uses
	 * it. isDeathFlyTime marks the final rush that delays death.
	 */
	public static boolean isUseCharacter_deathFly;
	public static boolean isUseCharacter_Realy;
	public static boolean isInfernoCostPass;
}
