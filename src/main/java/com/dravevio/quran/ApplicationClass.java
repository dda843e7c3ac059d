/*
 * Sets up push notifications when the app process starts, showing them as system notifications
 * even while the app is in front, then initializes the shared PlaybackState with the application
 * context.
 */
package com.dravevio.quran;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        PlaybackState.initialize(getApplicationContext());
    }
}
