package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.SynthUI;
import com.sap.platin.base.history.HistoryComponentI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Panel combining a toggle button and an inner panel that holds the OK-code text field. It has no
 * layout manager; layout() places the children under the SAP_LF look and feel, and a fixed default
 * is used otherwise.
 */
public class SAPOKCodeField
   extends JPanel
   implements SAPEditorComponentI, SAPResetI, HistoryComponentI
{  

   public static final String __PerforceId =
      "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPOKCodeField.java#4 $";


// =============== PUBLIC METHODS OF CLASS SAPOKCodeField ===============


   public SAPOKCodeField()
   {
      // With no layout manager, child bounds come only from layout().
      setLayout(null);
      setDoubleBuffered(true);
      setVisible(true);
      setOpaque(true);

      mButton = new SAPButton();
      mButton.putClientProperty("OKCodeFieldButton", Boolean.TRUE);
      mButton.putClientProperty("flavour", "TopToolBar");
      mButton.putClientProperty("Insets", new Insets(5, 0, 5, 0));
      add(mButton);
      mButton.setVisible(true);

      // getOKCodeHorizontalAlignment and setOKCodeHorizontalAlignment rely on mTextField being the
      // first child of mPanel.
      mPanel = new OKCodePanel();
      mPanel.putClientProperty("OKCodeFieldPanel", Boolean.TRUE);
      mPanel.setLayout(null);
      add(mPanel);
      
      mTextField = new OKCodeTextField();
      mTextField.setOpaque(true);
      mTextField.setContext (0);
      mTextField.setBorder(null);
      mTextField.setBackground(null);
      // OKCodeTextField.setBorder ignores the null from the line above unless the UI is Synth, so
      // the field still gets the look and feel's border.
      mTextField.updateUI(); 
      mTextField.realizeConfiguration();
      mPanel.add(mTextField);
      
      // set size
      setPreferredSize(mOpenedSize);
      setMaximumSize(mOpenedSize);
      setMinimumSize(mOpenedSize);
                
      // Icons are only loaded under SAP_LF; otherwise mRightBtn and mLeftBtn stay null. This
      // instance's updateUI ran inside the JPanel constructor before mTextField existed, so it
      // could not load them then.
      if (UIManager.getLookAndFeel().getID().equals("SAP_LF"))
         initializeIcons(); 
   
      // The button toggles between the opened and closed states.
      ActionListener actionListener = new ActionListener();
      mButton.addActionListener(actionListener);      
   }



   /**
    * Hides the component and detaches its children and icons. The text field stays inside mPanel,
    * but mPanel and mButton are no longer children of this panel.
    */
   public void reset()
   {
      setVisible(false);
      setBounds(0, 0, 0, 0);
      removeIcons();
      removeChildren();
      this.removePropertyChangeListener(mSystemListener);
      this.putClientProperty("system", null);
      this.putClientProperty("theme", null);
      mTextField.reset();
   }


   public void reset(GuiComponent theGui)
   {
   	theGui.detachListeners(this);
   	this.reset();
   }


   /**
    * The property is always republished, but children are updated and the UI refreshed only when
    * the name changes.
    */
   public void setSystemName(String nameSystem)
   {
      // Identify the correct system background via the property "system".
      putClientProperty("system", nameSystem);      
      // set the system name only if system name isn't set or the system name is
      // different.
      if (mSystemName == null || !mSystemName.equals(nameSystem)) {
         putClientProperty("system", nameSystem);
         // This must be assigned before setSystemNameOfChildren, which reads this field rather
         // than its argument.
         mSystemName = nameSystem;
         // set system name in all child components
         setSystemNameOfChildren(nameSystem);
         // this component must be updated
         updateUI();
      }
   }



   public void setThemeName(String nameTheme)
   {
      // Identify the correct theme background via the property "theme".
      putClientProperty("theme", nameTheme);      
      // set the theme name only if theme name isn't set or the theme name is
      // different.
      if (mThemeName == null || !mThemeName.equals(nameTheme)) {
         putClientProperty("theme", nameTheme);
         // This must be assigned before setThemeNameOfChildren, which reads this field rather than
         // its argument.
         mThemeName = nameTheme;
         // set theme name in all child components
         setThemeNameOfChildren(nameTheme);
         // this component must be updated
         updateUI();
      }
   }
    

  /**
    * sets the system name of each component in the panel.
    */
   protected void setSystemNameOfChildren(String nameSystem)
   {
         // Copies mSystemName, not the argument, so setSystemName must store it first.
         mTextField.putClientProperty("system", mSystemName);
         mPanel.putClientProperty("system", mSystemName);
         mButton.putClientProperty("system", mSystemName);
   }
   
   protected void setThemeNameOfChildren(String nameTheme)
   {
         // Copies mThemeName, not the argument, so setThemeName must store it first.
         mTextField.putClientProperty("theme", mThemeName);
         mPanel.putClientProperty("theme", mThemeName);
         mButton.putClientProperty("theme", mThemeName);
   }
   
   public boolean isOpened()
   {                       
      return mOpened;
   }
   
    
   public void setOpened(boolean mOpen)
   {                              
      mOpened = mOpen;
                                 
      if (mOpened) {
         setPreferredSize(mOpenedSize);
         setMaximumSize(mOpenedSize);
         setMinimumSize(mOpenedSize);
         mTextField.setVisible(true);
      }
      else {
         // The closed width is the button width plus mPanel's left and right border insets. For
         // example, a 22x22 button with insets of 2 and 2 gives 26x22. This path reads mPanel's
         // border directly; without a border the insets count as zero.
         Dimension mClosedSize = new Dimension();
         Border panelBorder = mPanel.getBorder();
         Insets panelInsets = (panelBorder != null) ? panelBorder.getBorderInsets(mPanel) : new Insets(0, 0, 0, 0);
         mClosedSize.width = mButtonSize.width + panelInsets.left + panelInsets.right;
         mClosedSize.height = mButtonSize.height;
         setPreferredSize(mClosedSize);
         setMaximumSize(mClosedSize);
         setMinimumSize(mClosedSize);
         mTextField.setVisible(false);
      } //else
      // The parent is revalidated so it picks up the changed preferred, minimum and maximum sizes.
      doLayout();  
      if (getParent() != null)                    
         getParent().validate();
   } //setOpened()
   
   
      /**
      * Adds a mouse listener to the component.
      *
      * <p>
      * See the documentation of the Java Runtime Environment for further information 
      * on class <em>MouseListener</em>.</p> 
      *
      */
      public void addMouseListener (MouseListener ml) {
          super.addMouseListener(ml);
      } //addMouseListener


    
   /**
    * Under SAP_LF, opened state example with a 167-wide panel, a 22-wide button and no panel
    * border: mPanel spans 0..145. The button starts at x=145, or at x=140 under Synth. The text
    * field starts at x=4 and is 167-22-5-4 = 136 wide.
    */
   public void layout()
   {
      if (UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
         int mLeft = 4;
         int mRight = 5;
         int mTop = 0;
         int mBottom = 7;
         int buttonLeft = ((getUI() instanceof SynthUI) ? 5 : 0);

         // check if border is set, if yes, take it into full consideration
         if (mPanel != null && mPanel.getBorder() != null) { // used only after updateUI
            mLeft += mPanel.getBorder().getBorderInsets(mPanel).left;
            mRight += mPanel.getBorder().getBorderInsets(mPanel).right;
            mTop += mPanel.getBorder().getBorderInsets(mPanel).top;
            mBottom += mPanel.getBorder().getBorderInsets(mPanel).bottom;
         } // if
   
         if (mOpened) {
            setIcons();
            mPanel.setBounds(0, 0,
                             getBounds().width - mButtonSize.width,
                             getBounds().height);
            mButton.setBounds(getBounds().width - mButtonSize.width - buttonLeft, 0,
                  mButtonSize.width,
                  getBounds().height);
            // Under Synth the text field gets the full height. Otherwise it is shortened by the
            // bottom offset of 7 plus the border's bottom inset.
            int boxHeight = ((getUI() instanceof SynthUI) ? 0 : mBottom);  // Hint: We are not sure that the textfield has the
                                                                      //Buttons height, the fontsize depending height is required
            mTextField.setBounds(mLeft, mTop,
                                 getBounds().width - mButtonSize.width - mRight - mLeft,
                                 getBounds().height - boxHeight);
         } //if
         else if (!mOpened) {
            setIcons();
            Insets buttonInsets;
            if (mPanel.getBorder() != null ) {
               buttonInsets = mPanel.getBorder().getBorderInsets(mPanel);
            } //if
            else {
               buttonInsets = new Insets(0, 0, 0, 0);
            } 
            // When closed, mPanel shrinks to just its border width and the button fills the rest.
            int buttonWidth = buttonInsets.left + buttonInsets.right;
            mPanel.setBounds(0, 0,
                             buttonWidth,
                             getBounds().height);
            mButton.setBounds(buttonWidth, 0,
                              getBounds().width - buttonWidth,
                              getBounds().height);
         } //else if
      }
      else {
         //+++ Default Layout 
         mButton.setBounds(0, 0, 0, 0); 
         // Outside SAP_LF the button is collapsed to zero size, and the panel and text field fill
         // the preferred size.
         mTextField.setBounds(0, 0, this.getPreferredSize().width, this.getPreferredSize().height);
         mPanel.setBounds(0, 0, this.getPreferredSize().width, this.getPreferredSize().height);
         //--- Default Layout
      } //else if  
      super.layout();
   } //layout()
   
   
   
   /**
    * Reacts only to mButton and flips the opened state.
    */
   class ActionListener implements java.awt.event.ActionListener
   {   
      /** 
       * Invoked when an action occurs. 
       */
      public void actionPerformed (ActionEvent e)
      {
         Object mo = e.getSource();
         if (mo == mButton) {
            if ( isOpened() ) {
               setOpened(false);
            } 
            else if ( ! isOpened() ) {
               setOpened( true );
            }
         }
      } //actionPerformed()       
   } //class ActionListener
   
   
   
   public void setOKCodeHorizontalAlignment(int horizontalTextAlignment)
   {                  
      (((JTextField)mPanel.getComponent(0))).setHorizontalAlignment(horizontalTextAlignment);
   } //setOKCodeHorizontalAlignment()
   
   
   public int getOKCodeHorizontalAlignment()
   {   
       return ((JTextField)mPanel.getComponent(0)).getHorizontalAlignment();
   } //getOKCodeHorizontalAlignment()
   
   
    // dont paint the border!
   public void set3DBorder(Border border3d)
   {
   } 

 
   public JTextField getTextField()
   {   
      return mTextField;
   } //getTextField()


   /**
    * Under SAP_LF without Synth, y is forced to 0 and the height to the parent's height, so the
    * given y and h are ignored. Without a parent the call changes nothing, which includes the zero
    * bounds set by reset().
    */
   public void setBounds(int x, int y, int w, int h)
   {  
      if(!(getUI() instanceof SynthUI) && UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
         if ( getParent() != null ) {
            // Ensure alignment cell-height.
            int parentHeight = getParent().getBounds().height;
            super.setBounds(x, 0, w, parentHeight);
         }
      }
      else {
         // Default Layout
         super.setBounds(x, y, w, h);
      } //else if
   } //setBounds()

   
   /**
    * Opened shows mRightBtn and closed shows mLeftBtn. The icon is null if icons were never loaded
    * or were removed.
    */
   private void setIcons()
   {
      Icon i = null;
      if (mOpened)
         i = mRightBtn;
      else
         i = mLeftBtn;
      mButton.setIcon(i);
   } //setIcons()

   
    
   
   /**
    *  Initializes the icons
    */
    public void initializeIcons (){  
      // Blue Crystal takes glyphs from GuiBitmapMgr's icon map, and fixIconColor keeps their
      // colour fixed. Other look and feels use the UIManager icons, falling back to
      // SystemHueShift.
      if ("Blue Crystal".equals(UIManager.getLookAndFeel().getName()) && GuiBitmapMgr.getIconMap()!= null ){
         mRightBtn = GuiBitmapMgr.getIcon("uniE1bf");
         mLeftBtn = GuiBitmapMgr.getIcon("uniE1c0");
         mButton.putClientProperty("fixIconColor", Boolean.TRUE); // fix vs change of color 
      } else { // old path
         mRightBtn = UIManager.getIcon("OKCodeField.closeIcon")!= null ? UIManager.getIcon("OKCodeField.closeIcon") : SystemHueShift.getIcon(this, "Panel.okCodeField.RightBtnIcon");
         mLeftBtn = UIManager.getIcon("OKCodeField.openIcon")!= null ? UIManager.getIcon("OKCodeField.openIcon") : SystemHueShift.getIcon(this, "Panel.okCodeField.LeftBtnIcon");
      } //else
   }
   

   /**
    * Only takes effect under Synth, because OKCodeTextField.setBorder otherwise substitutes the
    * look and feel's border.
    */
   public void setTextFieldBorder(Border b)
   {
       if (mTextField != null){
               mTextField.setBorder(b);
       }
  }


   public class OKCodeTextField 
     extends SAPTextField
     implements SAPEditorComponentI, MouseListener
    {
       private static final String uiClassID = "SAPOKCodeTextFieldUI";


       public OKCodeTextField()
       {
         super();
         realizeConfiguration();
         this.addMouseListener(this);
         // History entries for this field are treated as case sensitive.
         putClientProperty("history.caseSensitive", Boolean.TRUE);
       } //OKCodeTextField()


       public String getUIClassID()
       {
         return uiClassID;
       } //getUIClassID() 


       /**
        * Under Synth the given border is used. Otherwise the argument is discarded and the SAP_LF
        * or TextField border is applied.
        */
       public void setBorder(Border border)
       {
         if(getUI() instanceof SynthUI) {
            super.setBorder(border);
         }
         else {
            if (UIManager.getLookAndFeel().getID().equals("SAP_LF"))
               super.setBorder(SystemHueShift.getBorder(this,"OKCodeTextField.border")); 
            else
               super.setBorder((javax.swing.border.Border) UIManager.get("TextField.border"));
         }
       }


       protected String getComponentKey()
       {
         return "AccSAP.OKTextfield";
       } //getComponentKey()
      
      /**
       * set the cursor.
       * Set the cursor image to a specified cursor.
       * 
       * @param c One of the <em>Cursor</em> objects defined by <em>Cursor</em>.
       *
       */
      public void  setCursor(Cursor c)
       {
         super.setCursor(c);
      } //setCursor()


       public void mouseClicked (MouseEvent me)
       {
       }



       public void mouseEntered (MouseEvent me)
       {
	      // Shows the text cursor whenever the mouse enters the field.
	      setCursor(new Cursor(Cursor.TEXT_CURSOR));
       }
      


      public void mouseExited (MouseEvent me)
       {
      }
       
                   
      public void mousePressed (MouseEvent me)
       {
      } //mousePressed()

              
      public void mouseReleased (MouseEvent me)
       {
      } //mouseReleased()
      
   } //OKCodeTextField
  
  
    /**
     * Return the history name of this component
     * @return historyName
     */
    public String getHistoryName() {
       return  mTextField.getHistoryName();
    }
    
    /**
     * Set the history name - this name is used to identify
     * the component
     * @param historyName
     */
    public void setHistoryName(String historyName) {
        mTextField.setHistoryName(historyName);
    }
    
    public String getText() {
        return mTextField.getText();
    }
    
    public String getAccessibleToolTipText(){
        return mTextField.getAccessibleToolTipText();
    }


    public void setAccessibleToolTipText(String s){
        mTextField.setAccessibleToolTipText(s);
    }
    
    public String getDefaultToolTipText(){
        return mTextField.getDefaultToolTipText();
    }


    public void setDefaultToolTipText(String s){
        mTextField.setDefaultToolTipText(s);
    }

    public void setSpecialIdentifiers(Component extIdentifier, Component identifier) {
        mTextField.setSpecialIdentifiers(extIdentifier, identifier);
    }
  /**
    * Set the list of components which is considered by
    * accessibility to set the identifer. Method can only be called from
    * layout thread.
    * @param componentList List with components which produce accessible names.
    */
    public void setExtendedIdentifiers(ArrayList<Component> componentList) {
        mTextField.setExtendedIdentifiers(componentList);
    }

    public void setIdentifierInformation(AccIdentifierInformation info) {
        mTextField.setIdentifierInformation(info);
    }

    public AccIdentifierInformation getIdentifierInformation() {
        return mTextField.getIdentifierInformation();
    }
  
    public void setFontIndex(int fontIndex){ 
    }
  
    /**
     * The wrapper panel is never a focus target.
     */
    public boolean isFocusable(){
        return false;
    }
  
  
    /**
     * Background changes on the wrapper are ignored, including any made while its UI is installed.
     */
    public void setBackground(java.awt.Color c)
    {
 //    do nothing
    }
    
    public void removeIcons() {
        mRightBtn = null;
        mLeftBtn = null;
    }
    
    public void removeChildren() {
       this.removeAll();
    }
    
    /**
     * Does the same as JPanel, but sets the properties.
     */
    public void updateUI() {
       
       // mTextField is null during the JPanel constructor's call to updateUI, because field
       // initializers have not run yet.
       if ( mTextField != null && UIManager.getLookAndFeel().getID().equals("SAP_LF") ) {
               if ( UIManager.getColor("TextField.background") != null ) {
                  if (mTextField != null )
                     mTextField.setBackground(UIManager.getColor("TextField.background") );
               }      
               initializeIcons();
         }
         super.updateUI();
         // Under Synth the wrapper is made transparent, overriding setOpaque(true) from the
         // constructor.
         if (getUI() instanceof SynthUI)
            this.setOpaque(false);
    } //updateUI
    
// ============= INTERNAL CLASSES of CLASS SAPOKCodeField ==============
 
   class OKCodePanel extends JPanel
   {
      /**
       * The border is only set under SAP_LF without Synth, and only if the look and feel defines
       * Panel.okCodeField.Border.
       */
      public void updateUI() {
         super.updateUI();
         if (getUI() instanceof SynthUI)
            return;
         if (UIManager.getLookAndFeel().getID().equals("SAP_LF") ) {
            if ( UIManager.getBorder("Panel.okCodeField.Border") != null )
               setBorder(UIManager.getBorder("Panel.okCodeField.Border"));
        }
      }

   }


// ============= PRIVATE DATA of CLASS SAPOKCodeField ==============   

   OKCodeTextField mTextField = null;              
   private JButton mButton;
   private OKCodePanel mPanel;
   private Icon mRightBtn;     
   private Icon mLeftBtn;    
   /**
    * The component starts opened, at mOpenedSize.
    */
   private boolean mOpened = true;
   private Dimension mOpenedSize = new Dimension(167, 23);
   private Dimension mButtonSize = new Dimension(22, 22);
  
   /* informations which themes are used*/
   private String mSystemName = null;
   private String mThemeName = null;
   private PropertyChangeListener mSystemListener;

} //class SAPOKCodeField
