/*
 * Shows a list of OccupationalRiskFactors as editable RecyclerView rows, one per entry, and
 * reports each user action to a single OnItemClickListener; the shown adapter never changes the
 * entries itself. onBindViewHolder fills a OnePictureHolder from an entry: job name and dates,
 * plus a name, a protection switch and a protection text for each of five hazard groups whose
 * digit appears in poison_type. An EditText gets a TextWatcher only while it has focus. Its focus
 * handler records the field code and the row in the shared mChangeType and mChangePosition, and
 * EdittextChangeListener reads these when it reports typing. Switches, group headers, date fields
 * and long presses call other listener methods with the row position captured at bind time.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;

import java.util.ArrayList;

public class ListRecyclerAdapterProfession extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, so getItemCount and
     * onBindViewHolder read the caller's list directly.
     */
    ArrayList<OccupationalRiskFactors> data = new ArrayList<>();
    private final static int TYPE_NONE = 110;
    private final static int TYPE_ONE = 111;
    private final static int TYPE_THREE = 112;
    private OnItemClickListener mListener;
    Resources mResources;
    /**
     * Row of the text field that most recently gained focus, or -1 until any field has had focus.
     * EdittextChangeListener reports this shared value, not its own mPosition.
     */
    private int mChangePosition = -1;
    private Activity context;
    /**
     * The watcher attached by the latest focus gain. A focus-loss handler removes whatever watcher
     * this field holds at that moment, which is the one its own gain attached as long as no other
     * field gained focus in between.
     */
    private EdittextChangeListener mEdittextChangeListener;
    /**
     * Code of the focused field: 1 etJob, 2 etFenchen, 3 etFanghuFenchen, 4 etFangshe, 5
     * etFanghuFangshe, 6 etWuli, 7 etFanghuWuli, 8 etHuaxue, 9 etFanghuHuaxue, 10 etQita, 11
     * etFanghuQita; 0 before any field has had focus.
     */
    private int mChangeType = 0;
    /**
     * Stores the given list by reference, not a copy, so a null list would make getItemCount throw
     * NullPointerException. context is used to inflate rows.
     */
    public ListRecyclerAdapterProfession( ArrayList<OccupationalRiskFactors> bloodGlucoseList, Resources resources, Activity context) {
        this.data = bloodGlucoseList;
        mResources = resources;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the TYPE_ONE branch in onCreateViewHolder is always
        // taken.
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ONE) {
            // Inflated with no parent, so layout parameters on the root of item_profession_new are
            // not applied to the row.
            holder = new OnePictureHolder(View.inflate(context, R.layout.item_profession_new, null));
        }
        return holder;
    }

    /**
     * Forwards each text change in one focused EditText to mListener.onEdittextChanged together
     * with the field code. A new instance is made on every focus gain and removed again on focus
     * loss.
     */
    public class EdittextChangeListener implements TextWatcher {
        private int mType = -1;
        private int mPosition = -1;
        private EditText mEditText;

        /**
         * position is stored in mPosition, while onTextChanged reports the adapter's
         * mChangePosition. Both hold the same row when a focus handler creates this watcher.
         */
        public EdittextChangeListener(int type, int position, EditText editText) {
            this.mType = type;
            this.mPosition = position;
            this.mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (mListener != null) {
                // Reads the whole field from mEditText and trims it instead of using the changed
                // span, so the listener always gets the full current value; for example the text "
                // coal " is reported as "coal".
                String datas = mEditText.getText().toString().trim();
                mListener.onEdittextChanged(mType, mChangePosition, datas);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Binds a possibly recycled holder to the entry at position: it sets texts and visibilities
     * from the entry, then installs new long-click, focus, click and switch listeners. Every
     * handler captures position and holder as final values, so each reports the row index that was
     * current when it was bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {
            // The label numbers rows from 1; position 0 shows "1. " before the fixed text.
            final OccupationalRiskFactors riskFactors = data.get(position);
            ((OnePictureHolder) holder).tvJobName.setText((position + 1) + ". 工种 :");
            // Only the last row hides viewBottom: with 3 entries, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == data.size() - 1) {
                ((OnePictureHolder) holder).viewBottom.setVisibility(View.GONE);
            } else {
                ((OnePictureHolder) holder).viewBottom.setVisibility(View.VISIBLE);
            }
            //工种
            String job_type = riskFactors.getJob();
            // etJob is an EditText, so the overload that also moves the cursor to the end is
            // chosen.
            setStringData(job_type, ((OnePictureHolder) holder).etJob);
            //开始时间
            final String work_start_year = riskFactors.getStart_date();
            // etJobFirst and etJobLast are TextView fields, so the TextView overload applies and a
            // null or empty date clears the view.
            setStringData(work_start_year, ((OnePictureHolder) holder).etJobFirst);
            final String work_end_year = riskFactors.getEnd_date();
            setStringData(work_end_year, ((OnePictureHolder) holder).etJobLast);

            String poison_type = riskFactors.getPoison_type();
            // poison_type lists the active groups as digits 1 to 5 and is tested with contains, so
            // order and separators make no difference. "1,3" shows the groups headed by ivFenchen
            // and ivWuli and hides the other three. A null or empty value hides all five.
            if (!TextUtils.isEmpty(poison_type)) {
                //粉尘
                if (poison_type.contains("1")) {
                    setType(2, ((OnePictureHolder) holder).ivFenchen, ((OnePictureHolder) holder).llFenchen);
                    // The stored protection flag uses 2 for protected; setProtectorType unchecks
                    // the switch and hides the protection text row for any other value.
                    int hasProtectionDust = riskFactors.getIs_poison1_preventive();
                    ((OnePictureHolder) holder).switchDust.setOnCheckedChangeListener(null);
                    // The previous listener was removed on the line before, so the setChecked call
                    // in setProtectorType does not report the old row's onProtectionChanged when a
                    // recycled holder is restored. The new listener is set near the end of this
                    // method.
                    setProtectorType(hasProtectionDust, ((OnePictureHolder) holder).switchDust, ((OnePictureHolder) holder).etFanghuFenchen);
                    String protectionDust = riskFactors.getPoison1_preventive();
                    // The protection text is filled even when the switch is off and its row is
                    // hidden, so the hidden row still holds the stored value.
                    setStringData(protectionDust, ((OnePictureHolder) holder).etFanghuFenchen);
                    String poisonName = riskFactors.getPoison1_name();
                    // Same effect as the EditText overload of setStringData, written inline: empty
                    // clears the field, otherwise the cursor is put after the name.
                    if (TextUtils.isEmpty(poisonName)) {
                        ((OnePictureHolder) holder).etFenchen.setText("");
                    } else {
                        ((OnePictureHolder) holder).etFenchen.setText(poisonName);
                        ((OnePictureHolder) holder).etFenchen.setSelection(poisonName.length());
                    }
                } else {
                    // Group absent from poison_type: its header icon and detail block are set to
                    // GONE, and their old contents are left as they were.
                    setType(1, ((OnePictureHolder) holder).ivFenchen, ((OnePictureHolder) holder).llFenchen);
                }
                //放射性物质
                if (poison_type.contains("2")) {
                    // Same steps as the first group, using digit 2 and the poison2 fields.
                    setType(2, ((OnePictureHolder) holder).ivFangshe, ((OnePictureHolder) holder).llFangshe);
                    int hasProtectionRadio = riskFactors.getIs_poison2_preventive();
                    ((OnePictureHolder) holder).switchRadio.setOnCheckedChangeListener(null);
                    setProtectorType(hasProtectionRadio, ((OnePictureHolder) holder).switchRadio, ((OnePictureHolder) holder).etFanghuFangshe);
                    String protectionRadio = riskFactors.getPoison2_preventive();
                    setStringData(protectionRadio, ((OnePictureHolder) holder).etFanghuFangshe);
                    String poisonName = riskFactors.getPoison2_name();
                    if (TextUtils.isEmpty(poisonName)) {
                        ((OnePictureHolder) holder).etFangshe.setText("");
                    } else {
                        ((OnePictureHolder) holder).etFangshe.setText(poisonName);
                        ((OnePictureHolder) holder).etFangshe.setSelection(poisonName.length());
                    }
                } else {
                    setType(1, ((OnePictureHolder) holder).ivFangshe, ((OnePictureHolder) holder).llFangshe);
                }
                //物理因素
                if (poison_type.contains("3")) {
                    // Same steps using digit 3 and the poison3 fields.
                    setType(2, ((OnePictureHolder) holder).ivWuli, ((OnePictureHolder) holder).llWuli);
                    int hasProtectionPhysic = riskFactors.getIs_poison3_preventive();
                    ((OnePictureHolder) holder).switchPhysical.setOnCheckedChangeListener(null);
                    setProtectorType(hasProtectionPhysic, ((OnePictureHolder) holder).switchPhysical, ((OnePictureHolder) holder).etFanghuWuli);
                    String protectionPhysic = riskFactors.getPoison3_preventive();
                    setStringData(protectionPhysic, ((OnePictureHolder) holder).etFanghuWuli);
                    String poisonName = riskFactors.getPoison3_name();
                    if (TextUtils.isEmpty(poisonName)) {
                        ((OnePictureHolder) holder).etWuli.setText("");
                    } else {
                        ((OnePictureHolder) holder).etWuli.setText(poisonName);
                        ((OnePictureHolder) holder).etWuli.setSelection(poisonName.length());
                    }
                } else {
                    setType(1, ((OnePictureHolder) holder).ivWuli, ((OnePictureHolder) holder).llWuli);
                }
                //化学因素
                if (poison_type.contains("4")) {
                    // Same steps using digit 4 and the poison4 fields.
                    setType(2, ((OnePictureHolder) holder).ivHuaxue, ((OnePictureHolder) holder).llHuaxue);
                    int hasProtectionChemistry = riskFactors.getIs_poison4_preventive();
                    ((OnePictureHolder) holder).switchChemistry.setOnCheckedChangeListener(null);
                    setProtectorType(hasProtectionChemistry, ((OnePictureHolder) holder).switchChemistry, ((OnePictureHolder) holder).etFanghuHuaxue);
                    String protectionChemistry = riskFactors.getPoison4_preventive();
                    setStringData(protectionChemistry, ((OnePictureHolder) holder).etFanghuHuaxue);
                    String poisonName = riskFactors.getPoison4_name();
                    if (TextUtils.isEmpty(poisonName)) {
                        ((OnePictureHolder) holder).etHuaxue.setText("");
                    } else {
                        ((OnePictureHolder) holder).etHuaxue.setText(poisonName);
                        ((OnePictureHolder) holder).etHuaxue.setSelection(poisonName.length());
                    }
                } else {
                    setType(1, ((OnePictureHolder) holder).ivHuaxue, ((OnePictureHolder) holder).llHuaxue);
                }
                //其他因素
                if (poison_type.contains("5")) {
                    // Same steps using digit 5 and the poison5 fields.
                    setType(2, ((OnePictureHolder) holder).ivQita, ((OnePictureHolder) holder).llQita);
                    int hasProtectionOther = riskFactors.getIs_poison5_preventive();
                    ((OnePictureHolder) holder).switchOther.setOnCheckedChangeListener(null);
                    setProtectorType(hasProtectionOther, ((OnePictureHolder) holder).switchOther, ((OnePictureHolder) holder).etFanghuQita);
                    String protectionOther = riskFactors.getPoison5_preventive();
                    setStringData(protectionOther, ((OnePictureHolder) holder).etFanghuQita);
                    String poisonName = riskFactors.getPoison5_name();
                    if (TextUtils.isEmpty(poisonName)) {
                        ((OnePictureHolder) holder).etQita.setText("");
                    } else {
                        ((OnePictureHolder) holder).etQita.setText(poisonName);
                        ((OnePictureHolder) holder).etQita.setSelection(poisonName.length());
                    }
                } else {
                    setType(1, ((OnePictureHolder) holder).ivQita, ((OnePictureHolder) holder).llQita);
                }
            }else {
                // With no poison_type all five groups are hidden; the order of these calls has no
                // effect.
                setType(1, ((OnePictureHolder) holder).ivFenchen, ((OnePictureHolder) holder).llFenchen);
                setType(1, ((OnePictureHolder) holder).ivQita, ((OnePictureHolder) holder).llQita);
                setType(1, ((OnePictureHolder) holder).ivHuaxue, ((OnePictureHolder) holder).llHuaxue);
                setType(1, ((OnePictureHolder) holder).ivWuli, ((OnePictureHolder) holder).llWuli);
                setType(1, ((OnePictureHolder) holder).ivFangshe, ((OnePictureHolder) holder).llFangshe);
            }
            // One listener is shared by the container, all text fields and the group rows, so a
            // long press anywhere in the row reports the same position. Returning true consumes
            // the event, so a view's own long-press handling does not also run.
            View.OnLongClickListener longClickListener=new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.onLongClicked(position);
                    }
                    return true;
                }
            };
            ((OnePictureHolder) holder).llContainer.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etJob.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFenchen.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etJobLast.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etJobFirst.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etHuaxue.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etWuli.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFangshe.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etQita.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFanghuQita.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFanghuHuaxue.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFanghuWuli.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFanghuFangshe.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etFanghuFenchen.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvQita.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvHuaxue.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvWuli.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFangshe.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFenchen.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFanghuFangshe.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFanghuFenchen.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFanghuHuaxue.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFanghuQita.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).rvFanghuWuli.setOnLongClickListener(longClickListener);
            ((OnePictureHolder) holder).etJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Focus gain records code 1 and this row in the shared fields and attaches a new
                // watcher. Focus loss removes the watcher and reports onEdittextChangeFinished.
                // Because a watcher is attached only while a field has focus, the setText calls
                // made during binding reach onEdittextChanged only if the field is focused at that
                // moment.
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etJob.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // mChangePosition must be set before the watcher is attached, because
                        // onTextChanged reads it as soon as the first character arrives.
                        mChangeType = 1;
                        mChangePosition = position;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etJob);
                        ((OnePictureHolder) holder).etJob.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etFenchen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Same pattern with code 2; the remaining text fields below follow it with codes 3
                // to 11.
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFenchen.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        mChangeType = 2;
                        mChangePosition = position;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFenchen);
                        ((OnePictureHolder) holder).etFenchen.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etFanghuFenchen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFanghuFenchen.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Here mChangePosition is assigned before mChangeType. The order between
                        // the two does not matter, since neither is read until the new watcher
                        // fires.
                        mChangePosition = position;
                        mChangeType = 3;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFanghuFenchen);
                        ((OnePictureHolder) holder).etFanghuFenchen.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etFangshe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFangshe.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Code 4 for etFangshe.
                        mChangePosition = position;
                        mChangeType = 4;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFangshe);
                        ((OnePictureHolder) holder).etFangshe.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etFanghuFangshe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFanghuFangshe.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        mChangePosition = position;
                        mChangeType = 5;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFanghuFangshe);
                        ((OnePictureHolder) holder).etFanghuFangshe.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etWuli.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etWuli.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Code 6 for etWuli.
                        mChangePosition = position;
                        mChangeType = 6;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etWuli);
                        ((OnePictureHolder) holder).etWuli.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etFanghuWuli.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFanghuWuli.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        mChangePosition = position;
                        mChangeType = 7;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFanghuWuli);
                        ((OnePictureHolder) holder).etFanghuWuli.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etHuaxue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etHuaxue.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Code 8 for etHuaxue.
                        mChangePosition = position;
                        mChangeType = 8;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etHuaxue);
                        ((OnePictureHolder) holder).etHuaxue.addTextChangedListener(mEdittextChangeListener);
                    }
                }

            });
            ((OnePictureHolder) holder).etFanghuHuaxue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFanghuHuaxue.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        mChangePosition = position;
                        mChangeType = 9;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFanghuHuaxue);
                        ((OnePictureHolder) holder).etFanghuHuaxue.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).etQita.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etQita.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Code 10 for etQita.
                        mChangePosition = position;
                        mChangeType = 10;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etQita);
                        ((OnePictureHolder) holder).etQita.addTextChangedListener(mEdittextChangeListener);
                    }
                }

            });
            ((OnePictureHolder) holder).etFanghuQita.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (!isFocus) {
                        ((OnePictureHolder) holder).etFanghuQita.removeTextChangedListener(mEdittextChangeListener);
                        if (mListener != null) {
                            mListener.onEdittextChangeFinished(position);
                        }
                    } else {
                        // Code 11 for etFanghuQita, the last code in use.
                        mChangePosition = position;
                        mChangeType = 11;
                        mEdittextChangeListener = new EdittextChangeListener(mChangeType, position, ((OnePictureHolder) holder).etFanghuQita);
                        ((OnePictureHolder) holder).etFanghuQita.addTextChangedListener(mEdittextChangeListener);
                    }
                }
            });
            ((OnePictureHolder) holder).rvFenchen.setOnClickListener(new View.OnClickListener() {
                // A tap on a group header reports its digit, which matches the digit tested in
                // poison_type. The adapter does not change poison_type itself; the row only
                // changes after the listener updates the entry and the row is bound again.
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPoisonTypeChanged(position, 1);
                    }
                }
            });
            ((OnePictureHolder) holder).rvFangshe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPoisonTypeChanged(position, 2);
                    }
                }
            });
            ((OnePictureHolder) holder).rvWuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPoisonTypeChanged(position, 3);
                    }
                }
            });
            ((OnePictureHolder) holder).rvHuaxue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPoisonTypeChanged(position, 4);
                    }
                }
            });
            ((OnePictureHolder) holder).rvQita.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPoisonTypeChanged(position, 5);
                    }
                }
            });
            ((OnePictureHolder) holder).etJobFirst.setOnClickListener(new View.OnClickListener() {
                // The start-date tap passes the end date read at bind time, and the end-date tap
                // below passes the start date. A value changed after binding is not seen here
                // until the row is bound again.
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onJobStartTimeChanged(position, work_end_year);
                    }
                }
            });
            ((OnePictureHolder) holder).etJobLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onJobEndTimeChanged(position, work_start_year);
                    }
                }
            });
            //粉尘
            ((OnePictureHolder) holder).switchDust.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Switch state is converted to the stored flag: checked sends 2 and unchecked
                // sends 1, the same values setProtectorType reads back. The first argument is the
                // group digit, 1 here.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        int isProtective = 1;
                        if (isChecked) {
                            isProtective = 2;
                        }
                        mListener.onProtectionChanged(1, position, isProtective);
                    }
                }
            });
            //放射
            ((OnePictureHolder) holder).switchRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Group digit 2, same mapping of checked to 2 and unchecked to 1.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        int isProtective = 1;
                        if (isChecked) {
                            isProtective = 2;
                        }
                        mListener.onProtectionChanged(2, position, isProtective);
                    }
                }
            });
            //物理因素
            ((OnePictureHolder) holder).switchPhysical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Group digit 3.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        int isProtective = 1;
                        if (isChecked) {
                            isProtective = 2;
                        }
                        mListener.onProtectionChanged(3, position, isProtective);
                    }
                }
            });
            //化学因素
            ((OnePictureHolder) holder).switchChemistry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Group digit 4.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        int isProtective = 1;
                        if (isChecked) {
                            isProtective = 2;
                        }
                        mListener.onProtectionChanged(4, position, isProtective);
                    }
                }
            });
            //其他
            ((OnePictureHolder) holder).switchOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Group digit 5.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (mListener != null) {
                        int isProtective = 1;
                        if (isChecked) {
                            isProtective = 2;
                        }
                        mListener.onProtectionChanged(5, position, isProtective);
                    }
                }
            });
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these package-visible fields by id from itemView.
     * Each id must exist in item_profession_new with a compatible widget type, otherwise binding
     * throws when the holder is created.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.et_job)
        EditText etJob;
        @BindView(R.id.rv_job)
        RelativeLayout rvJob;
        @BindView(R.id.tv11)
        TextView tv11;
        /**
         * Declared as TextView, so the date fields get click listeners instead of focus watchers,
         * and the TextView overload of setStringData is used for them.
         */
        @BindView(R.id.et_job_last)
        TextView etJobLast;
        @BindView(R.id.ss)
        TextView ss;
        @BindView(R.id.et_job_first)
        TextView etJobFirst;
        @BindView(R.id.rv_job_time)
        RelativeLayout rvJobTime;
        @BindView(R.id.aa)
        TextView aa;
        @BindView(R.id.iv_fenchen)
        ImageView ivFenchen;
        @BindView(R.id.rv_fenchen)
        RelativeLayout rvFenchen;
        @BindView(R.id.et_fenchen)
        EditText etFenchen;
        @BindView(R.id.switch_dust)
        Switch switchDust;
        @BindView(R.id.rv_fanghu_fenchen)
        RelativeLayout rvFanghuFenchen;
        @BindView(R.id.et_fanghu_fenchen)
        EditText etFanghuFenchen;
        @BindView(R.id.ll_fenchen)
        LinearLayout llFenchen;
        @BindView(R.id.iv_fangshe)
        ImageView ivFangshe;
        @BindView(R.id.rv_fangshe)
        RelativeLayout rvFangshe;
        @BindView(R.id.et_fangshe)
        EditText etFangshe;
        @BindView(R.id.switch_radio)
        Switch switchRadio;
        @BindView(R.id.rv_fanghu_fangshe)
        RelativeLayout rvFanghuFangshe;
        @BindView(R.id.et_fanghu_fangshe)
        EditText etFanghuFangshe;
        @BindView(R.id.ll_fangshe)
        LinearLayout llFangshe;
        @BindView(R.id.iv_wuli)
        ImageView ivWuli;
        @BindView(R.id.rv_wuli)
        RelativeLayout rvWuli;
        @BindView(R.id.et_wuli)
        EditText etWuli;
        @BindView(R.id.switch_physical)
        Switch switchPhysical;
        @BindView(R.id.rv_fanghu_wuli)
        RelativeLayout rvFanghuWuli;
        @BindView(R.id.et_fanghu_wuli)
        EditText etFanghuWuli;
        @BindView(R.id.ll_wuli)
        LinearLayout llWuli;
        @BindView(R.id.iv_huaxue)
        ImageView ivHuaxue;
        @BindView(R.id.rv_huaxue)
        RelativeLayout rvHuaxue;
        @BindView(R.id.et_huaxue)
        EditText etHuaxue;
        @BindView(R.id.switch_chemistry)
        Switch switchChemistry;
        @BindView(R.id.rv_fanghu_huaxue)
        RelativeLayout rvFanghuHuaxue;
        @BindView(R.id.et_fanghu_huaxue)
        EditText etFanghuHuaxue;
        @BindView(R.id.ll_huaxue)
        LinearLayout llHuaxue;
        @BindView(R.id.iv_qita)
        ImageView ivQita;
        @BindView(R.id.rv_qita)
        RelativeLayout rvQita;
        @BindView(R.id.et_qita)
        EditText etQita;
        @BindView(R.id.switch_other)
        Switch switchOther;
        @BindView(R.id.rv_fanghu_qita)
        RelativeLayout rvFanghuQita;
        @BindView(R.id.et_fanghu_qita)
        EditText etFanghuQita;
        @BindView(R.id.ll_qita)
        LinearLayout llQita;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.view_bottom)
        View viewBottom;
        public OnePictureHolder(View itemView) {
            super(itemView);
            // Must run after super so itemView is set; onBindViewHolder relies on every field
            // being non-null.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Null and empty input both clear the view, so text from a recycled row does not remain.
     */
    public void setStringData(String data, TextView textView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
        } else {
            textView.setText("");
        }
    }

    /**
     * As well as setting the text, puts the cursor after the last character: "abc" leaves it at
     * index 3. Empty or null input only clears the field.
     */
    public void setStringData(String data, EditText textView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setSelection(data.length());
        } else {
            textView.setText("");
        }
    }

    /**
     * Only type 2 shows both views; any other value sets both to GONE, so they take no space in
     * the row.
     */
    public void setType(int type, ImageView imageView, View view) {
        if (type == 2) {
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only type 2 checks the switch and shows view; any other value, including 0 for an unset
     * flag, unchecks it and hides view. Call this with the switch's change listener removed, or
     * setChecked will report the change.
     */
    public void setProtectorType(int type, Switch swit, View view) {
        if (type == 2) {
            swit.setChecked(true);
            view.setVisibility(View.VISIBLE);
        } else {
            swit.setChecked(false);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so a change the caller makes to the list must be
        // followed by a notify call before the rows show it.
        return data.size();
    }

    /**
     * Keeps a single listener: a later call replaces the earlier one. Passing null turns off all
     * callbacks, since every handler checks mListener first.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClicked(int position);

        /**
         * type is the group digit 1 to 5; isHave is 2 when the switch is checked and 1 when it is
         * not.
         */
        void onProtectionChanged(int type, int position, int isHave);

        void onLongClicked(int position);

        /**
         * type is the digit of the tapped group header, 1 to 5.
         */
        void onPoisonTypeChanged(int position, int type);

        /**
         * longStart receives the row's end date as it was when the row was bound.
         */
        void onJobStartTimeChanged(int position, String longStart);

        /**
         * startTime receives the row's start date as it was when the row was bound.
         */
        void onJobEndTimeChanged(int position, String startTime);

        /**
         * type is a field code 1 to 11 as listed at mChangeType, position comes from
         * mChangePosition, and datas is the trimmed full text of the field.
         */
        void onEdittextChanged(int type, int position, String datas);

        /**
         * Sent when any focus-watched text field loses focus, with the position captured when that
         * row was bound.
         */
        void onEdittextChangeFinished(int position);

    }
}
