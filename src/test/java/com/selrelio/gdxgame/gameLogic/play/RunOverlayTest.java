package com.selrelio.gdxgame.gameLogic.play;

import static com.selrelio.gdxgame.GameHarness.*;
import static com.selrelio.gdxgame.gameLogic.play.RunTest.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.MyInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;

/**
 * Inside a run: pause and resume, quitting to the menu, revive and fail, the treasure grab.
 */
public class RunOverlayTest {

	/**
	 * Pause, resume after the countdown, pause again ("menu", then "no" gives the run its face back);
	 * the back key's pause dialog asks before leaving.
	 */
	@Test
	public void pauseResumeAndPauseAgain() {
		run(1, null, () -> MyGamePlayData.face = MyInterface.GameRunning);
		waitTrue("running", () -> MyRank.playMap.getRunOverX() > 100, 60000);
		for (int i = 0; i < 2; i++) {
			tap("pause");
			waitTrue("paused", () -> MyFail.isPause, 60000);
			float at = runOverX();
			if (i == 1) {
				tap("menu");
				assertEquals(MyInterface.RenturnMainmenu, callGL(() -> MyGamePlayData.face));
				tap("no");
				assertEquals(MyInterface.GameRunning, callGL(() -> MyGamePlayData.face));
			}
			tap("go");
			RunTest.pause(1500);
			assertEquals("counting down", at, runOverX(), 0);
			waitTrue("resumed", () -> !MyFail.isPause, 60000);
			assertNull(findActor("gamePause"));
			assertRunning();
		}
		key(Input.Keys.ESCAPE);
		waitTrue("paused", () -> MyFail.isPause, 60000);
		tap("returnMain");
		assertNotNull(findText("是否返回主菜单"));
		tap("no");
		assertNull(findActor("yes"));
		tap("resumeGame");
		assertFalse(MyFail.isPause);
		assertRunning();
	}

	/**
	 * Leaving for the menu banks the run: an uncleared level keeps no gold (back key, prompt "yes"),
	 * an endless run's gold is added and saved (pause "menu", "no" brings the panel back, then "yes").
	 */
	@Test
	public void quittingFromPauseReturnsToTheMenuWithTheRunBanked() {
		run(1, null, () -> {
		});
		play(() -> MySettlementData.getGold() > 0, 60000);
		key(Input.Keys.ESCAPE);
		tap("returnMain");
		tap("yes");
		waitForScreen(MyCoverScreen.class, 60000);
		assertEquals(0, MyData.gameData.getGold());

		run(0, null, () -> {
		});
		play(() -> MySettlementData.getGold() > 0, 60000);
		tap("pause");
		int gold = MySettlementData.getGold();
		tap("menu");
		assertNotNull(findText("是否返回主菜单"));
		tap("no");
		tap("menu");
		tap("yes");
		waitForScreen(MyCoverScreen.class, 60000);
		assertEquals(gold, MyData.gameData.getGold());
		MyGameData saved = savedGameData();
		assertEquals(gold, saved.getGold());
		assertTrue(saved.getMaxDistance() > 0);
	}

	/**
	 * An endless run: a revive by video revives with a rush; the next death shows the fail pop-up,
	 * whose bar runs out into the end of the endless run (banked and saved, then the ranking).
	 */
	@Test
	public void videoReviveThenTheFailPopUpEndsTheEndlessRun() {
		run(0, null, () -> MyData.gameData.setGetFreebirth(true));
		waitTrue("dead", () -> MyRank.revive != null && MyRank.revive.getStage() != null, 60000);
		tap("revive");
		// the video offer scales in; its watch button is at 555,420 and the stand-in plays it through
		waitTrue("the offer has grown", () -> moving(MyRank.revive) == null, 60000);
		tapAt(555, 420);
		waitTrue("revived", () -> !MyFail.isPause, 60000);
		assertNotNull(findText("立即复活"));
		assertEquals(2, hearts());
		MyGameData saved = savedGameData();
		assertEquals(1, saved.getReviveNum());
		assertEquals(2, saved.getItemShield());
		waitTrue("dead again", () -> findActor("reBirth") != null, 60000);
		assertTrue(MyFail.isPause);
		int score = MySettlementData.getScore();
		waitForScreen(MyRankingScreen.class, 60000);
		assertFalse(MyRankingScreen.isGeneralOrEndless);
		assertEquals(score, MyRankingScreen.scoreUp);
		assertEquals(score, savedGameData().getMaxScore());
	}

	/** A level's fail pop-up (free revive used, a video revive, the next death) shows the level's number. */
	@Test
	public void theFailPopUpOfALevelShowsItsNumber() {
		run(10, null, () -> MyData.gameData.setGetFreebirth(true));
		waitTrue("box reached", () -> MyIndiana.isIndiana, 60000);
		waitTrue("round over", () -> !MyIndiana.isIndiana, 60000);
		waitTrue("dead", () -> MyRank.revive != null && MyRank.revive.getStage() != null, 60000);
		tap("revive");
		waitTrue("the offer has grown", () -> moving(MyRank.revive) == null, 60000);
		tapAt(555, 420);
		waitTrue("dead again", () -> findActor("reBirth") != null, 60000);
		assertEquals(Integer.valueOf(10), callGL(() -> {
			for (Actor a : GStage.getLayer(GLayer.ui).getChildren())
				if (a instanceof MyFail)
					for (Actor c : ((Group) a).getChildren())
						if (c instanceof GNumSprite)
							return ((GNumSprite) c).getNum();
			return null;
		}));
	}

	/** The treasure box of level 2: four perfect drops empty the bar, a drag takes the box and its prize. */
	@Test
	public void treasureGrabWon() {
		run(2, null, () -> {
		});
		waitTrue("box reached", () -> MyIndiana.isIndiana, 60000);
		float at = runOverX();
		int[] before = items(MyData.gameData);
		long end = System.currentTimeMillis() + 60000;
		while (callGL(() -> hand().isVisible())) {
			assertTrue("the bar did not empty", System.currentTimeMillis() < end);
			if (callGL(() -> dropIf(360, 170, 110, 100, true)))
				RunTest.pause(1200);
		}
		assertEquals("the run waits", at, runOverX(), 0);
		onGL(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			Vector2 a = screen(424, 240), b = screen(424, 320);
			in.touchDown((int) a.x, (int) a.y, 0, Input.Buttons.LEFT);
			in.touchDragged((int) b.x, (int) b.y, 0);
			in.touchUp((int) b.x, (int) b.y, 0, Input.Buttons.LEFT);
		});
		waitTrue("round over", () -> !MyIndiana.isIndiana, 60000);
		int[] after = items(MyData.gameData);
		assertTrue("a prize: " + Arrays.toString(before) + " -> " + Arrays.toString(after),
				after[0] - before[0] == 1000 || after[1] - before[1] == 38 || after[2] - before[2] == 2);
		assertRunning();
		assertArrayEquals("saved", after, items(savedGameData()));
	}

	/** Five drops outside every zone use up the tries: the round ends with no prize and the run goes on. */
	@Test
	public void treasureGrabLost() {
		run(2, null, () -> {
		});
		waitTrue("box reached", () -> MyIndiana.isIndiana, 60000);
		int[] before = items(MyData.gameData);
		missUntilRoundEnds();
		assertArrayEquals(before, items(MyData.gameData));
		assertRunning();
	}

	static int[] items(MyGameData data) {
		return new int[] { data.getGold(), data.getDiamond(), data.getRoleFrag() };
	}

	/** The claw: the first spine inside the round's touch group. */
	static Actor hand() {
		for (Actor a : GStage.getLayer(GLayer.ui).getChildren())
			if (a instanceof MyIndiana)
				for (Actor g : ((Group) a).getChildren())
					if (g instanceof Group)
						for (Actor s : ((Group) g).getChildren())
							if (s instanceof SpineActor)
								return s;
		return null;
	}

	/** Drops the claw outside every zone until the tries are used up and the round ends. */
	static void missUntilRoundEnds() {
		long end = System.currentTimeMillis() + 60000;
		while (callGL(() -> MyIndiana.isIndiana)) {
			assertTrue("tries not used up", System.currentTimeMillis() < end);
			if (callGL(() -> dropIf(215, 125, 427, 186, false)))
				RunTest.pause(1200);
		}
	}

	/** Taps (in this frame) when the moving claw is inside (inside true) or outside the zone x, y, w, h. */
	static boolean dropIf(float x, float y, float w, float h, boolean inside) {
		Actor hand = hand();
		if (hand == null || hand.getActions().size == 0)
			return false;
		boolean in = hand.getX() > x + 10 && hand.getX() < x + w - 10 && hand.getY() > y + 10 && hand.getY() < y + h - 10;
		boolean out = hand.getX() < x - 10 || hand.getX() > x + w + 10 || hand.getY() < y - 10 || hand.getY() > y + h + 10;
		if (inside ? !in : !out)
			return false;
		Vector2 p = screen(424, 240);
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
		return true;
	}

	static Vector2 screen(float x, float y) {
		return GStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
	}
}
