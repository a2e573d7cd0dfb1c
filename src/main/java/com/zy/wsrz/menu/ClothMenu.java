/*
 * Builds the skin selection screen: one row per skin in a vertical scroll pane centred on the
 * stage, plus a close button that returns to the integrate menu. The constructor creates all rows
 * at once and keeps them in arrayItem, so callers can reach a row by its skin index. show() and
 * hide() toggle the pane and add or remove the close button.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 皮肤界面
 */
public class ClothMenu {


    protected PlayStage stage;
    protected ClothMenuPane menuPane;
    protected Array<ClothMenuItem> arrayItem;
    protected ScrollPane scroll;

    protected Image imgClose;


    public ClothMenu(PlayStage _stage) {
        stage = _stage;
        menuPane = new ClothMenuPane(stage);
        arrayItem = new Array<ClothMenuItem>();
        // Row i is built for skin index i, which keeps arrayItem positions equal to skin indices
        // for getMenuItem() and updateClothBuy().
        for (int i = 0; i < RzbTextDataManager.Cloth.MAX_CLOTH_COUNT; i++)
        {
            ClothMenuItem m = new ClothMenuItem(stage,i);
            arrayItem.add(m);
            menuPane.add(m).width(500).left().row();
        }

        // The last two style drawables are the vertical scroll bar track and knob; no background
        // or horizontal bar is given.
        scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null, new TextureRegionDrawable(stage.getAsset().ui.scrollback), new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));
        // Disables overscroll horizontally and keeps it vertically.
        scroll.setOverscroll(false,true);
        scroll.setHeight(400);
        scroll.setWidth(520);
        // Centres the 520-wide pane on an 800-wide screen: (800 - 520) / 2 = 140.
        scroll.setX((800 - scroll.getWidth()) / 2);
        scroll.setY(40);
        stage.addActor(scroll);

        imgClose = new Image(stage.getAsset().ui.close);
        imgClose.setX(660);
        imgClose.setY(10);
        imgClose.setWidth(75);
        imgClose.setHeight(75);
        imgClose.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Closing hides every menu first and then shows the integrate menu.
                stage.getProcessManager().getMenuManager().hideAllMenu();
                stage.getProcessManager().getMenuManager().getIntegrateMenu().show();
                return true;
            }
        });
        hide();
    }




    public void init() {
        stage.addActor(scroll);
        hide();
    }


    public void show() {
        scroll.setVisible(true);
        scroll.setZIndex(1000);

        stage.addActor(imgClose);
        // Integer.MAX_VALUE puts the close button above all other actors, including the scroll
        // pane.
        imgClose.setZIndex(Integer.MAX_VALUE);
    }

    public void hide() {
        scroll.setVisible(false);

        stage.getRoot().removeActor(imgClose);
    }

    /**
     * 得到皮肤选择条目
     * @return
     */
    public Array<ClothMenuItem> getMenuItem(){

        return arrayItem;
    }
    /**
     * 更新条目
     * @param index
     */
    public void updateClothBuy(int index)
    {
        // Forwards to the row at the same index, which relies on rows being stored in skin order.
        arrayItem.get(index).updateClothBuy(index);
    }
}
