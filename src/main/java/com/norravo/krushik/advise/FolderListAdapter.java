/*
 * Lists FolderListClass items as card rows, each with a Picasso-loaded image plus token and temp
 * text. addItem stores each item in the adapter's own items list, which drives getCount and
 * getItem, and also in ArrayAdapter's list. getView recycles rows through a DataHolder kept in the
 * view tag.
 */
package com.norravo.krushik.advise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends ArrayAdapter {
    /**
     * getCount and getItem read only this list. Items added through the inherited add, insert or
     * clear change only the superclass copy.
     */
    public List items = new ArrayList();

    public FolderListAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void addItem(FolderListClass flc) {
        items.add(flc);
        // ArrayAdapter.add notifies observers by default, which refreshes the list view.
        add(flc);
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
        DataHolder holder;
        // A null convertView means there is no row to recycle. The new row's child views are
        // cached in a DataHolder so that reused rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_view_row, parent, false);
            holder = new DataHolder();
            holder.tokenText = convertView.findViewById(R.id.token);
            holder.tempText = convertView.findViewById(R.id.temp1);
            holder.image = convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (DataHolder) convertView.getTag();
        }
        FolderListClass item = (FolderListClass) this.getItem(position);

        // Picasso loads the image asynchronously, and calling into() on a recycled ImageView
        // replaces any earlier pending request for that view.
        Picasso.with(getContext()).load(item.getImageUrl().toString())
                .into(holder.image);

        holder.tokenText.setText(item.getToken());
        // Concatenating with "" makes the value a String, so a number is shown as text rather than
        // treated as a string resource id by setText(int).
        holder.tempText.setText(item.getTemp()+"");
        return convertView;
    }

    static class DataHolder{

        TextView tokenText;
        TextView tempText;
        ImageView image;
    }
}
