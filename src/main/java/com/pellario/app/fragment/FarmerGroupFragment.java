/*
 * Lists farmer producer groups in a vertical RecyclerView. The data is not fetched:
 * addArrayFarmerGroup fills the fragment's list with nine fixed FarmerModel entries. onViewCreated
 * clears that list, refills it, sets a LinearLayoutManager and hands the list to a new
 * FarmerListAdapter. The header setup and back handling follow the same pattern as the other
 * screens, with the left action popping the back stack only when it has entries.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.adapter.FarmerListAdapter;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.modal.FarmerModel;

import java.util.ArrayList;
import java.util.List;

public class FarmerGroupFragment extends BaseFragment {


    private Activity mActivity;
    private HeaderLayout mHeaderLayout;
    /**
     * Belongs to the fragment instance and so outlives any one view, which is why onViewCreated
     * must clear it before refilling.
     */
    private List<FarmerModel> mArrayFarmerList = new ArrayList<>();
    private FarmerListAdapter mAdapter;
    /**
     * True shows the back arrow in the header and false the logo.
     */
    private boolean mShowBackBtn = true;
    @BindView(R.id.farmerGroupRV)
    RecyclerView farmerGroupRV;

    public static FarmerGroupFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        FarmerGroupFragment farmerGroupFragment = new FarmerGroupFragment();
        farmerGroupFragment.mHeaderLayout = headerLayout;
        farmerGroupFragment.mShowBackBtn = isShowBackBtn;
        return farmerGroupFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragment_farmer_group, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Without this clear, recreating the view, for example on returning from the back stack,
        // would append the nine entries again, giving 18 rows the second time and 27 the third.
        mArrayFarmerList.clear();
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo, getResources()
                .getString(R.string.str_farmer_group), R.drawable.ic_mp_logo);
        mHeaderLayout.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                }
            }
        }, null);
        // Filled before the adapter is created, so the first layout already has all nine rows and
        // needs no change notification.
        addArrayFarmerGroup();
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        farmerGroupRV.setLayoutManager(llm);
        mAdapter = new FarmerListAdapter(mActivity, mArrayFarmerList);
        farmerGroupRV.setAdapter(mAdapter);
    }


    /**
     * Builds the fixed entries in display order with ids "1" through "9". Each starts as a
     * FarmerModel made from a freshly obtained Parcel and is filled only through setters. The
     * local variable is reused, so a new object must be created before setting fields; otherwise
     * the previous entry already in the list would be overwritten.
     */
    private void addArrayFarmerGroup() {
        FarmerModel model = new FarmerModel(Parcel.obtain());
        model.setId("1");
        model.setName("Malwa fresh agro producer company Ltd. Ratlam.");
        // Totals are free text, e.g. "4000 + farmers" versus "1000 farmers", so they cannot be
        // summed or sorted numerically as stored.
        model.setTotalFarmer("4000 + farmers");
        model.setContactPerson("Amit Verma");
        model.setContactNumber("5550100001");
        model.setCropWorking("Oranges, Garlic, Potato, Onion, Vegetables");
        mArrayFarmerList.add(model);

// 2nd

        model = new FarmerModel(Parcel.obtain());
        model.setId("2");
        model.setName("Gloria agro producer company Ltd. Ujjain.");
        model.setTotalFarmer("500 + farmers");
        model.setContactPerson("Rohan Gupta");
        model.setContactNumber("5550100002");
        model.setCropWorking("Oranges, Guava, Garlic, Onion");
        mArrayFarmerList.add(model);

// 3rd

        model = new FarmerModel(Parcel.obtain());
        model.setId("3");
        model.setName("Kalisindh krishak producer company Ltd. Ujjain.");
        model.setTotalFarmer("1000 farmers");
        model.setContactPerson("Vikas");
        model.setContactNumber("5550100003");
        model.setCropWorking("Oranges, Guava, Garlic, Onion");
        mArrayFarmerList.add(model);

// 4th

        model = new FarmerModel(Parcel.obtain());
        model.setId("4");
        model.setName("Chambal mata krishak producer company Ltd. Mandsaur.");
        model.setTotalFarmer("1000 farmers");
        model.setContactPerson("Sunil rao");
        model.setContactNumber("5550100004");
        model.setCropWorking("Oranges, Garlic, Potato, Onion");
        mArrayFarmerList.add(model);

// 5th

        model = new FarmerModel(Parcel.obtain());
        model.setId("5");
        model.setName("Viswamata krishak producer company Ltd. Ratlam.");
        model.setTotalFarmer("1000 farmers");
        model.setContactPerson("Deepak Mehta");
        model.setContactNumber("5550100005");
        model.setCropWorking("Oranges, Garlic, Potato, Onion");
        mArrayFarmerList.add(model);

// 6th

        model = new FarmerModel(Parcel.obtain());
        model.setId("6");
        model.setName("Maa chamunda krishak producer company Ltd. Ratlam.");
        model.setTotalFarmer("1000 farmers");
        model.setContactPerson("Manoj Mehta");
        model.setContactNumber("5550100006");
        model.setCropWorking("Oranges, Garlic, Potato, Onion");
        mArrayFarmerList.add(model);

// 7th

        model = new FarmerModel(Parcel.obtain());
        model.setId("7");
        model.setName("Kamdehnu krishak sangh, Khargone.");
        model.setTotalFarmer("500 + farmers");
        // Missing contact details are empty strings, not null, so anything reading these fields
        // gets "" rather than a missing value.
        model.setContactPerson("");
        model.setContactNumber("");
        model.setCropWorking("Chilli (red Green), Onion, Tomato, Papaya, pomegranate");
        mArrayFarmerList.add(model);

// 8th

        model = new FarmerModel(Parcel.obtain());
        model.setId("8");
        model.setName("Malwa agrani krishak producer company Ltd, Shajapur.");
        model.setTotalFarmer("1000 farmers");
        model.setContactPerson("Anil joshi");
        model.setContactNumber("5550100007");
        model.setCropWorking("Oranges, Garlic, Potato, Onion");
        mArrayFarmerList.add(model);

// 9th

        model = new FarmerModel(Parcel.obtain());
        model.setId("9");
        // This last entry is a summary line rather than a group, so only its name carries text and
        // every other field is empty.
        model.setName("597 farmers cluster of various vegetables and fruits are present");
        model.setTotalFarmer("");
        model.setContactPerson("");
        model.setContactNumber("");
        model.setCropWorking("");
        mArrayFarmerList.add(model);
    }
}
