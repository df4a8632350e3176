/*
 * Robolectric tests of how ListingAdapterAds binds a product row and what a tap on the row does.
 * Each test builds an adapter over a fresh list and creates and binds one ViewHolder by hand. It
 * then reads the holder's views, or clicks the row and checks the next intent the host activity
 * started. The ad statics in Constant outlive a test, so @Before turns ads off before each one.
 * Tests that want ads set the statics again, and for the Facebook case they idle the main looper
 * so the ad can load before the tap.
 */
package com.brinoro.example.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.item.ItemList;
import com.brinoro.example.util.Constant;
import com.brinoro.mobilepricesinmalaysia.DetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListingAdapterAdsTest {

    /**
     * The shadow of this host activity records every intent the adapter starts, which
     * assertOpensDetails reads.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * These fields are static, so without this reset a test that turns ads on, or leaves
     * AD_COUNT_LIST above 0, would change which tap shows an ad in the next test.
     */
    @Before
    public void listingAdsOff() {
        Constant.listing_ads_on_off = false;
        Constant.listing_ads_on_type = "";
        Constant.listing_ads_count = 1;
        Constant.AD_COUNT_LIST = 0;
    }

    /**
     * Only the price, shop count and rate vary; the id "1" and the name are fixed so
     * assertOpensDetails can check the extras.
     */
    private static ItemList product(String price, String stores, String rate) {
        ItemList item = new ItemList();
        item.setProductId("1");
        item.setProductName("Galaxy S24");
        item.setProductFeaturedImage("s24.jpg");
        item.setProductText("256GB");
        item.setProductPrice(price);
        item.setStoreCount(stores);
        item.setProductRate(rate);
        return item;
    }

    private ListingAdapterAds adapter(ItemList... items) {
        return new ListingAdapterAds(activity, new ArrayList<>(Arrays.asList(items)));
    }

    /**
     * Binds position 0 into a holder made for a throwaway RecyclerView. Tests that rebind the same
     * holder to later positions act like a recycled row.
     */
    private ListingAdapterAds.ViewHolder row(ListingAdapterAds adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ListingAdapterAds.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private void assertOpensDetails() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("_id"));
        assertEquals("Galaxy S24", intent.getStringExtra("name"));
    }

    @Test
    public void rowShowsTheProductAndEveryTapOpensItsDetailsWithAdsOff() {
        // Shop count "3" renders as "3 Online Shops" and rate "4.5" as 4.5 stars, and a real price
        // keeps the currency label visible.
        ListingAdapterAds.ViewHolder holder = row(adapter(product("3899", "3", "4.5")));
        assertEquals("Galaxy S24", holder.name.getText().toString());
        assertEquals("3899", holder.price.getText().toString());
        assertEquals(View.VISIBLE, holder.currency.getVisibility());
        assertEquals("3 Online Shops", holder.store.getText().toString());
        assertEquals(4.5f, holder.ratingView.getRating(), 0f);

        // With ads off every tap opens the details directly; the second tap shows that no counter
        // gets in the way.
        holder.linearLayout.performClick();
        assertOpensDetails();
        holder.linearLayout.performClick();
        assertOpensDetails();
    }

    @Test
    public void noPriceShowsComingSoonUntilTheRowShowsAPricedOne() {
        // Both "" and "0" mean no price: the row shows "Coming Soon" and hides the currency label.
        // Binding a priced product afterwards makes the label visible again, so each bind has to
        // set the visibility.
        ListingAdapterAds adapter = adapter(product("", "0", ""), product("0", "0", ""), product("1299", "1", "4"));
        ListingAdapterAds.ViewHolder holder = row(adapter);
        assertEquals("Coming Soon", holder.price.getText().toString());
        assertEquals(View.GONE, holder.currency.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Coming Soon", holder.price.getText().toString());
        assertEquals(View.GONE, holder.currency.getVisibility());
        adapter.onBindViewHolder(holder, 2);
        assertEquals("1299", holder.price.getText().toString());
        assertEquals(View.VISIBLE, holder.currency.getVisibility());
    }

    @Test
    public void recycledRowShowsNoShopsLineAndNoStarsForAProductWithNone() {
        // Binding stores "0" and rate "" over a row that showed 3 shops and 4.5 stars must hide
        // the shops line and reset the stars to 0, not keep the old values.
        ListingAdapterAds adapter = adapter(product("3899", "3", "4.5"), product("", "0", ""));
        ListingAdapterAds.ViewHolder holder = row(adapter);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.store.getVisibility());
        assertEquals(0f, holder.ratingView.getRating(), 0f);
    }

    @Test
    public void facebookAdShowsOnTheNthTapAndDetailsOpenOnceItIsDismissed() {
        // Count 2 makes the ad due on the second tap. Idling the looper after binding lets the ad
        // load; adNotYetLoadedOpensDetailsAtOnce shows that an unloaded ad is skipped.
        Constant.listing_ads_on_off = true;
        Constant.listing_ads_on_type = "Facebook";
        Constant.listing_ads_count = 2;
        ListingAdapterAds.ViewHolder holder = row(adapter(product("3899", "3", "4.5")));
        shadowOf(getMainLooper()).idle();

        // The first tap is below the count, so the details open at once.
        holder.linearLayout.performClick();
        assertOpensDetails();
        holder.linearLayout.performClick();
        // The second tap shows the ad and starts nothing yet. Only after the looper runs is the ad
        // logged under "InterstitialAd" and are the details started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertOpensDetails();
    }

    @Test
    public void adNotYetLoadedOpensDetailsAtOnce() {
        Constant.listing_ads_on_off = true;
        Constant.listing_ads_on_type = "Admob";
        // Ads are on, but the looper was never idled after setup, so no ad has loaded. The tap
        // therefore opens the details at once and no ad is logged.
        row(adapter(product("3899", "3", "4.5"))).linearLayout.performClick();
        assertOpensDetails();
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
