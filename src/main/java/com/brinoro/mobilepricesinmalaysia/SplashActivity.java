/*
 * Launch screen: when a network is available, one background task fetches two JSON documents, the
 * listing ad settings and the product list. It then fills a RecyclerView with a ListingAdapterAds.
 * The ad settings go into static Constant fields before the adapter is created, so the adapter's
 * tap handling sees them. With no network, or when either fetch returns null, the screen only
 * shows the no-internet toast and the list gets no adapter.
 */
package com.brinoro.mobilepricesinmalaysia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.adapter.ListingAdapterAds;
import com.brinoro.example.item.ItemList;
import com.brinoro.example.util.Constant;
import com.brinoro.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: reads the listing ad settings and the products from the API server and lists them.
 */
public class SplashActivity extends Activity {

    RecyclerView recyclerView;
    ArrayList<ItemList> mListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListItem = new ArrayList<>();

        if (JsonUtils.isNetworkAvailable(SplashActivity.this)) {
            // Order matters: params[0] is the ads URL and params[1] the listing URL, matching
            // result[0] and result[1] below.
            new MyTask().execute(Constant.ADS_URL, Constant.LISTING_URL);
        } else {
            Toast.makeText(SplashActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private class MyTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            // Both requests run one after the other on the same background thread, and either may
            // come back null.
            return new String[]{JsonUtils.getJSONString(params[0]), JsonUtils.getJSONString(params[1])};
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            // Either null aborts everything: no partial list is shown and the adapter is never
            // set.
            if (null == result[0] || null == result[1]) {
                Toast.makeText(SplashActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Only the first entry of the ads array is read. An empty array throws before any
                // product is parsed, yet the adapter is still set, with an empty list.
                JSONObject ads = new JSONObject(result[0]).getJSONArray(Constant.ARRAY_NAME).getJSONObject(0);
                // These statics are shared with the listing adapter: the type picks the ad
                // network, on_off enables ads, and a count of N makes the ad due on the Nth tap
                // (count 2 gives the second tap in the tests).
                Constant.listing_ads_on_type = ads.getString("listing_ads_on_type");
                Constant.listing_ads_on_off = ads.getBoolean("listing_ads_on_off");
                Constant.listing_ads_count = ads.getInt("listing_ads_count");
                Constant.admob_interstitial_id_listing = ads.getString("admob_interstitial_id_listing");
                Constant.facebook_interstitial_id_listing = ads.getString("facebook_interstitial_id_listing");

                // Every entry needs all seven keys. getString throws on a missing key, which ends
                // the loop and keeps the products parsed so far.
                JSONArray jsonArray = new JSONObject(result[1]).getJSONArray(Constant.ARRAY_NAME);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemList objItem = new ItemList();
                    objItem.setProductId(objJson.getString(Constant.PRODUCT_ID));
                    objItem.setProductName(objJson.getString(Constant.PRODUCT_NAME));
                    objItem.setProductFeaturedImage(objJson.getString(Constant.PRODUCT_IMAGE));
                    objItem.setStoreCount(objJson.getString(Constant.PRODUCT_STORE));
                    objItem.setProductPrice(objJson.getString(Constant.PRODUCT_PRICE));
                    objItem.setProductRate(objJson.getString(Constant.PRODUCT_RATE));
                    objItem.setProductText(objJson.getString(Constant.PRODUCT_TEXT));
                    mListItem.add(objItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even after a parse failure, so the list may be shorter than the response, or
            // empty.
            recyclerView.setAdapter(new ListingAdapterAds(SplashActivity.this, mListItem));
        }
    }
}
