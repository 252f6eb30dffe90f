package cn.melnotec.fragment;

import android.support.v4.app.Fragment;

/**
 * A support Fragment without members; it builds no view.
 */
public class SelectFragment2share extends Fragment {
}
