/*
 * Builds the treasure-draw screen: a background, a menu bar, two treasure panels that slide in
 * with particle effects, and two buttons that fade in, all under one group on the map layer. A
 * single listener on that group reads the name of the touched actor. The two treasure buttons
 * charge diamonds (30 or 270), open a MyTreausureDisplay and save records, and the common draw is
 * free while the isRoleUp tutorial step is pending. Other names lead to the shop, the task screen
 * or back. init pushes this screen's ID onto MyUITools.list_screen, and exitAction(boolean) pops
 * it and plays the slide and fade out before returning to the entry below.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 宝藏界面
 *
 */
public class MyTreasureScreen extends GScreen implements MyScreen {
	/**
	 * Root of every actor on this screen: the input listener and the findActor lookups in
	 * exitAction only work because all children are added under it.
	 */
	private Group group;
	
	@Override
	public void init() {
		// Reset on every entry so that exitAction can act once per visit to this screen.
		backNum=0;
		// A fresh group on each init, since dispose removes and clears the previous one.
		group=new Group();
				
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		
		group.addListener(new MyInputListener());
		
		GStage.addToLayer(GLayer.map, group);
		// 以下为逻辑代码------------------------------------------------------------
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// Pushes the ID only when it is not already on top, so entering again with the stack
		// ending in MyTreasure adds no duplicate; list_screen must hold at least one entry because
		// the last element is read.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		if(!MyData.teach.isRoleUp()){
			// Places the tutorial pointer at (209,424), next to the common treasure button at
			// (211,426).
			MyData.teach.teach(209,424);
		}
	}
	
	/**
	 * 整体界面背景, x,y坐标都为0 
	 */
	@Override
	public void initBackGround() {
		final MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0,0);
		group.addActor(image_background);

	}
	
	/**
	 * 初始化菜单条
	 */
	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar(){};
		// The name lets exitAction fetch the bar again with findActor.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
	
	/**
	 * 中间面板框
	 */
	private void initPanel() {
		Group group_panel=new Group();
		GEffectGroup effect=new GEffectGroup();
		
		
		 // Both images start outside the visible area; the 500 px moves below bring them to x =
		 // -270+500 = 230 and 1145-500 = 645, and exitAction slides them back by the same 500.
		 MyImage image_treasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT2), -270, 265, 4);
		 image_treasure.setName("imagetreasure");
		 MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT3), 1145, 256, 4);
		 image_rareTreasure.setName("imagerareTreasure");
		 group_panel.addActor(image_treasure);
		 group_panel.addActor(image_rareTreasure);
		 image_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		 // The particle is created at the image's starting point and given the same move, because
		 // it sits in effect rather than inside the image and would otherwise stay behind.
		 MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1).create(image_treasure.getX(), image_treasure.getY(), effect)
		 .addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		 
		 image_rareTreasure.addAction(Actions.moveBy(-500,0,0.3f,Interpolation.bounceOut));
		 MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2).create(image_rareTreasure.getX(), image_rareTreasure.getY(), effect)
		 .addAction(Actions.moveBy(-500,0,0.3f,Interpolation.bounceOut));
		 // Added after both images, so the particles are drawn on top of them.
		 group_panel.addActor(effect);
		 
		 group.addActor(group_panel);
		
	}

	/**
	 * 按钮组
	 */
	private void initButton() {
		Group group_button = new Group();
		// exitAction finds this group by name and chains the screen switch after its fade.
		group_button.setName("buttonGroup");
		
		int buttonID;
		// Until the isRoleUp tutorial step is done, the common treasure button uses IMG_BUTTON59 and
		// draws are free. The tap handler swaps it to IMG_BUTTON36.
		if(!MyData.teach.isRoleUp()){
			buttonID = PAK_ASSETS.IMG_BUTTON59;
		}else{
			buttonID = PAK_ASSETS.IMG_BUTTON36;
		}
		
		// 普通宝藏按钮
		MyImage button_treasure = new MyImage(MyAssetsTools.getRegion(buttonID), 211, 426, "treasure", 4, Touchable.enabled);
		// 稀有宝藏按钮
		MyImage button_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON37), 620, 426, "rareTreasure", 4, Touchable.enabled);
		group_button.addActor(button_treasure);
		group_button.addActor(button_rareTreasure);
		// Both buttons start fully transparent and fade to alpha 1 over the same 0.3 s as the
		// panel slide.
		button_rareTreasure.setColor(1,1,1,0);
		button_treasure.setColor(1,1,1,0);
		button_treasure.addAction(Actions.alpha(1,0.3f,Interpolation.pow5In));
		button_rareTreasure.addAction(Actions.alpha(1,0.3f,Interpolation.pow5In));
		
		group.addActor(group_button);
	}

	/**
	 * 逻辑代码写出来, 没有就空方法run
	 */
	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	/**
	 * Plays the reverse of the entry animations. The switch action runs only after the button
	 * group's 0.3 s fade, through the sequence below. With action1 null it switches to nextScreen;
	 * otherwise action1 runs in its place and nextScreen is not used.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction action1){
		
		Action action =Actions.alpha(0,0.3f,Interpolation.pow5In);
		GSimpleAction action_turn;

		if (action1 == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = action1;
		}
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500,0,0.3f,Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(Actions.sequence(action,action_turn));
		MyMenuBar menuBar = group.findActor("menuBar");
		// The menu bar runs its own exit animation alongside the panels.
		menuBar.exitAction();
		
	}

	@Override
	public void initDialog() {
		
	}
	
	/**
	 * 整合所有方法，监听用
	 */
	@Override
	public void exitAction(boolean isBack){
		// Handled once per visit, for a back press and for the back button alike, so a second one
		// during the fade pops no further entry. This screen's ID is popped now, and goBack reads
		// the new top of the stack when the fade ends.
		if (backNum<1){
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {
	
				@Override
				public boolean act(float delta) {
					// Example: stack [Main, MyTreasure] is popped to [Main] before the fade, so
					// goBack receives Main.
					MyUITools.goBack(MyTreasureScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			// nextScreen is null because the custom action decides where to go.
			exitAction(null,action);
			backNum++;
		}
		
	}
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			// Accepts only the first pointer, and scene2d delivers touchUp only for touches that
			// touchDown accepted.
			return pointer==0;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor hit, so its name is the button's name even though
			// the listener sits on the root group.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("treasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// The 30-diamond check applies only after the tutorial step: with 10 diamonds
					// and isRoleUp false the draw still proceeds free; with isRoleUp true it shows
					// the hint.
					if(MyData.gameData.getDiamond()<30&&MyData.teach.isRoleUp()){
						MyHit.hint("钻石不足", Color.WHITE, 75);
						MyUITools.lackOfDG();
					}
					else {
						if(!MyData.teach.isRoleUp()){
							((MyImage) tempActor).setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON36));
							// Clears the tutorial pointer and marks the step done, so later taps
							// charge 30 diamonds.
							MyData.teach.removeTeach();
							MyData.teach.setRoleUp(true);
						}else{
							MyData.gameData.addDiamonds(-30);
						}
						// These static flags must be set before the display is constructed,
						// because it is built right after.
						MyTreausureDisplay.isRare = false;
						MyTreausureDisplay.isOneOrTen = true;
						group.addActor(new MyTreausureDisplay());
						// Saves game data to slot 0 and tutorial state to slot 3, so both the
						// diamond change and the finished step are recorded.
						GRecord.writeRecord(0,MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}
				}else if (index.equals("rareTreasure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// The rare draw has no tutorial exemption: it always needs 270 diamonds.
					if(MyData.gameData.getDiamond()<270){
						MyHit.hint("钻石不足", Color.WHITE, 75);
						MyUITools.lackOfDG();
					}
					else {
						MyData.gameData.addDiamonds(-270);
						MyTreausureDisplay.isRare = true;
						MyTreausureDisplay.isOneOrTen = false;
						group.addActor(new MyTreausureDisplay());
						// Only slot 0 is written, because the tutorial state does not change here.
						GRecord.writeRecord(0,MyData.gameData);
					}
				}else if (index.equals("back")){					
					exitAction(false);
		
				}else if (index.equals("power")){
					// Sets the static MyShopDialog.positionID (power 3, gold 1, diamond 2) before
					// the shop screen is built.
					MyShopDialog.positionID=3;
					setScreen(new MyShopScreen());
				
				}else if (index.equals("gold")){
					MyShopDialog.positionID=1;
					setScreen(new MyShopScreen());
					
				}else if (index.equals("diamond")){
					MyShopDialog.positionID=2;
					setScreen(new MyShopScreen());
				}else if (index.equals("mission")) {
					setScreen(new MyTaskScreen());
				}
			}

		}
	};

}
