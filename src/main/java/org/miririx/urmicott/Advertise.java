/*
 * Shows the advertise layout under a toolbar that serves as the action bar, with an up arrow that
 * closes the screen.
 */
package org.miririx.urmicott;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import handlers.ClickHandler;

/**
 * Opened by every item of the home screen's options menu.
 */
public class Advertise extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advertise);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is non-null only because the toolbar was installed as the action bar on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.advertise_title);
        // Mode 0 makes the handler finish this activity.
        toolbar.setNavigationOnClickListener(new ClickHandler(0, this));
    }
}
