package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.personas.FlavorDetails;
import com.sap.platin.r3.personas.PersonasSelector;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoundedRangeModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for the Personas bar. It builds the menu line and a horizontally scrolling row of
 * flavor buttons. It listens to the scroll model to enable and disable the two scroll buttons, and
 * it forwards flavor button actions to the PersonasSelector.
 */
public class SAPNovaPersonasBarUI extends NovaPanelUI implements
        ComponentListener, ChangeListener, ActionListener
{
    JPanel          mLeftFlavourPanel;
    
    JPanel          mRightButtonPanel;
    JPanel          mRightButtonPanel2;

    JPanel          mMenuPanel;
    JPanel          mIntermediateLayer;
    
    JPanel          mLeadingScrollButtonPanel;    // holds the Start Scroll button at the left edge of the panel
    JPanel          mTrailingScrollButtonPanel;    // holds the End Scroll button at the right edge of the panel
    
    JButton         mLeadingScrollButton;    // Start Scroll button at the left edge of the panel
    JButton         mTrailingScrollButton;    // End Scroll button at the right edge of the panel
    
    JLabel          mMenuLabel;
    JLabel          mMenuLabel2;
    JButton         mToolBarButtonClose;
    JLabel          mMenuLabelPathDivider;
    
    JPanel          mContentPanel;
    JScrollPane     scrollpane;
    
    AnimatedView    mViewPanel;
    GuiMainWindow   mainwindow;

    PersonasSelector      mPersonasSelector;
    Handler mHandler;
    
    /**
     * A new instance is returned for every component because this delegate keeps the per-bar
     * subcomponents in its fields.
     */
    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaPersonasBarUI();
    }

    
    public void update(Graphics g, JComponent c) {
        c.getBorder().getBorderInsets(c);
        super.update(g, c);
    }
    
    
    /**
     * Installs the subcomponents of the Personas bar.
     */
    
    public void installDefaults(JPanel c) {
        // The component must be a PersonasSelector, or the cast below throws a ClassCastException.
        // This method creates the whole subtree, and the listener methods further down expect
        // these fields to be set.
        super.installDefaults(c);

        // Cast Component
        mPersonasSelector = (PersonasSelector)c;

        // Set the layout
        c.setLayout(new BoxLayout( c, BoxLayout.Y_AXIS));

        // Make the bar opaque
        c.setOpaque(true);

        // Intermediate JPanel which contains the menu line and the flavour line.
        mIntermediateLayer = new JPanel();
        mIntermediateLayer.setUI(new NovaContenPanelUI());
        c.add(mIntermediateLayer);
        mIntermediateLayer.setLayout(new BoxLayout(mIntermediateLayer, BoxLayout.Y_AXIS));

        // First menu line. Needs its own UI.
        mMenuPanel = new JPanel();
        mMenuPanel.setUI(new MenuPanelUI());
        mMenuPanel.setLayout(new BoxLayout(mMenuPanel, BoxLayout.X_AXIS));
        mMenuPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mMenuPanel.setBorder(BorderFactory.createEmptyBorder(4,6,4,6));
        mIntermediateLayer.add(mMenuPanel);

        // Personas Title
        mMenuLabel = new JLabel();
        // The font is derived from the label's default font: same name and style, 3 points larger.
        mMenuLabel.setFont(new Font(mMenuLabel.getFont().getName(), mMenuLabel.getFont().getStyle(), mMenuLabel.getFont().getSize() + 3));
        mMenuLabel.setForeground(new Color(95, 95, 95));
        mMenuLabel.setText("Personas Menu");
        mMenuLabel.setIcon(UIManager.getIcon("Personas.personasLogoIcon"));        
        mMenuPanel.add(mMenuLabel);
        
        // separator
        mMenuLabelPathDivider = new JLabel();
        mMenuLabelPathDivider.setIcon(UIManager.getIcon("Personas.pathDividerIcon"));
        mMenuLabelPathDivider.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 7));
        mMenuPanel.add(mMenuLabelPathDivider);
        
        mMenuLabel2 = new JLabel();
        mMenuLabel2.setText("My Flavors");
        mMenuLabel2.setFont(new Font(mMenuLabel2.getFont().getName(), mMenuLabel2.getFont().getStyle(), mMenuLabel2.getFont().getSize() + 3));
        mMenuLabel2.setForeground(new Color(63, 122, 169));
        
        mMenuPanel.add(mMenuLabel2);
        
        // Introduce glue
        mMenuPanel.add(Box.createHorizontalGlue());
        
        // Introduce the close Button
        mToolBarButtonClose = new JButton();
        mToolBarButtonClose.setIcon(UIManager.getIcon("Personas.closeIcon"));
        mToolBarButtonClose.setOpaque(false);
        mToolBarButtonClose.setActionCommand("close");
        mMenuPanel.add(mToolBarButtonClose);


        // Flavor content area
        mContentPanel = new JPanel();
        mContentPanel.setLayout(new BoxLayout(mContentPanel, BoxLayout.X_AXIS));
        mContentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mContentPanel.setBorder(BorderFactory.createEmptyBorder(7,8,7,8));
        mIntermediateLayer.add(mContentPanel);
        
        // the left panel containing the leading scroll button
        mLeadingScrollButtonPanel = new JPanel();
        mLeadingScrollButtonPanel.setLayout(new BoxLayout(mLeadingScrollButtonPanel, BoxLayout.X_AXIS));
        mLeadingScrollButtonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mLeadingScrollButtonPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        mContentPanel.add(mLeadingScrollButtonPanel); 
        
        // Install the left scroll button
        mLeadingScrollButton = new JButton("");
        mLeadingScrollButton.setIcon(UIManager.getIcon("Personas.scrollLeftEnabledIcon"));        
        mLeadingScrollButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        mLeadingScrollButton.setPreferredSize(new Dimension (29,29));
        mLeadingScrollButton.setMaximumSize(new Dimension (29, 29));
        mLeadingScrollButton.setActionCommand("leading");        
        mLeadingScrollButton.addMouseListener(getHandler());
        mLeadingScrollButton.addActionListener(getHandler());
        
        // the Main Flavors panel where they are listed
        mLeftFlavourPanel = new JPanel();
        mLeftFlavourPanel.setLayout(new BoxLayout(mLeftFlavourPanel, BoxLayout.X_AXIS));
        mLeftFlavourPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        mContentPanel.add(mLeftFlavourPanel);  
        
        // the panel containing the trailing scroll button
        mTrailingScrollButtonPanel = new JPanel();
        mTrailingScrollButtonPanel.setLayout(new BoxLayout(mTrailingScrollButtonPanel, BoxLayout.X_AXIS));
        mTrailingScrollButtonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mTrailingScrollButtonPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        mContentPanel.add(mTrailingScrollButtonPanel); 
        
        // the end scroll button at the end of the panel
        mTrailingScrollButton = new JButton("");
        DefaultButtonModel buttonModel = new DefaultButtonModel();
        mTrailingScrollButton.setModel(buttonModel);
        mTrailingScrollButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        mTrailingScrollButton.setPreferredSize(new Dimension (29, 29));
        mTrailingScrollButton.setMaximumSize(new Dimension (29, 29));
        mTrailingScrollButton.setIcon(UIManager.getIcon("Personas.scrollRightEnabledIcon"));        
        mTrailingScrollButton.setActionCommand("trailing");                
        mTrailingScrollButton.addMouseListener(getHandler());
        mTrailingScrollButton.addActionListener(getHandler());
        mViewPanel = new AnimatedView();       
        mViewPanel.setLayout(new BoxLayout(mViewPanel, BoxLayout.X_AXIS));
        ButtonGroup buttonGroup = new ButtonGroup();
        // This may be null. In that case no flavor buttons are created unless the mockup trace
        // supplies dummy entries.
        List<FlavorDetails> flavorDetailList = PersonasSelector.getPersonasFlavors();

        // If there are no flavors and the platin trace PERSMOCKUP is active,
        // dummy buttons are created for mockup purposes. Those dummy buttons
        // do not operate as genuine Flavors.
        if (T.race("PERSMOCKUP") && flavorDetailList == null)
        {
            flavorDetailList = new ArrayList<FlavorDetails>();
            // The mockup creates eight entries named Test0 to Test7.
            for (int i = 0; i < 8; i++)
            {
                String name = "Test" + i;
                flavorDetailList.add(new FlavorDetails(name, "", "", "", "", "", true, false));
            }
        }
        if (flavorDetailList != null)
        {
            for (int i = 0; i < flavorDetailList.size(); i++)
            {
                // The label is only a placeholder. The flavor name replaces it further down, and
                // FlavorButton.init already runs during this constructor.
                FlavorButton toggleButton = new FlavorButton("test" + i);
                Font origFont = toggleButton.getFont();
                // In the call below, 2nd parameter 1 = bold, 2 = italic, 3 = bold and italic, 0 = no fancy styling
                toggleButton.setFont(new Font(origFont.getName(), Font.PLAIN, origFont.getSize()+6));

                // Empty icon that reserves the space above the text
                SpacerIcon icon = new SpacerIcon();              
                
                // compute the space needed for the text and set the correct dimension for the icon
                int textHeight = toggleButton.getFontMetrics(toggleButton.getFont()).getHeight();                
                // The height left for the icon above the text. FlavorButton's preferred height is
                // fixed at 112. For example, with insets of 2 and 2 and a text height of 24: 112 -
                // 2 - 2 - 24 - 10 = 74.
                int iconHeight = toggleButton.getPreferredSize().height - toggleButton.getInsets().top - toggleButton.getInsets().bottom - textHeight - 10;// 10 is the gap between the icon and the text
                icon.setIconHeight(iconHeight);
                toggleButton.setIcon(icon);

                // set the vertical text position and icon positioning and text gap
                toggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                toggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
                toggleButton.setIconTextGap(0);

                // the toggle button will paint the text background too
                toggleButton.putClientProperty("paintTextBackground", Boolean.TRUE);

                toggleButton.putClientProperty("blur", Boolean.TRUE);

                // This client property selects the flavor button painting in the look and feel.
                toggleButton.putClientProperty("flavour", "PersonasFlavorButton");

                toggleButton.addActionListener(this);
                
                // Assign the flavor id inside the button that will mostly be used in case of further processing
                // and user interactions
                String currentFlavorId = flavorDetailList.get(i).getId();
                // The id also becomes the action command. If the id is null,
                // AbstractButton.getActionCommand falls back to the button text, so flavorChanged
                // would receive the flavor name instead.
                toggleButton.setFlavorId(currentFlavorId);

                // highlighting of the default flavor on the flavorbar
                if (currentFlavorId != null && mPersonasSelector.getFlavorList() != null &&  currentFlavorId.equals(mPersonasSelector.getFlavorList().getDefaultFlavorId()))
                    {
                    // A null id or a missing flavor list leaves the button unmarked.
                    toggleButton.setAsDefaultFlavor();
                    }

                toggleButton.setText(flavorDetailList.get(i).getName());
                
                mViewPanel.add(toggleButton);
                // The group keeps at most one flavor button selected.
                buttonGroup.add(toggleButton);     
                
                // Add a gap after the button
                if(i < flavorDetailList.size())                
                    mViewPanel.add(Box.createRigidArea(new Dimension(15, 30)));
            }
        }
        
        scrollpane = new JScrollPane(mViewPanel);
       
        scrollpane.setOpaque(false);
        scrollpane.getViewport().setOpaque(false);
        scrollpane.putClientProperty("borderType", 3);
        // The bar stays hidden, but its model still follows the viewport. That model is what
        // stateChanged reads.
        scrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        // One unit equals one FlavorButton width plus the gap that follows it: 190 + 15 = 205. A
        // unit step therefore moves the row by exactly one button.
        scrollpane.getHorizontalScrollBar().setUnitIncrement(205);
        scrollpane.getHorizontalScrollBar().setBlockIncrement(2);
    
        mLeftFlavourPanel.add(scrollpane);

        // Separator, currently not added to any panel
        new JSeparator(SwingConstants.VERTICAL) {
              public Dimension getPreferredSize() {
                  Dimension prefSize = super.getPreferredSize();
                  prefSize.width = 3;
                  return prefSize;
              }

              public Dimension getMaximumSize() {
                  Dimension prefSize = super.getMaximumSize();
                  prefSize.width = 3;
                  return prefSize;
              }
        };

        mContentPanel.add(Box.createRigidArea(new Dimension(5, 30)));
        
        // Vertical button column with the edit, share and delete buttons
        mRightButtonPanel = new JPanel();
        mRightButtonPanel.setLayout(new BoxLayout(mRightButtonPanel, BoxLayout.Y_AXIS));
        mRightButtonPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        
        JToggleButton iconButton1 = new JToggleButton();    // EDIT icon button
        JToggleButton iconButton2 = new JToggleButton();    // SHARE icon button
        JToggleButton iconButton3 = new JToggleButton();    // DELETE icon button
        
        iconButton1.setOpaque(false);
        iconButton2.setOpaque(false);
        iconButton3.setOpaque(false);
        
        iconButton1.setIcon(UIManager.getIcon("Personas.editIcon"));
        iconButton2.setIcon(UIManager.getIcon("Personas.shareIcon"));
        iconButton3.setIcon(UIManager.getIcon("Personas.deleteIcon"));
 
        mRightButtonPanel.add(iconButton1);
        
        mRightButtonPanel.add(Box.createRigidArea(new Dimension( 15, 21 )));
        mRightButtonPanel.add( iconButton2);
        mRightButtonPanel.add(Box.createRigidArea(new Dimension( 15, 21 )));
        mRightButtonPanel.add( iconButton3);      
        
        mContentPanel.add(Box.createRigidArea(new Dimension(10, 30)));

        // Separator, currently not added to any panel
        new JSeparator(SwingConstants.VERTICAL) {
          public Dimension getPreferredSize() {
              Dimension prefSize = super.getPreferredSize();
              prefSize.width = 3;
              return prefSize;
          }

          public Dimension getMaximumSize() {
              Dimension prefSize = super.getMaximumSize();
              prefSize.width = 3;
              return prefSize;
          }
        };

        mRightButtonPanel2 = new JPanel();
        mRightButtonPanel2.setLayout(new BoxLayout(mRightButtonPanel2, BoxLayout.Y_AXIS));
        mRightButtonPanel2.setAlignmentY(Component.CENTER_ALIGNMENT);        

        JToggleButton iconButton4 = new JToggleButton();    // SCRIPTING icon and text button
        JToggleButton iconButton5 = new JToggleButton();    // THEMES icon and text button
        
        iconButton4.setOpaque(false);
        iconButton5.setOpaque(false);
        
        iconButton4.setIcon(UIManager.getIcon("Personas.scriptingIcon"));
        iconButton5.setIcon(UIManager.getIcon("Personas.themesGalleryIcon"));
 
        iconButton4.setForeground(new Color(63, 122, 169));
        iconButton5.setForeground(new Color(63, 122, 169));
        
        iconButton4.setText("Scripting");
        iconButton5.setText("Themes");
        
        Font origFont = iconButton4.getFont();
        Font newFont = new Font(origFont.getName(), Font.BOLD , origFont.getSize() + 2);
        iconButton4.setFont(newFont);   
        iconButton5.setFont(newFont);          
        
        mRightButtonPanel2.add(iconButton4);
        mRightButtonPanel2.add(Box.createRigidArea(new Dimension( 15, 25 )));
        mRightButtonPanel2.add( iconButton5 );

        // Create Personas-specific scrollbar UI to override the standard UI which comes from the look and feel
        SAPNovaPersonasScrollBarUI ui = new SAPNovaPersonasScrollBarUI();
        ui.setIncreaseButton(mTrailingScrollButton);
        ui.setDecreaseButton(mLeadingScrollButton);
        // The scroll buttons are handed to this UI as its decrease and increase buttons instead of
        // the UI creating its own arrows.
        scrollpane.getHorizontalScrollBar().setUI(ui);

        // listeners for the viewport and for dis/enabling the scroll buttons
        // according to scroller location
        scrollpane.getViewport().addComponentListener(this);        
        // Every change of scroll position or extent re-evaluates whether the scroll buttons are
        // enabled.
        scrollpane.getHorizontalScrollBar().getModel().addChangeListener(this);
        // use the mainwindow->bounds as the point of origin for the animated move
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        // The main window must be set before getCalculatedBounds, which dereferences it.
        mainwindow = (GuiMainWindow)theWindow;
        mPersonasSelector.setOrigBounds(getCalculatedBounds());

        mTrailingScrollButtonPanel.add(Box.createRigidArea(new Dimension(5, 30)));
        mTrailingScrollButtonPanel.add(mTrailingScrollButton);
        mTrailingScrollButtonPanel.add(Box.createRigidArea(new Dimension(8, 30)));
        
        mLeadingScrollButtonPanel.add(mLeadingScrollButton);
        mLeadingScrollButtonPanel.add(Box.createRigidArea(new Dimension(5, 30)));            
        
        //Introduce the custom flavor for various PLAFs
        mLeadingScrollButton.putClientProperty( "flavour", "PersonasScrollButton");
        mTrailingScrollButton.putClientProperty( "flavour", "PersonasScrollButton");
         
        //deactivate the rollover button synchronization
        mLeadingScrollButton.putClientProperty("rolloverSynchonized",Boolean.FALSE);
        mTrailingScrollButton.putClientProperty("rolloverSynchonized",Boolean.FALSE);
    }
    
    protected void installListeners(JPanel p) {
        super.installListeners(p);
        // getHandler always returns the same instance, so uninstallListeners removes exactly the
        // listener added here. mToolBarButtonClose must already have been created by
        // installDefaults.
        mToolBarButtonClose.addActionListener(getHandler());
    }
    
    protected void uninstallListeners(JPanel p) {
        super.uninstallListeners(p);
        mToolBarButtonClose.removeActionListener(getHandler());
    }
    
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        scrollpane.getViewport().removeComponentListener(this);
        scrollpane.getHorizontalScrollBar().getModel().removeChangeListener(this);
        c.remove(mIntermediateLayer);
    }
    
    /**
     *  Layouts this component and its subcomponents.
     */
    
    public void layoutComponentTree( Component c ) {
        // Each nested container is laid out directly instead of relying on revalidation to reach
        // them.
        mIntermediateLayer.doLayout();
        mContentPanel.doLayout();
        mMenuPanel.doLayout();
        mLeftFlavourPanel.doLayout();
        mRightButtonPanel.doLayout();
        scrollpane.doLayout();
        scrollpane.getViewport().doLayout();
        mViewPanel.doLayout();
        scrollpane.getHorizontalScrollBar().doLayout();
        mTrailingScrollButtonPanel.doLayout();
    }


    //----------------------------------------------------------------------
    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
     */
    public void componentResized(ComponentEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
     */
    public void componentMoved(ComponentEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
     */
    public void componentShown(ComponentEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
     */
    public void componentHidden(ComponentEvent e) {
    }
    
    // When the scroll position changes we check whether we are at the right most position. If we are, we disable
    // the trailing button, in any other case it is enabled.
    // The same applies vice versa for the leading button at the left most position
    public void stateChanged(ChangeEvent e) {
        BoundedRangeModel model = scrollpane.getHorizontalScrollBar().getModel();

        // The scroll position is at the right end when value + extent reaches maximum. For
        // example, with maximum 1000 and extent 400, the trailing button is disabled once value >=
        // 600. If the content fits entirely, extent equals maximum and both buttons are disabled
        // at value 0.
        if (model.getValue() >= model.getMaximum() - model.getExtent()) {
            mTrailingScrollButton.setEnabled(false);
           } else {
               mTrailingScrollButton.setEnabled(true);
           }
        
        // This treats 0 as the leftmost position, which relies on the model minimum being 0.
        if (model.getValue() == 0) {
            mLeadingScrollButton.setEnabled(false);
           } else {
               mLeadingScrollButton.setEnabled(true);
           }       
    }
    
    protected Handler getHandler() {
        // The handler is created lazily and shared by the close button and both scroll buttons.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    public class Handler implements ActionListener, MouseListener {

        /** If the user presses the close button, the Personas bar is toggled */
        public void actionPerformed( ActionEvent event) {
            // Only "close" is handled here. The "leading" and "trailing" commands of the scroll
            // buttons pass through without effect.
            if ("close".equals(event.getActionCommand())) {
                PersonasSelector.togglePersonasBar();
            }
        }

        public void mouseClicked(MouseEvent e) {
        }

        /** Prepares the animated scroll when an enabled scroll button is pressed. */
        public void mousePressed(MouseEvent e) {
            Object obj = e.getSource();
            // A JButton fires its action on release, so this preparation always happens before the
            // scroll that the press leads to. Presses on disabled buttons are ignored.
            if ((obj == mTrailingScrollButton && mTrailingScrollButton.isEnabled()) ||
                (obj == mLeadingScrollButton && mLeadingScrollButton.isEnabled()) )
                    mViewPanel.prepareAnimation();       
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        
        // Sources here are flavor buttons and their right top status buttons. Any other source is
        // ignored.
        if (obj instanceof AbstractButton)
        {
            AbstractButton button = (AbstractButton)obj;            
            // The "type" client property chooses the operation: FLAVOR_SETACTIVE for the flavor
            // button and FLAVOR_SETDEFAULT for its status button. Both carry the flavor id as
            // their action command.
            mPersonasSelector.flavorChanged(button.getActionCommand(), (String)button.getClientProperty("type"));
        }
    }

    public class SpacerIcon implements Icon
    {
        int mIconHeight = 0;        // initial icon height. width is fixed
        
        public void paintIcon(Component c, Graphics g, int x, int y) {}
        /**
         * The width is fixed at 20. The height stays 0 until setIconHeight is called, and the icon
         * paints nothing.
         */
        public int getIconWidth() {return 20;}  
        public void setIconHeight(int iconHeight) {mIconHeight = iconHeight;}
        public int getIconHeight() {return mIconHeight;}       
    }

    //----------------------------------------------------------------------
    // Inner classes
    //----------------------------------------------------------------------
    // A special "PanelUI" for the intermediate layer. This class
    // paints the "Panel" background via the synth painter.
    public class NovaContenPanelUI extends NovaPanelUI {
        public void update(Graphics g, JComponent c) {
            SynthContext context = getContext(c);

            // Paint the background panel skin.
            SynthLookAndFeel.update(context, g);
            
            // The synth painter paints the panel skin across the component's full size before the
            // component's own content is painted.
            context.getPainter().paintPanelBackground(context, g, 0, 0, c.getWidth(), c.getHeight());

            paint(context, g);
            context.dispose();
        }

    }
    
    // Same thing as "NovaContenPanelUI", but overpaints the background with a vertical gray gradient
    public class MenuPanelUI extends NovaPanelUI {
        public void update(Graphics g, JComponent c) {
            SynthContext context = getContext(c);

            // Paint the background panel skin.
            SynthLookAndFeel.update(context, g);
            context.getPainter().paintPanelBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
            Graphics2D g2d = (Graphics2D)g;
            // Both gradient colors have alpha 255, so this fill covers the skin painted just
            // before. The fill runs from light at the top to darker gray at the bottom.
            g2d.setPaint(new GradientPaint(new Point(0, 0), new Color(245, 245, 245, 255), new Point( 0,c.getHeight()), new Color (210, 210, 210, 255)));
            g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
            paint(context, g);
            context.dispose();
        }

    }
    
    // Computes the original bounds of the Personas bar from the main window.
     public Rectangle getCalculatedBounds() {
         
        if (UIManager.getBoolean("novaWindowDecoration")) {
            // With nova window decoration, the bar is inset 12 px from the left and made 19 px
            // narrower than the root pane. Otherwise it spans the full width and starts 12 px
            // above the bottom of the menu bar.
            return new Rectangle(12, mainwindow.getMenuBar().getAWTComponent().getHeight(), mainwindow.getRootPane().getWidth() - 19, mPersonasSelector.getPreferredSize().height);
        }
        else {
            return new Rectangle(0, mainwindow.getMenuBar().getAWTComponent().getHeight() - 12, mainwindow.getRootPane().getWidth(), mPersonasSelector.getPreferredSize().height);
        }
     }  
     
    // This class will hold the flavor button properties and necessary methods
    // to update the status icons
    public class FlavorButton extends JToggleButton
    {        
        private static final long serialVersionUID = 1L;
        JButton mStatusLeftTopButton;
        JButton mStatusRightTopButton;
        JButton mStatusLeftBottomButton;
        JButton mStatusRightBottomButton;
        String mFlavorId;           // flavor id
         
        /**
         * Class constructor with only one String parameter for the Button Text
         * @param label button text
         */
        public FlavorButton(String label)
        {
            super(label);
        } 
        
        /**
         * Overriding Abstract's method which is invoked when the button is initialized
         */
        protected void init(String text, Icon icon) {
            // This runs inside the JToggleButton constructor, before FlavorButton's constructor
            // body. The status button fields have no initializers, so the values assigned here
            // survive. Adding an initializer such as "= null" would reset them after this method
            // returns.
            super.init(text, icon);
            
            // A plain click on the flavor button activates the flavor.
            putClientProperty("type", "FLAVOR_SETACTIVE");
            
            // Initialize the status buttons and add them to the flavor button
            mStatusLeftTopButton = new FlavorStatusButton();
            add(mStatusLeftTopButton);
            mStatusLeftTopButton.setIcon(UIManager.getIcon("Personas.myFlavorIcon"));            
    
            mStatusRightTopButton = new FlavorStatusButton();        
            // Clicking the top right status button makes this flavor the default.
            mStatusRightTopButton.addActionListener(SAPNovaPersonasBarUI.this);
            mStatusRightTopButton.putClientProperty("type", "FLAVOR_SETDEFAULT");
            
            add(mStatusRightTopButton);        
        }    
        
        /**
         * Setter for id of the flavour. It is set as action command of this button and of the status icon button.
         * So it is possible to recognize it while the user presses on one of the buttons.
         * @param flavorId sets the flavor id to the button
         */
        public void setFlavorId(String flavorId)
        {
            // set this ID to the action command
            setActionCommand(flavorId);
            
            // set this ID as the action command for the status icon button too
            mStatusRightTopButton.setActionCommand(flavorId);

            // trigger a change event for this property
            firePropertyChange("flavorId", mFlavorId, flavorId);
            
            // The field is assigned after firing so the event carries the previous id. No event is
            // sent when the old and new ids are equal and non-null.
            mFlavorId = flavorId;
        }      
        
        /**
         * Marks the button which belongs to the default flavour
         * by setting the default icon on the right top status button.
         */
        public void setAsDefaultFlavor()
        {
            // Until this is called, the top right status button has no icon, so its preferred and
            // laid-out size is 0x0.
            mStatusRightTopButton.setIcon(UIManager.getIcon("Personas.defaultIcon"));            
        }
        
        /**
         * Returns the ID of the current flavor.
         * @return flavor id
         */
        public String getFlavorId() {
            return mFlavorId;
        }
        
        public void doLayout()
        {
            super.doLayout();
            
            // the status buttons are placed in the top corners
            mStatusLeftTopButton.setBounds(0, 0, mStatusLeftTopButton.getPreferredSize().width, mStatusLeftTopButton.getPreferredSize().height);
          
            Dimension dim =  mStatusRightTopButton.getPreferredSize();
            // The top right button is aligned to the right edge using the button's current width.
            mStatusRightTopButton.setBounds(getBounds().width - dim.width, 0, dim.width, dim.height);
        }        
       
        public int getStatus()
        {
            final int status = 0;
            
            return status;
        }
        
        public Dimension getPreferredSize()
        {
            // A fixed size that does not depend on text or font. Both the icon height calculation
            // and the 205 px scroll unit depend on these values.
            return new Dimension(190, 112);             
        }

        public Dimension getMinimumSize()
        {
            return new Dimension(100, 70);           
        }        
        
        public Dimension getMaximumSize()
        {
            // Returning the preferred size keeps BoxLayout from stretching the button beyond
            // 190x112.
            return getPreferredSize();
        }
        
        public class FlavorStatusButton extends JButton
         {   
            private static final long serialVersionUID = 1L;
             
            /**
             * Main initialization method.
             */
            protected void init(String text, Icon icon) {
                super.init(text, icon);
                // This is set in init so it is already in place when the constructor returns.
                setOpaque(false);
            }
            
            /**
             * Returns the size of the icon, or an empty size if there is no icon.
             */
            public Dimension getPreferredSize()
            {
                Icon icon = null;
                Dimension retVal = new Dimension();
                icon = getIcon();

                // Without an icon, the preferred size is 0x0 and the button takes no space.
                if (icon != null)
                    retVal = new Dimension(icon.getIconWidth(), icon.getIconHeight());
                
                return retVal;
            }
         }       
       
 
    }



}
