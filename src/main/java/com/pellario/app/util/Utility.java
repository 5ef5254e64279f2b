/*
 * Static helpers shared by all screens: the app-wide Volley request queue, debug logging, short
 * toasts and hiding the soft keyboard.
 */
package com.pellario.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;

public class Utility {
    /**
     * Created once by BaseAppCompatActivity; NetworkApiCall adds its requests to it.
     */
    public static RequestQueue mRequestQueue;

    public static void LogPrint(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void showToastView(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyBoard(Activity activity) {
        // The keyboard is tied to the focused view's window; with nothing focused there is nothing
        // to hide, and the call is skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
