/*
 * Completes a persistent mission when current gold is zero or below at distance 800 or more,
 * paying 100 gold, and saves the completion per index through PreferenceData.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionNoGold100 extends Mission {

	public MissionNoGold100(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 100;
		textMission = RzbTextDataManager.MissionText.missionNoGold100;
		readSave();
	}

	@Override
	public void step(float delta) {
		// !isFinish is tested first, so a finished mission skips the lookups. For example, gold 0
		// at distance 799 keeps waiting, and the same gold at 800 finishes.
		if (!isFinish && isActive
				&& stage.getProcessManager().getBackendManager().getCurGold() <= 0
				&& stage.getProcessManager().getBackendManager().getDistance() >= 800) {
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
