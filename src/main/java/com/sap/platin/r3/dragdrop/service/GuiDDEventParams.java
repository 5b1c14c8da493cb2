package com.sap.platin.r3.dragdrop.service;

/**
 * The parameters of a drop event that the server reads (drop event parameter of the drag and
 * drop service): the flavors, the effect, the source and target shells and their property bags.
 */
public class GuiDDEventParams {

    private String[] mFlavors = new String[0];
    private int mEffect;
    private int mShellIDSrc;
    private int mShellIDTarget;
    private Object mSrcProp = new GuiDDEventProp();
    private Object mTargetProp = new GuiDDEventProp();

    public void setFlavors(String[] flavors) {
        mFlavors = (flavors != null) ? flavors : new String[0];
    }

    public int getFlavorCount() {
        return mFlavors.length;
    }

    public String getFlavor(int index) {
        return mFlavors[index];
    }

    public void setEffect(int effect) {
        mEffect = effect;
    }

    public int getEffect() {
        return mEffect;
    }

    public void setShellIDSrc(int shellId) {
        mShellIDSrc = shellId;
    }

    public int getShellIDSrc() {
        return mShellIDSrc;
    }

    public void setShellIDTarget(int shellId) {
        mShellIDTarget = shellId;
    }

    public int getShellIDTarget() {
        return mShellIDTarget;
    }

    public void setSrcProp(Object prop) {
        mSrcProp = prop;
    }

    public Object getSrcProp() {
        return mSrcProp;
    }

    public void setTargetProp(Object prop) {
        mTargetProp = prop;
    }

    public Object getTargetProp() {
        return mTargetProp;
    }
}
