// Stand-in for smarteist's autoimageslider DefaultSliderView: a slide showing its image (loaded
// with Glide) with the description over its foot.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Each getView() call builds a new frame: a full-size, center-cropped image loaded by Glide when a
 * URL is set, a translucent description strip at its foot when one is set, and click handling.
 */
public class DefaultSliderView extends SliderView {

    private int descriptionTextColor = Color.WHITE;

    public DefaultSliderView(Context context) {
        super(context);
    }

    public DefaultSliderView setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    @Override
    public View getView() {
        FrameLayout slide = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        slide.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).into(image);
        }
        if (description != null) {
            TextView text = new TextView(context);
            text.setText(description);
            text.setTextColor(descriptionTextColor);
            text.setBackgroundColor(0x80FFFFFF);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            slide.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        bindClick(slide);
        return slide;
    }
}
