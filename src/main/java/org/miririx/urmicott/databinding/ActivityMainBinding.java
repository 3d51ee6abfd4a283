/*
 * Inflates activity_main without a parent and keeps its root together with the toolbar found in
 * it, so callers reach both without their own lookups.
 */
package org.miririx.urmicott.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import org.miririx.urmicott.R;

/**
 * View binding of layout activity_main, as the build tools would generate it.
 */
public final class ActivityMainBinding {

    private final View rootView;
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        // The toolbar is looked up once, here; it is null if the layout has no view with this id.
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
