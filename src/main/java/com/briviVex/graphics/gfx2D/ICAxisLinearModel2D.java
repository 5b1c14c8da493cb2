/*
 * Linear value axis model: it maps values onto an axis proportionally, chooses round 1, 2 or 5
 * times a power of ten tick steps, and snaps the scale ends to those steps. autoScale writes
 * scaleMin, scaleMax, unitMajor and unitMinor, which later drawing reads, so it should run before
 * any painting. Every paint, point-collection and hit-test routine builds its tick values with
 * calcValuesAxis and turns them into pixels through axis.scale. The same values serve three
 * layouts: a straight axis, a half-circle speedometer and radar spokes, the last two only when
 * axis.direction is 1. The radar hit tests store the hit spoke in axis.selectionIndexAxisRadar,
 * and the radar point getters read it later.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

public class ICAxisLinearModel2D extends ICAxisModel2D
{
	public ICAxisLinearModel2D(ICAxis2D axis)
	{
		super(axis);
	}

	
	/* Extensiuni */
	public double	scale(double extent, double x)			{return 0.5 + (extent / (scaleMax - scaleMin)) * (x - scaleMin);}
	/**
	 * Inverts only the slope of scale above, without its 0.5 offset or scaleMin shift, so it turns
	 * a length in extent units into a span of values; with extent 180 on a 0..100 scale, 90 gives
	 * 50.
	 */
	public double	descale(double extent, double x)		{return x  / (extent / (scaleMax - scaleMin));}
	
	/* Auto scale */
	public void	autoScale(RangeD rD, boolean forChart)														
	{
		// An empty data range would make the step below zero, so defaults are applied and nothing
		// else is computed.
		if (rD.min == rD.max) 
		{
			setDefaults(); return;
		}
			
		int	div;
		ICGfxEnvironment	env = axis.getEnvGfx();
		switch (axis.direction)
		{													
			case	0:
				// Direction 0 gets one division per 1375 dezoomed units of plot width, capped at
				// 13; a width of 5500 gives 4 divisions.
				div = Math.min(13,env.dezoomValue(axis.plotAreaD.getWidth()) / 1375);	
				break;
			default:
				// Other directions size a division from the tick label font, enlarged by 1.85 and
				// converted by toLog; the Math.max on the next line keeps the divisor at least 1.
				int	fontSizeX	= env.toLog((int)(axis.tickLabels.font.getSizeResolution()*(1+.85)));
				div = Math.min(13,env.dezoomValue(axis.plotAreaD.getHeight()) / Math.max(1,fontSizeX - 1));
				break;	
		}
		// A plot narrower than one division would give 0, and dividing the range by 0 below would
		// give an infinite step.
		div = Math.max(1,div);


		/* Calculam unitateile */
		scaleMinAuto = rD.min;
		// When all data is negative the automatic top is 0, so the axis always reaches zero.
		if (rD.max < 0)		scaleMaxAuto =	0;
		else				scaleMaxAuto =	rD.max;
		double unitMajAuto;
		int	   unitMinDiv  = 5;
		if (scaleMaxAuto > scaleMinAuto)
		{
			double	exactStep = (scaleMaxAuto - scaleMinAuto) / div;
			int		magnitude;
			if (exactStep >= 1)		magnitude = getNonZoreDigitsForPoint(exactStep) - 1;
			else					magnitude = -getZoreDigitsAfterPoint(exactStep);
	
			// The step divided by 10^magnitude is rounded up to 1, 2, 5 or 10; a remainder of 3.4
			// gives factor 5, so the unit is 5·10^magnitude.
			double	exactStepRemained = exactStep / Math.pow(10.,magnitude);
			double	 factor;
			if (exactStepRemained > 5)			factor = 10;
			else if (exactStepRemained > 2)		factor = 5;
			else if (exactStepRemained > 1)		factor = 2;
			else								factor = 1;
			unitMajAuto = factor * (Math.pow(10.,magnitude));
		}
		else unitMajAuto = 1;
		
		// rD is changed in place, so the caller and super.autoScale see the range with a fixed end
		// replaced by the user's scaleMax or scaleMin.
		if (autoScaleMax && rD.max < 0) 
			rD.max = 0;
		if (!autoScaleMax) 
			rD.max = scaleMax;
		if (!autoScaleMin) 
			rD.min = scaleMin;

		/* Major unit for the range actually shown */
		double unitMaj;
		// This second step comes from the range after fixed ends are applied and becomes
		// unitMajor; the snapping below still uses the step from the data range.
		if (rD.max > rD.min)
		{					
			double	exactStep = (rD.max - rD.min) / div;
			int		magnitude;
			if (exactStep >= 1)		magnitude = getNonZoreDigitsForPoint(exactStep) - 1;
			else					magnitude = -getZoreDigitsAfterPoint(exactStep);
	
			double	exactStepRemained = exactStep / Math.pow(10.,magnitude);
			double	 factor;
			if (exactStepRemained > 5)			factor = 10;
			else if (exactStepRemained > 2)		factor = 5;
			else if (exactStepRemained > 1)		factor = 2;
			else								factor = 1;
			unitMaj = factor * (Math.pow(10.,magnitude));
		}
		else unitMaj = 1;
			
		
		/* Min stabilizare */					
		scaleMinAuto /= unitMajAuto;
		// Rounds the minimum down to a multiple of the step: min -37 with step 20 gives -1.85,
		// floored to -2, so -40.
		scaleMinAuto = Math.floor(scaleMinAuto);
		scaleMinAuto *= unitMajAuto;
		// For charts with negative data, a minimum that lies within 3 value units of the data gets
		// one more step of margin: -40 is not below -37-3, so it becomes -60.
		if (forChart && rD.min < 0 && scaleMinAuto >= rD.min-3)
			scaleMinAuto -= unitMajAuto;
		double sMinA = (autoScaleMin)?scaleMinAuto:scaleMin;
		
		/* Max stabilizare */
		scaleMaxAuto /= unitMajAuto;			
		// Only a fraction is rounded up, so a maximum already on a multiple stays put: 87 with
		// step 20 gives 4.35, ceiled to 5, so 100.
		if (Math.IEEEremainder(scaleMaxAuto,1) != 0) scaleMaxAuto = Math.ceil(scaleMaxAuto);			
		scaleMaxAuto *= unitMajAuto;
		// Same margin rule at the top: max 98 snaps to 100, which is within 101, so it grows to
		// 120; max 87 keeps 100.
		if (forChart && rD.max > 0 && scaleMaxAuto <= rD.max+3)
			scaleMaxAuto += unitMajAuto;
		double	sMaxA = (autoScaleMax)?scaleMaxAuto:scaleMax;

		unitMajorAuto = unitMajAuto;						
		if (unitMajorAuto < 1) unitMajAuto = 1;			
		// Each major step holds five minor steps.
		unitMinorAuto = unitMajorAuto / unitMinDiv;

		if (autoScaleMin) 		scaleMin = sMinA;
		if (autoScaleMax) 		scaleMax = sMaxA;
		// A fixed scale with max not above min would break the division in scale, so it is widened
		// by 10000.
		if (scaleMax <= scaleMin)	scaleMax = scaleMin + 10000;
		
		if (autoScaleUnitMajor) unitMajor = unitMaj;
		if (unitMinDiv < 1) 		unitMinDiv = 1;
		if (autoScaleUnitMinor)	unitMinor = unitMajor / unitMinDiv;

		// Runs after all scale fields are set, so the superclass sees the final values and the
		// adjusted rD.
		super.autoScale(rD,forChart);
	}
	
	
	//SCALES
	/*********************************************************************************************************************************************
	 *														SCALES
	 **********************************************************************************************************************************************/
	/************** AXIS**************/
	protected Size	getExtentLabel(Size r, Size erorrCalc)
	{
		// Both fields at -1 mark the size as unmeasured; any other value is returned as a cached
		// copy, so after the first call the size is measured only once.
		if (extText.cx != -1 && extText.cy != -1) 	return new Size(extText.cx,extText.cy);
		else										extText.cx = extText.cy = 0;
		
		// With no valid range or no labels the zeroed size is returned, and it counts as cached
		// for later calls.
		if (scaleMin >= scaleMax) 	return extText;
		else						if (axis.tickLabelPosition == 0) 	return extText;
		ICGfxEnvironment	env 			= axis.getEnvGfx();		
		// Each major tick label is measured with the same settings paintLabel uses, so the
		// reserved size matches what is drawn.
		double[]			values				= calcValuesAxis(unitMajor);
		axis.tickLabels.setLineWidth(-1);
		axis.tickLabels.setAutoLineWidth(true);
		axis.tickLabels.setUseTextFormat(true);
		Size				preferredSize;
		for (int i=0;i<values.length;i++)	
		{
			axis.tickLabels.setText(""+values[i]);
			preferredSize = axis.tickLabels.getPreferredSize();
			// Width and height maxima are taken separately and may come from different labels.
			extText.cx = Math.max(extText.cx,preferredSize.cx);
			extText.cy = Math.max(extText.cy,preferredSize.cy);
		}
		return new Size(extText.cx,extText.cy);
	}
	
	/** Compute values in order to paint axis */
	protected double[]	calcValuesAxis(double unitDiv)
	{		
		ICVectorDouble temp = new ICVectorDouble();
		double	i = scaleMin;
		temp.setGrowBy(5);
		// The 1e-7 tolerance keeps the last value when summed steps drift, as 0.1+0.1+0.1 gives
		// 0.30000000000000004; the infinity check ends the loop once i overflows. Values 0..100
		// with step 20 give six entries, 0 through 100.
		while (i <= scaleMax+1e-7 && Double.POSITIVE_INFINITY - i > unitMajor)
		{
			temp.add(i);
			i += unitDiv;
		}
		temp.releaseElements();
		return temp.toArray();
	}
	
	/*** PAINT Graphics ***/
	/** Paint axis ticks Major */
	public void	paintTicksMajor(ICGraphics gr)
	{
		if (axis.tickMarkMajor == 0) 	return;
		double[]			values	= calcValuesAxis(unitMajor);
		
		// Each value becomes a pixel position through axis.scale; the tick length is zoomed to the
		// current view.
		for (int i=0;i<values.length;i++)
			paintTickLine(gr,axis.scale(values[i]),axis.tickMarkMajor,gr.env.zoomValue(axis.tickMarkLengthMajor));
	}
	/** Paint axis ticks Minor */
	public void	paintTicksMinor(ICGraphics gr)
	{
		if (axis.tickMarkMinor == 0 || unitMinor < 1e-7) 	return;
		double[]			values	= calcValuesAxis(unitMinor);
		
		for (int i=0;i<values.length;i++)
		{
			// Skips the first value, where (value-scaleMin)/unitMajor is zero, and any value
			// exactly equal to crossesAt.
			if ((values[i]-scaleMin)/unitMajor > 1e-7 && values[i] != crossesAt)
				paintTickLine(gr,axis.scale(values[i]),axis.tickMarkMinor,gr.env.zoomValue(axis.tickMarkLengthMinor));
		}
	}
	/** Paint Labels */
	public void	paintLabel(ICGraphics gr)
	{
		if (axis.tickLabelPosition == 0 || temporaryInvisibleLabels) 	return;
		double[]			values				= calcValuesAxis(unitMajor);
		// The tick extent is zoomed once and passed to every label so labels sit beyond the ticks.
		int					tickMarkExtent		= gr.env.zoomValue(getExtentTickMark());
		axis.tickLabels.setLineWidth(-1);
		axis.tickLabels.setAutoLineWidth(true);
		axis.tickLabels.setUseTextFormat(true);
		for (int i=0;i<values.length;i++)	
		{
			// The label text is the double's string form, so 20 becomes "20.0".
			axis.tickLabels.setText(""+values[i]);
			paintLabel(gr,tickMarkExtent,axis.scale(values[i]));
		}
	}
	/** Paint Grid Major */
	public void	paintGridMajor(ICGraphics gr)
	{
		if (!axis.visibleGridMajor || unitMajor < 1e-7) return;
		double[]			values	= calcValuesAxis(unitMajor);
			
		for (int i=0;i<values.length;i++)
		{
			// Only a value exactly equal to crossesAt is skipped, since the comparison is on
			// doubles.
			if (values[i] != crossesAt)
				paintGridLine(gr,axis.strokeGridMajor, axis.scale(values[i]));
		}
	}
	/** Paint Grid Minor */
	public void	paintGridMinor(ICGraphics gr)
	{
		if (!axis.visibleGridMinor  || unitMinor < 1e-7) return;
		boolean	print = true;
		double[]			values	= calcValuesAxis(unitMajor);	
		double[]			valuesMinor	= calcValuesAxis(unitMinor);
		for (int i=0;i<valuesMinor.length;i++)
		{
			// Minor grid lines at scaleMin are not drawn.
			if ((valuesMinor[i]-scaleMin)/unitMajor > 1e-7)	
			{
				print = true;
				int pxScale = axis.scale(valuesMinor[i]);
				for (int j=0;j<values.length;j++)
				{
					if (values[j] != crossesAt)
					{
						// Comparing pixels rather than values also drops a minor line that rounds
						// onto the same pixel as a major line; a major value at crossesAt does not
						// suppress it.
						if (pxScale == axis.scale(values[j]))
							print = false;
					}
				}
			
				if (print)
					paintGridLine(gr,axis.strokeGridMinor,pxScale);				
			}
		}
	}
	//ICVectorPoints	
	/** Label points are not collected by the linear model */
	public void	getLabelPt(ICVectorPoint vPt, boolean getAxisText)
	{
	}
	public void	getGridMajorPt(ICVectorPoint vPt)
	{
		double[]			values	= calcValuesAxis(unitMajor);	
		for (int i=0;i<values.length;i++)
		{
			if (values[i] != crossesAt)
				getGridLinePt(vPt,axis.scale(values[i]));
		}
	}	
	/**
	 * Same filtering as paintGridMinor but without the visibility check, collecting points instead
	 * of drawing.
	 */
	public void	getGridMinorPt(ICVectorPoint vPt)
	{
		boolean	print = true;
		double[]			values	= calcValuesAxis(unitMajor);	
		double[]			valuesMinor	= calcValuesAxis(unitMinor);
		for (int i=0;i<valuesMinor.length;i++)
		{
			if ((valuesMinor[i]-scaleMin)/unitMajor > 1e-7)	
			{
				print = true;
				int pxScale = axis.scale(valuesMinor[i]);
				for (int j=0;j<values.length;j++)
				{
					if (values[j] != crossesAt)
					{
						if (pxScale == axis.scale(values[j]))
							print = false;
					}
				}
			
				if (print)
					getGridLinePt(vPt,pxScale);				
			}
		}
	}
	
	/**	Return true if mouse hit grid major **/
	public boolean	isHitGridMajor(Point p)
	{
		if (!axis.visibleGridMajor || unitMajor < 1e-7) return false;
		double[]			values	= calcValuesAxis(unitMajor);			
		// Stops at the first line hit; lines at crossesAt cannot be hit.
		for (int i=0;i<values.length;i++)
			if (values[i] != crossesAt)
				if (isHitGridLine(p,axis.scale(values[i]))) return true;

		return false;
	}
	
	/**	Return true if mouse hit grid minor **/
	public boolean	isHitGridMinor(Point p)
	{
		if (!axis.visibleGridMinor  || unitMinor < 1e-7) return false;
		boolean	print = true;
		double[]			values	= calcValuesAxis(unitMajor);	
		double[]			valuesMinor	= calcValuesAxis(unitMinor);
		for (int i=0;i<valuesMinor.length;i++)
		{
			// Uses the same filters as paintGridMinor, so only lines that would be drawn can be
			// hit.
			if ((valuesMinor[i]-scaleMin)/unitMajor > 1e-7)	
			{
				print = true;
				int pxScale = axis.scale(valuesMinor[i]);
				for (int j=0;j<values.length;j++)
					if (values[j] != crossesAt)
						if (pxScale == axis.scale(values[j]))
							print = false;
			
				if (print && isHitGridLine(p,pxScale)) return true;				
			}
		}

		return false;
	}

	
	/** POINTER	 ***/
	/** Paint axis ticks Major */
	public void	paintSpeedometerTicksMajor(ICGraphics gr)
	{
		if (axis.tickMarkMajor == 0) 	return;
		// Speedometer ticks exist only for direction 1; other directions draw nothing.
		switch (axis.direction)
		{		
			case 1:	
				Point						p = new Point();
				double[]			values	= calcValuesAxis(unitMajor);				
				for (int i=0;i<values.length;i++)	
				{
					axis.scale(p,values[i]);
					// The angle is scale(180, v) - 90, so on a 0..100 scale the value 0 sits at
					// -89.5 degrees, 50 at 0.5 and 100 at 90.5; the tick length is passed unzoomed
					// here.
					paintSpeedometerTickLine(gr,p,scale(180,values[i])-90,axis.tickMarkMajor,axis.tickMarkLengthMajor);
				}					
				break;
			default:	
				break;
		}
	}
	/** Paint axis ticks Minor */
	public void	paintSpeedometerTicksMinor(ICGraphics gr)
	{
		if (axis.tickMarkMinor == 0 || unitMinor < 1e-7) 	return;
		switch (axis.direction)
		{		
			case 1:
				Point						p = new Point();
				double[]			values	= calcValuesAxis(unitMinor);
				for (int i=0;i<values.length;i++)				
				{									
					// Skips the first minor value and a value equal to crossesAt, as
					// paintTicksMinor does.
					if ((values[i]-scaleMin)/unitMajor > 1e-7  && values[i] != crossesAt)
					{
						axis.scale(p,values[i]);
						paintSpeedometerTickLine(gr,p,scale(180,values[i])-90,axis.tickMarkMinor,axis.tickMarkLengthMinor);
					}
				}					
				break;
			default:
				break;
		}
	}
	/** Paint Labels */
	public void	paintSpeedometerLabel(ICGraphics gr)
	{
		if (axis.tickLabelPosition == 0) 	return;
		
		switch (axis.direction)
		{		
			case 1:
				Point						p = new Point();
				double[]			values	= calcValuesAxis(unitMajor);	
				// The tick extent is not zoomed here, unlike the straight-axis labels.
				int					tickMarkExtent			= getExtentTickMark();
				for (int i=0;i<values.length;i++)
				{					
					axis.tickLabels.setText(""+values[i]);
					axis.scale(p,values[i]);
					// Labels use the same angle rule as the speedometer ticks, so each label lines
					// up with its tick.
					paintSpeedometerLabel(gr,p,scale(180,values[i])-90,tickMarkExtent);
				}	
				break;
			default:
				break;
		}
	}
	
	/** ROSE	 ***/
	/** Paint axis ticks Major */
	public void	paintRadarTicksMajor(ICGraphics gr)
	{
		if (axis.tickMarkMajor == 0) 	return;
		switch (axis.direction)
		{		
			case 1:	
				Point	p = new Point();
				
				double[]			values	= calcValuesAxis(unitMajor);				
				// Each spoke gets 360 over the whole-number range of the corresponding axis: range
				// 8 gives 45 degrees. A range under 1 truncates to 0, the angle becomes infinite,
				// and the loop below runs once at angle 0.
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin()); 
				// The floor of 1 degree limits the loop to at most 360 spokes; range 1000 would
				// give 0.36 and is raised to 1.
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)				
					for (int j=0;j<values.length;j++)
					{
						axis.scale(p,values[j],i);
						// Every major value gets a tick on every spoke, turned 90 degrees from the
						// spoke angle.
						paintRadarTickLine(gr,p,i+90,axis.tickMarkMajor,axis.tickMarkLengthMajor);
					}					
				break;
			default:	
				break;
		}
	}
	/** Paint axis ticks Minor */
	public void	paintRadarTicksMinor(ICGraphics gr)
	{
		if (axis.tickMarkMinor == 0 || unitMinor < 1e-7) 	return;
		switch (axis.direction)
		{		
			case 1:
				Point	p = new Point();
				
				double[]			values	= calcValuesAxis(unitMinor);	
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin()); 			
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)				
					for (int j=0;j<values.length;j++)
					{
						// The centre value scaleMin and crossesAt get no minor tick.
						if ((values[j]-scaleMin)/unitMajor > 1e-7  && values[j] != crossesAt)
						{
							axis.scale(p,values[j],i);
							paintRadarTickLine(gr,p,i+90,axis.tickMarkMinor,axis.tickMarkLengthMinor);
						}
					}					
				break;
			default:
				break;
		}
	}
	/** Paint Labels */
	public void	paintRadarLabel(ICGraphics gr)
	{
		if (axis.tickLabelPosition == 0) 	return;
		
		switch (axis.direction)
		{		
			case 1:
				Point	p = new Point();
				double[]			values	= calcValuesAxis(unitMajor);
				int					tickMarkExtent			= getExtentTickMark();								
				for (int j=0;j<values.length;j++)
				{
					// Labels are drawn only along the spoke at angle 0, skipping the centre and
					// crossesAt.
					if ((values[j]-scaleMin)/unitMajor > 1e-7  && values[j] != crossesAt)
					{
						axis.tickLabels.setText(""+values[j]);
						axis.scale(p,values[j],0);
						paintRadarLabel(gr,p,tickMarkExtent);
					}
				}					
				break;
			default:
				break;
		}
	}
	
	/** Paint Grid Major */
	public void	paintRadarGridMajor(ICGraphics gr)
	{
		if (!axis.visibleGridMajor  || unitMajor < 1e-7) return;
		switch (axis.direction)
		{		
			case 1:
				Point	p1 = new Point();
				Point	p2 = new Point();
				
				double[]			values	= calcValuesAxis(unitMajor);	
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin()); 			
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)				
					for (int j=0;j<values.length;j++)
					{
						if ((values[j]-scaleMin)/unitMajor > 1e-7  && values[j] != crossesAt)
						{
							// Each ring segment joins one value on two neighbouring spokes, so a
							// full ring is drawn as straight pieces.
							axis.scale(p1,values[j],i);
							axis.scale(p2,values[j],i + unghi);
							paintRadarGridLine(gr,axis.strokeGridMajor,p1,p2);
						}
					}											
				break;
			default:
				break;
		}
	}
	/** Paint Grid Minor */
	public void	paintRadarGridMinor(ICGraphics gr)
	{
		if (!axis.visibleGridMinor  || unitMinor < 1e-7) return;
		boolean	print = true;	
		switch (axis.direction)
		{		
			case 1:
				Point	p1 = new Point();
				Point	p2 = new Point();
				double[]			values	= calcValuesAxis(unitMajor);	
				double[]			valuesMinor	= calcValuesAxis(unitMinor);
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin()); 							
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)	
					for (int i_v=0;i_v<valuesMinor.length;i_v++)
					{
						if ((valuesMinor[i_v]-scaleMin)/unitMajor > 1e-7)	
						{
							print = true;
							axis.scale(p1,valuesMinor[i_v],i);
							for (int j=0;j<values.length;j++)
							{
								if (values[j] != crossesAt)
								{
									axis.scale(p2,values[j],i);
									// A minor ring that lands on the same pixel as a major ring on
									// this spoke is left out.
									if (p2.x == p1.x && p2.y == p1.y)
										print = false;
								}
							}
							if (print)	
							{
								// p2 is reused for the segment end only after the coincidence
								// check.
								axis.scale(p2,valuesMinor[i_v],i + unghi);
								paintRadarGridLine(gr,axis.strokeGridMinor,p1,p2);
							}
						}
					}								
				break;
			default:
				break;
		}
	}
	
	//ICVectorPoints	
	/** Radar label points are not collected by the linear model */
	public void	getRadarLabelPt(ICVectorPoint vPt, boolean getAxisText)
	{
	}	
	public void	getRadarGridMajorPt(ICVectorPoint vPt)
	{
		switch (axis.direction)
		{		
			case 1:
				ICGfxEnvironment	env			= axis.getEnvGfx();
			    // One line object is refilled for every segment rather than creating one per
			    // segment.
			    ICLine2D temp				= new ICLine2D(env,new ICLineLinearModel2D());
				Point	p1 = new Point();
				Point	p2 = new Point();				
				double[]			values	= calcValuesAxis(unitMajor);					
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin());
				unghi = Math.max(1,unghi);
				for (int j=0;j<values.length;j++)
				{
					if ((values[j]-scaleMin)/unitMajor > 1e-7  && values[j] != crossesAt)
					{
						// Only the segment after the spoke chosen by the last radar hit test is
						// collected, so a hit test must run first.
						axis.scale(p1,values[j],unghi * axis.selectionIndexAxisRadar);
						axis.scale(p2,values[j],unghi * (axis.selectionIndexAxisRadar + 1));
						temp.setPt1(p1);
						temp.setPt2(p2);
						getRadarGridLinePt(vPt,temp);						
					}
				}											
				break;
			default:
				break;
		}
	}
	
	public void	getRadarGridMinorPt(ICVectorPoint vPt)
	{
		switch (axis.direction)
		{		
			case 1:
				ICGfxEnvironment	env			= axis.getEnvGfx();
			    ICLine2D temp				= new ICLine2D(env,new ICLineLinearModel2D());
				Point	p1 = new Point();
				Point	p2 = new Point();
				boolean	print = true;
				double[]			values	= calcValuesAxis(unitMajor);	
				double[]			valuesMinor	= calcValuesAxis(unitMinor);
				// Same angle rule as the radar painters, so collected points match what is drawn.
				double	unghi = (360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin())); 
				unghi = Math.max(1,unghi);
				for (int i_v=0;i_v<valuesMinor.length;i_v++)
				{
					if ((valuesMinor[i_v]-scaleMin)/unitMajor > 1e-7)	
					{
						print = true;
						axis.scale(p1,valuesMinor[i_v],unghi * axis.selectionIndexAxisRadar);
						for (int j=0;j<values.length;j++)
						{
							if (values[j] != crossesAt)
							{
								axis.scale(p2,values[j],unghi * axis.selectionIndexAxisRadar);
								if (p1.x == p2.x && p1.y == p2.y)
									print = false;
							}
						}
						if (print)	
						{
							axis.scale(p2,valuesMinor[i_v],unghi * (axis.selectionIndexAxisRadar + 1));
							temp.setPt1(p1);
							temp.setPt2(p2);
							getRadarGridLinePt(vPt,temp);									
						}
					}
				}								
				break;
			default:
				break;
		}
	}
	
		
	/**
	 * Radar labels cannot be hit.
	 */
	public boolean isHitRadarLabel(Point pt) {return false;}
	public boolean	isHitRadarGridMajor(Point p)
	{
		if (!axis.visibleGridMajor  || unitMajor < 1e-7) return false;
		switch (axis.direction)
		{		
			case 1:
				ICGfxEnvironment	env			= axis.getEnvGfx();
			    ICLine2D temp				= new ICLine2D(env,new ICLineLinearModel2D());
				Point	p1 = new Point();
				Point	p2 = new Point();				
				double[]			values	= calcValuesAxis(unitMajor);					
				double	unghi = 360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin());
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)				
					for (int j=0;j<values.length;j++)
					{
						if ((values[j]-scaleMin)/unitMajor > 1e-7  && values[j] != crossesAt)
						{
							axis.scale(p1,values[j],i);
							axis.scale(p2,values[j],i + unghi);
							temp.setPt1(p1);
							temp.setPt2(p2);
							if (isHitRadarGridLine(temp,p))
							{
								// Records which spoke segment was hit, e.g. angle 90 with
								// 45-degree spokes gives index 2, for getRadarGridMajorPt to read.
								axis.selectionIndexAxisRadar = (int)Math.round(i /unghi);
								return true;						
							}
						}
					}											
				break;
			default:
				break;
		}		
		return false;
	}
	public boolean	isHitRadarGridMinor(Point p)
	{
		if (!axis.visibleGridMinor  || unitMinor < 1e-7) return false;
		boolean	print = true;
		switch (axis.direction)
		{		
			case 1:
				ICGfxEnvironment	env			= axis.getEnvGfx();
			    ICLine2D temp				= new ICLine2D( env ,new ICLineLinearModel2D());
				Point	p1 = new Point();
				Point	p2 = new Point();
				double[]			values	= calcValuesAxis(unitMajor);	
				double[]			valuesMinor	= calcValuesAxis(unitMinor);
				double	unghi = (360d / (long)(axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin())); 			
				unghi = Math.max(1,unghi);
				for (double i=0;i<360;i+=unghi)	
					for (int i_v=0;i_v<valuesMinor.length;i_v++)
					{
						// Applies the same filters as paintRadarGridMinor, so only drawn rings can
						// be hit.
						if ((valuesMinor[i_v]-scaleMin)/unitMajor > 1e-7)	
						{
							print = true;
							axis.scale(p1,valuesMinor[i_v],i);
							for (int j=0;j<values.length;j++)
							{
								if (values[j] != crossesAt)
								{
									axis.scale(p2,values[j],i);
									if (p2.x == p1.x && p2.y == p1.y)
										print = false;
								}
							}

							if (print)	
							{
								axis.scale(p2,valuesMinor[i_v],i + unghi);
								temp.setPt1(p1);
								temp.setPt2(p2);								
								if (isHitRadarGridLine(temp,p))
								{
									// Stores the hit spoke the same way as isHitRadarGridMajor,
									// for getRadarGridMinorPt to read.
									axis.selectionIndexAxisRadar = (int)Math.round(i /unghi);
									return true;
								}
							}
						}
					}								
				break;
			default:
				break;
		}
		
		return false;
	}
	
}
