package com.sap.platin.r3.personas;

import com.sap.plaf.graphics.animation.BasicAnimationI;
import com.sap.plaf.graphics.animation.BasicAnimator;
import com.sap.plaf.graphics.animation.BasicDoAnimationI;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.plaf.nova.SAPNovaPersonasBarUI;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Personas selector bar used for flavor switch.
 */
public class PersonasSelector extends JPanel implements ComponentListener, PropertyChangeListener, ActionListener {

    private BufferedImage mPersonasImage;
    private JLayeredPane layer;
    private GuiMainWindow mainwindow;
    private static PersonasSelector mPersonasBar;
    private boolean mAnimationRunning = false;
    private PersonasBarAnimator mPersonasBarAnimator;
    private boolean mToBeVisibleAnimation = true;
    private int animationHeight;
    private Rectangle mOrigBounds;
    private GuiSession mSession;
    private static final String uiClassID = "SAPPersonasBarUI";

    private PersonasSelector() {

    }

    /**
     * The instance is created lazily. After reset() clears it, the next call builds a new panel.
     */
    public static PersonasSelector getSingleton() {
        if (mPersonasBar == null)
            mPersonasBar = new PersonasSelector();
        return mPersonasBar;
    }

    /**
     * The active main window must be a GuiMainWindow. The bar is added to that window's layered
     * pane, and it listens there for resizes and to the manager and session for "documentClosed"
     * until reset().
     */
    private void init() {
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        layer = ((GuiMainWindow) theWindow).getRootPane().getLayeredPane();
        layer.add(this, 0);
        mainwindow = (GuiMainWindow) theWindow;

        layer.addComponentListener(getSingleton());

        if (PersonasManager.getPersonasManager() != null)
            PersonasManager.getPersonasManager().addPropertyChangeListener(this);
        mSession = getGuiSession();
        mSession.addPropertyChangeListener(this);
    }

    /**
     * This detaches the instance from the layered pane, the manager and the session of init() and
     * drops the singleton. An animation already running on this instance goes on with the old
     * object.
     */
    private void reset() {
        if (layer != null) {
            layer.removeComponentListener(this);
        }
        if (mSession != null) {
            if (mSession.getPersonasManager() != null)
                mSession.getPersonasManager().removePropertyChangeListener(this);
            mSession.removePropertyChangeListener(this);
        }
        if (mPersonasBar == this)
            mPersonasBar = null;
    }

    public String getUIClassID() {
        return uiClassID;
    }

    /**
     * Check if a Personas Bar can be shown at all
     */
    public static boolean canShowPersonasBar() {
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        if (theWindow != null) {
            // The bar is offered only for windows of type 1.
            if (((GuiWindowMenuI) theWindow).getWindowType() == 1) {
                return true;
            }
        }
        return false;
    }

    public void setOrigBounds(Rectangle rect) {
        mOrigBounds = rect;
    }

    public Rectangle getOrigBounds() {
        return mOrigBounds;
    }

    /**
     * Method to show or hide the Personas Bar shorthand
     */
    public static void togglePersonasBar() {
        leaveOtherWindow();
        // a new bar is visible before it is shown: a bar that has not been laid out yet (width 0)
        // is shown, as showPersonasBar does
        if (getSingleton().getWidth() == 0) {
            getSingleton().init();
            getSingleton().startAnimation();
        } else {
            hidePersonasBar();
        }
    }

    /**
     * Method to show the Personas Bar
     */
    public static void showPersonasBar() {
        // A width of 0 means the bar has not been laid out or shown yet. Otherwise the call does
        // nothing, so repeated show requests are ignored. A bar of an earlier screen's window is
        // dropped first, so the bar opens on the active window.
        leaveOtherWindow();
        if (getSingleton().getWidth() == 0) {
            getSingleton().init();
            getSingleton().startAnimation();
        }
    }

    /**
     * Drops a bar that stands on the layered pane of another window than the active main window
     * (the window of an earlier screen): it is removed from that pane, and the next call of
     * getSingleton() makes a new bar.
     */
    private static void leaveOtherWindow() {
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        if (mPersonasBar != null && mPersonasBar.layer != null && theWindow instanceof GuiMainWindow
            && mPersonasBar.layer != ((GuiMainWindow) theWindow).getRootPane().getLayeredPane()) {
            mPersonasBar.setVisible(false);
            mPersonasBar.reset();
        }
    }

    /**
     * Method is to get personas flavors
     * 
     */
    public static List<FlavorDetails> getPersonasFlavors() {
        List<FlavorDetails> mFlavorList = null;
        PersonasManager personasManager = PersonasManager.getPersonasManager();
        if (personasManager != null) {
            if (personasManager.getFlavorList() != null)
                mFlavorList = personasManager.getFlavorList().getFlavors();
        }
        return mFlavorList;
    }
    
    public FlavorList getFlavorList(){
        return PersonasManager.getPersonasManager().getFlavorList();
    }

    /**
     * Method to hide the Personas Bar
     */
    public static void hidePersonasBar() {
        // The hide animation is started before reset(), so it completes on the old instance while
        // later calls get a fresh one.
        getSingleton().startAnimationHide();
        getSingleton().reset();
    }

    public void startAnimation() {
        mToBeVisibleAnimation = true;
        snapshot();
        // probably it is not necessary to re-create the animator
        mPersonasBarAnimator = new PersonasBarAnimator();
        mPersonasBarAnimator.start();
    }

    /**
     * mOrigBounds must be set beforehand, since its width and height size the snapshot image.
     */
    private void snapshot() {
        if (mToBeVisibleAnimation) {
            // add an transparent area (which is full of the personas image during animation)
            // to avoid the push of other components during the height animation
            setLocation(-2147483647, -2147483647);
        }
        // create a full size snapshot
        setOpaque(false);
        mPersonasImage = new BufferedImage(mOrigBounds.width, mOrigBounds.height, BufferedImage.TYPE_INT_ARGB);
        setSize(mOrigBounds.width, mOrigBounds.height);
        doLayout();
        // we don't wait for the revalidation to happen but want to get a snapshot immediately
        // so we hav to do the layout calculation on the subcomponents too
        // and this does not happen inside doLayout automatically
        ((SAPNovaPersonasBarUI) getUI()).layoutComponentTree(this);
        Graphics2D g = mPersonasImage.createGraphics();
        // The panel is made visible before it paints into the image, so the snapshot shows its
        // contents.
        setVisible(true);
        super.paint(g);
        g.dispose();
    }

    public void startAnimationHide() {
        mToBeVisibleAnimation = false;
        snapshot();
        // probably it is not necessary to re-create the animator
        mPersonasBarAnimator = new PersonasBarAnimator();
        mPersonasBarAnimator.start();
    }

    /**
     * While the animation runs, only the snapshot is painted, never the live child components.
     */
    public void paint(Graphics g) {
        if (mAnimationRunning) {
            paintImageOnly(g);
        } else {
            super.paint(g);
        }
    }

    public void paintImageOnly(Graphics g) {
        if (mPersonasImage != null) {
            Graphics2D g2D = ((Graphics2D) g);
            if (mToBeVisibleAnimation) {
                // Showing fades from transparent to opaque as the fraction grows. Hiding uses 1 -
                // fraction and fades out.
                g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0f + mPersonasBarAnimator
                        .getFraction()));
            } else {
                g2D
                        .setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f - mPersonasBarAnimator
                                .getFraction()));
            }
            // The bottom animationHeight rows of the snapshot are drawn into the current bounds.
            // For example, with height 178 and animationHeight 89, source rows 89 to 178 are
            // drawn.
            g2D.drawImage(mPersonasImage, 0, 0, getWidth(), getHeight(), 0, mPersonasImage.getHeight()
                    - animationHeight, getWidth(), mPersonasImage.getHeight(), null);
        }
    }

    /**
     * Hiding removes the panel from the layered pane, so init() must add it again before the next
     * show.
     */
    public void setVisible(boolean aFlag) {
        if (!aFlag) {
            if (layer != null) {
                layer.remove(this);
                layer.repaint();
            }
        }
        super.setVisible(aFlag);
    }

  public void componentMoved(ComponentEvent e) { }

  public void componentShown(ComponentEvent e) {
      System.out.println("PersonasSelector.componentShown()");
  }

  /**
   * When the layered pane is hidden, the bar hides and removes itself.
   */
  public void componentHidden(ComponentEvent e) {
    setVisible(false);
  }

  /* (non-Javadoc)
   * @see java.awt.Component#getPreferredSize()
   */
  public Dimension getPreferredSize() {
    // the width is just guessed!
    int width = 0;
    // The width is the main window width minus 30, or 0 while no window is known.
    if (mainwindow != null && mainwindow.getAWTComponent() != null) {
      width = mainwindow.getAWTComponent().getWidth() - 30;
    }
    // the height is just guessed too
    int heigth = 178;
    Dimension retVal = new Dimension(width, heigth);
    return retVal;
  }

  /* (non-Javadoc)
   * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent evt) {
    String propertyname = evt.getPropertyName();
    // When the document closes, the singleton is dropped and the panel is removed. The closing
    // session drops its listeners itself; removing one while it notifies them would skip the next.
    if ("documentClosed".equals(propertyname)) {
      mSession = null;
      reset();
      setVisible(false);
    }
  }
  
  public class PersonasBarAnimator implements BasicDoAnimationI, BasicAnimationI {

      private BasicAnimator mAnimator = null;
      private float mFraction = 0f;

      public void start() {
          startAnimator();
      }

      public void stop() {
          mAnimator.stopAnimation();
          animationEnd();
      }

      public float getFraction() {
          return mFraction;
      }

      public void animate(float fraction) {
          mFraction = fraction;

          // With height 178 and fraction 0.25, the visible height is 44 when showing and 133 when
          // hiding.
          animationHeight = (int) (mOrigBounds.height * fraction);
          if (!mToBeVisibleAnimation) {
              animationHeight = (int) (mOrigBounds.height * (1f - fraction));
          }
          setBounds(mOrigBounds.x, mOrigBounds.y, mOrigBounds.width, animationHeight);
      }

      public void animationStart() {
          mAnimationRunning = true;

      }

      /**
       * The panel becomes opaque again, and after a hide it is removed from the layered pane.
       */
      public void animationEnd() {
          mAnimationRunning = false;
          doLayout();
          setOpaque(true);
          if (!mToBeVisibleAnimation) {
              setVisible(false);
          }
      }

      private void startAnimator() {
          mAnimator = new BasicAnimator(this, this);
          mAnimator.setAnimationTime(1000, 20);
          mAnimator.setAnimationAcceleration(0.3f, 0.3f);
          mAnimator.startAnimation();
      }

  }
  
  
  /* (non-Javadoc)
   * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
   */
  public void componentResized(ComponentEvent e) {
    // Calculate the bounds of the Personas bar so that it can be shown correctly
    if (isVisible()) {
      // Bounds are recomputed only while the bar is visible, and this also refreshes mOrigBounds
      // for the next snapshot.
      SAPNovaPersonasBarUI ui = (SAPNovaPersonasBarUI)this.getUI();
      setOrigBounds(ui.getCalculatedBounds());
      setBounds(mOrigBounds);
      this.revalidate();
    }
  }

  public void flavorChanged(String id, String type) {
      Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
      if (theWindow instanceof GuiMainWindow) {
          mainwindow = (GuiMainWindow) theWindow;
      }
      if (mainwindow != null){
          GuiSession session = getGuiSession();
          // Only FLAVOR_SETACTIVE is handled. The active flavor is stored first, and then the
          // session is sent a shell action.
          if (type.equals("FLAVOR_SETACTIVE")) {
              session.getPersonasManager().setActiveFlavor(id);
              GuiShellAction ev=new GuiShellAction(mainwindow, "%_GS 0 4");
              session.guiEventOccurred(ev);    
          }
      }
  }

  /**
   * This also refreshes mainwindow as a side effect. It returns null when there is no parent info.
   */
  private GuiSession getGuiSession(){
      Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
      GuiSession session = null;
      if (theWindow instanceof GuiMainWindow) {
          mainwindow = (GuiMainWindow) theWindow;
      }
      if (mainwindow != null) {
          GuiParentInfo guiParentInfo = mainwindow.getParentInfo();
          if(guiParentInfo != null) {
              session = (GuiSession)guiParentInfo.getSessionRoot();
          }
      }
      return session;
  }

  /**
   * Any action shows the bar, which does nothing if it already has a width.
   */
  public void actionPerformed(ActionEvent e) {
      showPersonasBar();
  }

}
