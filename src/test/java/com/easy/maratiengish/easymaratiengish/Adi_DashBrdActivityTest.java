/*
 * Robolectric tests for Adi_DashBrdActivity. They cover the enable-keyboard dialog, the
 * keyboard-settings and input-language buttons that wait for a loaded interstitial the first time,
 * the test-text screen, the options menu items and the native ad. A custom InputMethodManager
 * shadow counts picker requests, since the picker is system UI that the test cannot inspect. Once
 * an interstitial has been shown its field is null, so a second press acts within the click.
 */
package com.easy.maratiengish.easymaratiengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.arabic.english.easykeyboard.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Adi_DashBrdActivityTest.PickerCountingShadow.class)
public class Adi_DashBrdActivityTest {
    /**
     * The app's own store page, which both the rate item and the share item must use.
     */
    private static final String APP_PAGE = "https://play.google.com/store/apps/details?id=com.arabic.english.easykeyboard";

    /** Counts the input method pickers shown, which the framework leaves to the system. */
    @Implements(InputMethodManager.class)
    public static class PickerCountingShadow extends ShadowInputMethodManager {
        /**
         * Static, so the count carries over between tests in one run; a test reads it first and
         * compares against that baseline.
         */
        static int pickersShown;

        /**
         * Replaces the framework call, so no picker is shown and each request only adds one to the
         * count.
         */
        @Implementation
        protected void showInputMethodPicker() {
            pickersShown++;
        }
    }

    /**
     * Builds and resumes a dashboard, then runs main-looper work already posted, so ad loads
     * started during setup have delivered before the test acts.
     */
    private static Adi_DashBrdActivity dashboard() {
        Adi_DashBrdActivity activity = Robolectric.buildActivity(Adi_DashBrdActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The returned intent is removed, so null afterwards means that nothing more was started.
     */
    private static Intent nextStarted(Adi_DashBrdActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void enableKeyboardAsksThenOpensInputMethodSettingsOnYes() {
        Adi_DashBrdActivity activity = dashboard();

        activity.findViewById(R.id.btn_enabled_keybrd).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention!!!", shadowOf(dialog).getTitle().toString());
        // 'No' closes the dialog and starts nothing; the idle first runs any posted work, so a
        // late start would still be seen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(activity));

        // A second press opens a fresh dialog; 'Yes' opens the system input method settings, named
        // by action and not by class.
        activity.findViewById(R.id.btn_enabled_keybrd).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", nextStarted(activity).getAction());
    }

    @Test
    public void keyboardSettingsOpenAfterInterstitialThenAtOnce() {
        InterstitialAd.fillNextLoad();
        Adi_DashBrdActivity activity = dashboard();
        assertNotNull(activity.interstitialAd);

        activity.findViewById(R.id.setting_keyboard).performClick();
        // Null during the click: the settings screen opens only after the looper runs, and the
        // used ad is cleared by then.
        assertNull(nextStarted(activity));
        idle();
        assertEquals(PreferenceActivity_plugin.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(activity.interstitialAd);

        // With the ad gone, the second click starts the screen within the call, and no idle is
        // needed.
        activity.findViewById(R.id.setting_keyboard).performClick();
        assertEquals(PreferenceActivity_plugin.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void testTextOpensScreenWithTextField() {
        Adi_DashBrdActivity activity = dashboard();

        activity.findViewById(R.id.testText).performClick();
        Intent next = nextStarted(activity);

        assertEquals(TestTextActivity.class.getName(), next.getComponent().getClassName());
        // Launching TestTextActivity from the recorded intent checks that the intent really
        // reaches a screen that holds the EditText.
        TestTextActivity screen = Robolectric.buildActivity(TestTextActivity.class, next).setup().get();
        assertTrue(screen.findViewById(R.id.testEditText) instanceof EditText);
    }

    @Test
    public void inputLanguageShowsPickerAfterInterstitialThenAtOnce() {
        InterstitialAd.fillNextLoad();
        Adi_DashBrdActivity activity = dashboard();
        int shown = PickerCountingShadow.pickersShown;

        activity.findViewById(R.id.setup_input_lang).performClick();
        // The count is unchanged during the click, because the picker waits for the interstitial
        // to finish.
        assertEquals(shown, PickerCountingShadow.pickersShown);
        idle();
        assertEquals(shown + 1, PickerCountingShadow.pickersShown);
        assertNull(activity.interstitialAd);

        activity.findViewById(R.id.setup_input_lang).performClick();
        // Two above the baseline, because the second click shows the picker at once.
        assertEquals(shown + 2, PickerCountingShadow.pickersShown);
    }

    @Test
    public void privacyMenuShowsPolicyDialogWithAddressLink() {
        Adi_DashBrdActivity activity = dashboard();

        shadowOf(activity).clickMenuItem(R.id.action_Privacy);
        // The dialog fragment's commit is only queued; executing pending transactions lets the
        // test find it by its tag right away.
        activity.getFragmentManager().executePendingTransactions();

        PrivacyPolicyDialog policy =
                (PrivacyPolicyDialog) activity.getFragmentManager().findFragmentByTag("frg_privacy_policy");
        assertTrue(policy.getDialog().isShowing());
        // The dialog's custom view is the TextView that PrivacyPolicyDialog built, so its first
        // URLSpan holds the address the dashboard passed in.
        TextView link = (TextView) shadowOf((AlertDialog) policy.getDialog()).getView();
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("http://www.google.com", spans[0].getURL());
    }

    @Test
    public void moreMenuOpensDeveloperPage() {
        Adi_DashBrdActivity activity = dashboard();

        shadowOf(activity).clickMenuItem(R.id.action_more);

        Intent next = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", next.getDataString());
    }

    @Test
    public void rateMenuOpensAppPageOrToastsWhenNoAppCan() {
        Adi_DashBrdActivity activity = dashboard();

        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent next = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(APP_PAGE, next.getDataString());

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that no activity resolves, as on a device without a store app; the rate item must turn
        // that into a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMenuOffersStoreLinkAsPlainText() {
        Adi_DashBrdActivity activity = dashboard();

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(APP_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nativeAdIsBoundIntoContainer() {
        // The dashboard's ad layout uses tvAdTitle, tvAdBody and btnAdCallToAction, which are
        // other ids than the start screen's; no idle is needed, since dashboard() already
        // delivered the load.
        AdLoader.fillNextLoad(new NativeAd("Headline", "Body", "Install", null, null, null));
        Adi_DashBrdActivity activity = dashboard();

        FrameLayout container = activity.findViewById(R.id.native_container);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.tvAdTitle)).getText().toString());
        assertEquals("Body", ((TextView) adView.findViewById(R.id.tvAdBody)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.btnAdCallToAction)).getText().toString());
    }

    @Test
    public void backFinishesDashboard() {
        Adi_DashBrdActivity activity = dashboard();

        // onBackPressed must finish the dashboard at once, with no dialog or ad shown first.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
