package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for a list of dated groups. Every row in one adapter uses the same layout, picked from
 * mType, and some layouts hold an inner RecyclerView with that date's records.
 */
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The view-type values run from 111 to 131. They are not in name order: TYPE_TWELVE is 127 and
	 * TYPE_EIGHTEEN is 131. Compare them only by constant and never by number.
	 */
	private final static int TYPE_ONE = 111;
	private final static int TYPE_TWO = 112;
	private final static int TYPE_THREE = 113;
	private final static int TYPE_FOUR = 114;
	private final static int TYPE_FIVE = 115;
	private final static int TYPE_SIX = 116;
	private final static int TYPE_SEVEN = 117;
	private final static int TYPE_EIGHT = 118;
	private final static int TYPE_NINE = 119;
	private final static int TYPE_TEN = 120;
	private final static int TYPE_ELEVEN = 121;
	private final static int TYPE_THIRTEEN = 122;
	private final static int TYPE_FOURTEEN = 123;
	private final static int TYPE_FIFTEEN = 124;
	private final static int TYPE_SIXTEEN = 125;
	private final static int TYPE_SEVENTEEN = 126;
	private final static int TYPE_TWELVE = 127;
	private final static int TYPE_NINETEEN = 128;
	private final static int TYPE_TWENTY = 129;
	private final static int TYPE_TWENTY_ONE = 130;
	private final static int TYPE_EIGHTEEN = 131;


	/**
	 * This is static, so each new adapter overwrites the Context seen by every instance and by
	 * anything else reading this field.
	 */
	public static Context mContext;
	private String mType;
	Resources mResources;

	/**
	 * Each map is expected to hold a date key mapped to that date's records. onBindViewHolder uses
	 * only the last entry it iterates.
	 */
	private ArrayList<Map<String, Object>> monitorList = new ArrayList<>();
	private ArrayList<EmotionInfo> mEmotionlist;
	private ListRecyclerAdapterSickLaw mListRecyclerAdapterSickLaw;
	private OnRecyclerItemClickListener mListener;
	private ArrayList<SickLaw> mSickLawList;



	/**
	 * position is the outer row index. sonItemPosition is the index inside that row's inner list.
	 * Both are reported to the host.
	 */
	public interface OnRecyclerItemClickListener {
		void onItemClicked(Object item, String type, int position, String date, int sonItemPosition);
		void onItemLongClicked(Object object, String date, int position, int sonItemPosition);
	}

	public static class ThreePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		public ThreePictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class TwentyOnePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rv1)
		RelativeLayout rv1;
		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv_details1)
		TextView tvDetails1;

		public TwentyOnePictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class TwentyPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rv1)
		RelativeLayout rv1;
		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv_details1)
		TextView tvDetails1;

		public TwentyPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class NineteenPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rv1)
		RelativeLayout rv1;
		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv_details1)
		TextView tvDetails1;

		public NineteenPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class TwoPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		public TwoPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class TwelvePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		public TwelvePictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class SeventeenPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		public SeventeenPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class SixPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv2)
		TextView tv2;
		@BindView(R.id.tv3)
		TextView tv3;
		@BindView(R.id.tv4)
		TextView tv4;
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_details1)
		TextView tvDetails1;
		@BindView(R.id.tv_details2)
		TextView tvDetails2;
		@BindView(R.id.tv_details3)
		TextView tvDetails3;
		@BindView(R.id.tv_details4)
		TextView tvDetails4;

		public SixPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class EighteenPictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		public EighteenPictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * The list is stored by reference, not copied. Changes made by the caller show up at the next
	 * bind.
	 */
	public ListRecyclerAdapterHealthMonitor(ArrayList<Map<String, Object>> bloodGlucoseList, String type, Resources resources, Context context) {
		monitorList = bloodGlucoseList;
		mResources = resources;
		mContext = context;
		mType = type;
	}

	/**
	 * The result depends only on mType and never on position, so all rows share one view type. Any
	 * mType outside "1" to "21" gives 0.
	 */
	@Override
	public int getItemViewType(int position) {
		return  TextUtils.equals("1",mType)?TYPE_ONE:
				TextUtils.equals("2",mType)?TYPE_TWO:
				TextUtils.equals("3",mType)?TYPE_THREE:
				TextUtils.equals("4",mType)?TYPE_FOUR:
				TextUtils.equals("5",mType)?TYPE_FIVE:
				TextUtils.equals("6",mType)?TYPE_SIX:
				TextUtils.equals("7",mType)?TYPE_SEVEN:
				TextUtils.equals("8",mType)?TYPE_EIGHT:
				TextUtils.equals("9",mType)?TYPE_NINE:
				TextUtils.equals("10",mType)?TYPE_TEN:
				TextUtils.equals("11",mType)?TYPE_ELEVEN:
				TextUtils.equals("13",mType)?TYPE_THIRTEEN:
				TextUtils.equals("14",mType)?TYPE_FOURTEEN:
				TextUtils.equals("15",mType)?TYPE_FIFTEEN:
				TextUtils.equals("16",mType)?TYPE_SIXTEEN:
				TextUtils.equals("17",mType)?TYPE_SEVENTEEN:
				TextUtils.equals("12",mType)?TYPE_TWELVE:
				TextUtils.equals("19",mType)?TYPE_NINETEEN:
				TextUtils.equals("20",mType)?TYPE_TWENTY:
				TextUtils.equals("21",mType)?TYPE_TWENTY_ONE:
				TextUtils.equals("18",mType)?TYPE_EIGHTEEN:0;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Several types inflate the same layout but get distinct holder classes. onBindViewHolder
		// tells them apart by instanceof, so each new type needs its own holder class, not just a
		// layout. Views are inflated with a null parent, so no parent layout params are applied.
		return viewType == TYPE_ONE ? new OnePictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null))
				: viewType == TYPE_TWO ? new TwoPictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null))
				: viewType == TYPE_THREE ? new ThreePictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null))
				: viewType == TYPE_FOUR ? new FourPictureHolder(View.inflate(mContext, R.layout.item_monitor_blood_fat, null))
				: viewType == TYPE_FIVE ? new FivePictureHolder(View.inflate(mContext, R.layout.item_monitor_sport1, null))
				: viewType == TYPE_SIX ? new SixPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_SEVEN ? new SevenPictureHolder(View.inflate(mContext, R.layout.item_eat, null))
				: viewType == TYPE_EIGHT ? new EightPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_NINE ? new NinePictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_TEN ? new TenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_ELEVEN ? new ElevenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_THIRTEEN ? new ThirteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_FOURTEEN ? new FourteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_FIFTEEN ? new FifteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_SIXTEEN ? new SixteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_diet_and_taste, null))
				: viewType == TYPE_SEVENTEEN ? new SeventeenPictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null))
				: viewType == TYPE_TWELVE ? new TwelvePictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null))
			    : viewType ==TYPE_NINETEEN?new NineteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null))
				: viewType ==TYPE_TWENTY?new TwentyPictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null))
				: viewType ==TYPE_TWENTY_ONE?new TwentyOnePictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null))
			    :viewType ==TYPE_EIGHTEEN?new EighteenPictureHolder(View.inflate(mContext, R.layout.item_monitor_sick_law, null)):null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Bind logic is chosen by holder class, which onCreateViewHolder fixed from the view type.
		final Map<String, Object> stringObjectMap = monitorList.get(position);
		Set<Map.Entry<String,Object>> entries = stringObjectMap.entrySet();
		Iterator<Map.Entry<String,Object>> iterator = entries.iterator();
		if (holder instanceof TwoPictureHolder) {
			String date = "";
			ArrayList<Bloodglucose> list = null;
			// With several entries, date and list end up holding the last entry's values. With an
			// empty map, date stays "" and list stays null.
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				date = next.getKey();
				Object value1 = next.getValue();
				// The value is serialized and parsed back to get a typed list. This works whatever
				// concrete object the map holds, as long as its JSON has the shape of a
				// Bloodglucose array.
				Gson gson = new Gson();
				String s = gson.toJson(value1);
				list = gson.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>() {
				}.getType());
			}
			// With an empty date the text view is left untouched, so a recycled holder keeps the
			// text it showed before.
			if (!TextUtils.isEmpty(date)) {
				((TwoPictureHolder) holder).tvDate.setText(date);
			}
			// With no records no inner adapter is set, so a recycled holder's inner list keeps its
			// previous adapter.
			if (list != null && list.size() > 0){
				((TwoPictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((TwoPictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// The outer position and date are captured when the row is bound. Inner clicks
				// report those values together with the inner index.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object, int sonItemPosition) {
						// Clicks are dropped while no listener is registered.
						if (mListener != null){
							mListener.onItemClicked(object,mType,position, finalDate,sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object, int sonItemPosition) {
						if (mListener != null){
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}
		} else if (holder instanceof ThreePictureHolder) {
			// Same flow as the TwoPictureHolder branch, but records parse as Bloodpressure.
			String date = "";
			ArrayList<Bloodpressure> list = null;
			// The last map entry wins. An empty map leaves date as "" and list as null.
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				 date = next.getKey();
				Object value1 = next.getValue();
				Gson gson = new Gson();
				String s = gson.toJson(value1);
				 // The JSON round trip turns the stored value into Bloodpressure objects.
				 list = gson.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>() {
				}.getType());
			}
			if (!TextUtils.isEmpty(date)) {
				((ThreePictureHolder) holder).tvDate.setText(date);
			}
			if (list != null && list.size() > 0){
				((ThreePictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((ThreePictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// The captured position and date come from bind time and are reported alongside
				// the inner index.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							mListener.onItemClicked(object,mType,position,finalDate, sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}
		} else if (holder instanceof EighteenPictureHolder) {
			// Same flow as the branches above, but records parse as HealthComments.
			String date = "";
			ArrayList<HealthComments> list = null;
			// The last map entry wins. An empty map leaves date as "" and list as null.
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				date = next.getKey();
				Object value1 = next.getValue();
				Gson gson = new Gson();
				String s = gson.toJson(value1);
				list = gson.fromJson(s, new TypeToken<ArrayList<HealthComments>>() {
				}.getType());
			}
			if (!TextUtils.isEmpty(date)) {
				((EighteenPictureHolder) holder).tvDate.setText(date);
			}
			if (list != null && list.size() > 0){
				((EighteenPictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((EighteenPictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// The captured position and date come from bind time and are reported alongside
				// the inner index.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							mListener.onItemClicked(object,mType,position,finalDate, sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}

		} else if (holder instanceof FivePictureHolder) {
			// The remaining holder types hand the same entry iterator to their own setters. The
			// iterator is still unconsumed, because only the branches above walk it.
			setFiveHold((FivePictureHolder) holder, position,iterator);
		} else if (holder instanceof FourPictureHolder) {
			setFour((FourPictureHolder) holder, position,iterator);
		} else if (holder instanceof SixPictureHolder) {
			setSixHold((SixPictureHolder) holder, position,iterator);
		} else if (holder instanceof SevenPictureHolder) {
			setSeven((SevenPictureHolder) holder, position,iterator);
		} else if (holder instanceof EightPictureHolder) {
			setEight((EightPictureHolder) holder, position,iterator);
		} else if (holder instanceof NinePictureHolder) {
			setNine((NinePictureHolder) holder, position,iterator);
		} else if (holder instanceof TenPictureHolder) {
			setTen((TenPictureHolder) holder, position,iterator);
		}else if (holder instanceof ElevenPictureHolder) {
			setEleven((ElevenPictureHolder) holder, position,iterator);
		}else if (holder instanceof ThirteenPictureHolder) {
			// Argument order differs here: the iterator comes before position.
			setThirteen((ThirteenPictureHolder) holder,iterator,position);
		}else if (holder instanceof FourteenPictureHolder) {
			setFourteen((FourteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof FifteenPictureHolder) {
			setFifteen((FifteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof SixteenPictureHolder) {
			setSixteen((SixteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof OnePictureHolder) {
			setOne((OnePictureHolder) holder, position,iterator);
		}else if (holder instanceof SeventeenPictureHolder) {
			setSeventeen((SeventeenPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwelvePictureHolder) {
			setTwelve((TwelvePictureHolder) holder, position,iterator);
		}else if (holder instanceof NineteenPictureHolder) {
			setNineteen((NineteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwentyPictureHolder) {
			setTwenty((TwentyPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwentyOnePictureHolder) {
			setTwentyOne((TwentyOnePictureHolder) holder, position,iterator);
		}
	}



}
