/*
 * Draws a five-column bar chart with a y axis labelled from a maximum down to 0 in six steps,
 * light gridlines, a title under each column, and one colored bar per value with the number above
 * it. Vertical sizes are fixed multiples of the rounded screen density set in init. Horizontal
 * positions are recomputed from the current width on every onDraw. setSimpleData snaps the maximum
 * to 25, 50 or 100, and getYTextArray picks the matching labels, so bar heights and the scale
 * agree. The update methods store an array and request a redraw.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * 柱状图
 */

public class HistogramView extends View {

    /**
     * 起始x
     */
    private int mBeginX;
    /**
     * x轴的绘制起点与表格正中央的偏移量
     */
    private int mXRelativeCenter;
    /**
     * x轴的绘制长度
     */
    private int mXAxisLength;
    /**
     * value与x坐标轴间的距离
     */
    private int mValueToXSpace;

    /**
     * 圆柱宽度的一半
     */
    private int mCylinderHalfWidth;
    /**
     * value与圆柱间的距离
     */
    private int mValueToCySpace;
    /**
     * 起始y
     */
    private int mBeginY;
    /**
     * 结束x
     */
    private int mEndX;
    /**
     * 结束y
     */
    private int mEndY;
    /**
     * y轴的长度
     */
    private int mYHeight;
    /**
     * value与y坐标轴的间距
     */
    private int mValueToYSpace;
    /**
     * 最大值距y轴顶部间距
     */
    private int mMarginTop;
    /**
     * 原始x,设置x的总宽度
     */
    private int mXWidth;
    /**
     * x轴标题
     */
    private String[] xTitleArray = new String[]{"0-19", "20-39", "40-59", "60-79", "80-100"};
    /**
     * y轴标题与对应的值
     */
    private String[] yTitleArray = new String[]{"100", "80", "60", "40", "20", "0"};


    /**
     * Top of the scale, which setSimpleData sets to 25, 50 or 100. Bar heights are measured
     * against it.
     */
    private int mMaxValue = 100;
    private int mBaseValue = 1;//默认1

    /**
     * 屏幕密度
     */
    private int mDensity;
    /**
     * 坐标轴画笔
     */
    private Paint axisLinePaint;

    private Paint hLinePaint;

    private Paint titlePaint;
    private Paint recPaint;
    private int[] thisYear = new int[]{0, 0, 0, 0, 0};
    private int[] lastYear = new int[]{80000, 40000, 20000, 20000, 40000, 80000, 50000};

    public HistogramView(Context context) {
        super(context);
        init(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Rounds the density to the nearest whole number, for example 1.5 to 2 and 2.75 to 3, so
        // every size below is an integer multiple of it.
        mDensity = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
        mBeginX = (50 * mDensity);
        mXRelativeCenter = (40 * mDensity);
        mValueToXSpace = (14 * mDensity);
        mCylinderHalfWidth = (9 * mDensity);
        mValueToCySpace = (5 * mDensity);
        mYHeight = 150 * mDensity;
        mBeginY = (5 * mDensity);
        mMarginTop = (3 * mDensity);
        // With density 2, mYHeight is 300 and mMarginTop is 6, so the x axis sits at y 306.
        mEndY = mYHeight + mMarginTop;
        mValueToYSpace = 10 * mDensity;
        int textSize = 12 * mDensity;

        axisLinePaint = new Paint();
        hLinePaint = new Paint();
        titlePaint = new Paint();
        titlePaint.setTextSize(textSize);
        recPaint = new Paint();

        axisLinePaint.setColor(Color.DKGRAY);
        hLinePaint.setColor(Color.LTGRAY);
        titlePaint.setColor(0xff434343);
    }

    /**
     * This uses the same thresholds as setSimpleData, so the first label equals mMaxValue and the
     * rest step down in fifths to 0.
     */
    private String[] getYTextArray() {
        String[] arr;
        if (mMaxValue <= 25) {
            arr = new String[]{
                    "25", "20", "15", "10", "5", "0"
            };
        } else if (mMaxValue <= 50) {
            arr = new String[]{
                    "50", "40", "30", "20", "10", "0"
            };
        } else {
            arr = new String[]{
                    "100", "80", "60", "40", "20", "0"
            };
        }
        return arr;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mXWidth = getWidth();
        // The right end leaves a margin of 25 density units, and the span for x titles is the
        // width minus 55 units.
        mEndX = mXWidth - 25 * mDensity;
        mXAxisLength = mXWidth - 55 * mDensity;

        //绘制坐标轴
        canvas.drawLine(mBeginX, mBeginY, mBeginX, mEndY, axisLinePaint);
        canvas.drawLine(mBeginX, mEndY, mEndX, mEndY, axisLinePaint);


        //绘制水平线 Y轴的值和标题
        String[] yTextArray = getYTextArray();
        int hLineNum = yTextArray.length;
        // Six labels split the axis into six bands; with density 2 that is 300 / 6 = 50. Gridlines
        // are drawn for i = 1..5 at y 56, 106, ..., 256, so the band above the highest label stays
        // empty.
        int hPerHeight = mYHeight / hLineNum;
        hLinePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 1; i < hLineNum; i++) {
            canvas.drawLine(mBeginX, mMarginTop + i * hPerHeight, mEndX, mMarginTop + i * hPerHeight, hLinePaint);

        }

        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        int textCenterOffset = (int) metrics.descent;
        //写Y轴
        titlePaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < hLineNum; i++) {
            // Label i sits at band boundary i + 1, with its baseline lowered by the font descent.
            // With the numbers above, "100" is on the first gridline at 56 and "0" is on the x
            // axis at 306.
            canvas.drawText(yTextArray[i], mBeginX - mValueToYSpace, mMarginTop + (i + 1) * hPerHeight + textCenterOffset, titlePaint);
        }

        //写X轴
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // One extra column splits the width, so titles and bars are centered at 1..5 times
        // perWidth from mXRelativeCenter. For example, width 1080 at density 2 gives an axis
        // length of 970 and perWidth 161, so the centers are 241, 402, 563, 724 and 885.
        int columnCount = xTitleArray.length + 1;
        int perWidth = mXAxisLength / columnCount;
        for (int i = 0; i < columnCount - 1; i++) {
            canvas.drawText(xTitleArray[i], mXRelativeCenter + (i + 1) * perWidth, mYHeight + mMarginTop + mValueToXSpace, titlePaint);
        }

        //绘制所有的圆柱 先计算每个圆柱的左、右，再高度占比 画每个圆柱与value
        if (thisYear != null && thisYear.length > 0) {
            int barCount = 0;
            // Only as many bars as there are titles are drawn, so extra values are ignored and a
            // shorter array leaves columns empty.
            if (xTitleArray.length < thisYear.length) {
                barCount = xTitleArray.length;
            } else {
                barCount = thisYear.length;
            }


            for (int index = 0; index < barCount; index++) {
                int data = thisYear[index];
                //换算高
                int height = (mMaxValue - data) / mBaseValue;

                // Each column position has its own fixed color.
                switch (index) {
                    case 0:
                        recPaint.setColor(0xffff0000);
                        break;
                    case 1:
                        recPaint.setColor(0xffed8506);
                        break;
                    case 2:
                        recPaint.setColor(0xffeee408);
                        break;
                    case 3:
                        recPaint.setColor(0xff3fe406);
                        break;
                    case 4:
                        recPaint.setColor(0xff168e04);
                        break;
                    default:
                        recPaint.setColor(0xffff0000);
                        break;
                }


                Rect rect = new Rect();
                rect.left = mXRelativeCenter + (index + 1) * perWidth - mCylinderHalfWidth;
                rect.right = mXRelativeCenter + (index + 1) * perWidth + mCylinderHalfWidth;
                // Maps that distance onto the span between the top gridline and the axis. With max
                // 100, density 2 and value 60, height 40 gives 250 * 40 / 100 = 100, so top = 6 +
                // 50 + 100 = 156, the line of the "60" label. A value of 0 gives top 306, a bar of
                // zero height.
                int scaledTop = (mYHeight - hPerHeight) * height / (mMaxValue / mBaseValue);
                int topOffset = hPerHeight + scaledTop;
                rect.top = mMarginTop + topOffset;
                rect.bottom = mEndY;
                Log.v("HistogramView", String.format("%d, %d, %d, %d, %d, %d", mYHeight, height, mMaxValue, mBaseValue, rect.top, rect.bottom));
                canvas.drawRect(rect, recPaint);

                // titlePaint is still center-aligned from the x titles, so the number is centered
                // over the bar, mValueToCySpace above its top.
                canvas.drawText(Integer.toString(data), rect.left + mCylinderHalfWidth, rect.top - mValueToCySpace, titlePaint);
            }
        }
    }

    /**
     * 设置坐标轴对应的值
     *
     * @param thisData 今年
     */


    public void updateThisData(int[] thisData) {
        // postInvalidate allows calls from outside the UI thread. The array is held by reference,
        // so later changes to it show on the next draw, and null draws no bars.
        this.thisYear = thisData;
        postInvalidate();
    }


    /**
     * 设置坐标轴对应的值
     *
     * @param lastData 去年
     */
    public void updateLastData(int[] lastData) {
        this.lastYear = lastData;
        postInvalidate();
    }


    /**
     * Values are kept as given, and maxValue only chooses the scale: 30 becomes 50 and 70 becomes
     * 100.
     */
    public void setSimpleData(int[] values, int maxValue) {
        this.thisYear = values;


        //按最大值选择 25/50/100 的刻度档位
        if (maxValue <= 25) {
            mMaxValue = 25;
        }else if(maxValue <= 50){
            mMaxValue = 50;
        }else {
            mMaxValue = 100;
        }

        postInvalidate();
    }

}
