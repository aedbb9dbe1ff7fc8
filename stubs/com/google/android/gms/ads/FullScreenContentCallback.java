// Stand-in for the ads SDK's FullScreenContentCallback: b() the ad was dismissed, e() the ad was
// shown, onAdFailedToShowFullScreenContent when it could not be shown.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void b() {
    }

    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
