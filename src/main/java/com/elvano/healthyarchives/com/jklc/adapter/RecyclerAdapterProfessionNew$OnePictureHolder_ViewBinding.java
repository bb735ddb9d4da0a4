/*
 * Binds every view field of RecyclerAdapterProfessionNew.OnePictureHolder to its view in an
 * inflated item layout, and clears those fields again on unbind. The constructor looks up each
 * field by resource id inside source and assigns the result straight into the holder, so the
 * fields can be used as soon as this object exists. unbind must come after construction and may
 * run only once. It forgets the holder and sets each bound field back to null.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * ButterKnife.bind(this, itemView) in the OnePictureHolder constructor finds this class by its
 * name and calls the two-argument constructor below; the Unbinder it returns is this object.
 */
public class RecyclerAdapterProfessionNew$OnePictureHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is non-null from construction until the first unbind, and its null
   * state is what makes a second unbind fail.
   */
  private RecyclerAdapterProfessionNew.OnePictureHolder target;

  /**
   * Must run on the UI thread, and every lookup searches only within source. Each lookup throws,
   * with the quoted field description in its message, if the id is missing from source or the view
   * is not of the requested class. A layout change that drops or retypes one of these ids
   * therefore fails when the holder is created, not later when the field is used.
   */
  @UiThread
  public RecyclerAdapterProfessionNew$OnePictureHolder_ViewBinding(
      RecyclerAdapterProfessionNew.OnePictureHolder target, View source) {
    this.target = target;

    // The job rows come first, followed by five groups in the same pattern: an icon, a row, a name
    // text, a protection image, a protection row, a protection text and the enclosing
    // LinearLayout.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RelativeLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvJobLast = Utils.findRequiredViewAsType(source, R.id.tv_job_last, "field 'tvJobLast'", TextView.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.tvJobFirst = Utils.findRequiredViewAsType(source, R.id.tv_job_first, "field 'tvJobFirst'", TextView.class);
    target.rvJobTime = Utils.findRequiredViewAsType(source, R.id.rv_job_time, "field 'rvJobTime'", RelativeLayout.class);
    target.aa = Utils.findRequiredViewAsType(source, R.id.aa, "field 'aa'", TextView.class);
    target.ivFenchen = Utils.findRequiredViewAsType(source, R.id.iv_fenchen, "field 'ivFenchen'", ImageView.class);
    target.rvFenchen = Utils.findRequiredViewAsType(source, R.id.rv_fenchen, "field 'rvFenchen'", RelativeLayout.class);
    target.tvFenchen = Utils.findRequiredViewAsType(source, R.id.tv_fenchen, "field 'tvFenchen'", TextView.class);
    // switchDust is requested as an ImageView, so the view with this id must be an ImageView or a
    // subclass of it; the adapter only sets its image resource.
    target.switchDust = Utils.findRequiredViewAsType(source, R.id.switch_dust, "field 'switchDust'", ImageView.class);
    target.rvFanghuFenchen = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_fenchen, "field 'rvFanghuFenchen'", RelativeLayout.class);
    target.tvFanghuFenchen = Utils.findRequiredViewAsType(source, R.id.tv_fanghu_fenchen, "field 'tvFanghuFenchen'", TextView.class);
    target.llFenchen = Utils.findRequiredViewAsType(source, R.id.ll_fenchen, "field 'llFenchen'", LinearLayout.class);
    target.ivFangshe = Utils.findRequiredViewAsType(source, R.id.iv_fangshe, "field 'ivFangshe'", ImageView.class);
    target.rvFangshe = Utils.findRequiredViewAsType(source, R.id.rv_fangshe, "field 'rvFangshe'", RelativeLayout.class);
    target.tvFangshe = Utils.findRequiredViewAsType(source, R.id.tv_fangshe, "field 'tvFangshe'", TextView.class);
    target.switchRadio = Utils.findRequiredViewAsType(source, R.id.switch_radio, "field 'switchRadio'", ImageView.class);
    target.rvFanghuFangshe = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_fangshe, "field 'rvFanghuFangshe'", RelativeLayout.class);
    target.tvFanghuFangshe = Utils.findRequiredViewAsType(source, R.id.tv_fanghu_fangshe, "field 'tvFanghuFangshe'", TextView.class);
    target.llFangshe = Utils.findRequiredViewAsType(source, R.id.ll_fangshe, "field 'llFangshe'", LinearLayout.class);
    target.ivWuli = Utils.findRequiredViewAsType(source, R.id.iv_wuli, "field 'ivWuli'", ImageView.class);
    target.rvWuli = Utils.findRequiredViewAsType(source, R.id.rv_wuli, "field 'rvWuli'", RelativeLayout.class);
    target.tvWuli = Utils.findRequiredViewAsType(source, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    target.switchPhysical = Utils.findRequiredViewAsType(source, R.id.switch_physical, "field 'switchPhysical'", ImageView.class);
    target.rvFanghuWuli = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_wuli, "field 'rvFanghuWuli'", RelativeLayout.class);
    target.tvFanghuWuli = Utils.findRequiredViewAsType(source, R.id.tv_fanghu_wuli, "field 'tvFanghuWuli'", TextView.class);
    target.llWuli = Utils.findRequiredViewAsType(source, R.id.ll_wuli, "field 'llWuli'", LinearLayout.class);
    target.ivHuaxue = Utils.findRequiredViewAsType(source, R.id.iv_huaxue, "field 'ivHuaxue'", ImageView.class);
    target.rvHuaxue = Utils.findRequiredViewAsType(source, R.id.rv_huaxue, "field 'rvHuaxue'", RelativeLayout.class);
    target.tvHuaxue = Utils.findRequiredViewAsType(source, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    target.switchChemistry = Utils.findRequiredViewAsType(source, R.id.switch_chemistry, "field 'switchChemistry'", ImageView.class);
    target.rvFanghuHuaxue = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_huaxue, "field 'rvFanghuHuaxue'", RelativeLayout.class);
    target.tvFanghuHuaxue = Utils.findRequiredViewAsType(source, R.id.tv_fanghu_huaxue, "field 'tvFanghuHuaxue'", TextView.class);
    target.llHuaxue = Utils.findRequiredViewAsType(source, R.id.ll_huaxue, "field 'llHuaxue'", LinearLayout.class);
    target.ivQita = Utils.findRequiredViewAsType(source, R.id.iv_qita, "field 'ivQita'", ImageView.class);
    target.rvQita = Utils.findRequiredViewAsType(source, R.id.rv_qita, "field 'rvQita'", RelativeLayout.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    target.switchOther = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switchOther'", ImageView.class);
    target.rvFanghuQita = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_qita, "field 'rvFanghuQita'", RelativeLayout.class);
    target.tvFanghuQita = Utils.findRequiredViewAsType(source, R.id.tv_fanghu_qita, "field 'tvFanghuQita'", TextView.class);
    target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
    // llContainer is the view the adapter gives the item click listener.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // findRequiredView does no type conversion, which matches the plain View type of viewBottom;
    // it still throws when the id is missing.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterProfessionNew.OnePictureHolder target = this.target;
    // A second call lands here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later unbind hits the check above.
    this.target = null;

    // Each field is reset so the holder no longer refers to the item's views; code that reads
    // these fields after unbind gets null.
    target.tvType = null;
    target.tvJob = null;
    target.rvJob = null;
    target.tv11 = null;
    target.tvJobLast = null;
    target.ss = null;
    target.tvJobFirst = null;
    target.rvJobTime = null;
    target.aa = null;
    target.ivFenchen = null;
    target.rvFenchen = null;
    target.tvFenchen = null;
    target.switchDust = null;
    target.rvFanghuFenchen = null;
    target.tvFanghuFenchen = null;
    target.llFenchen = null;
    target.ivFangshe = null;
    target.rvFangshe = null;
    target.tvFangshe = null;
    target.switchRadio = null;
    target.rvFanghuFangshe = null;
    target.tvFanghuFangshe = null;
    target.llFangshe = null;
    target.ivWuli = null;
    target.rvWuli = null;
    target.tvWuli = null;
    target.switchPhysical = null;
    target.rvFanghuWuli = null;
    target.tvFanghuWuli = null;
    target.llWuli = null;
    target.ivHuaxue = null;
    target.rvHuaxue = null;
    target.tvHuaxue = null;
    target.switchChemistry = null;
    target.rvFanghuHuaxue = null;
    target.tvFanghuHuaxue = null;
    target.llHuaxue = null;
    target.ivQita = null;
    target.rvQita = null;
    target.tvQita = null;
    target.switchOther = null;
    target.rvFanghuQita = null;
    target.tvFanghuQita = null;
    target.llQita = null;
    target.llContainer = null;
    target.viewBottom = null;
  }
}
