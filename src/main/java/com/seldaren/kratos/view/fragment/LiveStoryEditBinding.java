/*
 * Connects a LiveStoryEditFragment to the views of its inflated layout through ButterKnife's
 * Unbinder contract. The constructor finds eighteen views by resource ID in the source and stores
 * each in a matching field of the fragment, among them the DoodleView1, ColorPickerView,
 * ScaleTextView and EditText. unbind() later nulls all eighteen fields and forgets the target. The
 * fragment may rely on these fields only between construction and unbind().
 */
package com.seldaren.kratos.view.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.ColorHintView;
import com.seldaren.kratos.view.customview.ColorPickerView;
import com.seldaren.kratos.view.customview.DoodleView1;
import com.seldaren.kratos.view.customview.ScaleTextView;

public class LiveStoryEditBinding<T extends LiveStoryEditFragment> implements Unbinder {
  /**
   * The fragment being bound; null once unbind() has run.
   */
  protected T target;

  public LiveStoryEditBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its ID is missing from the source or the
    // view is not of the requested class, so the layout must contain all eighteen.
    target.doodleView = finder.findRequiredViewAsType(source, R.id.doodleView, "field 'doodleView'", DoodleView1.class);
    target.imageviewSelectColor = finder.findRequiredViewAsType(source, R.id.imageview_select_color, "field 'imageviewSelectColor'", ColorHintView.class);
    target.layoutSelectColor = finder.findRequiredViewAsType(source, R.id.layout_select_color, "field 'layoutSelectColor'", RelativeLayout.class);
    target.colorView = finder.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", ColorPickerView.class);
    target.imageviewBack = finder.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    target.imageviewAgain = finder.findRequiredViewAsType(source, R.id.imageview_again, "field 'imageviewAgain'", ImageView.class);
    target.imageviewBrush = finder.findRequiredViewAsType(source, R.id.imageview_brush, "field 'imageviewBrush'", ImageView.class);
    target.imageviewAddText = finder.findRequiredViewAsType(source, R.id.imageview_add_text, "field 'imageviewAddText'", ImageView.class);
    target.imageviewSave = finder.findRequiredViewAsType(source, R.id.imageview_save, "field 'imageviewSave'", ImageView.class);
    target.layoutShareLiveStory = finder.findRequiredViewAsType(source, R.id.layout_share_live_story, "field 'layoutShareLiveStory'", LinearLayout.class);
    target.layoutDoodle = finder.findRequiredViewAsType(source, R.id.layout_doodle, "field 'layoutDoodle'", RelativeLayout.class);
    // Field names do not always match their IDs: scaleTextView comes from gifTextLayout and
    // scaleTextInputLayout from relativelayout_edit_parent_layout, so renaming either side means
    // checking both.
    target.scaleTextView = finder.findRequiredViewAsType(source, R.id.gifTextLayout, "field 'scaleTextView'", ScaleTextView.class);
    target.inputEdittext = finder.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEdittext'", EditText.class);
    target.scaleTextInputLayout = finder.findRequiredViewAsType(source, R.id.relativelayout_edit_parent_layout, "field 'scaleTextInputLayout'", RelativeLayout.class);
    // These three are fetched as plain Views, so only their presence is checked, not their class.
    target.viewTopBg = finder.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.viewBottomBg = finder.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.viewColorTouch = finder.findRequiredView(source, R.id.view_color_touch, "field 'viewColorTouch'");
    target.imageviewBrushNoLight = finder.findRequiredViewAsType(source, R.id.imageview_brush_no_light, "field 'imageviewBrushNoLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind(), which would otherwise find nothing left to clear.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.doodleView = null;
    target.imageviewSelectColor = null;
    target.layoutSelectColor = null;
    target.colorView = null;
    target.imageviewBack = null;
    target.imageviewAgain = null;
    target.imageviewBrush = null;
    target.imageviewAddText = null;
    target.imageviewSave = null;
    target.layoutShareLiveStory = null;
    target.layoutDoodle = null;
    target.scaleTextView = null;
    target.inputEdittext = null;
    target.scaleTextInputLayout = null;
    target.viewTopBg = null;
    target.viewBottomBg = null;
    target.viewColorTouch = null;
    target.imageviewBrushNoLight = null;

    // Cleared last, after the fields, so a repeated unbind() hits the guard above.
    this.target = null;
  }
}
