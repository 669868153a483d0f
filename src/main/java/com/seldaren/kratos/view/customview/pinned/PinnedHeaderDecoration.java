package com.seldaren.kratos.view.customview.pinned;

import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

/**
 * Keeps the section header of the rows at the top pinned over the list; the lines and the
 * pinning are those of DividerItemDecoration.
 */
public class PinnedHeaderDecoration extends DividerItemDecoration {
  /** An adapter whose rows include section headers. */
  public interface PinnableAdapter extends DividerItemDecoration.PinnableAdapter {
  }
}
