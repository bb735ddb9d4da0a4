/*
 * Shows disease records as numbered rows, each with a name and a date, and forwards taps on a row
 * to one listener set by the host. Every position reports the same view type, so
 * onCreateViewHolder inflates item_disease into a OnePictureHolder, whose constructor fills its
 * view fields through ButterKnife. onBindViewHolder reads the Disease at that index in diseaseList
 * and fills the labels. A tap on the name block calls onNameClicked and a tap on the time block
 * calls onTimeChange. A long press on either block calls onDeleteClicked, and with no listener set
 * all of these do nothing.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Disease;

import java.util.ArrayList;

public class RecyclerAdapterDiseaseNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Activity context;

	/**
	 * The constructor replaces this with the caller's list reference, so changes the caller makes
	 * to that list show up here after a notify call.
	 */
	public ArrayList<Disease> diseaseList = new ArrayList<>();

	Resources mResources;

	/**
	 * These view-type codes pass from getItemViewType to onCreateViewHolder; only TYPE_ONE is ever
	 * returned.
	 */
	private final static int TYPE_ONE = 111;
	private final static int TYPE_TWO = 112;

	private int mType = -1;

	public RecyclerAdapterDiseaseNew(ArrayList<Disease> diseaseList, Resources res, Activity context, int type) {
		this.diseaseList = diseaseList;
		this.mResources = res;
		this.context = context;
		mType = type;
	}

	@Override
	public int getItemViewType(int position) {
		// Because every row shares one type, RecyclerView may reuse any holder for any position,
		// which is why each bind below resets every field it sets.
		return TYPE_ONE;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_ONE:
				// The view is inflated with no parent, so layout parameters on the root of
				// item_disease are not resolved against the RecyclerView.
				holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
				break;
			case TYPE_TWO:

				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			// Holders of any other type are left as they are.
			if (holder instanceof OnePictureHolder) {
				Disease item = diseaseList.get(position);
				String itemType = item.getDisease_name();
				String uploadTime = item.getCreate_date();

				int blackDeep = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
				int blackBase = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

				(((OnePictureHolder) holder).tvName1).setText(position + 1 + ".疾病名称：");

				// Both branches set the text so a reused row never shows the previous item's name;
				// with an empty or null name the hint text is shown instead.
				if (!TextUtils.isEmpty(itemType)) {
					((OnePictureHolder) holder).etName2.setText(itemType);
					((OnePictureHolder) holder).etName2.setTextColor(blackDeep);
				} else {
					((OnePictureHolder) holder).etName2.setText("");
					((OnePictureHolder) holder).etName2.setHint("请填写");
				}

				// The date field follows the same rule as the name: filled from create_date,
				// otherwise cleared so the hint shows.
				if (!TextUtils.isEmpty(uploadTime)) {
					(((OnePictureHolder) holder).tvDate2).setText(uploadTime);
					(((OnePictureHolder) holder).tvDate2).setTextColor(blackDeep);
				} else {
					(((OnePictureHolder) holder).tvDate2).setText("");
					(((OnePictureHolder) holder).tvDate2).setHint("请填写");
				}


				(((OnePictureHolder) holder).rvType).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The listeners are replaced on every bind, so position is the index
							// this holder was last bound to; for example, the third row reports 2.
							if (mListener != null) {
								mListener.onNameClicked(position);
							}
						}
					});

				(((OnePictureHolder) holder).rvTime).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (mListener != null) {
								mListener.onTimeChange(position);
							}
						}
					});


				(((OnePictureHolder) holder).rvType).setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							if (mListener != null) {
								mListener.onDeleteClicked(position);
							}
							// Returning true consumes the long press, so a click is not delivered
							// after it.
							return true;
						}
					});

				(((OnePictureHolder) holder).rvTime).setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							if (mListener != null) {
								mListener.onDeleteClicked(position);
							}
							return true;
						}
					});
			}

	}


	@Override
	public int getItemCount() {
		return diseaseList.size();
	}



	/**
	 * A holder with one text view, bound from tv_bottom through ButterKnife.
	 */
	public static class TwoPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_bottom)
		TextView tvBottom;

		public TwoPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}



	/**
	 * The fields are package-private so the binding class in this package can assign and clear
	 * them.
	 */
	public static class OnePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_name1)
		TextView tvName1;
		@BindView(R.id.et_name2)
		TextView etName2;
		@BindView(R.id.rv_type)
		RelativeLayout rvType;
		@BindView(R.id.tv_date1)
		TextView tvDate1;
		@BindView(R.id.tv_date2)
		TextView tvDate2;
		@BindView(R.id.rv_time)
		RelativeLayout rvTime;
		@BindView(R.id.ll_content)
		LinearLayout llContent;

		public OnePictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}



	// OnItemClickListener 方面的代码
	private OnRecyclerItemClickListener mListener;

	/**
	 * Replaces any earlier listener, because only one is kept; passing null turns every row
	 * callback off.
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Each position is an index into diseaseList at the time the row was bound.
	 */
	public interface OnRecyclerItemClickListener {

		void onDeleteClicked(int position);			// 删除这条记录


		void onNameClicked(int position);

		void onTimeChange(int position);

		void onChangeEditext(int position, EditText et);

		void onChangeEditextFinished();

	}


}
