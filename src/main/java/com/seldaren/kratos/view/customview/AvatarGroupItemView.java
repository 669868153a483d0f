/*
 * Arranges one to four overlapping round avatar images inside a RelativeLayout, with their size,
 * border width and placement chosen by how many image URLs setData receives. Every constructor
 * inflates the same layout, binds the four image views, and fills avatarViews and avatarSizes,
 * which the private helpers read. setData works in a fixed order. First resetAvatarLayout gives
 * each view fresh params in a default grid. Then one size and one border are applied to all four
 * views, count-specific rules are added, and a second switch loads the images.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AvatarGroupItemView extends RelativeLayout {

  @BindView(R.id.avatar_view1)
  SimpleDraweeView avatarView1;
  @BindView(R.id.avatar_view2)
  SimpleDraweeView avatarView2;
  @BindView(R.id.avatar_view3)
  SimpleDraweeView avatarView3;
  @BindView(R.id.avatar_view4)
  SimpleDraweeView avatarView4;

  /**
   * Holds the four bound views in slot order so the size and border helpers can loop over them; it
   * is filled only after ButterKnife.bind has set the fields.
   */
  private List<SimpleDraweeView> avatarViews;
  /**
   * Pixel sizes indexed by avatar count minus one: one avatar uses index 0 (50dp), two use index 1
   * (30dp), and three or four use index 2 or 3 (26dp each).
   */
  private int[] avatarSizes;

  public AvatarGroupItemView(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with attachToRoot true makes this view the parent of the layout's children, so
    // ButterKnife.bind can then find them by id.
    inflater.inflate(R.layout.avatar_group_item, this, true);
    ButterKnife.bind(this);
    avatarViews = new ArrayList<>();
    avatarViews.add(avatarView1);
    avatarViews.add(avatarView2);
    avatarViews.add(avatarView3);
    avatarViews.add(avatarView4);

    avatarSizes = new int[4];
    avatarSizes[0] = ScreenUtil.dpToPx(50f);
    avatarSizes[1] = ScreenUtil.dpToPx(30f);
    avatarSizes[2] = ScreenUtil.dpToPx(26f);
    avatarSizes[3] = ScreenUtil.dpToPx(26f);
  }

  /**
   * Same setup as the one-argument constructor; this is the form LayoutInflater calls when the
   * view is declared in XML.
   */
  public AvatarGroupItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.avatar_group_item, this, true);
    ButterKnife.bind(this);
    avatarViews = new ArrayList<>();
    avatarViews.add(avatarView1);
    avatarViews.add(avatarView2);
    avatarViews.add(avatarView3);
    avatarViews.add(avatarView4);

    avatarSizes = new int[4];
    avatarSizes[0] = ScreenUtil.dpToPx(50f);
    avatarSizes[1] = ScreenUtil.dpToPx(30f);
    avatarSizes[2] = ScreenUtil.dpToPx(26f);
    avatarSizes[3] = ScreenUtil.dpToPx(26f);
  }

  public AvatarGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.avatar_group_item, this, true);
    ButterKnife.bind(this);
    avatarViews = new ArrayList<>();
    avatarViews.add(avatarView1);
    avatarViews.add(avatarView2);
    avatarViews.add(avatarView3);
    avatarViews.add(avatarView4);

    avatarSizes = new int[4];
    avatarSizes[0] = ScreenUtil.dpToPx(50f);
    avatarSizes[1] = ScreenUtil.dpToPx(30f);
    avatarSizes[2] = ScreenUtil.dpToPx(26f);
    avatarSizes[3] = ScreenUtil.dpToPx(26f);
  }

  /**
   * Lengths outside 1 to 4, including an empty array, match neither switch, so the views keep
   * their previous layout and images; a null array throws NullPointerException on length.
   */
  public void setData(String[] avatarUrls) {

    switch (avatarUrls.length) {
      case 4:
        // Resetting first replaces each view's params with new objects, so rules added by an
        // earlier call, such as CENTER_IN_PARENT, do not build up; the size set next is written
        // into these new objects.
        resetAvatarLayout();
        setAvatarLayoutParams(avatarSizes[3]);
        setAvatarBorderWidth(ScreenUtil.dpToPx(1.5f));
        // With 26dp avatars and 5dp negative margins, the two-by-two grid spans 26 + 26 - 5 = 47dp
        // in each direction.
        layoutFourAvatars();
        break;
      case 3:
        resetAvatarLayout();
        avatarView4.setVisibility(GONE);
        setAvatarLayoutParams(avatarSizes[2]);
        setAvatarBorderWidth(ScreenUtil.dpToPx(2f));

        // The first avatar is centred on top and the other two sit beneath it side by side, pulled
        // up 6dp; the third also overlaps the second by 6dp, so the bottom row is 26 + 26 - 6 =
        // 46dp wide.
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) avatarView1.getLayoutParams();
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        avatarView1.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) avatarView2.getLayoutParams();
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.avatar_view1);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams4.setMargins(0, ScreenUtil.dpToPx(-6f), 0, 0);
        avatarView2.setLayoutParams(layoutParams4);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) avatarView3.getLayoutParams();
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.avatar_view1);
        layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.avatar_view2);
        layoutParams5.setMargins(ScreenUtil.dpToPx(-6f), ScreenUtil.dpToPx(-6f), 0, 0);
        avatarView3.setLayoutParams(layoutParams5);
        break;
      case 2:
        resetAvatarLayout();
        avatarView3.setVisibility(GONE);
        avatarView4.setVisibility(GONE);
        setAvatarLayoutParams(avatarSizes[1]);
        setAvatarBorderWidth(ScreenUtil.dpToPx(2f));

        // The second view keeps the RIGHT_OF rule from the reset and gains BELOW, so with 30dp
        // avatars its top-left corner lands 30 - 14 = 16dp across and 30 - 12 = 18dp down from the
        // first avatar's, overlapping it diagonally.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) avatarView2.getLayoutParams();
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.avatar_view1);
        layoutParams1.setMargins(ScreenUtil.dpToPx(-14f), ScreenUtil.dpToPx(-12f), 0, 0);
        avatarView2.setLayoutParams(layoutParams1);
        break;
      case 1:
        resetAvatarLayout();
        avatarView2.setVisibility(GONE);
        avatarView3.setVisibility(GONE);
        avatarView4.setVisibility(GONE);
        setAvatarLayoutParams(avatarSizes[0]);
        setAvatarBorderWidth(ScreenUtil.dpToPx(3f));
        // A lone avatar is 50dp with a 3dp border and is centred in the parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarView1.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarView1.setLayoutParams(layoutParams);
        break;
      default:
        break;
    }

    // deliberate fall-through: load every visible avatar
    switch (avatarUrls.length) {
      case 4:
        // Array index i maps to avatar view i + 1; entering at the case equal to the length loads
        // the slots from the highest down to the first.
        avatarView4.setImageURI(DataClient.getImageUri(avatarUrls[3], avatarSizes[3], avatarSizes[3], -1));
      case 3:
        avatarView3.setImageURI(DataClient.getImageUri(avatarUrls[2], avatarSizes[2], avatarSizes[2], -1));
      case 2:
        avatarView2.setImageURI(DataClient.getImageUri(avatarUrls[1], avatarSizes[1], avatarSizes[1], -1));
      case 1:
        avatarView1.setImageURI(DataClient.getImageUri(avatarUrls[0], avatarSizes[0], avatarSizes[0], -1));
        break;
      default:
        break;
    }
  }

  /**
   * Assumes resetAvatarLayout has just run, because it adds rules to the existing params rather
   * than building new ones; it only sets margins so that each neighbour overlaps the next by 5dp
   * horizontally and vertically.
   */
  private void layoutFourAvatars() {
    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) avatarView1.getLayoutParams();
    layoutParams1.setMargins(0, 0, 0, 0);
    avatarView1.setLayoutParams(layoutParams1);
    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) avatarView2.getLayoutParams();
    layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.avatar_view1);
    layoutParams2.setMargins(ScreenUtil.dpToPx(-5f), 0, 0, 0);
    avatarView2.setLayoutParams(layoutParams2);
    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) avatarView3.getLayoutParams();
    layoutParams3.addRule(RelativeLayout.BELOW, R.id.avatar_view1);
    layoutParams3.setMargins(0, ScreenUtil.dpToPx(-5f), 0, 0);
    avatarView3.setLayoutParams(layoutParams3);
    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) avatarView4.getLayoutParams();
    layoutParams4.addRule(RelativeLayout.BELOW, R.id.avatar_view2);
    layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.avatar_view3);
    layoutParams4.setMargins(ScreenUtil.dpToPx(-5f), ScreenUtil.dpToPx(-5f), 0, 0);
    avatarView4.setLayoutParams(layoutParams4);
  }

  /**
   * Writes the same width and height into each view's current params and sets them back so the
   * view is laid out again; it relies on the RelativeLayout.LayoutParams that resetAvatarLayout
   * installs.
   */
  private void setAvatarLayoutParams(int size) {
    for (SimpleDraweeView avatarView : avatarViews) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
      params.width = size;
      params.height = size;
      avatarView.setLayoutParams(params);
    }
  }

  /**
   * Reads the drawee hierarchy's rounding params, changes only the border width, and passes them
   * back through setRoundingParams so the hierarchy applies the new width.
   */
  private void setAvatarBorderWidth(int borderWidth) {
    for (SimpleDraweeView avatarView : avatarViews) {
      RoundingParams params = avatarView.getHierarchy().getRoundingParams();
      params.setBorderWidth(borderWidth);
      avatarView.getHierarchy().setRoundingParams(params);
    }
  }

  /**
   * Makes all four views visible again and builds new WRAP_CONTENT params for a default two-by-two
   * grid with zero margins, discarding the rules and sizes from the previous setData call; sizes
   * are applied afterwards by setAvatarLayoutParams.
   */
  private void resetAvatarLayout() {
    avatarView1.setVisibility(VISIBLE);
    avatarView2.setVisibility(VISIBLE);
    avatarView3.setVisibility(VISIBLE);
    avatarView4.setVisibility(VISIBLE);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, 0, 0, 0);
    avatarView1.setLayoutParams(layoutParams);
    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.avatar_view1);
    layoutParams2.setMargins(0, 0, 0, 0);
    avatarView2.setLayoutParams(layoutParams2);
    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams3.addRule(RelativeLayout.BELOW, R.id.avatar_view1);
    layoutParams3.setMargins(0, 0, 0, 0);
    avatarView3.setLayoutParams(layoutParams3);
    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams4.addRule(RelativeLayout.BELOW, R.id.avatar_view2);
    layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.avatar_view3);
    layoutParams4.setMargins(0, 0, 0, 0);
    avatarView4.setLayoutParams(layoutParams4);
  }
}
