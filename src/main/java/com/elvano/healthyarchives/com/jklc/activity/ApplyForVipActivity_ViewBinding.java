/*
 * Connects ApplyForVipActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by resource id under a root view, checks its type, and stores
 * it in the matching field of the activity. unbind() sets every field back to null and forgets the
 * activity. It can run only once per binding, because the stored target doubles as the "still
 * bound" flag.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ApplyForVipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; unbind() checks this null to refuse a
   * second call.
   */
  private ApplyForVipActivity target;

  @UiThread
  public ApplyForVipActivity_ViewBinding(ApplyForVipActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForVipActivity_ViewBinding(ApplyForVipActivity target, View source) {
    // The target is stored before any lookup, so a failed lookup still leaves a binding that
    // unbind() would clear.
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the view
    // is not of the given class. The quoted field name only feeds that error message, so a layout
    // change shows up here as a crash naming the field.
    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    target.rvBirthday = Utils.findRequiredViewAsType(source, R.id.rv_birthday, "field 'rvBirthday'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rvNation = Utils.findRequiredViewAsType(source, R.id.rv_nation, "field 'rvNation'", RelativeLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.rvIdType = Utils.findRequiredViewAsType(source, R.id.rv_id_type, "field 'rvIdType'", RelativeLayout.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.rvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.rv_politics_status, "field 'rvPoliticsStatus'", RelativeLayout.class);
    target.tvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_politics_status, "field 'tvPoliticsStatus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The EditText fields from here down are form inputs; the activity reads them directly after
    // binding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.etDutyName = Utils.findRequiredViewAsType(source, R.id.et_duty_name, "field 'etDutyName'", EditText.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etMailingAddress = Utils.findRequiredViewAsType(source, R.id.et_mailing_address, "field 'etMailingAddress'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
    target.etMethod = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'etMethod'", EditText.class);
    target.etAppeal = Utils.findRequiredViewAsType(source, R.id.et_appeal, "field 'etAppeal'", EditText.class);
    // Only the RecyclerView reference is bound; its adapter and layout manager are left to the
    // activity.
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity's fields can still be cleared after
    // this.target is reset to null.
    ApplyForVipActivity target = this.target;
    // A second unbind() throws here, because the first call nulled this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity keeps no view references after unbinding, which
    // lets the view tree be freed independently of the activity object.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.rvBirthday = null;
    target.tvBirthday = null;
    target.rvSex = null;
    target.tvSex = null;
    target.rvNation = null;
    target.tvNation = null;
    target.rvIdType = null;
    target.tvIdType = null;
    target.rvPoliticsStatus = null;
    target.tvPoliticsStatus = null;
    target.tvAdd = null;
    target.etName = null;
    target.etDuty = null;
    target.etDutyName = null;
    target.etProfession = null;
    target.etIdNumber = null;
    target.etCompany = null;
    target.etCompanyAddress = null;
    target.etMailingAddress = null;
    target.etZipCode = null;
    target.etPhoneNumber = null;
    target.etMailbox = null;
    target.etMethod = null;
    target.etAppeal = null;
    target.rcComment = null;
  }
}
