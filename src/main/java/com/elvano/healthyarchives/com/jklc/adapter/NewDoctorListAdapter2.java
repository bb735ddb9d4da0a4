/*
 * Binds a list of SignInfoDto records to list rows that show an avatar, a name, a coloured type
 * label and a job/institution line. getView reuses inflated rows through a ViewHolder stored as
 * the view's tag. On every bind it builds a new Fresco drawee hierarchy, hides the two accept
 * views and shows the rv1 container. Only then does it fill the row from the record at that
 * position. The label text and background come from the record's docType code, and the avatar URL
 * is rewritten by CommonUtils.replaceImageUrl before loading.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.entity.SignInfoDto;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class NewDoctorListAdapter2 extends BaseAdapter {
	private Context mContext;
	private ArrayList<SignInfoDto> bloodGlucoseList;
	/**
	 * Holds the record of the row bound most recently; each getView call with a non-null item
	 * overwrites it, so it never refers to any other row.
	 */
	private SignInfoDto mPersonFriendDTO;
	private OnClickListener mListener;

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list appear
	 * on the next getCount or getView; the list must not be null because getCount calls size on
	 * it.
	 */
	public NewDoctorListAdapter2(ArrayList<SignInfoDto> bloodGlucoseList, Context mContext) {
		this.bloodGlucoseList = bloodGlucoseList;
		this.mContext = mContext;

	}

	@Override
	public int getCount() {
		return bloodGlucoseList.size();
	}

	@Override
	public SignInfoDto getItem(int position) {
		return bloodGlucoseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the record, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up only when a row is first inflated; a recycled row brings its
		// ViewHolder back through the tag set below.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_new_doctor_list, null);
			viewHolder.sdvHead = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
			viewHolder.tvAccepted = (TextView) convertView.findViewById(R.id.tv_accepted);
			viewHolder.btAccept = (TextView) convertView.findViewById(R.id.bt_accept);
			viewHolder.tvJob = (TextView) convertView.findViewById(R.id.tv_profession);
			viewHolder.tvDoctorType = (TextView) convertView.findViewById(R.id.tv_doctor_type);
			viewHolder.rvCommunity = (RelativeLayout) convertView.findViewById(R.id.rv1);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A new hierarchy is set on each bind, replacing whatever a recycled row carried;
		// setRoundAsCircle(false) with a corner radius of 4 pixels gives rounded corners instead
		// of a circle.
		GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setRoundAsCircle(false);
		roundingParams.setCornersRadius(4);

		GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300).setPlaceholderImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP).setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).setFailureImage(R.drawable.meiyoujiazaiqian, ScalingUtils.ScaleType.FOCUS_CROP).setRoundingParams(roundingParams).build();
		viewHolder.sdvHead.setHierarchy(hierarchy);

		// Visibility is reset on every bind so a recycled row cannot keep the visibility of the
		// row it showed before.
		viewHolder.tvAccepted.setVisibility(View.GONE);
		viewHolder.btAccept.setVisibility(View.GONE);
		viewHolder.rvCommunity.setVisibility(View.VISIBLE);
		// For a null entry no data is bound, and the row keeps only the hierarchy and visibility
		// set above.
		if (null != bloodGlucoseList.get(position)) {
			mPersonFriendDTO = bloodGlucoseList.get(position);
			int friend_type = mPersonFriendDTO.getDocType();
			// Codes 4, 5, 6 and 7 share the shape_coner_up_three background, while 2, 8, 10 and 12
			// each use their own shape; a code outside these eight leaves the label text and
			// background as the view already had them.
			if (friend_type == 8) {
				viewHolder.tvDoctorType.setText("医院签约药师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_four);
			}else if (friend_type == 10) {
				viewHolder.tvDoctorType.setText("医院签约医师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_one);
			}else if (friend_type == 4) {
				viewHolder.tvDoctorType.setText("个人签约医师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
			}else if(friend_type == 5) {
				viewHolder.tvDoctorType.setText("个人签约药师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
			}else if(friend_type == 6) {
				viewHolder.tvDoctorType.setText("个人签约护师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
			}else if(friend_type == 7) {
				viewHolder.tvDoctorType.setText("个人签约康复师");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
			}else if(friend_type == 12) {
				viewHolder.tvDoctorType.setText("签约机构人员");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_five);
			}else if(friend_type == 2) {
				viewHolder.tvDoctorType.setText("社区签约医生");
				viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_two);
			}
			String friend_image = mPersonFriendDTO.getImage_url();
			String friend_name = mPersonFriendDTO.getReal_name();
			int is_friend = mPersonFriendDTO.getIs_friend();
			// An empty URL still calls setImageURI, so a recycled row drops its earlier photo; the
			// placeholder and the failure image are the same drawable here.
			if (!TextUtils.isEmpty(friend_image)) {
				String url = CommonUtils.replaceImageUrl(friend_image);
				viewHolder.sdvHead.setImageURI(url);
			} else {
				viewHolder.sdvHead.setImageURI("");
			}

			if (!TextUtils.isEmpty(friend_name)) {
				viewHolder.tvName.setText(friend_name);
			}

			String good_dis = mPersonFriendDTO.getGood_at_disease();

			String medical_institution_name = mPersonFriendDTO.getMedical_institution_name();

			String job_title = mPersonFriendDTO.getJob_title();

			// Example: job title "Chief" and institution "City Hospital" give "Chief  City
			// Hospital" with two spaces; a title alone or an institution alone is used as it is;
			// neither gives "", which clears the text.
			String jobStr = "";
			if(!TextUtils.isEmpty(job_title)) {
				if(!TextUtils.isEmpty(medical_institution_name)) {
					jobStr = job_title+"  "+medical_institution_name;
				}else {
					jobStr = job_title;
				}
			}else {
				if(!TextUtils.isEmpty(medical_institution_name)) {
					jobStr = medical_institution_name;
				}
			}
			viewHolder.tvJob.setText(jobStr);
		}
		return convertView;
	}

	/**
	 * 点击接受按钮事件
	 *
	 */
	public interface OnClickListener {
		/**
		 * Takes a SignFriendDTO, not the SignInfoDto items this adapter lists, plus the two accept
		 * views and the row position.
		 */
		public void onAcceptBtClicked(SignFriendDTO bean, TextView accepted_tv, TextView tvAccept, int position);
	}

	/**
	 * 添加监听器
	 *
	 * @param listener
	 */
	public void addOnClickListener(OnClickListener listener) {
		// Only one listener is kept; a second call replaces the first.
		mListener = listener;
	}

	/**
	 * Caches one row's child views so that findViewById runs only at inflation.
	 */
	static class ViewHolder {
		SimpleDraweeView sdvHead;
		TextView btAccept;
		TextView tvAccepted;
		TextView tvJob;
		TextView tvDoctorType;
		TextView tvName;
		RelativeLayout rvCommunity;
	}

}
