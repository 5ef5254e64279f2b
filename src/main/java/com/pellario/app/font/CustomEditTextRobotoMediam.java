/*
 * An EditText that, outside the layout editor, replaces its typeface with the font asset named in
 * Constant and then sets text size, text colour and hint colour from three integer CustomText
 * attributes given in XML. All three constructors store the Context and route into init, which
 * reads the styled attributes, maps each integer to a dimension or colour resource through a
 * switch, and recycles the TypedArray. Font padding is switched off in every case, including the
 * editor preview.
 */
package com.pellario.app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.pellario.app.R;
import com.pellario.app.config.Constant;

@SuppressLint("AppCompatCustomView")
public class CustomEditTextRobotoMediam extends EditText{
    /**
     * Kept so init can reach the theme; each constructor sets it before calling init.
     */
    Context context;

    public CustomEditTextRobotoMediam(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public CustomEditTextRobotoMediam(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CustomEditTextRobotoMediam(Context context) {
        super(context);
        this.context = context;
        // With no AttributeSet there are no XML values, so each integer falls back to 0 unless the
        // theme supplies one, giving text_size_16 with colorText for text and hint.
        init(null);
    }

    private void init(AttributeSet attr) {
        // isInEditMode is true in the layout editor preview; there the view keeps its default
        // typeface and XML styling, and only the padding call at the end runs.
        if (!isInEditMode()){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), Constant.APP_FONT_NAME);
            setTypeface(typeface);
            TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.CustomText, 0, 0);
            // The dimension is read in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling
            // it again. Example: fontSizeType 1 gives text_size_20; 0 and 3 both give
            // text_size_16, and any value outside 0 to 4 leaves the size from XML or the base
            // style.
            int fontSize = a.getInteger(R.styleable.CustomText_fontSizeType, 0);
            switch (fontSize){
                case 0:
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16));
                    break;
                case 1:
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_20));
                    break;
                case 2:
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_18));
                    break;
                case 3:
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_16));
                    break;

                case 4:
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size_14));
                    break;
                default:
                    break;
            }

            // textColorType 0 and 4 both map to colorText; a value outside 0 to 8 keeps the colour
            // already set.
            int textColor = a.getInteger(R.styleable.CustomText_textColorType, 0);
            switch (textColor){
                case 0:
                    setTextColor(getResources().getColor(R.color.colorText));
                    break;
                case 1:
                    setTextColor(getResources().getColor(R.color.white_color));
                    break;
                case 2:
                    setTextColor(getResources().getColor(R.color.black_color));
                    break;
                case 3:
                    setTextColor(getResources().getColor(R.color.gray_color));
                    break;

                case 4:
                    setTextColor(getResources().getColor(R.color.colorText));
                    break;

                case 5:
                    setTextColor(getResources().getColor(R.color.red_color));
                    break;

                case 6:
                    setTextColor(getResources().getColor(R.color.yellow_color));
                    break;

                case 7:
                    setTextColor(getResources().getColor(R.color.border_color));
                    break;

                case 8:
                    setTextColor(getResources().getColor(R.color.green_color));
                    break;
                default:
                    break;
            }

            // The hint value is read before a.recycle(), since a recycled TypedArray must not be
            // read again; the switch below only uses the stored int. Unlike the text colour, hint
            // type 4 selects gray_light_color.
            int hintcolortype = a.getInteger(R.styleable.CustomText_hintColorType, 0);
            a.recycle();
            switch (hintcolortype){
                case 0:
                    setHintTextColor(getResources().getColor(R.color.colorText));
                    break;
                case 1:
                    setHintTextColor(getResources().getColor(R.color.white_color));
                    break;
                case 2:
                    setHintTextColor(getResources().getColor(R.color.black_color));
                    break;
                case 3:
                    setHintTextColor(getResources().getColor(R.color.gray_color));
                    break;

                case 4:
                    setHintTextColor(getResources().getColor(R.color.gray_light_color));
                    break;

                case 5:
                    setHintTextColor(getResources().getColor(R.color.red_color));
                    break;

                case 6:
                    setHintTextColor(getResources().getColor(R.color.yellow_color));
                    break;

                case 7:
                    setHintTextColor(getResources().getColor(R.color.border_color));
                    break;

                case 8:
                    setHintTextColor(getResources().getColor(R.color.green_color));
                    break;
                default:
                    break;

            }


        }
        // Runs in edit mode too, dropping the font's extra top and bottom padding.
        setIncludeFontPadding(false);
    }
}
