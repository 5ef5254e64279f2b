/*
 * Shared web service endpoint, image URL prefix and device-type string.
 */
package com.pellario.app.util;

public class WebUrls {

	public static final String MAIN_URL = "http://www.api-host.example/mp_info/webservice.php";
	public static final String IMAGE_URL = "http://www.api-host.example/mp_info/";
	/**
	 * Not final, so other code may reassign it at runtime.
	 */
	public static String DEVICE_TYPE = "Android";

}
