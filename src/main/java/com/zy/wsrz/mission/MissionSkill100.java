/*
 * Completes a mission paying 1000 gold when the stored total of skill uses plus the current count
 * reaches 100. Saving and loading go through the inherited Mission methods.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkill100 extends Mission {

	public MissionSkill100(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 1000;
		textMission = RzbTextDataManager.MissionText.missionSkill100;
		readSave();
	}

	@Override
	public void step(float delta) {
		// The two counts are summed each frame. For example, a total of 90 plus a current 10 gives
		// 100 and finishes.
		if (isActive
				&& !isFinish
				&& stage.getProcessManager().getMissionManager()
						.getTotalNumSkill()
						+ stage.getProcessManager().getMissionManager()
								.getNumSkill() >= 100) {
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
