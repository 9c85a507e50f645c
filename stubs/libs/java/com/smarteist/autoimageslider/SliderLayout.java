// Stand-in for smarteist's autoimageslider SliderLayout: a view that shows its slides in a
// ViewPager, moves on to the next one every few seconds, and marks the current slide in a row of
// dots at its foot.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    private final List<SliderView> sliderViews = new ArrayList<SliderView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;
    private LinearLayout indicator;
    private int scrollTimeInSec = 2;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int count = sliderViews.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context) {
        super(context);
        init(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliderViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = sliderViews.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This stub's indicator is a row of plain dots that is restyled on each page change. The
        // library's SliderLayout uses an indicator view that animates between dots in the style
        // passed to setIndicatorAnimation.
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void addSliderView(SliderView sliderView) {
        sliderViews.add(sliderView);
        pager.getAdapter().notifyDataSetChanged();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        View dot = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, size, size / 2, size);
        indicator.addView(dot, params);
        markIndicator(pager.getCurrentItem());
    }

    /** The indicator's movement; this stand-in marks the current slide's dot at once. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(false, transformer(animation));
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        if (isAttachedToWindow()) {
            handler.removeCallbacks(nextSlide);
            handler.postDelayed(nextSlide, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(nextSlide);
        handler.postDelayed(nextSlide, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dot.setStroke(1, Color.DKGRAY);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private static ViewPager.PageTransformer transformer(SliderAnimations animation) {
        switch (animation) {
            case VERTICALFLIPTRANSFORMATION:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // the slides stay in place and turn over about the horizontal axis
                        page.setTranslationX(-position * page.getWidth());
                        page.setCameraDistance(12000f);
                        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
                        page.setRotationX(Math.abs(position) <= 1f ? 180f * position : 0f);
                    }
                };
            case FADETRANSFORMATION:
            default:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // the slides stay in place; the leaving one fades out as the next fades in
                        page.setTranslationX(-position * page.getWidth());
                        page.setAlpha(Math.abs(position) >= 1f ? 0f : 1f - Math.abs(position));
                    }
                };
        }
    }
}
