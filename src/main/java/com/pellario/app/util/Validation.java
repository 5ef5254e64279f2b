/*
 * Checks an email string against Android's built-in email address pattern; the whole string must
 * match.
 */
package com.pellario.app.util;

import android.content.Context;
import android.util.Patterns;

public class Validation {
    private Context mContext;

    public Validation(Context context) {
        mContext = context;
    }

    public boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
