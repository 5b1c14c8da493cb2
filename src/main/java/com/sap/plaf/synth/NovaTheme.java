package com.sap.plaf.synth;

/**
 * A theme of the synth look and feel: its name and the resource path of its theme file.
 */
public class NovaTheme {
    private String mName;
    private String mPath;

    public NovaTheme() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }
}
