/*
 * Revive popup shown when the player dies. init pauses the gameplay layers, then places a mask,
 * title, level number, revive button and close button on the ui layer. Unless revival is free, a
 * countdown bar shrinks on every step. When the bar empties, changeFail animates the popup away
 * and calls the subclass's toSettlement. A free revival resumes the run instead.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public abstract class MyFail extends MyGroup {

    public static int deathTime;

    private MyImage failpar;

    /**
     * Remaining visible width of the countdown bar. It starts at the image width and drops by 0.4
     * on each step.
     */
    private float failparLength;
    boolean touchBuy;
    private int titileName;//章节名字框
    private int titleNum;//关卡编号
    private int buttonName;//失败按钮文字
    private boolean isFreeBirth;

    public static boolean isPause;


    private String diamond;
    boolean dutiaojieshu;

    /**
     * Only the bottom, map and sprite layers are paused, so the ui layer holding this popup keeps
     * running. This method never clears isPause.
     */
    public static void setPause() {
        GStage.getLayer(GLayer.bottom).setPause(true);
        GStage.getLayer(GLayer.map).setPause(true);
        GStage.getLayer(GLayer.sprite).setPause(true);
        isPause = true;
    }


    @Override
    public void init() {
        MyGamePlayData.face = MyConstant.MyInterface.GameRelive;
        setPause();
        // Title and button come from the revive pack; the endless mode has no level number.
        titileName = PAK_ASSETS.IMG_RESURRECTION4;
        // Endless mode uses 0 as its level number, and 0 later hides the number sprite.
        titleNum = MyGamePlayData.modeType == MyConstant.ModeType.endLess ? 0
                : MyGamePlayData.modeType == MyConstant.ModeType.inferno ? MyGamePlayData.infernoRankID
                : MyGamePlayData.generalModeRankID;
        buttonName = PAK_ASSETS.IMG_RESURRECTION0;

        GSound.playSound(PAK_ASSETS.SOUND_BUNENGDAOXIA);

        // The mask is added first, so it is drawn behind every other part of the popup.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);

        //失败弹框背景
        MyImage failparBG = new MyImage(PAK_ASSETS.IMG_RESURRECTION3, 326, 350, 0);
        Label liangyuan = new Label("仅需2.00元", new
                Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        liangyuan.setFontScale(1.9f);
        liangyuan.setPosition(312, 393);
        failpar = new MyImage(PAK_ASSETS.IMG_RESURRECTION2, 330, 354, 0);

        // The countdown starts only when revival is not free. Its length is the bar's full width.
        if (!isFreeBirth) {
            failpar.addAction(failparAction());
            failparLength = failpar.getWidth();
        }

        //关卡编号数字
        GNumSprite titleNumSprite = new GNumSprite(PAK_ASSETS.IMG_NUMBER0, titleNum, 0, (byte) 0);
        titleNumSprite.setPosition(576, 73);
        MyAssets.font.setUseIntegerPositions(true);

        //失败标题
        MyImage titleImage = new MyImage(titileName, 500, 35, 0);
        //复活
        MyImgButton reBirth = new MyImgButton(buttonName, 409, 340, "reBirth", 4);

        //关闭按钮
        MyImgButton X = new MyImgButton(PAK_ASSETS.IMG_BUTTON0, 748, 55, "X", 0);
        X.addListener(new InputListener() {
                          @Override
                          public boolean touchDown(InputEvent event, float x, float y,
                                                   int pointer, int button) {
                              GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                              changeFail();
                              return true;
                          }

                          @Override
                          public void touchUp(InputEvent event, float x, float y,
                                              int pointer, int button) {
                              super.touchUp(event, x, y, pointer, button);
                          }
                      }
        );
        X.setVisible(false);


        reBirth.addListener(new MyInputListener() {


                              @Override
                              public boolean touchDown(InputEvent event, float x, float y,
                                                       int pointer, int button) {
                                  GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                                  // A free revival resumes all layers, revives the current role,
                                  // resets indexRankRun, removes the popup and returns the face to
                                  // GameRunning.
                                  if (isFreeBirth) { // 免费复活
                                      MyUItools.setALLRun();
                                      MyRank.reBirth(MyGamePlayData.role_playId);
                                      MyRank.gameItem.eatItem_rush(4);
                                      MyGamePlayData.indexRankRun = 0;
                                      MyFail.this.remove();
                                      MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
                                  }

                                  return true;
                              }

                              @Override
                              public void touchUp(InputEvent event, float x, float y,
                                                  int pointer, int button) {

                              }
                          }
        );

        addActor(mengban);
        addActor(reBirth);
        addActor(X);
        // The bar and its background are shown only with the countdown.
        if (!isFreeBirth) {
            addActor(failparBG);
            addActor(failpar);
        }
        addActor(titleImage);
        if (titleNum != 0) {
            addActor(titleNumSprite);
        }

        // The popup goes on the ui layer, which setPause left running.
        GStage.addToLayer(GLayer.ui, this);
    }

    @Override
    public void exit() {

    }

    /**
     * Runs once, when the countdown empties.
     */
    private void addReviveGift2() {
        dutiaojieshu = true;
        changeFail();
    }


    private void addJifei2() {
    }

    /**
     * 进度条减少动画
     */
    private Action failparAction() {
        // A repeat count of -1 repeats forever, so the run block fires once per act step. Example:
        // a 200 px bar at 60 steps per second empties after 500 steps, about 8.3 s.
        return Actions.repeat(-1, Actions.run(new Runnable() {

            @Override
            public void run() {
                failparLength = failparLength - 0.4f;
                // clear() removes the bar's actions, which stops this endless repeat after it
                // triggers the close once. The clip below still runs this step, with a width of
                // zero or less.
                if (failparLength <= 0) {
                    failpar.setTouchable(Touchable.disabled);
                    failpar.clear();
                    addReviveGift2();
                }
                // The clip width is the remaining length, so the shown part of the bar narrows a
                // little on each step.
                failpar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionX(),
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION2).getRegionY() - failpar.getHeight()
                        , failparLength, failpar.getHeight());
            }
        }));
    }

    /**
     * Shrinks, fades and rotates the popup to zero over 0.3 s in parallel, then runs the closing
     * block exactly once.
     */
    public void changeFail() {
        Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor act) {
                // Layers resume before toSettlement runs. The popup then leaves the stage and
                // drops its actions and children.
                MyUItools.setALLRun();
                toSettlement();
                remove();
                clear();
                return true;
            }
        });
        Action parallel = Actions.parallel(Actions.scaleTo(0, 0, 0.3f), Actions.alpha(0, 0.3f), Actions.rotateTo(0, 0.3f));
        addAction(Actions.sequence(parallel, simpleAction));
    }

    /**
     * Subclasses decide what follows once the popup has closed.
     */
    public abstract void toSettlement();
}
