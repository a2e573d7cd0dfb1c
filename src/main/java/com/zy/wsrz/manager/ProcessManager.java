/*
 * Central game-flow controller: it creates and steps the sub-managers, holds the game state and
 * the shared speed, and persists first-time flags and the xin counter. init builds everything
 * once, start resets the managers for a new run, and step runs backdrop, lead, enemies, props,
 * collisions, missions and menu in that order each frame. A speed change either takes effect at
 * once or is animated by a FloatAction that step advances while the state is SLOWDOWN or UPSPEED.
 * After each change, the prop and enemy managers are notified through upSpeed.
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class ProcessManager
{
    /** 准备 **/
    public static final int PREPARE = 6;
    /** 准备就绪 **/
    public static final int READY = 0;
    /** 开始游戏 **/
    public static final int START = 1;
    /** 暂停游戏 **/
    public static final int PAUSE = 2;
    /** 减速 **/
    public static final int SLOWDOWN = 4;
    /** 加速 **/
    public static final int UPSPEED = 5;

    /** 战场背板控制器 **/
    protected BackendManager backendManager;
    /** 主角控制器 **/
    protected LeadManager leadManager;
    /** 道具控制器 **/
    protected PropManager propManager;
    /** 敌人控制器 **/
    protected EnemyManager enemyManager;
    /** 碰撞控制器 **/
    protected CollisionManager collisionManager;
    /** 任务系统控制器 **/
    protected MissionManager missionManager;
    /** 菜单控制器 **/
    protected MenuManager menuManager;
    /** 游戏舞台实例 **/
    protected PlayStage stage;
    /** 游戏状态 **/
    protected int state;
    /** 游戏速度动画值 **/
    protected FloatAction floatAction;
    /** 是否第一次游戏 **/
    protected boolean isFirst;
    protected boolean isKite;    //风筝
    protected boolean isWolf;    //狼
    protected boolean isBird;    //猎鹰
    /** 游戏逻辑运算速度 **/
    protected float speed;
    protected boolean isFee;
    protected boolean smsStart;
    protected boolean smsCity;


    /**
     * Only stores the stage. init must run before step, start or any other method that uses a
     * manager, because the managers are created there.
     */
    public ProcessManager(PlayStage _stage) {
        stage = _stage;

    }


    /** 游戏逻辑初始化 **/
    public void init() {
        isFee = true;
        smsStart = false;
        smsCity = false;

        // Clears the stage before any manager is created, so only actors added from here on
        // remain.
        stage.clear();

        state = PREPARE;//进入准备阶段
        speed = 200;//初始化游戏运算速度
        floatAction = new FloatAction();

        //读取游戏历史数据
        PreferenceData.init();
        RzbTextDataManager.init();
        isFirst = PreferenceData.isFirst();
        isKite = PreferenceData.isKiteFirst();
        isWolf = PreferenceData.isWolfFirst();
        isBird = PreferenceData.isBirdFirst();

        //初始化管理控制器
        leadManager = new LeadManager(stage);
        backendManager = new BackendManager(stage);
        enemyManager = new EnemyManager(stage);
        propManager = new PropManager(stage);
        // Built after the lead, enemy and prop managers because it receives those instances.
        collisionManager = new CollisionManager(leadManager, enemyManager,
                                                propManager);
        missionManager = new MissionManager(stage);

        menuManager = new MenuManager(stage);
        if (PreferenceData.getMusic()) {
            stage.getAsset().audio.main.setLooping(true);
            stage.getAsset().audio.main.play();
        }

        //按离线经过的分钟数，每10分钟补充一个xin
        if (PreferenceData.xinTime == 0) {
            PreferenceData.setXinTime(TimeUtils.millis() / 1000 / 60);
        }
        if ((TimeUtils.millis() / 1000 / 60) -
            PreferenceData.xinTime >= 10) {
            // Grants one xin per full 10 minutes since xinTime, then moves xinTime to now, so
            // leftover minutes are dropped. For example, xinTime 100 and now 125 give 25 minutes:
            // 2 xin are added, 125 is stored, and the extra 5 minutes are lost.
            long xinnum = (TimeUtils.millis() / 1000 / 60) -
                          PreferenceData.xinTime;
            PreferenceData.setXin((int) (PreferenceData.xin + xinnum / 10));
            PreferenceData.setXinTime(TimeUtils.millis() / 1000 / 60);
        }
    }


    /** 主循环函数 **/
    public void step(float delta) {
        //背板逻辑运算
        backendManager.step(delta);

        //主角逻辑运算
        leadManager.step(delta);
        enemyManager.step(delta);
        propManager.step(delta);
        collisionManager.step(delta);
        missionManager.step(delta);
        if (menuManager != null)
            menuManager.step(delta);

        //进入减速阶段
        if (state == SLOWDOWN) {
            // Speed follows the fade curve toward 0. Nothing here leaves SLOWDOWN, so once the
            // action ends speed stays at 0 until restart, start or another speed call changes it.
            floatAction.act(delta);
            speed = floatAction.getValue();
            propManager.upSpeed();
            enemyManager.upSpeed();
        }

        //进入加速阶段
        if (state == UPSPEED) {
            // The ramp lasts 2 seconds, and the cap is applied after each step. For example,
            // upSpeed from 780 targets 825, but speed stops at 800. When 2 seconds have elapsed
            // the state returns to START and speed keeps its last value.
            floatAction.act(delta);
            speed = floatAction.getValue();
            if (speed > 800) {
                speed = 800;
            }
            propManager.upSpeed();
            enemyManager.upSpeed();

            if (floatAction.getTime() >= 2) {
                state = START;
            }
        }

        //每10分钟补充一个xin
        if ((TimeUtils.millis() / 1000 / 60) -
            PreferenceData.xinTime >= 10) {
            PreferenceData.setXin(PreferenceData.xin + 1);
            PreferenceData.setXinTime(TimeUtils.millis() / 1000 / 60);
        }
    }


    /** 初始化游戏参数 **/
    public void start() {
        // Cancels actions still running on the lead from the previous run before the stage and the
        // managers are reset.
        stage.getProcessManager().getLeadManager().getLead().clearActions();

        stage.clear();

        state = PREPARE;//进入准备阶段
        speed = 200;

        backendManager.init();
        leadManager.init();
        enemyManager.init();
        propManager.init();

        if (menuManager != null)
            menuManager.init();
        // Zeroes the mission run counters, so saveData for the finished run must be called before
        // start.
        missionManager.init();

        // When music is enabled, both tracks are stopped if playing and the main track is
        // restarted looping, so a new run begins with only the main track.
        if (PreferenceData.getMusic()) {
            if (stage.getAsset().audio.play.isPlaying()) {
                stage.getAsset().audio.play.stop();
            }
            if (stage.getAsset().audio.play.isPlaying()) {
                stage.getAsset().audio.play.stop();
            }
            if (stage.getAsset().audio.main.isPlaying()) {
                stage.getAsset().audio.main.stop();
            }
            if (stage.getAsset().audio.main.isPlaying()) {
                stage.getAsset().audio.main.stop();
            }
            stage.getAsset().audio.main.setLooping(true);
            stage.getAsset().audio.main.play();

        }
    }


    public void ready() {
        state = READY;
    }


    public void setFee(boolean _fee) {
        isFee = _fee;
    }


    /** 触屏事件 **/
    public void touchDown() {

        // Taps reach the lead only in START or UPSPEED, except that a shown first menu forwards
        // the tap regardless of state.
        switch (state) {
            case START:
            case UPSPEED:
                leadManager.getLead().touchDown();
                break;
        }
        if (getMenuManager().getFirstMenu().isShow()) {
            leadManager.getLead().touchDown();
        }
    }


    /** 获取游戏状态 **/
    public int getState() {
        return state;
    }


    public void setState(int _state) {
        state = _state;
    }


    public void touchUp() {

        // Unlike touchDown, a release is forwarded only in START and UPSPEED, even while the first
        // menu is shown.
        switch (state) {
            case START:
            case UPSPEED:
                leadManager.getLead().touchUp();
        }

    }


    /** 暂停游戏 **/
    public void pause() {
        // Freezes the backdrop, props and enemies but not the lead. pauseForLead stops the lead as
        // well.
        backendManager.pause();
        propManager.pause();
        enemyManager.pause();

        state = PAUSE;
    }


    /** 暂停游戏，同时暂停主角 **/
    public void pauseForLead() {
        leadManager.getLead().pauseFlag(true);
        backendManager.pause();
        propManager.pause();
        enemyManager.pause();

        state = PAUSE;
    }


    /** 重新开始游戏 **/
    public void restart() {
        // A slowdown can bring speed down to 0, so any value at or below 1 is reset to 200 and the
        // resumed game moves again.
        if (speed <= 1) {
            speed = 200;
        }

        backendManager.restart();
        propManager.restart();
        enemyManager.restart();

        leadManager.getLead().pauseFlag(false);
        state = START;
    }


    /** 减速 **/
    public void slowDown() {
        // Eases speed from its current value to 0 over 8 seconds on a fade curve. step performs
        // the interpolation.
        state = SLOWDOWN;

        floatAction.reset();
        floatAction.setStart(speed);
        floatAction.setEnd(0);
        floatAction.setInterpolation(Interpolation.fade);
        floatAction.setDuration(8);
    }


    /** 减速 **/
    public void slowDown(float _time) {
        state = SLOWDOWN;

        floatAction.reset();
        floatAction.setStart(speed);
        floatAction.setEnd(0);
        floatAction.setInterpolation(Interpolation.fade);
        floatAction.setDuration(_time);
    }


    /** 炸敌人 **/
    public void boom() {
        // Jumps to 600 and then fades to 0 over 10 seconds. The fade starts at 600 because
        // slowDown reads the speed just set.
        speed = 600;
        backendManager.restart();
        propManager.restart();

        slowDown(10);
    }


    public float getSpeed() {
        return speed;
    }


    /** 加速函数 **/
    public void upSpeed() {

        // Ignored once the lead is dead. Otherwise ramps from the current speed to 45 more over 2
        // seconds; for example, 300 reaches 345.
        if (!getLeadManager().getLead().isDead()) {
            state = UPSPEED;

            floatAction.reset();
            floatAction.setStart(speed);
            floatAction.setEnd(speed + 45);
            floatAction.setDuration(2);
        }
    }


    /** 加速函数 **/
    public void upSpeed(float _speed) {

        // Same 2-second ramp, but to an absolute target that may be below the current speed. step
        // still caps the result at 800.
        if (!getLeadManager().getLead().isDead()) {
            state = UPSPEED;

            floatAction.reset();
            floatAction.setStart(speed);
            floatAction.setEnd(_speed);
            floatAction.setDuration(2);
        }
    }


    /**
     * 增加预设模式的速度
     * 
     * @param _speed 增加的速度
     */
    public void addSpeed(float _speed) {
        // Leaving UPSPEED stops step from overwriting the new value with the ramp's. A SLOWDOWN in
        // progress is not cancelled, so step keeps overriding speed. The sum is capped, so 780
        // plus 50 gives 800.
        if (state == UPSPEED) {
            state = START;
        }
        speed += _speed;
        if (speed > 800) {
            speed = 800;
        }
        propManager.upSpeed();
        enemyManager.upSpeed();
    }


    /**
     * 降低预设模式的速度
     * 
     * @param _speed 降低的速度
     */
    public void decSpeed(float _speed) {
        if (state == UPSPEED) {
            state = START;
        }
        // The floor is 200, so 250 minus 100 gives 200.
        speed -= _speed;
        if (speed < 200) {
            speed = 200;
        }
        propManager.upSpeed();
        enemyManager.upSpeed();
    }


    /**
     * 初始化速度
     * 
     * @param _speed 新的速度
     */
    public void orgSpeed(float _speed) {
        if (state == UPSPEED) {
            state = START;
        }
        // Sets an absolute speed with the 200 floor but no 800 cap.
        speed = _speed;
        if (speed < 200) {
            speed = 200;
        }
        propManager.upSpeed();
        enemyManager.upSpeed();
    }


    /** 进入火箭模式时，提升当前的速度 **/
    public void upRocketSpeed() {
        // Sets 800 without touching the state, so an active ramp or slowdown replaces it on the
        // next step.
        speed = 800;
        propManager.upSpeed();
        enemyManager.upSpeed();
    }


    /** 在手动执行完火箭模式的时候，需要恢复正常的260速度 **/
    public void downNormalSpeed() {
        // Forcing START also ends any ramp or slowdown that step would otherwise keep applying.
        state = START;
        speed = 260;
        propManager.upSpeed();
        enemyManager.upSpeed();
    }


    /** 游戏是否处于暂停状态 **/
    public boolean isPause() {
        if (state == PAUSE) {
            return true;
        } else {
            return false;
        }
    }


    /** 游戏是否处于开始状态 **/
    public boolean isStart() {
        // True for START, UPSPEED, PAUSE and SLOWDOWN. PREPARE, READY and any other value passed
        // to setState give false.
        if (state == START | state == UPSPEED) {
            return true;
        } else if (state == PAUSE || state == SLOWDOWN) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Persists the flag and passes it to the prop and enemy managers, so it must be called after
     * init has created them.
     */
    public void setFirst(boolean _first) {
        PreferenceData.setFirst(_first);
        isFirst = _first;
        propManager.setFirst(_first);
        enemyManager.setFirst(_first);
    }


    public boolean getFirst() {
        return isFirst;
    }


    /**
     * The kite, wolf and bird flags are kept in memory and persisted. Unlike setFirst, they are
     * not passed to any manager.
     */
    public void setKiteFirst(boolean _first) {
        isKite = _first;
        PreferenceData.setKiteFirst(_first);
    }


    public boolean getKiteFirst() {
        return isKite;
    }


    public void setWolfFirst(boolean _first) {
        isWolf = _first;
        PreferenceData.setWolfFirst(_first);
    }


    public boolean getWolfFirst() {
        return isWolf;
    }


    public void setBirdFirst(boolean _first) {
        isBird = _first;
        PreferenceData.setBirdFirst(_first);
    }


    public boolean getBirdFirst() {
        return isBird;
    }


    public LeadManager getLeadManager() {
        return leadManager;
    }


    public EnemyManager getEnemyManager() {
        return enemyManager;
    }


    public PropManager getPropManager() {
        return propManager;
    }


    public BackendManager getBackendManager() {
        return backendManager;
    }


    public MissionManager getMissionManager() {
        return missionManager;
    }


    public MenuManager getMenuManager() {
        return menuManager;
    }
}
