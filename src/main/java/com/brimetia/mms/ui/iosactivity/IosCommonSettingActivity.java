/*
 * Serves as a base for settings screens. onCreate sets the shared layout, builds one
 * SettingsController over linearContainer, and only then calls the subclass's setupViews, so the
 * controller is ready there. getController returns null before onCreate runs.
 */
package com.brimetia.mms.ui.iosactivity;

import android.app.Activity;
import android.os.Bundle;

import com.brimetia.mms.ui.ios.My;
import com.brimetia.mms.ui.ios.SettingsController;

/**
 * An iOS-like settings screen: the setting groups stack up in one scrolling container above the
 * banner area.
 */
public abstract class IosCommonSettingActivity extends Activity {
    private SettingsController mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(My.R.layout.ios_abs_setting_activity);
        mController = new SettingsController(this, findViewById(My.R.id.linearContainer));
        setupViews();
    }

    protected abstract void setupViews();

    public SettingsController getController() {
        return mController;
    }

    public void addSettingItem(SettingsController controller, int arrayId, String description) {
        // Uses the controller passed in rather than mController, so a caller may fill another
        // container the same way.
        controller.addGroup(arrayId, description);
    }
}
