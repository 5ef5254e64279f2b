/*
 * Detail page for one Advantage MP link: it draws the header with a back or logo icon, binds the
 * back action to popping the fragment back stack, and loads a bundled asset page into a WebView.
 * The header and back-icon choice come from getInstance, while the page name and title come from
 * the fragment's arguments, which the caller must set.
 */
package com.pellario.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.header.HeaderLayout;

/**
 * Shows the asset page named by the argument "URLHTML", with "TITLE" as the header title.
 */
public class AdvantageMPDetailsFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    private HeaderLayout mHeaderLayout;
    /**
     * Defaults to true, which is also what a fragment recreated by the system ends up with, since
     * getInstance's values are not kept in the arguments.
     */
    private boolean mShowBackBtn = true;

    public static AdvantageMPDetailsFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        AdvantageMPDetailsFragment fragment = new AdvantageMPDetailsFragment();
        fragment.mHeaderLayout = headerLayout;
        fragment.mShowBackBtn = isShowBackBtn;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_advantage_mp, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getArguments().getString("TITLE"), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing on the back stack the tap does nothing.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        }, null);
        // For URLHTML "Mango.html" this loads that file from the APK's assets folder.
        webView.loadUrl("file:///android_asset/" + getArguments().getString("URLHTML"));
        webView.setPadding(0, 0, 0, 0);
    }
}
