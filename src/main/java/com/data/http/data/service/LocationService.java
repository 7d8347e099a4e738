/*
 * Holds an Android Context given at construction and defines no methods.
 */
package com.data.http.data.service;

import android.content.Context;

public class LocationService {

    private Context mContext;

    public LocationService(Context context) {
        mContext = context;
    }

}
