/*
 * Builds and controls the money ranking panel: a framed window holding a title image and a scroll
 * pane of MoneyMenuItem rows, plus a separate close button placed on the stage beside it. The
 * constructor lays everything out, adds both actors to the stage and hides them. show and
 * showInEnd refresh every row's text, re-add both actors, raise the close button above the panel
 * and make both visible; they differ only in the inEnd flag they record. The close button hides
 * all menus through the menu manager and then opens the integrate menu.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class MoneyMenu {
    protected PlayStage stage;// 场景

    /**
     * Set to false by show and to true by showInEnd.
     */
    protected boolean inEnd;// 在游戏结束 的时候显示

    protected Window back;// 背景

    protected Image title;// 标题

    protected RankMenuPane menuPane;// 排行显示区域

    protected Array<MoneyMenuItem> arrayItem;// 每个具体显示

    protected ScrollPane scroll;// 滚动条

    protected Image imgClose;// 关闭

    /**
     * 
     * @param _stage
     */
    public MoneyMenu(PlayStage _stage) {
        stage = _stage;

        // 背景
        back = new Window(
                "",
                new Window.WindowStyle(stage.getAsset().msyhFont,
                        new Color(1f, 1f, 1f, 1f), new TextureRegionDrawable(
                                stage.getAsset().ui.systemback)));

        // 标题
        title = new Image(stage.getAsset().ui.btnmoneytitle);
        title.setWidth(111f);
        title.setHeight(40f);

        // 显示区域
        menuPane = new RankMenuPane(stage);
        arrayItem = new Array<MoneyMenuItem>();
        MoneyMenuItem m;
        // Uses <= so one more row than scores has entries is built: row 0 is the column header and
        // rows 1 to length are ranks, e.g. 10 scores give 11 rows.
        for (int i = 0; i <= RzbTextDataManager.scores.length; i++) {
            m = new MoneyMenuItem(_stage, i);
            arrayItem.add(m);
            menuPane.add(m).width(500f).left().row();
        }

        // 滚动条
        scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null,
                new TextureRegionDrawable(stage.getAsset().ui.scrollback),
                new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));
        // Overscroll is off horizontally and on vertically.
        scroll.setOverscroll(false, true);
        scroll.setHeight(420f);
        scroll.setWidth(520f);

        // 位置
        back.setWidth(520f);
        back.setHeight(420f);
        // Centres the panel on an 800-wide layout: (800 - 520) / 2 = 140.
        back.setX((800f - scroll.getWidth()) / 2);
        back.setY(10f);

        // The title cell is sized from the panel width, 520 / 4 = 130 wide by 520 / 9 ≈ 57.8 high,
        // and row() puts the scroll pane beneath it.
        back.add(title).center().pad(0f).padTop(5f)
                .width(back.getWidth() / 4).height(back.getWidth() / 9).row();
        back.add(scroll).padTop(10f).padBottom(70f).padRight(20f);

        stage.addActor(back);

        // 关闭
        imgClose = new Image(stage.getAsset().ui.close);
        imgClose.setX(660f);
        imgClose.setY(10f);
        imgClose.setWidth(75f);
        imgClose.setHeight(75f);
        // Returns true to consume the touch so it does not reach actors under the button.
        imgClose.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {

                if (PreferenceData.getSound()) {
                    stage.getAsset().audio.click.play();
                }

                stage.getProcessManager().getMenuManager().hideAllMenu();
                stage.getProcessManager().getMenuManager()
                        .getIntegrateMenu().show();
                return true;
            }
        });
        stage.addActor(imgClose);

        // Starts hidden; show or showInEnd reveals it.
        hide();
    }

    /**
     * Re-attaches both actors to the stage and leaves them hidden.
     */
    public void init() {
        stage.addActor(back);
        stage.addActor(imgClose);
        hide();
    }

    public void show() {
        // 不在游戏结束的时候显示
        updateRank();

        stage.addActor(back);
        stage.addActor(imgClose);

        // The close button gets the higher z-index, so it is drawn over the panel.
        back.setZIndex(3000);
        imgClose.setZIndex(4000);

        back.setVisible(true);
        imgClose.setVisible(true);

        inEnd = false;
    }

    public void showInEnd() {
        // 在游戏结束的时候显示
        updateRank();

        stage.addActor(back);
        stage.addActor(imgClose);

        back.setZIndex(3000);
        imgClose.setZIndex(4000);

        back.setVisible(true);
        imgClose.setVisible(true);

        inEnd = true;
    }

    public void hide() {
        back.setVisible(false);
        imgClose.setVisible(false);
    }

    public Array<MoneyMenuItem> getMenuItem() {
        return arrayItem;
    }

    /**
     * Each row recomputes its text from PreferenceData and the fixed ranking tables.
     */
    public void updateRank() {
        for (int i = 0; i < arrayItem.size; i++) {
            arrayItem.get(i).updateRank();
        }
    }
}
