/*
 * A modal settings dialog that lets the player flip sound, show, music and fluency on or off and
 * switch the play mode, saving each change to MyData.gameData. init first loads the saved options
 * into the inverted "Off" flags, then builds the actor tree through getGroup and plays a pop-in
 * scale animation. The touch listener flips a flag, raises isSettingChanged and calls setSettings
 * so the change takes effect at once; act then redraws the toggles on the next frame. On "sure" or
 * "cancel" the panel scales out, applies the settings again, frees itself and writes the save
 * record.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

/**
 * 设置界面
 */
public class MySettingDialog extends MyGroup implements MyDialog {
    /**
     * Holds every part of the panel that scales in and out; the background mask is added to this
     * dialog directly, so it stays full size during the animation.
     */
    private Group    group;

    private MyImage  image_title;                   //标题
    private MyImage  image_mainBody;                //主体背景
    private MyImage  image_soundBG_Green;           //音效背景 => 绿色
    private MyImage  image_soundBG_Brown;           //音效背景 => 棕色
    private MyImage  image_soundON;                 //音效开
    private MyImage  image_soundOFF;                //音效关
    private MyImage  image_ShowBG_Green;            //显示按钮 => 绿色
    private MyImage  image_ShowBG_Brown;            //显示按钮 => 棕色
    private MyImage  image_showON;                  //显示开
    private MyImage  image_showOFF;                 //显示关
    private MyImage  image_MusicBG_Green;           //音乐背景 => 绿色
    private MyImage  image_MusicBG_Brown;           //音乐背景 => 棕色
    private MyImage  image_musicON;                 //音乐开
    private MyImage  image_musicOFF;                //音乐关
    private MyImage  image_FluencyBG_Green;         //流畅度按钮 => 绿色
    private MyImage  image_FluencyBG_Brown;         //流畅度按钮 => 棕色
    private MyImage  image_fluencyON;               //流畅度开
    private MyImage  image_fluencyOFF;              //流畅度关
    private MyImage  image_playMode_left;           //游戏模式 图标 => 左
    private MyImage  image_playMode_right;          //游戏模式 图标 => 右

    private MyImgButton button_sound;               //音效开关按钮
    private MyImgButton button_music;               //音乐开关按钮
    private MyImgButton button_show;                //显示开关按钮
    private MyImgButton button_fluency;             //流畅度按钮
    private MyImgButton button_playMode;            //游戏模式
    private MyImgButton button_sure;

    /**
     * Must be created by initGroup before getGroup runs, because getGroup adds all toggle actors
     * to it.
     */
    private GGroupEx    group_set;
    /**
     * Starts true so that the first act call matches every toggle image to the flags that init
     * loaded.
     */
    private boolean     isSettingChanged = true;

    //用于储存设置开关状态
    private boolean isMusicOff;
    /**
     * Each flag is the inverse of its gameData option: true means that option is off.
     */
    private boolean isSoundOff;
    private boolean isFluencyOff;
    private boolean isShowOff;
    private boolean isPlayModeOff;

    /**
     * Order matters here: getSettings must run before getGroup, because getGroup reads the flags
     * to place each toggle knob at its starting x.
     */
    @Override
    public void init() {
        //初始化组
        group = new Group();
        initGroup();

        //存档-获取设置
        getSettings();

        // getGroup also adds the mask to this dialog as a side effect, so the mask is the first
        // child and is drawn under the panel.
        addActor(getGroup());
        addListener(new MyInputListener());

        // The panel starts at scale 0 and grows to 1 over 0.3 s with swingOut. The origin (424,
        // 240) is the centre of the 848x480 mask, so the panel grows from the middle of the
        // screen.
        group.setScale(0f);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingOut));
    }

    @Override
    public void exit() {
    }

    /**
     * Creates every image and button at fixed screen coordinates, then nests them: mask on this
     * dialog, panel parts in group, toggle parts in group_set. It returns group.
     */
    @Override
    public Group getGroup() {
        // Semi-transparent rectangle over the whole 848x480 area that dims the screen behind the
        // dialog.
        GShapeSprite mengban = new GShapeSprite(); //背景蒙版
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);

        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
        image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6), 424, 95, 4);
        image_mainBody = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT7), 424, 220, 4);

        //音效设置
        image_soundBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 327, 162, 4);
        // The green and brown backgrounds sit at the same spot; act makes exactly one of them
        // visible, and likewise one of the ON/OFF labels.
        image_soundBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 327, 162, 4);
        image_soundON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 310, 160, 4);
        image_soundOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 343, 160, 4);

        //显示按钮设置
        image_ShowBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 545, 162, 4);
        image_ShowBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 545, 162, 4);
        image_showON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 528, 160, 4);
        image_showOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 560, 160, 4);

        //音乐设置
        image_MusicBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 327, 202, 4);
        image_MusicBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 327, 202, 4);
        image_musicON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 310, 200, 4);
        image_musicOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 342, 200, 4);

        //流畅度设置
        image_FluencyBG_Green = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12), 545, 202, 4);
        image_FluencyBG_Brown = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13), 545, 202, 4);
        image_fluencyON = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11), 528, 200, 4);
        image_fluencyOFF = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10), 560, 200, 4);

        //游戏模式
        image_playMode_right = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT14), 430, 272, 4);
        image_playMode_left = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT15), 430, 272, 4);

        //确定键
        button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 345, "sure", 4);

        //音效设置
        button_sound = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isSoundOff ? 305 : 357, 162, "sound", 4);
        //显示按钮
        button_show = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isShowOff ? 524 : 576, 162, "show", 4);
        //音乐设置
        button_music = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isMusicOff ? 305 : 357, 202, "music", 4);
        //流畅度
        button_fluency = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8), isFluencyOff ? 524 : 576, 202, "fluency", 4);
        //游戏模式
        button_playMode = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT9), 427, 270, "mode", 4);

        //关闭按钮
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);

        // The mask goes on this dialog, not on group, so it is not affected by the scale
        // animation.
        addActor(mengban);
        group.addActor(image_background);
        group.addActor(image_title);

        group.addActor(button_cancel);
        // The main body is added after the cancel button, so it is drawn over it wherever the two
        // overlap.
        group.addActor(image_mainBody);

        // Within each toggle the knob button is added last, so it is drawn above its background
        // and labels.
        group_set.addActor(image_soundBG_Brown);
        group_set.addActor(image_soundBG_Green);
        group_set.addActor(image_soundON);
        group_set.addActor(image_soundOFF);
        group_set.addActor(button_sound);
        group_set.addActor(image_ShowBG_Brown);
        group_set.addActor(image_ShowBG_Green);
        group_set.addActor(image_showON);
        group_set.addActor(image_showOFF);
        group_set.addActor(button_show);
        group_set.addActor(image_MusicBG_Brown);
        group_set.addActor(image_MusicBG_Green);
        group_set.addActor(image_musicON);
        group_set.addActor(image_musicOFF);
        group_set.addActor(button_music);
        group_set.addActor(image_FluencyBG_Brown);
        group_set.addActor(image_FluencyBG_Green);
        group_set.addActor(image_fluencyON);
        group_set.addActor(image_fluencyOFF);
        group_set.addActor(button_fluency);
        group_set.addActor(image_playMode_right);
        group_set.addActor(image_playMode_left);
        group_set.addActor(button_playMode);

        // group_set is added after image_mainBody so the toggles are drawn on top of the body
        // background.
        group.addActor(group_set);
        group.addActor(button_sure);
        return group;
    }

    /**
     * Redraws only when a touch has set isSettingChanged, not on every frame.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (isSettingChanged) {
            // Example: with isSoundOff true, the brown background and OFF label show, and the knob
            // moves to x=305; with it false, green and ON show and the knob sits at x=357.
            image_soundBG_Brown.setVisible(isSoundOff);
            image_soundBG_Green.setVisible(!isSoundOff);
            image_soundON.setVisible(!isSoundOff);
            image_soundOFF.setVisible(isSoundOff);
            button_sound.setPosition(isSoundOff ? 305 : 357, 162);

            image_ShowBG_Brown.setVisible(isShowOff);
            image_ShowBG_Green.setVisible(!isShowOff);
            image_showON.setVisible(!isShowOff);
            image_showOFF.setVisible(isShowOff);
            // The show and fluency toggles follow the same scheme in the right column, with the
            // knob at 524 when off and 576 when on.
            button_show.setPosition(isShowOff ? 524 : 576, 162);

            image_MusicBG_Brown.setVisible(isMusicOff);
            image_MusicBG_Green.setVisible(!isMusicOff);
            image_musicON.setVisible(!isMusicOff);
            image_musicOFF.setVisible(isMusicOff);
            button_music.setPosition(isMusicOff ? 305 : 357, 202);

            image_FluencyBG_Brown.setVisible(isFluencyOff);
            image_FluencyBG_Green.setVisible(!isFluencyOff);
            image_fluencyON.setVisible(!isFluencyOff);
            image_fluencyOFF.setVisible(isFluencyOff);
            button_fluency.setPosition(isFluencyOff ? 524 : 576, 202);

            // Only the play-mode icon changes; its button stays fixed at (427, 270).
            image_playMode_left.setVisible(isPlayModeOff);
            image_playMode_right.setVisible(!isPlayModeOff);

            // Cleared so the next redraw waits for the next handled touch.
            isSettingChanged = false;
        }

    }

    private void initGroup() {
        group_set = new GGroupEx();
    }

    //数据存档-设置
    private void setSettings() {
        // Stores the inverse of each flag, so "Off" true is saved as option false.
        MyData.gameData.setMusic(!isMusicOff);
        MyData.gameData.setSound(!isSoundOff);
        MyData.gameData.setShowButton(!isShowOff);
        MyData.gameData.setFluency(!isFluencyOff);
        MyData.gameData.setOperation(!isPlayModeOff);

        // Music is paused or resumed right away from the value just stored, so flipping the music
        // toggle takes effect without closing the dialog.
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        } else {
            GSound.playMusic(true);
        }
    }

    private void getSettings() {
        // Loads the saved options into the inverted flags; it runs once, from init.
        isMusicOff = !MyData.gameData.isMusic();
        isSoundOff = !MyData.gameData.isSound();
        isShowOff = !MyData.gameData.isShowButton();
        isFluencyOff = !MyData.gameData.isFluency();
        isPlayModeOff = !MyData.gameData.isOperation();
    }

    class MyInputListener extends InputListener {
        /**
         * Returning true claims the touch, and only a claimed touch has its touchUp sent to this
         * listener, so touchUp only arrives for the first pointer (0).
         */
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            if (pointer == 0)
                return true;
            return false;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the deepest actor under the touch, which lets the listener on the
            // dialog tell the buttons apart by name.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();

            // Touches on actors without a name, such as the mask or the plain images, are ignored.
            if (index == null || pointer > 1)
                return;

            System.out.println(index);
            // Set for every named target, including "sure" and "cancel", so act redraws the
            // toggles on the next frame.
            isSettingChanged = true;

            if (index.equals("sure") || index.equals("cancel")) {
                // Reverses the pop-in: the panel scales to 0 over 0.3 s with swingIn.
                Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                GSimpleAction closeAction = new GSimpleAction() {
                    // Runs only after the scale-out has finished, because it is the second step of
                    // the sequence.
                    public boolean act(float delta) {
                        //设置
                        setSettings();
                        //退出此 Dialog
                        free();

                        //存档处理
                        GRecord.writeRecord(0, MyData.gameData);
                        // Returning true marks the action as finished, so it runs only once.
                        return true;
                    }
                };
                // Each press of "sure" or "cancel" before the panel is freed queues another close
                // sequence.
                group.addAction(Actions.sequence(action, closeAction));
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            } else {
                if (index.equals("sound")) {
                    // Each toggle just flips its flag and plays the button sound; act then moves
                    // the knob and swaps the images.
                    isSoundOff = !isSoundOff;
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else if (index.equals("music")) {
                    isMusicOff = !isMusicOff;
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else if (index.equals("show")) {
                    isShowOff = !isShowOff;
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else if (index.equals("fluency")) {
                    isFluencyOff = !isFluencyOff;
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else if (index.equals("mode")) {
                    isPlayModeOff = !isPlayModeOff;
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                }
            }

            // Runs for every named touch, including the close buttons and names that match no
            // branch, so gameData always holds the current flags.
            setSettings();
        }
    }
}
