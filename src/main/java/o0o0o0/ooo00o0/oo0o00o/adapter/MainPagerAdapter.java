/*
 * Supplies two pages, HomeFragment and FunctionFragment, to an indicator view pager, and builds
 * one tab view per page from an icon selector and a decoded title. fragments, titles and tabIcons
 * are parallel by index and each has two entries. getCount reads only fragments, so a new page
 * needs an entry in all three, or getViewForTab will index past the end of titles or tabIcons.
 */
package o0o0o0.ooo00o0.oo0o00o.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zenberia.rmon.R;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.ui.fragment.FunctionFragment;
import o0o0o0.ooo00o0.oo0o00o.ui.fragment.HomeFragment;

public class MainPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Index 0 is the HomeFragment tab and index 1 is the FunctionFragment tab, matching the order
     * of fragments.
     */
    public final int[] tabIcons = new int[]{
            R.drawable.selector_home_tab_walk,
            R.drawable.selector_home_tab_task};

    /**
     * Each fragment is created once here and returned as the same instance by getFragmentForPage
     * for as long as the adapter lives.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public final List<String> titles;
    public final Activity activity;

    public MainPagerAdapter(Activity activity, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        fragments.add(new HomeFragment());
        fragments.add(new FunctionFragment());

        // Arrays.asList gives a fixed-size list, so add or remove on titles throws
        // UnsupportedOperationException.
        titles = Arrays.asList(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The indicator may hand back an earlier tab view. A view is inflated only when none is
        // given, and the icon and text are set either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.home_tab_item, container, false);
        }
        ImageView imageView = convertView.findViewById(R.id.tab_main_image);
        TextView textView = convertView.findViewById(R.id.tab_main_text);
        textView.setText(titles.get(position));
        imageView.setImageResource(tabIcons[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
