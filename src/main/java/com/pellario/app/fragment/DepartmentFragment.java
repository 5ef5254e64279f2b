/*
 * Shows a bundled HTML page in a WebView under the shared header. The static factory stores the
 * header and back-button flag on the new instance. onCreateView binds the WebView. onViewCreated
 * then sets up the header, makes its left action pop the back stack, and loads the page.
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
import com.pellario.app.util.Utility;

public class DepartmentFragment extends BaseFragment {

    private Activity mActivity;
    /**
     * Chooses the header's left icon: true shows the back arrow and false the logo. It defaults to
     * true when the fragment is built without the factory.
     */
    private boolean mShowBackBtn          = true;
    @BindView(R.id.web_view)
    WebView webView;
    private HeaderLayout  mHeaderLayout;


    public static DepartmentFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        DepartmentFragment departmentFragment = new DepartmentFragment();
        departmentFragment.mHeaderLayout = headerLayout;
        departmentFragment.mShowBackBtn = isShowBackBtn;
        return departmentFragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragment_department, null);
        ButterKnife.bind(this,convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        mActivity = getActivity();
        // Passes the stored header through the base class helper, and every header call below uses
        // the result rather than the factory argument.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getResources()
                .getString(R.string.str_department), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded so that tapping the left icon with an empty back stack does nothing
                // instead of popping.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        }, null);
        String urlHtml = "file:///android_asset/department.html";
        Utility.LogPrint("departmentHtml ", "urlHtml: " + urlHtml);
        // Loads the page from the app's assets folder, so showing it needs no network.
        webView.loadUrl(urlHtml);
        webView.setPadding(0,0,0,0);

    }


}
