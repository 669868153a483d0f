/*
 * Plays a gift entrance in which a vehicle image flies in from off screen to a resting point with
 * a caption above it. A full-width light sprite may be drawn with it, and the vehicle is removed
 * when the animation ends. makeCar stores the image URL and handler, loads light frames first for
 * BUGGATI_VEYRON and SHIP gifts, then loads the vehicle frames and passes them to initData.
 * initData adds a car and a light to the shared lists and starts a two-phase animator set that
 * writes position and scale into the car. present, called per drawn frame, reads both lists under
 * the carList lock, advances frame counters and draws; stopAndClear only sets a flag that the next
 * present call acts on.
 */
package com.seldaren.kratos.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.AudioSource;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;
import java.util.Vector;

public class FrameGiftAnimation implements AnimationInterface {

    /**
     * The monitor of carList guards both lists: clearDrawingAnimation, present and the
     * end-of-animation removal all lock it, and lightList has no lock of its own.
     */
    private final Vector<BaseBeanAnim> carList = new Vector<BaseBeanAnim>();
    private final Vector<Light> lightList = new Vector<Light>();
    /**
     * Request flag consumed by the next present call, which empties both lists and draws nothing
     * in that frame.
     */
    private boolean stopAndClear;
    GiftAnimationHandler giftAnimationHandler;
    private Matrix drawMatrix;
    private int width;
    private int fontSize;
    private int fontColor;
    private int fontStrokeColor;
    /**
     * Written by makeCar (null and 0 for gift types without lights) and read by initData when it
     * builds the Light.
     */
    private List<Bitmap> lightBitmaps;
    private int lightHeight;
    private float lightFps;
    private int screenWidth;
    private int screenHeight;

    public FrameGiftAnimation() {
        init();
    }

    public void init() {
        Paint paint = new Paint();
        drawMatrix = new Matrix();
        Resources r = KratosApplication.getAppContext().getResources();
        fontSize = r.getDimensionPixelSize(R.dimen.bind_phone_text_font_size);
        fontColor = r.getColor(R.color.yellow);
        fontStrokeColor = r.getColor(R.color.black);
        paint.setTextAlign(Paint.Align.CENTER);
        // Size requested when loading light frames, and the off-screen default for a Light's x and
        // y.
        lightHeight = ScreenUtil.dpToPx(100.0F);
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
        // 140 dp: size requested for vehicle frames, the square size of the fallback image URI,
        // and the vehicle size assumed when no frame can be measured.
        width = ScreenUtil.dpToPx(140.0F);
    }

    public final void stopAndClear() {
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        // The flag is reset after clearing, so one request empties the lists once.
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    @Override
    public final void clearDrawingAnimation() {
        synchronized (carList) {
            carList.clear();
            lightList.clear();
        }
    }

    @Override
    public final void update(float timestepSec) {
    }

    @Override
    public final void present(Canvas c, float timestepSec) {
        // While a clear is pending, this frame draws nothing, not even cars added after the
        // request.
        if (stopAndClear) {
            processStopAndClear();
            return;
        }

        // Draw order is non-ship vehicles, then lights, then ship vehicles, so lights cover
        // ordinary cars but sit beneath a ship; isShip also moves the lights to the bottom edge.
        synchronized (carList) {
            boolean isShip = false;
            for (int i = 0; i < carList.size(); i++) {
                BaseBeanAnim carEntity = carList.get(i);
                if (carEntity != null) {
                    if (carEntity.giftType != ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
                        presentCar(c, timestepSec, carEntity);
                    } else {
                        isShip = true;
                    }
                }
            }
            presentLights(c, timestepSec,isShip);
            for (int i = 0; i < carList.size(); i++) {
                BaseBeanAnim carEntity = carList.get(i);
                if (carEntity != null && carEntity.giftType == ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
                    presentCar(c, timestepSec, carEntity);
                }
            }
        }

    }

    private final void presentCar(Canvas c, float timestepSec, BaseBeanAnim carEntity) {
        if (carEntity != null) {
            float carStrCenterX = carEntity.getX();
            // The caption is centered 20 dp above the car's y; it is drawn after the bitmap and is
            // not scaled or mirrored with it.
            float carStrCenterY = carEntity.getY() - ScreenUtil.dpToPx(20.0F);
            Bitmap carBitmap = null;
            float x = 0;
            float y = 0;
            if (carEntity.getBitmaps() != null && carEntity.getBitmaps().size() > 1) {
                int size = carEntity.getBitmaps().size();
                // The index is taken before the counter advances, and fps acts as seconds per
                // frame: with fps 0.05 and 0.016 s steps, the sum reaches 0.064 on the fourth
                // call, so the fifth call shows the next frame; the modulo loops the frames.
                int index = carEntity.getFrameCount() % size;
                carEntity.sumTime = carEntity.sumTime + timestepSec;
                if (carEntity.sumTime > carEntity.fps) {
                    carEntity.setFrameCount(carEntity.getFrameCount() + 1);
                    carEntity.sumTime = 0;
                }
                carBitmap = carEntity.getBitmaps().get(index);
            } else if (carEntity.getBitmaps() != null && carEntity.getBitmaps().size() == 1) {
                carBitmap = carEntity.getBitmaps().get(0);
            } else {
                // The image is loaded on the drawing path and cached. On an exception nothing is
                // cached, so this frame draws nothing and the load is tried again next frame.
                if (carEntity.getCarImage() == null) {
                    try {
                        carBitmap = DataClient.loadBitmap(carEntity.getCarImageUri().toString());
                        carEntity.setCarImage(carBitmap);
                    } catch (Exception e) {
                        carBitmap = null;
                    }
                } else {
                    carBitmap = carEntity.getCarImage();
                }
            }
            if (carBitmap != null) {
                // Puts the bitmap's horizontal center at the car's x and its top 5 dp below the
                // car's y; for a car at (540, 810) and a 400×300 bitmap, x is 340 and the pivot is
                // (540, 960 plus 5 dp).
                x = carEntity.getX() - (carBitmap.getWidth() / 2);
                y = carEntity.getY() + ScreenUtil.dpToPx(5.0F);
                float pivotX = x + (carBitmap.getWidth() / 2);
                float pivotY = y + (carBitmap.getHeight() / 2);

                // postScale applies after the translation, so scaling and mirroring happen about
                // the bitmap's own center and keep it in place.
                drawMatrix.reset();
                drawMatrix.postTranslate(x, y);
                drawMatrix.postScale(carEntity.getScale(), carEntity.getScale(), pivotX, pivotY);
                if (carEntity.isFlip()) {
                    drawMatrix.postScale(-1, 1, pivotX, pivotY);
                }
                c.drawBitmap(carBitmap, drawMatrix, null);

                ScreenUtil.drawOutlinedText(carEntity.getCarStr(), c, null, carStrCenterX, carStrCenterY, fontSize, fontColor, fontStrokeColor, 1);
            }
        }
    }

    /**
     * Runs only inside present's carList lock, which also covers lightList.
     */
    private final void presentLights(Canvas canvas, float timestepSec, boolean isShip) {
        for (int i = 0; i < lightList.size(); i++) {
            Light light = lightList.get(i);
            Bitmap bitmap = null;
            float startX = 0;
            float startY = 0;
            if (light.getBitmaps() != null && light.getBitmaps().size() > 1) {
                int size = light.getBitmaps().size();
                int index = light.getFrameCount() % size;
                light.lightSumTime = light.lightSumTime + timestepSec;
                if (light.lightSumTime > light.fps) {
                    light.setFrameCount(light.getFrameCount() + 1);
                    light.lightSumTime = 0;
                }
                bitmap = light.getBitmaps().get(index);
            } else if (light.getBitmaps() != null && light.getBitmaps().size() == 1) {
                bitmap = light.getBitmaps().get(0);
            }

            if (bitmap != null) {
                // The light is centered, then scaled by screenWidth over its width about its
                // center. On a 1080×1920 screen with a 540×200 frame, startX is 270 and the scale
                // is 2. The non-ship top of 660 then draws over y 560 to 960, and the ship top of
                // 1620 draws over 1520 to 1920, flush with the bottom.
                startX = (screenWidth / 2) - (bitmap.getWidth() / 2);
                if (isShip) {
                    startY = screenHeight - bitmap.getHeight()*1.5f;
                } else {
                    startY = screenHeight / 2 - bitmap.getHeight() * 1.5f;
                }

                // save and restore keep this light's scale from affecting later draws on the
                // shared canvas.
                canvas.save();
                float scaleX = screenWidth / (bitmap.getWidth() + 0.0f);
                if (light.isFlip()) {
                    canvas.scale(-scaleX, scaleX, startX + (bitmap.getWidth() / 2), startY + (bitmap.getHeight() / 2));
                } else {
                    canvas.scale(scaleX, scaleX, startX + (bitmap.getWidth() / 2), startY + (bitmap.getHeight() / 2));
                }
                canvas.drawBitmap(bitmap, startX, startY, null);
                canvas.restore();
            }
        }
    }

    /**
     * Inner, not static, so the default x and y read the enclosing lightHeight; presentLights
     * reads only the bitmaps, frame state and flip.
     */
    public class Light {
        int x = -lightHeight;
        int y = -lightHeight;
        float scale;
        int alpha = 1;
        private List<Bitmap> bitmaps;
        /**
         * Interval in seconds per frame, compared against the accumulated lightSumTime.
         */
        private float fps;
        private int frameCount;
        private float lightSumTime = 0;
        private boolean flip;

        public Light() {
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public List<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public void setBitmaps(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        public float getFps() {
            return fps;
        }

        public void setFps(float fps) {
            this.fps = fps;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        public boolean isFlip() {
            return flip;
        }

        public void setFlip(boolean flip) {
            this.flip = flip;
        }
    }

    /**
     * Receives the loaded vehicle frames; the car enters carList at once, and the light enters
     * lightList only when makeCar loaded light frames.
     */
    protected void initData(final PropsShowData propsShowData, List<Bitmap> bitmaps, final float fps, AudioSource audioSource) {
    	final int screenWidth = ScreenUtil.getScreenWidth();
        final int screenHeight = ScreenUtil.getScreenHeight();
        // Half of stay, in milliseconds: a stay of 6 gives 3000.
        int total = propsShowData.getStay() * 1000 / 2;
        final BaseBeanAnim car = new BaseBeanAnim();
        car.setFlip(propsShowData.isChangeCatLocus);
        car.setCarStr(String.format("%s %s", propsShowData.getFromUserNick(), propsShowData.getPropsMessage()));
        car.giftType = propsShowData.type;
        car.fps = fps;
        carList.add(car);
        final Light light = new Light();
        light.setFlip(propsShowData.isChangeCatLocus);
        if (lightBitmaps != null) {
            light.setBitmaps(lightBitmaps);
            light.setFps(lightFps);
            lightList.add(light);
        }
        int w = 0;
        int h = 0;
        // The first frame sizes both the path and the scale. With no frames, presentCar later
        // loads a square image resized from bonusImageUrl.
        if (bitmaps != null && !bitmaps.isEmpty()) {
            car.setBitmaps(bitmaps);
            if (bitmaps.get(0) != null) {
                w = bitmaps.get(0).getWidth();
                h = bitmaps.get(0).getHeight();
            }
        } else {
            car.setCarImageUri(DataClient.buildResizedImageUri(bonusImageUrl, width, width, -1));
        }
        if (!TextUtils.isEmpty(propsShowData.snc)) {
            car.setDes(propsShowData.snc);
        } else {
            car.setDes(null);
        }
        if (propsShowData.exptimes != 0) {
            car.setExptimes(propsShowData.exptimes);
        }
        // Falls back to width for a dimension that is missing or zero.
        final PointF[] pointFs = getPoints(car, screenWidth, screenHeight, propsShowData.type, w == 0 ? width : w, h == 0 ? width : h);
        final int finalW = w == 0 ? width : w;
        ValueAnimator objectAnimator1 = ValueAnimator.ofObject(new TwoBezierEvaluator(car, pointFs), pointFs[0], pointFs[2]);
        objectAnimator1.setDuration(total * 3 / 4);
        objectAnimator1.addUpdateListener((valueAnimator) -> {
            PointF newPoint = (PointF) valueAnimator.getAnimatedValue();
            car.setX(newPoint.x);
            car.setY(newPoint.y);
            // The base scale is the fraction of the horizontal path covered, from 0 to 1. A
            // vehicle narrower than 80% of the screen gets a boost of at least 0.8. With maxWidth
            // 864, a width of 400 gives 1.16, so the scale runs from 1.16 to 2.16; 600 gives 0.44,
            // raised to 0.8; 900 gets no boost. abs keeps the fraction positive on the mirrored
            // right-to-left path.
            float scale = Math.abs(newPoint.x - pointFs[0].x)/Math.abs((pointFs[2].x - pointFs[0].x));
            float maxWidth = ScreenUtil.getScreenWidth() * 0.8f;
            if (finalW < maxWidth) {
                float b = maxWidth / finalW - 1;
                if (b < 0.8) {
                    b = 0.8f;
                }
                scale += b;
            }
            car.setScale(scale);

        });
        objectAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The title is scheduled only when there is a sound, a handler and a non-empty
                // des.
                if (audioSource != null) {
                    AnimationUpdateThreadHandler.postDelayed(() -> {
                        MediaPlayHelper.getInstance().play(audioSource);
                    }, 2000L);
                    if (giftAnimationHandler != null && !TextUtils.isEmpty(car.getDes())) {
                        AnimationUpdateThreadHandler.postDelayed(() -> {
                            giftAnimationHandler.makeSuperCarTitle(propsShowData, car.getDes());
                        }, 1500L);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only marks the car finished; removal waits for the second phase.
                car.setFinish(true);
            }
        });
        objectAnimator1.setTarget(car);
        objectAnimator1.setInterpolator(new AccelerateInterpolator());
        // The second phase goes from pointFs[2] to pointFs[4], which getPoints sets to the same
        // coordinates, and it leaves the scale at its last value.
        ValueAnimator objectAnimator = ValueAnimator.ofObject(new TwoBezierEvaluator(car, pointFs), pointFs[2], pointFs[4]);
        objectAnimator.setDuration(total / 4);
        objectAnimator.addUpdateListener((valueAnimator) -> {
            PointF newPoint = (PointF) valueAnimator.getAnimatedValue();
            car.setX(newPoint.x);
            car.setY(newPoint.y);
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removal happens under the lock, so a draw in progress never sees the lists
                // change; removing a light that was never added leaves lightList unchanged.
                car.setFinish(true);
                synchronized (carList) {
                    carList.remove(car);
                    lightList.remove(light);
                }
            }

        });
        objectAnimator.setTarget(car);
        objectAnimator.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // Moves first, then holds; the set is started by posting to AnimationUpdateThreadHandler.
        animatorSet.play(objectAnimator1).before(objectAnimator);
        animatorSet.setDuration(total);
        AnimationUpdateThreadHandler.post(animatorSet::start);
    }

    /**
     * 初始化座驾点位，用于贝塞尔曲线
     */
    public PointF[] getPoints(BaseBeanAnim car, int screenWidth, int screenHeight, int giftType, int width, int height) {
        int rndm = 0;
        int type3 = 0;
        // BOAT starts only half a vehicle off screen; SHIP starts level with mid-screen instead of
        // above the top edge.
        if (giftType == ShowGiftsQuery.GiftAnimType.BOAT.getValue()) {
            rndm = 1;
        }
        if (giftType == ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
            type3 = 1;
        }
        PointF[] pointFs = new PointF[5];
        if (type3 == 1) {
            // With a 1080×1920 screen and a 400×300 vehicle, unflipped, a ship starts at (-400,
            // 660), a boat at (-200, -150) and others at (-400, -300); flipping moves x past the
            // right edge.
            pointFs[0] = car.isFlip() ? new PointF(screenWidth + width, screenHeight / 2 - height) : new PointF(0 - width, screenHeight / 2 - height);
        } else {
            pointFs[0] = car.isFlip() ? new PointF(screenWidth + (rndm == 1 ? width / 2 : width), rndm == 1 ? -height / 2 : -height) : new PointF(rndm == 1 ? -width / 2 : -width, rndm == 1 ? -height / 2 : -height);
        }
        // Points 1 to 4 are equal in both branches: horizontal center, half a height above the
        // bottom for SHIP, such as (540, 1770), otherwise half a height above mid-screen, such as
        // (540, 810).
        pointFs[1] = car.isFlip() ? new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2)) : new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2));
        pointFs[2] = car.isFlip() ? new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2)) : new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2));
        pointFs[3] = car.isFlip() ? new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2)) : new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2));
        pointFs[4] = car.isFlip() ? new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2)) : new PointF(screenWidth / 2, type3 == 1 ? screenHeight - height / 2 : (screenHeight / 2 - height / 2));
        return pointFs;
    }

    private String bonusImageUrl;

    /**
     * The flip flag travels inside propsShowData to initData, while the URL and handler are held
     * in fields that initData reads when the load finishes.
     */
    public void makeCar(final PropsShowData propsShowData, String imageUrl, boolean changeCatLocus, GiftAnimationHandler giftAnimationHandler) {
        propsShowData.isChangeCatLocus = changeCatLocus;
        this.bonusImageUrl = imageUrl;
        this.giftAnimationHandler = giftAnimationHandler;
        if (propsShowData.type == ShowGiftsQuery.GiftAnimType.BUGGATI_VEYRON.getValue() || propsShowData.type == ShowGiftsQuery.GiftAnimType.SHIP.getValue()) {
            // Lights load first at lightHeight, and the vehicle load starts only inside their
            // callback; that callback's audioSource is not used.
            ProcessGiftUtils.getInstance().processData(lightHeight, propsShowData.sublimate, propsShowData, (data, bitmaps, fps, audioSource) -> {
                lightBitmaps = bitmaps;
                lightFps = fps;
                ProcessGiftUtils.getInstance().processData(width, data, this::initData);
            });
        } else {
            // Reset so that initData adds no Light for these gift types.
            lightBitmaps = null;
            lightFps = 0;
            ProcessGiftUtils.getInstance().processData(width, propsShowData, this::initData);
        }
    }

}
