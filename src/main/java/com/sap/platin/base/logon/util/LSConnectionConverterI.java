package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;

/**
 * Converts between landscape entries and connection documents of one service type.
 */
public interface LSConnectionConverterI {

  String toConnectionString(LandscapeItem item);

  String toConnectionString(LandscapeService service);

  LandscapeService toService(BasicConnectionDocument document);

  BasicConnectionDocument createConDoc();
}
