/*
 * Holds the font asset file name that CustomEditTextRobotoMediam loads as its typeface.
 */
package com.pellario.app.config;

public class Constant {
    public static final String APP_FONT_NAME = "myriad_pro_regular.ttf";

}
