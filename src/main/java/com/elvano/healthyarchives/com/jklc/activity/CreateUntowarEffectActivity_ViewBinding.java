/*
 * Binds the views of a CreateUntowarEffectActivity screen to that activity's fields and sends
 * clicks on twenty of them to its single onViewClicked handler. The constructor searches a root
 * view for each id, casts the match to the field's declared type, and stores it on the target. For
 * each clickable view it also keeps its own reference and attaches a debouncing click listener.
 * unbind reverses this: it clears every target field, detaches each listener, and refuses a second
 * call, so construction must come first and unbind at most once afterwards.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class CreateUntowarEffectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound from construction until unbind; unbind sets it to null and
     * uses that null to detect a repeated call.
     */
    private CreateUntowarEffectActivity target;

    /**
     * These twenty fields keep the views that received a click listener, so unbind can detach the
     * same objects even after the target's fields have been cleared. The numeric suffixes are used
     * only as names here.
     */
    private View view2131755700;
    private View view2131755702;
    private View view2131755909;
    private View view2131755912;
    private View view2131755915;
    private View view2131755918;
    private View view2131755919;
    private View view2131755923;
    private View view2131755927;
    private View view2131755461;
    private View view2131755935;
    private View view2131755246;
    private View view2131755252;
    private View view2131755944;
    private View view2131755947;
    private View view2131755368;
    private View view2131755948;
    private View view2131755951;
    private View view2131755954;
    private View view2131755957;

    /**
     * Convenience form for the usual case where the whole activity window is the search root.
     */
    @UiThread
    public CreateUntowarEffectActivity_ViewBinding(CreateUntowarEffectActivity target) {
        // The decor view is the top of the window's view tree, so every id below can be found
        // anywhere in the activity's content. This works only once the content view has been set;
        // before that the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in a fixed order and assigns it to target. A missing id or
     * a view of the wrong class makes the ButterKnife lookup throw. The constructor then never
     * returns, while the fields and listeners set before that point stay in place.
     */
    @UiThread
    public CreateUntowarEffectActivity_ViewBinding(CreateUntowarEffectActivity target, View source) {
        // Stored first so the binding is tied to this activity even if a later lookup throws.
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source, and the quoted text
        // only fills in the exception message. The lookup and the cast are done as separate steps
        // because the plain View is needed again below for the listener.
        view = Utils.findRequiredView(source, R.id.title_img_back, "field 'titleImgBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field name in the
        // message if it does not match, so layout and field type must agree.
        target.titleImgBack = Utils.castView(view, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
        // Saves the view so unbind can clear its listener independently of target.titleImgBack.
        view2131755700 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enabling task
        // posted to the main thread has run, so a fast double tap calls doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view below routes to this same handler, so onViewClicked has to
                // tell the sources apart from the view passed in as p0. The anonymous listener
                // captures target, so the view keeps the activity reachable until unbind removes
                // the listener.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast in one call. It is used for views that
        // get no listener, so no separate View reference is kept.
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
        // Bound as a plain View with no cast. Any view class at this id is therefore accepted, and
        // the message names 'aa' as it stands.
        target.placeholderView = Utils.findRequiredView(source, R.id.aa, "field 'aa'");
        target.imSituation = Utils.findRequiredViewAsType(source, R.id.im_situation, "field 'imSituation'", ImageView.class);
        target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
        // Starting here, each row pairs an image and a text bound without listeners with a
        // clickable RelativeLayout. That layout follows the same lookup, cast, store and listen
        // steps as the title views.
        view = Utils.findRequiredView(source, R.id.rv_situation, "field 'rvSituation' and method 'onViewClicked'");
        target.rvSituation = Utils.castView(view, R.id.rv_situation, "field 'rvSituation'", RelativeLayout.class);
        view2131755909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imType = Utils.findRequiredViewAsType(source, R.id.im_type, "field 'imType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_type, "field 'rvType' and method 'onViewClicked'");
        target.rvType = Utils.castView(view, R.id.rv_type, "field 'rvType'", RelativeLayout.class);
        view2131755912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imDisease = Utils.findRequiredViewAsType(source, R.id.im_disease, "field 'imDisease'", ImageView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_disease, "field 'rvDisease' and method 'onViewClicked'");
        target.rvDisease = Utils.castView(view, R.id.rv_disease, "field 'rvDisease'", RelativeLayout.class);
        view2131755915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This description TextView is itself clickable, unlike the neighbouring description texts
        // such as tvDrugUntowardDes, which are bound without a listener.
        view = Utils.findRequiredView(source, R.id.tv_disease_des, "field 'tvDiseaseDes' and method 'onViewClicked'");
        target.tvDiseaseDes = Utils.castView(view, R.id.tv_disease_des, "field 'tvDiseaseDes'", TextView.class);
        view2131755918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same row pattern: only the RelativeLayout at rv_drug_untoward reacts to clicks.
        target.imDrugUntoward = Utils.findRequiredViewAsType(source, R.id.im_drug_untoward, "field 'imDrugUntoward'", ImageView.class);
        target.tvDrugUntoward = Utils.findRequiredViewAsType(source, R.id.tv_drug_untoward, "field 'tvDrugUntoward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug_untoward, "field 'rvDrugUntoward' and method 'onViewClicked'");
        target.rvDrugUntoward = Utils.castView(view, R.id.rv_drug_untoward, "field 'rvDrugUntoward'", RelativeLayout.class);
        view2131755919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so taps on this text reach onViewClicked only if they fall
        // within an ancestor that has one.
        target.tvDrugUntowardDes = Utils.findRequiredViewAsType(source, R.id.tv_drug_untoward_des, "field 'tvDrugUntowardDes'", TextView.class);
        target.imFamilyUntoward = Utils.findRequiredViewAsType(source, R.id.im_family_untoward, "field 'imFamilyUntoward'", ImageView.class);
        target.tvFamilyUntoward = Utils.findRequiredViewAsType(source, R.id.tv_family_untoward, "field 'tvFamilyUntoward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_family_untoward, "field 'rvFamilyUntoward' and method 'onViewClicked'");
        target.rvFamilyUntoward = Utils.castView(view, R.id.rv_family_untoward, "field 'rvFamilyUntoward'", RelativeLayout.class);
        view2131755923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFamilyUntowardDes = Utils.findRequiredViewAsType(source, R.id.tv_family_untoward_des, "field 'tvFamilyUntowardDes'", TextView.class);
        // Same row pattern for the important-message row; its clickable container is stored in
        // view2131755927.
        target.imImportantMessage = Utils.findRequiredViewAsType(source, R.id.im_important_message, "field 'imImportantMessage'", ImageView.class);
        target.tvImportantMessage = Utils.findRequiredViewAsType(source, R.id.tv_important_message, "field 'tvImportantMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_important_message, "field 'rvImportantMessage' and method 'onViewClicked'");
        target.rvImportantMessage = Utils.castView(view, R.id.rv_important_message, "field 'rvImportantMessage'", RelativeLayout.class);
        view2131755927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvImportantMessageDes = Utils.findRequiredViewAsType(source, R.id.tv_important_message_des, "field 'tvImportantMessageDes'", TextView.class);
        // Only the RecyclerView reference is taken here; no adapter or layout manager is set in
        // this class.
        target.rcAllergy = Utils.findRequiredViewAsType(source, R.id.rc_allergy, "field 'rcAllergy'", RecyclerView.class);
        target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
        // Bound by its id as it stands, with no listener.
        target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
        target.imDrug = Utils.findRequiredViewAsType(source, R.id.im_drug, "field 'imDrug'", ImageView.class);
        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        // The stored field for this row is view2131755461, which breaks the rising order of the
        // other suffixes. The pairing between field and view is fixed by the assignment below, not
        // by the number.
        view = Utils.findRequiredView(source, R.id.rv_drug, "field 'rvDrug' and method 'onViewClicked'");
        target.rvDrug = Utils.castView(view, R.id.rv_drug, "field 'rvDrug'", RelativeLayout.class);
        view2131755461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // First of two RecyclerViews in the drug section, each following its own clickable header
        // row.
        target.rcDrug1 = Utils.findRequiredViewAsType(source, R.id.rc_drug1, "field 'rcDrug1'", RecyclerView.class);
        target.imDrug2 = Utils.findRequiredViewAsType(source, R.id.im_drug2, "field 'imDrug2'", ImageView.class);
        target.tvDrug2 = Utils.findRequiredViewAsType(source, R.id.tv_drug2, "field 'tvDrug2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_drug2, "field 'rvDrug2' and method 'onViewClicked'");
        target.rvDrug2 = Utils.castView(view, R.id.rv_drug2, "field 'rvDrug2'", RelativeLayout.class);
        view2131755935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second drug list, bound like rcDrug1 without a listener.
        target.rcDrug2 = Utils.findRequiredViewAsType(source, R.id.rc_drug2, "field 'rcDrug2'", RecyclerView.class);
        target.tv116 = Utils.findRequiredViewAsType(source, R.id.tv116, "field 'tv116'", TextView.class);
        target.imName = Utils.findRequiredViewAsType(source, R.id.im_name, "field 'imName'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The clickable name row is stored in view2131755246, which unbind must clear in the same
        // way as the others.
        view = Utils.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
        target.rvName = Utils.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
        view2131755246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameDes = Utils.findRequiredViewAsType(source, R.id.tv_name_des, "field 'tvNameDes'", TextView.class);
        target.tv117 = Utils.findRequiredViewAsType(source, R.id.tv117, "field 'tv117'", TextView.class);
        target.imTime = Utils.findRequiredViewAsType(source, R.id.im_time, "field 'imTime'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The time row follows the same pattern, with its container kept in view2131755252.
        view = Utils.findRequiredView(source, R.id.rv_time, "field 'rvTime' and method 'onViewClicked'");
        target.rvTime = Utils.castView(view, R.id.rv_time, "field 'rvTime'", RelativeLayout.class);
        view2131755252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imDescription = Utils.findRequiredViewAsType(source, R.id.im_description, "field 'imDescription'", ImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_description, "field 'rvDescription' and method 'onViewClicked'");
        target.rvDescription = Utils.castView(view, R.id.rv_description, "field 'rvDescription'", RelativeLayout.class);
        view2131755944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // As with tvDiseaseDes, this description TextView is clickable, so onViewClicked receives
        // either the row container or this text for the description section.
        view = Utils.findRequiredView(source, R.id.tv_description_des, "field 'tvDescriptionDes' and method 'onViewClicked'");
        target.tvDescriptionDes = Utils.castView(view, R.id.tv_description_des, "field 'tvDescriptionDes'", TextView.class);
        view2131755947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imResult = Utils.findRequiredViewAsType(source, R.id.im_result, "field 'imResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        // The result row stores its container in view2131755368; tvResultDes below is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.rv_result, "field 'rvResult' and method 'onViewClicked'");
        target.rvResult = Utils.castView(view, R.id.rv_result, "field 'rvResult'", RelativeLayout.class);
        view2131755368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvResultDes = Utils.findRequiredViewAsType(source, R.id.tv_result_des, "field 'tvResultDes'", TextView.class);
        target.imIsDisappear = Utils.findRequiredViewAsType(source, R.id.im_is_disappear, "field 'imIsDisappear'", ImageView.class);
        target.tvIsDisappear = Utils.findRequiredViewAsType(source, R.id.tv_is_disappear, "field 'tvIsDisappear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_is_disappear, "field 'rvIsDisappear' and method 'onViewClicked'");
        // This row's container must be a LinearLayout, not a RelativeLayout as in most other rows.
        // The layout changing either side alone would make castView throw here.
        target.rvIsDisappear = Utils.castView(view, R.id.rv_is_disappear, "field 'rvIsDisappear'", LinearLayout.class);
        view2131755948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imIsShow = Utils.findRequiredViewAsType(source, R.id.im_is_show, "field 'imIsShow'", ImageView.class);
        target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_is_show, "field 'rvIsShow' and method 'onViewClicked'");
        // Same LinearLayout requirement as rvIsDisappear.
        target.rvIsShow = Utils.castView(view, R.id.rv_is_show, "field 'rvIsShow'", LinearLayout.class);
        view2131755951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imEffect = Utils.findRequiredViewAsType(source, R.id.im_effect, "field 'imEffect'", ImageView.class);
        target.tvEffect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tvEffect'", TextView.class);
        // The effect and judgement rows return to the RelativeLayout container pattern.
        view = Utils.findRequiredView(source, R.id.rv_effect, "field 'rvEffect' and method 'onViewClicked'");
        target.rvEffect = Utils.castView(view, R.id.rv_effect, "field 'rvEffect'", RelativeLayout.class);
        view2131755954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imJudgement = Utils.findRequiredViewAsType(source, R.id.im_judgement, "field 'imJudgement'", ImageView.class);
        target.tvJudgement = Utils.findRequiredViewAsType(source, R.id.tv_judgement, "field 'tvJudgement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_judgement, "field 'rvJudgement' and method 'onViewClicked'");
        target.rvJudgement = Utils.castView(view, R.id.rv_judgement, "field 'rvJudgement'", RelativeLayout.class);
        view2131755957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The loading image and its container are bound without listeners.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rvLoading = Utils.findRequiredViewAsType(source, R.id.rv_loading, "field 'rvLoading'", RelativeLayout.class);
        target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
        target.tvImportantMessageOther = Utils.findRequiredViewAsType(source, R.id.tv_important_message_other, "field 'tvImportantMessageOther'", TextView.class);
        // Last lookup. Reaching the end of the constructor means every required id above was found
        // with a matching class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because the field is cleared on the next steps, while the nulling
        // below still needs the activity.
        CreateUntowarEffectActivity target = this.target;
        // A second call finds the field already null and throws IllegalStateException, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so a repeated call fails immediately even if this
        // pass throws later.
        this.target = null;

        // Nulling each target field lets the activity drop its references to the view tree. Code
        // in the activity that runs after unbind will find these fields null.
        target.titleImgBack = null;
        target.titleText = null;
        target.titleEntry = null;
        target.placeholderView = null;
        target.imSituation = null;
        target.tvSituation = null;
        target.rvSituation = null;
        target.imType = null;
        target.tvType = null;
        target.rvType = null;
        target.imDisease = null;
        target.tvDisease = null;
        target.rvDisease = null;
        target.tvDiseaseDes = null;
        target.imDrugUntoward = null;
        target.tvDrugUntoward = null;
        target.rvDrugUntoward = null;
        target.tvDrugUntowardDes = null;
        target.imFamilyUntoward = null;
        target.tvFamilyUntoward = null;
        target.rvFamilyUntoward = null;
        target.tvFamilyUntowardDes = null;
        target.imImportantMessage = null;
        target.tvImportantMessage = null;
        target.rvImportantMessage = null;
        target.tvImportantMessageDes = null;
        // RecyclerView fields are cleared like any other. Whatever adapters they hold are left
        // untouched here.
        target.rcAllergy = null;
        target.tvMessageTips = null;
        target.tv111 = null;
        target.imDrug = null;
        target.tvDrug = null;
        target.rvDrug = null;
        target.rcDrug1 = null;
        target.imDrug2 = null;
        target.tvDrug2 = null;
        target.rvDrug2 = null;
        target.rcDrug2 = null;
        target.tv116 = null;
        target.imName = null;
        target.tvName = null;
        target.rvName = null;
        target.tvNameDes = null;
        target.tv117 = null;
        target.imTime = null;
        target.tvTime = null;
        target.rvTime = null;
        target.imDescription = null;
        target.tvDescription = null;
        target.rvDescription = null;
        target.tvDescriptionDes = null;
        target.imResult = null;
        target.tvResult = null;
        target.rvResult = null;
        target.tvResultDes = null;
        target.imIsDisappear = null;
        target.tvIsDisappear = null;
        target.rvIsDisappear = null;
        target.imIsShow = null;
        target.tvIsShow = null;
        target.rvIsShow = null;
        target.imEffect = null;
        target.tvEffect = null;
        target.rvEffect = null;
        target.imJudgement = null;
        target.tvJudgement = null;
        target.rvJudgement = null;
        // These fields are cleared even though they never had listeners, since they were assigned
        // in the constructor.
        target.ivLoading = null;
        target.rvLoading = null;
        target.ns = null;
        target.tvImportantMessageOther = null;
        target.tvTitle = null;

        // The listeners are removed through this class's own saved references, because the
        // target's fields are already null by now. Without this step each view would keep its
        // anonymous listener and, through it, the activity.
        view2131755700.setOnClickListener(null);
        view2131755700 = null;
        view2131755702.setOnClickListener(null);
        view2131755702 = null;
        view2131755909.setOnClickListener(null);
        view2131755909 = null;
        view2131755912.setOnClickListener(null);
        view2131755912 = null;
        view2131755915.setOnClickListener(null);
        view2131755915 = null;
        view2131755918.setOnClickListener(null);
        view2131755918 = null;
        view2131755919.setOnClickListener(null);
        view2131755919 = null;
        view2131755923.setOnClickListener(null);
        view2131755923 = null;
        view2131755927.setOnClickListener(null);
        view2131755927 = null;
        // The saved field name does not need to match the row name; view2131755461 is the rvDrug
        // container assigned earlier.
        view2131755461.setOnClickListener(null);
        view2131755461 = null;
        view2131755935.setOnClickListener(null);
        view2131755935 = null;
        view2131755246.setOnClickListener(null);
        view2131755246 = null;
        view2131755252.setOnClickListener(null);
        view2131755252 = null;
        view2131755944.setOnClickListener(null);
        view2131755944 = null;
        view2131755947.setOnClickListener(null);
        view2131755947 = null;
        view2131755368.setOnClickListener(null);
        view2131755368 = null;
        view2131755948.setOnClickListener(null);
        view2131755948 = null;
        view2131755951.setOnClickListener(null);
        view2131755951 = null;
        view2131755954.setOnClickListener(null);
        view2131755954 = null;
        // Last of the twenty clickable views. After this, neither this object nor the views
        // reference the activity through this binding.
        view2131755957.setOnClickListener(null);
        view2131755957 = null;
    }
}
