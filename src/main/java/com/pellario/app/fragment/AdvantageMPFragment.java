/*
 * Shows a local HTML index page in a WebView and turns taps on its links into detail screens. When
 * the view is created, the fragment sets up the shared header, asks for external-storage
 * permission if it is missing, and installs a WebViewClient. That client catches every link, picks
 * an asset file from the URL text, and passes it to callFragment, which puts
 * AdvantageMPDetailsFragment on the back stack. copyReadAssets, showPDFFile and copyFile form a
 * separate chain that copies a bundled PDF into app storage and hands it to an external viewer.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.util.MarshMallowPermission;
import com.pellario.app.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AdvantageMPFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so it can only be used from onViewCreated
     * onward.
     */
    @BindView(R.id.web_view)
    WebView webView;
    private HeaderLayout mHeaderLayout;
    /**
     * Chooses the header's left icon: true shows the back arrow, false shows the app logo.
     */
    private boolean mShowBackBtn = true;
    /**
     * Captured in onViewCreated; the PDF helpers and the permission helper depend on it being set.
     */
    private Activity mActivity;

    public AdvantageMPFragment() {
    }

    /**
     * The header and back-button flag are stored on fields, not in arguments. A fragment that the
     * system rebuilds without this factory takes the activity's header in onViewCreated.
     */
    public static AdvantageMPFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        AdvantageMPFragment fragment = new AdvantageMPFragment();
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

        // Reassigned here so that callFragment passes the same header object on to the detail
        // screen.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getResources().getString(R.string.str_advantage_mp), R.drawable.ic_mp_logo);
        // The back arrow pops one back-stack entry and does nothing when the stack is empty, such
        // as when this is the root screen.
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        },null);

        // The check runs every time the view is created, so a user who refuses is asked again on
        // each visit.
        final MarshMallowPermission marshMallowPermission = new MarshMallowPermission(mActivity);
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        }

        // set space into webview (padding)
        webView.setPadding(0, 0, 0, 0);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Keywords are tested in order and the first match wins. A URL containing both
            // "Orange" and "Mango" opens Orange.html, so the order matters if keywords can
            // overlap.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                Utility.LogPrint("shouldOverrideUrlLoading ", "url " + url);
                // contains is case-sensitive and matches anywhere in the URL, so "orange" in lower
                // case does not match.
                if (url.contains("Orange")) {
                    callFragment("Orange.html", "Orange Data");
                } else if (url.contains("Guava")) {
                    callFragment("Guava.html", "Guava Data");
                } else if (url.contains("Mango")) {
                    callFragment("Mango.html", "Mango Data");
                } else if (url.contains("Pomegranate")) {
                    callFragment("Pomegranate.html", "Pomegranate Data");
                } else if (url.contains("Onion")) {
                    callFragment("Onion.html", "Onion Data");
                } else if (url.contains("Potato")) {
                    callFragment("Potato.html", "Potato Data");
                } else if (url.contains("Peas")) {
                    callFragment("Peas.html", "Peas Data");
                } else if (url.contains("Tomato")) {
                    callFragment("Tomato.html", "Tomato Data");
                } else if (url.contains("CoriandersSeeds")) {
                    callFragment("CoriandersSeeds.html", "Coriander Seeds");
                } else if (url.contains("Gralic")) {
                    callFragment("Gralic.html", "Gralic Data");
                } else if (url.contains("RedChilly")) {
                    callFragment("RedChilly.html", "Red Chilly");
                } else if (url.contains("PDF")) {
                    callFragment("advantage_details.html", "Advantage of MP");
                }
                // Returns true for every URL, so the WebView never navigates by itself. A link
                // that matches no keyword does nothing.
                return true;
            }
        });
        // The asset page is loaded only after the client is installed, so the client catches even
        // the first link tap.
        webView.loadUrl("file:///android_asset/Index.html");
    }

    /**
     * Builds the arguments the detail screen reads: the asset file name under "URLHTML" and the
     * header text under "TITLE". For example, a link containing "RedChilly" sends "RedChilly.html"
     * with "Red Chilly".
     */
    private void callFragment(String urlHtml, String title) {
        Bundle data = new Bundle();
        data.putString("URLHTML", urlHtml);
        data.putString("TITLE", title);
        BaseFragment baseFragment = AdvantageMPDetailsFragment.getInstance(mHeaderLayout, true);
        if (null != baseFragment) {
            baseFragment.setArguments(data);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag "6" lets this detail screen be found by tag in the activity's container.
            int fragmentState = 6;
            // replace removes this fragment's view from the container. addToBackStack on the next
            // line lets the back arrow restore it, which runs onViewCreated again.
            fragmentTransaction.replace(R.id.homeFragmentLayout, baseFragment, String.valueOf(fragmentState));
            fragmentTransaction.addToBackStack("AdvantageMPDetailsFragment");
            fragmentTransaction.commit();
        }
    }

    /**
     * Copies the asset in 1 KB chunks into "advantage_mp.pdf" in the private files directory,
     * overwriting any earlier copy. It then tries to open the file even if the copy failed, so an
     * earlier copy may be shown.
     */
    private void copyReadAssets() {
        try {
            AssetManager assetManager = mActivity.getAssets();
            File file = new File(mActivity.getFilesDir(), "advantage_mp.pdf");
            try {
                InputStream in = assetManager.open("crop_profiles_small.pdf");
                OutputStream out = mActivity.openFileOutput(file.getName(), Context.MODE_PRIVATE);
                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }

            showPDFFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPDFFile() {
        // Builds the same path that copyReadAssets writes, so the two names must stay identical.
        File file = new File(mActivity.getFilesDir() + "/advantage_mp.pdf");

        Utility.LogPrint("showPDFFile ", "file: " + file.getPath());

        if (file.exists()) {

            try {

                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri uri;
                // From API 24 the file is shared through a content URI from a FileProvider, and
                // the viewer gets read permission on that URI. Older versions pass a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // The authority is the package name plus ".provider", so a provider with that
                    // exact authority must be declared for this call to succeed.
                    uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", file);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                } else {

                    uri = Uri.fromFile(file);

                }

                intent.setDataAndType(uri, "application/pdf");
                // If no app can view PDFs, the exception is caught and printed, and the user sees
                // nothing.
                startActivity(intent);

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            Toast.makeText(mActivity, "File not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads until read returns -1 and writes only the bytes actually read, so a short final chunk
     * is not padded. It neither closes nor flushes the streams, which is left to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
