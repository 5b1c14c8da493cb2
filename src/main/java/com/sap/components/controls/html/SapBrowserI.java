/*
 * Declares the operations of a browser control: navigation and display of URLs or data, property
 * accessors such as post data, target frame, headers, URL prefixes and lengths, script execution
 * and script callbacks, context menus, event callbacks and single-sign-on setup. Many properties
 * come as get/set pairs of matching type, some are read-only and a few are write-only.
 */
package com.sap.components.controls.html;

import com.sap.guiservices.dataprovider.DPDataI;

public interface SapBrowserI
{
  public void GoBack();

  public void GoForward();

  public void GoHome();

  public void Stop();

  public void DoRefresh();

  public void ShowData( String url, String frameName, boolean isLocalUrl );

  public void ShowURL( String url, String frameName );

  public void ShowURLInBrowser( String url );

  public void InitControl();

  public String getURLPrefixLocal();

  public void setURLPrefixLocal( String inURLPrefixLocal );

  /**
   * Post data is passed as an untyped Object, and its length is a separate int property.
   */
  public Object getPostData();

  public void setPostData( Object inPostData );

  public String getTargetFrame();

  public void setTargetFrame( String inTargetFrame );

  public String getHeaders();

  public void setHeaders( String inHeaders );

  public int getPostDataLength();

  public void setPostDataLength( int inPostDataLength );

  public int getURLLength();

  public void setURLLength( int inURLLength );

  public String getURLPrefixGlobal();

  public void setURLPrefixGlobal( String inURLPrefixGlobal );

  public String GetCurrentURL();

  public String getBrowserVersion();

  /**
   * The script text and the two script callbacks below are set as untyped Objects and have no
   * getters here.
   */
  public void setScriptText( Object anObject );

  public void ExecuteScript();

  public Object getBrowserHandle();

  public String getNavigationStyle();

  public void setNavigationStyle( String value );

  public int getTryUseSAPHTMLP();

  public int getUIFlag();

  public void setUIFlag( int inUIFlag );

  public void TrackContextMenu( DPDataI menu, int posX, int posY );

  public void setScriptOnABAPCompleted( Object anObject );

  public void setScriptOnDataSubmitted( Object anObject );

  /**
   * Unlike ShowURL and ShowURLInBrowser, this call and ShowURLInDetachedBrowser return an int.
   */
  public int ShowDataInBrowser( String url );

  public void ExecuteWB( int cmdID, int execOption );

  public void CloseDocument();

  public String getBrowserString();

  public String getVersion();

  /**
   * Takes a frame name, a post data length and eight separate URL strings.
   */
  public void DoSAPEVENT( String frameName, int postDataLen, String url1, String url2, String url3, String url4, String url5,
      String url6, String url7, String url8 );

  public void DoNavigateComplete( String strURL );

  public void DoContextMenuSelected( String menu );

  public void DoContextMenuRequest( int posX, int posY );

  public void setScriptRecording( boolean value );

  /**
   * This flag and getDocumentComplete are read-only booleans with no setter in this interface.
   */
  public boolean getPostDataModified();

  public void EnableSAPSSO( boolean enabled, String ssoTicket, String ssoServiceUrl );

  public boolean getDocumentComplete();

  public boolean getSimpleBrowse();

  public void setSimpleBrowse( boolean value );

  public int ShowURLInDetachedBrowser( String url, boolean urlType );

  public String GetCharsetString();

  public void setEndSessionWithBrowser( boolean value );

  public String LoadIconFont( String iconRequestXML );

  public void EnableSecSess( String ssoTicket, String ssoServiceUrl );

  public void DropAcceptFiles( int par );

}
