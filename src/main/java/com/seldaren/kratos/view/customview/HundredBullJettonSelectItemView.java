/*
 * A selectable chip in a chip bar. setChipData stores the chip's index, id, coin value and image
 * URL and loads a resized image. A click on the chip image, while the view is enabled, posts a
 * HundredBullChipClickEvent on the default EventBus and starts a looping glow on a second image.
 * The glow keeps repeating while the shining flag is true, and stopShine clears that flag. getId
 * reports the chip id instead of the view id.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ChipListBean;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
import com.seldaren.kratos.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class HundredBullJettonSelectItemView extends RelativeLayout {

    /**
     * Chip id from the last non-null setChipData, and what getId returns. It is 0 until
     * setChipData gives it a value.
     */
    private int chipId;
    /**
     * Position supplied by the caller and sent with each click event. It is set even when chipData
     * is null.
     */
    private int chipIndex;
    private int gameCoin;
    private String imageUrl;
    /**
     * True between startShine and stopShine. The animation end listener restarts the glow only
     * while this is true.
     */
    private boolean shining;
    @BindView(R.id.rb_chips)
    SimpleDraweeView ivChips;

    @BindView(R.id.chip_shine)
    ImageView ivChipShine;

    public HundredBullJettonSelectItemView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initChips();
    }

    public HundredBullJettonSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initChips();
    }

    public HundredBullJettonSelectItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_jetton_item, this, true);
        ButterKnife.bind(this);
        initChips();
    }

    /**
     * The listener is created from this view, so each constructor calls this only after bind has
     * filled ivChips.
     */
    private void initChips() {
        LogUtil.log("theme initJetton");
        ivChips.setOnClickListener(JettonSelectClickListener.create(this));
    }

    /**
     * A disabled view ignores the click, so neither the event nor the glow happens. The event
     * carries this view and chipIndex, so a subscriber can tell which chip was picked and call
     * back into it.
     */
    final void onChipClick(View v) {
        if (!isEnabled()) {
            return;
        }
        EventBus.getDefault().post(new HundredBullChipClickEvent(this, chipIndex));
        startShine();
    }

    /**
     * The glow grows the shine image to 1.2 times its size around its centre while it fades in
     * from 0.2 to 1.0. Then, after a 600 ms start offset, it shrinks back and fades to 0.2, and
     * the whole set is given 1200 ms. Each end of the set restarts it on the shine image while
     * shining is true, and that restart is what makes the loop.
     */
    public void startShine() {
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f,
                1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(600);
        //设置透明度效果，从0.2过渡到1.0
        AlphaAnimation animation1 = new AlphaAnimation(0.2f, 1.0f);
        //设置动画时间
        animation1.setDuration(600);
        //同时需要设置从最大缩小原来的效果
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f,
                1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(600);
        //需要延迟时间触发
        scaleAnimation2.setStartOffset(600);
        //透明度从1.0过渡回0.2
        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.2f);
        animation2.setDuration(600);
        //设置动画延迟600毫秒触发
        animation2.setStartOffset(600);
        //动画合集
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(scaleAnimation2);
        animationSet.addAnimation(animation2);
        animationSet.setDuration(1200);
        animationSet.setRepeatMode(Animation.RESTART);
        //监听动画执行的过程
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //重复执行动画
                if (shining) {
                    ivChipShine.startAnimation(animationSet);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The image is set and made visible here because stopShine clears the image and hides the
        // view.
        ivChipShine.setVisibility(VISIBLE);
        ivChipShine.setImageResource(R.drawable.bg_bottom_chip);
        shining = true;
        ivChipShine.startAnimation(animationSet);
    }

    /**
     * shining is cleared before clearAnimation, so an end callback raised while the animation is
     * cleared cannot restart the loop. The image is then removed and the view made INVISIBLE,
     * which keeps its space in the layout.
     */
    public void stopShine() {
        shining = false;
        ivChipShine.clearAnimation();
        ivChipShine.setImageResource(0);
        ivChipShine.setVisibility(INVISIBLE);
    }

    public void reset() {

    }

    /**
     * Overrides View.getId, so any code that asks this view for its id gets the chip id rather
     * than a layout id.
     */
    @Override
    public int getId() {
        return chipId;
    }

    public ImageView getChipsView() {
        return ivChips;
    }

    /**
     * With null chipData only the index changes. An empty image URL keeps the previous image and
     * imageUrl, while the id and coin value are still replaced. The image is requested as a
     * square, with the chip size dimension used for both width and height.
     */
    public void setChipData(ChipListBean chipData, int chipIndex) {
        this.chipIndex = chipIndex;
        if (chipData != null) {
            chipId = chipData.getId();
            gameCoin = chipData.getGameCoin();
            String url = chipData.getImg();
            if (!TextUtils.isEmpty(url)) {
                imageUrl = url;
                ivChips.setImageURI(DataClient.buildResizedImageUrl(url, getResources()
                        .getDimensionPixelSize(R.dimen
                                .hundred_bull_chip_size), getResources().getDimensionPixelSize(R.dimen
                        .hundred_bull_chip_size), -1));
            }
        }
    }

    public int getGameCoin() {
        return this.gameCoin;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public ImageView getChipBgShine() {
        return ivChipShine;
    }

}
