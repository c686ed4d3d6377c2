package com.selrelio.gdxgame.gameLogic.playScene;

// SKELETON: content follows in its issue
public class MyRankTask {

	public enum TaskType {
		gold("收集金币", "个");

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
