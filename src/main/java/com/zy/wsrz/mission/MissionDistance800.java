/*
 * Single-run distance mission: it completes once the backend distance reaches 1300 and pays 200
 * gold. Completion is saved under the mission's index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 单局跑出指定的距离。
 * 
 */
public class MissionDistance800 extends Mission {

	public MissionDistance800(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 200;
		textMission = RzbTextDataManager.MissionText.missionDistance800;
		readSave();
	}

	@Override
	public void step(float delta) {
		// A saved finish flag loaded by readSave keeps this from firing again, and setting
		// isFinish below stops repeat rewards within a run.
		if (isActive && !isFinish
				&& stage.getProcessManager().getBackendManager().getDistance() >= 1300) {
			isFinish = true;
			addNew();
			writeSave();
		}
	}

	@Override
	public void writeSave() {
		super.writeSave();
	}

	@Override
	public void readSave() {
		super.readSave();
	}
}
