package com.brinoro.mobilepricesinmalaysia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoro.example.util.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric against the API stand-in of stubs/ and prints the list as its
 * screen shows it: mvn -B -q test -Dtest=StartApp (the README's test command leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = api.ApiServer.start(Constant.HOST_URL);
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            waitUntil(() -> list.getAdapter() != null);
            layOut(list);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                System.out.println(text(row, R.id.txt_name) + " " + text(row, R.id.txt_version) + " | "
                        + (row.findViewById(R.id.currency_txt).getVisibility() == View.VISIBLE ? text(row, R.id.currency_txt) + " " : "")
                        + text(row, R.id.txt_price) + " | "
                        + (row.findViewById(R.id.txt_store).getVisibility() == View.VISIBLE ? text(row, R.id.txt_store) : "") + " | "
                        + ((RatingBar) row.findViewById(R.id.ratingView)).getRating() + " stars");
            }
        } finally {
            server.stop(0);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until done holds, while the app's background tasks answer. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }
}
