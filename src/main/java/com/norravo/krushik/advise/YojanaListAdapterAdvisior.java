/*
 * Binds each YojanaData item to a yogana_advs_xml row showing its created date, advisory text and
 * advisory id, plus up to two images from column1 split on "~". The first image address is also
 * written into a text view that the fragment's click handler reads for its dialog. The second
 * image view gets a 350 height when it has an address and returns to its layout height otherwise,
 * so recycled rows do not keep the wrong size.
 */
package com.norravo.krushik.advise;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.handler.YojanaData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YojanaListAdapterAdvisior extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    List<YojanaData> items = new ArrayList<YojanaData>();
    int spanCount = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // viewType is ignored; every row uses the same layout and holder.
        return createListViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createListViewHolder, so the cast always holds.
        bindListViewHolder((ListViewHolder) holder, position);
    }

    public YojanaListAdapterAdvisior(Context context, List<YojanaData> items) {
        this.context = context;
        // The list is stored as given, so getItemCount and binding follow later changes to it.
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    public ListViewHolder createListViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.yogana_advs_xml
                , parent, false);
        ListViewHolder holder = new ListViewHolder(root);
        return holder;
    }

    public void bindListViewHolder(final ListViewHolder holder, int position) {
        holder.dateText.setText(items.get(position).createdOn);
        holder.dataText.setText(items.get(position).cropAdvisoryDesc);
        holder.idText.setText(items.get(position).cropAdvId);


        try {
            // Two image URLs separated by "~"
            String testVal[] = items.get(position).column1.split("~");
            // split drops trailing empty strings: "a.jpg~" gives ["a.jpg"], so a missing second
            // URL is treated as empty.
            if (testVal.length < 2) testVal = new String[]{testVal[0], ""};
            Log.d("Alex Testing", "First : " + testVal[0] + "Second " + testVal[1]);

            // A second address containing "NA.jpg" is treated the same as having none.
            if (!testVal[1].isEmpty() && !testVal[1].contains("NA.jpg")) {
                // The height is raised here and reset below for rows that have no second URL.
                holder.extraImage.getLayoutParams().height = 350;
                Picasso.with(context).load(testVal[1]).into(holder.extraImage);
            } else {
                // Cancelling stops a load started for this view's previous item from landing after
                // it is reused.
                Picasso.with(context).cancelRequest(holder.extraImage);
                holder.extraImage.setImageDrawable(null);
                holder.extraImage.getLayoutParams().height = holder.extraHeight;
            }
            Picasso.with(context).load(testVal[0]).into(holder.cropImage);
            // The first image's url is kept in a view because the fragment's click handler
            // loads the dialog's picture from here.
            holder.urlText.setText(testVal[0]);
            Log.d("Alex kkkkkkk", items.get(position).column1);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "NO IMAGE FOUND", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView dataText;
        TextView dateText;
        TextView urlText;
        ImageView cropImage;
        ImageView extraImage;
        int extraHeight;
        TextView idText;

        public ListViewHolder(View view) {

            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_CropDate);
            dataText = (TextView) view.findViewById(R.id.tv_CropData);
            idText = (TextView) view.findViewById(R.id.tv_CropID);
            urlText = (TextView) view.findViewById(R.id.url);
            cropImage = (ImageView) view.findViewById(R.id.imv_croppic);
            extraImage = (ImageView) view.findViewById(R.id.imv_croppic1);
            // Read from the layout before any binding changes it, so it is the height restored for
            // rows without a second image.
            extraHeight = extraImage.getLayoutParams().height;

        }
    }
}
