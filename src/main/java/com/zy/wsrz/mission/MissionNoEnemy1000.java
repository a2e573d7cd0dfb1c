/*
 * Pacifist distance mission: it completes when the backend distance reaches 2000 while the mission
 * manager's getEnemyDead count is still 0, and pays 2000 gold. Completion is saved under its
 * index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 不杀死敌人跑满指定的距离。
 * 
 */
public class MissionNoEnemy1000 extends Mission {

	public MissionNoEnemy1000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 2000;
		textMission = RzbTextDataManager.MissionText.missionNoEnemy1000;
		readSave();
	}

	@Override
	public void step(float delta) {
		// Both tests run on the same frame: with one kill already counted, reaching 2000 does not
		// complete it, because getEnemyDead must be exactly 0.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getBackendManager().getDistance() >= 2000
				&& stage.getProcessManager().getMissionManager().getEnemyDead() == 0) {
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
