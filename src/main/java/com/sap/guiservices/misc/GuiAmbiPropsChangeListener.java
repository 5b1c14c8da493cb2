package com.sap.guiservices.misc;

import java.util.EventListener;

/** Told when an ambient property of the application (colors, fonts, ...) has changed. */
public interface GuiAmbiPropsChangeListener extends EventListener {

    public void borderChanged();

    public void colorChanged();

    public void dimensionChanged();

    public void fontChanged();

    public void iconChanged();

    public void insetsChanged();

    public void intChanged();

    public void objectChanged();

    public void stringChanged();
}
