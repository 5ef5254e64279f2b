/*
 * Holds the signed-in user's profile and moves it between three places: a server JSON reply, this
 * in-memory object and the private "UserPref" SharedPreferences file. The JSON constructor fills
 * the account fields and marks the user logged in. persist writes every field except the password
 * to the file, and the Context constructor reads them back on a later start. clearUserData changes
 * only the object, so persist must follow it for a logout to be saved.
 */
package com.pellario.app.modal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import org.json.JSONObject;

public class LoginModel implements Serializable {

	/**
	 * Fixed version id that Java serialization checks when reading back serialized instances.
	 */
	private static final long serialVersionUID = -4492593549539036325L;
	private static final String PREF_NAME = "UserPref";

	private String country;
	private String device_id;
	private String address2;
	private String address1;
	private String device_type;
	/**
	 * True after the JSON constructor or a stored true; clearUserData sets it to false.
	 */
	private boolean login_status;
	private String currentLat;
	private String password;
	private String user_ID;
	private String login_time;
	private String contact;
	private String device_token;
	private String name;
	private String state;
	private String currentLng;
	private String email;
	private String status;
	
	public LoginModel() {
	}

	/**
	 * Missing keys give "" for strings, "0" for the coordinates and false for login_status;
	 * device_id falls back to its own field value, which is still null here.
	 */
	public LoginModel(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		this.country = sharedPreferences.getString("country", "");
		this.device_id = sharedPreferences.getString("device_id", device_id);
		this.address2 = sharedPreferences.getString("address2", "");
		this.address1 = sharedPreferences.getString("address1", "");
		this.device_type = sharedPreferences.getString("device_type", "");
		this.login_status = sharedPreferences.getBoolean("login_status", false);
		this.currentLat = sharedPreferences.getString("currentLat", "0");
		// persist removes this key, so a model loaded after persist gets "".
		this.password = sharedPreferences.getString("password", "");
		this.user_ID = sharedPreferences.getString("user_ID", "");
		this.login_time = sharedPreferences.getString("login_time", "");
		this.contact = sharedPreferences.getString("contact", "");
		this.device_token = sharedPreferences.getString("device_token", "");
		this.name = sharedPreferences.getString("name", "");
		this.state = sharedPreferences.getString("state", "");
		this.currentLng = sharedPreferences.getString("currentLng", "0");
		this.email = sharedPreferences.getString("email", "");
		this.status = sharedPreferences.getString("status", "");
	}
	
	/**
	 * Any non-null object marks the user logged in, even one without an id. optString yields ""
	 * for absent keys, and the server keys "id" and "mobile_no" map to user_ID and contact. Fields
	 * the JSON does not carry, such as the addresses, device data and coordinates, stay null; a
	 * null json leaves every field null and login_status false.
	 */
	public LoginModel(JSONObject json) {
		if(json!=null){
			this.login_status=true;	
			this.user_ID=json.optString("id");
			this.name=json.optString("name");
			this.email=json.optString("email");
			this.contact=json.optString("mobile_no");
			this.password=json.optString("password");
			this.state=json.optString("state");
			this.country=json.optString("country");
			this.status=json.optString("status");
		}
	}
	

	/**
	 * Writes with the same keys the Context constructor reads, so a later new LoginModel(context)
	 * restores these values.
	 */
	public void persist(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

		prefsEditor.putString("country", this.country);
		prefsEditor.putString("device_id", this.device_id);
		prefsEditor.putString("address2", this.address2);
		prefsEditor.putString("address1", this.address1);
		prefsEditor.putString("device_type", this.device_type);
		prefsEditor.putBoolean("login_status", this.login_status);
		prefsEditor.putString("currentLat", this.currentLat);
		// The password is never stored, and any value stored earlier is removed.
		prefsEditor.remove("password");
		prefsEditor.putString("user_ID", this.user_ID);
		prefsEditor.putString("login_time", this.login_time);
		prefsEditor.putString("contact", this.contact);
		prefsEditor.putString("device_token", this.device_token);
		prefsEditor.putString("name", this.name);
		prefsEditor.putString("state", this.state);
		prefsEditor.putString("currentLng", this.currentLng);
		prefsEditor.putString("email", this.email);
		prefsEditor.putString("status", this.status);
		// commit writes synchronously on the calling thread; its success flag is ignored.
		prefsEditor.commit();
	}
	
	/**
	 * Resets only the account fields in memory; country, state, addresses, device data and
	 * coordinates are kept, and nothing reaches SharedPreferences until persist is called.
	 */
	public void clearUserData() {
		setLogin_status(false);
		setName("");
		setStatus("");
		setEmail("");
		setPassword("");
		setUser_ID("");
		setContact("");
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public boolean getLogin_status() {
		return login_status;
	}

	public void setLogin_status(boolean login_status) {
		this.login_status = login_status;
	}

	public String getCurrentLat() {
		return currentLat;
	}

	public void setCurrentLat(String currentLat) {
		this.currentLat = currentLat;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUser_ID() {
		return user_ID;
	}

	public void setUser_ID(String user_ID) {
		this.user_ID = user_ID;
	}

	public String getLogin_time() {
		return login_time;
	}

	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getDevice_token() {
		return device_token;
	}

	public void setDevice_token(String device_token) {
		this.device_token = device_token;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCurrentLng() {
		return currentLng;
	}

	public void setCurrentLng(String currentLng) {
		this.currentLng = currentLng;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
