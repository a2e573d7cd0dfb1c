/*
 * Gold mission: it completes once the backend's current gold reaches 1200 while the lead is alive,
 * and pays 1200 gold. Completion is saved under its index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionGold300 extends Mission {

	public MissionGold300(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 1200;
		textMission = RzbTextDataManager.MissionText.missionGold300;
		readSave();
	}

	@Override
	public void step(float delta) {
		// Only counts while the lead is alive: reaching 1200 on a frame when isDead is true leaves
		// the mission open.
		if (isActive && !isFinish && !stage.getProcessManager().getLeadManager().getLead().isDead()
				&& stage.getProcessManager().getBackendManager().getCurGold() >= 1200) {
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
