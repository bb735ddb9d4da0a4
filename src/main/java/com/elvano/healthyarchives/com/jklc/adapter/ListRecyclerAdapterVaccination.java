/*
 * Edits a list of vaccination records row by row, each row with an editable name, a tappable date
 * and an editable institution. Binding copies each record's values into the row. User actions go
 * back out through the listener: text edits call changeName or changeResult with the current
 * adapter position, a tap on the date calls changeTime, and a long press anywhere calls
 * deletedItem. The adapter never writes to mDatas itself, so records change only through what the
 * listener does.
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
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistory;

import java.util.ArrayList;

/**
 * 编辑疫苗接种史：疫苗名称、接种时间、接种机构，长按删除
 */
public class ListRecyclerAdapterVaccination extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    /**
     * The records shown row by row; this adapter only reads them.
     */
    private ArrayList<VaccineHistory> mDatas;
    private OnRecyclerItemClickListener mListener;

    public ListRecyclerAdapterVaccination(ArrayList<VaccineHistory> datas, Resources resources, Activity context) {
        this.mDatas = datas;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnePictureHolder(View.inflate(context, R.layout.item_operation_new, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OnePictureHolder holder = (OnePictureHolder) viewHolder;
        VaccineHistory vaccineHistory = mDatas.get(position);
        // Labels and hints are set on every bind because the row layout is shared with other
        // screens; the row number is one-based.
        holder.tvName.setText((position + 1) + " . 疫苗名称");
        holder.tvTimeName.setText("接种时间");
        holder.tvContentName.setText("接种机构");
        String name = vaccineHistory.getVaccine_name();
        // The watcher in the holder ignores changes while the field lacks focus, so this bind-time
        // setText is not reported as a user edit unless the field is focused.
        holder.etNameDetail.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.etNameDetail.setHint("请填写");
        String date = vaccineHistory.getInoculating_date();
        holder.tvTime.setText(TextUtils.isEmpty(date) ? "" : date);
        holder.tvTime.setHint("请选择");
        String institution = vaccineHistory.getInstitution();
        holder.etContentDetail.setText(TextUtils.isEmpty(institution) ? "" : institution);
        holder.etContentDetail.setHint("请填写");

        // Both the date row and the date text request a time change for the position captured at
        // bind time.
        holder.rvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeTime(position);
                }
            }
        });
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeTime(position);
                }
            }
        });
        // One long-press handler is shared by the whole row and its three sub-rows, so a long
        // press anywhere asks for deletion; returning true consumes the press.
        View.OnLongClickListener deleteListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.deletedItem(position);
                }
                return true;
            }
        };
        holder.itemView.setOnLongClickListener(deleteListener);
        holder.rvName.setOnLongClickListener(deleteListener);
        holder.rvTime.setOnLongClickListener(deleteListener);
        holder.rvContent.setOnLongClickListener(deleteListener);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void changeName(int position, String data);

        /**
         * Carries the institution text typed into etContentDetail.
         */
        void changeResult(int position, String data);

        void changeTime(int position);

        void deletedItem(int position);
    }

    /**
     * This is a non-static inner class so the text watchers can read the adapter's mListener.
     */
    public class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etNameDetail;
        View rvName;
        TextView tvTimeName;
        TextView tvTime;
        View rvTime;
        TextView tvContentName;
        EditText etContentDetail;
        View rvContent;

        public OnePictureHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            etNameDetail = (EditText) itemView.findViewById(R.id.et_name_detail);
            rvName = itemView.findViewById(R.id.rv_name);
            tvTimeName = (TextView) itemView.findViewById(R.id.tv_time_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rvTime = itemView.findViewById(R.id.rv_time);
            tvContentName = (TextView) itemView.findViewById(R.id.tv_content_name);
            etContentDetail = (EditText) itemView.findViewById(R.id.et_content_detail);
            rvContent = itemView.findViewById(R.id.rv_content);
            // The voice-input rows of the shared layout are hidden for this screen.
            itemView.findViewById(R.id.rv_voice_name).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_voice_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_voice_content).setVisibility(View.GONE);
            // 只有用户输入（有焦点）时才回调，绑定数据时的setText不回调
            etNameDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getAdapterPosition is read when the text changes rather than captured at
                    // bind, so edits go to the row's current position. NO_POSITION means the
                    // holder is detached or pending removal, and the edit is then dropped.
                    if (mListener != null && etNameDetail.hasFocus() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.changeName(getAdapterPosition(), s.toString());
                    }
                }
            });
            etContentDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same focus and position checks apply to the institution field, which
                    // reports through changeResult.
                    if (mListener != null && etContentDetail.hasFocus() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.changeResult(getAdapterPosition(), s.toString());
                    }
                }
            });
        }
    }
}
