package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.generic.PropertyAdapter;
import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.settings.Settings;
import com.sap.platin.micro.PathInfo;

import ice.pilots.html4.ThePilot;
import ice.storm.Pilot;
import ice.storm.StormBase;

import java.beans.PropertyChangeEvent;
import java.io.File;

/**
 * A <b>listener</b> for updating the character encodings in {@link ice.pilots.html4}.
 * 
 * @see     com.sap.components.controls.htmlViewer.generic.PropertyAdapter
 */
class EncodingUpdater extends PropertyAdapter {
  /**
   * The storm base whose html pilot receives the encoding settings. It is set to null by
   * destroy(), after which onChange must not run.
   */
  private StormBase m_stormbase;

  /**
   * 
   * Establish an {@link EncodingUpdater}.
   * 
   * @param       base base of the storm library
   */
  EncodingUpdater(StormBase base) {
    m_stormbase = base;
    // The namespaces are already read by the static block at class load, so the refresh delivers
    // current values to onRefresh right away.
    PropertyManager.addPropertyListener(this, Settings.ENCODING_NAMESPACES);
    PropertyManager.refresh(Settings.ENCODING_NAMESPACES);
  }

  /**
   * Frees all resources occupied by this {@link EncodingUpdater}.
   *
   */
  void destroy() {
    PropertyManager.addPropertyListener(this, null);
    m_stormbase = null;
  }

  
  /**
   * @see com.sap.components.controls.htmlViewer.generic.PropertyAdapter#onChange(PropertyChangeEvent)
   */
  public void onChange(PropertyChangeEvent event) {
    // The encoding is applied to a pilot newly created for "text/html"; pilot types other than
    // ThePilot are left unchanged.
    Pilot pilot = m_stormbase.getPilotFactory().createPilot("text/html");
    if (pilot instanceof ThePilot) {
      ((ThePilot) pilot).setEncoding((String) event.getNewValue());
    }

  }

  /**
   * @see com.sap.components.controls.htmlViewer.generic.PropertyAdapter#onRefresh(PropertyChangeEvent)
   */
  public void onRefresh(PropertyChangeEvent event) {
    onChange(event);
  }

  static {
    // Load the encoding namespaces resource file
    File pFile = PathInfo.getCurrent().locatePath(20032);
    PropertyManager.read(Settings.ENCODING_NAMESPACES, pFile.getAbsolutePath());
  }

}
