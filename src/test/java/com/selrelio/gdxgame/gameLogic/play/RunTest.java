package com.selrelio.gdxgame.gameLogic.play;

import static com.selrelio.gdxgame.GameHarness.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankTask;
import com.selrelio.gdxgame.gameLogic.playScene.MyRole;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The level path and the run as a player meets them: the way in from the menu, the tutorial run,
 * jumping and squatting, hearts, and the end of a run.
 */
public class RunTest {

	/**
	 * A returning player (tutorials played, then setup) on a run of level, or of the endless mode when
	 * level is 0.
	 */
	static MyRank run(final int level, final PayInterface pay, final Runnable setup) {
		return newPlayerAt(() -> {
			MyData.teach.setPlayGame(true);
			setup.run();
			MyData.gameData.setIndianaTeach(true);
			MyGamePlayData.modeType = level == 0 ? MyConstant.ModeType.endLess : MyConstant.ModeType.GourdLegend;
			MyGamePlayData.generalModeRankID = Math.max(level, 1);
			MyRank.generalModeTask = MyRankTask.get(Math.max(level, 1));
			return new MyRank();
		}, pay);
	}

	static float runOverX() {
		return callGL(() -> MyRank.playMap.getRunOverX());
	}

	/** Filled hearts on the HUD. */
	static int hearts() {
		return callGL(() -> count(MyRank.rankUI, "heart"));
	}

	static int count(Group group, String name) {
		int n = 0;
		for (Actor a : group.getChildren()) {
			if (name.equals(a.getName()))
				n++;
			if (a instanceof Group)
				n += count((Group) a, name);
		}
		return n;
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static void waitTrue(String what, BooleanSupplier condition, long ms) {
		assertTrue(what, waitFor(condition, ms));
	}

	/** The run goes on: progress grows. */
	static void assertRunning() {
		float x = runOverX();
		waitTrue("the run goes on", () -> MyRank.playMap.getRunOverX() > x + 20, 60000);
	}

	/** Plays until the condition holds: taps jump before a low obstacle and squat before a high one. */
	static void play(BooleanSupplier until, long ms) {
		Set<Actor> handled = new HashSet<Actor>();
		long end = System.currentTimeMillis() + ms;
		while (!callGL(until::getAsBoolean)) {
			assertTrue("played too long", System.currentTimeMillis() < end);
			Actor next = callGL(() -> near(MyRank.playMap, handled));
			if (next != null) {
				handled.add(next);
				tap(next.getName().equals("obstacle_low") ? "jump" : "squat");
			}
			pause(10);
		}
	}

	/** An obstacle 100 to 180 px ahead of the role, not handled yet. */
	static Actor near(Group group, Set<Actor> handled) {
		for (Actor a : group.getChildren()) {
			if (a instanceof Group) {
				Actor found = near((Group) a, handled);
				if (found != null)
					return found;
			}
			float dx = a.getX() - MyRole.ROLE_X;
			if (a.getName() != null && a.getName().startsWith("obstacle") && dx >= 100 && dx <= 180 && !handled.contains(a))
				return a;
		}
		return null;
	}

	static MyGameData savedGameData() {
		MyGameData saved = new MyGameData();
		assertTrue("record 0 saved", GRecord.readRecord(0, saved));
		return saved;
	}

	/**
	 * A new player: menu, start, map, level 1, prop screen, start, loading, the run. The first run
	 * teaches squat at 1110 and jump at 1808, 2692 and 2850 (each pausing until its box is pressed),
	 * reaches the end and opens the settlement with score, gold and stars; level 2 is then open.
	 */
	@Test
	public void newPlayerGoesFromMenuThroughTheTutorialRunToLevelTwo() {
		newPlayerAt(MyCoverScreen::new);
		waitStill("startgame");
		tap("startgame");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertNull("level 2 locked", findActor("rank2"));
		tap("rank1");
		waitForScreen(MyPropScreen.class, 60000);
		assertEquals(1, MyGamePlayData.generalModeRankID);
		waitStill("start");
		tap("start");
		waitForScreen(MyloadingScreen.class, 60000);
		waitForScreen(MyRank.class, 60000);
		assertEquals(2, hearts());

		float[] boxes = { 1110, 85, 1808, 760, 2692, 760, 2850, 760 };
		for (int i = 0; i < boxes.length; i += 2) {
			waitTrue("lesson at " + boxes[i], () -> MyFail.isPause, 60000);
			float at = runOverX();
			assertTrue("lesson at " + boxes[i] + " came at " + at, at >= boxes[i] && at < boxes[i] + 60);
			pause(300);
			assertEquals("paused", at, runOverX(), 0);
			tapAt(boxes[i + 1], 425);
			waitTrue("resumed", () -> !MyFail.isPause, 60000);
			assertRunning();
		}
		assertEquals("no obstacle hit", 2, hearts());
		waitForScreen(MySettlementScreen.class, 60000);
		assertTrue(MyGamePlayData.isRankOver);
		assertEquals(300, MyGamePlayData.distance);
		int gold = MySettlementData.getGold();
		assertTrue("coins collected: " + gold, gold >= 15);
		assertEquals(gold * 10 + 300 * 12, MySettlementData.getScore());
		assertEquals("stars", 3, MyData.gameData.getRankStar()[0]);

		waitStill("continue");
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertEquals("gold banked", gold, MyData.gameData.getGold());
		assertNotNull("level 2 open", findActor("rank2"));
	}

	/** A press on the empty map drags the levels; a drag that starts on a level moves them and opens nothing. */
	@Test
	public void theMapDragsFromAnywhereAndADragOpensNoLevel() {
		newPlayerAt(() -> {
			for (int i = 0; i < 6; i++)
				MyData.gameData.getRankOpen()[i] = 1;
			return new MyNormalMapScreen();
		});
		waitStill("rank6");
		assertNull("no level there", callGL(() -> {
			Actor a = GStage.getStage().hit(424, 120, true);
			return a == null ? null : a.getName();
		}));
		Vector2 level = centre("rank6");
		drag(424, 120, 200);
		assertEquals(level.x + 200, centre("rank6").x, 0);
		drag(level.x + 200, level.y, -150);
		assertEquals(level.x + 50, centre("rank6").x, 0);
		assertTrue(currentScreen() instanceof MyNormalMapScreen);
	}

	static Vector2 centre(String name) {
		return callGL(() -> {
			Actor a = findActor(name);
			return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		});
	}

	/** Presses at x, y, drags by dx and lets go, a frame apart. */
	static void drag(float x, float y, float dx) {
		Vector2 a = callGL(() -> GStage.getStage().stageToScreenCoordinates(new Vector2(x, y)));
		Vector2 b = callGL(() -> GStage.getStage().stageToScreenCoordinates(new Vector2(x + dx, y)));
		onGL(() -> Gdx.input.getInputProcessor().touchDown((int) a.x, (int) a.y, 0, Input.Buttons.LEFT));
		onGL(() -> Gdx.input.getInputProcessor().touchDragged((int) b.x, (int) b.y, 0));
		onGL(() -> Gdx.input.getInputProcessor().touchUp((int) b.x, (int) b.y, 0, Input.Buttons.LEFT));
	}

	/** Jumping passes low obstacles, squatting passes high ones, coins add gold; the end clears the level. */
	@Test
	public void jumpingAndSquattingPassObstaclesAndCoinsAddGold() {
		run(1, null, () -> {
		});
		assertEquals(2, hearts());
		play(() -> MyRank.playMap.getRunOverX() > 2500, 60000);
		assertEquals("three obstacles passed, no heart lost", 2, hearts());
		int gold = MySettlementData.getGold();
		assertTrue("coins: " + gold, gold >= 8);
		assertEquals(gold, MySettlementData.getTaskNum());
		waitForScreen(MySettlementScreen.class, 60000);
		assertTrue(MyGamePlayData.isRankOver);
	}

	/** The role's level gives one more heart in a run at its first hpLevAdd step (5). */
	@Test
	public void roleLevelAddsHearts() {
		run(1, null, () -> MyData.gameData.getRoleLev()[0] = 5);
		assertEquals(3, hearts());
	}

	/**
	 * Without input each obstacle costs a heart; the last one opens the revive overlay with the free
	 * revive, which is granted and saved once; the role runs on full of hearts with a rush that
	 * passes the next obstacle, to the end of the level.
	 */
	@Test
	public void losingAllHeartsOffersTheFreeReviveOnceAndTheRunGoesOnWithARush() {
		run(1, null, () -> {
		});
		waitTrue("first hit", () -> MyRank.playMap.getRunOverX() > 1000, 60000);
		assertEquals(1, hearts());
		waitTrue("dead", () -> MyRank.revive != null && MyRank.revive.getStage() != null, 60000);
		float at = runOverX();
		pause(300);
		assertEquals("stopped", at, runOverX(), 0);
		assertFalse(MyData.gameData.isGetFreebirth());
		tap("giftBuy");
		assertNotNull(findText("获得终极冲刺X1"));
		assertTrue(MyData.gameData.isGetFreebirth());
		assertTrue("saved", savedGameData().isGetFreebirth());
		assertEquals(2, hearts());
		float x = runOverX();
		pause(500);
		assertTrue("rush: " + (runOverX() - x), runOverX() - x > 300);
		waitTrue("third obstacle passed", () -> MyRank.playMap.getRunOverX() > 2500, 60000);
		assertEquals(2, hearts());
		waitForScreen(MySettlementScreen.class, 60000);
		assertTrue(MyGamePlayData.isRankOver);
	}

	/** With the free revive used, letting the revive bar run out ends the run at the settlement, not cleared. */
	@Test
	public void givingUpReachesTheSettlement() {
		run(1, null, () -> MyData.gameData.setGetFreebirth(true));
		waitTrue("dead", () -> MyRank.revive != null && MyRank.revive.getStage() != null, 60000);
		assertNull("no free revive", findActor("giftBuy"));
		assertNotNull(findActor("revive"));
		waitForScreen(MySettlementScreen.class, 60000);
		assertFalse(MyGamePlayData.isRankOver);
		assertTrue(MyGamePlayData.distance > 100 && MyGamePlayData.distance < 300);
		assertEquals(0, MyData.gameData.getRankStar()[0]);
	}

	/** Screens passed on the way into the run: main menu, map. */
	static void fromMap() {
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
		MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
	}

	/**
	 * A chosen pet runs beside the role; the hedgehog's 5 s magnet draws the three coins above the
	 * first low obstacle down to the role, which never jumps.
	 */
	@Test
	public void aChosenPetRunsBesideTheRoleAndItsMagnetDrawsCoins() {
		run(1, null, () -> {
			MyData.gameData.getPetHave().add(2);
			MyData.gameData.setPetSelectId(2);
		});
		Actor pet = findActor("pet");
		assertNotNull("the pet runs", pet);
		assertEquals("beside the role", MyRole.ROLE_X, pet.getX(), 100);
		waitTrue("coins drawn", () -> MySettlementData.getGold() >= 3, 5000);
		assertTrue("before the next coins: " + runOverX(), runOverX() < 1250);
	}

	/** The fox's 20 % score and gold are added to the run's score and gold, and the gold is banked. */
	@Test
	public void aPetsPercentsAddToTheRunsScoreAndBankedGold() {
		run(1, null, () -> {
			fromMap();
			MyData.gameData.setPetSelectId(35);
		});
		play(() -> MyGamePlayData.isRankOver, 20000);
		waitForScreen(MySettlementScreen.class, 60000);
		int coins = MySettlementData.getTaskNum();
		int score = coins * 10 + 300 * 12;
		assertEquals(coins + coins / 5, MySettlementData.getGold());
		assertEquals(score + score / 5, MySettlementData.getScore());
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertEquals("banked", coins + coins / 5, savedGameData().getGold());
	}

	/**
	 * Level 1's coin row carries the first character; picked up, it is counted, saved with the run,
	 * and the character trade on the main menu pays its 30 diamonds.
	 */
	@Test
	public void aCharacterPickedUpInARunTradesForDiamonds() {
		run(1, null, RunTest::fromMap);
		waitTrue("a character on the track", () -> count(MyRank.playMap, "font0") == 1, 60000);
		play(() -> MyGamePlayData.isRankOver, 20000);
		waitForScreen(MySettlementScreen.class, 60000);
		assertEquals(1, MyGamePlayData.shujiaoFontNum1);
		tap("continue");
		waitForScreen(MyNormalMapScreen.class, 60000);
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, savedGameData().getFontShujia());
		tap("back");
		waitForScreen(MyCoverScreen.class, 60000);
		waitTrue("menu shown", () -> findActor("startgame").getActions().size == 0, 3000);
		int dia = MyData.gameData.getDiamond();
		tap("shujia");
		tapAt(585, 150);
		assertNotNull(findText("恭喜：获得30钻石!"));
		assertEquals(dia + 30, MyData.gameData.getDiamond());
	}
}
