/*
 * Plays a timed music-box gift animation with libGDX. makeMusicBox turns gift data into a heart
 * image and a list of box frame bitmaps through two nested ProcessGiftUtils callbacks, then queues
 * a MusicBox. Each update advances only the head box of the queue, which builds its textures and
 * starts its audio on its first update. While any box is queued, a MusicHeart is spawned every 0.2
 * s with that box's heart sprite. present(SpriteBatch, float) draws the hearts and then the head
 * box's current frame, centred on screen, and carries out a flagged stop by disposing textures and
 * emptying both lists.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.util.MediaPlayHelper;
import com.seldaren.kratos.util.ObjectPool;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicBoxAnimation implements AnimationInterface {

    private static final int MUSIC_HEART_SPEED = 200;//心的掉落速度
    /**
     * Minimum gap in seconds between two spawned hearts.
     */
    private static final float FIRE_HEART_DELAY = 0.2f;
    /**
     * Seconds a box lives; the last 2 of them are a fade-out.
     */
    private static final float MUSIC_BOX_LIVE_TIME = 20.0f;

    /**
     * Static so the static nested MusicHeart can read screenHeight; each new instance overwrites
     * both values.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * Target size passed to ProcessGiftUtils for the box frames; xinHeight is the size used for
     * the heart image.
     */
    private int boxWidth;//动画宽度
    private int xinHeight;

    /**
     * Queue of boxes: only index 0 is updated and drawn, and the rest wait their turn;
     * makeMusicBox adds to it while holding its lock.
     */
    private List<MusicBox> boxList;
    private ObjectPool<MusicHeart> heartPool;//音乐动画组件心的缓存池
    /**
     * Hearts on screen, each sharing the sprite of the box that was at the head when it spawned.
     */
    private List<MusicHeart> heartList;

    /**
     * Set at construction, so a box queued more than 0.2 s later gets its first heart on its first
     * update.
     */
    private long lastFireMusicHeartTime;
    private LibgdxAnimationHandler libgdxAnimationHandler;

    Random random = new Random();

    public MusicBoxAnimation() {
        init();
    }

    private void init() {
        KratosApplication.getAppContext().getResources();
        boxWidth = ScreenUtil.dp2px(180.0f);
        xinHeight = ScreenUtil.dp2px(100.0f);
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
        boxList = new ArrayList<>();
        heartList = new ArrayList<>();
        ObjectPool.ObjectFactory<MusicHeart> objectFactory = new ObjectPool.ObjectFactory<MusicHeart>() {
            @Override
            public MusicHeart crateObject() {
                return new MusicHeart();
            }
        };
        heartPool = new ObjectPool<MusicHeart>(objectFactory, 30);

        lastFireMusicHeartTime = System.nanoTime();
    }

    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    //执行动画
    public void makeMusicBox(final PropsShowData data) {

        data.delay = 20;
        final MusicBox box = new MusicBox();
        // The outer call renders the gift at xinHeight and keeps only the first bitmap as the
        // heart; the box frames are rendered at boxWidth inside its callback, so heartPixmap is
        // set before box.init runs.
        ProcessGiftUtils.getInstance().processData(xinHeight, data.sublimate, data, (giftShowData, bitmaps, duration, audioSource) -> {
            box.heartPixmap = LibgdxUtils.bitmap2Pixmap(bitmaps.get(0));
            ProcessGiftUtils.getInstance().processData(boxWidth, giftShowData, (data1, bitmaps1, duration1, audioSrc) -> {
                // Only Pixmaps are made here; Sprites and Textures are built later by
                // MusicBox.update.
                box.init(bitmaps1);
                box.audio = data.getAudio();
                synchronized (boxList) {
                    boxList.add(box);
                    if (libgdxAnimationHandler != null && libgdxAnimationHandler.getFastPeriscopeView() != null) {
                        libgdxAnimationHandler.getFastPeriscopeView().showRecGift(data);
                    }
                }
            });
        });

    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
    }

    private final void fireMusicHeart(float deltaTime) {
        // Elapsed nanoseconds are divided by 1e9 to get seconds; 250,000,000 ns gives 0.25, which
        // passes the 0.2 threshold.
        if ((System.nanoTime() - lastFireMusicHeartTime) / 1000000000f >= FIRE_HEART_DELAY) {
            if (boxList != null && !boxList.isEmpty()) {
                MusicHeart heart = heartPool.acquire();
                // x is uniform across the screen width and y starts at 0; scale is nextInt(71)/100
                // + 0.5, so 0.50 to 1.20 in 0.01 steps. With a 1080 px screen and nextFloat 0.5, x
                // is 540.
                heart.init((int) (screenWidth * random.nextFloat()), 0, random.nextInt(71) / 100f + 0.5f, boxList.get(0).heartSprite);
                heartList.add(heart);
                lastFireMusicHeartTime = System.nanoTime();
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        if (boxList != null && boxList.size() > 0) {
            // The loop breaks after index 0, so only the head box ages; queued boxes keep liveTime
            // 0 and have no sprites until they reach the front.
            for (int i = 0; i < boxList.size(); i++) {
                MusicBox box = boxList.get(i);
                box.update(deltaTime);
                if (box.dead) {
                    // Hearts borrowing this box's sprite lose it before its texture is disposed,
                    // so present skips them rather than drawing a disposed texture; they keep
                    // moving until they die.
                    for (MusicHeart heart : heartList) {
                        if (heart.heartSprite == box.heartSprite) {
                            heart.heartSprite = null;
                        }
                    }
                    box.disposeGL();
                    boxList.remove(i);
                }
                break;
            }
            // Spawning runs after removal, so the next box's heartSprite may be used while still
            // null; present skips such hearts.
            fireMusicHeart(deltaTime);
        }
        if (heartList != null && heartList.size() > 0) {
            // Walks backwards so that remove(i) never shifts an unvisited heart into an index
            // already passed.
            for (int i = heartList.size() - 1; i >= 0; i--) {
                MusicHeart heart = heartList.get(i);
                heart.update(deltaTime);
                if (heart.dead) {
                    heartList.remove(i);
                }
            }
        }
    }

    public final void present(SpriteBatch batch, float deltaTime) {
        if (batch == null) return;
        // Disposal runs here, in the drawing call, rather than in stopAndClear(); nothing is drawn
        // in the frame that clears.
        if (stopAndClear) {
            processStopAndClear();
        } else {
            if (heartList != null && heartList.size() > 0) {
                // Hearts are drawn before the box, so the box covers them where they overlap.
                for (int i = heartList.size() - 1; i >= 0; i--) {
                    MusicHeart heart = heartList.get(i);
                    if (heart != null && heart.heartSprite != null) {
                        heart.heartSprite.setPosition(heart.x, heart.y);
                        heart.heartSprite.setScale(heart.scale);
                        heart.heartSprite.draw(batch);
                    }
                }
            }
            if (boxList != null && boxList.size() > 0) {
                for (int i = 0; i < boxList.size(); i++) {
                    MusicBox box = boxList.get(i);
                    int index = box.frameIndex;
                    // boxSprites is null until the box's first update, so a fresh head box is not
                    // drawn.
                    if (box.boxSprites != null && box.boxSprites.size() > index) {
                        Sprite sprite = box.boxSprites.get(index);
                        if (sprite != null) {
                            // screenWidth / 2 is integer division before the float subtraction; a
                            // width of 1081 gives 540.
                            sprite.setPosition(screenWidth / 2 - sprite.getWidth() / 2, screenHeight / 2 - sprite.getHeight() / 2);
                            sprite.setAlpha(box.alpha);
                            sprite.draw(batch);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void clearDrawingAnimation() {
    }

    private boolean stopAndClear;

    /**
     * Only sets a flag; the cleanup runs on the next present(SpriteBatch, float) call.
     */
    public final void stopAndClear() {
        this.stopAndClear = true;
    }

    private final void processStopAndClear() {
        if (stopAndClear) {
            disposeGL();
            if (boxList != null) {
                boxList.clear();
            }
            if (heartList != null) {
                heartList.clear();
            }
            stopAndClear = false;
        }
    }

    /**
     * Disposes the textures of every queued box, not just the head.
     */
    public final void disposeGL() {
        for (MusicBox box : boxList) {
            box.disposeGL();
        }
    }

    //音乐碟动画
    static class MusicBox {
        List<com.badlogic.gdx.graphics.Pixmap> boxPixmapList;
        int frameIndex;
        /**
         * Seconds per frame, which is 10 frames per second.
         */
        float frameTime = 0.1f;
        int frameCount;
        Sprite heartSprite;
        List<Sprite> boxSprites;
        float liveTime;
        Pixmap heartPixmap;
        float alpha;
        String audio;

        boolean dead;

        public MusicBox() {
        }

        /**
         * Resets playback state and converts each bitmap to a Pixmap; called from the
         * ProcessGiftUtils callback before the box is queued.
         */
        public void init(List<Bitmap> boxBitMaps) {
            frameCount = boxBitMaps.size();
            liveTime = 0;
            frameIndex = 0;
            dead = false;
            alpha = 1f;
            setMusicBoxPixmap(boxBitMaps);
        }

        private final void setMusicBoxPixmap(List<Bitmap> bitmaps) {
            if (bitmaps != null && bitmaps.size() > 0) {
                boxPixmapList = new ArrayList<>();
                int i = 0;
                int j = bitmaps.size();
                Pixmap pixmap;
                while (i < j) {
                    pixmap = LibgdxUtils.bitmap2Pixmap(bitmaps.get(i));
                    boxPixmapList.add(pixmap);
                    i++;
                }
            }
        }

        //初始化spirit
        private final void initBoxSprite() {
            if (boxSprites == null) {
                boxSprites = new ArrayList<>();
            }
            boxSprites.clear();
            // Each Pixmap is disposed right after its Texture is made and is not used again, so
            // this must run only once, as guarded by boxSprites == null in update.
            Texture texture = LibgdxUtils.pixmap2Texture(heartPixmap);
            heartSprite = new Sprite(texture);
            heartPixmap.dispose();
            if (boxPixmapList != null) {
                int i = 0, j = boxPixmapList.size();
                Sprite sprite;
                while (i < j) {
                    texture = LibgdxUtils.pixmap2Texture(boxPixmapList.get(i));
                    sprite = new Sprite(texture);
                    boxSprites.add(sprite);
                    boxPixmapList.get(i).dispose();
                    i++;
                }
            }

            // Audio starts when the box first becomes the head and is updated, not when it is
            // queued; playback runs through ThreadUtils with the path from processMusic for the
            // CHERRY_BLOSSOM_RAIN type.
            if (audio != null) {
                ThreadUtils.execute(() -> {
                    MediaPlayHelper.getInstance().play(ProcessGiftUtils.getInstance().processMusic(audio, ShowGiftsQuery.GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue()));
                });
            }

        }

        public void update(float deltaTime) {
            if (boxSprites == null) {
                initBoxSprite();
            }
            liveTime += deltaTime;
            // A liveTime of 1.25 s gives 12 whole frames; with 8 frames that is index 4, so the
            // frames loop.
            frameIndex = ((int) (liveTime / frameTime)) % frameCount;
            // From 18 s, alpha falls by 0.5 per second, clamped at 0, and reaches 0 at about 20 s,
            // when the box dies.
            if (liveTime > MUSIC_BOX_LIVE_TIME - 2.0f) {
                alpha -= deltaTime * 1 / 2.0f;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
            }
            if (liveTime > MUSIC_BOX_LIVE_TIME) {
                dead = true;
            }
        }

        private final void disposeGL() {
            int i, size;
            // boxes that were never updated have no sprites yet
            if (boxSprites != null) {
                for (i = 0, size = boxSprites.size(); i < size; i++) {
                    Sprite sprite = boxSprites.get(i);
                    if (sprite != null && sprite.getTexture() != null) {
                        sprite.getTexture().dispose();
                    }
                }
            }
            if (heartSprite != null && heartSprite.getTexture() != null) {
                heartSprite.getTexture().dispose();
            }
        }
    }

    //心
    private static class MusicHeart {
        Sprite heartSprite;
        float x;
        float y;
        float speed;
        float scale;
        boolean dead;

        public void init(float x, float y, float scale, Sprite heartSprite) {
            this.x = x;
            this.y = y;
            this.scale = scale;
            // Larger hearts move faster: scale 0.5 gives 100 px/s and scale 1.2 gives 240 px/s.
            this.speed = MUSIC_HEART_SPEED * scale;
            this.dead = false;
            this.heartSprite = heartSprite;
        }

        public void update(float deltaTime) {
            y += speed * deltaTime;
            // A heart dies once y exceeds screenHeight + 100, which is 2020 on a 1920 px screen.
            if (y > screenHeight + 100) {
                dead = true;
            }
        }
    }
}
