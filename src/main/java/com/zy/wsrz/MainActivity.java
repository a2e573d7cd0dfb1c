/*
 * Android entry activity: it calls SmsPayFactory.init, configures libGDX for GLES 1.x with the
 * screen kept awake and the accelerometer off, gives PreferenceData the context, then starts
 * PlayGame.
 */
package com.zy.wsrz;

import android.os.Bundle;

import welteVan.billingDemo.SmsPayFactory;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zy.wsrz.data.PreferenceData;

public class MainActivity extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmsPayFactory.init(this);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = false;
        cfg.useWakelock = true;
        cfg.useAccelerometer = false;
        // The context is set before initialize, which creates the game and its first screen.
        PreferenceData.setContext(this);
        initialize(new PlayGame(), cfg);
    }
}
