/*
 * Runs a twelve-cell prize wheel overlay on the play stage: each touch on the centre button spends
 * one stored chance and spins a highlight around the ring, and the cell it stops on decides the
 * reward. step() must be called every frame and drives a small state machine, READY and START idle
 * with a blinking button, a touch moves to SLOWDOWN, and SLOWDOWN moves to MENU once the spin ends
 * and a toast shows the result. In MENU, inspire() waits for that toast to close, grants the
 * reward for the landing position and calls judgeOver(). judgeOver() returns to START while
 * chances remain and otherwise leaves for the mission-finish menu or the record screen. The inner
 * Award, AwardBack and FlashButton actors handle per-cell highlighting and the flashing
 * extra-chance button.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class AwardMenu {
    /**
     * Reward type codes stored in each Award; the reward actually granted is chosen in inspire()
     * by the cell's position in awards, not by these codes.
     */
    public static int NULL = 0;
    public static int GOLD = 1;
    public static int GOLDS = 2;
    public static int LIFE = 3;
    public static int ONCE = 4;
    public static int ROCKET = 5;
    public static int BOOM = 6;
    public static int LAW = 7;
    public static int LUCK = 8;
    public static int CITY = 9;


    /**
     * Values of state, which step() switches on every frame.
     */
    public static final int READY = 0;
    public static final int START = 1;
    public static final int SLOWDOWN = 2;
    public static final int OVER = 3;
    public static final int MENU = 4;

    /**
     * Seconds spent on the landed cell after the spin ends; 0 marks the first frame of that pause,
     * when the result sound plays.
     */
    protected float intervalTime;
    protected Image title;
    protected PlayStage stage;
    protected AwardBack awardBack;
    protected Window back;
    protected TextureRegionDrawable btnup;
    protected TextureRegionDrawable btndown;
    protected Image button;
    protected int state;
    /**
     * Eases an integer from the current cell to a far-off target; taken modulo the cell count,
     * that integer gives the highlighted cell.
     */
    protected IntAction randAction;
    /**
     * Position in awards of the highlighted cell, 0..11; inspire() and strAward are both indexed
     * by it.
     */
    protected int randNum;
    /**
     * Last cell that played the tick sound, so it sounds once per cell change rather than every
     * frame.
     */
    protected int tmRandNum;
    /**
     * keyTime drives the 0.6 s button blink in step(); btnTime is only set to zero.
     */
    protected float keyTime, btnTime;
    protected Array<Award> awards;

    protected Image onceTag;
    protected Label onceLabel;
    protected FlashButton onceMore;

    /**
     * Result texts in the same order as awards, so strAward.get(randNum) describes the landed
     * cell.
     */
    protected Array<String> strAward;


    public AwardMenu(PlayStage _stage) {
        stage = _stage;
        state = READY;
        randAction = new IntAction();
        randNum = 0;
        tmRandNum = 0;
        keyTime = 0;
        btnTime = 0;


        awardBack = new AwardBack();
        back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(), null));
        // Returning true claims every touch on the window, so touches do not fall through to
        // actors behind the overlay.
        back.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        btnup = new TextureRegionDrawable(stage.getAsset().prop.awardbtn1);
        btndown = new TextureRegionDrawable(stage.getAsset().prop.awardbtn2);
        button = new Image(btnup);


        button.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A spin can start only while idle and with a stored chance; touches during
                // SLOWDOWN or MENU do nothing.
                if (state == READY || state == START) {
                    if (PreferenceData.once > 0) {
                        randAction.setStart(randNum);
                        // With 12 cells the target is 48..84 steps, so every spin makes at least
                        // four full laps; e.g. start 0, end 50 stops on 50 % 12 = 2.
                        randAction.setEnd(MathUtils.random(awards.size * 4, awards.size * 7));
                        randAction.setDuration(6);
                        randAction.setInterpolation(Interpolation.pow2Out);
                        state = SLOWDOWN;

                        // The chance is spent when the spin starts, before its result is known.
                        PreferenceData.decOnce(1);
                        if (PreferenceData.getSound()) {
                            stage.getAsset().audio.click.play();
                        }
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // List order is the clockwise ring order; inspire(), strAward and the null-sound check in
        // step() all rely on these positions.
        awards = new Array<Award>();


        awards.add(new Award(stage.getAsset().prop.awardgoldn, stage.getAsset().prop.awardgolda, GOLD));
        awards.add(new Award(stage.getAsset().prop.awardnulln, stage.getAsset().prop.awardnulla, NULL));
        awards.add(new Award(stage.getAsset().prop.awardrocketn, stage.getAsset().prop.awardrocketa, ROCKET));
        awards.add(new Award(stage.getAsset().prop.awardgoldsn, stage.getAsset().prop.awardgoldsa, GOLDS));
        awards.add(new Award(stage.getAsset().prop.awardboomn, stage.getAsset().prop.awardbooma, BOOM));
        awards.add(new Award(stage.getAsset().prop.awardcityn, stage.getAsset().prop.awardcitya, CITY));


        awards.add(new Award(stage.getAsset().prop.awardgoldsn, stage.getAsset().prop.awardgoldsa, GOLDS));
        awards.add(new Award(stage.getAsset().prop.awardgoldn, stage.getAsset().prop.awardgolda, GOLD));
        awards.add(new Award(stage.getAsset().prop.awardoncen, stage.getAsset().prop.awardoncea, ONCE));
        awards.add(new Award(stage.getAsset().prop.awardnulln, stage.getAsset().prop.awardnulla, NULL));
        awards.add(new Award(stage.getAsset().prop.awardgoldn, stage.getAsset().prop.awardgolda, GOLD));
        awards.add(new Award(stage.getAsset().prop.awardgoldn, stage.getAsset().prop.awardgolda, GOLD));


        // Every cell begins in its normal picture; only the highlighted cell shows its active one.
        for (int i = 0; i < awards.size; i++) {
            awards.get(i).negative();
        }


        back.setWidth(564);
        back.setHeight(394);
        // Centres the 564-wide window on an 800-wide screen: (800 - 564) / 2 = 118.
        back.setX((800 - back.getWidth()) / 2);
        back.setY(50);

        // The grid is laid out so list order walks clockwise around the ring. The top row holds
        // 0..4, the middle row holds 11, the button and 5, and the bottom row runs 10..6 left to
        // right.
        back.add(awards.get(0)).height(90).expand().center().left().padLeft(60).padRight(0).padTop(50);
        back.add(awards.get(1)).height(90).expand().center().left().pad(0).padTop(50);
        back.add(awards.get(2)).height(90).expand().center().left().pad(0).padTop(50);
        back.add(awards.get(3)).height(90).expand().center().left().pad(0).padTop(50);
        back.add(awards.get(4)).height(90).expand().center().left().pad(0).padRight(50).padTop(50).row();
        back.add(awards.get(11)).expand().center().left().pad(0).padTop(10).padBottom(10).padLeft(60).padRight(0);

        button.setWidth(270);
        button.setHeight(90);

        // The button spans three columns so the middle row lines up with the five cells above and
        // below it.
        back.add(button).expand().width(100).height(100).colspan(3).center().pad(0);

        back.add(awards.get(5)).expand().center().left().pad(0).padTop(10).padBottom(10).padRight(50).row();


        back.add(awards.get(10)).height(90).expand().center().left().padLeft(60).padRight(0).padBottom(60);
        back.add(awards.get(9)).height(90).expand().center().left().pad(0).padBottom(60);
        back.add(awards.get(8)).height(90).expand().center().left().pad(0).padBottom(60);
        back.add(awards.get(7)).height(90).expand().center().left().pad(0).padBottom(60);
        back.add(awards.get(6)).height(90).expand().center().left().pad(0).padRight(50).padBottom(60).row();

        stage.addActor(awardBack);
        stage.addActor(back);


        // Chance counter shown at the top right: an icon with onceLabel beside it, refreshed each
        // frame in step().
        onceTag = new Image(stage.getAsset().prop.onces[0]);
        onceTag.setWidth(40);
        onceTag.setHeight(40);
        onceTag.setX(680);
        onceTag.setY(390);
        stage.addActor(onceTag);

        onceLabel = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(1.0f, 1.0f, 1.0f, 1.0f)));
        onceLabel.setWidth(80);
        onceLabel.setHeight(40);
        onceLabel.setX(720);
        onceLabel.setY(390);
        stage.addActor(onceLabel);

        onceMore = new FlashButton(stage.getAsset().prop.oncemore);
        onceMore.setWidth(86);
        onceMore.setHeight(39);
        onceMore.setX(680);
        onceMore.setY(340);
        // Each touch adds one chance directly, with no cost checked here.
        onceMore.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                PreferenceData.addOnce(1);
                return true;
            }
        });

        strAward= new Array<String>();
        strAward.add("获得100金币");
        strAward.add("无任何奖励");
        strAward.add("下一次游戏开始时以无敌\n状态冲刺300米");
        strAward.add("获得200金币");
        strAward.add("死亡后可被炸飞一断距离");
        strAward.add("获得黄金城");
        strAward.add("获得200金币");
        strAward.add("获得100金币");
        strAward.add("获得1次抽奖机会");
        strAward.add("无任何奖励");
        strAward.add("获得100金币");
        strAward.add("获得100金币");



        // The menu starts hidden, in state OVER, until show() is called.
        hide();
    }

    /**
     * Adds the overlay actors to the stage again and hides them; onceMore is not among them.
     */
    public void init() {
        stage.addActor(awardBack);
        stage.addActor(back);
        stage.addActor(onceTag);
        stage.addActor(onceLabel);
        hide();
    }

    public void step(float delta) {
        // Outside SLOWDOWN the button toggles on a 0.6 s cycle: up for 0.0–0.3 s, down for 0.3–0.6
        // s, then keyTime resets; during a spin it stays up and the timer is held at 0.
        keyTime += delta;
        if (state ==SLOWDOWN) {
            button.setDrawable(btnup);
            keyTime=0.0f;
        }else{
            if(keyTime>0.3f){
                button.setDrawable(btndown);
                if(keyTime>0.6f){
                    keyTime=0f;
                }
            }else{
                button.setDrawable(btnup);
            }
        }

        switch (state) {
            case READY:
                // READY rewinds the wheel to cell 0 and highlights it on every frame until a touch
                // changes the state.
                randNum = 0;
                tmRandNum = 0;
                intervalTime = 0.0f;
                randAction.reset();
                randAction.setStart(0);
                randAction.setEnd(awards.size-1);
                randAction.setDuration(0.5f);
                awards.get(randNum).active();

                break;
            case START:
                // START keeps randNum, so the next spin begins from the cell the previous one
                // landed on.
                intervalTime = 0.0f;
                randAction.reset();
                randAction.setStart(randNum);
                randAction.setEnd(awards.size-1);
                randAction.setDuration(0.5f);
                break;
            case SLOWDOWN:
                randAction.act(delta);
                // The eased value only grows, so the modulo walks the highlight forward around the
                // ring and slows as pow2Out nears its end.
                randNum=randAction.getValue()%awards.size;
                awards.get(randNum).active();
                if (randNum != tmRandNum) {
                    if(PreferenceData.getSound()){
                        stage.getAsset().audio.award.stop();
                        stage.getAsset().audio.award.play();
                    }
                    tmRandNum = randNum;

                }
                // Only the cell just behind the highlight goes back to normal; from cell 0 that is
                // cell 11.
                awards.get(((randNum - 1) < 0) ? awards.size - 1 : (randNum - 1)).negative();
                // 6.0 matches the duration set on touch, so this branch runs only once the eased
                // value has reached its end.
                if(randAction.getTime()>=6.0f){
                    if (intervalTime==0.0f){

                        // Positions 1 and 9 are the two NULL cells, which get a different result
                        // sound.
                        if (randNum==1||randNum==9){

                            if(PreferenceData.getSound()){
                                stage.getAsset().audio.award.stop();
                                stage.getAsset().audio.awardnull.play();
                            }
                        }else{
                            if (PreferenceData.getSound()){
                                stage.getAsset().audio.award.stop();
                                stage.getAsset().audio.awardfinish.play();
                            }
                        }
                    }
                    intervalTime+=delta;
                    // After a 1.2 s pause on the landed cell, the result text is shown and state
                    // moves to MENU.
                    if (intervalTime>1.2f){
                        state=MENU;
                        stage.getProcessManager().getMenuManager().showToastMenu(strAward.get(randNum));
                    }
                }

                break;
            case MENU:
                // inspire() is polled every frame in MENU until the toast is closed.
                inspire();
                break;
        }

        // Runs in every state, so the counter stays current after spins and after taps on
        // onceMore.
        onceLabel.setText(PreferenceData.once + "次");
        onceMore.step(delta);
    }


    /**
     * Grants the reward for position randNum once the result toast has closed, then calls
     * judgeOver(), which moves state out of MENU unless no chances remain. Each branch matches the
     * cell placed at that position in the constructor: gold amounts go to the backend manager,
     * while the rocket, boom and city cells add the item and mark it as bought.
     */
    public void inspire(){

        if (!stage.getProcessManager().getMenuManager().getToastMenu().isShow()){
            if (randNum==0){
                stage.getProcessManager().getBackendManager().addGold(100);
                judgeOver();
            }else if(randNum==1){
                judgeOver();
            }else if(randNum==2){
                PreferenceData.addRocket(1);
                RzbTextDataManager.Prop.props[RzbTextDataManager.Prop.rocket].isBuyed=true;
                judgeOver();
            }else if (randNum==3){
                stage.getProcessManager().getBackendManager().addGold(200);
                judgeOver();
            }else if (randNum==4){
                PreferenceData.addBoom(1);
                RzbTextDataManager.Prop.props[RzbTextDataManager.Prop.boom].isBuyed=true;
                judgeOver();
            }else if (randNum==5){
                PreferenceData.addCity(1);
                RzbTextDataManager.Prop.props[RzbTextDataManager.Prop.city].isBuyed=true;
                judgeOver();
            }else if (randNum==6){
                stage.getProcessManager().getBackendManager().addGold(200);
                judgeOver();
            }else if (randNum==7){
                stage.getProcessManager().getBackendManager().addGold(100);
                judgeOver();
            }else if (randNum==8){
                PreferenceData.addOnce(1);
                judgeOver();
            }else  if (randNum==9){
                judgeOver();
            }else if(randNum==10){
                stage.getProcessManager().getBackendManager().addGold(100);
                judgeOver();
            }else if(randNum==11){
                stage.getProcessManager().getBackendManager().addGold(100);
                judgeOver();
            }else {
                judgeOver();
            }

        }

    }

    public void ready() {
        state = READY;
    }

    /**
     * Offers another spin while chances remain; otherwise it closes the award menu and opens the
     * mission-finish menu if any mission is active, or the lead's record screen if none is.
     */
    public void judgeOver() {
        if (PreferenceData.once > 0) {
            state = START;
        } else {
            if (stage.getProcessManager().getMissionManager().getActiveMission().size > 0) {
                stage.getProcessManager().getMenuManager().hideAwardMenu();
                stage.getProcessManager().getMenuManager().showMissionFinishMenu();
            } else {
                stage.getProcessManager().getMenuManager().hideAwardMenu();
                stage.getProcessManager().getLeadManager().getLead().showRecord();
            }
        }
    }

    /**
     * Resets to READY and clears every highlight so a new session starts from cell 0; the large
     * z-indexes lift the overlay above the other stage actors, with the window above its backing
     * actor.
     */
    public void show() {
        state = READY;
        awardBack.setVisible(true);
        back.setVisible(true);
        onceTag.setVisible(true);
        onceLabel.setVisible(true);

        awardBack.setZIndex(1000);
        back.setZIndex(10000);

        for (int i = 0; i < awards.size; i++) {
            awards.get(i).negative();
        }
    }

    public boolean isShow() {
        return back.isVisible();
    }

    /**
     * Hides the overlay and detaches onceMore from the root; state OVER leaves step() idle apart
     * from the blink and the counter.
     */
    public void hide() {
        awardBack.setVisible(false);
        back.setVisible(false);
        onceTag.setVisible(false);
        onceLabel.setVisible(false);
        stage.getRoot().removeActor(onceMore);

        state = OVER;
    }


    /**
     * Backing actor drawn beneath the window; it counts up its own timer only while a spin is
     * running.
     */
    class AwardBack extends Actor {
        protected float keyTime = 0;

        public AwardBack() {
        }

        @Override
        public void draw(SpriteBatch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            if (state == SLOWDOWN) {
                keyTime += Gdx.graphics.getDeltaTime();
            } else {
                keyTime = 0;
            }
        }
    }


    /**
     * One ring cell holding a normal and an active picture, swapped by negative() and active().
     */
    class Award extends Image {
        protected int index;
        protected TextureRegionDrawable texturen;
        protected TextureRegionDrawable texturea;

        public Award(TextureRegion _texturen, TextureRegion _texturea, int _index) {
            super(_texturen);
            index = _index;
            setWidth(90);
            setHeight(90);

            texturen = new TextureRegionDrawable(_texturen);
            texturea = new TextureRegionDrawable(_texturea);
        }


        public void active() {
            setDrawable(texturea);
        }

        public void negative() {
            setDrawable(texturen);
        }

        public int getIndex() {
            return index;
        }
    }


    /**
     * Extra-chance button that plays its frames in a short burst and then rests on the first
     * frame.
     */
    class FlashButton extends Actor {
        protected Animation texts;
        protected float textTime;

        public FlashButton(TextureRegion[] _asset) {
            texts = new Animation(0.1f, _asset);
            textTime = -1.0f;
        }

        /**
         * textTime runs from -1 to 0.41 and then back to -1: about 1 s resting on frame 0, then
         * about 0.41 s of animation at 0.1 s per frame; while the actor is untouchable it stays at
         * rest.
         */
        public void step(float delta) {
            textTime += delta;
            if (textTime > 0.41f) {
                textTime = -1.0f;
            }
            if (getTouchable() == Touchable.disabled) {
                textTime = -1.0f;
            }
        }

        @Override
        public void draw(SpriteBatch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            // A negative time is the rest phase, so frame 0 is drawn.
            if (textTime < 0) {
                batch.draw(texts.getKeyFrame(0), getX(), getY(), getWidth(), getHeight());
            } else {
                batch.draw(texts.getKeyFrame(textTime), getX(), getY(), getWidth(), getHeight());
            }
        }
    }
}
