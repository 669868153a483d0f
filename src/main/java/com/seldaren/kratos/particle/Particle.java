/*
 * Simulates and draws one particle of an effect. spawn() resets position, random size, speed,
 * direction and color for a given type; update(dT) advances it by dT with rules chosen by type;
 * draw() renders it as a rectangle, a centred bitmap or a tapering trail. A particle turns dead
 * when its alpha, age, position or velocity crosses a type-specific limit, and moveTo() revives
 * it. Each instance reuses its own Paint and Path, and nextParticle and prevParticle let particles
 * be linked into a list.
 */
package com.seldaren.kratos.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.seldaren.kratos.animation.HeartSource;
import com.seldaren.kratos.util.ColorUtil;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;
import java.util.Random;

public class Particle {
	public static final int TYPE_BASIC = 0;
	public static final int TYPE_GRAVITY = 1;// 有重力效果
	public static final int TYPE_TRAIL = 2;// 有拖尾效果
	public static final int TYPE_LINEAR = 3;// 线性
	public static final int TYPE_BITMAP = 4;
	public static final int TYPE_FADE_TRAIL = 5;// 增加alpha变化效果
	public static final int STATE_ACTIVE = 0;
	public static final int STATE_DEAD = 1;
	/**
	 * Shares the value 3 with TYPE_LINEAR, so a particle spawned with it follows the linear update
	 * and bitmap drawing.
	 */
	public static final int TYPE_HEART = 3;
	public static final int DURATION_DEFAULT = 400;
	public static final int DURATION_SHORT = 300;
	public static final int DURATION_MEDIUM = 600;
	public static final int DURATION_LONG = 1200;
	public static final int DURATION_TRAIL = 800;

	public static final int NO_TYPE = -1;

	private static final int TRAIL_LENGTH = 10;
	public static final float GRAVITY = 147f;

	public static final int BASE_SIZE = ScreenUtil.dpToPx(2f);
	public static final int MAX_SIZE = ScreenUtil.dpToPx(6f);
	public static final int MIN_RADIUS = ScreenUtil.dpToPx(1f);
	public static final int MAX_RADIUS = ScreenUtil.dpToPx(4f);

	private static final Random RANDOM = new Random();
	/**
	 * Static, yet reassigned by every constructor, so all particles share one value: 30dp in
	 * pixels.
	 */
	private static int trailSpacing;// 拖尾间隔距离

	private int type, state, color, trailCount;
	public float posX, posY, size, lifetime, targetX, targetY;
	private float height, age, velX, velY;
	float targetVelX, targetVelY;
	private float[] trailX, trailY, trailSpare;
	private Paint paint;
	private Path path;

	public Bitmap bitmap;

	public Particle nextParticle, prevParticle;

	/**
	 * Inclusive at both ends because Math.random() is below 1 and the cast truncates: (2, 4)
	 * yields 2, 3 or 4.
	 */
	public static int randomInt(int min, int max) {
		return (int) (min + Math.random() * (max - min + 1));
	}

	/**
	 * Uniform in [min, max); max itself is never returned.
	 */
	public static double randomDouble(double min, double max) {
		return (max - min) * Math.random() + min;
	}

	public Particle() {
		init();
	}

	public int getType() {
		return type;
	}

	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}

	public boolean isAlive() {
		return state == STATE_ACTIVE;
	}

	public boolean isDead() {
		return state == STATE_DEAD;
	}

	private void init() {
		paint = new Paint();
		path = new Path();
		trailSpacing = ScreenUtil.dpToPx(30f);
	}

	public void spawn(int type, float startX, float startY) {
		// Resolves to the six-argument overload, so DURATION_DEFAULT acts as the maximum start
		// speed, 400, with directions over the full circle.
		spawn(type, startX, startY, DURATION_DEFAULT, 0, 2 * Math.PI);
	}

	public void spawn(int type, float startX, float startY,
			double minAngleRadians, double maxAngleRadians) {
		// Resolves to the seven-argument overload: DURATION_DEFAULT becomes the maximum start
		// speed and 3 the lifetime.
		spawn(type, startX, startY, DURATION_DEFAULT, 3, minAngleRadians,
				maxAngleRadians);
	}

	public void spawn(int type, float startX, float startY, int maxStartVel,
			float lifetime, double minAngleRadians, double maxAngleRadians) {
		spawn(type, startX, startY, maxStartVel, minAngleRadians,
				maxAngleRadians);
		// Must follow the inner spawn, which always resets lifetime to 3; in the other order the
		// caller's value would be lost.
		this.lifetime = lifetime;
	}

	public void spawn(int type, float startX, float startY, int maxStartVel,
			double minAngleRadians, double maxAngleRadians) {
		this.type = type;

		// Buffers exist only for trail types; other types keep null arrays, or those left from an
		// earlier trail spawn, which recordTrail checks for.
		if (type == TYPE_TRAIL || this.type == TYPE_FADE_TRAIL) {
			trailX = new float[TRAIL_LENGTH];
			trailY = new float[TRAIL_LENGTH];
			trailSpare = new float[TRAIL_LENGTH];
		}

		posX = startX;
		posY = startY;

		state = STATE_ACTIVE;
		size = (float) randomDouble(MIN_RADIUS, MAX_RADIUS);
		height = size;

		// Integer division: 600 / 200 = 3.
		lifetime = DURATION_MEDIUM / 200;
		age = 0f;

		double angle = minAngleRadians + (maxAngleRadians - minAngleRadians)
				* Math.random();
		double start = randomDouble(1, maxStartVel);
		if (type == TYPE_TRAIL || type == TYPE_LINEAR) {
			// maxStartVel / 3 * 2 is integer math: for 400, 400 / 3 = 133, times 2 = 266, so speed
			// lies in [266, 400).
			start = randomDouble(maxStartVel / 3 * 2, maxStartVel);
		}
		velX = (float) (start * Math.cos(angle));
		velY = (float) (start * Math.sin(angle) * -1); // down-up for screen
		// coords

		color = ColorUtil.randomColor();

		paint.setColor(color);
		// When no bitmaps are loaded, bitmap keeps its previous value, possibly null, and draw
		// falls back to a rectangle.
		if (type == TYPE_BITMAP) {
			pickBitmap();
		}
		if (type == TYPE_LINEAR) {
			pickBitmap();
		}
	}

	private final void pickBitmap() {
		final List<Bitmap> bitmaps = HeartSource.heartBitmap;
		if (bitmaps != null && bitmaps.size() > 0) {
			bitmap = bitmaps.get(RANDOM.nextInt(bitmaps.size()));
		}
	}

	/**
	 * Keeps velocity and the faded color, so a particle that died by fading dies again on its next
	 * basic or gravity update.
	 */
	public void moveTo(float x, float y) {
		state = STATE_ACTIVE;
		posX = x;
		posY = y;
		age = 0;
	}

	/**
	 * Aims at the target at a fixed speed of 1200 along the direction from the current position;
	 * the direction is computed only here, so position the particle first.
	 */
	final void setTarget(float targX, float targY) {
		targetX = targX;
		targetY = targY;
		float dX = targetX - posX;
		float dY = targetY - posY;
		float angle = (float) Math.atan2(dY, dX);
		float velocity = 1200;
		targetVelX = (float) (velocity * Math.cos(angle));
		targetVelY = (float) (velocity * Math.sin(angle));
	}

	// 移动终点
	final boolean moveTowardTarget(float dT) {
		boolean targetMoved = false;

		// Steps, then clamps each axis so it never overshoots: posX 0, target 10, targetVelX 1200
		// and dT 0.05 give 60, clamped to 10.
		if ((posX != targetX) || (posY != targetY)) {
			targetMoved = true;
			posX += (targetVelX * dT);
			posY += (targetVelY * dT);

			if (targetVelX < 0) { // moving left
				if (posX < targetX) {
					posX = targetX;
				}
			} else { // moving right
				if (posX > targetX) {
					posX = targetX;
				}
			}

			if (targetVelY < 0) { // moving up
				if (posY < targetY) {
					posY = targetY;
				}
			} else { // moving down
				if (posY > targetY) {
					posY = targetY;
				}
			}
		}
		// True whenever a step was taken, even one that reached the target; false only once
		// already there.
		return targetMoved;
	}

	public void update(float dT) {
		if (type == TYPE_GRAVITY) {
			updateWithGravity(dT);
		} else if (type == TYPE_TRAIL || type == TYPE_FADE_TRAIL) {
			updateTrail(dT);
		} else if (type == TYPE_LINEAR) {
			updateLinear(dT);
		} else {
			if (state == STATE_DEAD)
				return;

			age += dT;
			posX += (velX * dT);
			posY += (velY * dT);

			// Alpha drops by 2 per call regardless of dT, so from 255 the particle dies on its
			// 128th update.
			int alpha = (color >>> 24) - 2;// used to fade out
			if (alpha <= 0) {// alpha can only be positive
				state = STATE_DEAD;
			} else {
				// Clears the old alpha byte and inserts the new one; alpha is under 256, so the
				// shift stays in the top byte.
				color = (color & 0x00ffffff) + (alpha << 24);
				paint.setAlpha(alpha);
			}
			if (age >= lifetime) {
				state = STATE_DEAD;
			}
		}
	}

	private final void updateWithGravity(float dT) {
		if (state == STATE_DEAD)
			return;

		// Positive y points down on screen, so gravity increases velY every step.
		age += dT;
		// new velocities
		velY += (GRAVITY * dT);
		// update our position
		posX += (velX * dT); // takes decimal amount of pixels to move
		posY += (velY * dT);
		// fade out
		int alpha = (color >>> 24) - 2;// used to fade out
		if (alpha <= 0) {// alpha can only be positive
			state = STATE_DEAD;
		} else {
			color = (color & 0x00ffffff) + (alpha << 24);
			paint.setAlpha(alpha);
		}
		// check for death
		if (age >= lifetime) { // too old
			state = STATE_DEAD;
		}
	}

	private final void updateTrail(float dT) {
		if (state == STATE_DEAD) {
			return;
		}

		if (type == TYPE_TRAIL) {
			// Plain trails age at half rate, but their death test below does not use age.
			age += dT / 2;
		} else {
			age += dT;
		}

		recordTrail(dT);
		// new velocities
		velY += (GRAVITY * dT);
		// update our position
		posX += (velX * dT); // takes decimal amount of pixels to move
		posY += (velY * dT);

		if (type == TYPE_TRAIL) {
			// Plain trails also die once they leave the screen horizontally.
			if (posX <= 0 || posX >= ScreenUtil.getScreenWidth()) {
				state = STATE_DEAD;
			}
		}

		if (type == TYPE_FADE_TRAIL) {
			// Alpha falls linearly with age: at age 1.5 of a lifetime of 3, alpha is 127.
			int alpha = (int) (255 * (1 - (age / lifetime)));
			if (alpha <= 0) {// alpha can only be positive
				state = STATE_DEAD;
			} else {
				color = (color & 0x00ffffff) + (alpha << 24);
				paint.setAlpha(alpha);
			}
		}
		if (type == TYPE_TRAIL) {
			// Equivalent to velY > 50: a plain trail dies once gravity has turned it downward
			// faster than 50.
			if (velY * -1 < -50) {
				state = STATE_DEAD;
			}
		} else {
			if (age >= lifetime) {
				state = STATE_DEAD;
			}
		}
	}

	public final void recordTrail(float dT) {
		if (null == trailX) {
			return;
		}
		// Shifts the history back one slot, dropping the oldest point, before storing the new
		// head.
		for (int i = TRAIL_LENGTH - 1; i > 0; --i) {
			trailX[i] = trailX[i - 1];
			trailY[i] = trailY[i - 1];
		}
		trailX[0] = posX;
		trailY[0] = posY;

		// only the points within trailSpacing of the head are drawn
		double pointDist = 0;
		trailCount = TRAIL_LENGTH;
		for (int i = 1; i < TRAIL_LENGTH; ++i) {
			float distX = trailX[i - 1] - trailX[i];
			float distY = trailY[i - 1] - trailY[i];
			pointDist += Math.sqrt(distX * distX + distY * distY);
			// With 10-pixel gaps and a spacing of 30, the sum reaches 30 at i = 3, giving
			// trailCount 4.
			if (pointDist >= trailSpacing) {
				trailCount = i + 1;
				break;
			}
		}
	}

	private void updateLinear(float dT) {
		if (state == STATE_DEAD)
			return;

		age += dT;

		posX += (velX * dT);
		posY += (velY * dT);

		if (age >= lifetime) {
			state = STATE_DEAD;
		}
	}

	public void draw(Canvas canvas, float dT) {
		// Resetting clears the stroke style and width left by an earlier trail draw, so each
		// branch sets what it needs.
		paint.reset();

		if ((type == TYPE_BITMAP || type == TYPE_LINEAR) && bitmap != null) {
			paint.setAlpha((color & 0xff000000) >> 24);
			// Centres the bitmap on the particle position; width and height are halved with
			// integer division.
			canvas.drawBitmap(bitmap, posX - bitmap.getWidth() / 2, posY
					- bitmap.getHeight() / 2, paint);
			return;
		}
		paint.setColor(color);
		if (type != TYPE_TRAIL && type != TYPE_FADE_TRAIL) {
			canvas.drawRect(posX, posY, posX + size, posY + height, paint);
		}

		if (type == TYPE_TRAIL || type == TYPE_FADE_TRAIL) {
			path.reset();
			paint.setStyle(Paint.Style.STROKE);
			for (int i = 1; i < trailCount; ++i) {
				float trailXi = trailX[i];
				float trailYi = trailY[i];
				// Width tapers from the head: with trailCount 4 and size 3, segment 1 gets 3 × 2/4
				// = 1.5 and segment 3 gets 0.
				float wS = size * ((float) (trailCount - i - 1) / trailCount);
				// Unfilled history slots hold 0, so a zero coordinate ends the trail; a real point
				// on x = 0 or y = 0 ends it too.
				if (trailXi == 0 || trailYi == 0)
					break;
				path.reset();
				path.moveTo(trailX[i - 1], trailY[i - 1]);
				path.lineTo(trailXi, trailYi);
				paint.setStrokeWidth(wS);

				canvas.drawPath(path, paint);
			}
		}
	}

}
