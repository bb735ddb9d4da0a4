/*
 * Connects a OnePictureHolder to the views of its row. The constructor finds seven views in the
 * source view by resource id and stores each one, cast to its type, in a field of the holder.
 * unbind sets those fields and the stored target back to null. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, and the message names the field.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class RecyclerAdapterHurtNew$OnePictureHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private RecyclerAdapterHurtNew.OnePictureHolder target;

  @UiThread
  public RecyclerAdapterHurtNew$OnePictureHolder_ViewBinding(RecyclerAdapterHurtNew.OnePictureHolder target,
      View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RelativeLayout.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHurtNew.OnePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.tvName1 = null;
    target.etName2 = null;
    target.rvType = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.rvTime = null;
    target.llContent = null;
  }
}
