/*
 * Describes the SapHtmlViewer bean to Java introspection through three fixed lists, each resolved
 * by name with reflection: one event set, the property list and the public method list. Properties
 * are built by createPD, which turns a name and an access bitmask into "get"/"set" accessor names
 * on the viewer class. The lists must match SapHtmlViewer's real public signatures. A failed
 * lookup ends in an Error, except that getEventSetDescriptors traces SecurityException and
 * NoSuchMethodException and returns null.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.trace.T;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.Vector;

public class SapHtmlViewerBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Class that every property and method lookup in this BeanInfo runs against.
	 */
	private Class<SapHtmlViewer> sapHtmlViewerClass = SapHtmlViewer.class;
	/**
	 * Access-mode bits for createPD; READ_WRITE combines both as 0x03.
	 */
	private static final int READ       = 0x01;
	private static final int WRITE      = 0x02;
	private static final int READ_WRITE = READ | WRITE;	
 
  /**
   * Groups the four SapHtmlViewerListener callbacks into one event set named
   * "SapHtmlViewerEvents", registered through the viewer's add/remove listener methods.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      Method[] eventMethods = { 
      	SapHtmlViewerListener.class.getMethod( "beforeNavigate", new Class[]{ BeforeNavigateEvent.class }), 
      	SapHtmlViewerListener.class.getMethod( "navigateComplete", new Class[]{ NavigateCompleteEvent.class }),
      	// Context menu
      	SapHtmlViewerListener.class.getMethod( "contextMenuRequested", new Class[]{ EventObject.class }),
      	SapHtmlViewerListener.class.getMethod( "contextMenuSelected", new Class[]{ FunctionCodeEvent.class }),
      };
      
      Method addListenerMethod = SapHtmlViewer.class.getMethod( "addSapHtmlViewerListener", new Class[]{ SapHtmlViewerListener.class });
      Method removeListenerMethod = SapHtmlViewer.class.getMethod( "removeSapHtmlViewerListener", new Class[]{ SapHtmlViewerListener.class });
      // The trailing null means the set declares no method for reading back the registered
      // listeners.
      EventSetDescriptor eventSetDescriptor = new EventSetDescriptor( "SapHtmlViewerEvents", SapHtmlViewerListener.class, eventMethods, addListenerMethod, removeListenerMethod, (Method) null);
      EventSetDescriptor[] eventSetDescriptorArray = {eventSetDescriptor};
      
      return eventSetDescriptorArray;
      
    } catch( IntrospectionException x ) {
      throw new Error( x.toString() );
    } catch( SecurityException e ) {
    	// Traced rather than rethrown, so control falls through to return null; a null array tells
    	// the Introspector to derive event sets by its own reflection.
    	T.raceError( "SapHtmlViewerBeanInfo.getEventSetDescriptors(): "+e.getMessage(), e );
    } catch( NoSuchMethodException e ) {
    	T.raceError( "SapHtmlViewerBeanInfo.getEventSetDescriptors(): "+e.getMessage(), e );
    }    
    return null;
  }

  /**
   * Index 0 selects "Visible", the first entry built in getPropertyDescriptors, so that entry's
   * position matters.
   */
  public int getDefaultPropertyIndex() {
    return 0;
  }
  
  /**
   * For example, createPD("BrowserVersion", READ): 0x01 & READ is nonzero, giving
   * "getBrowserVersion"; 0x01 & WRITE is 0, so writeMethod stays null and the property is
   * read-only. Names are used as given, so "UIFlag" needs getUIFlag/setUIFlag.
   */
  private PropertyDescriptor createPD( String propertyName, int mode ) throws IntrospectionException {
    String readMethod  = null;
    String writeMethod = null;
    
    if (0 != (mode & READ)) readMethod = "get"+propertyName;
    if (0 != (mode & WRITE)) writeMethod = "set"+propertyName;
    
    // The constructor resolves the accessor names on the viewer class and throws
    // IntrospectionException if a named accessor is absent; a null name means no accessor of that
    // kind.
    PropertyDescriptor pd = new PropertyDescriptor( propertyName, this.sapHtmlViewerClass, readMethod, writeMethod );
    // Not bound, so tools are told to expect no PropertyChangeEvents for these properties.
    pd.setBound(false);
    pd.setDisplayName(propertyName);
    return pd;
  }
  
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Entries with WRITE only, such as ScriptText, expose just a setter. Entries with READ only,
      // such as Version, expose just a getter.
      PropertyDescriptor[] descriptors = { 
        createPD( "Visible", READ_WRITE ),
        createPD( "URLPrefixLocal", READ_WRITE ), 
        createPD( "PostData", READ_WRITE ), 
        createPD( "TargetFrame", READ_WRITE ),
        createPD( "Headers", READ_WRITE),
        createPD( "PostDataLength", READ_WRITE),
        createPD( "URLLength", READ_WRITE), 
        createPD( "URLPrefixGlobal", READ_WRITE), 
        createPD( "BrowserVersion", READ), 
        createPD( "ScriptText", WRITE), 
        createPD( "BrowserHandle", READ), 
        createPD( "NavigationStyle", READ_WRITE), 
        createPD( "TryUseSAPHTMLP", READ ),
        createPD( "UIFlag", READ_WRITE),
        createPD( "ScriptOnABAPCompleted", WRITE),
        createPD( "ScriptOnDataSubmitted", WRITE),
        createPD( "BrowserString", READ),
        createPD( "Version", READ),
        createPD( "ScriptRecording", WRITE), 
        createPD( "PostDataModified", READ),
        createPD( "SimpleBrowse", READ_WRITE)
      };
    	
      return descriptors;
      
    } catch( IntrospectionException x ) {
      // Any missing accessor fails the whole property list rather than dropping one entry.
      throw new Error( x.toString() );
    }
  }  
  
  /**
   * Looks up each exposed method by exact name and parameter types, collects descriptors in a
   * Vector, then copies them into an array. Names here are capitalised as declared, e.g.
   * "ShowURL", not "showURL".
   */
  public MethodDescriptor[] getMethodDescriptors() {
    Vector<MethodDescriptor> descriptors = new Vector<MethodDescriptor>();
    
    try {
    	// Reusable parameter-type arrays. The suffix only numbers the arrays: atszArgs_4 holds two
    	// ints, and atszArgs_5 holds a DPDataI and two ints.
    	Class<?>[] atszArgs_0 = { };
    	Class<?>[] atszArgs_1 = { String.class };
      Class<?>[] atszArgs_2 = { String.class, String.class };
      Class<?>[] atszArgs_3 = { String.class, String.class, int.class };      
      Class<?>[] atszArgs_4 = { int.class, int.class };
      Class<?>[] atszArgs_5 = {DPDataI.class, int.class, int.class};
       
      Method method;
      
      // ShowURL(String URL, String targetFrame), hence the two-String array.
      method = this.sapHtmlViewerClass.getMethod( "ShowURL", atszArgs_2 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "ShowURLInBrowser", atszArgs_1 );
      descriptors.addElement( new MethodDescriptor( method ));      
      
      // ShowData(String, String, int); the int is the localURL argument.
      method = this.sapHtmlViewerClass.getMethod( "ShowData", atszArgs_3 );
      descriptors.addElement( new MethodDescriptor( method ));      
      
      method = this.sapHtmlViewerClass.getMethod( "InitControl", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "GoBack", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "GoForward", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "Stop", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "DoRefresh", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));      
      
      method = this.sapHtmlViewerClass.getMethod( "GoHome", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "GetCurrentURL", atszArgs_0 );      
      descriptors.addElement( new MethodDescriptor( method ));
      
      // ExecuteWB(int command, int cmd_option).
      method = this.sapHtmlViewerClass.getMethod( "ExecuteWB", atszArgs_4 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "ExecuteScript", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      // TrackContextMenu(DPDataI, int x, int y).
      method = this.sapHtmlViewerClass.getMethod( "TrackContextMenu", atszArgs_5 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "CloseDocument", atszArgs_0 );
      descriptors.addElement( new MethodDescriptor( method ));
      
      // Later lookups build their parameter arrays inline instead of reusing the shared ones.
      method = this.sapHtmlViewerClass.getMethod( "ShowDataInBrowser", new Class<?>[] {String.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      // Ten parameters in the declared order: frame name, post-data length, then eight URL
      // strings.
      method = this.sapHtmlViewerClass.getMethod( "DoSAPEVENT", new Class[] {String.class, int.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "DoNavigateComplete", new Class<?>[] {String.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "DoContextMenuSelected", new Class<?>[] {String.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "DoContextMenuRequest", new Class<?>[] {int.class, int.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "EnableSAPSSO", new Class[] {boolean.class, String.class, String.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "DocumentComplete", new Class[] {} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "ShowURLDetached", new Class[] {String.class, boolean.class} );
      descriptors.addElement( new MethodDescriptor( method ));
      
      method = this.sapHtmlViewerClass.getMethod( "GetCharSet", new Class[] {} );
      descriptors.addElement( new MethodDescriptor( method ));
            
      // Copying in index order keeps the descriptors in the order of the lookups above.
      MethodDescriptor[] mds = new MethodDescriptor[descriptors.size()];
      
      for ( int i=0; i < descriptors.size(); i++ ) {
        mds[i] = descriptors.elementAt(i);
      }

      return mds;
      
    } catch( NoSuchMethodException x ) {
      // Unlike getEventSetDescriptors, a missing method here becomes an Error, not a null result.
      throw new Error( x.toString() );
    }
  }
}
