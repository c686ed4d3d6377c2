package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * Score and gold of the current run and the three tasks of a general rank. The run calls
 * reset() when it starts and addScore/addGold/addTaskNum while it runs.
 */
public class MySettlementData {

	private static int score;
	private static int gold;
	/** 任务3 (MyRank.generalModeTask.getType()) 的计数 **/
	private static int taskNum;

	public static void reset() {
		score = 0;
		gold = 0;
		taskNum = 0;
	}

	public static int getScore() {
		return score;
	}

	public static void addScore(int num) {
		score += num;
	}

	public static int getGold() {
		return gold;
	}

	public static void addGold(int num) {
		gold += num;
	}

	public static int getTaskNum() {
		return taskNum;
	}

	public static void addTaskNum(int num) {
		taskNum += num;
	}

	/** 到达终点 **/
	public static boolean isGourdLegendTask1finish() {
		return MyGamePlayData.distance >= MyRank.generalModeTask.getLength() - 10;
	}

	/** 分数达到 **/
	public static boolean isGourdLegendTask2finish() {
		return score >= MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12;
	}

	public static boolean isGourdLegendTask3finish() {
		return taskNum >= MyRank.generalModeTask.getTarget();
	}
}
