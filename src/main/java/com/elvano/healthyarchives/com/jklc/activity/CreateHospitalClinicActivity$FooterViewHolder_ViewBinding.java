/*
 * Binds the views of a footer layout to fields of a FooterViewHolder and later releases them. The
 * constructor looks up each view in the source view by resource id, checks its type and stores it
 * on the holder. unbind clears those same fields and the held reference. Construct once per source
 * view, then call unbind at most once.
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

public class CreateHospitalClinicActivity$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private CreateHospitalClinicActivity.FooterViewHolder target;

  @UiThread
  public CreateHospitalClinicActivity$FooterViewHolder_ViewBinding(CreateHospitalClinicActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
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
    // The grid field is filled from the view with id gv_image, so renaming either side must keep
    // this pairing.
    target.gvSelfPic = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvSelfPic'", MyGridView.class);
    target.rvPicGrid = Utils.findRequiredViewAsType(source, R.id.rv_pic_grid, "field 'rvPicGrid'", RelativeLayout.class);
    target.rcWordPdf = Utils.findRequiredViewAsType(source, R.id.rc_word_pdf, "field 'rcWordPdf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHospitalClinicActivity.FooterViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the holder can outlive the
    // layout without keeping its views reachable.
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
    target.gvSelfPic = null;
    target.rvPicGrid = null;
    target.rcWordPdf = null;
  }
}
