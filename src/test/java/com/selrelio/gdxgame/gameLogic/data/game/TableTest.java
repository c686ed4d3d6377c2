/*
 * Checks the loaded game tables: their sizes, that pet, magic and luck entries sit at the list
 * index equal to their id, that every inferno rank has both reward types, that getLuck returns
 * only ids from the pool it is given, and that snatch percent starts at 40.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import org.junit.Test;

import static org.junit.Assert.*;

public class TableTest extends DataTestBase {

	@Test
	public void tablesAreIndexedById() {
		assertEquals(5, MyCharacter.roleData.size());
		assertEquals(3, MyMount.mountData.size());
		assertEquals(36, MyPet.petData.size());
		for (int i = 0; i < 36; i++) {
			// Position i must hold id i, so get(id) works as a lookup by id.
			assertEquals(i, MyPet.petData.get(i).getId());
		}
		assertEquals(30, MyMagic.magicData.size());
		for (int i = 0; i < 30; i++) {
			assertEquals(i, MyMagic.magicData.get(i).getId());
		}
		assertEquals(92, MyLuck.luckData.size());
		for (int i = 0; i < 92; i++) {
			assertEquals(i, MyLuck.luckData.get(i).getId());
		}
		// Ranks start at 1, so the inferno table is keyed from 1 up to and including INFERNO_NUM.
		for (int rank = 1; rank <= MyGameData.INFERNO_NUM; rank++) {
			assertNotNull(MyData.infernoTaskData.get(rank).getRewardType1());
			assertNotNull(MyData.infernoTaskData.get(rank).getRewardType2());
		}
	}

	@Test
	public void getLuckStaysInsideTheGivenIds() {
		int[][] pools = { { 0, 1, 2, 3 }, { 11, 14, 17, 20 }, { 7, 88, 89, 90, 91 }, { 3, 9, 88 },
				{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20, 38, 39, 40, 41, 42, 43, 44 }, { 60 } };
		for (int[] pool : pools) {
			for (int n = 0; n < 200; n++) {
				int id = MyLuck.getLuck(pool).getId();
				boolean inside = false;
				for (int p : pool) {
					inside |= p == id;
				}
				assertTrue(id + " drawn from a pool without it", inside);
			}
		}
	}

	@Test
	public void snatchPercentStartsAt40() {
		assertEquals(40f, MyData.playerAbility.getSnatchPercent(), 0.001f);
	}
}
