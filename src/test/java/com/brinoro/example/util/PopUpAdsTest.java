/*
 * Robolectric tests of the counted interstitial ads. PopUpAdsListing reads the "1" settings and
 * uses Constant.AD_COUNT_LIST; PopUpAdsVideo reads the "2" settings and uses AD_COUNT_VIDEO. Shown
 * ads are detected through log entries under the "InterstitialAd" and "StartAppAd" tags. The main
 * looper is idled after calls so that posted ad work runs.
 */
package com.brinoro.example.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopUpAdsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ApplicationContextHolder app = ApplicationContextHolder.getAppInstance();

    /**
     * The counters are static and survive between tests; starting each at 0 makes the Nth call
     * predictable.
     */
    @Before
    public void resetCounts() {
        Constant.AD_COUNT_LIST = 0;
        Constant.AD_COUNT_VIDEO = 0;
    }

    @Test
    public void listingShowsTheAdmobAdOnTheNthCallAndCountsAgain() {
        app.saveWhichInterstitial1("Admob");
        app.saveInterstitialCount1(2);

        PopUpAdsListing.ShowInterstitialAds(context);
        shadowOf(getMainLooper()).idle();
        // The first call only raises the counter to 1, so no ad is shown.
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        PopUpAdsListing.ShowInterstitialAds(context);
        shadowOf(getMainLooper()).idle();
        // The second call reaches the count of 2: the ad is logged and the counter returns to 0.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(0, Constant.AD_COUNT_LIST);
    }

    @Test
    public void videoShowsTheStartAppAdAndCountsAgainWhenItArrives() {
        app.saveWhichInterstitial2("StartApp");
        app.saveInterstitialCount2(1);

        PopUpAdsVideo.ShowInterstitialAds(context);
        // With count 1 the call raises the counter to 1 and requests the ad. The counter drops
        // back to 0 only when the ad arrives, after the looper runs.
        assertEquals(1, Constant.AD_COUNT_VIDEO);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
        assertEquals(0, Constant.AD_COUNT_VIDEO);
    }

    @Test
    public void aStartAppAdThatFailsToArriveStartsTheCountAgain() {
        app.saveWhichInterstitial1("StartApp");
        app.saveInterstitialCount1(1);
        app.saveWhichInterstitial2("StartApp");
        app.saveInterstitialCount2(1);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so that it can be restored after the failed round.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network neither StartApp ad arrives, and the test expects both counters
        // to start again.
        shadowOf(manager).setActiveNetworkInfo(null);

        PopUpAdsListing.ShowInterstitialAds(context);
        PopUpAdsVideo.ShowInterstitialAds(context);
        shadowOf(getMainLooper()).idle();
        // Once the network is back, the next call on each reaches count 1 again and shows. The
        // total is exactly two StartAppAd logs, none from the failed round.
        shadowOf(manager).setActiveNetworkInfo(network);
        PopUpAdsListing.ShowInterstitialAds(context);
        PopUpAdsVideo.ShowInterstitialAds(context);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void nothingCountsWithTheFlagOff() {
        // With the listing flag off, a call neither counts nor shows, even at count 1.
        app.saveIsInterstitial1(false);
        app.saveWhichInterstitial1("Admob");
        app.saveInterstitialCount1(1);

        PopUpAdsListing.ShowInterstitialAds(context);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, Constant.AD_COUNT_LIST);
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
