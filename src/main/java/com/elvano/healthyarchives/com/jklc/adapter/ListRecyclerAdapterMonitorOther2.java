/*
 * Backs a RecyclerView of editable check entries. Each row shows a numbered name field, a result
 * field, voice buttons, and either an add-picture button or a three-column picture grid.
 * onBindViewHolder fills each row from a SelfCheckOther and routes every user action (adding,
 * viewing or deleting a picture, deleting a row, voice input, text edits) to the one listener set
 * by addOnRecyclerItemClickListener, tagged with the row position captured at bind time. Text
 * edits are reported through two shared TextWatcher fields. These are attached only while a field
 * has focus, and they are detached on rebind and reattach. The watchers record the last edited row
 * in mChangePosition, which onViewAttachedToWindow reads.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class ListRecyclerAdapterMonitorOther2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * These are the rows shown. The constructor replaces this list only for SELF_MONITOR_OTHER;
	 * otherwise it stays empty and getItemCount returns 0.
	 */
	private ArrayList<SelfCheckOther> mDatas = new ArrayList<SelfCheckOther>();
	private ArrayList<String> drug = new ArrayList<String>();
	private ArrayList<String> food = new ArrayList<String>();
	private ArrayList<String> environment = new ArrayList<String>();
	private OnRecyclerItemClickListener mListener;
	/**
	 * Holds only the watcher most recently created for a focused name field, shared across all
	 * rows; each rebind removes it from the recycled holder before text is set.
	 */
	private EdittextChangeListener mEditextWatcher;           //编辑框中呃内容监听
	private EdittextChangeListener2 mEditextWatcher2;           //编辑框中呃内容监听
	private static final int TYPE_NONE = 110;
	private static final int TYPE_ONE = 111; //body布局
	private static final int TYPE_THREE = 112;
	private int mType = -1;  // 加载adapter的界面类型
	private Activity context;          //上下文
	Resources mResources;   //资源文件
	/**
	 * Set by either watcher to the row whose text last changed; onViewAttachedToWindow compares it
	 * with a holder's adapter position.
	 */
	private int mChangePosition = -1;	  //编辑框中呃当前正在被修改的条目位置
	private int mNameOrNot = -1;          //编辑框中呃当前正在被修改的哪一个编辑框中呃值
	/**
	 * The cast is unchecked: for SELF_MONITOR_OTHER, datas must be an ArrayList<SelfCheckOther>.
	 * The caller's list object is stored itself, so later changes to it show after the
	 * RecyclerView is notified.
	 */
	public ListRecyclerAdapterMonitorOther2(Object datas, Resources resources, Activity context, int mType) {
		if (mType == OtherConstants.SELF_MONITOR_OTHER) {
			mDatas = (ArrayList<SelfCheckOther>) datas;
		}
		this.mResources = resources;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, so onCreateViewHolder only ever takes its TYPE_ONE
		// branch.
		return TYPE_ONE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ONE) {
			// Inflating with a null parent means the layout params of the XML root are not applied
			// to the row.
			return new OnePictureHolder(View.inflate(context, R.layout.item_self_monitor_other_new, null));
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The shared watchers are removed first because the setText calls below fire attached
		// TextWatchers, which would otherwise report the stored text as a user edit.
		if (holder instanceof OnePictureHolder) {
			//移除编辑框上之前的内容监听
			if (mEditextWatcher != null) {
				((OnePictureHolder) holder).etName.removeTextChangedListener(mEditextWatcher);
			}
			if (mEditextWatcher2 != null) {
				((OnePictureHolder) holder).etResult.removeTextChangedListener(mEditextWatcher2);
			}
			// position is final and is captured by every listener below, so each callback reports
			// the row as it was at bind time.
			SelfCheckOther mData = mDatas.get(position);
			String img_urls =mData.getImg_urls();
			// TextUtils.isEmpty treats null and the empty string alike, so either one shows the
			// add button instead of the grid.
			if (!TextUtils.isEmpty(img_urls)) {
				//不为空显示图片列表
				((OnePictureHolder) holder).gvImage.setVisibility(View.VISIBLE);
				((OnePictureHolder) holder).ivAddPath.setVisibility(View.GONE);
				ArrayList<String> listPath = CommonUtils.dealWithPics(img_urls);//处理图片的路径
				// The grid has three columns and does not scroll vertically itself inside the
				// outer list; for example, five paths lay out as one row of three and one row of
				// two.
				GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				};
				//处理图片的展示
				((OnePictureHolder) holder).gvImage.setLayoutManager(gridLayoutManager);
				// A new inner adapter is built on every bind, so its click callbacks always carry
				// this bind's position as the parent row.
				GrideRecyclerAdapterLoad gva = new GrideRecyclerAdapterLoad(listPath, mResources);
				((OnePictureHolder) holder).gvImage.setAdapter(gva);
				//添加子条目的监听（为了将每一项中点击的图片显示大图出来）
				gva.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
					// sonPosition is the picture's index within listPath, so the pair (position,
					// sonPosition) identifies one picture.
					@Override
					public void onClicked(View view, int sonPosition) {
						if (mListener != null) {
							mListener.clickeddPic(position, sonPosition);
						}
					}

					@Override
					public void onDeleteClicked(View view, int sonPosition) {
						if (mListener != null) {
							mListener.deletedPic(position, sonPosition);
						}
					}
				});
			} else {
				//为空显示添加的图片按钮
				((OnePictureHolder) holder).ivAddPath.setVisibility(View.VISIBLE);
				((OnePictureHolder) holder).gvImage.setVisibility(View.GONE);
				//添加图片的监听
				((OnePictureHolder) holder).ivAddPath.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.addPic(position);
						}
					}
				});
			}
			// For both fields, an empty value clears text left over from a recycled row, and
			// setSelection(length) puts the cursor after the restored text.
			String other_check_content = mData.getOther_check_content();
			String other_check_name = mData.getOther_check_name();
			//处理数据
			if (TextUtils.isEmpty(other_check_content)) {
				((OnePictureHolder) holder).etResult.setText("");
			} else {
				((OnePictureHolder) holder).etResult.setText(other_check_content);
				((OnePictureHolder) holder).etResult.setSelection(other_check_content.length());
			}
			if (TextUtils.isEmpty(other_check_name)) {
				((OnePictureHolder) holder).etName.setText("");
			} else {
				((OnePictureHolder) holder).etName.setText(other_check_name);
				((OnePictureHolder) holder).etName.setSelection(other_check_name.length());
			}
			((OnePictureHolder) holder).tvName.setText((position + 1) + " . 检查名称:");
			((OnePictureHolder) holder).rvMethod.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					// Returning true consumes the long press, so no click follows it; the same
					// delete handler is set on six views of the row.
					return true;
				}
			});

			((OnePictureHolder) holder).rvPosition.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					return true;
				}
			});
			((OnePictureHolder) holder).rvVoiceName.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					return true;
				}
			});
			((OnePictureHolder) holder).rvVoiceResult.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					return true;
				}
			});
			((OnePictureHolder) holder).etName.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					return true;
				}
			});
			((OnePictureHolder) holder).etResult.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mListener != null) {
						mListener.deletedItem(position);
					}
					return true;
				}
			});
			((OnePictureHolder) holder).rvVoiceName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// The EditText itself is passed on, not its text, so the listener acts on
						// that view directly.
						mListener.changeNameVoice(((OnePictureHolder) holder).etName);
					}
				}
			});
			((OnePictureHolder) holder).rvVoiceResult.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.changeResultVoice(((OnePictureHolder) holder).etResult);
					}
				}
			});
			((OnePictureHolder) holder).etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Gaining focus creates a watcher bound to this row and adds it; losing focus
					// removes whatever watcher the shared field holds at that moment.
					if (hasFocus) {
						mEditextWatcher = new EdittextChangeListener(position, ((OnePictureHolder) holder).etName);
						((OnePictureHolder) holder).etName.addTextChangedListener(mEditextWatcher);
					} else {
						((OnePictureHolder) holder).etName.removeTextChangedListener(mEditextWatcher);
					}
				}
			});
			((OnePictureHolder) holder).etResult.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						mEditextWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etResult);
						((OnePictureHolder) holder).etResult.addTextChangedListener(mEditextWatcher2);
					} else {
						((OnePictureHolder) holder).etResult.removeTextChangedListener(mEditextWatcher2);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// The cast holds because every holder this adapter creates is an OnePictureHolder.
		OnePictureHolder holder1 = (OnePictureHolder) holder;
		// Both shared watchers are removed whenever a row is reattached, so its edits are reported
		// again only after a field regains focus.
		holder1.etName.removeTextChangedListener(mEditextWatcher);
		holder1.etResult.removeTextChangedListener(mEditextWatcher2);
		// mChangePosition starts at -1, the same value getAdapterPosition returns as NO_POSITION.
		// When they match, the keyboard is hidden for the result field.
		if (mChangePosition == holder1.getAdapterPosition()) {
			CommonUtils.hideKeyBoard(context, holder1.etResult);
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		OnePictureHolder holder1 = (OnePictureHolder) holder;
		if (mChangePosition == holder1.getAdapterPosition()) {
		}
	}

	/**
	 * The fields are filled by ButterKnife.bind through the generated binding; each ID must exist
	 * in item_self_monitor_other_new, or binding throws.
	 */
	public static class OnePictureHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.et_name)
		EditText etName;
		@BindView(R.id.view)
		View view;
		@BindView(R.id.rv_voice_name)
		RelativeLayout rvVoiceName;
		@BindView(R.id.rv_position)
		RelativeLayout rvPosition;
		@BindView(R.id.tv_method)
		TextView tvMethod;
		@BindView(R.id.et_result)
		EditText etResult;
		@BindView(R.id.rv_voice_result)
		RelativeLayout rvVoiceResult;
		@BindView(R.id.rv_method)
		RelativeLayout rvMethod;
		@BindView(R.id.iv_add_path)
		ImageView ivAddPath;
		@BindView(R.id.gv_image)
		RecyclerView gvImage;
		public OnePictureHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * 监听adapter中的条目中的View点击事件 adapter中是回调方法
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		// Only one listener is kept and a later call replaces it; null silences every callback,
		// because each use checks for null first.
		this.mListener = listener;
	}

	/**
	 * Every position passed here is the row index captured at bind time, and sonPostion is an
	 * index within that row's picture list.
	 */
	public interface OnRecyclerItemClickListener {
		void addPic(int position);                                        //添加图片
		void clickeddPic(int position, int sonPostion);                //点击了图片（为了显示大图）
		void deletedPic(int position, int sonPostion);                 //删除了图片（为了改变数据源中存的数据）

		void changeName(int position, String object,int nameOrNot, EditText et);         //改变Name的值
		void changeResult(int position, String object, EditText et);       //改变Result的值
		void changeNameVoice(EditText et);                                 //说话得到结果
		void changeResultVoice(EditText et);                               //说话得到结果

		void changeEditextFinished(int position);

		void deletedItem(int position);
	}

	/**
	 * 自定义文本编辑框监听 通过回调方法来处理输入或者删除时的数据
	 */
	public class EdittextChangeListener implements TextWatcher {
		/**
		 * Fixed at creation from the focused row; a new instance is made each time the name field
		 * gains focus.
		 */
		private int mPosition = -1;              //要操作的哪个条目
		private EditText mEditText;         //要操作的哪个条目中的当前项编辑框

		public EdittextChangeListener(int position, EditText et) {
			this.mPosition = position;
			this.mEditText = et;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The whole current text is read from the field rather than the changed span s, so the
			// listener receives the full value after every keystroke.
			if (mListener != null) {
				// Both shared fields are set before the callback runs, so they already describe
				// this edit while the listener handles it.
				mNameOrNot =  1;
				mChangePosition = mPosition;
				mListener.changeName(mPosition, mEditText.getText().toString(),
						1,//1代表名称的编辑框
						mEditText);//回调方法的调用
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}
	/**
	 * 自定义文本编辑框监听 通过回调方法来处理输入或者删除时的数据
	 */
	public class EdittextChangeListener2 implements TextWatcher {
		private int mPosition = -1;              //要操作的哪个条目
		private EditText mEditText;         //要操作的哪个条目中的当前项编辑框

		public EdittextChangeListener2(int position, EditText et) {
			this.mPosition = position;
			this.mEditText = et;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		/**
		 * Works like the name watcher but for the result field: it records flag 2, and
		 * changeResult takes no field flag.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (mListener != null) {
				mNameOrNot = 2;
				mChangePosition = mPosition;
				mListener.changeResult(mPosition, mEditText.getText().toString(),
						mEditText);//回调方法的调用
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

}
