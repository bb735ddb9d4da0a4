/*
 * Connects ProcessingOpinionActivity's annotated view fields and its click handler to the views of
 * the inflated layout, and later disconnects them. The constructor looks up each id from the
 * source view, casts the view to the field's type and stores it on the activity. The three
 * clickable views also get a listener that forwards to onViewClicked, and they are kept in fields
 * here so unbind can remove those listeners. unbind may run only once; afterwards neither the
 * activity's view fields nor the listeners hold the views or the activity.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class ProcessingOpinionActivity_ViewBinding implements Unbinder {
  private ProcessingOpinionActivity target;

  private View titleImgBackView;
  private View titleEntryView;
  private View ibVoiceView;

  @UiThread
  public ProcessingOpinionActivity_ViewBinding(ProcessingOpinionActivity target) {
    // With only the activity given, lookups start from the window's decor view, which contains the
    // whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessingOpinionActivity_ViewBinding(final ProcessingOpinionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the id is absent
    // from the layout. A removed or renamed view therefore fails at bind time rather than as a
    // later null.
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
    target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    titleImgBackView = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_entry, "field 'titleEntry' and method 'onViewClicked'");
    target.titleEntry = Utils.castView(view, R.id.title_entry, "field 'titleEntry'", TextView.class);
    titleEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProcessingOpinion = Utils.findRequiredViewAsType(source, R.id.et_processing_opinion, "field 'etProcessingOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_voice, "field 'ibVoice' and method 'onViewClicked'");
    target.ibVoice = Utils.castView(view, R.id.ib_voice, "field 'ibVoice'", ImageButton.class);
    ibVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingOpinionActivity target = this.target;
    // The first call set target to null, so a second unbind fails here instead of clearing views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.titleText = null;
    target.titleEntry = null;
    target.etProcessingOpinion = null;
    target.ibVoice = null;
    target.ivLoading = null;
    target.rvLoading = null;

    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
    titleEntryView.setOnClickListener(null);
    titleEntryView = null;
    ibVoiceView.setOnClickListener(null);
    ibVoiceView = null;
  }
}
