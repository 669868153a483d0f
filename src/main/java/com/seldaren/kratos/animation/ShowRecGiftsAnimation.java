/*
 * Queues incoming gift notices and draws each one as a rounded banner near the vertical middle of
 * the screen. Each banner shows the sender's avatar, nickname, message and gift image, plus an "x
 * N" counter when the same sender repeats the same gift. showRecGift adds a new Gift or merges the
 * notice into an existing one. The host then calls update(deltaTime) each frame to advance and
 * recycle the pooled Explosion and Particle effects, and present(canvas, deltaTime) to draw those
 * effects, age every Gift and drop the expired ones. Bitmaps are cached in a static SparseArray
 * keyed by URI hash. giftList, drawingExplosions and drawingParticles are each guarded by
 * synchronizing on the list itself.
 */
package com.seldaren.kratos.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.particle.Explosion;
import com.seldaren.kratos.particle.Particle;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ObjectPool;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.TypefaceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示房间礼物消息类
 */
public class ShowRecGiftsAnimation implements AnimationInterface {

    /**
     * Screen size is read once in init. It caps the banner width, sets how fast the background
     * grows and spaces the particle row.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Set by stopAndClear() and consumed by the next present() call, which clears everything
     * instead of drawing.
     */
    private boolean stopAndClear;

    /**
     * Static, so it is shared by every instance. It is keyed by Uri.hashCode() of the resized
     * image URIs and holds both the gift bitmaps and the already processed round avatars.
     */
    static SparseArray<Bitmap> avatorAndGiftImageList = new SparseArray<>();
    /**
     * Banners in arrival order, newest at the end; present() walks it from the end so that
     * index-based removal stays valid.
     */
    List<Gift> giftList;
    /**
     * These sizes and colors are static but are written by init(), so constructing another
     * instance overwrites them for all instances.
     */
    static int giftImageWidth;
    static int avatorImageWidth;
    static int recGiftBackroundColor;
    static int recGiftBackroundRadius;
    static int recGiftHeight;
    static int recGiftUserFontSize;
    static int recGiftUserFontColor;
    static int recGiftContentFontColor;
    static int recGiftRepeatFontColor;
    static int recGiftRepeatStrokeColor;
    static int rectGifRepeatFontSize;
    /**
     * The five gradients are built lazily on the first counter draw, and only when
     * repeatNum1Shader is still null.
     */
    static LinearGradient repeatNum0Shader;
    static LinearGradient repeatNum1Shader;
    static LinearGradient repeatNum2Shader;
    static LinearGradient repeatNum3Shader;
    static LinearGradient repeatNum4Shader;
    Rect clipRect;
    /**
     * Shared anchor for banners: drawX is a 14dp left margin and drawY is one banner height above
     * screen centre. Example: screenHeight 1920 and recGiftHeight 165px give drawY = 960 - 165 =
     * 795.
     */
    static int drawX ;
    static int drawY;
    /**
     * Both handlers are optional; while either is null, the effects that depend on it are silently
     * skipped.
     */
    LibgdxAnimationHandler libgdxAnimationHandler;
    ParticleAnimationHandler particleAnimationHandler;

    /**
     * Explosions and particles currently being simulated and drawn. Each dead one goes back to its
     * pool so objects are reused across frames.
     */
    List<Explosion> drawingExplosions;
    ObjectPool<Explosion> explosionPool;
    List<Particle> drawingParticles;
    ObjectPool<Particle> particlePool;
    boolean needRepeatConfig = true;

    public ShowRecGiftsAnimation() {
        init();
    }

    /**
     * Resolves all sizes and colors from resources and builds the two object pools. The factories
     * only create new Explosion or Particle instances when a pool needs one.
     */
    private final void init() {
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
        giftList = new ArrayList<>();
        giftImageWidth = KratosApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size);
        avatorImageWidth = KratosApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.show_rec_gift_avator_size);
        recGiftBackroundColor = KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink);
        recGiftBackroundRadius = ScreenUtil.dpToPx(45.f*2);//背景的半径
        // 55dp is both the banner height and the vertical gap between stacked banners in
        // present().
        recGiftHeight = ScreenUtil.dpToPx(50+5);//背景的高度
        //用户名称和消息内容的字体大小
        recGiftUserFontSize = ScreenUtil.dpToPx(13);
        //用户名称的字体颜色
        recGiftUserFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.yellow);
        //消息内容的字体颜色
        recGiftContentFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);
        //倍数的字体大小
        rectGifRepeatFontSize = ScreenUtil.dpToPx(22);
        //倍数数字的字体颜色
        recGiftRepeatFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);
        //倍数数字的描边颜色
        recGiftRepeatStrokeColor = KratosApplication.getAppContext().getResources().getColor(R.color.black);
        drawX = ScreenUtil.dpToPx(14);
        // Placing the anchor one banner height above centre means the two visible rows sit just
        // above and just below the middle of the screen.
        drawY = screenHeight / 2 - recGiftHeight;
        clipRect = new Rect(drawX, drawY -20, drawX + screenWidth, drawY + recGiftHeight*2+50);

        drawingExplosions = new ArrayList<>();

        ObjectPool.ObjectFactory<Explosion> explosionFactory;
        explosionFactory = new ObjectPool.ObjectFactory<Explosion>() {
            @Override
            public Explosion crateObject() {
                return new Explosion();
            }
        };
        // Pool for firework explosions used by makeRepeatExplosion and by particles that burst in
        // update().
        explosionPool = new ObjectPool<>(explosionFactory, 20);

        drawingParticles = new ArrayList<>();
        ObjectPool.ObjectFactory<Particle> particleFactory;
        particleFactory = new ObjectPool.ObjectFactory<Particle>() {
            @Override
            public Particle crateObject() {
                return new Particle();
            }
        };
        // Pool for the falling particles spawned by the third repeat grade.
        particlePool = new ObjectPool<>(particleFactory, 30);
    }

    public final void setParticleAnimationHandler(ParticleAnimationHandler particleAnimationHandler) {
        this.particleAnimationHandler = particleAnimationHandler;
    }

    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    /**
     * Merges a notice into an existing banner only when the nickname and gift id both match and
     * the incoming repeat count is above 1. Otherwise a new banner is appended. Example: a notice
     * with repeatNum 1 creates a banner; a later one with repeatNum 2 restarts that banner's life
     * and adds a "x 2" counter. A second notice with repeatNum 1 opens a separate banner.
     */
    public void showRecGift(PropsShowData propsShowData) {
        synchronized (giftList) {
            //判断是否属于刷礼物的
            String fromAcountID = propsShowData.getFromUserNick();
            int giftID = propsShowData.getId();
            // The scan returns at the first matching banner, so at most one banner is updated per
            // notice.
            for (int index = 0; index < giftList.size(); index++) {
                Gift temp = giftList.get(index);
                if (fromAcountID.equals(temp.showData.getFromUserNick()) && giftID == temp.showData.getId()) {
                    //相同的礼物
                    if (propsShowData.getRepeatNum() > 1) {
                        temp.repeat(propsShowData);
                        return;
                    }
                }
            }
            giftList.add(new Gift(propsShowData));
        }
    }

    /**
     * Fires a firework through the libgdx handler. It does nothing unless both the handler and its
     * particle animation exist. The y value is flipped with screenHeight - y because the libgdx
     * side measures y from the bottom.
     */
    private final void makeExplosion(float explosionX, float explosionY) {
        if (libgdxAnimationHandler == null)
            return;
        if (libgdxAnimationHandler.getGdxParticleAnimation() == null)
            return;
        libgdxAnimationHandler.getGdxParticleAnimation().fireFireworkB(explosionX, screenHeight - explosionY);
    }

    /**
     * Chooses a repeat effect from the thresholds in gameSeatIndexes, which needs at least 4
     * entries. Element 3 is the cycle length, mod is the position inside the current cycle and
     * level counts completed cycles. Example: with element 3 equal to 100 and repeatNum 230, mod
     * is 30 and level is 2. A zero in element 3 throws ArithmeticException.
     */
    private final void makeRepeatExplosion(Gift gift, float explosionX, float explosionY, Bitmap giftImage, int repeatNum) {
        int[] repeatGrades = LiveFragmentPresenter.gameSeatIndexes;
        if (repeatGrades == null || repeatGrades.length < 4)
            return;

        int mod = repeatNum % repeatGrades[3];
        int level = repeatNum / repeatGrades[3];
        // First grade: 4 explosions, each a 10-degree wedge, starting at -5 degrees and stepping
        // by 90, so they point right, down, left and up. The flag keeps the grade from firing
        // twice in one level.
        if (mod == repeatGrades[0] && !gift.repeatGradeIsExplosioned[0]) {
            int angle = -5;
            for (int index = 0; index < 4; index++) {
                Explosion explosion = explosionPool.acquire();
                explosion.spawn(4, 32, explosionX, explosionY, 900, 3, Math.toRadians(angle), Math.toRadians(angle + 10), giftImage);
                drawingExplosions.add(explosion);
                angle += 90;
            }
            gift.repeatGradeIsExplosioned[0] = true;
            SoundPlayer.getInstance().play(R.raw.repeat_explosion);

        } else if (mod == repeatGrades[1] && !gift.repeatGradeIsExplosioned[1]) {
            int angle = -5;
            for (int index = 0; index < 8; index++) {
                Explosion explosion = explosionPool.acquire();
                explosion.spawn(4, 32, explosionX, explosionY, 900, 3, Math.toRadians(angle), Math.toRadians(angle + 10), giftImage);
                drawingExplosions.add(explosion);
                angle += 45;
            }
            gift.repeatGradeIsExplosioned[1] = true;
            SoundPlayer.getInstance().play(R.raw.repeat_explosion);

        } else if (mod == repeatGrades[2] && !gift.repeatGradeIsExplosioned[2]) {
            int particleGap = ScreenUtil.dpToPx(20);
            int particleCount = screenWidth / particleGap;
            for (int index = 1; index < particleCount - 1; index++) {
                Particle particle = particlePool.acquire();
                particle.spawn(4, Particle.randomInt(index * particleGap, index * particleGap + particleGap), -200, 600, 3, Math.toRadians(269.0), Math.toRadians(271));
                particle.bitmap = giftImage;
                drawingParticles.add(particle);
            }
            gift.repeatGradeIsExplosioned[2] = true;
            SoundPlayer.getInstance().play(R.raw.firegift);

        } else if (gift.repeatLevel < level && !gift.repeatGradeIsExplosioned[3]) {
            if (particleAnimationHandler != null) {
                particleAnimationHandler.makeRealHeart(giftImage);

                Bitmap splitImage = Bitmap.createScaledBitmap(giftImage, giftImage.getWidth() / 2, giftImage.getHeight() / 2, false);
                particleAnimationHandler.makeButterfly(120, 100, splitImage);
            }
            gift.repeatGradeIsExplosioned[3] = true;
            SoundPlayer.getInstance().play(R.raw.firegift);

        }
        // Runs after the branch so that the fourth case still compares against the old level.
        // updateRepeatLevel then resets all four flags, so every grade can fire again in the new
        // cycle.
        if (gift.repeatLevel < level) {
            gift.updateRepeatLevel(level);
        }
    }

    /**
     * Only raises a flag; the actual clearing happens inside present(), on whatever thread is
     * drawing.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        if (!stopAndClear)
            return;

        //移除所有的动画信息
        clearDrawingAnimation();
        stopAndClear = false;
    }

    @Override
    public final void clearDrawingAnimation() {
        synchronized (drawingExplosions) {
            for (int index = drawingExplosions.size() - 1; index >= 0; index--) {
                Explosion explosion = drawingExplosions.remove(index);
                explosionPool.release(explosion);
            }
            drawingExplosions.clear();
        }
        synchronized (drawingParticles) {
            for (int index = drawingParticles.size() - 1; index >= 0; index--) {
                Particle particle = drawingParticles.remove(index);
                particlePool.release(particle);
            }
            drawingParticles.clear();
        }
        synchronized (giftList) {
            giftList.clear();
        }
    }

    @Override
    public final void update(float deltaTime) {
        synchronized (drawingExplosions) {
            for (int index = 0; index < drawingExplosions.size(); index++) {
                Explosion explosion = drawingExplosions.get(index);
                if (explosion.isAlive()) {
                    explosion.update(deltaTime);
                } else {
                    drawingExplosions.remove(explosion);
                    explosionPool.release(explosion);
                }
            }
        }
        synchronized (drawingParticles) {
            for (int index = 0; index < drawingParticles.size(); index++) {
                Particle particle = drawingParticles.get(index);
                if (particle.isAlive()) {
                    particle.update(deltaTime);
                } else {
                    drawingParticles.remove(particle);
                    particlePool.release(particle);

                    Explosion explosion = explosionPool.acquire();
                    explosion.spawn(4, 16, particle.getPosX(), particle.getPosY(), 1200, 3, Math.toRadians(0.0), Math.toRadians(360), particle.bitmap);
                    drawingExplosions.add(explosion);
                }
            }
        }
    }

    @Override
    public final void present(Canvas canvas, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
            return;
        }

        synchronized (drawingExplosions) {
            for (int index = 0; index < drawingExplosions.size(); index++) {
                Explosion explosion = drawingExplosions.get(index);
                explosion.draw(canvas, deltaTime);
            }
        }
        synchronized (drawingParticles) {
            for (int index = 0; index < drawingParticles.size(); index++) {
                Particle particle = drawingParticles.get(index);
                particle.draw(canvas, deltaTime);
            }
        }

        synchronized (giftList) {
            int count = giftList.size();
            // Walks from newest to oldest. Every banner ages, but only the newest two are drawn:
            // the newest at drawY and the next one a row lower.
            for (int index = count - 1; index >= 0; index--) {
                Gift gift = giftList.get(index);
                gift.update(deltaTime);
                // Example: with count 5, indices 4 and 3 are drawn at row offsets 0 and 1. If
                // index 4 expires, count drops to 4, so index 3 is drawn at offset 0 and index 2
                // also qualifies at offset 1.
                if (index > count - 3) {
                    gift.present(canvas, deltaTime, drawX, drawY + recGiftHeight * (count - 1 - index));
                }
                // A banner is removed once its accumulated liveTime reaches maxLiveTime, after it
                // has been drawn for that frame.
                if (gift.liveTime >= gift.maxLiveTime) {
                    giftList.remove(index);
                    count--;
                }
            }
        }
    }

    /**
     * 封装的礼物生成的对象
     */
    private class Gift {

        PropsShowData showData;
        Uri giftImageUri;
        Bitmap giftImage;
        Uri fromAvatorImageUri;
        Bitmap fromAvatorImage;
        Paint paint;
        /**
         * Lifetime in the same units as deltaTime, never below 3. liveTime also drives the
         * background's growth.
         */
        float maxLiveTime;
        float liveTime;

        Paint vipPaint;
        String fromName;
        String content;
        float fontHeight;
        /**
         * Current drawn position. updatePostion eases it toward the slot present() assigns, so
         * banners slide when the stack shifts.
         */
        float x;
        float y;
        RectF drawRect;
        /**
         * Stays 0 when the name or the message is empty; in that case the background is clamped to
         * zero width.
         */
        float tempWidth;//背景展开后的最大宽度
        List<GiftRepeatNumSprite> repeatNumSpriteList;
        /**
         * One-shot trigger for the arrival firework, set again by repeat().
         */
        boolean canExplosion;
        /**
         * Index i is true once grade i of makeRepeatExplosion has fired in the current level.
         */
        boolean[] repeatGradeIsExplosioned = new boolean[4];//表示各倍数等级是否已爆炸
        int repeatNum;
        String repeatContent;
        int repeatLevel = 0;
        int vip;

        /**
         * Builds the resized URIs and looks up the cache. A null bitmap here means it is loaded
         * lazily on the first present. The gift URI asks for half of giftImageWidth, but the
         * loaded bitmap is resized to the full width.
         */
        public Gift(PropsShowData propsShowData) {
            showData = propsShowData;
            giftImageUri = DataClient.getResizedImageUri(showData.getGiftNow().getSmallPictureUri(), giftImageWidth / 2, giftImageWidth / 2, -1);//礼物的大小
            fromAvatorImageUri = DataClient.getResizedImageUri(showData.getFromAvatarUri(), avatorImageWidth, avatorImageWidth, -1);//用户头像的大小
            giftImage = avatorAndGiftImageList.get(giftImageUri.hashCode());
            fromAvatorImage = avatorAndGiftImageList.get(fromAvatorImageUri.hashCode());

            vip = showData.getVip();
            // VIP banners draw with their own paint and resource colors. Other banners reset the
            // shared static colors to the defaults set in init.
            if (vip == 1) {
                vipPaint = new Paint();
                vipPaint.setTextSize(recGiftUserFontSize);
            } else {
                recGiftBackroundColor = KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink);
                recGiftUserFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.yellow);
                recGiftContentFontColor = KratosApplication.getAppContext().getResources().getColor(R.color.white);
            }
            setLiveTime(showData.getStay());
            paint = new Paint();
            paint.setTextSize(recGiftUserFontSize);
            fromName = showData.getFromUserNick();
            content = showData.getPropsMessage();
            if (!TextUtils.isEmpty(fromName) && !TextUtils.isEmpty(content)) {
                float fromWidth = paint.measureText(fromName);
                float contentWidth = paint.measureText(content);
                float maxWidth;
                if (fromWidth > contentWidth) {
                    maxWidth = fromWidth;
                } else {
                    maxWidth = contentWidth;
                }
                // Example: a 200px name and a 350px message give 350. Adding 2 * 39dp (234px at
                // density 3) gives a full width of 584.
                tempWidth = Math.min(maxWidth, screenWidth);
                tempWidth += ScreenUtil.dpToPx(39) * 2;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Height of one text line, rounded up; it is used to centre two lines in the
            // background.
            fontHeight = (float) Math.ceil(fm.descent - fm.ascent);
            // Starts at the anchor, so a banner assigned to the lower row slides down into place.
            x = drawX;
            y = drawY;

            repeatNumSpriteList = new ArrayList<>();
            canExplosion = true;
        }

        /**
         * Restarts the banner's life and stores the new count. It adds a sprite that starts
         * transparent at 1.8x scale and sets canExplosion again, so the firework fires on the next
         * full-width draw.
         */
        private void repeat(PropsShowData propsShowData) {
            setLiveTime(propsShowData.getStay());
            repeatNum = propsShowData.getRepeatNum();
            repeatContent = "x " + repeatNum;
            GiftRepeatNumSprite numSprite = new GiftRepeatNumSprite();
            numSprite.setAlpha(0.0f);
            numSprite.setScaleX(1.8f);
            numSprite.repeatNum = repeatNum;
            numSprite.repeatContent = repeatContent;
            repeatNumSpriteList.add(numSprite);
            canExplosion = true;

        }

        /**
         * Also resets liveTime to 0. Example: a stay of 1.5 becomes 3, while a stay of 5 is kept.
         */
        private void setLiveTime(float liveTime) {
            maxLiveTime = liveTime;
            this.liveTime = 0;
            if (maxLiveTime <3 ) {
                maxLiveTime = 3;
            }
        }

        /**
         * Ages the banner and animates its counters. rate = 2 * sprite age, capped at 1, so the
         * entrance ends after 0.5. Scale eases from 1.8 to 1.0 and alpha rises from 0 to 1.
         * Example: at age 0.25, rate is 0.5, scale is 1.4 and alpha is 0.5.
         */
        private void update(float deltaTime) {
            liveTime += deltaTime;
            for (int index = 0; index < repeatNumSpriteList.size(); index++) {
                GiftRepeatNumSprite repeatNumSprite = repeatNumSpriteList.get(index);
                repeatNumSprite.liveTime += deltaTime;
                // A counter is dropped once its own age exceeds the banner's maxLiveTime.
                if (repeatNumSprite.liveTime > maxLiveTime) {
                    repeatNumSpriteList.remove(repeatNumSprite);
                    continue;
                }
                float rate = 2 * repeatNumSprite.liveTime;
                if (rate > 1) {
                    rate = 1;
                }
                float scale = 1 + 0.8f * (1 - rate);
                repeatNumSprite.setScaleX(scale);
                if (rate != 1) {
                    float alpha = rate * 1;
                    repeatNumSprite.setAlpha(alpha);
                } else {
                    // After entering, every counter except the newest fades by 3 per unit of time,
                    // so an older "x N" fades out under a newer one.
                    if (index != repeatNumSpriteList.size() - 1) {
                        float alpha = repeatNumSprite.alpha;
                        alpha -= 3 * deltaTime;
                        repeatNumSprite.setAlpha(alpha);
                    }
                }

            }
        }

        /**
         * Picks the VIP layout for vip == 1 and the basic layout otherwise. Both share the same
         * geometry.
         */
        private final void present(Canvas canvas, float deltaTime, float startX, float startY) {
            // vip时使用不同的绘制方式
            if (vip == 1) {
                vipPresent(canvas, deltaTime, startX, startY);
            } else {
                BasicPresent(canvas, deltaTime ,startX, startY);
            }
        }


        /**
         * Loads any missing bitmap on the drawing thread and caches it. If either image is still
         * missing, it draws nothing this frame and tries again on the next.
         */
        private void BasicPresent(Canvas canvas, float deltaTime, float startX, float startY) {
            if (giftImage == null) {
                try {
                    giftImage = DataClient.loadBitmap(giftImageUri.toString());
                    giftImage = BitmapUtils.resizeBitmap(giftImage, giftImageWidth, giftImageWidth);
                    avatorAndGiftImageList.append(giftImageUri.hashCode(), giftImage);
                } catch (Exception e) {

                }
            }
            if (fromAvatorImage == null) {
                try {
                    Bitmap avator = DataClient.loadBitmap(fromAvatorImageUri.toString());
                    avator = BitmapUtils.resizeBitmap(avator, avatorImageWidth, avatorImageWidth);
                    if (vip == 1) {
                        fromAvatorImage = BitmapUtils.toVipAvatarBitmap(avator);
                    } else {
                        fromAvatorImage = BitmapUtils.toAvatarBitmap(avator);
                    }
                    avatorAndGiftImageList.append(fromAvatorImageUri.hashCode(), fromAvatorImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fromAvatorImage == null || giftImage == null) {
                return;
            }
            int[] repeatGrades = LiveFragmentPresenter.gameSeatIndexes;
            updatePostion(startX, startY);
            canvas.save();
            canvas.translate(x, y);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.opacity_9_main_pink));
            // The background grows by one screen width per unit of liveTime, starting from the
            // avatar width. Example: avatar 150px, screen 1080px and liveTime 0.2 give 366px; at
            // 0.5 it would be 690, capped to 584. Repeats skip the growth and draw full width at
            // once.
            float newWidth = fromAvatorImage.getWidth() + screenWidth * liveTime;
            if (newWidth > tempWidth || repeatNum > 1) {
                newWidth = tempWidth;
            }
            int padding = ScreenUtil.dpToPx(10);
            // The background is inset 4px from the top and stops 8px above the avatar's bottom,
            // with 90px corner radii for fully rounded ends.
            drawRect = new RectF(0, 4, newWidth, fromAvatorImage.getHeight()-8);
            canvas.drawRoundRect(drawRect, 90, 90, paint);
            //画头像
            canvas.drawBitmap(fromAvatorImage, 0, 0, null);

            float userLeft = fromAvatorImage.getWidth() + padding;
            // Centres the two text lines vertically in the background, raised by half the padding.
            // The message baseline then sits one line plus half the padding lower.
            float fromBaseY = fontHeight + (drawRect.bottom - fontHeight * 2) / 2 - padding / 2;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(recGiftUserFontColor);
            canvas.save();
            // Clipping to the background hides text that lies outside it while it is still
            // expanding.
            canvas.clipRect(drawRect);
            //画用户
            canvas.drawText(fromName, userLeft, fromBaseY, paint);

            float contentBaseY = fromBaseY + fontHeight + padding / 2;
            paint.setColor(recGiftContentFontColor);
            //画内容
            canvas.drawText(content, userLeft, contentBaseY, paint);
            canvas.restore();
            //画礼物图片
            float giftLeft = drawRect.right - giftImage.getWidth() / 2;
            float giftTop = (drawRect.bottom - giftImage.getHeight()) / 2;
            canvas.drawBitmap(giftImage, giftLeft, giftTop, null);
            float explosionX = giftLeft + giftImage.getWidth() / 2;
            float explosionY = giftTop + giftImage.getHeight() / 2;
            // Fires once the background reaches tempWidth. The comparison is exact because
            // newWidth is assigned tempWidth when capped. Adding x and y converts the point to
            // screen coordinates.
            if (canExplosion && drawRect.width() == tempWidth) {
                canExplosion = false;
                //礼物爆炸
                makeExplosion(explosionX + x, explosionY + y);
            }

            //画礼物倍数
            if (repeatNum > 1) {
                for (int index = 0; index < repeatNumSpriteList.size(); index++) {
                    GiftRepeatNumSprite repeatNumSprite = repeatNumSpriteList.get(index);
                    int repeatNum = repeatNumSprite.repeatNum;
                    String content = repeatNumSprite.repeatContent;

                    canvas.save();

                    // While a counter is still scaling, it slides out by 36dp times alpha.
                    // Afterwards, fading counters drift slightly further right. Example: alpha 0.4
                    // after the entrance gives 36dp * 1.06 = 38.16dp.
                    float repeatNumX = drawRect.right + ScreenUtil.dpToPx(36) * (repeatNumSprite.scaleX != 1 ? repeatNumSprite.alpha : 1 + (1 - repeatNumSprite.alpha) / 10);
                    float repeatNumY = fontHeight + (drawRect.bottom - fontHeight) / 2;
                    paint.setTypeface(TypefaceUtil.getPaintTypeface());
                    // The shaders take their coordinates from whichever counter is drawn first,
                    // and are then reused for all later ones.
                    if (repeatNum1Shader == null) {
                        repeatNum0Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffffffff, 0xffffffff, Shader.TileMode.CLAMP);
                        repeatNum1Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xff51f1fc, 0xff5ac8fa, Shader.TileMode.CLAMP);
                        repeatNum2Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffff5594, 0xffff2d55, Shader.TileMode.CLAMP);
                        repeatNum3Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffff9500, 0xffff6b00, Shader.TileMode.CLAMP);
                        repeatNum4Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffffe59d, 0xffff9c00, Shader.TileMode.CLAMP);
                    }
                    // Scales around the vertical middle of the text line, so counters shrink in
                    // place toward their baseline position.
                    canvas.scale(repeatNumSprite.scaleX, repeatNumSprite.scaleX, repeatNumX, repeatNumY - fontHeight / 2);
                    ScreenUtil.drawStrokeText(content, canvas, TypefaceUtil.getNumberTypeface(), repeatNumX, repeatNumY, rectGifRepeatFontSize, Color.WHITE, Color.BLACK, repeatNum3Shader, repeatNumSprite.alpha);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
        /**
         * Same geometry and timing as BasicPresent, but with the VIP background and font colors,
         * plus a badge drawn 10px inside the avatar's bottom-right corner.
         */
        private void vipPresent(Canvas canvas, float deltaTime, float startX, float startY) {
            if (giftImage == null) {
                try {
                    giftImage = DataClient.loadBitmap(giftImageUri.toString());
                    giftImage = BitmapUtils.resizeBitmap(giftImage, giftImageWidth, giftImageWidth);
                    avatorAndGiftImageList.append(giftImageUri.hashCode(), giftImage);
                } catch (Exception e) {

                }
            }
            if (fromAvatorImage == null) {
                try {
                    Bitmap avator = DataClient.loadBitmap(fromAvatorImageUri.toString());
                    avator = BitmapUtils.resizeBitmap(avator, avatorImageWidth, avatorImageWidth);
                    if (vip == 1) {
                        fromAvatorImage = BitmapUtils.toVipAvatarBitmap(avator);
                    } else {
                        fromAvatorImage = BitmapUtils.toAvatarBitmap(avator);
                    }
                    avatorAndGiftImageList.append(fromAvatorImageUri.hashCode(), fromAvatorImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fromAvatorImage == null || giftImage == null) {
                return;
            }
            int[] repeatGrades = LiveFragmentPresenter.gameSeatIndexes;
            updatePostion(startX, startY);
            canvas.save();
            canvas.translate(x, y);
            vipPaint.setStyle(Paint.Style.FILL);
            vipPaint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_backround));
            float newWidth = fromAvatorImage.getWidth() + screenWidth * liveTime;
            if (newWidth > tempWidth || repeatNum > 1) {
                newWidth = tempWidth;
            }
            int padding = ScreenUtil.dpToPx(10);
            drawRect = new RectF(0, 4, newWidth, fromAvatorImage.getHeight()-8);
            canvas.drawRoundRect(drawRect, 90, 90, vipPaint);
            //画头像
            canvas.drawBitmap(fromAvatorImage, 0, 0, null);
            //画高级标识
            Bitmap thirdImage = BitmapUtils.drawableToBitmap(KratosApplication.getAppContext().getResources().
                    getDrawable(R.drawable.icon_rich_1));
            canvas.drawBitmap(thirdImage, fromAvatorImage.getWidth() - thirdImage.getWidth() - 10, fromAvatorImage.getHeight() - thirdImage.getWidth() - 10, null);

            float userLeft = fromAvatorImage.getWidth() + padding;
            float fromBaseY = fontHeight + (drawRect.bottom - fontHeight * 2) / 2 - padding / 2;
            vipPaint.setTextAlign(Paint.Align.LEFT);
            vipPaint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_font));
            canvas.save();
            canvas.clipRect(drawRect);
            //画用户
            canvas.drawText(fromName, userLeft, fromBaseY, vipPaint);

            float contentBaseY = fromBaseY + fontHeight + padding / 2;
            vipPaint.setColor(KratosApplication.getAppContext().getResources().getColor(R.color.color_vip_gift_font));
            //画内容
            canvas.drawText(content, userLeft, contentBaseY, vipPaint);
            canvas.restore();
            //画礼物图片
            float giftLeft = drawRect.right - giftImage.getWidth() / 2;
            float giftTop = (drawRect.bottom - giftImage.getHeight()) / 2;
            canvas.drawBitmap(giftImage, giftLeft, giftTop, null);
            float explosionX = giftLeft + giftImage.getWidth() / 2;
            float explosionY = giftTop + giftImage.getHeight() / 2;
            if (canExplosion && drawRect.width() == tempWidth) {
                canExplosion = false;
                //礼物爆炸
                makeExplosion(explosionX + x, explosionY + y);
            }
            //画礼物倍数
            if (repeatNum > 1) {
                for (int index = 0; index < repeatNumSpriteList.size(); index++) {
                    GiftRepeatNumSprite repeatNumSprite = repeatNumSpriteList.get(index);
                    int repeatNum = repeatNumSprite.repeatNum;
                    String content = repeatNumSprite.repeatContent;

                    canvas.save();

                    float repeatNumX = drawRect.right + ScreenUtil.dpToPx(36) * (repeatNumSprite.scaleX != 1 ? repeatNumSprite.alpha : 1 + (1 - repeatNumSprite.alpha) / 10);
                    float repeatNumY = fontHeight + (drawRect.bottom - fontHeight) / 2;
                    vipPaint.setTypeface(TypefaceUtil.getPaintTypeface());
                    if (repeatNum1Shader == null) {
                        repeatNum0Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffffffff, 0xffffffff, Shader.TileMode.CLAMP);
                        repeatNum1Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xff51f1fc, 0xff5ac8fa, Shader.TileMode.CLAMP);
                        repeatNum2Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffff5594, 0xffff2d55, Shader.TileMode.CLAMP);
                        repeatNum3Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffff9500, 0xffff6b00, Shader.TileMode.CLAMP);
                        repeatNum4Shader = new LinearGradient(repeatNumX, repeatNumY - fontHeight, repeatNumX, repeatNumY, 0xffffe59d, 0xffff9c00, Shader.TileMode.CLAMP);
                    }
                    canvas.scale(repeatNumSprite.scaleX, repeatNumSprite.scaleX, repeatNumX, repeatNumY - fontHeight / 2);
                    ScreenUtil.drawStrokeText(content, canvas, TypefaceUtil.getNumberTypeface(), repeatNumX, repeatNumY, rectGifRepeatFontSize, Color.WHITE, Color.BLACK, repeatNum3Shader, repeatNumSprite.alpha);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
        /**
         * Moves a tenth of the remaining distance on each call and snaps once a step would be
         * under 0.1px, so the easing is per frame rather than per unit of time. Example: from 0
         * toward 100, x goes 10, 19, 27.1 and so on.
         */
        private void updatePostion(float startX, float startY) {
            if (x != startX) {
                float step = (startX - x) / 10;
                if (Math.abs(step) < 0.1) {
                    x = startX;
                } else {
                    x += step;
                }
            }
            if (y != startY) {
                float step = (startY - y) / 10;
                if (Math.abs(step) < 0.1) {
                    y = startY;
                } else {
                    y += step;
                }
            }
        }

        /**
         * Replacing the flag array reopens all four grades for the new level.
         */
        private void updateRepeatLevel(int repeatLevel) {
            this.repeatLevel = repeatLevel;
            repeatGradeIsExplosioned = new boolean[4];
        }
    }

    /**
     * State for one "x N" counter. Gift.update drives alpha and scaleX through the setters. The
     * constructor builds an AnimatorSet that plays the enter animation in sequence.
     */
    private static class GiftRepeatNumSprite {
        AnimatorSet animatorSet;
        float liveTime;
        int repeatNum;
        String repeatContent;
        float alpha;
        float scaleX;
        float scaleY;

        public GiftRepeatNumSprite() {
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(getEnterAnimation(this));
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }
    }

    /**
     * Over 3000 ms, fades alpha from 0 to 1 while scaleX goes 2.5, then 0.9, then 1.
     * ObjectAnimator reaches the target through its setAlpha and setScaleX methods.
     */
    private static AnimatorSet getEnterAnimation(Object target) {
        final AnimatorSet enter = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 2.5f, 0.9f, 1f);
        enter.setDuration(3000);
        enter.playTogether(alpha, scaleX);
        return enter;
    }
    /**
     * An 80 ms bounce that scales from 0.8 to 1.02.
     */
    private static AnimatorSet getScaleOutAnimation(Object target) {
        final AnimatorSet scaleout = new AnimatorSet();
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.02f);
        scaleX1.setDuration(80);
        scaleX1.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleout.playTogether(scaleX1);
        return scaleout;
    }

    /**
     * A 50 ms settle that scales from 1.02 back to 1.
     */
    private static AnimatorSet getScaleInAnimation(Object target) {
        final AnimatorSet scalein = new AnimatorSet();
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(target, "scaleX", 1.02f, 1f);
        scaleX1.setDuration(50);
        scaleX1.setInterpolator(new AccelerateDecelerateInterpolator());
        scalein.playTogether(scaleX1);
        return scalein;
    }
}
