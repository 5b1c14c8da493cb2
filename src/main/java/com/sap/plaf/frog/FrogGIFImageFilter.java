package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.HueShiftTheme;

import java.awt.Component;
import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;
import java.awt.image.IndexColorModel;

/**
 * Recolours a palette image of the Frog designs for a theme: every palette entry is turned by the
 * hue values of the theme set when the filter is made (the image is produced again, e.g. for a
 * part of it, in the same colours). The palette indices of the image are kept (see
 * {@link FrogGIFReader#storeImageAsByteArray}) so that colours can be read at a position.
 */
public class FrogGIFImageFilter extends ImageFilter {
    private static HueShiftTheme sTheme;
    private static boolean sTakeThemeColors = true;
    private static boolean sCalculateNewColorModel = true;
    private static IndexColorModel sFrogColorModel;
    /** the unturned palette of the images, from the first image read */
    private static IndexColorModel sOriginalModel;

    private final String mPath;
    /** the theme, and whether to turn the palette, as set when the image was requested */
    private final HueShiftTheme mTheme;
    private final boolean mCalculate;
    private final boolean mTakeThemeColors;
    private IndexColorModel mNewModel;
    private byte[] mBytes;
    private int mWidth;
    private int mHeight;

    public FrogGIFImageFilter(Component c, String path) {
        mPath = path;
        mTheme = sTheme;
        mCalculate = sCalculateNewColorModel;
        mTakeThemeColors = sTakeThemeColors;
    }

    public static void setTheme(HueShiftTheme theme) {
        sTheme = theme;
    }

    /** false while the image that defines the theme colours (the palette of all images) is read */
    public static void takeThemeColors(boolean take) {
        sTakeThemeColors = take;
    }

    /** whether the next image gets a palette turned by the theme */
    public static void calculateNewColorModel(boolean calculate) {
        sCalculateNewColorModel = calculate;
    }

    public static void setFrogColorModel(IndexColorModel model) {
        sFrogColorModel = model;
    }

    /** the unturned colour of the palette entry; a grey step where no image was read yet */
    public static int getOriginalRGB(int index) {
        IndexColorModel model = sOriginalModel;
        if (model != null && index >= 0 && index < model.getMapSize()) {
            return model.getRGB(index);
        }
        int grey = 255 - (index & 0xff) / 2;
        return 0xff000000 | (grey << 16) | (grey << 8) | grey;
    }

    public void setDimensions(int width, int height) {
        mWidth = width;
        mHeight = height;
        mBytes = new byte[Math.max(0, width * height)];
        super.setDimensions(width, height);
    }

    public void setColorModel(ColorModel model) {
        super.setColorModel(substitute(model));
    }

    private ColorModel substitute(ColorModel model) {
        if (!(model instanceof IndexColorModel)) {
            return model;
        }
        IndexColorModel icm = (IndexColorModel) model;
        if (mNewModel != null) {
            return mNewModel;
        }
        if (sOriginalModel == null || !mTakeThemeColors) {
            sOriginalModel = icm;
        }
        if (!mCalculate || mTheme == null) {
            mNewModel = icm;
        } else {
            int size = icm.getMapSize();
            int[] rgbs = new int[size];
            icm.getRGBs(rgbs);
            for (int i = 0; i < size; i++) {
                rgbs[i] = mTheme.shiftRGB(rgbs[i]);
            }
            mNewModel = new IndexColorModel(8, size, rgbs, 0, true, icm.getTransparentPixel(), java.awt.image.DataBuffer.TYPE_BYTE);
        }
        FrogGIFReader.setColorModel(mNewModel);
        return mNewModel;
    }

    public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] pixels, int off, int scansize) {
        if (mBytes != null) {
            for (int row = 0; row < h; row++) {
                int dst = (y + row) * mWidth + x;
                int src = off + row * scansize;
                if (dst >= 0 && dst + w <= mBytes.length && src + w <= pixels.length) {
                    System.arraycopy(pixels, src, mBytes, dst, w);
                }
            }
        }
        consumer.setPixels(x, y, w, h, substitute(model), pixels, off, scansize);
    }

    public void imageComplete(int status) {
        if (mBytes != null && (status == STATICIMAGEDONE || status == SINGLEFRAMEDONE)) {
            FrogGIFReader.storeImageAsByteArray(mPath, mBytes, mWidth, mHeight);
        }
        super.imageComplete(status);
    }
}
