/*
 * Fills the five @BindView fields of RePrintStickersActivity with views looked up by id, and
 * clears them again on unbind. The one-argument constructor roots the lookup at the window's decor
 * view and hands the work to the two-argument one.
 */
package com.cyrobex.learnewprniting.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrobex.learnewprniting.R;

public class RePrintStickersActivity_ViewBinding implements Unbinder {
  private RePrintStickersActivity target;

  @UiThread
  public RePrintStickersActivity_ViewBinding(RePrintStickersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePrintStickersActivity_ViewBinding(RePrintStickersActivity target, View source) {
    this.target = target;

    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", Button.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.inputSearch, "field 'inputSearch'", EditText.class);
    target.textviewocunt = Utils.findRequiredViewAsType(source, R.id.textviewocunt, "field 'textviewocunt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePrintStickersActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsHeader = null;
    target.myRecyclerView = null;
    target.btnShow = null;
    target.inputSearch = null;
    target.textviewocunt = null;
  }
}
