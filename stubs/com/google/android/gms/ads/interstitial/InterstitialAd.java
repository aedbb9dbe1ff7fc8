// Stand-in for the ads SDK's InterstitialAd. There is no ad network here: every load answers
// "no fill" on the main looper, unless a test has called fillNextLoad. Showing one reports it
// shown and then dismissed, as when the user closes it at once; with no activity it fails to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static boolean fillNext;

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /** Hands the next load an interstitial instead of "no fill". */
    public static void fillNextLoad() {
        fillNext = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        // The flag is read and cleared when load is called, not when the post runs, so one
        // fillNextLoad fills only the next load.
        final boolean filled = fillNext;
        fillNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no callback set, nothing happens at all, whereas the SDK still shows the ad
                // without reporting its events.
                if (callback == null) {
                    return;
                }
                if (activity == null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(4, "No activity to show the ad in."));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
