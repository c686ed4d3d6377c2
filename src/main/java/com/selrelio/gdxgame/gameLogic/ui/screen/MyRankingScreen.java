/*
 * Shows a ranking result in two rows. The upper row is the player's: head, saved name, score, and
 * a ranking that rolls down to rankingUpNew. The lower row has a random head,
 * MyUITools.getMyName(), a lower score and the next ranking. The public statics are read in init,
 * through initData and initDialog, so they must hold their values before init runs. Both rows
 * slide in, a particle flash plays, and the "sure" button fades in once the roll ends. Tapping it
 * slides the rows apart and opens the screen chosen by backID. There is no menu bar, and back
 * requests do not navigate.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen implements MyScreen{

    /**
     * When true, initData recomputes scoreUp as the sum of MyData.gameData.getRankScore(). When
     * false, scoreUp is used as already set.
     */
    public static boolean isGeneralOrEndless=false;
    /**
     * The upper row's ranking starts from rankingUpOld and settles on rankingUpNew, and
     * rankingDown is derived from rankingUpNew.
     */
    public static int rankingUpOld,rankingUpNew;
    /**
     * Upper row score, shown by num_scoreUp. In the isGeneralOrEndless case it is overwritten in
     * initData.
     */
    public static int scoreUp;

    /**
     * Lower row values, derived from the upper row's values in initData.
     */
    private int scoreDown;
    private int rankingDown;

    private Group group;

    /**
     * 确认后跳转：0、3、5 角色界面  1、NormalMap  2、MyRank  4、MyProp
     */
    public static int backID=0;


    public static int generalRanking,endlessRanking;
    /**
     * init资源初始化
     */
    @Override
    public void init() {
        // Back guard for exitAction(boolean). Here it is only counted and never leads to
        // navigation.
        backNum=0;

        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
        GSound.playSound(PAK_ASSETS.SOUND_NEW);
        group=new Group();
        initBackGround();
        // initData must run before initDialog, because the number sprites are built from scoreUp,
        // scoreDown and rankingDown.
        initData();
        initDialog();
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);
    }

    private void initData() {
        if(isGeneralOrEndless)
        {
            int score = 0;
            // Adds up every entry of the rank score array. For example, entries 1200 and 800 give
            // scoreUp 2000 and a scoreDown between 1100 and 1300.
            for(int i=0;i<MyData.gameData.getRankScore().length;i++)
                score+=MyData.gameData.getRankScore()[i];
            this.scoreUp= score;
            this.scoreDown=scoreUp-GTools.getRandom(700, 900);
            // The lower row, with fewer points, always shows the ranking just after rankingUpNew,
            // for example 58 for 57.
            this.rankingDown=rankingUpNew+1;

        }else{
            // Here scoreUp keeps the value it was given, and the lower score is 50 to 150 below
            // it; for example, 1000 gives 850 to 950.
            this.scoreDown =scoreUp-GTools.getRandom(50, 150);
            this.rankingDown=rankingUpNew+1;
        }
    }

    /**
     * 重复执行
     */
    @Override
    public void run() {

    }

    /**
     * 销毁，垃圾回收
     */
    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }
    /**
     * 背景初始化
     */
    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0);
        group.addActor(image_background);
    }

    /**
     * 菜单栏初始化
     */
    @Override
    public void initMenuBar() {

    }

    /**
     * dialog初始化
     */
    @Override
    public void initDialog() {
        Group group_up=new Group();
        group_up.setName("groupUp");
        Group group_down=new Group();
        group_down.setName("groupDown");

        GEffectGroup effect=new GEffectGroup();

        // Upper row actors go into group_up and lower row actors into group_down, so each row
        // slides as one unit.
        MyImage image_frameUp=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST7), 245, 145,4);
        group_up.addActor(image_frameUp);

        MyImage image_frameDown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST8), 600, 295,4);
        group_down.addActor(image_frameDown);

        // The player's head comes from headRoleID at the saved head ID. The lower row's head uses
        // a random index from GTools.getRandom(0, 7).
        MyImage image_roleUp=new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]), 180, 115,4);
        group_up.addActor(image_roleUp);

        MyImage image_roleDown=new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[GTools.getRandom(0, 7)]), 520, 270,4);
        group_down.addActor(image_roleDown);

        // The title image is added to neither row group, so it stays put while the rows slide in
        // and out.
        MyImage image_text=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST1), 585, 130,4);

        MyImage image_arrowsUp=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST5), 280, 45,4);
        group_up.addActor(image_arrowsUp);
        MyImage image_arrowsDown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST6), 625, 390, 4);
        group_down.addActor(image_arrowsDown);

        // Named "sure", the only name the touch handler acts on.
        final MyImgButton button_sure=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 430, "sure",4);
        // Alpha starts at 0, and the fade-in happens in the ranking roll below.
        button_sure.setColor(1, 1, 1, 0);

        // The upper label shows the saved player name in white; the lower one shows
        // MyUITools.getMyName() in black.
        Label label_nameUp=new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(MyAssets.font,Color.WHITE));
        label_nameUp.setPosition(260, 105);
        group_up.addActor(label_nameUp);
        Label label_nameDown=new Label(MyUITools.getMyName(),new Label.LabelStyle(MyAssets.font,Color.BLACK));
        label_nameDown.setPosition(585, 265);
        group_down.addActor(label_nameDown);

        GNumSprite num_scoreUp=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreUp,"",-6,0);
        num_scoreUp.setPosition(235, 130);
        group_up.addActor(num_scoreUp);

        GNumSprite num_scoreDown=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2), scoreDown,"",-6,0);
        num_scoreDown.setPosition(570, 295);
        group_down.addActor(num_scoreDown);

        MyImage image_symbol0=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 190, 205,4 );
        group_up.addActor(image_symbol0);
        MyImage image_symbol1=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4), 610, 220,4);
        group_down.addActor(image_symbol1);


        final GNumSprite num_rankingUp=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingUpOld, "", -3, 4);
        // The x position is image_symbol0's x plus half of each width, with the number's width
        // taken while it still holds the un-raised rankingUpOld.
        num_rankingUp.setPosition(image_symbol0.getX()+image_symbol0.getWidth()/2+num_rankingUp.getWidth()/2,image_symbol0.getY());
        group_up.addActor(num_rankingUp);
        // This changes the static in place, after the sprite was built with the old value. The
        // display jumps up by 200 on the first frame and then counts down to rankingUpNew. For
        // example, old 300 and new 250 start the roll at 500 with rollDistance = 250.
        rankingUpOld+=200;
        // Fixed here, after rankingUpOld has been raised, so the roll covers the full raised
        // distance.
        final float rollDistance=rankingUpOld-rankingUpNew;
        // 排名数字从旧值滚动到新值，结束后淡入确认按钮
        num_rankingUp.addAction(new GSimpleAction()
        {
            // Total amount rolled so far. The shown ranking is rankingUpOld minus this amount,
            // truncated to int.
            float rolled=0;
            @Override
            public boolean act(float delta) {
                // rolled grows by rollDistance per second, so the roll always takes about one second,
                // whatever the distance. If rankingUpNew is at least rankingUpOld, rollDistance is zero
                // or negative and the first frame ends the roll.
                rolled+=rollDistance*delta;
                num_rankingUp.setNum((int)(rankingUpOld-rolled));
                // With rollDistance 250 and frames of 1/60 second, each step is about 4.2. Once
                // the shown value reaches or passes rankingUpNew, it is clamped to that exact
                // value, the sure button fades to full alpha over one second, and returning true
                // ends the action.
                if(num_rankingUp.getNum()<=rankingUpNew)
                {
                    num_rankingUp.setNum(rankingUpNew);
                    button_sure.addAction(Actions.alpha(1, 1));
                    return true;
                }
                return false;
            }


        });


        // The lower ranking is fixed at rankingDown and does not roll.
        GNumSprite num_rankingDown=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3), rankingDown, "", -3, 4);
        num_rankingDown.setPosition(image_symbol1.getX()+image_symbol1.getWidth()/2+num_rankingDown.getWidth()/2,image_symbol1.getY());
        group_down.addActor(num_rankingDown);

        // The upper row starts 100 above its place and the lower one 54 below. Both move by the
        // opposite amount over 0.6 seconds and end at y = 0.
        group_up.setY(100);
        group_down.setY(-54);
        group_up.addAction(Actions.moveBy(0, -100,0.6f));
        group_down.addAction(Actions.moveBy(0, 54,0.6f));

        // The flash is created into the effect group with the same point as the upper frame, 245
        // and 145.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_RANKUP_FLASH).create(245, 145, effect);

        // Add order sets drawing order: the effect is at the back, then the lower row, the upper
        // row, the title, and the button on top.
        group.addActor(effect);
        group.addActor(group_down);
        group.addActor(group_up);
        group.addActor(image_text);
        group.addActor(button_sure);
    }

    /**
     * Slides the upper row 500 to the left and the lower row 500 to the right over 0.3 seconds.
     * Only the upper row's sequence carries the turn action, so the screen switches when it
     * finishes. The title and the button stay where they are.
     */
    public void exitAction(final GScreen nextGScreen,GSimpleAction action)
    {
        Action action_move=Actions.moveBy(-500, 0, 0.3f,Interpolation.pow5In);
        GSimpleAction action_turn;
        if(action==null)
            action_turn=new GSimpleAction()
            {
                @Override
                public boolean act(float delta) {
                    setScreen(nextGScreen);
                    return true;
                }

            };
        else action_turn=action;
        group.findActor("groupUp").addAction(Actions.sequence(action_move,action_turn));
        group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f,Interpolation.pow5In));
    }

    @Override
    public void exitAction(boolean isBack) {
        // Only counts the first back request in backNum and never leaves the screen, so the back
        // key has no visible effect here. Calls with isBack false do nothing.
        if(backNum<1)
        {
            if(isBack)backNum++;
        }else{
            if(isBack)return;
        }

    }

    class MyInputListener extends InputListener
    {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            // Same first-pointer rule as the other screens: only pointer 0 gets a touchUp here.
            if(pointer==0)
                return true;
            else return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
            String index=event.getTarget().getName();

            if(index!=null&&pointer<=1)
            {
                // Only the "sure" name is handled; taps anywhere else on the group do nothing.
                if(index.equals("sure"))
                {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Each case builds the next screen right away but shows it only after the
                    // slide. A backID outside 0 to 5 plays the sound and stays on this screen.
                    switch(backID)
                    {
                        case 0:
                            exitAction(new MyRoleScreen(),null);
                            break;
                        case 1:
                            exitAction(new MyNormalMapScreen(),null);
                            break;
                        case 2:
                            exitAction(new MyRank(),null);
                            break;
                        case 3:
                            exitAction(new MyRoleScreen(),null);
                            break;
                        case 4:
                            exitAction(new MyPropScreen(),null);
                            break;
                        case 5:
                            exitAction(new MyRoleScreen(),null);
                            break;
                    }
                }
            }
        }
    }

}
