/*
 * Builds a system panel over the play stage whose three buttons switch it to an about text page or
 * a scrolling help page, or quit the app. A transparent Window lays out the current page, an Image
 * of the same size and position draws the backdrop behind it, and a separate close image sits on
 * top. Every page change first calls hide(), which pulls all three actors off the stage. One of
 * the show methods then re-adds them and refills the window. Clicks play the click sound only when
 * the sound preference is on, and isShow records whether the panel is on stage.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class SystemMenu{
	protected PlayStage stage;	
	protected boolean isShow;
	protected Window back;
	protected Image backMain;
	protected ImageButton about;
	protected Label aboutContent;
	protected ImageButton help;
	protected ScrollPane helpContent;
	protected ImageButton exit;
	protected Label title;
	protected Label content;
	protected Image imgClose;	
	
	protected ClickListener mainListener ; 
	protected ClickListener childListener; 
	
	public SystemMenu(final PlayStage stage) {
		this.stage = stage;
		isShow = false;
		
		// The window style has no background drawable, so the window itself is see-through. Its
		// fixed box runs from (118, 50) to (682, 444), and its centred origin makes the opening
		// animation scale and spin around the panel's middle.
		back = new Window("",new Window.WindowStyle(stage.getAsset().msyhFont, new Color(), null));
		back.setX(118);
		back.setY(50);
		back.setWidth(564);
		back.setHeight(394);
		back.setOriginX(back.getWidth() / 2);
		back.setOriginY(back.getHeight() / 2);
		
		// Copies the window's size and position after they are set above, so the two stay stacked;
		// changing one box means changing both.
		backMain = new Image(new TextureRegionDrawable(stage.getAsset().ui.systemback));
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		backMain.setX(back.getX());
		backMain.setY(back.getY());
		backMain.setOrigin(backMain.getWidth() / 2, backMain.getHeight() / 2);
		
		about = new ImageButton(new TextureRegionDrawable(stage.getAsset().ui.aboutbutton),
				new TextureRegionDrawable(stage.getAsset().ui.aboutbutton));
		about.setWidth(259);
		about.setHeight(52);
		// Closes the current page and reopens the panel on the about text; hide() must run first
		// because it removes the actors that showAbout() then adds back.
		about.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				hide();
				showAbout();
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				return true;
			}
		});
		
		aboutContent =new Label("",
				new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		aboutContent.setFontScale(0.65f);
		aboutContent.setText("游戏名称: 我是忍者\n开发商:    示例游戏工作室\n客服电话: 12300000000\n示例游戏工作室为《我是忍者》\n游戏的软件著作权人。\n示例游戏工作室授权示例运\n营公司在中国大陆从事本游戏的商业运营。\n示例游戏工作室负责处理本\n游戏运营的相关客户服务及技术支持！");
		
		help = new ImageButton(new TextureRegionDrawable(stage.getAsset().ui.helpbutton),
				new TextureRegionDrawable(stage.getAsset().ui.helpbutton));
		help.setWidth(259);
		help.setHeight(52);
		help.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				hide();
				showHelp();
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				return true;
			}
		});
			// Loaded from its own font file rather than the shared asset font, then scaled to 60%
			// for the help text.
			BitmapFont helpFont=new BitmapFont(Gdx.files.internal("font/fonthelp.fnt"), false);
		      helpFont.setScale(0.6f);
		Label helpLabel = new Label(RzbTextDataManager.helpText,
				new Label.LabelStyle(helpFont, new Color(0,0,0,1)));
		// The style's last two drawables are the vertical scroll track and knob; the background
		// and horizontal slots are left empty.
		helpContent = new ScrollPane(helpLabel,new ScrollPane.ScrollPaneStyle(null, null, null,
				new TextureRegionDrawable(stage.getAsset().ui.scrollback),
				new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));		
		// Turns off bouncing past either end, and scroll bars are not forced on when the text
		// already fits.
		helpContent.setOverscroll(false, false);
		helpContent.setForceScroll(false, false);
		helpContent.setHeight(337);
		helpContent.setWidth(479);
		
		exit = new ImageButton(new TextureRegionDrawable(stage.getAsset().ui.exitbutton),
				new TextureRegionDrawable(stage.getAsset().ui.exitbutton));
		exit.setWidth(259);
		exit.setHeight(52);
		exit.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				// The click sound is started before the application is asked to exit.
				Gdx.app.exit();
				return true;
			}
		});
		
		// Accepts every touch-down on the panel without acting on it, so the press counts as
		// handled by the panel.
		back.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
		});
		
		title = new Label("",new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		title.setFontScale(1.5f);
		title.setWidth(back.getWidth()/2);
		title.setHeight(50);
		
		
		content = new Label("",new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		content.setWidth(500);
		content.setHeight(350);
		
		imgClose = new Image(stage.getAsset().ui.close);
		imgClose.setX(660);
		imgClose.setY(10);
		imgClose.setWidth(75);
		imgClose.setHeight(75);
		imgClose.setOrigin(imgClose.getWidth() / 2, imgClose.getHeight() / 2);

		
		// Installed on the close image for every page, so a touch on it removes the whole panel.
		mainListener = new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				hide();
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				return true;
			}
		};
		
		// Returns from a sub-page to the button page by hiding the panel and then rebuilding the
		// main layout.
		childListener = new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hide();
				showMain();
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				return true;
			}
		};
	}
	
	public void init() {
	}
	
	public void step(float delta) {
	}
	
	/**
	 * Re-adds the backdrop, window and close image in that order, so the backdrop draws beneath
	 * the buttons and the close image above both. It then stacks the three buttons in the window,
	 * one per row.
	 */
	public void show() {
		isShow = true;
		stage.addActor(backMain);
		back.clearChildren();
		back.add(about).top().padTop(10).row();
		back.add(help).top().padTop(50).row();
		back.add(exit).top().padTop(50).row();
		stage.addActor(back);
		stage.addActor(imgClose);
		
		// Removing both listeners before adding mainListener leaves a single copy of it on the
		// close image, whichever page was shown before.
		imgClose.removeListener(childListener);
		imgClose.removeListener(mainListener);
		imgClose.addListener(mainListener);
		
		// Each actor first snaps to 10% scale, then grows back to full size while making one full
		// turn: 0.5 s for the panel and 0.2 s for the close image. Only this show method animates.
		back.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.scaleTo(1, 1, 0.5f),Actions.rotateBy(360, 0.5f))));
		backMain.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.scaleTo(1, 1, 0.5f),Actions.rotateBy(360, 0.5f))));
		imgClose.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.scaleTo(1, 1, 0.2f),Actions.rotateBy(360, 0.2f))));
	}
	
	public void showAbout() {
		isShow = true;
		stage.addActor(backMain);
		back.clearChildren();
		// pad(30) sets all four sides first, then padTop and padLeft override two of them, giving
		// the 450x100 text block 80 above it and 120 to its left.
		back.add(aboutContent).expand().height(100).width(450).center().top().pad(30).padTop(80).padLeft(120).row();
		stage.addActor(back);
		stage.addActor(imgClose);
		imgClose.removeListener(childListener);
		imgClose.removeListener(mainListener);
		imgClose.addListener(mainListener);
	}
	
	public void showHelp() {
		isShow = true;
		stage.addActor(backMain);
		back.clearChildren();
		// The cell sizes the pane to 480x260, overriding the 479x337 set in the constructor;
		// pad(30) is followed by padRight(0) and padTop(60).
		back.add(helpContent).expand().height(260).width(480).center().top().pad(30).padRight(0).padTop(60).row();
		stage.addActor(back);
		stage.addActor(imgClose);
		
		imgClose.removeListener(childListener);
		imgClose.removeListener(mainListener);
		imgClose.addListener(mainListener);
	}
	
	
	
	public void showMain() {
		isShow = true;
		stage.addActor(backMain);
		back.clearChildren();
		back.add(about).top().padTop(10).row();
		back.add(help).top().padTop(50).row();
		back.add(exit).top().padTop(50).row();
		stage.addActor(back);
		stage.addActor(imgClose);
		imgClose.addListener(mainListener);
	}
	
	
	
	/**
	 * Detaches the three actors from the stage root but keeps the widgets and their listeners, so
	 * any show method can add them back.
	 */
	public void hide() {
		isShow = false;
		stage.getRoot().removeActor(backMain);
		stage.getRoot().removeActor(back);
		stage.getRoot().removeActor(imgClose);
	}
	
	public boolean isShow() {
		return isShow;
	}
}
