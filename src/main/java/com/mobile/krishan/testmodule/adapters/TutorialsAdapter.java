/*
 * Feeds a ViewPager the tutorial layouts listed in layouts, inflating each page view when the
 * pager asks for it and removing it when the pager lets it go. The page count follows the array
 * length.
 */
package com.mobile.krishan.testmodule.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.krishan.testmodule.R;

/**Tutorial adapter for showing the five onboarding pages on a viewpager
 *
 **/
public class TutorialsAdapter extends PagerAdapter {
    private Context context;
    /**
     * Array order is page order; adding a layout here adds a page with no other change.
     */
    int[] layouts = {R.layout.tutorial_page_1, R.layout.tutorial_page_2, R.layout.tutorial_page_3,
            R.layout.tutorial_page_4, R.layout.tutorial_page_5};

    public TutorialsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added by hand, because the pager expects
        // instantiateItem to place the view in the container itself.
        View view = inflater.inflate(layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key object, so identity comparison is enough.
        return view == ((View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
