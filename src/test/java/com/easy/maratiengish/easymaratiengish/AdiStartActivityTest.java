/*
 * Robolectric tests for AdiStartActivity, the start screen. It shows a progress bar that a start
 * card with a privacy link replaces after 6 s. Its start button opens Adi_DashBrdActivity, first
 * showing an interstitial when one is loaded, and a native ad is bound into native_container.
 * Tests queue ads with fillNextLoad before they build the activity, so that the loads made while
 * it starts take those ads.
 */
package com.easy.maratiengish.easymaratiengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.arabic.english.easykeyboard.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdiStartActivityTest {

    /**
     * setup() runs create through resume; idle() then runs main-looper work that is already due,
     * such as posted ad results, but not work scheduled later, which is why the card test advances
     * the clock itself.
     */
    private static AdiStartActivity start() {
        AdiStartActivity activity = Robolectric.buildActivity(AdiStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns; opening the dashboard must also finish
     * the start screen.
     */
    private static void assertOpenedDashboard(AdiStartActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Adi_DashBrdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startCardReplacesProgressAfterSixSeconds() {
        AdiStartActivity activity = start();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.cardViewStart.getVisibility());

        // Advancing exactly 6000 ms is enough for the swap, so the delay is at most 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));

        assertEquals(View.VISIBLE, activity.cardViewStart.getVisibility());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // Both are needed: without the movement method the single URLSpan still shows, but tapping
        // it does nothing.
        assertTrue(activity.privacyTextView.getMovementMethod() instanceof LinkMovementMethod);
        Spanned privacy = (Spanned) activity.privacyTextView.getText();
        assertEquals(1, privacy.getSpans(0, privacy.length(), URLSpan.class).length);
    }

    @Test
    public void startOpensDashboardAtOnceWithoutAd() {
        AdiStartActivity activity = start();
        // With no ad queued the interstitial field is null, and the click opens the dashboard
        // within the same call.
        assertNull(activity.interstitialAd);

        activity.startTextView.performClick();

        assertOpenedDashboard(activity);
    }

    @Test
    public void startShowsLoadedInterstitialThenOpensDashboard() {
        InterstitialAd.fillNextLoad();
        AdiStartActivity activity = start();
        assertNotNull(activity.interstitialAd);

        activity.startTextView.performClick();
        // Nothing starts during the click itself; the dashboard opens from work the looper runs
        // afterwards, once the ad has been shown and dismissed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertOpenedDashboard(activity);
        // Shown and dismissed, not failed: the shown ad is cleared.
        assertNull(activity.interstitialAd);
    }

    /**
     * Queues the ad, starts the screen and returns the one view added to native_container, and
     * fails if the container holds any other number of views.
     */
    private static NativeAdView loadNativeAd(NativeAd ad) {
        AdLoader.fillNextLoad(ad);
        FrameLayout container = start().findViewById(R.id.native_container);
        assertEquals(1, container.getChildCount());
        return (NativeAdView) container.getChildAt(0);
    }

    @Test
    public void nativeAdIsBoundIntoContainer() {
        NativeAdView adView = loadNativeAd(new NativeAd("Headline", "Body", "Install",
                new NativeAd.Image(new ColorDrawable(0xFF00AA00)), 4.5, "Advertiser"));

        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals("Advertiser", ((TextView) adView.getAdvertiserView()).getText().toString());
        // A 4.5 rating is shown and the 2.5 rating in the next test is hidden, so the cut-off lies
        // above 2.5 and at or below 4.5.
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
        assertEquals(View.VISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
    }

    @Test
    public void nativeAdHidesMissingAssetsAndLowRating() {
        NativeAdView adView = loadNativeAd(new NativeAd("Headline", null, null, null, 2.5, null));

        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        // Missing text assets turn INVISIBLE and keep their space, but a missing icon turns GONE
        // and gives its space up.
        assertEquals(View.GONE, adView.getIconView().getVisibility());
    }
}
