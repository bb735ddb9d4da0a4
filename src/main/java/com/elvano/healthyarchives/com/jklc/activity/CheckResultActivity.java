/*
 * Shows one of two lists fetched over the network, chosen by the boolean extra is_untoward_effect:
 * adverse-reaction (不良反应) records or dated 用药重整 records. onCreate reads the flag and builds the
 * views in a loading state, and onResume starts requestData on a background thread. The JsonBean
 * callbacks parse the reply and post view changes back with runOnUiThread. Clicking a row opens
 * either an edit screen for that reaction id or a details screen keyed by the row's date string.
 * While the activity is registered with EventBus, a "refresh_monitor" string reloads the list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DrugUntowardEffectListAdapter;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.DrugCheckListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugCheckResponse;
import com.elvano.healthyarchives.com.jklc.entity.GetUntowardEffectListEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

//用药重整结果
public class CheckResultActivity extends Activity implements View.OnClickListener {

	private ImageView mIvBack, mIvLoading;

	private View mRvLoading;

	private TextView mTvTitle, mTvCheck, mTvNone;

	/**
	 * Cleared only inside the response callbacks, success or failure, so every onResume before a
	 * response arrives starts another request.
	 */
	private boolean mIsFirstIn=true;


	private JsonBean jsonBean;

	private ListView mLvResult;

	/**
	 * Rows for the 用药重整 list, each a map whose last key is a date string; DrugCheckAdapter reads
	 * this field directly, so it must be assigned before that adapter is attached.
	 */
	private ArrayList<Map<String, Integer>> mDateList;

	private DrugCheckResponse drugCheck;
	/**
	 * Mode flag from the intent; it selects the title, the request, the parser, the adapter and
	 * what a row click or the title action opens.
	 */
	private boolean mIsUntowardEffect;

	/**
	 * 界面初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_result);
		// Read before initView, which branches on it.
		mIsUntowardEffect = getIntent().getBooleanExtra("is_untoward_effect", false);
        initView();
        setWindowStatusBarColor(this, R.color.white);
		// Registered here and unregistered in onDestroy, so onEventMainThread only fires between
		// the two.
		EventBus.getDefault().register(this);
	}

	/**
	 * 5.0 status bar color
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void setWindowStatusBarColor(Activity activity, int colorResId) {
		try {
			// The status bar colour needs API 21, and the light status bar flag needs API 23; the
			// flag makes the icons dark so they show on the white bar. Any exception is only
			// printed, which leaves the default bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * activity中控件的初始化
	 */
	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.title_img_back);
		mIvLoading = (ImageView) findViewById(R.id.iv_loading);
		mRvLoading = findViewById(R.id.rv_loading);
		mTvTitle = (TextView) findViewById(R.id.title_text);
		mTvCheck = (TextView) findViewById(R.id.title_entry);
		mTvNone = (TextView) findViewById(R.id.tv_none);
		// The title action reads 新建 in the adverse mode and is hidden in the other mode.
		mTvCheck.setVisibility(View.VISIBLE);
		if(mIsUntowardEffect){
			mTvTitle.setText("不良反应");
			mTvCheck.setText("新建");
		}else{
			mTvTitle.setText("用药重整");
			mTvCheck.setText("用药审核");
			mTvCheck.setVisibility(View.GONE);
		}
		mLvResult = (ListView) findViewById(R.id.lv_check_result);
		// The empty ViewStub header and footer add no visible rows, but the header moves item
		// positions by one. getAdapter then returns ListView's header-aware wrapper, so
		// getItem(position) in the click handler still reaches the right row: the first data row
		// has position 1, which the wrapper maps to index 0.
		mLvResult.addFooterView(new ViewStub(this));
		mLvResult.addHeaderView(new ViewStub(this));

		mIvBack.setOnClickListener(this);
		mTvCheck.setOnClickListener(this);

		mTvNone.setVisibility(View.GONE);
		// Starts in the loading state, with the spinner visible and rotating and the list and
		// empty message hidden, until a callback replaces it.
		mRvLoading.setVisibility(View.VISIBLE);
		setRotateAnimation(mIvLoading);

		mLvResult.setVisibility(View.GONE);
		
		// 点击某一个条目跳转的数据
		mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(mIsUntowardEffect){
					// Adverse mode: the row is an Adverse, and only its id is passed on, as
					// reaction_id.
					Adverse adverse = (Adverse) mLvResult.getAdapter().getItem(position);
					int reactionId = adverse.getId();
					Intent intent = new Intent(CheckResultActivity.this,CreateUntowarEffectActivity.class);
					intent.putExtra("reaction_id", reactionId);
					startActivity(intent);
				}else{
					goResultDetails(position);
				}
			}
		});
	}

	/**
	 * 读取所点用药重整条目的日期
	 */
	@SuppressWarnings("unchecked")
	private void goResultDetails(int position)  {
		// 在适配器中获取点击条目是否有数据
		Map<String, Integer> map = (Map<String, Integer>) mLvResult.getAdapter().getItem(position);
		// Walks all entries and keeps the last key, so a one-entry map such as {"k"=2} gives "k";
		// an empty map leaves date empty and the click does nothing.
		Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
		String date = "";
		while (iterator.hasNext()) {
			// 日期
			Map.Entry<String, Integer> next = iterator.next();
			date = next.getKey();
		}
		if (!TextUtils.isEmpty(date)) {
			Intent intent = new Intent(CheckResultActivity.this, CheckResultDetails.class);
			// The date key is sent under the extra name disease_id.
			intent.putExtra("disease_id", date);
			startActivity(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("CheckResultActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("CheckResultActivity");
		if (mIsFirstIn) {
			// requestData runs on a new thread, and the view work inside it is posted back through
			// runOnUiThread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					requestData();
				}
			}).start();
		}
	}

	/**
	 * 请求网络数据
	 */
	private void requestData() {
		JsonBean jsonBean = new JsonBean();
		// The listener is set before the request at the end of this method is issued, so the reply
		// has somewhere to go.
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

			@Override
			public void isSuccess(final String str) {
				// 网络请求成功
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mIsFirstIn = false;
						mIvLoading.clearAnimation();
						mTvNone.setVisibility(View.GONE);
						mRvLoading.setVisibility(View.GONE);
						mLvResult.setVisibility(View.VISIBLE);
					}
				});
				if(mIsUntowardEffect){
					final GetUntowardEffectListEntity entity  = GsonUtil.parseJsonToBean(str, GetUntowardEffectListEntity.class);
					// An error code of 0 means success; any other code shows the reply's message
					// in both the empty-text view and a toast.
					int code = entity.getErrorCode();
					if(code==0){
						final ArrayList<Adverse> list = entity.getList();
						// A null or empty list is handled like no data and shows the add prompt
						// instead of the list.
						if(list!=null&&list.size()>0){
							runOnUiThread(new Runnable() {
	
								@Override
								public void run() {
									mIsFirstIn = false;
									mTvNone.setVisibility(View.GONE);
									mRvLoading.setVisibility(View.GONE);
									mLvResult.setVisibility(View.VISIBLE);
									mLvResult.setAdapter(new DrugUntowardEffectListAdapter(list));
									mLvResult.setDividerHeight(0);
								}
							});
						}else{
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									mIsFirstIn = false;
									mTvNone.setVisibility(View.VISIBLE);
									mRvLoading.setVisibility(View.GONE);
									mLvResult.setVisibility(View.GONE);
									mTvNone.setText("还没有您的不良反应数据，请添加");
								}
							});
						}
					}else{
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								mIsFirstIn = false;
								mTvNone.setVisibility(View.VISIBLE);
								mRvLoading.setVisibility(View.GONE);
								mLvResult.setVisibility(View.GONE);
								mTvNone.setText(entity.getErrorMessage());
								ToastUtil.showToast(entity.getErrorMessage());
							}
						});
					}
				}else{
					// 解析json数据
					final DrugCheckListEntity entity = GsonUtil.parseJsonToBean(str, DrugCheckListEntity.class);
					int code = entity.getErrorCode();
					if (code==0) {
						ArrayList<Map<String, Integer>> datelist = entity.getDatelist();
						if (datelist != null && datelist.size() >= 1) {
							// Copies the rows into a fresh list and assigns mDateList before
							// posting the adapter creation, so DrugCheckAdapter finds the field
							// set.
							ArrayList<Map<String, Integer>> dates = new ArrayList<>();
							for (int i = 0; i < datelist.size(); i++) {
								dates.add(datelist.get(i));
							}
							// 保存数据列表的日期
							CheckResultActivity.this.mDateList = dates;
							runOnUiThread(new Runnable() {
	
								@Override
								public void run() {
									mTvNone.setVisibility(View.GONE);
									mRvLoading.setVisibility(View.GONE);
									mLvResult.setVisibility(View.VISIBLE);
									mIsFirstIn = false;
									// A new adapter is set on every successful load, so a refresh
									// replaces the old rows.
									mLvResult.setAdapter(new DrugCheckAdapter());
									mLvResult.setDividerHeight(0);
								}
							});
						} else {
							runOnUiThread(new Runnable() {
	
								@Override
								public void run() {
									mIsFirstIn = false;
									mTvNone.setVisibility(View.VISIBLE);
									mRvLoading.setVisibility(View.GONE);
									mLvResult.setVisibility(View.GONE);
									mTvNone.setText("还没有您的用药重整数据，请添加");
								}
							});
						}
					} else {
						runOnUiThread(new Runnable() {
	
							@Override
							public void run() {
								mIsFirstIn = false;
								mTvNone.setVisibility(View.VISIBLE);
								mRvLoading.setVisibility(View.GONE);
								mLvResult.setVisibility(View.GONE);
								mTvNone.setText(entity.getErrorMessage());
								ToastUtil.showToast(entity.getErrorMessage());
							}
						});
					}
				}
			}

			@Override
			public void isFailure(String str) {
				// On failure the empty-text view is shown with whatever text it last held, and the
				// spinner is stopped.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mIsFirstIn = false;
						mTvNone.setVisibility(View.VISIBLE);
						mRvLoading.setVisibility(View.GONE);
						mLvResult.setVisibility(View.GONE);
						mIvLoading.clearAnimation();
						ToastUtil.showToast("网络请求失败");
					}
				});
			}
		});
		// The mode picks the request: getUserDisease with the argument 3 for adverse reactions, or
		// getInfo on the date-list path for the 用药重整 list; both answer through the listener set
		// above.
		if(this.mIsUntowardEffect){
			jsonBean.getUserDisease(getApplicationContext(),3);
			
		}else{
			jsonBean.getInfo("/drugCheck/infoDateList.action");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers these strings on the main thread; only refresh_monitor reloads, and here
	 * requestData is called on this thread rather than on a new one.
	 */
	public void onEventMainThread(String str) {
		if (TextUtils.equals("refresh_monitor", str)) {
			requestData();
		}
	}

	// 点击
	@SuppressWarnings("unused")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img_back:
			finish();
			break;
		case R.id.title_entry:
				// In adverse mode the title action opens the creation screen with is_create set to
				// true; otherwise it opens CurrentDrugListActivity.
				if(mIsUntowardEffect){
					Intent intent = new Intent(this, CreateUntowarEffectActivity.class);
					intent.putExtra("is_create", true);
					startActivity(intent);
				}else{
					startActivity(new Intent(this, CurrentDrugListActivity.class));
				}
			break;
		}
	}

	// 查询最近一次的重整结果数据列表
	public class DrugCheckAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reads mDateList without a null check, relying on this adapter being attached only
			// after mDateList is assigned.
			return mDateList.size();
		}

		@Override
		public Map<String, Integer> getItem(int position) {
			return mDateList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycles row views: a row is inflated only when convertView is null, and its
			// TextView is cached in a ViewHolder kept as the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(ExitApplication.context, R.layout.item_check_info, null);
				holder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Map<String, Integer> map = mDateList.get(position);
			Set<Map.Entry<String, Integer>> entrys = map.entrySet();
			Iterator<Map.Entry<String, Integer>> iterator = entrys.iterator();
			// The label is the last key in the map plus a fixed suffix; the integer values are not
			// shown.
			while (iterator.hasNext()) {
				Map.Entry<String, Integer> next = iterator.next();
				String key = next.getKey();
				Integer value = next.getValue();
				holder.medicalName.setText(key + "  用药重整记录");
			}
			return convertView;
		}
	}

	/**
	 * 设置图片无限旋转
	 */
	private void setRotateAnimation(View v) {
		Animation rotateAnimation = AnimationUtils.loadAnimation(
				this, R.anim.anim_rotate_long);
		// A linear interpolator keeps the spin at a constant speed; the response callbacks stop it
		// with clearAnimation.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
		v.startAnimation(rotateAnimation);
	}

	/**
	 * Caches the row's text view so that getView skips findViewById when it reuses a row.
	 */
	static class ViewHolder {
		TextView medicalName;
	}

}
