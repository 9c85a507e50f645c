/*
 * Binds each Menu of the given list to an inflated recycler_menu_item, setting its name text and
 * image resource, and forwards taps to the listener. The list is kept by reference, so changes to
 * it need the adapter's notify calls before they appear.
 */
package com.norravo.krushik.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;

import java.util.ArrayList;

/**
 * Icon menu of the home screen. Each item shows its drawable over its title (TextView R.id.name);
 * a tap hands the item's view to the listener, which tells the entries apart by that title.
 */
public class RecyclerViewMenuAdapter extends RecyclerView.Adapter<RecyclerViewMenuAdapter.MenuViewHolder> {

    /**
     * The callback gets the tapped item view, not its position, so a caller must read the view's
     * R.id.name text to know which entry it was.
     */
    public interface OnClickListenerItem {
        void onItemClicked(View itemView);
    }

    private ArrayList<Menu> menuItems;
    private Context context;
    private OnClickListenerItem listener;

    public RecyclerViewMenuAdapter(ArrayList<Menu> menuItems, Context context, OnClickListenerItem listener) {
        this.menuItems = menuItems;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        Menu item = menuItems.get(position);
        holder.name.setText(item.getTitle());
        holder.image.setImageResource(item.getImage());
        // A new click listener is set on every bind, replacing the one a recycled view held for
        // its earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        /**
         * Looks up both views once per holder, so binding only has to set them.
         */
        MenuViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
