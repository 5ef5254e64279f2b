/*
 * Answers whether the device is online by borrowing NetworkApiCall's connectivity test, without
 * sending anything.
 */
package com.pellario.app.helper;

import android.content.Context;

/**
 * Tells whether any network is connected, by the same test NetworkApiCall makes before it sends.
 */
public class CheckNetwork {
    private Context mContext;

    public CheckNetwork(Context context) {
        mContext = context;
    }

    public boolean isConnectingToInternet() {
        // Null request and callback, as only the connectivity check is used.
        return new NetworkApiCall(mContext, null, null).isConnectingToInternet();
    }
}
