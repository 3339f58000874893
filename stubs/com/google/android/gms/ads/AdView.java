// Stand-in for AdMob's banner view (see AdRequest): an empty view that a layout can hold; no ad
// ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped here, unlike AdMob, which keeps and calls it.
     */
    public void setAdListener(AdListener listener) {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
