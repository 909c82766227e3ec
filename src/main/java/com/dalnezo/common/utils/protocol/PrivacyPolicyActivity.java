/*
 * Displays the privacy policy screen by inflating its layout when created; it keeps no state and
 * reads no intent extras.
 */
package com.dalnezo.common.utils.protocol;

import android.app.Activity;
import android.os.Bundle;

import com.dalnezo.R;

/**
 * Shows the privacy policy text; its title is the manifest's label.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
