/*
 * Connects an AddProfessionActivity to the views in its layout, routes clicks to one handler, and
 * later undoes the links. The constructor finds each view by id under a root view, checks its
 * type, and stores it in a field on the target. Fifteen views get a click listener that calls
 * target.onViewClicked, so the activity tells the clicks apart by view id. Each of those views is
 * also kept in a private field here so that unbind can detach its listener. unbind clears every
 * field and listener, and it throws if it is called a second time.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class AddProfessionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value here marks the bindings as already
   * cleared.
   */
  private AddProfessionActivity target;

  /**
   * This field and the fourteen like it hold the clickable views so unbind can remove their
   * listeners. No other code reads them.
   */
  private View view2131231075;

  private View view2131231101;

  private View view2131231365;

  private View view2131230989;

  private View view2131230987;

  private View view2131230973;

  private View view2131230971;

  private View view2131230962;

  private View view2131230960;

  private View view2131230892;

  private View view2131230890;

  private View view2131230930;

  private View view2131230928;

  private View view2131230907;

  private View view2131230905;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content view must already be set, because each lookup below fails when its id is not found.
   */
  @UiThread
  public AddProfessionActivity_ViewBinding(AddProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProfessionActivity_ViewBinding(final AddProfessionActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched and cast in two steps because the same object is both stored on the
    // target and given a listener. The text names the field and method in the error that is thrown
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131231075 = view;
    // A debouncing listener drops rapid repeat clicks. The anonymous class captures the final
    // target, so it keeps a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and type-checked in one call and are not kept here,
    // because unbind only nulls their field on the target.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_job, "field 'rvJob' and method 'onViewClicked'");
    target.rvJob = Utils.castView(view, R.id.rv_job, "field 'rvJob'", RelativeLayout.class);
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the view under this id is not a TextView, whatever the field's prefix
    // suggests.
    view = Utils.findRequiredView(source, R.id.tv_job_last, "field 'etJobLast' and method 'onViewClicked'");
    target.etJobLast = Utils.castView(view, R.id.tv_job_last, "field 'etJobLast'", TextView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_first, "field 'etJobFirst' and method 'onViewClicked'");
    target.etJobFirst = Utils.castView(view, R.id.tv_job_first, "field 'etJobFirst'", TextView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five sections follow, each bound in the same order: the iv image, the clickable rv row, the
    // et text, a Switch, the clickable rv_fanghu row, the et_fanghu text, and the ll container.
    // Only the two rv views in each section get listeners.
    target.ivFenchen = Utils.findRequiredViewAsType(source, R.id.iv_fenchen, "field 'ivFenchen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_fenchen, "field 'rvFenchen' and method 'onViewClicked'");
    target.rvFenchen = Utils.castView(view, R.id.rv_fenchen, "field 'rvFenchen'", RelativeLayout.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFenchen = Utils.findRequiredViewAsType(source, R.id.et_fenchen, "field 'etFenchen'", EditText.class);
    // The switches are only stored. Any listeners on them must be set by the activity itself.
    target.switchDust = Utils.findRequiredViewAsType(source, R.id.switch_dust, "field 'switchDust'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rv_fanghu_fenchen, "field 'rvFanghuFenchen' and method 'onViewClicked'");
    target.rvFanghuFenchen = Utils.castView(view, R.id.rv_fanghu_fenchen, "field 'rvFanghuFenchen'", RelativeLayout.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFanghuFenchen = Utils.findRequiredViewAsType(source, R.id.et_fanghu_fenchen, "field 'etFanghuFenchen'", EditText.class);
    target.llFenchen = Utils.findRequiredViewAsType(source, R.id.ll_fenchen, "field 'llFenchen'", LinearLayout.class);
    target.ivFangshe = Utils.findRequiredViewAsType(source, R.id.iv_fangshe, "field 'ivFangshe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_fangshe, "field 'rvFangshe' and method 'onViewClicked'");
    target.rvFangshe = Utils.castView(view, R.id.rv_fangshe, "field 'rvFangshe'", RelativeLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFangshe = Utils.findRequiredViewAsType(source, R.id.et_fangshe, "field 'etFangshe'", EditText.class);
    target.switchRadio = Utils.findRequiredViewAsType(source, R.id.switch_radio, "field 'switchRadio'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rv_fanghu_fangshe, "field 'rvFanghuFangshe' and method 'onViewClicked'");
    target.rvFanghuFangshe = Utils.castView(view, R.id.rv_fanghu_fangshe, "field 'rvFanghuFangshe'", RelativeLayout.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFanghuFangshe = Utils.findRequiredViewAsType(source, R.id.et_fanghu_fangshe, "field 'etFanghuFangshe'", EditText.class);
    target.llFangshe = Utils.findRequiredViewAsType(source, R.id.ll_fangshe, "field 'llFangshe'", LinearLayout.class);
    target.ivWuli = Utils.findRequiredViewAsType(source, R.id.iv_wuli, "field 'ivWuli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_wuli, "field 'rvWuli' and method 'onViewClicked'");
    target.rvWuli = Utils.castView(view, R.id.rv_wuli, "field 'rvWuli'", RelativeLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWuli = Utils.findRequiredViewAsType(source, R.id.et_wuli, "field 'etWuli'", EditText.class);
    target.switchPhysical = Utils.findRequiredViewAsType(source, R.id.switch_physical, "field 'switchPhysical'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rv_fanghu_wuli, "field 'rvFanghuWuli' and method 'onViewClicked'");
    target.rvFanghuWuli = Utils.castView(view, R.id.rv_fanghu_wuli, "field 'rvFanghuWuli'", RelativeLayout.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFanghuWuli = Utils.findRequiredViewAsType(source, R.id.et_fanghu_wuli, "field 'etFanghuWuli'", EditText.class);
    target.llWuli = Utils.findRequiredViewAsType(source, R.id.ll_wuli, "field 'llWuli'", LinearLayout.class);
    target.ivHuaxue = Utils.findRequiredViewAsType(source, R.id.iv_huaxue, "field 'ivHuaxue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_huaxue, "field 'rvHuaxue' and method 'onViewClicked'");
    target.rvHuaxue = Utils.castView(view, R.id.rv_huaxue, "field 'rvHuaxue'", RelativeLayout.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHuaxue = Utils.findRequiredViewAsType(source, R.id.et_huaxue, "field 'etHuaxue'", EditText.class);
    target.switchChemistry = Utils.findRequiredViewAsType(source, R.id.switch_chemistry, "field 'switchChemistry'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rv_fanghu_huaxue, "field 'rvFanghuHuaxue' and method 'onViewClicked'");
    target.rvFanghuHuaxue = Utils.castView(view, R.id.rv_fanghu_huaxue, "field 'rvFanghuHuaxue'", RelativeLayout.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFanghuHuaxue = Utils.findRequiredViewAsType(source, R.id.et_fanghu_huaxue, "field 'etFanghuHuaxue'", EditText.class);
    target.llHuaxue = Utils.findRequiredViewAsType(source, R.id.ll_huaxue, "field 'llHuaxue'", LinearLayout.class);
    target.ivQita = Utils.findRequiredViewAsType(source, R.id.iv_qita, "field 'ivQita'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_qita, "field 'rvQita' and method 'onViewClicked'");
    target.rvQita = Utils.castView(view, R.id.rv_qita, "field 'rvQita'", RelativeLayout.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQita = Utils.findRequiredViewAsType(source, R.id.et_qita, "field 'etQita'", EditText.class);
    target.switchOther = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switchOther'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rv_fanghu_qita, "field 'rvFanghuQita' and method 'onViewClicked'");
    target.rvFanghuQita = Utils.castView(view, R.id.rv_fanghu_qita, "field 'rvFanghuQita'", RelativeLayout.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFanghuQita = Utils.findRequiredViewAsType(source, R.id.et_fanghu_qita, "field 'etFanghuQita'", EditText.class);
    // This is the last binding. If any required id is missing, the constructor stops at that
    // lookup and leaves the later fields unset.
    target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the work starts, so a
    // second call hits the check below and throws IllegalStateException.
    AddProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from keeping views from a destroyed layout.
    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.etJob = null;
    target.rvJob = null;
    target.etJobLast = null;
    target.etJobFirst = null;
    target.ivFenchen = null;
    target.rvFenchen = null;
    target.etFenchen = null;
    target.switchDust = null;
    target.rvFanghuFenchen = null;
    target.etFanghuFenchen = null;
    target.llFenchen = null;
    target.ivFangshe = null;
    target.rvFangshe = null;
    target.etFangshe = null;
    target.switchRadio = null;
    target.rvFanghuFangshe = null;
    target.etFanghuFangshe = null;
    target.llFangshe = null;
    target.ivWuli = null;
    target.rvWuli = null;
    target.etWuli = null;
    target.switchPhysical = null;
    target.rvFanghuWuli = null;
    target.etFanghuWuli = null;
    target.llWuli = null;
    target.ivHuaxue = null;
    target.rvHuaxue = null;
    target.etHuaxue = null;
    target.switchChemistry = null;
    target.rvFanghuHuaxue = null;
    target.etFanghuHuaxue = null;
    target.llHuaxue = null;
    target.ivQita = null;
    target.rvQita = null;
    target.etQita = null;
    target.switchOther = null;
    target.rvFanghuQita = null;
    target.etFanghuQita = null;
    target.llQita = null;

    // The listeners must be detached because each one still holds the target through its captured
    // variable, even after this.target is null. The views are then dropped from this object too.
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
