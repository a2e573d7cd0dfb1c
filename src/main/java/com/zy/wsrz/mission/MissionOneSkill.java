/*
 * Completes a mission paying 100 gold when the mission manager's current skill-use count exceeds
 * 5. Saving and loading go through the inherited Mission methods.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionOneSkill extends Mission {

	public MissionOneSkill(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 100;
		textMission = RzbTextDataManager.MissionText.missionOneSkill;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager().getNumSkill() > 5) {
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
