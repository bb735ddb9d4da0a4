/*
 * ButterKnife binder that fills the sixteen TextView fields of FamilyActivity, four for each of
 * father, mother, brother and child, and clears them again on unbind. Each lookup finds its view
 * by id under the given root and fails at once if the view is missing or has the wrong type. After
 * unbind the target is dropped, so a second unbind throws.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvano.healthyarchives.R;

public class FamilyActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and used to tell whether unbind has already run.
     */
    private FamilyActivity target;

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error message when the view is missing or has
        // the wrong type.
        target.tvFourteenFather = Utils.findRequiredViewAsType(source, R.id.tv_fourteen_father, "field 'tvFourteenFather'", TextView.class);
        target.tvFifteenFather = Utils.findRequiredViewAsType(source, R.id.tv_fifteen_father, "field 'tvFifteenFather'", TextView.class);
        target.tvSexteenFather = Utils.findRequiredViewAsType(source, R.id.tv_sexteen_father, "field 'tvSexteenFather'", TextView.class);
        target.tvSeventeenthFather = Utils.findRequiredViewAsType(source, R.id.tv_seventeenth_father, "field 'tvSeventeenthFather'", TextView.class);

        target.tvFourteenMother = Utils.findRequiredViewAsType(source, R.id.tv_fourteen_mother, "field 'tvFourteenMother'", TextView.class);
        target.tvFifteenMother = Utils.findRequiredViewAsType(source, R.id.tv_fifteen_mother, "field 'tvFifteenMother'", TextView.class);
        target.tvSexteenMother = Utils.findRequiredViewAsType(source, R.id.tv_sexteen_mother, "field 'tvSexteenMother'", TextView.class);
        target.tvSeventeenthMother = Utils.findRequiredViewAsType(source, R.id.tv_seventeenth_mother, "field 'tvSeventeenthMother'", TextView.class);


        target.tvFourteenBrother = Utils.findRequiredViewAsType(source, R.id.tv_fourteen_brother, "field 'tvFourteenBrother'", TextView.class);
        target.tvFifteenBrother = Utils.findRequiredViewAsType(source, R.id.tv_fifteen_brother, "field 'tvFifteenBrother'", TextView.class);
        target.tvSexteenBrother = Utils.findRequiredViewAsType(source, R.id.tv_sexteen_brother, "field 'tvSexteenBrother'", TextView.class);
        target.tvSeventeenthBrother = Utils.findRequiredViewAsType(source, R.id.tv_seventeenth_brother, "field 'tvSeventeenthBrother'", TextView.class);


        target.tvFourteenChild = Utils.findRequiredViewAsType(source, R.id.tv_fourteen_child, "field 'tvFourteenChild'", TextView.class);
        target.tvFifteenChild = Utils.findRequiredViewAsType(source, R.id.tv_fifteen_child, "field 'tvFifteenChild'", TextView.class);
        target.tvSexteenChild = Utils.findRequiredViewAsType(source, R.id.tv_sexteen_child, "field 'tvSexteenChild'", TextView.class);
        target.tvSeventeenthChild = Utils.findRequiredViewAsType(source, R.id.tv_seventeenth_child, "field 'tvSeventeenthChild'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyActivity target = this.target;
        // A second call finds target null and throws, which shows the binding was released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binder does not keep the activity alive
        // once unbound.
        this.target = null;

        target.tvFourteenFather = null;
        target.tvFifteenFather = null;
        target.tvSexteenFather = null;
        target.tvSeventeenthFather = null;


        target.tvFourteenMother = null;
        target.tvFifteenMother = null;
        target.tvSexteenMother = null;
        target.tvSeventeenthMother = null;


        target.tvFourteenBrother = null;
        target.tvFifteenBrother = null;
        target.tvSexteenBrother = null;
        target.tvSeventeenthBrother = null;


        target.tvFourteenChild = null;
        target.tvFifteenChild = null;
        target.tvSexteenChild = null;
        target.tvSeventeenthChild = null;


    }
}
