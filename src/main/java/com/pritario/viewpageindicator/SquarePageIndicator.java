/*
 * Renders a row of squares sized from the view height, one per page of the attached ViewPager's
 * adapter, and redraws whenever the selected page changes. setViewPager must come first: it
 * registers this view as the pager's page change listener, and setCurrentItem then drives the
 * pager directly. Every pager callback is relayed to the optional listener from
 * setOnPageChangeListener, after the indicator updates its own state.
 */
package com.pritario.viewpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one square per page of its ViewPager, centred in a row: the current page filled, the
 * others outlined. Page changes of the pager are followed and passed on to a listener set here.
 */
public class SquarePageIndicator extends View implements PageIndicator {

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public SquarePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The outline is one density-independent pixel wide: density converts 1 dp to pixels, for
        // example 3 px on a density of 3.
        float density = getResources().getDisplayMetrics().density;
        mPaintFill.setColor(Color.parseColor("#FF4081"));
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintStroke.setColor(Color.LTGRAY);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(density);
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        // Takes the pager's current page so the first draw matches it even before any page change
        // callback arrives.
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // Requires setViewPager to have run first; the pager may then call onPageSelected, which
        // sets the same page again.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The pager calls this when a new page becomes selected; the indicator redraws before
        // telling the listener.
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an attached pager and adapter there is nothing to count, so nothing is drawn.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // Squares are half the view height, with a gap equal to their side; a height of 40 gives
        // 20 px squares 20 px apart.
        float side = getHeight() / 2f;
        float gap = side;
        // Centres the row horizontally: five squares of 20 and four gaps of 20 span 180, so in a
        // 300 px view the first square starts at (300 − 180) / 2 = 60.
        float left = (getWidth() - count * side - (count - 1) * gap) / 2f;
        // Centres vertically: with height 40 and side 20 the top is (40 − 20) / 2 = 10.
        float top = (getHeight() - side) / 2f;
        for (int i = 0; i < count; i++) {
            // Each square starts one side plus one gap after the previous one, so with left 60 and
            // side 20 they start at 60, 100, 140, 180 and 220.
            float x = left + i * (side + gap);
            canvas.drawRect(x, top, x + side, top + side, i == mCurrentPage ? mPaintFill : mPaintStroke);
        }
    }
}
