// Stand-in for the app's API server (Constant.HOST_URL), which can't be had here. It answers the three
// requests that the app makes, computed from stubs/data.json: api_ads.php gives the listing ad settings,
// mpa_api.php?...&brand_id= every product with its lowest price and shop count, and
// mpa_api.php?...&listing_id=ID that product's shop offers.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ApiServer {

    /** Serves the API at hostUrl (a localhost URL) until the returned server is stopped. */
    public static HttpServer start(String hostUrl) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        URI uri = URI.create(hostUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        try {
            JSONArray items = null;
            if (path.endsWith("/api_ads.php")) {
                items = new JSONArray().put(data.getJSONObject("ads"));
            } else if (path.endsWith("/mpa_api.php") && query != null && query.contains("listing_id=")) {
                items = offers(data, query.substring(query.indexOf("listing_id=") + "listing_id=".length()));
            } else if (path.endsWith("/mpa_api.php") && query != null && query.contains("brand_id=")) {
                items = products(data);
            }
            if (items != null) {
                body = new JSONObject().put("product_price_app", items).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static JSONArray products(JSONObject data) throws Exception {
        JSONArray products = data.getJSONArray("products");
        JSONArray result = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = new JSONObject(products.getJSONObject(i).toString());
            JSONArray offers = offers(data, product.getString("product_id"));
            String lowest = "";
            for (int j = 0; j < offers.length(); j++) {
                String price = offers.getJSONObject(j).getString("store_price");
                if (lowest.isEmpty() || Double.parseDouble(price) < Double.parseDouble(lowest)) {
                    lowest = price;
                }
            }
            result.put(product.put("product_price", lowest).put("total_stores", String.valueOf(offers.length())));
        }
        return result;
    }

    private static JSONArray offers(JSONObject data, String productId) throws Exception {
        JSONArray products = data.getJSONArray("products");
        JSONArray offers = data.getJSONArray("offers");
        JSONArray result = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (!product.getString("product_id").equals(productId)) {
                continue;
            }
            for (int j = 0; j < offers.length(); j++) {
                JSONObject offer = offers.getJSONObject(j);
                if (offer.getString("product_id").equals(productId)) {
                    result.put(new JSONObject(offer.toString())
                            .put("product_name", product.getString("product_name"))
                            .put("product_featured_image", product.getString("product_featured_image")));
                }
            }
        }
        return result;
    }
}
