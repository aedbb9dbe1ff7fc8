/*
 * Main dashboard reached from the start screen. Its cards open the system input method settings,
 * the keyboard preference screen, a test text screen and the input method picker, and the toolbar
 * menu offers privacy policy, more apps, rating and sharing. The preference screen and the input
 * method picker are gated behind one shared interstitial: if an ad has loaded it is shown first,
 * and the action runs when the ad is dismissed or fails to show; otherwise the action runs at
 * once. Showing the ad clears the field and a dismissal requests a new one. A native ad is loaded
 * into native_container separately.
 */
package com.easy.maratiengish.easymaratiengish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import java.util.Objects;

public class Adi_DashBrdActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    CardView cardKeyboardEnabled;
    CardView cardSettingKeyboard;
    CardView cardTestText;
    /**
     * Set to this in onCreate and used as the context for the AlertDialog.
     */
    Context context;
    /**
     * Reused by openMoreApps and shareApp, while onClick and rateApp build local intents instead.
     */
    Intent intent;
    /**
     * Shared by the setting_keyboard and setup_input_lang handlers; whichever shows it first
     * clears it for both.
     */
    public InterstitialAd interstitialAd;
    private AdLoader adLoader;

    /**
     * Binds a native ad into the item_drawer_fbnative layout, which must contain the five asset
     * ids looked up here; the same binding is used by the preference's ad row.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.fb_ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tvAdTitle));
        adView.setBodyView(adView.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.btnAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.ivAdIcon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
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

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Opens the developer's app listing URL through ACTION_VIEW.
     */
    private void openMoreApps() {
        this.intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(this.intent);
    }
    private void showPrivacyPolicy() {
        // Shows the privacy policy dialog fragment under the tag frg_privacy_policy.
        PrivacyPolicyDialog.newInstance("www.google.com").show(getSupportFragmentManager(), "frg_privacy_policy");
    }

    /**
     * If no app can open the listing URL, a toast is shown and the ActivityNotFoundException does
     * not escape.
     */
    private void rateApp() {
        Uri vUri = Uri.parse("https://play.google.com/store/apps/details?id=com.arabic.english.easykeyboard");
        Intent intent = new Intent(Intent.ACTION_VIEW, vUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the listing URL as plain text with a subject; the chooser asks the user which app
     * receives it each time.
     */
    private void shareApp() {
        this.intent = new Intent();
        this.intent.setAction(Intent.ACTION_SEND);
        this.intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.arabic.english.easykeyboard");
        this.intent.setType("text/plain");
        this.intent.putExtra(Intent.EXTRA_SUBJECT, "Try New App");
        startActivity(Intent.createChooser(this.intent, "Share via"));
    }

    /**
     * On failure the field is nulled so the click handlers navigate directly. A loaded ad is kept
     * until onAdShowedFullScreenContent clears it.
     */
    public void loadInterstitialAd() {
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
                        Adi_DashBrdActivity.this.interstitialAd = interstitialAd;
                    }
                });
    }

    /**
     * Back simply finishes this activity instead of running the superclass handling.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles the three cards registered in onCreate; setup_input_lang has its own listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enabled_keybrd:
                // The dialog opens the system input method settings only on Yes; No just closes
                // it.
                new AlertDialog.Builder(this.context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Attention!!!").setMessage("Our keyboard applications do not use any personal data, passwords or any credit card information. Thanks for using our keyboard.").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Adi_DashBrdActivity.this.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                    }
                }).setNegativeButton("No", null).show();
                return;
            case R.id.setting_keyboard:
                // Same ad gating as on the start screen, but this activity is not finished, so
                // returning from the preference screen comes back here.
                if (interstitialAd != null) {
                    interstitialAd.show(Adi_DashBrdActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(Adi_DashBrdActivity.this, PreferenceActivity_plugin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // The dismissal path requests a fresh ad so a later gated tap can show
                            // one.
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(Adi_DashBrdActivity.this, PreferenceActivity_plugin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            interstitialAd = null;
                        }
                    });
                } else {
                    Intent intent = new Intent(this, PreferenceActivity_plugin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return;
            // The test screen opens directly, with no ad gate.
            case R.id.testText:
                Intent intent = new Intent(this, TestTextActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;

            default:
                return;
        }
    }

    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // The toolbar becomes the action bar, which holds the menu from onCreateOptionsMenu.
        setSupportActionBar(findViewById(R.id.toolbar));
        // Requested before the views are wired, so the load is already under way when the first
        // gated card can be tapped.
        loadInterstitialAd();
        AnimationUtils.loadAnimation(this, R.anim.anim_translate);
        AnimationUtils.loadAnimation(this, R.anim.bounce).setInterpolator(new BounceEffectInterpolator(0.2d, 20.0d));
        // context and activity both refer to this activity, and they are assigned before any
        // listener that uses them is registered.
        this.context = this;
        this.activity = this;
        this.cardKeyboardEnabled = findViewById(R.id.btn_enabled_keybrd);
        this.cardSettingKeyboard = findViewById(R.id.setting_keyboard);
        this.cardTestText = findViewById(R.id.testText);
        this.cardKeyboardEnabled.setOnClickListener(this);
        this.cardSettingKeyboard.setOnClickListener(this);
        this.cardTestText.setOnClickListener(this);
        findViewById(R.id.setup_input_lang).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same gating as setting_keyboard, with every path ending in
                // showInputMethodPicker; requireNonNull throws if the input method service is
                // unavailable.
                if (interstitialAd != null) {
                    interstitialAd.show(Adi_DashBrdActivity.this.activity);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Objects.requireNonNull((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Objects.requireNonNull((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            interstitialAd = null;
                        }
                    });
                } else {
                    Objects.requireNonNull((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                }
            }
        });
        // Separate from the interstitial; a failed native load leaves native_container unchanged.
        adLoader = new AdLoader.Builder(this, getString(R.string.adi_ad_native))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        FrameLayout frameLayout =
                                findViewById(R.id.native_container);
                        NativeAdView adView = (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.item_drawer_fbnative, null);
                        populateNativeAdView(nativeAd, adView);
                        // Old children are removed first so only the latest delivered ad stays in
                        // the container.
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

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Returns true for the four handled items so the event goes no further; any other item is
     * passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_Privacy:
                showPrivacyPolicy();
                return true;
            case R.id.action_more:
               openMoreApps();
                return true;
            case R.id.action_rate:
                rateApp();
                return true;
            case R.id.action_share:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }
}
