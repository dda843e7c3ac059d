package com.dravevio.quran;

import android.view.View;

public class ViewUtils {

    /**
     * Fades the view out in less than the 200 ms the splash waits before it moves on, then removes
     * it from the layout.
     */
    public static void hideView(final View view) {
        view.animate().alpha(0).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Alpha 0 alone would still take layout space and still receive touches.
                view.setVisibility(View.GONE);
            }
        });
    }
}
