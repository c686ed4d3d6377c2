/*
 * Plays inferno mode through the shared game window as a player would: opening a level with its
 * two story lines, buying or declining a missing star on the settlement screen, reading the stars
 * the map draws, and running a whole level by jumping or squatting at each obstacle. Each test
 * first sets a screen through SettlementTest.show, often with a step that edits game data, and
 * calls SettlementTest.reload, like a restart, before reading saved values. Calls that touch game
 * state go through callGL or onGL so they run on the GL thread.
 */
package com.selrelio.gdxgame.gameLogic.after;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.currentScreen;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static com.selrelio.gdxgame.GameHarness.waitForScreen;
import static com.selrelio.gdxgame.GameHarness.waitStill;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.reload;
import static com.selrelio.gdxgame.gameLogic.after.SettlementTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRole;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class InfernoTest {

	/** Whether the loading screen or the run after it is on. */
	static boolean running() {
		GScreen s = GScreen.getCurrentScreen();
		// Both count as the level having started; which of the two is current depends on how far
		// loading has got when polled.
		return s instanceof MyloadingScreen || s instanceof MyRank;
	}

	@Test
	public void storyThenTheLevelInInfernoMode() throws Exception {
		show(new MyInfernoMapScreen(), null, null);
		// Level 2 has no button before getInfernoOpen()[1] is set, unlike at the later show that
		// sets it.
		assertNull(findActor("inferno2"));
		tap("inferno1");
		assertTrue(waitFor(() -> findText("炼狱的大门开了") != null, 60000));
		// Each story line is dismissed by a tap at the centre of the 848x480 stage, 424, 240.
		tapAt(424, 240);
		assertTrue(waitFor(() -> findText("跟紧我") != null, 60000));
		tapAt(424, 240);
		assertTrue(waitFor(InfernoTest::running, 60000));
		assertEquals(MyConstant.ModeType.inferno, callGL(() -> MyGamePlayData.modeType));
		assertEquals(1, (int) callGL(() -> MyGamePlayData.infernoRankID));

		// a cleared level is played again without the story; back leaves for the screen before
		show(new MyInfernoMapScreen(), null, () -> MyData.gameData.getInfernoOpen()[1] = 1);
		assertNotNull(findActor("inferno2"));
		waitStill("back"); // the menu bar slides in
		tap("back");
		// Back from the inferno map lands on the normal map.
		waitForScreen(MyNormalMapScreen.class, 60000);
		show(new MyInfernoMapScreen(), null, () -> MyData.gameData.getInfernoOpen()[1] = 1);
		tap("inferno1");
		assertTrue(waitFor(InfernoTest::running, 60000));
	}

	/** The settlement of inferno level 1 after a run that cleared it (or not) with stars tasks done. */
	static void settle(final int diamonds, final boolean cleared, final int stars) {
		show(new MyInfernoSettlementScreen(), null, () -> {
			// Puts the inferno map in the screen history; continue is later expected to lead
			// there.
			MyUITools.list_screen.add(MyUITools.ScreenID.MyInferno);
			MyData.gameData.addDiamond(diamonds);
			MyGamePlayData.modeType = MyConstant.ModeType.inferno;
			MyGamePlayData.infernoRankID = 1;
			MyGamePlayData.isRankOver = cleared;
			MyGamePlayData.distance = 600;
			MyGamePlayData.finishNum = stars;
			// Clears earlier score and gold before this run's 5000 and 200 are added.
			MySettlementData.reset();
			MySettlementData.addScore(5000);
			MySettlementData.addGold(200);
		});
	}

	@Test
	public void aStarBoughtWithDiamonds() {
		// the second star costs 188 diamonds
		settle(100, false, 1);
		// 100 is below 188, so the buy is refused with a message, the offer closes and no diamonds
		// are spent.
		tap("settlePass");
		assertNotNull(findText("钻石不足"));
		assertNull(findActor("settlePass"));
		tap("stronger");
		waitForScreen(MyRoleScreen.class, 60000);
		reload();
		assertEquals(100, (int) callGL(() -> MyData.gameData.getDiamond()));
		// The refused buy leaves level 2 closed in the saved data.
		assertEquals(0, (int) callGL(() -> MyData.gameData.getInfernoOpen()[1]));

		settle(200, false, 1);
		tap("settlePass");
		assertNull(findActor("settlePass"));
		// 200 - 188 = 12 diamonds left after the star is bought.
		assertEquals(12, (int) callGL(() -> MyData.gameData.getDiamond()));
		tap("continue");
		waitForScreen(MyInfernoMapScreen.class, 60000);
		// level 1 counts as cleared: two stars, level 2 open, one of level 1's two rewards
		reload();
		assertEquals(2, (int) callGL(() -> MyData.gameData.getInfernoStar()[0]));
		assertEquals(1, (int) callGL(() -> MyData.gameData.getInfernoOpen()[1]));
		assertTrue(callGL(() -> MyData.gameData.getGold() == 1200 || MyData.gameData.getItemDeathFly() == 1));
		assertNotNull(findActor("inferno2"));
	}

	@Test
	public void aDeclinedStarCostsNothing() {
		settle(200, false, 1);
		// settleCanel declines the offer and closes it without charging.
		tap("settleCanel");
		assertNull(findActor("settlePass"));
		tap("continue");
		waitForScreen(MyInfernoMapScreen.class, 60000);
		assertNull(findActor("inferno2"));
		// An uncleared level adds nothing to the daily inferno count; the cleared run in
		// theMapShowsTheStarsWon makes it 1.
		assertEquals(0, (int) callGL(() -> MyData.dailyData.getInfernoNum()));
		reload();
		assertEquals(200, (int) callGL(() -> MyData.gameData.getDiamond()));
		assertEquals(0, (int) callGL(() -> MyData.gameData.getInfernoOpen()[1]));
	}

	/** Stars (image 372) the map draws under inferno level level. */
	static int stars(int level) throws Exception {
		// region is private, so reflection reads it to compare each image's region by identity
		// with the star asset.
		final Field region = MyImage.class.getDeclaredField("region");
		region.setAccessible(true);
		// Five levels per row: columns 135 apart from 154, rows 110 apart from 145, stars 45
		// lower; level 7 gives x 289, y 300.
		final float x = 154 + (level - 1) % 5 * 135, y = 145 + (level - 1) / 5 * 110 + 45;
		return callGL(() -> count(GStage.getStage().getRoot(), region, x, y));
	}

	static int count(Group group, Field region, float x, float y) throws Exception {
		int n = 0;
		for (Actor a : group.getChildren()) {
			// Groups are searched, not counted; a star matches when its region is the star asset,
			// it lies within 30 px of x and sits exactly at y.
			if (a instanceof Group)
				n += count((Group) a, region, x, y);
			else if (a instanceof MyImage && region.get(a) == MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO07) && Math.abs(a.getX() - x) <= 30 && a.getY() == y)
				n++;
		}
		return n;
	}

	@Test
	public void theMapShowsTheStarsWon() throws Exception {
		// level 1 cleared with two stars, the third not bought
		settle(0, true, 2);
		tap("settleCanel");
		tap("continue");
		waitForScreen(MyInfernoMapScreen.class, 60000);
		assertEquals(2, stars(1));
		assertEquals(0, stars(2));
		assertEquals(1, (int) callGL(() -> MyData.dailyData.getInfernoNum()));
		// and after a restart of the program
		reload();
		// A new map after the reload draws the stars from saved data, not from the settlement just
		// shown.
		final MyInfernoMapScreen map = new MyInfernoMapScreen();
		onGL(() -> GScreen.getCurrentScreen().setScreen(map));
		assertTrue(waitFor(() -> GScreen.getCurrentScreen() == map, 60000));
		assertEquals(2, stars(1));
		assertNotNull(findActor("inferno2"));
	}

	/** An obstacle or the box 100 to 180 px ahead of the role, not handled yet. */
	static Actor ahead(Group group, Set<Actor> handled) {
		for (Actor a : group.getChildren()) {
			// Children are searched before the actor itself, depth first.
			Actor found = a instanceof Group ? ahead((Group) a, handled) : null;
			if (found != null)
				return found;
			String name = a.getName();
			float dx = a.getX() - MyRole.ROLE_X;
			// handled.add returns false for an actor already taken, so each obstacle triggers one
			// tap; the window is 100 to 180 px past MyRole.ROLE_X.
			if (name != null && (name.startsWith("obstacle") || name.equals("box")) && dx >= 100 && dx <= 180 && handled.add(a))
				return a;
		}
		return null;
	}

	@Test
	public void anInfernoLevelPlayedToItsSettlement() {
		show(new MyInfernoMapScreen(), null, null);
		tap("inferno1");
		assertTrue(waitFor(() -> findText("炼狱的大门开了") != null, 60000));
		tapAt(424, 240);
		assertTrue(waitFor(() -> findText("跟紧我") != null, 60000));
		tapAt(424, 240);
		waitForScreen(MyRank.class, 60000);
		// jump the low obstacles and the box, squat under the high ones
		Set<Actor> handled = new HashSet<Actor>();
		long end = System.currentTimeMillis() + 60000;
		// Each pass looks once for a fresh obstacle; high obstacles get a squat, low ones and the
		// box a jump.
		while (!(currentScreen() instanceof MyInfernoSettlementScreen)) {
			assertTrue("played too long", System.currentTimeMillis() < end);
			Actor next = callGL(() -> ahead(MyRank.playMap, handled));
			if (next != null)
				tap(next.getName().equals("obstacle_high") ? "squat" : "jump");
		}
		assertTrue(callGL(() -> MyGamePlayData.isRankOver));
		assertEquals(350, (int) callGL(() -> MyGamePlayData.distance));
		int stars = callGL(() -> MyGamePlayData.finishNum);
		assertTrue("stars " + stars, stars >= 1);
		assertEquals(stars, (int) callGL(() -> MyData.gameData.getInfernoStar()[0]));
		// The buy offer appears only while stars remain to buy, below three.
		assertEquals(stars < 3, findActor("settlePass") != null);
	}
}
