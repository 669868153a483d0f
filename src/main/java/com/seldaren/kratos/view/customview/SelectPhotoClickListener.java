package com.seldaren.kratos.view.customview;

/**
 * Click listener bound to one ChatSelectPhotoItemView that forwards each click, with the clicked
 * view, to its onSelectStateClick; built only through create.
 */
final class SelectPhotoClickListener implements android.view.View.OnClickListener {

  private final ChatSelectPhotoItemView view;

  private SelectPhotoClickListener(ChatSelectPhotoItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatSelectPhotoItemView view) {
    return new SelectPhotoClickListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onSelectStateClick(v);
  }
}
