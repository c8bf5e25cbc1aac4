/*
 * Pages stage fragments through FragmentStatePagerAdapter, recording each instantiated fragment by
 * position and forgetting it when its page is destroyed. finishUpdate, which commits the adapter's
 * pending fragment transaction, is skipped once the fragment manager is destroyed or the owning
 * CountdownTaskFragment reports itself inactive, and exceptions from finishUpdate or destroyItem
 * are printed instead of thrown.
 */
package com.drabedex.task.countdown;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class StagePagerAdapter extends FragmentStatePagerAdapter {
    private CountdownTaskFragment taskFragment;
    /**
     * Position-to-fragment map kept in step with instantiateItem and destroyItem.
     */
    private SparseArray<Fragment> stageFragments = new SparseArray<>();
    private FragmentManager fragmentManager;

    public StagePagerAdapter(FragmentManager fm, CountdownTaskFragment taskFragment) {
        super(fm);
        this.fragmentManager = fm;
        this.taskFragment = taskFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        stageFragments.append(position, fragment);
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (!this.fragmentManager.isDestroyed() && taskFragment.isFragmentActive()) {
                super.finishUpdate(container);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Removed before the superclass call so the entry goes even if that call throws.
            stageFragments.remove(position);
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
