/*
 * Binds FolderListClass entries to icon-and-title card rows for a list. Entries go in through
 * addItem, which fills a private list alongside the ArrayAdapter's own storage, and getCount and
 * getItem answer from that private list. getView reuses recycled rows through a holder stored in
 * the row's tag, and gives two specific titles a second background.
 */
package com.norravo.krushik.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravo.krushik.R;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends ArrayAdapter {

	Context context;
	/**
	 * getCount and getItem read only this list, so entries added with the inherited add or addAll
	 * would be stored but never shown.
	 */
	public List items=new ArrayList();
	
	public FolderListAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.context=context;
	}
	
	public void addItem(FolderListClass object){
		items.add(object);
		super.add(object);
	}
	
	public int getCount() {
		return this.items.size();
	}
	
	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	/**
	 * Caches the row's child views so a recycled row skips findViewById.
	 */
	static class DataHolder{
		TextView tempView,tokenView;
		ImageView imageView;
		LinearLayout rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row=convertView;
		DataHolder holder=null;
		
		if(row==null){
			LayoutInflater vi=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row=vi.inflate(R.layout.card_view_row_icons, parent,false);
			
			holder=new DataHolder();
			holder.tokenView=(TextView)row.findViewById(R.id.token);
			holder.tempView=(TextView)row.findViewById(R.id.temp1);
			holder.rowLayout=(LinearLayout)row.findViewById(R.id.row);
			holder.imageView=(ImageView)row.findViewById(R.id.image);
			
			row.setTag(holder);

		} else  {
			// A recycled row already carries its holder from the inflate branch, so this cast
			// holds as long as every row comes from card_view_row_icons.
			holder=(DataHolder)row.getTag();
		}

		FolderListClass item = (FolderListClass)this.getItem(position);
		// This is an exact, untrimmed string match, so any other title falls to the default
		// background. Both branches set a background because a recycled row would otherwise keep
		// the previous item's tint.
		if(item.getTitle().toString().equals("NPK गणकयंत्र")||item.getTitle().toString().equals("खत मात्रा शिफारस"))
		{
			holder.rowLayout.setBackground(context.getResources().getDrawable(R.drawable.list_color1));
		}
		else {
			holder.rowLayout.setBackground(context.getResources().getDrawable(R.drawable.list_color));
		}
		holder.imageView.setImageResource(item.getImage());
		holder.tokenView.setText(item.getTitle());
		// Appending "" turns the value into a String whatever its type, so setText receives text.
		holder.tempView.setText(item.getValue() + "");

		return row;
	}
}
