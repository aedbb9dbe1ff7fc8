/*
 * Settings preference whose row is a layout holding a native ad slot. Each call to onCreateView
 * inflates a fresh row and starts a new native ad request. When an ad arrives, it is bound into a
 * separately inflated ad layout, which is then placed into the row's adsmain container. Body,
 * call-to-action and icon views are hidden when the ad lacks those assets.
 */
package com.easy.maratiengish.easymaratiengish;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.arabic.english.easykeyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Adi_AdPreference extends Preference {
    /**
     * Replaced on every onCreateView, so only the most recent loader is referenced.
     */
    private AdLoader adLoader;

    /**
     * Expects the ad layout to contain the fb_ad_media, tvAdTitle, tvAdBody, btnAdCallToAction and
     * ivAdIcon ids.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.fb_ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.tvAdTitle));
        adView.setBodyView(adView.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.btnAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.ivAdIcon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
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

        adView.setNativeAd(nativeAd);
    }

    public Adi_AdPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    /**
     * Builds the preference as if inflated with no XML attributes.
     */
    public Adi_AdPreference(Context ctx) {
        super(ctx,null);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the attach flag has no effect, so the row's root view is returned
        // unattached.
        View view = inflater.inflate(R.layout.ad_layout_plugin, null, true);


        adLoader = new AdLoader.Builder(getContext(), getContext().getString(R.string.adi_ad_native))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Any exception while inflating or binding the ad is caught, so the row
                        // stays without an ad and the exception does not leave this callback.
                        try{
                            // Looks up the container in the row captured from this onCreateView
                            // call, even if a newer row has been created since.
                            FrameLayout frameLayout = view.findViewById(R.id.adsmain);
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(Adi_AdPreference.this.getContext()).inflate(R.layout.item_drawer_fbnative, null);
                            populateNativeAdView(nativeAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }catch (Exception ex){

                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                    }
                })
                .build();
        // Loading starts as soon as the row is built; the ad callback may run after the row has
        // been returned.
        adLoader.loadAd(new AdRequest.Builder().build());


        return view;


    }
}
