/*
 * Drives the timers in MyData by hand: power refills one point per POWER_TIME of elapsed time up
 * to 10, the ad cooldowns count down and stop at zero, and newDay clears the daily counters only
 * when the day number changes.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import org.junit.Test;

import static org.junit.Assert.*;

public class TickerTest extends DataTestBase {

	@Test
	public void powerClimbsBackToTenAndStops() {
		MyData.gameData.addPower(-2);
		// One unit short of POWER_TIME, so 8 stays 8 until the next unit completes the interval.
		MyData.updatePower(MyData.POWER_TIME - 1);
		assertEquals(8, MyData.gameData.getPower());
		MyData.updatePower(1);
		assertEquals(9, MyData.gameData.getPower());
		// Five intervals would add five, but power stops at 10, and runTime is expected to be held
		// at POWER_TIME.
		MyData.updatePower(MyData.POWER_TIME * 5);
		assertEquals(10, MyData.gameData.getPower());
		assertEquals(MyData.POWER_TIME, MyData.runTime, 0.001f);
		MyData.updatePower(MyData.POWER_TIME * 5);
		assertEquals(10, MyData.gameData.getPower());
	}

	@Test
	public void adCooldownsCountDownToZero() {
		MyData.petADtime = 10;
		MyData.shopADtime = 3600;
		MyData.updateADTime(4);
		assertEquals(6, MyData.petADtime, 0.001);
		assertEquals(3596, MyData.shopADtime, 0.001);
		MyData.updateADTime(100);
		assertEquals(0, MyData.petADtime, 0.001);
	}

	@Test
	public void dailyCountersStartAgainOnANewDay() {
		MyData.newDay(1000);
		MyData.gameData.setLuckDrawTimes(10);
		MyData.gameData.setDailyShowTurntable(1);
		MyData.dailyData.addNewPetNum(1);
		MyData.dailyData.addNormalNum(2);

		MyData.newDay(1000);
		assertEquals(10, MyData.gameData.getLuckDrawTimes());
		assertEquals(1, MyData.dailyData.getNewPetNum());

		MyData.newDay(1001);
		assertEquals(0, MyData.gameData.getLuckDrawTimes());
		assertEquals(0, MyData.dailyData.getNewPetNum());
		assertEquals(0, MyData.dailyData.getNormalNum());
	}
}
