package com.elvano.healthyarchives.com.jklc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;

/**
 * Every clickable row in the header, the footer and the title bar reports to this activity's
 * single onClick, which has to tell the views apart by identity or id.
 */
public class CreateCommunityClinicActivity extends BaseActivity
        implements View.OnClickListener{

    @BindView(R.id.title_entry)
    TextView titleEntry;

    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;

    /**
     * The two holders and the ButterKnife bindings must be set up before this runs, or the first
     * dereference throws a NullPointerException. A view added to a holder stays inert until it is
     * registered here.
     */
    private void setClickListoner() {
        mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
        mFooterViewHolder.rvTurnBack.setOnClickListener(this);
        mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
        mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
        mFooterViewHolder.rvPicGrid.setOnClickListener(this);

        // The title entry is bound by ButterKnife, not held by a holder, so it depends on the
        // activity's binding having run.
        titleEntry.setOnClickListener(this);

        mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
        mHeaderViewHolder.rvCommunity.setOnClickListener(this);
        mHeaderViewHolder.rvArea.setOnClickListener(this);
        mHeaderViewHolder.rvClinicCode.setOnClickListener(this);
        mHeaderViewHolder.rvDoctor.setOnClickListener(this);
        mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
        mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
        mHeaderViewHolder.rvTemperature.setOnClickListener(this);
        mHeaderViewHolder.rvHeartRate.setOnClickListener(this);
        mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
        mHeaderViewHolder.rvHistory.setOnClickListener(this);
        mHeaderViewHolder.rvCheck.setOnClickListener(this);
        mHeaderViewHolder.rvSelfDiagnose.setOnClickListener(this);
        mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
        mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
        mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails1.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails2.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails3.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails4.setOnClickListener(this);
        mHeaderViewHolder.tvDealDetails5.setOnClickListener(this);

        mHeaderViewHolder.tvDealName1.setOnClickListener(this);
        mHeaderViewHolder.tvDealName2.setOnClickListener(this);
        mHeaderViewHolder.tvDealName3.setOnClickListener(this);
        mHeaderViewHolder.tvDealName4.setOnClickListener(this);
        mHeaderViewHolder.tvDealName5.setOnClickListener(this);

        mHeaderViewHolder.tvOperationName.setOnClickListener(this);
        mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
        mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);
        mHeaderViewHolder.llCheck.setOnClickListener(this);
        mHeaderViewHolder.tvHospitalDes.setOnClickListener(this);
        mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
        mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);
    }

    /**
     * The same preconditions as setClickListoner apply: both holders and titleEntry must already
     * be assigned.
     */
    private void setGone() {
        // GONE removes the view from layout entirely rather than leaving blank space as INVISIBLE
        // would, so neighbouring views shift to fill the gap.
        titleEntry.setVisibility(View.GONE);

        // The header images are hidden one by one, so an image added to the header layout stays
        // visible unless it is listed here too.
        mHeaderViewHolder.imHistory.setVisibility(View.GONE);
        mHeaderViewHolder.imMainSuit.setVisibility(View.GONE);
        mHeaderViewHolder.imDoctor.setVisibility(View.GONE);
        mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
        mHeaderViewHolder.imClinicCode.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        mHeaderViewHolder.imCheck.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
        mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
        mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
        mHeaderViewHolder.imArea.setVisibility(View.GONE);
        mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
        mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
        mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);

        mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
        mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
    }

}
