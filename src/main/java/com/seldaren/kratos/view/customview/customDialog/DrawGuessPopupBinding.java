/*
 * Connects the draw-and-guess viewer popup to its layout through Butter Knife. The constructor
 * looks up seven views in source by resource id and stores them in the target's fields. unbind
 * clears those same fields and drops the target, so a binding is used once: construct, then unbind
 * at most one time.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.canvas.ViewerCanvasView;

/**
 * T is the popup or a subclass, which lets the same binding fill the fields a subclass inherits.
 */
public class DrawGuessPopupBinding<T extends ViewerShowDrawGuessImagePopup> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
     * from source or the view has the wrong class, so a layout missing any of these views fails
     * here rather than later.
     */
    public DrawGuessPopupBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.showImageView = finder.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", SimpleDraweeView.class);
        target.buyClue = finder.findRequiredViewAsType(source, R.id.buy_clue, "field 'buyClue'", NormalTypeFaceTextView.class);
        target.gotIt = finder.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", NormalTypeFaceTextView.class);
        // fold uses the untyped lookup, so any View class satisfies it.
        target.fold = finder.findRequiredView(source, R.id.viewer_fold, "field 'fold'");
        target.subjectNameTextView = finder.findRequiredViewAsType(source, R.id.viewer_subject_name, "field 'subjectNameTextView'", StrokeTextView.class);
        target.viewerContentLayout = finder.findRequiredViewAsType(source, R.id.viewer_content_layout, "field 'viewerContentLayout'", RelativeLayout.class);
        target.canvasView = finder.findRequiredViewAsType(source, R.id.canvas, "field 'canvasView'", ViewerCanvasView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here instead of silently
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.showImageView = null;
        target.buyClue = null;
        target.gotIt = null;
        target.fold = null;
        target.subjectNameTextView = null;
        target.viewerContentLayout = null;
        target.canvasView = null;
        // Dropping the reference lets the popup be collected even if this binding object is kept.
        this.target = null;
    }
}
