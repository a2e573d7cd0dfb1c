/*
 * Tracks mission progress: it builds the mission list, steps every mission each frame, and keeps
 * three layers of counters for kills, skill uses, sky distance and ground distance. Run counters
 * grow through the add methods. readData loads the lifetime and daily totals from PreferenceData,
 * and saveData writes back each stored total plus its run counter. A new day, counted as whole
 * days since the Unix epoch, zeroes the stored daily counters and picks one of four daily missions
 * at random.
 */
package com.zy.wsrz.manager;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.mission.MissionDistance2000;
import com.zy.wsrz.mission.MissionDistance4000;
import com.zy.wsrz.mission.MissionDistance800;
import com.zy.wsrz.mission.MissionDistanceDay;
import com.zy.wsrz.mission.MissionEnemy10;
import com.zy.wsrz.mission.MissionEnemy1000;
import com.zy.wsrz.mission.MissionEnemy200;
import com.zy.wsrz.mission.MissionEnemy300;
import com.zy.wsrz.mission.MissionEnemy50;
import com.zy.wsrz.mission.MissionEnemy500;
import com.zy.wsrz.mission.MissionEnemyDay;
import com.zy.wsrz.mission.MissionFloor200;
import com.zy.wsrz.mission.MissionFloor20000;
import com.zy.wsrz.mission.MissionFloor400;
import com.zy.wsrz.mission.MissionFloor50000;
import com.zy.wsrz.mission.MissionFloor8000;
import com.zy.wsrz.mission.MissionGold1000;
import com.zy.wsrz.mission.MissionGold300;
import com.zy.wsrz.mission.MissionGold50;
import com.zy.wsrz.mission.MissionGold600;
import com.zy.wsrz.mission.MissionNoEnemy1000;
import com.zy.wsrz.mission.MissionNoEnemy2000;
import com.zy.wsrz.mission.MissionNoEnemy3000;
import com.zy.wsrz.mission.MissionNoGold100;
import com.zy.wsrz.mission.MissionNoGold1000;
import com.zy.wsrz.mission.MissionNoGold2000;
import com.zy.wsrz.mission.MissionNoGold3000;
import com.zy.wsrz.mission.MissionNoGold500;
import com.zy.wsrz.mission.MissionNoSkill1000;
import com.zy.wsrz.mission.MissionNoSkill2000;
import com.zy.wsrz.mission.MissionNoSkill500;
import com.zy.wsrz.mission.MissionOneSkill;
import com.zy.wsrz.mission.MissionSkill10;
import com.zy.wsrz.mission.MissionSkill100;
import com.zy.wsrz.mission.MissionSkill200;
import com.zy.wsrz.mission.MissionSkill5;
import com.zy.wsrz.mission.MissionSkill500;
import com.zy.wsrz.mission.MissionSkillDay;
import com.zy.wsrz.mission.MissionSky200;
import com.zy.wsrz.mission.MissionSky20000;
import com.zy.wsrz.mission.MissionSky400;
import com.zy.wsrz.mission.MissionSky5000;
import com.zy.wsrz.mission.MissionSky50000;
import com.zy.wsrz.mission.MissionSkyDay;
import com.zy.wsrz.scene.PlayStage;

public class MissionManager
{
    //已经激活的任务
    protected Array<Mission> arrayActiveMission;
    //所有任务
    protected Array<Mission> arrayAllMission;
    //每日任务
    protected Array<Mission> arrayDayMission;
    //舞台实例
    protected PlayStage stage;
    //本次游戏消灭敌人数量
    protected int numEnemyDead;
    //本次游戏使用技能数量
    protected int numSkill;
    //本次游戏天空距离
    protected int sky;
    //本次游戏大地距离
    protected int floor;
    //历史游戏消灭敌人数量
    protected int totalEnemyDead;
    //历史游戏使用技能数量
    protected int totalNumSkill;
    //历史游戏天空距离
    protected int totalSky;
    //历史游戏大地距离
    protected int totalFloor;
    //每日任务消灭敌人数量
    protected int totalEnemyDay;
    //每日任务天空距离
    protected int totalSkyDay;
    //每日任务大地距离
    protected int totalFloorDay;
    //每日任务使用技能数量
    protected int totalSkillDay;
    //是否已完成全部任务
    protected boolean isAllFinish;


    /**
     * initMission must run before readData. On a new day it zeroes the stored daily counters, so
     * readData then loads the zeroed values instead of the previous day's.
     */
    public MissionManager(PlayStage _stage) {
        stage = _stage;

        initMission();
        readData();
    }


    /**
     * Starts a new run by zeroing the run counters and reloading the totals. saveData must be
     * called before this, or the finished run's counters are lost. The reload then picks up what
     * saveData just wrote.
     */
    public void init() {
        numEnemyDead = 0;
        numSkill = 0;
        sky = 0;
        floor = 0;

        readData();
    }


    /**
     * Builds 40 fixed missions with distinct ids 0 to 39, then appends exactly one daily mission
     * with a negative id, so the list always holds 41 entries with the daily one last. The active
     * list starts empty.
     */
    protected void initMission() {
        arrayActiveMission = new Array<Mission>();
        arrayAllMission = new Array<Mission>();

        arrayAllMission.add(new MissionNoGold100(stage, 0));
        arrayAllMission.add(new MissionOneSkill(stage, 1));
        arrayAllMission.add(new MissionEnemy10(stage, 2));
        arrayAllMission.add(new MissionEnemy300(stage, 3));
        arrayAllMission.add(new MissionGold50(stage, 4));
        arrayAllMission.add(new MissionNoSkill500(stage, 5));
        arrayAllMission.add(new MissionDistance800(stage, 6));
        arrayAllMission.add(new MissionSky200(stage, 7));
        arrayAllMission.add(new MissionSky5000(stage, 8));
        arrayAllMission.add(new MissionNoEnemy1000(stage, 9));
        arrayAllMission.add(new MissionFloor200(stage, 10));
        arrayAllMission.add(new MissionFloor8000(stage, 11));
        arrayAllMission.add(new MissionNoGold500(stage, 12));
        arrayAllMission.add(new MissionSkill5(stage, 13));
        arrayAllMission.add(new MissionEnemy50(stage, 14));
        arrayAllMission.add(new MissionEnemy500(stage, 15));
        arrayAllMission.add(new MissionGold300(stage, 16));
        arrayAllMission.add(new MissionNoSkill1000(stage, 17));
        arrayAllMission.add(new MissionDistance2000(stage, 18));
        arrayAllMission.add(new MissionSkill10(stage, 19));
        arrayAllMission.add(new MissionSky400(stage, 20));
        arrayAllMission.add(new MissionFloor400(stage, 21));
        arrayAllMission.add(new MissionEnemy1000(stage, 22));
        arrayAllMission.add(new MissionNoEnemy2000(stage, 23));
        arrayAllMission.add(new MissionSkill100(stage, 24));
        arrayAllMission.add(new MissionGold600(stage, 25));
        arrayAllMission.add(new MissionGold1000(stage, 26));
        arrayAllMission.add(new MissionEnemy200(stage, 27));
        arrayAllMission.add(new MissionSkill200(stage, 28));
        arrayAllMission.add(new MissionSkill500(stage, 29));
        arrayAllMission.add(new MissionNoEnemy3000(stage, 30));
        arrayAllMission.add(new MissionDistance4000(stage, 31));
        arrayAllMission.add(new MissionNoSkill2000(stage, 32));
        arrayAllMission.add(new MissionFloor20000(stage, 33));
        arrayAllMission.add(new MissionSky20000(stage, 34));
        arrayAllMission.add(new MissionFloor50000(stage, 35));
        arrayAllMission.add(new MissionSky50000(stage, 36));
        arrayAllMission.add(new MissionNoGold1000(stage, 37));
        arrayAllMission.add(new MissionNoGold2000(stage, 38));
        arrayAllMission.add(new MissionNoGold3000(stage, 39));

        //新的一天时重置每日数据，并从4项每日任务中随机选出一项
        int nowDay = (int) (TimeUtils.millis() / 86400000);
        if (nowDay > PreferenceData.getMissionDay()) {
            PreferenceData.setMissionEnemyDay(0);
            PreferenceData.setMissionDistanceDay(0);
            PreferenceData.setMissionSkillDay(0);
            PreferenceData.setMissionFlyDay(0);

            // The daily finish flags use the same negative ids, -1 to -4, that the daily missions
            // receive below.
            PreferenceData.setMissionDayFinish(-1, false);
            PreferenceData.setMissionDayFinish(-2, false);
            PreferenceData.setMissionDayFinish(-3, false);
            PreferenceData.setMissionDayFinish(-4, false);

            // MathUtils.random(0, 3) includes both ends, so each of the four daily missions has
            // equal odds. The chosen id is persisted, so every launch on the same day builds the
            // same daily mission.
            int rand = MathUtils.random(0, 3);
            if (rand == 0) {
                PreferenceData.setMissionIndex(-1);
            } else if (rand == 1) {
                PreferenceData.setMissionIndex(-2);
            } else if (rand == 2) {
                PreferenceData.setMissionIndex(-3);
            } else {
                PreferenceData.setMissionIndex(-4);
            }
        }
        //按保存的序号添加每日任务
        int index = PreferenceData.getMissionIndex();
        if (index == -1) {
            arrayAllMission.add(new MissionEnemyDay(stage, -1));
        } else if (index == -2) {
            arrayAllMission.add(new MissionDistanceDay(stage, -2));
        } else if (index == -3) {
            arrayAllMission.add(new MissionSkillDay(stage, -3));
        } else {
            arrayAllMission.add(new MissionSkyDay(stage, -4));
        }
        // The day is stored every time, so the reset above happens at most once per day.
        PreferenceData.setMissionDay(nowDay);
    }


    public void activeMission() {

    }


    /**
     * While the all-finished flag is false, each mission, including the daily one, is stepped and
     * then checked for completion. The flag only changes when readData runs.
     */
    public void step(float delta) {
        if (!isAllFinish) {
            for (int i = 0; i < arrayAllMission.size; i++) {
                arrayAllMission.get(i).step(delta);
                arrayAllMission.get(i).isFinish();
            }
        }
    }


    /**
     * Each written value is the total loaded by readData plus this run's counter. Calling it twice
     * without readData in between therefore writes the same numbers. For example, a lifetime count
     * of 120 kills and a daily count of 30, plus 15 kills this run, write 135 and 45.
     */
    public void saveData() {
        PreferenceData.setTotalEnemyDead(totalEnemyDead + numEnemyDead);
        PreferenceData.setMissionEnemyDay(totalEnemyDay + numEnemyDead);
        PreferenceData.setTotalNumSkill(totalNumSkill + numSkill);
        PreferenceData.setMissionSkillDay(totalSkillDay + numSkill);
        PreferenceData.setTotalSky(totalSky + sky);
        PreferenceData.setMissionFlyDay(totalSkyDay + sky);
        PreferenceData.setTotalFloor(totalFloor + floor);
        // Ground distance feeds the daily distance counter, while sky distance feeds the daily fly
        // counter two lines above.
        PreferenceData.setMissionDistanceDay(totalFloorDay + floor);
    }


    /**
     * Reloads only the stored values and leaves the run counters untouched. Reading after a save
     * without resetting the counters would make the next save count this run twice.
     */
    public void readData() {
        totalEnemyDead = PreferenceData.getTotalEnemyDead();
        totalNumSkill = PreferenceData.getTotalNumSkill();
        totalSky = PreferenceData.getTotalSky();
        totalFloor = PreferenceData.getTotalFloor();
        isAllFinish = PreferenceData.getMissionAllFinish();

        totalEnemyDay = PreferenceData.getMissionEnemyDay();
        totalFloorDay = PreferenceData.getMissionDistanceDay();
        totalSkillDay = PreferenceData.getMissionSkillDay();
        totalSkyDay = PreferenceData.getMissionFlyDay();
    }


    /**
     * Returns the live list that step iterates, so any changes a caller makes affect stepping.
     */
    public Array<Mission> getArrayAllMission() {
        return arrayAllMission;
    }


    public Array<Mission> getActiveMission() {
        return arrayActiveMission;
    }


    public void addEnemyDead() {
        numEnemyDead += 1;
    }


    public int getEnemyDead() {
        return numEnemyDead;
    }


    /**
     * This is the lifetime total as last read, so it excludes numEnemyDead from the current run
     * until both saveData and readData have run. The other total and daily getters behave the same
     * way.
     */
    public int getTotalEnemyDead() {
        return totalEnemyDead;
    }


    public void addNumSkill() {
        numSkill += 1;
    }


    public int getNumSkill() {
        return numSkill;
    }


    public int getTotalNumSkill() {
        return totalNumSkill;
    }


    /**
     * The amount is added unchecked, so a negative value lowers the counter. addFloor behaves the
     * same.
     */
    public void addSky(int _sky) {
        sky += _sky;
    }


    public int getSky() {
        return sky;
    }


    public int getTotalSky() {
        return totalSky;
    }


    public void addFloor(int _floor) {
        floor += _floor;
    }


    public int getFloor() {
        return floor;
    }


    public int getTotalFloor() {
        return totalFloor;
    }


    public int getMissionEnemyDay() {
        return totalEnemyDay;
    }


    public int getMissionDistanceDay() {
        return totalFloorDay;
    }


    public int getMissionSkillDay() {
        return totalSkillDay;
    }


    public int getMissionFlyDay() {
        return totalSkyDay;
    }

}
