package com.renlenix.imclass.base;

import android.app.Fragment;

/**
 * The fragment type that AppComponent can inject.
 */
public class BaseFragment extends Fragment {
}
