/*
 * Callback that NetworkApiCall invokes with a successful reply's JSON text.
 */
package com.pellario.app.interfaces;

public interface ServiceResponce {

	public  void requestResponce(String json);
	
}
