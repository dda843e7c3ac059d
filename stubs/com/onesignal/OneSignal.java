// Stand-in for the push service's client; a plain stand-in, no network. Initialising logs its settings.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    /** How a notification that arrives while the app is in focus shows. */
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption inFocusDisplay = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption inFocusDisplay) { this.inFocusDisplay = inFocusDisplay; return this; }
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenDisabled) { this.unsubscribeWhenDisabled = unsubscribeWhenDisabled; return this; }

        public void init() {
            Log.i("OneSignal", "initialised: in-focus display " + inFocusDisplay + ", unsubscribe when disabled " + unsubscribeWhenDisabled);
        }
    }
}
