// Stand-in for the ad service's interstitial j; a plain stand-in, no network. A load is ready on the
// main thread's next turn; showing closes the ad at once and leaves it unloaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    private boolean loading, loaded;
    private b_2 listener;

    public j(Context context) {
    }

    /** The ad unit's id. */
    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
            }
        });
    }

    public boolean g() {
        return loading;
    }

    public boolean f() {
        return loaded;
    }

    public void h() {
        if (loaded) {
            loaded = false;
            listener.a();
        }
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }
}
