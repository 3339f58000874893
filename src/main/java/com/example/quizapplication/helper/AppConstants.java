/*
 * Holds the preference key and product id that the billing code shares.
 */
package com.example.quizapplication.helper;

public class AppConstants {

    public static final String appPurchasedKey = "appPurchasedKey";
    public static final String productId = "remove_ads";
}
