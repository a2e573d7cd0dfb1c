/*
 * Completes a persistent mission when distance 3500 is reached while the mission manager's
 * skill-use count is zero, paying 4000 gold. Completion is saved per index through PreferenceData.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionNoSkill2000 extends Mission {

	public MissionNoSkill2000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 4000;
		textMission = RzbTextDataManager.MissionText.missionNoSkill2000;
		readSave();
	}

	@Override
	public void step(float delta) {
		// Distance and the zero skill count are checked on the same frame. At distance 3500 with
		// count 1, the mission does not finish.
		if (!isFinish && isActive
				&& stage.getProcessManager().getBackendManager().getDistance() >= 3500
				&& stage.getProcessManager().getMissionManager().getNumSkill() == 0) {
			isFinish = true;
			addNew();
			writeSave();
		}
	}

	@Override
	public void writeSave() {
		PreferenceData.setMissionFinish(index, true);
	}

	@Override
	public void readSave() {
		isFinish = PreferenceData.getMissionFinish(index);
	}

}
