/*
 * Wraps the three views of the header bar so screens can set its icons, title and click actions in
 * one place. Each instance looks its views up once from the bar it is given, and several instances
 * over the same bar all change the same views.
 */
package com.pellario.app.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellario.app.R;

/**
 * The header bar shared by MainActivity and its fragments: a left icon, a title and a right icon.
 */
public class HeaderLayout {
    private ImageView mLeftImg;
    private TextView mTitleTv;
    private ImageView mRightImg;

    /**
     * topBar must contain the three header ids; findViewById returns null for a missing one, and
     * the setters would then fail.
     */
    public HeaderLayout(View topBar) {
        mLeftImg = topBar.findViewById(R.id.header_left_img);
        mTitleTv = topBar.findViewById(R.id.header_title_tv);
        mRightImg = topBar.findViewById(R.id.header_right_img);
    }

    /**
     * Also drops the left icon's click, so a screen that sets no back action of its own keeps
     * none left by the screen before it.
     */
    public void setHeaderValues(int leftIcon, String title, int rightIcon) {
        mLeftImg.setImageResource(leftIcon);
        mLeftImg.setOnClickListener(null);
        mTitleTv.setText(title);
        mRightImg.setImageResource(rightIcon);
    }

    /**
     * A null right listener keeps the one that is set, so a fragment's back action leaves the
     * main screen's logout on the right icon.
     */
    public void setListeners(View.OnClickListener leftClick, View.OnClickListener rightClick) {
        mLeftImg.setOnClickListener(leftClick);
        if (rightClick != null) {
            mRightImg.setOnClickListener(rightClick);
        }
    }
}
