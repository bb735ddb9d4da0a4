/*
 * Looks up twenty-two child views inside a footer row's root view and stores each one in a field
 * of the given holder. The constructor fills the fields once, and `unbind` clears them. No click
 * listeners are attached here, so `unbind` only has to null fields. Every lookup is required, so
 * the layout passed in must contain each listed id with a view of the matching class.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;

public class CreateInHospitalActivity$FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It stays non-null until `unbind`, which uses the null value to detect a
     * second call.
     */
    private CreateInHospitalActivity.FooterViewHolder target;

    /**
     * `source` is the root view searched for each id. Each `findRequiredViewAsType` throws if the
     * id is absent or the view is not of the requested class, and the quoted field name only goes
     * into that error message. A layout missing any one of these ids therefore fails here, not
     * later at first use.
     */
    @UiThread
    public CreateInHospitalActivity$FooterViewHolder_ViewBinding(CreateInHospitalActivity.FooterViewHolder target, View source) {
        this.target = target;

        target.imDischargeDiagnosis = Utils.findRequiredViewAsType(source, R.id.im_discharge_diagnosis, "field 'imDischargeDiagnosis'", ImageView.class);
        target.tvDischargeDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_discharge_diagnosis, "field 'tvDischargeDiagnosis'", TextView.class);
        target.rvDischargeDiagnosis = Utils.findRequiredViewAsType(source, R.id.rv_discharge_diagnosis, "field 'rvDischargeDiagnosis'", RelativeLayout.class);
        target.rcDischargeDiagnosis = Utils.findRequiredViewAsType(source, R.id.rc_discharge_diagnosis, "field 'rcDischargeDiagnosis'", RecyclerView.class);
        target.imDischargeRecord = Utils.findRequiredViewAsType(source, R.id.im_discharge_record, "field 'imDischargeRecord'", ImageView.class);
        target.tvDischargeRecord = Utils.findRequiredViewAsType(source, R.id.tv_discharge_record, "field 'tvDischargeRecord'", TextView.class);
        target.rvDischargeRecord = Utils.findRequiredViewAsType(source, R.id.rv_discharge_record, "field 'rvDischargeRecord'", RelativeLayout.class);
        target.tvDischargeRecordDes = Utils.findRequiredViewAsType(source, R.id.tv_discharge_record_des, "field 'tvDischargeRecordDes'", TextView.class);
        target.imTurnBack = Utils.findRequiredViewAsType(source, R.id.im_turn_back, "field 'imTurnBack'", ImageView.class);
        target.tvTurnBack = Utils.findRequiredViewAsType(source, R.id.tv_turn_back, "field 'tvTurnBack'", TextView.class);
        target.rvTurnBack = Utils.findRequiredViewAsType(source, R.id.rv_turn_back, "field 'rvTurnBack'", RelativeLayout.class);
        target.tvSelfJudgement = Utils.findRequiredViewAsType(source, R.id.tv_self_judgement, "field 'tvSelfJudgement'", TextView.class);
        target.imTurnBackTime = Utils.findRequiredViewAsType(source, R.id.im_turn_back_time, "field 'imTurnBackTime'", ImageView.class);
        target.tvTurnBackTime = Utils.findRequiredViewAsType(source, R.id.tv_turn_back_time, "field 'tvTurnBackTime'", TextView.class);
        target.rvTurnBackTime = Utils.findRequiredViewAsType(source, R.id.rv_turn_back_time, "field 'rvTurnBackTime'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.imSelfDealPic = Utils.findRequiredViewAsType(source, R.id.im_self_deal_pic, "field 'imSelfDealPic'", ImageView.class);
        target.tvSelfDealPic = Utils.findRequiredViewAsType(source, R.id.tv_self_deal_pic, "field 'tvSelfDealPic'", TextView.class);
        target.rvSelfDealPic = Utils.findRequiredViewAsType(source, R.id.rv_self_deal_pic, "field 'rvSelfDealPic'", RelativeLayout.class);
        // The grid is cast to the custom `MyGridView`, so the layout must declare that exact class
        // (or a subclass) for this id, not a plain `GridView`.
        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
        target.rvPicGrid = Utils.findRequiredViewAsType(source, R.id.rv_pic_grid, "field 'rvPicGrid'", RelativeLayout.class);
        // Last binding. Any field added to the holder needs a line here and a matching null in
        // `unbind`, or it stays null or keeps its view after unbinding.
        target.rcWordPdf = Utils.findRequiredViewAsType(source, R.id.rc_word_pdf, "field 'rcWordPdf'", RecyclerView.class);
    }

    /**
     * Copies `target` into a local and clears the member before nulling the holder's fields. This
     * way a later `unbind` sees null and throws instead of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateInHospitalActivity.FooterViewHolder target = this.target;
        // Example: calling `unbind` twice on one binding throws `IllegalStateException` on the
        // second call, since the first set `this.target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the holder's references to the row's views, so the holder
        // cannot touch them after unbinding.
        target.imDischargeDiagnosis = null;
        target.tvDischargeDiagnosis = null;
        target.rvDischargeDiagnosis = null;
        target.rcDischargeDiagnosis = null;
        target.imDischargeRecord = null;
        target.tvDischargeRecord = null;
        target.rvDischargeRecord = null;
        target.tvDischargeRecordDes = null;
        target.imTurnBack = null;
        target.tvTurnBack = null;
        target.rvTurnBack = null;
        target.tvSelfJudgement = null;
        target.imTurnBackTime = null;
        target.tvTurnBackTime = null;
        target.rvTurnBackTime = null;
        target.tv1 = null;
        target.imSelfDealPic = null;
        target.tvSelfDealPic = null;
        target.rvSelfDealPic = null;
        target.gvImage = null;
        target.rvPicGrid = null;
        target.rcWordPdf = null;
    }
}
