package com.sap.platin.landscape;

import com.sap.platin.base.logon.util.LandscapeConverter;

/**
 * Start class of the landscape converter (the "convert" word of the microkernel): runs the
 * landscape converter with the command line.
 */
public class LSConverter {

  public static void main(String[] args) {
    LandscapeConverter.main(args);
  }
}
