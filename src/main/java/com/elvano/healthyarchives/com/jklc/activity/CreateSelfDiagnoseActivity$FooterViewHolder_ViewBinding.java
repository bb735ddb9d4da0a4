/*
 * Binds the footer holder's views for CreateSelfDiagnoseActivity in the ButterKnife pattern. The
 * constructor looks up fourteen views under the given source view by resource id, checks each
 * one's class, and stores it in a field of the target holder. unbind() later sets those same
 * fields to null. The binding is meant to be unbound exactly once, and a second call fails.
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

public class CreateSelfDiagnoseActivity$FooterViewHolder_ViewBinding implements Unbinder {

    /**
     * This holds the holder being bound. It stays non-null from construction until unbind(), and
     * unbind() treats null as meaning the bindings were already cleared.
     */
    private CreateSelfDiagnoseActivity.FooterViewHolder target;

    /**
     * Each lookup searches only the subtree of source, so source must be the inflated footer
     * layout. A required id that is missing, or a view of another class, makes the lookup throw;
     * the quoted field name is used in that error. The views are bound in order, so fields after
     * the failing lookup are never set.
     */
    @UiThread
    public CreateSelfDiagnoseActivity$FooterViewHolder_ViewBinding(CreateSelfDiagnoseActivity.FooterViewHolder target, View source) {
        this.target = target;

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
        // The field name and the resource id differ here. The view is taken from R.id.gv_image and
        // cast to MyGridView, so the layout's view under that id must be a MyGridView.
        target.gvSelfPic = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvSelfPic'", MyGridView.class);
        target.rvPicGrid = Utils.findRequiredViewAsType(source, R.id.rv_pic_grid, "field 'rvPicGrid'", RelativeLayout.class);
        target.rcWordPdf = Utils.findRequiredViewAsType(source, R.id.rc_word_pdf, "field 'rcWordPdf'", RecyclerView.class);
    }

    /**
     * Subclasses that override this must call super, or the holder keeps its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateSelfDiagnoseActivity.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so a repeated call reaches the guard
        // above instead of nulling an already-cleared holder.
        this.target = null;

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
