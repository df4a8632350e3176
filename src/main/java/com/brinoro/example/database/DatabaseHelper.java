/*
 * Keeps the user's favorite products in one SQLite table: each row holds a product guid, a title
 * and an image name. AddtoFavorite writes a row from an ItemList, getAllFAV and getFavRow read
 * rows back into ItemList objects, and RemoveFav deletes by guid. SQLiteOpenHelper runs onCreate
 * on first open and onUpgrade when DATABASE_VERSION rises.
 */
package com.brinoro.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinoro.example.item.ItemList;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "pricing.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * drops every saved favorite.
     */
    public static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME_FAV = "Favorite";
    private static final String KEY_ID = "id";
    private static final String KEY_GUID = "guid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_IMAGE = "image";

    static SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The column order sets the cursor indices the readers use: id 0, guid 1, title 2, image
        // 3. AddtoFavorite never fills id, so it stays NULL, and SQLite allows many NULLs in a
        // UNIQUE column.
        String CREATE_FAV_TABLE = "CREATE TABLE " + TABLE_NAME_FAV + "("
                + KEY_ID + " INTEGER UNIQUE,"+ KEY_GUID + " VARCHAR," + KEY_TITLE + " VARCHAR," + KEY_IMAGE + " VARCHAR" + ")";
        sqLiteDatabase.execSQL(CREATE_FAV_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newVersion) {
        // An upgrade throws away all stored favorites before the table is created again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_FAV);

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts into any table; s is the null-column hack passed to SQLiteDatabase.insert. Returns
     * the new row id, or -1 if the insert fails.
     */
    public long InsertData(String tableName, ContentValues values, String s) {

        db = this.getWritableDatabase();
        // return id
        return db.insert(tableName, s, values);

    }

    /**
     * Nothing checks for an existing row, so adding the same product twice leaves two rows with
     * the same guid.
     */
    public void AddtoFavorite(ItemList item) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_GUID, item.getProductId());
        values.put(KEY_TITLE, item.getProductName());
        values.put(KEY_IMAGE, item.getProductFeaturedImage());

        // Inserting Row
        db.insert(TABLE_NAME_FAV, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Fills only the id, name and image of each ItemList; an empty table gives an empty list.
     */
    public List<ItemList> getAllFAV() {
        List<ItemList> favList = new ArrayList<ItemList>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_FAV;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemList item = new ItemList();

                // Index 0 is the unused id column, so reading starts at 1 for the guid.
                item.setProductId(cursor.getString(1));
                item.setProductName(cursor.getString(2));
                item.setProductFeaturedImage(cursor.getString(3));

                // Adding item to list
                favList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favourites list
        return favList;
    }

    /**
     * Returns every row with this guid: an empty list means the product is not saved, and a
     * product added twice comes back twice.
     */
    public List<ItemList> getFavRow(String guidString) {
        List<ItemList> favList = new ArrayList<ItemList>();
        // Select the rows with the given guid
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_FAV + " WHERE " + KEY_GUID + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The guid is bound as a ? argument, so quotes in it cannot change the SQL; String.valueOf
        // turns a null guid into the text "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(guidString) });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemList item = new ItemList();

                item.setProductId(cursor.getString(1));
                item.setProductName(cursor.getString(2));
                item.setProductFeaturedImage(cursor.getString(3));

                // Adding item to list
                favList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favourites list
        return favList;
    }

    /**
     * Deletes every row with this product's guid, so duplicate rows are all removed in one call.
     */
    public void RemoveFav(ItemList c) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME_FAV, KEY_GUID + " = ?",
                new String[] { String.valueOf(c.getProductId()) });
        db.close();
    }
}
