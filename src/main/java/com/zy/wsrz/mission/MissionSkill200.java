/*
 * Completes a mission paying 3000 gold when the stored total of skill uses plus the current count
 * reaches 300. Saving and loading go through the inherited Mission methods.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkill200 extends Mission {

	public MissionSkill200(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 3000;
		textMission = RzbTextDataManager.MissionText.missionSkill200;
		readSave();
	}

	@Override
	public void step(float delta) {
		// The two counts are summed each frame. For example, a total of 280 plus a current 20
		// gives 300 and finishes.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getTotalNumSkill()
						+ stage.getProcessManager().getMissionManager()
								.getNumSkill() >= 300) {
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
