package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Navigation listener of a screen's toolbar. Modes 0 and 2 close the screen.
 */
public class ClickHandler implements View.OnClickListener {

    final int mode;
    final Activity activity;

    public ClickHandler(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0 || mode == 2) {
            activity.finish();
        }
    }
}
