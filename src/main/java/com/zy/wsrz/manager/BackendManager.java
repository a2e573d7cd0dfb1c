/*
 * Builds the title screen and side-scrolling scenery of a run on a PlayStage, and passes score
 * calls through to a MarkBoard. The constructor runs init(), which picks city or normal scenery
 * from PreferenceData.city and then stacks sky, moon, trees, the background pair, menu and overlay
 * actors in a fixed draw order. A caller drives step() once per frame. READY animates the start
 * text. start() or startAgain() sets START and queues eased slide-in actions, and once those end
 * step() switches to MOVE, where move() scrolls everything by delta × speed. pause(), restart()
 * and setState() share state and tmState.
 */
package com.zy.wsrz.manager;

import welteVan.billingDemo.SmsPayFactory;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zy.wsrz.actor.MarkBoard;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * The inner classes read assets through the enclosing stage field, so they can only be built once
 * stage is set. The constructor sets it before init() creates any of them.
 */
public class BackendManager
{
    /**
     * Overlay burst of 16 glowing dots. The dots are not stage actors: this actor acts and draws
     * them itself, and only while isShow is true.
     */
    public class DotCentre extends Actor
    {
        protected Image[] dots;
        protected boolean isShow;
        /**
         * Filled once in the constructor, so every burst samples the same stored offsets.
         */
        protected int[][] pos;

        public DotCentre()
        {
            // The sixteen dots cycle through the first eight skill-light regions, because the
            // index is i % 8. Dot 9 reuses region 1 and dot 15 reuses region 7.
            this.dots = new Image[16];
            int i = 0;
            // The loop first fills dots. Only when i reaches the end does it build pos and break
            // out.
            while (true)
            {
                if (i >= this.dots.length)
                {
                    // Each row is a random x/y offset within ±200 px.
                    this.pos = new int[20][2];
                    i = 0;
                    while (i < this.pos.length)
                    {
                        this.pos[i][0] = MathUtils.random(-200, 200);
                        this.pos[i][1] = MathUtils.random(-200, 200);
                        i += 1;
                    }
                    break;
                }
                this.dots[i] = new Image(BackendManager.this.stage.getAsset().lead.skilllights[(i % 8)]);
                this.dots[i].setWidth(20.0F);
                this.dots[i].setHeight(20.0F);
                // A centred origin makes the 720° spins in start() turn each dot in place instead
                // of swinging it about its corner.
                this.dots[i].setOrigin(this.dots[i].getWidth() / 2.0F, this.dots[i].getHeight() / 2.0F);
                i += 1;
            }
            this.isShow = false;
        }

        /**
         * Dot actions advance only while the burst is shown. Hidden dots keep their queued actions
         * untouched.
         */
        public void act(float delta)
        {
            super.act(delta);
            if (this.isShow)
                for (int i = 0; i < this.dots.length; i++)
                    this.dots[i].act(delta);
        }

        /**
         * Draws the dots after whatever the stage drew before this actor, and only while shown.
         */
        public void draw(SpriteBatch batch, float parentAlpha)
        {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            if (this.isShow)
                for (int i = 0; i < this.dots.length; i++)
                    this.dots[i].draw(batch, parentAlpha);
        }

        /**
         * Hides the burst and drops every pending dot move and the actor's own delay, so the next
         * start() begins from a clean state. SkillTag.show() calls this when its slide-out
         * finishes.
         */
        public void end()
        {
            this.isShow = false;
            for (int i = 0; i < this.dots.length; i++)
                this.dots[i].clearActions();
            clearActions();
        }

        /**
         * Launches one burst around (px, py). Each dot jumps to a stored random offset, then runs
         * seven identical steps: it spins 720° while flying to the centre in 0.5 s, then snaps
         * with no duration to a new random offset. The burst takes about 3.5 s in all.
         */
        public void start(float px, float py)
        {
            // Any z-index past the child count moves the actor to the end of the draw list. The
            // last such call wins, so the dots draw above grayBack only if this runs after
            // setGrayVisible().
            setZIndex(1001);
            this.isShow = true;
            // This delay only gives the actor itself a pending action. It lasts as long as
            // SkillTag.show()'s slide of 0.3 + 1.0 + 0.2 s.
            addAction(Actions.delay(1.5F));

            for (int i = 0; i < this.dots.length; i++)
            {
                // MathUtils.random(int) is inclusive, so j runs from 0 to dots.length − 1, that is
                // 0..15.
                int j = MathUtils.random(-1 + this.dots.length);
                this.dots[i].setX(px + this.pos[j][0]);
                this.dots[i].setY(py + this.pos[j][1]);
                this.dots[i].clearActions();
                // The x and y of each snap target come from two independent random rows. A target
                // such as (pos[3][0], pos[11][1]) is therefore not necessarily a stored pair.
                this.dots[i].addAction(Actions.sequence(new Action[] {
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }),
                        Actions.parallel(new Action[] { Actions.rotateBy(720.0F, 0.5F), Actions.sequence(new Action[] { Actions.moveTo(px, py, 0.5F), Actions.moveTo(this.pos[MathUtils.random(-1 + this.dots.length)][0] + px, py + this.pos[MathUtils.random(-1 + this.dots.length)][1]) }) }) }));
            }
        }
    }

    /**
     * Shows the best distance as five digit images. meters is read from PreferenceData once, when
     * the actor is created, so a new best shows only after init() builds a fresh MaxRecord.
     */
    class MaxRecord extends Actor
    {
        /**
         * Digit regions are indexed directly by digit value 0–9.
         */
        protected TextureRegion[] imgMetersNums = BackendManager.this.stage.getAsset().scene.recordMeters;
        protected int meters = PreferenceData.getDistance();

        public MaxRecord()
        {
            // Fixed spot near the top right. draw() shifts the first digit a further 50 px right
            // and 5 px up.
            setX(549.6666F);
            setY(315.0F);
        }

        public void draw(SpriteBatch batch, float parentAlpha)
        {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            // Splits meters into five decimal digits, each an index into imgMetersNums. For
            // example, 12345 gives 1, 2, 3, 4, 5, because (2345 − 345) / 1000 = 2 for the
            // thousands. From 100000 up, only the last five digits show.
            int tenThousands = this.meters / 10000 % 10;
            int thousands = (this.meters % 10000 - this.meters % 1000) / 1000;
            int hundreds = (this.meters % 1000 - this.meters % 100) / 100;
            int tens = (this.meters % 100 - this.meters % 10) / 10;
            int ones = this.meters % 10;
            // Each digit is 25×30 px, and digits sit 25 px apart, starting at getX() + 50 and
            // ending at getX() + 150.
            batch.draw(this.imgMetersNums[tenThousands], getX() + 50.0F, 5.0F + getY(), 25.0F, 30.0F);
            batch.draw(this.imgMetersNums[thousands], 25.0F + (50.0F + getX()), 5.0F + getY(), 25.0F, 30.0F);
            batch.draw(this.imgMetersNums[hundreds], 50.0F + (50.0F + getX()), 5.0F + getY(), 25.0F, 30.0F);
            batch.draw(this.imgMetersNums[tens], 75.0F + (50.0F + getX()), 5.0F + getY(), 25.0F, 30.0F);
            batch.draw(this.imgMetersNums[ones], 100.0F + (50.0F + getX()), 5.0F + getY(), 25.0F, 30.0F);
        }
    }

    /**
     * Banner that slides in from the right edge to name the skill in use. The flag picks one of
     * nine text regions drawn over a shared back region.
     */
    public class SkillTag extends Actor
    {
        /**
         * These values follow the order in which the constructor fills skillText, so
         * setFlag(DRAGON) draws skilldragon and setFlag(PHOINEX) draws skillphoinex.
         */
        public static final int BIRD = 0;
        public static final int BLACKBIRD = 3;
        public static final int BOAT = 4;
        public static final int CAR = 5;
        public static final int DRAGON = 6;
        public static final int FROG = 7;
        public static final int KITE = 2;
        public static final int PHOINEX = 8;
        public static final int WOLF = 1;
        protected int flag;
        protected TextureRegion skillBack;
        protected TextureRegion[] skillText;

        public SkillTag()
        {
            setX(800.0F);
            setY(65.0F);
            // The actor's size comes from the back region. draw() paints each text region at its
            // own pixel size from the same corner.
            setWidth(BackendManager.this.stage.getAsset().lead.skillback.getRegionWidth());
            setHeight(BackendManager.this.stage.getAsset().lead.skillback.getRegionHeight());
            this.skillBack = BackendManager.this.stage.getAsset().lead.skillback;
            // There are nine entries, so flag must stay within 0..8, since draw() uses it as a
            // direct index.
            this.skillText = new TextureRegion[9];
            this.skillText[0] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillbird);
            this.skillText[1] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillwolf);
            this.skillText[2] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillkite);
            this.skillText[3] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillblackbird);
            this.skillText[4] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillboat);
            this.skillText[5] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillcar);
            this.skillText[6] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skilldragon);
            this.skillText[7] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillforg);
            this.skillText[8] = new TextureRegion(BackendManager.this.stage.getAsset().lead.skillphoinex);
        }

        public void draw(SpriteBatch batch, float parentAlpha)
        {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            batch.draw(this.skillBack, getX(), getY(), getWidth(), getHeight());
            batch.draw(this.skillText[this.flag], getX(), getY(), this.skillText[this.flag].getRegionWidth(), this.skillText[this.flag].getRegionHeight());
        }

        /**
         * Stores the index unchecked. A value outside 0..8 fails at the next draw().
         */
        public void setFlag(int _flag)
        {
            this.flag = _flag;
        }

        /**
         * Slides the tag in over 0.3 s until its right edge meets x = 800, holds it for 1 s, and
         * slides it back out over 0.2 s. It then tears down the whole skill effect.
         */
        public void show()
        {
            // 1002 is past the child count, so the tag goes last. It draws over the dots only when
            // this runs after DotCentre.start() sets 1001.
            setZIndex(1002);
            setX(800.0F);
            // Clearing first means a repeat show() restarts the slide instead of queuing a second
            // one behind it.
            clearActions();
            addAction(Actions.sequence(new Action[] { Actions.moveTo(800.0F - getWidth(), getY(), 0.3F), Actions.delay(1.0F), Actions.moveTo(800.0F, getY(), 0.2F), Actions.run(new Runnable()
            {
                // Runs once the tag is back off-screen. It hides the gray layer, ends the dot
                // burst and stops the preshape sound, so the whole overlay ends together with the
                // tag.
                public void run() {
                    BackendManager.this.grayBack.setVisible(false);
                    BackendManager.this.dotCentre.end();
                    BackendManager.this.stage.getAsset().audio.preshape.stop();
                }
            }) }));
        }
    }

    /**
     * Speed-lines overlay made of a full-screen gray image and eight streaks. This actor acts and
     * draws them itself, and only while isShow is true.
     */
    public class SpeedBack extends Actor
    {
        protected Image back = new Image(BackendManager.this.stage.getAsset().scene.grayBack);
        protected boolean isShow;
        protected Image[] lines;

        public SpeedBack()
        {
            this.back.setX(0.0F);
            this.back.setY(0.0F);
            this.back.setWidth(800.0F);
            this.back.setHeight(480.0F);
            this.lines = new Image[8];

            for (int i = 0; i < this.lines.length; i++)
            {
                this.lines[i] = new Image(BackendManager.this.stage.getAsset().lead.skillline);
                this.lines[i].setWidth(BackendManager.this.stage.getAsset().lead.skillline.getRegionWidth());
                this.lines[i].setHeight(BackendManager.this.stage.getAsset().lead.skillline.getRegionHeight());
                // Every streak starts at x 800, just past the right edge of the 800 px wide view.
                this.lines[i].setX(800.0F);
                // Streaks are spaced 286.67 / 8 ≈ 35.83 px apart from y 124.5, so the eighth one
                // sits at about 375.3.
                this.lines[i].setY(124.5F + i * (286.66666F / this.lines.length));
            }
            this.isShow = false;
        }

        /**
         * Streak actions advance only while the overlay is shown.
         */
        public void act(float delta)
        {
            super.act(delta);
            if (this.isShow)
                for (int i = 0; i < this.lines.length; i++)
                    this.lines[i].act(delta);
        }

        public void draw(SpriteBatch batch, float parentAlpha)
        {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            // The gray back draws first, so the streaks appear on top of it.
            if (this.isShow)
            {
                this.back.draw(batch, parentAlpha);
                for (int i = 0; i < this.lines.length; i++)
                    this.lines[i].draw(batch, parentAlpha);
            }
        }

        /**
         * Hides the overlay and stops every streak loop, leaving each streak wherever its last
         * move put it.
         */
        public void end()
        {
            this.isShow = false;
            clearActions();
            for (int i = 0; i < this.lines.length; i++)
                this.lines[i].clearActions();
        }

        /**
         * Each streak loops forever: it sweeps 800 px left, then snaps back to its start point.
         * The sweep time is drawn once per call, between 0.05 and 0.3 s, so a streak keeps one
         * speed until start() runs again.
         */
        public void start()
        {
            this.isShow = true;
            // This delay is only a pending action on this actor. The streaks keep looping until
            // end() is called.
            addAction(Actions.delay(20.0F));
            for (int i = 0; i < this.lines.length; i++)
            {
                this.lines[i].clearActions();
                // The return point is the streak's position at the moment start() runs.
                float px = this.lines[i].getX();
                float py = this.lines[i].getY();
                this.lines[i].addAction(Actions.forever(Actions.sequence(Actions.moveBy(-800.0F, 0.0F, MathUtils.random(0.05F, 0.3F)), Actions.moveTo(px, py))));
            }
        }
    }

    /**
     * Blinking start label. draw() holds frame 0 while textTime is negative and plays the
     * animation once step() has pushed textTime to zero or above.
     */
    class StartButton extends Actor
    {
        /**
         * Frames change every 0.1 s.
         */
        protected Animation texts = new Animation(0.1F, BackendManager.this.stage.getAsset().scene.intexts);
        /**
         * Starting at −1 makes the first second show the still frame.
         */
        protected float textTime = -1.0F;

        public StartButton()
        {
        }

        public void draw(SpriteBatch batch, float parentAlpha)
        {
            super.draw(batch, parentAlpha);
            batch.setColor(getColor());
            if (this.textTime < 0.0F)
            {
                batch.draw(this.texts.getKeyFrame(0.0F), getX(), getY(), getWidth(), getHeight());
            } else {
            	 batch.draw(this.texts.getKeyFrame(this.textTime), getX(), getY(), getWidth(), getHeight());
            }
        }

        /**
         * Called from BackendManager.step() while in READY. One cycle: textTime climbs from −1.0
         * to 0 over 1 s showing frame 0, then runs through 0, 0.1, … up to 0.51, about six frames,
         * and is then reset to −1.
         */
        public void step(float delta)
        {
            this.textTime += delta;
            if (this.textTime > 0.51F)
                this.textTime = -1.0F;
        }
    }

    /**
     * These are the state values step() switches on. SLOWDOWN has no case there, so in that state
     * step() only adds to keyTime.
     */
    public static final int MOVE = 2;
    public static final int PAUSE = 3;
    public static final int READY = 0;
    public static final int SLOWDOWN = 4;
    public static final int START = 1;
    /**
     * aftBack is the background drawn just right of preBack. move() shifts both and swaps them
     * when preBack leaves the screen.
     */
    protected Image aftBack;
    protected Image backHouse;
    /**
     * The cycle move() draws the next aftBack from: four different scene images in normal mode, or
     * two copies of one city image in city mode.
     */
    protected Image[] backImage;
    protected Image btnMoreGame;
    /**
     * Set once in init() from PreferenceData.city. It chooses loadCity() or loadNormal(), the
     * door, tree[0]'s presence and the eave overlap in move().
     */
    protected boolean cityFlag;
    protected Image[] menuButtons;
    protected Image door;
    protected DotCentre dotCentre;
    protected Image[] eave;
    protected Image[] floor;
    protected Image grayBack;
    /**
     * Position in backImage of the current aftBack. It wraps to 0 after the last entry.
     */
    protected int index;
    /**
     * Running sum of every step() delta, except those that arrive while paused.
     */
    protected float keyTime;
    protected MarkBoard markBoard;
    protected MaxRecord maxRecord;
    protected Image moon;
    protected Image[] moonNight;
    protected Image preBack;
    protected Image rankButton;
    protected SkillTag skillTag;
    protected SpeedBack speedBack;
    protected StartButton startText;
    protected PlayStage stage;
    protected int state;
    protected Image title;
    /**
     * The state to go back to. setState() and pause() write it, and restart() copies it back into
     * state.
     */
    protected int tmState;
    protected Image[] tree;

    /**
     * stage must be assigned before init(), because init() and every inner-class constructor read
     * assets through it.
     */
    public BackendManager(PlayStage _stage)
    {
        this.stage = _stage;
        init();
    }

    /**
     * These methods pass straight through to the MarkBoard created in init(). addDistance hands
     * over elapsed time rather than a distance, and step() calls it each MOVE frame before move().
     */
    public void addDistance(float _time)
    {
        this.markBoard.stepDistance(_time);
    }

    public void addGold(float _gold)
    {
        this.markBoard.addGold(_gold);
    }

    /**
     * Takes the background cycle, scenery, menu and overlay actors off the stage root. Removing an
     * actor that was never added, such as tree[0] in city mode or the door after it scrolled away,
     * just returns false.
     */
    public void clear()
    {
        for (int j = 0; ; j++)
        {
            if (j >= this.backImage.length)
            {
                this.stage.getRoot().removeActor(this.backHouse);
                this.stage.getRoot().removeActor(this.preBack);
                this.stage.getRoot().removeActor(this.aftBack);
                this.stage.getRoot().removeActor(this.moonNight[0]);
                this.stage.getRoot().removeActor(this.moonNight[1]);
                this.stage.getRoot().removeActor(this.moonNight[2]);
                this.stage.getRoot().removeActor(this.menuButtons[0]);
                this.stage.getRoot().removeActor(this.menuButtons[1]);
                this.stage.getRoot().removeActor(this.menuButtons[2]);
                this.stage.getRoot().removeActor(this.startText);
                this.stage.getRoot().removeActor(this.rankButton);
                this.stage.getRoot().removeActor(this.grayBack);
                this.stage.getRoot().removeActor(this.skillTag);
                this.stage.getRoot().removeActor(this.dotCentre);
                this.stage.getRoot().removeActor(this.speedBack);
                this.stage.getRoot().removeActor(this.tree[0]);
                this.stage.getRoot().removeActor(this.tree[1]);
                this.stage.getRoot().removeActor(this.moon);
                this.stage.getRoot().removeActor(this.maxRecord);
                this.stage.getRoot().removeActor(this.eave[0]);
                this.stage.getRoot().removeActor(this.eave[1]);
                this.stage.getRoot().removeActor(this.floor[0]);
                this.stage.getRoot().removeActor(this.floor[1]);
                this.stage.getRoot().removeActor(this.title);
                this.stage.getRoot().removeActor(this.door);
                this.stage.getRoot().removeActor(this.btnMoreGame);
                // markBoard itself stays on the stage; only its pause control is hidden.
                this.markBoard.hidePause();
                break;
            }
            this.stage.getRoot().removeActor(this.backImage[j]);
        }
    }

    /**
     * Returns whatever MarkBoard.decGold reports; this class adds no check of its own.
     */
    public boolean decGold(int _gold)
    {
        return this.markBoard.decGold(_gold);
    }

    public DotCentre getDots()
    {
        return this.dotCentre;
    }

    public int getDistance()
    {
        return this.markBoard.getDistance();
    }

    public int getGold()
    {
        return this.markBoard.getGold();
    }

    public int getCurGold()
    {
        return this.markBoard.getCurGold();
    }

    public void updateGold()
    {
        this.markBoard.updateGold();
    }

    public MarkBoard getMarkBoard()
    {
        return this.markBoard;
    }

    public SkillTag getSkillTag()
    {
        return this.skillTag;
    }

    public SpeedBack getSpeedBack()
    {
        return this.speedBack;
    }

    /**
     * Builds every actor anew and adds it to the stage. clear() is what removes the previous set,
     * so running init() again without it leaves the old actors in place.
     */
    public void init()
    {
        // setState() also copies the old state into tmState.
        setState(READY);
        // index must be 0 before loadNormal() runs, because it takes backImage[index] as the first
        // aftBack.
        this.index = 0;
        this.keyTime = 0.0F;

        // Any positive city count picks the city scenery. Both start() and startAgain() spend one
        // through PreferenceData.decCity(1).
        this.cityFlag = (PreferenceData.city > 0);
        if (this.cityFlag)
            loadCity();
        else
        	loadNormal();

        // Three full-screen night-sky copies. [2] stays still as the bottom layer, while [0] and
        // [1] scroll left as a chained pair.
        this.moonNight = new Image[3];
        this.moonNight[0] = new Image(this.stage.getAsset().scene.moonNight);
        this.moonNight[0].setX(0.0F);
        this.moonNight[0].setY(0.0F);
        this.moonNight[0].setWidth(800.0F);
        this.moonNight[0].setHeight(480.0F);
        // [0] goes from 0 to −800 in 20 s, which is 40 px/s. At that moment [1] has reached 0, and
        // [0] jumps to 790, 10 px inside [1]'s right edge at 800. After that, each loop covers
        // 1590 px per 40 s.
        this.moonNight[0].addAction(Actions.sequence(Actions.moveTo(-800.0F, 0.0F, 20.0F),
        		Actions.moveTo(790.0F, 0.0F), 
        		Actions.forever(Actions.sequence(
        				Actions.moveTo(-800.0F, 0.0F, 40.0F),
        				Actions.moveTo(790.0F, 0.0F)))));
        
        this.moonNight[1] = new Image(this.stage.getAsset().scene.moonNight);
        this.moonNight[1].setX(800.0F);
        this.moonNight[1].setY(0.0F);
        this.moonNight[1].setWidth(800.0F);
        this.moonNight[1].setHeight(480.0F);
        // [1] starts one screen to the right, so it fills the view while [0] is off to the left.
        this.moonNight[1].addAction(Actions.forever(Actions.sequence(new Action[] { Actions.moveTo(-800.0F, 0.0F, 40.0F), Actions.moveTo(790.0F, 0.0F) })));
        
        this.moonNight[2] = new Image(this.stage.getAsset().scene.moonNight);
        this.moonNight[2].setX(0.0F);
        this.moonNight[2].setY(0.0F);
        this.moonNight[2].setWidth(800.0F);
        this.moonNight[2].setHeight(480.0F);
        this.moon = new Image(this.stage.getAsset().scene.moon);
        this.moon.setWidth(266.66666F);
        this.moon.setHeight(this.moon.getWidth());
        // x = 400 − 133.33 + 266.67 = 533.33, which places the moon right of centre.
        this.moon.setX(400.0F - this.moon.getWidth() / 2.0F + 266.66666F);
        this.moon.setY(200.0F);
        this.maxRecord = new MaxRecord();
        this.tree = new Image[2];
        this.tree[0] = new Image(this.stage.getAsset().scene.tree);
        this.tree[0].setX(0.0F);
        this.tree[0].setY(44.5F);
        this.tree[0].setWidth(820.0F);
        // The height is 820 / 5.063 ≈ 162 px. The extra 20 px of width over the screen matches the
        // 20 px overlap move() uses to chain the two trees.
        this.tree[0].setHeight(this.tree[0].getWidth() / 5.063F);
        this.tree[1] = new Image(this.stage.getAsset().scene.tree);
        this.tree[1].setX(800.0F);
        this.tree[1].setY(44.5F);
        this.tree[1].setWidth(820.0F);
        this.tree[1].setHeight(this.tree[1].getWidth() / 5.063F);

        this.markBoard = new MarkBoard(this.stage);

        // Actors are added in rising z order, so each setZIndex mainly confirms the draw order:
        // sky, moon, record, trees, the background pair, title, then menus and overlays.
        this.stage.addActor(this.moonNight[2]);
        this.moonNight[2].setZIndex(0);
        this.stage.addActor(this.moonNight[0]);
        this.moonNight[0].setZIndex(1);
        this.stage.addActor(this.moonNight[1]);
        this.moonNight[1].setZIndex(2);
        this.stage.addActor(this.moon);
        this.moon.setZIndex(3);
        this.stage.addActor(this.maxRecord);
        this.maxRecord.setZIndex(4);
        // City mode never adds tree[0]. move() also leaves the trees alone in city mode, so
        // tree[1] stays where it is there.
        if (!this.cityFlag)
        {
            this.stage.addActor(this.tree[0]);
            this.tree[0].setZIndex(5);
        }
        this.stage.addActor(this.tree[1]);
        this.tree[1].setZIndex(6);

        // The house image is the first preBack. It is not in backImage, so once move() removes it,
        // it never returns.
        this.preBack = this.backHouse;
        this.stage.addActor(this.preBack);
        this.preBack.setZIndex(7);
        this.stage.addActor(this.aftBack);
        this.aftBack.setZIndex(8);
        this.stage.addActor(this.title);
        this.title.setZIndex(9);
        this.speedBack = new SpeedBack();
        this.stage.addActor(this.speedBack);
        this.speedBack.setZIndex(10);

        this.menuButtons = new Image[3];
        this.menuButtons[0] = new Image(this.stage.getAsset().ui.aboutbutton);
        this.menuButtons[1] = new Image(this.stage.getAsset().ui.helpbutton);
        this.menuButtons[2] = new Image(this.stage.getAsset().ui.exitbutton);
        
        this.menuButtons[0].setWidth(this.stage.getAsset().ui.aboutbutton.getRegionWidth());
        this.menuButtons[0].setHeight(this.stage.getAsset().ui.aboutbutton.getRegionHeight());
        this.menuButtons[0].setX(400.0F - this.menuButtons[0].getWidth() / 2.0F);
        this.menuButtons[0].setY(90.0F);
        // The menu buttons act on touch-down and ignore taps once the process manager reports a
        // started run, so taps during the slide-out do nothing.
        this.menuButtons[0].addListener(new ClickListener()
        {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (!BackendManager.this.stage.getProcessManager().isStart())
				{
					if (PreferenceData.getSound()) {
						BackendManager.this.stage.getAsset().audio.click.play();
					}
					BackendManager.this.stage.getProcessManager().getMenuManager().getSystemMenu().hide();
					BackendManager.this.stage.getProcessManager().getMenuManager().getSystemMenu().showAbout();
				}
				
                // Returning true keeps this listener receiving the rest of the touch.
                return true;
            }
        });
        this.menuButtons[1].setWidth(this.stage.getAsset().ui.helpbutton.getRegionWidth());
        this.menuButtons[1].setHeight(this.stage.getAsset().ui.helpbutton.getRegionHeight());
        this.menuButtons[1].setX(400.0F - this.menuButtons[1].getWidth() / 2.0F);
        this.menuButtons[1].setY(45.0F);
        this.menuButtons[1].addListener(new ClickListener()
        {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
            	if (!BackendManager.this.stage.getProcessManager().isStart())
				{
					if (PreferenceData.getSound()) {
						BackendManager.this.stage.getAsset().audio.click.play();
					}
					BackendManager.this.stage.getProcessManager().getMenuManager().getSystemMenu().hide();
					BackendManager.this.stage.getProcessManager().getMenuManager().getSystemMenu().showHelp();
				}
                return true;
            }
        });
        this.menuButtons[2].setWidth(this.stage.getAsset().ui.exitbutton.getRegionWidth());
        this.menuButtons[2].setHeight(this.stage.getAsset().ui.exitbutton.getRegionHeight());
        this.menuButtons[2].setX(400.0F - this.menuButtons[2].getWidth() / 2.0F);
        this.menuButtons[2].setY(0.0F);
        this.menuButtons[2].addListener(new ClickListener()
        {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (!BackendManager.this.stage.getProcessManager().isStart())
				{
					if (PreferenceData.getSound()) {
						BackendManager.this.stage.getAsset().audio.click.play();
					}
					BackendManager.this.stage.getSmsDX().alertExit();
				}
                return true;
            }
        });
        
        this.stage.addActor(this.menuButtons[0]);
        this.menuButtons[0].setZIndex(10);
        this.stage.addActor(this.menuButtons[1]);
        this.menuButtons[1].setZIndex(11);
        this.stage.addActor(this.menuButtons[2]);
        this.menuButtons[2].setZIndex(12);

        this.rankButton = new Image(this.stage.getAsset().scene.rank);
        this.rankButton.setWidth(this.stage.getAsset().scene.rank.getRegionWidth());
        this.rankButton.setHeight(this.stage.getAsset().scene.rank.getRegionHeight());
        this.rankButton.setX(400.0F - this.rankButton.getWidth() / 2.0F);
        this.rankButton.setY(5.0F);
        this.rankButton.addListener(new ClickListener()
        {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (!BackendManager.this.stage.getProcessManager().isStart())
                {
                    BackendManager.this.stage.getProcessManager().getMenuManager().showMenu(MenuManager.RANK_MENU);
                    if (PreferenceData.getSound())
                    	BackendManager.this.stage.getAsset().audio.click.play();
                }

                return true;
            }
        });
        
        // Sized from the first animation frame and centred. A tap opens the integrate menu instead
        // of starting the run here.
        this.startText = new StartButton();
        this.startText.setWidth(this.stage.getAsset().scene.intexts[0].getRegionWidth());
        this.startText.setHeight(this.stage.getAsset().scene.intexts[0].getRegionHeight());
        this.startText.setX(400.0F - this.startText.getWidth() / 2.0F);
        this.startText.setY(130.0F);
        this.stage.addActor(this.startText);
        this.startText.setZIndex(14);
        this.startText.addListener(new ClickListener()
        {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (!BackendManager.this.stage.getProcessManager().isStart())
                {
					if(PreferenceData.getSound())
                		BackendManager.this.stage.getAsset().audio.click.play();
					
                    BackendManager.this.stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
                }
                
                return true;
            }
        });

        // The eave and floor strips sit above the menu, at z 15–18.
        this.stage.addActor(this.eave[0]);
        this.eave[0].setZIndex(15);
        this.stage.addActor(this.eave[1]);
        this.eave[1].setZIndex(16);
        this.stage.addActor(this.floor[0]);
        this.floor[0].setZIndex(17);
        this.stage.addActor(this.floor[1]);
        this.floor[1].setZIndex(18);

        // The more-game button is added only in normal mode, and only when SmsPayFactory reports
        // the operator constant tested here. Otherwise it is built but never staged, though
        // start() still gives it a slide action.
        if ((!this.cityFlag) && (SmsPayFactory.getMobileOperator() == SmsPayFactory.SmsMobileOperator.kMOBILE_OPERATOR_CMCC_GC))
        {
            this.stage.addActor(this.btnMoreGame);
            this.btnMoreGame.setZIndex(19);
        }
        if (this.cityFlag)
        {
            this.stage.addActor(this.door);
            // Integer.MAX_VALUE puts the door last, so it draws over every actor added before it.
            this.door.setZIndex(Integer.MAX_VALUE);
        }
        // Full-screen gray layer, hidden until setGrayVisible(true). SkillTag.show() hides it
        // again when the skill effect ends.
        this.grayBack = new Image(this.stage.getAsset().scene.grayBack);
        this.grayBack.setVisible(false);
        this.grayBack.setX(0.0F);
        this.grayBack.setY(0.0F);
        this.grayBack.setWidth(800.0F);
        this.grayBack.setHeight(480.0F);
        this.stage.addActor(this.grayBack);
        this.grayBack.setZIndex(1000);
        // 1000, 10001 and 10002 all exceed the child count, so the gray layer, dots and tag go
        // last in the order set here. Later calls in DotCentre.start(), SkillTag.show() and
        // setGrayVisible() reorder them again.
        this.dotCentre = new DotCentre();
        this.stage.addActor(this.dotCentre);
        this.dotCentre.setZIndex(10001);
        this.skillTag = new SkillTag();
        this.stage.addActor(this.skillTag);
        this.skillTag.setZIndex(10002);
    }

    public boolean isCity()
    {
        return this.cityFlag;
    }

    /**
     * Creates the city scenery fields that init() then stages. loadNormal() sets the same fields
     * except door, so init() adds the door only in city mode.
     */
    public void loadCity()
    {
        this.backHouse = new Image(this.stage.getAsset().scene.house);
        this.backHouse.setX(0.0F);
        this.backHouse.setY(0.0F);
        this.backHouse.setWidth(800.0F);
        this.backHouse.setHeight(480.0F);
        
        this.title = new Image(this.stage.getAsset().scene.title);
        this.title.setWidth(this.stage.getAsset().scene.title.getRegionWidth());
        this.title.setHeight(this.stage.getAsset().scene.title.getRegionHeight());
        this.title.setX(400.0F - this.title.getWidth() / 2.0F);
        this.title.setY(240.0F - this.title.getHeight() / 3.0F);
        // The title begins at x 0 and double scale. The action below carries it to the centred
        // spot (400 − w/2, 240 − h/3) at scale 1.
        this.title.setScale(2.0F, 2.0F);
        this.title.setX(0.0F);
        this.title.setY(240.0F - this.title.getHeight() + 5.0F);
        // Intro sequence: hide at once, wait 1 s, fade in over 0.05 s, then move and scale over
        // 0.75 s with a swingOut overshoot, then call ready(). start() clears these actions, so
        // starting before the intro ends drops the ready() call made here.
        this.title.addAction(Actions.sequence(new Action[] { Actions.fadeOut(0.01F), Actions.delay(1.0F), Actions.fadeIn(0.05F), Actions.parallel(new Action[] { Actions.moveTo(400.0F - this.title.getWidth() / 2.0F, 240.0F - this.title.getHeight() / 3.0F, 0.75F, Interpolation.swingOut), Actions.scaleTo(1.0F, 1.0F, 0.75F, Interpolation.swingOut) }), Actions.run(new Runnable()
        {
            public void run()
            {
                BackendManager.this.stage.getProcessManager().ready();
            }
        }) }));
        // Untouchable, so taps on the title reach the buttons beneath it.
        this.title.setTouchable(Touchable.disabled);

        this.eave = new Image[2];
        this.eave[0] = new Image(this.stage.getAsset().city.eave);
        // Each strip pair starts with [0] one screen to the left and [1] one screen to the right.
        // start() or move() later brings them into view.
        this.eave[0].setX(-800.0F);
        this.eave[0].setY(430.0F);
        this.eave[0].setWidth(800.0F);
        this.eave[0].setHeight(50.0F);
        this.eave[1] = new Image(this.stage.getAsset().city.eave);
        this.eave[1].setX(800.0F);
        this.eave[1].setY(430.0F);
        this.eave[1].setWidth(800.0F);
        this.eave[1].setHeight(50.0F);

        this.floor = new Image[2];
        this.floor[0] = new Image(this.stage.getAsset().city.floor);
        this.floor[0].setX(-800.0F);
        this.floor[0].setY(0.0F);
        this.floor[0].setWidth(800.0F);
        this.floor[0].setHeight(44.5F);
        this.floor[1] = new Image(this.stage.getAsset().city.floor);
        this.floor[1].setX(800.0F);
        this.floor[1].setY(0.0F);
        this.floor[1].setWidth(800.0F);
        this.floor[1].setHeight(44.5F);

        // Both entries hold the same city image, but as two separate actors. That lets the swap in
        // move() attach a different actor as the new aftBack from the one just promoted to
        // preBack.
        this.backImage = new Image[2];
        for (int i = 0; i < this.backImage.length; i++)
        {
            this.backImage[i] = new Image(this.stage.getAsset().city.bgs[0]);
            this.backImage[i].setX(800.0F);
            this.backImage[i].setY(0.0F);
            this.backImage[i].setWidth(800.0F);
            this.backImage[i].setHeight(480.0F);
        }
        // city.bg0 is the first aftBack but is not part of backImage, so, like the house, it shows
        // only once.
        this.aftBack = new Image(this.stage.getAsset().city.bg0);
        this.aftBack.setX(800.0F);
        this.aftBack.setY(0.0F);
        this.aftBack.setWidth(800.0F);
        this.aftBack.setHeight(480.0F);

        this.door = new Image(this.stage.getAsset().city.door);
        // Starts beyond the right edge. start() slides it to x 239.2, and move() later scrolls it
        // away.
        this.door.setX(1032.8F);
        this.door.setY(43.92F);
        this.door.setWidth(266.0F);
        this.door.setHeight(156.0F);

        this.btnMoreGame = new Image(this.stage.getAsset().ui.btnMoreGame);
        this.btnMoreGame.setX(20.0F);
        this.btnMoreGame.setY(302.0F);
        this.btnMoreGame.setWidth(108.0F);
        this.btnMoreGame.setHeight(178.0F);
        // Unlike the menu buttons, this button reacts to a full click and has no started-run
        // check.
        this.btnMoreGame.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (PreferenceData.getSound()) {
					BackendManager.this.stage.getAsset().audio.click.play();
				}
                BackendManager.this.stage.getSmsDX().sendSmsMore();
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * Same layout as loadCity() but built from scene assets. It has no door, uses four different
     * backgrounds, and takes the first aftBack from backImage itself.
     */
    public void loadNormal()
    {
        this.backHouse = new Image(this.stage.getAsset().scene.house);
        this.backHouse.setX(0.0F);
        this.backHouse.setY(0.0F);
        this.backHouse.setWidth(800.0F);
        this.backHouse.setHeight(480.0F);

        this.title = new Image(this.stage.getAsset().scene.title);
        this.title.setWidth(this.stage.getAsset().scene.title.getRegionWidth());
        this.title.setHeight(this.stage.getAsset().scene.title.getRegionHeight());
        this.title.setX(400.0F - this.title.getWidth() / 2.0F);
        this.title.setY(240.0F - this.title.getHeight() / 3.0F + 5.0F);
        this.title.setScale(2.0F, 2.0F);
        this.title.setX(0.0F);
        this.title.setY(240.0F - this.title.getHeight());
        this.title.addAction(Actions.sequence(new Action[] { Actions.fadeOut(0.01F), Actions.delay(1.0F), Actions.fadeIn(0.05F), Actions.parallel(new Action[] { Actions.moveTo(400.0F - this.title.getWidth() / 2.0F, 240.0F - this.title.getHeight() / 3.0F, 0.75F, Interpolation.swingOut), Actions.scaleTo(1.0F, 1.0F, 0.75F, Interpolation.swingOut) }), Actions.run(new Runnable()
        {
            public void run()
            {
                BackendManager.this.stage.getProcessManager().ready();
            }
        }) }));
        this.title.setTouchable(Touchable.disabled);

        this.eave = new Image[2];
        this.eave[0] = new Image(this.stage.getAsset().scene.eave);
        this.eave[0].setX(-800.0F);
        this.eave[0].setY(430.0F);
        this.eave[0].setWidth(800.0F);
        this.eave[0].setHeight(50.0F);
        this.eave[1] = new Image(this.stage.getAsset().scene.eave);
        this.eave[1].setX(800.0F);
        this.eave[1].setY(430.0F);
        this.eave[1].setWidth(800.0F);
        this.eave[1].setHeight(50.0F);

        this.floor = new Image[2];
        this.floor[0] = new Image(this.stage.getAsset().scene.floor);
        this.floor[0].setX(-800.0F);
        this.floor[0].setY(0.0F);
        this.floor[0].setWidth(800.0F);
        this.floor[0].setHeight(44.5F);
        this.floor[1] = new Image(this.stage.getAsset().scene.floor);
        this.floor[1].setX(800.0F);
        this.floor[1].setY(0.0F);
        this.floor[1].setWidth(800.0F);
        this.floor[1].setHeight(44.5F);

        this.backImage = new Image[4];

        for (int i = 0; i < this.backImage.length; i++)
        {
            this.backImage[i] = new Image(this.stage.getAsset().scene.bgs[i]);
            this.backImage[i].setX(800.0F);
            this.backImage[i].setY(0.0F);
            this.backImage[i].setWidth(800.0F);
            this.backImage[i].setHeight(480.0F);
        }
        
        // With index 0 from init(), aftBack is bgs[0], and the first swap in move() advances index
        // to 1.
        this.aftBack = this.backImage[this.index];

        this.btnMoreGame = new Image(this.stage.getAsset().ui.btnMoreGame);
        this.btnMoreGame.setX(20.0F);
        this.btnMoreGame.setY(302.0F);
        this.btnMoreGame.setWidth(108.0F);
        this.btnMoreGame.setHeight(178.0F);
        this.btnMoreGame.addListener(new ClickListener()
        {
            public void clicked(InputEvent event, float x, float y)
            {
                if (PreferenceData.getSound()) {
					BackendManager.this.stage.getAsset().audio.click.play();
				}
                BackendManager.this.stage.getSmsDX().sendSmsMore();
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * Scrolls all scenery left by elapsed time × speed. For example, 0.016 s at 300 px/s moves 4.8
     * px, and trees move half that.
     */
    public void move(float _keyTime)
    {
        float distance = _keyTime * this.stage.getProcessManager().getSpeed();
        this.preBack.setX(this.preBack.getX() - distance);
        this.aftBack.setX(this.aftBack.getX() - distance);
        // Once preBack is fully left of the view, it is removed and aftBack takes its place. The
        // next backImage entry is then attached to its right at z 8. With four images, index 3
        // becomes 4, which exceeds 3, so it wraps to 0.
        if (this.preBack.getX() <= -this.preBack.getWidth())
        {
            this.stage.getRoot().removeActor(this.preBack);
            this.preBack = this.aftBack;
            this.index += 1;
            if (this.index > -1 + this.backImage.length)
                this.index = 0;
            this.aftBack = this.backImage[this.index];
            // Placing the new aftBack at preBack's right edge, rather than at 800, keeps the seam
            // closed when a frame's step overshoots the edge.
            this.aftBack.setX(this.preBack.getX() + this.preBack.getWidth());
            this.stage.addActor(this.aftBack);
            this.aftBack.setZIndex(8);
        }
        // Eaves chain with an 8 px overlap in city mode and 3 px otherwise. A strip that leaves
        // the view fully moves to the other strip's right edge minus the overlap. Then whichever
        // strip is further left is treated as leader, and the other is snapped to it, so the pair
        // never drifts apart. In normal mode, eave[0] at −800 becomes eave[1].x + 800 − 3.
        if (this.cityFlag)
        {
            this.eave[0].setX(this.eave[0].getX() - distance);
            if (this.eave[0].getX() <=-this.eave[0].getWidth())
                this.eave[0].setX(-8.0F + (this.eave[1].getX() + this.eave[1].getWidth()));
            this.eave[1].setX(this.eave[1].getX() - distance);
            if (this.eave[1].getX() <=-this.eave[1].getWidth())
                this.eave[1].setX(-8.0F + (this.eave[0].getX() + this.eave[0].getWidth()));
            
            if (this.eave[0].getX() < this.eave[1].getX())
                this.eave[1].setX(-8.0F + (this.eave[0].getX() + this.eave[0].getWidth()));
            else
                this.eave[0].setX(-8.0F + (this.eave[1].getX() + this.eave[1].getWidth()));
            
        }
        else
        {
            this.eave[0].setX(this.eave[0].getX() - distance);
            if (this.eave[0].getX() <=-this.eave[0].getWidth())
                this.eave[0].setX(-3.0F + (this.eave[1].getX() + this.eave[1].getWidth()));
            
            this.eave[1].setX(this.eave[1].getX() - distance);
            if (this.eave[1].getX() <=-this.eave[1].getWidth())
                this.eave[1].setX(-3.0F + (this.eave[0].getX() + this.eave[0].getWidth()));
            
            if (this.eave[0].getX() < this.eave[1].getX())
                this.eave[1].setX(-3.0F + (this.eave[0].getX() + this.eave[0].getWidth()));
            else
                this.eave[0].setX(-3.0F + (this.eave[1].getX() + this.eave[1].getWidth()));
        }
        
        // Floors use the same chaining with an 8 px overlap in both modes. The shift is recomputed
        // from speed × _keyTime, the same value as distance.
        this.floor[0].setX(this.floor[0].getX() - this.stage.getProcessManager().getSpeed() * _keyTime);
        if (this.floor[0].getX() <= -this.floor[0].getWidth())
            this.floor[0].setX(-8.0F + (this.floor[1].getX() + this.floor[1].getWidth()));
        this.floor[1].setX(this.floor[1].getX() - this.stage.getProcessManager().getSpeed() * _keyTime);
        if (this.floor[1].getX() <= -this.floor[1].getWidth())
            this.floor[1].setX(-8.0F + (this.floor[0].getX() + this.floor[0].getWidth()));
        
        if (!this.cityFlag)
        {
            // trees scroll at half speed for parallax
            float treeDistance = _keyTime * (this.stage.getProcessManager().getSpeed() / 2.0F);
            // Trees chain with a 20 px overlap. A tree still at x ≥ 0 is pinned to the other's
            // right edge. Once one is left of zero it leads, and the other is snapped behind it
            // and drawn above it. Trace from 0 and 800 with a 10 px step: tree[0] → −10, tree[1]
            // snapped to 790, moved to 780, which is ≥ 0, so it is pinned back to 790.
            this.tree[0].setX(this.tree[0].getX() - treeDistance);
            if (this.tree[0].getX() >= 0.0F)
                this.tree[0].setX(-20.0F + (this.tree[1].getX() + this.tree[1].getWidth()));
            
            if (this.tree[0].getX() < 0.0F)
            {
                this.tree[1].setX(-20.0F + (this.tree[0].getX() + this.tree[0].getWidth()));
                this.tree[0].setZIndex(5);
                this.tree[1].setZIndex(6);
            }
            
            this.tree[1].setX(this.tree[1].getX() - treeDistance);
            if (this.tree[1].getX() >= 0.0F)
                this.tree[1].setX(-20.0F + (this.tree[0].getX() + this.tree[0].getWidth()));
            
            if (this.tree[1].getX() < 0.0F)
            {
                this.tree[0].setX(-20.0F + (this.tree[1].getX() + this.tree[1].getWidth()));
                this.tree[1].setZIndex(5);
                this.tree[0].setZIndex(6);
            }
        }
        
        // getStage() becomes null once the door is removed, so the door stops moving after it
        // scrolls out. In normal mode the cityFlag test stops this block before door is touched.
        if ((this.cityFlag) && (this.door.getStage() != null))
        {
            this.door.setX(this.door.getX() - this.stage.getProcessManager().getSpeed() * _keyTime);
            if (this.door.getX() < -this.door.getWidth())
                this.stage.getRoot().removeActor(this.door);
        }
    }

    /**
     * Saves the current state only when not already paused. A second pause() therefore keeps
     * tmState, and restart() still returns to the state from before the first pause.
     */
    public void pause()
    {
        if (this.state != PAUSE)
        {
            this.tmState = this.state;
            this.state = PAUSE;
        }
    }

    /**
     * Restores whatever tmState holds. After a setState() call, that is the state before the
     * change, for example READY after start().
     */
    public void restart()
    {
        this.state = this.tmState;
    }

    public void resetSpeedDistance()
    {
        this.markBoard.resetSpeedDistance();
    }

    /**
     * Moves the gray layer to the end of the draw list before showing it. Overlays must raise
     * themselves after this call to stay above it.
     */
    public void setGrayVisible(boolean _flag)
    {
        this.grayBack.setZIndex(1000);
        this.grayBack.setVisible(_flag);
    }

    /**
     * Records the outgoing state in tmState, so a restart() straight after this would undo the
     * change.
     */
    public void setState(int _state)
    {
        this.tmState = this.state;
        this.state = _state;
    }

    public void showPause(boolean _flag)
    {
        if (_flag)
        {
            this.markBoard.showPause();
            return;
        }
        this.markBoard.hidePause();
    }

    /**
     * Begins a run from the title screen. It spends one city use and fades the menu away. After a
     * 0.01 s title fade it starts the lead, enemies and props, and slides the scenery over 800 /
     * (2 × speed) s with pow2In easing; at 400 px/s that takes 1 s.
     */
    public void start()
    {
        setState(START);

        // The city prop is marked not bought and the stored count is lowered by one on every call,
        // whichever scenery was chosen.
        RzbTextDataManager.Prop.props[RzbTextDataManager.Prop.city].isBuyed = false;
        PreferenceData.decCity(1);
        // Clearing the title actions cancels the intro, including its ready() callback, before the
        // quick fade is queued.
        this.title.clearActions();
        // The 0.001 s fades hide the menu buttons and start text almost at once; the rank button
        // fades over 0.75 s.
        this.menuButtons[0].addAction(Actions.fadeOut(0.001F));
        this.menuButtons[1].addAction(Actions.fadeOut(0.001F));
        this.menuButtons[2].addAction(Actions.fadeOut(0.001F));
        this.startText.addAction(Actions.fadeOut(0.001F));
        this.rankButton.addAction(Actions.fadeOut(0.75F));
        this.title.addAction(Actions.sequence(new Action[] { Actions.fadeOut(0.01F), Actions.run(new Runnable()
        {
            public void run()
            {
                BackendManager.this.stage.getProcessManager().leadManager.getLead().touchDown();
                BackendManager.this.stage.getProcessManager().enemyManager.start();
                BackendManager.this.stage.getProcessManager().propManager.start();
                // preBack and aftBack both move 800 px left, so aftBack ends at 0, exactly where
                // move() expects it. step() waits for preBack's action to finish before switching
                // to MOVE.
                BackendManager.this.preBack.addAction(Actions.moveTo(-800.0F, BackendManager.this.preBack.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.aftBack.addAction(Actions.moveTo(0.0F, BackendManager.this.aftBack.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.floor[1].addAction(Actions.moveTo(0.0F, BackendManager.this.floor[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                if (!BackendManager.this.cityFlag)
                {
                    // Trees get 800 / speed s, twice as long as the other slides, in line with
                    // their half speed in move().
                    BackendManager.this.tree[0].addAction(Actions.moveTo(-800.0F, BackendManager.this.tree[0].getY(), 800.0F / BackendManager.this.stage.getProcessManager().getSpeed(), Interpolation.pow2In));
                    BackendManager.this.tree[1].addAction(Actions.moveTo(0.0F, BackendManager.this.tree[1].getY(), 800.0F / BackendManager.this.stage.getProcessManager().getSpeed(), Interpolation.pow2In));
                }
                BackendManager.this.menuButtons[0].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[0].getX(), BackendManager.this.menuButtons[0].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.menuButtons[1].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[1].getX(), BackendManager.this.menuButtons[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.menuButtons[2].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[2].getX(), BackendManager.this.menuButtons[2].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.startText.addAction(Actions.moveTo(-800.0F + BackendManager.this.startText.getX(), BackendManager.this.startText.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.rankButton.addAction(Actions.moveTo(-800.0F + BackendManager.this.rankButton.getX(), BackendManager.this.rankButton.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                if (!BackendManager.this.cityFlag)
                {
                    BackendManager.this.eave[1].clearActions();
                    BackendManager.this.eave[1].addAction(Actions.moveTo(0.0F, BackendManager.this.eave[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                }
                BackendManager.this.btnMoreGame.clearActions();
                BackendManager.this.btnMoreGame.addAction(Actions.moveTo(BackendManager.this.btnMoreGame.getX() - 800.0F, BackendManager.this.btnMoreGame.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                // markBoard is added to the stage only at this point, so the score display appears
                // together with the run.
                BackendManager.this.stage.addActor(BackendManager.this.markBoard);
                if (BackendManager.this.cityFlag)
                    BackendManager.this.door.addAction(Actions.moveTo(239.2F, BackendManager.this.door.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
            }
        }) }));
    }

    /**
     * Same start sequence as start(), with two additions. When music is on, it stops the main
     * track and loops the play track at 0.75 volume. It also gives the process manager START
     * before the title fade runs.
     */
    public void startAgain()
    {
        setState(START);
        if (PreferenceData.getMusic())
        {
            if (this.stage.getAsset().audio.main.isPlaying())
            	this.stage.getAsset().audio.main.stop();
            
            this.stage.getAsset().audio.play.setVolume(0.75F);
            this.stage.getAsset().audio.play.setLooping(true);
            this.stage.getAsset().audio.play.play();
        }
        
        RzbTextDataManager.Prop.props[RzbTextDataManager.Prop.city].isBuyed = false;
        PreferenceData.decCity(1);
        
        this.title.clearActions();
        this.menuButtons[0].addAction(Actions.fadeOut(0.001F));
        this.menuButtons[1].addAction(Actions.fadeOut(0.001F));
        this.menuButtons[2].addAction(Actions.fadeOut(0.001F));
        this.startText.addAction(Actions.fadeOut(0.001F));
        this.rankButton.addAction(Actions.fadeOut(0.75F));
        
        // The process manager receives START here, before the title fade and the scenery slides
        // are queued.
        this.stage.getProcessManager().setState(START);
        this.title.addAction(Actions.sequence(new Action[] 
        { Actions.fadeOut(0.01F), 
        		Actions.run(new Runnable()
        {
            public void run()
            {
                BackendManager.this.stage.getProcessManager().leadManager.getLead().touchDown();
                BackendManager.this.stage.getProcessManager().enemyManager.start();
                BackendManager.this.stage.getProcessManager().propManager.start();
                BackendManager.this.preBack.addAction(Actions.moveTo(-800.0F, BackendManager.this.preBack.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.aftBack.addAction(Actions.moveTo(0.0F, BackendManager.this.aftBack.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.floor[1].addAction(Actions.moveTo(0.0F, BackendManager.this.floor[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                if (!BackendManager.this.cityFlag)
                {
                    BackendManager.this.tree[0].addAction(Actions.moveTo(-800.0F, BackendManager.this.tree[0].getY(), 800.0F / BackendManager.this.stage.getProcessManager().getSpeed(), Interpolation.pow2In));
                    BackendManager.this.tree[1].addAction(Actions.moveTo(0.0F, BackendManager.this.tree[1].getY(), 800.0F / BackendManager.this.stage.getProcessManager().getSpeed(), Interpolation.pow2In));
                }
                BackendManager.this.menuButtons[0].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[0].getX(), BackendManager.this.menuButtons[0].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.menuButtons[1].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[1].getX(), BackendManager.this.menuButtons[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.menuButtons[2].addAction(Actions.moveTo(-800.0F + BackendManager.this.menuButtons[2].getX(), BackendManager.this.menuButtons[2].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.startText.addAction(Actions.moveTo(-800.0F + BackendManager.this.startText.getX(), BackendManager.this.startText.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.rankButton.addAction(Actions.moveTo(-800.0F + BackendManager.this.rankButton.getX(), BackendManager.this.rankButton.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                
                if (!BackendManager.this.cityFlag)
                {
                    BackendManager.this.eave[1].clearActions();
                    BackendManager.this.eave[1].addAction(Actions.moveTo(0.0F, BackendManager.this.eave[1].getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                }
                
                BackendManager.this.btnMoreGame.clearActions();
                BackendManager.this.btnMoreGame.addAction(Actions.moveTo(BackendManager.this.btnMoreGame.getX() - 800.0F, BackendManager.this.btnMoreGame.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
                BackendManager.this.stage.addActor(BackendManager.this.markBoard);
                
                if (BackendManager.this.cityFlag)
                    BackendManager.this.door.addAction(Actions.moveTo(239.2F, BackendManager.this.door.getY(), 800.0F / (2.0F * BackendManager.this.stage.getProcessManager().getSpeed()), Interpolation.pow2In));
            }
        }) }));
    }

    /**
     * Per-frame driver; the caller passes the frame delta in seconds.
     */
    public void step(float _keyTime)
    {
        switch(this.state) 
        {
            case READY:	
            	this.startText.step(_keyTime);
		    	break;
            case START:	
            	// START ends only when both the title fade and the preBack slide have finished.
            	// Clearing every strip's actions then leaves move() as the only thing positioning
            	// them, and the pause control appears.
            	if ((this.title.getActions().size == 0) && (this.preBack.getActions().size == 0))
	            {
	                setState(MOVE);
	                this.preBack.clearActions();
	                this.aftBack.clearActions();
	                this.eave[0].clearActions();
	                this.eave[1].clearActions();
	                this.floor[0].clearActions();
	                this.floor[1].clearActions();
	                if (!this.cityFlag)
	                {
	                    this.tree[0].clearActions();
	                    this.tree[1].clearActions();
	                }
	                this.markBoard.showPause();
	            }
		    	break;
            // Distance is added before scrolling, and both use the same delta.
            case MOVE:
            	addDistance(_keyTime);
            	move(_keyTime);
		    	break;
            case PAUSE: 
		    	// Returning here skips the keyTime sum, so paused time is not counted.
		    	return;
            default:
                break;
        }

        this.keyTime += _keyTime;
    }
}
