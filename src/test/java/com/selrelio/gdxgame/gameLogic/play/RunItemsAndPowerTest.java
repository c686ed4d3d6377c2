/*
 * Plays runs through the real screens to check items and power. at() sets up a returning player
 * with a chosen power and item counts on a given screen. start() picks items on the prop screen
 * and waits for MyRank. The tests then read hearts, run distance and saved data while the role
 * runs without input into the obstacles listed below. Each at() call resets power to the value
 * given, so every power check compares against a fresh count.
 */
package com.selrelio.gdxgame.gameLogic.play;

import static com.selrelio.gdxgame.GameHarness.*;
import static com.selrelio.gdxgame.gameLogic.play.RunTest.*;
import static org.junit.Assert.*;

import java.util.function.Supplier;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankTask;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * What a run takes: the items chosen on the prop screen, and 1 power for each start from the maps.
 * Without input on level 1 (gap 490) the role hits obstacles at 900, 1390, 2370, 2860, 3840, 4330;
 * it has 2 hearts; a rush runs 3200 px.
 */
public class RunItemsAndPowerTest {

	static final long LONG = 60000;

	/** A returning player with power and the item counts (shield, deathfly, relay, openfly) on a screen from the maps. */
	static void at(Supplier<GScreen> screen, int power, int... items) {
		newPlayerAt(() -> {
			MyData.teach.setPlayGame(true);
			MyData.gameData.setIndianaTeach(true);
			MyData.gameData.setGetFreebirth(true);
			// Adds the difference so power ends exactly at the value given; for power 0 and a
			// current 10 this adds -10.
			MyData.gameData.addPower(power - MyData.gameData.getPower());
			// items[0..3] are shield, deathfly, relay and openfly, which the prop screen shows as
			// item0, item1, item2 and item3 in the tests below.
			MyData.gameData.addItemShield(items[0]);
			MyData.gameData.addItemDeathFly(items[1]);
			MyData.gameData.addItemRelay(items[2]);
			MyData.gameData.addItemOpenFly(items[3]);
			// The screen history reads as if the player came from the cover to the normal map.
			MyUITools.list_screen.clear();
			MyUITools.list_screen.add(MyUITools.ScreenID.MyCover);
			MyUITools.list_screen.add(MyUITools.ScreenID.MyNoramlMap);
			MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
			MyGamePlayData.generalModeRankID = 1;
			// level 1 (no treasure box) but 600 m long
			MyRank.generalModeTask = MyRankTask.get(7);
			return screen.get();
		});
		// Screens without the item panel pass at once; otherwise taps wait until the panel's
		// opening actions have finished.
		waitTrue("the panel in place", () -> findActor("item0") == null || !findActor("item0").getParent().hasActions(), LONG);
	}

	/** On the prop screen, takes the items named, starts and waits for the run. */
	static void start(String... items) {
		for (String item : items)
			tap(item);
		tap("start");
		waitForScreen(MyRank.class, LONG);
	}

	static int power() {
		return callGL(() -> MyData.gameData.getPower());
	}

	static boolean dead() {
		return MyRank.revive != null && MyRank.revive.getStage() != null;
	}

	@Test
	public void shieldAndStartSprintTakenIntoTheRun() {
		at(MyPropScreen::new, 10, 1, 0, 0, 1);
		tap("item0");
		// Taking the shield twice toggles it off again, back to white.
		tap("item0");
		assertEquals("a second tap leaves it", Color.WHITE, findActor("item0").getColor());
		start("item0", "item3");
		// Both counts are spent the moment the run starts.
		assertArrayEquals(new int[] { 0, 0 }, callGL(() -> new int[] { MyData.gameData.getItemShield(), MyData.gameData.getItemOpenFly() }));
		// without the rush the shield and both hearts would be gone at 2370
		waitTrue("rushed past four obstacles", () -> MyRank.playMap.getRunOverX() > 3300, LONG);
		// The start rush of 3200 px carries the role past 900, 1390, 2370 and 2860, so no heart is
		// lost yet.
		assertEquals(2, hearts());
		waitTrue("hit at 3840", () -> MyRank.playMap.getRunOverX() > 4000, LONG);
		assertEquals("the shield took it", 2, hearts());
		waitTrue("hit at 4330", () -> MyRank.playMap.getRunOverX() > 4500, LONG);
		assertEquals(1, hearts());
		tap("pause");
		tap("menu");
		tap("yes");
		waitForScreen(MyCoverScreen.class, LONG);
		MyGameData saved = savedGameData();
		assertArrayEquals(new int[] { 0, 0 }, new int[] { saved.getItemShield(), saved.getItemOpenFly() });
	}

	@Test
	public void anItemWithCountZeroCannotBeTaken() {
		// With a shield count of 0, tapping item0 leaves it white, while deathfly with a count of
		// 1 turns item1 to color_text4 when taken.
		at(MyPropScreen::new, 10, 0, 1, 1, 1);
		tap("item0");
		assertEquals(Color.WHITE, findActor("item0").getColor());
		tap("item1");
		assertEquals(MyUITools.color_text4, findActor("item1").getColor());
	}

	@Test
	public void lifeRelayGivesTheHeartsBackOnce() {
		at(MyPropScreen::new, 10, 0, 0, 1, 0);
		start("item2");
		// The hits at 900 and 1390 take both hearts; the relay then restores both, so the role is
		// still alive.
		waitTrue("past the hit at 1390", () -> MyRank.playMap.getRunOverX() > 1500, LONG);
		assertFalse(callGL(RunItemsAndPowerTest::dead));
		assertEquals("hearts back", 2, hearts());
		waitTrue("dead", RunItemsAndPowerTest::dead, LONG);
		// The restored hearts go at 2370 and 2860, hence death past 2800, and the relay is used
		// up.
		assertTrue("at the fourth hit", runOverX() > 2800);
		assertEquals(0, (int) callGL(() -> MyData.gameData.getItemRelay()));
	}

	@Test
	public void ultimateSprintCarriesOnBeforeThePopUp() {
		at(MyPropScreen::new, 10, 0, 1, 0, 0);
		start("item1");
		waitTrue("dead", RunItemsAndPowerTest::dead, LONG);
		// Both hearts go at 900 and 1390; the deathfly rush then runs 3200 px from 1390 to about
		// 4590 before the revive pop-up.
		assertTrue("a rush from 1390: " + runOverX(), runOverX() > 4500);
		assertEquals(0, hearts());
	}

	@Test
	public void eachStartFromTheMapsTakesOnePower() {
		at(MyPropScreen::new, 10, 0, 0, 0, 0);
		tap("start");
		waitForScreen(MyloadingScreen.class, LONG);
		// Each of the three starts costs exactly one power: 10 becomes 9.
		assertEquals(9, power());
		at(MyNormalMapScreen::new, 10, 0, 0, 0, 0);
		tap("endless");
		waitForScreen(MyloadingScreen.class, LONG);
		assertEquals(9, power());
		at(MyInfernoMapScreen::new, 10, 0, 0, 0, 0);
		// The inferno entry is checked at once, without waiting for a loading screen, and the
		// deduction is already saved.
		tap("inferno1");
		assertEquals(9, power());
		assertEquals(9, savedGameData().getPower());
	}

	/** The screen changes at the frame after the tap, which has passed when currentScreen() answers. */
	@Test
	public void atZeroPowerNoRunStarts() {
		at(MyPropScreen::new, 0, 0, 0, 0, 0);
		tap("start");
		// At 0 power each entry shows the shortage hint and the screen stays; on the inferno map
		// the story pop-up does not open either.
		assertNotNull(findText("体力不足"));
		assertTrue(currentScreen() instanceof MyPropScreen);
		at(MyNormalMapScreen::new, 0, 0, 0, 0, 0);
		tap("endless");
		assertNotNull(findText("体力不足"));
		assertTrue(currentScreen() instanceof MyNormalMapScreen);
		at(MyInfernoMapScreen::new, 0, 0, 0, 0, 0);
		tap("inferno1");
		assertNotNull(findText("体力不足"));
		assertFalse("no story before the run", callGL(() -> {
			for (Actor a : GStage.getLayer(GLayer.top).getChildren())
				if (a instanceof MyInfernoPlot)
					return true;
			return false;
		}));
		assertTrue(currentScreen() instanceof MyInfernoMapScreen);
	}

	@Test
	public void restartDoesNotPayTwice() {
		at(MyPropScreen::new, 10, 0, 0, 0, 0);
		start();
		assertEquals(9, power());
		// Returns the run that is already current, kept to tell it apart from the restarted one.
		MyRank run = waitForScreen(MyRank.class, LONG);
		waitForScreen(MySettlementScreen.class, LONG);
		tap("restart");
		waitTrue("run again", () -> GScreen.getCurrentScreen() instanceof MyRank && GScreen.getCurrentScreen() != run, LONG);
		// The restart takes one more power, 9 to 8, not two.
		assertEquals(8, power());
	}
}
