/*
 * Holds one shop's offer for a product as three strings from the details JSON: the price, which
 * the store row shows followed by " RM"; the logo; and the address that the row's shop button
 * opens.
 */
package com.brinoro.example.item;

/**
 * One shop's offer for a product.
 */
public class ItemStore {

    private String StorePrice;
    private String StoreLogo;
    private String StoreUrl;

    public String getStorePrice() {
        return StorePrice;
    }

    public void setStorePrice(String storePrice) {
        this.StorePrice = storePrice;
    }

    public String getStoreLogo() {
        return StoreLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.StoreLogo = storeLogo;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.StoreUrl = storeUrl;
    }
}
