/*
 * Binds a list of comments to list rows, each showing text, author, time, a star rating and an
 * avatar loaded through ImageLoaderHelper. Each row's views are cached in a CommentViewHolder kept
 * in its tag and reused when the row is recycled.
 */
package com.tortato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortato.bean.Comment;
import com.tortato.util.ImageLoaderHelper;
import com.tortato.footballmerchants.R;
import com.tortato.view.CircleImageView;
import com.tortato.view.MeRatingBar;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private ArrayList<Comment> comments;
	
	public CommentAdapter(Context context, ArrayList<Comment> comments, int layoutId) {
		this.context = context;
		this.comments = comments;
		this.layoutId = layoutId;
	}
	
	/**
	 * This only swaps the list, so the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setComments(ArrayList<Comment> comments){
		this.comments=comments;
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if(convertView == null){
			holder = new CommentViewHolder(this);
			// Passing parent with false gives the row the parent's layout params without attaching
			// it.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder.commentText = (TextView) convertView.findViewById(R.id.comment_txt);
			holder.userName = (TextView) convertView.findViewById(R.id.name_per);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_per);
			holder.ratingBar=(MeRatingBar) convertView.findViewById(R.id.score_img);
			holder.avatar=(CircleImageView) convertView.findViewById(R.id.head);
			convertView.setTag(holder);
		}else holder = (CommentViewHolder) convertView.getTag();
		
		holder.commentText.setText(comments.get(position).getContent());
		holder.userName.setText(comments.get(position).getName());
		holder.timeText.setText(comments.get(position).getCreatTime());
		// Score must be an integer string such as "4"; a value like "4.5" or null makes parseInt
		// throw.
		holder.ratingBar.setRating(Integer.parseInt(comments.get(position).getScore()));
		ImageLoaderHelper.displayImage(comments.get(position).getImg(), holder.avatar);
		return convertView;
	}
}
