/*
 * Pause overlay for gameplay. init pauses through MyFail only when the game is not already paused,
 * builds a dimming rectangle, background, title and three named buttons into one group, and puts
 * the dialog on the UI layer. The inner listener acts on the touched actor's name: resumeGame
 * frees the dialog and sets the game running again, and returnMain opens a MyPromptDialog on top;
 * chaozhilb and yes do nothing.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPauseDialog extends MyGroup implements MyDialog {
	private Group group;

	@Override
	public void init() {
		// If the game is already paused, nothing is built and the dialog is not added to any
		// layer, so a second overlay cannot stack on the first.
		if (!MyFail.isPause) {
			MyFail.setPause();
			group = new Group();
			addActor(getGroup());
			addListener(new MyInputListener());
			GStage.addToLayer(GLayer.ui, this);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424, 95,
				4);
		MyImgButton button_chaozhilb = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON41), 424, 175, "chaozhilb", 4);
		MyImgButton button_resumeGame = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 245, "resumeGame",
				4);
		MyImgButton button_returnMain = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 315, "returnMain",
				4);
		// Unlike the notice dialogs, the dimming rectangle here is inside group.
		group.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_chaozhilb);
		group.addActor(button_resumeGame);
		group.addActor(button_returnMain);
		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger is accepted. scene2d sends touchUp only for presses accepted
			// here, so the pointer check in touchUp always passes.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("chaozhilb")) {
				} else if (index.equals("resumeGame")) {
					free();
					// Resuming takes two steps: playStatus is set back to ST_RUN, and setALLRun
					// then sets everything running again.
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
					MyUItools.setALLRun();
				} else if (index.equals("returnMain")) {
					// The message goes into the static text field first; the prompt is then added
					// inside group, after the buttons, so it draws above them.
					MyPromptDialog.text = MyUITools.gameReturnMain;
					group.addActor(new MyPromptDialog());
				} else if (index.equals("yes")) {

				}
			}
		}
	}
}
