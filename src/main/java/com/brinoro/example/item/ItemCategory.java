package com.brinoro.example.item;

/**
 * An entry of the left drawer's category list (Constant.leftDrawerList).
 */
public class ItemCategory {
}
