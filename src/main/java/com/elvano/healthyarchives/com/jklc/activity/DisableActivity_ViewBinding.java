/*
 * Connects the views of a DisableActivity layout to that activity's fields and clears them again
 * on unbind. The constructor finds each view by resource id under a root view and assigns it to
 * the matching field of the target. No click listeners are attached here, so the binder keeps only
 * the target reference and unbind only has to null fields. Both constructors must run on the UI
 * thread, and unbind may be called once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DisableActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  private DisableActivity target;

  @UiThread
  public DisableActivity_ViewBinding(DisableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableActivity_ViewBinding(DisableActivity target, View source) {
    this.target = target;

    // The three title views are bound as fields only; no click handling is set up for them here.
    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    // From here the layout is bound section by section: an iv_ and rv_ pair, then, for every
    // section after rv_none, a detail view, a time TextView with its RelativeLayout, and an ll_
    // container.
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.rvNone = Utils.findRequiredViewAsType(source, R.id.rv_none, "field 'rvNone'", RelativeLayout.class);
    target.ivShili = Utils.findRequiredViewAsType(source, R.id.iv_shili, "field 'ivShili'", ImageView.class);
    target.rvShili = Utils.findRequiredViewAsType(source, R.id.rv_shili, "field 'rvShili'", RelativeLayout.class);
    // The shili and hearing sections show their detail as a TextView inside a RelativeLayout
    // rather than as an EditText.
    target.tvShiliPart = Utils.findRequiredViewAsType(source, R.id.tv_shili_part, "field 'tvShiliPart'", TextView.class);
    target.rvShiliPart = Utils.findRequiredViewAsType(source, R.id.rv_shili_part, "field 'rvShiliPart'", RelativeLayout.class);
    target.tvShiliTime = Utils.findRequiredViewAsType(source, R.id.tv_shili_time, "field 'tvShiliTime'", TextView.class);
    target.rvShiliTime = Utils.findRequiredViewAsType(source, R.id.rv_shili_time, "field 'rvShiliTime'", RelativeLayout.class);
    target.llSight = Utils.findRequiredViewAsType(source, R.id.ll_sight, "field 'llSight'", LinearLayout.class);
    target.ivTingli = Utils.findRequiredViewAsType(source, R.id.iv_tingli, "field 'ivTingli'", ImageView.class);
    target.rvTingli = Utils.findRequiredViewAsType(source, R.id.rv_tingli, "field 'rvTingli'", RelativeLayout.class);
    target.tvHearingPart = Utils.findRequiredViewAsType(source, R.id.tv_hearing_part, "field 'tvHearingPart'", TextView.class);
    target.rvHearingPart = Utils.findRequiredViewAsType(source, R.id.rv_hearing_part, "field 'rvHearingPart'", RelativeLayout.class);
    target.tvTingliTime = Utils.findRequiredViewAsType(source, R.id.tv_tingli_time, "field 'tvTingliTime'", TextView.class);
    target.rvTingliTime = Utils.findRequiredViewAsType(source, R.id.rv_tingli_time, "field 'rvTingliTime'", RelativeLayout.class);
    target.llHearing = Utils.findRequiredViewAsType(source, R.id.ll_hearing, "field 'llHearing'", LinearLayout.class);
    target.ivYanyu = Utils.findRequiredViewAsType(source, R.id.iv_yanyu, "field 'ivYanyu'", ImageView.class);
    target.rvYanyu = Utils.findRequiredViewAsType(source, R.id.rv_yanyu, "field 'rvYanyu'", RelativeLayout.class);
    // The remaining five sections take free text through an EditText in place of that TextView
    // pair.
    target.etSpeak = Utils.findRequiredViewAsType(source, R.id.et_speak, "field 'etSpeak'", EditText.class);
    target.tvYanyuTime = Utils.findRequiredViewAsType(source, R.id.tv_yanyu_time, "field 'tvYanyuTime'", TextView.class);
    target.rvYanyuTime = Utils.findRequiredViewAsType(source, R.id.rv_yanyu_time, "field 'rvYanyuTime'", RelativeLayout.class);
    target.llSpeak = Utils.findRequiredViewAsType(source, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
    target.ivZhiti = Utils.findRequiredViewAsType(source, R.id.iv_zhiti, "field 'ivZhiti'", ImageView.class);
    target.rvZhiti = Utils.findRequiredViewAsType(source, R.id.rv_zhiti, "field 'rvZhiti'", RelativeLayout.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.tvZhitiTime = Utils.findRequiredViewAsType(source, R.id.tv_zhiti_time, "field 'tvZhitiTime'", TextView.class);
    target.rvZhitiTime = Utils.findRequiredViewAsType(source, R.id.rv_zhiti_time, "field 'rvZhitiTime'", RelativeLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.ivZhili = Utils.findRequiredViewAsType(source, R.id.iv_zhili, "field 'ivZhili'", ImageView.class);
    target.rvZhili = Utils.findRequiredViewAsType(source, R.id.rv_zhili, "field 'rvZhili'", RelativeLayout.class);
    target.etInteligence = Utils.findRequiredViewAsType(source, R.id.et_inteligence, "field 'etInteligence'", EditText.class);
    target.tvZhiliTime = Utils.findRequiredViewAsType(source, R.id.tv_zhili_time, "field 'tvZhiliTime'", TextView.class);
    target.rvZhiliTime = Utils.findRequiredViewAsType(source, R.id.rv_zhili_time, "field 'rvZhiliTime'", RelativeLayout.class);
    target.llInteligence = Utils.findRequiredViewAsType(source, R.id.ll_inteligence, "field 'llInteligence'", LinearLayout.class);
    target.ivJingshen = Utils.findRequiredViewAsType(source, R.id.iv_jingshen, "field 'ivJingshen'", ImageView.class);
    target.rvJingshen = Utils.findRequiredViewAsType(source, R.id.rv_jingshen, "field 'rvJingshen'", RelativeLayout.class);
    target.etSpirit = Utils.findRequiredViewAsType(source, R.id.et_spirit, "field 'etSpirit'", EditText.class);
    target.tvJingshenTime = Utils.findRequiredViewAsType(source, R.id.tv_jingshen_time, "field 'tvJingshenTime'", TextView.class);
    target.rvJingshenTime = Utils.findRequiredViewAsType(source, R.id.rv_jingshen_time, "field 'rvJingshenTime'", RelativeLayout.class);
    target.llSpirit = Utils.findRequiredViewAsType(source, R.id.ll_spirit, "field 'llSpirit'", LinearLayout.class);
    target.ivQita = Utils.findRequiredViewAsType(source, R.id.iv_qita, "field 'ivQita'", ImageView.class);
    target.rvQita = Utils.findRequiredViewAsType(source, R.id.rv_qita, "field 'rvQita'", RelativeLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.tvQitaTime = Utils.findRequiredViewAsType(source, R.id.tv_qita_time, "field 'tvQitaTime'", TextView.class);
    target.rvQitaTime = Utils.findRequiredViewAsType(source, R.id.rv_qita_time, "field 'rvQitaTime'", RelativeLayout.class);
    // The final ll_ container closes the last section; none of these views get listeners from this
    // binder.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the assignments below still reach the
    // activity.
    DisableActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity; code that reads these fields after
    // unbind gets null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivNone = null;
    target.rvNone = null;
    target.ivShili = null;
    target.rvShili = null;
    target.tvShiliPart = null;
    target.rvShiliPart = null;
    target.tvShiliTime = null;
    target.rvShiliTime = null;
    target.llSight = null;
    target.ivTingli = null;
    target.rvTingli = null;
    target.tvHearingPart = null;
    target.rvHearingPart = null;
    target.tvTingliTime = null;
    target.rvTingliTime = null;
    target.llHearing = null;
    target.ivYanyu = null;
    target.rvYanyu = null;
    target.etSpeak = null;
    target.tvYanyuTime = null;
    target.rvYanyuTime = null;
    target.llSpeak = null;
    target.ivZhiti = null;
    target.rvZhiti = null;
    target.etBody = null;
    target.tvZhitiTime = null;
    target.rvZhitiTime = null;
    target.llBody = null;
    target.ivZhili = null;
    target.rvZhili = null;
    target.etInteligence = null;
    target.tvZhiliTime = null;
    target.rvZhiliTime = null;
    target.llInteligence = null;
    target.ivJingshen = null;
    target.rvJingshen = null;
    target.etSpirit = null;
    target.tvJingshenTime = null;
    target.rvJingshenTime = null;
    target.llSpirit = null;
    target.ivQita = null;
    target.rvQita = null;
    target.etOther = null;
    target.tvQitaTime = null;
    target.rvQitaTime = null;
    target.llOther = null;
  }
}
