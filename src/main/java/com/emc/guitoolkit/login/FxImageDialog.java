package com.emc.guitoolkit.login;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.ecuelaf.utils.FxColor;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxDialog;
import com.emc.guitoolkit.component.FxImagePanel;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;

public abstract class FxImageDialog extends FxDialog {

    protected FxPanel _centerPanel = null;

    /**
     * The images and sizes below are read from this bundle by field initializers, which run before
     * the constructor body, so the constructor can already size the window from them.
     */
    protected FxResourceBundle _bundle =
            FxResourceBundle.getBundle("com.emc.guitoolkit.login.resources.login"); //$NON-NLS-1$

    protected ImageIcon _imageButtonNormal = _bundle.getIconFromKey("FX_LOGINBUTTONORMAL_IMAGE"); //$NON-NLS-1$

    protected ImageIcon _imageButtonPressed = _bundle.getIconFromKey("FX_LOGINBUTTONPRESSED_IMAGE"); //$NON-NLS-1$

    protected ImageIcon _iconImage = _bundle.getIconFromKey("FX_LOGIN_IMAGE"); //$NON-NLS-1$

    protected Image _imgNormal = _iconImage.getImage();

    protected ImageIcon _iconLogoImage = _bundle.getIconFromKey("FX_LOGO_IMAGE"); //$NON-NLS-1$

    protected Image _imgLogo = _iconLogoImage.getImage();

    protected ImageIcon _iconImageExpanded =
            _bundle.getIconFromKey("FX_LOGIN_EXPANDED_IMAGE"); //$NON-NLS-1$

    protected Image _imgExpanded = _iconImageExpanded.getImage();

    protected ImageIcon _iconError = _bundle.getIconFromKey("FX_LOGIN_ERROR_IMAGE"); //$NON-NLS-1$

    protected Image _imgNormalError = _iconError.getImage();

    protected ImageIcon _iconErrorExpanded =
            _bundle.getIconFromKey("FX_LOGIN_ERROR_EXPANDED_IMAGE"); //$NON-NLS-1$

    protected Image _imgErrorExpanded = _iconErrorExpanded.getImage();

    /**
     * Starts with the normal login image; a subclass may swap it through setBackgroundImage before
     * initialize.
     */
    protected FxImagePanel _imagepanel = new FxImagePanel(_imgNormal);

    /**
     * The dialog width and height equal the pixel size of the normal login image; the constructor
     * sizes the window with them and getTopPanel spans this width.
     */
    protected int _imageDialogWidth = _iconImage.getIconWidth();

    protected int _imageDialogHeight = _iconImage.getIconHeight();

    protected int _imageLogoWidth = _iconLogoImage.getIconWidth();

    protected int _imageLogoHeight = _iconLogoImage.getIconHeight();

    protected int _expandedimageDialogHeight = _iconImageExpanded.getIconHeight();

    /**
     * Grab point in image-panel coordinates, recorded on mouse press and subtracted during drags;
     * -1 until the first press.
     */
    protected int _mouseXPosition = -1;

    protected int _mouseYPosition = -1;

    /**
     * Border colors and thicknesses are replaced from UIManager by getUIDefaults at the start of
     * initialize, so these starting values never reach the border.
     */
    private Color _innerColor = null;

    private Color _outerColor = null;

    private int _innerThickness = 1;

    private int _outerThickness = 1;

    /**
     * Read only when getTopPanel builds the top panel, so it must be set before initialize to have
     * any effect.
     */
    private boolean _bDisplayAppVersionInTitle = false;;

    /**
     * Creates new FxImageDialog without specifying parent component
     */
    public FxImageDialog() {
        this(FxSwingUtilities.getTopMostWindow());
    }

    /**
     * Creates new FxImageDialog specifying parent component
     * 
     * @param owner
     *            component that will create a dialog
     */
    public FxImageDialog( Window owner ) {
        // Document modality blocks input to the other windows of the owner's document while this
        // dialog is visible.
        super(owner, Dialog.ModalityType.DOCUMENT_MODAL);
        setResizable(false);
        setSize(new Dimension(_imageDialogWidth, _imageDialogHeight));
        setPreferredSize(new Dimension(_imageDialogWidth, _imageDialogHeight));
        setOpaqueRecursively(this);
        // setUndecorated is only allowed while the dialog is not displayable, which holds here
        // because nothing shows it until initialize.
        setUndecorated(true);
        centerWindow();
    }

    /**
     * Gets version service for the application
     * 
     * @return version number for the application
     */
    public String getVersionNumber() {
        // The service is looked up again on every call; nothing is cached between the getters.
        IFxVersionService versionService =
                (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$
        String versionNum = versionService.getApplicationVersion().getVersion();
        return (versionNum);
    }

    /**
     * Gets major version number for the application
     * 
     * @return major version number for the application
     */
    public String getMajorVersionNumber() {
        IFxVersionService versionService =
                (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$
        String versionNum = versionService.getApplicationVersion().getDisplayMajorVersion();
        return (versionNum);
    }

    /**
     * Gets product name for the application
     * 
     * @return product name for the application
     */
    public String getProductHeader() {
        IFxVersionService versionService =
                (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$
        // Swing labels render text that starts with <html> as HTML, so the name can wrap or carry
        // markup.
        return "<html>" + versionService.getApplicationVersion().getLocalizedApplicationName() + "</html>"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Gets the extended product name for the application (second line of title)
     * 
     * @return product name for the application
     */
    public String getProductExtendedHeader() {
        IFxVersionService versionService =
                (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$
        String header =
                versionService.getApplicationVersion().getLocalizedExtendedApplicationName();
        // A missing extended name becomes an empty string, so callers can use the result as label
        // text without a null check.
        if (null == header) {
            header = ""; //$NON-NLS-1$
        }

        return header;
    }

    /**
     * Initializes the component
     */
    public void initialize() {

        // getting all properties from UIManager
        getUIDefaults();

        // The normal image is installed only when no background is present, so an image a subclass
        // set before calling super.initialize is kept.
        if (getBackgroundImage() == null) {
            Image img = _imgNormal;
            _imagepanel.setImage(img);
        }

        _imagepanel.setLayout(new BorderLayout());
        _imagepanel.add(getTopPanel(), BorderLayout.NORTH);

        // Uses the values getUIDefaults just loaded, so that call must stay first; the outer line
        // is drawn around the inner one.
        Border inner = BorderFactory.createLineBorder(_innerColor, _innerThickness);
        Border outer = BorderFactory.createLineBorder(_outerColor, _outerThickness);
        _imagepanel.setBorder(BorderFactory.createCompoundBorder(outer, inner));

        // The center panel is optional; when the subclass returns null, the CENTER region stays
        // empty.
        FxPanel panel = getCenterPanel();
        if (null != panel) {
            _imagepanel.add(panel, BorderLayout.CENTER);
        }

        _imagepanel.add(getBottomPanel(), BorderLayout.SOUTH);
        // Only the image panel listens. A drag that starts on a button or text area does not move
        // the window, because Swing delivers mouse events to the deepest component that has mouse
        // listeners.
        _imagepanel.addMouseMotionListener(new ImageComponentMoveListener());
        _imagepanel.addMouseListener(new ImageComponentMouseListener());
        getContentPane().add(_imagepanel, BorderLayout.CENTER);

        // For this modal dialog the call returns only after the dialog is hidden or disposed.
        setVisible(true);
    }

    /**
     * Sets flag to display the version in title
     * 
     * @param displayVersion
     *            flag indicating whether or not to display version information in title
     */
    public void setDisplayVersionInTitle( boolean displayVersion ) {
        _bDisplayAppVersionInTitle = displayVersion;
    }

    // ---------------------------- Protected -----------------------------------------//

    /*
     * 
     * gets top panel without image
     */
    protected FxPanel getTopPanel() {
        FxPanel topPanel = new FxPanel(new BorderLayout());
        // Fixed 75-pixel-high strip across the full dialog width. The logo sits in its EAST
        // region, pinned to the top by NORTH inside panelNorth.
        topPanel.setPreferredSize(new Dimension(_imageDialogWidth, 75));
        topPanel.setOpaque(false);

        FxPanel panelNorth = new FxPanel(new BorderLayout());
        FxImagePanel imgPanel = new FxImagePanel(_imgLogo);
        imgPanel.setPreferredSize(new Dimension(_imageLogoWidth, _imageLogoHeight));

        panelNorth.add(imgPanel, BorderLayout.NORTH);
        topPanel.add(panelNorth, BorderLayout.EAST);

        imgPanel.setOpaque(false);

        // The label shows the localized name, a space and the display version, placed in the WEST
        // region opposite the logo.
        if (_bDisplayAppVersionInTitle) {
            // Retrieving the application name and version
            IFxVersionService versionService =
                    (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$

            FxPanel westPanel = new FxPanel(new BorderLayout());
            FxLabel lblAppVersionInTitle =
                    new FxLabel(versionService.getApplicationVersion()
                            .getLocalizedApplicationName()
                            + " " + versionService.getApplicationVersion().getDisplayVersion()); //$NON-NLS-1$
            westPanel.add(lblAppVersionInTitle, BorderLayout.EAST);
            topPanel.add(westPanel, BorderLayout.WEST);
        }
        return (topPanel);
    }

    /*
     * 
     * gets copyright panel
     */
    protected FxPanel getCopyRightPanel() {
        // Retrieving the version service for the copyright text
        IFxVersionService versionService =
                (IFxVersionService) FxServiceFactory.getService("VersionService"); //$NON-NLS-1$

        FxPanel panelBottom = new FxPanel();
        panelBottom.setLayout(new BoxLayout(panelBottom, BoxLayout.X_AXIS));
        panelBottom.setAlignmentX(LEFT_ALIGNMENT);

        FxLabel lblCR1 = new FxLabel(versionService.getApplicationVersion().getCopyrightText1());

        // The font comes from the look-and-feel defaults; if the key is missing, the label keeps
        // its own font.
        lblCR1.setFont(UIManager.getDefaults().getFont("Copyrightlabel.font")); //$NON-NLS-1$

        lblCR1.setForeground(new FxColor("5D5D5D")); //$NON-NLS-1$
        lblCR1.setHorizontalAlignment(FxLabel.RIGHT);
        lblCR1.setVerticalAlignment(FxLabel.BOTTOM);

        FxPanel panelCopyright = new FxPanel();
        panelCopyright.setLayout(new BorderLayout(0, 0));
        panelCopyright.add(lblCR1, BorderLayout.EAST);
        // Seven pixels of padding below the label lift the text off the dialog's bottom edge.
        panelCopyright.setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));
        panelBottom.add(panelCopyright);
        Dimension dim = new Dimension(40, 2);
        panelBottom.add(Box.createRigidArea(dim));
        return panelBottom;
    }

    /*
     * 
     * gets bottom panel with button and copyright panels
     */
    protected FxPanel getBottomPanel() {
        FxPanel panel = new FxPanel();

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setPreferredSize(new Dimension(128, 59));
        panel.setOpaque(false);
        // Both panels are built anew on each initialize, and getButtonsPanel is the subclass's
        // implementation.
        FxPanel panelCopyright = getCopyRightPanel();
        FxPanel panelButtons = getButtonsPanel();

        panel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        panel.add(panelButtons);

        Dimension rig = new Dimension(0, 5);
        panel.add(Box.createRigidArea(rig));

        panel.add(panelCopyright);

        return panel;
    }

    /**
     * Creates the button used with this panel.
     * 
     * @param name
     *            the button text
     * @param descr
     *            not used
     */
    public FxButton createImageButton( String name, String descr ) {

        // The descr argument is ignored. With no border and no content fill only the icon image
        // shows, with the text centered on it; pressing the button swaps in the pressed icon.
        FxButton button = new FxButton();
        button.setPressedIcon(_imageButtonPressed);
        button.setBorder(null);
        button.setContentAreaFilled(false);
        button.setText(name);
        button.setHorizontalTextPosition(FxButton.CENTER);
        button.setVerticalTextPosition(FxButton.CENTER);
        button.setFont(UIManager.getDefaults().getFont("ImageButton.font")); //$NON-NLS-1$
        button.setForeground(Color.BLACK);
        button.setEnabled(true);
        button.setIcon(_imageButtonNormal);
        return button;
    }

    /**
     * Abstract method that subclasses will implement for their own middle panel
     */
    abstract public FxPanel getCenterPanel();

    /**
     * Abstract method that subclasses will implement for their own button panel
     */
    abstract public FxPanel getButtonsPanel();

    /**
     * Clears opacity on any JComponent, but recurses only through FxPanel children, so components
     * inside other containers keep their own opacity.
     */
    static protected void setOpaqueRecursively( Component component ) {
        if (component instanceof JComponent) {
            ((JComponent) component).setOpaque(false);
        }
        if (component instanceof FxPanel) {
            Component[] c = ((FxPanel) component).getComponents();
            for (int ii = 0; ii < c.length; ++ii) {
                setOpaqueRecursively(c[ii]);
            }
        }
    }

    /*
     * Retrieves the color from UIManager
     */
    private void getUIDefaults() {

        // UIDefaults returns null for a missing color and 0 for a missing or non-Integer
        // thickness.
        UIDefaults defaults = UIManager.getDefaults();
        _innerColor = defaults.getColor("ImagePanel.Inner.Border.Color"); //$NON-NLS-1$
        _outerColor = defaults.getColor("ImagePanel.Outer.Border.Color"); //$NON-NLS-1$

        _innerThickness = defaults.getInt("ImagePanel.Inner.Border.Thickness"); //$NON-NLS-1$
        _outerThickness = defaults.getInt("ImagePanel.Outer.Border.Thickness"); //$NON-NLS-1$
    }

    /**
     * Sets the background image for the panel
     * 
     * @param img
     *            the image you would like to set it to
     */
    protected void setBackgroundImage( Image img ) {
        // The null guard covers calls made before the field initializer has created the panel.
        if (_imagepanel != null) {
            _imagepanel.setImage(img);
        }
    }

    /**
     * Gets the image set as background.
     * 
     * @return the image displayed on panel
     */
    protected Image getBackgroundImage() {
        // Returns null when no panel exists yet; initialize relies on this result to decide
        // whether to install the normal image.
        if (_imagepanel != null) {
            return (_imagepanel.getImage());
        } else {
            return (null);
        }
    }

    /**
     * sets drag cursor
     */
    public void setDragCursor() {
        // Shown while the dialog is being dragged; the mouse listeners switch between this and
        // setNormal.
        setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    /**
     * sets default cursor
     */
    public void setNormal() {
        setCursor(Cursor.getDefaultCursor());
    }

    /*
     * 
     * Inner Classes
     */
    public class ImageComponentMouseListener extends MouseAdapter {

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
         */
        public void mousePressed( MouseEvent e ) {
            // Records where in the panel the drag began; mouseDragged measures every move from
            // this point.
            setDragCursor();
            if (e != null) {
                _mouseXPosition = e.getX();
                _mouseYPosition = e.getY();
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
         */
        public void mouseReleased( MouseEvent e ) {
            // Release also updates the grab point and restores the normal cursor; the next press
            // overwrites the point anyway.
            _mouseXPosition = e.getX();
            _mouseYPosition = e.getY();
            setNormal();
        }
    }

    /**
     * Moves the whole window so the grab point stays under the cursor.
     */
    public class ImageComponentMoveListener extends MouseMotionAdapter {

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
         */
        public void mouseDragged( MouseEvent e ) {
            setDragCursor();
            int pointX = getLocation().x;
            int pointY = getLocation().y;

            // Example: window at (100,200), grabbed at (30,10), drag event at (45,12), giving
            // offsets 15 and 2 and a new location of (115,202). The panel moves with the window,
            // so later events are relative to the new position and the grab point never needs
            // updating.
            int offsetX = e.getX() - _mouseXPosition;
            int offsetY = e.getY() - _mouseYPosition;

            setLocation(pointX + offsetX, pointY + offsetY);
        }
    }

}
