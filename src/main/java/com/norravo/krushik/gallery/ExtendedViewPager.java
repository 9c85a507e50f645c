/*
 * A ViewPager that asks a TouchImageView child whether it can pan in the drag direction before it
 * turns the page; while the image can pan, the pager leaves the drag to the image.
 */
package com.norravo.krushik.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canPanHorizontally(-dx);
        }else{
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
