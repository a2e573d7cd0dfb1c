/*
 * Completes a mission paying 1000 gold when the mission manager's current skill-use count reaches
 * 20. Saving and loading go through the inherited Mission methods.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkill10 extends Mission {

	public MissionSkill10(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 1000;
		textMission = RzbTextDataManager.MissionText.missionSkill10;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager().getNumSkill() >= 20) {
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
