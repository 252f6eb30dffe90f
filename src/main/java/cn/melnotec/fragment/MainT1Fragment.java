package cn.melnotec.fragment;

import android.support.v4.app.Fragment;

/**
 * A support Fragment with no overrides, so it supplies no view.
 */
public class MainT1Fragment extends Fragment {
}
