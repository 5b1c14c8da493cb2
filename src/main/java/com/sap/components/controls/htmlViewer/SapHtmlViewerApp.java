/*
 * Stand-alone test frame for the HTML viewer. main picks a start location, or takes the first
 * command-line argument, builds the frame and loads the page. init lays out a back/forward
 * toolbar, an execScript button and a location field around the viewer, and registers the frame as
 * the viewer's listener. navigateComplete then copies each finished URL into the location field. A
 * static window count ends the JVM when the last frame closes. init must run before show, because
 * show uses the viewer that init creates.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.EventObject;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/*
 * Main class for testing SapHtmlViewer on its own
 */
public class SapHtmlViewerApp extends JFrame implements ActionListener,
													 WindowListener,
													 SapHtmlViewerListener
{
   public final static void main(String[] args)
   {
      // Each assignment overwrites the one before it, so the last is the default start location,
      // and a command-line argument replaces it.
      String loc = "http://host.example:1080";
      loc = "file:/c:/HtmlTest1.htm";
      loc = "preferences://";
      loc = "file:///j:/test1.html";
      loc = "file:/I:/Tests/Test_2000_08_04/BFW/index.html";
      
      if (args.length > 0)
         loc = args[0];
 
      // The order matters: show calls ShowURL on the viewer that init creates, and before init
      // that viewer is null.
      SapHtmlViewerApp f = new SapHtmlViewerApp();
      f.init();
      f.show(loc);
   }
  

	/**
	 * Counts the open frames of this class; the constructor increments it, windowClosing
	 * decrements it, and the JVM exits when it reaches zero.
	 */
	private static int windowCounter=0;
	/**
	 * Stays empty, so locations typed into the field are shown with an empty viewport name, as the
	 * start page is.
	 */
	private String viewportName = "";
 
   private TextField loc;
   private Button back;
   private Button forward;
   private Label status;
 
   private SapHtmlViewer browserPanel;
 
  
   public SapHtmlViewerApp()
   {
      super("SapHtmlViewer demo ");
	  SapHtmlViewerApp.windowCounter++;
      setSize(500, 450);
   }
  
   public void show(String iniURL)
   {
	  // show the frame before loading the URL
      super.show();
      browserPanel.ShowURL(iniURL, "");
   }
  
  
   void init()
   {
      // Layout erzeugen
      getContentPane().setLayout(new BorderLayout());
 
      addWindowListener(this);
 
      Font f = new Font("SansSerif", Font.PLAIN, 12);
 
      back = new Button("back");
      back.setFont(f);
      back.setBackground(Color.lightGray);
      back.addActionListener(this);
 
      forward = new Button("forward");
      forward.setFont(f);
      forward.setBackground(Color.lightGray);
      forward.addActionListener(this);
 
      loc = new TextField("", 30);
      loc.setFont(f);
      loc.setBackground(Color.white);
      loc.setForeground(Color.black);
      loc.addActionListener(this);
 
      status = new Label("SimpleBrowser demo", Label.CENTER);
      status.setFont(f);
      status.setBackground(Color.gray);
      status.setForeground(Color.black);
 
      // Panel Layout erzeugen -----------------------------------------------
 
      JPanel p = new JPanel();
      p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
 
      p.add(back);
      p.add(forward);
      
      // ExecuteScript takes no argument, so the script text has to be set on the viewer before it
      // is called.
      JButton execButton = new JButton("execScript");
      execButton.addActionListener(new ActionListener() {@Override
														public void actionPerformed(ActionEvent e) {
															browserPanel.setScriptText("window.alert(\"test\");");
															browserPanel.ExecuteScript();															
      													}
			      									});
      p.add(execButton);
 
      // Das Button Panel bekommt nun Toolbar und Addressfeld als Children --
 
      JPanel p2 = new JPanel();
      p2.setBackground(Color.black);
 
      p2.setLayout(new BorderLayout(0, 0));
      p2.add(p, BorderLayout.CENTER);
      p2.add(loc, BorderLayout.SOUTH);
 
      // Top panel installieren
      getContentPane().add(p2, BorderLayout.NORTH);
 
      // Status-label installieren
      getContentPane().add(status, BorderLayout.SOUTH);
 
      // Embeddable browserPanel anlegen
      browserPanel = new SapHtmlViewer();
	  getContentPane().add(browserPanel, BorderLayout.CENTER);
	  browserPanel.InitControl();
	  // Registering this frame makes the viewer call navigateComplete, which keeps the location
	  // field in step with the page.
	  browserPanel.addSapHtmlViewerListener(this);
	  
   } // init()

// interface SapHtmlViewerListener
   /**
	 * Called before navigating to a location; nothing to do in this example.
	 */
	@Override
	public void beforeNavigate(BeforeNavigateEvent e) {
	}
	/**
	 * Called when navigating to a location completed; shows the URL in the location bar.
	 */
	@Override
	public void navigateComplete(NavigateCompleteEvent e) {
		// The URL is the only element of getArgs, so index 0 holds it.
		loc.setText((String) e.getArgs()[0]);
	}
	@Override
	public void contextMenuRequested(EventObject event) {
	}
	@Override
	public void contextMenuSelected(FunctionCodeEvent fcEvent) {
	}
	
   @Override
   public void actionPerformed(ActionEvent e)
   {
      Object src = e.getSource();
      if (e.getSource() == loc) { // the location bar
         String vname;
         vname = viewportName;
         String str = loc.getText();
         if (str.indexOf(":/") < 0)
            str = "http://" + str;

         // im Browser anfordern
         browserPanel.ShowURL(str, vname);
      }
      else if (src == back) {
         // Back and forward go straight to the viewer's history; this frame keeps no history of
         // its own.
         browserPanel.GoBack();
      }
      else if (src == forward) {
         browserPanel.GoForward();
      }
   }
  
   // event handling //////////////////////////////////////////////////
 
   @Override
   public void windowClosing(WindowEvent e) {
      // Example: with two frames open, closing one leaves the count at 1 and the JVM running;
      // closing the second brings it to 0 and exits.
      SapHtmlViewerApp.windowCounter--;
      setVisible(false);
      dispose();
 
      if (SapHtmlViewerApp.windowCounter <= 0)
         System.exit(0); // exit when windows closed
   }
 
// unused
   @Override
   public void windowClosed(WindowEvent ev) {}
   @Override
   public void windowOpened(WindowEvent ev) {}
   @Override
   public void windowIconified(WindowEvent ev) {}
   @Override
   public void windowDeiconified(WindowEvent ev) {}
   @Override
   public void windowActivated(WindowEvent ev) {}
   @Override
   public void windowDeactivated(WindowEvent ev) {}
}
