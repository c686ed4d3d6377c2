/*
 * Runs a one-time, distance-driven tutorial on the play scene: each frame it reads
 * MyRank.playMap.getRunOverX() and, at fixed distances, calls MyFail.setPause() and puts up a
 * prompt. At 0 it clears the shared tutorial flags and lays a blank full-screen actor on
 * MyRank.rankUI. At 1110 comes a squat prompt, and at 1808, 2692 and 2850 come jump prompts. Each
 * prompt adds a tinted 848x480 overlay, a hint image, a map-object image and an invisible 110x110
 * touch target to rankUI, plus a bobbing hand to this group. Touching the target removes the
 * prompt and calls MyUItools.setALLRun(). Releasing the last prompt's target sets
 * MyUITools.isTeachFinished.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTeach extends GGroupEx {

	/**
	 * Public static, set false at the zero-distance step and true once the squat prompt (1110) has
	 * been built.
	 */
	public static boolean isShowSquat;
	/**
	 * Set false at the zero-distance step and true once the first jump prompt (1808) has been
	 * built; the 2692 and 2850 prompts leave it alone.
	 */
	public static boolean isShowJump;
	/**
	 * One-shot guards: a distance check stays true on every later frame, so without these each
	 * prompt would be rebuilt every frame.
	 */
	private boolean isAddTeach1,isAddTeach2,isAddTeach3, isAddTeach4, isAddTeach5;
	/**
	 * Full-screen actor created at the zero-distance step and removed only when the 2850 prompt's
	 * target is released.
	 */
	private Actor actorBg;

	
	@Override
	public void act(float delta) {
		// Advances children and actions first, then checks the distance thresholds once per frame.
		super.act(delta);
		teach();
	}

	private void teach(){
		// Uses exact equality, so this step fires only on a frame where the reported distance is
		// exactly 0. The checks below are separate ifs, so a jump in distance from 1000 to 1900
		// fires both the 1110 and 1808 prompts in one frame.
		if(MyRank.playMap.getRunOverX()== 0&& isAddTeach1 == false ){
			MyUITools.isTeachFinished = false;
			isShowJump = false;
			isShowSquat = false;
			isAddTeach1 = true;
			actorBg = new Actor();
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(actorBg);
		}
		if( MyRank.playMap.getRunOverX()>= 1110&& isAddTeach2 == false ){
			isAddTeach2 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_3);
			// The touch handler below calls MyUItools.setALLRun() as the counterpart of this call.
			MyFail.setPause();

			final GShapeSprite mengban= new GShapeSprite();
	  		mengban.createRectangle(true, 0, 0, 848, 480);
	  		mengban.setColor( MyGamePlayData.mengBanColor );

	  		// (424, 240) is the centre of the 848x480 area that the overlay covers.
	  		MyImage t1= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE004),0+424,0+240,4);
	  		MyImage chan= new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"),0+0,0+340,0);
    		MyImage hand= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),0+70,0+278,4);
    		
    		
    		final Actor actor=new Actor();
	       // The tap area covers (30..140, 370..480), bottom-left, near the chan image at (0, 340)
	       // and the hand at (70, 278).
	       actor.setBounds(0+30, 0+370, 110, 110);

	  		MyRank.rankUI.addActor(mengban);
	  		MyRank.rankUI.addActor(t1);
    		MyRank.rankUI.addActor(chan);
    		MyRank.rankUI.addActor(actor);

    		// The hand goes into this group rather than rankUI, so removeActor(hand) in the
    		// handler targets this group.
    		addActor(hand);
    		//动作
      		Action action=Actions.sequence( 
	    	Actions.repeat(-1, Actions.sequence(  
	    			Actions.moveBy(0, 10, 0.3f,Interpolation.sine),  
	    			Actions.moveBy(0, -10, 0.3f,Interpolation.sine) 
			)));
			hand.addAction(action);

			 actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					
		        	// Removes everything from this prompt except the touch target itself, which
		        	// must stay until touchUp.
		        	MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					
					MyUItools.setALLRun();
					// Held at 1 only between press and release; touchUp resets it to 0.
					MyRankUI.squatPressedIndex = 1;
		        	// Returning true makes scene2d route the matching touchUp to this listener;
		        	// with false, touchUp would not fire and the target would never be removed.
		        	return true;
		        }
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRankUI.squatPressedIndex = 0;
					// clear() strips this listener and any actions from the target after it leaves
					// the stage.
					actor.remove();
					actor.clear();  	
					
				}

			});
			 // Set as soon as the prompt is built, before any tap.
			 isShowSquat = true;
		}
		
		if( MyRank.playMap.getRunOverX()>= 1808 && isAddTeach3 == false ){
			isAddTeach3 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_2);
			MyFail.setPause();
			final GShapeSprite mengban= new GShapeSprite();
	  		mengban.createRectangle(true, 0, 0, 848, 480);
	  		mengban.setColor( MyGamePlayData.mengBanColor );

	  		MyImage t1= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003),0+424,0+240,4);
	  		// The map object at (708, 340) and the tap area (705..815, 370..480) sit in the
	  		// bottom-right corner, mirroring the squat prompt.
	  		MyImage chan= new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),0+708,0+340,0);
    		final Actor actor=new Actor();
	       actor.setBounds(0+705, 0+370, 110, 110);
	       MyImage hand= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),0+781,0+278,4);
	   	//动作
					 	Action action=Actions.sequence( 
					    	Actions.repeat(-1, Actions.sequence(  
					    			Actions.moveBy(0, 10, 0.3f,Interpolation.sine),  
					    			Actions.moveBy(0, -10, 0.3f,Interpolation.sine) 
								 )));
						hand.addAction(action); 
	  		MyRank.rankUI.addActor(mengban);
	  		MyRank.rankUI.addActor(t1);
    		MyRank.rankUI.addActor(chan);
   		MyRank.rankUI.addActor(actor);
  		addActor(hand); 

			 actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
		        	MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);  	
					MyUItools.setALLRun();

		        	// The jump is triggered on press; release only tidies up the target.
		        	MyGamePlayData.role.toJump();
		        	return true;
		        }
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();  	
					
				}
			});
			 isShowJump = true;
		}	
		
		// Same layout and image as the 1808 prompt, but it plays no sound and does not touch
		// isShowJump.
		if( MyRank.playMap.getRunOverX()>= 2692 && isAddTeach4 == false ){
			isAddTeach4 = true;
			MyFail.setPause();
			final GShapeSprite mengban= new GShapeSprite();
	  		mengban.createRectangle(true, 0, 0, 848, 480);
	  		mengban.setColor( MyGamePlayData.mengBanColor );

	  		MyImage t1= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003),0+424,0+240,4);
	  		MyImage chan= new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),0+708,0+340,0);
    		final Actor actor=new Actor();
	       actor.setBounds(0+705, 0+370, 110, 110);
	       MyImage hand= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),0+781,0+278,4);
	   	//动作
					 	Action action=Actions.sequence( 
					    	Actions.repeat(-1, Actions.sequence(  
					    			Actions.moveBy(0, 10, 0.3f,Interpolation.sine),  
					    			Actions.moveBy(0, -10, 0.3f,Interpolation.sine) 
								 )));
						hand.addAction(action); 
	  		MyRank.rankUI.addActor(mengban);
	  		MyRank.rankUI.addActor(t1);
    		MyRank.rankUI.addActor(chan);
   		MyRank.rankUI.addActor(actor);
  		addActor(hand); 

			 actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
		        	MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);

		        	removeActor(hand);
		        	
		        	MyUItools.setALLRun();

		        	MyGamePlayData.role.toJump();
		        	return true;
		        }
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
						actor.remove();
						actor.clear();  	
					
				}
			});
		}
		
		
		// Last step: it uses a different hint image, and its release handler also ends the
		// tutorial.
		if( MyRank.playMap.getRunOverX()>= 2850 && isAddTeach5 == false ){
			isAddTeach5 = true;
			GSound.playSound(PAK_ASSETS.SOUND_BAI_TEACH_1);
			MyFail.setPause();

			final GShapeSprite mengban= new GShapeSprite();
	  		mengban.createRectangle(true, 0, 0, 848, 480);
	  		mengban.setColor( MyGamePlayData.mengBanColor );

	  		MyImage t1= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE002),0+424,0+240,4);
	  		MyImage chan= new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),0+708,0+340,0);
    		final Actor actor=new Actor();
	       actor.setBounds(0+705, 0+370, 110, 110);
	       MyImage hand= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016),0+781,0+278,4);
	   	//动作
					 	Action action=Actions.sequence( 
					    	Actions.repeat(-1, Actions.sequence(  
					    			Actions.moveBy(0, 10, 0.3f,Interpolation.sine),  
					    			Actions.moveBy(0, -10, 0.3f,Interpolation.sine) 
								 )));
						hand.addAction(action); 
	  		MyRank.rankUI.addActor(mengban);
	  		MyRank.rankUI.addActor(t1);
    		MyRank.rankUI.addActor(chan);
   		MyRank.rankUI.addActor(actor);
  		addActor(hand);

			 actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
		        	MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);

		        	removeActor(hand);
		        	MyUItools.setALLRun();

		        	MyGamePlayData.role.toJump();
		        	return true;
		        }	
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.clear();
					// actorBg exists only if the zero-distance step ran on this instance;
					// otherwise this call dereferences a null field.
					actorBg.remove();
					actor.remove();
					actorBg.clear();
		        	// Read by other classes through the static field; it stays false from the
		        	// zero-distance step until this release.
		        	MyUITools.isTeachFinished = true;
				}
			});
		}
	}
}
