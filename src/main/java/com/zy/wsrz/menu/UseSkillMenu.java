/*
 * Shows a pop-up panel for spending stored skill purchases during play. The constructor builds one
 * button and one count display per skill slot, then hides the panel. Each call to show() rebuilds
 * the panel through initskill so it lists only skills whose stored purchase count is above zero,
 * with each count drawn underneath its button. Clicking a button spends one purchase of that
 * skill, marks it equipped, starts the matching action on the lead and closes the menu through the
 * menu manager.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class UseSkillMenu{	
	protected PlayStage stage;
	protected Window back;
	protected boolean isShow;
	protected Array<ImageButton> btnSkills;
	protected Array<SkillNum> skillNums;
	
	public UseSkillMenu(PlayStage _stage){
		stage=_stage;
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont,new Color(1,0,0,1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		
		// Returning true from touchDown consumes presses on the panel, so taps on empty parts of
		// the open menu do not reach actors behind it.
		back.addListener(new ClickListener() { @Override public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			return true;
		}});
		
		btnSkills = new Array<ImageButton>();
		skillNums = new Array<SkillNum>();
		// Button i and SkillNum i always belong to skill slot i; initskill relies on this to place
		// each count under its button.
		for(int i=0;i<RzbTextDataManager.Skill.MAX_SKILL_COUNT;i++){
			// The loop variable is copied into a final local so the anonymous listener can decide
			// which skill was pressed.
			final int index=i;
			ImageButton btnSkill = new ImageButton(new TextureRegionDrawable(stage.getAsset().prop.skills[i]));
			btnSkill.addListener(new ClickListener() { @Override public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

				// Flags are cleared before the chosen skill is marked equipped below.
				RzbTextDataManager.Skill.clearFlag();
				if(index==0){
					// The lowered count is what initskill reads on the next show(), so a skill
					// drops out of the menu once its count reaches zero.
					PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy()-1);
					RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped=true;
					stage.getProcessManager().getLeadManager().getLead().wolf(1);
				}else if(index==1){
					PreferenceData.saveCarBuy(PreferenceData.getCarBuy()-1);
					RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped=true;
					stage.getProcessManager().getLeadManager().getLead().wolf(2);
				}else if(index==2){
					PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy()-1);
					RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.boat].isEquiped=true;
					stage.getProcessManager().getLeadManager().getLead().kite(1);
				}else if(index==3){
					PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy()-1);
					RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.dragon].isEquiped=true;
					stage.getProcessManager().getLeadManager().getLead().kite(2);
				}else if(index==4){
					PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy()-1);
					RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.blackbird].isEquiped=true;
					stage.getProcessManager().getLeadManager().getLead().bird(2);
				}
				
				// Closing goes through the menu manager rather than calling hide() directly.
				stage.getProcessManager().getMenuManager().hideUseskillMenu();
				return true;
			}});
			btnSkills.add(btnSkill);
			back.add(btnSkills.get(i)).padLeft(15);
			skillNums.add(new SkillNum());
		}
		// The panel is centred on an 800 by 480 area, and the width gives each slot the icon width
		// plus 15 pixels of padding.
		back.setWidth((stage.getAsset().prop.skills[0].getRegionWidth()+15)*6);
		back.setHeight(stage.getAsset().prop.skills[0].getRegionHeight()*2);
		back.setX((800-back.getWidth())/2);
		back.setY((480-back.getHeight())/2);
		stage.addActor(back);
		
		// The panel starts hidden and off the stage until show() is called.
		init();
	}
	
	public void init(){
		hide();
	}
	
	public void show(){
		initskill();
		
		// hide() removes the panel from the stage, so it must be added again; the maximum z-index
		// draws it above other actors.
		stage.addActor(back);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		isShow = true;
	}
	
	public void hide(){
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	public boolean isShow(){return isShow;}
	
	/**
	 * Lays the panel out again from the stored purchase counts: one row of buttons for owned
	 * skills, then a row of their counts.
	 */
	protected void initskill(){
		Array<Integer> skills = new Array<Integer>();
		int n=0;
		
		// clear() drops every cell, including the buttons added by the constructor, so no skipped
		// skill is left behind.
		back.clear();
		for(int i=0;i<RzbTextDataManager.Skill.MAX_SKILL_COUNT;i++){
			if(i==0){
				if(PreferenceData.getFrogBuy()>0){
					back.add(btnSkills.get(0)).padLeft(15);
					n++;
					skills.add(0);
				}
			}else if(i==1){
				if(PreferenceData.getCarBuy()>0){
					back.add(btnSkills.get(1)).padLeft(15);
					n++;
					skills.add(1);
				}
			}else if(i==2){
				if(PreferenceData.getBoatBuy()>0){
					back.add(btnSkills.get(2)).padLeft(15);
					n++;
					skills.add(2);
				}
			}else if(i==3){
				if(PreferenceData.getDragonBuy()>0){
					back.add(btnSkills.get(3)).padLeft(15);
					n++;
					skills.add(3);
				}
			}else if(i==4){
				if(PreferenceData.getBlackbirdBuy()>0){
					back.add(btnSkills.get(4)).padLeft(15);
					n++;
					skills.add(4);
				}
			}
		}
		// The counts go on a second row in the same order as the buttons, so each lands in the
		// column of its button.
		back.row();
		for(int i=0;i<skills.size;i++){
			if(skills.get(i)==0){
				skillNums.get(skills.get(i)).setN(PreferenceData.getFrogBuy());
			}else if(skills.get(i)==1){
				skillNums.get(skills.get(i)).setN(PreferenceData.getCarBuy());
			}else if(skills.get(i)==2){
				skillNums.get(skills.get(i)).setN(PreferenceData.getBoatBuy());
			}else if(skills.get(i)==3){
				skillNums.get(skills.get(i)).setN(PreferenceData.getDragonBuy());
			}else if(skills.get(i)==4){
				skillNums.get(skills.get(i)).setN(PreferenceData.getBlackbirdBuy());
			}
			
			back.add(skillNums.get(skills.get(i))).padLeft(15);
		}
		// One extra slot is added to the width; with an icon 60 wide and two owned skills, width
		// is 75*3=225 and x is (800-225)/2=287.5.
		back.setWidth((stage.getAsset().prop.skills[0].getRegionWidth()+15)*(n+1));
		back.setHeight(stage.getAsset().prop.skills[0].getRegionHeight()*2);
		back.setX((800-back.getWidth())/2);
		back.setY((480-back.getHeight())/2);
	}
	
	/**
	 * Draws a count of up to two digits using digit images indexed by their value, sized to a
	 * third of a skill icon.
	 */
	class SkillNum extends Actor{
		protected TextureRegion[] nums;
		protected int n;
		
		public SkillNum(){
			nums = stage.getAsset().scene.golds;
			
			setWidth(stage.getAsset().prop.skills[0].getRegionWidth()/3);
			setHeight(stage.getAsset().prop.skills[0].getRegionHeight()/3);
		}
		
		@Override
		public void draw (SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			
			batch.setColor(getColor());
			// With n=7 one digit is drawn centred; with n=23 nums[2] fills the left half and
			// nums[3] the right half; counts of 100 or more draw nothing.
			if(n < 10 ){
				batch.draw(nums[n], getX() + getWidth()/4, getY() +getHeight()/2, getWidth()/2, getHeight()/2);
			}else if(n < 100){
				batch.draw(nums[n/10], getX(), getY() +getHeight()/2, getWidth()/2, getHeight()/2);
				batch.draw(nums[n%10], getX() + getWidth()/2, getY() +getHeight()/2, getWidth()/2, getHeight()/2);
			}
		}
		
		public void setN(int _n){n=_n;}
	}
}
