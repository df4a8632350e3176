/*
 * Shows one product's shop offers and toggles the product in the favourites database. onCreate
 * builds a partial ItemList from the intent's id and name and sets the button label from the
 * database. It then starts a background fetch of the details URL for that id. onPostExecute turns
 * each JSON entry into an ItemStore and hands the list to StoreAdapter. The favourite button saves
 * this same ItemList, so the product's image is present only once the fetch has parsed an entry.
 * When the screen was launched from a notification, back reopens the product list.
 */
package com.brinoro.mobilepricesinmalaysia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.adapter.StoreAdapter;
import com.brinoro.example.database.DatabaseHelper;
import com.brinoro.example.item.ItemList;
import com.brinoro.example.item.ItemStore;
import com.brinoro.example.util.Constant;
import com.brinoro.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One product: its shops' offers and a button that saves it to or removes it from the favourites.
 */
public class DetailsActivity extends Activity {

    RecyclerView recyclerView;
    Button btnFavourite;
    ArrayList<ItemStore> mListItem;
    DatabaseHelper databaseHelper;
    ItemList objBean;
    boolean isNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Intent intent = getIntent();
        objBean = new ItemList();
        objBean.setProductId(intent.getStringExtra("_id"));
        objBean.setProductName(intent.getStringExtra("name"));
        // True only when the push-notification handler started this screen (see
        // ApplicationContextHolderTest); onBackPressed reads it.
        isNotification = intent.getBooleanExtra("isNotification", false);
        setTitle(objBean.getProductName());

        databaseHelper = new DatabaseHelper(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListItem = new ArrayList<>();
        btnFavourite = findViewById(R.id.btn_favourite);
        // Sets the first label from stored state, so a product that is already saved shows the
        // remove text before any click.
        showFavourite();
        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database holds the state: no rows for this id means not saved yet, so the
                // click adds the product; otherwise RemoveFav drops every row with the id,
                // duplicates included. A click before the fetch has parsed saves objBean without
                // an image.
                if (databaseHelper.getFavRow(objBean.getProductId()).isEmpty()) {
                    databaseHelper.AddtoFavorite(objBean);
                } else {
                    databaseHelper.RemoveFav(objBean);
                }
                showFavourite();
            }
        });

        // The URL is DETAILS_URL with the id appended, so id "2" requests DETAILS_URL + "2".
        // Unlike SplashActivity, no network check is made first.
        new MyTask().execute(Constant.DETAILS_URL + objBean.getProductId());
    }

    private void showFavourite() {
        // Uses the same emptiness test as the click handler, so the label always names the action
        // the next click will take.
        btnFavourite.setText(databaseHelper.getFavRow(objBean.getProductId()).isEmpty() ? R.string.add_favourite : R.string.remove_favourite);
    }

    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Returns the response body, or null when the server does not answer 200 (see
            // AppTest).
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A null or unparsable result throws here and falls into the catch below, leaving
                // mListItem empty.
                JSONArray jsonArray = new JSONObject(result).getJSONArray(Constant.ARRAY_NAME);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // Every entry carries the product image, and each pass overwrites it, so the
                    // last entry's value wins; with no entries the image stays unset.
                    objBean.setProductFeaturedImage(objJson.getString(Constant.PRODUCT_IMAGE));
                    ItemStore objItem = new ItemStore();
                    objItem.setStorePrice(objJson.getString(Constant.STORE_PRICE));
                    objItem.setStoreLogo(objJson.getString(Constant.STORE_LOGO));
                    objItem.setStoreUrl(objJson.getString(Constant.STORE_URL));
                    mListItem.add(objItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after a failure, so the list always gets an adapter; the tests take a
            // non-null adapter as the sign that loading finished.
            recyclerView.setAdapter(new StoreAdapter(DetailsActivity.this, mListItem));
        }
    }

    @Override
    public void onBackPressed() {
        // After a notification launch, back starts SplashActivity and finishes this screen, so the
        // product list appears; otherwise back behaves as usual.
        if (isNotification) {
            startActivity(new Intent(DetailsActivity.this, SplashActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
