/*
 * Adapts the cart list to a RecyclerView. Each row is inflated from checkout_item_list, its views
 * are looked up once into a ViewHolder, and binding copies one CheckGetSetData's name, product id,
 * quantity, unit price and total into them. The list is held by reference, so the owner refreshes
 * the display by changing that list and calling notifyDataSetChanged.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;

import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter {

    int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Overwritten by every newly created holder, so it refers only to the most recent one.
     */
    ViewHolder lastHolder;
    /**
     * The same list instance the caller passed in; no copy is made.
     */
    private List<CheckGetSetData> items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public CheckoutAdapter(List<CheckGetSetData> items, Context context)   {
        this.items=items;
        this.context=context;
    }

    public CheckoutAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the attributes on the row's root are not applied as
        // RecyclerView layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_item_list, null);
        ViewHolder viewHolder = new ViewHolder(view);
        lastHolder = viewHolder;
        return viewHolder;
    }

    public void bindHolder(final CheckoutAdapter.ViewHolder holder, final int position) {

        // The visible name comes from the item's toString(), the other fields from its getters.
        // These view ids must match the ones Checkout reads from a tapped row.
        holder.itemName.setText(items.get(position).toString());
        holder.productIdView.setText(items.get(position).getProductId());
        holder.quantityView.setText(items.get(position).getQty());
        holder.priceView.setText(items.get(position).getPrice());
        holder.totalPriceView.setText(items.get(position).getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds each row's views, found once when the holder is created, so binding reaches them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName,productIdView,quantityView,priceView,totalPriceView;
        public ImageButton plusButton, minusButton2, deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.text);
            plusButton = (ImageButton) itemView.findViewById(R.id.plus);
            minusButton2 = (ImageButton) itemView.findViewById(R.id.minus);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
            productIdView = (TextView) itemView.findViewById(R.id.productid);
            quantityView = (TextView) itemView.findViewById(R.id.qty);
            priceView = (TextView) itemView.findViewById(R.id.productprice1);
            totalPriceView = (TextView) itemView.findViewById(R.id.producttotalprice);
        }
    }

}
