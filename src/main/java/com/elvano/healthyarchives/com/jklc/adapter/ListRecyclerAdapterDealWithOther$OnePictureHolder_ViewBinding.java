/*
 * Connects the fields of ListRecyclerAdapterDealWithOther.OnePictureHolder to the views of an
 * inflated row, then later disconnects them. The constructor looks up every view by id under the
 * given root and writes it into the holder. Unbind clears the same fields and can run only once
 * per binding.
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

public class ListRecyclerAdapterDealWithOther$OnePictureHolder_ViewBinding implements Unbinder {
  private ListRecyclerAdapterDealWithOther.OnePictureHolder target;

  /**
   * Each lookup is required: ButterKnife's Utils throws if the id is not found under source or the
   * view has the wrong type, and the quoted field name goes into that error message.
   */
  @UiThread
  public ListRecyclerAdapterDealWithOther$OnePictureHolder_ViewBinding(ListRecyclerAdapterDealWithOther.OnePictureHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The plain View field needs no cast, so it uses findRequiredView rather than the typed
    // variant.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
    target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RelativeLayout.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.rvVoiceResult = Utils.findRequiredViewAsType(source, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
    target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RelativeLayout.class);
    target.ivAddPath = Utils.findRequiredViewAsType(source, R.id.iv_add_path, "field 'ivAddPath'", ImageView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RelativeLayout.class);
  }

  /**
   * Sets target to null before clearing the fields, so a second call finds it null and throws
   * IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterDealWithOther.OnePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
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
    target.rvImage = null;
  }
}
