/*
 * Shows a help and about panel over a tinted mask; the panel grows in from the centre and shrinks
 * away when closed. getGroup puts the mask directly on the dialog and everything else on the field
 * group, which init must create before calling getGroup. The panel holds two pages, group_help and
 * group_about, of which only one is visible at a time. Taps bubble to one listener that reads the
 * touched actor's name: "ghelp" and "about" switch pages and tab textures, and "cancel" plays the
 * shrink and then frees the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {

	private Group group, group_help, group_about;
	
	private MyImage image_help, image_about, image_title;
	
	@Override
	public void init() {
		me = this;
		
		// Must exist before getGroup runs, because getGroup adds the panel's actors to it and
		// returns it.
		group = new Group();
		
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// Scale 0 about (424,240), the centre of the 848 by 480 area, then swingOut to full size
		// over 0.3 seconds gives the pop-in; the mask sits outside group and does not scale.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
		
	}


	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public Group getGroup() {
		group_about = new Group();
		group_help = new Group();
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0), 424, 95, 4);

		Label label_help = new Label(MyUITools.gameHelp, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_gameName = new Label(MyUITools.gameName, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_gameType = new Label(MyUITools.gameType, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_gameProducer = new Label(MyUITools.gameProducer, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_contactNums = new Label(MyUITools.contactNums, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_versionNum = new Label(" version : 1.0.0", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_explain=new Label("本游戏版权归示例游戏工作室所有,\n游戏中的文字、图片等内容均为游戏版权所有者\n的个人态度或立场，炫彩互动（中国电信）对此\n不承担任何法律责任。", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		
		label_help.setPosition(200, 125);
		label_gameName.setPosition(220, 140);
		label_gameType.setPosition(220, 165);
		label_contactNums.setPosition(220, 190);
		label_explain.setPosition(220, 265);
		
		// Help is the page shown first, matching the textures the title and tab images start with,
		// which are the same ones the "ghelp" branch sets.
		group_help.setVisible(true);
		group_about.setVisible(false);
		
		image_help = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT1, 693, 160, 4);
		image_help.setName("ghelp");
		// Made touchable so a tap hits the image itself and its name reaches the listener as the
		// event target; the about tab below is set up the same way.
		image_help.setTouchable(Touchable.enabled);

		image_about = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT5, 693, 235, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);

		group_help.addActor(label_help);
		group_about.addActor(label_gameName);
		group_about.addActor(label_gameType);
		//炫彩的包关于游戏显示炫彩版本
		if(GameSpecial.isDXParent){
			group_about.addActor(label_explain);
		}

		// Added to the dialog before getGroup returns group for init to add, so the mask is drawn
		// beneath the panel and stays unscaled.
		addActor(mengban);
		
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_about);
		group.addActor(image_help);
		group.addActor(button_cancel);
		group.addActor(group_about);
		group.addActor(group_help);
		
		return group;
	}
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			// Only pointer 0 is accepted, so touchUp below is delivered for that pointer alone.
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
				
				// Both tab branches set all three textures, so the title and both tabs match the
				// visible page whichever page was shown before.
				if (index.equals("ghelp")) {
					image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0));
					image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT1));
					image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT5));
					group_help.setVisible(true);
					group_about.setVisible(false);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("about")) {
					image_title.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT3));
					image_about.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT4));
					image_help.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT2));
					group_help.setVisible(false);
					group_about.setVisible(true);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("cancel")) {
					// The GSimpleAction runs only after the 0.3-second swingIn shrink, and
					// returning true ends it after one call, so free() releases the dialog once
					// the shrink is done.
					Action scaleTo = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction simpleAction = new GSimpleAction() {
						
						@Override
						public boolean act(float delta) {
							MyHelpAndAboutDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleTo,simpleAction));
					// The cancel sound plays at once, not after the shrink.
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
			}
		}
	}

}
