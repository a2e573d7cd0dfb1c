/*
 * Daily kill mission. The target comes from PreferenceData and pays ten gold per enemy. Progress
 * is the mission manager's daily kills plus getEnemyDead. Completion goes to the daily finish
 * flags, apart from the permanent ones.
 */
package com.zy.wsrz.mission;

import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

/**
 * 每日任务：总共杀死指定数量的敌人。
 * 
 */
public class MissionEnemyDay extends Mission {
	protected int numEnemy;
	protected String missionText;
	protected int curNum;// 当前的杀敌数目

	public MissionEnemyDay(PlayStage _stage, int _index) {
		super(_stage, _index);
		// Milliseconds divided down to whole days since the epoch. The getter gets true when this
		// day number is above the stored mission day, otherwise false.
		if (TimeUtils.millis() / 1000 / 3600 / 24 > PreferenceData
				.getMissionDay()) {
			numEnemy = PreferenceData.getMissionEnemyDayAll(true);
		} else {
			numEnemy = PreferenceData.getMissionEnemyDayAll(false);
		}
		// Ten gold per enemy: a target of 50 gives 500 gold.
		winGold = numEnemy * 10;
		missionText = "杀死 " + numEnemy + "个的敌人。\n奖励" + winGold + "金币";
		curNum = PreferenceData.getMissionEnemyDay();
		readSave();
	}

	@Override
	public void step(float delta) {
		// Example: a target of 50 with 45 in getMissionEnemyDay and 5 in getEnemyDead completes
		// it.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getMissionEnemyDay()
						+ stage.getProcessManager().getMissionManager()
								.getEnemyDead() >= numEnemy) {
			isFinish = true;
			addNew();
			writeSave();
		}
	}

	@Override
	public void writeSave() {
		PreferenceData.setMissionDayFinish(index, true);
	}

	@Override
	public void readSave() {
		isFinish = PreferenceData.getMissionDayFinish(index);
	}

	@Override
	public String getText() {
		return missionText;
	}
}
