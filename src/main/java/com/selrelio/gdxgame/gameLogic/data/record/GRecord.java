package com.selrelio.gdxgame.gameLogic.data.record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps each record in its own file, <saveDir>/record<id>.dat, where saveDir is the system
 * property gdxgame.saveDir (default "save", relative to the working directory). Records in use:
 * 0 game data, 1 achievements, 2 daily counters, 3 tutorial flags.
 */
public class GRecord {

	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	public static File recordFile(int id) {
		return new File(System.getProperty("gdxgame.saveDir", "save"), "record" + id + ".dat");
	}

	/**
	 * The whole record is serialised into memory first and then replaces the old file, so a
	 * failure keeps the old record. Errors are printed, never thrown.
	 */
	public static void writeRecord(int id, RecordWriter writer) {
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(buffer);
			writer.write(dos);
			dos.flush();
			File file = recordFile(id);
			File dir = file.getAbsoluteFile().getParentFile();
			dir.mkdirs();
			File temp = new File(dir, file.getName() + ".tmp");
			Files.write(temp.toPath(), buffer.toByteArray());
			Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.err.println("GRecord: record " + id + " not written: " + e);
		}
	}

	/**
	 * Returns false when the record is missing or unreadable; the reader then keeps its values.
	 * A short record fills what it holds and leaves the rest as it was.
	 */
	public static boolean readRecord(int id, RecordReader reader) {
		File file = recordFile(id);
		if (!file.isFile()) {
			return false;
		}
		try {
			byte[] data = Files.readAllBytes(file.toPath());
			reader.read(new DataInputStream(new ByteArrayInputStream(data)));
			return true;
		} catch (EOFException e) {
			return true;
		} catch (IOException e) {
			System.err.println("GRecord: record " + id + " not read: " + e);
			return false;
		}
	}
}
