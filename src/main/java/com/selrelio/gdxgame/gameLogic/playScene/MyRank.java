/*
 * init sets up a run. It resets per-run state, picks the level, creates the item handler and the
 * track, uses up the items taken, then builds the touch UI and adds both layers. The track calls
 * die, rankOver and openBox. die first lets taken items delay death, then shows a revive or a fail
 * dialog, and both of those lead to toSettlement. toSettlement adds pet bonuses and then chooses
 * the result screen by mode.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.Arrays;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPauseDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

/**
 * 跑一局: 普通关卡 (modeType GourdLegend, 关卡 generalModeRankID, 任务 generalModeTask), 炼狱关卡
 * (inferno, infernoRankID) 或无尽 (endLess, 没有终点). 跑道在 map 层, 界面在 ui 层; 暂停 (MyFail.setPause)
 * 停住跑道. 第一次死亡弹 MyRevive, 复活后再死弹 MyFail; 两者放弃都去结算.
 */
public class MyRank extends GScreen {

	/**
	 * Set again by each init and not cleared by dispose. Other classes use these static fields to
	 * reach the current run.
	 */
	public static MyRankUI rankUI;
	public static MyRevive revive;
	public static MyRankMap playMap;
	public static MyGameItem gameItem;
	public static MyRankTask generalModeTask;
	public static Object judgeTask;

	/** 复活: 满生命, 回到地面接着跑 (角色还是这一局的 roleId); 存下复活得到的东西 **/
	public static void reBirth(int roleId) {
		MyGamePlayData.role.reset();
		GRecord.writeRecord(0, MyData.gameData);
	}

	/** 存档并回主菜单 **/
	public static void toCover() {
		GRecord.writeRecord(0, MyData.gameData);
		GScreen.getCurrentScreen().setScreen(new MyCoverScreen());
	}

	@Override
	public void init() {
		backNum = 0;
		MySettlementData.reset();
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
		MyGamePlayData.distance = 0;
		// Reset so that the first death of every run shows MyRevive again, because die compares
		// the count with 1.
		MyFail.deathTime = 0;
		MyRankUI.squatPressedIndex = 0;
		int level = MyGamePlayData.generalModeRankID;
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			// Example: infernoRankID 3 gives level 6 and the task for level 6. generalModeTask is
			// assigned only in this branch.
			level = MyGamePlayData.infernoRankID * 2;
			generalModeTask = MyRankTask.get(level);
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			level = 10;
		}
		// The tutorial runs only on the first normal level, until the teach record says it has
		// been played.
		boolean isTeach = !MyData.teach.isPlayGame() && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend
				&& MyGamePlayData.generalModeRankID == 1;
		// gameItem must exist before takeItems, which may start a rush. takeItems also sets fields
		// on MyGamePlayData.role, so the role must already be set by then.
		gameItem = new MyGameItem();
		playMap = new MyRankMap(this, level, isTeach);
		takeItems();
		rankUI = new MyRankUI();
		// One listener on the whole UI branches on the name of the touched actor. Jump acts on
		// press, squat stays held from press to release, and pause acts on release. touchDown
		// returns true so that libGDX sends the touchUp.
		rankUI.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				if ("jump".equals(name)) {
					MyGamePlayData.role.toJump();
				} else if ("squat".equals(name)) {
					MyRankUI.squatPressedIndex = 1;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				if ("squat".equals(name)) {
					MyRankUI.squatPressedIndex = 0;
				} else if ("pause".equals(name)) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyGift.isGamePause = true;
					new MyGamePause() {
						@Override
						public void toMean() {
							toCover();
						}
					};
				}
			}
		});
		GStage.addToLayer(GLayer.map, playMap);
		GStage.addToLayer(GLayer.ui, rankUI);
		if (isTeach) {
			MyTeach teach = new MyTeach();
			rankUI.addActor(teach);
			// 第一课要在进度还是 0 时开始, 而 map 层比 ui 层先动
			teach.act(0);
		}
	}

	@Override
	public void run() {
	}

	/** 返回键: 另一种暂停框 **/
	@Override
	public void exitAction(boolean isBack) {
		new MyPauseDialog();
	}

	/** 生命用完 **/
	void die() {
		// isSaved can use up the life relay or the death rush first, in which case the role does
		// not die this time.
		if (isSaved())
			return;
		GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);
		MyFail.setPause();
		MyFail.deathTime++;
		// The first death offers a revive, and any later death in the same run shows the fail
		// dialog.
		if (MyFail.deathTime == 1) {
			revive = new MyRevive() {
				@Override
				public void toSettlement() {
					MyRank.this.toSettlement();
				}
			};
			GStage.addToLayer(GLayer.ui, revive);
		} else {
			new MyFail() {
				@Override
				public void toSettlement() {
					MyRank.this.toSettlement();
				}
			};
		}
	}

	/** 带入准备界面选中的道具, 各减一个 (结束时随记录0存下): 开局冲刺马上冲刺, 其余留到用时 **/
	private static void takeItems() {
		// isTake slots are 0 shield, 1 death rush, 2 life relay, 3 opening rush. They are cleared
		// after use so the next run starts with nothing selected.
		boolean[] take = MyPropDialog.isTake;
		MyGameData gd = MyData.gameData;
		if (take[0])
			gd.addItemShield(-1);
		if (take[1])
			gd.addItemDeathFly(-1);
		if (take[2])
			gd.addItemRelay(-1);
		if (take[3]) {
			gd.addItemOpenFly(-1);
			gameItem.eatItem_rush(4);
		}
		// These are set even when false, which clears flags left from an earlier run.
		MyGamePlayData.role.isShield = take[0];
		MyGamePlayData.isUseCharacter_deathFly = take[1];
		MyGamePlayData.isUseCharacter_Realy = take[2];
		Arrays.fill(take, false);
	}

	/** 生命用完时: 生命接力回满生命 (一次); 终极冲刺先冲一段, 冲完才死. true: 还没死 **/
	private boolean isSaved() {
		// The relay is checked before the death rush, so with both taken, the first death restores
		// full hearts and the second starts a 4 second rush.
		if (MyGamePlayData.isUseCharacter_Realy) {
			MyGamePlayData.isUseCharacter_Realy = false;
			MyGamePlayData.role.hearts = MyGamePlayData.role.maxHearts;
			return true;
		}
		if (MyGamePlayData.isUseCharacter_deathFly) {
			MyGamePlayData.isUseCharacter_deathFly = false;
			MyGamePlayData.isDeathFlyTime = true;
			gameItem.eatItem_rush(4);
		}
		// Every death call during that rush returns true. Once rushTime reaches 0, the next call
		// clears the flag and the role dies.
		if (MyGamePlayData.isDeathFlyTime && gameItem.rushTime > 0)
			return true;
		MyGamePlayData.isDeathFlyTime = false;
		return false;
	}

	/** 跑到终点 **/
	void rankOver() {
		MyFail.setPause();
		MyGamePlayData.isRankOver = true;
		toSettlement();
	}

	/** 碰到宝箱: 夺宝 **/
	void openBox() {
		GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
		MyGamePlayData.isAddIndiana = true;
		MyFail.setPause();
		new MyIndiana();
	}

	private void toSettlement() {
		// 宠物的分数和金币加成
		if (MyGamePlayData.pet_playId >= 0) {
			MyPet pet = MyPet.petData.get(MyGamePlayData.pet_playId);
			MySettlementData.addScore((int) (MySettlementData.getScore() * pet.getScorePercent() / 100));
			MySettlementData.addGold((int) (MySettlementData.getGold() * pet.getCoinPercent() / 100));
		}
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			MyGamePlayData.finishNum = finishNum();
			setScreen(new MySettlementScreen());
			break;
		case inferno:
			MyGamePlayData.finishNum = finishNum();
			setScreen(new MyInfernoSettlementScreen());
			break;
		case endLess:
			// The ranking is read before and after gameOverRecord, so any change it makes to the
			// maximum score shows as the move in rank.
			MyRankingScreen.scoreUp = MySettlementData.getScore();
			MyRankingScreen.rankingUpOld = endlessRanking();
			MyGameOver.gameOverRecord();
			GRecord.writeRecord(0, MyData.gameData);
			MyRankingScreen.rankingUpNew = endlessRanking();
			MyRankingScreen.isGeneralOrEndless = false;
			MyRankingScreen.backID = 1;
			setScreen(new MyRankingScreen());
			break;
		}
	}

	/** 完成的任务数 (星数) **/
	private static int finishNum() {
		int num = 0;
		if (MySettlementData.isGourdLegendTask1finish())
			num++;
		if (MySettlementData.isGourdLegendTask2finish())
			num++;
		if (MySettlementData.isGourdLegendTask3finish())
			num++;
		return num;
	}

	/** 无尽排名: 最高分越高排名越小 **/
	private static int endlessRanking() {
		// Example: a maximum score of 50000 gives 99999 - 5000 = 94999. The lower bound keeps the
		// rank at 1 or more.
		return Math.max(1, 99999 - MyData.gameData.getMaxScore() / 10);
	}

	@Override
	public void dispose() {
		// Clears the held squat and the pause flag so they do not carry into the next screen.
		MyUItools.setALLRun();
		MyRankUI.squatPressedIndex = 0;
		MyGift.isGamePause = false;
		GStage.clearAllLayers();
	}
}
