/*
 * Feeds a ListView with CompaintClass entries, one inflated row each showing title, reply and
 * date. Items enter through addItem, which stores them in the public items list that getCount and
 * getItem read, and also in ArrayAdapter's own list. getView reuses rows and caches their three
 * TextViews in a DataHolder tag.
 */
package com.norravo.krushik.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norravo.krushik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's questions with their replies, one row of the given layout each. Rows are
 * added through addItem.
 */
public class NewsListAdapter extends ArrayAdapter {
    public List items = new ArrayList();
    int resource;

    public NewsListAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    /**
     * Add only through here: getCount reads items, so an entry passed straight to add() would not
     * become a row.
     */
    public void addItem(CompaintClass item) {
        items.add(item);
        super.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DataHolder holder;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            holder = new DataHolder();
            holder.titleText = (TextView) row.findViewById(R.id.title);
            holder.replyText = (TextView) row.findViewById(R.id.reply);
            holder.dateText = (TextView) row.findViewById(R.id.date);
            // The tag lets a recycled row skip the three findViewById lookups; the layout must
            // contain title, reply and date views.
            row.setTag(holder);
        } else {
            holder = (DataHolder) row.getTag();
        }
        CompaintClass item = (CompaintClass) getItem(position);
        holder.titleText.setText(item.getTitle());
        holder.replyText.setText(item.getReply());
        holder.dateText.setText(item.getDate());
        return row;
    }

    static class DataHolder {
        TextView titleText;
        TextView replyText;
        TextView dateText;
    }
}
