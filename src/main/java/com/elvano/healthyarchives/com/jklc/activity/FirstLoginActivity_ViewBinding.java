/*
 * ButterKnife binding for FirstLoginActivity. It looks up each view by id in a source view and
 * assigns it to the matching activity field; construction fails if any required view is absent.
 * unbind reverses the assignment once and marks the binding as cleared, so a second unbind fails.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;

public class FirstLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the binding as cleared.
   */
  private FirstLoginActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException that quotes the field description if the id is not
   * found under source. findRequiredViewAsType also casts the found view to the given class, so a
   * layout whose view has a different type fails here rather than at first use.
   */
  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.loginBtn1 = Utils.findRequiredViewAsType(source, R.id.login_btn1, "field 'loginBtn1'", TextView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.doctorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.doctor_phone_number, "field 'doctorPhoneNumber'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.etApothecary = Utils.findRequiredViewAsType(source, R.id.et_apothecary, "field 'etApothecary'", EditText.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.etApothecaryNumber = Utils.findRequiredViewAsType(source, R.id.et_apothecary_number, "field 'etApothecaryNumber'", EditText.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.etNurseName = Utils.findRequiredViewAsType(source, R.id.et_nurse_name, "field 'etNurseName'", EditText.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.etNurseNumber = Utils.findRequiredViewAsType(source, R.id.et_nurse_number, "field 'etNurseNumber'", EditText.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.etRecoverName = Utils.findRequiredViewAsType(source, R.id.et_recover_name, "field 'etRecoverName'", EditText.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv4_name, "field 'tv10'", TextView.class);
    target.etRecoverNumber = Utils.findRequiredViewAsType(source, R.id.et_recover_number, "field 'etRecoverNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoginActivity target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so the views are not
    // kept alive through the activity after unbinding.
    target.tvTitle = null;
    target.view11 = null;
    target.loginBtn1 = null;
    target.rvBottom = null;
    target.ivHead = null;
    target.tv1 = null;
    target.userNickname = null;
    target.tv4 = null;
    target.tvBirthday = null;
    target.tv2 = null;
    target.doctorName = null;
    target.tv3 = null;
    target.doctorPhoneNumber = null;
    target.tv5 = null;
    target.etApothecary = null;
    target.tv6 = null;
    target.etApothecaryNumber = null;
    target.tv7 = null;
    target.etNurseName = null;
    target.tv8 = null;
    target.etNurseNumber = null;
    target.tv9 = null;
    target.etRecoverName = null;
    target.tv10 = null;
    target.etRecoverNumber = null;
  }
}
