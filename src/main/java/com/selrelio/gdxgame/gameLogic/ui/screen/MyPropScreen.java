/*
 * Builds the prop screen: a background, the prop dialog and a menu bar in one Group on the map
 * layer, with this screen's ID pushed onto MyUITools.list_screen. Most taps switch screens at once
 * with setScreen, and only back slides the dialog and bar away and pops the history. A "start" tap
 * charges power through MyloadingScreen.costPower, then either goes straight to MyloadingScreen or
 * first shows a gift popup. isStartLB records that popup so that closing it also leads to loading.
 * Taps on actors whose names begin with "item" are handed to the dialog's take method.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen implements MyScreen{

    private Group group;

    /**
     * Set to true when the gift popup opens from "start". While it is true, a tap on "giftCancel"
     * or "giftX" goes on to loading. Being static, it keeps its value across screen instances.
     */
    public static boolean isStartLB=false;
    /**
     * init资源初始化
     */
    @Override
    public void init() {
        // Resets the back guard so exitAction(boolean) lets one back request through on this
        // visit.
        backNum=0;
        group=new Group();
        group.addListener(new MyInputListener());
        initBackGround();
        // The dialog is added before the menu bar here, so the bar draws above the dialog.
        initDialog();
        initMenuBar();

        GStage.addToLayer(GLayer.map, group);

        // The ID is pushed only when it is not already the last entry. The list must be non-empty,
        // because its last element is read first.
        MyUITools.screenCurrentID= MyUITools.ScreenID.MyProp;
        if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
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
     * 菜单栏初始化
     */
    @Override
    public void initMenuBar() {
        MyMenuBar menuBar=new MyMenuBar(){};
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    /**
     * dialog初始化
     */
    @Override
    public void initDialog() {
        // ID 15 from the factory is cast to MyPropDialog. The touch handler later casts the
        // "propDialog" child back to that type to call take.
        MyPropDialog propDialog=(MyPropDialog) MyDialogFactory.getInstance().getDialog(15);
        propDialog.setName("propDialog");
        group.addActor(propDialog);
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
     * Slides "propDialog" up by 480 over 0.3 seconds and then runs the turn action, while the menu
     * bar runs its own exit. Within this class, only exitAction(boolean) calls it, passing a null
     * screen and its own action.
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
                    setScreen(nextGScreen);
                    return true;
                }

            };
        else action_turn=action;
        group.findActor("propDialog").addAction(Actions.sequence(action_move,action_turn));
        MyMenuBar menuBar=group.findActor("menuBar");
        menuBar.exitAction();
    }

    /**
     * Leaves for MyloadingScreen with no slide. Every path after a paid "start", and a start popup
     * being closed, ends here.
     */
    private void toRank()
    {
        setScreen(new MyloadingScreen());
    }

    @Override
    public void exitAction(boolean isBack) {
        // The first back request raises backNum; any later one returns before list_screen can be
        // popped a second time.
        if(backNum<1)
        {
            backNum++;
        }else{
            return;
        }

        // Pops this screen. goBack runs inside the action after the slide and reads the new top
        // entry.
        MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
        GSimpleAction action=new GSimpleAction()
        {
            @Override
            public boolean act(float delta) {
                MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
                return true;
            }

        };
        exitAction(null,action);
    }

    class MyInputListener extends InputListener
    {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            // Claims only the first pointer, so scene2d delivers touchUp here only for that touch.
            if(pointer==0)
                return true;
            else return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
            // The tapped actor itself is kept, not just its name, because "item" taps hand it to
            // the dialog.
            Actor tempActor=event.getTarget();
            String index=tempActor.getName();
            if(index!=null&&pointer<=1)
            {
                System.out.println(index);
                if(index.equals("back"))
                {
                    exitAction(false);
                }else if(index.equals("power"))
                {
                    // Forward taps call setScreen directly, so they skip the slide, the history
                    // pop and the backNum guard. positionID is set first, using 3, 1, 2 and 0
                    // across the shop branches.
                    MyShopDialog.positionID=3;
                    setScreen(new MyShopScreen());
                }else if(index.equals("gold"))
                {
                    MyShopDialog.positionID=1;
                    setScreen(new MyShopScreen());
                }else if(index.equals("diamond"))
                {
                    MyShopDialog.positionID=2;
                    setScreen(new MyShopScreen());
                }else if(index.equals("mission"))
                {
                    setScreen(new MyTaskScreen());
                }else if(index.equals("role"))
                {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    setScreen(new MyRoleScreen());
                }else if(index.equals("shop"))
                {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    MyShopDialog.positionID=0;
                    setScreen(new MyShopScreen());
                }else if(index.equals("pet"))
                {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    setScreen(new MyPetScreen());
                }else if(index.equals("mount"))
                {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    setScreen(new MyMountScreen());
                }else if(index.equals("giftCancel")||index.equals("giftX"))
                {
                    // These names close a gift popup; they lead to loading only when the popup was
                    // opened by "start".
                    if(isStartLB)
                    {
                        toRank();
                    }
                }else if(index.startsWith("item"))
                {
                    ((MyPropDialog) group.findActor("propDialog")).take(tempActor);
                }else if(index.equals("start"))
                {
                    // When costPower returns false, the tap ends here with nothing else done. The
                    // check comes before the sound and the play mode are set.
                    if(!MyloadingScreen.costPower())
                        return;
                    GSound.playSound(PAK_ASSETS.SOUND_GUANKAKAISHI);
                    // The play mode is set before any of the loading paths below.
                    MyGamePlayData.playMode= MyConstant.PlayMode.GeneralMode;
                    // Loading starts at once if getAB() returns 0, GameSpecial.isNoSdk is set, or
                    // GameSpecial.inGame is false. Otherwise isNoAandAD decides between loading at
                    // once and showing the gift popup.
                    if(GMain.payInter.getAB()==0||GameSpecial.isNoSdk||!GameSpecial.inGame)
                    {
                        toRank();
                    }else{
                        if(MyUITools.isNoAandAD()){
                            toRank();
                            return;
                        }else{
                            // Marks the popup as opened from "start", so its close buttons also
                            // reach toRank.
                            MyPropScreen.isStartLB=true;
                            // Both gift outcomes call toRank, so the player reaches loading
                            // whether the gift succeeds or fails.
                            MyGift g=new MyGift(){

                                @Override
                                public void sendSuccess() {
                                    toRank();
                                }

                                @Override
                                public void sendFail() {
                                    toRank();
                                }

                            };
                            GameSpecial.isCZorHH=1;
                            GameSpecial.isShowNewLB=true;
                            // Unlike the pet screen's gift, this one is a new MyGift added to the
                            // screen's own group, so dispose takes it down with the rest.
                            group.addActor(g.getGift(MyGift.gift.czlb));
                        }
                    }

                }else if(index.equals("treasure"))
                {
                  GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                  setScreen(new MyTreasureScreen());
                }
                super.touchUp(event, x, y, pointer, button);
            }
        }
    }
}
