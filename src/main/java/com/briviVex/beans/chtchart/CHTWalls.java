package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeWalls;
import com.briviVex.graphics.gfx3D.ICFrame3D;
import com.briviVex.graphics.gfx3D.ICGraphics3D;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import com.briviVex.util.ICVectorPoint;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <p>iCube Chart Bean<br>
 * A 3D Chart Wall.</p>
 */
public class CHTWalls extends ChartObject
	{
/**
 * Defines the <code>CHTWalls</code> border. The <code>CHTBorder</code> 
 * object corresponding to a 3D chart Wall, holds all the relevant data 
 * attributes such as size, color and texture.
 * @see com.briviVex.beans.chtchart.CHTBorder
 * @see com.briviVex.graphics.gfx3D.ICFrame3D
 */
	CHTBorder border;
/**
 * Defines the <code>CHTWalls</code> interior. The <code>CHTInterior</code> 
 * object corresponding to a 3D chart Wall, holds all the relevant data 
 * attributes such as size, color and texture.
 * @see com.briviVex.beans.chtchart.CHTInterior
 * @see com.briviVex.graphics.gfx3D.ICFrame3D
 */
	CHTInterior interior;

	// Working area objects
	ICFrame3D wallXY = ICFrame3D.createArea(chart.gfxEnv3D, 0,0,0, 0,0,0, 0,0,0, 0,0,0);
	ICFrame3D wallYZ = ICFrame3D.createArea(chart.gfxEnv3D, 0,0,0, 0,0,0, 0,0,0, 0,0,0);
	/**
	 * Refilled on every paint with the selection points of wallXY, then those of wallYZ.
	 */
	ICVectorPoint selectionPoints = new ICVectorPoint();

	/**
	*	Instantiates a new <code>CHTWalls</code> object.
	*	@param chart the <code>ICShapeChart</code> object defining the chart the new
	*	<code>CHTWalls</code> is part of.
	*/
	CHTWalls(ICShapeChart chart){
		// Field initializers for wallXY and wallYZ run right after this call returns, so they read
		// chart.gfxEnv3D as the superclass constructor left it.
		super(chart);

		border = new CHTBorder(chart, 16);
		interior = new CHTInterior(chart, 15);

		// Both walls hold references to border.stroke and interior.paint, so changes inside those
		// objects show on both walls. Assigning a new object to either field later would not reach
		// them.
		wallXY.stroke = border.stroke;
		wallXY.paint = interior.paint;
		wallXY.shadeFacets = false;

		wallYZ.stroke = border.stroke;
		wallYZ.paint = interior.paint;
		wallYZ.shadeFacets = false;
		}

	/**
	 * Returns an object of type <code>CHTBorder</code>, corresponding to a 3D chart Wall 
	 * holding all the relevant data attributes such as size, color and texture.
	 * @return the <code>CHTBorder</code> object corresponding to a 3D chart Wall border.
	 * @see com.briviVex.beans.chtchart.CHTBorder
	 * @see com.briviVex.graphics.gfx3D.ICFrame3D
	 */
	public CHTBorder getBorder()
		{
		return border;
		}

	/**
	 * Returns an object of type <code>CHTInterior</code>, corresponding to a 3D chart Wall 
	 * holding all the relevant data attributes such as size, color and texture.
	 * @return the <code>CHTInterior</code> object corresponding to a 3D chart Wall interior.
	 * @see com.briviVex.beans.chtchart.CHTInterior
	 * @see com.briviVex.graphics.gfx3D.ICFrame3D
	 */
	public CHTInterior getInterior()
		{
		return interior;
		}

	/**
	 * Rebuilds both wall quads from the current view before painting, so rotation or elevation
	 * changes take effect without a separate update step.
	 */
	void paint(ICGraphics3D g)
		{
		createObjects3D(chart.axesGroups[0].hasHorizontalChartType());

		selectionPoints.removeAll();
		wallXY.getSelectionPts(selectionPoints);
		wallYZ.getSelectionPts(selectionPoints);

		wallXY.paint(g);
		wallYZ.paint(g);
		}	

	boolean isHit(Point p)
		{
		// Geometry is rebuilt here too, so hit tests match the current view even if no paint has
		// run since it changed.
		createObjects3D(chart.axesGroups[0].hasHorizontalChartType());

		// The tolerance is one device unit converted to logical units. A hit on either wall
		// selects the walls as a whole.
		if(wallXY.isHit(p, globals.envGfx.toLog(1)) || wallYZ.isHit(p,globals.envGfx.toLog(1))){
			chart.select(29, false);
			return true;
			}
	
		return false;	
		}
				
	/**
	 * Places the two wall quads inside the box from 0 to vtrSpace3D on each axis. Rotation is
	 * expected in [0, 360); any other value falls into the else branches.
	 */
	protected void createObjects3D(boolean isHorizontal)
		{
		if(isHorizontal){
			// With rotation in [90, 270) the XY wall sits at z = vtrSpace3D.z; otherwise it sits
			// at z = 0.
			if (chart.rotation >=90 && chart.rotation < 270){
				wallXY.setPoint(0, 0, 0, chart.vtrSpace3D.z);
				wallXY.setPoint(1, chart.vtrSpace3D.x, 0, chart.vtrSpace3D.z); 
				wallXY.setPoint(2, chart.vtrSpace3D.x, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				wallXY.setPoint(3, 0, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				}
			else{
				wallXY.setPoint(0, 0, chart.vtrSpace3D.y, 0);
				wallXY.setPoint(1, chart.vtrSpace3D.x, chart.vtrSpace3D.y, 0);
				wallXY.setPoint(2, chart.vtrSpace3D.x, 0, 0);
				wallXY.setPoint(3, 0, 0, 0);
				}

			// For horizontal charts wallYZ lies flat. It is in the y = 0 plane when elevation is
			// at least 0, and at y = vtrSpace3D.y otherwise.
			if(chart.gfxEnv3D.getElevation() >= 0){
				wallYZ.setPoint(0, 0, 0, 0);
				wallYZ.setPoint(1, chart.vtrSpace3D.x, 0, 0); 
				wallYZ.setPoint(2, chart.vtrSpace3D.x, 0, chart.vtrSpace3D.z);
				wallYZ.setPoint(3, 0, 0, chart.vtrSpace3D.z);
				}
			else{
				wallYZ.setPoint(0, 0, chart.vtrSpace3D.y, 0);
				wallYZ.setPoint(1, chart.vtrSpace3D.x, chart.vtrSpace3D.y, 0);
				wallYZ.setPoint(2, chart.vtrSpace3D.x, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				wallYZ.setPoint(3, 0, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				}
			}
		else{
			if (chart.rotation >=90 && chart.rotation < 270){
				wallXY.setPoint(0, 0, 0, chart.vtrSpace3D.z);
				wallXY.setPoint(1, chart.vtrSpace3D.x, 0, chart.vtrSpace3D.z); 
				wallXY.setPoint(2, chart.vtrSpace3D.x, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				wallXY.setPoint(3, 0, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				}
			else{
				wallXY.setPoint(0, 0, chart.vtrSpace3D.y, 0);
				wallXY.setPoint(1, chart.vtrSpace3D.x, chart.vtrSpace3D.y, 0);
				wallXY.setPoint(2, chart.vtrSpace3D.x, 0, 0);
				wallXY.setPoint(3, 0, 0, 0);
				}

			// Rotation in [0, 180) puts wallYZ at x = 0; otherwise it goes to x = vtrSpace3D.x.
			if(chart.rotation >= 0 && chart.rotation < 180){
				wallYZ.setPoint(0, 0, 0, chart.vtrSpace3D.z);
				wallYZ.setPoint(1, 0, chart.vtrSpace3D.y, chart.vtrSpace3D.z); 
				wallYZ.setPoint(2, 0, chart.vtrSpace3D.y, 0);
				wallYZ.setPoint(3, 0, 0, 0);
				}
			else{
				wallYZ.setPoint(0, chart.vtrSpace3D.x, 0, 0);
				wallYZ.setPoint(1, chart.vtrSpace3D.x, chart.vtrSpace3D.y, 0);
				wallYZ.setPoint(2, chart.vtrSpace3D.x, chart.vtrSpace3D.y, chart.vtrSpace3D.z);
				wallYZ.setPoint(3, chart.vtrSpace3D.x, 0, chart.vtrSpace3D.z);
				}
			}
		}
		
// -------- Exchange data -----------------------

	void getExchangeData(ExchangeWalls e)
		{
		border.getExchangeData(e.border);
		interior.getExchangeData(e.interior);
		}

	void setExchangeData(ExchangeWalls e)
		throws IllegalArgumentException
		{
		border.setExchangeData(e.border);
		interior.setExchangeData(e.interior);
		}
			
// -------- Undo and Read/Write  ---------------

	/**
	 * Stores the undo information.
	 */
	public void storeUndo(ObjectOutputStream out)
		throws IOException
		{
		// restoreUndo must read in this same order: border first, then interior.
		border.storeUndo(out);
		interior.storeUndo(out);
		}

	/**
	 * Restores the undo information.
	 */
	public void restoreUndo(ObjectInputStream in)
		throws ClassNotFoundException, IOException
		{
		border.restoreUndo(in);
		interior.restoreUndo(in);
		}

	/**
	 * Read operation.
	 */
	public void read(ICRecordInputStream in)
		throws IOException
		{
		// Record 24600 is opened and closed empty. Border and interior data follow outside it, in
		// the order write() uses.
		in.openRecord(24600);
		in.closeRecord();

		border.read(in);
		interior.read(in);
		}

	/**
	 * Write operation.
	 */
	public void write(ICRecordOutputStream out)
		throws IOException
		{
		// Same layout as read(): an empty 24600 record, then border, then interior.
		out.openRecord(24600, 0);
		out.closeRecord();

		border.write(out);
		interior.write(out);
		}

	}
