/*
 * Shows a prompt screen that either asks the user to rate the app or offers a button that leads to
 * an interstitial ad, deciding which from counters and remote settings kept in shared preferences.
 * onCreate copies the stored values into a RemoteConfig and local counters, lays out the buttons,
 * and may start loading an ad through InterstitialAds. The first button opens the app's store
 * page, the developer's store page or the societies screen. The second button shows the ad,
 * possibly after a wait, and records it. onResume finishes the screen once the user comes back
 * from whatever was launched.
 */
package com.alderio.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class firefox extends Activity {
    private InterstitialAd interstitialAd;
    Button primaryButton;
    Button secondaryButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    RemoteConfig config;
    /**
     * Local copies of stored long counters; a few are incremented together with their stored keys
     * so that later checks in this instance see the new value.
     */
    long downloadCount;
    long totalWallpaperSetCount;
    long ratedCount;
    long resultAdCount;
    long totalDownloadCount;
    long tradedCount;
    long galleryAdCount;
    long resumeCount;
    long wallpaperSetCount;
    long produceCount;
    long ratePromptCount;
    long totalResultAdCount;
    /**
     * Stays 0 until an ad is shown with a wait; onResume uses it to decide how many resumes to
     * allow before finishing.
     */
    long waitMillis;
    public Activity activity;
    String statusText;
    String notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restarts resume counting for each creation of the screen.
        resumeCount = 0;
        config = new RemoteConfig();

        prefs = getSharedPreferences(getString(R.string.departing), MODE_PRIVATE);

        // Missing string keys load as null and missing long keys as 0.
        config.ninety = prefs.getString("witness",null);
        config.brass = prefs.getString("mayor", null);
        config.melodies = prefs.getLong("calculus", 0);
        config.september = prefs.getLong("bending", 0);
        config.find = prefs.getLong("riders", 0);
        config.raksha = prefs.getLong("mail", 0);
        config.exit = prefs.getLong("trojans", 0);

        config.satyajit = prefs.getString("reprint",null);
        config.bracelet = prefs.getString("millions",null);
        config.bride = prefs.getString("softcover",null);

        galleryAdCount = prefs.getLong("airplane", 0);
        resultAdCount = prefs.getLong("providers", 0);
        produceCount = prefs.getLong("produces", 0);
        totalResultAdCount = prefs.getLong("integrity", 0);
        wallpaperSetCount = prefs.getLong("introduces", 0);
        downloadCount = prefs.getLong("wallace", 0);
        totalWallpaperSetCount = prefs.getLong("burnett", 0);
        totalDownloadCount = prefs.getLong("google", 0);
        tradedCount = prefs.getLong("traded", 0);
        ratedCount = prefs.getLong("enabled", 0);
        ratePromptCount = prefs.getLong("tested", 0);

        setContentView(R.layout.winery);

        primaryButton = findViewById(R.id.fury);
        secondaryButton = findViewById(R.id.puts);

        primaryButton.setOnClickListener(new OpenStoreListener(this));
        secondaryButton.setOnClickListener(new UnlockListener(this));

        ImageView ratingImage = findViewById(R.id.rate_5star_img);
        Button closeButton = findViewById(R.id.piles);
        // Hidden unless the single-button rate layout below is chosen.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));

        // Rate mode needs both ad counters at zero, no rating recorded, and fewer than 3 rate
        // prompts shown; otherwise the other image is used.
        if ((galleryAdCount + resultAdCount) == 0 && (ratedCount < 1) && ratePromptCount<3) {
            ratingImage.setImageResource(R.drawable.comedy);

            // && binds tighter than ||, so this reads as (the remote "RATE" condition) or (totals
            // above 10 and current counts above 1). Example: totals 8+3=11 with counts 1+1=2 meet
            // the second half whatever the remote settings say.
            if  ((config.september == 0 || config.brass.equals("")) && wallpaperSetCount > config.exit && config.satyajit.equals("RATE") ||
                    (totalWallpaperSetCount + totalDownloadCount > 10) && (wallpaperSetCount + downloadCount > 1)) {

                secondaryButton.setVisibility(View.GONE);

                // With the second button gone, the first is moved from the right edge to the
                // center.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) primaryButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

                primaryButton.setLayoutParams(params);

                closeButton.setVisibility(View.VISIBLE);

                editor = prefs.edit();
                // The stored count and the local copy rise together, so after the third showing
                // the rate-mode test in onCreate and in the click handler fails.
                editor.putLong("tested", prefs.getLong("tested", 0) + 1);
                editor.apply();
                ratePromptCount++;
            }
        } else {
            ratingImage.setImageResource(R.drawable.citations);
        }

        TextView statusText = findViewById(R.id.dakota);
        statusText.setText(prefs.getString("incoming", null));

        // Loads an ad only when the unit id is non-empty and the "mail" value is non-zero, and
        // when the remote "AD" condition holds, "bending" is positive, or a rate prompt has been
        // shown. config.ninety picks the network and config.brass is the unit id.
        if (!(config.brass.equals("")) && config.raksha != 0 && ((config.september == 0 && wallpaperSetCount > config.exit && config.satyajit.equals("AD")) ||
                (config.september > 0) || (ratePromptCount > 0))) {
            InterstitialAds.setNetwork(config.ninety);
            InterstitialAds.load(config.brass, this);
        }
    }

    @Override
    protected void onDestroy() {
        InterstitialAds.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no wait, the first resume is the initial display, and the next one, after returning
        // from the store, the ad or another screen, finishes. A wait adds a round trip through the
        // activity started by showAfterWait, so one more resume is allowed.
        resumeCount = resumeCount + 1;
        if (waitMillis == 0) {
            if (resumeCount > 1) {
                finish();
            }
        } else {
            if (resumeCount > 2) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Lets InterstitialAds show the ad when the wait activity returns RESULT_OK.
        InterstitialAds.onResult(requestCode, resultCode, intent);
    }

    // Implements the action for the "Open" button.
    class OpenStoreListener implements View.OnClickListener {

        final firefox activity;

        OpenStoreListener(firefox activity) {
            this.activity = activity;
        }
        /**
         * Uses the same rate-mode test as onCreate. When it holds, the app's store listing opens
         * and one rating is recorded, which switches rate mode off from then on.
         */
        @Override
        public void onClick(View v) {
            // Open this app's Google Play Store page
            if ((galleryAdCount + resultAdCount) == 0 && (ratedCount < 1) && ratePromptCount < 3) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // Keeps the store page out of this task's history and opens it as a separate
                // document.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(intent);

                    // Counted only after startActivity succeeds; if no app can open the link, the
                    // screen closes without counting.
                    editor = prefs.edit();
                    editor.putLong("enabled", prefs.getLong("enabled", 0) + 1);
                    editor.apply();
                    ratedCount++;

                } catch (ActivityNotFoundException e) {
                    // Play Store not available
                    finish();
                }
            }
            // Open the developer's Google Play Store page
            else if (((wallpaperSetCount + downloadCount) % 2 == 0 && config.bracelet.toLowerCase().equals("both")) ||
                    config.bracelet.toLowerCase().equals("publisher")) {

                // Taken when "millions" is "publisher", or when it is "both" and the
                // set-plus-download sum is even. Example: 2+2=4 opens this page, while 2+1=3 goes
                // to the societies screen.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("softcover", null)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Play Store not available
                    finish();
                }
            }
            // Otherwise open the in-app screen
            else {
                Intent intent = new Intent(activity, societies.class);
                startActivity(intent);
            }
            // Runs after every branch, so the prompt closes once any target has been launched.
            finish();
        }
    };

    // Implements the action for the "Close" button.
    class CloseListener implements View.OnClickListener {

        final firefox activity;

        CloseListener(firefox activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    class UnlockListener implements View.OnClickListener {

        final firefox activity;

        UnlockListener(firefox activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // Offers the ad only while stored "mail" exceeds stored "providers", the
            // AD/bending/prompt condition holds, fewer than 3 clicks were recorded today, and no
            // rating was recorded; these are read fresh from preferences. Any failing check just
            // closes the screen.
            if (prefs.getLong("mail", 0) > prefs.getLong("providers", 0) && ((config.september == 0 && wallpaperSetCount > config.exit && config.satyajit.equals("AD")) ||
                    (prefs.getLong("bending", 0) > 0) || (ratePromptCount > 0)) && (InterstitialAds.getDailyClicks(activity) < 3) && (prefs.getLong("enabled", 0) < 1)) {
                if (InterstitialAds.isLoaded() && InterstitialAds.getDailyClicks(activity) < 3) {
                    editor = prefs.edit();
                    // Both ad counters go up before the ad is shown, so each press that reaches
                    // here uses up one step of the "mail" limit.
                    editor.putLong("providers", prefs.getLong("providers", 0) + 1);
                    editor.putLong("integrity", prefs.getLong("integrity", 0) + 1);
                    editor.apply();
                    resultAdCount++;
                    totalResultAdCount++;
                    // The wait is the second comma-separated field of "vineyard"; a stored
                    // "x,3000" gives 3000. Storing it in the field makes onResume allow the extra
                    // resume.
                    waitMillis = Long.parseLong(prefs.getString("vineyard","").split(",")[1]);
                    InterstitialAds.showAfterWait(waitMillis);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    };
}
