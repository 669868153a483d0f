/*
 * Plays a queue of treasure-box animations built from gift-box responses, one box at a time.
 * makeTreasureBox appends boxes to boxList. update and present act only on the box at index 0, and
 * each Box removes itself from the list once it reaches its end state. Each Box runs a state
 * machine: load, scale in, open, lay out its gifts above the lid, fly them out one unit at a time,
 * scale out, and optionally show an experience-multiplier card. The Box instances share static
 * bitmap caches, and every access to the list is synchronized on boxList.
 */
package com.seldaren.kratos.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.event.DoublePresentEvent;
import com.seldaren.kratos.event.OpenBoxItemEvent;
import com.seldaren.kratos.particle.AccelerateDecelerateEasing;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TypefaceUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * present and update take a per-frame delta in seconds, since it is added to stateTime and
 * compared with second-based durations such as 1.2f.
 */
public class BoxAnimation  implements AnimationInterface{


    /**
     * init reads resources through KratosApplication's context, so that context must exist before
     * this object is built.
     */
    public BoxAnimation(){
        super();
        init();
    }
    private ParticleAnimationHandler particleAnimationHandler;
    private Paint paint;
    private Matrix matrix;
    private boolean isAninEnd;
    /**
     * Set by stopAndClear() and consumed by the next present call, so the clearing happens on the
     * drawing path. That frame draws nothing.
     */
    private boolean stopAndClear;
    /**
     * Size and colours for the coin message drawn under an opened coin box.
     */
    private int fontSize;
    private int fontColor;
    private int fontStrokeColor;
    /**
     * FIFO of pending boxes where only the head animates. The list itself is also the lock for
     * every access.
     */
    private List<Box> boxList;



    private void init(){
        paint= new Paint();
        matrix = new Matrix();
        boxList = new ArrayList<>();
        Resources res = KratosApplication.getAppContext().getResources();

        fontSize = res.getDimensionPixelSize(R.dimen.bind_phone_text_margin);
        fontColor = res.getColor(R.color.yellow);
        fontStrokeColor = res.getColor(R.color.black);

    }

    /**
     * Appends the gift box and, when coin > 0, a coin box after it, so the coin box plays only
     * after the gift box ends. For example, a response with coin 50 and two gifts adds [box with 2
     * gifts, coin box with coinNum 50]. The coin box skips response.gifts because hasCoin is true.
     */
    public void makeTreasureBox(ParticleAnimationHandler particleAnimationHandler, GiftBoxResponse response){
        this.particleAnimationHandler = particleAnimationHandler;
        synchronized (boxList){
            Box box = new Box(response);
            boxList.add(box);
            //有金币时额外加一个金币宝箱
            if(response.coin > 0){
                Box coinBox = new Box(response, true);
                coinBox.hasCoin = true;
                coinBox.coinNum = response.coin;
                boxList.add(coinBox);
            }
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTime){
        // While the flag is set the queue is cleared instead of drawn, so a box is never drawn in
        // the same frame it is dropped.
        if(stopAndClear){
            processStopAndClear();
        }else{
            synchronized (boxList){
                if(0 < boxList.size()){
                    boxList.get(0).present(canvas, deltaTime);
                }
            }
        }
    }

    @Override
    public void update(float deltaTime){
        synchronized (boxList){
            if(0 < boxList.size()){
                // The head may remove itself during this call in its end state. Java monitors are
                // reentrant, so the nested synchronized in Box.update does not block.
                boxList.get(0).update(deltaTime);
            }
        }
    }

    /**
     * Only raises the flag. The actual clearing waits for the next present call.
     */
    public final void stopAndClear(){
        stopAndClear = true;
    }

    private final void processStopAndClear(){
        if(stopAndClear){
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    /**
     * Empties the queue and drops the static bitmaps so the next Box.init decodes them again.
     * oldExp is not reset, but initDoubleExoBitmap also reloads when doubleExpBitmap is null.
     */
    @Override
    public void clearDrawingAnimation(){
        synchronized (boxList){
            boxList.clear();
        }
        boxLightBitmap = null;
        doubleExpBitmap = null;
        redBoxCloseBitmap = null;
        redBoxOpenBitmap = null;
        goldBoxCloseBitmap = null;
        goldBoxOpenBitmap = null;
    }


    private final static  float BOX_MAX_SCALE = 1.0f;
    /**
     * Added to every computed draw scale and used as a box's starting scale. With 0, the scale-in
     * starts from nothing and the draw scale equals the eased or raw scale.
     */
    private final static float BOX_OFFSET_SCALE = 0f;
    /**
     * At 60 frames per second (delta about 0.0167) this turns the light about 0.75 degrees per
     * frame.
     */
    private final static int BOX_LIGHT_ROTATE_SPEED = 45;//度/秒

    /**
     * States advance in numeric order with two exceptions. A coin box with no gifts jumps from
     * OPEN to END, and SCALE_OUT skips SUNSHINE_IN when doubleExp is 1.
     */
    private final static int BOX_STATE_INIT = 0;//初始化
    private final static int BOX_STATE_BOX_SCALE_IN = 1;//宝箱入场
    private final static int BOX_STATE_BOX_OPEN = 2;//宝箱打开
    private final static int BOX_STATE_TREASURE_IN = 3;//宝物入场
    private final static int BOX_STATE_TREASURE_DISPLAY = 4;//宝物展示
    private final static int BOX_STATE_TREASURE_OUT = 5;//宝物飞出
    private final static int BOX_STATE_BOX_SCALE_OUT = 6; //宝箱出场
    private final static int BOX_STATE_SUNSHINE_IN = 7;//光效入场
    private final static int BOX_STATE_END = 8;//结束


    private final static float BOX_TREASURE_IN_DURATION = 0.5f;//宝物进入时间 秒
    /**
     * Minimum gap between launches in both the treasure-in and treasure-out phases. At most one
     * gift or gift unit starts moving per gap.
     */
    private final static float BOX_TREASURE_IN_STEP = 0.4f; //宝物进入间隔时间 秒
    /**
     * Pixels per second, since Gift.update multiplies it by deltaTime.
     */
    private final static float BOX_GIFT_SPEED = 1500; //宝物飞行速度

    private final static int BOX_GIFT_NUM_SIZE = ScreenUtil.dp2px(13);

    /**
     * Static caches shared by every box and instance. They are filled lazily in Box.init and
     * dropped by clearDrawingAnimation.
     */
    private static Bitmap boxLightBitmap;

    private static Bitmap doubleExpBitmap;
    /**
     * Multiplier that doubleExpBitmap was decoded for, so a box with a different multiplier
     * reloads the card.
     */
    private static int oldExp = 1;

    //红色宝箱
    private static Bitmap redBoxCloseBitmap;
    /**
     * The open variant (coin or plain) depends on the hasCoin of whichever box decodes it first.
     * That is why a box whose response has coins clears both open bitmaps when it ends.
     */
    private static Bitmap redBoxOpenBitmap;

    //金色宝箱
    private static Bitmap goldBoxCloseBitmap;
    private static Bitmap goldBoxOpenBitmap;


    /**
     * One queued box. Its state machine is advanced only while it is at the head of boxList.
     */
    public class Box{

        Bitmap boxBitmap;
        Bitmap boxOpenBitmap;

        /**
         * Written both by update and, during OPEN, by an ObjectAnimator through setScale.
         */
        float scale = 1f;
        float rotation;
        /**
         * Seconds since the last setState. It only grows while this box is the head.
         */
        float stateTime;
        int state;
        GiftBoxResponse response;

        List<Gift> giftList;
        /**
         * Single-unit copies split off from gifts whose num is above 1 during treasure-out.
         */
        List<Gift> flyOutGiftList;

        int boxX;
        int boxY;
        /**
         * Copied from response.expBuff. A value of 1 means no multiplier card stage.
         */
        int doubleExp;

        boolean hasCoin = false;
        int coinNum;
        /**
         * A coin box gets no gifts even if the response has some. setState(BOX_STATE_INIT) runs
         * before response is set, which is fine because setState only reads doubleExp for the OPEN
         * and SCALE_OUT states.
         */
        public Box(GiftBoxResponse response,boolean hasCoin){
            LogUtil.debug("金币宝箱 Box hasCoin=" + hasCoin);
            this.hasCoin = hasCoin;
            setState(BOX_STATE_INIT);
            this.response = response;
            giftList = new ArrayList<>();
            flyOutGiftList = new ArrayList<>();
            boxX =  ScreenUtil.getScreenWidth() /2;
            // The box centre sits halfway down the screen height minus 282dp.
            boxY = (ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(282)) / 2;
            if(response.gifts != null && !hasCoin){
                for(GiftBoxResponse.GiftItem item : response.gifts){
                    // Start and target are both the box centre, so targetDone is true and scale
                    // stays 0. A y still equal to boxY is how later code recognises a gift that
                    // has not been launched.
                    Gift gift = new Gift(boxX,boxY,boxX,boxY);
                    gift.plistEntity = item;
                    gift.num = item.num;
                    gift.giftBitmapPath = item.bigPicture;

                    giftList.add(gift);
                }
            }
            doubleExp = response.expBuff;
            scale = BOX_OFFSET_SCALE;
        }
        public Box(GiftBoxResponse response){
            this(response,false);
        }

        /**
         * nanoTime of the last launch, shared by the in and out phases. Because the display stage
         * lasts over one second, the first out-launch is not held back.
         */
        long lastTreasureInTime;

        private void sendGift(Gift gift){
            // childFlyCount tells the listener how many units of this gift have flown out so far.
            EventBus.getDefault().post(new OpenBoxItemEvent(gift.plistEntity, gift.childFlyCount));
        }

        public void update(float deltaTime){
            stateTime += deltaTime;
            if(state == BOX_STATE_INIT){
                // The first head frame only loads bitmaps and gift images, plays the open sound
                // and switches to SCALE_IN.
                init();
            } else if(state == BOX_STATE_BOX_SCALE_IN){
                // Linear growth from 0 to about 1 over 1.2 s. For example, two 0.6 s frames add
                // 0.5 each.
                float step = 1f / 1.2f;
                scale += step * deltaTime;
                if(stateTime >= 1.2f){
                    // Entering OPEN starts the scale pulse in setState. A coin box plays its coin
                    // sound here instead of in init.
                    setState(BOX_STATE_BOX_OPEN);
                    if(hasCoin){
                        MediaPlayHelper.getInstance().playResource(R.raw.coin_sound);
                    }
                }
            }else if(state == BOX_STATE_BOX_OPEN){
                rotation += BOX_LIGHT_ROTATE_SPEED * deltaTime;
                if(stateTime >= 0.9f){
                    // Coin boxes never have gifts, so they stay on OPEN, showing their message,
                    // until the delayed END arrives about a second later.
                    if(hasCoin && giftList.isEmpty()){
                        AnimationUpdateThreadHandler.postDelayed(() -> setState(BOX_STATE_END),1000);
                    }else{
                        setState(BOX_STATE_TREASURE_IN);
                    }

                }
            }else if(state == BOX_STATE_TREASURE_IN){
                rotation += BOX_LIGHT_ROTATE_SPEED * deltaTime;
                float duration = (System.nanoTime() - lastTreasureInTime) / 1000000000f;
                // Launches only the first gift still resting at boxY, then breaks, so gifts rise
                // one per interval in list order.
                if(duration > BOX_TREASURE_IN_STEP){
                    lastTreasureInTime =System.nanoTime();
                    for(int index = 0; index < giftList.size(); index++){
                        Gift gift = giftList.get(index);
                        // A gift whose bitmap failed to load still launches but is not drawn. Until
                        // launched it stays at boxY, which keeps isDone false, so the state holds
                        // until every gift has moved.
                        if(gift == null || boxBitmap == null){
                            continue;
                        }
                        if(gift.y == boxY){
                            int boxWidth = boxBitmap.getWidth();
                            int perWidht = boxWidth / giftList.size();
                            int giftWidth = gift.giftBitmap == null ? 0 : gift.giftBitmap.getWidth();
                            int left = (ScreenUtil.getScreenWidth() - boxWidth) / 2;

                            // Splits the closed box width into equal slots and centres each gift
                            // in its slot, plus a sixth of the width. For example, boxWidth 600, 3
                            // gifts, gift width 120 and screen 1080 give perWidht 200 and left
                            // 240, so index 1 targets 100+240+200+40 = 580. All terms use integer
                            // division.
                            float targetX = boxWidth / 6 + left +  index* perWidht + (perWidht - giftWidth) / 2;
                            float targetY = boxY - (boxOpenBitmap.getHeight() / 2) ;
                            gift.setTarget(targetX,targetY, 1);
                            break;

                        }
                    }
                }

                boolean isDone = true;
                for(Gift gift : giftList){
                    gift.update(deltaTime);
                    // Done only when every gift has arrived and none remains unlaunched at boxY.
                    // An empty giftList passes straight to DISPLAY.
                    isDone = gift.targetDone() && gift.y != boxY && isDone;
                }

                if(isDone){
                    setState(BOX_STATE_TREASURE_DISPLAY);
                }
            }else if(state == BOX_STATE_TREASURE_DISPLAY){
                rotation += BOX_LIGHT_ROTATE_SPEED * deltaTime;
                for(int index = 0; index < giftList.size(); index++){
                    Gift gift = giftList.get(index);
                    // Forcing scale to exactly 1 every frame enables the bobbing in Gift.present.
                    gift.scale = 1f;
                }
                if(stateTime  >  1.0f){
                    setState(BOX_STATE_TREASURE_OUT);
                }
            }else if(state == BOX_STATE_TREASURE_OUT){
                rotation += BOX_LIGHT_ROTATE_SPEED * deltaTime;
                float duration = (System.nanoTime() - lastTreasureInTime) / 1000000000f;
                if(duration > BOX_TREASURE_IN_STEP){
                    lastTreasureInTime =System.nanoTime();

                    for(int index = 0; index < giftList.size(); index++){
                        Gift gift = giftList.get(index);
                        float y = boxY - (boxOpenBitmap.getHeight() / 2) ;
                        // A gift resting at the display height is the next to fly out. Only one
                        // unit leaves per interval across all gifts.
                        if(gift.y == y){
                            int perWidht = boxOpenBitmap.getWidth();
                            int left = (ScreenUtil.getScreenWidth() - perWidht) / 2;
                            // Every unit heads to the same point: a fifth of the open box width
                            // left of its left edge, and half its height below the centre.
                            float targetX = left - perWidht / 5;
                            float targetY = boxY + (boxOpenBitmap.getHeight() / 2) ;
                            gift.childFlyCount++;
                            // A gift with num above 1 stays on display and sends a shrinking copy.
                            // The last unit flies itself. For example, with num 3 the events carry
                            // counts 1, 2, then 3 on the third interval, when the original leaves.
                            if(gift.num > 1){
                                gift.num--;
                                Gift flyoutGift = new Gift(gift.x,gift.y,targetX, targetY);
                                flyoutGift.scale = gift.scale;
                                flyoutGift.setTarget(targetX, targetY,0);
                                flyoutGift.num =1;
                                flyoutGift.giftBitmap = gift.giftBitmap;
                                flyOutGiftList.add(flyoutGift);
                            }else{
                                gift.setTarget(targetX, targetY,0);
                            }
                            sendGift(gift);
                            break;
                        }
                    }

                }

                // Copies are moved but not counted in isDone, and they are drawn only while the
                // box is in a treasure state.
                for(Gift flygift : flyOutGiftList){
                    flygift.update(deltaTime);
                }

                boolean isDone = true;
                for(Gift gift : giftList){
                    gift.update(deltaTime);
                    // Resting gifts have targetDone true but scale 1, so this waits until every
                    // original has flown and shrunk to 0.
                    isDone = gift.targetDone() && gift.scale == 0 && isDone;

                }
                if(isDone){
                    setState(BOX_STATE_BOX_SCALE_OUT);
                }
            }else if(state == BOX_STATE_BOX_SCALE_OUT){
                // Shrinks from about 1 to about 0 over 0.9 s, starting from the 1 the OPEN pulse
                // leaves behind.
                scale -= 1f/ 0.9f * deltaTime;
                if(stateTime >= 0.9f){
                    if(doubleExp == 1){
                        //没有光效则直接结束
                        setState(BOX_STATE_END);
                    }else{
                        setState(BOX_STATE_SUNSHINE_IN);
                    }
                }
            }else if(state == BOX_STATE_SUNSHINE_IN){


                float step = 1f / 1.2f;
                // Regrows from about 0 over 1.2 s, here used for the multiplier card.
                scale += step * deltaTime;
                if(stateTime >= 1.2f){
                    setState(BOX_STATE_END);
                }
            }else if(state == BOX_STATE_END){
                synchronized (boxList){
                    boxList.remove(Box.this);
                    // The gift box and its coin box share the same response, so the gift box's end
                    // clears the open bitmaps. The coin box then decodes its coin variant in its
                    // own init.
                    if(response.coin > 0){
                        redBoxOpenBitmap = null;
                        goldBoxOpenBitmap = null;
                    }
                }
            }

        }

        /**
         * INIT and END draw nothing. The outer save and restore keep each state's scaling from
         * reaching later drawing.
         */
        public void present(Canvas canvas, float deltaTime){
            paint.setColor(Color.RED);

            canvas.save();


            if(state == BOX_STATE_BOX_SCALE_IN || state == BOX_STATE_BOX_SCALE_OUT ){
                if(boxBitmap != null){
                    //缩放动画
                    int width = boxBitmap.getWidth();
                    int height = boxBitmap.getHeight();
                    int left = boxX - width / 2;
                    int top = boxY - height / 2;
                    // Eases the linear scale value and scales the closed box about its centre.
                    float scale = BOX_OFFSET_SCALE + AccelerateDecelerateEasing.interpolate(Box.this.scale);
                    canvas.scale(scale, scale, boxX, boxY);
                    canvas.drawBitmap(boxBitmap, left, top, null);
                }
            }else if(state == BOX_STATE_BOX_OPEN){
                //旋转动画
                presentBoxOpen(canvas);
            }else if(state == BOX_STATE_TREASURE_IN || state == BOX_STATE_TREASURE_DISPLAY || state ==BOX_STATE_TREASURE_OUT){
                // The open box is drawn first so gifts appear over it, and copies are drawn after
                // the originals.
                presentBoxOpen(canvas);
                if(!giftList.isEmpty()){
                    for(Gift gift : giftList){
                        gift.present(canvas,deltaTime);

                    }
                    for(Gift flyout : flyOutGiftList){
                        flyout.present(canvas,deltaTime);
                    }

                }

            }


            else if(state == BOX_STATE_SUNSHINE_IN){
                if(doubleExpBitmap != null) {
                    //缩放动画
                    int width = doubleExpBitmap.getWidth();
                    int height = doubleExpBitmap.getHeight();
                    int left = boxX - width / 2;
                    int top = boxY - height / 2;
                    float scale = BOX_OFFSET_SCALE + AccelerateDecelerateEasing.interpolate(Box.this.scale);
                    canvas.scale(scale,scale,boxX,boxY);
                    canvas.drawBitmap(doubleExpBitmap,left,top,null);
                }
            }
            canvas.restore();

        }

        /**
         * Uses the raw scale so the OPEN pulse shows unchanged. The light rotates inside the
         * scaled canvas, so it pulses with the box.
         */
        private void presentBoxOpen(Canvas canvas){
            canvas.save();
            float scale = BOX_OFFSET_SCALE + this.scale;
            int height = 0;
            if(boxOpenBitmap != null){
                int width = boxOpenBitmap.getWidth();
                height = boxOpenBitmap.getHeight();
                int left = boxX - width / 2;
                int top = boxY - height / 2;
                canvas.scale(scale,scale,boxX,boxY);
                canvas.drawBitmap(boxOpenBitmap,left,top,null);



                if(boxLightBitmap != null){
                    width = boxLightBitmap.getWidth();
                    height = boxLightBitmap.getHeight();
                    canvas.save();
                    left = boxX - width / 2;
                    top = boxY - height / 2;
                    canvas.rotate(rotation,boxX,boxY);
                    canvas.drawBitmap(boxLightBitmap,left,top,null);
                    canvas.restore();

                }
            }
            canvas.restore();

            if(hasCoin){
                String showMsg = "您开启宝箱获取了" + coinNum + "游戏币";
                // height is the light bitmap's height when that bitmap is loaded, otherwise the
                // open box's, otherwise 0. The message is drawn unscaled at half that height times
                // the scale below the centre, e.g. 400 high at scale 1.12 gives boxY+224.
                float y = boxY + this.scale * (height / 2);
                ScreenUtil.drawStrokeText(showMsg, canvas, null,boxX,y,fontSize,fontColor,fontStrokeColor,1);
            }
        }

        /**
         * Every state change restarts stateTime at 0, which all duration checks in update rely on.
         */
        public void setState(int state) {
            this.state = state;
            stateTime = 0;

            if (state == BOX_STATE_BOX_OPEN) {
                // The pulse (600 ms) plus the hold at 1 (300 ms) spans the 0.9 s that OPEN lasts.
                // ObjectAnimator.start needs a Looper thread, so the start is posted to
                // AnimationUpdateThreadHandler.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "scale",
                        1f, 1.12f, 1f);
                animator.setDuration(600);

                ObjectAnimator animator_1 = ObjectAnimator.ofFloat(this, "scale",
                        1f, 1f);
                animator_1.setDuration(300);

                AnimatorSet as = new AnimatorSet();
                as.playSequentially(animator, animator_1);
                AnimationUpdateThreadHandler.post(as::start);
            } else if (state == BOX_STATE_BOX_SCALE_OUT) {
                if(doubleExp != 1){
                    // Announces the multiplier as the box starts leaving, before the card is
                    // shown.
                    EventBus.getDefault().post(new DoublePresentEvent(doubleExp));
                }

            }

        }

        public void init(){


            Context context = KratosApplication.getAppContext();
            // boxType 0 selects red and any other value gold. Only bitmaps missing from the static
            // cache are decoded.
            if(response.boxType == 0){
                if(redBoxCloseBitmap == null){
                    redBoxCloseBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.red_box_close);
                }
                if(redBoxOpenBitmap == null){
                    if(hasCoin){
                        redBoxOpenBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.box_red_coin);
                    }else{
                        redBoxOpenBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.red_box_open);
                    }
                }
                boxBitmap = redBoxCloseBitmap;
                boxOpenBitmap = redBoxOpenBitmap;

            }else{
                if(goldBoxCloseBitmap == null){
                    goldBoxCloseBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.gold_box_close);
                }
                if(goldBoxOpenBitmap == null){
                    if(hasCoin){
                        goldBoxOpenBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.box_gold_coin);
                    }else{
                        goldBoxOpenBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.gold_box_open);
                    }
                }
                boxBitmap = goldBoxCloseBitmap;
                boxOpenBitmap = goldBoxOpenBitmap;
            }
            if(boxLightBitmap == null){
                if(hasCoin){
                    boxLightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.coin_light);
                }else{
                    boxLightBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.box_light);
                }
            }
            initDoubleExoBitmap(context);

            // Gift images load synchronously on this call. A failure only prints the error and
            // leaves that gift's bitmap null.
            if(!giftList.isEmpty()){
                Stream.of(giftList).forEach(gift -> {
                    try {
                        gift.giftBitmap = DataClient.loadBitmap(gift.giftBitmapPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            if(!hasCoin){
                int soundId = response.boxType == 0 ?R.raw.red_box:R.raw.gold_box;
                MediaPlayHelper.getInstance().playResource(soundId);
            }
            setState(BOX_STATE_BOX_SCALE_IN);
        }

        /**
         * Multipliers 2, 3, 5 and 10 select their card. oldExp records the multiplier just
         * handled, so the next box reloads only if its multiplier differs.
         */
        private void initDoubleExoBitmap(Context context) {
            if (doubleExpBitmap == null || oldExp != doubleExp) {
                if(doubleExp == 2){
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.double_exp_card);
                }else if (doubleExp == 3){
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.three_exp_card);
                }else if (doubleExp == 5){
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.five_exp_card);
                }else if (doubleExp == 10){
                    doubleExpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ten_exp_card);
                }
                oldExp = doubleExp;
            }
        }

        /**
         * ObjectAnimator finds this setter by the property name "scale", so renaming it would stop
         * the OPEN pulse.
         */
        public void setScale(float scale) {
            this.scale = scale;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

    }


    /**
     * One gift or gift unit that moves in a straight line at BOX_GIFT_SPEED, its scale following
     * its progress toward the target.
     */
    class Gift{
        GiftBoxResponse.GiftItem plistEntity;
        int childFlyCount;
        float x;
        float y;
        float targetX;
        float targetY;
        int num;
        /**
         * 1 means grow to full size on arrival, and 0 means shrink to nothing.
         */
        int targetScale;
        float velocityY;
        float veloctiyX;
        /**
         * Distance at launch, used as the denominator for the progress-based scale.
         */
        float targetDistance;
        float scale;
        String giftBitmapPath;
        Bitmap giftBitmap;

        /**
         * Bobbing offset in pixels, changed once per drawn frame, with popMirr as its direction.
         */
        float popBuff;
        int popMirr = 1;

        Paint paint;

        public Gift(float x, float y,float targetX, float targetY){
            this.x = x;
            this.y = y;
            this.targetX = targetX;
            this.targetY = targetY;
            this.scale = 0;
            targetScale = 0;

        }
        public void setScale(float scale){
            this.scale = scale;
        }

        /**
         * For example, moving from (540,537) to (580,337): dx 40, dy -200, distance about 204,
         * which gives velocity about (294, -1470). When the target equals the current position,
         * targetDone is already true, so nothing moves.
         */
        public void setTarget(float x, float y, int scale){
            targetX = x;
            targetY = y;
            float distanceX = targetX - this.x;
            float distanceY = targetY - this.y;
            targetDistance = (float) Math.sqrt(distanceX * distanceX +distanceY * distanceY);
            float angle =   (float)Math.atan2(distanceY,distanceX);
            veloctiyX = (float) (BOX_GIFT_SPEED * Math.cos(angle));
            velocityY = (float) (BOX_GIFT_SPEED * Math.sin(angle));
            targetScale = scale;
        }


        public final void present(Canvas canvas, float deltaTime){
            if(giftBitmap != null){
                int width = giftBitmap.getWidth();
                int height = giftBitmap.getHeight();

                float giftLeft =  x - width / 2 ;
                float giftTop = y - height / 2 ;
                //完全显示时上下浮动
                if(scale == 1){
                    giftTop += popBuff;
                    popBuff += popMirr * 1.2f;
                    if(popBuff > 12 || popBuff < 0){
                        popMirr = -popMirr;
                    }

                }
                canvas.save();
                canvas.scale(scale,scale,x,y);
                canvas.drawBitmap(giftBitmap,giftLeft,giftTop,null);
                canvas.restore();


                //礼物数量
                float numLeft =  giftLeft + width ;
                float numTop = giftTop + height - BOX_GIFT_NUM_SIZE;
                canvas.save();
                canvas.scale(scale,scale, numLeft, numTop);
                ScreenUtil.drawStrokeText("x" + num, canvas, TypefaceUtil.getTypeface(),numLeft, numTop,BOX_GIFT_NUM_SIZE,Color.WHITE,Color.BLACK, 1);
                canvas.restore();



            }
        }

        public boolean targetDone(){
            // Exact equality works because updatToTargetPos snaps each axis onto the target rather
            // than stopping near it.
            return x == targetX && y == targetY;
        }

        public void update(float deltaTime){
            updatToTargetPos(deltaTime);

        }

        /**
         * At the target, scale snaps to 0 or 1. Otherwise scale comes from the distance remaining
         * before this step: with targetDistance 200 and 50 left, a growing gift gets 0.75 and a
         * shrinking one 0.25.
         */
        private final boolean updatToTargetPos(float deltaTime) {
            boolean isDone = true;
            if(x == targetX && y == targetY){
                isDone = false;
                if(targetScale > 0){
                    scale = 1;
                }else{
                    scale = 0;
                }
            }else{
                float distanceX =x - targetX;
                float distanceY = y- targetY;
                float distance =(float)Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                if(targetScale > 0){
                    scale = 1 - distance / targetDistance ;
                }else{
                    scale = distance / targetDistance;
                }

                x += veloctiyX * deltaTime;
                y += velocityY * deltaTime;
                // Each axis is clamped on its direction of travel, so an overshooting step lands
                // exactly on the target.
                if(veloctiyX < 0){
                    if(x < targetX ){
                        x = targetX;
                    }
                }else{
                    if(x > targetX){
                        x = targetX;
                    }
                }

                if(velocityY < 0){

                    if(y < targetY){
                        y = targetY;
                    }
                }else{
                    if(y > targetY){
                        y = targetY;
                    }
                }

            }
            return isDone;
        }


    }

}
