/*
 * Sends one JSON object as a POST body to a fixed web service with Volley and hands the reply text
 * to a ServiceResponce callback. call() may show a blocking progress dialog, checks connectivity,
 * enqueues the request on Utility's shared queue and routes success, error or no-network results
 * through onPostExecute, which also closes the dialog. callWithoutProgressDialog() follows the
 * same path with no dialog. Both result handlers drop the error marker, the empty string and the
 * no-network message, so the callback runs only for a real reply.
 */
package com.pellario.app.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pellario.app.R;
import com.pellario.app.interfaces.ServiceResponce;
import com.pellario.app.util.Utility;

import org.json.JSONObject;

public class NetworkApiCall {

	private Activity mActivity=null;
	/**
	 * Holds the latest result: either the reply text or the literal "Error" that the result
	 * handlers filter out.
	 */
	private String responseString = "";
	private ServiceResponce mServiceResponce;
	private JSONObject mJSONObject;
	private ProgressDialog pDialog = null;
	private String TAG="NetworkApiCall : " ;
	/**
	 * Per-attempt socket timeout for the retry policy: 30000 ms, that is 30 seconds.
	 */
	private int MY_SOCKET_TIMEOUT_MS = 30000;
	/**
	 * Public so a caller can change the dialog text before call(); it is read only when
	 * showProgressDialog builds the dialog.
	 */
	public String PROGRESS_DIALOG_TITLE="Please wait loading....";
	private Context context;
	
	
	/**
	 * Keeps only the activity; the request body, callback and context stay null.
	 */
	public NetworkApiCall(Activity activity){
		this.mActivity=activity;
	}
	public NetworkApiCall(Activity activity,JSONObject jsonObject,ServiceResponce serviceResponce){
		this.mActivity=activity;
		this.context=activity;
		this.mJSONObject=jsonObject;
		this.mServiceResponce=serviceResponce;	
	}
	/**
	 * Leaves mActivity null, so call() skips the progress dialog for instances built here.
	 */
	public NetworkApiCall(Context context,JSONObject jsonObject,ServiceResponce serviceResponce){
		this.context=context;
		this.mJSONObject=jsonObject;
		this.mServiceResponce=serviceResponce;	
	}
	public void call(){
		if(mActivity!=null)
			showProgressDialog();
		if(isConnectingToInternet())
		{
			
			// On success the reply is turned back into a string; any Volley failure becomes
			// "Error", which onPostExecute then discards.
			JsonObjectRequest jor = new JsonObjectRequest(Method.POST,"https://api.example/mp_info/webservice.php",mJSONObject.toString(), new Response.Listener<JSONObject>() {
			    @Override
			    public void onResponse(JSONObject response) {
			    	responseString=response.toString();
			        onPostExecute(responseString);
			    }
			}, new Response.ErrorListener() {
			    @Override
			    public void onErrorResponse(VolleyError error) {
			    	responseString="Error";
			        onPostExecute(responseString);
			        
			    }
			});
			// Each attempt waits up to 30 s; the retry count and backoff multiplier keep Volley's
			// defaults.
			jor.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			Utility.mRequestQueue.add(jor);
		}
		else{
			// Goes through onPostExecute so the dialog still closes; this message matches the
			// filter there, so the callback is not called.
			onPostExecute(context.getResources().getString(R.string.str_no_network));
		}
	}
	public void callWithoutProgressDialog() {
		
		if(isConnectingToInternet())
		{
			JsonObjectRequest jor = new JsonObjectRequest(Method.POST,"https://api.example/mp_info/webservice.php",mJSONObject.toString(), new Response.Listener<JSONObject>() {
			    @Override
			    public void onResponse(JSONObject response) {
			    	responseString=response.toString();
			        onPostExecuteWithoutProgressDialog(responseString);
			    }
			}, new Response.ErrorListener() {
			    @Override
			    public void onErrorResponse(VolleyError error) {
			    	responseString="Error";
			        onPostExecuteWithoutProgressDialog(responseString);
			        
			        
			    }
			});
			jor.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			Utility.mRequestQueue.add(jor);
		}
		else{
			onPostExecuteWithoutProgressDialog(context.getResources().getString(R.string.str_no_network));
		}
	}
	public void onPostExecuteWithoutProgressDialog(String result){
		// Only a real reply reaches the callback; with no network, a failed request or an empty
		// reply the caller hears nothing.
		if(!result.equals(context.getResources().getString(R.string.str_no_network)) && !result.equals("") && !result.equals("Error")){
			mServiceResponce.requestResponce(result);
		}
	}
	public void onPostExecute(String result){
		// An IllegalArgumentException from dismissing is ignored so the result check below still
		// runs.
		try{
			dismissProgressDialog();
		}catch (IllegalArgumentException e) {
		}
		if(!result.equals(context.getResources().getString(R.string.str_no_network)) && !result.equals("") && !result.equals("Error")){
			mServiceResponce.requestResponce(result);
		}
	} 
	
	/**
	 * Returns true as soon as any network reports CONNECTED; a missing manager, a null list or no
	 * connected network gives false.
	 */
	public boolean isConnectingToInternet(){
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
          if (connectivity != null){
              NetworkInfo[] info = connectivity.getAllNetworkInfo();
              if (info != null)
                  for (int i = 0; i < info.length; i++)
                      if (info[i].getState() == NetworkInfo.State.CONNECTED)
                      {
                          return true;
                      }

          }
          return false;
    }
	
	public void showProgressDialog(){
		SpannableString message;
    	message = new SpannableString(PROGRESS_DIALOG_TITLE); 
    	// Colours the whole message grey, since the span runs from 0 to the message length.
    	message.setSpan(new ForegroundColorSpan(Color.GRAY), 0, message.length(), 0);
		pDialog = new ProgressDialog(mActivity);
		pDialog.setMessage(message);
		// Not cancelable, so only dismissProgressDialog closes it; each call creates a new dialog
		// and replaces pDialog.
		pDialog.setCancelable(false);
		pDialog.show();
	}
	
	public void dismissProgressDialog(){
		// Does nothing when no dialog was made, for example after callWithoutProgressDialog, or
		// when it is already closed.
		if (pDialog!= null && pDialog.isShowing()){
			pDialog.dismiss();
		}
	}
	
}
