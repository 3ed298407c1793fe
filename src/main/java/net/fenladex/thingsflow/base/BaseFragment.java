package net.fenladex.thingsflow.base;

import android.app.Fragment;

/**
 * Base of the app's fragments; they live in the framework FragmentManager that BaseActivity
 * checks on back.
 */
public class BaseFragment extends Fragment {
}
