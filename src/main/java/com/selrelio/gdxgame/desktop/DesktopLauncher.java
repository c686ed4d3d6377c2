package com.selrelio.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;

/**
 * Desktop start: an 848x480 window with GMain and the desktop billing/ad stand-in; the setting
 * gdxgame.dial turns the start dial on.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("gdxgame");
		config.setWindowedMode(GStage.STAGE_WIDTH, GStage.STAGE_HEIGHT);
		config.setForegroundFPS(60);
		GMain.payInter = new DesktopPayInterface();
		MyZP.ishaveZP = Boolean.getBoolean("gdxgame.dial");
		new Lwjgl3Application(new GMain(), config);
	}
}
