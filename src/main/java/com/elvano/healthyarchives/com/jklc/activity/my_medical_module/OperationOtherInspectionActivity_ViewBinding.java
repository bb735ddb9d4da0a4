/*
 * Wires OperationOtherInspectionActivity's bound fields and its click handler to the views of its
 * layout. The constructor looks up each required view and stores it in the target's fields. Four
 * clickable views get a DebouncingOnClickListener that forwards to target.onViewClicked, and each
 * is also kept in a view field so unbind can detach its listener. unbind clears the target's
 * fields and listeners, and calling it a second time throws.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class OperationOtherInspectionActivity_ViewBinding implements Unbinder {
  private OperationOtherInspectionActivity target;

  /**
   * These four fields hold the views that received click listeners; they are kept only so unbind
   * can remove those listeners.
   */
  private View view2131755700;

  private View view2131755702;

  private View view2131756960;

  private View view2131756964;

  @UiThread
  public OperationOtherInspectionActivity_ViewBinding(OperationOtherInspectionActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationOtherInspectionActivity_ViewBinding(final OperationOtherInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    view2131755700 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is not clickable, so it is looked up and cast in one step and is not kept for
    // unbind.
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
    // The two input fields are bound as fields only; they get no listener here.
    target.etQtjcMingcheng = Utils.findRequiredViewAsType(source, R.id.et_qtjc_mingcheng, "field 'etQtjcMingcheng'", EditText.class);
    target.etQtjcJieguo = Utils.findRequiredViewAsType(source, R.id.et_qtjc_jieguo, "field 'etQtjcJieguo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_voice_one, "field 'ibVoiceOne' and method 'onViewClicked'");
    target.ibVoiceOne = Utils.castView(view, R.id.ib_voice_one, "field 'ibVoiceOne'", ImageButton.class);
    view2131756960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_voice_two, "field 'ibVoiceTwo' and method 'onViewClicked'");
    target.ibVoiceTwo = Utils.castView(view, R.id.ib_voice_two, "field 'ibVoiceTwo'", ImageButton.class);
    view2131756964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationOtherInspectionActivity target = this.target;
    // The target is cleared before any view is touched, so a second unbind call throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.etQtjcMingcheng = null;
    target.etQtjcJieguo = null;
    target.ibVoiceOne = null;
    target.ibVoiceTwo = null;

    // Detaching each listener stops the stored views from calling into the activity after unbind.
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131756960.setOnClickListener(null);
    view2131756960 = null;
    view2131756964.setOnClickListener(null);
    view2131756964 = null;
  }
}
