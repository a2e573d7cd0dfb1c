/*
 * Total-kill mission: it completes when the manager's stored total kills plus getEnemyDead reach
 * 1500, and pays 1500 gold. Completion is saved under its index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 要求总共杀死数量为该任务(杀1500敌)，截止任务结束
 * 
 */
public class MissionEnemy500 extends Mission {

	public MissionEnemy500(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 1500;
		textMission = RzbTextDataManager.MissionText.missionEnemy500;
		readSave();
	}

	@Override
	public void step(float delta) {
		// Example: 1400 stored plus 100 counted now gives 1500, which completes it.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getTotalEnemyDead()
						+ stage.getProcessManager().getMissionManager()
								.getEnemyDead() >= 1500) {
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
