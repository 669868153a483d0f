/*
 * Plays queued gift presentations on a canvas. Each call to makeLoveGuardian wraps a list of
 * LoveGiftResponse entries in a LoveGift and appends it to loveList. When the data's halfway flag
 * is set, it also starts the gift's music on a worker thread. The host calls update and present
 * each frame, and both act only on the head of the queue. The head's state machine walks its
 * response list in order, and each entry's type picks a timed scene: faces, gift, count, crown,
 * clock or a closing card. Scene timing lives in the shared stateTime, which resets on each scene
 * change. When an entry finishes it removes itself, and once the queue is empty the music stops
 * and the end listener fires.
 */
package com.seldaren.kratos.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.AudioSource;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.LoveGiftResponse;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Sizes come from two sources: dp through ScreenUtil, or a 1080×1920 design through getWidthPx and
 * getHeightPx. alphaPaint, textPaint and drawMatrix are shared by every entry and every scene.
 * FOUR and SIX switch textPaint to the number style and back to the 15 dp default before drawing
 * their descriptions.
 */
public class LoveGuardianAnimation implements AnimationInterface {

    /**
     * Queue of pending presentations. Although it is a Vector, the size check followed by get(0)
     * in present and update is a compound step. Those steps therefore run inside
     * synchronized(loveList), the same lock that makeLoveGuardian and stop take.
     */
    private final Vector<LoveGift> loveList = new Vector<>();
    private final Resources resources;

    private final int screenWidthPx;
    private final int screenHeightPx;

    private final Paint alphaPaint;
    private final TextPaint textPaint;

    /**
     * INIT and ANIM_END are internal states. The other ids are compared with the type that
     * getNextState reads from each LoveGiftResponse, so a response's type selects its scene.
     */
    private static final int INIT = -1;//开始动画
    private static final int FIRST = 0;//大头贴显示和顶部大头贴头像显示
    private static final int SECOND = 1;//主角礼物显示
    private static final int THREE = 2;//小礼物显示
    private static final int FOUR = 3;//星星显示和赠送人人数显示
    private static final int FIVE = 4;//守护人大头贴和头像动画
    private static final int SIX = 5;//时钟显示
    private static final int SEVEN = 6;
    private static final int ANIM_END = -2;//动画结束
    /**
     * Length of one animation phase in update-delta units. Scenes switch behaviour at multiples of
     * it: 0–2, 2–4, 4–6 and 6–8 with the value 2.
     */
    private final float moveTime;//移动的时间
    /**
     * Slide distance for fade-in and fade-out motion: 70 dp converted by ScreenUtil.dpToPx.
     */
    private final int moveLength;//移动的距离
    private PropsShowData data;
    /**
     * Stored on the outer object and shared by every queued entry, so a later makeLoveGuardian
     * call replaces the handler that already-queued entries use in FOUR.
     */
    private GiftAnimationHandler giftAnimationHandler;
    /**
     * Elapsed time in the current scene. It lives on the outer object, not per entry; only the
     * head entry advances it, and setState zeroes it on every scene change.
     */
    private float stateTime;//每个状态展示的时间
    /**
     * Raised by stopAndClear and consumed by the next present call, so the clearing runs on the
     * drawing path.
     */
    private boolean stopAndClear;
    private final Rect rect;
    /**
     * Called from stop. Like the handler, it holds the value from the most recent makeLoveGuardian
     * call.
     */
    private AnimationEndListener listener;
    /**
     * Reused by drawRotateBitmap, which resets it before building each transform.
     */
    private Matrix drawMatrix;

    public LoveGuardianAnimation() {
        // Screen size is read once here, and every later position is computed from these values.
        resources = KratosApplication.getAppContext().getResources();

        screenWidthPx = ScreenUtil.getScreenWidth();
        screenHeightPx = ScreenUtil.getScreenHeight();

        alphaPaint = new Paint();


        textPaint = new TextPaint();
        // Center alignment makes the x passed to drawText the middle of the text, which is why
        // every text call passes screenWidthPx / 2.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#fffed5"));
        textPaint.setStrokeWidth(ScreenUtil.dpToPx(2));
        textPaint.setTextSize(ScreenUtil.dpToPx(15));

        drawMatrix = new Matrix();


        moveTime = 2;

        moveLength = ScreenUtil.dpToPx(70);

        rect = new Rect();
    }

    /**
     * Queues one presentation. The three arguments are stored before the data check, so even a
     * call with no tanbata list replaces the listener and handler. With a non-empty list, a new
     * LoveGift is queued in INIT; with a null or empty list, nothing is queued and all media
     * playback is stopped instead.
     */
    public void makeLoveGuardian(PropsShowData data, final GiftAnimationHandler giftAnimationHandler, final AnimationEndListener listener) {
        this.data = data;
        this.giftAnimationHandler = giftAnimationHandler;
        this.listener = listener;
        if (data != null && data.getTanbata() != null && !data.getTanbata().isEmpty()) {
            LoveGift loveGift = new LoveGift();
            loveGift.setData(data.getTanbata());
            // The audio lookup and playback run on a ThreadUtils worker instead of the calling
            // thread, and the entry is queued without waiting for them.
            if (data.halfway) {//播放礼物音乐
                ThreadUtils.execute(() -> {
                    AudioSource audio = ProcessGiftUtils.getInstance().processMusic(data.getAudio(), data.type);
                    MediaPlayHelper.getInstance().setCompletionListener();
                    MediaPlayHelper.getInstance().play(audio);
                });
            }
            // The state field defaults to 0, which is FIRST. Setting INIT before the add, under
            // the lock update takes, makes the entry begin with scene setup rather than jumping
            // into FIRST with nothing loaded.
            synchronized (loveList) {
                loveGift.setState(INIT);
                loveList.add(loveGift);
            }
        } else {
            MediaPlayHelper.getInstance().stopAll();
        }
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            synchronized (loveList) {
                if (0 < loveList.size()) {
                    LoveGift loveGift = loveList.get(0);
                    loveGift.present(canvas, deltaTime);
                }
            }
        }
    }

    @Override
    public void update(float delta) {
        synchronized (loveList) {
            if (0 < loveList.size()) {
                LoveGift loveGift = loveList.get(0);
                loveGift.update(delta);
            }
        }
    }

    @Override
    public void clearDrawingAnimation() {
        stop();
    }

    /**
     * Only raises the flag; the clearing happens on the next present call.
     */
    public void stopAndClear() {
        stopAndClear = true;
    }

    /**
     * Re-checks the flag and lowers it after stop returns, so one request clears the queue once.
     */
    private final void processStopAndClear() {
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }


    /**
     * Empties the queue, stops the current track and fires onAnimEnd, all under the queue lock, so
     * makeLoveGuardian cannot add an entry in between. The listener runs while the lock is held.
     */
    private void stop() {
        synchronized (loveList) {
            loveList.clear();

            MediaPlayHelper.getInstance().stop();

            if (listener != null) {
                listener.onAnimEnd();
            }
        }
    }


    /**
     * 按设计图（1080x1920）与屏幕的比例，对尺寸等比换算
     */
    public int getWidthPx(int dp) {
        // Example: on a 720 px wide screen, getWidthPx(366) = 366 / 1080 × 720 = 244. The float
        // result is cast to int, dropping any fraction.
        return (int) (((float) dp / 1080) * screenWidthPx);
    }

    public int getHeightPx(int dp) {
        // Same scaling against the 1920 design height. On a 1280 px tall screen, getHeightPx(186)
        // = 186 / 1920 × 1280 = 124.
        return (int) (((float) dp / 1920) * screenHeightPx);
    }

    /**
     * One queued presentation. It owns its response list and a cursor into it, and loads bitmaps
     * as scenes start. Every position, scale and alpha is a field that update writes and present
     * reads, so values from one scene carry into the next unless that scene overwrites them.
     */
    private class LoveGift {
        private Bitmap qixiBg;//背景
        private Bitmap headBitmap;//心爱头饰
        private Bitmap avatarBitmap;//选择礼物人的头像
        private Bitmap giftBitmap;//主礼物图片
        private Bitmap lightBitmap;//圆环
        private Bitmap foreBitmap;//星星

        private Bitmap clockcircleBitmap;//时钟底板
        private Bitmap hourBitmap;//时针
        private Bitmap minuteBitmap;//分针
        private Bitmap ownerBitmap;//被赠送的人的头像


        /**
         * Halo angle in degrees, shared by SECOND and FIVE. It grows by 2 on each present call, so
         * spin speed follows the frame rate.
         */
        private float rotation;

        /**
         * Top-left of the background, set in INIT when qixiBg exists. Most vertical positions in
         * the scenes are offsets from y.
         */
        private float x;
        private float y;

        private float heartX;
        private float heartY;

        private float roomCoverX;
        private float roomCoverY;

        private float hourBitmapX;
        private float hourBitmapY;
        private float hourRotation;
        private float minuteBitmapX;
        private float minuteBitmapY;
        private float minuteRotation;
        private float clockcircleBitmapX;
        private float clockcircleBitmapY;

        private float giftBitmapX;
        private float giftBitmapY;

        /**
         * Vertical anchor for the description block passed to drawMultiline, and for the large
         * number text in FOUR and SIX.
         */
        private float numTextY;
        private float desTextY;

        private float textBitmaX;
        private float textBitmapY;

        private float avatarX;
        private float avatarY;

        /**
         * Canvas scale factors applied at draw time; the bitmaps themselves keep their loaded
         * size.
         */
        private float avatarScale = 1;
        private float roomCoverScale = 1;
        private float giftScale = 1;
        /**
         * Lines for drawMultiline. Scenes either rebuild this list through addTexts or assign it
         * the list returned by getDesc().
         */
        private List<String> texts = new ArrayList<>();
        private int state;
        /**
         * Halo scale read by drawRotateBitmap. FIVE draws its halo only after its second phase
         * raises this above 1.
         */
        private float lightScale = 1;
        private String numText;
        private int textAlpha;

        private int headAlpha;

        private int giftAlpha;
        private String countText;
        private Bitmap textBitmap;
        /**
         * Latch that lets makeXing fire once per entry, even though FOUR's window lasts many
         * frames.
         */
        private boolean isFirstFore = true;
        private String desText;
        private LoveGiftResponse loveGiftResponse;
        private List<LoveGiftResponse> data;
        /**
         * Cursor used by getNextState. It only moves forward, so each response plays once.
         */
        private int index = 0;

        /**
         * Adds dt to stateTime, then updates the current scene. Each scene splits its time into
         * phases at multiples of moveTime. Gaps between phases write nothing, which holds the
         * frame still.
         */
        public void update(float dt) {
            stateTime += dt;
            switch (state) {
                // Centers the background, then immediately sets up the first response's scene. A
                // null or empty list goes straight to ANIM_END.
                case INIT:
                    if (qixiBg != null) {
                        x = screenWidthPx / 2.0f - qixiBg.getWidth() / 2f;
                        y = screenHeightPx / 2.0f - qixiBg.getHeight() / 2f;
                    }
                    setStateInit(getNextState());
                    break;
                case FIRST:
                    // Phase 1, where delate runs from 0 to 1. With t = 1 and moveTime 2, delate =
                    // 0.5: the heart is half of moveLength below y and both alphas are 127.
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        heartY = y + (1 - delate) * moveLength;
                        headAlpha = (int) (255 * delate);
                        textAlpha = (int) (255 * delate);
                        // The text rises from the background's bottom edge to moveLength above it.
                        // screenHeightPx / 2 and the bitmap half are integer divisions, so odd
                        // sizes round down.
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (1 - delate) * moveLength;
//                        头像设置头像大小和位置
                        if (avatarBitmap != null) {
                            // The scale starts 0.3 above the 54 dp fit ratio and shrinks to it.
                            // For a bitmap exactly 54 dp wide, it goes from 1.3 to 1.
                            avatarScale = 0.3f * (1 - delate) + (float) ScreenUtil.dpToPx(54) / ((float) avatarBitmap.getWidth());
                        }
                        if (ownerBitmap != null) {
                            roomCoverScale = 0.3f * (1 - delate) + (float) ScreenUtil.dpToPx(54) / ((float) ownerBitmap.getWidth());
                        }
                        if (avatarBitmap != null) {
                            // width × (54 dp / width) is just 54 dp, so the avatar ends with its
                            // right edge 2 dp past center. It starts moveLength further left,
                            // while the owner picture below starts moveLength to the right, so the
                            // two slide together.
                            avatarX = screenWidthPx / 2 - (avatarBitmap.getWidth() * ((float) ScreenUtil.dpToPx(54) / ((float) avatarBitmap.getWidth()))) + ScreenUtil.dpToPx(2) - (1 - delate) * moveLength;
                        }
                        roomCoverX = screenWidthPx / 2 - ScreenUtil.dpToPx(2) + (1 - delate) * moveLength;
                    } else if (stateTime < moveTime * 4 && stateTime > moveTime * 2) {
                        float delate = stateTime / (moveTime * 4);
                        heartY = y - (moveLength * delate);
                        headAlpha = (int) (255 * (1 - delate));
                        textAlpha = (int) (255 * (1 - delate));
                        roomCoverY = y + ScreenUtil.dpToPx(62) - moveLength * delate;
                        avatarY = y + ScreenUtil.dpToPx(62) - moveLength * delate;
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - delate * moveLength;
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case SECOND:
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        // The heart rests 13 dp above y in this scene.
                        heartY = y - ScreenUtil.dpToPx(13) + (1 - delate) * moveLength;
                        headAlpha = (int) (255 * delate);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2) {
                        float delate = stateTime / (moveTime * 2);
                        giftAlpha = (int) (255 * delate);
                        textAlpha = (int) (255 * delate);
                    } else if (stateTime < moveTime * 4 && stateTime >= moveTime * 3) {
                        float delate = stateTime / (moveTime * 4);
                        heartY = y - (moveLength * delate);
                        headAlpha = (int) (255 * (1 - delate));
                        giftAlpha = (int) (255 * (1 - delate));
                        textAlpha = (int) (255 * (1 - delate));
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case THREE:
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        if (giftBitmap != null) {
                            // The gift slides in from 35 dp left of center and drops 15 dp while
                            // fading in.
                            giftBitmapX = screenWidthPx / 2f - giftBitmap.getWidth() / 2f - ScreenUtil.dpToPx(35) * (1 - delate);
                            giftBitmapY = y + ScreenUtil.dpToPx(35) + ScreenUtil.dpToPx(15) * delate;
                            // The 0.8→1.0 pulse is added to the 100 dp fit ratio, not multiplied
                            // by it. For a bitmap whose width equals 100 dp in pixels, the scale
                            // goes from 1.8 to 2.0.
                            giftScale = (0.8f + 0.2f * (delate)) + (float) ScreenUtil.dpToPx(100) / ((float) giftBitmap.getWidth());
                        }
                        giftAlpha = (int) (255 * delate);
                        textAlpha = (int) (255 * delate);
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (1 - delate) * moveLength;
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float delate = stateTime / (moveTime * 4);
                        giftBitmapY = y + ScreenUtil.dpToPx(35) + ScreenUtil.dpToPx(15) - (moveLength * delate);
                        giftAlpha = (int) (255 * (1 - delate));
                        textAlpha = (int) (255 * (1 - delate));
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - delate * moveLength;
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case FOUR:
                    if (stateTime < moveTime) {
                        float delate = stateTime / moveTime;
                        numTextY = y + moveLength + moveLength * (1 - delate) + ScreenUtil.dpToPx(5);
                        // Counts up from 0 with rounding. For a count of 50 at t = 1.5: 50 × 0.75
                        // + 0.5 = 38 after the int cast. get(0) is read without a size check, so
                        // this scene needs at least one count.
                        countText = String.valueOf((int) (((loveGiftResponse.getCountNum().get(0)) * delate) + 0.5));
                        // The description block keeps a fixed 45 dp below the number.
                        desTextY = numTextY + ScreenUtil.dpToPx(45);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2) {
                        // After the count-up, the exact first count is shown. The star effect is
                        // handed to giftAnimationHandler once, and only when both the star bitmap
                        // and a handler exist.
                        countText = String.valueOf((int) loveGiftResponse.getCountNum().get(0));
                        if (isFirstFore && foreBitmap != null) {
                            if (giftAnimationHandler != null) {
                                isFirstFore = false;
                                giftAnimationHandler.makeXing(foreBitmap);
                            }
                        }
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float delate = stateTime / (moveTime * 4);
                        // Slide-out only. FOUR never writes textAlpha, so the number and lines are
                        // drawn at whatever alpha the previous scene left.
                        numTextY = y + moveLength + ScreenUtil.dpToPx(5) - (delate * moveLength);
                        desTextY = numTextY + ScreenUtil.dpToPx(45);
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case FIVE:
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        // The crown slides down to 38 dp above y while fading in. avatarY is
                        // recomputed each frame so the avatar's center lines up with the crown's
                        // center, using integer halves.
                        heartY = y - ScreenUtil.dpToPx(38) + (1 - delate) * moveLength;
                        headAlpha = (int) (255 * delate);
                        if (headBitmap != null && avatarBitmap != null) {
                            avatarY = heartY + headBitmap.getHeight() / 2 - avatarBitmap.getHeight() / 2;
                        }
                        textAlpha = headAlpha;
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength + (1 - delate) * moveLength;
                    } else if (stateTime > moveTime && stateTime <= moveTime * 2) {
                        // From moveTime to 2·moveTime, the halo scale becomes 214 design px over
                        // the bitmap width. present draws the halo only while this is above 1.
                        if (lightBitmap != null) {
                            // The ratio is computed in floating point before being stored.
                            lightScale = getWidthPx(214) / (float) lightBitmap.getWidth();
                        }
                    } else if (stateTime > moveTime * 3 && stateTime < moveTime * 4) {
                        float delate = stateTime / (moveTime * 4);
                        // The rise here is a raw 70 px times delate, not moveLength. With delate
                        // from 0.75 to 1, the crown moves from 52.5 to 70 px above its resting y.
                        heartY = y - ScreenUtil.dpToPx(38) - (70f * delate);
                        headAlpha = (int) (255 * (1 - delate));
                        textAlpha = (int) (255 * (1 - delate));
                        if (headBitmap != null && avatarBitmap != null) {
                            avatarY = heartY + headBitmap.getHeight() / 2 - avatarBitmap.getHeight() / 2;
                        }
                        numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - moveLength - delate * moveLength;
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case SIX:
                    // Clock scene with up to three counters. Phases: first count to moveTime, hold
                    // it until 2·moveTime, second count from 2 to 3·moveTime, third from 4 to
                    // 5·moveTime, then fade out until 6·moveTime. The length check after the chain
                    // can end the scene earlier.
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        if (loveGiftResponse.getCountNum() != null && !loveGiftResponse.getCountNum().isEmpty()) {
                            numText = String.valueOf((int) (((loveGiftResponse.getCountNum().get(0)) * delate) + 0.5));
                            numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(80) + (1 - delate) * moveLength;
                        }
                        // The description only slides when setStateInit set desText, which
                        // requires at least one desc entry.
                        if (desText != null && loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                            desTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(40) + (1 - delate) * moveLength;
                        }
                        heartY = y + (1 - delate) * moveLength;
                        if (headBitmap != null) {
                            // The clock parts are vertically centered on the heart bitmap and
                            // follow it as it slides; their x was fixed in setStateInit.
                            clockcircleBitmapY = heartY + headBitmap.getHeight() / 2 - clockcircleBitmap.getHeight() / 2;
                            hourBitmapY = heartY + headBitmap.getHeight() / 2 - hourBitmap.getHeight() / 2;
                            minuteBitmapY = heartY + headBitmap.getHeight() / 2 - minuteBitmap.getHeight() / 2;
                        }
                        headAlpha = (int) (255 * delate);
                        textAlpha = (int) (255 * delate);
                    } else if (stateTime > moveTime && stateTime < moveTime * 2) {
                        if (loveGiftResponse.getCountNum() != null && !loveGiftResponse.getCountNum().isEmpty()) {
                            numText = String.valueOf((int) loveGiftResponse.getCountNum().get(0));
                        }
                    } else if (stateTime > moveTime * 2 && stateTime < moveTime * 3) {
                        // delate = t / (3·moveTime) starts at about 0.67, so the second counter
                        // starts near two thirds of its value. A count of 90 shows 60 just after t
                        // = 4 and 90 by t = 6. desText switches to desc[1] only when both lists
                        // have two entries.
                        float delate = stateTime / (moveTime * 3);
                        if (loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 1) {
                            numText = String.valueOf((int) ((loveGiftResponse.getCountNum().get(1)) * delate + 0.5));
                            if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 1) {
                                desText = loveGiftResponse.getDesc().get(1);
                            }
                        }
                    } else if (stateTime > moveTime * 4 && stateTime < moveTime * 5) {
                        // The third counter likewise starts at 0.8 of its value (t = 8 of 10).
                        float delate = stateTime / (moveTime * 5);
                        if (loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 2) {
                            numText = String.valueOf((int) ((loveGiftResponse.getCountNum().get(2)) * delate + 0.5));
                            if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 2) {
                                desText = loveGiftResponse.getDesc().get(2);
                            }
                        }
                    } else if (stateTime > moveTime * 5 && stateTime < moveTime * 6) {
                        if (loveGiftResponse.getCountNum() != null && loveGiftResponse.getCountNum().size() > 2) {
                            numText = String.valueOf((int) loveGiftResponse.getCountNum().get(2));
                        }
                        // The fade uses delate = t / (6·moveTime), starting near 0.83, so alpha
                        // starts near 42.
                        float delate = stateTime / (moveTime * 6);
                        headAlpha = (int) (255 * (1 - delate));
                        textAlpha = (int) (255 * (1 - delate));
                        heartY = y - (moveLength * delate);
                        if (headBitmap != null) {
                            clockcircleBitmapY = heartY + headBitmap.getHeight() / 2 - clockcircleBitmap.getHeight() / 2;
                            hourBitmapY = heartY + headBitmap.getHeight() / 2 - hourBitmap.getHeight() / 2;
                            minuteBitmapY = heartY + headBitmap.getHeight() / 2 - minuteBitmap.getHeight() / 2;
                        }
                        if (numTextY != 0) {
                            numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(80) - (moveLength * delate);
                        }
                        if (desTextY != 0) {
                            desTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(40) - (delate * moveLength);
                        }
                    }
                    // Scene length depends on the description count: 3 per entry, capped at 12.
                    // With two descriptions the scene ends at t = 6, before the third counter's
                    // window. With none, the limit is 0 and the scene ends on its first update.
                    int descCount = loveGiftResponse.getDesc() != null ? loveGiftResponse.getDesc().size() : 0;
                    if (stateTime >= (descCount > 3 ? 12 : descCount * 3)) {
                        setStateInit(getNextState());
                    }
                    break;
                case SEVEN:
                    if (stateTime <= moveTime) {
                        float delate = stateTime / moveTime;
                        heartY = y + (1 - delate) * moveLength;
                        headAlpha = (int) (255 * delate);
                        // Both faces start 62 dp below y plus moveLength and rise to 62 dp below y
                        // with the heart. The text bitmap slides up to the screen's vertical
                        // middle.
                        avatarY = y + ScreenUtil.dpToPx(62) + (1 - delate) * moveLength;
                        roomCoverY = avatarY;
                        textBitmapY = (screenHeightPx / 2) + (1 - delate) * moveLength;
                    } else if (stateTime > moveTime * 2 && stateTime < moveTime * 4) {
                        // Fade-out from 2·moveTime with delate starting at 0.5, so alpha goes from
                        // about 127 to 0. Here the text bitmap's anchor is 70 dp above the
                        // background's bottom edge.
                        float delate = stateTime / (moveTime * 4);
                        heartY = y - 70f * delate;
                        headAlpha = (int) (255 * (1 - delate));
                        avatarY = y + ScreenUtil.dpToPx(62) - moveLength * delate;
                        roomCoverY = avatarY;
                        textBitmapY = (screenHeightPx / 2) + (qixiBg.getHeight() / 2) - ScreenUtil.dpToPx(70) - delate * moveLength;
                    } else if (stateTime >= 8) {
                        setStateInit(getNextState());
                    }
                    break;
                case ANIM_END:
                    // Reaching the end removes this entry. When none are left it calls stop, which
                    // fires the end listener.
                    loveList.remove(this);
                    if (loveList.isEmpty()) {
                        stop();
                    }
                    break;
            }
        }

        /**
         * Loads what a scene needs, then setState records the scene and zeroes stateTime.
         * downloadBitmap returns the bitmap directly, so this call returns only after each fetch
         * does. Where a field is checked for null first, bitmaps from earlier scenes are kept.
         */
        public void setStateInit(int state) {
            switch (state) {
                case INIT:
                    break;
                case FIRST:
                    // Avatars are fetched as 54 dp thumbnails and given rounded corners. A failed
                    // download leaves the field null, which the scale lines and drawing check for.
                    if (avatarBitmap == null) {
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getUserAvatar(), ScreenUtil.dpToPx(54), ScreenUtil.dpToPx(54), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());
                        }
                    }
                    if (ownerBitmap == null) {
                        ownerBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getOwnerAvatar(), ScreenUtil.dpToPx(54), ScreenUtil.dpToPx(54), -1));
                        if (ownerBitmap != null) {
                            ownerBitmap = createRoundConerImage(ownerBitmap, ownerBitmap.getWidth());
                        }
                    }
                    texts = loveGiftResponse.getDesc();
                    if (headBitmap != null) {
                        heartX = screenWidthPx / 2.0f - headBitmap.getWidth() / 2f;
                    }
                    // Start positions: the avatar just left of center and the owner picture 10
                    // design px left of center, both 186 design px below the background top.
                    // FIRST's first phase then rewrites the x values every frame.
                    avatarX = screenWidthPx / 2 - ScreenUtil.dpToPx(54) + getWidthPx(10);
                    if (avatarBitmap != null) {
                        //54.0为当前头像部分得像素宽度
                        avatarScale = (float) ScreenUtil.dpToPx(54) / ((float) avatarBitmap.getWidth());
                    }
                    if (ownerBitmap != null) {
                        roomCoverScale = (float) ScreenUtil.dpToPx(54) / ((float) ownerBitmap.getWidth());
                    }
                    roomCoverX = screenWidthPx / 2 - getWidthPx(10);
                    avatarY = y + getHeightPx(186);
                    roomCoverY = avatarY;
                    break;
                case SECOND:
                    // Replaces any heart or crown from earlier scenes with the gift frame, scaled
                    // to 366×382 design px.
                    headBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.qixi_gift, getWidthPx(366), getHeightPx(382));
                    heartX = screenWidthPx / 2.0f - headBitmap.getWidth() / 2f;
                    giftBitmapY = y + getHeightPx(170);

                    giftBitmap = ProcessGiftUtils.getInstance().downloadBitmap(null, loveGiftResponse.getSubImageURL(), null);
                    if (giftBitmap != null) {
                        // getWidthPx is applied to a dp value. If dpToPx(100) returns 300 on a
                        // 1080 px wide screen, getWidthPx(300) = 300, and a 150 px gift is scaled
                        // by 2.
                        giftScale = getWidthPx(ScreenUtil.dpToPx(100)) / (float) giftBitmap.getWidth();
                        giftBitmapX = screenWidthPx / 2 - giftBitmap.getWidth() / 2;
                    }
                    // The halo bitmap loads once and is reused by FIVE.
                    if (lightBitmap == null) {
                        lightBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.light, getWidthPx(ScreenUtil.dpToPx(100)), getWidthPx(ScreenUtil.dpToPx(100)));
                    }
                    numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - getHeightPx(210);

                    // clear() empties the list texts currently refers to; FIRST, FOUR and FIVE set
                    // that to the list from getDesc(). The first description goes in unwrapped,
                    // and the second is split on the full-width comma and wrapped piece by piece.
                    texts.clear();
                    if (loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                        texts.add(loveGiftResponse.getDesc().get(0));
                    }
                    if (loveGiftResponse.getDesc() != null && loveGiftResponse.getDesc().size() > 1) {
                        String desc = loveGiftResponse.getDesc().get(1);
                        String[] split = desc.split("，");
                        for (String text : split) {
                            addTexts(text, texts);
                        }
                    }
                    break;
                case THREE:
                    // The gift is fetched again as a 108 dp thumbnail, replacing any image SECOND
                    // loaded.
                    giftBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getSubImageURL(),
                            ScreenUtil.dpToPx(108), ScreenUtil.dpToPx(108), -1));
                    texts.clear();
                    if (loveGiftResponse.getDesc() != null) {
                        if (!loveGiftResponse.getDesc().isEmpty()) {
                            addTexts(loveGiftResponse.getDesc().get(0), texts);
                        }
                        if (loveGiftResponse.getDesc().size() > 1) {
                            String desc = loveGiftResponse.getDesc().get(1);
                            String[] split = desc.split("，");
                            for (String text : split) {
                                addTexts(text, texts);
                            }
                        }
                    }
                    break;
                case FOUR:
                    // FOUR shows the description list as returned, without wrapping.
                    texts = loveGiftResponse.getDesc();
                    if (avatarBitmap != null) {
                        avatarX = screenWidthPx / 2 - avatarBitmap.getWidth() / 2 + getWidthPx(5);
                    }
                    String subImageURL = loveGiftResponse.getSubImageURL();
                    // The star image is the gift's sub image at 80 design px; update passes it to
                    // makeXing.
                    foreBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(subImageURL, getWidthPx(80), getWidthPx(80), -1));
                    break;
                case FIVE:
                    // Crown frame at 682×683 design px, centered horizontally.
                    headBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.qixi_cronw, getWidthPx(682), getWidthPx(683));
                    heartX = screenWidthPx / 2.0f - headBitmap.getWidth() / 2f;
                    //守护的人的头像
                    if (avatarBitmap == null) {
                        // Fetched at 108 design px only when no earlier scene loaded an avatar.
                        // Either way, the avatar is scaled to 333 design px below.
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getUserAvatar(), getWidthPx(108), getWidthPx(108), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());
                        }
                    }
                    if (lightBitmap == null) {
                        lightBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.light, getWidthPx(ScreenUtil.dpToPx(100)), getWidthPx(ScreenUtil.dpToPx(100)));
                    }
                    if (avatarBitmap != null) {
                        avatarScale = getWidthPx(333) / (float) avatarBitmap.getWidth();
                    }
                    numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - getHeightPx(210);

                    texts = loveGiftResponse.getDesc();
                    break;
                case SIX:
                    if (loveGiftResponse.getDesc() != null && !loveGiftResponse.getDesc().isEmpty()) {
                        desText = loveGiftResponse.getDesc().get(0);
                    }
                    // The counter baseline sits 80 dp, and the description 40 dp, above the
                    // background's bottom edge. update slides both up from moveLength lower.
                    numTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(80);
                    desTextY = screenHeightPx / 2 + qixiBg.getHeight() / 2 - ScreenUtil.dpToPx(40);
                    // SIX loads no heart bitmap of its own; it reuses the headBitmap left by
                    // SECOND or FIVE.
                    heartX = screenWidthPx / 2.0f - headBitmap.getWidth() / 2f;
                    // Face and hands share the same center x, so each hand turns about the clock's
                    // middle.
                    clockcircleBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.qixi_clockcircle, getWidthPx(15 * 3), getWidthPx(15 * 3));
                    clockcircleBitmapX = screenWidthPx / 2.0f - clockcircleBitmap.getWidth() / 2f;

                    hourBitmapX = screenWidthPx / 2.0f - hourBitmap.getWidth() / 2f;
                    minuteBitmap = BitmapUtils.decodeResourceScaled(resources, R.drawable.qixi_minute, getWidthPx(185 * 3), getWidthPx(185 * 3));
                    minuteBitmapX = screenWidthPx / 2.0f - minuteBitmap.getWidth() / 2f;
                    break;
                case SEVEN:
                    // Also reuses headBitmap from an earlier scene.
                    heartX = screenWidthPx / 2.0f - headBitmap.getWidth() / 2f;
                    if (avatarBitmap == null) {
                        avatarBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getUserAvatar(), ScreenUtil.dpToPx(54), ScreenUtil.dpToPx(54), -1));
                        if (avatarBitmap != null) {
                            avatarBitmap = createRoundConerImage(avatarBitmap, avatarBitmap.getWidth());
                        }
                    }
                    if (ownerBitmap == null) {
                        ownerBitmap = ProcessGiftUtils.getInstance().downloadBitmap(DataClient.getThumbnailUrl(loveGiftResponse.getOwnerAvatar(), ScreenUtil.dpToPx(54), ScreenUtil.dpToPx(54), -1));
                        if (ownerBitmap != null) {
                            ownerBitmap = createRoundConerImage(ownerBitmap, ownerBitmap.getWidth());
                        }
                    }
                    avatarX = screenWidthPx / 2 - ScreenUtil.dpToPx(54) + getWidthPx(10);
                    if (avatarBitmap != null) {
                        avatarScale = (float) ScreenUtil.dpToPx(54) / ((float) avatarBitmap.getWidth());
                    }
                    if (ownerBitmap != null) {
                        roomCoverScale = (float) ScreenUtil.dpToPx(54) / ((float) ownerBitmap.getWidth());
                    }
                    roomCoverX = screenWidthPx / 2 - getWidthPx(10);

                    if (textBitmap != null) {
                        textBitmaX = screenWidthPx / 2 - textBitmap.getWidth() / 2;
                    }
                    break;
                case ANIM_END:
                    break;
            }
            setState(state);
        }

        /**
         * Splits text longer than 18 characters once: the first 18 characters go on one line and
         * the rest on the next. A 25-character text gives 18 + 7, and a 40-character one gives 18
         * + 22, with the second line not split again. Null text adds nothing.
         */
        private void addTexts(String text, List<String> texts) {
            if (text != null) {
                if (text.length() > 18) {
                    String substring = text.substring(0, 18);
                    String substring1 = text.substring(18, text.length());
                    texts.add(substring);
                    texts.add(substring1);
                } else {
                    texts.add(text);
                }
            }
        }

        /**
         * Draws the background, then the scene's layers from back to front, using the positions
         * update computed. INIT and ANIM_END draw nothing.
         */
        public void present(Canvas canvas, float dt) {
            if (state != ANIM_END && state != INIT) {
                canvas.drawBitmap(qixiBg, x, y, null);
            }
            switch (state) {
                case FIRST:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    if (ownerBitmap != null) {
                        canvas.save();
                        // Scaling about the picture's own top-left keeps that corner fixed, so the
                        // picture grows right and down. save and restore confine the scale to this
                        // one draw.
                        canvas.scale(roomCoverScale, roomCoverScale, roomCoverX, roomCoverY);
                        canvas.drawBitmap(ownerBitmap, roomCoverX, roomCoverY, alphaPaint);
                        canvas.restore();
                    }
                    if (avatarBitmap != null) {
                        canvas.save();
                        canvas.scale(avatarScale, avatarScale, avatarX, avatarY);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);

                    drawMultiline(canvas, (screenWidthPx / 2), numTextY, texts);
                    break;
                case SECOND:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    alphaPaint.setAlpha(giftAlpha);

                    if (lightBitmap != null && giftBitmap != null) {
                        canvas.save();
                        rotation += 2;
                        // The halo is centered on the gift's center and turns 2 degrees per drawn
                        // frame.
                        drawRotateBitmap(canvas, alphaPaint, lightBitmap, rotation, giftBitmapX + giftBitmap.getWidth() / 2 - lightBitmap.getWidth() / 2, giftBitmapY + giftBitmap.getHeight() / 2 - lightBitmap.getHeight() / 2);
                        canvas.restore();
                    }

                    if (giftBitmap != null) {
                        canvas.save();
                        // The gift is scaled about its own center.
                        canvas.scale(giftScale, giftScale, giftBitmapX + giftBitmap.getWidth() / 2, giftBitmapY + giftBitmap.getHeight() / 2);
                        canvas.drawBitmap(giftBitmap, giftBitmapX, giftBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);

                    drawMultiline(canvas, (float) (screenWidthPx / 2), numTextY, texts);
                    break;
                case THREE:
                    alphaPaint.setAlpha(giftAlpha);
                    if (giftBitmap != null) {
                        canvas.save();
                        canvas.scale(giftScale, giftScale, giftBitmapX + giftBitmap.getWidth() / 2f, giftBitmapY + giftBitmap.getHeight() / 2);
                        canvas.drawBitmap(giftBitmap, giftBitmapX, giftBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);

                    drawMultiline(canvas, (screenWidthPx / 2), numTextY, texts);
                    break;
                case FOUR:
                    if (countText != null) {
                        textPaint.setAlpha(textAlpha);
                        // The count uses a 40 dp number typeface. The description branch below
                        // switches the shared paint back to the 15 dp default style before drawing
                        // lines.
                        textPaint.setColor(Color.parseColor("#fff8e0"));
                        textPaint.setTypeface(TypefaceUtil.getNumberTypeface());
                        textPaint.setTextSize(ScreenUtil.dpToPx(40));

                        canvas.drawText(countText, (screenWidthPx / 2), numTextY, textPaint);
                    }
                    if (texts != null) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                        textPaint.setTextSize(ScreenUtil.dpToPx(15));
                        textPaint.setColor(Color.parseColor("#fffed5"));

                        drawMultiline(canvas, (screenWidthPx / 2), desTextY, texts);
                    }
                    break;
                case FIVE:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    // The halo appears only after FIVE's second phase raised lightScale above 1.
                    // It is drawn with giftAlpha, whatever value earlier scenes left there.
                    if (lightScale > 1) {
                        alphaPaint.setAlpha(giftAlpha);

                        if (lightBitmap != null && avatarBitmap != null) {
                            canvas.save();
                            rotation += 2;
                            drawRotateBitmap(canvas, alphaPaint, lightBitmap, rotation, avatarX + avatarBitmap.getWidth() / 2 - lightBitmap.getWidth() / 2, avatarY + avatarBitmap.getHeight() / 2 - lightBitmap.getHeight() / 2);
                            canvas.restore();
                        }
                    }
                    if (avatarBitmap != null) {
                        canvas.save();
                        // Here the avatar is scaled about its center, unlike FIRST and SEVEN,
                        // which scale about the top-left.
                        canvas.scale(avatarScale, avatarScale, avatarX + avatarBitmap.getWidth() / 2, avatarY + avatarBitmap.getHeight() / 2);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    textPaint.setAlpha(textAlpha);

                    drawMultiline(canvas, (screenWidthPx / 2), numTextY, texts);
                    break;
                case SIX:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
                    if (hourBitmap != null) {
                        canvas.save();
                        // The hands turn per drawn frame, the minute hand 24 times as fast as the
                        // hour hand: after 15 frames they are at 15° and 360°.
                        hourRotation += 1;
                        canvas.rotate(hourRotation, hourBitmapX + hourBitmap.getWidth() / 2f, hourBitmapY + hourBitmap.getHeight() / 2f);
                        canvas.drawBitmap(hourBitmap, hourBitmapX, hourBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    if (minuteBitmap != null) {
                        canvas.save();
                        minuteRotation += 1 * 24;
                        canvas.rotate(minuteRotation, minuteBitmapX + minuteBitmap.getWidth() / 2f, minuteBitmapY + minuteBitmap.getHeight() / 2f);
                        canvas.drawBitmap(minuteBitmap, minuteBitmapX, minuteBitmapY, alphaPaint);
                        canvas.restore();
                    }
                    if (clockcircleBitmap != null) {
                        // The face is drawn after the hands, so it covers their centers.
                        canvas.drawBitmap(clockcircleBitmap, clockcircleBitmapX, clockcircleBitmapY, alphaPaint);
                    }
                    if (numText != null) {
                        textPaint.setAlpha(textAlpha);
                        textPaint.setColor(Color.parseColor("#fff8e0"));
                        textPaint.setTypeface(TypefaceUtil.getNumberTypeface());
                        textPaint.setTextSize(ScreenUtil.dpToPx(40));
                        canvas.drawText(numText, (screenWidthPx / 2), numTextY, textPaint);
                    }
                    if (desText != null) {
                        textPaint.setTypeface(Typeface.DEFAULT);
                        textPaint.setTextSize(ScreenUtil.dpToPx(15));
                        textPaint.setColor(Color.parseColor("#fffed5"));
                        // The description is drawn as a single line, without drawMultiline.
                        canvas.drawText(desText, (screenWidthPx / 2), desTextY, textPaint);
                    }
                    break;
                case SEVEN:
                    alphaPaint.setAlpha(headAlpha);
                    if (headBitmap != null) {
                        canvas.drawBitmap(headBitmap, heartX, heartY, alphaPaint);
                    }
//            守护的人的头像和位置
                    if (ownerBitmap != null) {
                        canvas.save();
                        canvas.scale(roomCoverScale, roomCoverScale, roomCoverX, roomCoverY);
                        canvas.drawBitmap(ownerBitmap, roomCoverX, roomCoverY, alphaPaint);
                        canvas.restore();
                    }
                    if (avatarBitmap != null) {
                        canvas.save();
                        canvas.scale(avatarScale, avatarScale, avatarX, avatarY);
                        canvas.drawBitmap(avatarBitmap, avatarX, avatarY, alphaPaint);
                        canvas.restore();
                    }
                    if (textBitmap != null) {
                        // The text bitmap shares alphaPaint, so it fades with the heart.
                        canvas.drawBitmap(textBitmap, textBitmaX, textBitmapY, alphaPaint);
                    }
                    break;
            }
        }

        /**
         * Every scene change goes through here, which restarts the phase clock at 0.
         */
        public void setState(int state) {
            this.state = state;
            stateTime = 0;
        }

        /**
         * Paints an opaque rounded rectangle into a new ARGB_8888 bitmap. It then draws the source
         * with SRC_IN, so only pixels inside the shape keep the source and the corners stay
         * transparent. Every caller passes the bitmap width as the corner radius. Callers replace
         * their reference with the returned bitmap.
         */
        private Bitmap createRoundConerImage(Bitmap source, float corner) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(target);

            RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rect, corner, corner, paint);
            // 设置画笔的源为目标图，这样绘制出的bitmap为单独的目标图
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, 0, 0, paint);

            return target;
        }

        /**
         * Builds the transform in order: move the bitmap center to the origin, rotate by angle,
         * then move the center to (x, y) plus half the size. Finally it scales by lightScale about
         * that point. The scale comes from the field, not a parameter, so SECOND uses 1 until FIVE
         * sets it.
         */
        private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float angle, float x, float y) {
            drawMatrix.reset();
            int centerX = bitmap.getWidth() / 2;
            int centerY = bitmap.getHeight() / 2;

            drawMatrix.postTranslate(-centerX, -centerY);
            drawMatrix.postRotate(angle);
            drawMatrix.postTranslate(centerX + x, centerY + y);
            drawMatrix.postScale(lightScale, lightScale, centerX + x, centerY + y);

            canvas.drawBitmap(bitmap, drawMatrix, paint);
        }

        /**
         * Centers a block of lines vertically on initY using the paint's metrics. The line pitch
         * is bottom − top, and offestV shifts the block so its middle sits on initY. Line i is
         * drawn (lines − 1 − i) pitches above the last line. With 3 lines and a pitch of 40, the
         * baselines are at initY + offestV − 80, − 40 and + 0. An empty list draws nothing.
         */
        private void drawMultiline(Canvas canvas, float x, float initY, List<String> texts) {
            if (!texts.isEmpty()) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                final float top = fm.top;
                final float bottom = fm.bottom;
                final int lines = texts.size();
                float offestV = (fm.descent - fm.ascent + (bottom - top) * (lines - 1)) / 2 - bottom;
                for (int i = 0; i < lines; i++) {
                    String message = texts.get(i);
                    float y = -(bottom - top) * (lines - i - 1) + offestV + initY;
                    canvas.drawText(message, x, y, textPaint);
                }
            }
        }

        public void setData(List<LoveGiftResponse> tanbata) {
            // Keeps the list reference given; getNextState reads it through index.
            data = tanbata;
        }

        /**
         * Returns the next response's type and moves the cursor past it. A null, empty or
         * exhausted list gives ANIM_END. So does a null entry, which ends the presentation even
         * when later entries exist.
         */
        public int getNextState() {
            if (data != null && !data.isEmpty() && index < data.size()) {
                loveGiftResponse = data.get(index);
                index++;
                if (loveGiftResponse != null) {
                    return loveGiftResponse.getType();
                }
            }
            return ANIM_END;
        }
    }
}
