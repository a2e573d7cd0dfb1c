/*
 * Total-kill mission: it completes when the manager's stored total kills plus getEnemyDead reach
 * 5000, and pays 5000 gold. Completion is saved under its index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 要求总共杀死数量为该任务，截止任务结束
 * 
 */
public class MissionEnemy200 extends Mission {

	public MissionEnemy200(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 5000;
		textMission = RzbTextDataManager.MissionText.missionEnemy200;
		readSave();
	}

	@Override
	public void step(float delta) {
		// Example: 4950 stored plus 50 counted now gives 5000, which completes it; 4950 plus 49
		// does not.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getTotalEnemyDead()
						+ stage.getProcessManager().getMissionManager()
								.getEnemyDead() >= 5000) {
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
