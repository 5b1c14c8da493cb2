package com.sap.platin.r3.dataprovider;

import java.util.EventObject;

public class GuiDataEvent extends EventObject {
public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataEvent.java#1 $";
    private String mURL;

/**
 * This constructor creates an object of type GuiDataEvent with the specified values.
 *
 * @param   Object    Source of this event.
 * @param   String    Url for the resource associated with this event.
**/
    public GuiDataEvent(Object source, String url)
    {
        super(source);
        // The URL is stored as given, null included. The source must be non-null, because
        // EventObject throws IllegalArgumentException for a null source.
        mURL = url;
    }



/**
 * This method returns the URL of the resource associated with this event.
 *
 * @return      String       Url of the resource.
**/
    public String getURL()
   {
      return mURL;
   }

}
