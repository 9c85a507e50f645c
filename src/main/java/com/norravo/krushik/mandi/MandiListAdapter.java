/*
 * Binds MandiListClass records to rows showing minimum, maximum and average rates, arrival and
 * date. addItem stores each record both in the adapter's own public list and in the superclass
 * store. getCount and getItem read only the own list, and getView reads each record through
 * getItem. Rows are reused through a holder kept as the view tag.
 */
package com.norravo.krushik.mandi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravo.krushik.R;

import java.util.ArrayList;
import java.util.List;

public class MandiListAdapter extends ArrayAdapter {

    /**
     * Source of the count and of every record getView shows; the superclass copy that addItem also
     * fills is not read by these overrides.
     */
    public List items = new ArrayList();

    public MandiListAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }


    public void addItem(MandiListClass object) {
        items.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row;
        row = convertView;
        DataHolder dataHolder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // five views are found once and cached in a holder. A recycled row already carries its
        // holder as a tag, which skips both inflation and the lookups.
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater)
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.mandi_row_layout,parent,false);
            dataHolder = new DataHolder();
            dataHolder.firstText = row.findViewById(R.id.kiman);
            dataHolder.secondText = row.findViewById(R.id.kamal);
            dataHolder.thirdText = row.findViewById(R.id.avak);
            dataHolder.averageText = row.findViewById(R.id.sarasari);
            dataHolder.dateText = row.findViewById(R.id.tarikh);

            row.setTag(dataHolder);

        } else {
            dataHolder = (DataHolder) row.getTag();
        }

        MandiListClass mandiListClass = (MandiListClass) getItem(position);
        dataHolder.firstText.setText((mandiListClass.getMinRate()));
        dataHolder.secondText.setText((mandiListClass.getMaxRate()));
        dataHolder.thirdText.setText((mandiListClass.getArrival()));
        dataHolder.dateText.setText(mandiListClass.getDate());
        dataHolder.averageText.setText((mandiListClass.getAverageRate()));

        return row;
    }


    static class DataHolder {
        TextView firstText, secondText, averageText, thirdText, dateText;
    }
}
