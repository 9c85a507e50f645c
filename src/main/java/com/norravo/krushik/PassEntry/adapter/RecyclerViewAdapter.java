/*
 * Lists stored pass entries (name, mobile, serial number) in a RecyclerView and lets the user edit
 * or delete each one through dialogs that write to MyDatabase. onCreateViewHolder inflates a row
 * through createRowHolder, and onBindViewHolder fills it through bindRow, which also writes the
 * record id and group id into text views of the row. The edit and delete handlers read those ids
 * back at click time, change the database, re-query every entry of the same group and pass the
 * fresh list to PassEntryActivityNondani_English_New.populateRecyclerView to rebuild the screen.
 * The context and database given to the constructor are shared by every holder's listeners.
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
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New;
import com.norravo.krushik.R;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed to the constructor; bindRow indexes it by adapter position, so
     * its size must match getItemCount.
     */
    private List<Data> items;
    Context context;
    MyDatabase database;

    /**
     * Listeners are attached once, when the holder is created, but they read itemIdView and
     * groupIdView only when clicked, so after recycling they act on whichever row is bound at that
     * moment.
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
                    final NiftyDialogBuilder dialog = new CommanDialog(context).createLayoutDialog(R.layout.activity_pass_dailog);

                    final EditText name = (EditText) dialog.findViewById(R.id.name);
                    final EditText mobile = (EditText) dialog.findViewById(R.id.mobile);
                    final Button  save = (Button) dialog.findViewById(R.id.save);

                    // The record is re-read by the id parsed from itemIdView; a non-numeric id
                    // throws NumberFormatException, and an empty result makes get(0) throw before
                    // the dialog is filled.
                    ArrayList<Data> data = database.getGroupDetailsById(Integer.parseInt(itemIdView.getText().toString()));
                    name.setText(""+data.get(0).name.toString());
                    mobile.setText(""+data.get(0).mobile.toString());

                    // The dialog's second button closes it without writing anything.
                    dialog.setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Name is checked before mobile, so at most one error shows per tap,
                            // and nothing is saved until both fields are non-empty.
                            if (name.getText().toString().isEmpty()) {
                                name.setError("Please enater name");
                            }
                            else if(mobile.getText().toString().isEmpty()){
                                mobile.setError("Please enater mobile");
                            }else {
                                // Arguments go as id, mobile, name; the dialog is dismissed only
                                // after this write.
                                database.updateGroupDetail(Integer.parseInt(itemIdView.getText().toString()),mobile.getText().toString(),name.getText().toString());

                                dialog.dismiss();
                                // The whole group is re-queried rather than patching items, so the
                                // rebuilt list reflects the saved values.
                                ArrayList<Data> temp = database.getGroupDetails(Integer.parseInt(groupIdView.getText().toString()));
                                PassEntryActivityNondani_English_New.populateRecyclerView(context,database,temp);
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
                    // The prompt uses the name currently shown in the row, not a fresh database
                    // read.
                    builder.setMessage("Item : "+nameView.getText()+".Do you want to delete?")
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                // "No" has an empty handler; the dialog simply closes and no data
                                // changes.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Deletes by the row's record id, then reloads the remaining
                                    // entries of the same group so the deleted row disappears and
                                    // serial numbers are renumbered.
                                    database.deleteGroupDetail((Integer.parseInt(itemIdView.getText().toString())));
                                    ArrayList<Data> list = database.getGroupDetails(Integer.parseInt(groupIdView.getText().toString()));
                                    PassEntryActivityNondani_English_New.populateRecyclerView(context,database,list);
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

    public RecyclerViewAdapter(List<Data> categories, Context c, MyDatabase db) {
    items = categories;
    context = c;
    database = db;
    }

    /**
     * Serial numbers come from position, so the first row shows 1 and numbers shift after a
     * delete; the id is stored as text so the click handlers can parse it back.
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
        // Defers to the base class, so the adapter reports no stable ids.
        return super.getItemId(position);
    }

    // Inflates one registration row
    public MyViewHolder createRowHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_registration, parent, false);
        return new MyViewHolder(v);
    }
}
