/*
 * Robolectric test that the settings screen's single row, Adi_AdPreference, fills its adsmain
 * frame with a native ad. The ad is queued with AdLoader.fillNextLoad before the activity is
 * built, and it arrives when the main looper idles.
 */
package com.easy.maratiengish.easymaratiengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.arabic.english.easykeyboard.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivity_pluginTest {

    @Test
    public void adRowLoadsNativeAdIntoAdsMain() {
        AdLoader.fillNextLoad(new NativeAd("Headline", "Body", "Install", null, null, null));
        PreferenceActivity_plugin activity = Robolectric.buildActivity(PreferenceActivity_plugin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Adapter item 0 is the preference and ListView child 0 is the row view it inflated, so
        // the ad is looked up inside that row.
        ListView list = activity.getListView();
        assertTrue(list.getAdapter().getItem(0) instanceof Adi_AdPreference);
        FrameLayout adsMain = list.getChildAt(0).findViewById(R.id.adsmain);
        NativeAdView adView = (NativeAdView) adsMain.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.tvAdTitle)).getText().toString());
    }
}
