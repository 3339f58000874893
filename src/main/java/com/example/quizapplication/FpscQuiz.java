/*
 * Application class for the app; it installs MultiDex as its base context is attached, so classes
 * beyond the first dex file can load.
 */
package com.example.quizapplication;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class FpscQuiz extends MultiDexApplication  {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
