/*
 * Connects HomeFrament's four view fields to views in its inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type. If a view is
 * missing or has the wrong type, the lookup fails, and the quoted field name appears in the error.
 * unbind sets target to null before clearing the fields, so it can run only once.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;

    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
        target.rcfView = Utils.findRequiredViewAsType(source, R.id.rcfView, "field 'rcfView'", RecyclerCoverFlow.class);
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment must not touch its views until it is bound again.
        target.topbar = null;
        target.list = null;
        target.empty = null;
        target.rcfView = null;
    }
}
