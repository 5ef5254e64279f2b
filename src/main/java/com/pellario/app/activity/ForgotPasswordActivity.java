package com.pellario.app.activity;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.pellario.app.BaseAppCompatActivity;
import com.pellario.app.R;
import com.pellario.app.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseAppCompatActivity{
    private final String TAG=ForgotPasswordActivity.class.getSimpleName();;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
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
    }
    private void parseForgotPasswordResponce(JSONObject response){
        try{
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
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
               return super.onOptionsItemSelected(item);
        }
    }
}
