/*
 * Binds seven views of the field control dialog by id into its fields and releases them in unbind,
 * which throws if it is called a second time. The dialog relies on these fields being set before
 * it configures its titles, level display and list content.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.LevelProgress;

public class FieldControlDialogBinder<T extends FieldControlDialog> implements Unbinder {
    protected T target;

    public FieldControlDialogBinder(T target, Finder finder, Object object) {
        this.target = target;
        // back and backText are fetched without a type, so they are only known as plain views. The
        // remaining five lookups cast to specific classes and fail if the layout uses others.
        target.back = finder.findRequiredView(object, R.id.back, "field 'back'");
        target.backText = finder.findRequiredView(object, R.id.back_text, "field 'backText'");
        target.bigTitle = finder.findRequiredViewAsType(object, R.id.big_title, "field 'bigTitle'", KratosTextView.class);
        target.smallTitle = finder.findRequiredViewAsType(object, R.id.small_title, "field 'smallTitle'", KratosTextView.class);
        target.level = finder.findRequiredViewAsType(object, R.id.level, "field 'level'", LevelIcon.class);
        // content must be the support library RecyclerView from android.support.v7. A layout
        // element of any other RecyclerView class at this id makes the typed lookup fail.
        target.content = finder.findRequiredViewAsType(object, R.id.content, "field 'content'", RecyclerView.class);
        target.userLevel = finder.findRequiredViewAsType(object, R.id.user_level, "field 'userLevel'", LevelProgress.class);
    }

    @Override
    public void unbind() {
        // Only the last line of unbind nulls the target, so finding it null here means bindings
        // were already cleared.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.back = null;
        t.backText = null;
        t.bigTitle = null;
        t.smallTitle = null;
        t.level = null;
        t.content = null;
        t.userLevel = null;
        this.target = null;
    }
}
