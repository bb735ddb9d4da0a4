/*
 * Binds each view field of ListRecyclerAdapterImageCheckNew.OnePictureHolder to the view with the
 * matching id inside one list item, and clears those fields again. The constructor does all the
 * lookups at once, and ButterKnife.bind in the holder's constructor is what reaches it. unbind
 * nulls every field it set and also the stored target, so calling unbind a second time throws
 * instead of doing nothing.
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

public class ListRecyclerAdapterImageCheckNew$OnePictureHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; a null value is how unbind tells that the
   * bindings are already gone.
   */
  private ListRecyclerAdapterImageCheckNew.OnePictureHolder target;

  @UiThread
  public ListRecyclerAdapterImageCheckNew$OnePictureHolder_ViewBinding(
      ListRecyclerAdapterImageCheckNew.OnePictureHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the inflated view or the view has a different class, so the item layout must hold all
    // fourteen ids below with these exact widget types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    target.rvVoiceName = Utils.findRequiredViewAsType(source, R.id.rv_voice_name, "field 'rvVoiceName'", RelativeLayout.class);
    target.rvVoiceResult = Utils.findRequiredViewAsType(source, R.id.rv_voice_result, "field 'rvVoiceResult'", RelativeLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RelativeLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RelativeLayout.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.ivAddPath = Utils.findRequiredViewAsType(source, R.id.iv_add_path, "field 'ivAddPath'", ImageView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", RecyclerView.class);
    target.imDate = Utils.findRequiredViewAsType(source, R.id.im_date, "field 'imDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRecyclerAdapterImageCheckNew.OnePictureHolder target = this.target;
    // Guards against a second unbind: the first call set target to null, so this throws rather
    // than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views; any use of a field
    // after this point meets null.
    target.tvName = null;
    target.rvName = null;
    target.rvVoiceName = null;
    target.rvVoiceResult = null;
    target.rvImage = null;
    target.rvResult = null;
    target.rvDate = null;
    target.etName = null;
    target.tvDate = null;
    target.tvDateName = null;
    target.etResult = null;
    target.ivAddPath = null;
    target.gvImage = null;
    target.imDate = null;
  }
}
