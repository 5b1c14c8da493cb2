/*
 * Shows PDF content inside the pilot framework by wrapping an ICEpdf SwingController and the
 * viewer panel built for it. A static check fails class initialization when ICEpdf is not
 * loadable. init creates the controller on the event dispatch thread, createComponent builds the
 * panel, parse opens the loader's URL, clear closes the document and dispose tears the controller
 * down. Every instance shares one PropertiesManager and a counter, so settings are saved on each
 * disposal and ended when the counter drops to zero. Annotation actions come back through the
 * AnnotationCallback methods and become page jumps or renderContent calls.
 */
package ice.pilots.pdf;

import ice.debug.Debug;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.util.Defs;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.icepdf.core.AnnotationCallback;
import org.icepdf.core.pobjects.Page;
import org.icepdf.core.pobjects.actions.Action;
import org.icepdf.core.pobjects.actions.GoToAction;
import org.icepdf.core.pobjects.actions.GoToRAction;
import org.icepdf.core.pobjects.actions.LaunchAction;
import org.icepdf.core.pobjects.actions.URIAction;
import org.icepdf.core.pobjects.annotations.Annotation;
import org.icepdf.core.pobjects.annotations.LinkAnnotation;
import org.icepdf.core.views.DocumentViewController;
import org.icepdf.core.views.PageViewComponent;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.icepdf.ri.util.PropertiesManager;
import org.icepdf.ri.util.Resources;

/**
 * This Pilot adds PDF support using the ICEpdf library.
 * The ICEpdf classes must be on the classpath at runtime.
 */
public class ThePilot extends Pilot implements AnnotationCallback {

  // We need a wait cursor
  private static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);

  // We need a normal cursor
  private static final Cursor NORMAL_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

  // Version of this Pilot
  private static final String PILOT_VERSION = "ICEpdf Pilot 4.x compatible";

  // Utility resource implementation
  private static ResourceBundle messageBundle =
      ResourceBundle.getBundle("org.icepdf.ri.resources.MessageBundle");
  
  // Pilot counter
  private static int pilotCount = 0;

    // Properties singelton
    private static PropertiesManager propertiesManager;

  /**
   * Created in init and set to null by disposePdfDocument; clear and parse check it for null
   * before use.
   */
  private SwingController controller;  
  /**
   * Assigned by createComponent on the event dispatch thread and cleared by disposePdfDocument.
   */
  private JPanel pdfPanel;
  
  /**
   * Loads ICEpdf's Document class by name. On failure it shows an error dialog, traces the
   * formatted message and throws, which aborts this class's static initialization.
   */
  private static void testForICEpdf() throws RuntimeException {
     String className = "org.icepdf.core.pobjects.Document";
     try {
         Class.forName(className);
     }
     catch (ClassNotFoundException cnfe) {
         
         Resources.showMessageDialog(
             null,
             JOptionPane.ERROR_MESSAGE,
             messageBundle,
             "pilot.title",
             "pilot.error.classLoading",
             className);
        
        // Formats the same bundle entry as the dialog, with the class name as argument, for the
        // trace and the exception text.
        Object[] messageArguments = {className};
        MessageFormat formatter = new MessageFormat(messageBundle.getString("pilot.error.classLoading"));
        String msg = formatter.format(messageArguments);
         Debug.trace(msg);
         throw new RuntimeException(msg);
     }
  }
  
    /**
     * Swing components must be touched on the event dispatch thread, so calls from other threads
     * are queued instead of applied directly.
     */
    private void setCursor(final Cursor theCursor) {

        final Cursor cursor = theCursor;

        if (SwingUtilities.isEventDispatchThread()) {
            pdfPanel.setCursor(cursor);
        } else {
           Runnable doWorkRunnable = new Runnable() {
             public void run() {
                // The queued task runs later, after dispose may have cleared the panel, hence the
                // null check here.
                if (pdfPanel != null) pdfPanel.setCursor(cursor);
             }
           };
           SwingUtilities.invokeLater(doWorkRunnable);
        }
    }

  static {
    // Runs once before any instance exists, so a missing ICEpdf stops the pilot before init is
    // ever called.
    ThePilot.testForICEpdf();
  }
  
  public void init(String pilotName) {
    super.init(pilotName);
    
    if (Debug.all) Debug.p(PILOT_VERSION);
        
    try {
        // Blocks until the controller exists, so the callback registration below sees it. An
        // interruption or a failure in the constructor is only logged.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                controller = new SwingController();
            }
        });
    } catch (InterruptedException e) {
        Debug.ex(e);
    } catch (InvocationTargetException e) {
        Debug.ex(e);
    }
    
    // Routes annotation clicks in the viewer to proccessAnnotationAction.
    controller.getDocumentViewController().setAnnotationCallback(this);

    // Propagate some properties to ICEpdf
    if (Defs.property("org.icepdf.core.verbose")==null) {
        // Each ICEpdf property is only set when not already configured; verbosity copies
        // ice.browser.verbose, defaulting to "true".
        Defs.setSystemProperty(                
                "org.icepdf.core.verbose",
                Defs.sysProperty("ice.browser.verbose", "true"));
    }
    // The memory limits are copied only when the matching browser property exists; otherwise
    // ICEpdf keeps its own defaults.
    if (Defs.property("org.icepdf.core.minMemory")==null) {
        String prop = Defs.property("ice.browser.minMemory");
        if (prop!=null) Defs.setSystemProperty("org.icepdf.core.minMemory", prop);
    }
    if (Defs.property("org.icepdf.core.maxMemory")==null) {
        String prop = Defs.property("ice.browser.maxMemory");
        if (prop!=null) Defs.setSystemProperty("org.icepdf.core.maxMemory", prop);
}
}
  
  /**
   * This method creates the PDF viewer component. 
   * 
   * @return the Component of this Pilot
   */
  public Component createComponent() {
      
    // Task for the event dispatch thread
    try {
        // Runs synchronously on the event dispatch thread, so pdfPanel is assigned by the time it
        // is returned below.
        SwingUtilities.invokeAndWait(new Runnable() {
            
            public void run() {
                // Build the PDF properties
                if (propertiesManager==null) {
                    Properties viewerProps = new Properties();
                    viewerProps.setProperty("application.showLocalStorageDialogs", "false");
                    propertiesManager = new PropertiesManager(System.getProperties(), viewerProps, messageBundle);
                }
     
                // Counts each panel built against the shared manager; every call increments it,
                // including repeated calls on one instance.
                ++ThePilot.pilotCount;
                SwingViewBuilder factory = new SwingViewBuilder(controller, propertiesManager);
                pdfPanel = factory.buildViewerPanel();
            }
        });
    } catch (InterruptedException e) {
        Debug.ex(e);
    } catch (InvocationTargetException e) {
        Debug.ex(e);
    }
    
    return pdfPanel;
  }

  /**
   * This method closes the document corresponding to this Pilot instance.
   * 
   * @param contentType the MIME content type of the document
   */
  public void clear( final String contentType ) {
    // Task for the event dispatch thread
    try {
        // The content type is not used; any open document is closed synchronously on the event
        // dispatch thread.
        SwingUtilities.invokeAndWait(new Runnable() {           
            public void run() {
                if (controller!=null) controller.closeDocument();
            }
        });
    } catch (InterruptedException e) {
        Debug.ex(e);
    } catch (InvocationTargetException e) {
        Debug.ex(e);
    }
  }
  
  /**
   * This method loads the PDF content.
   * 
   * @exception IOException any error occur
   */
  public void parse(final ContentLoader cl)
  throws IOException {
    
    try {
      
      // Set the status line to loading messages
      MessageFormat formatter = new MessageFormat(messageBundle.getString("pilot.loading.msg"));
      // The status line names the full URL, while the title below uses the loader's location.
      Object[] messageArguments = {cl.getURL().toString()};
      String msg = formatter.format(messageArguments);
      firePropertyChange("statusLine", null, msg);
      
      // Set wait cursor
      setCursor(WAIT_CURSOR);
            
      // Set the URL Address location and viewer title bar 
      firePropertyChange("location", null, cl.getLocation());
      formatter = new MessageFormat(messageBundle.getString("pilot.display.msg"));
      messageArguments = new Object[]{cl.getLocation()};
      msg = formatter.format(messageArguments);
      firePropertyChange("title", null, msg);
        
      // Task for the event dispatch thread
      try {
          // Exceptions thrown by openDocument arrive wrapped in InvocationTargetException and are
          // only logged, so they do not reach the outer catch.
          SwingUtilities.invokeAndWait(new Runnable() {
              
              public void run() {                  
                  // Load a document using the url
                  if (controller!=null) controller.openDocument(cl.getURL());                  
              }
          });
      } catch (InterruptedException e) {
          Debug.ex(e);
      } catch (InvocationTargetException e) {
          Debug.ex(e);
      }
      
    }
    catch (Exception e) {
      // write an error message to the status bar
      MessageFormat formatter = new MessageFormat(messageBundle.getString("pilot.loading.error.msg"));
      Object[] messageArguments = {cl.getLocation()};
      String errMsg = formatter.format(messageArguments);
      // Reports the failure through a property change, then rethrows as an IOException carrying
      // the same message; the finally block restores the cursor on both paths.
      firePropertyChange("contentLoading", errMsg, "error");     
      if (Debug.ex) 
        Debug.ex(e);
      throw new IOException(errMsg);
    }
    
    finally {
      // make sure to always set normal cursor
      setCursor(NORMAL_CURSOR);
    }
  }

  /**
   * This method disposes the PDF document and controller, then this Pilot.
   */
  public void dispose(){
      try {
          // SwingUtilities.invokeAndWait throws if called from the event dispatch thread itself,
          // so that case calls the method directly.
          if (!EventQueue.isDispatchThread()) {
              SwingUtilities.invokeAndWait(new Runnable() {                  
                  public void run() {
                      disposePdfDocument();
                  }
              });
          }
          else disposePdfDocument();
          
      } catch (InterruptedException e) {
          Debug.ex(e);
      } catch (InvocationTargetException e) {
          Debug.ex(e);
      }
      
      // The parent pilot is disposed only after the PDF controller has been released.
      super.dispose();
  }
  
  private void disposePdfDocument(){
      
      pdfPanel = null;
      
      if (controller!=null){
         controller.dispose();
         controller = null;
      }
                       
      // Clean up memory
      if (propertiesManager!=null) {
          // With two pilots created the counter is 2: the first disposal drops it to 1 and saves
          // settings, and the second reaches 0, saves and ends the manager and nulls it so a later
          // createComponent builds a new one.
          --ThePilot.pilotCount;
          Debug.trace("Disposing ICEpdf pilot, saving settings.");
          if (ThePilot.pilotCount!=0) {
              propertiesManager.saveProperties();
          }
          else {
              propertiesManager.saveAndEnd();
              propertiesManager = null;
          }
      }      
  }
  
  /**
   * Required by AnnotationCallback; no action is taken when a page's annotations are initialized
   * or a new annotation is drawn.
   */
  public void pageAnnotationsInitialized(Page p){}

  public void newAnnotation(PageViewComponent pvc, Rectangle r){}
  
  /**
   * Link annotations with a GoTo action jump within the document and URI actions go to
   * renderContent, while GoToR and Launch actions are ignored. A link with no action but a
   * destination jumps to that destination. Any other annotation with an action gets the same GoTo
   * and URI handling.
   */
  public void proccessAnnotationAction(Annotation a){
      
      if (Debug.ex) {
          Debug.p("Annotation " + a.toString());
          if (a.getAction() != null) {
              Debug.p("   Action: " + a.getAction().toString());
          }
      }

      // Get the document view controller.
      DocumentViewController documentViewController = controller.getDocumentViewController();
      if (a instanceof LinkAnnotation) {
          // show the page defined by the annotation destination
          LinkAnnotation linkAnnotation = (LinkAnnotation) a;
          if (linkAnnotation.getAction() != null) {
              Action action = linkAnnotation.getAction();
              if (action instanceof GoToAction && documentViewController != null) {
                  documentViewController.setDestinationTarget((((GoToAction) action).getDestination()));
              }
              // try and launch a url if one can be found.
              else if (action instanceof URIAction) {
                  // The URI is passed as both the first and third argument, with null in between.
                  renderContent(((URIAction) action).getURI(), 
                                null, 
                                ((URIAction) action).getURI());
              }
              else if (action instanceof GoToRAction) {
              }
              else if (action instanceof LaunchAction) {
              }
          }
          // dealing with a link that only has a destination
          else if (linkAnnotation.getDestination() != null && documentViewController != null) {
              documentViewController.setDestinationTarget(linkAnnotation.getDestination());
          }
      } else if (a.getAction() != null) {
          Action action = a.getAction();
          if (action instanceof GoToAction) {
              documentViewController.setDestinationTarget(
                      (((GoToAction) action).getDestination()));
          } else if (action instanceof URIAction) {
              renderContent(((URIAction) action).getURI(), 
                            null, 
                            ((URIAction) action).getURI());
          }
      }
  }
  
}
