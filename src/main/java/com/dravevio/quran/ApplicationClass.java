package com.dravevio.quran;

import android.app.Application;

import com.dravevio.quran.PlaybackState;
import com.onesignal.z1;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Configures the push-notification client before playback state is initialised.
        z1.p(this).a(z1.m0.Notification).d(true).a();
        PlaybackState.initialize(getApplicationContext());
    }
}
