/*
 * Base activity that every screen extends: it creates the shared Volley request queue on first
 * use, starts other screens by class, and fills or retitles the header bar found under
 * R.id.top_bar.
 */
package com.pellario.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.util.Utility;

/**
 * Base of every screen: opens other screens and fills the shared header R.id.top_bar.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue for the whole app, made before any screen can send a request.
        if (Utility.mRequestQueue == null) {
            // Built on the application context, so the queue outlives the activity that happened
            // to create it.
            Utility.mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
    }

    public void changeActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void setHeader(int leftIcon, int rightIcon, String title, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        HeaderLayout headerLayout = new HeaderLayout(findViewById(R.id.top_bar));
        // Values go before listeners because setHeaderValues clears the left click, so calling it
        // second would drop leftClick.
        headerLayout.setHeaderValues(leftIcon, title, rightIcon);
        headerLayout.setListeners(leftClick, rightClick);
    }

    public void setHeaderTitle(String title) {
        ((TextView) findViewById(R.id.header_title_tv)).setText(title);
    }
}
