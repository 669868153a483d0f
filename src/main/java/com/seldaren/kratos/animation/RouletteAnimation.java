/*
 * Draws a tilted roulette wheel with libGDX (seat, spinning pan, orbiting ball and top cap) and
 * reports to an AnimationEndListener once the ball settles on a requested pocket index.
 * startRoulette only arms it. All work then happens in present(SpriteBatch, float) once per frame,
 * which loads textures on first use and moves a state machine from free spin, to the ball chasing
 * the target angle, to the ball sliding inward, to end. Every normal state change goes through
 * setState, which resets stateTime and fires the listener at the end.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RouletteAnimation implements AnimationInterface
{

  int screenWidth, screenHeight;
  /**
   * In a normal run the state goes 0, 1, 2, 3. State 1 can also jump straight to 3 after 30
   * seconds.
   */
  private static final int STATE_ROATE = 0;
  private static final int STATE_BALL_TO_TARGET = 1;
  private static final int STATE_BALL_TO_MOVE = 2;
  private static final int STATE_END = 3;

  Sprite rouletteSeat, roulettePan1, roulettePan3, rouletteBall;
  private List<Sprite> cloudList;
  float panRotation, ballRotation = 0f;// 每次旋转角度（degree）
  float panRoationTime, maxRotationTime = 7;// 每次转盘旋转持续时间（秒）
  CloudAnimation cloudAnimation;
  Matrix4 oldMatrix, newMatrix, oldProjectionMatrix, newProjectionMatrix;
  private AnimationEndListener listener;// 动画结束后的回调接口
  float maxMoveDistance = 78;// 小球最大移动距离
  private int state = STATE_END;// 转变状态
  /**
   * Index into targetDegree, so it must be 0 to 36 or the lookup in present throws.
   */
  private int rouletteTarget = 12;
  private float movingDistance = 0, stateTime;
  private float[] targetDegree;
  private boolean startMusic = false;
  private boolean initialized = false;

  /**
   * The state already starts at STATE_END, so this call changes nothing and notifies no listener.
   */
  public RouletteAnimation()
  {
    setState(STATE_END);
  }

  // 初始化默认的动画配置
  private final void initSprite()
  {

    screenWidth = ScreenUtil.getScreenWidth();
    screenHeight = ScreenUtil.getScreenHeight();
    Texture texture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_boll);
    rouletteBall = new Sprite(texture);
    texture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_seat);
    rouletteSeat = new Sprite(texture);
    texture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_pan1);
    roulettePan1 = new Sprite(texture);
    texture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_pan3);
    roulettePan3 = new Sprite(texture);
    // 37个目标位置按转盘顺序排列
    targetDegree = new float[37];

    // Each listed index sits one step further around the wheel. For example, index 0 is at 0°,
    // index 1 at 9.47° and index 14 at 18.95°. Index 2 is placed two steps past index 28, leaving
    // one empty slot between them.
    float value = 9.473684f;
    targetDegree[0] = 0;
    targetDegree[1] = targetDegree[0] + value;
    targetDegree[14] = targetDegree[1] + value;
    targetDegree[36] = targetDegree[14] + value;
    targetDegree[23] = targetDegree[36] + value;
    targetDegree[3] = targetDegree[23] + value;
    targetDegree[16] = targetDegree[3] + value;
    targetDegree[34] = targetDegree[16] + value;
    targetDegree[21] = targetDegree[34] + value;
    targetDegree[5] = targetDegree[21] + value;
    targetDegree[18] = targetDegree[5] + value;
    targetDegree[32] = targetDegree[18] + value;
    targetDegree[19] = targetDegree[32] + value;
    targetDegree[10] = targetDegree[19] + value;
    targetDegree[11] = targetDegree[10] + value;
    targetDegree[29] = targetDegree[11] + value;
    targetDegree[26] = targetDegree[29] + value;
    targetDegree[8] = targetDegree[26] + value;
    targetDegree[28] = targetDegree[8] + value;
    targetDegree[2] = targetDegree[28] + 2 * value;

    targetDegree[13] = targetDegree[2] + value;
    targetDegree[35] = targetDegree[13] + value;
    targetDegree[24] = targetDegree[35] + value;
    targetDegree[4] = targetDegree[24] + value;
    targetDegree[15] = targetDegree[4] + value;
    targetDegree[33] = targetDegree[15] + value;
    targetDegree[22] = targetDegree[33] + value;
    targetDegree[6] = targetDegree[22] + value;
    targetDegree[17] = targetDegree[6] + value;
    targetDegree[31] = targetDegree[17] + value;
    targetDegree[20] = targetDegree[31] + value;
    targetDegree[9] = targetDegree[20] + value;
    targetDegree[12] = targetDegree[9] + value;
    targetDegree[30] = targetDegree[12] + value;
    targetDegree[25] = targetDegree[30] + value;
    targetDegree[7] = targetDegree[25] + value;
    targetDegree[27] = targetDegree[7] + value;
    cloudList = new ArrayList<>();
    cloudAnimation = new CloudAnimation(cloudList.size(), 0.2f);
    // This is how far inward the ball moves in the final phase: a fifth of the pan width minus a
    // third of the ball width. For example, a 500 px pan and a 30 px ball give 100 − 10 = 90.
    maxMoveDistance = roulettePan1.getWidth() / 5 - rouletteBall.getWidth()
        / 3;
    initialized = true;
  }

  /**
   * 开始转动
   */
  public final void startRoulette(int rouletteTarget, AnimationEndListener listener)
  {
    // Only arms the animation, and drawing starts on the next present call. The angles are not
    // reset, so a new spin continues from where the last one stopped.
    this.listener = listener;
    setState(STATE_ROATE);
    panRoationTime = 0;
    movingDistance = 0;
    startMusic = true;
    this.rouletteTarget = rouletteTarget;
  }

  /**
   * 重新旋转
   */
  private final void restartRoulette()
  {
    startRoulette(rouletteTarget, listener);
    stateTime = 0;
  }

  @Override
  public void present(Canvas c, float deltaTime)
  {

  }

  /**
   * All frame logic lives in present(SpriteBatch, float). This method only returns.
   */
  @Override
  public void update(float deltaTime)
  {

    if (state == STATE_END) return;
  }

  public final void present(SpriteBatch sb, float deltaTime)
  {
    // Checked before the state test, so a stop request is handled even when the animation has
    // already ended.
    if (stopAndClear)
    {
      processStopAndClear();
      return;
    }
    if (state == STATE_END) return;

    // Textures are created lazily inside the render call, where libGDX's GL context is current.
    // The counters are then reset and nothing is drawn this frame.
    if (!initialized)
    {
      // 第一次加载 初始化
      initSprite();
      restartRoulette();
      return;
    }

    // A gap of more than one second, such as after the loading frame, is dropped instead of making
    // the pan and ball jump.
    if (deltaTime > 1f)
    {
      return;
    }
    float startX = screenWidth / 2;
    float startY = screenHeight / 2 - 100;

    stateTime += deltaTime;
    panRoationTime += deltaTime;
    // 转盘自转
    if (panRoationTime < maxRotationTime && state == STATE_ROATE)
    {
      // The pan's speed eases from 720°/s toward 0 over maxRotationTime. Halfway through, pow4In
      // gives 720 − 720·0.0625 = 675°/s, so most of the slowdown comes near the end. The ball's
      // speed eases from 500 to 40°/s.
      panRotation += Interpolation.pow4In
          .apply(720, 0, panRoationTime / maxRotationTime) * deltaTime;
      ballRotation += Interpolation.pow4
          .apply(500, 40, panRoationTime / maxRotationTime)
          * deltaTime;
      ballRotation %= 360;
    }
    // 转盘旋转时间结束
    if (panRoationTime >= maxRotationTime && state == STATE_ROATE)
    {
      setState(STATE_BALL_TO_TARGET);
    }
    float degree = 0;
    // 转盘旋转时间结束，小球向目标角度转动
    if (state == STATE_BALL_TO_TARGET)
    {
      // The pan's rotation (−panRotation, set last frame) is wrapped into range and the pocket
      // offset is added. Java's % keeps the sign, hence the +360. For example, −725 gives −5 + 360
      // + 9.47 = 364.47, which wraps to 4.47°.
      degree = (roulettePan1.getRotation() % 360 + 360
          + targetDegree[rouletteTarget])
          % 360;
      if (degree != ballRotation)
      {
        // The ball advances at 45°/s until its rounded angle matches the target. It then snaps
        // onto the exact target, so the later rounded comparison holds.
        ballRotation += 360 * deltaTime / 8;
        ballRotation %= 360;
        if (Math.round(degree) == Math.round(ballRotation))
        {
          ballRotation = degree;
        }
      }
    }
    // 绘制转盘
    if (oldMatrix == null)
    {// 改变显示角度
      oldMatrix = sb.getTransformMatrix().cpy();
      newMatrix = new Matrix4();
      // Moves the origin to the wheel centre and tilts the plane 45° about the X axis. The ortho
      // projection's −1000..1000 depth keeps the tilted sprites' z values inside the view.
      newMatrix
          .setToTranslation(startX, startY, 0f)
          .rotate(1, 0f, 0f, 45);
      oldProjectionMatrix = sb.getProjectionMatrix().cpy();
      newProjectionMatrix = new Matrix4();
      newProjectionMatrix.setToOrtho(0, screenWidth, 0, screenHeight, -1000,
          1000);
    }
    rouletteSeat.setPosition(startX, startY);
    rouletteSeat.draw(sb);// 绘制盘座
    sb.setTransformMatrix(newMatrix);
    sb.setProjectionMatrix(newProjectionMatrix);
    roulettePan1.setPosition(0, 0);
    roulettePan1.setRotation(-panRotation);
    roulettePan1.draw(sb);
    float distance = roulettePan1.getWidth() / 2 + rouletteBall.getWidth()
        / 2;
    // 准备停止旋转，小球减速到转动角度
    if (state == STATE_BALL_TO_MOVE)
    {
      // Moves inward at maxMoveDistance per second, so the ball rests after about one second. The
      // animation ends once the ball has arrived and this state has lasted more than 3 seconds.
      movingDistance += maxMoveDistance * deltaTime / 1;
      if (movingDistance >= maxMoveDistance)
      {
        movingDistance = maxMoveDistance;
        if (stateTime > 3)
        {
          setState(STATE_END);
        }
      }
      distance -= movingDistance;
    }
    double angle = Math.toRadians(ballRotation);
    rouletteBall.setPosition((float) Math.cos(angle) * distance,
        (float) Math.sin(angle) * distance);
    rouletteBall.draw(sb);// 绘制小球
    roulettePan3.setPosition(0, 0 + roulettePan3.getHeight() / 3);
    roulettePan3.draw(sb);// 绘制转盘顶部
    sb.setTransformMatrix(oldMatrix);// 恢复显示
    sb.setProjectionMatrix(oldProjectionMatrix);

    // Checked after drawing, so the frame where the ball reaches its pocket is still drawn in the
    // chasing state.
    if (state == STATE_BALL_TO_TARGET
        && Math.round(degree) == Math.round(ballRotation))
    {
      setState(STATE_BALL_TO_MOVE);
    }
    if (state == STATE_BALL_TO_TARGET && stateTime > 30)
    {
      setState(STATE_END);
    }
  }

  /**
   * Does nothing when the state is unchanged, so repeated calls neither reset stateTime nor fire
   * the listener twice. The listener runs synchronously on the thread calling present.
   */
  private final void setState(int state)
  {
    if (this.state != state)
    {
      this.state = state;
      stateTime = 0;
      if (this.state == STATE_END && listener != null)
      {
        listener.onAnimEnd();
      }
    }
  }

  private boolean stopAndClear;

  public final void stopAndClear()
  {
    this.stopAndClear = true;
  }

  private final void processStopAndClear()
  {
    if (this.stopAndClear)
    {
      this.disposeGL();
      // Assigned directly rather than through setState, so a stop does not notify the listener.
      this.state = STATE_END;

      this.stopAndClear = false;
    }
  }

  /**
   * Frees the loaded wheel and cloud textures and clears initialized, so the next started spin
   * reloads them in present.
   */
  public final void disposeGL()
  {

    if (rouletteSeat != null)
    {
      rouletteBall.getTexture().dispose();
      rouletteSeat.getTexture().dispose();
      roulettePan1.getTexture().dispose();
      roulettePan3.getTexture().dispose();

    }
    if (cloudList != null)
    {
      for (Sprite ctx : cloudList)
      {
        if (ctx != null && ctx.getTexture() != null)
        {
          ctx.getTexture().dispose();
        }
      }
    }

    initialized = false;
  }

  @Override
  public void clearDrawingAnimation()
  {
  }

  // 云动画Bean
  private class CloudAnimation
  {
    int frameCount;// 动画帧数
    float frameTime;// 每帧时间

    public CloudAnimation(int frameCount, float frameTime)
    {
      super();
      this.frameCount = frameCount;
      this.frameTime = frameTime;
    }

    /**
     * Counts whole frameTime steps and wraps by frameCount. For example, frameTime 0.2 and
     * stateTime 1.3 give step 6, which becomes frame 2 with 4 frames.
     */
    public int getFrameIndex(float stateTime)
    {
      return (int) (stateTime / frameTime) % frameCount;
    }

  }
}
