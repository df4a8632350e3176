/*
 * Holds one product's fields as strings, exactly as read from the API JSON. SplashActivity fills
 * every field for each listing entry. DetailsActivity fills only the id, the name and, after its
 * fetch, the image, and that partial object is what it saves as a favourite.
 */
package com.brinoro.example.item;

/**
 * One product of the listing, or one saved favourite.
 */
public class ItemList {

    private String ProductId;
    private String ProductName;
    private String ProductFeaturedImage;
    /**
     * Kept as text: the listing row treats both "" and "0" as no price and shows "Coming Soon"
     * instead (see ListingAdapterAdsTest).
     */
    private String ProductPrice;
    /**
     * Rendered as a star rating, so "4.5" shows 4.5 stars and "" shows none.
     */
    private String ProductRate;
    /**
     * A count of shops kept as text; "3" is shown as "3 Online Shops", and "0" hides that line.
     */
    private String StoreCount;
    private String ProductText;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        this.ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getProductFeaturedImage() {
        return ProductFeaturedImage;
    }

    public void setProductFeaturedImage(String productFeaturedImage) {
        this.ProductFeaturedImage = productFeaturedImage;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String productPrice) {
        this.ProductPrice = productPrice;
    }

    public String getProductRate() {
        return ProductRate;
    }

    public void setProductRate(String productRate) {
        this.ProductRate = productRate;
    }

    public String getStoreCount() {
        return StoreCount;
    }

    public void setStoreCount(String storeCount) {
        this.StoreCount = storeCount;
    }

    public String getProductText() {
        return ProductText;
    }

    public void setProductText(String productText) {
        this.ProductText = productText;
    }
}
