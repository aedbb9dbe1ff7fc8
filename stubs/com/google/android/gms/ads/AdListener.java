// Stand-in for the ads SDK's AdListener: the load events of a native ad.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
