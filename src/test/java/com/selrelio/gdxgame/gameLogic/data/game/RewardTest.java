/*
 * Tests that MyReward.addReward credits each reward kind to MyData.gameData and writes record 0
 * itself. The save is checked by reading the file into a fresh MyGameData. Magic and pet rewards
 * add their ID to the owned list and bump the matching size, and a second grant of an ID already
 * owned changes neither.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import org.junit.Test;

import static org.junit.Assert.*;

public class RewardTest extends DataTestBase {

	@Test
	public void addRewardGrantsEachKindAndSaves() {
		MyGameData data = MyData.gameData;
		MyReward.addReward(MyReward.reward.Gold, 1000);
		MyReward.addReward(MyReward.reward.Diamond, 38);
		MyReward.addReward(MyReward.reward.ItemOpenFly, 1);
		MyReward.addReward(MyReward.reward.ItemDeathFly, 2);
		MyReward.addReward(MyReward.reward.ItemShield, 3);
		MyReward.addReward(MyReward.reward.ItemRelay, 4);
		MyReward.addReward(MyReward.reward.RoleFrag, 5);
		MyReward.addReward(MyReward.reward.Magic29, 1);
		MyReward.addReward(MyReward.reward.Pet35, 1);

		assertEquals(1000, data.getGold());
		assertEquals(38, data.getDiamond());
		assertEquals(1, data.getItemOpenFly());
		assertEquals(2, data.getItemDeathFly());
		assertEquals(3, data.getItemShield());
		assertEquals(4, data.getItemRelay());
		assertEquals(5, data.getRoleFrag());
		assertTrue(data.getMagicHave().contains(29));
		assertEquals(1, data.getMagicSize());
		assertTrue(data.getPetHave().contains(35));
		assertEquals(1, data.getPetSize());

		// This test never calls writeRecord, so a successful read showing the new gold and pet
		// proves that addReward saved the record.
		MyGameData saved = new MyGameData();
		assertTrue(GRecord.readRecord(0, saved));
		assertEquals(1000, saved.getGold());
		assertTrue(saved.getPetHave().contains(35));
	}

	@Test
	public void ownedMagicAndPetAreNotAddedTwice() {
		// Granting the same ID twice must leave both the list and its size counter at one.
		MyReward.addReward(MyReward.reward.Magic0, 1);
		MyReward.addReward(MyReward.reward.Magic0, 1);
		MyReward.addReward(MyReward.reward.Pet0, 1);
		MyReward.addReward(MyReward.reward.Pet0, 1);

		assertEquals(1, MyData.gameData.getMagicHave().size());
		assertEquals(1, MyData.gameData.getMagicSize());
		assertEquals(1, MyData.gameData.getPetHave().size());
		assertEquals(1, MyData.gameData.getPetSize());
	}
}
