/*
 * Shows a gift popup whose panel pops in from scale zero, then pays out rewards depending on how
 * the player leaves it. Each GiftType picks the panel and description images, and initButtonC sets
 * the ad trigger key and wires the buttons. The ad button, and sometimes the close button, request
 * a video ad whose callbacks all go to lookAd, which grants the doubled reward and calls getLibao
 * only on success. Closing or skipping grants the base reward and calls libaoX instead. Subclasses
 * supply those two hooks, and the static hintADCancel overlay is shared between instances through
 * aDCancel.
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
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class FreeGift extends GGroupEx{
	/**
	 * Remaining visible width of the countdown bar in pixels; it starts at the image width and
	 * drops by 0.4 each frame.
	 */
	private float failparLength;
	/**
	 * Holds everything that scales in; the dim mask is added to this actor directly, so the mask
	 * does not scale.
	 */
	private Group group;
	/**
	 * Single shared overlay built by hintADCancel; each new hint frees the previous one first.
	 */
	public static GGroupEx aDCancel;
	/**
	 * Ad trigger point passed to showViodelAd, set per gift type in initButtonC and read when a
	 * button is released.
	 */
	public int key = 0;
	
	public FreeGift(GiftType giftType){
		group = new Group();
		// The origin 424,240 is the centre of the 848x480 area, so the scale-in grows from the
		// middle.
		group.setOrigin(424, 240);
		initCenter(giftType);
		switch (giftType) {
		case mflb:
		case xylb:
			initButtonC(giftType);
			break;
		case scfhGG:
			initButtonC(giftType);
			// Only the revive gift gets the shrinking countdown bar.
			addBar();
			break;
		}
		
		addActor(group);
		
		// Snaps to scale zero, then swings out to full size over 0.3 seconds.
		group.addAction(Actions.sequence( 
				Actions.scaleTo( 0, 0 ),
				Actions.scaleTo( 1, 1, 0.3f, Interpolation.swingOut )
			));
	}
	
    private void addBar(){
    	MyImage image_progress = new MyImage( MyAssetsTools.getRegion( PAK_ASSETS.IMG_RESURRECTION1 ), 561, 427, 4 );
    	failparLength = image_progress.getWidth(); 
    	failparAction(image_progress);
    	group.addActor( image_progress );
    }
    
	private void failparAction(final MyImage image_progress) {
		// A repeat count of -1 runs the step once per frame with no end; at 60 frames a second, a
		// 240-pixel bar takes 600 frames, about 10 seconds, to empty.
		Action  action = Actions.repeat( -1, Actions.run( new Runnable() {		
			@Override
			public void run() {
				failparLength = failparLength - 0.4f;
				// Once the width reaches zero the clip stops updating, so the last clipped state
				// stays on screen.
				if(failparLength <= 0){
					return;
				}
				// Narrows the image's clip area to the current width while keeping its full
				// height.
				image_progress.setClipArea( MyAssetsTools.getRegion( PAK_ASSETS.IMG_RESURRECTION1 ).getRegionX(), MyAssetsTools.getRegion( PAK_ASSETS.IMG_RESURRECTION1 ).getRegionY() - image_progress.getHeight(),failparLength, image_progress.getHeight() );		 
				
				
			}
		} 
		
		) );
		
		image_progress.addAction( action );
	}
	
    /**
     * Per-gift display data; initCenter passes the panel and description names to
     * MyAssetsTools.getRegion as asset names.
     */
    public enum GiftType { 
    	mflb("免费礼包","guanggao7.png","guanggao10.png","guanggao3.png"),
    	scfhGG("复活礼包","gift19.png","gift21.png","guanggao4.png"),
    	xylb("幸运礼包","gift11.png","guanggao10.png","guanggao3.png");
    	
    	
    	private String gName;
    	private String panelName;
    	private String Describle;
    	private String buttonName;

    	GiftType(String gName,String panelName,String Describle,String buttonName){
    		this.gName = gName;
    		this.panelName = panelName;
    		this.Describle = Describle;
    		this.buttonName = buttonName;
    	}
    	public String getgName(){
    		return this.gName;
    	}
    	public String getPanelName(){
    		return this.panelName;
    	}
    	public String getDescrible(){
    		return this.Describle;
    	}
    	
    	public String getButtonName(){
    		return this.buttonName;
    	}
    }
    
    public void initCenter(GiftType giftType){ 	
    	GShapeSprite mengban = new GShapeSprite();
    	// Full-screen 848x480 rectangle tinted with the shared mask colour to dim what lies
    	// behind.
    	mengban.createRectangle( true, 0, 0, 848, 480 );
    	mengban.setColor( MyGamePlayData.mengBanColor );
    	

    	MyImage image_panel = new MyImage( MyAssetsTools.getRegion(giftType.getPanelName()), 424, 190, 4 );

    	
    	SpineActor spine_role = new SpineActor( MyUITools.roleInset[0] );
		spine_role.setPosition( 650, 245 );
		spine_role.setAnimation( 0, "animation", true );
        
		// The mask goes on this actor rather than on group, so it appears at full size at once
		// while the panel scales in.
		addActor( mengban );
        group.addActor( image_panel );
        group.addActor( spine_role );
        
        MyImage image_Describle = new MyImage( MyAssetsTools.getRegion(giftType.getDescrible()), 550, 328, 4 );
        group.addActor( image_Describle );
    }
	
    public void initButtonC(final GiftType giftType){
		int kbutton = 0;
		switch (giftType) {
		case mflb:
			key = 0;//免费礼包广告触发点
			// For the free gift, GameSpecial.priceBlur picks the ad button image; the same flag
			// later decides whether the skip button exists.
			if(GameSpecial.priceBlur == 0){
				kbutton = PAK_ASSETS.IMG_BUTTON54;
			}else{
				kbutton = PAK_ASSETS.IMG_GUANGGAO3;
			}
			break;
		case xylb:
			key = 3;//幸运礼包广告触发点
			kbutton = PAK_ASSETS.IMG_GUANGGAO3;
			break;
		case scfhGG:
			key = 2;//复活礼包广告触发点
			kbutton = PAK_ASSETS.IMG_GUANGGAO4;
			break;
		}
    	MyImgButton button_K = new  MyImgButton( MyAssetsTools.getRegion( kbutton ), 555, 420, "", 4 );
    	group.addActor( button_K );
    	
    	MyImgButton button_X = new  MyImgButton( MyAssetsTools.getRegion( PAK_ASSETS.IMG_GIFT14 ), 686, 54, "", 4 );
    	// The close button is invisible for one second, then fades in over 0.3 seconds.
    	button_X.addAction( Actions.sequence( Actions.alpha( 0 ), Actions.delay( 1 ), Actions.alpha( 1, 0.3f ) ) );
    	group.addActor( button_X );
    	
		button_X.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When MyZP.ishaveZP is set, about half of close taps open a video ad instead, and
				// lookAd handles its outcome just as it does for the ad button.
				if(MyZP.ishaveZP && Math.random() > 0.5){
					MyUITools.showViodelAd(new ShowAdCallBack() {
						
						@Override
						public void success() {
							lookAd(giftType,true);
						}
						
						@Override
						public void fail() {
							lookAd(giftType,false);
						}
						
						@Override
						public void cancel() {
							lookAd(giftType,false);
						}
					}, key );
				}else{
					// Plain close frees the popup, calls the subclass hook and grants the base
					// reward; the revive gift has no case here, so it grants nothing.
					free();
					libaoX();
					switch (giftType) {
					case mflb:
						MyData.gameData.addGold(888);
						MyData.gameData.addDiamond(20);
						MyData.gameData.addItemRelays(1);
						MyData.gameData.addItemShield(1);
						MyHit.hint("获得钻石X20,金币X888,护盾X1,生命接力X1", Color.WHITE, 25);
						break;
					case xylb:
						MyData.gameData.addItemShield(1);
						MyData.gameData.addGold(100);
						MyData.gameData.addRoleFrag(1);
						MyHit.hint("恭喜你获得护盾X1,金币X100,精魄X1", Color.WHITE, 25);
						break;
					}
				}
			}
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound( PAK_ASSETS.SOUND_U_BUTTOM );
				return true;
			}
		});
		
		button_K.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// All three ad outcomes go to lookAd, and only success passes true.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						lookAd(giftType,true);
					}
					
					@Override
					public void fail() {
						lookAd(giftType,false);
					}
					
					@Override
					public void cancel() {
						lookAd(giftType,false);
					}
				}, key );
			}
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound( PAK_ASSETS.SOUND_U_BUTTOM );
				return true;
			}
		});
		
		// The skip button is added only when priceBlur is 0, and it grants the same base reward as
		// a plain close.
		if(GameSpecial.priceBlur == 0){
			MyImgButton tiaoguo = new  MyImgButton( MyAssetsTools.getRegion( PAK_ASSETS.IMG_GUANGGAO21 ), 555, 470, "", 5 );
			group.addActor( tiaoguo );
			tiaoguo.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					free();
					libaoX();
					switch (giftType) {
					case mflb:
						MyData.gameData.addGold(888);
						MyData.gameData.addDiamond(20);
						MyData.gameData.addItemRelays(1);
						MyData.gameData.addItemShield(1);
						MyHit.hint("获得钻石X20,金币X888,护盾X1,生命接力X1", Color.WHITE, 25);
						break;
					case xylb:
						MyData.gameData.addItemShield(1);
						MyData.gameData.addGold(100);
						MyData.gameData.addRoleFrag(1);
						MyHit.hint("恭喜你获得护盾X1,金币X100,精魄X1", Color.WHITE, 25);
						break;
					}
				}
				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound( PAK_ASSETS.SOUND_U_BUTTOM );
					return true;
				}
			});
		}
   	
    }

	/**
	 * Clears any ad hint overlay first. A finished ad frees the popup, runs getLibao and grants
	 * twice the base reward, so 888 gold becomes 1776. On fail or cancel the popup stays open and
	 * nothing is granted. The revive gift has no reward case, so its whole reward comes from
	 * getLibao.
	 */
	public void lookAd(GiftType giftType,boolean isFinish) {
		freeAdCancel();
		if(isFinish){//广告看完
			free();
			getLibao();
			switch (giftType) {
			case mflb:
				MyData.gameData.addGold(1776);
				MyData.gameData.addDiamond(40);
				MyData.gameData.addItemRelays(2);
				MyData.gameData.addItemShield(2);
				MyHit.hint("获得钻石X40,金币X1776,护盾X2,生命接力X2", Color.WHITE, 25);
				break;
			case xylb:
				MyData.gameData.addItemShield(2);
				MyData.gameData.addGold(200);
				MyData.gameData.addRoleFrag(2);
				MyHit.hint("恭喜你获得护盾X2,金币X200,精魄X2", Color.WHITE, 25);
				break;
			}
		}
		
	}

	/**
	 * Does nothing when no hint has been shown yet.
	 */
	public static void freeAdCancel(){
		if(aDCancel != null){
			aDCancel.free();
		}
	}
    
    /**
     * Builds a full-screen notice on the top layer that disappears when the mask is tapped or
     * after 5 seconds, whichever comes first.
     */
    public static void hintADCancel(){ 	
    	freeAdCancel();
    	aDCancel = new GGroupEx();
    	MyImage image_panel = new MyImage( MyAssetsTools.getRegion( PAK_ASSETS.IMG_GUANGGAO14 ), 362, 155, 4 );
    	
        GShapeSprite gs = new GShapeSprite();
        gs.createRectangle( true, 0, 0, 848, 480 );
        gs.setColor( MyGamePlayData.mengBanColor );
        gs.addListener(new InputListener() {
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y,
        			int pointer, int button) {
        		// Returning true claims the touch, so touchUp fires and the tap does not reach
        		// layers below.
        		return true;
        	}
        	
        	@Override
        	public void touchUp(InputEvent event, float x, float y, int pointer,
        			int button) {
        		image_panel.remove();
        		gs.remove();
        		image_panel.clear();
        		gs.clear();
        	}
		});

		Action delay = Actions.delay( 5 );
		Action action =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				gs.remove();
				image_panel.remove();
				return true;
			}
		});

		// The 5-second timer runs on the panel, and the tap handler's clear() also drops it.
		image_panel.addAction( Actions.sequence( delay, action ) );
        
		aDCancel.addActor(gs);
		aDCancel.addActor( image_panel );
		GStage.addToLayer(GLayer.most, aDCancel);
	}
    
	/**
	 * Called after a completed ad, before the doubled reward is added.
	 */
	public abstract void getLibao();
	/**
	 * Called when the popup is closed or skipped without a completed ad, before the base reward is
	 * added.
	 */
	public abstract void libaoX();
}
