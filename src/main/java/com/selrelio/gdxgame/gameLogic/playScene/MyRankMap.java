/*
 * Runs the track. Each frame, act advances runOverX at SPEED, or twice that while
 * gameItem.rushTime is positive. It turns new whole metres into distance and score, scrolls the
 * ground and calls layout to add segments up to 1200 pixels ahead. Each Thing is drawn at ROLE_X +
 * (x - runOverX); magnet may pull it, and touch tests it against the role's h, body height,
 * hurtTime and shield, writing gold, score and task counts to MySettlementData. The constructor
 * must create role before addPet, because addPet sets role.hurtTime.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 跑道: 角色自己向前跑, getRunOverX() 是跑过的像素 (10 像素 = 1 米). 障碍和金币按段摆放, 每段隔 gap 像素:
 * 0 矮障碍(跳过)和上方的金币, 1 高障碍(蹲过)和下方的金币, 2 一排金币. 第2关起的关卡开头有一个宝箱.
 * 普通关卡隔一排金币上方有一个暑假的字 (ShuJiaFont 的四个字轮流). 带上的宠物跟在角色后面跑.
 * 教学局 (第1关, 还没玩过) 的障碍只在 MyTeach 教的地方.
 */
public class MyRankMap extends Group {

	/**
	 * Every constructor call replaces it with a new empty group, added after the role and pet.
	 */
	public static Group group_particle1_stop;

	/**
	 * Pixels per second: 40 metres a second, or 80 during rush.
	 */
	static final float SPEED = 400;
	/** 每米的像素 **/
	static final int METRE = 10;

	private MyRank rank;
	private float runOverX;
	/** 终点, 无尽模式为 0 **/
	private float endX;
	/**
	 * nextX is the track x of the next segment; the first one appears 900 pixels ahead of the
	 * role.
	 */
	private float nextX = 900, gap;
	/**
	 * Counts the segments laid out; segment % 3 picks the pattern.
	 */
	private int segment;
	private MyRole role;
	/** 任务3的类型, 无尽模式为 null **/
	private MyRankTask.TaskType taskType;
	/**
	 * Added before the role, so every Thing draws beneath it.
	 */
	private Group group_thing;
	private MyImage[] grounds = new MyImage[8];
	/**
	 * act walks this backwards, so removing index i never shifts an entry it has not visited yet.
	 */
	private List<Thing> things = new ArrayList<Thing>();
	/** 这一局的宠物, 没带为 null **/
	private MyPet pet;
	/** 宠物磁铁剩余秒数; 冲刺中金币加成的零头 **/
	private float magnetTime, flyGold;
	/** 暑假的四个字的图, 顺序同 fontShujia **/
	private static final int[] FONTS = { PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04, PAK_ASSETS.IMG_YUANDAN05,
			PAK_ASSETS.IMG_YUANDAN06 };

	/** 跑道上的一个东西, x 为跑道坐标, h 为离地高度 **/
	static class Thing {
		float x, h;
		MyImage image;
		/**
		 * Set once a thing is hit, collected or passed; touch then skips it and magnet stops
		 * pulling it.
		 */
		boolean done;
	}

	public MyRankMap(MyRank rank, int level, boolean isTeach) {
		this.rank = rank;
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			endX = MyRank.generalModeTask.getLength() * METRE;
			taskType = MyRank.generalModeTask.getType();
		}
		// Level 5 gives max(300, 450) = 450; from level 20 on the gap stays 300.
		gap = Math.max(300, 500 - 10 * level);
		int[] bg = { PAK_ASSETS.IMG_BGC0, PAK_ASSETS.IMG_BGD0, PAK_ASSETS.IMG_BGG0, PAK_ASSETS.IMG_BGH0,
				PAK_ASSETS.IMG_BGI0, PAK_ASSETS.IMG_BGJ0 };
		// Backgrounds cycle by level: level 7 uses (7 - 1) % 6 = 0, the first again.
		addActor(new MyImage(MyAssetsTools.getRegion(bg[(level - 1) % bg.length]), 0, 0, 0));
		for (int i = 0; i < grounds.length; i++) {
			grounds[i] = new MyImage(MyAssets.mapObjectsAtlas.findRegion("ground"), 0, MyRole.GROUND_Y, 0);
			addActor(grounds[i]);
		}
		group_thing = new Group();
		addActor(group_thing);
		// Publishing the role lets MyRankUI read hearts.
		role = new MyRole(MyGamePlayData.role_playId);
		MyGamePlayData.role = role;
		addActor(role);
		addPet();
		group_particle1_stop = new Group();
		addActor(group_particle1_stop);
		if (isTeach) {
			// 蹲的一课在 1110, 跳的三课在 1808, 2692, 2850 (第二跳), 障碍都在课后 140 像素
			addRow(500, 10);
			add("obstacle_high", 1250, 60);
			addRow(1200, 5, 1250, 5, 1300, 5);
			addRow(1450, 10);
			add("obstacle_low", 1948, 0);
			addRow(1888, 150, 1948, 170, 2008, 150);
			addRow(2200, 10);
			add("obstacle_low", 2832, 0);
			addRow(2880, 250, 2920, 250, 2960, 250);
			// layout only adds while nextX < endX - 300, so this stops all generated segments in
			// the teaching run.
			nextX = endX;
		} else if (level >= 2 && endX > 0) {
			// Endless mode has endX 0 and gets no box.
			add("box", 600, 0);
		}
		layout();
	}

	public float getRunOverX() {
		return runOverX;
	}

	private void add(String name, float x, float h) {
		Thing t = new Thing();
		t.x = x;
		t.h = h;
		t.image = new MyImage(MyAssets.mapObjectsAtlas.findRegion(name), 0, 0, 5);
		// The region name doubles as the type tag that touch and magnet check.
		t.image.setName(name);
		group_thing.addActor(t.image);
		things.add(t);
	}

	/** 第 i 个字, 名字 "font"+i **/
	private void addFont(int i, float x, float h) {
		Thing t = new Thing();
		t.x = x;
		t.h = h;
		t.image = new MyImage(MyAssetsTools.getRegion(FONTS[i]), 0, 0, 5);
		// touch reads the index back with charAt(4), so it must be a single digit.
		t.image.setName("font" + i);
		group_thing.addActor(t.image);
		things.add(t);
	}

	/** 宠物 (pet_playId) 跑在角色后面; 开局放出它的磁铁、无敌 (受伤后的无敌时间) 和冲刺 **/
	private void addPet() {
		MyGamePlayData.pet_playId = MyData.gameData.getPetSelectId();
		// A negative id leaves pet null and magnetTime at 0.
		if (MyGamePlayData.pet_playId < 0)
			return;
		pet = MyPet.petData.get(MyGamePlayData.pet_playId);
		MyImage image = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[MyPetDialog.getPetNum(pet.getName())]),
				MyRole.ROLE_X - 60, MyRole.GROUND_Y, 5);
		image.setName("pet");
		image.setOrigin(image.getWidth() / 2, image.getHeight());
		image.setScale(0.4f);
		addActor(image);
		magnetTime = pet.getMagnetTime();
		// Overwrites hurtTime, so the pet's power time becomes starting invulnerability.
		role.hurtTime = pet.getPowerTime();
		if (pet.getRushTime() > 0)
			MyRank.gameItem.eatItem_rush((int) pet.getRushTime());
	}

	/** 一排 5 个金币, 从 x 起每 50 像素一个 **/
	private void addRow(float x, float h) {
		for (int i = 0; i < 5; i++)
			add("coin", x + i * 50, h);
	}

	/** 几个金币, 每个两个数: x, h **/
	private void addRow(float... xh) {
		for (int i = 0; i < xh.length; i += 2)
			add("coin", xh[i], xh[i + 1]);
	}

	/** 摆好前方 1200 像素内的段, 终点前 300 像素不再摆 **/
	private void layout() {
		// With gap 450 at runOverX 0, this adds segments at 900 and 1350 and stops at 1800, beyond
		// 1200.
		while (nextX < runOverX + 1200 && (endX == 0 || nextX < endX - 300)) {
			switch (segment % 3) {
			case 0:
				add("obstacle_low", nextX, 0);
				addRow(nextX - 60, 150, nextX, 170, nextX + 60, 150);
				break;
			case 1:
				add("obstacle_high", nextX, 60);
				addRow(nextX - 50, 5, nextX, 5, nextX + 50, 5);
				break;
			default:
				addRow(nextX - 100, 10);
				// Only in GourdLegend mode, and only on segments 2, 8, 14 and so on; segment / 6 %
				// 4 cycles the fonts, so 2 gives 0, 20 gives 3 and 26 gives 0 again.
				if (segment % 6 == 2 && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend)
					addFont(segment / 6 % 4, nextX, 50);
				break;
			}
			segment++;
			nextX += gap;
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// 跑道在动就说明没有暂停, 此后打开的礼包不是暂停界面的
		MyGift.isGamePause = false;
		if (MyGamePlayData.isIndianaOver && MyGamePlayData.isAddIndiana) {
			// 夺宝结束: 奖励已经加上, 存档
			MyGamePlayData.isAddIndiana = false;
			GRecord.writeRecord(0, MyData.gameData);
		}
		// Both timers keep falling below zero; only their sign is tested.
		MyRank.gameItem.rushTime -= delta;
		magnetTime -= delta;
		runOverX += (MyRank.gameItem.rushTime > 0 ? 2 * SPEED : SPEED) * delta;
		if (endX > 0 && runOverX > endX)
			runOverX = endX;
		// Each new whole metre adds 12 points: crossing from 99 to 101 metres adds 24.
		int metre = (int) (runOverX / METRE);
		if (metre > MyGamePlayData.distance) {
			MySettlementData.addScore((metre - MyGamePlayData.distance) * 12);
			MyGamePlayData.distance = metre;
		}
		for (int i = 0; i < grounds.length; i++)
			grounds[i].setX(i * 128 - runOverX % 128);
		layout();
		for (int i = things.size() - 1; i >= 0; i--) {
			Thing t = things.get(i);
			magnet(t, delta);
			float dx = t.x - runOverX;
			t.image.setPosition(MyRole.ROLE_X + dx, MyRole.GROUND_Y - t.h);
			if (dx < -400) {
				t.image.remove();
				things.remove(i);
			} else if (!t.done) {
				touch(t, dx);
			}
		}
		// Death is checked first, so losing the last heart on the finishing frame calls die, not
		// rankOver.
		if (role.hearts <= 0) {
			rank.die();
		} else if (endX > 0 && runOverX >= endX) {
			rank.rankOver();
		}
	}

	/** 磁铁: 前方 300 像素内的金币飞向角色 **/
	private void magnet(Thing t, float delta) {
		float dx = t.x - runOverX;
		// Each frame closes a fraction k of the gap toward the role's mid-body: at delta 0.016, k
		// is 0.16, so a coin 200 pixels ahead moves 32 closer. The cap at 1 stops a long frame
		// from overshooting.
		if (magnetTime > 0 && dx < 300 && !t.done && t.image.getName().equals("coin")) {
			float k = Math.min(1, 10 * delta);
			t.x -= dx * k;
			t.h += (role.h + MyRole.HEIGHT / 2 - t.h) * k;
		}
	}

	/** 捡到第 i 个字: 记入这一局的字数和存档的 fontShujia **/
	private void eatFont(int i) {
		GSound.playSound(PAK_ASSETS.SOUND_R_BONUS);
		// Both the saved total and this run's counter grow; index 3 and above go to
		// shujiaoFontNum4.
		MyData.gameData.getFontShujia()[i]++;
		switch (i) {
		case 0:
			MyGamePlayData.shujiaoFontNum1++;
			break;
		case 1:
			MyGamePlayData.shujiaoFontNum2++;
			break;
		case 2:
			MyGamePlayData.shujiaoFontNum3++;
			break;
		default:
			MyGamePlayData.shujiaoFontNum4++;
			break;
		}
	}

	private void touch(Thing t, float dx) {
		String name = t.image.getName();
		// A 60-wide role and an 80-wide thing give reach 70. A squatting role has body height 45,
		// so it passes under obstacle_high at h 60, because 60 < 45 fails.
		float reach = (MyRole.WIDTH + t.image.getWidth()) / 2;
		boolean isTouch = Math.abs(dx) < reach && t.h < role.h + role.getBodyHeight()
				&& role.h < t.h + t.image.getHeight();
		if (name.startsWith("obstacle")) {
			// A hit spends the shield if there is one, otherwise a heart, and restarts the
			// invulnerability.
			if (isTouch && MyRank.gameItem.rushTime <= 0 && role.hurtTime <= 0) {
				t.done = true;
				if (role.isShield)
					role.isShield = false;
				else
					role.hearts--;
				role.hurtTime = MyRole.HURT_TIME;
				GSound.playSound(PAK_ASSETS.SOUND_I_COSUME_HEART);
			} else if (dx < -reach) {
				t.done = true;
				if (taskType == MyRankTask.TaskType.obstacle)
					MySettlementData.addTaskNum(1);
			}
		} else if (isTouch) {
			// Coins, fonts and the box vanish on contact; obstacles stay.
			t.done = true;
			t.image.remove();
			if (name.equals("coin")) {
				GSound.playSound(PAK_ASSETS.SOUND_R_BONUS);
				MySettlementData.addGold(1);
				MySettlementData.addScore(10);
				if (taskType == MyRankTask.TaskType.gold)
					MySettlementData.addTaskNum(1);
				if (pet != null && MyRank.gameItem.rushTime > 0) {
					// 冲刺中的金币按宠物的飞行连击加成多给
					flyGold += pet.getFlyCionMultiple();
					MySettlementData.addGold((int) flyGold);
					// The fraction carries over: a multiple of 0.5 pays 0, 1, 0, 1 over four
					// coins.
					flyGold -= (int) flyGold;
				}
			} else if (name.startsWith("font")) {
				eatFont(name.charAt(4) - '0');
			} else {
				// Any other name, the box, opens through rank.
				rank.openBox();
			}
		}
	}
}
