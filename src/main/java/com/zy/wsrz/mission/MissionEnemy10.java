/*
 * Kill mission: it completes when the mission manager's getEnemyDead count reaches 30 and pays 400
 * gold. Completion is saved under its index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 单局内杀死指定数量的敌人。
 * 
 */
public class MissionEnemy10 extends Mission {

	public MissionEnemy10(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 400;
		textMission = RzbTextDataManager.MissionText.missionEnemy10;
		readSave();
	}

	@Override
	public void step(float delta) {
		// No stored total is added here, unlike the total-kill missions, so only getEnemyDead
		// counts toward 30.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager().getEnemyDead() >= 30) {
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
