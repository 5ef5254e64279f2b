/*
 * Checks and asks for write access to external storage for the activity it is built with.
 */
package com.pellario.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Run-time permission checks and requests (Android 6 and later).
 */
public class MarshMallowPermission {
    /**
     * Handed back in the activity's onRequestPermissionsResult, so that code can tell this request
     * apart from others.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    private Activity mActivity;

    public MarshMallowPermission(Activity activity) {
        mActivity = activity;
    }

    public boolean checkPermissionForExternalStorage() {
        // True only when granted; below Android 6 the grant comes at install time.
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage() {
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }
}
