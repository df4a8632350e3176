package com.brinoro.example.util;

import com.brinoro.example.item.ItemCategory;

import java.io.Serializable;
import java.util.ArrayList;

public class Constant implements Serializable {
    private static final long serialVersionUID = 1L;

    // direct your url to api files
    //please change this host URL to your domain; the system property host_url points it elsewhere
    public static final String HOST_URL = System.getProperty("host_url", "http://api.example/mobile-app-pricing/");
    public static final String MAIN_CATEGORY_URL = HOST_URL + "mpa_api.php?appid=2&product_cat";     // below function for parse json for Main Category
    public static final String SUB_CATEGORY_URL = HOST_URL + "mpa_api.php?appid=2&cat_id=";   // below function for parse json for Sub Category
    public static final String BRAND_URL = HOST_URL + "mpa_api.php?appid=2&sub_cat_id="; // below function for parse json for Brand
    public static final String SEARCH_URL = HOST_URL + "mpa_api.php?appid=2&search_product="; // below function for parse json for Search Product
    public static final String LISTING_CAT_URL = HOST_URL + "mpa_api.php?appid=2&listing_cat_id="; // below function for parse json for Products in category listing
    public static final String LISTING_SUB_CAT_URL = HOST_URL + "mpa_api.php?appid=2&listing_sub_cat_id="; // below function for parse json for Products in sub category listing
    public static final String LISTING_URL = HOST_URL + "mpa_api.php?appid=2&brand_id="; // below function for parse json for Products in listing
    public static final String DETAILS_URL = HOST_URL + "mpa_api.php?appid=2&listing_id="; // below function for parse json for Single product detail
    public static final String RATING_URL = HOST_URL + "api_rating.php?device_id=";   // below function for public rate and get total rate
    public static final String ADS_URL = HOST_URL + "api_ads.php?appid=2";    // below function for ads settings

    public static final String IMAGE_PATH = HOST_URL + "upload/";  // Common Parameter
    public static final String IMAGE_PATH_GALLERY = IMAGE_PATH + "gallery/";    // Common Parameter

    public static final String SORT_LOW_PRICE = "&price_low=yes";  // Common Parameter
    public static final String SORT_HIGH_PRICE = "&price_high=yes";    // Common Parameter
    public static final String SORT_RECENT = "&recent=yes";  // Common Parameter

    public static final String CATEGORY_ID = "cat_id"; // parameter of main category
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_IMAGE = "category_image";

    public static final String SUB_CATEGORY_ID = "sub_cat_id";  // parameter of single category
    public static final String SUB_CATEGORY_NAME = "sub_category_name";
    public static final String SUB_CATEGORY_IMAGE = "sub_category_image";


    public static final String BRAND_ID = "brand_id";   // parameter of single brand
    public static final String BRAND_NAME = "brand_name";   // parameter of single brand
    public static final String BRAND_IMAGE = "brand_image";   // parameter of single brand


    public static final String CATEGORY_ATTR_1 = "category_attributes1";
    public static final String CATEGORY_ATTR_1_IMAGE = "category_attributes1_icon";
    public static final String CATEGORY_ATTR_1_VALUE = "category_attributes1_value";

    public static final String CATEGORY_ATTR_2 = "category_attributes2";
    public static final String CATEGORY_ATTR_2_IMAGE = "category_attributes2_icon";
    public static final String CATEGORY_ATTR_2_VALUE = "category_attributes2_value";

    public static final String CATEGORY_ATTR_3 = "category_attributes3";
    public static final String CATEGORY_ATTR_3_IMAGE = "category_attributes3_icon";
    public static final String CATEGORY_ATTR_3_VALUE = "category_attributes3_value";

    public static final String CATEGORY_ATTR_4 = "category_attributes4";
    public static final String CATEGORY_ATTR_4_IMAGE = "category_attributes4_icon";
    public static final String CATEGORY_ATTR_4_VALUE = "category_attributes4_value";


    public static final String YOUTUBE_IMAGE_FRONT = "http://img.youtube.com/vi/";    // Common Parameter
    public static final String YOUTUBE_IMAGE_BACK = "/hqdefault.jpg";    // Common Parameter

    public static final String ARRAY_NAME = "product_price_app";

    public static final String CURRENCY_SIGN = "?";

    public static final String PRODUCT_ID = "product_id";   // parameter of single product
    public static final String PRODUCT_NAME = "product_name"; // parameter of single product
    public static final String PRODUCT_IMAGE = "product_featured_image"; // parameter of single product
    public static final String PRODUCT_STORE = "total_stores"; // parameter of single product
    public static final String PRODUCT_PRICE = "product_price";  // parameter of single product
    public static final String PRODUCT_RATE = "product_rate_avg"; // parameter of single product
    public static final String PRODUCT_DESCRIPTION = "product_description"; // parameter of single product
    public static final String PRODUCT_TEXT = "product_text";    // parameter of single product
    public static final String PRODUCT_VIDEO = "video_id";    // parameter of single product


    public static final String STORE_NAME = "stores_name";   // parameter of multistore price
    public static final String STORE_LOGO = "stores_logo";   // parameter of multistore price
    public static final String STORE_URL = "store_url";  // parameter of multistore price
    public static final String STORE_PRICE = "store_price"; // parameter of multistore price


    public static final String VIEW_SUB_LISTING = "sublisting"; // view type production listing or more spec
    public static final String VIEW_LISTING = "listing"; // view type production listing or more spec
    public static final String VIEW_SUB_CATEGORY = "sub_category";
    public static final String VIEW_BRAND = "brand";
    public static final String VIEW_BRAND_LISTING = "brand_listing";
    public static String VIEW_WHICH;

    public static final String MSG = "MSG";
    public static final String TYPE = "next_view";


    public static ArrayList<ItemCategory> leftDrawerList;

    // admob and facebook ad ids for banner and for the splash, category and listing interstitials

    public static String admob_banner_id;
    public static String facebook_banner_id;

    public static String admob_interstitial_id_splash;
    public static String facebook_interstitial_id_splash;

    public static String admob_interstitial_id_category;
    public static String facebook_interstitial_id_category;

    public static String admob_interstitial_id_listing;
    public static String facebook_interstitial_id_listing;


    public static String splash_ads_on_type;
    public static Boolean splash_ads_on_off;

    public static String category_ads_on_type;
    public static Boolean category_ads_on_off;
    public static int category_ads_count;

    public static int AD_COUNT_VIDEO = 0;


    public static String listing_ads_on_type;
    public static Boolean listing_ads_on_off;
    public static int listing_ads_count;

    public static int AD_COUNT_LIST = 0;

    public static int AD_COUNT = 0;
}
