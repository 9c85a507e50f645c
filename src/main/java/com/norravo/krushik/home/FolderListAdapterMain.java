/*
 * Binds FolderListClass entries to main-menu card rows that show an icon, a title, a value and a
 * "New" badge. As in FolderListAdapter, addItem fills a private list that getCount and getItem
 * read. Three titles show the badge, and every bound row starts an endless fade-out/fade-in cycle
 * on it. Each position reports its own view type, so a row view is only recycled for the same
 * position.
 */
package com.norravo.krushik.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravo.krushik.R;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapterMain extends ArrayAdapter {

	Context context;
	/**
	 * getCount and getItem read this list, so only entries added through addItem are displayed.
	 */
	public List items=new ArrayList();
	
	public FolderListAdapterMain(Context context, int textViewResourceId) {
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
	
	static class DataHolder{
		TextView tempView,tokenView;
		ImageView imageView;
		TextView badgeView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row=convertView;
		DataHolder holder=null;
		
		if(row==null){
			LayoutInflater vi=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row=vi.inflate(R.layout.card_view_row_main_icons, parent,false);
			
			holder=new DataHolder();
			holder.badgeView=(TextView)row.findViewById(R.id.tvBadge);
			holder.tokenView=(TextView)row.findViewById(R.id.token);
			holder.tempView=(TextView)row.findViewById(R.id.temp1);
			holder.imageView=(ImageView)row.findViewById(R.id.image);
			
			row.setTag(holder);

		} else  {
			holder=(DataHolder)row.getTag();
		}

		FolderListClass item = (FolderListClass)this.getItem(position);

		holder.imageView.setImageResource(item.getImage());
		holder.tokenView.setText(item.getTitle());
		holder.tempView.setText(item.getValue() + "");
		// Titles are trimmed before comparing, so leading or trailing spaces still match.
		// Visibility is set in both branches because recycled rows keep their last state.
		if(item.getTitle().toString().trim().equals("पशु सल्ला")||item.getTitle().toString().trim().equals("पिक सल्ला")||item.getTitle().toString().trim().equals("उत्पादने"))
		{
			holder.badgeView.setVisibility(View.VISIBLE);

		}
		else
		{
			holder.badgeView.setVisibility(View.GONE);
		}
		holder.badgeView.setText("New");
		// The blink runs on every bind, including for badges set to GONE, and each call starts new
		// animation objects on the badge in place of whatever it was running.
		blinkBadge(holder.badgeView);
		return row;
	}

	// for blink badge
	private void blinkBadge(final TextView badge) {

		// Each half waits 1500 ms and then fades over 500 ms, so one fade-out plus one fade-in
		// takes 4000 ms.
		Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
		anim1.setDuration(500); //You can manage the time of the blink with this parameter
		anim1.setStartOffset(1500);

		Animation anim2 = new AlphaAnimation(1.0f, 0.0f);
		anim2.setDuration(500); //You can manage the time of the blink with this parameter
		anim2.setStartOffset(1500);

		anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The two listeners restart each other when they end, so the cycle never stops on
				// its own.
				badge.startAnimation(anim2);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		anim2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				badge.startAnimation(anim1);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// The cycle begins with the fade-out, so the badge stays fully visible for the first 1500
		// ms.
		badge.startAnimation(anim2);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item if the list order changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Together with getItemViewType below, every position is its own type, so convertView is
		// only ever a row that showed the same position; with 5 items the types are 0 to 4.
		return this.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
