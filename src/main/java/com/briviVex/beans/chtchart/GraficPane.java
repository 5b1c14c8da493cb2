/*
 * Draws a small 3D preview of a chart: three axes, the outline of the box they span and three bars
 * of falling height. set() stores the view settings (rotation, elevation, projection, axis height,
 * right-angle axes), and draw applies them to a new ICGraphics3D on every paint. paint draws
 * straight onto the Graphics it is given. The lazily created offscreen image is used only by
 * setPixel and drawLine.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.gfx3D.ICGraphics3D;
import com.briviVex.math.ICVector3D;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class GraficPane extends Canvas
{

	ICGfxEnvironment envGfx;
	Image offimage;
	Graphics offscreen;
	/**
	 * Size last passed to setSize; init sizes the offscreen image from it and draw fills this
	 * area, so both are 0 until setSize is called.
	 */
	int sizeX=0, sizeY=0;

	double rotation, elevation;
	int projection;
	/**
	 * Percentage used to scale every y value, both in the scale space and in drawTransformedLine.
	 */
	int axisHeight;
	boolean rightAngleAxes;

	public GraficPane(ICGfxEnvironment envGfx)
	{
		super();
		this.envGfx = envGfx;
	}

	public void setSize(int sizeX, int sizeY)
	{
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		super.setSize(this.sizeX, this.sizeY);
	}

	/**
	 * Creates the image and its graphics only when they are missing, so later calls reuse them;
	 * createImage can return null, and then offscreen stays null and only a message is printed.
	 */
	private void init()
	{
		if (offimage==null)
		{
			offimage = createImage(sizeX, sizeY);
		}
		if (offimage==null)
		{
			System.out.println("Image nicht bekommen");
		}
		if (offscreen==null && offimage!=null) offscreen = offimage.getGraphics(); //create new graphics context
		if (offscreen==null)
		{
			System.out.println("Graphics nicht bekommen");
		}
	}

	public void setPixel(int x, int y, Color color)
	{
		if (offscreen==null) init();
		// Without a graphics context the pixel is silently dropped.
		if (offscreen==null) return;
		offscreen.setColor(color);
		offscreen.drawLine(x,y,x,y);
	}

	public void drawLine(int x1, int y1, int x2, int y2, Color color)
	{
		if (offscreen==null) init();
		if (offscreen==null) return;
		offscreen.setColor(color);
		offscreen.drawLine(x1, y1, x2, y2);
	}

	/**
	 * Calling paint directly skips the default clear; draw fills the whole area white itself.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		if (offimage==null)
		{
			init();
		}
		draw(g);
	}

	public void set(double rotation, double elevation, int projection, int axisHeight, boolean rightAngleAxes)
	{
		this.rotation = rotation;
		this.elevation = elevation;
		this.projection = projection;
		this.axisHeight = axisHeight;
		this.rightAngleAxes = rightAngleAxes;	
	}


	public void draw(Graphics g)
	{
		g.setColor(Color.white);
		g.fillRect(0,0,sizeX, sizeY);
		g.setColor(Color.black);

		ICGraphics3D g3D = new ICGraphics3D(envGfx, g);
		g3D.env3D.setRotation(rotation);
		g3D.env3D.setElevation(elevation);
		g3D.env3D.setPerspective(projection);
		g3D.env3D.setRightAngles(rightAngleAxes);
		// Integer arithmetic, so the y scale truncates: axisHeight 33 gives 750*33/100 = 247.
		g3D.env3D.setVtrScaleSpace(new ICVector3D(750, 750*axisHeight/100, 250));
		g3D.env3D.setViewPort(new ICInsets(0,0,128,128));

		// Three axes from the origin, then the remaining edges of the box outline.
		drawTransformedLine(g3D, 0, 0, 0, 750,0,0);
		drawTransformedLine(g3D, 0, 0, 0, 0,750,0);
		drawTransformedLine(g3D, 0, 0, 0, 0,0,250);

		drawTransformedLine(g3D, 0, 0, 250, 0,750,250);
		drawTransformedLine(g3D, 0, 750, 250, 0,750,0);
		drawTransformedLine(g3D, 0, 750, 0, 750,750,0);
		drawTransformedLine(g3D, 750, 750, 0, 750,0,0);
		drawTransformedLine(g3D, 750, 0, 0, 750,0,250);
		drawTransformedLine(g3D, 750, 0, 250, 0,0,250);

		// Bars 100 units wide and deep, with heights 625, 500 and 375 before axis-height scaling.
		drawTransformedCube(g3D, 75, 0, 75, 175, 625, 175);
		drawTransformedCube(g3D, 325, 0, 75, 425, 500, 175);
		drawTransformedCube(g3D, 575, 0, 75, 675, 375, 175);
	}

	/**
	 * Draws the twelve edges of an axis-aligned box; y1 is its base and y2 its top.
	 */
	public void drawTransformedCube(ICGraphics3D g3D, double x1, double y1, double z1, double x2, double y2, double z2)
	{
		drawTransformedLine(g3D, x1, y1, z1, x2, y1, z1); //bottom front
		drawTransformedLine(g3D, x2, y1, z1, x2, y1, z2); //bottom right
		drawTransformedLine(g3D, x2, y1, z2, x1, y1, z2); //bottom back
		drawTransformedLine(g3D, x1, y1, z2, x1, y1, z1); //bottom left
		drawTransformedLine(g3D, x1, y1, z1, x1, y2, z1); //left front
		drawTransformedLine(g3D, x2, y1, z1, x2, y2, z1); //right front
		drawTransformedLine(g3D, x1, y1, z2, x1, y2, z2); //left back
		drawTransformedLine(g3D, x2, y1, z2, x2, y2, z2); //right back
		drawTransformedLine(g3D, x1, y2, z1, x2, y2, z1); //top front
		drawTransformedLine(g3D, x2, y2, z1, x2, y2, z2); //top right
		drawTransformedLine(g3D, x2, y2, z2, x1, y2, z2); //top back
		drawTransformedLine(g3D, x1, y2, z2, x1, y2, z1); //top left
	}

	public void drawTransformedLine(ICGraphics3D g3D, double x1, double y1, double z1, double x2, double y2, double z2)
	{
		// Scales y in double arithmetic, e.g. y 625 with axisHeight 60 becomes 375.0.
		g3D.drawLine(x1, y1*axisHeight/100.0, z1, x2, y2*axisHeight/100.0, z2);
	}

}
