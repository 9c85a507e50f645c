/*
 * Fills rows of the sample layout with YojanaData forecast records whose fields arrive as strings.
 * bindItem shows the date and temperatures as given and resolves the icon name to a drawable. It
 * parses rain chance and rainfall into numbers. The comment text comes from the icon master list
 * cached in shared preferences, matched on icon name. Rainfall picks a description using wider
 * bands than WeatherListAdapter, e.g. 10 gives halaka_paus here but madhyem there.
 */
package com.norravo.krushik.weather;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.entity.villageData.ResponseDistTal;
import com.norravo.krushik.handler.YojanaData;

import java.util.ArrayList;
import java.util.List;

public class YojanaListAdapter extends RecyclerView.Adapter {
    List<YojanaData> items = new ArrayList<YojanaData>();
    LayoutInflater inflater;
    Context context;
    Sharedpreferances prefs;

    /**
     * Keeps the caller's list reference, so getItemCount follows later changes to it.
     */
    public YojanaListAdapter(final Context context, List<YojanaData> items) {
        this.context = context;
        this.items = items;
        this.prefs=new Sharedpreferances(context);
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createListViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because createListViewHolder is the only place holders are made.
        bindItem((ListViewHolder) viewHolder, position);
    }
    public ListViewHolder createListViewHolder(final ViewGroup parent, final int viewType) {
       final View _view = this.inflater.inflate(R.layout.sample, parent, false);
        return new ListViewHolder(_view);
    }
    /**
     * Caches the row's views once per inflated row so rebinding does not search the layout again.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView mixTempText;
        TextView minTempText;
        TextView windText;
        TextView humidityText;
        TextView commentText;
        TextView valueCommentText;
        TextView longCommentText;
        TextView rainChanceText;
        ImageView iconImage;



        public ListViewHolder(final View view) {
            super(view);
             dateText = view.findViewById(R.id.tv_Current_date);
              mixTempText = view.findViewById(R.id.tv_val_mixtemp);
            minTempText = view.findViewById(R.id.tv_val_mintemp);
            windText = view.findViewById(R.id.tv_val_wind);
            humidityText = view.findViewById(R.id.tv_val_humidity);
            commentText = view.findViewById(R.id.tv_comt);
            valueCommentText = view.findViewById(R.id.tv_val_comt);
            longCommentText = view.findViewById(R.id.tv_longcomt);
            rainChanceText = view.findViewById(R.id.tv_longcomt1);
            iconImage = view.findViewById(R.id.imv_icon);
        }
    }
    int count = 1;
    public void bindItem(final ListViewHolder listViewHolder, final int position) {

        // dt is shown unchanged; no date parsing happens here.
        listViewHolder.dateText.setText(items.get(position).dt);

        // tx and tn are shown as stored, with no rounding, followed by the unit text.
        listViewHolder.mixTempText.setText(String.valueOf(items.get(position).tx+" \u00B0"+"C "));
        listViewHolder.minTempText.setText(String.valueOf(items.get(position).tn+" \u00B0"+"C - "));

        final String iconName1=items.get(position).sValue.toString();
        listViewHolder.humidityText.setText("आ"+" : "+String.valueOf(items.get(position).rhm+"%"));

        // getIdentifier returns 0 when no drawable has that name, so the icon name must match a
        // drawable resource name exactly.
        final int resourceId = context.getResources().getIdentifier(iconName1.toString(), "drawable", context.getPackageName());
        listViewHolder.iconImage.setImageResource(resourceId);

        /*
        * Rain chance
        * */
        final int rainChanceValue = Integer.parseInt(items.get(position).pp);


        // pp was parsed with Integer.parseInt, so it must be a whole-number string; "40" shows as
        // "पावसाची शक्यता 40 %", while "40.5" throws.
        listViewHolder.rainChanceText.setText("पावसाची शक्यता"+" "+rainChanceValue+" %");
        /*
        * Rain fall
        * */
        final double rainfall = Double.parseDouble(items.get(position).pr);

        Gson gson =new Gson();
        Log.d("Havaman",iconName1);
        /* list of WeatherIconMaster read from the shared preferences; the entry matching the weather icon
         like 04n, 04d gives the comment. Until a screen has saved the list, the value equals its key
         (nothing cached) and no comment is set. */
        listViewHolder.commentText.setText("");
        if (!prefs.getHavamanVillages().equals("HavamanVillages")) {
        ResponseDistTal obj = gson.fromJson(prefs.getHavamanVillages(),ResponseDistTal.class);
        Log.d("Havaman",obj.toString());

        // There is no break, so if several entries share the icon name, the last match's comment
        // is the one left on the row.
        for (int i = 0; i < obj.getWeatherIconMaster().size(); i++)
        {
            if (iconName1.toString().equals(obj.getWeatherIconMaster().get(i).getIcon()) ){
                listViewHolder.commentText.setText(obj.getWeatherIconMaster().get(i).getCommentMarathi());
            }else {
                Log.d("Havaman", context.getString(R.string.url_weather_files) + obj.getWeatherIconMaster().get(i).getIcon() + ".png");
            }

        }
        }

        // rainfall amount picks the rain description
        if (0.0== rainfall || rainfall<=0.04 ) {
            // pr was parsed with Double.parseDouble, so it must be numeric text. Branches are
            // decided by their <= bounds: 0.04, 2.4, 15.5, 64.4, 115.5, 204.4, then anything
            // above. For example, 20 lands in madhyem.
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.rainy));
        }else if (0.1 == rainfall || rainfall <=2.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.ekdon));
        }else if (2.5 == rainfall || rainfall <=15.5 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.halaka_paus));
        }else if (15.6 == rainfall || rainfall <=64.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.madhyem));
        }else if (64.5 == rainfall || rainfall <=115.5 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.madhyem_bhary));
        }else if (115.6 == rainfall || rainfall <=204.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.bharipaus));
        }else if (204.4 < rainfall ) {
            // This branch takes every value above 204.4, the last bound checked.
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.khupbhari));
        }
    }


    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call.
        return this.items.size();
    }



}
