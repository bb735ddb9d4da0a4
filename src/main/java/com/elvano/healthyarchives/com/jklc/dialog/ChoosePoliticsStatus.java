/*
 * Offers a bottom-anchored, full-width dialog whose cyclic wheel lists
 * OtherConstants.POLITICS_STATUS_S. Pressing confirm posts a BloodChooseDate on the default
 * EventBus with the time tag politics_status, the chosen name and its one-based position; pressing
 * cancel posts nothing. Either button then dismisses the dialog. Because data and the wheel share
 * the same order, the wheel's current position indexes straight back into data.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChoosePoliticsStatus extends Dialog implements View.OnClickListener{
	private TextView mTvTitle;
	private OnQuickOptionformClick mListener;
	private final Button mConfirm;
	private final Button mCancel;
	private int styles = 0;
	private final WheelPicker mWl;
	private boolean mIsFromAdd = false;
	private ArrayList<String> data = new ArrayList<String>();
	
	@SuppressLint("InflateParams")
	private ChoosePoliticsStatus(Context context, int defStyle) {
		super(context, defStyle);
		
		View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_allergy_type, null);
		mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
		mTvTitle.setText("政治面貌");
		mWl = (WheelPicker) contentView.findViewById(R.id.wl);
		mConfirm = (Button) contentView.findViewById(R.id.bt_confirm);
		mCancel = (Button) contentView.findViewById(R.id.bt_cancel);
		mConfirm.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		mWl.setVisibleItemCount(7);
		// Seven rows are shown, and in cyclic mode the list wraps so that the first entry follows
		// the last.
		mWl.setCyclic(true);
		mWl.setSelectedItemTextColor(context.getResources().getColor(R.color.blue22));
		mWl.setItemTextSize((int)context.getResources().getDimension(R.dimen.text_size_18));
		mWl.setItemTextColor(context.getResources().getColor(R.color.black888));
		mWl.setAtmospheric(true);
		mWl.setCurved(true);
		String[] allergyTypes = OtherConstants.POLITICS_STATUS_S;
		// The copy keeps the wheel and onClick on one list. The constant must hold at least one
		// entry, since onClick indexes data by the wheel position.
		for(int i = 0 ; i < allergyTypes.length;i++){
			data.add(allergyTypes[i]);
		}
		mWl.setData(data);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every touch that reaches the root view keeps it from propagating past
				// the dialog content.
				return true;
			}
		});

		setContentView(contentView);

		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
	}

	public ChoosePoliticsStatus(Context context) {
		this(context, R.style.quick_option_dialog);
		// The window exists once the private constructor returns, so it can now be moved to the
		// screen's lower edge.
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		mListener = lis;
	}

	@Override
	public void onClick(View v) {
		//获取当前被选中的item
		int currentItemPosition = mWl.getCurrentItemPosition();
		// Looked up for both buttons, since it runs before the id check; only the confirm branch
		// sends it.
		String name = data.get(currentItemPosition);
		switch (v.getId()) {
		case R.id.bt_confirm:
			BloodChooseDate bloodChooseDate = new BloodChooseDate();
			// Subscribers to BloodChooseDate distinguish this picker from the nation one by this
			// tag.
			bloodChooseDate.setTime("politics_status");
			bloodChooseDate.setName(name);
			// Adding one makes the code one-based: position 2 on the wheel becomes style 3.
			bloodChooseDate.setStyle(currentItemPosition+1);
			EventBus.getDefault().post(bloodChooseDate);
			break;
		default:
			break;
		}
		ChoosePoliticsStatus.this.dismiss();
	}
	
	public static interface OnQuickOptionformClick {
		public void onQuickOptionClick(int position);
	}
}
