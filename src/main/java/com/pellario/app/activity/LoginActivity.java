/*
 * Signs a user in with mobile number and password. A login click checks that both fields are
 * filled, checks connectivity, posts a login action through NetworkApiCall and hands the reply to
 * parseLoginResponse. A reply with status true stores the first data record as a LoginModel and
 * opens MainActivity, closing this screen; otherwise the server message is toasted. The other two
 * buttons open the forgot-password and sign-up screens. The activity also exposes itself through a
 * static field so another screen can close it.
 */
package com.pellario.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseAppCompatActivity;
import com.pellario.app.R;
import com.pellario.app.helper.CheckNetwork;
import com.pellario.app.helper.NetworkApiCall;
import com.pellario.app.interfaces.ServiceResponce;
import com.pellario.app.modal.LoginModel;
import com.pellario.app.util.Utility;
import com.pellario.app.util.Validation;
import com.pellario.app.util.WebUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseAppCompatActivity {
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordTv;
    @BindView(R.id.login_btn_tv)
    TextView loginBtnTv;
    private Validation mValidation;
    private Context mContext;
    /**
     * Set in onCreate and read by RegisterActivity, which finishes this screen after a successful
     * sign-up.
     */
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;
        mValidation = new Validation(this);
    }

    @OnClick({R.id.login_btn_tv, R.id.forgot_password_tv, R.id.signup_btn_tv})
    public void onViewClicked(View view) {
        Utility.hideKeyBoard(this);
        switch (view.getId()) {
            case R.id.login_btn_tv:
                loginAction();
                break;
            case R.id.forgot_password_tv:
                changeActivity(ForgotPasswordActivity.class);
                break;
            case R.id.signup_btn_tv:
                changeActivity(RegisterActivity.class);
                break;
        }
    }

    public void loginAction(){
        // The mobile number is trimmed but the password is taken exactly as typed, so leading or
        // trailing spaces stay part of it.
        String mobile = usernameEt.getText().toString().trim();
        String password = passwordEt.getText().toString();
        // Both fields must be non-empty before connectivity is checked. The else branch reports
        // the mobile field first, so with both fields empty only the mobile prompt appears.
        if(mobile.length()!=0&&password.length()!=0){
            CheckNetwork mCheckNetwork = new CheckNetwork(this);
            if(mCheckNetwork.isConnectingToInternet()){
                JSONObject params = new JSONObject();
                try {
                    params.put("action", "login");
                    params.put("mobile_no", mobile);
                    params.put("password", password);
                    params.put("device_type", WebUrls.DEVICE_TYPE);
                    Utility.LogPrint("Login service: ", "https://api.example/mp_info/webservice.php");
                    NetworkApiCall service = new NetworkApiCall(this, params, new ServiceResponce() {
                        @Override
                        public void requestResponce(String result) {
                            Utility.LogPrint("Login response: ", ""+result);
                            parseLoginResponse(result);
                        }
                    });
                    service.call();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToastView(this, getResources().getString(R.string.str_no_network));
            }
        }else {
            if (mobile.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_mobile));
            } else if (password.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_password));
            }
        }
    }

    public void parseLoginResponse(String result){
        // A blank or whitespace-only reply is ignored silently. Malformed JSON, or a missing
        // status or message key, throws JSONException, which is only printed.
        if(result.trim().length()>0){
            try{
                JSONObject jsonObject=new JSONObject(result);
                String status=jsonObject.getString("status");
                String message=jsonObject.getString("message");
                // Status is compared with the exact, case-sensitive string true; only then is data
                // expected to be an array whose element 0 holds the user record.
                if(status.equals("true")){
                    JSONObject loginObj=jsonObject.getJSONArray("data").getJSONObject(0);
                    LoginModel modal=new LoginModel(loginObj);
                    // The record is saved before MainActivity is opened, and finish drops this
                    // screen so back from the main screen does not return to login.
                    modal.persist(this);
                    changeActivity(MainActivity.class);
                    finish();
                }else{
                    Utility.showToastView(this,message);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

}
