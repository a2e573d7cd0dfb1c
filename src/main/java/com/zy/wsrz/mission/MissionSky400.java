/*
 * Completes a mission paying 500 gold after one unbroken airborne stretch of 800 distance units.
 * startDistance holds the distance at the last frame the lead was below height 94.5, and distance
 * is measured from it.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSky400 extends Mission {

	protected int distance;
	protected int startDistance;

	public MissionSky400(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 500;
		textMission = RzbTextDataManager.MissionText.missionSky400;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive && !isFinish) {
			if (stage.getProcessManager().getLeadManager().getLead().getY() < 94.5f) {
				// This is refreshed on every grounded frame. Taking off at 300 and staying up
				// until 1100 gives 800 and finishes; touching down earlier starts over.
				startDistance = stage.getProcessManager()
						.getBackendManager().getDistance();
				distance = 0;
			} else {
				distance = stage.getProcessManager().getBackendManager()
						.getDistance()
						- startDistance;
				if (distance >= 800) {
					isFinish = true;
					addNew();
					writeSave();
				}
			}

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
