// Stand-in for the Google Mobile Ads SDK (not served by the registries here): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view: it loads and shows nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }
}
