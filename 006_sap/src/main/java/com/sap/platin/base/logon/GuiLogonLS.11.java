package com.sap.platin.base.logon;

import com.sap.platin.base.control.accessibility.AccGUIContextDispatcher;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceAbapMobile;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeServiceWda;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class GuiLogonLS implements GuiLogonI
{
    private SelectionManager mSelectionManager;
    private MergeLandscape mLand;
    private static Font mBoldFont;
    private static Font mBoldItallicFont;
    private static Icon kLinkIcon;
    private static Icon kLockedIcon;
    private static Icon kSNCIcon;
    private static Icon kSNCnoSSOIcon;
    private static Icon kMemoIcon;

    private static boolean kUseItalic = false;

    //~ Inner Classes --------------------------------------------------------
    class SystemTreeListCellEditor extends DefaultTreeCellEditor
    {
        LandscapeWorkspaceTreeNode mEditedSLE = null;

        /**
         *  Constructor for the customized CellEditor
         */
        public SystemTreeListCellEditor(JTree tree,
                                        DefaultTreeCellRenderer renderer)
        {
            super(tree, renderer);
        }

        public Component getTreeCellEditorComponent(JTree tree,
                                                    Object value, boolean isSelected,
                                                    boolean expanded, boolean leaf,
                                                    int row)
        {
            // The node is kept because the editor receives its name text, not the node, and
            // callers need the node back through getEditedSLE.
            mEditedSLE = (LandscapeWorkspaceTreeNode)value;

            // extra handling for editing connections
            String text = null;

            // The editor starts from the item name rather than the text the renderer shows.
            if(mEditedSLE instanceof LandscapeItem)
            {
                // Need name and not description
                text = ((LandscapeItem)mEditedSLE).getName(mLand);
            }
            else
            {
                text = ((LandscapeWorkspaceNode)mEditedSLE).getName();
            }

            // The leaf flag comes from the node itself, not from the value passed in by the tree.
            leaf = mEditedSLE.isLeaf();
            return super.getTreeCellEditorComponent(tree, text, isSelected,
                                                    expanded, leaf, row);
        }

        protected LandscapeWorkspaceTreeNode getEditedSLE()
        {
            return mEditedSLE;
        }
    }

    private static class TileBorder extends LineBorder
    {
        private boolean mPaintLine;

        /**
         * Extends LineBorder with thickness 1, so the tile keeps a 1-pixel inset on every side
         * whether the line is painted or not. Tiles are the same size in high contrast and other
         * themes.
         */
        public TileBorder(Color color, boolean paintLine)
        {
            super(color,1);
            mPaintLine = paintLine;
        }

        /**
         * Only the bottom edge is painted, and only when paintLine is set. Otherwise the border
         * takes space but draws nothing.
         */
        public void paintBorder(Component c, Graphics g, int x, int y,
                                int width, int height) {
            // only the bottom line is painted
            if (mPaintLine && thickness > 0 && g instanceof Graphics2D)
            {
                Graphics2D g2d = (Graphics2D)g;
                Color oldColor = g2d.getColor();
                g2d.setColor(lineColor);
                for(int i = 0; i < 1; i++)
                {
                    g2d.fillRect(x,y + height - thickness,width, thickness);
                }
                g2d.setColor(oldColor);
            }
        }
    }

    //~ Component class ------------------------------------------------------
    public class TileRenderer extends JPanel implements ListCellRenderer,TileRendererI
    {
        private static final int TEXT_SEPARATOR = 10;
        private JPanel        mTechPanel     ;

        // Data for rendering the list objects (tiles)
        private Color mBackground0;
        private Color mBackground1;
        private Color mSelectionBackground;
        private Color mForegroundTech0;
        private Color mForegroundTech1;
        private Color mSelectionForegroundTech;

        private Color mForeground0;
        private Color mForeground1;
        private Color mSelectionForeground;
        private Border mNoFocusBorder;

        private AutoHideLabel mSystemName;

        private AutoHideLabel mLinkError;
        private AutoHideLabel mSystemDescription;
        private AutoHideLabel mDescription;
        private AutoHideLabel mMemoIcon;
        private AutoHideLabel mLanguage;
        private AutoHideLabel mConnectionData;
        private AutoHideLabel mR3UserInfo;
        private AutoHideLabel mR3SNCIcon;
        private AutoHideLabel mR3Transaction;

        private AutoHideLabel mHostName;
        private AutoHideLabel mDocError;
        private AutoHideLabel mR3Router;
        
        private boolean mIsHighContrast;

        private TileRenderer()
        {
            // -----------------------------------------------------------------------------------------------------------------------------------
            // Border layout: the user data is in the Center and the technical data is in the South.
            // -----------------------------------------------------------------------------------------------------------------------------------
            setLayout( new BorderLayout() );
            setOpaque( true );

            setFocusable(true);

            // -----------------------------------------------------------------------------------------------------------------------------------
            // Flow layouts move the labels to a further row if they do not fit in the first one.
            // No vertical spacing for the techPanel, more spacing for the topPanel.
            // -----------------------------------------------------------------------------------------------------------------------------------
            mTechPanel = new JPanel( new FlowLayout( FlowLayout.LEADING, TEXT_SEPARATOR, 0 ));
            final JPanel topPanel = new JPanel( new FlowLayout( FlowLayout.LEADING, TEXT_SEPARATOR, 5 ));

            mTechPanel.setOpaque( false );
            topPanel.setOpaque( false );

            mTechPanel.setName("TechPanel");
            topPanel.setName("UserPanel");

            add( topPanel, BorderLayout.CENTER );
            add( mTechPanel,  BorderLayout.SOUTH );

            setupLabels( topPanel, mTechPanel );

            // new Color(int) makes a plain, opaque Color from the RGB value, so these colors are
            // not UIResources and drop any alpha. A missing key makes getColor return null and the
            // constructor fails.
            mBackground0 = new Color(UIManager.getColor("Table.alternate1Background").getRGB());
            mBackground1 = new Color(UIManager.getColor("Table.alternate2Background").getRGB());

            mSelectionForeground = new Color(UIManager.getColor("Table.selectionForeground").getRGB());
            mSelectionBackground = new Color(UIManager.getColor("Table.selectionBackground").getRGB());

            mForeground0 = new Color(UIManager.getColor("Table.foreground").getRGB());
            mForeground1 = new Color(UIManager.getColor("Table.alternate2Foreground").getRGB());

            mForegroundTech0 = new Color(UIManager.getColor("Table.tech1Foreground").getRGB());
            mForegroundTech1 = new Color(UIManager.getColor("Table.tech2Foreground").getRGB());
            mSelectionForegroundTech = new Color(UIManager.getColor("Table.techSelectedForeground").getRGB());

            mIsHighContrast = "High Contrast".equals(UIManager.getLookAndFeel().getName());
            
            // Only in high contrast do tiles without focus get a visible separator line. There all
            // rows share one background, so the line is what separates them.
            if(mIsHighContrast)
            {
            	mNoFocusBorder = new TileBorder(mBackground1,true);
            }
            else
            {
            	mNoFocusBorder = new TileBorder(mBackground1,false);
            }
            
            initTileUIData();

        }

        /**
         * Labels show in the order they are added, with user data in the top panel and technical
         * data in the bottom panel.
         */
        private void setupLabels( final JPanel topPanel, final JPanel techPanel )
        {
            mSystemName = addNewAutoHideLabel( topPanel );
            mLinkError = addNewAutoHideLabel( topPanel );
            mLinkError.setForeground( Color.red );
            mSystemDescription = addNewAutoHideLabel( topPanel );
            mDescription = addNewAutoHideLabel( topPanel );

            // Red marks errors. setTileLabelColors leaves these labels alone, so they stay red
            // even when the tile is selected.
            mDocError = addNewAutoHideLabel( techPanel );
            mDocError.setForeground( Color.red );

            mHostName = addNewAutoHideLabel( techPanel );
            mR3Router = addNewAutoHideLabel( techPanel );
            mMemoIcon = addNewAutoHideLabel( techPanel );
            mLanguage = addNewAutoHideLabel( techPanel );
            mConnectionData = addNewAutoHideLabel( techPanel );
            mR3UserInfo = addNewAutoHideLabel( techPanel );
            mR3SNCIcon = addNewAutoHideLabel( techPanel );
            mR3Transaction = addNewAutoHideLabel( techPanel );
        }

        /**
         * Whatever font is set, every label keeps the size of the "genFont" UI font.
         */
        public void setFont(Font font)
        {
            super.setFont( font );
            updateFonts();
        }

        void updateFonts()
        {
            // JPanel's constructor installs the look-and-feel font through setFont before
            // setupLabels has created the labels, and cleanUp nulls them again. Both cases end
            // here.
            if( mSystemName == null )
            {
                return;
            }
            // Only the size is taken from "genFont". Each label keeps its own family and style, so
            // bold or red labels stay as they are.
            float fontSize = (float)UIManager.getFont("genFont").getSize();
            mSystemName.setFont(mSystemName.getFont().deriveFont(fontSize));
            mLinkError.setFont(mLinkError.getFont().deriveFont(fontSize));
            mSystemDescription.setFont(mSystemDescription.getFont().deriveFont(fontSize));
            mDescription.setFont(mDescription.getFont().deriveFont(fontSize));
            mMemoIcon.setFont(mMemoIcon.getFont().deriveFont(fontSize));
            mLanguage.setFont(mLanguage.getFont().deriveFont(fontSize));
            mConnectionData.setFont(mConnectionData.getFont().deriveFont(fontSize));
            mR3UserInfo.setFont(mR3UserInfo.getFont().deriveFont(fontSize));
            mR3SNCIcon.setFont(mR3SNCIcon.getFont().deriveFont(fontSize));
            mR3Transaction.setFont(mR3Transaction.getFont().deriveFont(fontSize));
            mHostName.setFont(mHostName.getFont().deriveFont(fontSize));
            mDocError.setFont(mDocError.getFont().deriveFont(fontSize));
            mR3Router.setFont(mR3Router.getFont().deriveFont(fontSize));
        }


        /**
         * Afterwards updateFonts does nothing, and rendering returns the panel without updating
         * it.
         */
        void cleanUp()
        {
            mSystemName = null;
            mLinkError = null;
            mSystemDescription = null;
            mDescription = null;
            mDocError = null;
            mHostName = null;
            mR3Router = null;
            mMemoIcon = null;
            mLanguage = null;
            mConnectionData = null;
            mR3UserInfo = null;
            mR3SNCIcon = null;
            mR3Transaction = null;
        }

        /**
         * Sets the text colors of the various labels depending on the selection and even /uneven list index
         * @param techPanelColor
         * @param userPanelColor
         */
        private void	setTileLabelColors(Color techPanelColor, Color userPanelColor)
        {
            mSystemName.setForeground(userPanelColor);
            mSystemDescription.setForeground(userPanelColor);
            mDescription.setForeground(userPanelColor);
            mHostName.setForeground(techPanelColor);
            mLanguage.setForeground(techPanelColor);
            mConnectionData.setForeground(techPanelColor);
            mR3UserInfo.setForeground(techPanelColor);
            mR3Transaction.setForeground(techPanelColor);
            mR3Router.setForeground(techPanelColor);
        }

        private AutoHideLabel addNewAutoHideLabel( final JPanel techPanel )
        {
            final AutoHideLabel lab = new AutoHideLabel();
            techPanel.add( lab );
            // New labels get the current "genFont" size at creation. updateFonts applies later
            // size changes.
            lab.setFont(lab.getFont().deriveFont((float)UIManager.getFont("genFont").getSize()));
            return lab;
        }

        /**
         * Returns the cell renderer
         *
         */
        public Component getListCellRendererComponent(JList list, Object value,
                                                      int index, boolean isSelected,
                                                      boolean cellHasFocus)
        {
            Landscape land = getLandscape();

            // Nothing is updated after cleanUp, for a null landscape, or for values that are not
            // LandscapeItems. The panel then shows whatever the last call left.
            if ((land != null) && (value instanceof LandscapeItem) && (mSystemName != null))
            {
                Border border = null;
                // A focused but unselected cell, or a theme without the selected-focus border,
                // falls back to the plain focus highlight border.
                if (cellHasFocus) {
                    if (isSelected) {
                        border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
                    }
                    if (border == null) {
                        border = UIManager.getBorder("List.focusCellHighlightBorder");
                    }
                } else {
                    border = mNoFocusBorder;
                }
                setBorder(border);

                final LandscapeItem item = (LandscapeItem)value;
                Icon icon = null;
                // The link and normal fonts are derived again on each render at the current
                // "genFont" size, so size changes apply to the system name too.
                int fontSize = UIManager.getFont("genFont").getSize();
                if(mSelectionManager.isLink(item))
                {
                    if(kUseItalic)
                    {
                        mSystemName.setFont(mBoldItallicFont.deriveFont((float)fontSize));
                    }
                    else
                    {
                        mSystemName.setFont(mBoldFont.deriveFont((float)fontSize));
                    }
                    icon = kLinkIcon;
                }
                else
                {
                    mSystemName.setFont(mBoldFont.deriveFont((float)fontSize));
                }
                // Non-links pass a null icon, which removes a link icon left from the previous
                // tile.
                mSystemName.setTextIcon(item.getName(land), icon);

                mDescription.setText( item.getDescription(land));

                BasicConnectionDocument conDoc = null;
                LandscapeService.ServiceType serviceType = item.getTargetServiceType(land);
                // A connection document is built only for WDA and SAPGUI items. If creating it
                // throws, the error is traced and conDoc stays null, so later steps depending on
                // it are skipped.
                if( serviceType == LandscapeService.ServiceType.WDA || serviceType == LandscapeService.ServiceType.SAPGUI)
                {
                    try
                    {
                        conDoc = BasicConnectionDocument.createConnectionDocument( land, item );
                    }
                    catch ( Exception exep )
                    {
                        T.raceError( "GuiLogonLS.TileRenderer() ", exep );
                    }

                    if( conDoc != null )
                    {
                        final String conData = conDoc.getHostSpec();
                        mConnectionData.setText( conData );
                    }
                    else
                    {
                        if ( T.race( "GLF" ))
                            T.race( "GLF", "GuiLogonLS.TileRenderer Could not create ConnectionDocument "+item );
                    }
                }

                LandscapeService lService = item.createServiceClone(land);

                // An item without a service shows only the error label. Colors and host fields are
                // not set, so resetUnchanged hides them.
                if ( lService == null )
                {
                    T.raceError( "No Service found for item <" + item + ">" );
                    mDocError.setText("No Service!");
                    mDocError.setFont(mBoldFont.deriveFont((float)fontSize));
                }
                else
                {
                    String name = null;
                    String lang = null;
                    String user = null;
                    boolean sncOn = false;
                    boolean sncNoSso = false;
                    // When this version check is true, SAPGUI tiles set neither name nor system
                    // description. Only the user, language, SNC and host fields are filled.
                    final boolean isWDPApp = Version.CURRENT.isOfType(2);

                    if( serviceType == LandscapeService.ServiceType.SAPGUI )
                    {
                        LandscapeServiceSAPGUI serviceSG = (LandscapeServiceSAPGUI)lService;
                        if( !isWDPApp )
                        {
                            name = item.getName(land);

                            String msgServerDesc = "";
                            if( conDoc != null )
                            {
                                // An empty system name tag falls back to the system name from the
                                // document.
                                String systemName = conDoc.getSystemNameTag();
                                if ( systemName == null || systemName.length() == 0 )
                                    systemName = conDoc.getSystemName();
                                name = systemName;

                                boolean err = false;

                                if( serviceSG.getRouterId() != null )
                                {
                                    LandscapeRouter router = ((LandscapeRouter)land.getRouters().get(serviceSG.getRouterId()));
                                    if( router != null )
                                    {
                                        mR3Router.setText(Language.getLanguageString("gcd2_jLabel3", "Router:") + " " + router.getName());
                                    }
                                }
                                LandscapeMessageServer ms = serviceSG.getMsgServer( land );

                                // With a message server, an empty host or an empty port counts as
                                // an error. Without one, an empty host spec counts as an error.
                                if( ms != null )
                                {
                                    msgServerDesc = ms.getDescription();
                                    err = isEmptyStr(ms.getMsgServerHost());
                                    if( !err )
                                    {
                                        err = isEmptyStr(ms.getMsgServerPort());
                                    }
                                }
                                else
                                {
                                    if( conDoc.getHostSpec().length() == 0 )
                                    {
                                        // In mode 2 the GUI parameter is shown as connection data
                                        // in place of the empty host spec.
                                        if( serviceSG.getMode() == 2 )
                                        {
                                            mConnectionData.setText(serviceSG.getGuiParam());
                                        }
                                        err = true;
                                    }
                                }
                                if ( err )
                                {
                                    String errStr = Language.getLanguageString("glf_errMsg", "Error: No valid message server!");
                                    mDocError.setText(errStr);
                                    mDocError.setFont(mBoldFont.deriveFont((float)fontSize));
                                }
                                Map<String,String> descMap = conDoc.getDescriptionMap();

                                // Boolean.valueOf gives false for a missing key, so SNC shows as
                                // off unless the document says "true".
                                sncOn = Boolean.valueOf(descMap.get("isSNCOn"));
                                sncNoSso = Boolean.valueOf(descMap.get("sncnosso"));
                                user = (String)descMap.get("user");
                                String trans = (String)descMap.get("transaction");
                                if  ( !isEmptyStr(trans))
                                {
                                    mR3Transaction.setText(trans);
                                }
                            }
                            mSystemDescription.setText(msgServerDesc);
                        }
                    }
                    else if( serviceType == LandscapeService.ServiceType.WDA )
                    {
                        LandscapeServiceWda serviceWDA = (LandscapeServiceWda)lService;
                        if( conDoc != null )
                        {
                            String urlStr = conDoc.getHostSpec();
                            if ( !isEmptyStr(urlStr) )
                            {
                                // use URI to split the host from the URL
                                try
                                {
                                    // Only the host part of the URL is shown. A URL that cannot be
                                    // parsed leaves name null, which later becomes an empty
                                    // string.
                                    final URI uri = new URI(urlStr);
                                    name = uri.getHost();
                                }
                                catch ( URISyntaxException e )
                                {
                                    // Ignored
                                }
                            }
                        }
                        user = serviceWDA.getUser();
                        lang = serviceWDA.getLanguage();
                    }
                    else
                    {
                        // extra description
                        final String conData = LandscapeUtil.conData(land, item, true);
                        if( conData != null)
                        {
                            mConnectionData.setText(conData);
                        }

                        if( serviceType == LandscapeService.ServiceType.ABAPMOBILE )
                        {
                            LandscapeServiceAbapMobile serviceAM = (LandscapeServiceAbapMobile)lService;
                            String msgServerDesc = serviceAM.getMsgServerDesc(land);
                            if( !isEmptyStr(msgServerDesc) )
                            {
                                mSystemDescription.setText( msgServerDesc);
                            }
                            lang = serviceAM.getLanguage();
                            final String serv = serviceAM.getServer();
                            // ABAP mobile items count as SNC-on only when the server string starts
                            // with "https". There is no no-SSO variant.
                            sncOn = (serv != null && serv.startsWith("https")) ;
                        }

                    }
                    // The language from the connection document replaces any language taken from
                    // the service, including a null one.
                    if( conDoc != null )
                    {
                        lang = conDoc.getLanguage();
                    }
                    // Now set the various technical fields
                    if ( !isEmptyStr(lang)){
                        mLanguage.setText(lang);
                    }
                    if ( sncOn )
                    {
                        // show with or without sso lock
                        if ( sncNoSso )
                        {
                            mR3SNCIcon .setIcon(kSNCnoSSOIcon);
                        }
                        else
                        {
                            mR3SNCIcon .setIcon(kSNCIcon);
                        }
                    }
                    if ( !isEmptyStr(user)){
                        mR3UserInfo.setText(user);
                    }

                    // A null name becomes empty so that the concatenation and length checks below
                    // cannot fail.
                    if( name == null )
                    {
                        name = "";
                    }

                    String hostName = name;

                    // Non-SAPGUI tiles get the service type appended in brackets, so their host
                    // label is never empty.
                    if (!serviceType.equals(LandscapeService.ServiceType.SAPGUI))
                    {
                        hostName += " (" + serviceType + ")";
                    }
                    mHostName.setTextIcon(hostName, getLeafIcon(item, lService));

                    // Any non-null memo shows the memo icon, even an empty one.
                    if (item.getMemo(land) != null)
                    {
                        mMemoIcon.setIcon(kMemoIcon);
                    }

                    // -------------------------------------------------------------------------------------------------------------------
                    // If no name, host name, system name or connection data is shown, the ID is shown instead.
                    // -------------------------------------------------------------------------------------------------------------------
                    if(    name.length() == 0
                            && hostName.length() == 0
                            && mSystemName.getText().length() == 0
                            && mConnectionData.getText().length() == 0 )
                    {
                        mSystemName.setText("[" + item.getID() + "]");
                    }

                    // set color scheme
                    if( isSelected)
                    {
                        setTileLabelColors(mSelectionForegroundTech,mSelectionForeground);
                    }
                    else if ( mIsHighContrast || index % 2 == 0)
                    {
                        Color panelCol = mForeground0;

                        // Hidden items draw their user data in the technical text color.
                        if ( item.isHidden() )
                        {
                            panelCol = mForegroundTech0;
                        }
                        setTileLabelColors(mForegroundTech0,panelCol);
                    }
                    else
                    {
                        Color panelCol = mForeground1;

                        if ( item.isHidden() )
                        {
                            panelCol = mForegroundTech1;
                        }
                        setTileLabelColors(mForegroundTech1,panelCol);
                    }
                }

                // Must come after all label setters of this render, because anything not set since
                // the previous call is hidden here.
                resetUnchanged();

                // set the background
                Color col = Color.magenta;

                if( isSelected)
                {
                    col = mSelectionBackground;
                }
                else if ( mIsHighContrast || index % 2 == 0)
                {
                    col = mBackground0;
                }
                else
                {
                    col = mBackground1;
                }
                setBackground(col);
            }
            else
            {
                if( mSystemName != null )
                {
                    mSystemName.setText("xx");
                }
            }
            // One panel instance is returned for every cell, which is why all labels are reset or
            // hidden on each call.
            return this;
        }

        private boolean isEmptyStr( String str)
        {
            return str == null || str.length() == 0;
        }

        public Icon getLeafIcon( LandscapeItem elem, LandscapeService service )
        {
            Icon icon = null;
            if( elem.isLeaf())
            {
                // Only leaves get the lock icon. It appears when either the item or its service
                // cannot be edited in the merged landscape.
                if ( !mLand.isEditable( elem) || !mLand.isEditable( service) )
                        {
                    icon = kLockedIcon;
                }
            }
            return icon;
        }

        private void resetUnchanged()
        {
            mSystemName.resetUnchanged();
            mLinkError.resetUnchanged();
            mDocError.resetUnchanged();
            mSystemDescription.resetUnchanged();
            mDescription.resetUnchanged();
            mHostName .resetUnchanged();
            mMemoIcon.resetUnchanged();
            mLanguage.resetUnchanged();
            mConnectionData.resetUnchanged();
            mR3UserInfo.resetUnchanged();
            mR3SNCIcon.resetUnchanged();
            mR3Transaction.resetUnchanged();
            mR3Router.resetUnchanged();
        }

        public String getSystemName()
        {
            return mSystemName.getText();
        }

        public String getSystemDescription()
        {
            return mSystemDescription.getText();
        }

        /**
         * The lock icon from getLeafIcon is the only icon ever set on the host name label, and
         * setTextIcon replaces it on each render.
         */
        public boolean isReadOnly()
        {
            return mHostName.getIcon() !=null;
        }

        /**
         * The link icon is the only icon passed to the system name label, and non-links pass null
         * on each render, so the icon marks a link.
         */
        public boolean isLink()
        {
            return mSystemName.getIcon() !=null;
        }

        public AccessibleContext getAccessibleContext()
        {
            // Created lazily once and then reused for this renderer.
            if( accessibleContext == null)
            {
                accessibleContext = new AccessibleTileRenderer();
            }
            return accessibleContext;
        }

        protected class AccessibleTileRenderer extends AccessibleJPanel
        {
            protected AccessibleTileRenderer()
            {
                super();
            }

            public String getAccessibleName()
            {
                AccGUIContextDispatcher acd = AccGUIContextDispatcher.getInstance();
                String an = acd.getAccName("AccGUI.Logon.SystemList.ITEM", TileRenderer.this, super.getAccessibleName());
                return an;
            }

            public String getAccessibleDescription()
            {
                AccGUIContextDispatcher acd = AccGUIContextDispatcher.getInstance();
                String an = acd.getAccDescription("AccGUI.Logon.SystemList.ITEM", TileRenderer.this, super.getAccessibleDescription());
                return an;
            }

            /**
             * Link tiles are announced as hyperlinks, all others as labels.
             */
            public AccessibleRole getAccessibleRole()
            {
                // Links get the HYPERLINK role
                if(TileRenderer.this.isLink())
                {
                    return AccessibleRole.HYPERLINK;
                }
                return AccessibleRole.LABEL;
            }
        }

        public class AutoHideLabel extends JLabel
        {
            boolean mChanged;

            public void setIcon(Icon icon )
            {
                mChanged = true;
                super.setIcon(icon);
                checkVisibility();
            }

            public void setText( String text )
            {
                mChanged = true;
                super.setText(text);
                checkVisibility();
            }

            public void setTextIcon( String text, Icon icon )
            {
                mChanged = true;
                super.setText(text);
                super.setIcon(icon);
                checkVisibility();
            }

            /**
             * A label is visible only with non-empty text or an icon, so empty fields take no room
             * in the flow layout.
             */
            private void checkVisibility()
            {
                final boolean visible = (getText() != null  && getText().length() > 0) || getIcon() != null;
                setVisible(visible);
            }

            /**
             * Set visibility to false if not changed
             */
            private void resetUnchanged()
            {
                if( !mChanged && isVisible())
                {
                    setVisible(false);
                }
                mChanged = false;
            }
        }
    }

}
