/*
 * Same every-Nth-call interstitial logic as PopUpAdsListing, driven instead by the interstitial2
 * flag, the inter_count2 target, the which_interstitial2 tag and the counter
 * Constant.AD_COUNT_VIDEO. It increments the counter only while the flag is on. When the counter
 * equals the target, "Admob" selects an AdMob interstitial using the category unit id; any other
 * tag selects StartApp. The AdMob branch resets the counter right after the request, and the
 * StartApp branch resets it in its load callbacks.
 */
package com.brinoro.example.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class PopUpAdsVideo {

    public static void ShowInterstitialAds(final Context context) {

        ApplicationContextHolder applicationContextHolder = ApplicationContextHolder.getAppInstance();

        final StartAppAd startAppAd = new StartAppAd(context);

        // When the flag is off, the counter stays where it is.
        if (applicationContextHolder.getIsInterstitial2()) {

            Constant.AD_COUNT_VIDEO++;


            if (applicationContextHolder.getWhichInterstitial2().equals("Admob")) {

                // With a saved count of 2, every second call requests an ad; with 0, none does.
                if (Constant.AD_COUNT_VIDEO == applicationContextHolder.getInterstitialCount2()) {

                    final InterstitialAd mInterstitial = new InterstitialAd(context);
                    // This path uses Constant.admob_interstitial_id_category as the AdMob unit id.
                    mInterstitial.setAdUnitId(Constant.admob_interstitial_id_category);
                    mInterstitial.loadAd(new AdRequest.Builder().build());
                    mInterstitial.show();
                    // The counter is reset right after the request, so counting restarts
                    // immediately.
                    Constant.AD_COUNT_VIDEO = 0;

                    if (!mInterstitial.isLoaded()) {
                        mInterstitial.loadAd(new AdRequest.Builder().build());
                    }

                    // The listener shows the interstitial when a load finishes.
                    mInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitial.show();
                        }
                    });
                }
            } else {

                if (Constant.AD_COUNT_VIDEO == applicationContextHolder.getInterstitialCount2()) {
                    // Both callbacks reset the counter, whether or not an ad arrives.
                    startAppAd.loadAd(new AdEventListener() {
                        @Override
                        public void onReceiveAd(Ad ad) {
                            startAppAd.showAd();
                            startAppAd.loadAd();
                            Constant.AD_COUNT_VIDEO = 0;
                        }

                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            Constant.AD_COUNT_VIDEO = 0;
                        }
                    });
                }
            }

        }
    }

}
