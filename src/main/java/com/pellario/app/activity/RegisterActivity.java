/*
 * Registers a new account. The sign-up click reads name, email, password, confirmation and mobile,
 * checks them all, checks connectivity and posts a register action through NetworkApiCall. On a
 * status of true, the first data record is stored as a LoginModel marked logged in and
 * MainActivity opens. Then both the login screen, reached through LoginActivity.mActivity, and
 * this screen are finished. Any other status shows the server message.
 */
package com.pellario.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

public class RegisterActivity extends BaseAppCompatActivity {
    @BindView(R.id.fullname_et)
    EditText fullNameEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.cnfrmpassword_et)
    EditText cnfrmpasswordEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    private Validation mValidation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mValidation = new Validation(this);
    }

    @OnClick(R.id.signup_btn_tv)
    public void onViewClicked(View view) {
        Utility.hideKeyBoard(this);
        // The switch has a single case because only the sign-up button is bound to this handler.
        switch (view.getId()) {
            case R.id.signup_btn_tv:
                signUpAction();
                break;
        }
    }
    public void signUpAction(){
        String fullName = fullNameEt.getText().toString().trim();
        String email = emailEt.getText().toString().trim();
        // Passwords are compared untrimmed, so "abc" and "abc " count as different.
        String password = passwordEt.getText().toString();
        String confirmPassword = cnfrmpasswordEt.getText().toString();
        String mobile = mobileEt.getText().toString().trim();
        // All checks must pass in this one condition. The else branch repeats them in the same
        // order and toasts only the first failure. For example, a filled name with an email that
        // checkEmail rejects and an empty password gives only the invalid-email toast.
        if(fullName.length()!=0&&email.length()!=0&&mValidation.checkEmail(email)&&password.length()!=0&&confirmPassword.length()!=0&&password.equals(confirmPassword)&&mobile.length()!=0){
            CheckNetwork mCheckNetwork = new CheckNetwork(this);
            if(mCheckNetwork.isConnectingToInternet()){
                JSONObject params = new JSONObject();
                try {
                    params.put("action", "register");
                    params.put("name", fullName);
                    params.put("mobile_no", mobile);
                    params.put("email", email);
                    params.put("password", password);
                    // State and country are fixed values, not taken from the form.
                    params.put("state", "MP");
                    params.put("country", "India");
                    params.put("device_token", "");
                    params.put("device_type", WebUrls.DEVICE_TYPE);
                    Utility.LogPrint("Signup service: ", "https://api.example/mp_info/webservice.php");
                    NetworkApiCall service = new NetworkApiCall(this, params, new ServiceResponce() {
                        @Override
                        public void requestResponce(String result) {
                            Utility.LogPrint("Signup"," response: "+result);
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
            if (fullName.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_fname));
            } else if (email.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_email));
            } else if (!mValidation.checkEmail(email)) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_valid_email));
            } else if (password.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_password));
            } else if (confirmPassword.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_cnfrm_password));
            } else if (!password.equals(confirmPassword)) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_password_match));
            } else if (mobile.length() == 0) {
                Utility.showToastView(this, getResources().getString(R.string.str_enter_mobile));
            }
        }
    }
    /**
     * Uses the same reply format as login: blank replies are ignored and JSON errors are only
     * printed. Status must be exactly true, and data must be an array whose first element holds
     * the user.
     */
    public void parseLoginResponse(String result){
        if(result.trim().length()>0){
            try{
                JSONObject jsonObject=new JSONObject(result);
                String status=jsonObject.getString("status");
                String message=jsonObject.getString("message");
                if(status.equals("true")){
                    JSONObject loginObj=jsonObject.getJSONArray("data").getJSONObject(0);
                    LoginModel modal=new LoginModel(loginObj);
                    // The login flag is set to true before persisting, so the stored record
                    // carries the logged-in status that the main screen's logout later resets to
                    // false.
                    modal.setLogin_status(true);
                    modal.persist(this);
                    changeActivity(MainActivity.class);
                    // The static reference is null if LoginActivity was never created in this
                    // process. When it is set, finishing it keeps back from MainActivity from
                    // returning to login.
                    if(LoginActivity.mActivity!=null){
                        LoginActivity.mActivity.finish();
                    }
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
