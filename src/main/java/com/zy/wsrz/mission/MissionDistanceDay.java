/*
 * Daily mission to run a total distance on the ground. The goal comes from PreferenceData and the
 * reward is a tenth of it. Progress is the mission manager's daily distance plus its floor count.
 * Completion uses the daily finish flags instead of the permanent ones.
 */
package com.zy.wsrz.mission;

import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

/**
 * 每日任务：总共在地上跑指定的距离。
 * 
 */
public class MissionDistanceDay extends Mission {
	protected int numDistance;
	protected String missionText;

	public MissionDistanceDay(PlayStage _stage, int _index) {
		super(_stage, _index);
		// Milliseconds divided down to whole days since the epoch. When that number is above the
		// stored mission day, the getter is called with true, otherwise with false.
		if (TimeUtils.millis() / 1000 / 3600 / 24 > PreferenceData
				.getMissionDay()) {
			numDistance = PreferenceData.getMissionDistanceDayAll(true);
		} else {
			numDistance = PreferenceData.getMissionDistanceDayAll(false);
		}
		// Integer division drops the remainder: a goal of 3005 gives 300 gold.
		winGold = numDistance / 10;
		// Built once here, so this text keeps the goal and reward read at construction.
		missionText = "总共在地上跑 " + numDistance + "米。\n奖励" + winGold + "金币";
		readSave();
	}

	@Override
	public void step(float delta) {
		// A goal of 3000 with 2500 in getMissionDistanceDay and 500 in getFloor completes the
		// mission.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getMissionDistanceDay()
						+ stage.getProcessManager().getMissionManager()
								.getFloor() >= numDistance) {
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
