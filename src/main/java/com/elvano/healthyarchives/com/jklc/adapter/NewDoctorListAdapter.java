/*
 * Shows a list of SignFriendDTO contacts, each row with a rounded avatar, a name, a colored label
 * for the contact's friend_type, and content that depends on friend_state. State 1 is a pending
 * request: the accept button is shown, and tapping it goes to the registered OnClickListener
 * together with this row's button and status views, so the listener can update them itself. States
 * 2 and 3 show the job title and institution line instead. Rows are recycled through ViewHolder,
 * and all per-row values are looked up from signFriendList by position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.SignFriendDTO;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class NewDoctorListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SignFriendDTO> signFriendList;
    /**
     * Reference to the item being bound; overwritten on each getView call and read only within it.
     */
    private SignFriendDTO mPersonFriendDTO;
    /**
     * Single listener for accept taps; addOnClickListener replaces it, and taps do nothing while
     * it is null.
     */
    private OnClickListener mListener;
    private String style;

    public NewDoctorListAdapter(ArrayList<SignFriendDTO> signFriendList, Context mContext, String style) {
        this.signFriendList = signFriendList;
        this.mContext = mContext;
        this.style = style;
    }

    @Override
    public int getCount() {
        return signFriendList.size();
    }

    @Override
    public SignFriendDTO getItem(int position) {
        return signFriendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_new_doctor_list, null);
            viewHolder.sdvHead = (SimpleDraweeView) convertView.findViewById(R.id.sdv_head);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
            viewHolder.tvAccepted = (TextView) convertView.findViewById(R.id.tv_accepted);
            viewHolder.btAccept = (TextView) convertView.findViewById(R.id.bt_accept);
            viewHolder.tvJob = (TextView) convertView.findViewById(R.id.tv_profession);
            viewHolder.tvDoctorType = (TextView) convertView.findViewById(R.id.tv_doctor_type);
            viewHolder.rvCommunity = (RelativeLayout) convertView.findViewById(R.id.rv1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A new hierarchy is built on each bind: a 4 px corner radius rather than a circle, a 300
        // ms fade, and the default doctor icon as both placeholder and failure image, all cropped
        // with FOCUS_CROP.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(mContext.getResources());
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);
        roundingParams.setCornersRadius(4.0f);
        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.icon_default_doctor, ScalingUtils.ScaleType.FOCUS_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setFailureImage(R.drawable.icon_default_doctor, ScalingUtils.ScaleType.FOCUS_CROP)
                .setRoundingParams(roundingParams)
                .build();
        viewHolder.sdvHead.setHierarchy(hierarchy);
        // A null entry gets only the avatar hierarchy; nothing else in the row is bound for it.
        if (signFriendList.get(position) != null) {
            mPersonFriendDTO = signFriendList.get(position);
            int type = mPersonFriendDTO.getFriend_type();
            // friend_type picks a fixed label and background. Codes 2, 8, 10 and 12 each get their
            // own background, while the personal types 4 to 7 share shape_coner_up_three; any
            // other code leaves the label untouched.
            if (type == 2) {
                viewHolder.tvDoctorType.setText("社区签约医生");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_two);
            } else if (type == 8) {
                viewHolder.tvDoctorType.setText("医院签约药师");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_four);
            } else if (type == 10) {
                viewHolder.tvDoctorType.setText("医院签约医生");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_one);
            } else if (type == 4) {
                viewHolder.tvDoctorType.setText("个人签约医师");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
            } else if (type == 5) {
                viewHolder.tvDoctorType.setText("个人签约药师");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
            } else if (type == 6) {
                viewHolder.tvDoctorType.setText("个人签约护师");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
            } else if (type == 7) {
                viewHolder.tvDoctorType.setText("个人签约康复师");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_three);
            } else if (type == 12) {
                viewHolder.tvDoctorType.setText("签约机构人员");
                viewHolder.tvDoctorType.setBackgroundResource(R.drawable.shape_coner_up_five);
            }

            String avatar = mPersonFriendDTO.getFriend_image();
            String name = mPersonFriendDTO.getFriend_name();
            int state = mPersonFriendDTO.getFriend_state();
            // A non-empty avatar goes through CommonUtils.replaceImageUrl before loading. An empty
            // one still gets a setImageURI call, so a recycled row starts a new request instead of
            // keeping the previous request.
            if (!TextUtils.isEmpty(avatar)) {
                String imageUrl = CommonUtils.replaceImageUrl(avatar);
                viewHolder.sdvHead.setImageURI(imageUrl);
            } else {
                viewHolder.sdvHead.setImageURI("");
            }
            // An empty name leaves the view's existing text.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.tvName.setText(name);
            }

            mPersonFriendDTO.getGood_at_disease();
            String institution = mPersonFriendDTO.getMedical_institution_name();
            String level = mPersonFriendDTO.getJob_title();
            // With both present, jobs is the title and institution joined by two spaces. With the
            // title empty it is the institution alone, and with only the title present it stays
            // empty. Title "A" and institution "B" give "A  B"; title "A" with no institution
            // gives "".
            String jobs = "";
            if (!TextUtils.isEmpty(level)) {
                if (!TextUtils.isEmpty(institution)) {
                    jobs = level + "  " + institution;
                }

            } else {
                if (!TextUtils.isEmpty(institution)) {
                    jobs = institution;
                }
            }


            // friend_state 1 shows the accept button; 2 and 3 show the community block; other
            // values change no visibility.
            switch (state) {
                case 1:
                    viewHolder.rvCommunity.setVisibility(View.GONE);
                    viewHolder.btAccept.setVisibility(View.VISIBLE);
                    viewHolder.tvAccepted.setVisibility(View.GONE);
                    // The holder is captured so the listener receives this row's views; the item
                    // itself is read again by position at tap time.
                    final ViewHolder finalViewHolder1 = viewHolder;
                    viewHolder.btAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                SignFriendDTO signFriendDTO = signFriendList.get(position);
                                mListener.onAcceptBtClicked(signFriendDTO, finalViewHolder1.btAccept, finalViewHolder1.tvAccepted, position);
                            }
                        }
                    });
                    // For a pending request, tvJob shows a request message chosen by friend_type
                    // in place of the jobs line; the codes match the label chain above.
                    viewHolder.tvJob.setVisibility(View.VISIBLE);
                    if (type == 4) {
                        viewHolder.tvJob.setText("申请成为您的医师");
                    } else if (type == 5) {
                        viewHolder.tvJob.setText("申请成为您的药师");
                    } else if (type == 6) {
                        viewHolder.tvJob.setText("申请成为您的护师");
                    } else if (type == 7) {
                        viewHolder.tvJob.setText("申请成为您的康复师");
                    } else if (type == 2) {
                        viewHolder.tvJob.setText("申请成为您的社区医生");
                    } else if (type == 8) {
                        viewHolder.tvJob.setText("申请成为您的医院药师");
                    } else if (type == 10) {
                        viewHolder.tvJob.setText("申请成为您的医院医师");
                    } else if (type == 12) {
                        viewHolder.tvJob.setText("申请成为您的机构人员");
                    }
                    break;
                case 2:
                    // States 2 and 3 differ only in tvAccepted's text and color; both hide the
                    // accept button and show jobs in tvJob, hiding tvJob when jobs is empty.
                    viewHolder.rvCommunity.setVisibility(View.VISIBLE);
                    viewHolder.btAccept.setVisibility(View.GONE);
                    viewHolder.tvAccepted.setVisibility(View.GONE);
                    viewHolder.tvAccepted.setText("已签约");
                    viewHolder.tvAccepted.setTextColor(Color.parseColor("#0FAF85"));
                    if (TextUtils.isEmpty(jobs)) {
                        viewHolder.tvJob.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvJob.setText(jobs);
                        viewHolder.tvJob.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    viewHolder.rvCommunity.setVisibility(View.VISIBLE);
                    viewHolder.btAccept.setVisibility(View.GONE);
                    viewHolder.tvAccepted.setVisibility(View.GONE);
                    viewHolder.tvAccepted.setText("已解约");
                    viewHolder.tvAccepted.setTextColor(Color.parseColor("#F57773"));
                    if (TextUtils.isEmpty(jobs)) {
                        viewHolder.tvJob.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvJob.setText(jobs);
                        viewHolder.tvJob.setVisibility(View.VISIBLE);
                    }
                    break;

            }

        }
        return convertView;
    }

    /**
     * Registers the single accept listener, replacing any earlier one.
     */
    public void addOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    static class ViewHolder {
        SimpleDraweeView sdvHead;
        TextView tvName;
        TextView tvAccepted;
        TextView btAccept;
        TextView tvJob;
        TextView tvDoctorType;
        RelativeLayout rvCommunity;

    }

    /**
     * Callback for accept taps; tvButton and tvState are the row's accept button and status text,
     * passed so the handler can switch them after acting on person.
     */
    public interface OnClickListener {
        void onAcceptBtClicked(SignFriendDTO person, TextView tvButton, TextView tvState, int position);
    }
}
