/*
 * Supplies the pages of a ViewPager from a list of drawable resource ids, with one page per id.
 * instantiateItem inflates the slide layout, sets the image, adds the page to the container and
 * returns the page view itself as its key, which isViewFromObject and destroyItem rely on. A tap
 * on a page's image acts by that page's position: the first two pages open a dialog with a fixed
 * message, the next two open order screens, and any later page only shows its position in a toast.
 */
package com.norravo.krushik.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.norravo.krushik.R;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;

import java.util.ArrayList;

public class MyAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Drawable resource ids in page order; getCount and instantiateItem both index into this list,
     * so it must not be null.
     */
    private ArrayList<Integer> slideImages;

    public MyAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.slideImages=images;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed back here is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slideImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Keys are the page views themselves, so a page matches its key only when both are the
        // same object.
        return view.equals(o);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the page is added to the container by hand below; with
        // true, inflate would return the container instead of the page.
        View view = layoutInflater.inflate(R.layout.slide, container, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(slideImages.get(position));
        // The tag keeps the resource id so the click handler can read it back from the clicked
        // view.
        imageView.setTag(slideImages.get(position));
        container.addView(view, 0);

        // position is captured as final, so each page's listener keeps the index it was built for;
        // e.g. the third page (position 2) opens CommonOrderActivity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Drawable d = imageView.getDrawable();
                // The tag set above is an Integer and is unboxed here to the resource id.
                int id = (int)v.getTag();

                Toast.makeText(context, ""+position, Toast.LENGTH_SHORT).show();
                // Positions above 3 match no branch and only get the toast.
                if (position == 0) {
                    final Dialog dialog = new Dialog(context);
                    // Each dialog uses its own layout, but both layouts must contain a TextView
                    // with id title, because the lookup result is used without a null check.
                    dialog.setContentView(R.layout.add_dialog_dada);
                    TextView text = (TextView) dialog.findViewById(R.id.title);
                    text.setText("“शेतीतील आधुनिक तंत्रज्ञान शेतकरी बांधवांपर्यंत पोहोचवण्यासाठी एक अतिशय प्रभावी माध्यम म्हणून आपण “कृषिक”हे अॅप्लिकेशन तयार केलेले आहे" +
                            ". हरितभूमी कृषी केंद्र, नवग्राम मार्फत आम्ही शेतकऱ्यांनी अधिक उत्पादन, शेतमालाची गुणवत्ता वाढून शेतकरी खऱ्या अर्थाने सक्षम व्हावा, याकरिता अनेक उपक्रम सदैव राबवित असतो. याचाच एक भाग म्हणून अॅंड्रोंइड मोबाइलच्या वापराने आधुनिक होऊ पाहणाऱ्या शेतकरी वर्गास शेतीतील आधुनिक तंत्रज्ञान, कृषीसल्ले, हवामान, बाजारभाव याविषयी माहिती, तज्ञांचे मार्गदर्शन, शेतीविषयक ताज्या बातम्या, पीक निहाय माहिती आदी मोफत उपलब्ध करून देऊन त्यांना प्रगतिशील बनविण्यासाठी हे पाऊल उचललेले आहे. सर्वांनी याचा लाभ घ्यावा ही विनंती.”"+"\n" + "- विजय देसाई, चेअरमन, हरितभूमी कृषी प्रतिष्ठान,नवग्राम. ");
                    dialog.show();
                } else if (position == 1) {
                    final Dialog dialog = new Dialog(context);

                    dialog.setContentView(R.layout.add_dialog_vahini);
                    TextView text = (TextView) dialog.findViewById(R.id.title);
                    text.setText("\n“पावसाचा लहरीपणा आणि ग्लोबल वॉर्मिंगमुळे सतत बदलणारे हवामान यामुळे शेती करताना आधुनिक तंत्रज्ञान आणि नियोजनाचा पुरेपूर वापर केल्यास शेती व्यवसाय फायद्याचा ठरु शकतो. तसेच, शेती किफायतशीर करावयाची असेल व ग्रामीण भागातून शहरांकडे अनियोजित व अनियंत्रित स्थलांतर टाळावयाचे असेल तर ग्रामीण भागातील जीवनात लोकांना विशेषत: शेतकरी कुटुंबातील महिला व युवकांमध्ये शेतीविषयक आवड व उत्साह निर्माण झाला पाहिजे या अनुषंगाने हरितभूमी कृषी प्रतिष्ठान, नवग्राम मार्फत शेतकऱ्यांसाठी “कृषिक” हे अॅप्लिकेशन तयार केलेले आहे. यामध्ये प्रामुख्याने हवामान अंदाज, कृषीसल्ला, कृषि उपयोगी गणकयंत्र, कृषि व पशु उपयुक्त उत्पादने, शेती व जोडधंद्यांचे आधुनिक तंत्रज्ञान, आदी माहिती उपलब्ध करून देऊन ग्रामीण भागातील शेतीला आधुनिक तंत्रज्ञानाची जोड देण्याचा हा एक शाश्वत प्रयत्न आहे.”\n\n-सौ.आशा देसाई, विश्वस्त, हरितभूमी कृषी प्रतिष्ठान,नवग्राम");
                    dialog.show();
                } else if (position == 2) {
                    // The adapter's context starts the activity, so the context passed to the
                    // constructor must be able to start activities, such as an Activity.
                    Intent intent = new Intent(context, CommonOrderActivity.class);
                    context.startActivity(intent);
                } else if (position == 3) {

                    Intent intent = new Intent(context, KVKCommonOrderActivity.class);
                    context.startActivity(intent);
                }

            }
        });


        return view;
    }
}
