/*
 * Registry for one SapBrowser that maps action strings to the PostDataHandlerInfo stored for each
 * form. add replaces any earlier entry with the same key. getPostDataHandlerInfo looks up the
 * exact key, while getGetDataHandlerInfo matches keys with their query string removed. One
 * separate data and frame pair is kept through setPOSTData.
 */
package com.sap.components.controls.html;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.html.HTMLFormElement;

public class SapBrowserPostDataHandler implements SapBrowserPostDataHandlerI
{
  private HashMap<String, PostDataHandlerInfo> hash               = new HashMap<String, PostDataHandlerInfo>();
  private SapBrowser                           mBrowser           = null;

  SapBrowserPostDataHandler( SapBrowser browser )
  {
    mBrowser = browser;
  }

  public void add( String action, Document theDoc, String inFrameName, HTMLFormElement fORM )
  {
    hash.put( action, new PostDataHandlerInfo( theDoc, inFrameName, fORM ) );
  }

  public PostDataHandlerInfo getPostDataHandlerInfo( String action )
  {
    return hash.get( action );
  }

  public GetDataHandlerInfo getGetDataHandlerInfo( String action )
  {
    if ( action == null )
    {
      return null;
    }

    // A stored key /app?x=1 matches the action /app, and the returned info keeps the full key;
    // with several matches, HashMap iteration order decides which one is returned.
    Iterator it = hash.entrySet().iterator();

    while ( it.hasNext() )
    {
      Map.Entry          handlers = ( Map.Entry ) it.next();
      String     itAction = ( String ) handlers.getKey();
      
      // compare the registered action without its query string
      int index = itAction.indexOf('?');
      // A '?' at index 0 leaves the key whole.
      if (index > 0)
        itAction = itAction.substring(0, index);
      
      if ( action.equals( itAction ) )
      {
        PostDataHandlerInfo inf = ( PostDataHandlerInfo ) handlers.getValue();

        return new GetDataHandlerInfo( inf.getDocument(), inf.getFrameName(), ( String ) handlers.getKey() );
      }
    }

    return null;
  }

  public SapBrowser getBrowser()
  {
    return mBrowser;
  }

  public long getBrowserInstanceNumber()
  {
    return mBrowser.getInstanceNumber();
  }

  private String mPOSTData  = null;
  private String mPOSTFrame = null;

  public void setPOSTData( String data, String frame )
  {
    mPOSTData = data;
    mPOSTFrame = frame;
  }

  public String getPOSTData()
  {
    return mPOSTData;
  }

  public String getPOSTFrame()
  {
    return mPOSTFrame;
  }

  public void cleanUp()
  {
    mBrowser = null;

    Iterator iter = hash.values().iterator();

    while ( iter.hasNext() )
    {
      PostDataHandlerInfo elem = ( PostDataHandlerInfo ) iter.next();

      if ( elem != null )
      {
        elem.cleanUp();
      }
    }

    // After this the map and browser are null, so add, both lookups and getBrowserInstanceNumber
    // throw NullPointerException.
    hash = null;
  }

}
