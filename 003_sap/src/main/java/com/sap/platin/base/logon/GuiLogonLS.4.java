package com.sap.platin.base.logon;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.RecentConnections;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiConnectionDialogLS;
import com.sap.platin.base.logon.util.GuiServerDialog;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

public class GuiLogonLS implements GuiLogonI {
  /**
   * GuiLogonLS instance
   */
  private static GuiLogonLS mInstance;
  /**
   * mFrame: GuiLogonFrame instance
   */
  private GuiLogonFrame mFrame;
  /**
   * mHandler: GuiLogonHandler
   */
  private Handler mHandler;
  /**
   * mSelectionManager: managing the selection ( multi selection)
   */
  private SelectionManager mSelectionManager;
  /**
   * Type of the currently active View
   */
  private ViewType mViewType;
  /**
   * Type of the flat view
   */
  private FlatType mFlatType;
  /**
   * The toolbar of any possible frame
   */
  private JToolBar mToolBar;
  /**
   * Height of the ToolBar
   */
  private Integer kTBBHeight;
  /**
   * The default height of an icon in th toolbar.
   */
  public static int kTBIconHeight = 16;
  /**
   * SytemListTree
   */
  private SytemListTree mTree;
  /**
   * SytemListTable
   */
  private SytemListTable mTable;
  /**
   * SytemListTile
   */
  private SytemListTile mList;
  /**
   * memo panel should be visible
   */
  private boolean mShowMemo;
  /**
   * filter textfield
   */
  private JTextField mFilter;
  /**
   * Combo view: Splitpane between TreeView and GLFTable.
   */
  private JSplitPane mSplitPane;
  /**
   * Divider.
   */
  private int mSplitPaneDivider;
  /**
   * Current MergeLandscape.
   */
  private MergeLandscape mLand;
  /**
   * Current WorkspaceTreeModel
   */
  private WorkspaceTreeModel mWorkspaceModel;
  /**
   * Current WorkspaceFilterTreeModel
   */
  private WorkspaceFilterTreeModel mTreeModel;
  /**
   * Show hidden workspaces
   */
  private boolean mShowHidden;
  /**
   * Rect with Preferences up to now
   */
  private Rectangle mPreferredBounds;

  /**
   * mStandardSize
   */
  private final static Dimension mStandardSize = new Dimension( 348, 300 );

  /**
   * Message server, router and LDAP dialogs shown in landscape edit mode
   */
  private GuiServerDialog[] mServerDialogs;

  /**
   * Landscape edit mode
   */
  private boolean mLandEditMode;

  /*
   * FlatView Type: "Tile" or "Table"
   */
  private enum FlatType {
    Table, Tile;
    /**
     * A null, misspelled or differently cased name falls back to Table. valueOf(null) throws too
     * and is caught.
     */
    static FlatType getType( String val ) {
      FlatType type = null;
      try {
        type = valueOf( val );
      } catch( Exception ex ) { //Whatever happened - we return default.
        type = FlatType.Table;
      }
      return type;
    }
  }

  /*
   * ViewType: "Tree", "Combi" or "Flat"
   */
  private enum ViewType {
    Tree, Combi, Flat;
    /**
     * A null, misspelled or differently cased name falls back to Tree.
     */
    static ViewType getType( String val ) {
      ViewType type = null;
      try {
        type = valueOf( val );
      } catch( Exception ex ) { //Whatever happened - we return default.
        type = ViewType.Tree;
      }
      return type;
    }
  }

  //---------------------------

  class GLButton extends JButton {
    private final GuiLogonLS mGuiLogon;

    public GLButton( GuiLogonLS guiLogon, String text ) {
      super( text );
      mGuiLogon = guiLogon;
    }

    public GLButton( GuiLogonLS guiLogon, Icon icon ) {
      super( icon );
      mGuiLogon = guiLogon;
    }

    /**
     * The height is capped at the tallest toolbar button, so layouts that stretch to the maximum
     * size do not make buttons taller than their neighbours.
     */
    @Override
    public Dimension getMaximumSize() {
      Dimension dim = super.getMaximumSize();
      dim.height = mGuiLogon.getTBMaxHeight();
      return dim;
    }
  }

  /**
   * Sets (creates) the landscape.
   * 
   * @param landFile The local file to open
   */
  private void setLandscape( File landFile, String serverFilePath ) {
    // Dialogs of a previously opened landscape are closed first, so no edit dialog stays bound to
    // a landscape that is about to be replaced.
    if( mServerDialogs != null ) {
      for( GuiServerDialog dlg : mServerDialogs ) {
        dlg.closeWindow();
      }
      mServerDialogs = null;
    }
    Landscape localLand = null;
    Landscape serverLand = null;
    // A missing local file is created empty and written out at once, so the edit session always
    // has a file to save to. If that fails, only an error is traced and the merge still goes
    // ahead.
    if( landFile.exists() ) {
      URI localURI = landFile.toURI();
      localLand = new Landscape( localURI );
    } else {
      try {
        localLand = new Landscape();
        localLand.setLocalConfigFile( landFile.toURI() );
        localLand.persistDOM();
      } catch( Exception e ) {
        T.raceError( "GuiLogonLS.chooseLandscape() creating landscape: <" + landFile.getPath() + ">" );
      }
    }
    if( serverFilePath != null ) {
      URI uri = LandscapeUtil.makeURI( serverFilePath );
      if( uri != null ) {
        serverLand = new Landscape( uri );
        // The backup replaces the server landscape only when backups are active and loading
        // reported a non-zero error.
        if( LandscapeUtil.get().isBackupActive() && serverLand.getLandscapeError() != 0 ) {
          //Go back to the backup
          serverLand = LandscapeUtil.get().getBackup( serverFilePath );
        }
      }
    }
    MergeLandscape landscape = new MergeLandscape( localLand, serverLand );
    // The merged landscape also becomes the current configuration's landscape.
    GuiConfiguration.getCurrent().setLandscape( landscape );
    // The flag is set before setLandscape(MergeLandscape) runs, because that call ends in
    // setFrameTitle(), which reads it to show the local file name instead of the product name.
    mLandEditMode = true;
    // Edited landscapes are saved sorted.
    landscape.setSaveSorted( true );
    setLandscape( landscape );
    // Slots hold the message server, router and LDAP dialogs, in that order.
    mServerDialogs = new GuiServerDialog[3];
    //Bring up the central administration Dialogs.
    mServerDialogs[0] = GuiServerDialog.showMessageServerDialog( mFrame, getLandscape(), GuiServerDialog.Mode.Edit, null );
    mServerDialogs[1] = GuiServerDialog.showRouterDialog( mFrame, getLandscape(), GuiServerDialog.Mode.Edit, null );
    mServerDialogs[2] = GuiServerDialog.showLDAPDialog( mFrame, getLandscape(), GuiServerDialog.Mode.Edit, null );
    // Each dialog is shown relative to the one before it (frame, then message server, then
    // router), so the three must stay created and shown in this index order.
    mServerDialogs[0].setVisible( mFrame );
    mServerDialogs[1].setVisible( mServerDialogs[0].getDialog() );
    mServerDialogs[2].setVisible( mServerDialogs[1].getDialog() );
    updateViewMenu();
  }

  /**
   * LoadLandscape: System Landscape
   */
  private void loadLandscape() {
    //Init system landscape
    MergeLandscape landscape = GuiConfiguration.getCurrent().getLandscape();
    setLandscape( landscape );
    //Get the recent connections.
    RecentConnections.get(); // <- trigger loading
  }

  /**
   * Sets the landscape and rebuilds the views.
   * 
   * @param landscape The landscape to show
   */
  public void setLandscape( MergeLandscape landscape ) {
    // The old selection refers to items of the previous landscape, so it is cleared before the new
    // one is installed.
    getSelectionManager().clearSelection();
    mLand = landscape;
    // A default workspace must exist before it can become the current workspace below.
    if( mLand.getDefaultWorkspace( mShowHidden ) == null ) {
      mLand.createDefaultWorkspace();
    }
    mTreeModel = null;
    mWorkspaceModel = null;
    setCurrentWorkspace( mLand.getDefaultWorkspace( mShowHidden ) );
    initWSCombo();
    setUpViewType( mViewType, mFlatType, mShowMemo );
    setFrameTitle();
  }

  /**
   * Adjust the title of the Logon Frame.
   */
  private void setFrameTitle() {
    String title = Version.CURRENT.getLongName();
    File cfgFile = null;
    Image img = null;
    // False only when OS class is 3 and the default look and feel is not decorated. The file is
    // then given to the root pane as "Window.documentFile" instead of an icon, and it is null
    // outside edit mode.
    boolean useImage = SystemInfo.getOSClass() != 3 || isDefaultLookAndFeelDecorated();
    if( isLandEditMode() ) {
      if( mLand != null && mLand.getLocal() != null ) {
        URI cfg = mLand.getLocal().getConfigFile();
        // Only a "file" URI is turned into a File, since new File(URI) throws for any other
        // scheme. Other schemes keep the product name as title.
        if( "file".equals( cfg.getScheme() ) ) {
          cfgFile = new File( cfg );
          title = cfgFile.getName();
          if( useImage ) {
            title = "<" + title + ">";
            ImageIcon ico = getIcon( "GLF_Memo_2.png" );
            img = ico.getImage();
          }
        }
      }
    } else if( useImage ) {
      img = GuiBitmapMgr.getFrameIcon( 1 );
    }
    mFrame.setTitle( title );
    if( useImage ) {
      if( img != null ) {
        mFrame.setIconImage( img );
      }
    } else {
      mFrame.getRootPane().putClientProperty( "Window.documentFile", cfgFile );
    }
  }

  // -------------------------------------------------------

  /**
   * Convenience method
   */
  private JButton addButton( JComponent comp, String key, String defaultStr, String command ) {
    JButton but = new GLButton( this, Language.getLanguageString( key, defaultStr ) );
    but.setActionCommand( command );
    but.setName( command );
    but.addActionListener( mHandler );
    comp.add( but );
    return but;
  }

  /**
   * Adds an Icon Button to a JComponent.
   * @param comp JComponent to add button to
   * @param key Language key or <code>null<code>.
   */
  private JButton addIconButton( JComponent comp, String iconName, String key, String defaultStr, String command ) {
    ImageIcon imgIcon = getIcon( iconName );
    Image image;
    ImageIcon icon = imgIcon;
    // Non-matching icons are rescaled to kTBIconHeight with the aspect ratio kept, using integer
    // division. For example, 32x24 becomes 16*32/24 = 21 wide by 16 high.
    if( icon.getIconHeight() != kTBIconHeight ) {
      int w = kTBIconHeight * imgIcon.getIconWidth() / imgIcon.getIconHeight();
      image = imgIcon.getImage().getScaledInstance( w, kTBIconHeight, Image.SCALE_SMOOTH );
      icon = new ImageIcon( image );
    }
    JButton but = new GLButton( this, icon );
    but.setToolTipText( Language.getLanguageString( key, defaultStr ) );
    but.setActionCommand( command );
    but.setName( command );
    but.addActionListener( mHandler );
    comp.add( but );
    return but;
  }

  /**
   * Adds the column popup menu items.
   * @param pop JPopupManu to addto
   * @param ct Type of Column to get state for.
   */
  private void addPopUpMenuItem( JPopupMenu pop, WorkspaceItemModel.ColumnType ct ) {
    String colName = ct.getName();
    SLTableColumnModel colModel = (SLTableColumnModel)mTable.getColumnModel();
    TableColumn tc = colModel.getColumn( ct );
    if( tc == null ) {
      // Show and hide share one action command, and only the label differs. A column missing from
      // the model counts as hidden.
      createMenuItem( pop, "glf_showDetailCol", "Show {0}", colName, "showColumn_" + ct, 0 );
    } else {
      createMenuItem( pop, "glf_hideDetailCol", "Hide {0}", colName, "showColumn_" + ct, 0 );
    }
  }

  /**
   * creates a JMenuItem, CheckboxMenuItem or a Menu
   * 
   * @param type 1: CheckboxMenuItem, 2: Menu, otherwise: JMenuItem
   */
  private JMenuItem createMenuItem( JComponent menu, String langKey, String def, String defAppennd, String actionCom, int type ) {
    JMenuItem item = null;
    switch( type ) {
      case 1:
        item = new JCheckBoxMenuItem( Language.getLanguageString( langKey, def, defAppennd ) );
        break;
      case 2:
        item = new JMenu( Language.getLanguageString( langKey, def, defAppennd ) );
        break;
      default:
        item = new JMenuItem( Language.getLanguageString( langKey, def, defAppennd ) );
        break;
    }
    item.setActionCommand( actionCom );
    item.setName( actionCom );
    item.addActionListener( mHandler );
    // With a null menu the item is created and wired to the handler but not added anywhere.
    if( menu != null ) {
      menu.add( item );
    }
    return item;
  }

  /**
   * @return The maximum height of a button in the toolbar.
   */
  private int getTBMaxHeight() {
    // Computed once from the buttons present at the first call and then cached. It is never
    // recomputed here, so buttons added later do not raise it. It is never below kTBIconHeight.
    if( kTBBHeight == null ) {
      int height = kTBIconHeight;
      if( mToolBar != null ) {
        int count = mToolBar.getComponentCount();
        for( int i = 0; i < count; ++i ) {
          Component comp = mToolBar.getComponent( i );
          if( comp instanceof JButton ) {
            height = Math.max( height, comp.getPreferredSize().height );
          }
        }
      }
      kTBBHeight = new Integer( height );
    }
    return kTBBHeight.intValue();
  }

  /**
   * The document listener is added on every call, so each call must be matched by removeListener
   * to avoid duplicate notifications. Frame and look-and-feel listeners only come with isInit.
   */
  private void addListener( boolean isInit ) {
    // init. frame listener
    if( isInit ) {
      // register LafListener
      GuiApplication.currentApplication().addLookAndFeelListener( mHandler );
      mFrame.addWindowListener( mHandler );
    }
    mFilter.getDocument().addDocumentListener( mHandler );
  }

  private void removeListener( boolean cleanUp ) {
    if( cleanUp ) {
      mFrame.removeWindowListener( mHandler );
      GuiApplication.currentApplication().removeLookAndFeelListener( mHandler );
    }
    if( mTree != null ) {
      mTree.getSelectionModel().removeTreeSelectionListener( mSelectionManager );
    }
    if( mTable != null ) {
      mTable.getSelectionModel().removeListSelectionListener( mSelectionManager );
    }
    if( mList != null ) {
      mList.removeListSelectionListener( mSelectionManager );
    }
    mFilter.getDocument().removeDocumentListener( mHandler );
  }

  /**
   * Return instance of GuiLogonLS.
   */
  public static GuiLogonLS getLogonFrame() {
    // The single instance is created lazily. Saved bounds choose the screen and are kept as
    // preferred bounds, so setPrefGLFSize() does not read the configuration again.
    if( mInstance == null ) {
      Rectangle rect = new Rectangle( GuiConfiguration.getIntValue( "logonFrame_2_X" ), GuiConfiguration
          .getIntValue( "logonFrame_2_Y" ), GuiConfiguration.getIntValue( "logonFrame_2_Width" ), GuiConfiguration
          .getIntValue( "logonFrame_2_Height" ) );
      GraphicsConfiguration gc = GuiDesktopModel.getGraphicsConfigurationForBounds( rect );
      mInstance = new GuiLogonLS( gc );
      mInstance.mPreferredBounds = rect;
    }

    return mInstance;
  }

  public static JFrame getLogonFrameInstance() {
    if( mInstance != null ) {
      return mInstance.mFrame;
    }
    return null;
  }

  public void showWarningIfUnsupported() {
    // The check is skipped when the system property com.sap.platin.NoUnsupportedWarning is set
    String noWarning = System.getProperty( "com.sap.platin.NoUnsupportedWarning" );
    // Any value, even an empty one, disables the check. Only the property's presence is tested.
    if( noWarning != null ) {
      return;
    }
    String osName = System.getProperty( "os.name" );
    String osVersion = System.getProperty( "os.version" );
    if( osVersion == null ) {
      // We don't know what is running here
      return;
    }
    String msg = null;
    int msgType = 0; // 1: license; 2:System requirements

    if( SystemInfo.getOSClass() == 3 ) {}

    if( msgType > 0 ) {
      Object[] options = {
          "OK", "More Info"
      };
      int n = JOptionPane.showOptionDialog( mFrame, msg, osName + " Warning", JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE, null, options, options[0] );

      // Index 1 is the "More Info" option.
      if( n == 1 ) {
        String docuPageName = null;
        if( msgType == 1 ) { // license agreement
          docuPageName = "license" + File.separator + "TEA.htm";
        } else if( msgType == 2 ) { // System requirements
          docuPageName = "sysreq" + File.separator + "requirements.htm";
        }

        GuiApplication.currentApplication().showManual( docuPageName );
      }
    }
  }

  private Rectangle setPrefGLFSize() {
    if( mPreferredBounds == null ) {
      mPreferredBounds = new Rectangle( GuiConfiguration.getIntValue( "logonFrame_2_X" ), GuiConfiguration
          .getIntValue( "logonFrame_2_Y" ), GuiConfiguration.getIntValue( "logonFrame_2_Width" ), GuiConfiguration
          .getIntValue( "logonFrame_2_Height" ) );
    }
    return mPreferredBounds;
  }

  /**
   * Saves the Location and size of the current logonframe
   */
  private void putPrefGLFSize() {
    Dimension dim = mFrame.getSize();
    // Sizes below 348x300 are saved as 348x300, so a shrunken frame never reopens smaller than
    // that.
    dim.width = Math.max( mStandardSize.width, dim.width );
    dim.height = Math.max( mStandardSize.height, dim.height );
    GuiConfiguration.put( "logonFrame_2_Width", dim.width );
    GuiConfiguration.put( "logonFrame_2_Height", dim.height );
    Point l = mFrame.getLocation();
    GuiConfiguration.put( "logonFrame_2_X", l.x );
    GuiConfiguration.put( "logonFrame_2_Y", l.y );
  }

  /**
   * @return Returns the saved viewType ( Tree, Flat, Combi )
   */
  private ViewType getPrefViewType() {
    ViewType viewType = ViewType.Tree;
    String viewTypeString = GuiConfiguration.getStringValue( "GLF_viewType" );
    if( viewTypeString != null ) {
      viewType = ViewType.getType( viewTypeString );
    }
    return viewType;
  }

  /**
   * @return Returns the saved FlatType ( Tile, Table )
   */
  private FlatType getPrefFlatType() {
    FlatType flatType = FlatType.Table;
    String flatTypeString = GuiConfiguration.getStringValue( "GLF_flatType" );
    if( flatTypeString != null ) {
      flatType = FlatType.getType( flatTypeString );
    }
    return flatType;
  }

  /**
   * Saves the Preference informations
   */
  private void putPreferences() {
    // save Column state
    if( getTable() != null ) {
      ((SLTableColumnModel)getTable().getColumnModel()).putPrefColumnState();
    }
    // Save Type of flat view
    GuiConfiguration.put( "GLF_flatType", mFlatType.toString() );
    // Save Type of view
    GuiConfiguration.put( "GLF_viewType", mViewType.toString() );
    // Save combi divider
    if( mSplitPane != null ) {
      // With no split pane the last known divider position is saved again.
      mSplitPaneDivider = mSplitPane.getDividerLocation();
    }
    GuiConfiguration.put( "GLF_combidivider", mSplitPaneDivider );
    // Save FrameSize
    putPrefGLFSize();
    // Trace the saved values
    if( T.race( "GLF" ) ) {
      T.race( "GLF", "GuiLogonFrame.putPreferences() Config data: FlatType: <" + GuiConfiguration.getStringValue( "GLF_flatType" )
          + ">" + " ViewType: <" + GuiConfiguration.getStringValue( "GLF_viewType" ) + ">" );
    }
  }

  /**
   * @return Returns the current FlatView type.
   */
  public boolean isFlatViewType() {
    return mViewType == ViewType.Flat;
  }

  /**
   *  Connect to the ConnectionDocument having been selected in last.
   * @param connection The selected connection item from the landscape selection
   * @param ssoOff false: Use single sign on, true: use explicit password
   */
  public void doConnect( LandscapeItem connection, boolean ssoOff ) {
    // Null items and folders are ignored, and only leaves connect.
    if( connection != null && connection.isLeaf() ) {
      LandscapeService.ServiceType type = connection.getTargetServiceType( mLand );
      // Web AS ABAP connections are not supported by this product type
      if( Version.CURRENT.isOfType( 2 ) && type == LandscapeService.ServiceType.SAPGUI ) {
        T.raceError( "Connection to Web AS ABAP is no supported in " + Version.CURRENT.getLongProductName() );
      } else {
        // A clone carries the no-SSO flag, so the stored connection keeps its own setting. This
        // happens only for SAPGUI targets that do not already have sncnosso.
        if( ssoOff && type.equals( LandscapeService.ServiceType.SAPGUI ) && !connection.getPropertyAsBoolean( mLand, "sncnosso" ) ) {
          // Connect without single sign on
          LandscapeItem cloned = connection.cloneItem();
          cloned.setProperty( "sncnosso", true );
          connection = cloned;
        }
        BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument( mLand, connection );
        if( conDoc != null ) {
          // The connection is recorded as recent before it is created.
          RecentConnections.get().addRecent( conDoc );
          GuiApplication.currentApplication().createConnection( conDoc );
        } else if( T.race( "GLF" ) ) {
          T.race( "GLF", "GuiLogonLS.doConnect() could not connect ConnectionDocument==null" );
        }
      }
    }
  }

  /**
   * Inserts a new Folder
   * 
   * @param parent The parent node where the new folder should be inserted
   * @return The new folder
   */
  private LandscapeWorkspaceTreeNode connectionFolderNew( LandscapeWorkspaceTreeNode parent ) {
    // Picks a name unused among the parent's children. If "New Folder" and "New Folder 2" exist,
    // the result is "New Folder 3".
    String fnString = Language.getLanguageString( "glf_newMenuDir", "New Folder" );
    String name = fnString;
    int num = 2;
    int anz = mWorkspaceModel.getChildCount( parent );
    ArrayList<String> childnames = new ArrayList<String>();
    for( int i = 0; i < anz; i++ ) {
      String cname = ((LandscapeWorkspaceTreeNode)mWorkspaceModel.getChild( parent, i )).getProperty( "name" );
      childnames.add( cname );
    }
    while( childnames.contains( name ) ) {
      name = fnString + " " + num;
      ++num;
    }
    // add new item to the tree
    if( parent != null && parent.isLeaf() ) {
      parent = (LandscapeWorkspaceTreeNode)parent.getParent();
    }
    if( parent != null ) {
      TreePath path = mTree.getTreePath( parent );
      if( !mTree.isExpanded( path ) ) {
        mTree.expandPath( path );
      }
    }
    if( parent == null ) {
      parent = (LandscapeWorkspaceTreeNode)mWorkspaceModel.getRoot();
    }
    if( parent == null ) {
      return null; // Something is wrong here. Just return.
    }
    LandscapeWorkspaceNode newNode = LandscapeFactory.getFactory().getNodeInstance();
    newNode.setName( name );
    // add new item to the tree
    mTreeModel.insertNodeInto( newNode, parent, 0 );
    mSelectionManager.setItemModelParent( parent );
    // The filter is cleared in both the model and the text field, so the new folder is not hidden
    // while it is being renamed.
    mTreeModel.setFilterText( "" );
    mFilter.setText( "" );
    connectionFolderEditLater( newNode );
    return newNode;
  }

  /**
   * Set in edit mode for the item.
   * @param systemElement item to edit
   */
  private void connectionFolderEditLater( final LandscapeWorkspaceTreeNode systemElement ) {
    // Editing is deferred until the tree has handled the insertion and expansion queued before it.
    SwingUtilities.invokeLater( new Runnable() {
      public void run() {
        mTree.startEditingAtPath( mTree.getTreePath( systemElement ) );
      }
    } );
  }

  /**
   * Just a helper to get Default Service Type for a double click etc.
   * @return the Default Service Type for new connections
   */
  public LandscapeService.ServiceType getDefaultServiceType() {
    // WDA is the default, and product type 1 uses SAPGUI instead.
    LandscapeService.ServiceType newtype = LandscapeService.ServiceType.WDA;
    if( Version.CURRENT.isOfType( 1 ) ) {
      newtype = LandscapeService.ServiceType.SAPGUI;
    }
    return newtype;
  }

  /**
   * Creates a new connection where the parent is the selected folder
   */
  private void connectionNew( LandscapeService.ServiceType type ) {
    if( !mSelectionManager.isEditableWS() ) {
      return;
    }
    LandscapeWorkspaceTreeNode selected = mSelectionManager.getSelectedElement();
    LandscapeWorkspaceTreeNode parent = selected;
    LandscapeItem selectedItem = null;
    // A selected leaf supplies its folder as parent and serves as the template for the new
    // connection.
    if( selected != null && selected.isLeaf() ) {
      parent = (LandscapeWorkspaceTreeNode)parent.getParent(); // get Folder
      selectedItem = (LandscapeItem)selected; // as default
    }
    // With no selection, or a top-level leaf, the current workspace becomes the parent.
    if( parent == null ) {
      parent = getCurrentWorkSpace();
    }

    final GuiConnectionDialogLS conDialog = GuiConnectionDialogLS.newConnection( getLandscape(), selectedItem, parent, type );
    conDialog.addPropertyChangeListener( mHandler );
  }

  /**
   * Opens the edit connection properties dialog
   */
  private void connectionEdit( LandscapeItem item ) {
    if( item == null ) {
      return;
    }
    final GuiConnectionDialogLS conDialog = GuiConnectionDialogLS.editConnection( getLandscape(), item );
    // Editing is allowed only if both the item and the current workspace are editable. Otherwise
    // the dialog opens read-only.
    boolean edit = getSelectionManager().isEditable( item ) && getSelectionManager().isEditableWS();
    conDialog.setEditMode( edit );
    conDialog.addPropertyChangeListener( mHandler );
  }

  /**
   * Convenience Method.
   */
  private void connectionSaved( LandscapeItem item, Object oldValue ) {
    // An item without a parent is attached to the current workspace, so the cast and list below
    // always have a parent.
    if( item.getParent() == null ) {
      T.raceError( "connectionSaved(LandscapeItem, Object) parent==null" );
      item.setParent( getCurrentWorkSpace() ); //Something is wrong, but we don't want a null pointer exception.
    }
    LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)item.getParent();
    ArrayList<LandscapePropertyI> items = new ArrayList<LandscapePropertyI>();
    items.add( parent );
    items.add( item );
    String sid = item.getServiceId();
    // Follows the service chain: each resolved service is added, and a Link continues with its
    // target id. The loop stops at a non-link or an id that resolves to no service.
    while( sid != null ) {
      LandscapeService service = mLand.getService( sid );
      // Ids not found among regular services are looked up among temporary ones.
      if( service == null ) {
        service = mLand.getTMPService( sid ); // temp service
      }
      sid = null;
      if( service != null ) {
        items.add( service );
        if( service.getServiceType() == LandscapeService.ServiceType.Link ) {
          sid = ((LandscapeServiceLink)service).getLink();
        }
      }
    }
    // The list order is parent, item, then services in link order.
    connectionSaved( items, oldValue );
  }

}
