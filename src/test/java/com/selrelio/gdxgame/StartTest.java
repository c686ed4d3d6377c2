package com.selrelio.gdxgame;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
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
		List<Integer> seen = new ArrayList<Integer>();
		long end = System.currentTimeMillis() + 60000;
		while (!(GameHarness.currentScreen() instanceof MyCoverScreen) && System.currentTimeMillis() < end) {
			String text = GameHarness.findText("加载中");
			if (text != null) {
				int n = Integer.parseInt(text.substring(3, text.length() - 1));
				if (seen.isEmpty() || seen.get(seen.size() - 1) != n)
					seen.add(n);
			}
		}
		GameHarness.waitForScreen(MyCoverScreen.class, 1000);
		assertTrue("progress seen: " + seen, seen.size() >= 2 && seen.get(0) < 100);
		for (int i = 1; i < seen.size(); i++)
			assertTrue("progress went down: " + seen, seen.get(i) >= seen.get(i - 1));
	}
}
