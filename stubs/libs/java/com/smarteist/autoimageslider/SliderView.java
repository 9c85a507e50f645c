// Stand-in for smarteist's autoimageslider SliderView: one slide of a SliderLayout, with its
// image URL, description and click listener; getView() builds what the slide shows.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.view.View;

public abstract class SliderView {

    protected final Context context;
    protected String imageUrl;
    protected String description;
    protected OnSliderClickListener onSliderClickListener;

    protected SliderView(Context context) {
        this.context = context;
    }

    public SliderView setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SliderView setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public SliderView setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
        return this;
    }

    public abstract View getView();

    /** Makes a click on the slide's view reach the listener. */
    protected void bindClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(SliderView.this);
                }
            }
        });
    }

    public interface OnSliderClickListener {
        void onSliderClick(SliderView sliderView);
    }
}
