package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import org.junit.Before;

/**
 * Starts every test from the tables, no record files and new-player values. Saves go to
 * target/test-save unless gdxgame.saveDir is already set.
 */
public abstract class DataTestBase {

	@Before
	public void newPlayerWithoutRecords() {
		if (System.getProperty("gdxgame.saveDir") == null) {
			System.setProperty("gdxgame.saveDir", "target/test-save");
		}
		deleteRecords();
		MyData.loadTables();
		MyData.newPlayer();
	}

	static void deleteRecords() {
		for (int id = 0; id < 4; id++) {
			GRecord.recordFile(id).delete();
		}
	}
}
