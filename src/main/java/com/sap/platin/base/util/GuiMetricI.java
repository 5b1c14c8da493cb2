package com.sap.platin.base.util;

import java.awt.Dimension;

/**
 * Interface GuiMetricI gives the cell sizes of the client's metric and converts between
 * its units (see GuiMetric).
 */
public interface GuiMetricI
{
    public void initializeMetric();

    public int getCellWidth(int metric);

    public Dimension getCellDimension(int metric);

    public int convertWidth(int width, int in, int out);

    public int convertHeight(int height, int in, int out);
}
