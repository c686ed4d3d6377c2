/*
 * Tests that player records survive a round trip through GRecord. Values written to records 0, 1
 * and 3 must come back after MyData.newPlayer wipes memory and MyData.readRecords loads them
 * again. Each test starts from DataTestBase's deleted files and new-player values, so a missing
 * file reads as false and a cut-short file yields only the fields stored before its end.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class RecordTest extends DataTestBase {

	@Test
	public void records013SurviveARestart() throws Exception {
		MyGameData data = MyData.gameData;
		data.addGold(1234);
		data.addDiamond(56);
		data.addItemShield(3);
		data.addRoleFrag(7);
		data.getRolePurchased()[2] = true;
		data.getRankOpen()[4] = 1;
		data.getRankScore()[3] = 999;
		data.getPetHave().add(17);
		data.setPetSize(1);
		data.setPetSelectId(17);
		data.getMagicHave().add(4);
		data.setMagicSize(1);
		data.setPlayerName("玩家");
		data.setMusic(false);
		GRecord.writeRecord(0, data);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, 300);
		MyData.achieventData.addTreasureStartTimes(1);
		GRecord.writeRecord(1, MyData.achieventData);
		MyData.teach.setPlayGame(true);
		MyData.teach.setPlayFisrtRank(true);
		GRecord.writeRecord(3, MyData.teach);
		// These are the raw bytes of record 1 as written; rewriting it after the reload must give
		// the same bytes, which checks the achievement data without a getter per field.
		byte[] achievements = Files.readAllBytes(GRecord.recordFile(1).toPath());

		// newPlayer resets memory first, so the asserts below see values read from disk rather
		// than those still held.
		MyData.newPlayer();
		MyData.readRecords();

		data = MyData.gameData;
		assertEquals(1234, data.getGold());
		assertEquals(56, data.getDiamond());
		assertEquals(3, data.getItemShield());
		assertEquals(7, data.getRoleFrag());
		assertTrue(data.getRolePurchased()[2]);
		assertEquals(1, data.getRankOpen()[4]);
		assertEquals(999, data.getRankScore()[3]);
		assertEquals(17, (int) data.getPetHave().get(0));
		assertEquals(17, data.getPetSelectId());
		assertTrue(data.getMagicHave().contains(4));
		assertEquals("玩家", data.getPlayerName());
		assertFalse(data.isMusic());
		assertTrue(MyData.teach.isPlayGame());
		assertTrue(MyData.teach.isPlayFisrtRank());
		GRecord.writeRecord(1, MyData.achieventData);
		assertArrayEquals(achievements, Files.readAllBytes(GRecord.recordFile(1).toPath()));
	}

	@Test
	public void missingRecordsLeaveNewPlayerValues() {
		// The base class deleted the files, so reading record 0 reports false.
		assertFalse(GRecord.readRecord(0, MyData.gameData));
		MyData.readRecords();

		MyGameData data = MyData.gameData;
		assertEquals(10, data.getPower());
		assertEquals(0, data.getRoleSelectId());
		assertArrayEquals(new boolean[] { true, false, false, false, false }, data.getRolePurchased());
		assertEquals(1, data.getRankOpen()[0]);
		assertEquals(0, data.getRankOpen()[1]);
		assertTrue(data.getPetHave().isEmpty());
		assertEquals(-1, data.getPetSelectId());
		assertEquals(-1, data.getBaoYueLBType());
		assertTrue(data.isMusic());
		assertFalse(MyData.teach.isPlayGame());
	}

	@Test
	public void shortRecordKeepsWhatWasRead() throws Exception {
		MyData.gameData.addGold(500);
		MyData.gameData.addDiamond(20);
		// Power goes from 10 to 6 in the written record, but that field lies past the cut, so
		// after the read it stays at the new-player 10.
		MyData.gameData.addPower(-4);
		GRecord.writeRecord(0, MyData.gameData);
		File file = GRecord.recordFile(0);
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			// gold and diamond only
			raf.setLength(8);
		}

		MyData.newPlayer();
		// A short file still counts as read: the call returns true, with only the fields before
		// the end filled in.
		assertTrue(GRecord.readRecord(0, MyData.gameData));

		assertEquals(500, MyData.gameData.getGold());
		assertEquals(20, MyData.gameData.getDiamond());
		assertEquals(10, MyData.gameData.getPower());
		assertEquals(-1, MyData.gameData.getPetSelectId());
	}
}
