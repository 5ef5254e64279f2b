/*
 * Routes the user once at launch: a saved login status goes to the main screen, anything else to
 * login, and the splash then closes.
 */
package com.pellario.app.activity;

import android.os.Bundle;

import com.pellario.app.BaseAppCompatActivity;
import com.pellario.app.modal.LoginModel;

/**
 * The launcher: opens the main screen for a saved login, else the login screen.
 */
public class SplashActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new LoginModel(this).getLogin_status()) {
            changeActivity(MainActivity.class);
        } else {
            changeActivity(LoginActivity.class);
        }
        // Finishing keeps the splash off the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
