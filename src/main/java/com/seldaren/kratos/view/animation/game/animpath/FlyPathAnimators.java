/*
 * Static factories that build two-value ObjectAnimators for a PathPoint-typed property, such as
 * "Translation", which ObjectAnimator resolves to AnimatedImageview.setTranslation. Each method
 * puts a start and an end point into a PathBuilder and passes them as the animator's values. The
 * five linear builders use LinearPointEvaluator, which moves x and y only. The two curved builders
 * use PathPointEvaluator, which also fades alpha from 1 to 0. View variants take screen size from
 * ScreenUtils with the view's context, and Object variants take it from ScreenUtil. None of the
 * methods starts the animator it returns.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.game.PieceCoinView;

public class FlyPathAnimators {

    /**
     * 创建一个路径到某个view的animator
     */
    public static ObjectAnimator buildPathOnView( View view, String property, PieceCoinView.Offset startOffset) {
        PieceCoinView.Offset endPoint = new PieceCoinView.Offset();
        endPoint.offsetX = ScreenUtils.getScreenWidth(view.getContext());
        endPoint.offsetY = ScreenUtils.getScreenHeight(view.getContext());

        // distanceY is negative while the start lies above the reported screen height; with start
        // y 1500 and height 2000 it is -500, so the path runs from y 1300, 200 above the start, to
        // 2*500-100 = 900, keeping x fixed.
        float distanceY = startOffset.offsetY - endPoint.offsetY;
        // Path to the top
        PathBuilder upToTop = new PathBuilder();
        upToTop.addCurvePoint((float) startOffset.offsetX,
                (float) (startOffset.offsetY - 200));
        upToTop.addCurvePoint((float) startOffset.offsetX,
                (float) (-2.0f * distanceY - 100));

        // With two values the animator goes from the first point to the second; the default
        // AccelerateInterpolator starts slowly and speeds up over 2.6 seconds.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, property, new LinearPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(2600);
        return animator;
    }


    /**
     * 创建一个路径到某个view的animator
     */
    public static ObjectAnimator buildPathOnObject(Object target,
                                                   String property, PieceCoinView.Offset endOffset) {
        PieceCoinView.Offset startController = new PieceCoinView.Offset();
        startController.offsetX = ScreenUtil.getScreenWidth();
        startController.offsetY = ScreenUtil.getScreenHeight();

        // Same formula with endOffset as the starting point: at y 500 and height 2000, distanceY
        // is -1500 and the path runs from y 300 down to 2900.
        float distanceY = endOffset.offsetY - startController.offsetY;
        // Path to the top
        PathBuilder upToTop = new PathBuilder();
        upToTop.addCurvePoint((float) endOffset.offsetX,
                (float) (endOffset.offsetY - 200));
        upToTop.addCurvePoint((float) endOffset.offsetX,
                (float) (-2.0f * distanceY - 100));

        ObjectAnimator animator = ObjectAnimator.ofObject(target, property, new LinearPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(2600);
        return animator;
    }

    /**
     * 创建一个由两点决定的路径，有加速
     */
    public static ObjectAnimator buildPathBetween(Object view, String property,
                                                  PieceCoinView.Offset startPoint, PieceCoinView.Offset endPoint) {
        // The reference height is endPoint's y rather than the screen's; equal y values of 800
        // give distanceY 0, so the path runs from y 600 to -100.
        float distanceY = startPoint.offsetY - endPoint.offsetY;
        // Path to the top
        PathBuilder upToTop = new PathBuilder();
        upToTop.addCurvePoint((float) startPoint.offsetX,
                (float) (startPoint.offsetY - 200));
        upToTop.addCurvePoint((float) startPoint.offsetX,
                (float) (-2.0f * distanceY - 100));

        ObjectAnimator animator = ObjectAnimator.ofObject(view, property, new LinearPointEvaluator(), upToTop.getPoints().toArray());
        // Factor 2 maps the fraction t to t to the fourth power instead of t squared, so at half
        // time the point has covered 1/16 of the path rather than 1/4.
        animator.setInterpolator(new AccelerateInterpolator(2f));
        animator.setDuration(2600);
        return animator;

    }

    /**
     * 创建一个路径，有加速
     */
    public static ObjectAnimator buildAcceleratedPathOnView(View view, String property, PieceCoinView.Offset startPointer) {
        PieceCoinView.Offset endPoint = new PieceCoinView.Offset();
        endPoint.offsetX = ScreenUtils.getScreenWidth(view.getContext());
        endPoint.offsetY = ScreenUtils.getScreenHeight(view.getContext());
        // Same path as buildPathOnView, with the stronger factor-2 acceleration.
        float distanceY = startPointer.offsetY - endPoint.offsetY;
        // Path to the top
        PathBuilder upToTop = new PathBuilder();
        upToTop.addCurvePoint((float) startPointer.offsetX,
                (float) (startPointer.offsetY - 200));
        upToTop.addCurvePoint((float) startPointer.offsetX,
                (float) (-2.0f * distanceY - 100));

        ObjectAnimator animator = ObjectAnimator.ofObject(view, property, new LinearPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateInterpolator(2f));
        animator.setDuration(2600);
        return animator;
    }

    /**
     * 创建一个路径，有加速
     */
    public static ObjectAnimator buildAcceleratedPathOnObject(Object view,
                                                              String property, PieceCoinView.Offset startPointer) {
        PieceCoinView.Offset endPoint = new PieceCoinView.Offset();
        endPoint.offsetX = ScreenUtil.getScreenWidth();
        endPoint.offsetY = ScreenUtil.getScreenHeight();

        // Same as buildAcceleratedPathOnView, but screen size comes from ScreenUtil without a
        // context.
        float distanceY = startPointer.offsetY - endPoint.offsetY;
        // Path to the top
        PathBuilder upToTop = new PathBuilder();
        upToTop.addCurvePoint((float) startPointer.offsetX,
                (float) (startPointer.offsetY - 200));
        upToTop.addCurvePoint((float) startPointer.offsetX,
                (float) (-2.0f * distanceY - 100));
        ObjectAnimator animator = ObjectAnimator.ofObject(view, property, new LinearPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateInterpolator(2f));
        animator.setDuration(2600);
        return animator;

    }


    /**
     * 创建一个从屏幕右下角外到指定点的路径，透明度渐变
     */
    public static ObjectAnimator buildCurvedPathOnView(View view, String property, PieceCoinView.Offset controller) {

        // The start is 200 pixels past both screen dimensions, off-screen beyond the bottom-right
        // corner; on a 1080x1920 screen that is (1280, 2120).
        PieceCoinView.Offset startPoint = new PieceCoinView.Offset();
        startPoint.offsetX = ScreenUtils.getScreenWidth(view.getContext());
        startPoint.offsetY = ScreenUtils.getScreenHeight(view.getContext());

        PathBuilder upToTop = new PathBuilder();
        // addPoint tags the start KIND_CONTROL, but the evaluator reads only x and y, so the view
        // moves in a straight line to controller.
        upToTop.addPoint(startPoint.offsetX + 200, startPoint.offsetY + 200);
        upToTop.addCurvePoint(controller.offsetX, controller.offsetY);
        // Alpha falls as 1 - t³ of the eased fraction, while AccelerateDecelerateInterpolator
        // slows both ends of the one-second flight.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, property, new PathPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        return animator;
    }

    /**
     * 创建一个从屏幕右下角外到指定点的路径，透明度渐变
     */
    public static ObjectAnimator buildCurvedPathOnObject(Object controllerTarget,
                                                         String property, PieceCoinView.Offset coinPoint) {

        // Same off-screen start and fade as buildCurvedPathOnView, sized by ScreenUtil and ending
        // at coinPoint.
        PieceCoinView.Offset controller = new PieceCoinView.Offset();
        controller.offsetX = ScreenUtil.getScreenWidth();
        controller.offsetY = ScreenUtil.getScreenHeight();
        PathBuilder upToTop = new PathBuilder();
        upToTop.addPoint(controller.offsetX + 200, controller.offsetY + 200);
        upToTop.addCurvePoint(coinPoint.offsetX, coinPoint.offsetY);
        ObjectAnimator animator = ObjectAnimator.ofObject(controllerTarget, property, new PathPointEvaluator(), upToTop.getPoints().toArray());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        return animator;
    }

}
