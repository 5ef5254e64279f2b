/*
 * Base for the fragments placed in MainActivity, giving them a header to draw into even when they
 * were recreated without one.
 */
package com.pellario.app;

import android.support.v4.app.Fragment;

import com.pellario.app.header.HeaderLayout;

/**
 * Base of every screen shown in MainActivity's homeFragmentLayout.
 */
public class BaseFragment extends Fragment {

    /**
     * The header that getInstance gave, or the activity's own when the system rebuilt the fragment
     * (rotation, process restore) without it.
     */
    protected HeaderLayout headerOrActivityHeader(HeaderLayout header) {
        // getActivity() is set only while the fragment is attached, so call this from
        // onViewCreated or later.
        return header != null ? header : new HeaderLayout(getActivity().findViewById(R.id.top_bar));
    }
}
