/*
 * Collects a feedback title, description and star rating and posts them to the web service.
 * Tapping the submit view hides the keyboard and calls submitAction. submitAction checks the two
 * text fields in order, checks connectivity, builds a JSON request with the user id from
 * LoginModel and sends it through NetworkApiCall. The reply comes back through a ServiceResponce
 * callback into parseResponse, which resets the form only when the reply's status is "true".
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.helper.CheckNetwork;
import com.pellario.app.helper.NetworkApiCall;
import com.pellario.app.interfaces.ServiceResponce;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.util.Utility;
import com.pellario.app.util.WebUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.userRatingBar)
    RatingBar userRatingBar;
    @BindView(R.id.title_et)
    EditText titleEdt;
    @BindView(R.id.description_et)
    EditText decsEdt;
    private View convertView;
    private Activity mActivity;
    private boolean mShowBackBtn  = true;
    private HeaderLayout mHeaderLayout;


    public static FeedbackFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        feedbackFragment.mHeaderLayout = headerLayout;
        feedbackFragment.mShowBackBtn = isShowBackBtn;
        return feedbackFragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_feedback, null);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        // Uses the back icon when mShowBackBtn is true and otherwise this screen's header logo.
        mHeaderLayout.setHeaderValues(mShowBackBtn?R.drawable.ic_back_yellow:R.drawable.ic_logo_header, getResources().getString(R.string.str_feedback), R.drawable.ic_mp_logo);
    }
    @OnClick({ R.id.submit_btn_tv})
    public void onViewClicked(View view) {
        Utility.hideKeyBoard(mActivity);
        // Only the submit view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.submit_btn_tv:
                submitAction();
                break;
        }
    }

    public void submitAction() {
        // Both fields are trimmed, so text made only of spaces counts as empty and is rejected
        // below.
        String fTitle = titleEdt.getText().toString().trim();
        String fdesc = decsEdt.getText().toString().trim();
        float rating = userRatingBar.getRating();
        Utility.LogPrint("Feedback rating: ",rating+"");
        // The title is checked first, so with both fields empty only the title message is shown.
        // No request is made until both fields are non-empty.
        if (fTitle.length() == 0) {
            Utility.showToastView(mActivity, getResources().getString(R.string.str_enter_feedback_title));
        } else if (fdesc.length() == 0) {
            Utility.showToastView(mActivity, getResources().getString(R.string.str_enter_feedback_desc));
        } else {
            LoginModel mLoginModel = new LoginModel(mActivity);
            CheckNetwork mCheckNetwork = new CheckNetwork(mActivity);
            if (mCheckNetwork.isConnectingToInternet()) {
                JSONObject params = new JSONObject();
                try {
                    params.put("action", "feedback");
                    params.put("user_id", mLoginModel.getUser_ID());
                    params.put("title", fTitle);
                    params.put("description", fdesc);
                    // The rating is sent as the string form of the float, e.g. 3.5 stars becomes
                    // "3.5" and 4 stars becomes "4.0".
                    params.put("rating",rating+"");
                    params.put("device_type", WebUrls.DEVICE_TYPE);
                    Utility.LogPrint("Feedback service: ", "http://www.client.example/mp_info/webservice.php" + params.toString());
                    NetworkApiCall service = new NetworkApiCall(mActivity, params, new ServiceResponce() {
                        @Override
                        public void requestResponce(String responce) {
                            Utility.LogPrint("Feedback response: ", "" + responce);
                            // Runs when NetworkApiCall delivers the reply. The form is cleared
                            // only inside parseResponse, never at send time.
                            parseResponse(responce);
                        }
                    });
                    service.call();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToastView(mActivity, getResources().getString(R.string.str_no_network));
            }

        }

    }

    public void parseResponse(String responce)
    {

        try {
            JSONObject jsonObject = new JSONObject(responce);
            // getString throws if "status" is missing or the body is not JSON, and the catch then
            // leaves the form filled with no message. Any status other than "true" also leaves the
            // form unchanged, with no message.
            String status = jsonObject.getString("status");
            if(status.equals("true")) {
                titleEdt.setText("");
                decsEdt.setText("");
                // Resets the bar to zero stars so the next submission starts from an empty form.
                userRatingBar.setRating(0);
                Utility.showToastView(mActivity,getResources().getString(R.string.str_sms_feedback));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
