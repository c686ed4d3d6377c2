/*
 * Slides in a paged grid of every magic item, with an owned/total counter and left and right page
 * buttons. init reads the item count into num, then builds the panel through getGroup, which calls
 * initMagic to lay the icons out in three rows inside a clipping window, and then animates the
 * panel into place. Pages are 650 wide, five 130-wide columns; the buttons step the group named
 * "magicGroup" one page at a time, while a drag listener from MyUItools also moves it. isCanMove
 * blocks a second page step until the current one finishes.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyMagicBookDialog extends MyGroup implements MyDialog {
	
	private Group group;
	
	/**
	 * Count of entries in MyMagic.magicData, kept as a float; it sets the grid size, the counter's
	 * total and the icon loop bound.
	 */
	private float num;

	@Override
	public void init() {
		group = new Group();
		
		// Must be set before getGroup, whose counter and grid are sized from it.
		num = MyMagic.magicData.size();
		
		addActor(getGroup());
		addListener(new MyInputListener());

		// The dialog is raised by 480 and the group moves by -480 over 0.3 seconds, so the two
		// cancel out and the panel ends at its normal place after sliding in.
		setY(480);
		
		group.addAction(Actions.moveBy(0, -480  , 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
		
	}

	@Override
	public Group getGroup() {

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO12), 424, 75, 4);
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO14), 760, 120, 4);
		// The counter reads owned count, a slash, then the total, e.g. 5/20 when five of 20 items
		// are owned.
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO15),  MyData.gameData.getMagicSize() + "/" + (int)num, "/", -4 , 4);
		num_magic.setPosition(image_frame.getX(), image_frame.getY() - 2);
		
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 65, 295, "left", 4);
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 765, 295, "right", 4);

		group.addActor(image_background);
		
		// Called between the background and the title, so the icons draw above the background but
		// beneath the title, counter and buttons.
		initMagic();
		
		group.addActor(image_title);
		group.addActor(image_frame);
		group.addActor(num_magic);
		group.addActor(button_left);
		group.addActor(button_right);
		
		return group;
	}

	private void initMagic() {

		Group group_magic = new Group();
		group_magic.setName("magicGroup");
		GClipGroup clip_magic = new GClipGroup();
		// Only the 630 by 330 window at (100,125) is drawn, so icons on other pages stay hidden
		// while the group scrolls.
		clip_magic.setClip(100, 125, 630, 330);
		
		// columns per row, pages of five columns
		int x_num = (int) (num/3.0f);
		// For 20 items, x_num = 6 and 20 % 6 = 2 gives y_num = 1, so there are 7 columns per row
		// and 3 rows; numList = 7 / 5 = 1, plus 1 for the remainder, gives 2 pages.
		int y_num = num % x_num == 0 ? 0 : 1;
		
		int numList = (x_num + y_num) / 5;
		numList = (x_num + y_num) % 5 == 0 ? numList : numList + 1;
		
		Actor actor = new Actor();
		// An invisible touchable actor spanning every page, 650 wide each and 1300 for 2 pages, so
		// drags that start between icons still hit the group.
		actor.setBounds(100, 125, 650 * numList, 330);
		actor.setTouchable(Touchable.enabled);
		group_magic.addActor(actor);
		
		for (int i = 0; i < num; i++) {
			MyMagic magic = MyMagic.magicData.get(i);
			// Icons fill a row first: with 7 columns, i = 8 is column 1, row 1, at x = 1*130 + 157
			// = 287, y = 1*110 + 180 = 290.
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13),i % (x_num + y_num) * 130 + 157, i / (x_num + y_num) * 110 + 180, 4);
			// Frames are named "magic" plus the item id and are made touchable so they can be tap
			// targets.
			image_frame.setName("magic" + magic.getId());
			image_frame.setTouchable(Touchable.enabled);
			MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), image_frame.getX(), image_frame.getY(), 4);
			MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()], image_frame.getX(), image_frame.getY()+22, 0);
			image_magicLev.setOrigin(image_magicLev.getWidth() / 2,image_magicLev.getHeight() / 2);
			image_magicLev.setScale(0.7f);
			image_magicLev.setCanDrawOutside(true);
			image_magicLev.setX(image_magicLev.getX() - ( image_magicLev.getWidth() - image_frame.getWidth() / 2));
			
			group_magic.addActor(image_frame);
			group_magic.addActor(image_magic);
			group_magic.addActor(image_magicLev);
			
			if( magic.getBelongRoleID()!= -1){//属于某个英雄
				// A belongRoleID of -1 skips this badge; any other value indexes
				// MyUITools.roleBelong, and the badge is offset by 30 on each axis from the frame.
				MyImage image_belongRole = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()], image_frame.getX() + 30, image_frame.getY() - 30, 4);
				group_magic.addActor(image_belongRole);
			}
		}
		
		// The extent passed to the move listener is (columns / 5) * 490 with integer division
		// first: 7 columns give 1 * 490 = 490.
		group_magic.addListener(MyUItools.getMoveListener(group_magic, (x_num + y_num) / 5 * 490, 330, 5, true));
		
		clip_magic.addActor(group_magic);
		
		group.addActor(clip_magic);
	}
	
	class MyInputListener extends InputListener {
		
		/**
		 * Reset on each new touch and set once a drag moves past MyUITools.dragThreshold on either
		 * axis from the touchDown point.
		 */
		boolean isDragged;
		
		float startX, lastX, startY, lastY;
		/**
		 * Cleared when a page step starts and set again by the action queued after the move, so
		 * button taps during the one-second move do nothing.
		 */
		boolean isCanMove = true;
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if(pointer == 0){
				startX = x;
				startY = y;
				isDragged = false;
				return true;
			}
			return false;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			lastX = x;
			lastY = y;

			if(Math.abs(lastX - startX) > MyUITools.dragThreshold || Math.abs(lastY - startY) >  MyUITools.dragThreshold){
				isDragged = true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(index);
				
				if (index.equals("right")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// The same page count as in initMagic, recomputed from num.
					int x_num = (int) (num/3.0f);
					int y_num = num % x_num == 0 ? 0 : 1;
					
					int numList = (x_num + y_num) / 5;
					numList = (x_num + y_num) % 5 == 0 ? numList : numList + 1;
					// With 2 pages the last page sits at x = -650; the bound of -649 gives 1 pixel
					// of slack, so a slightly short x still counts as the last page and right does
					// nothing.
					if(group.findActor("magicGroup").getX() <= -(numList - 1) * 650 + 1){
						
					}else{
						if(isCanMove){
							isCanMove = false;
							
							// Goes to the next page: the multiple of 650 below x, with 1 pixel of slack.
							float pageX = group.findActor("magicGroup").getX();
							// From x = 0, floor(-1/650) = -1 gives a target of -650; from -650 the
							// target would be -1300. The moveTo also sets y to 0 and takes one
							// second.
							group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(MathUtils.floor((pageX - 1) / 650) * 650, 0, 1),new GSimpleAction(){

								@Override
								public boolean act(float delta) {
									
									isCanMove = true;
									return true;
								}
								
							}));	
						}
					}
					
				} else if (index.equals("left")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Any x at or above -1 counts as the first page, where left does nothing.
					if(group.findActor("magicGroup").getX() >= -1){
						
					}else{
						if(isCanMove){
							isCanMove = false;
							// Goes to the previous page: the multiple of 650 above x, with 1 pixel of slack.
							float pageX = group.findActor("magicGroup").getX();
							// From x = -650, ceil(-649/650) = 0 gives a target of 0; from -1300
							// the target is -650.
							group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(MathUtils.ceil((pageX + 1) / 650) * 650, 0, 1),new GSimpleAction(){

								@Override
								public boolean act(float delta) {
									
									isCanMove = true;
									return true;
								}
								
							}));
						}
					}
					
				} 
				
			}
		}
	}
}
