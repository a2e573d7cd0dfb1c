/*
 * Completes a mission paying 5000 gold when the stored total of skill uses plus the current count
 * reaches 1000. Saving and loading go through the inherited Mission methods.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkill500 extends Mission {

	public MissionSkill500(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 5000;
		textMission = RzbTextDataManager.MissionText.missionSkill500;
		readSave();
	}

	@Override
	public void step(float delta) {
		// The two counts are summed each frame. For example, a total of 990 plus a current 10
		// gives 1000 and finishes.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getTotalNumSkill()
						+ stage.getProcessManager().getMissionManager()
								.getNumSkill() >= 1000) {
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
