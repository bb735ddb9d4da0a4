/*
 * Shows a list of SelfCheckOther entries as editable rows, each with a name field and a result
 * field, numbered from 1. Each bind removes the text watchers left from the previous bind, fills
 * both fields from the entry, and then attaches new watchers. Edits, loss of focus, long presses
 * and voice-button clicks are all sent to one OnRecyclerItemClickListener. If that listener has
 * not been set, none of these events is reported. setChangePosition and setChangeType together
 * pick which row and which field request focus on the next rebind.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;

import java.util.ArrayList;

public class ListRecyclerAdapterOtherMonitorNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The constructor replaces this with the caller's own list, not a copy, so changes the caller
	 * makes show up once notify is called.
	 */
	private ArrayList<SelfCheckOther> mDatas = new ArrayList<SelfCheckOther>();
	private Activity context;
	Resources mResources;
	private boolean mHideTitle = true;
	private static final int TYPE_NONE = 110;
	private static final int TYPE_ONE = 111;
	private static final int TYPE_THREE = 112;
	private int mType = -1;
	/**
	 * 1 means the name field gets focus and 2 the result field; any other value focuses nothing.
	 * The two EdittextChangeListener classes also pass it as the field code.
	 */
	private int mNameOrNot = -1;
	private EditText mChangeEditext;
	/**
	 * Index of the row whose field is focused on rebind; -1 matches no row. Each edit made through
	 * the watchers overwrites it with that row's position.
	 */
	private int mChangePosition = -1;

	/**
	 * objectList is cast without a check. If type is anything other than SELF_MONITOR_OTHER, the
	 * list stays empty and getItemCount returns 0.
	 */
	public ListRecyclerAdapterOtherMonitorNew(Object objectList, Resources resources, Activity context, int type) {
		mType = type;
		if (type == OtherConstants.SELF_MONITOR_OTHER) {
			mDatas = (ArrayList<SelfCheckOther>) objectList;
		}
		mResources = resources;
		this.context = context;
	}

	public void hideTitle(boolean b) {
		mHideTitle = b;
		notifyDataSetChanged();
	}

	/**
	 * Rebinds every row, so the focus request in onBindViewHolder runs. setChangePosition does not
	 * rebind, so it must be called before this.
	 */
	public void setChangeType(int nameOrNot) {
		mNameOrNot = nameOrNot;
		notifyDataSetChanged();
	}

	public void setChangePosition(int pos) {
		mChangePosition = pos;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row has the same type, so onCreateViewHolder always creates a holder.
		return TYPE_ONE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return viewType == TYPE_ONE ? new OnePictureHolder(View.inflate(context, R.layout.item_self_monitor_other_new, null)) : null;
	}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {

            // Example: setChangePosition(2) followed by setChangeType(2) makes row 2's result
            // field focusable and gives it focus on the rebind that follows.
            if (mChangePosition == position) {
                switch (mNameOrNot) {
                    case 1:
                        ((OnePictureHolder) holder).etName.setFocusable(true);
                        ((OnePictureHolder) holder).etName.setFocusableInTouchMode(true);
                        ((OnePictureHolder) holder).etName.requestFocus();
                        break;
                    case 2:
                        ((OnePictureHolder) holder).etResult.setFocusable(true);
                        ((OnePictureHolder) holder).etResult.setFocusableInTouchMode(true);
                        ((OnePictureHolder) holder).etResult.requestFocus();
                        break;
                }
            }
			// 移除该holder上次绑定时留下的监听
			if (((OnePictureHolder) holder).etName.getTag() instanceof TextWatcher) {
				((OnePictureHolder) holder).etName.removeTextChangedListener((TextWatcher) ((OnePictureHolder) holder).etName.getTag());
			}
			if (((OnePictureHolder) holder).etResult.getTag() instanceof TextWatcher) {
				((OnePictureHolder) holder).etResult.removeTextChangedListener((TextWatcher) ((OnePictureHolder) holder).etResult.getTag());
			}
			// Fields are filled after the old watchers are removed and before this bind's are
			// attached, so the setText calls fire no watcher.
			SelfCheckOther selfCheckOther = mDatas.get(position);
			// A null or empty value shows as an empty field rather than as the text "null".
			String other_check_content = selfCheckOther.getOther_check_content();
			String other_check_name = selfCheckOther.getOther_check_name();

			if (TextUtils.isEmpty(other_check_content)) {
				((OnePictureHolder) holder).etResult.setText("");
			} else {
				((OnePictureHolder) holder).etResult.setText(other_check_content + "");
			}

			if (TextUtils.isEmpty(other_check_name)) {
				((OnePictureHolder) holder).etName.setText("");
			} else {
				((OnePictureHolder) holder).etName.setText(other_check_name + "");
			}
			((OnePictureHolder) holder).tvName.setText( (position + 1) + " . 检测名称:");

			// On each change it records this row as mChangePosition and reports the trimmed name
			// with code 1. For example, typing "abc " into row 0 gives changeName(0, "abc", 1).
			// The watcher is stored as the tag so the next bind can find and remove it.
			TextWatcher listener = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null) {
                        // Recording the row means a later setChangeType rebind puts focus back on
                        // the row being edited.
                        mChangePosition = position;
						String datas = ((OnePictureHolder) holder).etName.getText().toString().trim();
						mListener.changeName(position, datas,1);
                    }
                }
            };
            ((OnePictureHolder) holder).etName.addTextChangedListener(listener);
            ((OnePictureHolder) holder).etName.setTag(listener);

			// Works the same way for the result field but reports code 2, so one changeName
			// callback can tell the two fields apart.
			TextWatcher listener2 = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
                public void afterTextChanged(Editable s) {
                    if (mListener != null) {
                        mChangePosition = position;
						String datas = ((OnePictureHolder) holder).etResult.getText().toString().trim();
						mListener.changeName(position, datas,2);
                    }
                }
            };
            ((OnePictureHolder) holder).etResult.addTextChangedListener(listener2);
            ((OnePictureHolder) holder).etResult.setTag(listener2);


            ((OnePictureHolder) holder).etResult.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus on either field reports that editing of this row has finished;
                    // gaining focus reports nothing.
                    if (!hasFocus) {
						if (null!=mListener) mListener.changeEditextFinished(position);
                    }
                }
            });

            ((OnePictureHolder) holder).etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
						if (null!=mListener) mListener.changeEditextFinished(position);
                    }
                }
            });

            ((OnePictureHolder) holder).rvMethod.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-pressing any of the row's six views (the four layouts and the two
                    // fields) asks the listener to delete this row. Returning true consumes the
                    // press.
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvPosition.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvVoiceName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvVoiceResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener!=null){
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });

            ((OnePictureHolder) holder).rvVoiceName.setOnClickListener(new View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View v) {
                                                                               // The EditText itself is handed over, so the
                                                                               // listener can write into it; that write then goes
                                                                               // through the watcher attached above.
                                                                               if (mListener != null) {
                                                                                   mListener.changeNameVoice(((OnePictureHolder) holder).etName);
                                                                               }
                                                                           }
                                                                       }
            );
            ((OnePictureHolder) holder).rvVoiceResult.setOnClickListener(new View.OnClickListener() {
                                                                             @Override
                                                                             public void onClick(View v) {
                                                                                 if (mListener != null) {
                                                                                     mListener.changeResultVoice(((OnePictureHolder) holder).etResult);
                                                                                 }
                                                                             }
                                                                         }

            );
        }
    }

	/**
	 * A single listener, which addOnRecyclerItemClickListener replaces rather than adds to.
	 */
	private OnRecyclerItemClickListener mListener;

	@Override
	public int getItemCount() {
		return mDatas.size();
	}


	/**
	 * The position is fixed when the watcher is built, but mNameOrNot is read each time the text
	 * changes, so the code sent is whatever is current at that moment.
	 */
	public class EdittextChangeListener2 implements TextWatcher {
		private EditText mEditText;

		private int mPosition = -1;

		public EdittextChangeListener2(int position, EditText etResult) {
			mPosition = position;
			mEditText = etResult;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (mListener != null) {
				String trim = mEditText.getText().toString().trim();
				mListener.changeName(mPosition, trim, mNameOrNot);
			}
		}
	}

	/**
	 * Behaves exactly like EdittextChangeListener2: it sends the trimmed text, the fixed position
	 * and the current mNameOrNot.
	 */
	public class EdittextChangeListener implements TextWatcher {
		private EditText mEditText;

		private int mPosition = -1;

		public EdittextChangeListener(int position, EditText etResult) {
			mPosition = position;
			mEditText = etResult;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (mListener != null) {
				String trim = mEditText.getText().toString().trim();
				mListener.changeName(mPosition, trim, mNameOrNot);
			}
		}
	}

	/**
	 * The fields are package-visible so the binding class can assign them. They are filled when
	 * the holder is constructed.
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

		public OnePictureHolder(View view) {
			super(view);
			// Runs in the constructor so every field is set before onBindViewHolder reads it.
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Passing null stops every callback, because each call site checks for null first.
	 */
	public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * Positions passed to these callbacks are the adapter positions captured when the row was
	 * bound. nameOrNot is 1 for the name field and 2 for the result field.
	 */
	public interface OnRecyclerItemClickListener {

		void changeEditextFinished(int position);

		void changeResult(int position, String etName);

		void changeName(int position, String etName, int nameOrNot);

		void changeResultVoice(EditText etResult);

		void changeNameVoice(EditText etResult);

		void deletedItem(int position);
	}
}
