/*
 * Activity whose only work is inflating activity_test_text; the dashboard's testText button starts
 * it, and the tests find its EditText as testEditText.
 */
package com.easy.maratiengish.easymaratiengish;

import android.app.Activity;
import android.os.Bundle;

import com.arabic.english.easykeyboard.R;

/**
 * A screen with one text field to try the keyboard in.
 */
public class TestTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_text);
    }
}
