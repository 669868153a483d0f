/*
 * Evaluates a cubic Bezier curve for Android property animation. The animator supplies the start
 * and end points, and the two control points are fixed when the evaluator is built, so every frame
 * of one animator follows the same curve.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator{

    private PointF startControl;
    private PointF endControl;
    @Override
    public Object evaluate(float time, Object startValue, Object endValue) {
        return interpolate(time,(PointF) startValue, (PointF) endValue);
    }


    public BezierPointEvaluator(PointF startControl, PointF endControl) {
        this.startControl = startControl;
        this.endControl = endControl;
    }

    /**
     * 根据时间百分比和起点和终点，已经事先定义的起始控制点和终点控制点，计算点的位置
     * @param time 运动时间的百分比
     * @param sp 起始点坐标
     * @param ep 终点坐标
     * @return 该时刻的点坐标
     */
    public PointF interpolate(float time, PointF sp, PointF ep) {
        // Worked example at time 0.5: the four weights are 0.125, 0.375, 0.375 and 0.125. With x
        // values of 0, 0, 100 and 100 for start, controls and end, the result x is 50. Each call
        // returns a new PointF.
        float timeLeft = 1.0f - time;
        PointF point = new PointF();

        //B(t) = (1-t)^3 * 起始点
        //     + 3 * (1-t)^2 * t * 起始控制点
        //     + 3 * (1-t) * t^2 * 终点控制点
        //     + t^3 * 终点
        point.x = timeLeft * timeLeft * timeLeft * (sp.x)
                + 3 * timeLeft * timeLeft * time * (startControl.x)
                + 3 * timeLeft * time * time * (endControl.x)
                + time * time * time * (ep.x);

        point.y = timeLeft * timeLeft * timeLeft * (sp.y)
                + 3 * timeLeft * timeLeft * time * (startControl.y)
                + 3 * timeLeft * time * time * (endControl.y)
                + time * time * time * (ep.y);
        return point;
    }
}
