/*
 * Looks up each view of a surgery list row by resource id and stores it in the matching field of
 * the row holder, then clears those same fields on unbind. The constructor runs once per holder
 * through ButterKnife.bind, and unbind may be called only once afterwards, because it clears the
 * stored target.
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

public class ListRecyclerAdapterSurgeryNew2$OnePictureHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields were filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ListRecyclerAdapterSurgeryNew2.OnePictureHolder target;
  
  /**
   * Each lookup fails with the quoted field description if the id is absent from source or the
   * view is not of the requested type, so the inflated layout must contain all thirteen ids.
   */
  @UiThread
  public ListRecyclerAdapterSurgeryNew2$OnePictureHolder_ViewBinding(ListRecyclerAdapterSurgeryNew2.OnePictureHolder target, View source)
  {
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
  public void unbind()
  {
    ListRecyclerAdapterSurgeryNew2.OnePictureHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder's view fields releases its references to the row's views.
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
