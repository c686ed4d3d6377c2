package com.selrelio.gdxgame;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;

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
}
