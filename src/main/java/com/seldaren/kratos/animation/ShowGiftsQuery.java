/*
 * Schedules gift animations from a waiting list onto the display. At most two ordinary gifts show
 * side by side, or one single-slot gift, or one king-type gift sequence. Gifts enter through
 * addQueue, are routed by type in checkGiftType, and are drawn through FastPeriscopeView or
 * LibgdxAnimationHandler. Each admitted gift schedules a DOUBLE_GIFT_END message on the
 * main-looper handler; handling it frees a lane or the single slot, re-sorts the waiting list by
 * dp and feeds the next gifts in. The flags showing, singleShowing and isKingGiftShowing, together
 * with mShowQueue, are the shared state that decides admission.
 */
package com.seldaren.kratos.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seldaren.kratos.data.api.socket.response.PropsResponse;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements AnimationEndListener so that showKingGift can call onAnimEnd back when the
 * full-screen king animation ends.
 */
public class ShowGiftsQuery implements AnimationEndListener {
    /**
     * Message code that releases a lane when obj is the gift, or the single slot when obj is null;
     * every release also re-drains the waiting list.
     */
    private static final int DOUBLE_GIFT_END = 18;
    /**
     * Message code carrying a king-type gift to retry, used when the surface was not yet valid.
     */
    private static final int CHECK_SURFACE_SHOW = 19;
    /**
     * Extra milliseconds per repeat added to a lane gift's hold time.
     */
    private static final int NORMAL_ADD_HIDE_GIFT_TIME_MS = 100;
    FastPeriscopeView fapv;
    LibgdxAnimationHandler lpfah;
    /**
     * Waiting gifts, in arrival order until DOUBLE_GIFT_END sorts them by dp; created lazily by
     * getQueue, so addQueue or getQueue must run before any path that reads it.
     */
    List<PropsShowData> mQueue;
    /**
     * Gifts occupying the two side lanes; its size also picks the lane parity in showGift.
     */
    List<PropsShowData> mShowQueue;
    /**
     * Set when a lane gift is turned away or a king-type gift starts; while set, no lane or
     * king-type gift is admitted.
     */
    boolean showing;
    /**
     * Set while the single full-screen slot is busy.
     */
    boolean singleShowing;
    /**
     * Bound to the main looper, so every delayed release, retry and posted drain below runs on the
     * main thread.
     */
    Handler mHander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOUBLE_GIFT_END:
                    if (msg.obj != null) {
                        PropsShowData tempData = (PropsShowData) msg.obj;
                        mShowQueue.remove(tempData);
                    } else {
                        singleShowing = false;
                    }
                    // Largest dp first, so the loop below and getData pick that gift next.
                    Collections.sort(mQueue, (PropsShowData p1, PropsShowData p2) -> p2.dp - p1.dp);
                    // Nothing is drained while a lane gift is still shown; that lane's own end
                    // message drains later.
                    if (mShowQueue.isEmpty()) {
                        showing = false;
                        Iterator<PropsShowData> iterator = mQueue.iterator();
                        int delay = 0;
                        while (iterator.hasNext()) {
                            final PropsShowData data = iterator.next();
                            // Repeated gifts bypass the lanes and are spaced 200 ms apart, e.g.
                            // three of them run at 200, 400 and 600 ms.
                            if (data.getRepeatNum() > 1) {
                                mHander.postDelayed(() -> addProps(data, false), delay += 200);
                                iterator.remove();
                            } else {
                                if (singleShowing && isSingleOrKingGift(data)) {
                                    // Stays in the waiting queue until the single slot is free.
                                    break;
                                }
                                iterator.remove();
                                // shouldDelete is false because the iterator already removed the
                                // gift.
                                loopQueue(data, false);
                                // A repeated gift at the new head keeps the loop going so it is
                                // scheduled too; otherwise the next head goes to loopQueue after
                                // 200 ms and the loop stops.
                                if (!mQueue.isEmpty()) {
                                    final PropsShowData dataNext = mQueue.get(0);
                                    if (dataNext != null && dataNext.getRepeatNum() > 1) {
                                        continue;
                                    }
                                }
                                // shouldDelete is true here because the head is still in mQueue.
                                mHander.postDelayed(() -> loopQueue(getData(), true), 200);
                                break;
                            }
                        }
                    }
                    break;
                case CHECK_SURFACE_SHOW:
                    // Retries the king-type gift; if the surface is still invalid, processKingGift
                    // waits another 2000 ms.
                    PropsShowData kingGiftData = (PropsShowData) msg.obj;
                    processKingGift(kingGiftData);//土豪特权礼物
                    break;
            }
        }
    };
    /**
     * Guards queueKingGift against starting a second sub-gift round; also set while fire-fleet and
     * loving-guardian gifts play.
     */
    private boolean isKingGiftShowing;
    /**
     * King gift whose sub-gift rounds onAnimEnd resumes.
     */
    private PropsShowData mKingGiftData;

    public ShowGiftsQuery(FastPeriscopeView FastPeriscopeView, LibgdxAnimationHandler libgdxAnimationHandler) {
        this.fapv = FastPeriscopeView;
        this.lpfah = libgdxAnimationHandler;
    }

    /**
     * Later eggs, fire cars and music boxes go to the new renderer.
     */
    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        lpfah = libgdxAnimationHandler;
    }

    /**
     * Creates both lists on first call, including mShowQueue, which nothing else initialises.
     */
    public List<PropsShowData> getQueue() {
        if (mQueue == null) {
            mQueue = new LinkedList<>();
        }
        if (mShowQueue == null) {
            mShowQueue = new ArrayList<>();
        }
        return mQueue;
    }

    public void addQueue(PropsShowData tempData) {
        if (tempData != null) {
            getQueue().add(tempData);
            // Tries to start the current head, which is not necessarily the gift just added; a
            // busy display leaves gifts queued until an end message drains them.
            loopQueue(getData(), true);
        }
    }

    final void loopQueue(PropsShowData data, boolean shouldDelete) {
        if (data != null) {
            checkGiftType(data, shouldDelete);
        }
    }

    /**
     * DOWN, CHERRY_BLOSSOM_RAIN and MUSIC_BOX use the single slot; KING_GIFT, FIRE_FLEET and
     * LOVING_GUARDIAN go to processKingGift; other types use the lanes.
     */
    private void checkGiftType(PropsShowData data, boolean shouldDelete) {
        if (data != null) {
            if (data.type == GiftAnimType.DOWN.getValue() || data.type == GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue() || data.type == GiftAnimType.MUSIC_BOX.getValue()) {
                checkSingleQueue(data, shouldDelete);
            } else if (data.type == GiftAnimType.KING_GIFT.getValue() || data.type == GiftAnimType.FIRE_FLEET.getValue() || data.type == GiftAnimType.LOVING_GUARDIAN.getValue()) {
                processKingGift(data);
            } else {
                // Repeated ordinary gifts are shown at once, outside the two-lane limit, and
                // schedule no end message.
                if (data.getRepeatNum() > 1) {
                    addProps(data, shouldDelete);
                } else {
                    checkDoubleQueue(data, shouldDelete);
                }
            }
        }
    }

    /**
     * Lets the drain loop hold single and king-type gifts back while the single slot is busy.
     */
    private boolean isSingleOrKingGift(PropsShowData data) {
        return data.type == GiftAnimType.DOWN.getValue() || data.type == GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue() || data.type == GiftAnimType.MUSIC_BOX.getValue()
                || data.type == GiftAnimType.KING_GIFT.getValue() || data.type == GiftAnimType.FIRE_FLEET.getValue() || data.type == GiftAnimType.LOVING_GUARDIAN.getValue();
    }

    /**
     * Admission needs every flag clear and no lane gift shown, otherwise the call does nothing; an
     * invalid surface instead retries after 2000 ms through CHECK_SURFACE_SHOW.
     */
    final void processKingGift(PropsShowData kingGiftData) {    //土豪礼物处理
        if (!fapv.isSurfaceValid()) {
            Message message = Message.obtain();
            message.what = CHECK_SURFACE_SHOW;
            message.obj = kingGiftData;
            mHander.sendMessageDelayed(message, 2000);
        } else {
            if (!singleShowing && !showing && !isKingGiftShowing && mShowQueue.isEmpty()) {
                singleShowing = true;
                showing = true;
                // Case labels are the KING_GIFT, FIRE_FLEET and LOVING_GUARDIAN values.
                switch (kingGiftData.type) {
                    case 8://土豪礼物
                        // A gift joined halfway only plays its audio through ThreadUtils.execute
                        // instead of the full-screen animation; its sub-gift rounds still run
                        // below.
                        if (kingGiftData.halfway) {//土豪礼物半路进场
                            ThreadUtils.execute(() -> {
                                MediaPlayHelper.getInstance().playDirect(ProcessGiftUtils.getInstance().processMusic(kingGiftData.getAudio(), GiftAnimType.KING_GIFT.getValue()));
                            });
                        } else {
                            fapv.showKingGift(kingGiftData, this);
                        }
                        // Starts the first sub-gift round now; passing this to showKingGift lets
                        // onAnimEnd resume the rounds later.
                        queueKingGift(kingGiftData);
                        ShowRecGift(kingGiftData);
                        lpfah.startKingColorEgg(kingGiftData);
                        mKingGiftData = kingGiftData;
                        break;
                    case 9:
                        isKingGiftShowing = true;
                        lpfah.addFireCar(kingGiftData, fapv.getGiftAnimationHandler());
                        // Releases after stay seconds plus 500 ms, e.g. stay 4 gives 4500 ms; the
                        // null-obj end message then drains the waiting list.
                        mHander.postDelayed(() -> {
                            mQueue.remove(kingGiftData);
                            isKingGiftShowing = false;
                            singleShowing = false;
                            showing = false;
                            mHander.sendEmptyMessage(DOUBLE_GIFT_END);
                        }, kingGiftData.getStay() * 1000 + 500);
                        break;
                    case 10:
                        isKingGiftShowing = true;
                        playLoveGift(kingGiftData);
                        break;
                }
            }
        }
    }

    /**
     * The completion callback from showPlaceholder, not a timer, ends this gift: it stops audio,
     * frees every flag and drains.
     */
    private void playLoveGift(PropsShowData kingGiftData) {
        fapv.showPlaceholder(kingGiftData, () -> {
            MediaPlayHelper.getInstance().stopAll();
            mQueue.remove(kingGiftData);
            isKingGiftShowing = false;
            singleShowing = false;
            showing = false;
            mHander.sendEmptyMessage(DOUBLE_GIFT_END);
        });
    }

    /**
     * Shows the king gift's sub-gifts one round at a time, consuming them from getGifts until the
     * list is empty.
     */
    private void queueKingGift(PropsShowData mData) {    //土豪礼物处理
        if (mData != null) {
            List<PropsResponse> gifts = mData.getGifts();
            if (gifts != null && !gifts.isEmpty()) {
                if (!isKingGiftShowing) {
                    isKingGiftShowing = true;
                    PropsResponse tempProp = gifts.get(0);
                    final PropsShowData tempData = tempProp.getPropsShowData();
                    // getSingle 1 shows the first sub-gift alone; with 0, a following sub-gift
                    // that also has 0 is shown in the same round.
                    if (tempProp.getSingle() == 1) {
                        // Adding before showGift and removing right after only sets the lane
                        // parity: size 1 gives false, and a paired second gift at size 2 gives
                        // true.
                        mShowQueue.add(tempData);
                        showGift(tempData);
                        gifts.remove(tempProp);
                        mShowQueue.remove(tempData);
                    } else {
                        mShowQueue.add(tempData);
                        showGift(tempData);
                        gifts.remove(tempProp);
                        if (!gifts.isEmpty()) {
                            PropsResponse tempProp1 = gifts.get(0);
                            final PropsShowData tempData1 = tempProp1.getPropsShowData();
                            if (tempProp1.getSingle() == 0) {
                                mShowQueue.add(tempData1);
                                showGift(tempData1);
                                gifts.remove(0);
                                mShowQueue.remove(tempData);
                                mShowQueue.remove(tempData1);
                            } else {
                                mShowQueue.remove(tempData);
                            }
                        } else {
                            mShowQueue.remove(tempData);
                        }
                    }
                    // Round length follows the first sub-gift only, e.g. stay 3 gives 3200 ms;
                    // then the next round or the final release runs.
                    mHander.postDelayed(() -> {
                        isKingGiftShowing = false;
                        if (!gifts.isEmpty()) {
                            queueKingGift(mData);
                        } else {
                            lpfah.stopKingColorEgg();
                            mQueue.remove(mData);
                            singleShowing = false;
                            showing = false;
                            mHander.sendEmptyMessage(DOUBLE_GIFT_END);
                        }
                    }, tempData.getStay() * 1000 + 200);
                }
            } else {
                // No sub-gifts left, so the king gift finishes at once.
                lpfah.stopKingColorEgg();
                mQueue.remove(mData);
                singleShowing = false;
                showing = false;
                mHander.sendEmptyMessage(DOUBLE_GIFT_END);
            }
        }
    }

    /**
     * Head of the waiting list, or null when empty.
     */
    public PropsShowData getData() {
        return mQueue.isEmpty() ? null : mQueue.get(0);
    }

    /**
     * Admits only when no lane gift is shown and the single slot is free, else does nothing; the
     * null-obj end message fires after stay*1000+500 ms, e.g. stay 6 gives 6500 ms.
     */
    public void checkSingleQueue(PropsShowData seed, boolean shouldDelete) {
        if (seed != null && mShowQueue.isEmpty()) {
            if (!singleShowing) {
                addProps(seed, shouldDelete);
                singleShowing = true;
                mHander.sendEmptyMessageDelayed(DOUBLE_GIFT_END, seed.getStay() * 1000 + 500);
            }
        }
    }

    /**
     * Admits when fewer than two lanes are used and showing is clear; adding to mShowQueue before
     * addProps gives the first lane parity false and the second true.
     */
    public void checkDoubleQueue(PropsShowData seed, boolean shouldDelete) {
        if (seed != null && mShowQueue.size() < 2 && !showing) {
            mShowQueue.add(seed);
            addProps(seed, shouldDelete);
            int delay = seed.getStay() * 1000;
            int maxDelay = delay + 1000; //浮动范围控制在1s
            // Example: stay 3 and repeat 15 gives 3000+1400 = 4400 ms, capped to maxDelay 4000 ms.
            if (seed.getRepeatNum() > 0) {
                delay += (NORMAL_ADD_HIDE_GIFT_TIME_MS) * (seed.getRepeatNum() - 1);
            }
            if (delay > maxDelay) {
                delay = maxDelay;
            }
            // With stay 0 and at most one repeat the delay is 0, no end message is scheduled, and
            // the gift keeps its lane entry.
            if (delay != 0) {
                Message message = Message.obtain();
                message.what = DOUBLE_GIFT_END;
                message.obj = seed;
                mHander.sendMessageDelayed(message, delay);
            }
        } else {
            // A rejected gift sets showing, blocking lane and king-type admission until a drain
            // with no lane gift left clears it.
            showing = true;
        }
    }

    /**
     * With shouldDelete the gift leaves the waiting list before showRecGift and showGift display
     * it.
     */
    final synchronized void addProps(PropsShowData data, boolean shouldDelete) {
        if (data != null) {
            if (shouldDelete) {
                mQueue.remove(data);
            }
            ShowRecGift(data);
            showGift(data);
        }
    }

    /**
     * Case labels are GiftAnimType values, e.g. 5 is PLANE and 11 MUSIC_BOX; unlisted codes,
     * including 8 to 10, draw nothing. The boolean is true when mShowQueue has an even size.
     */
    private void showGift(PropsShowData data) {
        switch (data.type) {
            case 1://彩蛋
                if (lpfah != null) {
                    lpfah.addColorEgg(data);
                }
                break;
            case 2:
                fapv.playBag(data);
                break;
            case 3:
                fapv.showGift(data, data.bonusImageUrl, mShowQueue.size() % 2 == 0);
                break;
            case 4:
                fapv.showGift(data, data.bonusImageUrl, mShowQueue.size() % 2 == 0);
                break;
            case 5:
                fapv.showPlane(data, data.bonusImageUrl, mShowQueue.size() % 2 == 0);
                break;
            case 6:
            case 7:
                fapv.showGift(data, data.bonusImageUrl, mShowQueue.size() % 2 == 0);
                break;
            case 11:
                lpfah.addMusicBox(data);
                break;
        }
    }

    private void ShowRecGift(PropsShowData data) {
        fapv.showRecGift(data);
    }

    /**
     * Posted to the handler so the state change runs on the main thread; clearing mShowQueue frees
     * the lanes before the next sub-gift round.
     */
    @Override
    public void onAnimEnd() {
        mHander.post(() -> {
            mShowQueue.clear();
            queueKingGift(mKingGiftData);
            mKingGiftData = null;
        });
    }

    /**
     * Also false before the waiting list was first created.
     */
    public boolean checkHasGifts() {
        return mQueue != null && !mQueue.isEmpty();
    }

    /**
     * Drops all pending end and retry messages, so no scheduled slot release fires afterwards. The
     * showing, singleShowing and isKingGiftShowing flags are released with them, so the next gift
     * can start.
     */
    public void stopAll() {
        if (mQueue != null) {
            mQueue.clear();
        }
        if (mShowQueue != null) {
            mShowQueue.clear();
        }
        if (mHander != null) {
            // A null token matches every message and posted runnable, including delayed addProps
            // calls and king-gift releases.
            mHander.removeCallbacksAndMessages(null);
        }
        showing = false;
        singleShowing = false;
        isKingGiftShowing = false;
    }

    /**
     * Also halts audio and clears both renderers immediately.
     */
    public void stopAllNow() {
        stopAll();
        MediaPlayHelper.getInstance().stopAll();
        if (fapv != null) {
            fapv.stopAndClear();
        }
        if (lpfah != null) {
            lpfah.stopAllNow();
        }
    }

    /**
     * The numeric values are the codes held in PropsShowData.type and compared throughout this
     * class.
     */
    public enum GiftAnimType {
        NONE(0), CHERRY_BLOSSOM_RAIN(1), DOWN(2), CURVE(3), BOAT(4), PLANE(5), SHIP(6), BUGGATI_VEYRON(7), KING_GIFT(8), FIRE_FLEET(9), LOVING_GUARDIAN(10), MUSIC_BOX(11);

        int value;

        GiftAnimType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
