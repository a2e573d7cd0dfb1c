/*
 * Ground-running mission that pays 2000 gold once the banked ground distance reaches 2000. Each
 * frame the lead's Y picks a branch. Above 94.5 the start point resets to the current distance and
 * the last ground segment is added to sumDistance. At or below 94.5 the segment is measured from
 * that start. sumDistance lives only in this object, and only the finish flag is saved.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 必须在地上
 * 
 */
public class MissionFloor200 extends Mission {
	protected int distance;
	// 开始跑动时记录的距离值。
	protected int startDistance;
	protected int sumDistance;

	public MissionFloor200(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 2000;
		textMission = RzbTextDataManager.MissionText.missionFloor200;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive && !isFinish) {
			// lead高于该高度时，重置起点并累计上一段在地上跑的距离
			if (stage.getProcessManager().getLeadManager().getLead().getY() > 94.5f) {
				// 取得此时的距离
				startDistance = stage.getProcessManager().getBackendManager()
						.getDistance();
				// The first frame above 94.5 banks the segment and zeroes distance, so later
				// frames in the air add nothing more.
				if (distance != 0) {
					sumDistance += distance;
				}
				distance = 0;
			} else {
				// startDistance is the distance from the last frame above 94.5. Landing at 500
				// and reading 800 gives a 300 metre segment.
				distance = stage.getProcessManager().getBackendManager()
						.getDistance()
						- startDistance;
				// This test runs only on ground frames and sees only banked segments, so a segment
				// counts once the lead next rises above 94.5 and lands again.
				if (sumDistance >= 2000) {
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
