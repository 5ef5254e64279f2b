/*
 * Lets the user mark interest areas and save them to the web service: trading, food processing,
 * farm project, and a free-text other. Each checkbox is an ImageView paired with a boolean field.
 * Clicks flip both together, and onViewCreated seeds them from the stored MyInterestModel. On
 * submit the booleans become fixed marker strings sent with the user id. A reply with status
 * "true" is turned into a MyInterestModel from its first data item and persisted, which is what
 * the next onViewCreated reads back. The other box is tied to its text field: it can be ticked
 * only with non-blank text and is unticked when the text goes blank.
 */
package com.pellario.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseFragment;
import com.pellario.app.R;
import com.pellario.app.font.CustomEditTextRobotoMediam;
import com.pellario.app.font.CustomTextViewRobotoMediam;
import com.pellario.app.header.HeaderLayout;
import com.pellario.app.helper.CheckNetwork;
import com.pellario.app.helper.NetworkApiCall;
import com.pellario.app.interfaces.ServiceResponce;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.modal.MyInterestModel;
import com.pellario.app.util.Utility;
import com.pellario.app.util.WebUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntrestedFragment extends BaseFragment {


    @BindView(R.id.tradingCheck)
    ImageView tradingCheck;
    @BindView(R.id.foodProcessingCheck)
    ImageView foodProcessingCheck;
    @BindView(R.id.farmProjectCheck)
    ImageView farmProjectCheck;
    @BindView(R.id.otherCheck)
    ImageView otherCheck;
    @BindView(R.id.otherIntrest)
    CustomEditTextRobotoMediam otherIntrest;
    @BindView(R.id.submit_btn_tv)
    CustomTextViewRobotoMediam submitBtnTv;
    private View convertView;
    private HeaderLayout mHeaderLayout;
    private LoginModel mLoginModel;
    /**
     * Each boolean mirrors the icon of its ImageView, and every change to one sets the other in
     * the same branch, so they must stay paired when editing.
     */
    boolean tradingCheckBool = false;
    boolean foodProcessingCheckBool = false;
    boolean farmProjectCheckBool = false;
    boolean otherCheckBool = false;
    private Activity mActivity;
    private MyInterestModel model;
    private boolean mShowBackBtn = true;


    public static IntrestedFragment getInstance(HeaderLayout headerLayout, boolean isShowBackBtn) {
        IntrestedFragment intrestedFragment = new IntrestedFragment();
        intrestedFragment.mHeaderLayout = headerLayout;
        intrestedFragment.mShowBackBtn = isShowBackBtn;
        return intrestedFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        convertView = inflater.inflate(R.layout.fragment_intrested, null);
        ButterKnife.bind(this, convertView);
        // Here the header is set up in onCreateView after binding, unlike the other screens, which
        // do it in onViewCreated. No left-action listener is set in this class.
        mHeaderLayout = headerOrActivityHeader(mHeaderLayout);
        mHeaderLayout.setHeaderValues(mShowBackBtn?R.drawable.ic_back_yellow:R.drawable.ic_logo_header, getResources().getString(R.string.str_interest), R.drawable.ic_mp_logo);

        otherIntrest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A blank value, including spaces only, unticks other so the box never stays
                // checked with nothing to send. Typing text back does not re-tick it.
                if (charSequence.length() == 0 || charSequence.toString().trim().equals("")) {
                    if (otherCheckBool) {
                        otherCheckBool = false;
                        otherCheck.setImageResource(R.drawable.ic_uncheck);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // submitAction needs this for the user id. It is set only here, so submission relies on
        // the view having been created.
        mLoginModel = new LoginModel(mActivity);

        model = new MyInterestModel(mActivity);
        // These comparisons use the exact marker strings that submit sends, e.g. a stored
        // "treding" ticks trading, while any other value, including "", leaves the box unticked.
        // Changing a marker in one place but not the other breaks the round trip.
        if (model.getTreding().equals("treding")) {
            tradingCheckBool = true;
            tradingCheck.setImageResource(R.drawable.ic_check);
        }
        if (model.getFood_processing().equals("food processig")) {
            foodProcessingCheckBool = true;
            foodProcessingCheck.setImageResource(R.drawable.ic_check);
        }
        if (model.getFurm_project().equals("furm project")) {
            farmProjectCheckBool = true;
            farmProjectCheck.setImageResource(R.drawable.ic_check);
        }

        // setText runs before the tick, so the watcher, which only reacts to blank text, cannot
        // undo the restored tick.
        if (!model.getOther().equals("")) {
            otherIntrest.setText(model.getOther());
            otherCheckBool = true;
            otherCheck.setImageResource(R.drawable.ic_check);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tradingCheck, R.id.foodProcessingCheck, R.id.farmProjectCheck, R.id.otherCheck, R.id.submit_btn_tv})
    public void onViewClicked(View view) {
        Utility.hideKeyBoard(mActivity);
        switch (view.getId()) {
            case R.id.tradingCheck:
                if (tradingCheckBool) {
                    tradingCheckBool = false;
                    tradingCheck.setImageResource(R.drawable.ic_uncheck);
                } else {
                    tradingCheckBool = true;
                    tradingCheck.setImageResource(R.drawable.ic_check);
                }
                break;
            case R.id.foodProcessingCheck:
                if (foodProcessingCheckBool) {
                    foodProcessingCheckBool = false;
                    foodProcessingCheck.setImageResource(R.drawable.ic_uncheck);
                } else {
                    foodProcessingCheckBool = true;
                    foodProcessingCheck.setImageResource(R.drawable.ic_check);
                }
                break;
            case R.id.farmProjectCheck:

                if (farmProjectCheckBool) {
                    farmProjectCheckBool = false;
                    farmProjectCheck.setImageResource(R.drawable.ic_uncheck);
                } else {
                    farmProjectCheckBool = true;
                    farmProjectCheck.setImageResource(R.drawable.ic_check);
                }
                break;
            case R.id.otherCheck:
                // With blank text the tap is ignored, so other can be ticked only when there is
                // something to send.
                if (!otherIntrest.getText().toString().trim().equals("")) {
                    if (otherCheckBool) {
                        otherCheckBool = false;
                        otherCheck.setImageResource(R.drawable.ic_uncheck);
                    } else {
                        otherCheckBool = true;
                        otherCheck.setImageResource(R.drawable.ic_check);

                    }
                }
                break;
            case R.id.submit_btn_tv:
                // Unticked areas are sent as empty strings rather than left out, so the request
                // always has all four keys. For example, with only trading ticked, treding is
                // "treding" and the other three are "".
                String treding = "";
                String food_processing = "";
                String furm_project = "";
                String other = "";
                if (tradingCheckBool) {
                    treding = "treding";
                }
                if (foodProcessingCheckBool) {
                    food_processing = "food processig";
                }
                if (farmProjectCheckBool) {
                    furm_project = "furm project";
                }
                if (otherCheckBool) {
                    // Sent as typed, without the trim used for the blank checks, so leading or
                    // trailing spaces reach the service.
                    other = otherIntrest.getText().toString();

                }
                submitAction(treding, food_processing, furm_project, other);
                break;
        }
    }


    public void submitAction(String treding, String food_processing, String furm_project, String other) {
        CheckNetwork mCheckNetwork = new CheckNetwork(mActivity);
        if (mCheckNetwork.isConnectingToInternet()) {
            JSONObject params = new JSONObject();
            try {
                params.put("action", "interest");
                params.put("user_id", mLoginModel.getUser_ID());
                params.put("treding", treding);
                params.put("food_processing", food_processing);
                params.put("furm_project", furm_project);
                params.put("other", other);
                params.put("device_type", WebUrls.DEVICE_TYPE);
                Utility.LogPrint("Login service: ", "http://www.client.example/mp_info/webservice.php" + params.toString());
                NetworkApiCall service = new NetworkApiCall(mActivity, params, new ServiceResponce() {
                    @Override
                    public void requestResponce(String responce) {
                        Utility.LogPrint("Login response: ", "" + responce);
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

    public void parseResponse(String responce) {
        try {
            JSONObject jsonObject = new JSONObject(responce);
            String status = jsonObject.getString("status");
            if (status.equals("true")) {
                // Only the first element of data is used. An empty array throws JSONException,
                // which is caught below, so nothing is persisted and no success message appears.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject object = jsonArray.getJSONObject(0);
                MyInterestModel model = new MyInterestModel(object);
                // The reply is persisted rather than the local choices, so the next visit shows
                // what the service returned.
                model.persist(mActivity);
                Utility.showToastView(mActivity, getResources().getString(R.string.str_sms_interested));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
