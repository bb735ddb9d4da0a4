/*
 * Binds the fifty-four views of ProfessionActivity's form layout to the activity's fields, and
 * clears them again. The constructor finds each view by resource id, checks its type and writes it
 * directly into the target's fields. unbind reverses this by nulling every field and dropping the
 * target. After the title bar and the two top blocks, most bindings come in five groups with the
 * same seven-view shape, followed by a ListView, an ImageView and an add row. Build this only
 * after the layout is in place, and call unbind at most once.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ProfessionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind uses its null value to detect a
   * repeated call.
   */
  private ProfessionActivity target;

  @UiThread
  public ProfessionActivity_ViewBinding(ProfessionActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionActivity_ViewBinding(ProfessionActivity target, View source) {
    // Stored before the lookups. If a later lookup throws partway, the fields assigned before the
    // failing one stay set.
    this.target = target;

    // Each required lookup throws an exception quoting the field name when the id is missing or
    // the view cannot be cast to the given class. A layout edit that removes or retypes one of
    // these ids therefore breaks the screen at bind time rather than later.
    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.rvNone = Utils.findRequiredViewAsType(source, R.id.rv_none, "field 'rvNone'", RelativeLayout.class);
    target.ivHave = Utils.findRequiredViewAsType(source, R.id.iv_have, "field 'ivHave'", ImageView.class);
    target.rvHave = Utils.findRequiredViewAsType(source, R.id.rv_have, "field 'rvHave'", RelativeLayout.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RelativeLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    // etJobLast, and etJobFirst two lines below, are bound as TextView, not EditText, so the views
    // under these ids only need to be TextViews. Changing either field to EditText would require
    // the layout views to be EditTexts too.
    target.etJobLast = Utils.findRequiredViewAsType(source, R.id.et_job_last, "field 'etJobLast'", TextView.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.etJobFirst = Utils.findRequiredViewAsType(source, R.id.et_job_first, "field 'etJobFirst'", TextView.class);
    target.rvJobTime = Utils.findRequiredViewAsType(source, R.id.rv_job_time, "field 'rvJobTime'", RelativeLayout.class);
    target.aa = Utils.findRequiredViewAsType(source, R.id.aa, "field 'aa'", TextView.class);
    // First of five groups bound in the same order: an ImageView, a RelativeLayout, an EditText, a
    // Switch, a second RelativeLayout and EditText whose ids carry the fanghu prefix, and a
    // LinearLayout. The later groups start at ivFangshe, ivWuli, ivHuaxue and ivQita.
    target.ivFenchen = Utils.findRequiredViewAsType(source, R.id.iv_fenchen, "field 'ivFenchen'", ImageView.class);
    target.rvFenchen = Utils.findRequiredViewAsType(source, R.id.rv_fenchen, "field 'rvFenchen'", RelativeLayout.class);
    target.etFenchen = Utils.findRequiredViewAsType(source, R.id.et_fenchen, "field 'etFenchen'", EditText.class);
    target.switchDust = Utils.findRequiredViewAsType(source, R.id.switch_dust, "field 'switchDust'", Switch.class);
    target.rvFanghuFenchen = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_fenchen, "field 'rvFanghuFenchen'", RelativeLayout.class);
    target.etFanghuFenchen = Utils.findRequiredViewAsType(source, R.id.et_fanghu_fenchen, "field 'etFanghuFenchen'", EditText.class);
    target.llFenchen = Utils.findRequiredViewAsType(source, R.id.ll_fenchen, "field 'llFenchen'", LinearLayout.class);
    target.ivFangshe = Utils.findRequiredViewAsType(source, R.id.iv_fangshe, "field 'ivFangshe'", ImageView.class);
    target.rvFangshe = Utils.findRequiredViewAsType(source, R.id.rv_fangshe, "field 'rvFangshe'", RelativeLayout.class);
    target.etFangshe = Utils.findRequiredViewAsType(source, R.id.et_fangshe, "field 'etFangshe'", EditText.class);
    target.switchRadio = Utils.findRequiredViewAsType(source, R.id.switch_radio, "field 'switchRadio'", Switch.class);
    target.rvFanghuFangshe = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_fangshe, "field 'rvFanghuFangshe'", RelativeLayout.class);
    target.etFanghuFangshe = Utils.findRequiredViewAsType(source, R.id.et_fanghu_fangshe, "field 'etFanghuFangshe'", EditText.class);
    target.llFangshe = Utils.findRequiredViewAsType(source, R.id.ll_fangshe, "field 'llFangshe'", LinearLayout.class);
    target.ivWuli = Utils.findRequiredViewAsType(source, R.id.iv_wuli, "field 'ivWuli'", ImageView.class);
    target.rvWuli = Utils.findRequiredViewAsType(source, R.id.rv_wuli, "field 'rvWuli'", RelativeLayout.class);
    target.etWuli = Utils.findRequiredViewAsType(source, R.id.et_wuli, "field 'etWuli'", EditText.class);
    target.switchPhysical = Utils.findRequiredViewAsType(source, R.id.switch_physical, "field 'switchPhysical'", Switch.class);
    target.rvFanghuWuli = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_wuli, "field 'rvFanghuWuli'", RelativeLayout.class);
    target.etFanghuWuli = Utils.findRequiredViewAsType(source, R.id.et_fanghu_wuli, "field 'etFanghuWuli'", EditText.class);
    target.llWuli = Utils.findRequiredViewAsType(source, R.id.ll_wuli, "field 'llWuli'", LinearLayout.class);
    target.ivHuaxue = Utils.findRequiredViewAsType(source, R.id.iv_huaxue, "field 'ivHuaxue'", ImageView.class);
    target.rvHuaxue = Utils.findRequiredViewAsType(source, R.id.rv_huaxue, "field 'rvHuaxue'", RelativeLayout.class);
    target.etHuaxue = Utils.findRequiredViewAsType(source, R.id.et_huaxue, "field 'etHuaxue'", EditText.class);
    target.switchChemistry = Utils.findRequiredViewAsType(source, R.id.switch_chemistry, "field 'switchChemistry'", Switch.class);
    target.rvFanghuHuaxue = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_huaxue, "field 'rvFanghuHuaxue'", RelativeLayout.class);
    target.etFanghuHuaxue = Utils.findRequiredViewAsType(source, R.id.et_fanghu_huaxue, "field 'etFanghuHuaxue'", EditText.class);
    target.llHuaxue = Utils.findRequiredViewAsType(source, R.id.ll_huaxue, "field 'llHuaxue'", LinearLayout.class);
    target.ivQita = Utils.findRequiredViewAsType(source, R.id.iv_qita, "field 'ivQita'", ImageView.class);
    target.rvQita = Utils.findRequiredViewAsType(source, R.id.rv_qita, "field 'rvQita'", RelativeLayout.class);
    target.etQita = Utils.findRequiredViewAsType(source, R.id.et_qita, "field 'etQita'", EditText.class);
    target.switchOther = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switchOther'", Switch.class);
    target.rvFanghuQita = Utils.findRequiredViewAsType(source, R.id.rv_fanghu_qita, "field 'rvFanghuQita'", RelativeLayout.class);
    target.etFanghuQita = Utils.findRequiredViewAsType(source, R.id.et_fanghu_qita, "field 'etFanghuQita'", EditText.class);
    target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
    // llContainer, lvOccupational, iv1 and rvAdd follow outside the five groups.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Field name and id differ here: lvOccupational is filled from R.id.rc_occupational and cast
    // to ListView, so the view under that id must be a ListView.
    target.lvOccupational = Utils.findRequiredViewAsType(source, R.id.rc_occupational, "field 'lvOccupational'", ListView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvAdd = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionActivity target = this.target;
    // Throws when the bindings were already cleared, so a second unbind fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulls the same fields in the same order the constructor set them. Any field added to the
    // constructor needs a matching line here for its view to be released.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivNone = null;
    target.rvNone = null;
    target.ivHave = null;
    target.rvHave = null;
    target.etJob = null;
    target.rvJob = null;
    target.tv11 = null;
    target.etJobLast = null;
    target.ss = null;
    target.etJobFirst = null;
    target.rvJobTime = null;
    target.aa = null;
    target.ivFenchen = null;
    target.rvFenchen = null;
    target.etFenchen = null;
    target.switchDust = null;
    target.rvFanghuFenchen = null;
    target.etFanghuFenchen = null;
    target.llFenchen = null;
    target.ivFangshe = null;
    target.rvFangshe = null;
    target.etFangshe = null;
    target.switchRadio = null;
    target.rvFanghuFangshe = null;
    target.etFanghuFangshe = null;
    target.llFangshe = null;
    target.ivWuli = null;
    target.rvWuli = null;
    target.etWuli = null;
    target.switchPhysical = null;
    target.rvFanghuWuli = null;
    target.etFanghuWuli = null;
    target.llWuli = null;
    target.ivHuaxue = null;
    target.rvHuaxue = null;
    target.etHuaxue = null;
    target.switchChemistry = null;
    target.rvFanghuHuaxue = null;
    target.etFanghuHuaxue = null;
    target.llHuaxue = null;
    target.ivQita = null;
    target.rvQita = null;
    target.etQita = null;
    target.switchOther = null;
    target.rvFanghuQita = null;
    target.etFanghuQita = null;
    target.llQita = null;
    target.llContainer = null;
    target.lvOccupational = null;
    target.iv1 = null;
    target.rvAdd = null;
  }
}
