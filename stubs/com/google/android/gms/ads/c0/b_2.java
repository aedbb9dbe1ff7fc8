// Stand-in for the ads SDK's interstitial load callback: a() the load failed, b() an ad loaded.
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.LoadAdError;

public class b_2 {
    public void a(LoadAdError loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
