/*
 * Shows registration summary rows in a RecyclerView with name, mobile plus member count, total fee
 * and payment status, tinting each card by payment state. For every bind, bindRow parses the
 * registration JSON held in Sharedpreferances with Gson, takes the first registration entry's
 * details and counts those whose group id equals the row's id to find the group size. That count
 * times the row's amount gives the fee shown. Each new holder passes its row view to the ItemClick
 * listener given to the constructor, so the caller attaches click handling there.
 */
package com.norravo.krushik.PassEntry.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norravo.krushik.PassEntry.module.RegistrationData;
import com.norravo.krushik.PassEntry.module.RegistrationDataItem;
import com.norravo.krushik.PassEntry.module.RegistrationDetailsItem;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;

import java.util.List;

public class RecyclerViewMasterAdapter extends RecyclerView.Adapter {

    private List<Data> items;
    Context context;
    Sharedpreferances preferences;
    private String logTag = "MainActivity";
    String contactName = "Ravi Deshmukh";
    String upiId = "0000000001@upi";
    String description = "Krushik Expo app.";
    String defaultCount = "1";
    String currencyCode = "INR";
    /**
     * Instance field increased in bindRow for every matching detail and only read by logging.
     */
    int matchCount=0;

    /**
     * Supplied by the constructor; invoked once per created holder with the row view.
     */
    private RecyclerViewMasterAdapter.ItemClick itemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileView, nameView, serialView,itemIdView,groupIdView,qrView,tempUrlView,feesView,paymentStatusView,clickToPayView,amountView;
        LinearLayout mainLayout;
        CardView cardView;
        ColorStateList defaultCardColor;

        public MyViewHolder(View v) {
            super(v);
            mobileView = (TextView) v.findViewById(R.id.mobile);
            nameView = (TextView) v.findViewById(R.id.name);
            serialView = (TextView) v.findViewById(R.id.itemSr);
            tempUrlView =(TextView) v.findViewById(R.id.temp_url);
            itemIdView =(TextView) v.findViewById(R.id.itemIDtemp);
            groupIdView =(TextView) v.findViewById(R.id.groupIDtemp);
            paymentStatusView =(TextView) v.findViewById(R.id.PaymentStatus);
            clickToPayView =(TextView) v.findViewById(R.id.clicktopay);
            feesView =(TextView) v.findViewById(R.id.fees);
            mainLayout =(LinearLayout) v.findViewById(R.id.main);
            qrView =(TextView) v.findViewById(R.id.showQR);
            amountView =(TextView) v.findViewById(R.id.amount);
            // Called during holder construction, not on a tap, handing the inflated row to the
            // caller.
            itemClickListener.onItemClick(v);
            cardView= v.findViewById(R.id.cardView);
            // Captured before any bind changes it, so rows whose status is "NA" can be restored to
            // the layout's colour after recycling.
            defaultCardColor = cardView.getCardBackgroundColor();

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

    public RecyclerViewMasterAdapter(List<Data> categories, Context c, Sharedpreferances sharedpreferances, RecyclerViewMasterAdapter.ItemClick listener) {
        items = categories;
        context = c;
        preferences = sharedpreferances;
        itemClickListener = listener;
    }

    public void bindRow(MyViewHolder holder, int pos) {
        Data item = items.get(pos);
        holder.groupIdView.setText(item.id);
        holder.nameView.setText(item.name);
        holder.serialView.setText(""+(pos+1));
        holder.itemIdView.setText(""+item.id);
        holder.tempUrlView.setText(item.qrImageName);
        holder.amountView.setText(item.amount);

        // The JSON is read and parsed again on every bind; only the first registration entry's
        // details are considered.
        String registrationResponse = preferences.getRegistrationData();
        Gson gson = new Gson();
        RegistrationData registrationDataresponse = gson.fromJson(registrationResponse,RegistrationData.class);
        RegistrationDataItem currentitem = registrationDataresponse.getRegistrationData().get(0);
        List<RegistrationDetailsItem> list= currentitem.getRegistrationDetails();
        Log.d("Check IT",list.size()+"");
        Log.d("Check IT",matchCount+"");

        // The group leader counts as the first member
        int count=1;
        for(RegistrationDetailsItem reg:list)
        {
            // A detail belongs to this row when its group id, as a string, equals the id text set
            // a few lines above.
            if(holder.itemIdView.getText().equals(String.valueOf(reg.getGroupId())))
            {
                count++;
            }
        }

        // Repeats the same match only to feed matchCount; count is not affected.
        for(RegistrationDetailsItem reg:list)
        {
            if(holder.itemIdView.getText().equals(String.valueOf(reg.getGroupId())))
            {
                matchCount++;
            }

        }

        // Example: two matching details give count 3 (leader plus two), shown after the mobile on
        // a new line.
        holder.mobileView.setText(item.mobile+"\n Group Members : "+count);
        // "NA" is shown literally instead of parsed; any other amount must be an integer or
        // parseInt throws NumberFormatException.
        if(item.amount.equals("NA"))
        {
            holder.feesView.setText("Your total amount is : "+"NA"+"/-");
        }
        else {
            // With count 3 and amount "100", fees becomes 300.
            int fees = count * Integer.parseInt(item.amount);
            holder.feesView.setText("Your total amount is : " + fees + "/-");
        }
        // Every branch sets both visibility and card colour so a recycled view never keeps the
        // previous row's state.
        if(item.paymentStatus.equals("NA"))
        {
            holder.paymentStatusView.setVisibility(View.GONE);
            holder.clickToPayView.setVisibility(View.GONE);
            holder.cardView.setCardBackgroundColor(holder.defaultCardColor);
        }
        else
        {
            holder.paymentStatusView.setVisibility(View.VISIBLE);
            // A status containing "Done" hides the pay prompt and turns the card green; any other
            // non-"NA" status shows the prompt and turns it red.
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
        // Uses the row_reg_show layout, which must contain every id looked up in MyViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reg_show, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Implemented by the caller; receives each row view as it is created.
     */
    public interface ItemClick {
        //abstract method
        void onItemClick(View view);
    }
}
