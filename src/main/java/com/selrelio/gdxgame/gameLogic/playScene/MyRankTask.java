/*
 * Computes a rank's task from its number alone: odd ranks ask for coins, even ranks for cleared
 * obstacles. MyRankMap and MySettlementData read the result through the getters.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

/**
 * 关卡任务: 长度(米), 分数基数, 任务3的目标和类型. get(id) 按关卡号算出, 第1关 300 米.
 */
public class MyRankTask {

	public enum TaskType {
		/**
		 * company is the unit word shown after the count.
		 */
		gold("收集金币", "个"), obstacle("越过障碍", "个");

		private String info;
		private String company;

		TaskType(String info, String company) {
			this.info = info;
			this.company = company;
		}

		public String getInfo() {
			return info;
		}

		public String getCompany() {
			return company;
		}
	}

	private int length;
	private int score;
	private int target;
	private TaskType type;

	public MyRankTask(int length, int score, int target, TaskType type) {
		this.length = length;
		this.score = score;
		this.target = target;
		this.type = type;
	}

	/**
	 * 第id关的任务: 长度 250+50*id 米, 分数基数 200*id, 单数关收集 5+5*id 个金币, 双数关越过 2+id/2 个障碍.
	 */
	public static MyRankTask get(int id) {
		// Id 3 gives 400 m, base 600 and 20 coins; id 4 gives 450 m, base 800 and 4 obstacles.
		if (id % 2 == 1)
			return new MyRankTask(250 + 50 * id, 200 * id, 5 + 5 * id, TaskType.gold);
		return new MyRankTask(250 + 50 * id, 200 * id, 2 + id / 2, TaskType.obstacle);
	}

	public int getLength() {
		return length;
	}

	public int getScore() {
		return score;
	}

	public int getTarget() {
		return target;
	}

	public TaskType getType() {
		return type;
	}
}
