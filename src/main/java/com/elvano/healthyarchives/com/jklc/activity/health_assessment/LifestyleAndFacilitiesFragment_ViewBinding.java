/*
 * Wires the twenty TextView fields of a LifestyleAndFacilitiesFragment to views under a given root
 * view, and releases them again. The constructor looks up each view id in the source view, checks
 * that it is a TextView and stores it straight into the fragment's field, so those fields can be
 * used as soon as the constructor returns. unbind reverses this by nulling the same fields and the
 * stored target. The target reference also serves as a one-shot flag, so the binding can be
 * cleared only once.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class LifestyleAndFacilitiesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled here and later cleared. It becomes null after unbind,
   * which is how a repeated unbind is detected.
   */
  private LifestyleAndFacilitiesFragment target;

  /**
   * Must run on the UI thread. If an id is absent from source, or its view is not a TextView, the
   * lookup throws with the field name in its message and binding stops at that field; fields bound
   * before it keep their views.
   */
  @UiThread
  public LifestyleAndFacilitiesFragment_ViewBinding(LifestyleAndFacilitiesFragment target,
      View source) {
    this.target = target;

    // Each lookup is keyed by the layout id and cast to TextView; the quoted text only labels the
    // field in an error message.
    target.tvDuanlianpinlv = Utils.findRequiredViewAsType(source, R.id.tv_duanlianpinlv, "field 'tvDuanlianpinlv'", TextView.class);
    target.tvMeiciduanlianshijian = Utils.findRequiredViewAsType(source, R.id.tv_meiciduanlianshijian, "field 'tvMeiciduanlianshijian'", TextView.class);
    target.tvJianchiduanliandeshijian = Utils.findRequiredViewAsType(source, R.id.tv_jianchiduanliandeshijian, "field 'tvJianchiduanliandeshijian'", TextView.class);
    target.tvDuanlianfangshi = Utils.findRequiredViewAsType(source, R.id.tv_duanlianfangshi, "field 'tvDuanlianfangshi'", TextView.class);
    target.tvYinshixiguan = Utils.findRequiredViewAsType(source, R.id.tv_yinshixiguan, "field 'tvYinshixiguan'", TextView.class);
    target.tvXiyanqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_xiyanqingkuang, "field 'tvXiyanqingkuang'", TextView.class);
    target.tvRixiyanliang = Utils.findRequiredViewAsType(source, R.id.tv_rixiyanliang, "field 'tvRixiyanliang'", TextView.class);
    target.tvKaishixiyannianling = Utils.findRequiredViewAsType(source, R.id.tv_kaishixiyannianling, "field 'tvKaishixiyannianling'", TextView.class);
    target.tvJieyannianling = Utils.findRequiredViewAsType(source, R.id.tv_jieyannianling, "field 'tvJieyannianling'", TextView.class);
    target.tvYinjiupinlv = Utils.findRequiredViewAsType(source, R.id.tv_yinjiupinlv, "field 'tvYinjiupinlv'", TextView.class);
    target.tvKaishiyinjiunianling = Utils.findRequiredViewAsType(source, R.id.tv_kaishiyinjiunianling, "field 'tvKaishiyinjiunianling'", TextView.class);
    target.tvRiyinjiuliang = Utils.findRequiredViewAsType(source, R.id.tv_riyinjiuliang, "field 'tvRiyinjiuliang'", TextView.class);
    target.tvYinjiuzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_yinjiuzhonglei, "field 'tvYinjiuzhonglei'", TextView.class);
    target.tvShifoujiejiu = Utils.findRequiredViewAsType(source, R.id.tv_shifoujiejiu, "field 'tvShifoujiejiu'", TextView.class);
    target.tvJiejiunianling = Utils.findRequiredViewAsType(source, R.id.tv_jiejiunianling, "field 'tvJiejiunianling'", TextView.class);
    target.tvChufangpaifengshebei = Utils.findRequiredViewAsType(source, R.id.tv_chufangpaifengshebei, "field 'tvChufangpaifengshebei'", TextView.class);
    target.tvRanqileixing = Utils.findRequiredViewAsType(source, R.id.tv_ranqileixing, "field 'tvRanqileixing'", TextView.class);
    target.tvYinshui = Utils.findRequiredViewAsType(source, R.id.tv_yinshui, "field 'tvYinshui'", TextView.class);
    target.tvCesuo = Utils.findRequiredViewAsType(source, R.id.tv_cesuo, "field 'tvCesuo'", TextView.class);
    target.tvQinchulan = Utils.findRequiredViewAsType(source, R.id.tv_qinchulan, "field 'tvQinchulan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifestyleAndFacilitiesFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the fragment
    // after this call.
    this.target = null;

    // Nulling every bound field lets the released views be collected while the fragment object
    // lives on. Any later use of these fields in the fragment will see null.
    target.tvDuanlianpinlv = null;
    target.tvMeiciduanlianshijian = null;
    target.tvJianchiduanliandeshijian = null;
    target.tvDuanlianfangshi = null;
    target.tvYinshixiguan = null;
    target.tvXiyanqingkuang = null;
    target.tvRixiyanliang = null;
    target.tvKaishixiyannianling = null;
    target.tvJieyannianling = null;
    target.tvYinjiupinlv = null;
    target.tvKaishiyinjiunianling = null;
    target.tvRiyinjiuliang = null;
    target.tvYinjiuzhonglei = null;
    target.tvShifoujiejiu = null;
    target.tvJiejiunianling = null;
    target.tvChufangpaifengshebei = null;
    target.tvRanqileixing = null;
    target.tvYinshui = null;
    target.tvCesuo = null;
    target.tvQinchulan = null;
  }
}
