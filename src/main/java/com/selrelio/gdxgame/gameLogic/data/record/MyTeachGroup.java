/*
 * Keeps the one-time tutorial flags that are saved through GRecord, and draws a tutorial overlay
 * that spotlights one point on the stage. teach builds a new Group on the top layer. The group
 * holds a dark image centred on the point, four plain actors that cover the stage around a 60×60
 * hole, and a finger particle. removeTeach takes the overlay down. Both methods set
 * MyUITools.isTeachFinished, and teach also switches the game face to Teach. write and read must
 * handle the nine booleans in the same order, so a new flag has to be appended to both.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group implements GRecord.RecordReader, GRecord.RecordWriter {

    /**
     * The overlay built by the latest teach call. It is null until teach first runs, and each
     * later call replaces it.
     */
    public Group group;

    private boolean playGame;
    /**
     * The constructor does not set this flag, so it starts false and changes only through its
     * setter or read.
     */
    private boolean playFisrtRank;
    private boolean xslb;
    private boolean roleUp;
    private boolean mainQuest;
    private boolean pet;
    private boolean hintBillOpen;
    private boolean showDaliy;
    private boolean isgoshop;

    public boolean isIsgoshop() {
        return isgoshop;
    }

    public void setIsgoshop(boolean isgoshop) {
        this.isgoshop = isgoshop;
    }

    public boolean isShowDaliy() {
        return showDaliy;
    }

    public void setShowDaliy(boolean showDaliy) {
        this.showDaliy = showDaliy;
    }

    public boolean isPlayFisrtRank() {
        return playFisrtRank;
    }

    public void setPlayFisrtRank(boolean playFisrtRank) {
        this.playFisrtRank = playFisrtRank;
    }

    public boolean isPlayGame() {
        return playGame;
    }

    public void setPlayGame(boolean playGame) {
        this.playGame = playGame;
    }

    public boolean isXslb() {
        return xslb;
    }

    public void setXslb(boolean xslb) {
        this.xslb = xslb;
    }

    public boolean isRoleUp() {
        return roleUp;
    }

    public void setRoleUp(boolean roleUp) {
        this.roleUp = roleUp;
    }

    public boolean isMainQuest() {
        return mainQuest;
    }

    public void setMainQuest(boolean mainQuest) {
        this.mainQuest = mainQuest;
    }

    public boolean isPet() {
        return pet;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
    }

    public boolean isHintBillOpen() {
        return hintBillOpen;
    }

    public void setHintBillOpen(boolean hintBillOpen) {
        this.hintBillOpen = hintBillOpen;
    }

    /**
     * Takes eight of the nine flags in the order playGame, xslb, roleUp, mainQuest, pet,
     * hintBillOpen, showDaily, isgoshop, which differs from the stream order in write.
     */
    public MyTeachGroup(boolean playGame, boolean xslb, boolean roleUp, boolean mainQuest, boolean pet, boolean hintBillOpen, boolean showDaily,
                        boolean isgoshop) {
        this.playGame = playGame;
        this.xslb = xslb;
        this.roleUp = roleUp;
        this.mainQuest = mainQuest;
        this.pet = pet;
        this.hintBillOpen = hintBillOpen;
        this.showDaliy = showDaily;
        this.isgoshop = isgoshop;
    }

    /**
     * Detaches the overlay and empties it but keeps the reference, so a second call does no harm.
     * The tutorial is marked finished even when no overlay was ever built.
     */
    public void removeTeach() {
        if (group != null) {
            group.remove();
            group.clear();
        }
        MyUITools.isTeachFinished = true;
    }

    public void teach(float x, float y) {
        MyUITools.isTeachFinished = false;
        // Any previous overlay is dropped first so that only one spotlight is on screen.
        if (group != null) {
            group.remove();
            group.clear();
        }

        group = new Group();
        GStage.addToLayer(GLayer.top, group);

        MyImage imgImage = new MyImage(PAK_ASSETS.imageNameStr[PAK_ASSETS.IMG_BLACK], x, y, 4);
        // The image takes no touches. Input is stopped by the four blank actors, which are
        // touchable by default and sit on top of the image.
        imgImage.setTouchable(Touchable.disabled);
        Actor aboveHole = new Actor();
        Actor leftOfHole = new Actor();
        Actor rightOfHole = new Actor();
        Actor belowHole = new Actor();
        // Example with the point at (400, 240): the four rectangles leave uncovered only x 370–430
        // by y 210–270, so only touches inside that square reach the UI below.
        aboveHole.setBounds(0, 0, GStage.STAGE_WIDTH, y - 30);
        leftOfHole.setBounds(0, y - 30, x - 30, 60);
        rightOfHole.setBounds(x + 30, y - 30, GStage.STAGE_WIDTH - (x + 30), 60);
        belowHole.setBounds(0, y + 30, GStage.STAGE_WIDTH, GStage.STAGE_HEIGHT - (y + 30));
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(x, y, group);

        group.addActor(imgImage);
        group.addActor(aboveHole);
        group.addActor(leftOfHole);
        group.addActor(rightOfHole);
        group.addActor(belowHole);
        // The face is set last, after the overlay is on the stage.
        MyGamePlayData.face = MyConstant.MyInterface.Teach;
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {

        // Stream layout is nine booleans in this fixed order. playFisrtRank comes second here,
        // unlike in the constructor.
        dos.writeBoolean(playGame);
        dos.writeBoolean(this.playFisrtRank);
        dos.writeBoolean(xslb);
        dos.writeBoolean(roleUp);
        dos.writeBoolean(mainQuest);
        dos.writeBoolean(pet);
        dos.writeBoolean(hintBillOpen);
        dos.writeBoolean(showDaliy);
        dos.writeBoolean(isgoshop);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        // This must mirror write field by field. A stream holding fewer than nine booleans makes
        // readBoolean throw EOFException, leaving some flags updated and the rest unchanged.
        playGame = dis.readBoolean();
        playFisrtRank = dis.readBoolean();
        xslb = dis.readBoolean();
        roleUp = dis.readBoolean();
        mainQuest = dis.readBoolean();
        pet = dis.readBoolean();
        hintBillOpen = dis.readBoolean();
        showDaliy = dis.readBoolean();
        isgoshop = dis.readBoolean();
    }
}
