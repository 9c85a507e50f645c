/*
 * Binds stored news rows into list items inflated from yogana_news_singlelist. Each item shows the
 * date, the news text with a fixed Devanagari suffix after a blank line, a hidden id, and an icon
 * chosen by news type. NewsActivity reads the id view back when a row is tapped, so that text ties
 * a row to its stored record.
 */
package com.norravo.krushik.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.handler.YojanaData;

import java.util.ArrayList;
import java.util.List;

public class YojanaListAdapterNews extends RecyclerView.Adapter{


    List<YojanaData> items = new ArrayList<>();
    int layoutType = 1;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createListViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindListViewHolder((ListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    LayoutInflater inflater;


    public YojanaListAdapterNews(Context context, List<YojanaData> items) {
        this.context = context;
        // Keeps the given list reference; NewsActivity builds a new adapter for each refresh
        // rather than changing this list.
        this.items = items;


        inflater = LayoutInflater.from(context);
    }

    public ListViewHolder createListViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.yogana_news_singlelist, parent, false);
        ListViewHolder listViewHolder = new ListViewHolder(view);
        return listViewHolder;
    }

    public void bindListViewHolder(ListViewHolder holder, int position) {
        holder.dateView.setText(items.get(position).date);
        holder.dataView.setText(items.get(position).data+"\n\n...सविस्तर वाचा");
        // NewsActivity's tap handler reads this text and passes it on to DisplayNews, so it must
        // hold the row's newsId.
        holder.idView.setText(items.get(position).newsId);
        // A null newsType throws NullPointerException here.
        String type = items.get(position).newsType.toString();
        // The news type names a drawable resource
        int resID=context.getResources().getIdentifier(type.toString(), "drawable", context.getPackageName());
        Drawable drawable;
        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) throws
        // Resources.NotFoundException; a type of crop, for example, needs a drawable named crop.
        drawable = context.getResources().getDrawable(resID);
        holder.imageView.setImageDrawable(drawable);
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView dataView;
        TextView idView;
        ImageView imageView;
        public ListViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_newsDate);
            dataView = (TextView) itemView.findViewById(R.id.tv_newData);
            idView=(TextView)itemView.findViewById(R.id.tv_newsid);
            imageView = (ImageView) itemView.findViewById(R.id.imv_news);
        }
    }

}
