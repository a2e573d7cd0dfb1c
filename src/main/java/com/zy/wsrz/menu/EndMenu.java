/*
 * Game-over panel for a run: a window showing the run's distance and gold as image digits, a
 * best-distance badge, a rank hint line, an OK button and two pulsing gift icons. The owner drives
 * it through show, hide and step. show saves mark-board and mission data once per opening and
 * fills the rank text, while step advances the gift pulse only while the board is visible. The
 * inner board reads live values from the stage's backend manager on every draw, so the numbers
 * follow the backend for as long as the panel is shown. The gift icons are stage actors added on
 * show and removed on hide, and the board positions them itself.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.scene.PlayStage;

public class EndMenu
{
	/**
	 * The badge in EndBoard.draw appears only when the current distance is strictly greater than
	 * this value.
	 */
	public int bestDistance;
	
	protected PlayStage stage;
	protected EndBoard board;
	
	
	public EndMenu(PlayStage stage){
		this.stage=stage;
		
		// The board is built before hide() is called, because hide dereferences it to clear
		// visibility and detach the gift icons.
		board=new EndBoard();
		board.setOrigin(board.getWidth()/2, board.getHeight()/2);
		this.stage.addActor(board);
		hide();
	}
	
	/**
	 * Re-attaches the board to the stage and hides it, leaving it in the same state the
	 * constructor produces.
	 */
	public void init(){
		this.stage.addActor(board);
		hide();
	}
	


	public void step(float delta){
		if(board.isVisible()){
			board.step(delta);
		}
	}

	public void show(){
		// Guarding on visibility makes repeated calls harmless: gifts are added, data saved and
		// rank text set only on the change from hidden to shown.
		if(!board.isVisible()){
			board.setVisible(true);
			// Scene2d clamps an oversized z-index to the last child slot, so the board is drawn
			// above every actor already on the stage.
			board.setZIndex(Integer.MAX_VALUE);
			board.addGift();
			stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
			stage.getProcessManager().getMissionManager().saveData();
			// Rank text is computed last, from the backend distance at the moment the panel opens.
			board.setText();
			
		}
	}
	
	public void hide(){
		board.setVisible(false);
		board.removeGift();

	}

	class EndBoard extends Window{
		/**
		 * Ten-entry digit image tables indexed by a digit value 0..9; gold digits use the first,
		 * distance digits the second.
		 */
		protected TextureRegion imgMoneyNums[]=stage.getAsset().ui.golds;
		protected TextureRegion imgDistenceNums[]=stage.getAsset().ui.meters;
		protected TextureRegion high;
		protected Label info;
		protected Image btnMain;
		protected Image btnRestart;
		protected Image dayGift;
		protected Image superGift;
		
		public EndBoard() {
			// The style passes no background; the next line sets it from the shared system
			// background region.
			super("", new WindowStyle(stage.getAsset().msyhFont,new Color(1,0,0,1),null));
			this.setBackground(new TextureRegionDrawable(stage.getAsset().ui.systemback));
			this.setWidth(564);
			this.setHeight(394);
			// Centres the 564-wide board on an 800-wide layout: (800-564)/2 = 118.
			this.setX((800-this.getWidth())/2);
			this.setY(50);
			// Returning true marks touch-downs that hit the board as handled, so Stage.touchDown
			// reports them as consumed.
			this.addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button){
					return true;
				}	
			});
			high=stage.getAsset().scene.high;
			info=new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,new Color(1,0,0,1)));
			info.setWidth(300);
			info.setHeight(30);
			
			btnMain=new Image(stage.getAsset().ui.ok);
			btnMain.addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button){
					stage.getProcessManager().start();
					stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					return true;
				}
			});

			btnRestart=new Image(stage.getAsset().ui.restart);
			btnRestart.addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button){
					// Restart order: menus are hidden, the process is started, set to READY and
					// given a touch, and only then is the backend restarted.
					stage.getProcessManager().getMenuManager().hideAllMenu();
					stage.getProcessManager().start();
					stage.getProcessManager().setState(ProcessManager.READY);
					stage.getProcessManager().touchDown();
					stage.getProcessManager().getBackendManager().startAgain();
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					return true;
				}	
			});
			
			dayGift=new Image(stage.getAsset().ui.daygift);
			dayGift.setWidth(60);
			dayGift.setHeight(60);
			dayGift.addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button){
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					stage.getProcessManager().getMenuManager().getGiftMenu().show(1);
					return true;
				}	
			});
			// Endless pulse: scale up to 1.1 over 0.5 s, then back to 1 over 0.5 s, one full cycle
			// per second.
			dayGift.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f),Actions.scaleTo(1,1,0.5f))));
			
			superGift=new Image(stage.getAsset().ui.supergift);
			superGift.setWidth(60);
			superGift.setHeight(60);
			superGift.addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button){
					if(PreferenceData.getSound()){
						stage.getAsset().audio.click.play();
					}
					stage.getProcessManager().getMenuManager().getGiftMenu().show(2);
					return true;
				}	
			});
			superGift.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f),Actions.scaleTo(1,1,0.5f))));
			
			// Only the info label and the OK button are table cells; the digits, badge and gift
			// icons are drawn at fixed offsets in draw.
			this.add(info).expand().center().width(400).height(30).padTop(200).padBottom(100).row();
			this.add(btnMain).expand().width(100).height(36).center().bottom().padLeft(0).padBottom(50).row();;
			
			
		}
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
				
			// msyhFont is shared through the asset holder; this method uses scale 1 for the two
			// captions and leaves the font at scale 0.5 when it returns.
			stage.getAsset().msyhFont.setScale(1);
			stage.getAsset().msyhFont.draw(batch, "当前成绩：", getX()+100, getY()+305);
			stage.getAsset().msyhFont.draw(batch, "获得金币：", getX()+100, getY()+255);
			stage.getAsset().msyhFont.setScale(0.5f);
			int curDis=stage.getProcessManager().getBackendManager().getDistance();
			int curMoney=stage.getProcessManager().getBackendManager().getCurGold();
			
			// Five digits per value, most significant first. 12345 draws 1,2,3,4,5. The distance shows
			// its last five digits; the gold must be 0..99999 to stay inside the 10-entry digit tables.
			int num;
			// Worked example for curDis = 123456: 123456/10000%10 = 2, then 3456 remains and
			// (3456-456)/1000 = 3, and so on, so the digits 2, 3, 4, 5, 6 are drawn.
			num=curDis/10000%10;
			// Digits sit at x offsets 245, 280, 315, 350 and 385 from the board, 35 units apart
			// after the first.
			batch.draw(imgDistenceNums[num], 245+getX(), 280+getY(),20,30);
			curDis=curDis%10000;
			
			num=(curDis-curDis%1000)/1000;
			batch.draw(imgDistenceNums[num], 280+getX(), 280+getY(),20,30);
			curDis=curDis%1000;
			
			num=(curDis-curDis%100)/100;
			batch.draw(imgDistenceNums[num], 280+getX()+10+25, 280+getY(),20,30);
			curDis=curDis%100;
			
			num=(curDis-curDis%10)/10;
			batch.draw(imgDistenceNums[num], 280+getX()+20+50, 280+getY(),20,30);
			curDis=curDis%10;
			
			num=curDis;
			batch.draw(imgDistenceNums[num], 280+getX()+30+75, 280+getY(),20,30);
			
			// Gold digits use the same x offsets, 55 units lower than the distance digits and 25
			// wide instead of 20.
			num=curMoney/10000;
			batch.draw(imgMoneyNums[num], 245+getX(), 225+getY(),25,30);
			curMoney=curMoney%10000;
			
			num=(curMoney-curMoney%1000)/1000;
			batch.draw(imgMoneyNums[num], 280+getX(), 225+getY(),25,30);
			curMoney=curMoney%1000;
			
			num=(curMoney-curMoney%100)/100;
			batch.draw(imgMoneyNums[num], 280+getX()+10+25, 225+getY(),25,30);
			curMoney=curMoney%100;
			
			num=(curMoney-curMoney%10)/10;
			batch.draw(imgMoneyNums[num], 280+getX()+20+50, 225+getY(),25,30);
			curMoney=curMoney%10;
			
			num=curMoney;
			batch.draw(imgMoneyNums[num], 280+getX()+30+75, 225+getY(),25,30);
			
			// Re-reads the backend distance because curDis has been cut down to its last digit
			// above.
			if(stage.getProcessManager().getBackendManager().getDistance()>bestDistance){
				batch.draw(high,getX()+420,getY()+225);
			}
			
			// The icons are repositioned every frame so they follow the board if it moves.
			dayGift.setX(getX()+150);
			dayGift.setY(getY()+110);
			superGift.setX(getX()+350);
			superGift.setY(getY()+110);
			// Whole UTC days since the epoch are millis/1000/3600/24. If the stored mission day is
			// earlier than today, both icons are drawn, at x+150 and x+350. Otherwise only the
			// super gift is drawn, moved to x+250, halfway between those two.
			if(PreferenceData.getMissionDay()<TimeUtils.millis()/1000/3600/24){
				dayGift.draw(batch, parentAlpha);
				superGift.draw(batch, parentAlpha);	
			}
			else{
				superGift.setX(getX()+250);
				superGift.draw(batch, parentAlpha);
			}
		}
		public void setText(){
			int index=PreferenceData.getRank();
			int distence;
			// Ranks 2 through 20 compare with the score one place above. scores is zero-based, so
			// rank 5 reads scores[3], the fourth entry, which belongs to rank 4.
			if(index>1&&index<=20){
				distence=RzbTextDataManager.scores[index-2]-stage.getProcessManager().getBackendManager().getDistance();
				info.setText("亲，你距离前一位还差"+distence+"米，超过他你会获得更好的奖励哦！");
				
			}
			else if(index>20){
				distence=RzbTextDataManager.scores[19]-stage.getProcessManager().getBackendManager().getDistance();
				info.setText("亲，你距离前一位还差"+distence+"米，超过他你会获得更好的奖励哦！");
			}
			else{
				info.setText("");
			}
		}
		public void addGift(){
			stage.addActor(dayGift);
			stage.addActor(superGift);
		}
		public void removeGift(){
			// Removing actors that are not children has no effect, which is the case when hide
			// runs from the constructor.
			stage.getRoot().removeActor(dayGift);
			stage.getRoot().removeActor(superGift);
		}
		
		public void step(float delta){
			// Advances the pulse actions; EndMenu.step calls this only while the board is visible.
			dayGift.act(delta);
			superGift.act(delta);
		}
	}

	/**
	 * Actor that holds its first animation frame for one second, then plays frames at 0.1 s each
	 * for about 0.41 s, and starts over.
	 */
	class FlashButton extends Actor{
		protected Animation texts;
		protected float textTime;
		
		public FlashButton(TextureRegion asset[]) {
			texts=new Animation(0.1f,asset);
			// Starting at -1 gives a one-second hold on frame 0 before the frames play, since step
			// counts up from here.
			textTime=-1;
		}
		public void step(float delta){
			textTime+=delta;
			// With 0.1 s steps, textTime goes -1, -0.9, … 0, 0.1, … 0.4, 0.5; at about 0.5 it
			// passes 0.41 and resets to -1.
			if(textTime>0.4f+0.01f){
				textTime=-1;
			}
		}
		
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// Tinting the batch with the actor's colour lets colour and alpha actions on the actor
			// affect the frame.
			batch.setColor(getColor());
			// Negative time is the hold phase, which shows frame 0.
			if(textTime<0){

				batch.draw(texts.getKeyFrame(0), getX(), getY(),getWidth(),getHeight());
			}
			else{
				batch.draw(texts.getKeyFrame(textTime), getX(), getY(),getWidth(),getHeight());
			}
		}
		
	}
}
