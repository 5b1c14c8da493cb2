package com.sap.platin.r3.api;

public interface GuiFrameWindowAutoI extends GuiVContainerAutoI {
    /**
     * Interface fields are implicitly public static final. These are default values for the
     * closeable and top-window flags.
     */
    boolean DEFAULT_CLOSEABLE = true;
    boolean DEFAULT_TOPWINDOW = false;

    boolean isCloseable();

    void setCloseable(boolean closeable);

    void setPrimaryWindowId(String id);
    
    boolean isTopWindow();
    
    void setTopWindow(boolean topWindow);
    
    void setShortTitle(String shortTitle);

    /**
     * Resize the frame.
     * 
     * @param x x position
     * @param y y position
     * @param width width
     * @param height height
     * @param windowState window state
     */
    void setFrameBounds(int x, int y, int width, int height, int windowState);
    
    void setAbapContext(String abapContext, String callerSystem);
    void clearFKeyTable();
    void addFKey(int param1, String param2);	
}
