/*
 * Builds a status strip for the selected role, with a background, a rank badge, a name, a row of
 * hearts and a level label, then drops it in from off screen with a bounce. init reads the
 * selected role id and its MyCharacter before any builder runs. The builders must run in their set
 * order, because the name is placed from the badge and the hearts from the name. Every visual part
 * is created only when screenId is 0, so setScreenId must be called before init.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup{
	
	/**
	 * Selects the layout; only 0 builds any visuals.
	 */
	private int screenId;
	
	private int qualityId;
	private int nameId;
	/**
	 * Heart count: base hit points plus one for each level threshold reached.
	 */
	private int heartNums;

	private int roleID;
	private int roleLev;
	private int backgroundId;
	private int roleLevel;
	
	private MyImage image_roleQuality;
	private MyImage image_roleName;
	private MyImage image_heart;
	
	private MyCharacter character;
	
	
	public void setScreenId(int screenId){
		this.screenId = screenId;
	}
	
	public void setQualityId(int qualityId){
		this.qualityId = qualityId;
	}
	public void setNameId(int nameId){
		this.nameId = nameId;
	}
	
	/**
	 * Example: getHpMin gives 3, thresholds are {5, 10, 20} and the level is 12, so 5 and 10 pass
	 * and heartNums becomes 5. The count is rebuilt from scratch, so repeated calls do not add up.
	 */
	public void setHeartNums(MyCharacter character){
		heartNums = character.getHpMin();
		
		int extraHearts = 0;
        int[] hpAdds = character.getHpLevAdd();
        for (int i = 0; i < hpAdds.length; i++) {
        	if( character.getLev() >= hpAdds[i] )
        		extraHearts++;
		}
        heartNums += extraHearts;
	}
	
	//初始化控件
	@Override
	public void init() {
		roleID = MyData.gameData.getRoleSelectId();
		character = MyCharacter.roleData.get(roleID);
		
		initBackground();
		initRoleQuality();
		initRoleName();
		initHeart();
		initRoleLevel();
		// Starts one screen height below its resting spot and moves up 480 over 0.6 seconds,
		// ending at y 0.
		setY( -480 );
		addAction( Actions.moveBy( 0, 480, 0.6f,Interpolation.bounceOut ) );
	}

	
	//初始化背景
	private void initBackground() {
		MyImage image_background = null;
		if(screenId == 0){
			image_background = new MyImage( MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI001), 450, 85, 4 );
			addActor( image_background );
		}
	}
	
	
	
	//获取角色等级
	private int getRoleLev(){
		// The advance rank comes from saved game data indexed by roleID, not from MyCharacter, and
		// picks the badge image from MyUITools.roleLev.
		roleLev = MyData.gameData.getRoleAdvance()[roleID];
		return roleLev;
	}
	
	
	
	//初始化角色头衔
	private void initRoleQuality() {

		if( screenId == 0 ){
			image_roleQuality = new MyImage( MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 326, 90, 4 );
			addActor( image_roleQuality );
		}
	}
	
	//初始化角色名字
	private void initRoleName() {
		
		if(screenId == 0){
			// The x position is the badge's x plus half the badge width plus half the name region
			// width, which needs image_roleQuality to exist already.
			image_roleName = new MyImage( MyAssetsTools.getRegion(MyUITools.roleName[roleID]), 
					image_roleQuality.getX() + image_roleQuality.getWidth()/2 + 
					MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2, 85, 4 );
			addActor( image_roleName );
		}
	}
	
	//初始化角色血量
	private void initHeart() {
		setHeartNums(character);
		if(screenId == 0){
			// Hearts are 28 pixels apart, starting at the name's x plus half its width, so heart 2
			// sits 56 pixels past the first.
			for (int i = 0; i < heartNums; i++) {
				image_heart = new MyImage( MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 
						image_roleName.getX() + image_roleName.getWidth()/2+ i * 28, 90, 4 );
				addActor( image_heart );
			}
		}
	}

	
	//初始化角色等级
	private void initRoleLevel() {
		
		// The label shows MyCharacter's own level, which is separate from the advance rank used
		// for the badge.
		roleLevel = character.getLev();
		if(screenId == 0){
			Label label_level = new Label( "等级： " + ( roleLevel + "级"), new Label.LabelStyle( MyAssets.font, new Color( 1, 1, 1, 1 ) ) );
			label_level.setPosition( 410, 117 );
			addActor( label_level );
		}
	}
	
	@Override
	public void exit() {
	}

}
