/*
 * Adapts NewsListClass items to card rows and overlays each row with a badge showing the summed
 * cart quantity stored for that item's id. Items are kept in the adapter's own items list, which
 * getCount and getItem read, and are also passed to the base ArrayAdapter. Each getView binds the
 * text fields, queries the cart rows by item id, and shows or hides a BadgeView. The badge is
 * created lazily and kept in the row's holder, so recycled rows reuse it.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends ArrayAdapter {
    public List items = new ArrayList();
    MyDatabase database;
    Context context;

    public NewsListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    /**
     * Adding to both lists lets the base adapter notify its observers of the change, while counts
     * and lookups still come from items.
     */
    public void addItem(NewsListClass item) {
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
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from its tag instead.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.kvk_card_view_row, parent, false);
            holder = new DataHolder();
            holder.titleText = (TextView) row.findViewById(R.id.title);
            holder.price1Text = (TextView) row.findViewById(R.id.price1);
            holder.priceText = (TextView) row.findViewById(R.id.price);
            holder.idText = (TextView) row.findViewById(R.id.id1);
            holder.tempIdText = (TextView) row.findViewById(R.id.tempid1);

            holder.badgeLayout = row.findViewById(R.id.linearLayout1);
            row.setTag(holder);
        } else {
            holder = (DataHolder) row.getTag();
        }
        NewsListClass user = (NewsListClass) getItem(position);
        holder.titleText.setText(user.getTitle());
        holder.price1Text.setText(user.getPrice1());
        holder.priceText.setText(user.getPrice());
        holder.idText.setText(user.getId());
        holder.tempIdText.setText(user.getTempId());
        holder.badgeLayout.setVisibility(View.VISIBLE);
        database = new MyDatabase(context);

        List<Data> dat = new ArrayList<>();

        // The item id must be a decimal integer string, because parseInt throws on anything else.
        dat = database.getCartItemsByCartId(Integer.parseInt(user.getId()));
        if (dat.size() > 0) {
            int h = 0;
            // Sums every cart row's quantity: for example, rows with quantities 2 and 3 give a
            // badge reading 5.
            for (int i = 0; i < dat.size(); i++) {
                h = h + Integer.parseInt(dat.get(i).cartProductQty.toString());
            }
            if (holder.badgeView == null) {
                holder.badgeView = new BadgeView(context, holder.badgeLayout);
            }
            holder.badgeView.setText("" + h);
            holder.badgeView.show();
        } else if (holder.badgeView != null) {
            holder.badgeView.hide();
        }

        return row;
    }

    static class DataHolder {
        TextView titleText;
        TextView price1Text;
        TextView priceText;
        TextView idText;
        TextView tempIdText;
        LinearLayout badgeLayout;
        BadgeView badgeView;
    }
}
