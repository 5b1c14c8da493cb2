package com.sap.components.controls.html;

import com.sap.guiservices.dataprovider.DPDataI;

/**
 * Operations a browser control offers to its callers: navigation, post data and headers, script
 * execution, context menus and document state. Callers see only this contract.
 */
public interface SapBrowserI
{
  public void GoBack();

  public void GoForward();

  public void GoHome();

  public void Stop();

  public void DoRefresh();

  public void ShowData( String curURI, String localPrefix, boolean isHyperlink );

  public void ShowURL( String url, String frameName );

  public void ShowURLInBrowser( String url );

  public void InitControl();

  public String getURLPrefixLocal();

  public void setURLPrefixLocal( String inURLPrefixLocal );

  /**
   * Post data is passed as Object. Its length is a separate property and is not derived from the
   * data by this contract.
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
   * The script setters take Object, so any checking of the script value is left to the
   * implementation.
   */
  public void setScriptText( Object anObject );

  public void ExecuteScript();

  public Object getBrowserHandle();

  public String getNavigationStyle();

  public void setNavigationStyle( String value );

  public int getTryUseSAPHTMLP();

  public int getUIFlag();

  public void setUIFlag( int inUIFlag );

  /**
   * TrackContextMenu and DoContextMenuRequest receive the same pair of position values.
   */
  public void TrackContextMenu( DPDataI dpdata, int menix, int menyy );

  public void setScriptOnABAPCompleted( Object anObject );

  public void setScriptOnDataSubmitted( Object anObject );

  public int ShowDataInBrowser( String someHTMLOrAnswerPayload );

  public void ExecuteWB( int cmdID, int execOption );

  public void CloseDocument();

  public String getBrowserString();

  public String getVersion();

  /**
   * Every part of a sapevent request arrives as a separate parameter; none are bundled.
   */
  public void DoSAPEVENT( String strURL, int openFlag, String frameName, String encodeType, String postData, String postFrame, String method,
      String headers, String postQuery, String callbackJS );

  public void DoNavigateComplete( String strURL );

  public void DoContextMenuSelected( String menu );

  public void DoContextMenuRequest( int menix, int menyy );

  public void setScriptRecording( boolean value );

  public boolean getPostDataModified();

  public void EnableSAPSSO( boolean value, String host, String port );

  public boolean getDocumentComplete();

  public boolean getSimpleBrowse();

  public void setSimpleBrowse( boolean value );

  public int ShowURLInDetachedBrowser( String absoluteURI, boolean forcePopup );

  public String GetCharsetString();

  public void setEndSessionWithBrowser( boolean value );

  public String LoadIconFont( String uri );

  public void EnableSecSess( String environment, String browserTabId );

  public void DropAcceptFiles( int par );

}
