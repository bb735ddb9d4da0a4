/*
 * Copies the views of one surgery-list row into the fields of a
 * ListRecyclerAdapterSurgery.OnePictureHolder, and clears them again on request. ButterKnife.bind,
 * which the holder calls in its constructor, builds this object with the holder and its item view.
 * The constructor looks up each id in the row layout and stores the result. unbind releases the
 * views, and it may be called only once.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ListRecyclerAdapterSurgery$OnePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterSurgery.OnePictureHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or the view is not of the
   * given class. The quoted field name appears in that error message. Every listed id must
   * therefore exist in the inflated layout.
   */
  @UiThread
  public ListRecyclerAdapterSurgery$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterSurgery.OnePictureHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
    target.etNameDetail = Utils.findRequiredViewAsType(source, R.id.et_name_detail, "field 'etNameDetail'", EditText.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.rvVoiceTime = Utils.findRequiredViewAsType(source, R.id.rv_voice_time, "field 'rvVoiceTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    target.rvVoiceContent = Utils.findRequiredViewAsType(source, R.id.rv_voice_content, "field 'rvVoiceContent'", RelativeLayout.class);
    target.etContentDetail = Utils.findRequiredViewAsType(source, R.id.et_content_detail, "field 'etContentDetail'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is set to null first, so a second call reaches the exception instead of clearing
    // twice. Nulling each field drops the holder's references to its views.
    ListRecyclerAdapterSurgery.OnePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvVoiceName = null;
    target.etNameDetail = null;
    target.rvName = null;
    target.tvTimeName = null;
    target.rvVoiceTime = null;
    target.tvTime = null;
    target.rvTime = null;
    target.tvContentName = null;
    target.rvVoiceContent = null;
    target.etContentDetail = null;
    target.rvContent = null;
    target.llContent = null;
  }
}
