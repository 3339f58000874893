/*
 * Shows a long toast saying there is no internet connection; it only shows the message and does
 * not test the network itself.
 */
package com.example.quizapplication.helper;

import android.content.Context;
import android.widget.Toast;

public class Permit {

    // Tells the user that there is no internet connection.
    public static void checkMyNetwork(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
    }
}
