package com.sg.brironor;

import android.app.Activity;

import com.datalab.SGInitCallback;
import com.datalab.SGManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The cloud config the plug-ins read through SGManager, written by the tests as a settings file. */
public class CloudConfig {
	/** Writes the config (key, value, key, value, ...) and makes SGManager read it at its next init. */
	public static void set(String... keyValues) {
		Properties p = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			p.setProperty(keyValues[i], keyValues[i + 1]);
		}
		try {
			File f = File.createTempFile("sgmanager", ".properties");
			f.deleteOnExit();
			try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
				p.store(w, null);
			}
			System.setProperty("sgmanager.config", f.getPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes the config and has SGManager load it now, as a refresh of the cloud config. */
	public static void load(Activity activity, String... keyValues) {
		set(keyValues);
		SGManager.init(activity, new SGInitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail(String position) {
				throw new AssertionError("config not loaded: " + position);
			}
		});
	}

	/** Back to the config on the class path. */
	public static void clear() {
		System.clearProperty("sgmanager.config");
	}
}
