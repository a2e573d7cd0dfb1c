/*
 * Daily sky-flight mission that completes once the combined daily and current sky flight totals
 * reach a target read from PreferenceData, then pays winGold. The target is refreshed when a new
 * calendar day has begun, and completion is saved per mission index so it survives reloads.
 */
package com.zy.wsrz.mission;

import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class MissionSkyDay extends Mission{

	//最终飞行距离
	protected int numFly;
	//任务内容
	protected String missionText;
	//用于计算任务飞行距离
	protected int startDistance;
	protected int distance;

	public MissionSkyDay(PlayStage _stage, int _index){
		super(_stage, _index);
		//当前天数大于记录的任务天数，表示新的一天刚刚开始，重新获取当天的数据；
		//否则表示正是今天，直接读取已有数据
		if((TimeUtils.millis() / 1000L / 3600L / 24L) > PreferenceData.getMissionDay()){
			numFly = PreferenceData.getMissionFlyDayAll(true);
		}else{
			numFly = PreferenceData.getMissionFlyDayAll(false);
		}
		// Integer division drops the remainder: a target of 350 gives 35 gold.
		winGold = numFly / 10;
		missionText = "总共在天上飞 " + numFly + "米。\n奖励" + winGold + "金币";
		
		// Runs after the target is set, restoring a finish already saved today.
		readSave();
	}
	public void step(float delta){
		if(isActive && !isFinish){
			//天空限制
			if(stage.getProcessManager().getLeadManager().getLead().getY() < 94.5F){
				startDistance = stage.getProcessManager().getBackendManager().getDistance();
				distance = 0;
			}else{
				distance = stage.getProcessManager().getBackendManager().getDistance() - startDistance;
				// Completion uses the mission manager's totals.
				if(stage.getProcessManager().getMissionManager().getMissionFlyDay() 
						+ stage.getProcessManager().getMissionManager().getSky() >= numFly){
					isFinish = true;
					addNew();
					writeSave();
				}
			}
		}
	}
	

	public void writeSave(){
		PreferenceData.setMissionDayFinish(index, true);
	}
	public void readSave(){
		isFinish = PreferenceData.getMissionDayFinish(index);
	}
	
	public String getText(){
		return missionText;
	}
}
