/*
 * Maps chart category positions to pixel coordinates, one unit per category, and draws ticks, grid
 * lines and labels at the values calcValuesAxis generates. Zoom and scrolling are linked through
 * the scroll bar. setZoomValue sizes the bar to the visible span (range/zoom). setViewStartAt and
 * adjustmentValueChanged convert between viewStartAt and the bar value. On vertical axes that
 * conversion is mirrored, so the bar runs downward from scaleMax. Label text is looked up in
 * getCustomLabels by integer category value, offset when the first value is negative. That list is
 * empty here, so numeric text is used.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.ICVectorString;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;

/**
 * 分類座標のモデルクラス.
 *
 */
public class ICAxisCategoryModel2D extends ICAxisModel2D {

    protected double valueScroll				= 0;

    /**
     * When true, each value sits in the middle of its category cell (scale adds 0.5) and
     * paintLabel skips the last boundary value. When false, values sit on tick lines and autoScale
     * lowers the maximum by one.
     */
    protected boolean axisBetweenCategories = true;

	/**
	 * コンストラクタ.
	 */
	public ICAxisCategoryModel2D(ICAxis2D axis2D) {
		super(axis2D);
        // The bar value is the category offset of the view, so each unit or block step scrolls by
        // exactly one category.
        scrollBar.setUnitIncrement(1);
        scrollBar.setBlockIncrement(1);
	}

    /**
     * 目盛線の間(目盛線の右側)に座標値をとるかを取得.
     */
    public boolean getAxisBetweenCategories() {
        return axisBetweenCategories;
    }

    /**
     * 目盛線の間(目盛線の右側)に座標値をとるかを設定.
     */
    public void setAxisBetweenCategories(boolean value) {
        axisBetweenCategories = value;
    }

    /**
     * 表示開始位置を設定.
     */
    public void setViewStartAt(double viewStartAt) {
        super.setViewStartAt(viewStartAt);
        // direction 0: 水平, 1: 垂直
        switch(axis.direction) {
            // Horizontal bars count from scaleMin. Vertical bars count down from scaleMax: with
            // min 0, max 10, visible 4 and viewStartAt 2, the value is 10-2-4=4, and
            // adjustmentValueChanged maps 4 back to 2.
            case 0:     scrollBar.setValue((int)(viewStartAt-scaleMin)); break;
            case 1:     scrollBar.setValue((int)(scaleMax-viewStartAt)-scrollBar.getVisibleAmount()); break;
        }
    }

    /**
     * ズーム率を設定.
     */
    public void setZoomValue(double value) {
        // A zoom of 1 or less shows the whole range, so the bar is hidden; zoomValue is still
        // stored at the end.
        if(value <= 1) {
            scrollBar.setVisible(false);
        }
        else {
            int scrollBarVal = scrollBar.getValue();
            // The bar position is reset only on the step from unzoomed to zoomed. Horizontal
            // starts at 0. Vertical starts at scaleMax - range/zoom; with min 0, max 10 and zoom 2
            // that is 5, which maps back to viewStartAt 0.
            if(zoomValue <= 1) {
                switch(axis.direction) {
                    case 0:    scrollBar.setOrientation(0);
                                                            scrollBarVal = 0; break;
                    case 1:     scrollBar.setOrientation(1);
                                                            scrollBarVal = (int)(scaleMax - (scaleMax-scaleMin)/value); break;
                }
            }

            // Value, visible extent, minimum 0 and maximum range are set together. The int casts
            // truncate, so with range 10 and zoom 3 the extent is 3.
            scrollBar.setValues(scrollBarVal,(int)((scaleMax-scaleMin)/value),0,(int)(scaleMax-scaleMin));

            // Once zoomed, the bar is shown only if the axis itself is visible.
            scrollBar.setVisible(axis.visible);
        }
        zoomValue = value;
    }

    /**
     * ユーザー指定の目盛ラベル(区分ラベル)の取得.
     */
    public ICVectorString getCustomLabels() {
        // A new empty list is returned on every call, so each label lookup in this class falls
        // through to the numeric text branch.
        return new ICVectorString();
    }

    /**
     * 数値 value を目盛区分線の幅を 1 として座標値に変換.
     */
    public double scale(double area, double value) {
        // Pixels per category are area*zoom/(max-min). Example: area 500, min 0, max 5, zoom 1,
        // viewStartAt 0 gives 100 px per category, so value 2 maps to 250 between categories and
        // 200 otherwise.
        if(axisBetweenCategories)   return area*zoomValue/(scaleMax-scaleMin)*(0.5+value-viewStartAt);
        else                        return area*zoomValue/(scaleMax-scaleMin)*(value-viewStartAt);
    }

    /**
     * 目盛線の座標値を変換.
     */
    public double scaleTick(double area, double value) {
        // Tick and grid lines always fall on category boundaries, so no 0.5 offset is applied
        // here.
        return area*zoomValue/(scaleMax-scaleMin)*(value-viewStartAt);
    }

    /**
     * 目盛線の座標値を変換.
     */
    public int scaleTick(double value) {
		// Reversed order measures horizontal axes from the right edge and vertical axes downward
		// from the top. Normal order measures from the left, or upward from the bottom because
		// screen y grows downward. Any direction other than 0 takes the default branch.
		if(axis.reversePlotOrder) {
			switch(axis.direction) {
				case 0:    	return axis.plotArea.right - (int)scaleTick(axis.plotArea.getWidth(),value);
                default:                                return axis.plotArea.top + (int)scaleTick(axis.plotArea.getHeight(),value);
			}
		}
		else {
			switch(axis.direction) {
				case 0:    	return axis.plotArea.left + (int)scaleTick(axis.plotArea.getWidth(),value);
                default:                        		return axis.plotArea.bottom - (int)scaleTick(axis.plotArea.getHeight(),value);
			}
		}
    }

    /**
     * 座標値からの逆変換(常に 0 を返す).
     */
    public double descale(double area, double value) {
        return 0;
    }

    /**
     * 自動スケール調整.
     */
    public void autoScale(RangeD range, boolean maxMarginPositive) {
        // Equal bounds, such as a single category, reset to the 0..5 defaults and skip the base
        // class autoScale entirely.
        if(range.min==range.max)    {   setDefaults();  return; }

        scaleMinAuto = range.min;
        scaleMaxAuto = range.max;

        // If both bounds still hold these extreme values the range becomes 0..1. If only one does,
        // it is placed one unit beyond the other bound, clamped to include 0.
        if(scaleMinAuto == Double.MAX_VALUE && scaleMaxAuto == Double.MIN_VALUE) {
            scaleMinAuto = 0;
            scaleMaxAuto = 1;
        }
        else if(scaleMinAuto == Double.MAX_VALUE) scaleMinAuto = Math.min(0,scaleMaxAuto-1);
        else if(scaleMaxAuto == Double.MIN_VALUE) scaleMaxAuto = Math.max(0,scaleMinAuto+1);

        // One major tick per category and a minor tick at each half.
        unitMajorAuto = 1.0;
        unitMinorAuto = 0.5;
        // With values on tick lines, the last category sits on the final tick. So range 0..5
        // becomes 0..4.
        if(!axisBetweenCategories)  scaleMaxAuto--;

        // Only properties flagged for auto scaling take the computed values; user-set ones are
        // kept.
        if(autoScaleMax) scaleMax = scaleMaxAuto;
        if(autoScaleMin) scaleMin = scaleMinAuto;
        if(autoScaleUnitMajor) unitMajor = unitMajorAuto;
        if(autoScaleUnitMinor) unitMinor = unitMinorAuto;

        if(axis.crosses == 0)     crossesAt = 0.0;

        // scale and scaleTick divide by scaleMax-scaleMin, so the span is forced to stay positive.
        if(scaleMax <= scaleMin) scaleMax = scaleMin + 1;

        super.autoScale(range,maxMarginPositive);
    }

    /**
     * Computes the largest label size once and caches it in extText, where -1 marks it as not yet
     * computed. It walks the full scale range rather than the visible window, so the size does not
     * change while scrolling. When labels are off, it returns the cached (0,0) object itself.
     */
    protected Size getExtentLabel(Size ext, Size chartSize) {
		//この関数は、表示目盛ラベルよりも大きい領域を求めることに注意
		if(extText.cx == -1 || extText.cy == -1) {
            extText.cx = 0;
            extText.cy = 0;

            if(axis.tickLabelPosition != 0) {
				ICVectorString labels = getCustomLabels();
				double[] values = calcValuesAxis(unitMajor,true);
				int zero = 0;
				// Shifts indices so a negative first value maps to label 0. For example, values
				// from -2 give zero 2, so value -2 uses index 0 and value 1 uses index 3.
				if((int)values[0] < 0) zero = Math.abs((int)values[0]);

				switch(axis.direction) {
                    // Horizontal label width is the pixel width of one visible category minus 100;
                    // vertical axes pass -1.
                    case 0:    axis.tickLabels.setLineWidth((int)(axis.plotArea.getWidth()/(scaleMax-scaleMin)*zoomValue) - 100); break;
                    case 1:     axis.tickLabels.setLineWidth(-1); break;
				}
				Size sz;
				for(int i=0 ;i<values.length; i++) {
					if((zero+(int)values[i]) < labels.getSize()) {
						axis.tickLabels.setText(labels.getAt(zero+(int)values[i]));
						axis.tickLabels.setUseTextFormat(false);
					}
					else {
						// Numeric fallback such as "2.0", with text formatting turned on so the
						// axis format applies.
						axis.tickLabels.setText(""+values[i]);
						axis.tickLabels.setUseTextFormat(true);
					}
					sz = axis.tickLabels.getPreferredSize();
					extText.cx = Math.max(extText.cx,sz.cx);
					extText.cy = Math.max(extText.cy,sz.cy);
				}
			}
			else {
				return extText;
			}
		}

		// A copy is returned so callers cannot change the cached extent.
		return new Size(extText.cx, extText.cy);
    }

	/**
	 * 座標軸の目盛線の座標を求める.
	 */
    protected double[] calcValuesAxis(double unitMinorMajor) {
		return calcValuesAxis(unitMinorMajor,false);
    }

	/**
	 * 座標軸の目盛線の座標を求める.
	 */
    protected double[] calcValuesAxis(double unitMinorMajor, boolean forRecalcLabel) {
		ICVectorDouble vec = new ICVectorDouble();

		double start,end;
		if(forRecalcLabel) {
			start = scaleMin;
			// The tiny epsilon keeps the end value in the loop despite rounding in the repeated
			// additions.
			end = scaleMax+0.0000001;
		}
		else {
			start = viewStartAt;
			// The visible window is span/zoom long. With min 0, max 10, zoom 2, viewStartAt 3 and
			// step 1 it yields 3 through 8, six values.
			end = viewStartAt + (scaleMax-scaleMin)/zoomValue + 0.0000001;
		}

		vec.setGrowBy(5);
        // unitMinorMajor must be positive or this loop never ends.
        for(double value=start;value <= end;value += unitMinorMajor)   vec.add(value);
		vec.releaseElements();

        return vec.toArray();
    }

    /**
     * スケールなどのデフォルト値入力.
     */
    public void setDefaults() {
        scaleMin     = 0;
        scaleMax     = 5;
        crossesAt    = 0;
        scaleMinAuto = 0;
        scaleMaxAuto = 5;
        crossesAtAuto= 0;
        zoomValue   = 1.0;
        viewStartAt = 0;
    }

    /**
     * 主目盛線を描く.
     */
    public void paintTicksMajor(ICGraphics gfx) {
        // A tick mark style of 0 means no major ticks are drawn.
        if(axis.tickMarkMajor==0)   return;

        double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            paintTickLine(gfx,scaleTick(values[i]),axis.tickMarkMajor,gfx.env.zoomValue(axis.tickMarkLengthMajor));
        }
    }

    /**
     * 補助目盛線を描く.
     */
    public void paintTicksMinor(ICGraphics gfx) {
        if(axis.tickMarkMinor==0)   return;

        // Half spacing yields every major position again plus the midpoints between them.
        double[] values = calcValuesAxis(axis.tickMarkSpacing*0.5);
        for(int i=0 ;i<values.length; i++) {
            paintTickLine(gfx,scaleTick(values[i]),axis.tickMarkMinor,gfx.env.zoomValue(axis.tickMarkLengthMinor));
        }
    }

    /**
     * ラベルを描く.
     */
    public void paintLabel(ICGraphics gfx) {
		if(axis.tickLabelPosition == 0)	return;
		// Labels can be hidden for a while through temporaryInvisibleLabels without changing the
		// axis label position.
		if(temporaryInvisibleLabels)									return;

		axis.tickLabels.setUseTextFormat(false);

		switch(axis.direction) {
            case 0:    axis.tickLabels.setLineWidth((int)(axis.plotArea.getWidth()/(scaleMax-scaleMin)*zoomValue) - 100); break;
            case 1:     axis.tickLabels.setLineWidth(-1); break;
		}

        ICVectorString labels = getCustomLabels();
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
        int extTickMark = gfx.env.zoomValue(getExtentTickMark());
        int zero = 0;
        if((int)values[0] < 0) zero = Math.abs((int)values[0]);

		// Walks from the end. Between categories, the final value is the closing boundary and has
		// no cell after it, so values 0..5 get labels for 0..4 only.
		for(int i=values.length-(axisBetweenCategories?2:1) ;i>=0 ; i--) {
            if(zero+(int)values[i] < labels.getSize()) {
				axis.tickLabels.setText(labels.getAt(zero+(int)values[i]));
				axis.tickLabels.setUseTextFormat(false);
			}
			else {
				axis.tickLabels.setText(values[i]+"");
				axis.tickLabels.setUseTextFormat(true);
			}
            // axis.scale places the label at the category position (the cell centre when between
            // categories), not at the tick.
            paintLabel(gfx,extTickMark,axis.scale(values[i]));
		}
    }

    /**
     * 主目盛線の罫線を描く.
     */
    public void paintGridMajor(ICGraphics gfx) {
        if(!axis.visibleGridMajor)   return;

        double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            paintGridLine(gfx,axis.strokeGridMajor,scaleTick(values[i]));
        }
    }
    /**
     * 補助目盛線の罫線を描く.
     */
    public void paintGridMinor(ICGraphics gfx) {
        if(!axis.visibleGridMinor)   return;

        double[] values = calcValuesAxis(axis.tickMarkSpacing);
        double[] values2 = calcValuesAxis(axis.tickMarkSpacing*0.5);
        for(int i=0 ;i<values2.length; i++) {
			boolean canDraw = true;
			// Minor values start at the same value with half the step, so every other one should
			// equal a major value. Those are compared with == and skipped while the major grid is
			// drawn.
			if(axis.visibleGridMajor) {//主目盛線と重なる補助目盛線は削除
				for(int k=0 ;k<values.length; k++) {
					if(values2[i] == values[k])    canDraw = false;
				}
			}
			if(canDraw)	paintGridLine(gfx,axis.strokeGridMinor,scaleTick(values2[i]));
		}

    }

    /**
     * ラベルの座標を計算し pts に記録する.
     */
	public void getLabelPt(ICVectorPoint pts, boolean anoterSide) {
		axis.tickLabels.setUseTextFormat(false);
		switch(axis.direction) {
            case 0:    axis.tickLabels.setLineWidth((int)(axis.plotArea.getWidth()/(scaleMax-scaleMin)*zoomValue) - 100); break;
            case 1:     axis.tickLabels.setLineWidth(-1); break;
		}

        ICVectorString labels = getCustomLabels();
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
		// No graphics object is passed here, so the tick extent is scaled through the axis
		// environment instead.
		int extTickMark = axis.getEnvGfx().zoomValue(getExtentTickMark());
        int zero = 0;
        if((int)values[0] < 0) zero = Math.abs((int)values[0]);

        for(int i=0 ;i<values.length; i++) {
            if(zero+(int)values[i] < labels.getSize()) {
				axis.tickLabels.setText(labels.getAt(zero+(int)values[i]));
				axis.tickLabels.setUseTextFormat(false);
			}
			else {
				axis.tickLabels.setText(values[i]+"");
				axis.tickLabels.setUseTextFormat(true);
			}
            // Runs the same label-text selection as paintLabel, but records positions instead of
            // drawing and includes the last boundary value.
            getLabelPt(pts,extTickMark,axis.scale(values[i]),anoterSide);
        }
	}

    /**
     * 主目盛線の罫線を描画のために座標を計算する.
     */
	public void getGridMajorPt(ICVectorPoint pts) {
        double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            getGridLinePt(pts,scaleTick(values[i]));
        }
	}

    /**
     * 補助目盛線の罫線を描画のために座標を計算する.
     */
	public void getGridMinorPt(ICVectorPoint pts) {
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
        double[] values2 = calcValuesAxis(axis.tickMarkSpacing*0.5);
        for(int i=0 ;i<values2.length; i++) {
			boolean canDraw = true;
			if(axis.visibleGridMajor) {//主目盛線と重なる補助目盛線は削除
				for(int k=0 ;k<values.length; k++) {
					if(values2[i] == values[k])    canDraw = false;
				}
			}
			if(canDraw)	getGridLinePt(pts,scaleTick(values2[i]));
		}
	}

    /**
     * 速度計スタイルの主目盛線を描く.
     */
    public void paintSpeedometerTicksMajor(ICGraphics gfx) {
    }

    /**
     * 速度計スタイルの補助目盛線を描く.
     */
    public void paintSpeedometerTicksMinor(ICGraphics gfx) {
    }

    /**
     * 速度計スタイルのラベルを描く.
     */
    public void paintSpeedometerLabel(ICGraphics gfx) {
    }


    /**
     * レーダスタイルの主目盛線を描く.
     */
    public void paintRadarTicksMajor(ICGraphics gfx) {
    }

    /**
     * レーダスタイルの補助目盛線を描く.
     */
    public void paintRadarTicksMinor(ICGraphics gfx) {
    }

    /**
     * レーダスタイルのラベルを描く.
     */
    public void paintRadarLabel(ICGraphics gfx) {
		if(axis.tickLabelPosition == 0)	return;
		axis.tickLabels.setUseTextFormat(false);
        ICVectorString labels = getCustomLabels();
		Point pt = new Point();
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            axis.scale(pt,values[i],0);
            // Radar labels are indexed by value - scaleMin rather than by the negative-start
            // offset used by the linear axis.
            if((int)(values[i]-scaleMin) < labels.getSize()) {
				axis.tickLabels.setText(labels.getAt((int)(values[i]-scaleMin)));
			}
			else {
				axis.tickLabels.setText(values[i]+"");
			}
            paintRadarLabel(gfx,pt,(int)(values[i]-scaleMin));
        }
    }

    /**
     * レーダスタイルの主目盛線の罫線を描く.
     */
    public void paintRadarGridMajor(ICGraphics gfx) {
    }

    /**
     * レーダスタイルの補助目盛線の罫線を描く.
     */
    public void paintRadarGridMinor(ICGraphics gfx) {
    }

    /**
     * レーダスタイルのラベルの座標を計算し pts に記録する.
     */
	public void getRadarLabelPt(ICVectorPoint pts, boolean anoterSide) {
		axis.tickLabels.setUseTextFormat(false);

        ICVectorString labels = getCustomLabels();
		Point pt = new Point();
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            axis.scale(pt,values[i],0);
            if((int)(values[i]-scaleMin) < labels.getSize()) {
				axis.tickLabels.setText(labels.getAt((int)(values[i]-scaleMin)));
			}
			else {
				axis.tickLabels.setText(values[i]+"");
			}

            getRadarLabelPt(pts,pt,(int)(values[i]-scaleMin),anoterSide);
        }

	}

    /**
     * レーダスタイルの主目盛線の罫線を描画のために座標を計算する.
     */
	public void getRadarGridMajorPt(ICVectorPoint pts) {
	}

    /**
     * レーダスタイルの補助目盛線の罫線を描画のために座標を計算する.
     */
	public void getRadarGridMinorPt(ICVectorPoint pts) {
	}

    /**
     * マウスでレーダスタイルのラベルが選択されているかを判定する.
     */
    public boolean isHitRadarLabel(Point pt) {
		axis.tickLabels.setUseTextFormat(false);

        ICVectorString labels = getCustomLabels();
		Point pt2 = new Point();
		double[] values = calcValuesAxis(axis.tickMarkSpacing);
        for(int i=0 ;i<values.length; i++) {
            axis.scale(pt2,values[i],0);

            if((int)(values[i]-scaleMin) < labels.getSize()) {
				axis.tickLabels.setText(labels.getAt((int)(values[i]-scaleMin)));
			}
			else {
				axis.tickLabels.setText(values[i]+"");
			}
            if(isHitRadarLabel(pt,pt2,(int)(values[i]-scaleMin))) {
				// Stops at the first label hit and records the selection on the axis before
				// reporting true.
				axis.setSelection(16);
				return true;
			}
        }
        return false;
    }

    /**
     * マウスでレーダスタイルの主目盛罫線が選択されているかを判定する.
     */
    public boolean isHitRadarGridMajor(Point pt) {
        return false;
    }

    /**
     * マウスでレーダスタイルの補助目盛罫線が選択されているかを判定する.
     */
    public boolean isHitRadarGridMinor(Point pt) {
        return false;
    }

	/**
	 * AdjustmentListenerのイベントを受け付ける関数.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		if(e.getSource() == scrollBar) {
		    // Changes are applied only when scrollBarUpdate is clear and the thumb is no longer
		    // being dragged. The component is then invalidated, revalidated and repainted so
		    // layout and drawing follow the new viewStartAt.
		    if(!scrollBarUpdate && !scrollBar.getValueIsAdjusting()) {
                switch(axis.direction) {
                    case 0:     viewStartAt = scaleMin + e.getValue();break;
                    case 1:       viewStartAt = scaleMax - e.getValue() - scrollBar.getVisibleAmount();break;
                }
		        axis.getEnvGfx().component.invalidate();
		        axis.getEnvGfx().component.revalidate();
		        axis.getEnvGfx().component.repaint();
			}
        }
        // The base class handler runs for every event, whatever its source.
        super.adjustmentValueChanged(e);
	}

	/**
	 * マウスのボタンを押したイベントを受け付ける関数.
	 */
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
        ICVectorString labels = getCustomLabels();
		if(scrollBar.getValue() >= labels.getSize()) {
            double val = 0;
            switch(axis.direction) {
                case 0:     val = scaleMin + scrollBar.getValue(); break;
                case 1:       val = scaleMax - scrollBar.getValue() - scrollBar.getVisibleAmount(); break;
            }
        }
	}

	/**
	 * マウスのボタンを離したイベントを受け付ける関数.
	 */
	public void mouseReleased(MouseEvent e) {
		super.mouseReleased(e);
		// Repaints after release so drawing reflects the final position; adjustmentValueChanged
		// ignores updates while the thumb is still moving.
		axis.getEnvGfx().component.repaint();
	}

	/**
	 * マウスのドラッグを受け付ける関数.
	 */
	public void mouseDragged(MouseEvent e) {
		super.mouseDragged(e);
        ICVectorString labels = getCustomLabels();
		if(scrollBar.getValue() >= labels.getSize()) {
            double val = 0;
            switch(axis.direction) {
                case 0:     val = scaleMin + scrollBar.getValue(); break;
                case 1:       val = scaleMax - scrollBar.getValue() - scrollBar.getVisibleAmount(); break;
            }
        }
	}

}
