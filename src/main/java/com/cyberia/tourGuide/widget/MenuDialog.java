package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cyberia.tourGuide.model.Spots;

/**
 * The spot menu of the map: a SpotSelectDialog that is placed at a given spot of the screen.
 */
public class MenuDialog extends SpotSelectDialog {

    public MenuDialog(Context context, int type, Spots.SpotList spotList) {
        super(context, type, spotList);
    }

    public void setMenuItemListener(SelectListener listener) {
        setListener(listener);
    }

    /**
     * Moves the shown menu to top pixels below the screen's top and left pixels from its left.
     */
    public void showAtPosition(int top, int left) {
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = left;
        params.y = top;
        window.setAttributes(params);
    }
}
