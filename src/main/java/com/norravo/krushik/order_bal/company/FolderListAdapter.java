/*
 * Binds company entries to grid cells that each show a logo, a name and a hidden id text. Entries
 * live in the adapter's own items list, which drives getCount and getItem, and are also added to
 * the base ArrayAdapter. Logos are loaded through Picasso from each entry's image url into the
 * cell's image view.
 */
package com.norravo.krushik.order_bal.company;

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
    public List items = new ArrayList();
    Context context;
    public FolderListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context=context;
    }
    public void addItem(FolderListClass item) {
        items.add(item);
        super.add(item);
    }
    @Override
    public int getCount() {
        return this.items.size();
    }
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DataHolder holder = null;
        // Views are found once per inflated row and cached in its tag, so recycled rows skip the
        // lookups.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.card_view_row_icons, parent, false);
            holder = new DataHolder();
            holder.secondImageView =  row.findViewById(R.id.imageView2);
            holder.titleText = (TextView) row.findViewById(R.id.token);
            holder.idText = (TextView) row.findViewById(R.id.temp1);
            holder.imageView = (ImageView) row.findViewById(R.id.image);
            row.setTag(holder);
        } else {
            holder = (DataHolder) row.getTag();
        }
        FolderListClass user = (FolderListClass) getItem(position);

        // Picasso cancels any pending load aimed at the same image view when a new one starts, so
        // a recycled cell does not end up showing the previous entry's logo.
        Picasso.with(getContext())
                .load(user.getImageUrl().toString())
                .into(holder.imageView);

        holder.titleText.setText(user.getName());
        // Concatenating with an empty string turns the id into text, and the grid's click handler
        // reads that text back as the company id.
        holder.idText.setText(""+user.getId());

        return row;
    }
    static class DataHolder {
        TextView titleText;
        TextView idText;
        ImageView imageView;
        ImageView secondImageView;
    }

}
