/*
 * Binds training items into rows inflated from training_singlelist, putting each item's name and
 * description into two text views. The overridden adapter methods forward to createListViewHolder
 * and bindListViewHolder, and every row is of one kind whatever viewType says.
 */
package com.norravo.krushik.news;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.entity.trainning.TrainningItem;

import java.util.ArrayList;
import java.util.List;

public class TrainingListAdapter extends RecyclerView.Adapter {

    List<TrainningItem> items = new ArrayList<>();
    int layoutType = 1;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createListViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates a ListViewHolder.
        bindListViewHolder((ListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    LayoutInflater inflater;

    public TrainingListAdapter(Context context, List<TrainningItem> items) {
        this.context = context;
        // Keeps the caller's list reference, so a null list throws NullPointerException at the log
        // call below.
        this.items = items;
        Log.d("Size", "" + items.toString() );


        inflater = LayoutInflater.from(context);
    }

    public ListViewHolder createListViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.training_singlelist, parent, false);
        ListViewHolder listViewHolder = new ListViewHolder(view);
        return listViewHolder;
    }

    public void bindListViewHolder(ListViewHolder holder, int position) {
        // The name goes into tv_newsDate and the description into tv_newData; TrainningFragment
        // reads these two views back when it builds the share text.
        holder.dateView.setText(items.get(position).getName());
        holder.dataView.setText(items.get(position).getDescription());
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
