/*
 * Base mission: it holds the stage, a save index, active and finished flags, a gold reward and
 * display text, and it stores completion in PreferenceData under that index. Each subclass sets
 * winGold and its text in the constructor, then calls readSave. It overrides step to test a goal
 * every frame. On success it sets isFinish, then calls addNew and writeSave, and the isFinish
 * guard keeps this from happening a second time.
 */
package com.zy.wsrz.mission;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class Mission {
	protected PlayStage stage;
	/**
	 * Key into the saved mission-finish flags; two missions given the same index read and write
	 * one flag.
	 */
	protected int index;
	protected boolean isActive;
	protected boolean isFinish;
	protected int winGold;
	protected TextureRegion logo;
	protected String textMission;

	public Mission(PlayStage _stage, int _index) {
		stage = _stage;
		index = _index;
		isActive = true;
		isFinish = false;
		winGold = 0;
		// Every mission starts with the UI close icon as its logo.
		logo = stage.getAsset().ui.close;
	}

	/**
	 * Does nothing here, so a mission that does not override it never completes by itself.
	 */
	public void step(float delta) {
	}

	public String getText() {
		return textMission;
	}

	public int getWinGold() {
		return winGold;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void finish() {
		isFinish = true;
	}

	public boolean isActive() {
		return isActive;
	}

	public void active() {
		isActive = true;
	}

	public void writeSave() {
		PreferenceData.setMissionFinish(index, true);
	}

	public void readSave() {
		isFinish = PreferenceData.getMissionFinish(index);
	}

	public TextureRegion getLogo() {
		return logo;
	}

	/**
	 * 任务满足时，将本任务加入活动任务列表。
	 */
	public void addNew() {
		stage.getProcessManager().getMissionManager().getActiveMission()
				.add(this);
	}

}
