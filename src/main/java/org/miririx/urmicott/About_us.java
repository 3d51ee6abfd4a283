/*
 * Activity that inflates its layout, installs the layout's toolbar as the action bar with an up
 * arrow and a fixed title, and sends toolbar navigation taps to a ClickHandler given 0 and this
 * activity.
 */
package org.miririx.urmicott;

import handlers.ClickHandler;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;

public class About_us extends CompatActivity {
    public static final int mode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        Toolbar toolbar = findViewById(2131362373);
        // The toolbar must be installed first so the following getSupportActionBar calls configure
        // this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(2131886107);
        toolbar.setNavigationOnClickListener(new ClickHandler(0, this));
    }
}
