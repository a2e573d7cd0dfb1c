/*
 * Purchase dialog for three gift packs selected by show's type argument. Types 0, 1 and 2 set
 * different offer text, and only type 0 shows the title image. The buy image calls
 * getSmsDX().sendSmsGold with a code for each type and then hides the dialog; for type 0 it also
 * returns to the integrate menu. The close image hides the dialog and, for type 0, starts a run
 * directly. The type field is shared state: both listeners read it at click time, so they act on
 * whatever the latest show call stored.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.ProcessManager;
import com.zy.wsrz.scene.PlayStage;

public class GiftMenu
{
	protected PlayStage stage;
	protected int type;
	
	protected Window back;
	protected TextureRegionDrawable titleImage;
	protected Image title;
	protected Label label;
	protected Image btnMoney;
	protected Image imgClose;
	
	
	public GiftMenu(PlayStage stage){
		this.stage=stage;
		this.type=0;
		
		
		back=new Window("",new Window.WindowStyle(this.stage.getAsset().msyhFont, new Color(1,1,1,1),new TextureRegionDrawable(stage.getAsset().ui.systemback)));
		back.setWidth(520);
		back.setHeight(420);
		// (800-520)/2 = 140, so the window spans x 140..660 and y 10..430.
		back.setX((800-back.getWidth())/2);
		back.setY(10);
		
		titleImage=new TextureRegionDrawable(stage.getAsset().ui.firstgifttitle);
		title=new Image(titleImage);
		title.setWidth(100);
		title.setHeight(86);
		
		label= new Label("",new Label.LabelStyle(stage.getAsset().msyhFont, new Color(1,0,0,1)));
		// Two thirds of the window: ≈ 346.7 by 280.
		label.setWidth(back.getWidth()/3*2);
		label.setHeight(back.getHeight()/3*2);
		
		btnMoney=new Image(this.stage.getAsset().ui.buy);
		// Sized to the buy region's own pixel size, so the image is not stretched.
		btnMoney.setWidth(this.stage.getAsset().ui.buy.getRegionWidth());
		btnMoney.setHeight(this.stage.getAsset().ui.buy.getRegionHeight());
		btnMoney.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button){
				if(PreferenceData.getSound()){
					GiftMenu.this.stage.getAsset().audio.click.play();
				}
				if(type==0){//首充大礼包
					GiftMenu.this.stage.getSmsDX().sendSmsGold("020");
					GiftMenu.this.stage.getProcessManager().getMenuManager().hideAllMenu();
					GiftMenu.this.stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
				}
				else if(type==1){//每日礼包
					GiftMenu.this.stage.getSmsDX().sendSmsGold("022");
				}
				else if(type==2){//超级大礼包
					GiftMenu.this.stage.getSmsDX().sendSmsGold("021");
				}
				hide();
				return true;
			}
		});
		//all add
		back.add(title).width(200).height(60).center().top().padTop(-20).row();
		back.add(label).padTop(20).center().top().row();
		back.add(btnMoney).padTop(30).padBottom(70).row();
		stage.addActor(back);
		
		imgClose=new Image(this.stage.getAsset().ui.close);
		// These are absolute stage coordinates: x 660 is the window's right edge and y 10 its
		// bottom, so the close image sits just outside the bottom-right corner.
		imgClose.setX(660);
		imgClose.setY(10);
		imgClose.setWidth(75);
		imgClose.setHeight(75);
		imgClose.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button){
				hide();
				if(type==0){//关闭首充大礼包后直接开始游戏
					// The main music is swapped for looping play music at volume 0.75 only when
					// music is enabled.
					if(PreferenceData.getMusic()){
						if(GiftMenu.this.stage.getAsset().audio.main.isPlaying()){
							GiftMenu.this.stage.getAsset().audio.main.stop();
						}
						GiftMenu.this.stage.getAsset().audio.play.setVolume(0.75f);
						GiftMenu.this.stage.getAsset().audio.play.setLooping(true);
						GiftMenu.this.stage.getAsset().audio.play.play();
					}
					GiftMenu.this.stage.getProcessManager().getMenuManager().getIntegrateMenu().hide();
					GiftMenu.this.stage.getProcessManager().getMenuManager().hideAllMenu();
					// The process is set to START before the backend starts. Then xin is reduced
					// by one and PropMenu.setItemText(3) is called.
					GiftMenu.this.stage.getProcessManager().setState(ProcessManager.START);
					GiftMenu.this.stage.getProcessManager().getBackendManager().start();
					PreferenceData.setXin(PreferenceData.xin-1);
					GiftMenu.this.stage.getProcessManager().getMenuManager().getPropMenu().setItemText(3);
				}
				return true;
			}	
		});
		
		stage.addActor(imgClose);
		hide();
	}
	
	/**
	 * Re-attaches both actors and hides them, matching the state the constructor leaves.
	 */
	public void init(){
		stage.addActor(back);
		stage.addActor(imgClose);
		hide();
	}
	
	
	public void show(int type){
		this.type=type;
		if(type==0){
			label.setText("首充大礼包\n仅需4元购买原价20元道具:\n疾飞箭20个\n轰天雷20个\n" +
					"所有忍术20个\n黄金城3个\n人物奈良红丸。\n原价20元");
			title.setDrawable(titleImage);
		}
		else if(type==1){
			label.setText("每日礼包\n仅需1元购买原价10元道具:\n疾飞箭2个\n轰天雷2个\n" +
					"所有忍术2个");
			// Types 1 and 2 clear the title drawable; any other type keeps the previous text and
			// title.
			title.setDrawable(null);
		}
		else if(type==2){
			label.setText("超级大礼包\n仅需6元购买原价15元道具:\n疾飞箭10个\n轰天雷10个\n" +
					"所有忍术10个");
			title.setDrawable(null);
		}
		stage.addActor(back);
		stage.addActor(imgClose);
		// Both indices exceed the child count, so each actor moves to the top. imgClose moves
		// second and so ends up above the window.
		back.setZIndex(3000);
		imgClose.setZIndex(4000);
		back.setVisible(true);
		imgClose.setVisible(true);
	}
	
	public void hide(){
		// Hiding only clears visibility; both actors stay on the stage for the next show.
		back.setVisible(false);
		imgClose.setVisible(false);
	}
}
