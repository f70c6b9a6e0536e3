package com.brilanex.project.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the main tab fragments (home, device, my).
 */
public class BaseFragment extends Fragment {
}
