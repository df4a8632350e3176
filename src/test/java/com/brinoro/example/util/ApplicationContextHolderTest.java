/*
 * Robolectric tests of the application singleton: its saved ad settings, and how it routes an
 * opened push notification. The ad tests store every flag, count and provider name and read them
 * back, and check what a fresh store reports. The notification tests pass payload JSON to
 * OneSignal.notificationOpened and read the next activity the application started. A product id
 * such as "7" opens DetailsActivity with the notification flag, and id "0" with a link opens that
 * link. The other payloads tried, including null, open SplashActivity.
 */
package com.brinoro.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinoro.mobilepricesinmalaysia.DetailsActivity;
import com.brinoro.mobilepricesinmalaysia.SplashActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationContextHolderTest {

    private final ApplicationContextHolder app = ApplicationContextHolder.getAppInstance();

    @Test
    public void keepsEachAdSetting() {
        // Saves the opposite of each default and distinct values for each count and name, so a
        // getter that read the wrong key would fail.
        app.saveIsBanner(false);
        app.saveIsInterstitial(false);
        app.saveIsInterstitial1(false);
        app.saveIsInterstitial2(false);
        app.saveIsNative(false);
        app.saveInterstitialCount(1);
        app.saveInterstitialCount1(2);
        app.saveInterstitialCount2(3);
        app.saveNativeCount(4);
        app.saveWhichBanner("Admob");
        app.saveWhichInterstitial("Facebook");
        app.saveWhichInterstitial1("StartApp");
        app.saveWhichInterstitial2("Admob2");

        assertFalse(app.getIsBanner() || app.getIsInterstitial() || app.getIsInterstitial1() || app.getIsInterstitial2() || app.getIsNative());
        assertEquals("1 2 3 4", app.getInterstitialCount() + " " + app.getInterstitialCount1() + " " + app.getInterstitialCount2() + " " + app.getNativeCount());
        assertEquals("Admob Facebook StartApp Admob2", app.getWhichBanner() + " " + app.getWhichInterstitial() + " " + app.getWhichInterstitial1() + " " + app.getWhichInterstitial2());
    }

    @Test
    public void adSettingsDefaultToOnWithNoCountAndNoProvider() {
        // With nothing saved, every flag reads true and every count 0. This relies on each test
        // getting fresh storage, since keepsEachAdSetting writes the opposite values.
        assertTrue(app.getIsBanner() && app.getIsInterstitial() && app.getIsInterstitial1() && app.getIsInterstitial2() && app.getIsNative());
        assertEquals("0 0 0 0", app.getInterstitialCount() + " " + app.getInterstitialCount1() + " " + app.getInterstitialCount2() + " " + app.getNativeCount());
        assertEquals("", app.getWhichBanner() + app.getWhichInterstitial() + app.getWhichInterstitial1() + app.getWhichInterstitial2());
    }

    /**
     * Calls the notification-opened callback directly with this extra data and returns the intent
     * it made the application start.
     */
    private Intent open(JSONObject data) {
        OneSignal.notificationOpened(data);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationWithProductOpensItsDetails() throws Exception {
        Intent intent = open(new JSONObject().put("product_id", "7").put("product_name", "Pixel 10"));

        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("_id"));
        assertEquals("Pixel 10", intent.getStringExtra("name"));
        // The isNotification extra is what makes back in DetailsActivity open the product list.
        assertTrue(intent.getBooleanExtra("isNotification", false));
    }

    @Test
    public void notificationWithoutProductOpensItsLinkOrTheList() throws Exception {
        // Product id "0" means no product, so the link opens through ACTION_VIEW.
        Intent link = open(new JSONObject().put("product_id", "0").put("external_link", "https://shop.example/deal"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/deal", link.getDataString());

        // The text "false" as a link, a "0" id with no link, a name with no id, and no data at all
        // each fall back to the product list.
        JSONObject[] toList = {
                new JSONObject().put("product_id", "0").put("external_link", "false"),
                new JSONObject().put("product_id", "0"),
                new JSONObject().put("product_name", "Pixel 10"),
                null};
        for (JSONObject data : toList) {
            assertEquals(SplashActivity.class.getName(), open(data).getComponent().getClassName());
        }
    }
}
