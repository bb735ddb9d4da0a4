/*
 * Connects an OnePictureHolder to the views of its inflated row. The constructor looks up each
 * view by ID in source and stores it in the matching holder field, and unbind clears those fields
 * and the stored target. ButterKnife.bind in the holder's constructor creates this binding, so
 * every ID used here must exist in the row layout.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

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

public class ListRecyclerAdapterMonitorOther2$OnePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterMonitorOther2.OnePictureHolder target;

  @UiThread
  public ListRecyclerAdapterMonitorOther2$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterMonitorOther2.OnePictureHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the ID is
    // missing from source or the view found is of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RelativeLayout.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.rvVoiceResult = Utils.findRequiredViewAsType(source, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
    target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RelativeLayout.class);
    target.ivAddPath = Utils.findRequiredViewAsType(source, R.id.iv_add_path, "field 'ivAddPath'", ImageView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterMonitorOther2.OnePictureHolder target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops pointing at the holder even
    // though the holder is still cleared below.
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.view = null;
    target.rvVoiceName = null;
    target.rvPosition = null;
    target.tvMethod = null;
    target.etResult = null;
    target.rvVoiceResult = null;
    target.rvMethod = null;
    target.ivAddPath = null;
    target.gvImage = null;
  }
}
