package com.selrelio.gdxgame;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The start as a player meets it: the loading screen counts "加载中N%" up, then the cover screen
 * comes.
 */
public class StartTest {

	@Test
	public void loadingScreenLeadsToCover() {
		GameHarness.start();
		List<Integer> seen = GameHarness.loadingSeen;
		assertTrue("cover after loading", GameHarness.screenAfterLoading instanceof MyCoverScreen);
		assertTrue("progress seen: " + seen, seen.size() >= 2 && seen.get(0) < 100);
		for (int i = 1; i < seen.size(); i++)
			assertTrue("progress went down: " + seen, seen.get(i) >= seen.get(i - 1));
	}

	/** A long press inside x 400-460, y 50-150 of the loading screen skips every tutorial. */
	@Test
	public void longPressOnLoadingSkipsTutorials() {
		GameHarness.newPlayerAt(MyCoverScreen::new);
		final MyZhongGaoScreen loading = new MyZhongGaoScreen();
		GameHarness.onGL(() -> GScreen.getCurrentScreen().setScreen(loading));
		GameHarness.onGL(() -> loading.gLongPress(430, 100));
		GameHarness.waitForScreen(MyCoverScreen.class, 60000);
		assertTrue(MyData.teach.isPlayGame() && MyData.teach.isRoleUp() && MyData.teach.isMainQuest());
		// the first start's avatar choice (head buttons "0".."7") is not offered
		assertNull(GameHarness.findActor("7"));
	}
}
