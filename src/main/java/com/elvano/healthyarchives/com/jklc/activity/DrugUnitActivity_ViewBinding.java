/*
 * Connects DrugUnitActivity's fields to views in its window and forwards clicks on the back, save
 * and voice views to onViewClicked. The constructor looks up the view for every field and keeps
 * the three clickable views in fields of their own, so unbind can later detach their listeners.
 * unbind clears every field reference and listener, and it may run only once per binding.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class DrugUnitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private DrugUnitActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131755286;

  @UiThread
  public DrugUnitActivity_ViewBinding(DrugUnitActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugUnitActivity_ViewBinding(final DrugUnitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method named in the message if the id is absent,
    // so a layout mismatch shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // A debounced listener: a second tap arriving before the first click is processed is dropped,
    // so onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of the wrong class fails with the
    // field name in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", RadioButton.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", RadioButton.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", RadioButton.class);
    // The vv fields are bound as plain View, so any view class at those ids is accepted.
    target.vvMarriage = Utils.findRequiredView(source, R.id.vv_marriage, "field 'vvMarriage'");
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", RadioButton.class);
    target.vvPublic = Utils.findRequiredView(source, R.id.vv_public, "field 'vvPublic'");
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", RadioButton.class);
    target.vvNew = Utils.findRequiredView(source, R.id.vv_new, "field 'vvNew'");
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", RadioButton.class);
    target.vvOther = Utils.findRequiredView(source, R.id.vv_other, "field 'vvOther'");
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", RadioButton.class);
    target.vvPoverty = Utils.findRequiredView(source, R.id.vv_poverty, "field 'vvPoverty'");
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb_8, "field 'cb8'", RadioButton.class);
    target.vvCommercial = Utils.findRequiredView(source, R.id.vv_commercial, "field 'vvCommercial'");
    target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb_9, "field 'cb9'", RadioButton.class);
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb_10, "field 'cb10'", RadioButton.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb_11, "field 'cb11'", RadioButton.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb_12, "field 'cb12'", RadioButton.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb_13, "field 'cb13'", RadioButton.class);
    target.cb14 = Utils.findRequiredViewAsType(source, R.id.cb_14, "field 'cb14'", RadioButton.class);
    target.cb15 = Utils.findRequiredViewAsType(source, R.id.cb_15, "field 'cb15'", RadioButton.class);
    target.cb16 = Utils.findRequiredViewAsType(source, R.id.cb_16, "field 'cb16'", RadioButton.class);
    target.cb17 = Utils.findRequiredViewAsType(source, R.id.cb_17, "field 'cb17'", RadioButton.class);
    // cb18 is looked up under R.id.cb18, without the underscore that the other buttons' ids use.
    target.cb18 = Utils.findRequiredViewAsType(source, R.id.cb18, "field 'cb18'", RadioButton.class);
    target.cb19 = Utils.findRequiredViewAsType(source, R.id.cb_19, "field 'cb19'", RadioButton.class);
    target.cb20 = Utils.findRequiredViewAsType(source, R.id.cb_20, "field 'cb20'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ib_medical_voice, "field 'ibMedicalVoice' and method 'onViewClicked'");
    target.ibMedicalVoice = Utils.castView(view, R.id.ib_medical_voice, "field 'ibMedicalVoice'", ImageButton.class);
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // This is the activity's field named view, distinct from the local variable view used above.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etData = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'etData'", EditText.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is nulled, so a second call hits the null
    // check and throws.
    DrugUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. Any later use of these
    // fields in the activity sees null.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.vvMarriage = null;
    target.cb4 = null;
    target.vvPublic = null;
    target.cb5 = null;
    target.vvNew = null;
    target.cb6 = null;
    target.vvOther = null;
    target.cb7 = null;
    target.vvPoverty = null;
    target.cb8 = null;
    target.vvCommercial = null;
    target.cb9 = null;
    target.cb10 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb14 = null;
    target.cb15 = null;
    target.cb16 = null;
    target.cb17 = null;
    target.cb18 = null;
    target.cb19 = null;
    target.cb20 = null;
    target.ibMedicalVoice = null;
    target.tvUnit = null;
    target.view = null;
    target.etData = null;
    target.rvOther = null;

    // Listeners are detached as well, since they capture target and would otherwise keep
    // forwarding clicks to the unbound activity.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
  }
}
