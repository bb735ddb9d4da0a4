/*
 * Shows genetic-history entries as numbered rows, reusing the disease row layout with its time
 * block hidden, and reports taps to one listener. Every position reports TYPE_ONE, so
 * onCreateViewHolder inflates item_disease into a OnePictureHolder and binds it to the
 * GeneticHistory at that index in surgeries. The bind step sets the numbered label, fills or
 * clears the name, and hides rvTime. A tap on the content area then calls onItemClicked with the
 * bound position when a listener is set.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;

import java.util.ArrayList;

public class RecyclerAdapterGeneticNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Activity context;

	/**
	 * The constructor assigns the caller's list, so both sides share one list and getItemCount
	 * follows its size.
	 */
	public ArrayList<GeneticHistory> surgeries = new ArrayList<>();

	Resources mResources;

	private final static int TYPE_ONE = 111;
	private final static int TYPE_TWO = 112;


	public RecyclerAdapterGeneticNew(ArrayList<GeneticHistory> surgeryHistory, Resources res, Activity context) {
		this.surgeries = surgeryHistory;
		this.mResources = res;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// A single view type lets any holder be reused for any row, so the bind step must reset
		// every field it sets.
		return TYPE_ONE;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_ONE:
				// The same layout as the disease rows is inflated with no parent, so root layout
				// parameters are not applied against the RecyclerView.
				holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
				break;
			case TYPE_TWO:

				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			// Holders of other types are skipped without being bound.
			if (holder instanceof OnePictureHolder) {
				GeneticHistory item = surgeries.get(position);
				String itemType = item.getGenetic_history_name();

				int blackDeep = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
				int blackBase = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

				(((OnePictureHolder) holder).tvName1).setText(position + 1 + ".遗传病名称：");
				(((OnePictureHolder) holder).tvDate1).setText("时间：");

				// With an empty name the text is cleared, so a recycled row does not show
				// the previous item's name.
				if (!TextUtils.isEmpty(itemType)) {
					((OnePictureHolder) holder).etName2.setText(itemType);
				} else {
					((OnePictureHolder) holder).etName2.setText("");
				}

				(((OnePictureHolder) holder).rvTime).setVisibility(View.GONE);

				(((OnePictureHolder) holder).llContent).setOnClickListener(new View.OnClickListener() {
						// A new listener is attached on each bind, so the position reported is the
						// one this holder was last bound to; with no listener set the tap is
						// ignored.
						@Override
						public void onClick(View view) {
							if (mListener != null) {
								mListener.onItemClicked(position);
							}
						}
					});

			}

	}


	@Override
	public int getItemCount() {
		return surgeries.size();
	}



	public static class TwoPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_bottom)
		TextView tvBottom;

		public TwoPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}



	/**
	 * The fields are package-private so the binding class can assign and clear them;
	 * onBindViewHolder hides rvTime each time it binds.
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
	 * Only one listener is kept, so this replaces any earlier one; null stops callbacks.
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * A single callback carrying the index into surgeries of the tapped row.
	 */
	public interface OnRecyclerItemClickListener {

		void onItemClicked(int position);

	}


}
