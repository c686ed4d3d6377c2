/*
 * Builds the pet screen as one scene2d Group on the map layer: a background, a menu bar and the
 * pet dialog from MyDialogFactory, with one listener on the group that routes taps by the tapped
 * actor's name. init also pushes this screen's ID onto the shared MyUITools.list_screen history,
 * and it may start a guide step or show an ad or gift. Leaving goes through exitAction(GScreen,
 * GSimpleAction), which slides the dialog and menu bar away and switches screens only after the
 * slide ends. The back path first pops the history and then returns to whatever screen is now on
 * top.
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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen implements MyScreen{

    /**
     * Root of every actor this screen adds. It is created anew in each init and torn down in
     * dispose, and the findActor lookups by name in exitAction search under it.
     */
    private Group group;

    /**
     * init资源初始化
     */
    @Override
    public void init() {
        backNum=0;
        group=new Group();
        // The listener sits on the group, so taps on any child bubble up to it and are told apart
        // by event.getTarget() names.
        group.addListener(new MyInputListener());
        // Children draw in the order they are added, so the background is at the bottom and the
        // pet dialog, added last, sits above the menu bar.
        initBackGround();
        initMenuBar();
        initDialog();

        GStage.addToLayer(GLayer.map, group);

        // The ID is added only when it is not already the last entry, so coming back to this
        // screen adds no duplicate. The list must already hold at least one entry, since its last
        // element is read first.
        MyUITools.screenCurrentID= MyUITools.ScreenID.MyPet;
        if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);

        // While isPlayFisrtRank returns false, a guide sound plays and teach is called with 146
        // and 252.
        if(!MyData.teach.isPlayFisrtRank())
        {
            GSound.playSound(PAK_ASSETS.SOUND_SHE_TEACHT_3);
            MyData.teach.teach(146f, 252f);
        }

        // This step runs only when payInter.getAB() returns 3 and MyZhongGaoScreen.jifeiSuccess is
        // false. isNoAandAD then picks an interstitial ad; otherwise the two GameSpecial flags are
        // set and the shared MyGift instance's czlb gift is added on the most layer.
        if(GMain.payInter.getAB()== 3&&!MyZhongGaoScreen.jifeiSuccess)
        {
            if(MyUITools.isNoAandAD())
            {
                MyUITools.showInterstitialAd(null);
            }else{
                GameSpecial.isCZorHH=1;
                GameSpecial.isShowNewLB=true;
                GStage.addToLayer(GLayer.most, MyGift.getInstance().getGift(MyGift.gift.czlb));

            }
        }
    }

    /**
     * 背景初始化
     */
    @Override
    public void initBackGround() {
        MyImage image_background=new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BG], 0, 0, 0);
        group.addActor(image_background);
    }

    /**
     * dialog初始化
     */
    @Override
    public void initDialog() {
        // The factory result for ID 12 is cast to MyPetDialog, so any other type throws
        // ClassCastException here. The name "petDialog" is what exitAction looks up to animate it.
        MyPetDialog petDialog=(MyPetDialog) MyDialogFactory.getInstance().getDialog(12);
        petDialog.setName("petDialog");
        group.addActor(petDialog);
    }

    /**
     * 菜单栏初始化
     */
    @Override
    public void initMenuBar() {
        MyMenuBar menuBar=new MyMenuBar() {};
        // exitAction finds the bar by this name to run its own exit animation.
        menuBar.setName("menuBar");
        group.addActor(menuBar);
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
        // Detaches the group from the stage and drops its children, then clears the stage layers,
        // so the next init starts from an empty stage.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Slides the pet dialog up by 480 over 0.3 seconds with pow5In easing and then runs
     * action_turn, so the screen change waits for the slide to end. The menu bar starts its own
     * exit at the same time. With a null action, the default step calls setScreen(nextGScreen).
     * With a given action, nextGScreen is ignored and may be null, as exitAction(boolean) passes
     * it.
     */
    public void exitAction(final GScreen nextGScreen,GSimpleAction action)
    {
        Action action_move=Actions.moveBy(0, 480, 0.3f,Interpolation.pow5In);
        GSimpleAction action_turn;
        if(action==null)
            action_turn=new GSimpleAction()
            {
                @Override
                public boolean act(float delta) {
                    // Returning true ends the action after its first act, so setScreen runs once.
                    setScreen(nextGScreen);
                    return true;
                }

            };
        else action_turn=action;
        group.findActor("petDialog").addAction(Actions.sequence(action_move,action_turn));
        MyMenuBar menuBar=group.findActor("menuBar");
        menuBar.exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        // Back requests, by the back key or the on-screen back button, are honoured once per visit.
        // The first raises backNum and later ones return early, so repeated presses cannot pop the
        // history twice. init resets backNum to 0.
        if(backNum<1)
        {
            backNum++;
        }else{
            return;
        }

        // Pops this screen's ID so the previous screen is on top. goBack runs later, inside the
        // action after the slide, and reads that new top.
        MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
        GSimpleAction action=new GSimpleAction()
        {
            @Override
            public boolean act(float delta) {
                MyUITools.goBack(MyPetScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
                return true;
            }

        };
        exitAction(null,action);
    }

    class MyInputListener extends InputListener
    {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            // Claims only the first pointer. scene2d then sends touchUp to this listener just for
            // touches it claimed, so later fingers are ignored.
            if(pointer==0)
                return true;
            else return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
            // The target is the deepest actor hit, so its name selects the button. Actors without
            // a name give null and are ignored.
            String index=event.getTarget().getName();

            if(index!=null&&pointer<=1)
            {
                 if(index.equals("back"))
                {
                    // Only back goes through exitAction(boolean) and pops the history. The forward
                    // branches leave list_screen alone, and the next screen's init pushes its own
                    // ID.
                    exitAction(false);
                }else if(index.equals("power"))
                {
                    // positionID is a static on MyShopDialog and is set before the shop screen is
                    // created. The branches here use 3, 1, 2, and 1 again for "shop".
                    MyShopDialog.positionID=3;
                    exitAction(new MyShopScreen(),null);
                }else if(index.equals("gold"))
                {
                    MyShopDialog.positionID=1;
                    exitAction(new MyShopScreen(),null);
                }else if(index.equals("diamond"))
                {
                    MyShopDialog.positionID=2;
                    exitAction(new MyShopScreen(),null);
                }else if(index.equals("treasure"))
                {
                    exitAction(new MyTreasureScreen(),null);
                    // The sound plays after the exit starts; the screen itself changes only when
                    // the slide ends.
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                }else if(index.equals("mission"))
                {
                    exitAction(new MyTaskScreen(),null);
                }else if(index.equals("shop"))
                {
                    MyShopDialog.positionID=1;
                    exitAction(new MyShopScreen(),null);
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                }

                super.touchUp(event, x, y, pointer, button);
            }
        }
    }

}
