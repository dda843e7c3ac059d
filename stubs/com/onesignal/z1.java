// Stand-in for the push service's client z1; a plain stand-in, no network. Initialising logs its settings.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class z1 {
    /** How a notification that arrives while the app is in focus shows. */
    public enum m0 { None, InAppAlert, Notification }

    public static n0 p(Context context) {
        return new n0();
    }

    public static class n0 {
        private m0 inFocusDisplay = m0.InAppAlert;
        private boolean unsubscribeWhenDisabled;

        public n0 a(m0 inFocusDisplay) { this.inFocusDisplay = inFocusDisplay; return this; }
        public n0 d(boolean unsubscribeWhenDisabled) { this.unsubscribeWhenDisabled = unsubscribeWhenDisabled; return this; }

        public void a() {
            Log.i("z1", "initialised: in-focus display " + inFocusDisplay + ", unsubscribe when disabled " + unsubscribeWhenDisabled);
        }
    }
}
