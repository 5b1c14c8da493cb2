package com.sap.platin.base.plaf.frog;

import com.sap.plaf.frog.FrogGIFReader;
import com.sap.platin.base.util.GuiColorI;

import javax.swing.UIManager;

/**
 * Class DesignGIFReader is the reader of the design's GIF images for the client: it
 * gives the colors of the current hue shift by their index (UIManager key
 * "DesignGIFReader").
 */
public class DesignGIFReader extends FrogGIFReader implements GuiColorI
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates the reader and registers it for the look and feel.
     */
    public static void generateGIFReaderObject()
    {
        UIManager.put("DesignGIFReader", new DesignGIFReader());
    }

    public int getGuiColor(int index)
    {
        return getColor(index).getRGB();
    }
}
