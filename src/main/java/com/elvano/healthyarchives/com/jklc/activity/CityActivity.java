/*
 * Lists the cities of one province, fetched from the server, and forwards the picked city to
 * CountyActivity. onCreate reads the province Address and the pass-through ids from the Intent,
 * starts the request on a worker thread and attaches an adapter over the still-empty shi list. The
 * JsonBean callback parses the reply and, on the UI thread, fills shi from the area map and wires
 * row clicks. A click passes on the city Address, the province name as the home address and all_id
 * extended with the city id, then finishes. Error replies and failed requests show a toast.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.InquiryEconomizeEntity;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.Address;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * 按省查询所有的市，选中后跳到CountyActivity
 */

public class CityActivity extends AppCompatActivity {
	private ListView mLvData;
	private boolean provinceLevel;
	private String provinceName;
	private ArrayList<String> cityName = new ArrayList<String>();
	private String sheng_name;
	private boolean mIsClicked = false;
	//省id-市id
	private String all_id;
	/**
	 * Starts empty and gets the province name appended on each row click before being passed on.
	 */
	private String homeAddress = "";

	/**
	 * Caches the row's TextView in the view tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView name;
	}

	/**
	 * Backing list of NameAdapter, filled only on the UI thread. Its order decides which Address a
	 * clicked row position maps to.
	 */
	private ArrayList<Address> shi = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);

		provinceName = getIntent().getStringExtra("province_name");
		provinceLevel = getIntent().getBooleanExtra("province_level", false);
		all_id = getIntent().getStringExtra("ALL_ID");
		//省实体类
		Address sheng = getIntent().getParcelableExtra("省");
		// Requires the province extra; without it sheng is null and this line throws.
		sheng_name = sheng.getRegion();
		// The count value is the numeric id sent to the server to select this province's cities.
		int sheng_id = sheng.getCount();

		// mLvData is assigned below before the reply can use it, because the callback reaches the
		// list only through runOnUiThread. From a worker thread, that queues the work behind this
		// still-running onCreate.
		ueryCity(sheng_id, 2);
		//获取所有的市

		mLvData = (ListView) findViewById(R.id.lv_data);
		mLvData.setAdapter(new NameAdapter());
		mLvData.setDividerHeight(0);
		setWindowStatusBarColor(CityActivity.this, R.color.white);
	}

	/**
	 * Registers the listener first and only then starts the worker thread, so no reply can arrive
	 * before a listener exists.
	 */
	private void ueryCity(final int id, final int type) {
		final JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
			@Override
			public void isSuccess(String response) {
				final InquiryEconomizeEntity inquiryEconomizeEntity = GsonUtil.parseJsonToBean(
						response, InquiryEconomizeEntity.class);
				// A reply that fails to parse counts as a server error. A parsed reply with a
				// nonzero error code shows the server's own message instead.
				if (inquiryEconomizeEntity != null) {
					int errorCode = inquiryEconomizeEntity.getErrorCode();
					if (errorCode == 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								//全部的市
								Map<String, Integer> areaMap = inquiryEconomizeEntity.getAreaMap();
								for (Map.Entry<String, Integer> entry : areaMap.entrySet()) {
									//市实体类
									Address address = new Address(entry.getKey(), entry.getValue());
									shi.add(address);
									mLvData.setAdapter(new NameAdapter());
									mLvData.setDividerHeight(0);
									mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											Intent intent = new Intent(CityActivity.this, CountyActivity.class);
											//传市
											Address address_shi = shi.get(position);
											intent.putExtra("市", address_shi);
											//把省名写到homeAddress，然后用intent传给CountyActivity
											homeAddress = homeAddress + sheng_name;
											intent.putExtra("HOMEADDRESS", homeAddress);
											//把市的id写到all_id，然后用intent传给CountyActivity
											all_id = all_id + "-" + address_shi.getCount();
											intent.putExtra("ALL_ID", all_id);
											startActivity(intent);
											// Finishing removes the city list, so going back from
											// the county screen skips it.
											finish();
										}
									});
								}
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtil.showToast(getApplicationContext(),
										inquiryEconomizeEntity.getErrorMessage());
							}
						});
					}
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍后重试");
						}
					});
				}
			}

			@Override
			public void isFailure(String error) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
					}
				});
			}
		});
		// The request runs off the UI thread, and every UI effect of the reply goes back through
		// runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				jsonBean.inquiryEconomizce(id, type);
			}
		}).start();
	}

	/**
	 * Reads shi live on every call and uses the position as the item id, so a new adapter or a
	 * data change is needed for the list to show added cities.
	 */
	public class NameAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return shi.size();
		}

		@Override
		public String getItem(int position) {
			return shi.get(position).getRegion();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Rows are inflated with the context held in ExitApplication rather than with this
				// activity.
				convertView = View.inflate(ExitApplication.context, R.layout.item_province_name, null);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name_detail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(shi.get(position).getRegion());
			return convertView;
		}
	}

	/**
	 * Same status-bar tint as on the mood screen: white bar on API 21 and up, dark icons from API
	 * 23, with errors printed and ignored.
	 */
	public void setWindowStatusBarColor(Activity activity, int colorResId) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));
			}
			//检验M版本以选择字体颜色
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause calls, under the page name "CityActivity".
		MobclickAgent.onResume(this);//友盟
		MobclickAgent.onPageStart("CityActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);//友盟
		MobclickAgent.onPageEnd("CityActivity");
	}
}
