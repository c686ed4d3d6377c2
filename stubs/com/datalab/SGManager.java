// Stand-in for com.datalab.SGManager, the cloud-config manager. The config is a plain properties
// file (UTF-8): the file named by the system property "sgmanager.config" if set, otherwise
// "sgmanager.properties" on the class path (no file: an empty config). init loads it and reports
// success, or fail when the file cannot be read; getResult(key) gives a value of the last config
// loaded, or null.
package com.datalab;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SGManager {
	private static volatile Properties config = new Properties();

	public static void init(Activity activity, SGInitCallback callback) {
		Properties p = new Properties();
		String file = System.getProperty("sgmanager.config");
		try (InputStream in = file != null ? new FileInputStream(file)
				: SGManager.class.getClassLoader().getResourceAsStream("sgmanager.properties")) {
			if (in != null) {
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			callback.fail(e.toString());
			return;
		}
		config = p;
		callback.success();
	}

	public static String getResult(String key) {
		return config.getProperty(key);
	}
}
