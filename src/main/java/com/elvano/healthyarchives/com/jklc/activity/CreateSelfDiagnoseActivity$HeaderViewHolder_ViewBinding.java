/*
 * Binds the header holder's views for CreateSelfDiagnoseActivity in the ButterKnife pattern. The
 * constructor looks up thirty-nine views under the source view by resource id and type. These
 * cover the header's take-time, self-diagnose, disease-description, self-monitor and self-deal
 * sections, and the results go into fields of the target holder. unbind() sets every one of those
 * fields back to null, and a second unbind() throws. The binding only locates the views; it sets
 * no text, adapters or listeners.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class CreateSelfDiagnoseActivity$HeaderViewHolder_ViewBinding implements Unbinder {

    /**
     * This is the bound holder, kept until unbind(). A null value here is the signal that the
     * bindings were already released.
     */
    private CreateSelfDiagnoseActivity.HeaderViewHolder target;

    /**
     * This must run on the UI thread with source as the inflated header layout. Each lookup throws
     * if its id is absent from source's subtree or the view is not the named class. Because the
     * lookups run top to bottom, a failure leaves the fields below it unset.
     */
    @UiThread
    public CreateSelfDiagnoseActivity$HeaderViewHolder_ViewBinding(CreateSelfDiagnoseActivity.HeaderViewHolder target, View source) {
        this.target = target;

        target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
        target.imTakeTime = Utils.findRequiredViewAsType(source, R.id.im_take_time, "field 'imTakeTime'", ImageView.class);
        target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
        target.rvTakeTime = Utils.findRequiredViewAsType(source, R.id.rv_take_time, "field 'rvTakeTime'", RelativeLayout.class);
        target.imSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.im_self_diagnose, "field 'imSelfDiagnose'", ImageView.class);
        target.tvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_self_diagnose, "field 'tvSelfDiagnose'", TextView.class);
        target.rvSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rv_self_diagnose, "field 'rvSelfDiagnose'", RelativeLayout.class);
        // Only the RecyclerView itself is located here. Its layout manager and adapter have to be
        // attached elsewhere before it shows anything.
        target.rcSelfDiagnose = Utils.findRequiredViewAsType(source, R.id.rc_self_diagnose, "field 'rcSelfDiagnose'", RecyclerView.class);
        target.imHeartRate = Utils.findRequiredViewAsType(source, R.id.im_heart_rate, "field 'imHeartRate'", ImageView.class);
        // There are two separate text fields with near-identical names: tvDiseaseDes comes from
        // tv_disease_des, and tvDiseaseDescription comes from tv_disease_description. Changing one
        // id does not affect the other.
        target.tvDiseaseDes = Utils.findRequiredViewAsType(source, R.id.tv_disease_des, "field 'tvDiseaseDes'", TextView.class);
        target.rvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.rv_disease_description, "field 'rvDiseaseDescription'", RelativeLayout.class);
        target.tvDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.tv_disease_description, "field 'tvDiseaseDescription'", TextView.class);
        target.imBloodPressure = Utils.findRequiredViewAsType(source, R.id.im_blood_pressure, "field 'imBloodPressure'", ImageView.class);
        target.tvSelfMonitor = Utils.findRequiredViewAsType(source, R.id.tv_self_monitor, "field 'tvSelfMonitor'", TextView.class);
        target.rvSelfMonitor = Utils.findRequiredViewAsType(source, R.id.rv_self_monitor, "field 'rvSelfMonitor'", RelativeLayout.class);
        // Five RecyclerViews for the monitor lists are bound one after another, and each needs its
        // own id in the layout. If the layout drops any one of them, construction of the whole
        // binding fails.
        target.rcBloodPressure = Utils.findRequiredViewAsType(source, R.id.rc_blood_pressure, "field 'rcBloodPressure'", RecyclerView.class);
        target.rcBloodGlu = Utils.findRequiredViewAsType(source, R.id.rc_blood_glu, "field 'rcBloodGlu'", RecyclerView.class);
        target.rcBloodTem = Utils.findRequiredViewAsType(source, R.id.rc_blood_tem, "field 'rcBloodTem'", RecyclerView.class);
        target.rcBloodHeartRate = Utils.findRequiredViewAsType(source, R.id.rc_blood_heart_rate, "field 'rcBloodHeartRate'", RecyclerView.class);
        target.rcSelfMonitorOther = Utils.findRequiredViewAsType(source, R.id.rc_self_monitor_other, "field 'rcSelfMonitorOther'", RecyclerView.class);
        target.llSelfMonitor = Utils.findRequiredViewAsType(source, R.id.ll_self_monitor, "field 'llSelfMonitor'", LinearLayout.class);
        target.imBloodSugar = Utils.findRequiredViewAsType(source, R.id.im_blood_sugar, "field 'imBloodSugar'", ImageView.class);
        target.tvSelfDeal = Utils.findRequiredViewAsType(source, R.id.tv_self_deal, "field 'tvSelfDeal'", TextView.class);
        target.rvSelfDeal = Utils.findRequiredViewAsType(source, R.id.rv_self_deal, "field 'rvSelfDeal'", RelativeLayout.class);
        // The deal name and detail fields pair up by their numeric suffix, from 1 to 5. For 4 and
        // 5 the lookups are interleaved with tvDrugName, and the binding order has no effect on
        // the result.
        target.tvDealName1 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name1, "field 'tvDealName1'", TextView.class);
        target.tvDealDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details1, "field 'tvDealDetails1'", TextView.class);
        target.tvDealName2 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name2, "field 'tvDealName2'", TextView.class);
        target.tvDealDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details2, "field 'tvDealDetails2'", TextView.class);
        target.tvDealName3 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name3, "field 'tvDealName3'", TextView.class);
        target.tvDealDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details3, "field 'tvDealDetails3'", TextView.class);
        target.tvDealName4 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name4, "field 'tvDealName4'", TextView.class);
        target.tvDealName5 = Utils.findRequiredViewAsType(source, R.id.tv_deal_name5, "field 'tvDealName5'", TextView.class);
        target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        target.tvDealDetails4 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details4, "field 'tvDealDetails4'", TextView.class);
        target.tvDealDetails5 = Utils.findRequiredViewAsType(source, R.id.tv_deal_details5, "field 'tvDealDetails5'", TextView.class);
        target.rcDrug = Utils.findRequiredViewAsType(source, R.id.rc_drug, "field 'rcDrug'", RecyclerView.class);
        target.rcHealthProduction = Utils.findRequiredViewAsType(source, R.id.rc_health_production, "field 'rcHealthProduction'", RecyclerView.class);
        target.llSelfDeal = Utils.findRequiredViewAsType(source, R.id.ll_self_deal, "field 'llSelfDeal'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    /**
     * Overrides must call super so that the holder releases every view it references.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateSelfDiagnoseActivity.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later call fail fast at the null check instead of silently
        // re-nulling fields.
        this.target = null;

        // Setting each field to null drops the holder's strong references to the header views, so
        // the holder no longer keeps the view tree reachable. Code that reads these fields after
        // unbind() gets null.
        target.tv15 = null;
        target.imTakeTime = null;
        target.tvTakeTime = null;
        target.rvTakeTime = null;
        target.imSelfDiagnose = null;
        target.tvSelfDiagnose = null;
        target.rvSelfDiagnose = null;
        target.rcSelfDiagnose = null;
        target.imHeartRate = null;
        target.tvDiseaseDes = null;
        target.rvDiseaseDescription = null;
        target.tvDiseaseDescription = null;
        target.imBloodPressure = null;
        target.tvSelfMonitor = null;
        target.rvSelfMonitor = null;
        target.rcBloodPressure = null;
        target.rcBloodGlu = null;
        target.rcBloodTem = null;
        target.rcBloodHeartRate = null;
        target.rcSelfMonitorOther = null;
        target.llSelfMonitor = null;
        target.imBloodSugar = null;
        target.tvSelfDeal = null;
        target.rvSelfDeal = null;
        target.tvDealName1 = null;
        target.tvDealDetails1 = null;
        target.tvDealName2 = null;
        target.tvDealDetails2 = null;
        target.tvDealName3 = null;
        target.tvDealDetails3 = null;
        target.tvDealName4 = null;
        target.tvDealName5 = null;
        target.tvDrugName = null;
        target.tvDealDetails4 = null;
        target.tvDealDetails5 = null;
        target.rcDrug = null;
        target.rcHealthProduction = null;
        target.llSelfDeal = null;
        // This is the last view released. After it, both this binding and the holder's view fields
        // hold no references, and the binding cannot be reused.
        target.llContent = null;
    }
}
