/*
 * Sets up OneSignal push notifications when the process starts, and routes a tapped notification
 * to a product details screen, an external link or the splash screen, depending on the
 * notification's additional data. It also stores ad settings in one private SharedPreferences file
 * named by prefName: on/off flags, target counts and ad-network tags. The constructor publishes
 * the instance to a static field, so static helpers such as PopUpAdsListing and PopUpAdsVideo can
 * reach the getters through getAppInstance. Each accessor reopens the preferences file instead of
 * caching it. When a key was never saved, getters return true for flags, 0 for counts and an empty
 * string for tags.
 */
package com.brinoro.example.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.brinoro.mobilepricesinmalaysia.DetailsActivity;
import com.brinoro.mobilepricesinmalaysia.SplashActivity;

import org.json.JSONObject;

public class ApplicationContextHolder extends Application {

    /**
     * Assigned in the constructor, so it holds the live Application once Android has created it;
     * static callers reach the preference accessors through it.
     */
    public static ApplicationContextHolder instance;
    /**
     * Every accessor opens the preferences file under this name, so values saved under another
     * name would not be seen.
     */
    public String prefName = "product";
    /**
     * Every accessor overwrites this field before using it, so it only holds the handle from the
     * most recent call and carries no state between calls.
     */
    public SharedPreferences preferences;

    /**
     * Android creates the Application object before any of the app's activities, so getAppInstance
     * returns this object from then on.
     */
    public ApplicationContextHolder() {
        instance = this;
    }

    public static ApplicationContextHolder getAppInstance() {
        return instance;
    }

    /**
     * Written only by setActivity and read only by getActivity; nothing else in this class uses
     * it.
     */
    Activity activity;


    /**
     * Runs once per process start, so the notification-opened handler is registered before any
     * notification tap is delivered.
     */
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .init();
    }

    /**
     * Routing rules: with no additional data, or no product_id, it opens SplashActivity. A
     * product_id of "0" opens the external_link if one is present and not "false", otherwise the
     * splash screen. Any other id opens DetailsActivity; for example, product_id "42" passes _id
     * "42".
     */
    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            if (data != null) {
                // The null fallback turns an absent key into null, and the null checks below send
                // that case to the splash screen.
                String product_id = data.optString("product_id", null);
                String product_name = data.optString("product_name", null);
                String external_link = data.optString("external_link", null);

                if (product_id != null) {
                    // The value "0" marks a notification without a product, and switches to the
                    // external-link branch.
                    if (!product_id.equals("0")) {

                        Intent intent = new Intent(ApplicationContextHolder.this, DetailsActivity.class);
                        // DetailsActivity receives the extras _id, name and isNotification; name
                        // is null when the payload has no product_name.
                        intent.putExtra("_id", product_id);
                        intent.putExtra("name", product_name);
                        intent.putExtra("isNotification", true);
                        // The intent is started from the Application context rather than an
                        // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK; every
                        // branch sets this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else {
                        // The literal string "false" is treated the same as a missing link and
                        // falls through to the splash screen.
                        if (external_link != null && !external_link.equals("false")) {
                            // The link is handed to whatever app handles ACTION_VIEW for that URI.
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(external_link));
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(myIntent);
                        } else {

                            Intent intent = new Intent(ApplicationContextHolder.this, SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                } else {

                    Intent intent = new Intent(ApplicationContextHolder.this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {

                Intent intent = new Intent(ApplicationContextHolder.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * commit writes synchronously and returns a success flag, which is ignored here.
     */
    public void saveIsBanner(boolean isBanner) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("banner", isBanner);
        editor.commit();
    }

    /**
     * Defaults to true, so banners count as enabled until saveIsBanner(false) is stored; false
     * comes back only if no preferences object was obtained.
     */
    public boolean getIsBanner() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean("banner", true);
        } else {
            return false;
        }
    }


    /**
     * Stores the flag read by getIsInterstitial, under the key "interstitial".
     */
    public void saveIsInterstitial(boolean isInterstitial) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("interstitial", isInterstitial);
        editor.apply();
        editor.commit();
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public boolean getIsInterstitial() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean("interstitial", true);
        } else {
            return false;
        }
    }

    /**
     * Stores the flag that gates PopUpAdsListing; when it is false, that class does not even
     * advance its counter.
     */
    public void saveIsInterstitial1(boolean isInterstitial) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("interstitial1", isInterstitial);
        editor.commit();
    }

    /**
     * Read on every PopUpAdsListing call; defaults to true.
     */
    public boolean getIsInterstitial1() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean("interstitial1", true);
        } else {
            return false;
        }
    }

    /**
     * Stores the flag that gates PopUpAdsVideo.
     */
    public void saveIsInterstitial2(boolean isInterstitial) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("interstitial2", isInterstitial);
        editor.commit();
    }

    /**
     * Read on every PopUpAdsVideo call; defaults to true.
     */
    public boolean getIsInterstitial2() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean("interstitial2", true);
        } else {
            return false;
        }
    }


    public void saveIsNative(boolean isNative) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("native", isNative);
        editor.commit();
    }

    public boolean getIsNative() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean("native", true);
        } else {
            return false;
        }
    }


    /**
     * Stores the count under "inter_count"; the value is stored unchecked, so negative numbers are
     * kept too.
     */
    public void saveInterstitialCount(int val) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("inter_count", val);
        editor.commit();
    }

    /**
     * Defaults to 0 when no count has been saved.
     */
    public int getInterstitialCount() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getInt("inter_count", 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores the target that PopUpAdsListing compares with Constant.AD_COUNT_LIST; with a value of
     * 3, an ad is requested on every third call.
     */
    public void saveInterstitialCount1(int val) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("inter_count1", val);
        editor.commit();
    }

    /**
     * With the default 0, the counter, which is at least 1 after its increment, never equals the
     * target, so no listing ad is requested until a positive count is saved.
     */
    public int getInterstitialCount1() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getInt("inter_count1", 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores the target that PopUpAdsVideo compares with Constant.AD_COUNT_VIDEO.
     */
    public void saveInterstitialCount2(int val) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("inter_count2", val);
        editor.commit();
    }

    /**
     * Defaults to 0; like count1, that means no video-path ad until a positive value is saved.
     */
    public int getInterstitialCount2() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getInt("inter_count2", 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores the count under "native_count".
     */
    public void saveNativeCount(int val) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("native_count", val);
        editor.commit();
    }

    /**
     * Defaults to 0 when the key is absent.
     */
    public int getNativeCount() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getInt("native_count", 0);
        } else {
            return 0;
        }
    }

    /**
     * Stores an ad-network tag string under "which_banner".
     */
    public void saveWhichBanner(String tag) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("which_banner", tag);
        editor.commit();
    }

    /**
     * Returns an empty string when no tag has been saved.
     */
    public String getWhichBanner() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString("which_banner", "");
        } else {
            return "";
        }
    }

    /**
     * Stores an ad-network tag under "which_interstitial".
     */
    public void saveWhichInterstitial(String tag) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("which_interstitial", tag);
        editor.commit();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getWhichInterstitial() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString("which_interstitial", "");
        } else {
            return "";
        }
    }

    /**
     * PopUpAdsListing compares this tag with "Admob" exactly, so any other value, including the
     * empty default, selects StartApp.
     */
    public void saveWhichInterstitial1(String tag) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("which_interstitial1", tag);
        editor.commit();
    }

    /**
     * Returns an empty string when unset, which sends PopUpAdsListing down the StartApp path.
     */
    public String getWhichInterstitial1() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString("which_interstitial1", "");
        } else {
            return "";
        }
    }

    /**
     * PopUpAdsVideo compares this tag with "Admob"; any other value selects StartApp.
     */
    public void saveWhichInterstitial2(String tag) {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("which_interstitial2", tag);
        editor.commit();
    }

    /**
     * Returns an empty string when unset.
     */
    public String getWhichInterstitial2() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString("which_interstitial2", "");
        } else {
            return "";
        }
    }

    /**
     * Keeps a strong reference to the given Activity until it is replaced.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
