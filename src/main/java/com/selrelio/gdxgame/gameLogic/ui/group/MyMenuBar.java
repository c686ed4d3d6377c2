/*
 * Builds a top bar with a back button, three counters with add buttons, a mission button and
 * particle effects, then slides it down into view. On every frame, act copies power, gold and
 * diamond from MyData.gameData into the counters. While power is below 10 the bar shows a
 * minutes:seconds readout taken from MyData.runTime; from 10 up it shows the max image instead.
 * Releasing a touch on a named actor plays a sound chosen by that name. act relies on init having
 * created time and max, since only the three counters are null-checked.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

public abstract class MyMenuBar extends MyGroup {

    /**
     * Counters that act overwrites from gameData on every frame, so they show stored values rather
     * than keeping their own.
     */
    private GNumSprite num_power, num_gold, num_diamond;
    /**
     * Never assigned in this class, so each counter is created with the int default 0 and
     * corrected on the first act.
     */
    private int data_power, data_gold, data_diamond;
    /**
     * time and max sit at the same spot, 25 px right of the power icon; runTimeCount makes exactly
     * one of them visible.
     */
    private GNumSprite time;
    private MyImage max;

    @Override
    public void init() {
        initButtons();
        addListener(new MyInputListener());
    }

    private void initButtons() {
        MyImage image_power;
        MyImage image_gold;
        MyImage image_diamond;
        MyImgButton button_back;
        MyImgButton button_addpower;
        MyImgButton button_addgold;
        MyImgButton button_adddiamond;
        MyImgButton button_mission;

        // The name strings given to the buttons must match the names that MyInputListener.touchUp
        // compares against, or the touch plays no sound.
        button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC001), 64, 30, "back", 4);
        image_power = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC003), 213, 25, 4);
        max = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC011), image_power.getX() + 25, image_power.getY(), 4);
        time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC010), data_power, ":", 0, 4);
        time.setPosition(image_power.getX() + 25, image_power.getY());
        button_addpower = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 300, 25, "power", 4);
        num_power = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_power, "", 0, 4);
        num_power.setPosition(image_power.getX() - 20, image_power.getY());
        image_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC004), 425, 25, 4);
        button_addgold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 511, 25, "gold", 4);
        num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_gold, "", 0, 4);
        num_gold.setPosition(image_gold.getX(), image_gold.getY());
        image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC005), 645, 25, 4);
        button_adddiamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 732, 25, "diamond", 4);
        num_diamond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_diamond, "", 0, 4);
        num_diamond.setPosition(image_diamond.getX(), image_diamond.getY());
        button_mission = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC009), 800, 28, "mission", 4);
        GEffectGroup effect = new GEffectGroup();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_RENWU).create(button_mission.getX(), button_mission.getY(), effect);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINBIORZUANSHI).create(430, 25, effect);

        addActor(button_back);
        addActor(image_power);
        addActor(time);
        addActor(max);
        addActor(button_addpower);
        addActor(num_power);
        addActor(image_gold);
        addActor(button_addgold);
        addActor(num_gold);
        addActor(image_diamond);
        addActor(button_adddiamond);
        addActor(num_diamond);
        addActor(button_mission);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(430, 25, this);
        // scene2d draws children in the order they were added, so adding effect last puts its two
        // particles above every button and image.
        addActor(effect);

        // start above the screen and slide in
        setPosition(0, -50);

        // Moving up by 50 cancels the -50 start so the bar rests at y 0; exitAction runs the same
        // move in reverse.
        addAction(Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out));

    }

    @Override
    public void exit() {

    }

    /**
     * Only slides the bar up by 50 over 0.3 s; it does not remove the bar or its listener.
     */
    public void exitAction() {
        addAction(Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out));
    }

    private void runTimeCount(float delta) {
        // Ten power is the cap at which the countdown is replaced by the max image.
        if (MyData.gameData.getPower() >= 10) {
            time.setVisible(false);
            max.setVisible(true);
        } else {
            // Example: runTime 125.7 is cut to 125, giving minute 2 and second 5, which the branch
            // below pads to "02:05".
            int minute = (int) (MyData.runTime) / 60;
            int second = (int) (MyData.runTime) % 60;
            String t;
            if (second < 10) {
                t = "0" + minute + ":" + "0" + second;
            } else {
                t = "0" + minute + ":" + second;
            }
            time.setVisible(true);
            time.setNum(t);
            max.setVisible(false);
        }
    }

    @Override
    public void act(float delta) {

        super.act(delta);
        // These null checks let act run before init has built the counters.
        if (num_power != null)
            num_power.setNum(MyData.gameData.getPower());
        if (num_gold != null)
            num_gold.setNum(MyData.gameData.getGold());
        if (num_diamond != null)
            num_diamond.setNum(MyData.gameData.getDiamond());
        runTimeCount(delta);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // In scene2d, touchUp reaches this listener only for touches whose touchDown returned
            // true, so only the first pointer gets through.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the actor that was hit, which may be a child of the bar; an unnamed
            // target ends the handling here.
            String index = event.getTarget().getName();
            if (index == null || pointer > 1) {
                return;
            }

            System.out.println(index);


            // Back plays the cancel sound, the other four names play the button sound, and any
            // other name plays nothing; no further action is taken here.
            if (index.equals("back")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            } else if (index.equals("power")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if(index.equals("gold")){
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }else if (index.equals("diamond")){
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }else if (index.equals("mission")){
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }

            super.touchUp(event, x, y, pointer, button);
        }
    }
}
