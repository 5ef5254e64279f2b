/*
 * Shows one participant's contact and product details, taken from the "ParticipateData" parcelable
 * in the fragment arguments, and makes the website, email and phone fields open the browser, an
 * email composer or a direct call. The factory stores the header and back-button flag in fields,
 * but the caller must still set the arguments before the view is created. onViewCreated configures
 * the header, fills every bound view from the model, then attaches click listeners that read the
 * same model.
 */
package com.pellario.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.modal.ParticipatModel;

public class MPPavilionDetialsFragment extends BaseFragment {

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.imgBanner)
    ImageView imgBanner;

    @BindView(R.id.orgnizationNameTV)
    TextView orgnizationNameTV;

    @BindView(R.id.industryTypeTV)
    TextView industryTypeTV;

    @BindView(R.id.contactPersonTV)
    TextView contactPersonTV;

    @BindView(R.id.designationTV)
    TextView designationTV;

    @BindView(R.id.locationTV)
    TextView locationTV;

    @BindView(R.id.emailTV)
    TextView emailTV;

    @BindView(R.id.contactNumberTV)
    TextView contactNumberTV;

    @BindView(R.id.productDetailsTV)
    TextView productDetailsTV;

    @BindView(R.id.productWebsiteTV)
    TextView productWebsiteTV;


    private Activity mActivity;

    private HeaderLayout mHeaderLayout;
    /**
     * Chooses the header's left icon (back arrow or logo); the back listener below is attached
     * either way.
     */
    private boolean mShowBackBtn = true;

    /**
     * Does not create an arguments bundle, so the caller must call setArguments with a
     * ParticipatModel under "ParticipateData".
     */
    public static MPPavilionDetialsFragment getInstance(HeaderLayout headerLayout, boolean showBackBtn) {

        MPPavilionDetialsFragment mpPavilionDetialsFragment = new MPPavilionDetialsFragment();
        mpPavilionDetialsFragment.mHeaderLayout = headerLayout;
        mpPavilionDetialsFragment.mShowBackBtn = showBackBtn;
        return mpPavilionDetialsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_mp_pavilion_detials, null);

        // Fills the @BindView fields from the inflated layout; onViewCreated relies on them being
        // non-null.
        ButterKnife.bind(this, convertView);

        return convertView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Replaces the stored header with the one returned by the base class helper, and every
        // header call below uses it.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues((mShowBackBtn) ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getResources().getString(R.string.str_mp_pavilion), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // With an empty back stack the click does nothing.
                if (getFragmentManager().getBackStackEntryCount() > 0) {

                    getFragmentManager().popBackStack();
                }
            }
        }, null);
        // Every text and image below reads from this model, so a missing arguments bundle or key
        // throws on the following lines.
        final ParticipatModel model = getArguments().getParcelable("ParticipateData");
        orgnizationNameTV.setText(model.getOrganizationName());
        industryTypeTV.setText(model.getIndustryType());
        contactPersonTV.setText(model.getContactPerson());
        designationTV.setText(model.getDesignation());
        locationTV.setText(model.getLocation());
        emailTV.setText(model.getEmail());
        contactNumberTV.setText(model.getContactNumber());
        productDetailsTV.setText(model.getProductDetails());
        productWebsiteTV.setText(model.getWebSite());
        // getImage supplies a drawable resource id, not a URL.
        imgLogo.setImageResource(model.getImage());
        productWebsiteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty website string leaves the click with no effect.
                if(model.getWebSite().length()>0) {
                    String url = model.getWebSite();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });
        emailTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getEmail().length()>0) {
                    String email = model.getEmail();
                    String[] emailSplit = email.split(",");
                    composeEmail(emailSplit, "MP Pavilion");
                }
            }
        });
        contactNumberTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getContactNumber().length()>0) {
                    String number = model.getContactNumber();
                    onCall(number);
                }
            }
        });
    }
    public void onCall(String contactNumber)
    {
        // ACTION_CALL places the call without showing the dialer, so it needs the CALL_PHONE
        // permission.
        Intent performCalls=new Intent(Intent.ACTION_CALL);
        performCalls.setData(Uri.parse("tel:"+contactNumber));
        // Without the permission it requests it under request code 10 and returns, so this tap
        // places no call.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 10);
            return;
        }
        try {
            startActivity(performCalls);
        }catch (ActivityNotFoundException anf){
            Toast.makeText(mActivity, "yourActivity is not founded", Toast.LENGTH_SHORT).show();
        }
    }
    public void composeEmail(String[] addresses, String subject) {
        Intent composeIntent = new Intent(Intent.ACTION_SENDTO);
        // A bare "mailto:" URI limits the choice to email apps, while the recipients travel in
        // EXTRA_EMAIL.
        composeIntent.setData(Uri.parse("mailto:"));
        composeIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
        composeIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Starts the composer only if some app can handle it; otherwise the tap has no effect and
        // nothing is shown.
        if (composeIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(composeIntent);
        }
    }
}
