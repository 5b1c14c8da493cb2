package com.sap.plaf.synth;

import java.awt.Insets;

/**
 * Something drawn from a part of an image file of the design: the path of the file and the
 * rectangle (left, top, right, bottom) in it.
 */
public interface SourceI {
    public void setData(Insets data);

    public void setPath(String path);

    public void setLocked(boolean locked);

    public void setFlipToRTL(boolean flip);
}
