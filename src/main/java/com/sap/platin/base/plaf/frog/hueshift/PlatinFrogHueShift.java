package com.sap.platin.base.plaf.frog.hueshift;

import com.sap.plaf.frog.hueshift.FrogHueShift;

/**
 * Class PlatinFrogHueShift is the hue shift of the client's classic designs (the themes and
 * color schemes of Enjoy, Streamline and Tradeshow).
 */
public class PlatinFrogHueShift extends FrogHueShift
{
}
