package com.sap.plaf.frog;

/**
 * The palette indices of a theme image, row by row.
 */
public class ByteImage {
    private final byte[] mBytes;
    private final int mWidth;
    private final int mHeight;

    public ByteImage(byte[] bytes, int width, int height) {
        mBytes = bytes;
        mWidth = width;
        mHeight = height;
    }

    /** the palette index at the position (row * width + column), 0 to 255; 0 outside the image */
    public int getByte(int index) {
        if (index < 0 || index >= mBytes.length) {
            return 0;
        }
        return mBytes[index] & 0xff;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
