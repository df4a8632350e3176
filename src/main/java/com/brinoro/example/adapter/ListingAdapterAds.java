/*
 * Shows products as rows with image, price, rating, store count and text, and on a tap opens
 * DetailsActivity for that product, sometimes putting a full-screen ad first. The first
 * constructor builds its own interstitial, from AdMob or Facebook as Constant.listing_ads_on_type
 * chooses; the other two take one the caller already made. onBindViewHolder fills each row and
 * attaches a click listener that counts taps in Constant.AD_COUNT_LIST, a static count shared by
 * every adapter instance. When that count reaches Constant.listing_ads_count, the ad is shown if
 * it has loaded, and the ad's listener opens details after it closes and then loads the next ad.
 */
package com.brinoro.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.ornolfr.ratingview.RatingView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.brinoro.example.item.ItemList;
import com.brinoro.example.util.Constant;
import com.brinoro.example.util.JsonUtils;
import com.brinoro.mobilepricesinmalaysia.DetailsActivity;
import com.brinoro.mobilepricesinmalaysia.R;

import java.util.ArrayList;

public class ListingAdapterAds extends RecyclerView.Adapter<ListingAdapterAds.ViewHolder> {
    public static final int CONTENT = 0;

    private Context context;
    private ArrayList<ItemList> data;
    /**
     * Each constructor sets at most one of these two ad fields and leaves the other null; which
     * one a tap uses depends on Constant.listing_ads_on_type at the time of the tap.
     */
    private InterstitialAd interstitialAdfb ;
    private com.google.android.gms.ads.InterstitialAd mInterstitial;

    /**
     * Builds and starts loading an interstitial for this list. The cast needs context to be an
     * Activity, or a ClassCastException is thrown; with no network no ad is created and both ad
     * fields stay null.
     */
    public ListingAdapterAds(Context context, ArrayList<ItemList> data) {
        this.context = context;
        this.data = data;

        if (JsonUtils.isNetworkAvailable((Activity) context)) {
            try {

                // Only the exact strings "Admob" and "Facebook" pick a network; any other value
                // leaves both ad fields null.
                if(Constant.listing_ads_on_type.equals("Admob")){

                    // The ad unit ID must be set before loadAd, and a newly made ad reports not
                    // loaded, so this branch runs.
                    mInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                    // set the ad unit ID
                    if (!mInterstitial.isLoaded()) {
                        mInterstitial.setAdUnitId(Constant.admob_interstitial_id_listing);

                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitial.loadAd(adRequest);
                    }
                } else if(Constant.listing_ads_on_type.equals("Facebook")){

                    // Facebook's interstitial takes its placement ID when it is constructed and
                    // needs only loadAd to start fetching.
                    interstitialAdfb = new InterstitialAd(context, Constant.facebook_interstitial_id_listing);

                    // Load ad into memory
                    interstitialAdfb.loadAd();
                }

            } catch (Exception e) {
                // Any failure while setting up the ad is only logged, so the list still binds and
                // opens details without an ad.
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses an AdMob interstitial the caller has already created and loaded, so one ad can be
     * shared with other screens; the Facebook field stays null.
     */
    public ListingAdapterAds(Context context, com.google.android.gms.ads.InterstitialAd mInterstitial, ArrayList<ItemList> data) {
        this.context = context;
        this.data = data;
        this.mInterstitial = mInterstitial;
    }

    /**
     * Same as the constructor above, for a Facebook interstitial; the AdMob field stays null.
     */
    public ListingAdapterAds(Context context, InterstitialAd interstitialAdfb, ArrayList<ItemList> data) {
        this.context = context;
        this.data = data;
        this.interstitialAdfb = interstitialAdfb;
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        public TextView name,price;
        public TextView version;
        public ImageView image;
        public TextView store;
        public TextView currency;
        public RatingView ratingView;

        public ViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearListing);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.txt_name);
            price = view.findViewById(R.id.txt_price);
            version = view.findViewById(R.id.txt_version);
            store = view.findViewById(R.id.txt_store);
            currency = view.findViewById(R.id.currency_txt);
            ratingView = itemView.findViewById(R.id.ratingView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params of the row XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listing_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemList singleitem = data.get(position);
        holder.name.setText(singleitem.getProductName());

        // A price of "" or "0" counts as not yet priced: "0" shows the coming_soon text and hides
        // the currency label, while "1299" shows 1299 next to the currency. Both branches set
        // visibility, so a recycled row never keeps the previous product's state.
        if(!singleitem.getProductPrice().equals("") && !singleitem.getProductPrice().equals("0"))
        {
            holder.currency.setVisibility(View.VISIBLE);
            holder.price.setText(singleitem.getProductPrice());
        } else {
            holder.price.setText(context.getResources().getString(R.string.coming_soon));
            holder.currency.setVisibility(View.GONE);
        }

        // The item's image file name is appended to the server's upload folder, and Picasso loads
        // it into the row asynchronously.
        Picasso.with(context).load("http://pricing.example/upload/"+singleitem.getProductFeaturedImage()).into(holder.image);

        // An empty rate shows no stars, so a recycled row doesn't keep the last product's rating. A
        // rate that is not numeric makes parseFloat throw NumberFormatException.
        if(!singleitem.getProductRate().equals(""))
        {
            holder.ratingView.setRating(Float.parseFloat(singleitem.getProductRate()));
        } else {
            holder.ratingView.setRating(0);
        }

        // Only the exact string "0" hides the label; any other value such as "4" shows "4 Online
        // Shops".
        if(singleitem.getStoreCount().equals("0"))
        {
            holder.store.setVisibility(View.GONE);
        } else
        {
            holder.store.setVisibility(View.VISIBLE);
            holder.store.setText(singleitem.getStoreCount()+" Online Shops");
        }

        // Indicator mode makes the stars display-only, so touching them cannot change the shown
        // rating.
        holder.ratingView.setIsIndicator(true);
        holder.version.setText(singleitem.getProductText());
        // The listener captures singleitem, so a tap always acts on the product this row was last
        // bound to.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With listing ads switched off, every tap goes straight to details and the
                // counter is left unchanged.
                if(Constant.listing_ads_on_off)
                {
                    // Because the counter is static in Constant, taps in every list that uses this
                    // adapter add to the same count. With listing_ads_count 3, taps one and two
                    // open details directly, and the third tries the ad and resets the count to 0.
                    Constant.AD_COUNT_LIST = Constant.AD_COUNT_LIST + 1;
                    if (Constant.AD_COUNT_LIST == Constant.listing_ads_count) {

                        if(Constant.listing_ads_on_type.equals("Admob"))
                        {
                            Constant.AD_COUNT_LIST = 0;

                            // The count is already reset, so if the ad has not finished loading,
                            // details open at once and this round passes with no ad.
                            if (mInterstitial.isLoaded()) {
                                mInterstitial.show();
                            } else {
                                // DetailsActivity receives the product through the "_id" and
                                // "name" extras; each path that opens details builds the same
                                // intent.
                                Intent intent = new Intent(context, DetailsActivity.class);
                                intent.putExtra("_id",singleitem.getProductId());
                                intent.putExtra("name",singleitem.getProductName());
                                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                                // DetailsActivity in the task, so repeated taps don't pile detail
                                // screens on top of each other.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }

                            // This listener opens details for this product once the shown ad
                            // closes. It also starts loading a fresh ad, since an interstitial is
                            // shown only once, so the next round has one ready.
                            mInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                }

                                @Override
                                public void onAdClosed() {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitial.loadAd(adRequest);

                                    Intent intent = new Intent(context, DetailsActivity.class);
                                    intent.putExtra("_id",singleitem.getProductId());
                                    intent.putExtra("name",singleitem.getProductName());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // When a load fails, the listener tries the load again and
                                    // opens details.
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitial.loadAd(adRequest);

                                    Intent intent = new Intent(context, DetailsActivity.class);
                                    intent.putExtra("_id",singleitem.getProductId());
                                    intent.putExtra("name",singleitem.getProductName());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }
                            });
                        }
                        else if(Constant.listing_ads_on_type.equals("Facebook"))
                        {
                            Constant.AD_COUNT_LIST = 0;

                            // isAdLoaded is Facebook's equivalent of isLoaded, with the same
                            // fallback of opening details at once.
                            if (interstitialAdfb.isAdLoaded()) {
                                interstitialAdfb.show();
                            } else {
                                Intent intent = new Intent(context, DetailsActivity.class);
                                intent.putExtra("_id",singleitem.getProductId());
                                intent.putExtra("name",singleitem.getProductName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }

                            // Only dismissal and error do anything here: each reloads the ad for
                            // the next round and then opens details. The other callbacks are left
                            // empty.
                            interstitialAdfb.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    interstitialAdfb.loadAd();
                                    Intent intent = new Intent(context, DetailsActivity.class);
                                    intent.putExtra("_id",singleitem.getProductId());
                                    intent.putExtra("name",singleitem.getProductName());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    interstitialAdfb.loadAd();
                                    // The ad error's message is shown to the user as a long toast
                                    // before details open.
                                    Toast.makeText(context, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(context, DetailsActivity.class);
                                    intent.putExtra("_id",singleitem.getProductId());
                                    intent.putExtra("name",singleitem.getProductName());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }
                        else
                        {
                            // Any other type has no ad, so the tap opens details and the count starts again.
                            Constant.AD_COUNT_LIST = 0;
                            Intent intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("_id",singleitem.getProductId());
                            intent.putExtra("name",singleitem.getProductName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }

                    }else {
                        // The tap count has not reached the ad tap yet, so details open and the
                        // count carries over to the next tap.
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("_id",singleitem.getProductId());
                        intent.putExtra("name",singleitem.getProductName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                } else
                {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("_id",singleitem.getProductId());
                    intent.putExtra("name",singleitem.getProductName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, so changes to that list show
        // only after the adapter is notified.
        return data.size();
    }
}
