// Stand-in for the Google Mobile Ads SDK (not served by the registries here): no network, no real ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Hands a new ad to onAdLoaded, posted to the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing: reports the ad shown, then closed at once; with the activity not in the
     * foreground it reports a failure to show instead.
     */
    public void show(Activity activity) {
        if (!activity.isResumed()) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
