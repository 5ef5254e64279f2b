/*
 * Shows one agro-climatic zone as a local HTML page. It reads the AgroClimaticModel passed in its
 * arguments, puts the zone name in the shared header, and loads the model's asset file into a
 * WebView. It reuses the WebView layout of the Advantage MP screen.
 */
package com.pellario.app.fragment;

import android.app.Activity;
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
import com.pellario.app.modal.AgroClimaticModel;
import com.pellario.app.util.Utility;

public class AgroClimaticDetailsFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    private HeaderLayout mHeaderLayout;
    private boolean mShowBackBtn = true;
    private Activity mActivity;

    public AgroClimaticDetailsFragment() {
    }

    public static AgroClimaticDetailsFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        AgroClimaticDetailsFragment fragment = new AgroClimaticDetailsFragment();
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
        mActivity = getActivity();
        // Arguments holding a model under "AgroClimaticHtml" must be set before the fragment is
        // shown, as AgroClimaticFragment.callFragment does. Otherwise this line or the next one
        // fails.
        AgroClimaticModel agroClimaticModel = getArguments().getParcelable("AgroClimaticHtml");
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, agroClimaticModel.getName(), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        },null);

        String urlHtml = "file:///android_asset/" + agroClimaticModel.getHtmlLink();

        Utility.LogPrint("AgroClimaticHtml ", "urlHtml: " + urlHtml);

        webView.loadUrl(urlHtml);

        // set space into webview (padding)
        webView.setPadding(0, 0, 0, 0);
    }
}
