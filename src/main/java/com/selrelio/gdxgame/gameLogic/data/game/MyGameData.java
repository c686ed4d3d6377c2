/*
 * Holds the whole player save as one object, kept as record 0 through GRecord; write and read
 * define a fixed binary field order. The constructor and field initialisers give the new-player
 * state, and read then overwrites it field by field. newDay, called by MyData at start and once a
 * second, clears the daily fields and counts the card days down. Getters for arrays and lists hand
 * out the live objects, so changes made through them stay in memory until record 0 is written. The
 * plural add methods save, and the setters do not.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's save, record 0. A new instance holds the new-player values. The singular add
 * methods only add; the plural ones add and then save record 0.
 */
public class MyGameData implements GRecord.RecordWriter, GRecord.RecordReader {

	/** 普通关卡数 **/
	public static final int RANK_NUM = 30;
	/** 炼狱关卡数 **/
	public static final int INFERNO_NUM = 15;
	public static final int ROLE_NUM = 5;
	public static final int MOUNT_NUM = 3;
	/** 新玩家及体力恢复上限 **/
	public static final int POWER_MAX = 10;

	private int gold;
	private int diamond;
	/**
	 * A new player starts full, at POWER_MAX. MyData.updatePower regenerates only below that
	 * level, while addPower and addPowers have no cap.
	 */
	private int power = POWER_MAX;
	private int itemShield;
	private int itemDeathFly;
	private int itemOpenFly;
	private int itemRelay;
	/** 精魄 **/
	private int roleFrag;
	private int spendRMB;
	private int reviveNum;

	/** 0 = 今天的免费转盘未用 **/
	private int moonFreeTurntable;
	private int moonTurntable;
	private int dailyShowTurntable;
	private int bossEndLessBallNum;
	private boolean updataJCHD;

	/** 包月礼包: -1 无, 0 黄金, 1 钻石 **/
	private int baoYueLBType = -1;
	private boolean getGoldOrDiamond;
	private boolean buyWeek;
	private int weekTime;
	private boolean buyMonth;
	private int monthTime;

	private boolean getHDLB;
	private boolean getTYLB;
	private boolean getFreeLB;
	private boolean getFreebirth;
	private boolean CRJJ;
	private boolean indianaTeach;
	/** 今天的宠物蛋抽取次数 **/
	private int luckDrawTimes;

	private boolean[] rolePurchased = new boolean[ROLE_NUM];
	private int roleSelectId;
	private int[] roleAdvance = new int[ROLE_NUM];
	/** 角色等级 **/
	private int[] roleLev = { 1, 1, 1, 1, 1 };
	private boolean[] mountPurchased = new boolean[MOUNT_NUM];

	/** [id] = 1: 关卡 id+1 已开放 **/
	private int[] rankOpen = new int[RANK_NUM + 1];
	private int[] rankScore = new int[RANK_NUM];
	private int[] rankStar = new int[RANK_NUM];
	private int[] infernoOpen = new int[INFERNO_NUM + 1];
	private int[] infernoScore = new int[INFERNO_NUM];
	private int[] infernoStar = new int[INFERNO_NUM];

	private int maxDistance;
	private int maxScore;
	private int historyDistanceRoleId = -1;

	private int[] fontShujia = new int[4];
	private int fontReward;
	private boolean[] fanliGet = new boolean[4];

	/**
	 * These hold id lists. read replaces their contents but keeps the same list objects.
	 */
	private List<Integer> petHave = new ArrayList<Integer>();
	private int petSize;
	private int petSelectId = -1;
	private List<Integer> magicHave = new ArrayList<Integer>();
	private int magicSize;

	private int playerHeadId;
	/**
	 * writeUTF needs this to be non-null and at most 65535 bytes in modified UTF-8, or write
	 * throws.
	 */
	private String playerName = "你";

	private boolean music = true;
	private boolean sound = true;
	private boolean showButton = true;
	private boolean fluency = true;
	private boolean operation = true;

	/** 上次每日重置的日期 (epoch day) **/
	private long lastDay;
	/** 周卡/月卡上次每日领取的日期 (epoch day) **/
	private long weekGetDay;
	private long monthGetDay;

	/**
	 * Unlocks the new-player defaults: role 0 and mount 0 are owned, and index 0 of rankOpen and
	 * infernoOpen is set. A read record overwrites these like any other entry.
	 */
	public MyGameData() {
		rolePurchased[0] = true;
		mountPurchased[0] = true;
		rankOpen[0] = 1;
		infernoOpen[0] = 1;
	}

	/**
	 * A singular add must be followed by some GRecord.writeRecord(0, ...), such as a plural add,
	 * or the change is not kept across restarts.
	 */
	public void addGold(int num) {
		gold += num;
	}

	/**
	 * Saves the whole object, so any earlier unsaved singular changes are written too.
	 */
	public void addGolds(int num) {
		gold += num;
		GRecord.writeRecord(0, this);
	}

	public void addDiamond(int num) {
		diamond += num;
	}

	public void addDiamonds(int num) {
		diamond += num;
		GRecord.writeRecord(0, this);
	}

	public void addPower(int num) {
		power += num;
	}

	/**
	 * MyData.updatePower calls this with all regenerated points at once, so the record is saved
	 * once per batch.
	 */
	public void addPowers(int num) {
		power += num;
		GRecord.writeRecord(0, this);
	}

	public void addItemShield(int num) {
		itemShield += num;
	}

	public void addItemDeathFly(int num) {
		itemDeathFly += num;
	}

	public void addItemOpenFly(int num) {
		itemOpenFly += num;
	}

	public void addItemRelay(int num) {
		itemRelay += num;
	}

	public void addItemRelays(int num) {
		itemRelay += num;
		GRecord.writeRecord(0, this);
	}

	public void addRoleFrag(int num) {
		roleFrag += num;
	}

	public void addSpendRMBs(int yuan) {
		spendRMB += yuan;
		GRecord.writeRecord(0, this);
	}

	public void addReviveNum() {
		reviveNum++;
	}

	public void addMoonTurntable(int num) {
		moonTurntable += num;
	}

	public int getGold() {
		return gold;
	}

	public int getDiamond() {
		return diamond;
	}

	public int getPower() {
		return power;
	}

	public int getItemShield() {
		return itemShield;
	}

	public int getItemDeathFly() {
		return itemDeathFly;
	}

	public int getItemOpenFly() {
		return itemOpenFly;
	}

	public int getItemRelay() {
		return itemRelay;
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}

	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public int getBaoYueLBType() {
		return baoYueLBType;
	}

	public void setBaoYueLBType(int baoYueLBType) {
		this.baoYueLBType = baoYueLBType;
	}

	public void setGetGoldOrDiamond(boolean getGoldOrDiamond) {
		this.getGoldOrDiamond = getGoldOrDiamond;
	}

	public boolean isBuyWeek() {
		return buyWeek;
	}

	public void setBuyWeek(boolean buyWeek) {
		this.buyWeek = buyWeek;
	}

	public int getWeekTime() {
		return weekTime;
	}

	/**
	 * Days left on the week card. newDay subtracts the days passed and clamps the result at 0.
	 */
	public void setWeekTime(int weekTime) {
		this.weekTime = weekTime;
	}

	public boolean isBuyMonth() {
		return buyMonth;
	}

	public void setBuyMonth(boolean buyMonth) {
		this.buyMonth = buyMonth;
	}

	public void setMonthTime(int monthTime) {
		this.monthTime = monthTime;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public long getWeekGetDay() {
		return weekGetDay;
	}

	public void setWeekGetDay(long weekGetDay) {
		this.weekGetDay = weekGetDay;
	}

	public long getMonthGetDay() {
		return monthGetDay;
	}

	public void setMonthGetDay(long monthGetDay) {
		this.monthGetDay = monthGetDay;
	}

	public void setGetHDLB(boolean getHDLB) {
		this.getHDLB = getHDLB;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean getTYLB) {
		this.getTYLB = getTYLB;
	}

	public boolean isGetFreeLB() {
		return getFreeLB;
	}

	public void setGetFreeLB(boolean getFreeLB) { this.getFreeLB = getFreeLB; }

	public boolean isGetFreebirth() {
		return getFreebirth;
	}

	public void setGetFreebirth(boolean getFreebirth) {
		this.getFreebirth = getFreebirth;
	}

	public boolean isCRJJ() {
		return CRJJ;
	}

	public void setCRJJ(boolean CRJJ) {
		this.CRJJ = CRJJ;
	}

	public boolean isIndianaTeach() {
		return indianaTeach;
	}

	public void setIndianaTeach(boolean indianaTeach) {
		this.indianaTeach = indianaTeach;
	}

	public int getLuckDrawTimes() {
		return luckDrawTimes;
	}

	public void setLuckDrawTimes(int luckDrawTimes) {
		this.luckDrawTimes = luckDrawTimes;
	}

	/**
	 * Returns the live array. Writing an element changes the save state directly, with no copy and
	 * no save.
	 */
	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int fontReward) {
		this.fontReward = fontReward;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	/**
	 * Returns the live list. Because readList refills it in place, a reference taken before
	 * loading still sees the loaded ids.
	 */
	public List<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int petSize) {
		this.petSize = petSize;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public List<Integer> getMagicHave() {
		return magicHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int magicSize) {
		this.magicSize = magicSize;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	/**
	 * Called with today's epoch day. On a later day the daily counters start again and each day
	 * passed takes one day off the VIP cards. Returns true when a new day began.
	 */
	public boolean newDay(long today) {
		// The same day, or an earlier one such as after the clock is set back, changes nothing and
		// returns false.
		if (today <= lastDay) {
			return false;
		}
		// Example: lastDay 0 on the first run gives days 0, so only the date is stamped. lastDay
		// 100 and today 103 give days 3: weekTime 5 becomes 2 and buyWeek stays, while weekTime 2
		// becomes 0 and buyWeek turns false. The 10000 cap keeps a huge gap from overflowing the
		// int cast.
		int days = lastDay == 0 ? 0 : (int) Math.min(today - lastDay, 10000);
		lastDay = today;
		// These three daily fields restart on every new day, however many days have passed.
		luckDrawTimes = 0;
		dailyShowTurntable = 0;
		getGoldOrDiamond = false;
		weekTime = Math.max(0, weekTime - days);
		// The card flags are only ever cleared here, once their days run out, never set.
		buyWeek = buyWeek && weekTime > 0;
		monthTime = Math.max(0, monthTime - days);
		buyMonth = buyMonth && monthTime > 0;
		return true;
	}

	/**
	 * The field order here is the record format and must match read line for line. A field
	 * inserted anywhere but the end shifts every later value in saves already written.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(gold);
		dos.writeInt(diamond);
		dos.writeInt(power);
		dos.writeInt(itemShield);
		dos.writeInt(itemDeathFly);
		dos.writeInt(itemOpenFly);
		dos.writeInt(itemRelay);
		dos.writeInt(roleFrag);
		dos.writeInt(spendRMB);
		dos.writeInt(reviveNum);
		dos.writeInt(moonFreeTurntable);
		dos.writeInt(moonTurntable);
		dos.writeInt(dailyShowTurntable);
		dos.writeInt(bossEndLessBallNum);
		dos.writeBoolean(updataJCHD);
		dos.writeInt(baoYueLBType);
		dos.writeBoolean(getGoldOrDiamond);
		dos.writeBoolean(buyWeek);
		dos.writeInt(weekTime);
		dos.writeBoolean(buyMonth);
		dos.writeInt(monthTime);
		dos.writeBoolean(getHDLB);
		dos.writeBoolean(getTYLB);
		dos.writeBoolean(getFreeLB);
		dos.writeBoolean(getFreebirth);
		dos.writeBoolean(CRJJ);
		dos.writeBoolean(indianaTeach);
		dos.writeInt(luckDrawTimes);
		// Arrays and lists are written with a length prefix, so read can cope with a stored length
		// that differs from the current array.
		writeBooleans(dos, rolePurchased);
		dos.writeInt(roleSelectId);
		writeInts(dos, roleAdvance);
		writeBooleans(dos, mountPurchased);
		writeInts(dos, rankOpen);
		writeInts(dos, rankScore);
		writeInts(dos, rankStar);
		writeInts(dos, infernoOpen);
		writeInts(dos, infernoScore);
		writeInts(dos, infernoStar);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		dos.writeInt(historyDistanceRoleId);
		writeInts(dos, fontShujia);
		dos.writeInt(fontReward);
		writeBooleans(dos, fanliGet);
		writeList(dos, petHave);
		dos.writeInt(petSize);
		dos.writeInt(petSelectId);
		writeList(dos, magicHave);
		dos.writeInt(magicSize);
		dos.writeInt(playerHeadId);
		dos.writeUTF(playerName);
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(showButton);
		dos.writeBoolean(fluency);
		dos.writeBoolean(operation);
		dos.writeLong(lastDay);
		dos.writeLong(weekGetDay);
		dos.writeLong(monthGetDay);
		writeInts(dos, roleLev);
	}

	/**
	 * Same order as write(). A short record throws EOFException partway, leaving the fields not
	 * yet read at their current values. Arrays keep their lengths.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {
		gold = dis.readInt();
		diamond = dis.readInt();
		// power is restored as saved, without any cap at POWER_MAX.
		power = dis.readInt();
		itemShield = dis.readInt();
		itemDeathFly = dis.readInt();
		itemOpenFly = dis.readInt();
		itemRelay = dis.readInt();
		roleFrag = dis.readInt();
		spendRMB = dis.readInt();
		reviveNum = dis.readInt();
		moonFreeTurntable = dis.readInt();
		moonTurntable = dis.readInt();
		dailyShowTurntable = dis.readInt();
		bossEndLessBallNum = dis.readInt();
		updataJCHD = dis.readBoolean();
		baoYueLBType = dis.readInt();
		getGoldOrDiamond = dis.readBoolean();
		buyWeek = dis.readBoolean();
		weekTime = dis.readInt();
		buyMonth = dis.readBoolean();
		monthTime = dis.readInt();
		getHDLB = dis.readBoolean();
		getTYLB = dis.readBoolean();
		getFreeLB = dis.readBoolean();
		getFreebirth = dis.readBoolean();
		CRJJ = dis.readBoolean();
		indianaTeach = dis.readBoolean();
		luckDrawTimes = dis.readInt();
		// Stored values overwrite the constructor's unlocks as well. Only entries beyond the
		// stored length keep their defaults.
		readBooleans(dis, rolePurchased);
		roleSelectId = dis.readInt();
		readInts(dis, roleAdvance);
		readBooleans(dis, mountPurchased);
		readInts(dis, rankOpen);
		readInts(dis, rankScore);
		readInts(dis, rankStar);
		readInts(dis, infernoOpen);
		readInts(dis, infernoScore);
		readInts(dis, infernoStar);
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		readInts(dis, fontShujia);
		fontReward = dis.readInt();
		readBooleans(dis, fanliGet);
		// If the record ends inside this list, petHave keeps its old contents, since readList
		// swaps in only a complete list.
		readList(dis, petHave);
		petSize = dis.readInt();
		petSelectId = dis.readInt();
		readList(dis, magicHave);
		magicSize = dis.readInt();
		playerHeadId = dis.readInt();
		playerName = dis.readUTF();
		music = dis.readBoolean();
		sound = dis.readBoolean();
		showButton = dis.readBoolean();
		fluency = dis.readBoolean();
		operation = dis.readBoolean();
		lastDay = dis.readLong();
		weekGetDay = dis.readLong();
		monthGetDay = dis.readLong();
		// Example: a record that stops after monthGetDay throws on this length read, so every role
		// keeps level 1.
		readInts(dis, roleLev);
	}

	/**
	 * Writes the length, then each value, taking 4 + 4*n bytes. For example, the 31-entry rankOpen
	 * takes 128 bytes.
	 */
	static void writeInts(DataOutputStream dos, int[] values) throws IOException {
		dos.writeInt(values.length);
		for (int v : values) {
			dos.writeInt(v);
		}
	}

	/**
	 * Reads every stored value to keep the stream aligned, but keeps only as many as fit. Example:
	 * 5 stored values into a 3-long array drop the last two, and 3 stored values into a 5-long
	 * array leave indices 3 and 4 unchanged. A negative length reads nothing.
	 */
	static void readInts(DataInputStream dis, int[] values) throws IOException {
		int length = dis.readInt();
		for (int i = 0; i < length; i++) {
			int v = dis.readInt();
			if (i < values.length) {
				values[i] = v;
			}
		}
	}

	private static void writeBooleans(DataOutputStream dos, boolean[] values) throws IOException {
		dos.writeInt(values.length);
		for (boolean v : values) {
			dos.writeBoolean(v);
		}
	}

	/**
	 * Follows the same alignment rule as readInts, with one byte per value.
	 */
	private static void readBooleans(DataInputStream dis, boolean[] values) throws IOException {
		int length = dis.readInt();
		for (int i = 0; i < length; i++) {
			boolean v = dis.readBoolean();
			if (i < values.length) {
				values[i] = v;
			}
		}
	}

	/**
	 * Uses the same layout as writeInts: a size, then one int per element.
	 */
	private static void writeList(DataOutputStream dos, List<Integer> values) throws IOException {
		dos.writeInt(values.size());
		for (int v : values) {
			dos.writeInt(v);
		}
	}

	/**
	 * Collects into a temporary list and swaps the contents in only after every element is read.
	 * An EOFException midway therefore leaves values untouched, and a negative size yields an
	 * empty list.
	 */
	private static void readList(DataInputStream dis, List<Integer> values) throws IOException {
		int size = dis.readInt();
		List<Integer> read = new ArrayList<Integer>();
		for (int i = 0; i < size; i++) {
			read.add(dis.readInt());
		}
		values.clear();
		values.addAll(read);
	}
}
