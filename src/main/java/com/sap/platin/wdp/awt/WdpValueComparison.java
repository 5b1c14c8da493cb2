package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.awt.valuecomparison.WdpValuePainter;
import com.sap.platin.wdp.awt.valuecomparison.WdpValuePanel;

import java.awt.BorderLayout;

/**
 * The view of a value comparison: a bar whose length shows the value between the minimum and the
 * maximum, coloured differently below the lower threshold, between the thresholds and above the
 * upper threshold. The getCalc... methods give these positions in pixels of the bar.
 */
public class WdpValueComparison extends WdpPanel {
	private final WdpValuePanel mPanel = new WdpValuePanel(this);
	private final WdpValuePainter mPainter = new WdpValuePainter(this);
	private double mMin = 0;
	private double mMax = 100;
	private double mValue = 0;
	private double mLowerThreshold = 0;
	private double mUpperThreshold = 100;
	private String mBelowThresholdColor = "NEUTRAL";
	private String mBetweenThresholdColor = "NEUTRAL";
	private String mAboveThresholdColor = "NEUTRAL";

	public WdpValueComparison() {
		super.setLayout(new BorderLayout());
		mPanel.add(mPainter, BorderLayout.CENTER);
		add(mPanel, BorderLayout.CENTER);
	}

	public void setRange(double min, double max) {
		mMin = min;
		mMax = max;
		repaint();
	}

	public void setValue(double value) {
		mValue = value;
		repaint();
	}

	public void setThresholds(double lower, double upper) {
		mLowerThreshold = lower;
		mUpperThreshold = upper;
		repaint();
	}

	/**
	 * The colour names (the ends of the colour keys) of the three parts of the bar.
	 */
	public void setThresholdColors(String below, String between, String above) {
		mBelowThresholdColor = below;
		mBetweenThresholdColor = between;
		mAboveThresholdColor = above;
		repaint();
	}

	public String getBelowThresholdColor() {
		return mBelowThresholdColor;
	}

	public String getBetweenThresholdColor() {
		return mBetweenThresholdColor;
	}

	public String getAboveThresholdColor() {
		return mAboveThresholdColor;
	}

	/** The position of v on the bar in pixels, kept inside the bar. */
	private int toPixels(double v) {
		if (mMax <= mMin) {
			return 0;
		}
		double share = (Math.max(mMin, Math.min(mMax, v)) - mMin) / (mMax - mMin);
		return (int) Math.round(share * mPainter.getWidth());
	}

	public int getCalcBarValue() {
		return toPixels(mValue);
	}

	public int getCalcLowerThresholdValue() {
		return toPixels(mLowerThreshold);
	}

	public int getCalcUpperThresholdValue() {
		return toPixels(mUpperThreshold);
	}
}
