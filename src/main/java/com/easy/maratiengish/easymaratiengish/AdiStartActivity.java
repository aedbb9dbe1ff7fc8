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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Start screen. A progress bar shows until the start card appears after 6000 ms. Tapping start
 * shows an interstitial when one is loaded, then opens the dashboard and finishes this screen. A
 * native ad fills native_container when it loads.
 */
public class AdiStartActivity extends AppCompatActivity {

    TextView privacyTextView;
    TextView startTextView;
    ProgressBar progressBar;
    Activity activity;
    CardView cardViewStart;
    public com.google.android.gms.ads.c0.a_2 interstitialAd;
    Handler handler = new Handler();
    private AdLoader adLoader;
    /**
     * Every asset view is registered with the NativeAdView before setNativeAd binds the ad to it.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.b() == null) {
            // INVISIBLE keeps the slot's space so the layout does not shift. Only a missing icon
            // is removed with GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // A rating below 3.0 is hidden exactly like a missing rating.
            if (nativeAd.f() < 3.0) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * On failure the field is nulled, so the click handler navigates directly. On success the ad
     * is held until e() clears it.
     */
    public void loadInterstitialAd() {
        com.google.android.gms.ads.c0.a_2.a(this,
                getString(R.string.adi_ad_interstitial),
                new AdRequest.Builder().build(),
                new com.google.android.gms.ads.c0.b_2() {
                    @Override
                    public void a(LoadAdError loadAdError) {
                        super.a(loadAdError);
                        interstitialAd = null;
                    }

                    @Override
                    public void b(com.google.android.gms.ads.c0.a_2 interstitialAd) {
                        super.b(interstitialAd);
                        AdiStartActivity.this.interstitialAd = interstitialAd;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adi_start);
        activity = this;
        cardViewStart = findViewById(R.id.cardViewStart);
        privacyTextView = findViewById(R.id.privacyTextView);
        startTextView = findViewById(R.id.textViewStart);
        progressBar = findViewById(R.id.progressBar2);
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The card appears after 6000 ms whether or not the interstitial has loaded.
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
                // Null means no ad is ready, so the dashboard opens immediately.
                if (interstitialAd != null) {
                    interstitialAd.d(activity);
                    interstitialAd.b(new FullScreenContentCallback() {
                        @Override
                        public void b() {
                            Intent intent = new Intent(AdiStartActivity.this, Adi_DashBrdActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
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
                        public void e() {
                            super.e();
                            // Cleared so the same ad object is not shown a second time.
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
        // Each loaded ad replaces whatever native_container held before. Load failures are ignored
        // and the container is left as laid out.
        adLoader = new AdLoader.Builder(this, getString(R.string.adi_ad_native))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        FrameLayout frameLayout =
                                findViewById(R.id.native_container);
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.native_ad, null);
                        populateNativeAdView(unifiedNativeAd, adView);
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
