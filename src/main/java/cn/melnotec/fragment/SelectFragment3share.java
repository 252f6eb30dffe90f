package cn.melnotec.fragment;

import android.support.v4.app.Fragment;

/**
 * Declares no members, so it is an empty support Fragment.
 */
public class SelectFragment3share extends Fragment {
}
