/*
 * Shows a splash progress view while starting ad initialization and loading one interstitial.
 * After three seconds the progress view fades; 200 ms later the ad is shown if it has loaded,
 * otherwise PlayerActivity opens, and the splash finishes. When a shown ad closes, its listener
 * opens PlayerActivity.
 */
package com.dravevio.quran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dravevio.abdulbasit.R;

public class SplashScreen extends Activity {

    /**
     * The hide runs at this delay, and navigation runs 200 ms later.
     */
    private static final int SPLASH_DELAY_MS = 3000;

    private final Handler handler = new Handler();

    private void startSplash(){
        final LinearLayout progressLayout = findViewById(R.id.lyt_progress);
        progressLayout.setVisibility(LinearLayout.VISIBLE);
        progressLayout.setAlpha(1);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.hideView(progressLayout);
            }
        }, SPLASH_DELAY_MS);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent playIntent = new Intent(SplashScreen.this, PlayerActivity.class);

                // An ad that has not finished loading by then is skipped. PlayerActivity is then
                // opened directly.
                if (interstitialAd != null && interstitialAd.isLoaded())
                    interstitialAd.show();
                else
                    startActivity(playIntent);

                // Finishes in both branches. A shown ad opens PlayerActivity itself when it
                // closes.
                finish();

            }
        }, SPLASH_DELAY_MS+200);
    }

    private InterstitialAd interstitialAd;

    /**
     * Skips the request while a load is in progress or an ad is ready, so requests are not
     * duplicated.
     */
    private void loadInterstitialAd(){
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        interstitialAd = new InterstitialAd(SplashScreen.this);
        interstitialAd.setAdUnitId(getString(R.string.id_interstitial));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad before moving on to the player.
                loadInterstitialAd();
                startActivity(new Intent(SplashScreen.this, PlayerActivity.class));
            }
        });

        startSplash();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending hide and navigation, so Back during the splash opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
