/*
 * Main menu screen that maps each tapped menu item to a numbered screen and opens it in the
 * activity's container. onViewClicked turns a view id into a state from 0 to 5, and switchFragment
 * creates the matching fragment with the shared header. It gives the fragment a "Title" argument,
 * replaces the container's content, and adds an entry to the back stack. onResume writes this
 * screen's values back into the shared header, since the child screens overwrite them.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.header.HeaderLayout;

public class DashboardFragment extends BaseFragment {
    /**
     * Kept so the view inflated in onCreateView stays reachable. ButterKnife binds the click
     * handler to it.
     */
    private View convertView;
    /**
     * The fragment, manager and transaction fields are overwritten on every switchFragment call
     * and hold only the most recent navigation.
     */
    private BaseFragment mBaseFragment;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * As in the other screens, the header comes from getInstance, or from the activity in onResume
     * when the system rebuilds the fragment.
     */
    private HeaderLayout mHeaderLayout;
    private boolean mShowBackBtn = true;
    /**
     * Set in onViewCreated. switchFragment reads resources through it, so it must not run before
     * the view exists.
     */
    private Activity mActivity;


    public DashboardFragment() {
    }

    public static DashboardFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.mHeaderLayout = headerLayout;
        fragment.mShowBackBtn = isShowBackBtn;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_dashboard, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        mActivity = getActivity();

    }

    @Override
    public void onResume() {
        // Runs in onResume and not onViewCreated, so the header is also restored when the user
        // returns from a child screen. The child screens changed the same header object.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn ? R.drawable.ic_back_yellow : R.drawable.ic_logo_header, getResources().getString(R.string.str_madhya_pradesh), R.drawable.ic_mp_logo);
        super.onResume();
    }

    /**
     * A single handler covers all six menu views, which map to states as follows: feedback 5,
     * pavilion 0, advantage 1, agro-climatic 2, department 3, farmer group 4.
     */
    @OnClick({R.id.feedbackTV, R.id.mpPavilionTV, R.id.mpAdvantageTV, R.id.departmentTV, R.id.farmerGroupTV, R.id.agroClimaticTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedbackTV:
                switchFragment(5);
                break;
            case R.id.mpPavilionTV:
                switchFragment(0);
                break;
            case R.id.mpAdvantageTV:
                switchFragment(1);
                break;
            case R.id.agroClimaticTV:
                switchFragment(2);
                break;
            case R.id.departmentTV:
                switchFragment(3);
                break;
            case R.id.farmerGroupTV:
                switchFragment(4);
                break;
        }
    }

    /**
     * A state outside 0 to 5 matches no case and does nothing. For a valid state the container tag
     * is the state as a string, for example "2" for the agro-climatic list.
     */
    public void switchFragment(int fragmentState) {
        switch (fragmentState) {
            case 0:
                Bundle data = new Bundle();
                // Every case passes its screen title under the key "Title". The shown child
                // screens take their header text from resources or from their own arguments.
                data.putString("Title", mActivity.getResources().getString(R.string.str_mp_pavilion));

                mBaseFragment = MPPavilionFragment.getInstance(mHeaderLayout, true);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // replace removes the dashboard's view, and the back-stack entry lets a pop
                    // bring it back, which runs onResume again.
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("MPPavilionFragment");
                    mFragmentTransaction.commit();
                }

                break;
            case 1:
                data = new Bundle();
                data.putString("Title", mActivity.getResources().getString(R.string.str_advantage_mp));

                mBaseFragment = AdvantageMPFragment.getInstance(mHeaderLayout, true);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("AdvantageMPFragment");
                    mFragmentTransaction.commit();
                }
                break;
            case 2:
                data = new Bundle();
                data.putString("Title", mActivity.getResources().getString(R.string.str_agro_climatic));

                mBaseFragment = AgroClimaticFragment.getInstance(mHeaderLayout, true);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("AgroClimaticFragment");
                    mFragmentTransaction.commit();
                }
                break;
            case 3:
                data = new Bundle();
                data.putString("Title", mActivity.getResources().getString(R.string.str_department));

                mBaseFragment = DepartmentFragment.getInstance(mHeaderLayout, true);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("DepartmentFragment");
                    mFragmentTransaction.commit();
                }
                break;
            case 4:
                data = new Bundle();
                data.putString("Title", mActivity.getResources().getString(R.string.str_farmer_group));

                mBaseFragment = FarmerGroupFragment.getInstance(mHeaderLayout, true);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("FarmerGroupFragment");
                    mFragmentTransaction.commit();
                }
                break;
            case 5:
                data = new Bundle();
                data.putString("Title", mActivity.getResources().getString(R.string.str_feedback));

                // Feedback is the one screen opened with false, so its header shows the logo
                // instead of a back arrow.
                mBaseFragment = FeedbackFragment.getInstance(mHeaderLayout, false);
                if (null != mBaseFragment) {
                    mBaseFragment.setArguments(data);
                    mFragmentManager = getFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(fragmentState));
                    mFragmentTransaction.addToBackStack("FeedbackFragment");
                    mFragmentTransaction.commit();
                }
                break;
        }
    }
}
