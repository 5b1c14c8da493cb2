package com.sap.components.controls.pdfViewer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.base.awt.swing.BasicJGroupPanel;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.InputStream;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.icepdf.core.views.DocumentView;
import org.icepdf.core.views.DocumentViewController;
import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.icepdf.ri.common.views.DocumentViewControllerImpl;
import org.icepdf.ri.util.PropertiesManager;

/**
 * Component to display PDF documents in SAP GUI
 */
public class SapPDFViewer extends BasicJGroupPanel implements 
		GuiServiceUserI {
	
	/**
	 * Built once at class load and shared by every viewer, so a change made here affects all
	 * instances.
	 */
	private static PropertiesManager sPropertyManager;
	
	/**
	 * Set the properties used by all PDF viewers
	 */
	static {
 		// Build a properties manager.
        sPropertyManager = initializePropertyManager();
	}
		
	private SwingController mPDFController;
	private GuiServiceI mGuiService;
	
	private static PropertiesManager initializePropertyManager() {
        // Grab all system properties
        PropertiesManager pm = new PropertiesManager(System.getProperties(),
                ResourceBundle.getBundle("org.icepdf.ri.resources.MessageBundle"));
        
        // Hide the toolbar and the annotation and search utility panes
        pm.setBoolean("application.viewerpreferences.hidetoolbar", true);
        pm.setBoolean("application.utilitypane.show.annotation", false);
        pm.setBoolean("application.utilitypane.show.search", false);
               
        return pm;
    }

	
	/**
	 * Create the viewer and add all other applicable components
	 */
	public SapPDFViewer() {
		mPDFController = new SwingController();
		// Controller and view builder use the same shared properties, so the hidden toolbar and
		// panes apply to every viewer.
		mPDFController.setPropertiesManager(sPropertyManager);
		
        // Build the central panel that will contain the viewer components
        SwingViewBuilder factory = new SwingViewBuilder(mPDFController, sPropertyManager);
        DocumentViewController viewController = mPDFController.getDocumentViewController();
        
        // set custom annotation callback
        MyAnnotationCallback cb = new MyAnnotationCallback(viewController);
        viewController.setAnnotationCallback(cb);
        setLayout(new BorderLayout());
        
        add(factory.buildViewerPanel(), BorderLayout.CENTER);
	}
	 
	/**
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		Dimension size = null;
		Container parent = getParent();
		
		if(parent != null) {
			Dimension pps = parent.getPreferredSize();
			Dimension min = getMinimumSize();
			// Follows the parent's preferred size but never drops below this viewer's minimum; for
			// example, a parent of 300x100 with a minimum of 200x150 gives 300x150.
			size = new Dimension(Math.max(pps.width, min.width),
					Math.max(pps.height, min.height));
		}
		else {
			size = super.getPreferredSize();
		}
		
		return size;
	}
		
	public void openDocument(String url) {
		mPDFController.openDocument(url);
	}
		
	/**
	 *  Allows to free unnecessary memory
	 */
	public void removeNotify() {
		// Only the document is closed here, and the controller stays, so the viewer can open a
		// document again after being re-added.
		if (mPDFController != null) {
			mPDFController.closeDocument();
		}
		super.removeNotify();
	}
	
	/**
	 * Requires setGuiService to have been called first, otherwise creating the data provider
	 * fails.
	 */
	public void ShowURL(String url) {
		// get a data provider for the content of the url
		GuiDataProviderI dp = mGuiService.createDataProvider();
		
		// get the document stream
		InputStream in = null;
		try {
			dp.SetDataFromUrl("", "", url);
			in = dp.GetDataAsStream("", "");
		}
		catch (Exception e) {
			T.raceError("SAPFrontendPrinting.getDocumentStream(): Can't get the stream from SAP-URI.");
			e.printStackTrace();
		}
		
		// The stream stays null when the provider throws or returns nothing; either way no
		// document is opened.
		if (in != null) {
			mPDFController.openDocument(in, "", null);
		} 
		else {
			T.raceError("Data for PDFViewer could not be loaded! " +
				"URL: " + url);
		}
	}

	
 	public void setTheme(String name) {
 		// Not needed here
 	}

	public void destroy() {
		// After this, openDocument, ShowURL and requestBeanFocus throw NullPointerException; only
		// removeNotify checks for null.
		mPDFController.dispose();
		mPDFController = null;
		mGuiService = null;
 	}
	
	public void setSystem(String system) {
 		// Not needed here
 	}

	public void setClient(String client) {
 		// Not needed here
 	}


	public String getBeanSubtype() {
		// Not needed here
		return null;
	}
 	
	public void setGuiService(GuiServiceI gs) {
		mGuiService = gs;
	}
 	
	public void requestBeanFocus() {
 		// Sets the focus 
		Component view = null;
		
		DocumentViewController viewController = mPDFController.getDocumentViewController();

		if (viewController == null) {
			// if the viewController is null we can't do anything
			return;
		}
		
		// first check if viewController is instance of DocumentViewControllerImpl
		if (viewController instanceof DocumentViewControllerImpl) {
			// get the DocumentView of the controller
			DocumentView dc = ((DocumentViewControllerImpl) viewController).getDocumentView();
			
			// if dc is a Component type cast
			if (dc instanceof Component) {
				view = (Component) dc;
			}
		} 
		else {
			// Any other controller type gives its view container the focus instead of the document
			// view.
			view = viewController.getViewContainer();
		}
		
		// Skips the request when the view already has focus.
		if ((view != null) && (!view.isFocusOwner())) {
			view.requestFocusInWindow();
		}
 	}
	
	public void lockEvents() {
    }

	public void unlockEvents() {
    }
	
	public static void main(String[] args) {
		// main application
		JFrame frame = new JFrame(); 
				
		SapPDFViewer pdfViewer = new SapPDFViewer();
		frame.getContentPane().add(pdfViewer);
		
		frame.setSize(200,200); 
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
		frame.setVisible(true); 
		
		Logger lg = Logger.getLogger(SwingController.class.getName());
		lg.setLevel(Level.FINE);
		// Root handlers filter by their own level, so raising only the logger would not show FINE
		// records.
		Handler[] handlers = Logger.getLogger("").getHandlers();
        for (Handler handler : handlers) {
        	handler.setLevel(Level.FINE);
		}
        
        pdfViewer.openDocument("C:/htmLprfx4__smart.pdf");
	}
}
