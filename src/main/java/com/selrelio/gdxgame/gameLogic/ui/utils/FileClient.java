/*
 * Downloads a URL to a local file on a new thread and reports the outcome only through the static
 * state, which callers poll; the constructor sets loading and returns at once.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载：在自己的线程里把url下载到本地文件fileName
 */
public class FileClient {

	public enum LoadState {
		none, loading, success, fail
	}

	/**
	 * Volatile so the worker thread's writes reach polling threads; every instance shares this one
	 * field.
	 */
	public static volatile LoadState state = LoadState.none;

	public FileClient(final String url, final String fileName) {
		state = LoadState.loading;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Writing to fileName.part first keeps a broken transfer from touching fileName.
				File temp = new File(fileName + ".part");
				try {
					URLConnection connection = new URL(url).openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
						byte[] buf = new byte[4096];
						int n;
						while ((n = in.read(buf)) > 0)
							out.write(buf, 0, n);
					}
					File file = new File(fileName);
					file.delete();
					state = temp.renameTo(file) ? LoadState.success : LoadState.fail;
				} catch (Exception e) {
					temp.delete();
					state = LoadState.fail;
				}
			}
		}).start();
	}
}
