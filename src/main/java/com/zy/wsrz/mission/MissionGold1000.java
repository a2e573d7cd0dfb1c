/*
 * Gold mission: it completes once the backend's current gold reaches 4800 while the lead is not
 * dead, and pays 4800 gold. Completion is saved under its index.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionGold1000 extends Mission {

	public MissionGold1000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 4800;
		textMission = RzbTextDataManager.MissionText.missionGold1000;
		readSave();
	}

	@Override
	public void step(float delta) {
		// 只在lead存活时计数
		if (isActive && !isFinish && !stage.getProcessManager().getLeadManager().getLead().isDead()
				&& stage.getProcessManager().getBackendManager().getCurGold() >= 4800) {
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
