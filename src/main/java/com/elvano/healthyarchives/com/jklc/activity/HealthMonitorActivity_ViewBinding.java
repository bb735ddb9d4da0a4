/*
 * Fills each @BindView field of HealthMonitorActivity from a source view, requiring every listed
 * id to exist and to be a view of the declared type. It registers no click listeners, since the
 * activity attaches its own in initView. unbind sets the same fields back to null and works once;
 * a second call throws because the stored target is already cleared.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class HealthMonitorActivity_ViewBinding implements Unbinder {
  private HealthMonitorActivity target;

  @UiThread
  public HealthMonitorActivity_ViewBinding(HealthMonitorActivity target) {
    // The decor view is the search root here, so the activity's layout must be set before binding,
    // as onCreate does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMonitorActivity_ViewBinding(HealthMonitorActivity target, View source) {
    // The target is kept only so that unbind can null its fields later.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name appears in that exception's message.
    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.rvTemperature = Utils.findRequiredViewAsType(source, R.id.rv_temperature, "field 'rvTemperature'", RelativeLayout.class);
    target.rvHeight = Utils.findRequiredViewAsType(source, R.id.rv_height, "field 'rvHeight'", RelativeLayout.class);
    target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rv_weight, "field 'rvWeight'", RelativeLayout.class);
    target.rvWaistline = Utils.findRequiredViewAsType(source, R.id.rv_waistline, "field 'rvWaistline'", RelativeLayout.class);
    target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RelativeLayout.class);
    target.rvBloodSugar = Utils.findRequiredViewAsType(source, R.id.rv_blood_sugar, "field 'rvBloodSugar'", RelativeLayout.class);
    target.rvBloodFat = Utils.findRequiredViewAsType(source, R.id.rv_blood_fat, "field 'rvBloodFat'", RelativeLayout.class);
    target.rvSport = Utils.findRequiredViewAsType(source, R.id.rv_sport, "field 'rvSport'", RelativeLayout.class);
    target.rvDietTaste = Utils.findRequiredViewAsType(source, R.id.rv_diet_taste, "field 'rvDietTaste'", RelativeLayout.class);
    target.rvYinshi = Utils.findRequiredViewAsType(source, R.id.rv_yinshi, "field 'rvYinshi'", RelativeLayout.class);
    target.rvShitAndPee = Utils.findRequiredViewAsType(source, R.id.rv_shit_and_pee, "field 'rvShitAndPee'", RelativeLayout.class);
    target.rvSleep = Utils.findRequiredViewAsType(source, R.id.rv_sleep, "field 'rvSleep'", RelativeLayout.class);
    target.rvLabour = Utils.findRequiredViewAsType(source, R.id.rv_labour, "field 'rvLabour'", RelativeLayout.class);
    target.rvMood = Utils.findRequiredViewAsType(source, R.id.rv_mood, "field 'rvMood'", RelativeLayout.class);
    target.rvSweat = Utils.findRequiredViewAsType(source, R.id.rv_sweat, "field 'rvSweat'", RelativeLayout.class);
    target.rvTongue = Utils.findRequiredViewAsType(source, R.id.rv_tongue, "field 'rvTongue'", RelativeLayout.class);
    target.rvChillsAndFever = Utils.findRequiredViewAsType(source, R.id.rv_chills_and_fever, "field 'rvChillsAndFever'", RelativeLayout.class);
    target.rvPain = Utils.findRequiredViewAsType(source, R.id.rv_pain, "field 'rvPain'", RelativeLayout.class);
    target.rvOccurrenceRegularity = Utils.findRequiredViewAsType(source, R.id.rv_occurrence_regularity, "field 'rvOccurrenceRegularity'", RelativeLayout.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMonitorActivity target = this.target;
    // A null target means unbind has already run, so the second call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer refers to its
    // views after unbinding; a field added to the constructor needs a matching line here.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rvTemperature = null;
    target.rvHeight = null;
    target.rvWeight = null;
    target.rvWaistline = null;
    target.rvBloodPressure = null;
    target.rvBloodSugar = null;
    target.rvBloodFat = null;
    target.rvSport = null;
    target.rvDietTaste = null;
    target.rvYinshi = null;
    target.rvShitAndPee = null;
    target.rvSleep = null;
    target.rvLabour = null;
    target.rvMood = null;
    target.rvSweat = null;
    target.rvTongue = null;
    target.rvChillsAndFever = null;
    target.rvPain = null;
    target.rvOccurrenceRegularity = null;
    target.rvOther = null;
  }
}
