/*
 * Binds the views of a CommunityDoctorActivity layout into the activity's fields and wires two
 * click handlers, then undoes both on unbind. The two-argument constructor looks up each required
 * view under a source root by id, casts it to the field's type and assigns it into the target; the
 * one-argument form uses the activity window's decor view as that root. The two clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after nulling
 * every target field. The binding is one-shot: unbind clears the target reference, and a second
 * unbind throws.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

/**
 * Implements Unbinder so the owner can release the bindings later; the instance holds on to the
 * target until unbind is called.
 */
public class CommunityDoctorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CommunityDoctorActivity target;

  /**
   * Keeps the back image view that received a click listener, so unbind can remove that listener;
   * the numeric suffix is part of the name as it stands.
   */
  private View view2131755700;

  /**
   * Same role as the field above, for the title entry view.
   */
  private View view2131755702;

  @UiThread
  public CommunityDoctorActivity_ViewBinding(CommunityDoctorActivity target) {
    // Delegates with the decor view as the search root, so lookups cover the whole window
    // hierarchy; the content view must already be set, or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDoctorActivity_ViewBinding(final CommunityDoctorActivity target, View source) {
    this.target = target;

    // Shared local for the two views that need both a field assignment and a click listener.
    View view;
    // Looked up untyped first because the same view is used twice: cast into the ImageView field,
    // then kept as the listener host.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // debounced clicks, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, so the activity tells them apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in a single step.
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
    // Each of the four groups that follow binds, for the name and then the phone, an ImageView, a
    // LinearLayout and an EditText, in that order.
    target.ivCommunityNameRight = Utils.findRequiredViewAsType(source, R.id.iv_community_name_right, "field 'ivCommunityNameRight'", ImageView.class);
    target.llCommunityNameWrong = Utils.findRequiredViewAsType(source, R.id.ll_community_name_wrong, "field 'llCommunityNameWrong'", LinearLayout.class);
    target.etCommunityDoctorName = Utils.findRequiredViewAsType(source, R.id.et_community_doctor_name, "field 'etCommunityDoctorName'", EditText.class);
    target.ivCommunityPhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_community_phone_right, "field 'ivCommunityPhoneRight'", ImageView.class);
    target.llCommunityPhoneWrong = Utils.findRequiredViewAsType(source, R.id.ll_community_phone_wrong, "field 'llCommunityPhoneWrong'", LinearLayout.class);
    target.etCommunityDoctorPhone = Utils.findRequiredViewAsType(source, R.id.et_community_doctor_phone, "field 'etCommunityDoctorPhone'", EditText.class);
    target.ivApothecaryNameRight = Utils.findRequiredViewAsType(source, R.id.iv_apothecary_name_right, "field 'ivApothecaryNameRight'", ImageView.class);
    target.llApothecaryNameWrong = Utils.findRequiredViewAsType(source, R.id.ll_apothecary_name_wrong, "field 'llApothecaryNameWrong'", LinearLayout.class);
    target.etApothecaryDoctorName = Utils.findRequiredViewAsType(source, R.id.et_apothecary_doctor_name, "field 'etApothecaryDoctorName'", EditText.class);
    target.ivApothecaryPhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_apothecary_phone_right, "field 'ivApothecaryPhoneRight'", ImageView.class);
    target.llApothecaryPhoneWrong = Utils.findRequiredViewAsType(source, R.id.ll_apothecary_phone_wrong, "field 'llApothecaryPhoneWrong'", LinearLayout.class);
    target.etApothecaryDoctorPhone = Utils.findRequiredViewAsType(source, R.id.et_apothecary_doctor_phone, "field 'etApothecaryDoctorPhone'", EditText.class);
    target.ivNurseNameRight = Utils.findRequiredViewAsType(source, R.id.iv_nurse_name_right, "field 'ivNurseNameRight'", ImageView.class);
    target.llNurseNameWrong = Utils.findRequiredViewAsType(source, R.id.ll_nurse_name_wrong, "field 'llNurseNameWrong'", LinearLayout.class);
    target.etNurseDoctorName = Utils.findRequiredViewAsType(source, R.id.et_nurse_doctor_name, "field 'etNurseDoctorName'", EditText.class);
    target.ivNursePhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_nurse_phone_right, "field 'ivNursePhoneRight'", ImageView.class);
    target.llNursePhoneWrong = Utils.findRequiredViewAsType(source, R.id.ll_nurse_phone_wrong, "field 'llNursePhoneWrong'", LinearLayout.class);
    target.etNurseDoctorPhone = Utils.findRequiredViewAsType(source, R.id.et_nurse_doctor_phone, "field 'etNurseDoctorPhone'", EditText.class);
    target.ivTherapistsNameRight = Utils.findRequiredViewAsType(source, R.id.iv_therapists_name_right, "field 'ivTherapistsNameRight'", ImageView.class);
    target.llTherapistsNameWrong = Utils.findRequiredViewAsType(source, R.id.ll_therapists_name_wrong, "field 'llTherapistsNameWrong'", LinearLayout.class);
    target.etTherapistsDoctorName = Utils.findRequiredViewAsType(source, R.id.et_therapists_doctor_name, "field 'etTherapistsDoctorName'", EditText.class);
    target.ivTherapistsPhoneRight = Utils.findRequiredViewAsType(source, R.id.iv_therapists_phone_right, "field 'ivTherapistsPhoneRight'", ImageView.class);
    target.llTherapistsPhoneWrong = Utils.findRequiredViewAsType(source, R.id.ll_therapists_phone_wrong, "field 'llTherapistsPhoneWrong'", LinearLayout.class);
    target.etTherapistsDoctorPhone = Utils.findRequiredViewAsType(source, R.id.et_therapists_doctor_phone, "field 'etTherapistsDoctorPhone'", EditText.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
    target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl3, "field 'fl3'", FrameLayout.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDoctorJob = Utils.findRequiredViewAsType(source, R.id.tv_doctor_job, "field 'tvDoctorJob'", TextView.class);
    target.tvEmploymentTime = Utils.findRequiredViewAsType(source, R.id.tv_employment_time, "field 'tvEmploymentTime'", TextView.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.llDoctorMessage = Utils.findRequiredViewAsType(source, R.id.ll_doctor_message, "field 'llDoctorMessage'", LinearLayout.class);
    target.ivDuigouName = Utils.findRequiredViewAsType(source, R.id.iv_duigou_name, "field 'ivDuigouName'", ImageView.class);
    target.ivDuigouPhone = Utils.findRequiredViewAsType(source, R.id.iv_duigou_phone, "field 'ivDuigouPhone'", ImageView.class);
    // Bound with no type cast, unlike the fields around it, so any view class carrying this id is
    // accepted.
    target.cc = Utils.findRequiredView(source, R.id.cc, "field 'cc'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", FrameLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    target.fl5 = Utils.findRequiredViewAsType(source, R.id.fl5, "field 'fl5'", FrameLayout.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.ivIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon6, "field 'ivIcon6'", ImageView.class);
    target.fl6 = Utils.findRequiredViewAsType(source, R.id.fl6, "field 'fl6'", FrameLayout.class);
    target.ivIcon7 = Utils.findRequiredViewAsType(source, R.id.iv_icon7, "field 'ivIcon7'", ImageView.class);
    target.fl7 = Utils.findRequiredViewAsType(source, R.id.fl7, "field 'fl7'", FrameLayout.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
    target.ivIcon8 = Utils.findRequiredViewAsType(source, R.id.iv_icon8, "field 'ivIcon8'", ImageView.class);
    target.fl8 = Utils.findRequiredViewAsType(source, R.id.fl8, "field 'fl8'", FrameLayout.class);
    target.ivIcon9 = Utils.findRequiredViewAsType(source, R.id.iv_icon9, "field 'ivIcon9'", ImageView.class);
    target.fl9 = Utils.findRequiredViewAsType(source, R.id.fl9, "field 'fl9'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  /**
   * Clears the target first so a second call hits the null check; then nulls each bound field so
   * the activity no longer holds the views; last, it removes the two click listeners, whose
   * anonymous classes capture the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityDoctorActivity target = this.target;
    // Guard against a double unbind: after the first call the target is null, so the second
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling follows the same order as the bindings in the constructor, which makes a missed
    // field easy to spot.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.ivCommunityNameRight = null;
    target.llCommunityNameWrong = null;
    target.etCommunityDoctorName = null;
    target.ivCommunityPhoneRight = null;
    target.llCommunityPhoneWrong = null;
    target.etCommunityDoctorPhone = null;
    target.ivApothecaryNameRight = null;
    target.llApothecaryNameWrong = null;
    target.etApothecaryDoctorName = null;
    target.ivApothecaryPhoneRight = null;
    target.llApothecaryPhoneWrong = null;
    target.etApothecaryDoctorPhone = null;
    target.ivNurseNameRight = null;
    target.llNurseNameWrong = null;
    target.etNurseDoctorName = null;
    target.ivNursePhoneRight = null;
    target.llNursePhoneWrong = null;
    target.etNurseDoctorPhone = null;
    target.ivTherapistsNameRight = null;
    target.llTherapistsNameWrong = null;
    target.etTherapistsDoctorName = null;
    target.ivTherapistsPhoneRight = null;
    target.llTherapistsPhoneWrong = null;
    target.etTherapistsDoctorPhone = null;
    target.ivLoading = null;
    target.rvLoading = null;
    target.fl3 = null;
    target.tvHospitalName = null;
    target.tvDoctorJob = null;
    target.tvEmploymentTime = null;
    target.tvIllness = null;
    target.llDoctorMessage = null;
    target.ivDuigouName = null;
    target.ivDuigouPhone = null;
    target.cc = null;
    target.iv1 = null;
    target.ivIcon2 = null;
    target.fl1 = null;
    target.ivIcon3 = null;
    target.fl2 = null;
    target.iv2 = null;
    target.ivIcon4 = null;
    target.ivIcon5 = null;
    target.fl5 = null;
    target.iv6 = null;
    target.ivIcon6 = null;
    target.fl6 = null;
    target.ivIcon7 = null;
    target.fl7 = null;
    target.iv8 = null;
    target.ivIcon8 = null;
    target.fl8 = null;
    target.ivIcon9 = null;
    target.fl9 = null;
    target.llContent = null;
    target.iv = null;

    // Listeners are removed through the views held here and not through target fields, because
    // those fields were already nulled above.
    view2131755700.setOnClickListener(null);
    // Nulled so this binding object also drops its own references to the views.
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
  }
}
