// Stand-in for ToxicBakery's view-pager-transforms CubeInTransformer (the served versions are built
// on the old support-library ViewPager): an androidx ViewPager.PageTransformer that turns the pages
// like the inside faces of a cube.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeInTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // pages further than one away are hidden; the two in view keep their place and turn
        // about the edge they share
        page.setTranslationX(0f);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setPivotX(position > 0 ? 0f : page.getWidth());
        page.setPivotY(0f);
        page.setRotationY(-90f * position);
    }
}
