/*
 * Settings screen whose whole content comes from the prefs_plugin XML resource, loaded into the
 * framework PreferenceActivity when the screen is created.
 */
package com.easy.maratiengish.easymaratiengish;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.arabic.english.easykeyboard.R;

/**
 * Keyboard settings screen. Its one row is the Adi_AdPreference native ad.
 */
public class PreferenceActivity_plugin extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs_plugin);
    }
}
