/*
 * Completes a mission paying 2000 gold when airborne distance accumulated in the mission manager
 * reaches 120000. Each flight is measured from the last grounded distance and passed to addSky on
 * landing, and the check sums getTotalSky and getSky.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MissionSky20000 extends Mission {

	protected int distance;
	protected int startDistance;

	public MissionSky20000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 2000;
		distance = 0;
		startDistance = 0;
		textMission = RzbTextDataManager.MissionText.missionSky20000;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive && !isFinish) {
			if (stage.getProcessManager().getLeadManager().getLead().getY() < 94.5f) {
				startDistance = stage.getProcessManager()
						.getBackendManager().getDistance();
				// This banks the flight that just ended. Later grounded frames pass 0 because
				// distance is reset just below. A flight's distance reaches the manager only
				// through this call on landing.
				stage.getProcessManager().getMissionManager().addSky(distance);
				distance = 0;
			} else {
				distance = stage.getProcessManager().getBackendManager()
						.getDistance()
						- startDistance;
				if (stage.getProcessManager().getMissionManager()
						.getTotalSky()
						+ stage.getProcessManager().getMissionManager()
								.getSky() >= 120000) {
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
