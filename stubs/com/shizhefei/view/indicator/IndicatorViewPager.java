package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for IndicatorViewPager of the ViewPagerIndicator library (com.shizhefei, not served): only the adapter that
 * the app extends, which gives each page its fragment and its tab view.
 */
public class IndicatorViewPager {

    public abstract static class IndicatorFragmentPagerAdapter {
        protected final FragmentManager fragmentManager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** The number of pages (and tabs). */
        public abstract int getCount();

        /** The tab of a page; convertView is a tab view to reuse, or null. */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /** The fragment of a page. */
        public abstract Fragment getFragmentForPage(int position);
    }
}
