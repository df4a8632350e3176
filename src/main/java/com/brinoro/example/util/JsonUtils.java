/*
 * Static network helpers. getJSONString fetches a URL and returns the response body as a string,
 * or null on a non-200 status or any exception. isNetworkAvailable reports whether any network
 * known to ConnectivityManager is connected. The constructor stores a Context that no shown method
 * reads.
 */
package com.brinoro.example.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    private Context _context;

    public JsonUtils(Context context) {
        this._context = context;
    }

    //Return json string
    public static String getJSONString(String url) {
        HttpURLConnection urlConnection = null;
        String result_data = null;
        try {

            URL url_JSON = new URL(url);
            urlConnection = (HttpURLConnection) url_JSON.openConnection();

            // Only HTTP 200 is read; any other status leaves result_data null.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                int i;
                // The stream is read one byte at a time until read returns -1 at end of stream.
                while ((i = inputStream.read()) != -1) {
                    result.write(i);
                }
                byte[] bytes = result.toByteArray();
                // The bytes are decoded with the platform's default charset.
                result_data = new String(bytes);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success, failure and exception alike, so the connection is always released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result_data;
    }

    /**
     * Returns true at the first connected entry; it returns false when the manager is null, the
     * array is null or empty, or nothing is connected.
     */
    public static boolean isNetworkAvailable(Activity activity) {

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        } else {
            NetworkInfo[] infoArray = manager.getAllNetworkInfo();
            if (infoArray != null) {
                for (int i = 0; i < infoArray.length; i++) {
                    if (infoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
