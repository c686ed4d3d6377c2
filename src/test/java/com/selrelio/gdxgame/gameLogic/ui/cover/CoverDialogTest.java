/*
 * Drives the main menu's pop-ups through the shared harness: each test puts a player on the menu
 * with Cover.open or newPlayerAt, taps actors by name and polls stage state with waitFor instead
 * of relying on fixed delays. Static game state (MyZP.ishaveZP, the gdxgame.ab property,
 * MyUITools.downloadUrl and downloadName) is set just around the step that reads it and reset
 * afterwards. Cover.field reads dialog fields by reflection where no accessor exists, and
 * MyData.load rereads the save so assertions check what was written, not only memory.
 */
package com.selrelio.gdxgame.gameLogic.ui.cover;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.findText;
import static com.selrelio.gdxgame.GameHarness.key;
import static com.selrelio.gdxgame.GameHarness.newPlayerAt;
import static com.selrelio.gdxgame.GameHarness.onGL;
import static com.selrelio.gdxgame.GameHarness.tap;
import static com.selrelio.gdxgame.GameHarness.tapAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GameHarness;
import com.selrelio.gdxgame.TestPay;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.desktop.DesktopPayInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.FileClient;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.sun.net.httpserver.HttpServer;

/** The pop-ups the main menu opens: avatar, settings, help, notices, magic book. */
public class CoverDialogTest {

	/** On a first start the avatar choice opens by itself; the choice is saved; the tutorial then points at help. */
	@Test
	public void firstStartChoosesAnAvatar() {
		// Set only while newPlayerAt builds the screen and cleared right after, so later tests
		// start with it false.
		MyZP.ishaveZP = true;
		newPlayerAt(() -> {
			MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
			MyZhongGaoScreen.jifeiSuccess = false;
			return new MyCoverScreen();
		}, new TestPay(false, 1));
		MyZP.ishaveZP = false;
		// Exactly one actor, the dial, must sit on the most layer; it is then removed so it does
		// not cover the avatar choice below.
		assertEquals("the dial", 1, (int) callGL(() -> GStage.getLayer(GLayer.most).getChildren().size));
		onGL(() -> GStage.getLayer(GLayer.most).clearChildren());
		Cover.waitShown("sure1", true);
		tap("6");
		tap("sure");
		// The confirm panel slides in; waiting until sure1 is below stage y 300 means it has
		// arrived before it is used.
		assertTrue("confirm panel up", waitFor(() -> findActor("sure1").localToStageCoordinates(new Vector2()).y < 300, 60000));
		Actor name = findActor("name1");
		assertNotNull("name shown", name);
		tap("name1");
		// Tapping name1 replaces the actor, so comparing against the old reference detects that a
		// new name was drawn.
		assertTrue("a new name shown", waitFor(() -> findActor("name1") != null && findActor("name1") != name, 60000));
		tap("head");
		Cover.waitShown("head", false);
		// The avatar grid is still moving after the head panel closes; tapping "2" before it
		// settles could miss.
		GameHarness.waitStill("2");
		tap("2");
		tap("sure");
		assertTrue(waitFor(() -> findActor("sure1").localToStageCoordinates(new Vector2()).y < 300, 60000));
		tap("sure1");
		Cover.waitShown("sure1", false);
		// A raw point tap with no named actor; the tutorial step is checked only by its effects,
		// isTeachFinished and the help text.
		tapAt(696, 59);
		assertTrue(waitFor(() -> MyUITools.isTeachFinished, 60000));
		assertNotNull("help opened", findText(MyUITools.gameHelp));
		// Rereading the save shows that head 2 was written to disk, not just chosen.
		onGL(MyData::load);
		assertEquals(2, Cover.gd().getPlayerHeadId());

		// a player who has played gets no avatar choice
		newPlayerAt(() -> {
			MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
			MyData.teach.setPlayGame(true);
			return new MyCoverScreen();
		});
		// A few frames give the menu a chance to open the choice; sure1 staying absent shows it
		// never does.
		Cover.pause(100);
		assertNull(findActor("sure1"));
	}

	/** Toggled settings are kept by cancel and are still set after the save is read again. */
	@Test
	public void settingsStaySetAfterReload() {
		Cover.open();
		tap("setting");
		GameHarness.waitStill("sound");
		assertTrue("ON shown", labelShown("image_soundON") && !labelShown("image_soundOFF"));
		tap("sound");
		assertTrue("OFF shown", waitFor(() -> labelShown("image_soundOFF") && !labelShown("image_soundON"), 60000));
		tap("music");
		tap("mode");
		tap("show");
		tap("show");
		assertFalse(Cover.gd().isSound());
		// x 305 is where a toggle sits once switched off; after reload sound and music both reopen
		// there, matching their saved false values.
		assertEquals(305f, findActor("sound").getX(), 0f);
		tap("cancel");
		Cover.waitShown("sound", false);
		onGL(MyData::load);
		assertFalse(Cover.gd().isSound());
		assertFalse(Cover.gd().isMusic());
		assertFalse(Cover.gd().isOperation());
		// "show" was tapped twice, so it must be back to true, which checks that a toggle flips in
		// both directions.
		assertTrue(Cover.gd().isShowButton());
		tap("setting");
		GameHarness.waitStill("sound");
		assertEquals(305f, findActor("sound").getX(), 0f);
		assertEquals(305f, findActor("music").getX(), 0f);
	}

	/** Whether the settings dialog's image in field is on the stage and visible. */
	private static boolean labelShown(String field) {
		return callGL(() -> {
			for (Actor d : GStage.getLayer(GLayer.top).getChildren())
				if (d instanceof MySettingDialog) {
					Actor a = (Actor) Cover.field(d, field);
					// Both checks are needed because an image can be off the stage or merely
					// hidden.
					return a.getStage() != null && a.isVisible();
				}
			throw new AssertionError("no settings dialog");
		});
	}

	/** The help and about tabs switch, and cancel closes the dialog. */
	@Test
	public void helpTabs() {
		Cover.open();
		tap("help");
		GameHarness.waitStill("ghelp");
		assertNotNull(findText(MyUITools.gameHelp));
		assertNull(findText(MyUITools.gameName));
		tap("about");
		assertNull(findText(MyUITools.gameHelp));
		assertNotNull(findText(MyUITools.gameType));
		tap("ghelp");
		assertNotNull(findText(MyUITools.gameHelp));
		tap("cancel");
		Cover.waitShown("ghelp", false);
	}

	/** With -Dgdxgame.ab=2 the notice pages on with "sure" and a drag and wraps; with getAB()==0 it stays empty. */
	@Test
	public void noticePaging() {
		// The property is set only for the DesktopPayInterface constructor and cleared straight
		// after, so later code that creates its own pay interface does not get ab 2.
		System.setProperty("gdxgame.ab", "2");
		DesktopPayInterface pay = new DesktopPayInterface();
		System.clearProperty("gdxgame.ab");
		Cover.open(pay);
		tap("notice");
		GameHarness.waitStill("text");
		// assertSame compares region identity, so the page is recognised by the exact texture
		// region shown.
		assertSame(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE5), Cover.region(findActor("text")));
		tap("sure");
		assertSame(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE6), Cover.region(findActor("text")));
		// Moves the press from a point inside the text 80 px to the right on the GL thread; from
		// page 6 this wraps back to page 5.
		onGL(() -> {
			Actor text = findActor("text");
			Vector2 p = text.localToStageCoordinates(new Vector2(10, 10));
			Vector2 s = GStage.getStage().stageToScreenCoordinates(p);
			GStage.getStage().touchDown((int) s.x, (int) s.y, 0, 0);
			GStage.getStage().touchDragged((int) s.x + 80, (int) s.y, 0);
			GStage.getStage().touchUp((int) s.x + 80, (int) s.y, 0, 0);
		});
		assertSame("wrapped", MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE5), Cover.region(findActor("text")));
		tap("cancel");
		Cover.waitShown("text", false);

		// Reopened with the default pay interface, whose getAB() is 0, the notice shows no text
		// even after 400 ms.
		Cover.open();
		tap("notice");
		Cover.pause(400);
		assertNull(findActor("text"));
	}

	/** Refresh downloads the picture from downloadUrl and shows it; a missing file shows nothing. */
	@Test
	public void refreshShowsTheDownloadedPicture() throws Exception {
		// A 37x23 blank PNG gives the downloaded picture a size that picture() can find
		// unambiguously.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_ARGB), "png", png);
		// Port 0 lets the system pick a free port, read back below to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/qr.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png.toByteArray());
			}
		});
		server.start();
		String oldUrl = MyUITools.downloadUrl, oldName = MyUITools.downloadName;
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			MyUITools.downloadName = new File("target/test-save/qr.png").getPath();
			// Deleting the target file keeps a picture left by an earlier run from showing before
			// any download.
			new File(MyUITools.downloadName).delete();
			// No context serves /missing.png, so the server answers 404 and the client should
			// reach the fail state.
			MyUITools.downloadUrl = base + "/missing.png";
			Cover.open();
			tap("notice1");
			GameHarness.waitStill("refresh");
			assertNull(picture());
			tap("refresh");
			assertTrue(waitFor(() -> FileClient.state == FileClient.LoadState.fail, 60000));
			// The failed download gets a few frames to draw anything before picture() is checked
			// again.
			Cover.pause(100);
			assertNull(picture());

			MyUITools.downloadUrl = base + "/qr.png";
			tap("refresh");
			assertTrue("picture shown", waitFor(() -> picture() != null, 60000));
			tap("cancel");
			Cover.waitShown("refresh", false);
		} finally {
			// Runs even when an assertion fails, so the port is freed and the static URL and file
			// name are put back.
			server.stop(0);
			MyUITools.downloadUrl = oldUrl;
			MyUITools.downloadName = oldName;
		}
	}

	/**
	 * Searches two levels below each top-layer dialog for a MyImage exactly 37x23; a dialog that
	 * is not a Group contributes an empty array.
	 */
	private static Actor picture() {
		return callGL(() -> {
			for (Actor dialog : GStage.getLayer(GLayer.top).getChildren())
				for (Actor a : dialog instanceof Group ? ((Group) dialog).getChildren() : new com.badlogic.gdx.utils.Array<Actor>())
					if (a instanceof Group)
						for (Actor b : ((Group) a).getChildren())
							if (b instanceof MyImage && b.getWidth() == 37 && b.getHeight() == 23)
								return b;
			return null;
		});
	}

	/** The magic book pages right and left and stops at both ends; back closes it. */
	@Test
	public void magicBookPaging() {
		Cover.open();
		tap("magicBook");
		GameHarness.waitStill("left");
		tap("left");
		Cover.pause(200);
		// Tapping left on the first page leaves the group at x 0; pages are 650 apart and right
		// stops at -650, so there are two.
		assertEquals("first page", 0f, findActor("magicGroup").getX(), 0f);
		tap("right");
		assertTrue(waitFor(() -> findActor("magicGroup").getX() == -650f, 60000));
		tap("right");
		Cover.pause(200);
		assertEquals("last page", -650f, findActor("magicGroup").getX(), 0f);
		tap("left");
		assertTrue(waitFor(() -> findActor("magicGroup").getX() == 0f, 60000));
		// ESCAPE is sent as the back key, which closes the book.
		key(Input.Keys.ESCAPE);
		Cover.waitShown("magicGroup", false);
	}
}
