/*
 * Robolectric tests of the favourites table in DatabaseHelper: adding, looking up by id with
 * getFavRow, listing with getAllFAV and removing with RemoveFav. The second test shows that one id
 * can hold several rows and that a single RemoveFav clears them all.
 */
package com.brinoro.example.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.brinoro.example.item.ItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static ItemList product(String id, String name) {
        ItemList item = new ItemList();
        item.setProductId(id);
        item.setProductName(name);
        item.setProductFeaturedImage(id + ".jpg");
        return item;
    }

    @Test
    public void favouritesAreStoredFoundListedAndRemoved() {
        // The table starts empty for this test.
        assertTrue(db.getAllFAV().isEmpty());
        db.AddtoFavorite(product("1", "Galaxy S24"));
        db.AddtoFavorite(product("2", "iPhone 16"));

        ItemList found = db.getFavRow("2").get(0);
        assertEquals("iPhone 16", found.getProductName());
        assertEquals("2.jpg", found.getProductFeaturedImage());
        assertEquals(2, db.getAllFAV().size());

        // Removal goes by product id alone: the item passed here has no name, yet the saved row is
        // removed and product "2" stays.
        db.RemoveFav(product("1", null));
        assertTrue(db.getFavRow("1").isEmpty());
        assertEquals("2", db.getAllFAV().get(0).getProductId());
    }

    @Test
    public void removeFavRemovesEveryRowOfTheProduct() {
        // AddtoFavorite does not reject a repeated id, so two calls give two rows.
        db.AddtoFavorite(product("1", "Galaxy S24"));
        db.AddtoFavorite(product("1", "Galaxy S24"));
        assertEquals(2, db.getFavRow("1").size());

        db.RemoveFav(product("1", null));
        assertTrue(db.getFavRow("1").isEmpty());
    }
}
