package com.sap.platin.r3.api;

/**
 * Automation view of a line. Each end attaches either to the center or to the side, and the line
 * is horizontal unless vertical is set.
 */
public interface GuiLineAutoI extends GuiVComponentAutoI
{
    
	/**
	 * Interface fields are implicitly public, static and final. All three defaults are false,
	 * meaning side to side and horizontal.
	 */
	public static boolean DEFAULT_FROMCENTER = false;
	public static boolean DEFAULT_TOCENTER = false;
	public static boolean DEFAULT_VERTICAL = false;

	/**
	 * Returns the start of the line. True, if the line goes from the center, false
	 * if it goes from the side.
	 */
	public boolean isFromCenter();

	/**
	 * Sets the start of the line. True, if the line should go from the center, false
	 * if it should go from the side.
	 */
	public void setFromCenter(boolean fromCenter);

	/**
	 * Returns the end of the line. True, if the line goes to the center, false
	 * if it goes to the side.
	 */
	public boolean isToCenter();

	/**
	 * Sets the end of the line. True, if the line should go to the center, false
	 * if it should go to the side.
	 */
	public void setToCenter(boolean toCenter);

	/**
	 * Gets whether the lines are vertical or not. If the lines should be vertical
	 * true will be returned. false otherwise.
	 */
	public boolean isVertical();

	/**
	 * Sets whether the lines are vertical or not. If the lines should be vertical
	 * true should be sent in, false otherwise.
	 */
	public void setVertical(boolean vertical);

	/**
	 * Returns the offset of the line.
	 */
	public int getOffset();

	/**
	 * Sets the offset of the line.
	 */
	public void setOffset(int offset);

}
