/*
 * A card container that inflates a layout holding one StoryItemView and relays that item's swipe
 * callbacks to an outside OnMoveListener. Each constructor inflates, binds the view field and then
 * hooks the item's move listener, in that order because bindMoveListener needs storyItemView
 * already set. Callbacks are passed on only while the card is attached to a window, and at move
 * end the item is also hidden and reset. setStory and showItem make the item visible again.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Story;

public class StoryCardView
  extends RelativeLayout
{
  /**
   * Set in onAttachedToWindow and cleared in onDetachedFromWindow; it gates every relayed
   * callback.
   */
  private boolean attached = false;
  private OnMoveListener listener = null;
  @BindView(R.id.story_item_view)
  StoryItemView storyItemView;
  
  public StoryCardView(Context context)
  {
    super(context);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_card_layout, this, true);
    ButterKnife.bind(this);
    bindMoveListener();
  }
  
  public StoryCardView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_card_layout, this, true);
    ButterKnife.bind(this);
    bindMoveListener();
  }
  
  public StoryCardView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.story_card_layout, this, true);
    ButterKnife.bind(this);
    bindMoveListener();
  }
  
  public void bindMoveListener()
  {
    this.storyItemView.setOnMoveViewListener(new StoryItemView.OnMoveViewListener()
    {
      @Override
      public void onMoveEnd()
      {
        // On finish the item is hidden and its translation reset to 0, so a later
        // showItem or setStory brings it back at rest.
        if (StoryCardView.this.attached)
        {
          StoryCardView.this.storyItemView.setVisibility(GONE);
          StoryCardView.this.storyItemView.setTranslationX(0.0F);
          if (StoryCardView.this.listener != null) {
            StoryCardView.this.listener.onMoveEnd();
          }
        }
      }
      
      @Override
      public void onMove(float offset)
      {
        // Progress is forwarded only while attached and when a listener is set; otherwise it is
        // dropped.
        if ((StoryCardView.this.attached) && (StoryCardView.this.listener != null)) {
          StoryCardView.this.listener.onMove(offset);
        }
      }
    });
  }
  
  public void resetPosition()
  {
    // Slides the item from rest off the left edge over the full animation time; when that
    // finishes, onMoveEnd above hides it and resets its translation.
    this.storyItemView.animateOut(0.0F);
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    this.attached = true;
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.attached = false;
  }
  
  public void showItem()
  {
    this.storyItemView.setVisibility(VISIBLE);
  }
  
  public void setOnMoveListener(OnMoveListener listener)
  {
    this.listener = listener;
  }
  
  public void setStory(Story story)
  {
    // The item is shown before its image starts loading, and story must not be null.
    this.storyItemView.setVisibility(VISIBLE);
    this.storyItemView.loadImage(story.getPicUrl(), story.getSystem());
  }
  
  public void setForbidScroll(boolean forbidScroll)
  {
    this.storyItemView.setForbidScroll(forbidScroll);
  }
  
  public static abstract interface OnMoveListener
  {
    public abstract void onMoveEnd();
    
    public abstract void onMove(float progress);
  }
}
