/*
 * Completes a persistent mission when current gold is zero or below at distance 2000 or more,
 * paying 1000 gold, and saves the completion per index through PreferenceData.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionNoGold1000 extends Mission {

	public MissionNoGold1000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 1000;
		textMission = RzbTextDataManager.MissionText.missionNoGold1000;
		readSave();
	}
	
	@Override
	public void step(float delta) {
		// The test is <= 0 rather than == 0, so a negative gold value also satisfies the gold
		// condition. Distance 2000 is required as well.
		if (!isFinish && isActive
				&& stage.getProcessManager().getBackendManager().getCurGold() <= 0
				&& stage.getProcessManager().getBackendManager().getDistance() >= 2000) {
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
