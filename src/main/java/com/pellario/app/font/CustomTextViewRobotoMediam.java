/*
 * A TextView that swaps in the app's asset font and drops the font's extra top and bottom padding.
 */
package com.pellario.app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pellario.app.config.Constant;

/**
 * A TextView that applies the app asset font, like CustomEditTextRobotoMediam.
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextViewRobotoMediam extends TextView {

    public CustomTextViewRobotoMediam(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true only in layout tooling, so the preview keeps the default font.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), Constant.APP_FONT_NAME));
        }
        setIncludeFontPadding(false);
    }
}
