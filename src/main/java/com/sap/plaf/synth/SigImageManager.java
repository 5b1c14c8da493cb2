package com.sap.plaf.synth;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads and keeps the images of the designs by resource path.
 */
public class SigImageManager {
    private static final Map<String, Image> sImages = new HashMap<String, Image>();

    /**
     * The image at the path (relative to the class path root; the design root path is part of it).
     * A locked image is loaded as it is; otherwise the same image is used for all contexts.
     */
    public static synchronized Image getImage(SynthContext context, boolean locked, String path) {
        Image image = sImages.get(path);
        if (image == null) {
            java.net.URL url = SigImageManager.class.getClassLoader().getResource(path);
            if (url == null) {
                return null;
            }
            image = new javax.swing.ImageIcon(url).getImage();
            sImages.put(path, image);
        }
        return image;
    }
}
