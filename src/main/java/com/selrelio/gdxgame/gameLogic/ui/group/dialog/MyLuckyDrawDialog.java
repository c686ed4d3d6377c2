/*
 * Runs an eight-slot, pick-one lucky draw as a scene2d dialog: init fills a seven-entry prize
 * list, builds the actor tree through initGroup and then getGroup, and slides the panel in.
 * getGroup needs groupClick to exist because it puts the eight touchable covers named "0" to "7"
 * there and the matching frames "frame0" to "frame7" into group. A tap on a cover bubbles to
 * MyInputListener. It locks all covers, flips the chosen one to a prize from MyLuck that is
 * credited through MyReward, and calls initLibao to flip the other seven to list_libao entries.
 * The buy and undo buttons built in getGroup are attached to group only during that reveal, and
 * GameSpecial flags plus GMain.payInter.getAB() choose images, labels and follow-up steps.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	/**
	 * Prizes shown on the slots the player did not pick. init fills it from one set of parallel
	 * tables, and initLibao reads entry num-1 with num from 1 to 7, so it must hold seven entries
	 * before a tap arrives.
	 */
	private ArrayList<luckGift> list_libao;
	/**
	 * Holds one unpicked-slot prize: an image id passed to MyAssetsTools.getRegion, the amount
	 * drawn as "x"+num, and the name put in a label beside the slot.
	 */
	class luckGift{
		private int id;
		private int num;
		private String name;
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getNum() {
			return num;
		}
		public void setNum(int num) {
			this.num = num;
		}
		public String getName() {
			return name;
		}
		public luckGift(int id,int num,String name){
			this.id=id;
			this.num=num;
			this.name=name;
		}
	}
	/**
	 * Added last to groupClick, so it draws above the covers; the first tap on a cover hides it.
	 */
	private MyImage image_text;
	private Group group;
	/**
	 * Holds the eight touchable covers and the prompt image. It is created by initGroup, which has
	 * to run before getGroup adds actors to it.
	 */
	private GGroupEx groupClick;
	/**
	 * Index 0 to 7 of the tapped cover, parsed from its name; the loop that reveals the other
	 * slots skips this index.
	 */
	private int clickId;
	private MyImage button_y;
	private MyImgButton button_buyAll,button_undo;
	@Override
	public void init() {
		list_libao=new ArrayList<luckGift>();
		// Each set of three tables is parallel, so index k of the ids, names and amounts together
		// make prize k; every set has seven entries, one per unpicked slot.
		int ids[]={PAK_ASSETS.IMG_SHOP13,PAK_ASSETS.IMG_SHOP19,PAK_ASSETS.IMG_EQUIPMENT40,PAK_ASSETS.IMG_SHOP13,
				PAK_ASSETS.IMG_EQUIPMENT42,PAK_ASSETS.IMG_EQUIPMENT41,PAK_ASSETS.IMG_SHOP19};
		String names[]={"金币","钻石","开局冲刺","金币","护盾","终极冲刺","钻石"};
		int num[]={2500,100,10,2500,5,5,100};
		int ids1[]={PAK_ASSETS.IMG_SHOP13,PAK_ASSETS.IMG_SHOP19,PAK_ASSETS.IMG_EQUIPMENT43,PAK_ASSETS.IMG_SHOP19,
				PAK_ASSETS.IMG_SHOP13,PAK_ASSETS.IMG_EQUIPMENT41,PAK_ASSETS.IMG_SHOP19};
		String names1[]={"金币","钻石","生命接力","钻石","金币","终极冲刺","钻石"};
		int num1[]={1000,80,2,50,1888,5,20};
		int ids2[]={PAK_ASSETS.IMG_SHOP13,PAK_ASSETS.IMG_SHOP19,PAK_ASSETS.IMG_EQUIPMENT40,PAK_ASSETS.IMG_SHOP13,
				PAK_ASSETS.IMG_EQUIPMENT42,PAK_ASSETS.IMG_EQUIPMENT41,PAK_ASSETS.IMG_SHOP19};
		String names2[]={"金币","钻石","开局冲刺","金币","护盾","终极冲刺","钻石"};
		int num2[]={3000,150,10,2888,5,5,100};
		int ids3[]={PAK_ASSETS.IMG_SHOP13,PAK_ASSETS.IMG_SHOP19,PAK_ASSETS.IMG_EQUIPMENT43,PAK_ASSETS.IMG_SHOP13,
				PAK_ASSETS.IMG_EQUIPMENT42,PAK_ASSETS.IMG_EQUIPMENT41,PAK_ASSETS.IMG_SHOP15};
		String names3[]={"金币","钻石","生命接力","金币","护盾","终极冲刺","体力"};
		int num3[]={8000,400,10,888,10,10,10};
		luckGift libao = null;
		// With isAddLB off the base tables fill the list directly; with it on, the switch on lbId
		// decides which table set is copied.
		if(GameSpecial.isAddLB){
		int lbId=-1;
		switch (lbId) {
		case 0:
			for (int i = 0; i < ids1.length; i++) {
				libao=new luckGift(ids1[i], num1[i], names1[i]);
				list_libao.add(libao);
			}
			break;
		case 1:
			for (int i = 0; i < ids2.length; i++) {
				libao=new luckGift(ids2[i], num2[i], names2[i]);
				list_libao.add(libao);
			}
			break;
		case 2:
			for (int i = 0; i < ids3.length; i++) {
				libao=new luckGift(ids3[i], num3[i], names3[i]);
				list_libao.add(libao);
			}
			break;
		default:
			for (int i = 0; i < ids.length; i++) {
				libao=new luckGift(ids[i], num[i], names[i]);
				list_libao.add(libao);
			}		
			break;
		}
		}else{
			for (int i = 0; i < ids.length; i++) {
				libao=new luckGift(ids[i], num[i], names[i]);
				list_libao.add(libao);
			}
		}
		
		// group must exist before getGroup, which adds every actor to it; the listener and
		// initLibao later find actors in it by name.
		group = new Group();
		initGroup();//初始化使用
		addActor(getGroup());
		// The listener sits on the dialog itself, so touches on any descendant bubble up to it
		// with event.getTarget() naming the touched actor.
		addListener(new MyInputListener());
		// The dialog is lowered by 480 (the stage's y axis points down) while its inner group slides
		// up 480 over 0.3 s. The group ends at -480 inside a dialog at +480, so it rests at 0 on
		// screen, entering from below.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**先隐藏按钮，延迟后淡入显示*/
	private void addAphleAction(Actor act){
		Action a1=Actions.alpha(0, 0);
		Action a2= Actions.delay(0.8f);
		Action a3=Actions.alpha(1,0.3f);
		act.addAction(Actions.sequence(a1,a2,a3));		
	}
	
	private void touchAnyWhere(Actor act){
		Actor ac=new Actor();
		ac.setBounds(0, 0, 848, 480);
		ac.setName(act.getName());
		group.addActor(ac);
		ac.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
	}
	@Override
	public Group getGroup() {
		// Each call creates fresh actors and adds them to the same group, so init calls it once
		// and returns its result to addActor.
		MyImage background;//背景框
		MyImage title;//标题
		background=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),424,210,4);
		int titleId=PAK_ASSETS.IMG_LUCKDRAW0;
		if(GameSpecial.isAddLB){
				switch (-1) {
				case 0:
					titleId=PAK_ASSETS.IMG_LUCKDRAW3;
					break;
				case 1:
					titleId=PAK_ASSETS.IMG_LUCKDRAW4;
					break;
				case 2:
					titleId=PAK_ASSETS.IMG_LUCKDRAW5;
					break;
				default:
					break;
				}						
		}
		title=new MyImage(MyAssetsTools.getRegion(titleId),424,95,4);
		image_text=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW1),430,360,4);	
		image_text.standOut(1.15f);
		// GameSpecial.button picks the layout. Layout 0 puts buy and undo side by side at y 435 (x
		// 284 and 564). Layouts 1 and 2 put buy at 588,421 and undo at y 95, x 200 or 655
		// depending on addgetRightTop. Each case sets alpha 0 so the reveal can fade the buttons
		// in.
		switch (GameSpecial.button) {
		case 0:
			if(GMain.payInter.getAB()==0||GMain.payInter.getAB()==4){
				button_buyAll=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 284, 435, "buyAll", 4);
			}else{
				button_buyAll=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 284, 435, "buyAll", 4);
			}
			button_undo=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 564, 435, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 1:
			button_buyAll=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 588, 421, "buyAll", 4);
			button_undo=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15),GameSpecial.addgetRightTop?200:655,95, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 2:
			if(GameSpecial.price==0){
				button_buyAll=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 588, 421, "buyAll", 4);
			}else{
				button_buyAll=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 588, 421, "buyAll", 4);
			}
			button_undo=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14),GameSpecial.addgetRightTop?200:655, 95, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		default:
			break;
		}
		// For getAB() 3 the buy button is rebuilt from qblq.png at 588,421 with its default
		// colour. It is attached only by the step that runs two seconds after the reveal.
		if(GMain.payInter.getAB()==3){
			button_buyAll=new MyImgButton(GAssetsManager.getTextureRegion("qblq.png"),588, 421,"buyAll", 4);
		}
		group.addActor(background);
		group.addActor(title);
		// The delayed fade applies only to the undo button, and only in layouts other than 0 when
		// GameSpecial.delay is set.
		if(GameSpecial.button!=0){
			if(GameSpecial.delay){
				addAphleAction(button_undo);
			}
		}
		if(GameSpecial.addgetRightTop){
			// Shares the buy button's name, so taps on it reach the dialog listener as "buyAll".
			// It is created only when addgetRightTop is set and is attached together with the
			// buttons.
			button_y=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 660, 90, button_buyAll.getName(), 4,Touchable.enabled);
		}
		MyImage frameIn;
		MyImage imageClink;
		// Two rows of four: x = 260 + i*110 gives 260, 370, 480 and 590, with the row at y 175
		// named 0 to 3 and the row at y 285 named 4 to 7. Frame k and cover k share a position, so
		// "frame"+k sits under cover k.
		for (int i = 0; i < 4; i++) {
			// Frames take no touches, so a tap on a slot can only land on its cover.
			frameIn=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 260+i*110,175, "frame"+i, 4,Touchable.disabled);
			// A centred origin makes the later scaleTo(0, 1) flips narrow the image around its
			// middle rather than its left edge.
			frameIn.setOrigin(frameIn.getWidth()/2,frameIn.getHeight()/2);
			group.addActor(frameIn);
			frameIn=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), 260+i*110,285, "frame"+(i+4), 4,Touchable.disabled);
			frameIn.setOrigin(frameIn.getWidth()/2,frameIn.getHeight()/2);
			group.addActor(frameIn);
			
			imageClink=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), 260+i*110, 175, i+"", 4, Touchable.enabled);
			imageClink.setOrigin(imageClink.getWidth()/2,imageClink.getHeight()/2);
			groupClick.addActor(imageClink);
			imageClink=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), 260+i*110, 285, (i+4)+"", 4, Touchable.enabled);
			imageClink.setOrigin(imageClink.getWidth()/2,imageClink.getHeight()/2);
			groupClick.addActor(imageClink);
		}
		// groupClick is added after the frames and title, so its covers draw on top and are
		// hit-tested first.
		group.addActor(groupClick);
		groupClick.addActor(image_text);
		return group;
	}
	private void initGroup(){
		groupClick=new GGroupEx();
	}
	/**
	 * Target size in pixels for the current initLibao call. The value is read when the scale
	 * action is built, so the next call overwriting it leaves earlier animations unchanged; for
	 * example, 55 over a 110 px width gives scale 0.5.
	 */
	private int scaleNum;
	/**用于actor初始化libao*/
	private void initLibao(final int i,int num){
		int last=-1;
		Object order[]=new Object[8];
		Random rand=new Random();
		HashMap<Object, Object> map=new HashMap<Object, Object>();
		final MyImage image=group.findActor(i+"");
		do {
			int n=rand.nextInt(8);
			if(!map.containsKey(n)){
			last++;
			order[last]=n;
			map.put(n, n);
			}
		} while (map.size()!=8);
		final luckGift gift=list_libao.get(num-1);
		// Ids IMG_SHOP13 and IMG_SHOP19 are drawn at a 55 px target and every other id at 65 px.
		// This matches the Gold/Diamond split used for the drawn prize.
		if(gift.getId()==PAK_ASSETS.IMG_SHOP13||gift.getId()==PAK_ASSETS.IMG_SHOP19){
			scaleNum=55;
		}else{
			scaleNum=65;
		}
		// The texture swap runs while the cover is edge-on, and setScale(0) makes the new image
		// start from nothing before it grows to its target.
		image.addAction(Actions.sequence(Actions.delay(0.4f),Actions.scaleTo(0, 1, 0.3f),new GSimpleAction(){
			public boolean act(float delta) {
				image.setScale(0);
				image.setTextureRegion(MyAssetsTools.getRegion(gift.getId()));
				return true;
			}
    	},Actions.delay(0.3f),Actions.scaleTo(scaleNum/image.getWidth(), scaleNum/image.getHeight(), 0.3f)));
		// The frame follows the cover's close-and-open timing but keeps its original texture,
		// unlike the picked slot's frame.
		group.findActor("frame"+i).addAction(Actions.sequence(Actions.delay(0.4f),Actions.scaleTo(0, 1, 0.3f),Actions.delay(0.3f),Actions.scaleTo(1, 1, 0.3f)));
		// The amount sprite sits at the image's x, 33 px from it on y, on the opposite side from
		// the name label at y-45.
		GNumSprite num_magic=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+gift.getNum(), "x", -4, 4);
		num_magic.setScale(0);
		num_magic.setPosition(image.getX(), image.getY()+33);
		num_magic.addAction(Actions.sequence(Actions.delay(1),Actions.scaleTo(0.8f, 0.8f, 0.3f),new GSimpleAction(){
			public boolean act(float delta) {
				Label label=new Label(gift.getName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
				// The name label is centred horizontally on the image's x and placed 45 px above
				// its centre.
				label.setPosition(image.getX()-label.getWidth()/2,image.getY()-45);
				group.addActor(label);
				return true;
			}
    	}));
		group.addActor(num_magic);	
	}
	
	
	/**
	 * Adds the price notice only when GameSpecial.price is 2. priceBlur 0, 1 and 2 give alpha 0.2,
	 * 1 and 0.5, and other values keep the colour the label was built with. Its only caller is the
	 * delayed step of the getAB() 3 path.
	 */
	private void addlabel() {
		if(GameSpecial.price==2){
			Label label=new Label("购买20元礼包，立即获得价值128元豪华大礼包一份。", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
			// The label is centred on x 424, half of the 848 width, then shifted 20 px left, with
			// its lower edge 10 px above the bottom edge at y 480.
			label.setPosition(424-label.getWidth()/2-20, 480-label.getHeight() -10);
			group.addActor(label);
			switch (GameSpecial.priceBlur) {
			case 0:
				label.setColor(1,1,1, 0.2f);
				break;
			case 1:
				label.setColor(1,1,1, 1);
				break;
			case 2:
				label.setColor(1,1,1, 0.5f);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Shows the payment hint, also only when price is 2. lqOrgm starts as the first verb string;
	 * getAB() 2 switches it to the second, and getAB() 3 chooses by GameSpecial.isButtonLinqu.
	 */
	public void addLable1() {
		if(GameSpecial.price==2){
			String lqOrgm="领取";
			if(GMain.payInter.getAB()==2){
				lqOrgm="购买";
			}
			if(GMain.payInter.getAB()==3){
				if(GameSpecial.isButtonLinqu){
					lqOrgm="领取";
				}else{
					lqOrgm="购买";
				}
			}
			Label label;
			// priceBlur 0, 1 and any other value give the long text centred 10 px above the bottom
			// edge, with 1 drawn in yellow; 2 gives a short text at the fixed point 210,390.
			switch (GameSpecial.priceBlur) {
			case 0:
				label=new Label("点击"+lqOrgm+"立即支付20元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(424-label.getWidth()/2, 480-label.getHeight()-10);
				break;
			case 1:
				label=new Label("点击"+lqOrgm+"立即支付20元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label.setPosition(424-label.getWidth()/2, 480-label.getHeight()-10);
				break;
			case 2:
				label=new Label("仅需20元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(210,390);
				break;
			default:
				label=new Label("点击"+lqOrgm+"立即支付20元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label.setPosition(424-label.getWidth()/2, 480-label.getHeight()-10);
				break;
			}
			group.addActor(label);
		}
	}
	
	/**
	 * Handles taps that bubble to the dialog. luckName carries the drawn prize name from
	 * action_show to the label step that follows it in the same sequence.
	 */
	class MyInputListener extends InputListener {
		 String luckName;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Only pointer 0 is accepted, and scene2d sends touchUp only to listeners that
			// accepted the touchDown, so a second finger never starts a draw.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor actor = event.getTarget();
			final String index = actor.getName();
			// Unnamed targets are ignored; named targets other than the eight cover names are only
			// printed.
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if(index.equals("0")||index.equals("1")||index.equals("2")||index.equals("3")||index.equals("4")||index.equals("5")||index.equals("6")||index.equals("7")){
					GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
					image_text.setVisible(false);
					// On the first tap all eight slots stop taking touches, so each dialog allows
					// one draw. findActor also searches groupClick, where the slots live.
					for (int i = 0; i < 8; i++) {
						group.findActor(i+"").setTouchable(Touchable.disabled);
					}
					clickId=Integer.parseInt(index);
					// The cover comes from groupClick and its frame from group. Both close to zero
					// width over 0.3 s, the same length as the delay before action_show.
					final MyImage image=groupClick.findActor(index);
					final MyImage image_frame=group.findActor("frame"+index);
					image.addAction(Actions.scaleTo(0, 1, 0.3f));
					image_frame.addAction(Actions.scaleTo(0, 1, 0.3f));
					GSimpleAction action_show = new GSimpleAction(){
			            public boolean act(float delta) {
			                // The returned luck supplies the image name, type and amount used for
			                // the texture, the size choice, the hint text and the reward.
			                MyLuck luck = MyLuck.getLuck(new int[]{0,1,2,3,4,5,6,7,8,9,10,11,13,14,16,17,19,20,38,39,40,41,42,43,44});
			                luckName=luck.getType().getName();
			                // For getAB() 3 the slot shows a fixed image, and the amount sprite
			                // below is not attached.
			                if(GMain.payInter.getAB()!=3){
				                image.setTextureRegion(MyAssetsTools.getRegion(luck.getImage()+".png"));
			                }else{
			                	image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT30));
			                }
			                image.setScale(0);
			                int scaleNum;
			                switch (luck.getType()) {
							case Gold:
							case Diamond:
								scaleNum=55;
								break;
							default:
								scaleNum=65;
								break;
							}
			                image.addAction(Actions.scaleTo(scaleNum/image.getWidth(),scaleNum/image.getWidth(), 0.3f));
			                // Only the picked slot's frame switches texture, setting it apart from
			                // the seven revealed around it.
			                image_frame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO26));
			    			image_frame.addAction(Actions.scaleTo(1,1, 0.3f));
			    			GNumSprite num_magic=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+luck.getNum(), "x", -4, 4);
			    			num_magic.setOrigin(num_magic.getWidth()/2, num_magic.getHeight()/2);
			    			num_magic.setPosition(image.getX(), image.getY()+33);
			    			num_magic.setScale(0);
			    			num_magic.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f));
			    			if(GMain.payInter.getAB()!=3){
			    				group.addActor(num_magic);
			    			}
			    			Collections.shuffle(list_libao);
			    			// The burst here and the repeating stars below share this effect
			    			// group.
			    			final GEffectGroup effect=new GEffectGroup();
			    			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGGUANJL_BOOM).create(image.getX(), image.getY(), effect);
			    			group.addActor(effect);
			    					// Outside getAB() 3 the buttons are attached as the prize
			    					// appears. addActorAt(0) makes the buy button draw before
			    					// every other child of group.
			    					if(GMain.payInter.getAB()!=3){
			    							group.addActorAt(0,button_buyAll);
				    					group.addActor(button_undo);
				    					if(button_y!=null){
				    						group.addActor(button_y);
				    					}
			    					}
			    					button_buyAll.addAction(Actions.alpha(1,0.3f,Interpolation.fade));
			    					button_undo.addAction(Actions.alpha(1,0.3f,Interpolation.fade));
			                        // The reward is credited here; the covers are locked on the
			                        // first tap, so this runs once per dialog.
			                        MyReward.addReward(luck.getType(),luck.getNum());
			                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			                        MyHit.hint("恭喜您获得"+luck.getType()+"X"+luck.getNum(), Color.WHITE, 25);
			                        // act returns false every frame, so this action never
			                        // finishes. It spawns a star burst at a random point in
			                        // 30..818 by 30..450 on every tenth frame for as long as group
			                        // acts.
			                        group.addAction(new GSimpleAction() {
			                        	int frames;
			                        	public boolean act(float delta) {
			                        		frames++;
			                        		if(frames%10==0){
			                        			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818),GTools.getRandom(30, 450), effect);
			                        		}
			                        		return false;
			                        	}
									});
			    			return true;
			            }
			        };
					// Timing from the tap: covers close by 0.3 s, action_show swaps in the prize,
					// the name label follows, and 2 s later the buttons are attached. addActor on
					// an actor that already has a parent moves it, so attaching again on the non-3
					// path creates no duplicates.
					image.addAction(Actions.sequence(Actions.delay(0.3f),action_show,new GSimpleAction(){
						public boolean act(float delta) {
							if(GMain.payInter.getAB()==3){
			                	luckName="超值礼包";
							}
							Label label=new Label(luckName, new Label.LabelStyle(MyAssets.font, Color.WHITE));
							label.setPosition(image.getX()-label.getWidth()/2,image.getY()-45);
							group.addActor(label);
							return true;
						}
					},Actions.delay(2),new GSimpleAction(){
						public boolean act(float delta) {
							group.addActorAt(0, button_buyAll);
							group.addActor(button_undo);
							if(button_y!=null){
								group.addActor(button_y);
							}
							// The getAB() 3 path does its deferred work here: the price label, an
							// optional guiding finger, and then either an interstitial when
							// MyUITools.isNoAandAD() is true, or the MyGift panel on the top layer
							// with the GameSpecial and MyLuckyDrawScreen flags set.
							if(GMain.payInter.getAB()==3){
								addlabel();
								if(GameSpecial.hand){
							    	MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group);
								}
								if(MyUITools.isNoAandAD()){
									MyUITools.showInterstitialAd(null);
								}else{
									GameSpecial.isCZorHH = 1;
									GameSpecial.isShowNewLB = true;
									GStage.addToLayer(GLayer.top, MyGift.getInstance()
											.getGift(MyGift.gift.czlb));
									MyLuckyDrawScreen.isLuckGift=true;
								}
							}
							return true;
						}
					}));
					// count numbers the unpicked slots 1 to 7 in slot order, and initLibao reads
					// list_libao at count-1. With clickId 5, slots 0 to 4 get entries 0 to 4, and
					// slots 6 and 7 get entries 5 and 6.
					int count=0;
					for (int i = 0; i < 8; i++) {
						if(i!=clickId){
							count++;
							initLibao(i,count);
						}
					}	
					// Outside getAB() 3 the guiding finger appears at once at the buy button's
					// position; the getAB() 3 path adds it in the delayed step.
					if(GMain.payInter.getAB()!=3){
						if(GameSpecial.hand){
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group);
						}
					}
				}
			}
		}
	}
}
