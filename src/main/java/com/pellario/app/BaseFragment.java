package com.pellario.app;

import android.support.v4.app.Fragment;

/**
 * Base of every screen shown in MainActivity's homeFragmentLayout.
 */
public class BaseFragment extends Fragment {
}
