/*
 * Looks up fourteen views in a footer row's layout, stores each in a field of
 * CreateCommunityClinicActivity.FooterViewHolder, and clears them again later. The constructor
 * does all the binding at once from the given source view and fails at once if any id is absent or
 * has the wrong widget type. unbind reverses the binding field by field. The two must run in that
 * order, and unbind only once, because a null target is how this object records that clearing has
 * already happened.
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

/**
 * Implements Unbinder, so a caller can keep this object and release the views later without
 * knowing the holder type.
 */
public class CreateCommunityClinicActivity$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is non-null from construction until the first unbind
   * call, which is the only place that resets it.
   */
  private CreateCommunityClinicActivity.FooterViewHolder target;

  @UiThread
  public CreateCommunityClinicActivity$FooterViewHolder_ViewBinding(
      CreateCommunityClinicActivity.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // missing, it throws IllegalStateException naming the quoted field, so a layout change shows
    // up here at bind time rather than at first use.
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
    // Bound to gv_image, not to an id that matches the field name, so searching the layout for a
    // "self pic" id will not find this binding.
    target.gvSelfPic = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvSelfPic'", MyGridView.class);
    target.rvPicGrid = Utils.findRequiredViewAsType(source, R.id.rv_pic_grid, "field 'rvPicGrid'", RelativeLayout.class);
    target.rcWordPdf = Utils.findRequiredViewAsType(source, R.id.rc_word_pdf, "field 'rcWordPdf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommunityClinicActivity.FooterViewHolder target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every one of the fourteen holder fields reads as null until the holder is
    // bound again.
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
