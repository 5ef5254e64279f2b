/*
 * Lets a user ask for a password reset by mobile number. A click on submit hides the keyboard and
 * sends the trimmed field text to the server through NetworkApiCall, with process set to mobile.
 * The JSON reply's message is then shown as a toast. The action bar home arrow acts as back.
 */
package com.pellario.app.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellario.app.BaseAppCompatActivity;
import com.pellario.app.R;
import com.pellario.app.helper.NetworkApiCall;
import com.pellario.app.interfaces.ServiceResponce;
import com.pellario.app.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseAppCompatActivity{
    private final String TAG=ForgotPasswordActivity.class.getSimpleName();
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.submit_btn_tv)
    public void onViewClicked() {
        Utility.hideKeyBoard(this);
        // The second argument becomes the process value of the request, and the trimmed text
        // becomes login_name.
        callForgotPasswordService(mobileEt.getText().toString().trim(), "mobile");
    }
    private void callForgotPasswordService(String input,String type){
        JSONObject param=new JSONObject();
        try{
            param.put("action","forgot_password");
            param.put("process",type);
            param.put("login_name",input);
        }catch (Exception e){
            Utility.LogPrint(TAG," ForgotPassword error param - "+e.getMessage());
        }
        Utility.LogPrint(TAG," ForgotPassword param - "+param.toString());
        // The reply arrives as a raw string; text that is not valid JSON is only logged, so the
        // user sees nothing in that case.
        new NetworkApiCall(this, param, new ServiceResponce() {
            @Override
            public void requestResponce(String result) {
                try {
                    parseForgotPasswordResponce(new JSONObject(result));
                } catch (JSONException e) {
                    Utility.LogPrint(TAG, " ForgotPassword error response - " + e.getMessage());
                }
            }
        }).call();
    }
    private void parseForgotPasswordResponce(JSONObject response){
        try{
            // Both status and Message, with a capital M, must be present; a missing key throws and
            // the reply is dropped without a toast. If both are present, the server's message is
            // shown whatever the status is.
            String status=response.getString("status");
            String message=response.getString("Message");
            if(status!=null&&status.equalsIgnoreCase("success")){
                Utility.showToastView(this,message);
            }else{
                Utility.showToastView(this,message);
            }
        }catch (JSONException e){

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home arrow goes back to the previous screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
               return super.onOptionsItemSelected(item);
        }
    }
}
