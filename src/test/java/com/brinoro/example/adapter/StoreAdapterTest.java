/*
 * Robolectric tests of StoreAdapter's offer row. Binding one ItemStore shows its price with the
 * currency suffix, the row's shop button fires a view intent for the store address, and the row
 * keeps full width. Both tests share the holder that boundRow builds.
 */
package com.brinoro.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.item.ItemStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StoreAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The holder is created against a real RecyclerView parent with a layout manager, and
     * rowKeepsItsFullWidth reads the row's layout params.
     */
    private StoreAdapter.ItemRowHolder boundRow() {
        ItemStore store = new ItemStore();
        store.setStorePrice("1299");
        store.setStoreLogo("lazada.png");
        store.setStoreUrl("https://shop.example/lazada/iphone16");
        StoreAdapter adapter = new StoreAdapter(activity, new ArrayList<>(Collections.singletonList(store)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        StoreAdapter.ItemRowHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void rowShowsThePriceInRinggitAndItsButtonOpensTheStore() {
        StoreAdapter.ItemRowHolder holder = boundRow();
        // Price "1299" is shown as the number, a space and "RM".
        assertEquals("1299 RM", holder.storePrice.getText().toString());

        // The button opens the store address as an ACTION_VIEW intent whose data is the stored
        // address, unchanged.
        holder.btnShop.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example/lazada/iphone16", intent.getDataString());
    }

    @Test
    public void rowKeepsItsFullWidth() {
        // A MATCH_PARENT width means the row spans the whole list.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, boundRow().itemView.getLayoutParams().width);
    }
}
