/*
 * End-to-end Robolectric tests of the two screens against a local HTTP server started at
 * Constant.HOST_URL before each test and stopped after it. The screens fetch on background
 * threads, so loadedList waits until the adapter is set and then lays the list out, so rows exist
 * before a test touches them. AD_COUNT_LIST is reset first because the listing ad counter is
 * static and would otherwise carry taps over from an earlier test.
 */
package com.brinoro.mobilepricesinmalaysia;

import static android.os.Looper.getMainLooper;
import static com.brinoro.mobilepricesinmalaysia.StartApp.layOut;
import static com.brinoro.mobilepricesinmalaysia.StartApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.database.DatabaseHelper;
import com.brinoro.example.util.Constant;
import com.brinoro.example.util.JsonUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app's screens against the API stand-in of stubs/, whose ad settings show an Admob ad every 2nd tap. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;

    @Before
    public void startApiServer() throws Exception {
        Constant.AD_COUNT_LIST = 0;
        // The server must be listening before any activity is built, since onCreate starts the
        // requests.
        server = api.ApiServer.start(Constant.HOST_URL);
    }

    @After
    public void stopApiServer() {
        // Stops with no delay so the next test can start a server at the same address.
        server.stop(0);
    }

    private static RecyclerView loadedList(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An adapter appears only after onPostExecute has run, even a failed one, so this is the
        // signal that loading ended.
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        return list;
    }

    /**
     * Builds DetailsActivity with the extras its onCreate reads; the name is fixed and only the id
     * and the notification flag vary.
     */
    private static DetailsActivity details(String id, boolean isNotification) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("_id", id).putExtra("name", "iPhone 16").putExtra("isNotification", isNotification);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void startListsTheProductsAndShowsTheAdOnTheSecondTap() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RecyclerView list = loadedList(activity);
        // The served listing holds three products.
        assertEquals(3, list.getAdapter().getItemCount());
        // Idling lets the interstitial load; with no loaded ad the second tap would open the
        // details at once.
        shadowOf(getMainLooper()).idle();
        // Position 1 holds the product with id "2".
        View row = list.findViewHolderForAdapterPosition(1).itemView;

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("_id"));
        assertEquals("iPhone 16", intent.getStringExtra("name"));

        row.performClick();
        // The second tap reaches the served count of 2, so nothing starts until the looper runs.
        // Then the ad is logged and the details for id "2" start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("_id"));
    }

    @Test
    public void detailsListTheOffersAndAddThenRemoveTheFavourite() throws Exception {
        DetailsActivity activity = details("2", false);
        assertEquals("iPhone 16", activity.getTitle().toString());
        RecyclerView list = loadedList(activity);
        TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_store_price);
        // The first offer's price cell shows the served price with the " RM" suffix.
        assertEquals("1299 RM", price.getText().toString());

        Button favourite = activity.findViewById(R.id.btn_favourite);
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(activity.getString(R.string.add_favourite), favourite.getText().toString());
        favourite.performClick();
        // The click comes after the fetch, so the saved favourite carries the image parsed from
        // the details response.
        assertEquals("iphone16.jpg", db.getFavRow("2").get(0).getProductFeaturedImage());
        assertEquals(activity.getString(R.string.remove_favourite), favourite.getText().toString());
        favourite.performClick();
        assertEquals(0, db.getFavRow("2").size());
    }

    @Test
    public void unknownProductFromANotificationListsNoOffersAndBackOpensTheList() throws Exception {
        DetailsActivity activity = details("99", true);
        // An unknown id still yields an adapter, just with no rows, which is what loadedList waits
        // for.
        assertEquals(0, loadedList(activity).getAdapter().getItemCount());

        // Launched from a notification, back starts SplashActivity.
        activity.onBackPressed();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutANetworkTheListIsEmptyAndSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        // With the default network inactive, SplashActivity takes its no-internet branch: a toast
        // and no adapter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerThatIsNot200IsNull() {
        // A path the server does not serve gets a non-200 answer, for which getJSONString returns
        // null.
        assertNull(JsonUtils.getJSONString(Constant.HOST_URL + "missing.php"));
    }
}
