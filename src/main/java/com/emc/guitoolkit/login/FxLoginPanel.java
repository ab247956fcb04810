/*
 * Builds the contents of the login dialog: a header with version and product names on top, and
 * below it a two-column grid of labelled credential fields (host, user name, password, optional
 * LDAP checkbox, scope and Options link) sized and styled from UIManager defaults. The constructor
 * only stores the owning FxLoginDialog, so initialize must run before the panel is shown, and
 * setScope must be called before initialize for its value to preselect the combo box. The Options
 * link toggles between a collapsed and an expanded state by moving the scope label and combo box
 * in and out of two holder panels and resizing the dialog through its fields. Pressing Enter in
 * either text field calls the dialog's loginActionPerformed, and the dialog then reads the user
 * name, password, scope and authentication type back through the public getters.
 */
package com.emc.guitoolkit.login;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.guitoolkit.utilities.layout.SpringLayoutGrid;
import com.emc.services.loginservice.IFxCredential;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The contents of the Login panel. FxLoginDialog loads an instance of this panel.
 * <p/>
 * This class is designed solely to be loaded by FxLoginDialog.
 */

public final class FxLoginPanel extends FxPanel 
{

    /** 
     * _bundle is the resource bundle to get the implicit locale strings 
     **/

    protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.login.resources.login");

    /**
     * _logger is the handle to logger
     */

    protected static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(FxLoginPanel.class.getName());

    /**
     * iconwarning is the warning image
     */

    protected ImageIcon iconwarning = _bundle.getIconFromKey("FX_LOGINWARNINGICON_IMAGE");

    /**
     * One shared border instance is set on both the user name and the password field, giving them
     * the same lowered bevel in four colours.
     */
    private static final Border TEXTFIELD_BORDER = new BevelBorder(BevelBorder.LOWERED,  new Color(221, 221, 221), Color.WHITE, Color.black, new Color(99, 115, 165));

    private final String HTML_GT = ">>";
    private final String HTML_LT = "<<";
    /**
     * The Options link shows this text while collapsed and COLLAPSE_DETAILS while expanded; for a
     * bundle text of Options the two read Options>> and <<Options. These initializers depend on
     * _bundle being declared above them, because instance fields initialize in textual order.
     */
    private final String EXPAND_DETAILS = _bundle.getString("FX_OPTIONS") + HTML_GT;
    private final String COLLAPSE_DETAILS = HTML_LT + _bundle.getString("FX_OPTIONS");

    /**
     * _myAreDetailsVisible is a flag set if the expanded login details panel is shown. 
     */
    protected boolean _myAreDetailsVisible = false;

    /**
     * _dlg is a handle to the FxLoginDialog
     */
    protected FxLoginDialog _dlg = null;

    /**
     * _lblEULoginname is the "enter your login information" label
     */
    private FxLabel _lblEULoginname = new FxLabel();
        
    /**
     * _txtUsername is the username field
     */
    protected FxTextField _txtUsername = new FxTextField();

    /**
     * _isTxtUsernameDisabled flag is used to determine if the username has to be disabled for
     * resets.
     */
    protected boolean _isTxtUsernameDisabled = false;

    /**
     * _txtpassword is the password field
     */
    protected JPasswordField _txtpassword = new JPasswordField();
    
    /**
     * scope_combo is the userscope combo box
     */
    private FxComboBox scope_combo = new FxComboBox();

    /**
     * _optionsLabel - A FxLink for showing expanding details.
     */
    private FxLink _optionsLabel =
            new FxLink(EXPAND_DETAILS) {
                // Every click on the link goes through expandActionPerformed, which flips between
                // the expanded and collapsed states.
                @Override
                public void handleClick() {
                    expandActionPerformed();
                }
            };

    /**
     * Holds the Options link and is moved in and out of rightControlsPaneScope, where it is always
     * added last so it sits below the scope combo box when that is shown.
     */
    private FxPanel _optionsPanel1 = new FxPanel(new FlowLayout());



    private FxPanel _pnllblEULoginname = new FxPanel();
    private FxPanel _pnlEULoginname = new FxPanel(new FlowLayout());
    private FxPanel pnlEULoginnameeast = new FxPanel();
    /**
     * The left cell of the last grid row: it holds lblControlsPaneScopeBlank while collapsed and
     * lblControlsPaneScope while expanded; rightControlsPaneScope is the matching right cell with
     * the combo box and Options panel.
     */
    private FxPanel leftControlsPaneScope = new FxPanel();
    private FxPanel rightControlsPaneScope = new FxPanel();
    private FxPanel lblControlsPaneScopeBlank = new FxPanel();
    private FxPanel lblControlsPaneScope = new FxPanel(new FlowLayout());
    /**
     * Kept as a field, unlike the other header panels, because getProductNamePanel fills this same
     * instance and returns it.
     */
    private FxPanel versionProductNamePanel = new FxPanel();
    /**
     * Children are added in label and field pairs, and SpringLayoutGrid.makeCompactGrid lays them
     * out as two columns, so the number of children must equal twice the row count passed to it.
     */
    private FxPanel centerUserLoginPanel = new FxPanel(new SpringLayout());
    /**
     * Wrapping the text in html tags lets the label render it as HTML, which allows it to wrap
     * over lines.
     */
    private String WARNING_AUTHORISED = "<HTML>" + _bundle.getString("FX_WARNING_AUTHORISED_USERSONLY2") + "</html>";

    /**
     * _username is the username
     */
    protected String _username = null;

    /**
     * _scope is the user scope preselected in the scope combo box
     */
    protected IFxCredential.UserScope _scope = IFxCredential.UserScope.GLOBAL;

    /**
     * _autType is the authentication type
     */

    private IFxCredential.AuthenticationType _autType =  IFxCredential.AuthenticationType.AUTHENTICATION_TYPE_UNKNOWN ;

    /**
     * Shown only in LDAP_WITH_CHECKBOX mode, and read by getAuthenticationType only in that mode.
     */
    private FxCheckBox _ldapCheckBox = new FxCheckBox();


    /**
     * These stay null until getUIDefaults runs in initialize; all the panel builders apply them,
     * so they must be loaded first.
     */
    private Color _rememberLoginColor = null;
    private Color _versionColor = null;
    private Color _productNameColor = null;
    private Font _productNameFont = null;
    private Font _rememberLoginFont = null;
    private Font _versionFont = null;
   private  Font _explanatoryTextFont = null;


    /**
	 * @param dialog the owning login dialog
	 */
    public FxLoginPanel(FxLoginDialog dialog)
    {

        // No components are laid out here; the owning dialog has to call initialize afterwards.
        super();
        try {
            _dlg = dialog;
        }
        catch (Exception e) {
            FxLoginPanel._logger.log(FxCoreLevel.ERROR, " initialize()-FxLoginPanel error ", e);
        }

    }
    @Override
    public void initialize() 
    {

        _ldapCheckBox.setName("FxCheckbox");
        _optionsLabel.setName("FxOptionsLink");
        // Both text fields get their own LoginKeyListener so Enter in either one submits the
        // login.
        _txtUsername.addKeyListener(new FxLoginPanel.LoginKeyListener());
        _txtUsername.setName("FxUsernameField");

        _txtpassword.addKeyListener(new FxLoginPanel.LoginKeyListener());
        _txtpassword.setName("FxPasswordField");
        _optionsLabel.initialize();

        setLayout(new BorderLayout());

       // Must come before the two builders below, which style every label and field with the fonts
       // and colours it loads.
       getUIDefaults();
      
         // The centre is built before the header; with flag 32 this build already calls
         // expandDetails, which resizes the dialog.
         add(getUserLoginControlsPanel(), BorderLayout.CENTER);
         add(getProductNamePanel(), BorderLayout.NORTH);

        // After the recursive pass over the whole tree, _pnlEULoginname is set opaque again so it
        // alone keeps painting its background.
        FxImageDialog.setOpaqueRecursively(this);
        _pnlEULoginname.setOpaque(true);
    }

    /**
     * UIDefaults.getColor and getFont return null for a missing key or a value of the wrong type,
     * so a look and feel without these keys leaves the fields null.
     */
    private void getUIDefaults() {


        UIDefaults dflt = UIManager.getDefaults();

        _productNameColor = dflt.getColor("productname.color");
        _productNameFont = dflt.getFont("productname.font");

        _rememberLoginColor = dflt.getColor("remember.login.color");
        _rememberLoginFont = dflt.getFont("remember.login.font");

        _versionColor = dflt.getColor("login.version.color");
        _versionFont = dflt.getFont("login.version.font");

        _explanatoryTextFont = dflt.getFont("explanatoryText.login.font");


    }

    protected FxPanel getProductNamePanel() {

        /** Panels for containing the product name and version. **/
        FxPanel productNamePanel = new FxPanel(new BorderLayout());
        // The version, product name and extended name labels are stacked north, centre and south,
        // and placed east of an empty 122 by 50 panel that indents them.
        FxPanel productVersionPanel = new FxPanel(new BorderLayout(0, 0));
        FxLabel lblVersion = new FxLabel();
        FxLabel lblProductName = new FxLabel();
        FxLabel lblProductExtName = new FxLabel();
        FxPanel productNameVersionPanel = new FxPanel(new BorderLayout());
        versionProductNamePanel.setLayout(new BorderLayout());
        // The header is as wide as the dialog's background image and 100 pixels high.
        versionProductNamePanel.setPreferredSize(new Dimension(_dlg._imageDialogWidth, 100));

        productVersionPanel.add(lblProductExtName, BorderLayout.SOUTH);
        productVersionPanel.add(lblProductName, BorderLayout.CENTER);
        productVersionPanel.add(lblVersion, BorderLayout.NORTH);
        productVersionPanel.setBorder(BorderFactory.createEmptyBorder(10, 30, 0, 0));
        productNamePanel.setPreferredSize(new Dimension(122, 50));
          
        productNameVersionPanel.add(productVersionPanel, BorderLayout.CENTER);
        productNameVersionPanel.add(productNamePanel, BorderLayout.WEST);


        lblVersion.setFont(_versionFont);
        lblVersion.setForeground(_versionColor);
        lblVersion.setText(_dlg.getMajorVersionNumber());
        // The negative insets, -3 below the version and -8 above the product name, pull the two
        // lines closer together.
        lblVersion.setBorder(BorderFactory.createEmptyBorder(0, 0, -3, 0));


        lblProductName.setFont(_productNameFont);
        lblProductName.setForeground(_productNameColor);
        lblProductName.setText(_dlg.getProductHeader());
        lblProductName.setBorder(BorderFactory.createEmptyBorder(-8, 0, 0, 0));

        lblProductExtName.setFont(_productNameFont);
        lblProductExtName.setForeground(_productNameColor);
        lblProductExtName.setText(_dlg.getProductExtendedHeader());

        _lblEULoginname.setFont(_rememberLoginFont);
        _lblEULoginname.setForeground(_rememberLoginColor);
        _lblEULoginname.setText(_bundle.getString("FX_ENTER_YOUR_LOGIN_INFORMATION"));
        _lblEULoginname.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _pnllblEULoginname.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        _pnllblEULoginname.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 40));
        _pnlEULoginname.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        pnlEULoginnameeast.setLayout(new BorderLayout());
        pnlEULoginnameeast.add(_pnlEULoginname, BorderLayout.NORTH);
        pnlEULoginnameeast.add(_pnllblEULoginname, BorderLayout.CENTER);

        versionProductNamePanel.add(productNameVersionPanel, BorderLayout.NORTH);
        versionProductNamePanel.add(pnlEULoginnameeast, BorderLayout.SOUTH);     

        return versionProductNamePanel;
    } 

    /**
     * Grid rows are host, user name, password, an optional LDAP checkbox row, and scope with the
     * Options link. With the checkbox this makes 10 cells, laid out as 5 by 2; without it there
     * are 8 cells, laid out as 4 by 2.
     */
    private FxPanel getUserLoginControlsPanel() {

        // Stays 0 unless the LDAP format text is wider than the 180 pixel field width, in which
        // case it becomes 22.
        int autHeight = 0;

        FxPanel userLoginCntrlPanel = new FxPanel();
        FxPanel rightPanel = new FxPanel();
        FxLabel lblUserName = new FxLabel(_bundle.getString("FX_USER_NAME"));
        FxLabel lblPassword = new FxLabel(_bundle.getString("FX_PASSWORD"));
        FxLabel lblScope = new FxLabel(_bundle.getString("FX_SCOPE"));
        FxLabel warningLabel = new FxLabel();
        FxPanel passwordPanel1 = new FxPanel();
        FxPanel passwordPanel2 = new FxPanel();
        FxPanel passwordPanel3 = new FxPanel();
        FxPanel passwordPanel4 = new FxPanel();
        FxPanel passwordPanel5 = new FxPanel();
        FxPanel passwordPanel6 = new FxPanel();
        FxPanel passwordPanel7 = new FxPanel();
        FxPanel userNamePanel = new FxPanel();
        FxPanel userNamePanel1 = new FxPanel();
        FxPanel userNamePanel2 = new FxPanel();
        FxPanel warningPanel = new FxPanel();
        URL loginURL = _dlg.getLoginURL();
        FxPanel userNamePanelS = new FxPanel();
        FxPanel userNamePanelNorth = new FxPanel();
        FxPanel serviceIpAddressPanel = new FxPanel();

        

        // Without a URL both host panels are still added to the grid, empty, so the first row and
        // the row counts passed to makeCompactGrid stay the same.
        if (loginURL != null) {


           FxLabel loginURLAddressLabel = new FxLabel();
            FxLabel loginURLAddressLabelin = new FxLabel(_bundle.getString("FX_IP_ADDRESS"));
            loginURLAddressLabelin.setFont(_rememberLoginFont);
            loginURLAddressLabelin.setForeground(_rememberLoginColor);
            loginURLAddressLabelin.setLabelFor(loginURLAddressLabel);
            serviceIpAddressPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 2));
            serviceIpAddressPanel.add(loginURLAddressLabelin);
            // The host text goes into the label and its tooltip, because the label is fixed at 180
            // pixels and may cut a long host short.
            String hostString = FxURLUtilities.decodeIPv6Host(loginURL);
            loginURLAddressLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            loginURLAddressLabel.setFont(_rememberLoginFont);
            loginURLAddressLabel.setForeground(_rememberLoginColor);
            loginURLAddressLabel.setPreferredSize(new Dimension(180, 20));
            loginURLAddressLabel.setText(hostString);
            loginURLAddressLabel.setToolTipText(hostString);
            userNamePanelS.setLayout(new BorderLayout(0, 0));
            userNamePanelS.add(loginURLAddressLabel, BorderLayout.NORTH);
            userNamePanelS.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 0));
            userNamePanelNorth.setLayout(new BorderLayout(0, 0));
            userNamePanelNorth.add(userNamePanelS, BorderLayout.NORTH);
            userNamePanelNorth.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
        }

        lblUserName.setFont(_rememberLoginFont);
        lblUserName.setForeground(_rememberLoginColor);
        lblUserName.setLabelFor(_txtUsername);
        userNamePanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 3));
        userNamePanel.add(lblUserName);
        
        _txtUsername.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _txtUsername.setBorder(TEXTFIELD_BORDER);
        _txtUsername.setFont(_rememberLoginFont);
        _txtUsername.setForeground(_rememberLoginColor);
        // 180 pixels is the width shared by the host label, both text fields, the LDAP format
        // text, and the width test on that text further down.
        _txtUsername.setPreferredSize(new Dimension(180, 20));
        

        // Feature 4: the username field is not editable
        if (FxGUIConstants.containsEffect(4L,
                _dlg.getDialogFeatures())) {
            _txtUsername.setEnabled(false);
        }

        // The field sits in the north slot so that the LDAP format text can be added to the south
        // slot in LDAP_WITH_USERNAME_FORMAT mode.
        userNamePanel1.setLayout(new BorderLayout());
        userNamePanel1.add(_txtUsername, BorderLayout.NORTH);
        userNamePanel1.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 0));
        userNamePanel2.setLayout(new BorderLayout());
        userNamePanel2.add(userNamePanel1, BorderLayout.NORTH);
        userNamePanel2.setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));
        lblPassword.setFont(_rememberLoginFont);
        lblPassword.setForeground(_rememberLoginColor);
        lblPassword.setLabelFor(_txtpassword);
        passwordPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 3));
        passwordPanel1.add(lblPassword);

        _txtpassword.setOpaque(true);
        _txtpassword.setBorder(TEXTFIELD_BORDER);
        _txtpassword.setFont(_rememberLoginFont);
        _txtpassword.setForeground(_rememberLoginColor);
        _txtpassword.setPreferredSize(new Dimension(180, 20));

        passwordPanel2.setLayout(new BorderLayout());
        passwordPanel2.add(_txtpassword, BorderLayout.NORTH);
        passwordPanel3.setBorder(BorderFactory.createEmptyBorder(0, 7, 4, 0));
        passwordPanel3.setLayout(new BorderLayout());
        passwordPanel3.add(passwordPanel2, BorderLayout.NORTH);
       
        lblScope.setFont(_rememberLoginFont);
        lblScope.setForeground(_rememberLoginColor);
        lblControlsPaneScope.setLayout(new FlowLayout(FlowLayout.RIGHT, 3,3));
        lblControlsPaneScope.add(lblScope);
        leftControlsPaneScope.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 3));
        leftControlsPaneScope.add(lblControlsPaneScopeBlank);
        scope_combo.setFont(_rememberLoginFont);
        scope_combo.setForeground(_rememberLoginColor);
        // Index 0 is the global text and index 1 the local text; getScope maps the selection back
        // by comparing these same bundle strings.
        scope_combo.addItem(_bundle.getString("FX_SCOPE_GLOBAL"));
        scope_combo.addItem(_bundle.getString("FX_SCOPE_LOCAL"));
        scope_combo.setName("FxComboBox");
        /** Sets the scope combo box to the userscope given through setScope. **/
        if (_scope == IFxCredential.UserScope.GLOBAL)
            scope_combo.setSelectedIndex(0);
        else
            scope_combo.setSelectedIndex(1);

        // Feature 8: the scope field is not editable
        if (FxGUIConstants.containsEffect(8L,
                _dlg.getDialogFeatures())) {
            scope_combo.setEnabled(false);// Trap for the scope combo box and disable if necessary
        }

        _optionsLabel.setFont(_rememberLoginFont);
        passwordPanel4.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        passwordPanel4.add(_optionsLabel);
        _optionsPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        _optionsPanel1.add(passwordPanel4);
        // A 1 by 1 grid holding only the Options panel is the collapsed state; expandDetails
        // changes it to 2 by 1.
        rightControlsPaneScope.setLayout(new GridLayout(1,1));
        rightControlsPaneScope.add(_optionsPanel1);



        // Feature 32: hide the Options link and show the details right away
        if (FxGUIConstants.containsEffect(32L,
                _dlg.getDialogFeatures())) {
            // Expanding this way leaves _myAreDetailsVisible false and the link text unchanged,
            // which goes unseen because the link is hidden.
            _optionsLabel.setVisible(false);
            expandDetails();
        }

        rightPanel.setLayout(new BorderLayout());
        rightPanel.add(rightControlsPaneScope, BorderLayout.NORTH);
        rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 0));
        passwordPanel5.setLayout(new GridLayout(1,1));
        passwordPanel5.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
        passwordPanel5.add(rightPanel);
         // Set to 1 only in checkbox mode; it decides whether the extra checkbox row is added and
         // whether the grid has 5 or 4 rows.
         int newField = 0;
        // Feature 1: authentication type information
        if (FxGUIConstants.containsEffect(1L,
        	      _dlg.getDialogFeatures())) {
        	// Disabled so it only displays text; the disabled text colour is set to the login
        	// colour so the text still reads in that colour.
        	FxTextPane authenticationinfoField = new FxTextPane();
        	authenticationinfoField.setEnabled(false);
            authenticationinfoField.setFont(_explanatoryTextFont);
            authenticationinfoField.setDisabledTextColor(_rememberLoginColor);
            authenticationinfoField.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            SimpleAttributeSet attribs = new SimpleAttributeSet();
            StyleConstants.setAlignment(attribs, StyleConstants.ALIGN_RIGHT);
            StyleConstants.setFontFamily(attribs, _explanatoryTextFont.getFamily());
            StyleConstants.setFontSize(attribs, _explanatoryTextFont.getSize());
            authenticationinfoField.setParagraphAttributes(attribs, true);
           
            final String ldapUserFormat = _bundle.getString("FX_LDAP_USERNAME_FORMAT");
            final FontMetrics fontMetrics = getFontMetrics(authenticationinfoField.getFont());
            // Example: format text measuring 200 pixels is wider than 180, so the pane gets a
            // preferred height of 22; text of 150 pixels leaves the height unset.
            if (fontMetrics.stringWidth(ldapUserFormat) > 180)  {
            	autHeight = 22;
            	authenticationinfoField.setPreferredHeight(autHeight);
            }
            authenticationinfoField.setPreferredWidth(180);
            authenticationinfoField.setText(ldapUserFormat);
        	// The format pane built above is placed only in LDAP_WITH_USERNAME_FORMAT mode;
        	// checkbox mode shows the checkbox and its label instead.
        	if(_dlg.getLDAPType() == FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX) {
        		FxLabel authroizationlblt = new FxLabel(_bundle.getString("FX_LDAP_CHECKBOX_LABEL"));
        		authroizationlblt.setFont(_rememberLoginFont);
        		authroizationlblt.setForeground(_rememberLoginColor);
        		passwordPanel6.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
                passwordPanel6.add(_ldapCheckBox);
                passwordPanel6.add(authroizationlblt);
                passwordPanel6.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
            	newField = 1;
        	} else if(_dlg.getLDAPType() == FxLoginDialog.LDAP_TYPE.LDAP_WITH_USERNAME_FORMAT) {
        		userNamePanel1.add(authenticationinfoField, BorderLayout.SOUTH);
        	}
          
            
        }
        userNamePanel2.setOpaque(false);

        warningPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        warningPanel.add(warningLabel);
        warningLabel.setFont(_rememberLoginFont);
        warningLabel.setText(WARNING_AUTHORISED);
        warningLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        warningLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 0));

        centerUserLoginPanel.add(serviceIpAddressPanel);
        centerUserLoginPanel.add(userNamePanelNorth);
        centerUserLoginPanel.add(userNamePanel);
        centerUserLoginPanel.add(userNamePanel2);
        centerUserLoginPanel.add(passwordPanel1);
        centerUserLoginPanel.add(passwordPanel3);
        if(newField == 1) {
        	// The empty passwordPanel7 fills the left cell so the checkbox lands in the right
        	// column.
        	centerUserLoginPanel.add(passwordPanel7);
        	centerUserLoginPanel.add(passwordPanel6);
        	centerUserLoginPanel.add(leftControlsPaneScope);
        	centerUserLoginPanel.add(passwordPanel5);
        SpringLayoutGrid.makeCompactGrid(centerUserLoginPanel, 5, 2, 0, 0, 0, 0);
    } else {
   	// The scope row is always the last grid row, and its two cells change their contents when the
   	// panel expands or collapses.
   	centerUserLoginPanel.add(leftControlsPaneScope);
   	centerUserLoginPanel.add(passwordPanel5);   	
        SpringLayoutGrid.makeCompactGrid(centerUserLoginPanel, 4, 2, 0, 0, 0, 0);

    }
        centerUserLoginPanel.setBorder(BorderFactory.createEmptyBorder(0, 50, 0, 0));
        userLoginCntrlPanel.setLayout(new BorderLayout());
        userLoginCntrlPanel.add(centerUserLoginPanel, BorderLayout.NORTH);
        userLoginCntrlPanel.add(warningPanel, BorderLayout.SOUTH);
        FxPanel loginControlsMainPanel = new FxPanel(new BorderLayout());
        loginControlsMainPanel.add(userLoginCntrlPanel, BorderLayout.EAST);
        // The grid sits east in this panel with a 41 pixel right margin, so it lines up against
        // the right side of the dialog.
        loginControlsMainPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 41));
        return loginControlsMainPanel;

    }

    /**
     * ExpandActionPerformed
     * <p/>
     * Performs the tasks required when the Options... label is clicked.
     * <p/>
     */
    public void expandActionPerformed() {
        // The flag and the link text are changed together so that the next click reverses this
        // one.
        if (_myAreDetailsVisible) {
            collapseDetails();
            _optionsLabel.setLinkText(EXPAND_DETAILS);
            _myAreDetailsVisible = false;
        }
        else {
            expandDetails();
            _optionsLabel.setLinkText(COLLAPSE_DETAILS);
            _myAreDetailsVisible = true;
        }
        // The dialog is repainted and revalidated after the child panels change, so the new size
        // and layout show at once.
        _dlg.repaint();
        _dlg.validate();
    }

    /**
     * Returns the content of the password field.
     *
     * @return the entered password
     */
    public char[] getPassword()
    {
        return _txtpassword.getPassword();
    }

    /**
     * getUsername Method
     * <p/>
     * Get whatever is in the username textfield
     * <p/>
     * Returns a String
     */
    public String getUsername()
    {
        return _txtUsername.getText();
    }

    /**
     * setUserName Method
     * <p/>
     * Set the username textfield
     */
    public void setUserName(String userName)
    {
        _txtUsername.setText(userName);

    }

    /**
     * Only in checkbox mode is the value recomputed, from the checkbox state; in any other mode it
     * returns the stored field, which only this method changes, so it stays
     * AUTHENTICATION_TYPE_UNKNOWN.
     */
    public  IFxCredential.AuthenticationType  getAuthenticationType() {
    	if(_dlg.getLDAPType() == FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX) {
    		if(_ldapCheckBox.isSelected()){
    			_autType = IFxCredential.AuthenticationType.LDAP_AUTHENTICATION;
    		} else {
    			_autType = IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION; 
    		}
		} 
	return _autType;
    }
    
    /**
     * getScope Method
     * <p/>
     * Get whatever is in the scope combo box
     * <p/>
     * Returns the matching user scope, GLOBAL by default
     */
    public IFxCredential.UserScope getScope()
    {

        // GLOBAL is the default when the selected text matches neither bundle string; the
        // comparison ignores case, and the global text is tried first.
        IFxCredential.UserScope select;
        select = IFxCredential.UserScope.GLOBAL;

        if ((_bundle.getString("FX_SCOPE_GLOBAL") != null) && (_bundle.getString("FX_SCOPE_GLOBAL").equalsIgnoreCase(
                scope_combo.getSelectedItem().toString()))) {
            select = IFxCredential.UserScope.GLOBAL;
        }
        else if ((_bundle.getString("FX_SCOPE_LOCAL") != null) && (_bundle.getString("FX_SCOPE_LOCAL").equalsIgnoreCase(
                scope_combo.getSelectedItem().toString()))) {
            select = IFxCredential.UserScope.LOCAL;
        }

        return select;

    }

    /**
     * setScope Method <p> Sets the scope preselected in the scope combo box </p>
     */
    public void setScope(IFxCredential.UserScope userScope)
    {
        // Only stores the value; it affects the combo box only if called before initialize builds
        // the controls.
        _scope = userScope;
    }

    /**
     * @return true if the expanded details are shown
     */
    public boolean myAreDetailsVisible()
    {
        return _myAreDetailsVisible;
    }

    /**
     * showErrorMessage  shows the error in a message dialog
     *
     * @param msg takes the error message as a parameter  
     */
    public void showErrorMessage(String msg)
    {
        // The message goes into a label styled with the login font before being shown in an error
        // dialog with the bundle's alert icon and title.
        ImageIcon errImage = _bundle.getIconFromKey("Fx_ERRORMESSAGE_ALERT_IMAGE");
        FxLabel errorMsgLabl = new FxLabel(msg);
        errorMsgLabl.setFont(_rememberLoginFont);
        FxOptionPane.showMessageDialog(errorMsgLabl, _bundle.getString("FX_LOGIN_ERROR_TITLE"),
                JOptionPane.ERROR_MESSAGE, errImage);
    }

    /**
     * Collapse Details
     * <p/>
     * Collapse the panel downwards.
     * <p/>
     */
    public void collapseDetails()
    {

        // Change the background image
        _dlg.setBackgroundImage(_dlg._imgNormal);

        // Resize panel
        _dlg.setSize(_dlg._imageDialogWidth, _dlg._imageDialogHeight);
        // Reverses expandDetails: the blank placeholder goes back on the left, the combo box is
        // removed, and the right cell returns to a single 1 by 1 row.
        leftControlsPaneScope.remove(lblControlsPaneScope);
        leftControlsPaneScope.add(lblControlsPaneScopeBlank);
        rightControlsPaneScope.remove(scope_combo);
        rightControlsPaneScope.setLayout(new GridLayout(1,1));
        // Container.add first removes a component from its current parent, so re-adding the
        // Options panel moves it rather than duplicating it.
        rightControlsPaneScope.add(_optionsPanel1);
        _dlg.validate();
        _dlg.repaint();
    }

    /**
     * Expand Details
     * <p/>
     * Expand the panel downwards.
     * <p/>
     */
    public void expandDetails()
    {

        // Change the background image
        _dlg.setBackgroundImage(_dlg._imgExpanded);
        // Stays true unless the dialog features include flag 16.
        boolean showScope = true;

        // Feature 16 removes the scope field, so the scopes panel
        // must not be shown then.

        if (FxGUIConstants.containsEffect(16L,
                _dlg.getDialogFeatures())) {
            showScope = false;
        }

        // Resize Panel

        _dlg.setSize(_dlg._imageDialogWidth, _dlg._expandedimageDialogHeight);
        // With flag 16 the left cell is left empty and the right cell holds only the Options panel
        // in the top row of a 2 by 1 grid.
        leftControlsPaneScope.remove(lblControlsPaneScopeBlank);
        if (showScope == true) {
            leftControlsPaneScope.add(lblControlsPaneScope);
            
        }
        // Two rows: the combo box goes first and the Options panel is added after it, which moves
        // it below the combo box.
        rightControlsPaneScope.setLayout(new GridLayout(2,1));
        if (showScope == true) {
            rightControlsPaneScope.add(scope_combo);
            scope_combo.setVisible(true);
        }
        rightControlsPaneScope.add(_optionsPanel1);
        // The combo box was not in the panel tree during initialize, so the recursive opacity pass
        // is applied to it here.
        FxImageDialog.setOpaqueRecursively(scope_combo);
        _dlg.repaint();
        _dlg.validate();
    }

    /**
     * changePasswordActionPerformed
     * <p/>
     * Shows the success message.
     * <p/>
     */
    public void changePasswordActionPerformed() {

        // Shows the bundle's success text in a message dialog over this panel.
        FxOptionPane.showMessageDialog(FxLoginPanel.this, _bundle.getString("FX_SUCCESS"));

    }

    /**
     * Inner class to act on Return key in the username and password textfields
     */
    protected class LoginKeyListener extends KeyAdapter
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            // Only Enter triggers the login; every other key is ignored here.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                _dlg.loginActionPerformed();
            }
        }
    }

}
