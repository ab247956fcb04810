/*
 * Lays out the body of the connect dialog: product and version lines at the top, the host-name
 * input in the middle, and an authorized-use notice at the bottom. The UI-default fonts and
 * colours are loaded before the sub-panels are built, because each builder applies them. Pressing
 * Enter in the host field calls the dialog's connect action. Errors appear as a modal option pane
 * built from the login resource bundle.
 */
package com.emc.guitoolkit.login;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class FxConnectionPanel extends FxPanel {
   
    public FxConnectionPanel(FxConnectionDialog dlg) {
        try
        {
            // _dlg must be set before initialize(), because the sub-panel builders read the
            // dialog's width and header text. Any exception from building is logged, not rethrown,
            // so the constructor still returns.
            _dlg = dlg;  
            initialize();
            FxImageDialog.setOpaqueRecursively( this );
        }
        catch( Exception e )
        {
            _logger.log( FxCoreLevel.ERROR, "Error initializing connection panel", e);
        }
    }

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.component.FxPanel#initialize()
     */
    @Override
    public void initialize() {
        // getUIDefaults() has to run before the three builders below, or they would apply null
        // fonts and colours. BorderLayout positions do not depend on the order of the add calls.
        _hostNameField.addKeyListener( new LoginKeyListener() );
        setLayout( new BorderLayout() );
        getUIDefaults();
        add(getAuthorizedPersistencePanel(), BorderLayout.SOUTH);
      add( getUserInputControlPanel(), BorderLayout.CENTER );
       add( getProductNamePanel(),  BorderLayout.NORTH );

    }
 
     /**
     * Get the UI defaults
     */
    private void getUIDefaults() {
        // Any key missing from the UI defaults yields null for that colour or font.
        UIDefaults defaults = UIManager.getDefaults();
        _productNameColor = defaults.getColor("productname.color");
        _productNameFont = defaults.getFont("productname.font");
        _rememberLoginColor = defaults.getColor("remember.login.color");
        _rememberLoginFont = defaults.getFont("remember.login.font");
        _versionColor = defaults.getColor("login.version.color");
        _versionFont = defaults.getFont("login.version.font");
    }
   

    /**
     * Get the panel used to warn user authorised use only
     * 
     * @return FxPanel Warning label
     */
    private FxPanel getAuthorizedPersistencePanel()
    {
        // The row is as wide as the dialog's image width and 55 pixels tall. The notice text is
        // wrapped in HTML tags so Swing renders it as HTML, and it is right-aligned.
        FxPanel jp = new FxPanel();
        _centerwarningLabel.setFont(_rememberLoginFont);
        _centerwarningLabel.setText(WARNING_AUTHORIZED);
        _centerwarningLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        
        jp.setPreferredSize(new Dimension(_dlg._imageDialogWidth, 55));
        jp.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        jp.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 41));
        jp.add(_centerwarningLabel);

        return jp;
    }

    
    /**
     * Get the panel containing the product name
     * of the application being logged into.
     * 
     * @return The product name panel
     */
    protected FxPanel getProductNamePanel () {
        //
        // Left-hand spacer panel.
        //
        FxPanel todoel = new FxPanel(new BorderLayout());
        
        //
        // Title panel.
        //
        FxPanel compoundPanel = new FxPanel(new BorderLayout());
         // Three labels are stacked here: version at the top, product name in the centre, extended
         // header at the bottom. A 120 by 50 spacer to the west indents them, and the whole block
         // sits north in an 85-pixel-high title panel.
         FxPanel middleel = new FxPanel(new BorderLayout(0,0));
         FxPanel titlePanel = new FxPanel();
        titlePanel.setLayout(new BorderLayout());
         titlePanel.setPreferredSize(new Dimension(_dlg._imageDialogWidth, 85));
     
          middleel.add(_lblproductNameExt, BorderLayout.SOUTH);
         middleel.add(_lblproductname, BorderLayout.CENTER);
        middleel.add(_lblversionname, BorderLayout.NORTH);
          middleel.setBorder(BorderFactory.createEmptyBorder(10, 30, 0, 0));
          todoel.setPreferredSize(new Dimension(120, 50));
         compoundPanel.add(middleel,BorderLayout.CENTER);
             compoundPanel.add(todoel,BorderLayout.WEST);
        //
        // Vertical three lines of product related information
        // 

        //
        // The major version number.
        //
        String unisphereVersionNumber = _dlg.getMajorVersionNumber();
            _lblversionname.setFont(_versionFont);
        _lblversionname.setForeground(_versionColor);
        _lblversionname.setText(unisphereVersionNumber);
      // The negative bottom inset on the version line, together with the -8 top inset on the
      // product name, pulls the two lines closer together than their font heights would allow.
      _lblversionname.setBorder(BorderFactory.createEmptyBorder(0, 0, -3, 0));
        
        //
        // The main product name(s)
        //
        String productName = _dlg.getProductHeader();
            _lblproductname.setFont(_productNameFont);
            _lblproductname.setForeground(_productNameColor);
        _lblproductname.setText(productName);
        _lblproductname.setBorder(BorderFactory.createEmptyBorder(-8, 0, 0, 0));
     
        //
        // The extended product header
        //
        
        productName = _dlg.getProductExtendedHeader();
       _lblproductNameExt.setFont(_productNameFont);
        _lblproductNameExt.setForeground(_productNameColor);
        _lblproductNameExt.setText(productName);
        // Only the compound block is added, at NORTH, so any leftover height in the 85-pixel title
        // panel stays empty below it.
        titlePanel.add(compoundPanel, BorderLayout.NORTH);
        
        titlePanel.setOpaque(false);
      return titlePanel;
    } 

    /**
     * Get the panel containing the host name input
     * 
     * @return The host name panel
     */
    protected FxPanel getUserInputControlPanel ()
    {
        Color light_grey = new Color(221, 221, 221);
        // A lowered bevel in custom light-grey, white, black and blue tones; it becomes the host
        // field's border below.
        BevelBorder b = new BevelBorder(BevelBorder.LOWERED, light_grey, Color.WHITE, Color.black,  new Color( 99, 115, 165) );

        //
        // A sub-panel to place the remember ip address label.
        //
     FxLabel  remebermessage = new FxLabel(_bundle.getString("FX_CONNECT_HEADER"));
       remebermessage.setFont(_rememberLoginFont);
        remebermessage.setForeground(_rememberLoginColor);
         FxPanel jph = new FxPanel();
        jph.setLayout(new BoxLayout(jph, BoxLayout.X_AXIS));
        jph.add(remebermessage);
        jph.setAlignmentX(FxPanel.RIGHT_ALIGNMENT);
        // The header text is pushed to the right edge through the EAST position.
        FxPanel headerRow = new FxPanel();
        headerRow.setLayout(new BorderLayout());
        headerRow.add(jph, BorderLayout.EAST);
        
        //
        // A sub-panel to place the host name label and the host name field.
        //
        FxPanel username = new FxPanel();
        username.setLayout(new BoxLayout(username, BoxLayout.X_AXIS));
        username.setAlignmentX(FxPanel.LEFT_ALIGNMENT);
     FxLabel  remebermessage2 = new FxLabel(_bundle.getString("FX_CONNECT_LABEL"));
       remebermessage2.setFont(_rememberLoginFont);
        remebermessage2.setForeground(_rememberLoginColor);
        
        
        username.add(remebermessage2);
        username.add(Box.createRigidArea(new Dimension(10, 0)));
         // The host field has a fixed preferred size of 150 by 20 pixels.
         _hostNameField.setPreferredSize(new Dimension(150,20));
            _hostNameField.setBorder(b);
        username.add(_hostNameField);
      
   // The label-and-field row is right-aligned the same way as the header row.
   FxPanel jph3 = new FxPanel();
      jph3.setLayout(new BorderLayout());
jph3.add(username, BorderLayout.EAST);

        //
        // Main panel.
        //
        FxPanel jp = new FxPanel();
        // The rows are stacked vertically: header, a 5-pixel gap, the input row, then an 80-pixel
        // gap. A 41-pixel right margin is applied around all of them.
        jp.setLayout(new BoxLayout(jp, BoxLayout.Y_AXIS));
         jp.setAlignmentX(FxPanel.RIGHT_ALIGNMENT);
        jp.add( headerRow );
        jp.add( Box.createRigidArea( new Dimension(20,5) ) );
        jp.add( jph3 );
        jp.add( Box.createRigidArea( new Dimension(20, 80) ) );        
        jp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 41));
        
        return jp;
    }
    
      /**
     * Displays  a warning dialog.
     *
     * @param message The message to display in the warning box
     */
    public void showErrorMessage (String message) {
        
        //
        // Retrieve the alert icon
        //
        ImageIcon alertIcon = _bundle.getIconFromKey("Fx_ERRORMESSAGE_ALERT_IMAGE");
        
        //
        // Create the warning label.
        //
        FxLabel warningLabel = new FxLabel(message);
        // The alert icon is fetched from the bundle on every call. The message is shown as a label
        // in the remember-login font rather than as plain text.
        warningLabel.setFont(_rememberLoginFont);
        
        //
        // Displays the warning message and waits for user to click 
        // the ok button
        //
        FxOptionPane.showMessageDialog(
            warningLabel, 
            _bundle.getString("FX_CONNECTION_WARNING_TITLE"),
            JOptionPane.ERROR_MESSAGE,
            alertIcon);
    }
        
    
   
    public void cleanUp () {
        // Removes every child of the error header panel, then validates and repaints the whole
        // dialog so the layout reflects the removal.
        _errorHeaderPanel.removeAll();
        
        _dlg.validate();
        _dlg.repaint();
    }

    /**
     * Accessor for the host name.
     * 
     * @return The host name from the host name field, as a string.
     */
    public String getHostName() {
        // Returns the raw text without trimming; the dialog does the blank check itself.
        return _hostNameField.getText();
    }
   
    // private variables
    protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.login.resources.login");
    /**
     * The logger is keyed to the runtime class, so a subclass logs under its own name.
     */
    protected IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());    
    private FxConnectionDialog _dlg = null;
   
    /**
     * Created as a field initializer so it exists before initialize() attaches the Enter-key
     * listener to it.
     */
    protected FxTextField _hostNameField = new FxTextField();
    protected FxLabel _connectErrorLabel = new FxLabel();
  protected FxLabel _lblversionname = new FxLabel();
    protected FxLabel _lblproductname = new FxLabel();
    protected FxLabel _lblproductNameExt = new FxLabel();
protected  FxLabel _centerwarningLabel = new FxLabel();
   
    protected FxPanel _headerPanel = new FxPanel(new GridBagLayout());
   protected FxPanel _errorPanel = new FxPanel( new GridBagLayout());
       protected FxPanel _errorHeaderPanel = new FxPanel( new BorderLayout(0, 0) );
    /**
     * Field initializers run in declaration order, so _bundle is already set when this notice text
     * is built.
     */
    protected String WARNING_AUTHORIZED = "<HTML>"+_bundle.getString("FX_WARNING_AUTHORISED_USERSONLY2")+"</html>";
   
   
    /**
     * Key listener that starts the connect action when Enter is pressed.
     */
    protected class LoginKeyListener extends KeyAdapter
    {
        /**
         * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
         */
        @Override 
        public void keyPressed(KeyEvent event)
        {
            // Only Enter, and only on key press, triggers the connect. It runs the same path as
            // the Connect button, including the blank-host check.
            if (event.getKeyCode() == KeyEvent.VK_ENTER){
                _dlg.connectActionPerformed();
            }
        }
    };    
    
     // ui default variables
    private Color _rememberLoginColor = null;
    private Color _versionColor = null;
    private Color _productNameColor = null;
    private Font _productNameFont = null;
    private Font _rememberLoginFont = null;   
     private Font _versionFont = null; 
}
