/*
 * Builds a daily mission whose target count of skill uses comes from PreferenceData and pays 100
 * gold per use of the target. It completes when the mission manager's day count plus the current
 * count reaches the target. Completion uses the day-specific PreferenceData flag for this index,
 * not the ordinary mission flag.
 */
package com.zy.wsrz.mission;

import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkillDay extends Mission {

	protected int numSkill;
	protected String missionText;

	public MissionSkillDay(PlayStage _stage, int _index) {
		super(_stage, _index);

		// a new day picks a new target count
		if ((TimeUtils.millis() / (86400000)) > PreferenceData.getMissionDay()) {
			numSkill = PreferenceData.getMissionSkillDayAll(true);
		} else {
			numSkill = PreferenceData.getMissionSkillDayAll(false);
		}
		// The reward scales with the target: a target of 7 uses pays 700 gold.
		winGold = numSkill * 100;
		// The display text is built once from the target and reward, so it matches the values this
		// instance checks.
		missionText = "总共使用 " + numSkill + "次忍术。\n奖励" + winGold + "金币";

		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getMissionSkillDay()
						+ stage.getProcessManager().getMissionManager()
								.getNumSkill() >= numSkill) {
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

	/**
	 * This returns the constructor-built text instead of the inherited getText result, because
	 * this class never assigns textMission.
	 */
	@Override
	public String getText() {
		return missionText;
	}

}
