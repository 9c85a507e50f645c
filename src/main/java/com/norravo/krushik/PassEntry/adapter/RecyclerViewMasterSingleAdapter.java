/*
 * Shows single-person registration rows in a RecyclerView with name, mobile, the row's amount and
 * payment status, tinting each card by payment state. bindRow fills a holder straight from the
 * Data item, with no member count or multiplication. Each holder created by createRowHolder passes
 * its row view to the ItemClick listener supplied to the constructor, which is where the caller
 * hooks click handling.
 */
package com.norravo.krushik.PassEntry.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;

import java.util.List;

public class RecyclerViewMasterSingleAdapter extends RecyclerView.Adapter {

    /**
     * Positions index this list directly, so it must not change size without the adapter being
     * notified.
     */
    private List<Data> items;
    Context context;
    Sharedpreferances preferences;
    private String logTag = "MainActivity";
    String contactName = "Anil Joshi";
    String upiId = "0000000002@upi";
    String description = "Krushik Expo app.";
    String defaultCount = "1";
    String currencyCode = "INR";

    /**
     * Given at construction and called once for every holder created.
     */
    private RecyclerViewMasterSingleAdapter.ItemClick itemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileView, nameView, serialView,itemIdView,groupIdView,tempUrlView,feesView,paymentStatusView,clickToPayView,amountView;
        LinearLayout mainLayout;
        CardView cardView;
        ColorStateList defaultCardColor;

        public MyViewHolder(View v) {
            super(v);
            mobileView = (TextView) v.findViewById(R.id.mobile);
            nameView = (TextView) v.findViewById(R.id.name);
            tempUrlView =(TextView) v.findViewById(R.id.temp_url);
            serialView = (TextView) v.findViewById(R.id.itemSr);
            itemIdView =(TextView) v.findViewById(R.id.itemIDtemp);
            groupIdView =(TextView) v.findViewById(R.id.groupIDtemp);
            paymentStatusView =(TextView) v.findViewById(R.id.PaymentStatus);
            clickToPayView =(TextView) v.findViewById(R.id.clicktopay);
            feesView =(TextView) v.findViewById(R.id.fees);
            amountView =(TextView) v.findViewById(R.id.amount);
            mainLayout =(LinearLayout) v.findViewById(R.id.main);
            cardView= v.findViewById(R.id.cardView);
            // Stored so a recycled row can return to the layout's card colour when its status is
            // "NA".
            defaultCardColor = cardView.getCardBackgroundColor();
            // Runs at creation time after all views are found, so the listener receives a fully
            // looked-up row.
            itemClickListener.onItemClick(v);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRowHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindRow((MyViewHolder) viewHolder, i);
    }

    public RecyclerViewMasterSingleAdapter(List<Data> categories, Context c, Sharedpreferances sharedpreferances, RecyclerViewMasterSingleAdapter.ItemClick listener) {
        items = categories;
        context = c;
        preferences = sharedpreferances;
        itemClickListener = listener;
    }

    public void bindRow(MyViewHolder holder, int pos) {
        Data item = items.get(pos);
        holder.groupIdView.setText(item.id);
        holder.nameView.setText(item.name);
        holder.mobileView.setText(item.mobile);
        holder.serialView.setText(""+(pos+1));
        holder.itemIdView.setText(""+item.id);
        // The amount is shown as-is, so "NA" reads "Your amount is : NA/-".
        holder.feesView.setText("Your amount is : " + item.amount + "/-");
        holder.amountView.setText(item.amount);
        holder.tempUrlView.setText(item.qrImageName);
        // Both visibility and colour are set in each branch so recycled views carry no state from
        // an earlier row.
        if(item.paymentStatus.equals("NA"))
        {
            holder.paymentStatusView.setVisibility(View.GONE);
            holder.clickToPayView.setVisibility(View.GONE);
            holder.cardView.setCardBackgroundColor(holder.defaultCardColor);
        }
        else
        {
            holder.paymentStatusView.setVisibility(View.VISIBLE);
            // Status containing "Done" means green with no pay prompt; any other value besides
            // "NA" means red with the prompt visible.
            if(item.paymentStatus.contains("Done"))
            {
                holder.clickToPayView.setVisibility(View.GONE);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.green_100));
            }
            else
            {
                holder.clickToPayView.setVisibility(View.VISIBLE);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red_100));
            }
            // The status text is set only when the view is visible; for "NA" the old text stays
            // but is hidden.
            holder.paymentStatusView.setText(item.paymentStatus);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // Inflates one registration summary row
    public MyViewHolder createRowHolder(ViewGroup parent, int viewType) {
        // Inflates the same row_reg_show layout as the group adapter, so the ids looked up in
        // MyViewHolder must exist there.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reg_show, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * The caller implements this to attach behaviour to each created row view.
     */
    public interface ItemClick {
        //abstract method
        void onItemClick(View view);
    }
}
