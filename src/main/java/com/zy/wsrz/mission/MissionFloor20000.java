/*
 * Total ground-running mission that pays 2000 gold. Ground segments are measured against a start
 * point that resets whenever the lead's Y is above 64.5, and each segment is banked into the
 * mission manager through addFloor. The mission completes when the manager's total floor plus
 * floor count reaches 150000.
 */
package com.zy.wsrz.mission;

import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 总的在地上跑
 * 
 */
public class MissionFloor20000 extends Mission {
	protected int distance;// 每次在地上离开起始点的距离后归0
	// 开始跑动时记录的距离值。
	protected int startDistance;

	public MissionFloor20000(PlayStage _stage, int _index) {
		super(_stage, _index);
		winGold = 2000;
		textMission = RzbTextDataManager.MissionText.missionFloor20000;
		readSave();
	}

	@Override
	public void step(float delta) {
		if (isActive && !isFinish) {
			// lead高于该高度时，重置起点并把上一段在地上跑的距离计入总数
			if (stage.getProcessManager().getLeadManager().getLead().getY() > 64.5f) {
				// 取得此时的距离
				startDistance = stage.getProcessManager().getBackendManager()
						.getDistance();
				// Only the first frame in the air banks a non-zero segment, because distance is
				// zeroed right after.
				stage.getProcessManager().getMissionManager().addFloor(distance);
				distance = 0;
			} else {
				// 计算这次在地上跑的距离。
				distance = stage.getProcessManager().getBackendManager()
						.getDistance()
						- startDistance;
				// The goal reads the manager's totals, not this object's distance, so the running
				// segment counts only once banked. Example: 149800 plus a banked 200 completes it.
				if (stage.getProcessManager().getMissionManager()
						.getTotalFloor()
						+ stage.getProcessManager().getMissionManager()
								.getFloor() >= 150000) {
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
