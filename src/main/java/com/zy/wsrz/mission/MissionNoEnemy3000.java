/*
 * Completes a persistent mission once the run reaches distance 5000 while the enemy death count is
 * still zero, paying 5000 gold.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionNoEnemy3000 extends Mission {

	public MissionNoEnemy3000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 5000;
		textMission = RzbTextDataManager.MissionText.missionNoEnemy3000;
		// This is read after the fields are set, so a completion saved under this index makes step
		// skip every check from the first frame on.
		readSave();
	}
	
	@Override
	public void step(float delta) {
		if (isActive && !isFinish) {
			if (stage.getProcessManager().getBackendManager().getDistance() >= 5000
					&& stage.getProcessManager().getMissionManager()
							.getEnemyDead() == 0) {
				// Setting the flag first means addNew and writeSave run only once per mission.
				isFinish = true;
				addNew();
				writeSave();
			}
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
