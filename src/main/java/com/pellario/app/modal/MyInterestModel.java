/*
 * Holds one user's interest record, parsed from a JSON object or restored from the private
 * "InterestPref" SharedPreferences file. persist writes it back to that file under the same six
 * keys, so the JSON form and the stored form share key names.
 */
package com.pellario.app.modal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import org.json.JSONObject;

public class MyInterestModel implements Serializable {

	private static final long serialVersionUID = -1131312892484269602L;
	private static final String PREF_NAME = "InterestPref";

	
	/**
	 * Fields start as "" so the no-argument constructor and a null JSON give empty strings, not
	 * nulls.
	 */
	private String furm_project="";
	private String  other="";
	private String user_id="";
	private String food_processing="";
	private String id="";
	private String treding="";
	
	public MyInterestModel() {
		
	}
	
	/**
	 * Each missing key falls back to "", the same as the field defaults.
	 */
	public MyInterestModel(Context context) {
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		furm_project = sharedPreferences.getString("furm_project", "");
		other = sharedPreferences.getString("other", "");
		user_id = sharedPreferences.getString("user_id", "");
		food_processing = sharedPreferences.getString("food_processing", "");
		id = sharedPreferences.getString("id", "");
		treding = sharedPreferences.getString("treding", "");
	}
	
	/**
	 * optString returns "" for absent keys; keys are spelled exactly as in the JSON and in the
	 * preferences, for example "furm_project" and "treding".
	 */
	public MyInterestModel(JSONObject jItem) {
		
		if(jItem!=null){
		furm_project = jItem.optString("furm_project");
		other = jItem.optString("other");
		user_id = jItem.optString("user_id");
		food_processing = jItem.optString("food_processing");
		id = jItem.optString("id");
		treding = jItem.optString("treding");
		}
	}
	
	

	public String getFurm_project() {
		return furm_project;
	}



	public void setFurm_project(String furm_project) {
		this.furm_project = furm_project;
	}



	public String getOther() {
		return other;
	}



	public void setOther(String other) {
		this.other = other;
	}



	public String getUser_id() {
		return user_id;
	}



	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}



	public String getFood_processing() {
		return food_processing;
	}



	public void setFood_processing(String food_processing) {
		this.food_processing = food_processing;
	}



	public String getId() {
		return id;
	}



	public void setId(String id) {
		this.id = id;
	}



	public String getTreding() {
		return treding;
	}



	public void setTreding(String treding) {
		this.treding = treding;
	}



	/**
	 * Overwrites all six keys the Context constructor reads and commits synchronously, so a new
	 * MyInterestModel(context) created afterwards sees these values.
	 */
	public void persist(Context context){

		SharedPreferences 		sharedPreferences;
		SharedPreferences.Editor prefsEditor;


		sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		prefsEditor = sharedPreferences.edit();

		prefsEditor.putString("furm_project", furm_project);
		prefsEditor.putString("other", other);
		prefsEditor.putString("user_id", user_id);
		prefsEditor.putString("food_processing", food_processing);
		prefsEditor.putString("id", id);
		prefsEditor.putString("treding",treding);
		prefsEditor.commit();
	}

}
