/*
 * Renders one row of the skill shop and carries out its purchase. Each row shows the skill's
 * image, a label built from the skill's name and saved purchase count, and a buy button inside a
 * nested window. Tapping the row unchecks every row in the skill menu's list and checks this one.
 * Tapping buy sets the quest menu type for the named skills and calls buy(). buy() enforces the 99
 * cap, spends gold through the backend manager, increments the saved count and refreshes the label
 * through SkillMenu.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

class SkillMenuItem extends Window {
	
	protected Image btnEquip;
	protected Drawable equip;
	protected Drawable equiped;
	
	protected PlayStage stage;
	/**
	 * Skill index; it selects the image, name, counter and price, and matches this row's position
	 * in SkillMenu's list.
	 */
	protected int index;
	
	/**
	 * Normal and selected row backgrounds, swapped by setUnCheck() and setCheck().
	 */
	protected Drawable back;
	protected Drawable backCheck;
	
	protected Image logo;
	protected Label label;
	protected Drawable buy;
	protected Drawable buyed;
	protected ImageButton btnBuy;
	
	
	public SkillMenuItem(PlayStage _stage, int i) {
		super("", new Window.WindowStyle(_stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		
		stage = _stage;
		index = i;
		
		back = new TextureRegionDrawable(stage.getAsset().ui.listitem);
		backCheck = new TextureRegionDrawable(stage.getAsset().ui.listitemcheck);
		
		// Rows start unchecked, and selection changes only on a tap.
		setUnCheck();
		
		logo = new Image(stage.getAsset().prop.skills[i]);
		// Row layout from left to right: a 75-pixel logo with padding of 10, a label 180 wide,
		// then the buy button's window.
		add(logo).left().width(75).height(75).pad(10);
		
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1)));
		add(label).left().width(180);
		label.setText(RzbTextDataManager.Skill.strSkill[i] + getNumString(index));
		
		buy = new TextureRegionDrawable(stage.getAsset().ui.buy);
		buyed = new TextureRegionDrawable(stage.getAsset().ui.buyed);
		// Up and down drawables: the buy image normally, the bought image while pressed.
		btnBuy = new ImageButton(buy, buyed);
		btnBuy.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Each of the five named skills gets the same setType(2, index) call; any other
				// index skips it but still reaches buy().
				if(index == RzbTextDataManager.Skill.frog) {
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(2, index);
				} else if(index == RzbTextDataManager.Skill.car) {
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(2, index);
				} else if(index == RzbTextDataManager.Skill.boat) {
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(2, index);
				} else if(index == RzbTextDataManager.Skill.dragon) {
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(2, index);
				} else if(index == RzbTextDataManager.Skill.blackbird) {
					stage.getProcessManager().getMenuManager().getQuestMenu().setType(2, index);
				}
				
				buy();
				
				return true;
			}
		});
		
		// The nested window centres the 100 by 35 buy button with 10 pixels of padding below it.
		Window w = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		w.add(btnBuy).center().width(100).height(35).top().padBottom(10).row();
		
		add(w);
		
		addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Single selection: clears every row in the shared list, this one included, and
				// then checks this row.
				Array<SkillMenuItem> m = stage.getProcessManager().getMenuManager().getSkillMenu().getMenuItem();
				for(int i = 0; i < m.size; i++) {
					m.get(i).setUnCheck();
				}
				
				setCheck();
				
				// Delegates to ClickListener so its normal press tracking still runs.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * Appends the saved counter for indices 0 to 4, in the order frog, car, boat, dragon,
	 * blackbird; for example, a saved car count of 3 gives a suffix ending in 3. Any other index
	 * gets the suffix with no number.
	 */
	public String getNumString(int _i) {
		String strNum = " 数量:";
		switch(_i) {
		case 0:
			strNum += PreferenceData.getFrogBuy();
			break;
		case 1:
			strNum += PreferenceData.getCarBuy();
			break;
		case 2:
			strNum += PreferenceData.getBoatBuy();
			break;
		case 3:
			strNum += PreferenceData.getDragonBuy();
			break;
		case 4:
			strNum += PreferenceData.getBlackbirdBuy();
			break;
		}
		
		return strNum;
	}
	
	/**
	 * Re-reads the saved count, so the label changes only when this runs after a purchase.
	 */
	public void setLabelText() {
		label.setText(RzbTextDataManager.Skill.strSkill[index]  + getNumString(index));
	}
	
	public Image getBtnEquip() {
		return btnEquip;
	}
	
	public ImageButton getBtnBuy() {
		return btnBuy;
	}
	
	public void setCheck() {
		setBackground(backCheck);
	}
	
	public void setUnCheck() {
		setBackground(back);
	}
	
	/**
	 * The cap check comes first. A count of 98 lets the purchase go ahead and reach 99, while 99
	 * returns silently with no sound or message. An index outside the five named skills skips the
	 * cap and buys nothing, though the click sound still plays.
	 */
	public void buy() {
		// each skill can be held at most 99 times
		int buyedNum = 0;
		if(index == RzbTextDataManager.Skill.frog) {
			buyedNum = PreferenceData.getFrogBuy();
			if(buyedNum < 99) {
			} else {
				return;
			}
		} else if(index == RzbTextDataManager.Skill.car) {
			buyedNum = PreferenceData.getCarBuy();
			if(buyedNum < 99) {
			} else {
				return;
			}
		} else if(index == RzbTextDataManager.Skill.boat) {
			buyedNum = PreferenceData.getBoatBuy();
			if(buyedNum < 99) {
			} else {
				return;
			}
		} else if(index == RzbTextDataManager.Skill.dragon) {
			buyedNum = PreferenceData.getDragonBuy();
			if(buyedNum < 99) {
			} else {
				return;
			}
		} else if(index == RzbTextDataManager.Skill.blackbird) {
			buyedNum = PreferenceData.getBlackbirdBuy();
			if(buyedNum < 99) {
			} else {
				return;
			}
		}
		
		if(PreferenceData.getSound()) {
			stage.getAsset().audio.click.play();
		}
		
		if(index == RzbTextDataManager.Skill.frog) {
			// Gold is compared before spending. With a cost of 100, gold of 80 shows the no-gold
			// message, while exactly 100 passes because the cost is not greater.
			if(RzbTextDataManager.Skill.skills[index].cost > stage.getProcessManager().getBackendManager().getGold()) {
				stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
				stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
			} else {
				// Only a true result from decGold commits the purchase: banner refresh, the bought
				// flag on the shared skill entry, the saved count raised by one, then the label
				// refresh. On false, nothing changes.
				if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Skill.skills[index].cost)) { 
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					RzbTextDataManager.Skill.skills[index].isBuyed = true;
					PreferenceData.saveFrogBuy(PreferenceData.getFrogBuy() + 1);
					// Refreshes the label through the menu's item list.
					stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(RzbTextDataManager.Skill.frog);
				}
			}
		} else if(index == RzbTextDataManager.Skill.car) {
			// Same flow as the frog branch, using the car counter; the boat, dragon and blackbird
			// branches below repeat it with their own counters.
			if(RzbTextDataManager.Skill.skills[index].cost > stage.getProcessManager().getBackendManager().getGold()) {
				stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
				stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
			} else {
				if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Skill.skills[index].cost)) { 
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					RzbTextDataManager.Skill.skills[index].isBuyed = true;
					PreferenceData.saveCarBuy(PreferenceData.getCarBuy() + 1);
					stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(RzbTextDataManager.Skill.car);
				}
			}
		} else if(index == RzbTextDataManager.Skill.boat) {
			if(RzbTextDataManager.Skill.skills[index].cost > stage.getProcessManager().getBackendManager().getGold()) {
				stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
				stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
			} else {
				if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Skill.skills[index].cost)) { 
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					RzbTextDataManager.Skill.skills[index].isBuyed = true;
					PreferenceData.saveBoatBuy(PreferenceData.getBoatBuy() + 1);
					stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(RzbTextDataManager.Skill.boat);
				}
			}
		} else if(index == RzbTextDataManager.Skill.dragon) {
			if(RzbTextDataManager.Skill.skills[index].cost > stage.getProcessManager().getBackendManager().getGold()) {
				stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
				stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
			} else {
				if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Skill.skills[index].cost)) { 
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					RzbTextDataManager.Skill.skills[index].isBuyed = true;
					PreferenceData.saveDragonBuy(PreferenceData.getDragonBuy() + 1);
					stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(RzbTextDataManager.Skill.dragon);
				}
			}
		} else if(index == RzbTextDataManager.Skill.blackbird) {
			if(RzbTextDataManager.Skill.skills[index].cost > stage.getProcessManager().getBackendManager().getGold()) {
				stage.getProcessManager().getMenuManager().getMessageMenu().showText(RzbTextDataManager.noGold);
				stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
			} else {
				if(stage.getProcessManager().getBackendManager().decGold(RzbTextDataManager.Skill.skills[index].cost)) { 
					stage.getProcessManager().getMenuManager().getMenuBanner().updateGold();
					RzbTextDataManager.Skill.skills[index].isBuyed = true;
					PreferenceData.saveBlackbirdBuy(PreferenceData.getBlackbirdBuy() + 1);
					stage.getProcessManager().getMenuManager().getSkillMenu().setItemText(RzbTextDataManager.Skill.blackbird);
				}
			}
		}
	}
}
