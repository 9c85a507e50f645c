/*
 * RecyclerView adapter that shows each AndroidVersion as a row with its name, its photo path as
 * text, and the image loaded from that path. Rows are inflated from gallary_row, their views are
 * looked up once in ViewHolder, and onBindViewHolder refills them for each position.
 */
package com.norravo.krushik.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder>{

    /**
     * The list is held by reference, and RecyclerView shows later changes to it only after the
     * adapter is notified.
     */
    private ArrayList<AndroidVersion> versions;
    private Context context;

    public DataAdapter(Context context, ArrayList<AndroidVersion> android_versions) {

        this.versions = android_versions;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallary_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        AndroidVersion android_version = versions.get(position);

        holder.nameText.setText(android_version.getName());
        holder.photoPathText.setText(android_version.getPhotoPath());
        // Picasso loads the image asynchronously and resizes it to 240 by 120 pixels before
        // placing it in the row's ImageView.
        Picasso.with(context).load(versions.get(position).getPhotoPath()).resize(240,120).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return versions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, photoPathText;
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);

            photoPathText = view.findViewById(R.id.tv_android1);
            nameText = view.findViewById(R.id.tv_android);
            imageView = view.findViewById(R.id.img_android);

        }
    }
}
