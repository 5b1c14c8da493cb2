package com.sap.components.controls.htmlViewer.generic;

import java.util.EventListener;

/**
 * Eventsource of a PulldownButton ...
 */
interface PulldownButtonListener extends EventListener {
 //
 //  onPulldownIsVisible
 //
    boolean   onPulldownIsVisible( PulldownButtonEvent event) ;
 //
 //  onCollectPulldownMenuEntries
 //
    void onCollectPulldownMenuEntries( PulldownButtonEvent event) ;
}
