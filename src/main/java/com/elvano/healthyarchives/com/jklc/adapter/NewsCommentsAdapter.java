/*
 * Renders news comments as list rows with an avatar, a publisher name, the date, and either the
 * comment text or a voice bar with its length. A comment whose file_type is 1 hides the text and
 * gets a click handler on the voice bar. That handler passes the comment's content, the voice
 * ImageView and the position to the VoiceClickedListener set through setOnVoiceClickedListener.
 * The listener field is read at click time, so registering it after rows are bound still takes
 * effect. Rows are inflated with ExitApplication.context and reused through a ViewHolder tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class NewsCommentsAdapter extends BaseAdapter {
	private ArrayList<NewsComment> comments;
	private VoiceClickedListener mVoiceListener;

	public NewsCommentsAdapter(ArrayList<NewsComment> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public NewsComment getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declared final so the anonymous click handler below can capture it.
		final ViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context, R.layout.item_information_comment, null);
			viewHolder.sdvHeadIcon = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head_icon);
			viewHolder.tvUserId = (TextView) convertView.findViewById(R.id.tv_use_name);
			viewHolder.tvPublishTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_comment);
			viewHolder.rvVoiceSpeak = (RelativeLayout) convertView.findViewById(R.id.rv_voice_drug);
			viewHolder.tvVoiceTime = (TextView) convertView.findViewById(R.id.tv_voice_time);
			viewHolder.ivVoice = (ImageView) convertView.findViewById(R.id.iv_voice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		NewsComment comment = comments.get(position);
		// Final so the click handler can capture it; for a voice comment this is the value handed
		// to onVoiceClicked as its description.
		final String content = comment.getContext();
		if(comment.getFile_type() == 1){
			viewHolder.tvContent.setVisibility(View.GONE);
			viewHolder.rvVoiceSpeak.setVisibility(View.VISIBLE);
			// The length gets a double prime appended, so 12 is shown as "12″".
			viewHolder.tvVoiceTime.setText(comment.getAudio_length()+"″");
			// A new handler is attached on each bind, replacing the one from a recycled row, so a
			// click reports this row's content and position.
			viewHolder.rvVoiceSpeak.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Clicks made before any listener is registered do nothing.
					if (mVoiceListener != null) {
						AnimationDrawable animationDrawable = ((AnimationDrawable) viewHolder.ivVoice.getDrawable());
						mVoiceListener.onVoiceClicked(content, viewHolder.ivVoice, position);
					}
					
				}
			});
		}else {
			viewHolder.tvContent.setVisibility(View.VISIBLE);
			viewHolder.rvVoiceSpeak.setVisibility(View.GONE);
			viewHolder.tvContent.setText(comment.getContext());
		}
		String head_url = comment.getPublisher_logo();
		// A logo containing INFORMATION_PIC_PRE has the marker stripped and the rest loaded as is;
		// other non-empty URLs go through CommonUtils.replaceImageUrl. String.replace removes
		// every occurrence of the marker, not only a leading one.
		if(!TextUtils.isEmpty(head_url)&&head_url.contains(Constant.INFORMATION_PIC_PRE)){		//区别是真实头像还是新闻图片
			head_url = head_url.replace(Constant.INFORMATION_PIC_PRE, "");
		}else if(!TextUtils.isEmpty(head_url)){
			head_url = CommonUtils.replaceImageUrl(head_url);
		}
		// An empty URL leaves the avatar as it was.
		if(!TextUtils.isEmpty(head_url)){
			viewHolder.sdvHeadIcon.setImageURI(head_url);
		}
		// Keeps the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value shows only its
		// "yyyy-MM-dd" part; create_time must be non-null and at least 10 characters long.
		viewHolder.tvPublishTime.setText(comment.getCreate_time().substring(0, 10));
		int is_nick_name = comment.getIs_nick_name();	//0：不是形象名字  1：是形象名字
		// A value of 1 shows a single space in place of the name; values other than 0 and 1 leave
		// the name view unchanged.
		if(is_nick_name == 1){
			int userId = comment.getPublisher_id();
			viewHolder.tvUserId.setText(" ");
		}else if(is_nick_name == 0){
			viewHolder.tvUserId.setText(comment.getPublisher_name());
		}
		return convertView;
	}

	/**
	 * Caches one row's child views, stored as the row's tag at inflation.
	 */
	static class ViewHolder {
		SimpleDraweeView sdvHeadIcon;
		TextView tvUserId;
		TextView tvPublishTime;
		TextView tvContent;
		RelativeLayout rvVoiceSpeak;
		TextView tvVoiceTime;
		ImageView ivVoice;
	}

	/**
	 * 语音点击事件
	 */
	public interface VoiceClickedListener {
		/**
		 * Receives the comment's content string, the voice icon view of the clicked row and that
		 * row's position.
		 */
		public void onVoiceClicked(String description, ImageView iv, int index);

	}

	/**
	 * 设置语音点击监听器
	 * 
	 * @param listener
	 */
	public void setOnVoiceClickedListener(VoiceClickedListener listener) {
		// Only one listener is held; a later call replaces the earlier one.
		mVoiceListener = listener;
	}
}
