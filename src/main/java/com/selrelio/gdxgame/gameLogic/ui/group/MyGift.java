/*
 * Builds and dismisses the game's gift-pack popups, and applies each pack's rewards to
 * MyData.gameData. getGift chooses artwork, buttons and price text for one enum value. It stacks
 * them in a panel group that scales in, inside a full-screen mask group, and returns the mask
 * group for the caller to show. Taps bubble to the shared MyInputListener on the panel. It reads
 * the tapped actor's name and then sends a GMessage code, grants a free pack directly, or closes
 * the popup through free(). The static add* methods hold each pack's contents. The two static
 * groups are shared, so free() and the listeners act on the popup built last.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyGamePause;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGift {
	/**
	 * Refreshed from MyUITools.isNoAandBestirAd() on each getGift call. Only the hdlb layout reads
	 * it, to swap the plain buy button for a video-ad button plus an X button.
	 */
	private boolean isAd;
	/**
	 * Once true, MyInputListener.touchDown and the hdlb buy listener refuse every touch. A popup
	 * therefore acts on one tap only. getGift resets it to false.
	 */
	private boolean isSend;
	/**
	 * group is the panel holding every button and picture. group1 holds the dim mask with group on
	 * top and is what getGift returns. Each getGift call replaces both.
	 */
	private static Group group,group1;
	/**
	 * Written only by addCZLB, addHHLB and addXYLB. It ends with an extra phrase when a new role,
	 * mount or treasure was unlocked. Those methods store it and show nothing themselves.
	 */
	public static String hintText;
	/**
	 * isNotNew: getInstance clears it before touching the holder class, and the first such touch
	 * runs the constructor, which sets it again. So it reads true after the first getInstance call
	 * and false after later ones. When isGamePause is true, a cancel or X tap also calls
	 * MyGamePause.daojishi() after closing.
	 */
	public static boolean isNotNew,isGamePause;
	/**
	 * Every buy button is named "giftBuy" plus one of these constant names, and
	 * MyInputListener.touchUp compares against those names. Renaming a constant changes what the
	 * listener matches.
	 */
	public enum gift {xmdjlb,czlb,fslb,hhlb,xylb,jglb,scfhlb,tylb,xslb,ydfhlb,hdlb,huolilb,changwanlb,zhizunlb,huangjinlb,zuanshilb}
	/**
	 * The instance constructed last. ss() and sf() call through it, so it is null until some
	 * MyGift has been built.
	 */
	public static MyGift me;
	public MyGift() {
		isNotNew = true;
		MyGift.me=this;
	}
	/**
	 * Lazy holder idiom: the JVM creates INSTANCE once, on the first access to MyGiftHolder.
	 */
	public static final MyGift getInstance(){
		isNotNew = false;
		return MyGiftHolder.INSTANCE;
	}
	private static class MyGiftHolder{
		private static final MyGift INSTANCE=new MyGift();
	}
	
	/**
	 * The three diamond methods each add a fixed count and change nothing else.
	 */
	public static void  addDiamond20(){
		MyData.gameData.addDiamond(20);
	}
	public static void  addDiamond65(){
		MyData.gameData.addDiamond(65);
	}
	public static void  addDiamond180(){
		MyData.gameData.addDiamond(180);
	}
	/**
	 * Adds fixed currency and item counts, then unlocks the first role slot from 0 to 4 that is
	 * not yet purchased.
	 */
	public static void addCZLB(){
		MyData.gameData.addDiamond(200);
		MyData.gameData.addGold(8888);
		MyData.gameData.addItemShield(10);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemDeathFly(10);
		MyData.gameData.addItemRelay(5);
		// Stays -1 when all five role slots are already owned, which drops the new-role phrase
		// from hintText.
		int roleID = -1;
		for(int i=0;i<5;i++){
			if(MyData.gameData.getRolePurchased()[i]==false){
				MyData.gameData.getRolePurchased()[i]=true;
				roleID = i;
				break;
			}
		}
		hintText = "获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5" + ((roleID!=-1)?",并获得新角色":"");
	}
	/**
	 * Scans only mount slots 1 and 2, so slot 0 is never unlocked here. Example: slot 1 owned and
	 * slot 2 not gives mountID 2, and slot 2 is marked purchased.
	 */
	public static void addHHLB(){
		MyData.gameData.addDiamond(400);
		MyData.gameData.addRoleFrag(100);
		int mountID = -1;
		for(int i=1;i<3;i++){
			if(MyData.gameData.getMountPurchased()[i]==false){
				mountID = i;
				MyData.gameData.getMountPurchased()[i]=true;
				break;
			}
		}
		hintText = "获得钻石X400,精魄X100" + ((mountID!=-1)?",并获得新坐骑":"");
	}
	/**
	 * This method and the fixed-count grants below it never set hintText.
	 */
	public static void addTYLB(){
		MyData.gameData.addItemShield(1);
		MyData.gameData.addDiamond(15);
		MyData.gameData.addGold(1500);
	}
	/**
	 * Adds the lowest treasure id from 0 to 29 missing from getMagicHave(), and raises the stored
	 * magic size by one to keep the count in step. With all 30 owned, magicID stays -1 and neither
	 * list nor size changes.
	 */
	public static void addXYLB(){
		MyData.gameData.addDiamond(150);
		MyData.gameData.addGold(6888);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemDeathFly(5);
		MyData.gameData.addItemRelay(2);
		int magicID = -1;
		for(int i = 0 ;i<30;i++){
			if(!MyData.gameData.getMagicHave().contains(i)){
				magicID = i;
				MyData.gameData.getMagicHave().add(i);
				MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
				break;
			}
		}
		hintText = "获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2" + ((magicID!=-1)?",并获得新秘宝":"");
	}
	public static void addSCFHLB(){
		MyData.gameData.addItemShield(1);
		MyData.gameData.addItemDeathFly(1);
	}
	public static void addYDFHLB(){
		MyData.gameData.addItemDeathFly(1);
		MyData.gameData.addItemRelay(1);
		MyData.gameData.addDiamond(10);
	}
	public static void addJGLB(){
		MyData.gameData.addItemShield(2);
		MyData.gameData.addItemRelay(1);
		MyData.gameData.addItemDeathFly(1);
		MyData.gameData.addDiamond(50);
	}
	
	public static void addGGLB(){
		MyData.gameData.addDiamond(200);
		MyData.gameData.addGold(5000);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemOpenFly(10);
		MyData.gameData.addItemDeathFly(5);
	}
	/**
	 * The silver and gold methods set the week or month flag and pass the fixed values 15 and 30
	 * to the matching time setters.
	 */
	public static void addVIPSilver(){
		MyData.gameData.setBuyWeek(true);
		MyData.gameData.setWeekTime(15);
	}
	public static void addVIPGold(){
		MyData.gameData.setBuyMonth(true);
		MyData.gameData.setMonthTime(30);
	}
	/**
	 * Sets the same GetHDLB flag that addXMDJLB and the hdlb ad reward set.
	 */
	public static void addHDLB(){
		MyData.gameData.addItemShield(1);
		MyData.gameData.addGold(1000);
		MyData.gameData.addDiamond(50);
		MyData.gameData.setGetHDLB(true);
	}
	public static void addXMDJLB(){
		MyData.gameData.addGold(1000);
		MyData.gameData.addItemDeathFly(3);
		MyData.gameData.addItemRelay(3);
		MyData.gameData.addItemShield(3);
		MyData.gameData.setGetHDLB(true);
	}
	public static void addHUOLILB(){
		MyData.gameData.addDiamond(150);
		MyData.gameData.addGold(2888);
		MyData.gameData.addItemRelay(2);
		MyData.gameData.addItemDeathFly(5);
	}
	public static void addCHANGWANLB(){
		MyData.gameData.addDiamond(250);
		MyData.gameData.addGold(5888);
		MyData.gameData.addItemOpenFly(10);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemDeathFly(5);
	}
	public static void addZHIZUNLB(){
		MyData.gameData.addDiamond(400);
		MyData.gameData.addGold(8888);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemRelay(10);
		MyData.gameData.addItemShield(10);
		MyData.gameData.addItemDeathFly(10);
	}
	public static void addHUANGJINLB(){
		MyData.gameData.addDiamond(80);
		MyData.gameData.addGold(1888);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemDeathFly(5);
		MyData.gameData.addItemShield(5);
		MyData.gameData.addItemRelay(2);
	}
	public static void addZUANSHILB(){
		MyData.gameData.addDiamond(20);
		MyData.gameData.addGold(1888);
		MyData.gameData.addPower(10);
		MyData.gameData.addItemDeathFly(2);
		MyData.gameData.addItemShield(2);
		MyData.gameData.addItemRelay(2);
	}
	
	/**
	 * Hides the actor at once, waits 0.8s, then fades it in over 0.3s, so it becomes fully visible
	 * 1.1s after being added.
	 */
	private void addAphleAction(Actor actor){
		Action action0 = Actions.alpha(0.0f,0.0f);
		Action action1 = Actions.delay(0.8f);
		Action action2 = Actions.alpha(1.0f,0.3f);
		actor.addAction(Actions.sequence(action0,action1,action2));
	}
	/**
	 * Adds an invisible actor the size of the 848x480 screen that carries the buy button's name.
	 * getGift calls this before adding any other panel actor, so it sits beneath them all. A tap
	 * that misses every other actor lands on it and is handled as a buy tap.
	 */
	private void touchAnyWhere(Actor actor){
		Actor actorAll = new Actor();
		actorAll.setBounds(0, 0, 848, 480);
		actorAll.setName(actor.getName());
		group.addActor(actorAll);
	}
	
	/**
	 * Returns the mask group; the caller must add it to the stage. Scroll blocking and isSend are
	 * reset here.
	 */
	public Group getGift(gift giftType) {

		isAd = MyUITools.isNoAandBestirAd();
		isSend = false;
		// Map scrolling stays blocked while the popup is up. free() and the free pack's own close
		// set it back to true.
		MyNormalMapScreen.isCanMove = false;
		
		group = new Group();
		group1 = new Group();

		// This single listener receives taps bubbling up from every child and decides what to do
		// from the target's name.
		group.addListener(new MyInputListener());
		
		// The dim rectangle covering the full 848x480 screen, behind the panel.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// Each pack case fills in only the pieces it uses. The null checks near the end add just
		// those that were set.
		MyImage image_panel = null,image_label = null,image_labelPrice = null,image_labelDescrible = null;
		MyImgButton button_buy = null,button_cancel = null,button_x = null;
		GNumSprite num_cost = null;
		
		SpineActor spine_role = null;
		Label label = null;
		// Indexed by id below. Example: the plain hhlb pack sets id 4, so mode 2 shows the fifth
		// entry. MySwitch.isYiFen chooses between two texts for entry 5.
		String[] price = {"2元","6元","15元","25元","30元",MySwitch.isYiFen!=0?"0.01元":"0.1元","15元","0.1元","2元","8元","20元","10元","30元","14元","21元","28元","8元/月","15元"};
		String lqOrgm = "领取";				// 领取 or 购买
		// -1 means the pack has no price text even in price mode 2.
		int id = -1;
		
		switch (giftType) {
		case hhlb:
			// With both GameSpecial flags on, hhlb shows one of three other packs instead. The
			// layouts match huolilb, changwanlb and zhizunlb (ids 13 to 15). The button keeps the
			// name giftBuyhhlb, and touchUp rechecks the same flags and giftType to send the
			// matching message.
			if(GameSpecial.isShowNewLB && GameSpecial.isAddLB){
				// When GMessage.isGiftRandom is set, the shown pack is rerolled through
				// GTools.getRandom(1, 2) on each call.
				if(GMessage.isGiftRandom) GameSpecial.giftType = GTools.getRandom(1, 2);
				
				switch (GameSpecial.giftType) {
				case 0:
					id = 13;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setPosition(620, 220);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 1:
					id = 14;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setPosition(620, 220);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 2:
					id = 15;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 225, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					break;
				}
				// Leaves the outer switch, so the regular mount layout below is skipped.
				break;
			}
			id = 4;
			
			boolean isShowText1 = false;
			int mountNum = 2,mountcostNum = 0;
			// Picks the first unowned mount among slots 1 and 2, together with its buy cost. If
			// both are owned, mountNum stays 2 and no cost or description is shown.
			for(int i=1;i<3;i++){
				if(MyData.gameData.getMountPurchased()[i]==false){
					mountNum = i;
					mountcostNum = MyMount.mountData.get(mountNum).getBuyCost();
					isShowText1 = true;
					break;
				}
			}
			
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT16), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT17), 255, 285, 4);
			if(isShowText1) {
				image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 605, 295, 4);
				// Slot 2 uses one description image and slot 1 another.
				image_labelDescrible = new MyImage(MyAssetsTools.getRegion(mountNum==2?PAK_ASSETS.IMG_GIFT34:PAK_ASSETS.IMG_GIFT13), 605, 265, 4);
				num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), mountcostNum, "", -4, 4);
				num_cost.setPosition(600, 298);
			}
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			// The animated mount preview follows mountNum, so it shows slot 2 once both mounts are
			// owned.
			spine_role = new SpineActor(MyUITools.mountInset[mountNum]);
			spine_role.setPosition(600, 250);
			spine_role.setAnimation(0, "animation", true);
			break;
		// A free pack whose own button listener grants the rewards. It is the only pack left out
		// of touch-anywhere.
		case fslb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT11), 424, 180, 4);
			image_labelDescrible = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT12), 424, 255, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT22), 594, 395, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.mountInset[2]);
			spine_role.setScale(1.3f);
			spine_role.setFlip(true, false);
			spine_role.setPosition(650, 260);
			spine_role.setAnimation(0, "animation", true);
			// The name giftBuyfslb also matches "giftBuy" in the group listener. A tap on this
			// button is therefore handled here and also as a generic buy there.
			button_buy.addListener(new MyInputListener(){
				@Override 
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					return true;
				};	
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
					// Sets isSend so later taps are refused, and re-enables map scrolling before
					// the shrink begins.
					isSend = true;
					MyNormalMapScreen.isCanMove = true;
					MyData.gameData.addItemShield(1);
					MyData.gameData.addGold(100);
					MyData.gameData.addRoleFrag(1);
					MyHit.hint("恭喜你获得护盾X1,金币X100,精魄X1",Color.WHITE,25);
					
					Action action0 = Actions.scaleTo(0.0f, 0.0f,0.3f,Interpolation.swingIn);
					// Runs after the 0.3s shrink. It detaches and empties both groups, then calls
					// ss() on the last constructed instance.
					GSimpleAction action3 = new GSimpleAction() {
						public boolean act(float delta) {
							group.remove();
							group.clear();
							group1.remove();
							group1.clear();
							ss();
							return true;
						}
					};
					group.addAction(Actions.sequence(action0,action3));
				}
			});
			break;
		case czlb:
			// Set before the pack is chosen, so it is set even when the random-pack branch below
			// takes over. A cancel or X tap clears it.
			MyCoverScreen.isShowCZLB=true;
			// Same substitution as in hhlb. Here the button name giftBuyczlb leads touchUp to the
			// same three messages.
			if(GameSpecial.isShowNewLB && GameSpecial.isAddLB){
				if(GMessage.isGiftRandom) GameSpecial.giftType = GTools.getRandom(1, 2);
				
				switch (GameSpecial.giftType) {
				case 0:
					id = 13;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setPosition(620, 220);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 1:
					id = 14;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setPosition(620, 220);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 2:
					id = 15;
					image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 225, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 285, 285, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
					break;
				}
				break;
			}
			// The regular role pack.
			id = 3;
			
			boolean isShowText = false;
			int roleNum = 4,roleCostNum = 0;
			// Finds the first unowned role from 0 to 4 and its cost. Example: roles 0 and 1 owned
			// gives roleNum 2 and that role's cost. With all owned, roleNum stays 4 and no cost is
			// shown.
			for(int i=0;i<5;i++){
				if(MyData.gameData.getRolePurchased()[i]==false){
					roleNum = i;
					roleCostNum = MyCharacter.roleData.get(roleNum).getBuyCost();
					isShowText = true;
					break;
				}
			}
			
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 255, 285, 4);
			// The cost picture and number appear only when GMain.payInter.getAB() is nonzero.
			if(isShowText && GMain.payInter.getAB()!=0) {
				image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 605, 275, 4);
				num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), roleCostNum, "", -4, 4);
				num_cost.setPosition(587, 302);
			}
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			// The animated preview shows the role chosen above, or role 4 when every role is
			// owned.
			spine_role = new SpineActor(MyUITools.roleInset[roleNum]);
			spine_role.setPosition(650, 250);
			spine_role.setAnimation(0, "animation", true);
			break;
		case xylb:
			id = 6;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT27), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT28), 255, 285, 4);
			image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT29), 530, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(620, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case xslb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT30), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT31), 424, 295, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(620, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case jglb:
			id = 9;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT19), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT20), 255, 285, 4);
			// The price picture for this pack, and for scfhlb, depends on MySwitch.isCaseA being
			// nonzero.
			if(MySwitch.isCaseA!=0) image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 530, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(660, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case scfhlb:
			id = 7;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT09), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 285, 285, 4);
			if(MySwitch.isCaseA!=0) image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 480, 275, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(630, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case ydfhlb:
			id = 8;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT33), 285, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(630, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case tylb:
			id = 5;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT24), 424, 210, 4);
			// MySwitch.isYiFen picks between two label images, matching the switch used in the
			// price table.
			image_label = new MyImage(MyAssetsTools.getRegion(MySwitch.isYiFen!=0?PAK_ASSETS.IMG_GIFT25:PAK_ASSETS.IMG_GIFT10), 255, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(600, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		// A free pack. Its rewards come from its own listeners, not from a GMessage code.
		case hdlb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT36), 424, 210, 4);
			// Ad mode: the buy button and X button get empty names, so the group listener ignores
			// them. All their behavior comes from the listeners added here.
			if(isAd) {
				button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO1), 555, 420, "", 4);
				button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 670, 44, "", 4);
				image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO10), 530, 345, 4);
				// In ad mode the X button grants the basic pack (addHDLB) and closes. The larger
				// reward needs a watched video.
				button_x.addListener(new MyInputListener(){
					@Override 
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return true;};	
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
						MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1",Color.WHITE,25);
						MyGift.addHDLB();
						MyGift.free();
					}
				});
			}
			else button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT22), 424, 355, "giftBuy"+giftType, 4);
			// Without ads the group listener sets isSend on the first tap; a later tap grants nothing.
			button_buy.addListener(new MyInputListener(){
				// Refuses the touch once isSend is set, so a repeat tap on the button grants
				// nothing more.
				@Override 
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return !isSend;};	
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					if(isAd){
						// Only success grants the larger reward, marks the pack taken and closes.
						// Fail and cancel leave the popup open.
						MyUITools.showViodelAd(new ShowAdCallBack() {
							
							@Override
							public void success() {
								FreeGift.freeAdCancel();
								MyHit.hint("恭喜你获得钻石X100，金币X2000，护盾X2",Color.WHITE,25);
								MyData.gameData.addItemShield(2);
								MyData.gameData.addGold(2000);
								MyData.gameData.addDiamond(100);
								MyData.gameData.setGetHDLB(true);
								MyGift.free();
							}
							
							@Override
							public void fail() {
								
							}
							
							@Override
							public void cancel() {
								
							}
						},0);
					}
					else {
						MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1",Color.WHITE,25);
						MyGift.addHDLB();
					}
				}
			});
			break;
		// No own listener. The group listener grants this pack directly when it sees the name
		// giftBuyxmdjlb.
		case xmdjlb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_XIAOMI4), 424, 210, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT22), 424, 355, "giftBuy"+giftType, 4);
			break;
		// These five packs can also be opened directly. Ids 13 to 17 select their price entries.
		case huolilb:
				id = 13;
				image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 424, 210, 4);
				image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 285, 285, 4);
				button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
				spine_role = new SpineActor(MyUITools.roleInset[4]);
				spine_role.setPosition(620, 220);
				spine_role.setAnimation(0, "animation", true);
				break;
		case changwanlb:
			id = 14;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 424, 210, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 285, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(620, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case zhizunlb:
			id = 15;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 424, 225, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 285, 285, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			break;
		case huangjinlb:
			id = 16;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT47), 424, 208, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT51), 570, 170, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			break;
		case zuanshilb:
			id = 17;
			image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT46), 424, 208, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT50), 285, 345, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355, "giftBuy"+giftType, 4);
			break;
		default:
			break;
		}
		
		// 关闭按钮
		if((giftType!=gift.hdlb) && (giftType!=gift.fslb) && (giftType!=gift.xmdjlb)){
			// Close-button style for paid packs. Mode 0 adds a cancel button beside the buy
			// button. Modes 1 and 2 replace the buy button at (555,355) with a different image and
			// add an X button near the top. Any other value adds no close control.
			switch (GameSpecial.button) {
			case 0:button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 355, "giftCancel", 4);break;
			case 1:button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 355, "giftBuy"+giftType, 4);
				   button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop?205:660, 90, "giftX", 4);break;
			case 2:button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 555, 355, "giftBuy"+giftType, 4);
				   button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop?205:660, 90, "giftX", 4);break;
			default:break;
			}
			// Payment mode 3 moves the buy button to (555,420) and replaces any button chosen
			// above. GameSpecial.isButtonLinqu picks the image.
			if(GMain.payInter.getAB()==3){
				button_buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu?PAK_ASSETS.IMG_BUTTON54:PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy"+giftType, 4);
			}
		}
		
		// 遮罩
		group1.addActor(mengban);
		
		// 全屏点击均视为购买
		if(GameSpecial.isBuyALL && (giftType!=gift.fslb)) touchAnyWhere(button_buy);
		
		// 板块
		group.addActor(image_panel); /// 版块
		// hdlb, xmdjlb, zhizunlb, huangjinlb, zuanshilb and the id-15 pack have no preview
		// animation.
		if(spine_role != null) group.addActor(spine_role);
		
		// 取消X
		if(button_x!=null) {
			// With GameSpecial.delay, the X button stays invisible for 0.8s and then fades in.
			if(GameSpecial.delay) addAphleAction(button_x);
			group.addActor(button_x); 
		}
		// With addgetRightTop, the X button moves to x=205. A second image at (660,90) carries the
		// buy button's name, so a tap there counts as a purchase.
		if(GameSpecial.addgetRightTop && ((giftType!=gift.hdlb) && (giftType!=gift.fslb) && (giftType!=gift.xmdjlb))){
			MyImgButton button_y = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 660, 90, button_buy.getName(), 4);
			group.addActor(button_y);
		}
		// 价格文字
		if(image_label != null) {
			// Price mode 0 shows the illustrated label, mode 1 shows nothing, and mode 2 replaces
			// the label with a price text built from price[id] (none for a pack without an id).
			if (GameSpecial.price==0) group.addActor(image_label); /// 插图文字 
			else if(GameSpecial.price==1) {}
			else if(GameSpecial.price==2 && id>=0) {
				// In price mode 2 the action word switches to the buy text under payment modes 2
				// and 5, and under mode 3 unless isButtonLinqu is set.
				if(GMain.payInter.getAB()==2 || GMain.payInter.getAB()==5) lqOrgm = "购买";
				if(GMain.payInter.getAB()==3 && !GameSpecial.isButtonLinqu) lqOrgm = "购买"; 
				// priceBlur 0, 1 and any other value build a centered line at the bottom. Only the
				// color differs between them. Mode 2 builds a short text at a fixed spot.
				switch (GameSpecial.priceBlur) {
				// Centered horizontally on the 848-wide screen, 10 pixels above the top edge.
				// Example: a label 400 wide and 30 high is placed at (224, 440).
				case 0:label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "，客服电话：4000000000",
							new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
							label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
					break;
				case 1:label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "，客服电话：4000000000",
							new Label.LabelStyle(MyAssets.font, Color.YELLOW));
							label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
					break;
				case 2:label = new Label("仅需" + price[id],
							new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
							label.setPosition(314, 350);
					break;
				default:label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "，客服电话：4000000000",
						new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
						label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
					break;
				}
			}
		}
		// Children are added in drawing order: price picture, description and cost number first,
		// then the buy button, cancel button and price text on top.
		if(image_labelPrice!=null)  group.addActor(image_labelPrice); /// 价格图标
		if(image_labelDescrible!=null) group.addActor(image_labelDescrible); 
		if(num_cost!=null) group.addActor(num_cost); 
		group.addActor(button_buy); /// 購買按鈕
		if(button_cancel!=null) group.addActor(button_cancel); /// 取消按鈕
		if(label!=null) group.addActor(label);
		// A teaching-finger particle placed at the final buy button's position, so it follows
		// whatever replacement happened above.
		if(GameSpecial.hand) MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buy.getX(), button_buy.getY(), group);
		
		// 火花
		GEffectGroup effectGift = new GEffectGroup();
		// A flash particle at the screen center (424,240), added last so it draws over everything.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIFEIDIAN_FLASH).create(424, 240, effectGift);
		group.addActor(effectGift);
		
		// addAction
		group.setScale(0.0f, 0.0f); 
		// Scales in from 0 to 1 around the screen center over 0.3s with a swing-out curve. free()
		// reverses this with swing-in.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1.0f, 1.0f,0.3f,Interpolation.swingOut));
		
		group1.addActor(group);
		// The mask group is returned. The panel is its last child, drawn over the mask.
		return group1;
	}
	
	/**
	 * An inner class, so each listener reads isSend of the MyGift that built the popup. Subclasses
	 * in getGift override both methods.
	 */
	class MyInputListener extends InputListener{
	
		/**
		 * Accepts only pointer 0 and only before isSend is set. scene2d then delivers touchUp only
		 * for accepted touches.
		 */
		@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return !isSend && pointer==0;
		}
		
		@Override public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
	    	// The tapped child's name decides the action. Unnamed actors such as the panel image
	    	// give null and are ignored.
	    	String index=event.getTarget().getName();
	    	
	    	if(index==null || pointer>1) return;
			if (index.contains("giftBuy")) {
				// "giftBuy" is 7 characters, so substring(7) is the enum constant's name. Example:
				// "giftBuyczlb" gives "czlb".
				System.out.println(index.substring(7,index.length()));
				if (index.substring(7,index.length()).equals("scfhlb")) {
					GMessage.send(GMessage.PP_SCFHLB);
				}else if (index.substring(7,index.length()).equals("ydfhlb")) {
					GMessage.send(GMessage.PP_YDFHLB);
				}else if (index.substring(7,index.length()).equals("jglb")) {
					GMessage.send(GMessage.PP_JGLB);
				} else if (index.substring(7,index.length()).equals("czlb")) {
					// Must match the choice getGift made for czlb: with both flags on,
					// GameSpecial.giftType picks the substituted pack's message.
					if(GameSpecial.isAddLB && GameSpecial.isShowNewLB){
						switch (GameSpecial.giftType) {
						case 0:GMessage.send(GMessage.PP_HUOLILB);break;
						case 1:GMessage.send(GMessage.PP_CHANGWANLB);break;
						case 2:GMessage.send(GMessage.PP_ZHIZUNLB);break;
						}
					}
					else GMessage.send(GMessage.PP_CZLB);
				} else if (index.substring(7,index.length()).equals("hhlb")) {
					if(GameSpecial.isAddLB && GameSpecial.isShowNewLB){
						switch (GameSpecial.giftType) {
						case 0:GMessage.send(GMessage.PP_HUOLILB);break;
						case 1:GMessage.send(GMessage.PP_CHANGWANLB);break;
						case 2:GMessage.send(GMessage.PP_ZHIZUNLB);break;
						}
					}
					else GMessage.send(GMessage.PP_HHLB);
				} else if (index.substring(7,index.length()).equals("xylb")) {
					GMessage.send(GMessage.PP_XYLB);
				} else if (index.substring(7,index.length()).equals("tylb")) {
					GMessage.send(GMessage.PP_TYLB);
				} else if (index.substring(7,index.length()).equals("huolilb")) {
					GMessage.send(GMessage.PP_HUOLILB);
				} else if (index.substring(7,index.length()).equals("changwanlb")) {
					GMessage.send(GMessage.PP_CHANGWANLB);
				} else if (index.substring(7,index.length()).equals("zhizunlb")) {
					GMessage.send(GMessage.PP_ZHIZUNLB);
				} else if (index.substring(7,index.length()).equals("huangjinlb")) {
					GMessage.send(GMessage.PP_HUANGJINLB);
				} else if (index.substring(7,index.length()).equals("zuanshilb")) {
					GMessage.send(GMessage.PP_ZUANSHILB);
				} else if (index.substring(7,index.length()).equals("xmdjlb")) {
					// The one free pack granted here. Its rewards go directly into
					// MyData.gameData, with a hint and a sound.
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你获得终极冲刺X3，生命接力X3，护盾X3,金币X1000",Color.WHITE,25);
					MyGift.addXMDJLB();
				}
				// Runs for every name starting with "giftBuy", including names that match no pack
				// above, such as fslb and non-ad hdlb. Each of these plays a sound, blocks further
				// taps and closes.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				isSend = true;
				MyGift.free();
			}
			// Cancel and X reset the cover-screen and GameSpecial flags, so the next getGift for
			// czlb or hhlb shows the regular pack again.
			if (index.equals("giftCancel") || index.equals("giftX")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				// Set on cancel or X only, not on a purchase.
				MyRevive.isStop = true;
				MyGift.free();
				// Resumes the paused game's countdown after the popup closes, but only when the
				// popup was opened over a pause.
				if(isGamePause) MyGamePause.daojishi();
				MyCoverScreen.isCanback= false;
				MyCoverScreen.isShowCZLB=false;
				GameSpecial.isShowNewLB = false;
				GameSpecial.isCZorHH = 0;
				GameSpecial.isCRJJ = false;
			}
		}
	}
	/**
	 * Acts on whatever popup was built last, so getGift must have run first. The map may scroll
	 * again at once; both groups are removed and cleared after the 0.3s shrink.
	 */
	public static void free() {
		// Scrolling is re-enabled immediately. The groups are detached and cleared only after the
		// 0.3s swing-in shrink.
		MyNormalMapScreen.isCanMove = true;
		Action action0 = Actions.scaleTo(0.0f, 0.0f,0.3f,Interpolation.swingIn);
		// Returning true ends the action after one step, so the removal runs once.
		GSimpleAction action1 = new GSimpleAction() {
			public boolean act(float delta) {
				group.remove();
				group.clear();
				group1.remove();
				group1.clear();
				return true;
			}
		};
		group.addAction(Actions.sequence(action0,action1));
	}
	/**
	 * Both hooks have empty bodies here; ss() and sf() reach them through me.
	 */
	public void sendSuccess(){}
	public void sendFail(){}
	
	/**
	 * Reached by the fslb close path, after its groups are cleared.
	 */
	public static void ss(){
		MyGift.me.sendSuccess();
	}
	public static void sf(){
		MyGift.me.sendFail();
	}
}
