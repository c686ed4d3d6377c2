/*
 * Shows a lottery overlay on the topmost layer when ishaveZP is set, getAB() is non-zero and
 * MyZhongGaoScreen.jifeiSuccess is false. The overlay is a dimmed group holding a title, a dial, a
 * pointer and a button. The first tap spins the pointer. When the spin ends, the group is emptied
 * and either an interstitial is requested or a gift panel is added. Closing that panel adds a
 * confirm dialog once, tracked by the saved CRJJ flag. The static load-time fields are read and
 * converted by MyZhongGaoScreen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZP extends MyGroup{
	
	/** 转盘剩余转动时间 ms */
	public static int dialTime = 0;
	
	public static boolean startgame = false;
	
	/**
	 * MyZhongGaoScreen adds this to loadTime/1000; for example, loadTime 5000 gives 5 + 10 = 15.
	 */
	public static float loadMinTime=10; //最短加载时间
	
	/**
	 * Holds milliseconds until MyZhongGaoScreen.init converts it to seconds; after that it is
	 * reduced by each frame's delta.
	 */
	public static float loadTime = 0; // 加载最大时间
	
	/** 是否有转盘 */
	public static boolean ishaveZP = false;
	
	/**  
	 * 转盘	
	 */
	private Group LotteryGroup ;
	/**
	 * Set on the first tap and never reset in this class, so the pointer spins only once per
	 * instance.
	 */
	private boolean isTurn;
	
	@Override
	public void init() {
		if (ishaveZP && GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess){
			LotteryGroup = new Group();
		final GShapeSprite mengban = new GShapeSprite();
		// Covers the 848x480 area behind the dial.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		final MyImage title = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18,0);
		final MyImage pointerBG = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88,0);
		final MyImage image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10, 265, 117,0);
		
		final MyImage image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5, 424, 272,4);		
		// Rotation pivots at the horizontal centre, 105 px below the pointer's top edge.
		image_pointer.setOrigin(image_pointer.getWidth()/2, 105);
		
		final MyImgButton button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 424, 282, "",4);

		// touchDown plays the click sound and returns true, which lets touchUp fire; touchUp
		// starts the spin only if it has not started yet.
		button_gold_free.addListener(new InputListener(){
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if(!isTurn){
		isTurn=true;
		image_pointer.addAction(showR());//指针转动
		}}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);//点击音效
				return true;
			}
		
	});
	
		
	// The order of adding is the drawing order: the mask at the back, the button on top.
	LotteryGroup.addActor(mengban);
	LotteryGroup.addActor(title);	
	LotteryGroup.addActor(pointerBG);
	LotteryGroup.addActor(image_pointer_black);
	LotteryGroup.addActor(image_pointer);	
	LotteryGroup.addActor(button_gold_free);
	GStage.addToLayer(GLayer.most, LotteryGroup);
	}
	}

	/**
	 * 转盘指针显示及动作
	 * @return
	 */
	private Action showR(){			
		// rotateTo takes an absolute angle. With dialTime 0 the pointer turns to 7177.5° (19 full
		// turns plus 337.5°) over 3 s. With dialTime 2000 the target is 12217.5° over 5 s, so each
		// extra second adds seven turns and one second. pow3Out slows the pointer near the end.
		Action spin = Actions.rotateTo(7177.5f+7*(dialTime/1000f)*360, 3+(dialTime/1000f), Interpolation.pow3Out);
		
		GSimpleAction afterSpin= new GSimpleAction(){			
			@Override
			public boolean act(float delta) {		
				// Removes the dial, pointer and button before the next content appears.
				LotteryGroup.clearChildren();
				if(MyUITools.isNoAandAD()){
					MyUITools.showInterstitialAd(null);
				}else{
					// These GameSpecial flags are set before getGift builds the panel.
					GameSpecial.isCZorHH=1;
					GameSpecial.isShowNewLB=true;
					final Group chaozhi=MyGift.getInstance().getGift(MyGift.gift.czlb);
					LotteryGroup.addActor(chaozhi);
					LotteryGroup.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							// Accepts only the first pointer, so touchUp runs only for it.
							return pointer==0;
						}
						
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							final String index=event.getTarget().getName();
							if (index!=null&&pointer<=1){
								System.out.println(index);
								if(index.equals("giftCancel")||index.equals("giftX")){	
									// Adds the dialog only while the saved CRJJ flag is false, and
									// addCRJJ sets it, so the dialog appears at most once per
									// saved data.
									if(!MyData.gameData.isCRJJ()) LotteryGroup.addActor(addCRJJ());
								}
							}
						}
					});
				}
				return true;
			}
		};
				
		return Actions.sequence(spin, afterSpin);
	}
	
	/**
	 * toPay marks GameSpecial.isCRJJ. When isAddLB is set and getAB() is non-zero, it sends one of
	 * three messages for giftType 0–2 and nothing for any other value; otherwise it sends PP_CZLB.
	 */
	private MyGroup addCRJJ() {			
		MyGroup dialog = new MySureDialog1() {		
			@Override
			public void toRank() {
			}			
			@Override
			public void toPay() {
				GameSpecial.isCRJJ=true;
				if(GameSpecial.isAddLB&&GMain.payInter.getAB()!=0){
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(GMessage.PP_HUOLILB);
						break;
					case 1:
						GMessage.send(GMessage.PP_CHANGWANLB);
						break;
					case 2:
						GMessage.send(GMessage.PP_ZHIZUNLB);
						break;
					default:
						break;
					}
				}else{					
					GMessage.send(GMessage.PP_CZLB);
				}					
			}
		};
		// The flag is set and saved as soon as the dialog is built, not when toPay runs.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return dialog;
		}

	@Override
	public void exit() {
		
	}
}
