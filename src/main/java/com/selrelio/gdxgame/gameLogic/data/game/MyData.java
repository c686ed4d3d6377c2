package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's data and the tables. load() (called by MyAssets.loadGameData) reads the tables
 * from data/ on the class path, reads records 0 (gameData), 1 (achieventData), 2 (dailyData) and
 * 3 (teach) over the new-player values, and registers the update services "powerTime", "adTime"
 * and "newDay".
 */
public class MyData {

	/** 体力恢复一点的间隔 (秒) **/
	public static final float POWER_TIME = 300;

	public static MyGameData gameData = new MyGameData();
	public static MyTeachGroup teach = newTeach();
	public static MyAchieventData achieventData = new MyAchieventData();
	public static MyDailyData dailyData = new MyDailyData();
	public static MyPlayerAbility playerAbility = new MyPlayerAbility();

	/** 距离下一点体力的秒数 **/
	public static float runTime = POWER_TIME;
	/** 宠物广告冷却 (秒) **/
	public static double petADtime;
	/** 商店视频广告冷却 (秒) **/
	public static double shopADtime;

	/** 炼狱关卡奖励, 下标 = infernoRankID (从1开始, 0 为空) **/
	public static List<InfernoTask> infernoTaskData = new ArrayList<InfernoTask>();

	public static class InfernoTask {
		private int rank;
		private MyReward.reward rewardType1;
		private int rewardNum1;
		private MyReward.reward rewardType2;
		private int rewardNum2;

		public int getRank() {
			return rank;
		}

		public MyReward.reward getRewardType1() {
			return rewardType1;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public MyReward.reward getRewardType2() {
			return rewardType2;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}
	}

	/** 炼狱剧情, 下标 = infernoRankID - 1 **/
	public static List<PlotData> plotData = new ArrayList<PlotData>();

	/** 炼狱剧情 **/
	public static class PlotData {
		public PlotElement[] plotElement;
	}

	/** 一句剧情对白 **/
	public static class PlotElement {
		/** 0 角色, 其他 宠物 **/
		public byte imgtype;
		/** 角色或宠物下标 **/
		public String imgname;
		/** 0 左, 其他 右 **/
		public byte weizhi;
		public String name;
		public String font;
	}

	public static void load() {
		loadTables();
		newPlayer();
		readRecords();
		newDay(LocalDate.now().toEpochDay());
		registerUpdateServices();
	}

	static void loadTables() {
		MyCharacter.roleData = readTable("role.json", MyCharacter.class);
		MyPet.petData = readTable("pet.json", MyPet.class);
		MyMagic.magicData = readTable("magic.json", MyMagic.class);
		MyMount.mountData = readTable("mount.json", MyMount.class);
		MyLuck.luckData = readTable("luck.json", MyLuck.class);
		plotData = readTable("plot.json", PlotData.class);
		infernoTaskData = new ArrayList<InfernoTask>();
		for (InfernoTask task : readTable("infernoTask.json", InfernoTask.class)) {
			while (infernoTaskData.size() <= task.rank) {
				infernoTaskData.add(null);
			}
			infernoTaskData.set(task.rank, task);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> readTable(String name, Class<T> type) {
		InputStream in = MyData.class.getResourceAsStream("/data/" + name);
		if (in == null) {
			throw new GdxRuntimeException("data/" + name + " not found");
		}
		try {
			return new Json().fromJson(ArrayList.class, type, in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	static void newPlayer() {
		gameData = new MyGameData();
		teach = newTeach();
		achieventData = new MyAchieventData();
		dailyData = new MyDailyData();
		playerAbility = new MyPlayerAbility();
		runTime = POWER_TIME;
		petADtime = 0;
		shopADtime = 0;
	}

	private static MyTeachGroup newTeach() {
		return new MyTeachGroup(false, false, false, false, false, false, false, false);
	}

	static void readRecords() {
		GRecord.readRecord(0, gameData);
		GRecord.readRecord(1, achieventData);
		GRecord.readRecord(2, dailyData);
		GRecord.readRecord(3, teach);
	}

	/**
	 * On a day later than the last one seen, the daily counters start again and records 0 and 2
	 * are saved.
	 */
	static void newDay(long today) {
		if (gameData.newDay(today)) {
			dailyData.reset();
			GRecord.writeRecord(0, gameData);
			GRecord.writeRecord(2, dailyData);
		}
	}

	/**
	 * Below 10 power runTime counts down and each time it runs out one point is added (and
	 * record 0 saved). At 10 or more it stays at a full interval.
	 */
	static void updatePower(float delta) {
		if (gameData.getPower() >= MyGameData.POWER_MAX) {
			runTime = POWER_TIME;
			return;
		}
		runTime -= delta;
		int add = 0;
		while (runTime <= 0 && gameData.getPower() + add < MyGameData.POWER_MAX) {
			add++;
			runTime += POWER_TIME;
		}
		if (gameData.getPower() + add >= MyGameData.POWER_MAX) {
			runTime = POWER_TIME;
		}
		if (add > 0) {
			gameData.addPowers(add);
		}
	}

	static void updateADTime(float delta) {
		petADtime = Math.max(0, petADtime - delta);
		shopADtime = Math.max(0, shopADtime - delta);
	}

	private static float dayCheckTime;

	private static void registerUpdateServices() {
		GStage.registerUpdateService("powerTime", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				updatePower(delta);
				return false;
			}
		});
		GStage.registerUpdateService("adTime", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				updateADTime(delta);
				return false;
			}
		});
		GStage.registerUpdateService("newDay", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				// Looks at the date once a second.
				dayCheckTime += delta;
				if (dayCheckTime >= 1) {
					dayCheckTime = 0;
					newDay(LocalDate.now().toEpochDay());
				}
				return false;
			}
		});
	}
}
