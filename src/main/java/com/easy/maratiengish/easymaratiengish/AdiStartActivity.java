/*
 * Start screen that shows a progress bar for six seconds and then reveals the start card, while it
 * preloads an interstitial ad and a native ad. Tapping the start text shows the interstitial if
 * one has loaded, and opens the dashboard once that ad is dismissed or fails to show; with no ad
 * loaded it opens the dashboard at once. The interstitialAd field is the shared state: the load
 * callback fills or clears it, and showing the ad clears it so that ad is shown at most once. The
 * native ad is placed into native_container whenever it loads, apart from the start flow.
 */
package com.easy.maratiengish.easymaratiengish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.arabic.english.easykeyboard.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdiStartActivity extends AppCompatActivity {

    TextView privacyTextView;
    TextView startTextView;
    ProgressBar progressBar;
    Activity activity;
    CardView cardViewStart;
    /**
     * Null until a load succeeds, and null again after a failed load or once the ad has been
     * shown; the click handler tests it to choose between showing the ad and navigating.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    Handler handler = new Handler();
    private AdLoader adLoader;
    /**
     * Binds the asset views of the native_ad layout and fills them. The ad_* ids must exist in
     * that layout, otherwise the casts and setVisibility calls below fail on null views.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the slot's space so the layout does not shift; the icon below uses
            // GONE and gives its space up.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // Ratings below 3.0 are hidden just like a missing rating. For example, 2.5 shows no
            // stars, while 3.0 or 4.5 is shown.
            if (nativeAd.getStarRating() < 3.0) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * On failure the field is nulled, so the click handler navigates directly. On success the ad
     * is held until onAdShowedFullScreenContent clears it.
     */
    public void loadInterstitialAd() {
        // The ad unit id comes from a string resource. The result arrives later, so a tap before
        // then takes the direct navigation path.
        InterstitialAd.load(this,
                getString(R.string.adi_ad_interstitial),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        AdiStartActivity.this.interstitialAd = interstitialAd;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adi_start);
        // Kept as the Activity passed to interstitialAd.show inside the click listener.
        activity = this;
        cardViewStart = findViewById(R.id.cardViewStart);
        privacyTextView = findViewById(R.id.privacyTextView);
        startTextView = findViewById(R.id.textViewStart);
        progressBar = findViewById(R.id.progressBar2);
        // LinkMovementMethod makes the links in the privacy text respond to taps.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // After 6000 ms the spinner hides and the start card appears; this delay does not depend
        // on whether any ad has loaded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardViewStart.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }, 6000);
        loadInterstitialAd();
        startTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is attached right after show. Every outcome leads to the dashboard
                // except onAdShowedFullScreenContent, which only clears the field.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(AdiStartActivity.this, Adi_DashBrdActivity.class);
                            // With this flag plus finish(), the start screen is removed, so Back
                            // from the dashboard does not come back here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            // Requests another interstitial now that this one has been used.
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(AdiStartActivity.this, Adi_DashBrdActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Cleared as soon as the ad appears, so a later tap navigates directly
                            // instead of reusing an ad that was already shown.
                            interstitialAd = null;
                        }
                    });
                } else {
                    Intent intent = new Intent(AdiStartActivity.this, Adi_DashBrdActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish(); 
                }
            }
        });
        // This native ad request is separate from the interstitial; a failed load leaves
        // native_container as the layout defines it.
        adLoader = new AdLoader.Builder(this, getString(R.string.adi_ad_native))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        FrameLayout frameLayout =
                                findViewById(R.id.native_container);
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.native_ad, null);
                        populateNativeAdView(nativeAd, adView);
                        // Old children are removed first so only the latest ad remains if the
                        // loader delivers more than one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
