/*
 * Hosts three main tabs (feedback, dashboard and interested) in one container and swaps a fragment
 * into it for each tab. The shared top bar is set up once with a logout handler, and each fragment
 * gets a new HeaderLayout that wraps that bar. A tab click first clears the fragment back stack.
 * It then updates the header title, tab icons and label colors, and calls switchFragment with
 * index 0, 1 or 2. Back presses pop fragments while any are stacked; otherwise a second press
 * within ten seconds is needed to close the activity.
 */
package com.pellario.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseAppCompatActivity;
import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.fragment.DashboardFragment;
import com.pellario.app.fragment.FeedbackFragment;
import com.pellario.app.fragment.IntrestedFragment;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.modal.MyInterestModel;
import com.pellario.app.util.Utility;

public class MainActivity extends BaseAppCompatActivity {
    @BindView(R.id.feedbackTab)
    ImageView feedbackTab;
    @BindView(R.id.dashboardTab)
    ImageView dashboardTab;
    @BindView(R.id.intrestedTab)
    ImageView intrestedTab;

    @BindView(R.id.feedbackTV)
    TextView feedbackTV;
    @BindView(R.id.dashboardTV)
    TextView dashboardTV;
    @BindView(R.id.intrestedTV)
    TextView intrestedTV;
    /**
     * The fragment, manager and transaction fields are overwritten on every switchFragment call
     * and hold only the latest tab's objects.
     */
    private BaseFragment mBaseFragment;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private View mHeaderLayout;
    /**
     * True for ten seconds after a first back press on an empty back stack; a second press within
     * that window finishes the activity.
     */
    private boolean isBackPress = false;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initHeaders runs before switchFragment(1), so the top bar view is already found when the
        // first fragment gets its HeaderLayout.
        initHeaders();
        // The dashboard, index 1, is the opening tab.
        switchFragment(1);
    }

    private void initHeaders() {
        mHeaderLayout = findViewById(R.id.top_bar);
        // The click listener passed last logs the user out. It persists a LoginModel whose login
        // status is false and a new MyInterestModel, then opens SplashActivity with a slide
        // animation and finishes this screen.
        setHeader(R.drawable.ic_logo_header, R.drawable.ic_mp_logo, getResources().getString(R.string.str_madhya_pradesh), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginModel model = new LoginModel();
                model.setLogin_status(false);
                model.persist(MainActivity.this);
                MyInterestModel myInterestModel = new MyInterestModel();
                myInterestModel.persist(MainActivity.this);
                Intent mIntent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_exit);
                finish();
            }
        });
    }


    @OnClick({R.id.feedbackTabLayout, R.id.dashboardTabLayout, R.id.intrestedTabLayout})
    public void onViewClicked(View view) {
        // Runs before every tab change, so entries stacked above the current tab are popped before
        // the container is replaced.
        callRemoveStackFragment();
        switch (view.getId()) {
            case R.id.feedbackTabLayout:
                setHeaderTitle(getResources().getString(R.string.str_feedback));
                feedbackTab.setImageResource(R.drawable.ic_feedback_check);
                dashboardTab.setImageResource(R.drawable.ic_dashboard_uncheck);
                intrestedTab.setImageResource(R.drawable.ic_intrest_uncheck);
                // #c69131 colors the selected tab's label and #898989 the other two. Every branch
                // sets all three labels and icons, so exactly one tab looks selected.
                feedbackTV.setTextColor(Color.parseColor("#c69131"));
                dashboardTV.setTextColor(Color.parseColor("#898989"));
                intrestedTV.setTextColor(Color.parseColor("#898989"));
                switchFragment(0);
                break;
            case R.id.dashboardTabLayout:
                setHeaderTitle("Madhya Pradesh");
                feedbackTab.setImageResource(R.drawable.ic_feedback_uncheck);
                dashboardTab.setImageResource(R.drawable.ic_dashboard_check);
                intrestedTab.setImageResource(R.drawable.ic_intrest_uncheck);
                feedbackTV.setTextColor(Color.parseColor("#898989"));
                dashboardTV.setTextColor(Color.parseColor("#c69131"));
                intrestedTV.setTextColor(Color.parseColor("#898989"));
                switchFragment(1);
                break;
            case R.id.intrestedTabLayout:
                setHeaderTitle(getResources().getString(R.string.str_interest));
                feedbackTab.setImageResource(R.drawable.ic_feedback_uncheck);
                dashboardTab.setImageResource(R.drawable.ic_dashboard_uncheck);
                intrestedTab.setImageResource(R.drawable.ic_intrest_check);
                feedbackTV.setTextColor(Color.parseColor("#898989"));
                dashboardTV.setTextColor(Color.parseColor("#898989"));
                intrestedTV.setTextColor(Color.parseColor("#c69131"));
                switchFragment(2);
                break;
        }
    }

    /**
     * popBackStack calls are queued rather than run at once, so getBackStackEntryCount does not
     * change while the loop runs. Each pass queues a pop of the top entry and a pop of everything
     * up to and including the first entry, found by its name.
     */
    private void callRemoveStackFragment(){
        FragmentManager fm = getSupportFragmentManager();
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
            fm.popBackStack(fm.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Maps 0 to FeedbackFragment, 1 to DashboardFragment and 2 to IntrestedFragment; any other
     * value does nothing. The chosen fragment replaces whatever is in homeFragmentLayout and is
     * not added to the back stack, so back never returns to the previous tab.
     */
    public void switchFragment(int position) {
        switch (position) {
            case 0:
                mBaseFragment = FeedbackFragment.getInstance(new HeaderLayout(mHeaderLayout), false);
                if (mBaseFragment != null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // The tag is the position as a string, so tab 2's fragment carries the tag
                    // "2".
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(position));
                    mFragmentTransaction.commit();
                }
                break;
            case 1:
                mBaseFragment = DashboardFragment.getInstance(new HeaderLayout(mHeaderLayout), false);
                if (mBaseFragment != null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(position));
                    mFragmentTransaction.commit();
                }
                break;
            case 2:
                mBaseFragment = IntrestedFragment.getInstance(new HeaderLayout(mHeaderLayout), false);
                if (mBaseFragment != null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.homeFragmentLayout, mBaseFragment, String.valueOf(position));
                    mFragmentTransaction.commit();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A stacked fragment is popped with each press; the exit confirmation applies only when
        // the stack is empty.
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            getSupportFragmentManager().popBackStack();
        }else {
            // The first press sets the flag, starts the ten-second reset and shows the hint toast.
            // For example, presses at 0 s and 4 s close the activity, while presses at 0 s and 12
            // s only show the toast twice.
            if (!isBackPress) {
                isBackPress = true;
                setHandlerTime();
                Utility.showToastView(MainActivity.this, getResources().getString(R.string.str_back_press));
            } else {
                finish();
            }
        }
    }
    private void setHandlerTime() {
        // The handler was built with the activity, on the main thread, so the reset runs there
        // after 10000 ms; no code here cancels a pending reset.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPress = false;
            }
        }, 10000);
    }
}
