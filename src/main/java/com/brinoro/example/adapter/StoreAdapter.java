/*
 * Shows a product's store offers as rows with a price and a store logo, each with a button that
 * opens the store's page. onBindViewHolder reads each ItemStore, adds " RM" after the price, loads
 * the logo from the upload folder and hands the store URL to whichever app handles ACTION_VIEW.
 */
package com.brinoro.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brinoro.example.item.ItemStore;
import com.brinoro.mobilepricesinmalaysia.R;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ItemRowHolder> {
    private ArrayList<ItemStore> dataList;
    private Context mContext;

    public StoreAdapter(Context context, ArrayList<ItemStore> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView storeName;
        protected TextView storePrice;
        protected ImageView storeImage;
        protected Button btnShop;

        /**
         * Looks up the row's views once per inflated row so that recycled rows are bound without
         * repeated lookups.
         */
        public ItemRowHolder(View view) {
            super(view);
            this.storePrice = view.findViewById(R.id.txt_store_price);
            this.storeImage = view.findViewById(R.id.img_store);
            this.btnShop = view.findViewById(R.id.btn_shop);
        }
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_item, parent, false);
        return new ItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {

        final ItemStore singleItem = dataList.get(position);
        // The price text is used as it is, with no number formatting: "899" shows as "899 RM".
        holder.storePrice.setText(singleItem.getStorePrice()+" RM");

        // The logo's file name is appended to the server's upload folder and loaded by Picasso
        // asynchronously.
        Picasso.with(mContext).load("http://pricing.example/upload/" + singleItem.getStoreLogo()).into(holder.storeImage);

        holder.btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An implicit VIEW intent lets the system choose a browser or store app for the
                // URL; if no app can handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(singleItem.getStoreUrl()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
