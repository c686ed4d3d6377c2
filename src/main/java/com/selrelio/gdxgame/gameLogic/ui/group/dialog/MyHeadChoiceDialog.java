/*
 * Builds a two-stage portrait picker over a full-screen tinted mask and routes each tap by the
 * name of the touched actor. The first stage is a four-by-two grid of portrait buttons named "0"
 * to "7", with a frame marking the choice and a "sure" button. The second stage is offset by 480,
 * each of its y values being a first-stage y plus 480, and shows the chosen portrait, the player's
 * name and a "sure1" button. "sure" slides group_dialog by -480 to bring the second stage in,
 * tapping the portrait slides it back, and "sure1" saves the choice and closes the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyHeadChoiceDialog extends MyGroup implements MyDialog {
	
	private GGroupEx group_dialog;
	private MyImage image_frame;
	/**
	 * Index 0 to 7 into MyUITools.headRoleID; it starts at 0, which matches the frame's first
	 * position over the top-left portrait.
	 */
	private int headId;

	private MyImgButton button_sure,button_sure1;
	
	/**
	 * Portrait on the second stage; each "sure" creates a new one, and the slide back after a
	 * "head" tap removes it again.
	 */
	private MyImgButton button_head;

	private Label label_Name;
	
	@Override
	public void init() {
		MyUITools.isTeachFinished=false;
		addActor(getGroup());
		// The listener sits on the dialog itself, so taps on any child bubble up to it and are
		// told apart by event.getTarget().getName().
		addListener(new MyInputListener());
		
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {
		Group group = new Group();
		
		group_dialog =  new GGroupEx();
		
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the full 848 by 480 area and goes into the outer group, so it stays in
		// place while group_dialog slides.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD1), 424 , 95, 4);
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD0), 424 , 575, 4);
		MyImage image_headHint = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD2), 424 , 725, 4);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424 , 210, 4);
		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424 , 690, 4);
		 // Starts over the top-left grid cell at 260,175 and is moved by the tap handler to the
		 // chosen cell.
		 image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 260 , 175, 4);
		MyImage image_frame1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 424 , 655, 4);
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424 , 365,"sure", 4);
		button_sure1 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424 , 805,"sure1", 4);
		
		group.addActor(mengban);
		
		group_dialog.addActor(image_background);
		group_dialog.addActor(image_background1);
		group_dialog.addActor(image_title);
		group_dialog.addActor(image_title1);
		group_dialog.addActor(image_frame);
		group_dialog.addActor(image_frame1);
		group_dialog.addActor(button_sure);
		group_dialog.addActor(button_sure1);
		group_dialog.addActor(image_headHint);
		
		// Column i sits at x = 260 + i*110, with portraits headRoleID[0..3] on the y 175 row and
		// headRoleID[4..7] on the y 285 row, each over a backing image added first; i = 2 gives
		// button "2" at 480,175 and "6" at 480,285.
		for (int i = 0; i < 4; i++) {
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 260 + i * 110, 175, 4));
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 260 + i * 110, 285, 4));			
			group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i]), 260 + i * 110, 175, "" + i, 4));
			group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i + 4]), 260 + i * 110, 285, "" + (i + 4), 4));
			
		   }
		group.addActor(group_dialog);
		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			// Only the first pointer starts a touch, and touchUp reaches a listener only for a
			// touch whose touchDown returned true, so the pointer <= 1 test below passes for
			// pointer 0 alone.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(index);
				
				if(index.equals("head")){
					
					// Slides the dialog back by 480 over 0.3 seconds, and removes the portrait
					// button only once the move ends, so it stays visible during the slide.
					Action action1 = Actions.moveBy(0,480, 0.3f);
					Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
						    group_dialog.removeActor(button_head);
							return true;
						}
					});
					group_dialog.addAction(Actions.sequence(action1, action2));
					
				}else if (index.equals("0") || index.equals("1") || index.equals("2") || index.equals("3")
						|| index.equals("4") || index.equals("5") || index.equals("6") || index.equals("7")) {
			
					headId = Integer.parseInt(index);
					// Indices above 3 wrap to the second row: headId 6 gives column 2, x = 260 +
					// 2*110 = 480, y = 285.
					image_frame.setPosition(260 + ( (headId > 3) ? (headId -4) :headId )* 110,(headId >3) ? 285 : 175);
					
				} else if (index.equals("sure")) {
					// Built from the current headId and centred on the second stage's frame at
					// 424,655.
					button_head = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[headId]),424,655,"head",4);
				    // The name label is created only on the first "sure", so later trips keep one
				    // label instead of stacking copies.
				    if(label_Name == null){
					label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_Name.setName("name1");
					// Subtracting half the width centres the text on x 424.
					label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
					group_dialog.addActor(label_Name);
				    }
				    group_dialog.addAction(Actions.moveBy(0, -480, 0.3f));
				    group_dialog.addActor(button_head);
					
				} else if (index.equals("sure1")) {
					
						// Stores headId and a fixed name literal in MyData.gameData and writes it
						// to record slot 0; the tutorial step and its sound start only when
						// MyData.teach reports the game has not been played.
						remove();
					    MyData.gameData.setPlayerHeadId(headId);
				        MyData.gameData.setPlayerName("你");
						System.out.println(headId+"::::"+label_Name.getText().toString());
						GRecord.writeRecord(0,MyData.gameData);
						if (!MyData.teach.isPlayGame()) {
							GSound.playSound(PAK_ASSETS.SOUND_DIE_TEACH_2);
							MyData.teach.teach(696, 59);
						}
				} else if (index.equals("name") || index.equals("name1")) {
				   // Removes the old label before adding one rebuilt from MyUITools.getMyName(),
				   // so the group holds a single name label; it keeps the name "name1" so later
				   // taps on it land here again.
				   group_dialog.removeActor(label_Name);
				   label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
				   label_Name.setName("name1");
				   label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
				   group_dialog.addActor(label_Name);
					
				}

			}
		}
	}

}
