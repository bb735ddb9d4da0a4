/*
 * Shows dated health-monitor records in a RecyclerView, with one adapter instance per record kind
 * picked by the mType string. Each list element is a map whose last entry gives a date key and a
 * loosely typed value. Binding turns that value back into JSON with Gson and parses it into the
 * typed record or record list for the kind. Kinds with several records per date mount a nested
 * adapter inside the row. The other kinds decode comma-separated numeric codes into Chinese
 * display text joined by separators. Taps and long presses from rows and nested rows go to the
 * single listener set through addOnRecyclerItemClickListener, along with mType, the row position
 * and the date.
 */
package com.elvano.healthyarchives.com.jklc.adapter;
import android.graphics.Color;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsElseEntity;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import android.widget.ImageView;

import android.content.Context;
import android.content.res.ColorStateList;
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
// RecyclerView adapter for health monitor records; each row type is filled by its own binding method.
/**
 * Adapter for health-monitor list rows. Each row comes from a map of date key to raw record value,
 * and clicks are reported back through mListener along with mType.
 */
// Nested view holder classes used by the health monitor list adapter,
// each binding its item views with ButterKnife.
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View-type codes returned by getItemViewType and turned back into holder classes by
	 * onCreateViewHolder. The values only need to differ from each other and from 0, which
	 * getItemViewType returns when mType matches nothing. The names do not follow numeric order:
	 * TYPE_THIRTEEN is 122, TYPE_TWELVE is 127 and TYPE_EIGHTEEN is 131, so look a code up by name
	 * rather than by counting.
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
	 * Used to inflate every row layout and to build each LinearLayoutManager and nested adapter
	 * during binding. The constructor assigns it, so it is set before RecyclerView asks for the
	 * first holder.
	 */
	public Context mContext;
    /**
     * Record kind as a decimal string such as "2" or "13". It alone picks the view type for every
     * row. Several binders pass it through Integer.parseInt when building nested adapters, and it
     * is echoed to the listener as the type argument of onItemClicked.
     */
    private String mType;//类型
	/**
	 * Handed unchanged to every nested adapter built while binding; this class does not read it
	 * for its own views.
	 */
	Resources mResources;


    /**
     * 数据
     */
    private ArrayList<Map<String, Object>> monitorList = new ArrayList<>();//数据
	private ArrayList<EmotionInfo> mEmotionlist;
	private ListRecyclerAdapterSickLaw mListRecyclerAdapterSickLaw;
    /**
     * Set through addOnRecyclerItemClickListener. The anonymous handlers read this field when a
     * click happens, not when the row is bound. A listener registered after the list is already on
     * screen therefore still receives clicks from rows bound earlier.
     */
    private OnRecyclerItemClickListener mListener; //监听
	private ArrayList<SickLaw> mSickLawList;

    /**
     * Contract between this adapter and the screen that hosts it. Both methods get the clicked
     * record object, the row's date key and the outer row position. The last integer is either an
     * index inside a nested list or, for rows holding one record, 0 on tap and the record's
     * getId() on long press.
     */
    public interface OnRecyclerItemClickListener {

        /**
         * Called on a tap. Every call made in this class passes mType as type, so one listener can
         * serve adapters of several kinds and tell them apart.
         */
        void onItemClicked(Object object, String type, int position, String date, int sonItemPosition);

        /**
         * Called on a long press; there is no type argument here. Nested rows pass their nested
         * index as sonItemPosition, while single-record rows pass the record's id in that slot.
         */
        void onItemLongClicked(Object object, String date, int position, int sonItemPosition);
    }

	/**
	 * Holder for type "3" rows. onBindViewHolder writes the date into tvDate and mounts a nested
	 * list of parsed Bloodpressure records in rcItem. The row is inflated from
	 * item_monitor_sick_law.
	 */
	public static class ThreePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout llContent;
		@BindView(R.id.rc_item)
		RecyclerView rcItem;
		@BindView(R.id.tv_date)
		TextView tvDate;

		/**
		 * Called from onCreateViewHolder with a freshly inflated item_monitor_sick_law view.
		 */
		public ThreePictureHolder(View itemView) {
			super(itemView);
			// Fills every @BindView field from itemView. It has to run in the constructor, before
			// onBindViewHolder reads any of these fields.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Holder for type "21" rows, inflated from item_monitor_item_temperature. setTwentyOne writes
	 * the date into tv1 and the waistline text into tvDetails1, and attaches click handlers to
	 * llContent.
	 */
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

	/**
	 * Holder for type "20" rows. It uses the same layout as the type "19" and "21" holders;
	 * setTwenty writes the date into tv1 and the weight with " kg" into tvDetails1.
	 */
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

	/**
	 * Holder for type "19" rows. setNineteen writes the date into tv1 and the height with " cm"
	 * into tvDetails1.
	 */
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

	/**
	 * Holder for type "2" rows. The inline branch in onBindViewHolder fills it with a nested list
	 * of Bloodglucose records shown by ListRecyclerAdapterTemperature.
	 */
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

	/**
	 * Holder for type "12" rows. setTwelve mounts a ListRecyclerAdapterSickLaw in rcItem, fed with
	 * parsed EmotionInfo records.
	 */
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

	/**
	 * Holder for type "17" rows. It has the same fields as the type "12" holder, but setSeventeen
	 * feeds the nested ListRecyclerAdapterSickLaw with SickLaw records instead.
	 */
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

	/**
	 * Holder for type "6" diet rows. Unlike the other holders built on
	 * item_monitor_diet_and_taste, it binds no rv1 to rv4 containers, so setSixHold fills all four
	 * value views and hides no row.
	 */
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

	/**
	 * Holder for type "18" rows. The inline branch in onBindViewHolder parses HealthComments
	 * records into the nested rcItem list.
	 */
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
	 * bloodGlucoseList becomes the adapter's backing list. type must be one of the strings "1" to
	 * "21" tested in getItemViewType; the binders that parse it with Integer.parseInt rely on it
	 * being numeric.
	 */
	public ListRecyclerAdapterHealthMonitor(ArrayList<Map<String, Object>> bloodGlucoseList, String type, Resources resources, Context context) {
		// Replaces the empty list created where the field is declared. The reference is kept, not
		// copied, so changes the caller makes to the same list show after a notify call, and
		// getItemCount reads its current size.
		monitorList = bloodGlucoseList;
		mResources = resources;
		mContext = context;
		mType = type;
	}

	/**
	 * Ignores position entirely: the view type comes only from mType. Every row of one adapter
	 * therefore uses the same holder class, and RecyclerView can reuse any row's holder for any
	 * other row.
	 */
	@Override
	public int getItemViewType(int position) {
		// A chain of string comparisons. TextUtils.equals is null-tolerant, so a null mType
		// matches nothing and yields 0. For mType "13" the chain reaches its twelfth test and
		// returns TYPE_THIRTEEN, 122. Every string from "1" to "21" has a branch.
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


	/**
	 * Creates the holder class that matches the view type. Several kinds share one layout. Types 6
	 * and 8 to 16 all inflate item_monitor_diet_and_taste and differ only in the labels their
	 * binder writes and the rows it hides. Types 1, 2, 3, 12, 17 and 18 share
	 * item_monitor_sick_law.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View.inflate is called with a null parent. The layout root therefore gets no layout
		// parameters from the RecyclerView at inflate time, and RecyclerView supplies defaults
		// when it adds the view.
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

	/**
	 * Takes the map at the position and builds one iterator over its entries, which it hands to
	 * the branch for the holder's class. Each branch drains that iterator and keeps only the last
	 * entry's date and value, so each map is expected to hold one date entry. Because the holder
	 * classes are unrelated subclasses of ViewHolder, the order of the instanceof tests does not
	 * change which branch runs.
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// ArrayList.get throws IndexOutOfBoundsException for a position at or past
		// monitorList.size().
		final Map<String, Object> stringObjectMap = monitorList.get(position);
		// The iterator order is whatever the map implementation gives. For a map with several
		// entries, that order decides which entry counts as the last one.
		Set<Map.Entry<String,Object>> entries = stringObjectMap.entrySet();
		Iterator<Map.Entry<String,Object>> iterator = entries.iterator();
		// The three list-holding kinds handled inline here (2, 3 and 18) follow one pattern. Each
		// reads the last entry, parses its value as a typed list, shows the date, then mounts
		// ListRecyclerAdapterTemperature with a click relay.
		if (holder instanceof TwoPictureHolder) {
			// Starts empty, so a map with no entries leaves tvDate as it is and skips the nested
			// list.
			String date = "";
			// Stays null when the map has no entries, which the size check further down treats
			// like an empty list.
			ArrayList<Bloodglucose> list = null;
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				date = next.getKey();
				Object value1 = next.getValue();
				// A new Gson instance is built for each entry. The entry value arrives as a plain
				// Object, and this converter is used both to write it out and to read it back.
				Gson gson = new Gson();
				// The value is written out as JSON first, so whatever loose structure it has
				// (maps, lists, primitives) becomes text the typed parse below can read.
				String s = gson.toJson(value1);
				// The anonymous TypeToken subclass keeps the full ArrayList<Bloodglucose> type,
				// which a Class literal cannot express because of generic erasure. Without it,
				// Gson would produce untyped maps instead of Bloodglucose objects.
				list = gson.fromJson(s, new TypeToken<ArrayList<Bloodglucose>>() {
				}.getType());
			}
			// An empty key leaves tvDate unchanged.
			if (!TextUtils.isEmpty(date)) {
				((TwoPictureHolder) holder).tvDate.setText(date);
			}
			// Nested setup runs only when at least one record parsed. It gives rcItem a new
			// LinearLayoutManager, which RecyclerView needs before it can lay out items. Then it
			// builds ListRecyclerAdapterTemperature with Integer.parseInt(mType). On this path
			// mType is "2", so the nested adapter gets 2 and the parse cannot fail, because only
			// "2" yields TYPE_TWO.
			if (list != null && list.size() > 0){
				((TwoPictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((TwoPictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// date is reassigned in the loop, so it was copied into the final local finalDate,
				// since an anonymous class can capture only final or effectively final locals. The
				// relay adds mType, the outer position and this row's date to what the nested
				// adapter reports. The position is captured at bind time.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object, int sonItemPosition) {
						// Clicks are dropped while no outer listener is registered.
						if (mListener != null){
							// sonItemPosition is the index inside the nested list, which lets the
							// host find the tapped record among the records for this date.
							mListener.onItemClicked(object,mType,position, finalDate,sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object, int sonItemPosition) {
						// Long presses in the nested list are likewise ignored while no outer
						// listener is set.
						if (mListener != null){
							// Long presses carry no type. The host receives the nested object, the
							// date, the outer row position and the nested index, in the order the
							// interface declares.
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}
		} else if (holder instanceof ThreePictureHolder) {
			// Same flow as the type "2" branch, but the entry is parsed as
			// ArrayList<Bloodpressure>. The nested adapter is again
			// ListRecyclerAdapterTemperature, here given the kind 3.
			String date = "";
			ArrayList<Bloodpressure> list = null;
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				 date = next.getKey();
				Object value1 = next.getValue();
				// A new converter per entry, as in the branch above.
				Gson gson = new Gson();
				String s = gson.toJson(value1);
				 // The TypeToken names Bloodpressure as the element type. Changing it to another
				 // class would still parse, but the fields read from the JSON would differ.
				 list = gson.fromJson(s, new TypeToken<ArrayList<Bloodpressure>>() {
				}.getType());
			}
			// An empty key leaves tvDate unchanged.
			if (!TextUtils.isEmpty(date)) {
				((ThreePictureHolder) holder).tvDate.setText(date);
			}
			// A null or empty list skips the layout manager, the nested adapter and the click
			// relay.
			if (list != null && list.size() > 0){
				((ThreePictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((ThreePictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// Relays nested taps and long presses outward with the outer position and date,
				// exactly as the type "2" branch does.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							// Tap forwarded with mType, the outer row position, the date and the
							// nested index.
							mListener.onItemClicked(object,mType,position,finalDate, sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							// Long press forwarded with the date before the position, following
							// the interface's order.
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}
		} else if (holder instanceof EighteenPictureHolder) {
			// Type "18" rows: HealthComments records are parsed and shown through
			// ListRecyclerAdapterTemperature, which receives the kind 18.
			String date = "";
			ArrayList<HealthComments> list = null;
			while (iterator.hasNext()){
				Map.Entry<String,Object> next = iterator.next();
				date = next.getKey();
				Object value1 = next.getValue();
				// A new converter per entry, as in the two branches above.
				Gson gson = new Gson();
				String s = gson.toJson(value1);
				// The TypeToken keeps HealthComments as the list element type, so the nested
				// adapter receives typed records rather than untyped maps.
				list = gson.fromJson(s, new TypeToken<ArrayList<HealthComments>>() {
				}.getType());
			}
			// An empty key leaves tvDate unchanged.
			if (!TextUtils.isEmpty(date)) {
				((EighteenPictureHolder) holder).tvDate.setText(date);
			}
			// Nested setup and the click relay run only for a non-empty list.
			if (list != null && list.size() > 0){
				((EighteenPictureHolder) holder).rcItem.setLayoutManager(new LinearLayoutManager(mContext));

				//将数据传给内层Rv对应的适配器
				ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(list,mResources,mContext,Integer.parseInt(mType));
				((EighteenPictureHolder) holder).rcItem.setAdapter(adapterTemperature);
				//让内层rv也设置监听
				final String finalDate = date;
				// Same relay as the other nested branches: the outer position and date are added
				// to the nested item and its index.
				adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
					@Override
					public void onItemClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							// Tap forwarded with mType, the outer position, the date and the
							// nested index.
							mListener.onItemClicked(object,mType,position,finalDate, sonItemPosition);
						}
					}

					@Override
					public void onItemLongClicked(Object object,int sonItemPosition) {
						if (mListener != null){
							// Long press forwarded with the date before the position.
							mListener.onItemLongClicked(object, finalDate, position,sonItemPosition);
						}
					}
				});
			}

		} else if (holder instanceof FivePictureHolder) {
			// The remaining kinds delegate to per-type binders. Each receives the same iterator
			// and must drain it itself to reach the last entry.
			setFiveHold((FivePictureHolder) holder, position,iterator);
		} else if (holder instanceof FourPictureHolder) {
			// setFour takes the position before the iterator.
			setFour((FourPictureHolder) holder, position,iterator);
		} else if (holder instanceof SixPictureHolder) {
			// setSixHold binds the type "6" diet row.
			setSixHold((SixPictureHolder) holder, position,iterator);
		} else if (holder instanceof SevenPictureHolder) {
			// setSeven binds the type "7" meals row, which uses the item_eat layout.
			setSeven((SevenPictureHolder) holder, position,iterator);
		} else if (holder instanceof EightPictureHolder) {
			// setEight binds the type "8" stool and urine row.
			setEight((EightPictureHolder) holder, position,iterator);
		} else if (holder instanceof NinePictureHolder) {
			// setNine binds the type "9" sleep row.
			setNine((NinePictureHolder) holder, position,iterator);
		} else if (holder instanceof TenPictureHolder) {
			// setTen binds the type "10" row.
			setTen((TenPictureHolder) holder, position,iterator);
		}else if (holder instanceof ElevenPictureHolder) {
			// setEleven binds the type "11" labor and mood row.
			setEleven((ElevenPictureHolder) holder, position,iterator);
		}else if (holder instanceof ThirteenPictureHolder) {
			// setThirteen takes the iterator before the position, the reverse of its siblings.
			// Swapping these arguments would not compile, since their types differ.
			setThirteen((ThirteenPictureHolder) holder,iterator,position);
		}else if (holder instanceof FourteenPictureHolder) {
			// setFourteen binds the type "14" tongue row.
			setFourteen((FourteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof FifteenPictureHolder) {
			// setFifteen binds the type "15" cold and heat row.
			setFifteen((FifteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof SixteenPictureHolder) {
			// setSixteen binds the type "16" pain row.
			setSixteen((SixteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof OnePictureHolder) {
			// setOne binds the type "1" row, which holds a nested Temperature list.
			setOne((OnePictureHolder) holder, position,iterator);
		}else if (holder instanceof SeventeenPictureHolder) {
			// setSeventeen binds the type "17" row, which holds a nested SickLaw list.
			setSeventeen((SeventeenPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwelvePictureHolder) {
			// setTwelve binds the type "12" row, which holds a nested EmotionInfo list.
			setTwelve((TwelvePictureHolder) holder, position,iterator);
		}else if (holder instanceof NineteenPictureHolder) {
			// setNineteen binds the type "19" height row.
			setNineteen((NineteenPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwentyPictureHolder) {
			// setTwenty binds the type "20" weight row.
			setTwenty((TwentyPictureHolder) holder, position,iterator);
		}else if (holder instanceof TwentyOnePictureHolder) {
			// setTwentyOne binds the type "21" waistline row.
			setTwentyOne((TwentyOnePictureHolder) holder, position,iterator);
		}
	}

    /**
     * Holder for type "1" rows: a date view plus a nested RecyclerView that setOne fills with
     * Temperature records. It is inflated from item_monitor_sick_law, like the other nested-list
     * holders.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Called from onCreateViewHolder for TYPE_ONE only.
         */
        public OnePictureHolder(View itemView) {
            super(itemView);
            // Binds the three fields; llContent is bound but setOne attaches no handler to it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds one lipid record. It writes fixed labels for four measures, the date, and each measure
     * with its unit and a color that marks values outside a fixed range. It also adds an optional
     * nested list of extra named values taken from the lipids_else JSON string. Row taps report
     * the LipidsDto with 0 as the last argument, and long presses report its id there.
     */
    private void setFour(FourPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        // Labels are rewritten on every bind because holders are recycled between rows; all rows
        // of this kind use the same four labels.
        holder.tv1.setText("总胆固醇");
        holder.tv2.setText("甘油三酯");
        holder.tv3.setText("高密度脂蛋白");
        holder.tv4.setText("低密度脂蛋白");
        // Empty by default, so a map with no entries leaves tvDate unchanged.
        String date = "";
        LipidsDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // GsonUtil.parseJsonToBean turns the re-serialised JSON into a LipidsDto. Only the
            // last entry's record survives the loop.
            LipidsDto user = GsonUtil.parseJsonToBean(json, LipidsDto.class);

            value = user;
        }

        // The date key is shown only when it is non-empty.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        // With no parsed record, none of the value fields or the nested list are touched, but the
        // click handlers below are still attached.
        if (null != value) {
            // All four values are read as strings. The string "0" is treated as no value further
            // down.
            String chol = value.getChol();
            String tg = value.getTg();
            String hdl = value.getHdl();
            String ldl = value.getLdl();
            // lipids_else is a JSON object stored as a string. Each key and value becomes one
            // LipidsElseEntity, in the iteration order of the map GsonUtil returns.
            String e = value.getLipids_else();
            ArrayList<LipidsElseEntity> elseList = new ArrayList<>();
            // An empty or null string leaves elseList empty, which hides the nested list below.
            if (!TextUtils.isEmpty(e)) {
                // Parsed into a String-to-String map, so the extra values reach the nested adapter
                // as text.
                Map<String, String> map = GsonUtil.parseJsonToMap(e);
                Set<Map.Entry<String, String>> add = map.entrySet();
                Iterator<Map.Entry<String, String>> it = add.iterator();
                while(it.hasNext()){
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String entryValue = entry.getValue();
                    // Each pair keeps its key as the name and its value as the entry value shown
                    // by ListRecyclerAdapterLipidElse.
                    LipidsElseEntity lipidsElseEntity = new LipidsElseEntity(key, entryValue);
                    elseList.add(lipidsElseEntity);
                }
            }
            // Final copies for the nested listener, which can capture only final locals.
            final String finalDate2 = date;
            final LipidsDto finalValue2 = value;
            if (elseList.size()>0){
                // Overriding canScrollVertically to return false stops the nested list from
                // scrolling on its own, so vertical drags scroll the outer list instead.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // A new layout manager is set on each bind that shows extra values.
                holder.rvOther.setLayoutManager(linearLayoutManager1);
                // The 0 and the other arguments are passed straight to
                // ListRecyclerAdapterLipidElse; their meaning lies in that class.
                ListRecyclerAdapterLipidElse mLipidElseAdapter = new ListRecyclerAdapterLipidElse(elseList, 0, mResources, mContext);
                holder.rvOther.setAdapter(mLipidElseAdapter);
                // Visibility is set in both branches because a recycled holder may come from a row
                // whose nested list had the other state.
                holder.rvOther.setVisibility(View.VISIBLE);

                // A tap on an extra value reports the whole LipidsDto and the date, with 0 as the
                // nested index; long presses on extra values do nothing.
                mLipidElseAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterLipidElse.OnRecyclerItemClickListener() {

                    @Override
                    public void onClicked(Object object, int position) {
                        if (mListener != null) {
                            mListener.onItemClicked(finalValue2, mType, position, finalDate2, 0);
                        }
                    }

                    @Override
                    public void onLongClicked(Object object, int position) {

                    }
                });
            }else{
                // No extra values: the nested list is hidden so it takes no space in the row.
                holder.rvOther.setVisibility(View.GONE);
            }

            // The string "0" means no value and clears the field. Otherwise the text is parsed as
            // a double and checked against the inclusive range 2.84 to 5.69. For chol "5.69" the
            // original color stays; for "6.2" the text becomes "6.2 mmol/L" in the highlight
            // color.
            if (!TextUtils.equals("0", chol)){
                // Double.parseDouble throws NumberFormatException for text that is not a number,
                // so these fields must hold plain numeric strings.
                if (2.84<=Double.parseDouble(chol)&&Double.parseDouble(chol)<=5.69){
                    // The first measure goes to tvDetails11; setFour never writes tvDetails1.
                    holder.tvDetails11.setText(chol + " mmol/L");
                    // Restoring the color captured in the holder's constructor undoes any
                    // highlight left from an earlier bind of this recycled holder.
                    holder.tvDetails11.setTextColor(holder.defaultDetailColors[0]);
                }else{
                    holder.tvDetails11.setText(chol + " mmol/L");
                    // Color.parseColor turns the hex string into a color int for out-of-range
                    // values; the same string is used for all four measures.
                    holder.tvDetails11.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails11.setText("");
            }
            // tg uses the inclusive range 0.56 to 1.7. "1.7" keeps the original color, while
            // "1.71" or "0.5" is highlighted.
            if (!TextUtils.equals("0", tg)){
                if (0.56<=Double.parseDouble(tg)&&Double.parseDouble(tg)<=1.7){
                    holder.tvDetails2.setText(tg + " mmol/L");
                    // Index 1 of defaultDetailColors is tvDetails2's original color.
                    holder.tvDetails2.setTextColor(holder.defaultDetailColors[1]);
                }else{
                    holder.tvDetails2.setText(tg + " mmol/L");
                    holder.tvDetails2.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails2.setText("");
            }
            // hdl uses the inclusive range 0.92 to 2. "0.9" falls below and is highlighted; "2"
            // keeps the original color.
            if (!TextUtils.equals("0", hdl)){
                if (0.92<=Double.parseDouble(hdl)&&Double.parseDouble(hdl)<=2){
                    holder.tvDetails3.setText(hdl + " mmol/L");
                    // Index 2 of defaultDetailColors is tvDetails3's original color.
                    holder.tvDetails3.setTextColor(holder.defaultDetailColors[2]);
                }else{
                    holder.tvDetails3.setText(hdl + " mmol/L");
                    holder.tvDetails3.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails3.setText("");
            }
            // ldl uses the inclusive range 2.07 to 3.12. "3.0" falls inside and keeps tvDetails4's
            // original color, index 3 of defaultDetailColors.
            if (!TextUtils.equals("0", ldl)){
                if (2.07<=Double.parseDouble(ldl)&&Double.parseDouble(ldl)<=3.12){
                    holder.tvDetails4.setText(ldl + " mmol/L");
                    holder.tvDetails4.setTextColor(holder.defaultDetailColors[3]);
                }else{
                    holder.tvDetails4.setText(ldl + " mmol/L");
                    holder.tvDetails4.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                // "0" clears the field rather than showing a zero reading.
                holder.tvDetails4.setText("");
            }
        }

        // Final copies for the row listeners below.
        final String finalDate = date;
        final LipidsDto finalValue = value;
        // Taps on the whole row report the record, mType, the row position and the date, with 0 in
        // the last slot.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same touch.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    // The last argument here is the record's id, not a nested index.
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds a waistline record. The date goes to tv1, and the value with " cm" goes to tvDetails1,
     * or "未填写" (not filled in) when the value is empty.
     */
    private void setTwentyOne(TwentyOnePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        // Stays null when the map is empty, in which case only the click handlers are attached.
        WaistlineDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // Only the last entry's parsed record is kept.
            WaistlineDto user = GsonUtil.parseJsonToBean(json, WaistlineDto.class);

            value = user;
        }

        // This layout has no tvDate, so the date is written into tv1.
        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        if (null != value) {
            String sp = value.getWaistline();
            // An empty or null value shows the placeholder. "72" shows "72 cm".
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp + " cm");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        // Final copies, needed because value and date are reassigned in the loop above.
        final WaistlineDto finalValue = value;
        final String finalDate = date;
        // Taps report the record with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        // Long presses report the record's id as the last argument and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds a weight record in the same layout as the waistline row. The date goes to tv1, and the
     * value with " kg" goes to tvDetails1, or "未填写" when empty.
     */
    private void setTwenty(TwentyPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        WeightDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // Only the last entry's parsed record is kept.
            WeightDto user = GsonUtil.parseJsonToBean(json, WeightDto.class);

            value = user;
        }

        // The date is written into tv1, as in the other single-value rows.
        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        if (null != value) {
            String sp = value.getWeight();
            // "60.5" shows "60.5 kg". An empty or null value shows the placeholder.
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp+" kg");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        // Final copies for the listeners.
        final WeightDto finalValue = value;
        final String finalDate = date;
        // Taps report the WeightDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        // Long presses pass the record's id and return true to consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds a height record. The date goes to tv1, and the value with " cm" goes to tvDetails1, or
     * "未填写" when empty.
     */
    private void setNineteen(NineteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        HeightDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // Only the last entry's parsed record is kept.
            HeightDto user = GsonUtil.parseJsonToBean(json, HeightDto.class);

            value = user;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        if (null != value) {
            String sp = value.getHeight();
            // "170" shows "170 cm". An empty or null value shows the placeholder.
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp+" cm");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        // Final copies for the listeners.
        final HeightDto finalValue = value;
        final String finalDate = date;
        // Taps report the HeightDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        // Long presses pass the record's id and return true.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds a type "1" row. It parses the last entry's value as ArrayList<Temperature>, shows the
     * date, and mounts a nested ListRecyclerAdapterTemperature whose clicks are relayed with the
     * row position and date.
     */
    private void setOne(OnePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<Temperature> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // The TypeToken keeps Temperature as the element type through erasure, so the nested
            // adapter receives typed records.
            ArrayList<Temperature> users = gson.fromJson(json, new TypeToken<ArrayList<Temperature>>() {
            }.getType());

            value = users;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        // Taken before the size check so that both relay methods can capture it.
        final String finalDate = date;
        // The nested list is set up only for a non-empty parsed list.
        if (null != value && value.size() > 0) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rcItem.setLayoutManager(layoutManager);
            // Integer.parseInt("1") gives the kind 1 for the nested adapter. It cannot fail here
            // because only "1" produces TYPE_ONE.
            final ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(value, mResources, mContext, Integer.parseInt(mType));

            holder.rcItem.setAdapter(adapterTemperature);

            // Relays nested clicks with mType, the outer position and the date added.
            adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // Tap forwarded with the nested object and its index inside this date's
                        // list.
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                }
            });
        }
    }

    /**
     * Binds a type "12" row through ListRecyclerAdapterSickLaw. That adapter takes both a SickLaw
     * list and an EmotionInfo list. Here the SickLaw list is a new empty list, and the parsed
     * EmotionInfo records go in the last argument.
     */
    private void setTwelve(TwelvePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<EmotionInfo> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // The TypeToken keeps EmotionInfo as the element type through erasure.
            ArrayList<EmotionInfo> users = gson.fromJson(json, new TypeToken<ArrayList<EmotionInfo>>() {
            }.getType());

            value = users;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        // Nested setup and the relay run only when at least one EmotionInfo record parsed.
        if (null != value && value.size() > 0) {
            // The kind passed is 12, parsed from mType; the emotion records travel in the fifth
            // argument, not the first.
            ListRecyclerAdapterSickLaw listAdapter = new ListRecyclerAdapterSickLaw(new ArrayList<SickLaw>(),
                    mResources, mContext, Integer.parseInt(mType), value);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            // A new LinearLayoutManager per bind; RecyclerView needs one before the adapter can
            // lay out items.
            holder.rcItem.setLayoutManager(layoutManager);
            holder.rcItem.setAdapter(listAdapter);

            final String finalDate = date;
            // Relays nested taps and long presses outward with the outer row position and the date
            // added.
            listAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSickLaw.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // Tap forwarded with mType, the outer position, the date and the nested
                        // index.
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // Long press forwarded with the date before the position.
                        mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                    }
                }
            });

        }
    }

    /**
     * Binds a type "17" row. It parses SickLaw records and shows them through the same
     * ListRecyclerAdapterSickLaw used for type "12", with the lists in the other roles.
     */
    private void setSeventeen(SeventeenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<SickLaw> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // The TypeToken keeps SickLaw as the element type through erasure.
            ArrayList<SickLaw> users = gson.fromJson(json, new TypeToken<ArrayList<SickLaw>>() {
            }.getType());

            value = users;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        if (null != value && value.size() > 0) {
            // Here the parsed SickLaw records are the first argument and the EmotionInfo list is a
            // new empty list; the kind passed is 17.
            ListRecyclerAdapterSickLaw listAdapter = new ListRecyclerAdapterSickLaw(value,
                    mResources, mContext, Integer.parseInt(mType), new ArrayList<EmotionInfo>());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            // A new layout manager per bind, as in setTwelve.
            holder.rcItem.setLayoutManager(layoutManager);
            holder.rcItem.setAdapter(listAdapter);

            final String finalDate = date;
            // Same relay as setTwelve: nested clicks gain mType, the outer position and the date.
            listAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSickLaw.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // Tap forwarded with the nested index as the last argument.
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // Long press forwarded with the date before the position.
                        mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                    }
                }
            });

        }
    }

    // Binds a pain record: the last entry of the iterator supplies the date and the record,
    // whose comma-separated feeling and joint codes are turned into display text.
    private void setSixteen(SixteenPictureHolder sixteenPictureHolder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        // Only two detail rows are used, so rows 3 and 4 are hidden first. The labels put the pain
        // location on the first line and the pain quality on the second.
        sixteenPictureHolder.rv3.setVisibility(View.GONE);
        sixteenPictureHolder.rv4.setVisibility(View.GONE);
        sixteenPictureHolder.tv1.setText("疼痛部位");
        sixteenPictureHolder.tv2.setText("疼痛性质");


        // Stays null for an empty map; the tap handler then reports null as the record.
        PainDto dto = null;
        String date = "";
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            date = next.getKey();
            Object entity = next.getValue();
            String json = new Gson().toJson(entity);
            // Each pass overwrites dto, so the last entry's record is the one shown.
            dto = GsonUtil.parseJsonToBean(json, PainDto.class);
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            sixteenPictureHolder.tvDate.setText(date);
        }

        if (dto != null) {
            // pain_feeling fills the second line (quality) and pain_joint the first line
            // (location), matching the labels set above.
            String pain_feeling = dto.getPain_feeling();
            String pain_joint = dto.getPain_joint();

            // pain_feeling holds comma-separated codes 1 to 11. Each recognised code appends its
            // label, joined with " / ". For "1,3" the text becomes "胀痛 / 冷痛". An unknown code such
            // as "12" adds nothing.
            if(!TextUtils.isEmpty(pain_feeling)){

                String param = "";
                // Codes are compared as whole strings, so " 3" with a leading space or "03"
                // matches no branch.
                String[] uuids = pain_feeling.split(",");
                if (uuids != null && uuids.length > 0) {

                    // Labels appear in the order the codes are listed, so "3,1" gives "冷痛 / 胀痛".
                    for (int j = 0; j < uuids.length; j++) {
                        //疼痛性质
                        if(TextUtils.equals("1",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "胀痛";
                            } else {
                                param = param + " / " + "胀痛";
                            }
                        }else if(TextUtils.equals("2",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "刺痛";
                            } else {
                                param = param + " / " + "刺痛";
                            }
                        }else if(TextUtils.equals("3",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "冷痛";
                            } else {
                                param = param + " / " + "冷痛";
                            }
                        }else if(TextUtils.equals("4",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "灼痛";
                            } else {
                                param = param + " / " + "灼痛";
                            }
                        }else if(TextUtils.equals("5",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "隐痛";
                            } else {
                                param = param + " / " + "隐痛";
                            }
                        }else if(TextUtils.equals("6",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "绞痛";
                            } else {
                                param = param + " / " + "绞痛";
                            }
                        }else if(TextUtils.equals("7",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "重痛";
                            } else {
                                param = param + " / " + "重痛";
                            }
                        }else if(TextUtils.equals("8",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "空痛";
                            } else {
                                param = param + " / " + "空痛";
                            }
                        }else if(TextUtils.equals("9",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "酸痛";
                            } else {
                                param = param + " / " + "酸痛";
                            }
                        }else if(TextUtils.equals("10",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "固定痛";
                            } else {
                                param = param + " / " + "固定痛";
                            }
                        }else if(TextUtils.equals("11",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "走窜痛";
                            } else {
                                param = param + " / " + "走窜痛";
                            }

                        }
                    }

                    // With no recognised code the field is cleared rather than left with an
                    // earlier row's text.
                    if(!TextUtils.isEmpty(param)){
                        sixteenPictureHolder.tvDetails2.setText(param);
                    }else{
                        sixteenPictureHolder.tvDetails2.setText("");
                    }
                }
            }
            // pain_joint uses codes 1 to 26 for body locations, decoded the same way into
            // tvDetails1. "13,14" gives "左肩关节 / 右肩关节".
            if(!TextUtils.isEmpty(pain_joint)){

                String param = "";
                // Split on commas with no trimming, so the same exact-match rule applies as for
                // pain_feeling.
                String[] uuids = pain_joint.split(",");
                if (uuids != null && uuids.length > 0) {

                    // Each code is checked against all twenty-six values in turn, and only the
                    // first match appends a label.
                    for (int j = 0; j < uuids.length; j++) {
                        if(TextUtils.equals("1",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头顶";
                            } else {
                                param = param + " / " + "头顶";
                            }
                        }else if(TextUtils.equals("2",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头左侧";
                            } else {
                                param = param + " / " + "头左侧";
                            }
                        }else if(TextUtils.equals("3",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头右侧";
                            } else {
                                param = param + " / " + "头右侧";
                            }
                        }else if(TextUtils.equals("4",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "前额部";
                            } else {
                                param = param + " / " + "前额部";
                            }
                        }else if(TextUtils.equals("5",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头后部";
                            } else {
                                param = param + " / " + "头后部";
                            }
                        }else if(TextUtils.equals("6",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "胸骨后痛";
                            } else {
                                param = param + " / " + "胸骨后痛";
                            }
                        }else if(TextUtils.equals("7",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肋痛";
                            } else {
                                param = param + " / " + "左肋痛";
                            }
                        }else if(TextUtils.equals("8",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肋痛";
                            } else {
                                param = param + " / " + "右肋痛";
                            }
                        }else if(TextUtils.equals("9",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "上腹部(左中右)";
                            } else {
                                param = param + " / " + "上腹部(左中右)";
                            }
                        }else if(TextUtils.equals("10",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "下腹部(左中右)";
                            } else {
                                param = param + " / " + "下腹部(左中右)";
                            }
                        }else if(TextUtils.equals("11",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "腰(左中右)";
                            } else {
                                param = param + " / " + "腰(左中右)";
                            }
                        }else if(TextUtils.equals("12",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "浑身痛";
                            } else {
                                param = param + " / " + "浑身痛";
                            }

                        }else if(TextUtils.equals("13",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肩关节";
                            } else {
                                param = param + " / " + "左肩关节";
                            }

                        }else if(TextUtils.equals("14",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肩关节";
                            } else {
                                param = param + " / " + "右肩关节";
                            }

                        }else if(TextUtils.equals("15",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肘关节";
                            } else {
                                param = param + " / " + "左肘关节";
                            }

                        }else if(TextUtils.equals("16",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肘关节";
                            } else {
                                param = param + " / " + "右肘关节";
                            }

                        }else if(TextUtils.equals("17",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左腕关节";
                            } else {
                                param = param + " / " + "左腕关节";
                            }

                        }else if(TextUtils.equals("18",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右腕关节";
                            } else {
                                param = param + " / " + "右腕关节";
                            }

                        }else if(TextUtils.equals("19",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左胯关节";
                            } else {
                                param = param + " / " + "左胯关节";
                            }

                        }else if(TextUtils.equals("20",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右跨关节";
                            } else {
                                param = param + " / " + "右跨关节";
                            }  }else if(TextUtils.equals("21",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左膝关节";
                            } else {
                                param = param + " / " + "左膝关节";
                            }
                        }else if(TextUtils.equals("22",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右膝关节";
                            } else {
                                param = param + " / " + "右膝关节";
                            }
                        }else if(TextUtils.equals("23",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左踝关节";
                            } else {
                                param = param + " / " + "左踝关节";
                            }
                        }else if(TextUtils.equals("24",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右踝关节";
                            } else {
                                param = param + " / " + "右踝关节";
                            }
                        }else if(TextUtils.equals("25",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "手指关节";
                            } else {
                                param = param + " / " + "手指关节";
                            }
                        }else if(TextUtils.equals("26",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "脚趾关节";
                            } else {
                                param = param + " / " + "脚趾关节";
                            }
                        }
                    }

                    // A field with codes that all fail to match is cleared.
                    if (!TextUtils.isEmpty(param)) {
                        sixteenPictureHolder.tvDetails1.setText(param);
                    } else {
                        sixteenPictureHolder.tvDetails1.setText("");
                    }
                }
            }
        }

        // Final copies for the listeners; both may be null or empty when the map had no entries.
        final PainDto finalValue = dto;
        final String finalDate = date;
        // Taps report the PainDto, which may be null, with 0 as the last argument.
        sixteenPictureHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {

                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }

            }
        });


        // Returns true in every case, so the long press is consumed even when nothing is
        // forwarded.
        sixteenPictureHolder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Forwards only when both a listener and a parsed record exist, because getId() is
                // read from the record.
                if (mListener != null && finalValue != null) {

                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }

                return true;
            }
        });


    }

    /**
     * Binds a cold and heat record into two lines. The first line combines the single
     * cold_condition choice with the comma-separated cold_joint codes. The second combines the
     * single hot_summer choice with the comma-separated hot_condition codes.
     */
    private void setFifteen(FifteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        // Rows 3 and 4 are hidden because only two lines are filled.
        holder.rv3.setVisibility(View.GONE);
        holder.rv4.setVisibility(View.GONE);

        holder.tv1.setText("恶寒情况");
        holder.tv2.setText("发热情况");

        String date = "";
        ColdHotDto value = null;
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            String json = new Gson().toJson(oj);
            // Only the last entry's parsed record is kept.
            ColdHotDto dto = GsonUtil.parseJsonToBean(json, ColdHotDto.class);
            value = dto;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (value != null) {
            String cold_condition = value.getCold_condition(); // 恶寒情况
            String cold_joint = value.getCold_joint(); // 恶寒时肢体情况

            String hot_condition = value.getHot_condition(); // 发热情况
            String hot_summer = value.getHot_summer(); // 夏季怕热情况

            String details1 = "";
            // cold_condition is a single code from 1 to 4 that, when recognised, leads the first
            // line. With cold_condition "2" and cold_joint "1,2" the line reads "畏寒，近火、加衣被可缓其寒 /
            // 小腿至膝盖发凉、湿冷的感觉 / 手脚冰凉、怕冷".
            if (TextUtils.equals("1", cold_condition)) {
                details1 = "虽近火、加衣被不可缓其寒";
            } else if (TextUtils.equals("2", cold_condition)) {
                details1 = "畏寒，近火、加衣被可缓其寒";
            } else if (TextUtils.equals("3", cold_condition)) {
                details1 = "夏天特别怕冷";
            } else if (TextUtils.equals("4", cold_condition)) {
                details1 = "冬天特别怕冷";
            }

            // 恶寒时肢体情况
            if (!TextUtils.isEmpty(cold_joint)) {
                // cold_joint codes 1 and 2 are appended after the cold_condition text; other codes
                // add nothing.
                String[] coldArr = cold_joint.split(",");
                if (coldArr != null && coldArr.length > 0) {
                    for (int i = 0; i < coldArr.length; i++) {
                        if (TextUtils.equals("1", coldArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "小腿至膝盖发凉、湿冷的感觉";
                            } else {
                                String str = "小腿至膝盖发凉、湿冷的感觉";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", coldArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "手脚冰凉、怕冷";
                            } else {
                                String str = "手脚冰凉、怕冷";
                                details1 = details1 + " / " + str;
                            }
                        }
                    }
                }
            }

            // With nothing decoded, the field is cleared.
            if (!TextUtils.isEmpty(details1)) {
                holder.tvDetails1.setText(details1);
            } else {
                holder.tvDetails1.setText("");
            }

            String details2 = "";
            // hot_summer leads the second line, then each hot_condition code from 1 to 7 is
            // appended. hot_summer "2" with hot_condition "1" gives "夏天不怕热 / 体温升高".
            if (TextUtils.equals("1", hot_summer)) {
                details2 = "夏天特别怕热";
            } else if (TextUtils.equals("2", hot_summer)) {
                details2 = "夏天不怕热";
            }

            // hot_condition is comma-separated and matched as whole strings, as in the other
            // decoders.
            if (!TextUtils.isEmpty(hot_condition)) {
                String[] hotArr = hot_condition.split(",");
                if (hotArr != null && hotArr.length > 0) {
                    for (int i = 0; i < hotArr.length; i++) {
                        if (TextUtils.equals("1", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "体温升高";
                            } else {
                                String str = "体温升高";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "体温不高自觉热感";
                            } else {
                                String str = "体温不高自觉热感";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("3", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "午后或入夜自觉热感";
                            } else {
                                String str = "午后或入夜自觉热感";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("4", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "发热下午为甚";
                            } else {
                                String str = "发热下午为甚";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("5", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "五心烦热";
                            } else {
                                String str = "五心烦热";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("6", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "高热不退";
                            } else {
                                String str = "高热不退";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("7", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "低热持续";
                            } else {
                                String str = "低热持续";
                                details2 = details2 + " / " + str;
                            }
                        }
                    }
                }
            }

            // With nothing decoded, the second line is cleared.
            if (!TextUtils.isEmpty(details2)) {
                holder.tvDetails2.setText(details2);
            } else {
                holder.tvDetails2.setText("");
            }
        }

        // 监听事件
        final ColdHotDto finalValue = value;
        // Final copies for the listeners; value may be null for an empty map.
        final String finalDate = date;
        // Taps report the ColdHotDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });

        // Long presses report the record's id and return true to consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });

    }

    /**
     * Binds a tongue record into three lines: body shape, body color, and a combined coating line.
     * The fourth row is hidden.
     */
    private void setFourteen(FourteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        holder.rv4.setVisibility(View.GONE);

        // Labels follow the line order: shape, color, coating.
        holder.tv1.setText("舌体情况");
        holder.tv2.setText("舌质情况");
        holder.tv3.setText("舌苔情况");

        String date = "";
        TongueDto value = null;
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            String json = new Gson().toJson(oj);
            // Only the last entry's parsed record is kept.
            TongueDto dto = GsonUtil.parseJsonToBean(json, TongueDto.class);
            value = dto;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (value != null) {
            String tongue_color = value.getTongue_color(); // 舌质情况
            String tongue_shape = value.getTongue_shape(); // 舌体情况

            String fur_state = value.getFur_state(); // 舌苔厚薄
            String fur_condition = value.getFur_condition(); // 舌苔质地
            String fur_color = value.getFur_color(); // 舌苔颜色

            // Appending "" turns a null tongue_shape into the string "null". That matches no code
            // and so clears the field, just like an unknown code.
            if (TextUtils.equals("1", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体正常");
            } else if (TextUtils.equals("2", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体肥大或满口有齿痕");
            } else if (TextUtils.equals("3", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体瘦小");
            } else {
                holder.tvDetails1.setText("");
            }

            // tongue_color is a single code from 1 to 7; the same null-to-"null" conversion sends
            // a missing value to the clearing branch.
            if (TextUtils.equals("1", tongue_color + "")) {
                holder.tvDetails2.setText("舌质正常");
            } else if (TextUtils.equals("2", tongue_color + "")) {
                holder.tvDetails2.setText("舌质淡");
            } else if (TextUtils.equals("3", tongue_color + "")) {
                holder.tvDetails2.setText("舌质红");
            } else if (TextUtils.equals("4", tongue_color + "")) {
                holder.tvDetails2.setText("舌青紫");
            } else if (TextUtils.equals("5", tongue_color + "")) {
                holder.tvDetails2.setText("舌绛红");
            } else if (TextUtils.equals("6", tongue_color + "")) {
                holder.tvDetails2.setText("舌尖红");
            } else if (TextUtils.equals("7", tongue_color + "")) {
                holder.tvDetails2.setText("舌边尖红");
            } else {
                holder.tvDetails2.setText("");
            }

            // The coating line joins three single-choice fields in a fixed order: thickness, then
            // color, then texture. fur_state "3", fur_color "1" and an empty fur_condition give
            // "舌苔薄 / 舌苔白".
            String details3 = "";
            // 舌苔厚薄
            if (TextUtils.equals("1", fur_state)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "无舌苔";
                } else {
                    String str = "无舌苔";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_state)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔厚";
                } else {
                    String str = "舌苔厚";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_state)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔薄";
                } else {
                    String str = "舌苔薄";
                    details3 = details3 + " / " + str;
                }
            }

            // 舌苔颜色
            if (TextUtils.equals("1", fur_color)) {
                // fur_color codes 1 to 4 are appended after the thickness text.
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔白";
                } else {
                    String str = "舌苔白";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔黄";
                } else {
                    String str = "舌苔黄";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔灰";
                } else {
                    String str = "舌苔灰";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("4", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔黑";
                } else {
                    String str = "舌苔黑";
                    details3 = details3 + " / " + str;
                }
            }

            // 舌苔质地
            if (TextUtils.equals("1", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔水滑";
                } else {
                    String str = "舌苔水滑";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔干燥";
                } else {
                    String str = "舌苔干燥";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔腐腻";
                } else {
                    String str = "舌苔腐腻";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("4", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "花剥苔";
                } else {
                    String str = "花剥苔";
                    details3 = details3 + " / " + str;
                }
            }

            // With no coating code recognised, the third line is cleared.
            if (!TextUtils.isEmpty(details3)) {
                holder.tvDetails3.setText(details3);
            } else {
                holder.tvDetails3.setText("");
            }

        }

        // Final copies for the listeners.
        final TongueDto finalValue = value;
        final String finalDate = date;
        // Taps report the TongueDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });

    }

    /**
     * Binds labor and mood data into two lines. The first joins fat_slim with the comma-separated
     * labor_condition codes. The second joins self_control, character_condition and
     * sign_condition, in that order.
     */
    private void setEleven(ElevenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        // Rows 3 and 4 are hidden because only two lines are used.
        holder.rv3.setVisibility(View.GONE);
        holder.rv4.setVisibility(View.GONE);

        holder.tv1.setText("劳逸情况");
        holder.tv2.setText("情志情况");

        String date = "";
        LaborDto value = null;
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            String json = new Gson().toJson(oj);
            // Only the last entry's parsed record is kept.
            LaborDto dto = GsonUtil.parseJsonToBean(json, LaborDto.class);
            value = dto;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        // The detail text and the click handlers are set only inside this check, so a null record
        // gets no handlers set here.
        if (value != null) {
            String details1 = "";
            String fat_slim = value.getFat_slim(); // 胖瘦情况
            String labor_condition = value.getLabor_condition(); // 劳累情况
            // fat_slim is a single code, 1 or 2, that leads the first line. fat_slim "2" with
            // labor_condition "1,5" gives "身体肥胖 / 容易疲劳 / 平时不爱活动".
            if (TextUtils.equals("1", fat_slim)) {
                if (TextUtils.isEmpty(details1)) {
                    details1 = "身体消瘦";
                } else {
                    String str = "身体消瘦";
                    details1 = details1 + " / " + str;
                }
            } else if (TextUtils.equals("2", fat_slim)) {
                if (TextUtils.isEmpty(details1)) {
                    details1 = "身体肥胖";
                } else {
                    String str = "身体肥胖";
                    details1 = details1 + " / " + str;
                }
            }
            if (!TextUtils.isEmpty(labor_condition)) {
                // labor_condition codes 1 to 6 are appended in list order.
                String[] laborArr = labor_condition.split(",");
                if (laborArr != null && laborArr.length > 0) {
                    for (int i = 0; i < laborArr.length; i++) {
                        if (TextUtils.equals("1", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "容易疲劳";
                            } else {
                                String str = "容易疲劳";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "困倦乏力";
                            } else {
                                String str = "困倦乏力";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("3", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "腰膝酸软";
                            } else {
                                String str = "腰膝酸软";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("4", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "动则喘气";
                            } else {
                                String str = "动则喘气";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("5", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "平时不爱活动";
                            } else {
                                String str = "平时不爱活动";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("6", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "喜欢坐着或躺着";
                            } else {
                                String str = "喜欢坐着或躺着";
                                details1 = details1 + " / " + str;
                            }
                        }
                    }
                }
            }
            // With nothing decoded, the first line is cleared.
            if (!TextUtils.isEmpty(details1)) {
                holder.tvDetails1.setText(details1);
            } else {
                holder.tvDetails1.setText("");
            }

            // The second line is filled in a different order from the getters below: self-control
            // first, then character, then sighing. self_control "1", character_condition "2" and
            // sign_condition "1" give "自制力强 / 抑郁 / 爱叹息则舒".
            String details1_1 = "";
            String self_control = value.getSelf_control(); // 自制力
            String sign_condition = value.getSign_condition(); // 叹息情况
            String character_condition = value.getCharacter_condition(); // 性格情况
            // 自制力
            if (TextUtils.equals("1", self_control)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "自制力强";
                } else {
                    String str = "自制力强";
                    details1_1 = details1_1 + " / " + str;
                }
            } else if (TextUtils.equals("2", self_control)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "自制力弱";
                } else {
                    String str = "自制力弱";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // 性格情况
            if (TextUtils.equals("1", character_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "开朗";
                } else {
                    String str = "开朗";
                    details1_1 = details1_1 + " / " + str;
                }
            } else if (TextUtils.equals("2", character_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "抑郁";
                } else {
                    String str = "抑郁";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // 叹息情况
            if (TextUtils.equals("1", sign_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "爱叹息则舒";
                } else {
                    String str = "爱叹息则舒";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // With nothing decoded, the second line is cleared.
            if (!TextUtils.isEmpty(details1_1)) {
                holder.tvDetails2.setText(details1_1);
            } else {
                holder.tvDetails2.setText("");
            }

            // Final copies for the listeners, created inside the record check.
            final LaborDto finalValue = value;
            final String finalDate = date;
            // Taps report the LaborDto with 0 as the last argument.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                    }
                }
            });

            // Long presses report the record's id and consume the event.
            holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Binds a sweat record into the first detail line only.
     */
    private void setThirteen(ThirteenPictureHolder holder, Iterator<Map.Entry<String, Object>> iterator, final int position) {
        // Rows 2 to 4 are hidden, so only the first row and its label are visible.
        holder.rv4.setVisibility(View.GONE);
        holder.rv3.setVisibility(View.GONE);
        holder.rv2.setVisibility(View.GONE);
        holder.tv1.setText("汗出情况");

        // Holds the date key; it stays empty when the map has no entries.
        String key = "";
        SweatDto sweatDto = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            // Only the last entry's parsed record is kept.
            SweatDto sportsDto = GsonUtil.parseJsonToBean(toJson, SweatDto.class);
            sweatDto = sportsDto;
        }

        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        // With no record, the detail text is not touched, but the click handlers are still
        // attached.
        if (sweatDto != null) {
            String sweat = sweatDto.getSweat();//汗出情况
            if (!TextUtils.isEmpty(sweat)) {
                // sweat holds comma-separated codes from 1 to 7, listed in the comment block
                // below. "3,6" gives "睡时汗出 / 手足心汗出".
                String[] sweats = sweat.split(",");
                if (sweats != null && sweats.length > 0) {
                    String details = "";
                    // Codes are decoded in list order and matched as whole strings.
                    for (int s = 0; s < sweats.length; s++) {
                        String sweat1 = sweats[s];
//                        1：平时易汗出，活动后尤甚
//                        2：平时不出汗
//                        3：睡时汗出
//                        4：醒后汗出
//                        5：单头汗出
//                        6：手足心汗出
//                        7：半身出汗
                        if (TextUtils.equals("1", sweat1)) {
                            details = "平时易汗出，活动后尤甚";
                        } else if (TextUtils.equals("2", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "平时不出汗";
                            } else {
                                details += " / " + "平时不出汗";
                            }
                        } else if (TextUtils.equals("3", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "睡时汗出";
                            } else {
                                details += " / " + "睡时汗出";
                            }
                        } else if (TextUtils.equals("4", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "醒后汗出";
                            } else {
                                details += " / " + "醒后汗出";
                            }
                        } else if (TextUtils.equals("5", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "单头汗出";
                            } else {
                                details += " / " + "单头汗出";
                            }
                        } else if (TextUtils.equals("6", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "手足心汗出";
                            } else {
                                details += " / " + "手足心汗出";
                            }
                        } else if (TextUtils.equals("7", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "半身出汗";
                            } else {
                                details += " / " + "半身出汗";
                            }
                        }
                    }

                    // A list whose codes all fail to match clears the field.
                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails1.setText(details);
                    } else {
                        holder.tvDetails1.setText("");
                    }
                }
            }
        }

        // Final copies for the listeners.
        final SweatDto finalValue = sweatDto;
        final String finalDate = key;
        // Taps report the SweatDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    //月经状况
    private void setTen(TenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        // Only two lines are used, so rows 3 and 4 are hidden. The first line joins five
        // single-choice fields in the order time, quantity, color, pain, condition; the leucorrhea
        // code fills the second line.
        holder.rv4.setVisibility(View.GONE);
        holder.rv3.setVisibility(View.GONE);
        holder.tv1.setText("月经情况");
        holder.tv2.setText("带下情况");

        // Holds the date key; the record variable beside it is named sweatDto but holds a
        // LunariaDto.
        String key = "";
        LunariaDto sweatDto = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            // Only the last entry's parsed record is kept.
            LunariaDto sportsDto = GsonUtil.parseJsonToBean(toJson, LunariaDto.class);
            sweatDto = sportsDto;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        // All decoding and both detail lines depend on a parsed record; the click handlers are
        // attached either way.
        if (sweatDto != null) {
            String lunaria_time = sweatDto.getLunaria_time();
            String lunaria_quantity = sweatDto.getLunaria_quantity();
            String lunaria_color = sweatDto.getLunaria_color();
            String lunaria_pain = sweatDto.getLunaria_pain();
            String lunaria_condition = sweatDto.getLunaria_condition();

            // Built up field by field. lunaria_time "2", lunaria_quantity "3" and lunaria_color
            // "1" give "提前7天 / 偏少 / 淡红"; an added lunaria_pain "2" appends " / 小腹胀痛".
            String details = "";
//          1：月经时间准时
//          2：月经周期提前7天
//          3：月经周期推后7天    
//          4：月经周期时间不定
            if (TextUtils.equals("1", lunaria_time)) {
                details = "月经时间准时";
            } else if (TextUtils.equals("2", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "提前7天";
                } else {
                    details += " / " + "提前7天";
                }
            } else if (TextUtils.equals("3", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "推后7天";
                } else {
                    details += " / " + "推后7天";
                }
            } else if (TextUtils.equals("4", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "时间不定";
                } else {
                    details += " / " + "时间不定";
                }
            }

//          1：量正常
//          2：偏多
//          3：偏少
            if (TextUtils.equals("1", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "量正常";
                } else {
                    details += " / " + "量正常";
                }
            } else if (TextUtils.equals("2", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "偏多";
                } else {
                    details += " / " + "偏多";
                }
            } else if (TextUtils.equals("3", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "偏少";
                } else {
                    details += " / " + "偏少";
                }
            }

//            1：淡红
//            2：鲜红
//            3：污黯
//            4：黑色
//            5：紫黑块状
            if (TextUtils.equals("1", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "淡红";
                } else {
                    details += " / " + "淡红";
                }
            } else if (TextUtils.equals("2", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "鲜红";
                } else {
                    details += " / " + "鲜红";
                }
            } else if (TextUtils.equals("3", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "污黯";
                } else {
                    details += " / " + "污黯";
                }
            } else if (TextUtils.equals("4", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "黑色";
                } else {
                    details += " / " + "黑色";
                }
            } else if (TextUtils.equals("5", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "紫黑色块状";
                } else {
                    details += " / " + "紫黑色块状";
                }
            }

//            1：胸胁胀痛
//            2：小腹胀痛
            if (TextUtils.equals("1", lunaria_pain)) {
                if (TextUtils.isEmpty(details)) {
                    details = "胸胁胀痛";
                } else {
                    details += " / " + "胸胁胀痛";
                }
            } else if (TextUtils.equals("2", lunaria_pain)) {
                if (TextUtils.isEmpty(details)) {
                    details = "小腹胀痛";
                } else {
                    details += " / " + "小腹胀痛";
                }
            }

//            1：月经淋漓不尽
            if (TextUtils.equals("1", lunaria_condition)) {
                if (TextUtils.isEmpty(details)) {
                    details = "月经淋漓不尽";
                } else {
                    details += " / " + "月经淋漓不尽";
                }
            }

            // Written only when something was decoded; with no recognised code, tvDetails1 is not
            // written here.
            if (!TextUtils.isEmpty(details)) {
                holder.tvDetails1.setText(details);
            }

//            1：色白量多
//            2：色黄量多
//            3：色红微臭
            String leucorrhea = sweatDto.getLeucorrhea();
            // leucorrhea is a single code from 1 to 3. Any other value, including null, clears the
            // second line.
            if (TextUtils.equals("1", leucorrhea)) {
                holder.tvDetails2.setText("色白量多");
            } else if (TextUtils.equals("2", leucorrhea)) {
                holder.tvDetails2.setText("色黄量多");
            } else if (TextUtils.equals("3", leucorrhea)) {
                holder.tvDetails2.setText("色红微臭");
            } else {
                holder.tvDetails2.setText("");
            }
        }

        // Final copies for the listeners.
        final LunariaDto finalValue = sweatDto;
        final String finalDate = key;
        // Taps report the LunariaDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds a sleep record into three lines: insomnia codes followed by the dream code, the state
     * after waking, and drowsiness codes. The fourth row is hidden.
     */
    private void setNine(NinePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        holder.rv4.setVisibility(View.GONE);
        // Labels match the three lines filled below.
        holder.tv1.setText("失眠情况");
        holder.tv2.setText("晨醒后");
        holder.tv3.setText("嗜睡情况");

        String key = "";
        SleepDto sleepDto = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            // Only the last entry's parsed record is kept.
            SleepDto sportsDto = GsonUtil.parseJsonToBean(toJson, SleepDto.class);
            sleepDto = sportsDto;
        }

        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        // With no record, the three lines are not touched, but the click handlers are still
        // attached.
        if (sleepDto != null) {
            String insomnia_condition = sleepDto.getInsomnia_condition();//失眠情况
            String dream_condition = sleepDto.getDream_condition();//梦

            // The dream code is read only inside this branch. An empty insomnia_condition
            // therefore clears the first line even when dream_condition is set.
            if (!TextUtils.isEmpty(insomnia_condition)) {
                String details = "";
                // insomnia_condition holds comma-separated codes from 1 to 5, matched as whole
                // strings.
                String[] insomnias = insomnia_condition.split(",");
                if (insomnias != null && insomnias.length > 0) {
                    for (int i = 0; i < insomnias.length; i++) {//失眠的情况
                        String s = insomnias[i];
//                    <!--1：不易入睡-->
//                    <!--2：睡后易醒，醒后再难入睡-->
//                    <!--3：醒后能迅速再次入睡-->
//                    <!--4：时时惊醒-->
//                    <!--5：噩梦（有时会从梦中惊醒）-->
                        if (TextUtils.equals("1", s)) {
                            details = "不易入睡";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "睡后易醒，醒后再难入睡";
                            } else {
                                details += " / " + "睡后易醒，醒后再难入睡";
                            }
                        } else if (TextUtils.equals("3", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "醒后能迅速再次入睡";
                            } else {
                                details += " / " + "醒后能迅速再次入睡";
                            }
                        } else if (TextUtils.equals("4", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "时时惊醒";
                            } else {
                                details += " / " + "时时惊醒";
                            }
                        } else if (TextUtils.equals("5", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "噩梦（有时会从梦中惊醒）";
                            } else {
                                details += " / " + "噩梦（有时会从梦中惊醒）";
                            }
                        }
                    }

                    // dream_condition is a single code from 1 to 3, appended after the insomnia
                    // labels. insomnia "2" with dream "3" gives "睡后易醒，醒后再难入睡 / 多梦(梦寐纷纭)".
                    if (!TextUtils.isEmpty(dream_condition)) {//梦的情况
//                    <!--1：无梦-->
//                    <!--2：少梦(偶而做梦、醒后记不清楚)-->
//                    <!--3：多梦(梦寐纷纭)-->
                        if (TextUtils.equals("1", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "无梦";
                            } else {
                                details += " / " + "无梦";
                            }
                        } else if (TextUtils.equals("2", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "少梦(偶而做梦、醒后记不清楚)";
                            } else {
                                details += " / " + "少梦(偶而做梦、醒后记不清楚)";
                            }
                        } else if (TextUtils.equals("3", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "多梦(梦寐纷纭)";
                            } else {
                                details += " / " + "多梦(梦寐纷纭)";
                            }
                        }
                    }

                    // Makes tvDetails1 visible whenever it gets text.
                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails1.setVisibility(View.VISIBLE);
                        holder.tvDetails1.setText(details);
                    } else {
                        holder.tvDetails1.setText("");
                    }
                }
            } else {
                holder.tvDetails1.setText("");
            }

            // getup_condition fills the second line from comma-separated codes 1 and 2. "2" gives
            // "早晨醒后意犹未尽还想多躺一会儿".
            String getup_condition = sleepDto.getGetup_condition();//晨醒后的情况
            if (!TextUtils.isEmpty(getup_condition)) {
//     <!--1：精力充沛-->
//     <!--2：早晨醒后意犹未尽还想多躺一会儿-->
                String details = "";
                // Split on commas and matched as whole strings, as in the other sleep fields.
                String[] wakes = getup_condition.split(",");
                if (wakes != null && wakes.length > 0) {
                    for (int i = 0; i < wakes.length; i++) {
                        String s = wakes[i];
                        if (TextUtils.equals("1", s)) {
                            details = "精力充沛";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "早晨醒后意犹未尽还想多躺一会儿";
                            } else {
                                details = details + " / " + "早晨醒后意犹未尽还想多躺一会儿";
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails2.setText(details);
                    } else {
                        holder.tvDetails2.setText("");
                    }
                }
            } else {
                holder.tvDetails2.setText("");
            }


            //        <!--想睡觉的情况-->
            //        <!--1：困倦易睡-->
            //        <!--2：朦胧不清醒-->
            //        <!--3：饭后神疲困倦易睡-->
            String sleep_condition = sleepDto.getSleep_condition();//嗜睡情况
            // sleep_condition fills the third line from codes 1 to 3. "2,3" gives "朦胧不清醒 /
            // 饭后神疲困倦易睡".
            if (!TextUtils.isEmpty(sleep_condition)) {
                String details = "";
                // An unrecognised code adds nothing, and a line with nothing decoded is cleared
                // below.
                String[] sleeps = sleep_condition.split(",");
                if (sleeps != null && sleeps.length > 0) {
                    for (int i = 0; i < sleeps.length; i++) {
                        String s = sleeps[i];
                        if (TextUtils.equals("1", s)) {
                            details = "困倦易睡";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "朦胧不清醒";
                            } else {
                                details = details + " / " + "朦胧不清醒";
                            }
                        } else if (TextUtils.equals("3", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "饭后神疲困倦易睡";
                            } else {
                                details = details + " / " + "饭后神疲困倦易睡";
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails3.setText(details);
                    } else {
                        holder.tvDetails3.setText("");
                    }
                }
            } else {
                holder.tvDetails3.setText("");
            }
        }

        // Final copies for the listeners.
        final SleepDto finalValue = sleepDto;
        final String finalDate = key;
        // Taps report the SleepDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * 设置大小便的监测情况
     * @param holder
     * @param position
     * @param it
     */
    private void setEight(final EightPictureHolder holder, final int position, final Iterator<Map.Entry<String, Object>> it){
        /**
         * 隐藏无关的viewlayout
         */
        holder.rv3.setVisibility(View.GONE);
        // Only two lines are used: rows 3 and 4 are hidden, and the first two labels are stool and
        // urine.
        holder.rv4.setVisibility(View.GONE);
        holder.tv1.setText("大便情况");
        holder.tv2.setText("小便情况");

        // Stays empty for a map with no entries, leaving tvDate unchanged.
        String date="";
        StoolPeeDto stoolPeeDto = null;
        while(it.hasNext()){
            // Declared inside the loop, so each pass gets a new final variable; stoolPeeDto is
            // overwritten each time and the last entry wins.
            final StoolPeeDto sportsDto;
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object object= entry.getValue();
            String json = new Gson().toJson(object);
            sportsDto = GsonUtil.parseJsonToBean(json, StoolPeeDto.class);
            stoolPeeDto = sportsDto;
        }
        if(!TextUtils.isEmpty(date))
            holder.tvDate.setText(date);

        // With no record, neither line is touched, but the click handlers are still attached.
        if(null != stoolPeeDto){
            String stool_num = stoolPeeDto.getStool_num();
            String stool_shape = stoolPeeDto.getStool_shape();
            String stool_speed = stoolPeeDto.getStool_speed();
            String des = "";
            // stool_num is parsed with Integer.parseInt, so it must hold digits or a
            // NumberFormatException is thrown. Codes 1 to 6 pick a frequency, and any other number
            // adds nothing. Parts of both lines in this method are joined with "/" without spaces,
            // unlike the " / " used by the other binders.
            if(!TextUtils.isEmpty(stool_num)) {
                switch (Integer.parseInt(stool_num)) {
                    case 1:
                        des = "每天一次";
                        break;
                    case 2:
                        des = "每天两次";
                        break;
                    case 3:
                        des = "每天两次以上";
                        break;
                    case 4:
                        des = "两天一次";
                        break;
                    case 5:
                        des = "三天一次";
                        break;
                    case 6:
                        des = "4-10天一次";
                        break;
                }
            }
            // stool_shape codes 1 to 5 are appended. stool_num "1", stool_shape "5" and
            // stool_speed "2" give "每天一次/软而呈条形/排解正常".
            if(!TextUtils.isEmpty(stool_shape)) {
                switch (Integer.parseInt(stool_shape)) {
                    case 1:
                        if(TextUtils.isEmpty(des))
                            des="偏干";
                        else
                            des=des+"/"+"偏干";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(des))
                            des="稀溏或完谷不化";
                        else
                            des=des+"/"+"稀溏或完谷不化";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(des))
                            des="先干后稀";
                        else
                            des=des+"/"+"先干后稀";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(des))
                            des="硬如算盘子呈颗粒状";
                        else
                            des=des+"/"+"硬如算盘子呈颗粒状";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(des))
                            des="软而呈条形";
                        else
                            des=des+"/"+"软而呈条形";
                        break;
                }
            }

            // stool_speed codes 1 to 3 are appended after the shape text.
            if(!TextUtils.isEmpty(stool_speed)) {
                switch (Integer.parseInt(stool_speed)) {
                    case 1:
                        if(TextUtils.isEmpty(des))
                            des="排解迅速";
                        else
                            des=des+"/"+"排解迅速";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(des))
                            des="排解正常";
                        else
                            des=des+"/"+"排解正常";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(des))
                            des="排解困难";
                        else
                            des=des+"/"+"排解困难";
                        break;
                }
            }

            String stool_condition = stoolPeeDto.getStool_condition();
            // stool_condition is comma-separated. Codes 1 and 2 append their labels, and the label
            // for code 1 itself contains a "/".
            if(!TextUtils.isEmpty(stool_condition)){
                String[] result = stool_condition.split(",");
                if(null != result && result.length > 0){
                    for (int i=0;i<result.length;i++){
                        if(TextUtils.equals("1",result[i])){
                            if(TextUtils.isEmpty(des))
                                des = "大便排解粘腻/下坠";
                            else
                                des =des+"/"+"大便排解粘腻/下坠";
                        }else if(TextUtils.equals("2",result[i])){
                            if(TextUtils.isEmpty(des))
                                des = "大便排解是肛门灼热";
                            else
                                des =des+"/"+"大便排解是肛门灼热";
                        }

                    }
                }
            }
            String stool_else = stoolPeeDto.getStool_else();
            // stool_else is free text appended verbatim after all coded parts.
            if(!TextUtils.isEmpty(stool_else)){
                if(TextUtils.isEmpty(des))
                    des = stool_else;
                else
                    des=des+"/"+stool_else;
            }


            // With nothing gathered, the first line is cleared.
            if(!TextUtils.isEmpty(des))
                holder.tvDetails1.setText(des);
            else
                holder.tvDetails1.setText("");


            // The urine fields build the second line in the order color, night count,
            // comma-separated conditions, then free text.
            String pee_color = stoolPeeDto.getPee_color();
            String pee_num = stoolPeeDto.getPee_num();
            String pee_else = stoolPeeDto.getPee_else();
            String pee_condition = stoolPeeDto.getPee_condition();

            String peeDes = "";

            // pee_color is a single code from 1 to 5, parsed as an int, and leads the second line.
            if(!TextUtils.isEmpty(pee_color))
                switch (Integer.parseInt(pee_color)) {
                    case 1:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="清淡";
                        else
                            peeDes=peeDes+"/"+"清淡";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="色黄";
                        else
                            peeDes=peeDes+"/"+"色黄";

                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="茶色";
                        else
                            peeDes=peeDes+"/"+"茶色";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="暗红";
                        else
                            peeDes=peeDes+"/"+"暗红";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="鲜红";
                        else
                            peeDes=peeDes+"/"+"鲜红";
                        break;
                }

            // pee_num codes 1 to 5 are appended. pee_color "2" with pee_num "2" gives "色黄/夜起一次".
            if(!TextUtils.isEmpty(pee_num)) {
                switch (Integer.parseInt(pee_num)) {
                    case 1:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="无夜起";
                        else
                            peeDes=peeDes+"/"+"无夜起";

                        break;
                    case 2:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起一次";
                        else
                            peeDes=peeDes+"/"+"夜起一次";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起两次";
                        else
                            peeDes=peeDes+"/"+"夜起两次";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起三次";
                        else
                            peeDes=peeDes+"/"+"夜起三次";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起三次以上";
                        else
                            peeDes=peeDes+"/"+"夜起三次以上";
                        break;
                }
            }

            // pee_condition holds comma-separated codes from 1 to 5, each appending its label in
            // list order.
            if(!TextUtils.isEmpty(pee_condition)){
                String[] result = pee_condition.split(",");
                if(null != result && result.length > 0){
                    for (int i=0;i<result.length;i++){
                        if(TextUtils.equals("1",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便不畅";
                            else
                                peeDes = peeDes+"/"+"小便不畅";
                        }else if(TextUtils.equals("2",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "喝完水后很快就想小便";
                            else
                                peeDes =peeDes+"/"+"喝完水后很快就想小便";
                        }else if(TextUtils.equals("3",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便淋漓不尽,刚解完又想再解";
                            else
                                peeDes =peeDes+"/"+"小便淋漓不尽,刚解完又想再解";
                        }else if(TextUtils.equals("4",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便涩痛或余沥不尽";
                            else
                                peeDes =peeDes+"/"+"小便涩痛或余沥不尽";
                        }else if(TextUtils.equals("5",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便泡沫多";
                            else
                                peeDes =peeDes+"/"+"小便泡沫多";
                        }
                    }
                }
            }

            // pee_else is free text appended verbatim at the end.
            if(!TextUtils.isEmpty(pee_else)){
                if(TextUtils.isEmpty(peeDes))
                    peeDes = pee_else;
                else
                    peeDes=peeDes+"/"+pee_else;
            }

            // With nothing gathered, the second line is cleared.
            if(!TextUtils.isEmpty(peeDes))
                holder.tvDetails2.setText(peeDes);
            else
                holder.tvDetails2.setText("");

        }
        // Final copies for the listeners.
        final StoolPeeDto finalValue = stoolPeeDto;
        final String finalDate = date;
        // Taps report the StoolPeeDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClicked(finalValue,mType,position,finalDate,0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mListener) {
                    mListener.onItemLongClicked(finalValue,finalDate,position,finalValue.getId());
                }
                return true;
            }
        });

    }

    /**
     * 设置饮食的监测情况
     * @param holder
     * @param position
     * @param it
     */
    private void setSeven(final SevenPictureHolder holder, final int position, final Iterator<Map.Entry<String, Object>> it){
        // Type "7" rows use item_eat. The date goes to tvTime, and each meal goes to its own text
        // view, with "未填写" in place of an empty meal.
        String date="";
        MealsDto mealsDto = null;
        while(it.hasNext()){
            final MealsDto sportsDto;
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object object= entry.getValue();
            String json = new Gson().toJson(object);
            // Only the last entry's parsed record is kept.
            sportsDto = GsonUtil.parseJsonToBean(json, MealsDto.class);
            mealsDto = sportsDto;
        }
        // The date is written into tvTime, since this layout has no tvDate.
        if(!TextUtils.isEmpty(date))
            holder.tvTime.setText(date);

        // With no record, the meal views are not touched, but the click handlers are still
        // attached.
        if(null != mealsDto){
            String breakfast = mealsDto.getBreakfast();
            String dinner = mealsDto.getDinner();
            String lunch = mealsDto.getLunch();
            String snack = mealsDto.getSnack();

            if(!TextUtils.isEmpty(breakfast))
                holder.tvBreakfastDes.setText(breakfast);
            else
                holder.tvBreakfastDes.setText("未填写");
            // dinner is shown in tvSupperDes.
            if(!TextUtils.isEmpty(dinner))
                holder.tvSupperDes.setText(dinner);
            else
                holder.tvSupperDes.setText("未填写");
            if(!TextUtils.isEmpty(lunch))
                holder.tvLunchDes.setText(lunch);
            else
                holder.tvLunchDes.setText("未填写");

            // snack is shown in tvOther.
            if(!TextUtils.isEmpty(snack))
                holder.tvOther.setText(snack);
            else
                holder.tvOther.setText("未填写");

        }

        // Final copies for the listeners.
        final MealsDto finalValue = mealsDto;
        final String finalDate = date;
        // Taps report the MealsDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClicked(finalValue,mType,position,finalDate,0);
                }
            }
        });


        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mListener) {
                    mListener.onItemLongClicked(finalValue,finalDate,position,finalValue.getId());
                }
                return true;
            }
        });

    }

    /**
     * Binds a diet and taste record into four lines: appetite plus liquid, temperature and flavour
     * preferences; mouth taste; thirst; and mouth and throat dryness. Empty lines show "未填写",
     * except as noted for the first.
     */
    private void setSixHold(SixPictureHolder holder, int position, Iterator<Map.Entry<String, Object>> iterator) {
        // finalDate and finalValue are reassigned in the loop below, so they are copied into new
        // locals before the listeners capture them.
        String finalDate = "";
        DietDto finalValue = null;
        //通过迭代器循环Map集合
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            finalDate = key;
            Object value = next.getValue();
            String s = new Gson().toJson(value);
            // Only the last entry's parsed record is kept.
            DietDto sportsDto = GsonUtil.parseJsonToBean(s, DietDto.class);
            finalValue = sportsDto;
        }
        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(finalDate)) {
            holder.tvDate.setText(finalDate);
        }
        // With no record, the four lines are not touched, but the click handlers are still
        // attached.
        if (finalValue != null) {
            // diet_quantity is a single code from 1 to 4 that starts the first line.
            String diet_quantity = finalValue.getDiet_quantity();//饮食情况
            String dietStatus = "";
            if (TextUtils.equals("1", diet_quantity)) {
                dietStatus = "食欲一般";
            } else if (TextUtils.equals("2", diet_quantity)) {
                dietStatus = "食欲不振";
            } else if (TextUtils.equals("3", diet_quantity)) {
                dietStatus = "食欲较好";
            } else if (TextUtils.equals("4", diet_quantity)) {
                dietStatus = "食欲旺盛";
            }
            // diet_dd codes 1 and 2 are appended after the appetite text.
            String diet_dd = finalValue.getDiet_dd();
            if (TextUtils.equals("1", diet_dd)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "喜清稀饮食";
                } else {
                    dietStatus = dietStatus + " / " + "喜清稀饮食";
                }
            } else if (TextUtils.equals("2", diet_dd)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "喜干燥饮食";
                } else {
                    dietStatus = dietStatus + " / " + "喜干燥饮食";
                }
            }
            // diet_hc codes 1 and 2 follow diet_dd.
            String diet_hc = finalValue.getDiet_hc();
            if (TextUtils.equals("1", diet_hc)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "饮食喜温热";
                } else {
                    dietStatus = dietStatus + " / " + "饮食喜温热";
                }
            } else if (TextUtils.equals("2", diet_hc)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "饮食喜冷凉";
                } else {
                    dietStatus = dietStatus + " / " + "饮食喜冷凉";
                }
            }
            // diet_taste holds comma-separated codes from 1 to 4. diet_quantity "3", diet_dd "1"
            // and diet_taste "2,4" give "食欲较好 / 喜清稀饮食 / 饮食喜咸 / 饮食喜辣".
            String diet_taste = finalValue.getDiet_taste();
            if (!TextUtils.isEmpty(diet_taste)) {
                String[] split = diet_taste.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.equals("1", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜甜";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜甜";
                            }
                        } else if (TextUtils.equals("2", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜咸";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜咸";
                            }
                        } else if (TextUtils.equals("3", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜酸";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜酸";
                            }
                        } else if (TextUtils.equals("4", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜辣";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜辣";
                            }
                        }
                    }
                }
            }
            // The first line is shown only when diet_quantity is non-empty. With diet_quantity
            // empty it reads "未填写" even if later fields added text. A non-empty but unrecognised
            // diet_quantity such as "9" shows the preferences alone.
            if (!TextUtils.isEmpty(diet_quantity)) {
                holder.tvDetails1.setText(dietStatus);
            } else {
                holder.tvDetails1.setText("未填写");
            }

            //口味情况
            String taste_condition = finalValue.getTaste_condition();
            // taste_condition is a single code from 1 to 6 and is the only source for the second
            // line.
            String tasteStatus = "";
            if (TextUtils.equals("1", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口淡乏味";
                } else {
                    tasteStatus = tasteStatus + " / " + "口淡乏味";
                }
            } else if (TextUtils.equals("2", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "晨起口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "晨起口苦";
                }
            } else if (TextUtils.equals("3", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "夜半口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "夜半口苦";
                }
            } else if (TextUtils.equals("4", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "全天口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "全天口苦";
                }
            } else if (TextUtils.equals("5", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口甜";
                } else {
                    tasteStatus = tasteStatus + " / " + "口甜";
                }
            } else if (TextUtils.equals("6", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口咸";
                } else {
                    tasteStatus = tasteStatus + " / " + "口咸";
                }
            }
            // With no recognised code, the second line shows the placeholder.
            if (!TextUtils.isEmpty(tasteStatus)) {
                holder.tvDetails2.setText(tasteStatus);
            } else {
                holder.tvDetails2.setText("未填写");
            }

            //口渴情况
            String drinkStatus = "";
            String thirsty_release = finalValue.getThirsty_release();
            String thirsty_drink = finalValue.getThirsty_drink();
            String thirsty_hc = finalValue.getThirsty_hc();

            if (TextUtils.equals("1", thirsty_drink)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴饮水较多";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴饮水较多";
                }
            } else if (TextUtils.equals("2", thirsty_drink)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴但不想喝水";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴但不想喝水";
                }
            }

            if (TextUtils.equals("1", thirsty_release)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喝水多不解渴";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喝水多不解渴";
                }
            } else if (TextUtils.equals("2", thirsty_release)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喝水多反而解渴";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喝水多反而解渴";
                }
            }

            if (TextUtils.equals("1", thirsty_hc)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喜热饮";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喜热饮";
                }
            } else if (TextUtils.equals("2", thirsty_hc)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喜冷饮";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喜冷饮";
                }
            }
            // With nothing decoded, the third line shows the placeholder.
            if (!TextUtils.isEmpty(drinkStatus)) {
                holder.tvDetails3.setText(drinkStatus);
            } else {
                holder.tvDetails3.setText("未填写");
            }

            //口咽情况

            String tongueStatus = "";
            String mouth_condition = finalValue.getMouth_condition();
            String throat_condition = finalValue.getThroat_condition();
            // mouth_condition codes 1 to 3 come first, then the single throat_condition code.
            // "2,3" with throat "1" gives "口干 / 夜半时咽干 / 偶尔咽喉干燥".
            if (!TextUtils.isEmpty(mouth_condition)) {
                String[] split = mouth_condition.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals("1", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "口粘腻";
                        } else {
                            tongueStatus = tongueStatus + " / " + "口粘腻";
                        }
                    } else if (TextUtils.equals("2", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "口干";
                        } else {
                            tongueStatus = tongueStatus + " / " + "口干";
                        }
                    } else if (TextUtils.equals("3", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "夜半时咽干";
                        } else {
                            tongueStatus = tongueStatus + " / " + "夜半时咽干";
                        }
                    }
                }
            }

            if (TextUtils.equals("1", throat_condition)) {
                if (TextUtils.isEmpty(tongueStatus)) {
                    tongueStatus = "偶尔咽喉干燥";
                } else {
                    tongueStatus = tongueStatus + " / " + "偶尔咽喉干燥";
                }
            } else if (TextUtils.equals("2", throat_condition)) {
                if (TextUtils.isEmpty(tongueStatus)) {
                    tongueStatus = "咽喉干燥明显";
                } else {
                    tongueStatus = tongueStatus + " / " + "咽喉干燥明显";
                }
            }

            // With nothing decoded, the fourth line shows the placeholder.
            if (!TextUtils.isEmpty(tongueStatus)) {
                holder.tvDetails4.setText(tongueStatus);
            } else {
                holder.tvDetails4.setText("未填写");
            }

        }
        // position is not declared final but is never reassigned, so the anonymous classes capture
        // it as effectively final; these two copies exist because the originals were reassigned.
        String finalDate1 = finalDate;
        DietDto finalSportsDto1 = finalValue;
        // Taps report the DietDto with 0 as the last argument.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalSportsDto1, mType, position, finalDate1, 0);
                }
            }
        });

        // Long presses report the record's id and consume the event.
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mListener != null) {
                    mListener.onItemLongClicked(finalSportsDto1, finalDate1, position, finalSportsDto1.getId());
                }
                return true;
            }
        });

    }


    /**
     * Holder for the four-row detail layout as used by setThirteen. rv1 to rv4 are the row
     * containers the binder hides, tv1 to tv4 are the labels, and tvDetails1 to tvDetails4 are the
     * values.
     */
    public static class ThirteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Built only for TYPE_THIRTEEN, from item_monitor_diet_and_taste.
         */
        public ThirteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the lipid layout item_monitor_blood_fat. The first measure is written to
     * tvDetails11, the others to tvDetails2 to tvDetails4, and rvOther hosts the extra named
     * values.
     */
    public static class FourPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details11)
        TextView tvDetails11;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv_other)
        RecyclerView rvOther;
        /**
         * Original text colors of the four value views, captured once in the constructor so
         * setFour can restore them after a highlight on a recycled holder.
         */
        ColorStateList[] defaultDetailColors;

        /**
         * Built only for TYPE_FOUR.
         */
        public FourPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because the text views are null until then. Index
            // order 0 to 3 matches chol, tg, hdl and ldl in setFour.
            defaultDetailColors = new ColorStateList[]{tvDetails11.getTextColors(), tvDetails2.getTextColors(),
                    tvDetails3.getTextColors(), tvDetails4.getTextColors()};
        }
    }


    /**
     * 显示运动记录：取最后一条记录的日期和运动数据
     */
    private void setFiveHold(FivePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> entry) {
        // All seven activity sections start hidden on each bind, so a recycled holder shows only
        // the sections named by this record's sports codes.
        holder.rvWalk.setVisibility(View.GONE);
        holder.rvRun.setVisibility(View.GONE);
        holder.rvRide.setVisibility(View.GONE);
        holder.rvSwim.setVisibility(View.GONE);
        holder.rvClimb.setVisibility(View.GONE);
        holder.rvPlayBall.setVisibility(View.GONE);
        holder.rvYoga.setVisibility(View.GONE);
        // date and sportsDto are final so the listeners can capture them. They are assigned once
        // after the loop, from key and dto.
        final String date;
        final SportsDto sportsDto;
        String key = "";
        SportsDto dto = null;
        // Each pass overwrites key and dto, so the last entry's date and record are used.
        while (entry.hasNext()) {
            Map.Entry<String, Object> next = entry.next();
            key = next.getKey();//时间
            Object value = next.getValue();
            String json = new Gson().toJson(value);
            dto = GsonUtil.parseJsonToBean(json, SportsDto.class);
        }
        date = key;
        sportsDto = dto;
        // An empty key leaves tvDate unchanged.
        if (!TextUtils.isEmpty(date)) {//检查时间
            holder.tvDate.setText(date);
        }
        // The activity text, the sections and both listeners all depend on a parsed record.
        if (sportsDto != null) {
            String sports = sportsDto.getSports();
            if (!TextUtils.isEmpty(sports)) {
                // sports holds comma-separated codes from 1 to 7, read with Integer.parseInt, so a
                // non-numeric code throws NumberFormatException. Codes outside 1 to 7 match no
                // case and add nothing.
                String[] split = sports.split(",");
                if (split != null && split.length > 0) {
                    String event = "";
                    for (int i = 0; i < split.length; i++) {
                        int parseInt = Integer.parseInt(split[i]);
                        // Each case appends a name to event and shows or hides that activity's
                        // section based on its own distance and time values.
                        switch (parseInt) {
                            // Like the cases for 2 to 7, this case joins with a comma, so
                            // anything gathered before a 1 in the list is kept.
                            case 1://步行
                                if (TextUtils.isEmpty(event)) {
                                    event = "步行";
                                } else {
                                    event = event + ",步行";
                                }
                                // Shown first, but the distance and time checks below can hide it
                                // again, and the time check runs last and decides. walk_distance
                                // "3" with an empty walk_time ends GONE, while an empty distance
                                // with "30" ends VISIBLE.
                                holder.rvWalk.setVisibility(View.VISIBLE);
                                String walk_distance = sportsDto.getWalk_distance();
                                String walk_time = sportsDto.getWalk_time();
                                if (!TextUtils.isEmpty(walk_distance)) {
                                    holder.tvWalkDistance.setText(walk_distance);
                                    holder.rvWalk.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvWalkDistance.setText("");
                                    holder.rvWalk.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(walk_time)) {
                                    holder.tvWalkTime.setText(walk_time);
                                    holder.rvWalk.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvWalkTime.setText("");
                                    holder.rvWalk.setVisibility(View.GONE);
                                }
                                break;

                            // Same rule as walking: the run_time check runs last and decides
                            // whether rvRun stays visible.
                            case 2://跑步
                                if (TextUtils.isEmpty(event)) {
                                    event = "跑步";
                                } else {
                                    event = event + ",跑步";
                                }
                                String run_distance = sportsDto.getRun_distance();
                                String run_time = sportsDto.getRun_time();
                                if (!TextUtils.isEmpty(run_distance)) {
                                    holder.tvRunDistance.setText(run_distance);
                                    holder.rvRun.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRunDistance.setText("");
                                    holder.rvRun.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(run_time)) {
                                    holder.tvRunTime.setText(run_time);
                                    holder.rvRun.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRunTime.setText("");
                                    holder.rvRun.setVisibility(View.GONE);
                                }
                                break;

                            // The cycle_time check runs last and decides rvRide's visibility.
                            case 3:  //骑行
                                if (TextUtils.isEmpty(event)) {
                                    event = "骑行";
                                } else {
                                    event = event + ",骑行";
                                }
                                String cycle_distance = sportsDto.getCycle_distance();
                                String cycle_time = sportsDto.getCycle_time();
                                if (!TextUtils.isEmpty(cycle_distance)) {
                                    holder.tvRideDistance.setText(cycle_distance);
                                    holder.rvRide.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRideDistance.setText("");
                                    holder.rvRide.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(cycle_time)) {
                                    holder.tvRideTime.setText(cycle_time);
                                    holder.rvRide.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRideTime.setText("");
                                    holder.rvRide.setVisibility(View.GONE);
                                }
                                break;

                            // The swim_time check runs last and decides rvSwim's visibility.
                            case 4://游泳
                                if (TextUtils.isEmpty(event)) {
                                    event = "游泳";
                                } else {
                                    event = event + ",游泳";
                                }
                                String swim_distance = sportsDto.getSwim_distance();
                                String swim_time = sportsDto.getSwim_time();
                                if (!TextUtils.isEmpty(swim_distance)) {
                                    holder.tvSwimDistance.setText(swim_distance);
                                    holder.rvSwim.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvSwimDistance.setText("");
                                    holder.rvSwim.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(swim_time)) {
                                    holder.tvSwimTime.setText(swim_time);
                                    holder.rvSwim.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvSwimTime.setText("");
                                    holder.rvSwim.setVisibility(View.GONE);
                                }

                                break;

                            // The climb_time check runs last and decides rvClimb's visibility.
                            case 5://爬山
                                if (TextUtils.isEmpty(event)) {
                                    event = "爬山";
                                } else {
                                    event = event + ",爬山";
                                }
                                String climb_distance = sportsDto.getClimb_distance();
                                String climb_time = sportsDto.getClimb_time();
                                if (!TextUtils.isEmpty(climb_distance)) {
                                    holder.tvClimbDistance.setText(climb_distance);
                                    holder.rvClimb.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvClimbDistance.setText("");
                                    holder.rvClimb.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(climb_time)) {
                                    holder.tvClimbTime.setText(climb_time);
                                    holder.rvClimb.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvClimbTime.setText("");
                                    holder.rvClimb.setVisibility(View.GONE);
                                }
                                break;

                            // Ball games record only a time, so ball_time alone decides whether
                            // rvPlayBall is shown.
                            case 6://打球
                                if (TextUtils.isEmpty(event)) {
                                    event = "打球";
                                } else {
                                    event = event + ",打球";
                                }
                                String ball_time = sportsDto.getBall_time();
                                if (!TextUtils.isEmpty(ball_time)) {
                                    holder.rvPlayBall.setVisibility(View.VISIBLE);
                                    holder.tvPlayBallTime.setText(ball_time);
                                } else {
                                    holder.rvPlayBall.setVisibility(View.GONE);
                                    holder.tvPlayBallTime.setText("");
                                }
                                break;

                            // Yoga records only a time, so yoga_time alone decides whether rvYoga
                            // is shown.
                            case 7://瑜伽
                                if (TextUtils.isEmpty(event)) {
                                    event = "瑜伽";
                                } else {
                                    event = event + ",瑜伽";
                                }
                                String yoga_time = sportsDto.getYoga_time();
                                if (!TextUtils.isEmpty(yoga_time)) {
                                    holder.rvYoga.setVisibility(View.VISIBLE);
                                    holder.tvYogaTime.setText(yoga_time);
                                } else {
                                    holder.rvYoga.setVisibility(View.GONE);
                                    holder.tvYogaTime.setText("");
                                }
                                break;
                        }
                    }
                    // sports_else holds a JSON object string. Each non-empty value is appended to
                    // the activity names, and the keys are ignored. sports "2,7" with one value
                    // "X" gives "跑步,瑜伽,X".
                    String sports_else = sportsDto.getSports_else();
                    if (!TextUtils.isEmpty(sports_else)) {
                        // Parsed into a String-to-String map; the appended order follows that
                        // map's iteration order.
                        Map<String, String> map = GsonUtil.parseJsonToMap(sports_else);
                        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry1 = iterator.next();
                            String value1 = entry1.getValue();
                            if (!TextUtils.isEmpty(value1)) {
                                if (TextUtils.isEmpty(event)) {
                                    event = value1;
                                } else {
                                    event = event + "," + value1;
                                }
                            }

                        }
                    }
                    // tvSportEvent is written only when some name was gathered.
                    if (!TextUtils.isEmpty(event)) {
                        holder.tvSportEvent.setText(event);
                    }
                }

            }


            // Listeners are attached only inside the record check. Taps report the SportsDto with
            // 0 as the last argument.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(sportsDto, mType, position, date, 0);
                    }
                }
            });

            // Long presses report the record's id and return true to consume the event.
            holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(sportsDto, date, position, sportsDto.getId());
                    }
                    return true;
                }
            });

        }

    }


    /**
     * One row per map in monitorList, read at call time.
     */
    @Override
    public int getItemCount() {
        return monitorList.size();
    }




    /**
     * Replaces any earlier listener, since only one is kept. The binders read mListener when a
     * click happens, so a listener set after binding still receives clicks.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holder for type "16" pain rows, with the same fields as the other four-row holders.
     * setSixteen hides rv3 and rv4.
     */
    public static class SixteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SixteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type "15" cold and heat rows. setFifteen hides rv3 and rv4 and fills the first
     * two value views.
     */
    public static class FifteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public FifteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type "14" tongue rows. setFourteen hides only rv4 and fills three value views.
     */
    public static class FourteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public FourteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Holder for type "11" labor and mood rows. setEleven hides rv3 and rv4.
     */
    public static class ElevenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ElevenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Holder for type "10" rows. setTen hides rv3 and rv4 and fills tvDetails1 and tvDetails2.
     */
    public static class TenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Holder for type "9" sleep rows. setNine hides only rv4 and fills three value views.
     */
    public static class NinePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public NinePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the type "5" sports layout. Each activity has one RelativeLayout, from rvWalk to
     * rvYoga, with its distance and time views, plus tvSportEvent for the joined activity names.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_sport_event)
        TextView tvSportEvent;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_climb_distance)
        TextView tvClimbDistance;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv22)
        TextView tv22;
        @BindView(R.id.tv_run_time)
        TextView tvRunTime;
        @BindView(R.id.tv23)
        TextView tv23;
        @BindView(R.id.tv_climb_time)
        TextView tvClimbTime;
        @BindView(R.id.tv_play_ball_time)
        TextView tvPlayBallTime;
        @BindView(R.id.tv62)
        TextView tv62;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv32)
        TextView tv32;
        @BindView(R.id.tv_yoga_time)
        TextView tvYogaTime;
        @BindView(R.id.tv33)
        TextView tv33;
        @BindView(R.id.tv_swim_time)
        TextView tvSwimTime;
        @BindView(R.id.tv72)
        TextView tv72;
        @BindView(R.id.tv_run_distance)
        TextView tvRunDistance;
        @BindView(R.id.tv_run_distance_unit)
        TextView tvRunDistanceUnit;
        @BindView(R.id.tv_ride_distance)
        TextView tvRideDistance;
        @BindView(R.id.tv_ride_distance_unit)
        TextView tvRideDistanceUnit;
        @BindView(R.id.tv_ride_time)
        TextView tvRideTime;
        @BindView(R.id.tv43)
        TextView tv43;
        @BindView(R.id.tv_swim_distance)
        TextView tvSwimDistance;
        @BindView(R.id.tv_swim_distance_unit)
        TextView tvSwimDistanceUnit;
        @BindView(R.id.tv42)
        TextView tv42;
        @BindView(R.id.tv_walk_distance)
        TextView tvWalkDistance;
        @BindView(R.id.tv_walk_distance_unit)
        TextView tvWalkDistanceUnit;
        @BindView(R.id.tv52)
        TextView tv52;
        @BindView(R.id.tv_walk_time)
        TextView tvWalkTime;
        @BindView(R.id.tv53)
        TextView tv53;
        @BindView(R.id.rv_run)
        RelativeLayout rvRun;
        @BindView(R.id.rv_climb)
        RelativeLayout rvClimb;
        @BindView(R.id.rv_play_ball)
        RelativeLayout rvPlayBall;
        @BindView(R.id.rv_yoga)
        RelativeLayout rvYoga;
        @BindView(R.id.rv_swim)
        RelativeLayout rvSwim;
        @BindView(R.id.rv_ride)
        RelativeLayout rvRide;
        @BindView(R.id.rv_walk)
        RelativeLayout rvWalk;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_climb_distance_unit)
        TextView tvClimbDistanceUnit;

        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the type "7" item_eat layout. setSeven writes tvTime and the four meal
     * description views, and attaches its handlers to llContent.
     */
    public static class SevenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.tv_name)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.tv_breakfast)
        TextView tvBreakfast;
        @BindView(R.id.tv_breakfast_des)
        TextView tvBreakfastDes;
        @BindView(R.id.tv_lunch)
        TextView tvLunch;
        @BindView(R.id.tv_lunch_des)
        TextView tvLunchDes;
        @BindView(R.id.tv_supper)
        TextView tvSupper;
        @BindView(R.id.tv_supper_des)
        TextView tvSupperDes;
        @BindView(R.id.tv_other)
        TextView tvOther;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SevenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type "8" stool and urine rows. setEight hides rv3 and rv4 and fills tvDetails1
     * and tvDetails2.
     */
    public static class EightPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.rv3)
        RelativeLayout rv3;

        public EightPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
