/*
 * Shows one of three read-only lists from a medication reconciliation result: clickable dates,
 * monitoring records, or check records grouped by category. The type given to the constructor
 * picks which list is filled from the untyped data, and every row then uses that same view type.
 * Only the date list is interactive. Clicking a date stores its position as the highlighted one,
 * redraws all rows, and hands that date's detail map to the registered DateCheckedListener. The
 * owner can use that map to fill a second adapter of a detail type.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.ReformPathology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 用药重整结果中的疾病历史：406 日期列表，407 监测记录，408 检查记录（按检查类别分组）
 */
public class ListRecyclerAdapterDrugCheckDiseaseHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A row gets a DateHolder only when the constructor's type equals this value, because
     * getItemViewType returns mType for every position.
     */
    private static final int TYPE_DATE = 406;

    private Context mContext;
    Resources mResources;
    private int mType;
    /**
     * Only the list matching the constructor's type is replaced. The other two keep these empty
     * defaults, so getItemCount never meets null for an unused type.
     */
    private ArrayList<Map<String, Map<Integer, Object>>> mDates = new ArrayList<>();
    private ArrayList<ReformPathology> mMonitors = new ArrayList<>();
    private ArrayList<Map<Integer, ArrayList<ReformPathology>>> mChecks = new ArrayList<>();
    // 选中的日期
    private int mCheckedPosition = 0;
    private DateCheckedListener mListener;

    /**
     * The data is cast without a check, so its runtime shape must match the type. If the type
     * matches none of the three constants, every list stays empty, and getItemCount falls through
     * to mChecks.size(), which gives zero rows.
     */
    public ListRecyclerAdapterDrugCheckDiseaseHistory(Object data, int type, Resources resources, Context context) {
        mType = type;
        if (type == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_DATE) {
            mDates = (ArrayList<Map<String, Map<Integer, Object>>>) data;
        } else if (type == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_MONITOR_DETAILS) {
            mMonitors = (ArrayList<ReformPathology>) data;
        } else if (type == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_CHECK_DETAILS) {
            mChecks = (ArrayList<Map<Integer, ArrayList<ReformPathology>>>) data;
        }
        mResources = resources;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            return new DateHolder(View.inflate(mContext, R.layout.item_choose_date, null));
        }
        return new DetailHolder(View.inflate(mContext, R.layout.item_myhealth_production, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateHolder) {
            // Each date entry is a map whose key is the shown date and whose value is that date's
            // details. The loop keeps the last entry, so a map with one entry "d" → m shows "d"
            // and passes m. An empty map shows an empty string and passes null.
            Iterator<Map.Entry<String, Map<Integer, Object>>> iterator = mDates.get(position).entrySet().iterator();
            String date = "";
            Map<Integer, Object> value = null;
            while (iterator.hasNext()) {
                Map.Entry<String, Map<Integer, Object>> next = iterator.next();
                date = next.getKey();
                value = next.getValue();
            }
            // A final copy lets the click listener below capture the details belonging to this
            // row.
            final Map<Integer, Object> details = value;
            ((DateHolder) holder).tvDate.setText(date);
            ((DateHolder) holder).tvDate.setTextColor(mResources.getColor(position == mCheckedPosition ? R.color.blue22 : R.color.black333));
            // notifyDataSetChanged rebinds every row, so the previous date turns back to black333
            // and the clicked one turns blue22. The listener is called after the highlight has
            // moved.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCheckedPosition = position;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onDateCheckedListener(details);
                    }
                }
            });
        } else if (mType == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_MONITOR_DETAILS) {
            ReformPathology pathology = mMonitors.get(position);
            ((DetailHolder) holder).tvName.setText((position + 1) + " . " + pathology.getName());
            ((DetailHolder) holder).tvNameDetail.setText(pathology.getValue());
        } else {
            // Each position holds a map from a category key to its pathologies, and all lists are
            // flattened into one row. For example, A=1 and B=2 produce the title "A、B" and the
            // detail "A : 1" and "B : 2" on separate lines.
            Iterator<Map.Entry<Integer, ArrayList<ReformPathology>>> iterator = mChecks.get(position).entrySet().iterator();
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();
            while (iterator.hasNext()) {
                ArrayList<ReformPathology> pathologies = iterator.next().getValue();
                // A category with a null list adds nothing to the row.
                if (pathologies == null) {
                    continue;
                }
                for (ReformPathology pathology : pathologies) {
                    // Separators are added only before the second and later items, so there is no
                    // leading "、" or blank line.
                    if (names.length() > 0) {
                        names.append("、");
                        values.append("\n");
                    }
                    names.append(pathology.getName());
                    values.append(pathology.getName()).append(" : ").append(pathology.getValue());
                }
            }
            ((DetailHolder) holder).tvName.setText((position + 1) + " . " + names);
            ((DetailHolder) holder).tvNameDetail.setText(values);
        }
    }

    @Override
    public int getItemCount() {
        // Any type that is neither the date type nor the monitor type is counted from mChecks,
        // matching the fall-through branch in onBindViewHolder.
        return mType == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_DATE ? mDates.size() : (mType == OtherConstants.DRUG_CHECK_DISEASE_HISTORY_MONITOR_DETAILS ? mMonitors.size() : mChecks.size());
    }

    public void setOnDateCheckedListener(DateCheckedListener listener) {
        mListener = listener;
    }

    /**
     * Receives the clicked date's detail map as an Object, which is null when that date's map was
     * empty.
     */
    public interface DateCheckedListener {
        void onDateCheckedListener(Object object);
    }

    public static class DateHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        public DateHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_show);
        }
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNameDetail;

        public DetailHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNameDetail = (TextView) itemView.findViewById(R.id.tv_name_detail);
        }
    }
}
