/*
 * Lists the eleven agro-climatic zones in a RecyclerView and opens a zone's HTML page when its row
 * is tapped. On each view creation, onViewCreated sets up the shared header, rebuilds the zone
 * list with addArrayData, and attaches an adapter and a touch listener. That listener passes the
 * row position to callFragment, which hands the matching model to AgroClimaticDetailsFragment and
 * adds it to the back stack.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.adapter.AgroClimaticListAdapter;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.modal.AgroClimaticModel;
import com.pellario.app.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AgroClimaticFragment extends BaseFragment {
    private HeaderLayout mHeaderLayout;
    private Activity mActivity;
    @BindView(R.id.agroClimaticRV)
    RecyclerView agroClimaticRV;

    private AgroClimaticListAdapter mAdapter;
    /**
     * Holds the data behind both the adapter and callFragment, so a row position is also an index
     * into this list.
     */
    private List<AgroClimaticModel> mArrayAgroClimaticList = new ArrayList<>();
    private boolean mShowBackBtn = true;

    public AgroClimaticFragment() {
    }

    public static AgroClimaticFragment getInstance(HeaderLayout headerLayout,  boolean isShowBackBtn) {
        AgroClimaticFragment fragment = new AgroClimaticFragment();
        fragment.mHeaderLayout = headerLayout;
        fragment.mShowBackBtn = isShowBackBtn;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_agro_climatic, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Coming back from the detail screen recreates the view and runs addArrayData again.
        // Without this clear, the list would grow from 11 to 22 entries.
        mArrayAgroClimaticList.clear();
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getResources().getString(R.string.str_agro_climatic), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        },null);

        addArrayData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        agroClimaticRV.setLayoutManager(linearLayoutManager);
        mAdapter = new AgroClimaticListAdapter(mActivity, mArrayAgroClimaticList, true);
        agroClimaticRV.setAdapter(mAdapter);
        // Taps are handled by a touch listener on the RecyclerView, not by the adapter. The
        // position it reports is used directly as a list index.
        agroClimaticRV.addOnItemTouchListener(new RecyclerItemClickListener(mActivity,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        callFragment(position);
                    }
                }));
    }

    /**
     * Position 0 sends the model with id "1", "Chattisgarh Plain Balaghat". The model is stored as
     * a Parcelable under the key that AgroClimaticDetailsFragment reads.
     */
    private void callFragment(int position) {
        Bundle data = new Bundle();
        data.putParcelable("AgroClimaticHtml", mArrayAgroClimaticList.get(position));
        BaseFragment baseFragment = AgroClimaticDetailsFragment.getInstance(mHeaderLayout, true);
        if (null != baseFragment) {
            baseFragment.setArguments(data);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag "7" identifies the zone detail screen in the shared container, in the same
            // way AdvantageMPFragment uses "6".
            int fragmentState = 7;
            fragmentTransaction.replace(R.id.homeFragmentLayout, baseFragment, String.valueOf(fragmentState));
            fragmentTransaction.addToBackStack("AgroClimaticDetailsFragment");
            fragmentTransaction.commit();
        }
    }

    /**
     * Each entry pairs a display name with an asset file name. The ids run from "1" to "11" in
     * list order, so id n sits at position n - 1.
     */
    private void addArrayData() {
        // Each model is built from a freshly obtained empty Parcel and then filled by the setters,
        // so only the setter values matter.
        AgroClimaticModel agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("1");
        agroClimaticModel.setName("Chattisgarh Plain Balaghat");
        agroClimaticModel.setHtmlLink("chattisgarh_plain_balaghat.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("2");
        agroClimaticModel.setName("Northern Hill Region of Chattisgarh");
        agroClimaticModel.setHtmlLink("northern_hill_region_of_chattisGarh.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("3");
        agroClimaticModel.setName("Kymore Plateau Satpura Hills");
        agroClimaticModel.setHtmlLink("kymore_plateau_satpura_hills.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("4");
        agroClimaticModel.setName("Central Narmada Valley");
        agroClimaticModel.setHtmlLink("central_narmada_valley.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("5");
        agroClimaticModel.setName("Vindhya Plateau");
        agroClimaticModel.setHtmlLink("vindhya_plateau.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("6");
        agroClimaticModel.setName("Grid Region");
        // The asset file name is spelled "gird_region.html" while the display name is "Grid
        // Region", so the asset must carry this exact spelling.
        agroClimaticModel.setHtmlLink("gird_region.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("7");
        agroClimaticModel.setName("Bundelkhand");
        agroClimaticModel.setHtmlLink("bundelkhand.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("8");
        agroClimaticModel.setName("Satpura Plateau");
        agroClimaticModel.setHtmlLink("satpura_plateau.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("9");
        agroClimaticModel.setName("Malwa Plateau");
        agroClimaticModel.setHtmlLink("malwa_plateau.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("10");
        agroClimaticModel.setName("Nimar Plains");
        agroClimaticModel.setHtmlLink("nimar_plains.html");
        mArrayAgroClimaticList.add(agroClimaticModel);

        agroClimaticModel = new AgroClimaticModel(Parcel.obtain());
        agroClimaticModel.setId("11");
        agroClimaticModel.setName("Jhabua Hills");
        agroClimaticModel.setHtmlLink("jhabua_hills.html");
        mArrayAgroClimaticList.add(agroClimaticModel);
    }
}
