package com.valrora.gyl.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.valrora.gyl.base.BaseMvpFragment;

import java.util.List;

/**
 * Pager adapter of the tab screens; the same job as MainPagerAdapter.
 */
public class VPMessageFragmentAdapter extends MainPagerAdapter {

    public VPMessageFragmentAdapter(FragmentManager fm, List<BaseMvpFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
