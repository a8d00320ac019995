/*
 * Hosts the settings screen. onCreate inflates the binding and sets it as content, starts the ad
 * SDK with fixed identifiers, then builds a fragment transaction that puts a factory-made fragment
 * into the settings frame layout.
 */
package com.ixvodor.backgroundblur.setting;

import app.res.ViewIds;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.SettActivityBinding;

import app.ui.BaseActivity;
import app.ui.FragmentFactory;

import app.ads.AdSdkInitializer;

public final class SettActivity extends BaseActivity {

    private SettActivityBinding binding;

    public final SettActivityBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettActivityBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        // This runs before the fragment is added, on every onCreate, including when the activity
        // is recreated.
        AdSdkInitializer.INSTANCE.initialize(
                this,
                "YOUR_APP_ID",
                "轻灵云端具",
                "YOUR_CODE_ID");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.SETTING_FRAME_LAYOUT, FragmentFactory.Companion.create());
        transaction.commit();
    }
}
