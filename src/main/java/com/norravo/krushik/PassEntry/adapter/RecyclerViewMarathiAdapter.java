/*
 * Shows a group's stored pass entries in a RecyclerView with a serial number, name and mobile on
 * each row, and offers edit and delete actions that change MyDatabase. Creation goes through
 * createRowHolder and binding through bindRow, which copies the record id and group id into text
 * views so the click handlers can read them back when tapped. After an update or delete, the
 * handlers fetch every entry of that group again and give it to
 * PassEntryActivityNondani_Marathi_New.populateList, which rebuilds the list. Context and database
 * are stored once by the constructor and used by all holders.
 */
package com.norravo.krushik.PassEntry.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_Marathi_New;
import com.norravo.krushik.R;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewMarathiAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is used directly; getItemCount and bindRow both depend on it.
     */
    private List<Data> items;
    Context context;
    MyDatabase database;

    /**
     * Each holder wires its buttons once; ids are read from the bound text views at click time, so
     * a recycled holder edits or deletes the entry it shows now.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileView, nameView, serialView,itemIdView,groupIdView;
        public Button deleteButton,editButton;

        public MyViewHolder(View v) {
            super(v);
            mobileView = (TextView) v.findViewById(R.id.mobile);
            nameView = (TextView) v.findViewById(R.id.name);
            serialView = (TextView) v.findViewById(R.id.itemSr);
            deleteButton = (Button) v.findViewById(R.id.itemDelete);
            editButton = (Button) v.findViewById(R.id.itemEdit);
            itemIdView =(TextView) v.findViewById(R.id.itemIDtemp);
            groupIdView =(TextView) v.findViewById(R.id.groupIDtemp);


            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit dialog comes from CommanDialog using the activity_pass_dailog
                    // layout, which must contain the name, mobile and save views looked up below.
                    final NiftyDialogBuilder dialog = new CommanDialog(context).createLayoutDialog(R.layout.activity_pass_dailog);

                    final EditText name = (EditText) dialog.findViewById(R.id.name);
                    final EditText mobile = (EditText) dialog.findViewById(R.id.mobile);
                    final Button  save = (Button) dialog.findViewById(R.id.save);

                    // Only the first record returned for the parsed id prefills the fields; an
                    // empty result throws at get(0).
                    ArrayList<Data> data = database.getGroupDetailsById(Integer.parseInt(itemIdView.getText().toString()));
                    name.setText(""+data.get(0).name.toString());
                    mobile.setText(""+data.get(0).mobile.toString());

                    // Second dialog button: close without saving.
                    dialog.setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Validation stops at the first empty field, so an empty name hides a
                            // missing mobile until the name is filled.
                            if (name.getText().toString().isEmpty()) {
                                name.setError("Please enater name");
                            }
                            else if(mobile.getText().toString().isEmpty()){
                                mobile.setError("Please enater mobile");
                            }else {
                                // Write order is id, then mobile, then name; the dialog closes
                                // only after this.
                                database.updateGroupDetail(Integer.parseInt(itemIdView.getText().toString()),mobile.getText().toString(),name.getText().toString());

                                dialog.dismiss();
                                // Refresh pulls the group's full list from the database so the
                                // screen matches what was stored.
                                ArrayList<Data> temp = database.getGroupDetails(Integer.parseInt(groupIdView.getText().toString()));
                                PassEntryActivityNondani_Marathi_New.populateList(context,database,temp);
                            }
                        }
                    });
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(context);
                    // The confirmation text takes the name from the row view as displayed.
                    builder.setMessage("Item : "+nameView.getText()+".Do you want to delete?")
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                // Declining leaves data untouched; the handler is empty.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Removes the entry by its id, then rebuilds from the group's
                                    // remaining entries, which renumbers the serial column.
                                    database.deleteGroupDetail((Integer.parseInt(itemIdView.getText().toString())));
                                    ArrayList<Data> list = database.getGroupDetails(Integer.parseInt(groupIdView.getText().toString()));
                                    PassEntryActivityNondani_Marathi_New.populateList(context,database,list);
                                }
                            });
                    builder.show();
                }
            });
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

    public RecyclerViewMarathiAdapter(List<Data> categories, Context c, MyDatabase db) {
    items = categories;
    context = c;
    database = db;
    }

    /**
     * Serial shows pos + 1, so position 0 reads "1"; record id is written as text for later
     * parsing by the click handlers.
     */
    public void bindRow(MyViewHolder holder, int pos) {
        Data item = items.get(pos);
        holder.groupIdView.setText(item.groupId);
        holder.nameView.setText(item.name);
        holder.mobileView.setText(""+item.mobile);
        holder.serialView.setText(""+(pos+1));
        holder.itemIdView.setText(""+item.id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the base implementation, so no stable ids are reported.
        return super.getItemId(position);
    }

    // Inflates one registration row
    public MyViewHolder createRowHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_registration, parent, false);
        return new MyViewHolder(v);
    }
}
