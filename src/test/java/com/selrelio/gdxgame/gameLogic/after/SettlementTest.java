package com.selrelio.gdxgame.gameLogic.after;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static com.selrelio.gdxgame.GameHarness.waitStill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankTask;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * A general level's settlement as the run leaves it: the level's task is 500 m, 8000 points and 50
 * gold coins; the run reached 500 m with 8000 points and 300 gold.
 */
public class SettlementTest {

	/** A screen with nothing on it, left without banking a run. */
	static class Blank extends GScreen {
		public void init() {
		}

		public void run() {
		}

		public void dispose() {
		}
	}

	/** A new player (who has played before) on the screen next, after more (if any) changed the data. */
	static <T extends GScreen> T show(final T next, PayInterface pay, final Runnable more) {
		// the first leaves (and banks) whatever screen ran before, the second gives a new player
		GameHarness.newPlayerAt(Blank::new, pay);
		GameHarness.newPlayerAt(Blank::new, pay);
		onGL(() -> {
			MyData.teach.setPlayGame(true);
			MyUITools.list_screen.clear();
			MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
			MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
			MySettlementScreen.isLuckGiftSuccess = false;
			MyZhongGaoScreen.jifeiSuccess = false;
			MyGamePlayData.isReBegin = false;
			if (more != null)
				more.run();
			GScreen.getCurrentScreen().setScreen(next);
		});
		assertTrue(waitFor(() -> GScreen.getCurrentScreen() == next, 60000));
		return next;
	}

	/** The settlement of level rank after a run that cleared it (or not) and collected taskNum coins. */
	static MySettlementScreen settle(final int rank, final boolean cleared, final int taskNum, PayInterface pay, final Runnable more) {
		return show(new MySettlementScreen(), pay, () -> {
			MyGamePlayData.generalRanking = 1;
			MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
			MyGamePlayData.generalModeRankID = rank;
			MyGamePlayData.isRankOver = cleared;
			MyGamePlayData.distance = 500;
			MyGamePlayData.finishNum = cleared ? (taskNum >= 50 ? 3 : 2) : 0;
			MySettlementData.reset();
			MySettlementData.addScore(8000);
			MySettlementData.addGold(300);
			MySettlementData.addTaskNum(taskNum);
			MyRank.generalModeTask = new MyRankTask(510, 2000, 50, MyRankTask.TaskType.gold);
			if (more != null)
				more.run();
		});
	}

	static MySettlementScreen settle(int rank, boolean cleared, int taskNum) {
		return settle(rank, cleared, taskNum, null, null);
	}

	/** Everything a reward can add, summed. */
	static int total() {
		return callGL(() -> {
			MyGameData d = MyData.gameData;
			return d.getGold() + d.getDiamond() + d.getItemShield() + d.getItemDeathFly() + d.getItemOpenFly()
					+ d.getItemRelay() + d.getRoleFrag() + d.getMagicSize() + d.getPetSize();
		});
	}

	/** Reads the save again, as a restart of the program does. */
	static void reload() {
		onGL(MyData::load);
	}

	/** On the lucky draw: flips a card and leaves by "undo". */
	static void leaveLuckyDraw() {
		waitForScreen(MyLuckyDrawScreen.class, 60000);
		LuckyDrawTest.flip("2");
		tap("undo");
	}

	@After
	public void switchesBack() {
		onGL(() -> {
			GameSpecial.autoPop = false;
			GameSpecial.bestirAd = false;
		});
	}

	@Test
	public void clearingShowsTasksAndStars() {
		settle(1, true, 50);
		assertNotNull(findText("到达终点"));
		assertNotNull(findText("分数达到"));
		assertNotNull(findText("收集金币"));
		reload();
		assertEquals(3, (int) callGL(() -> MyData.gameData.getRankStar()[0]));

		// two of the three tasks: two stars
		settle(2, true, 10);
		assertEquals(2, (int) callGL(() -> MyData.gameData.getRankStar()[1]));

		// not cleared: no star although the tasks passed; leaving opens nothing and adds no gold
		settle(1, false, 50);
		assertEquals(0, (int) callGL(() -> MyData.gameData.getRankStar()[0]));
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		reload();
		assertEquals(0, (int) callGL(() -> MyData.gameData.getRankOpen()[1]));
		assertEquals(0, (int) callGL(() -> MyData.gameData.getGold()));
	}

	@Test
	public void starRewardsAreGrantedAndSaved() throws Exception {
		onGL(() -> GameSpecial.autoPop = true);
		settle(1, true, 50);
		// one pop-up per star, each claim adds its prize
		for (int i = 0; i < 3; i++) {
			assertTrue(waitFor(() -> findActor("getGift") != null, 60000));
			waitStill("getGift"); // the pop-up grows for 0.3 s
			int before = total();
			tap("getGift");
			assertTrue(waitFor(() -> total() > before, 60000));
			assertNotNull(findText("获得"));
		}
		// after the last claim the luxury pack is offered instead of a fourth pop-up
		assertNull(findActor("getGift"));
		assertNotNull(findActor("giftCancel"));
		waitStill("giftCancel");
		tap("giftCancel");
		int granted = total();
		reload();
		assertEquals(granted, total());

		// with the video reward on, one pop-up only, and the video doubles it
		onGL(() -> GameSpecial.bestirAd = true);
		MySettlementScreen screen = settle(1, true, 50);
		assertTrue(waitFor(() -> findActor("kan") != null, 60000));
		waitStill("kan");
		Field num = MySettlementScreen.class.getDeclaredField("num");
		num.setAccessible(true);
		int drawn = num.getInt(screen);
		int before = total();
		tap("kan");
		assertTrue(waitFor(() -> findActor("kan") == null, 60000));
		assertEquals(before + 2 * drawn, total());
		assertNull(findActor("getGift"));

		// or skipped: the amount drawn, once
		screen = settle(1, true, 50);
		assertTrue(waitFor(() -> findActor("tiaoguo") != null, 60000));
		waitStill("tiaoguo");
		drawn = num.getInt(screen);
		before = total();
		tap("tiaoguo");
		assertTrue(waitFor(() -> findActor("tiaoguo") == null, 60000));
		assertEquals(before + drawn, total());
	}

	@Test
	public void continueOpensTheNextLevel() {
		settle(1, true, 50);
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		reload();
		assertEquals(1, (int) callGL(() -> MyData.gameData.getRankOpen()[1]));
		assertEquals(8000, (int) callGL(() -> MyData.gameData.getRankScore()[0]));
		assertEquals(300, (int) callGL(() -> MyData.gameData.getGold()));

		// from level 2 on the lucky draw comes first, then the map
		settle(2, true, 50);
		tap("continue");
		leaveLuckyDraw();
		waitForScreen(MyNormalMapScreen.class, 60000);

		// not after a purchase
		settle(2, true, 50);
		onGL(() -> MyZhongGaoScreen.jifeiSuccess = true);
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		onGL(() -> MyZhongGaoScreen.jifeiSuccess = false);
	}

	@Test
	public void restartSpendsOnePower() {
		// cleared: the lucky draw comes first (getAB() 0), then the level again
		settle(1, true, 50);
		tap("restart");
		leaveLuckyDraw();
		waitForScreen(MyRank.class, 60000);
		assertTrue(callGL(() -> MyGamePlayData.isReBegin));
		reload();
		assertEquals(MyGameData.POWER_MAX - 1, (int) callGL(() -> MyData.gameData.getPower()));

		settle(1, true, 50);
		onGL(() -> MyData.gameData.addPowers(-MyData.gameData.getPower()));
		tap("restart");
		leaveLuckyDraw();
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertEquals(0, (int) callGL(() -> MyData.gameData.getPower()));
		assertFalse(callGL(() -> MyGamePlayData.isReBegin));
	}

	/** No power left: the hint "体力不足" shows on the map the restart falls back to, and fades. */
	@Test
	public void restartWithoutPowerHintsOnTheMap() {
		settle(1, false, 50, null, () -> MyData.gameData.addPowers(-MyData.gameData.getPower()));
		tap("restart");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertNotNull(findText("体力不足"));
		assertTrue(waitFor(() -> findText("体力不足") == null, 60000));
	}

	@Test
	public void roleButtonsLeadToTheRoleScreen() {
		// the highest role not owned is offered and handed to the role screen
		settle(1, true, 50);
		assertNull(findActor("stronger"));
		tap("buyRole");
		leaveLuckyDraw();
		waitForScreen(MyRoleScreen.class, 60000);
		assertEquals(4, MySettlementScreen.buyRoleID);

		// every role owned: "stronger" instead (getAB() 1: no lucky draw)
		settle(1, true, 50, new TestPay(false, 1), () -> Arrays.fill(MyData.gameData.getRolePurchased(), true));
		assertNull(findActor("buyRole"));
		tap("stronger");
		waitForScreen(MyRoleScreen.class, 60000);
	}

	@Test
	public void buyingEveryRoleBringsStronger() {
		// getAB() 1: no lucky draw; the role screen shows role 4, then the cards tapped
		settle(1, true, 50, new TestPay(false, 1), () -> MyData.gameData.addGold(100000));
		tap("buyRole");
		waitForScreen(MyRoleScreen.class, 60000);
		assertTrue(waitFor(() -> Math.abs(findActor("buyRole").getParent().getY()) < 1, 60000));
		tap("buyRole");
		for (int i = 3; i >= 1; i--) {
			tap("role" + i);
			tap("buyRole");
		}
		// the next level's settlement
		MySettlementScreen next = new MySettlementScreen();
		onGL(() -> {
			MyGamePlayData.isRankOver = true;
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
			GScreen.getCurrentScreen().setScreen(next);
		});
		assertTrue(waitFor(() -> GScreen.getCurrentScreen() == next, 60000));
		assertNotNull(findActor("stronger"));
		assertNull(findActor("buyRole"));
	}

	@Test
	public void endlessBestIsKept() {
		show(new Blank(), null, null);
		endlessRun(1234, 5678);
		reload();
		assertEquals(1234, (int) callGL(() -> MyData.gameData.getMaxDistance()));
		assertEquals(5678, (int) callGL(() -> MyData.gameData.getMaxScore()));
		// a shorter run keeps the best, its gold is added all the same
		endlessRun(1000, 5000);
		reload();
		assertEquals(1234, (int) callGL(() -> MyData.gameData.getMaxDistance()));
		assertEquals(5678, (int) callGL(() -> MyData.gameData.getMaxScore()));
		assertEquals(600, (int) callGL(() -> MyData.gameData.getGold()));
	}

	/** In case 2 (videos on): one reward pop-up, whose claim adds its prize, then the luxury pack. */
	@Test
	public void caseTwoGivesOneRewardThenTheLuxuryPack() {
		TestPay pay = TestPay.inCase(2);
		try {
			settle(1, true, 50, pay, null);
			assertTrue(waitFor(() -> findActor("kan") != null && findActor("getGift").getColor().a == 1, 60000));
			int before = total();
			tap("getGift");
			assertTrue(total() > before);
			assertNull(findActor("getGift"));
			assertNotNull(findActor("giftBuyhhlb"));
		} finally {
			TestPay.caseZero();
		}
	}

	/** An endless run that ends at distance with score and 300 gold, banked as the run's end does. */
	static void endlessRun(final int distance, final int score) {
		onGL(() -> {
			MyGamePlayData.modeType = MyConstant.ModeType.endLess;
			MyGamePlayData.distance = distance;
			MySettlementData.reset();
			MySettlementData.addScore(score);
			MySettlementData.addGold(300);
			MyGameOver.gameOverRecord();
		});
	}
}
