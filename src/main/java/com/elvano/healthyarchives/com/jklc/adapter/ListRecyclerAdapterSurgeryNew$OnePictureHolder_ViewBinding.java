/*
 * Fills a OnePictureHolder's view fields by looking up each id under the item's root view, and
 * clears them again on unbind. The constructor must run first. Unbind then drops the holder
 * reference and nulls the same fourteen fields the constructor set, and a second unbind fails
 * instead of running twice.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterSurgeryNew$OnePictureHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and set to null by unbind, which uses
   * that null to detect a repeated call.
   */
  private ListRecyclerAdapterSurgeryNew.OnePictureHolder target;

  @UiThread
  public ListRecyclerAdapterSurgeryNew$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterSurgeryNew.OnePictureHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name goes into that error message. So a layout lacking any of these
    // fourteen ids fails when the holder is created, not when a field is first used.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
    target.etNameDetail = Utils.findRequiredViewAsType(source, R.id.et_name_detail, "field 'etNameDetail'", EditText.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.rvVoiceTime = Utils.findRequiredViewAsType(source, R.id.rv_voice_time, "field 'rvVoiceTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    target.ibMedicalVoice = Utils.findRequiredViewAsType(source, R.id.ib_medical_voice, "field 'ibMedicalVoice'", ImageButton.class);
    target.rvVoiceContent = Utils.findRequiredViewAsType(source, R.id.rv_voice_content, "field 'rvVoiceContent'", RelativeLayout.class);
    target.etContentDetail = Utils.findRequiredViewAsType(source, R.id.et_content_detail, "field 'etContentDetail'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterSurgeryNew.OnePictureHolder target = this.target;
    // Guards against a second unbind. The reference is cleared on the first call, so the next call
    // finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.tvName = null;
    target.rvVoiceName = null;
    target.etNameDetail = null;
    target.rvName = null;
    target.tvTimeName = null;
    target.rvVoiceTime = null;
    target.tvTime = null;
    target.rvTime = null;
    target.tvContentName = null;
    target.ibMedicalVoice = null;
    target.rvVoiceContent = null;
    target.etContentDetail = null;
    target.rvContent = null;
    target.llContent = null;
  }
}
