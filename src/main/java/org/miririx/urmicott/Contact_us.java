/*
 * Activity that shows its own layout and title on an app-bar toolbar with an up arrow, and sends
 * navigation taps to a ClickHandler given 2 and this activity.
 */
package org.miririx.urmicott;

import handlers.ClickHandler;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;

public class Contact_us extends CompatActivity {
    public static final int mode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558429);
        // setContentView must run first so findViewById can find the toolbar.
        Toolbar toolbar = findViewById(2131362373);
        setSupportActionBar(toolbar);
        // These calls act on the toolbar installed just above, so they must follow
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(2131886131);
        // The first ClickHandler argument here is 2, where the about screen passes 0.
        toolbar.setNavigationOnClickListener(new ClickHandler(2, this));
    }
}
