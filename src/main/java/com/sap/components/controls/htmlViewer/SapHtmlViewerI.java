/*
 * Declares the viewer's contract: navigation commands, ways to show URLs or data, paired property
 * accessors, incoming browser notifications (the Do* methods) and string names for all of these.
 * SapHtmlViewerBeanInfo looks the same names and parameter types up on SapHtmlViewer by
 * reflection. Renaming or re-typing a method here without changing those lookups makes
 * getMethodDescriptors or getPropertyDescriptors throw an Error. Constants repeats these names as
 * strings.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.guiservices.dataprovider.DPDataI;

public interface SapHtmlViewerI {

  
  public void GoBack( );
  public void GoForward( );
  public void GoHome( );
  public void Stop( );
  public void DoRefresh( );
  
  /**
   * BeanInfo resolves this as (String, String, int).
   */
  public void ShowData(String urlString, String frameName, int localURL);
  public void ShowURL( String URL, String targetFrame );
  public void ShowURLInBrowser( String URL );
  
  public void InitControl( );

  public String getURLPrefixLocal( );
  public void setURLPrefixLocal(String url);
  
  /**
   * Post data is typed as Object, while its length is a separate int property.
   */
  public Object getPostData( );
  public void setPostData( Object post_data );
  
  public String getTargetFrame( );
  public void setTargetFrame( String target_frame );
  
  public String getHeaders( );
  public void setHeaders( String s );
  
  public int getPostDataLength( );
  public void setPostDataLength( int length );
  
  public int getURLLength( );
  public void setURLLength( int length );
  
  public String getURLPrefixGlobal( );
  public void setURLPrefixGlobal( String url );
  
  public String GetCurrentURL( );

  /**
   * Only a getter, matching READ for BrowserVersion in the BeanInfo.
   */
  public int getBrowserVersion( );
  
  /**
   * Only a setter; BeanInfo registers ScriptText as WRITE, and ExecuteScript takes no arguments.
   */
  public void setScriptText ( Object script_text );
  public void ExecuteScript( );
  
  public Object getBrowserHandle( );
  
  public String getNavigationStyle( );
  public void setNavigationStyle( String style );
  
  /**
   * Read-only int, registered as READ.
   */
  public int getTryUseSAPHTMLP( );

  public void setUIFlag( int ui_flag );
  public int getUIFlag( );
  
  /**
   * Matches the DPDataI, int, int lookup in the BeanInfo.
   */
  public void TrackContextMenu( DPDataI context_menu, int x, int y );

  /**
   * These two script properties, like ScriptText and ScriptRecording, are setter-only.
   */
  public void setScriptOnABAPCompleted( Object script_on_abap_completed_ );
  public void setScriptOnDataSubmitted( Object script_on_data_submitted_ );
  
  public int ShowDataInBrowser(String urlString);  
  public int ExecuteWB(int command, int cmd_option);  
  public void CloseDocument();
  
  public String getBrowserString();
    
  public int getVersion( );

  /**
   * The eight URL strings follow the frame name and post-data length; BeanInfo looks up exactly
   * this ten-parameter order.
   */
  public void DoSAPEVENT(String frameName, int postDataLen, String url1, String url2, String url3, String url4, String url5, String url6, String url7, String url8);
  public void DoNavigateComplete(String url);
  public void DoContextMenuSelected(String selected_command_id); // Selected command
  public void DoContextMenuRequest(int x, int y); // Mouse position
  
  public void setScriptRecording( boolean rec); 
  public boolean getPostDataModified( ); 
    
  // for SSO and detached Browser handling
  public void EnableSAPSSO(boolean enable, String ssoTicket, String ssoServiceUrl);
  /**
   * Named without a get prefix, so it is exposed as a method rather than a property.
   */
  public boolean DocumentComplete();
  
  /**
   * One of the read-write properties, listed last in the BeanInfo.
   */
  public boolean getSimpleBrowse();
  public void setSimpleBrowse( boolean simpleBrowse );  
  
  /**
   * Takes a URL and a remote flag and returns a String, as looked up by ShowURLDetached in the
   * BeanInfo.
   */
  public String ShowURLDetached(String url, boolean remoteURL);
  
  public String GetCharSet();

  // static codes
  public static class Constants{
    /**
     * Fields have no access modifier, so they are visible only inside this package. Property
     * entries use the bare name without get/set, e.g. "PostData", while method entries keep the
     * method name, e.g. "GoBack".
     */
    static final String
    GO_BACK                   = "GoBack",
    GO_FORWARD                = "GoForward",
    GO_HOME                   = "GoHome",
    STOP                      = "Stop",
    DO_REFRESH                = "DoRefresh",
    SHOW_DATA                 = "ShowData",
    SHOW_URL                  = "ShowURL",
    SHOW_URL_IN_BROWSER       = "ShowURLInBrowser",
    INIT_CONTROL              = "InitControl",
    URL_PREFIX_LOCAL          = "URLPrefixLocal",
    POST_DATA                 = "PostData",
    TARGET_FRAME              = "TargetFrame",
    HEADERS                   = "Headers",
    POST_DATA_LENGTH          = "PostDataLength",
    URL_LENGTH                = "URLLength",
    URL_PREFIX_GLOBAL         = "URLPrefixGlobal",
    GET_CURRENT_URL           = "GetCurrentURL",
    BROWSER_VERSION           = "BrowserVersion",
    SCRIPT_TEXT               = "ScriptText",
    EXECUTE_SCRIPT            = "ExecuteScript",
    BROWSER_HANDLE            = "BrowserHandle",
    NAVIGATION_STYLE          = "NavigationStyle",
    TRY_USE_SAPHTMLP          = "TryUseSAPHTMLP",
    UI_FLAG                   = "UIFlag",
    TRACK_CONTEXT_MENU        = "TrackContextMenu",
    SCRIPT_ON_ABAP_COMPLETED  = "ScriptOnABAPCompleted",
    SCRIPT_ON_DATA_SUBMITTED  = "ScriptOnDataSubmitted",
    SHOW_DATA_IN_BROWSER      = "ShowDataInBrowser",
    EXECUTE_WB                = "ExecuteWB",
    CLOSE_DOCUMENT            = "CloseDocument",
    BROWSER_STRING            = "BrowserString",
    VERSION                   = "Version", 
    ENABLE_SAPSSO             = "EnableSAPSSO",
    DOCUMENT_COMPLETE         = "DocumentComplete",
    SIMPLE_BROWSE             = "SimpleBrowse",
    SHOW_URL_DETACHED         = "ShowURLDetached",
    GET_CHARSET               = "GetCharSet",
    DO_SAPEVENT               = "DoSAPEVENT",
    DO_NAVIGATE_COMPLETE      = "DoNavigateComplete",
    DO_CONTEXT_MENU_SELECTED  = "DoContextMenuSelected",
    DO_CONTEXT_MENU_REQUEST   = "DoContextMenuRequest",
    SCRIPT_RECORDING          = "ScriptRecording",
    POST_DATA_MODIFIED        = "PostDataModified";


  }
}
