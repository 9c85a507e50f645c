/*
 * Fills RecyclerView rows, inflated from the sample layout, with daily forecast entries
 * (ListItem). bindItem reads one entry and formats its timestamp as a date in the India time zone.
 * It shows rounded max and min temperatures, humidity and rain chance. It picks an icon and a
 * comment from the cloud cover percentage and a rain description from the rainfall amount. The
 * adapter keeps the caller's list reference rather than a copy, so getItemCount reflects later
 * changes to that list.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.entity.villageData.ResponseDistTal;
import com.norravo.krushik.entity.weatheropen.ListItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WeatherListAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is replaced in the constructor; it only matters if no list is assigned.
     */
    List<ListItem> items = new ArrayList<ListItem>();
    LayoutInflater inflater;
    Context context;
    Sharedpreferances prefs;

    public WeatherListAdapter(final Context context, List<ListItem> items) {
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
        // The cast holds because every holder comes from createListViewHolder, which builds only
        // ListViewHolder.
        bindItem((ListViewHolder) viewHolder, position);
    }
    public ListViewHolder createListViewHolder(final ViewGroup parent, final int viewType) {
       final View _view = this.inflater.inflate(R.layout.sample, parent, false);
        return new ListViewHolder(_view);
    }
    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not repeat
     * findViewById.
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

        String date_ = String.valueOf(items.get(position).getTimestamp());

        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        long milliseconds = Long.parseLong(date_);
        System.out.println(milliseconds);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        System.out.println(f.format(calendar.getTime()));

        // The timestamp is in seconds and Date needs milliseconds, e.g. 1700000000 becomes
        // 1700000000000. Formatting in Asia/Kolkata makes the shown day follow India time
        // (UTC+5:30) whatever the device zone is, so an entry late in the UTC evening shows the
        // next day.
        long dv = Long.valueOf(items.get(position).getTimestamp())*1000;// its need to be in milisecond
        Date df = new Date(dv);
        SimpleDateFormat simpl = new SimpleDateFormat("dd-MM-yyyy");
        simpl.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String date =simpl.format(df);
        System.out.println(date);
        listViewHolder.dateText.setText(date);

        // Math.round turns the double into a whole number, e.g. a max of 31.6 shows as "32 °C ".
        listViewHolder.mixTempText.setText(String.valueOf(Math.round(items.get(position).getTemp().getMax())+" \u00B0"+"C "));
        listViewHolder.minTempText.setText(String.valueOf(Math.round(items.get(position).getTemp().getMin())+" \u00B0"+"C - "));

        // Only the first weather entry is used; an entry with an empty weather list would throw
        // here.
        final String iconName1=String.valueOf(items.get(position).getWeather().get(0).getIcon());
        listViewHolder.humidityText.setText("आ"+" : "+String.valueOf(items.get(position).getHumidity()+"%"));

        /*
        * Rain chance
        * */
        double rainChance1= (items.get(position).getPrecipitationProbability());
        // The probability is a 0–1 fraction scaled to a whole percent, e.g. 0.47 becomes 47.
        final int rainChanceValue = (int) Math.round(rainChance1 * 100);
        final int cloudValue =items.get(position).getClouds();

        listViewHolder.rainChanceText.setText("पावसाची शक्यता"+" "+rainChanceValue+" %");
        /*
        * Rain fall
        * */
        final double rainfall = items.get(position).getRain();

        Gson gson =new Gson();
        Log.d("Havaman",iconName1);
        /* list of WeatherIconMaster read from the shared preferences, matched against the weather icon like 04n, 04d */
        ResponseDistTal obj = gson.fromJson(prefs.getHavamanVillages(),ResponseDistTal.class);
        Log.d("Havaman",obj.toString());

        // This loop changes no view; it only logs the icon URL of each master entry whose icon
        // name or id differs from the row's first weather entry.
        for (int i = 0; i < obj.getWeatherIconMaster().size(); i++)
        {
            if (!iconName1.toString().equals(obj.getWeatherIconMaster().get(i).getIcon()) || obj.getWeatherIconMaster().get(i).getId() != items.get(position).getWeather().get(0).getId() ){
                Log.d("Havaman", context.getString(R.string.url_weather_files) + obj.getWeatherIconMaster().get(i).getIcon().trim() + ".png");
            }

        }

        /*
        * cloud cover percentage picks the icon and the comment
        * */
        if (cloudValue >= 0 && cloudValue <=25 ) {

            // Cloud cover of 0–25 picks the 01d icon and the nirabra comment.
            // DiskCacheStrategy.ALL keeps the downloaded image on disk, so rows reuse it rather
            // than fetching it again.
            Glide.with(context)
                    .load(context.getString(R.string.url_weather_files) + "01d.png")
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(listViewHolder.iconImage);

            listViewHolder.commentText.setText(context.getResources().getString(R.string.nirabra));
        }else  if (cloudValue >25.01 && cloudValue <=50){

            // cloudValue is an int, so this branch takes 26–50; exactly 25 was already taken by
            // the branch above.
            Glide.with(context)
                    .load(context.getString(R.string.url_weather_files) + "02d.png")
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(listViewHolder.iconImage);

            listViewHolder.commentText.setText(context.getResources().getString(R.string.anshat));
        }else  if (cloudValue >50.01 && cloudValue <=75){

            // 51–75 picks the 03d icon and the mukhye comment.
            Glide.with(context)
                    .load(context.getString(R.string.url_weather_files) + "03d.png")
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(listViewHolder.iconImage);

            listViewHolder.commentText.setText(context.getResources().getString(R.string.mukhye));
        }else  if (cloudValue >75.01 && cloudValue <=100){

            // 76–100 picks the 04d icon and the pramukh comment. A value outside 0–100 matches no
            // branch, so a recycled row keeps the previous row's icon and comment.
            Glide.with(context)
                    .load(context.getString(R.string.url_weather_files) + "04d.png")
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(listViewHolder.iconImage);

            listViewHolder.commentText.setText(context.getResources().getString(R.string.pramukh));
        }

        // rainfall amount picks the rain description
        if (0.0== rainfall || rainfall<=0.04 ) {
            // Each branch is in effect decided by its <= bound, because earlier branches have
            // already taken everything lower. For example, 0.05 fails <=0.04 and lands in ekdon,
            // and 10 lands in madhyem.
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.rainy));
        }else if (0.1 == rainfall || rainfall <=2.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.ekdon));
        }else if (2.5 == rainfall || rainfall <=7.5 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.halaka_paus));
        }else if (7.6 == rainfall || rainfall <=35.5 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.madhyem));
        }else if (35.6 == rainfall || rainfall <=64.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.madhyem_bhary));
        }else if (64.5 == rainfall || rainfall <=124.4 ) {
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.bharipaus));
        }else if (124.5 == rainfall || rainfall >124.4 ) {
            // This last branch takes every value above 124.4.
            listViewHolder.longCommentText.setText(context.getResources().getString(R.string.khupbhari));
        }
    }


    @Override
    public int getItemCount() {
        // The row count is read from the shared list each time, so it matches the list as it is at
        // that moment.
        return this.items.size();
    }



}
