package com.emc.guitoolkit.login;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.loginservice.FxLoginController;
import com.emc.services.splashservice.IFxSplashService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * FxLoginBanner class provides the login banner content
 * 
 * 
 */
public class FxLoginBanner extends FxImageDialog {

    /**
     * Return value flag to instruct calling application to continue with connect
     */
    public static int RETURN_VALUE_CONTINUE = 1;

    /**
     * Return value flag to instruct calling application to cancel connect
     */
    public static int RETURN_VALUE_CANCEL = 2;

    /**
     * banner text
     */
    protected String _bannerText = null;

    /**
     * instance of the font
     */
    protected Font _font = null;

    /**
     * the current value of the return flag
     */
    protected int _returnVal = RETURN_VALUE_CANCEL;

    /** member variable to store Help TopicID */
    protected String _helpTopicID = null;

    /**
     * Static method to display the login banner
     * 
     * @param bannerText
     *            String to display on banner
     * @return value of flag
     */
    public static int displayLoginBanner( final String bannerText ) {
        FxLoginBanner dialog = new FxLoginBanner(bannerText);
        dialog.initialize();
        // initialize returns only after Continue or Cancel has disposed the modal dialog, so this
        // reads the button the user chose.
        return dialog.getReturnValue();
    }

    /**
     * Static method to display the login banner
     * 
     * @param bannerText
     *            String to display on banner
     * @param topicID
     *            help topic shown by the help button
     * @return value of flag
     */
    public static int displayLoginBanner( final String bannerText, final String topicID ) {
        FxLoginBanner dialog = new FxLoginBanner(bannerText);
        // This must be set before initialize, which does not return until the dialog has closed.
        dialog.setHelpTopicID(topicID);
        dialog.initialize();
        return dialog.getReturnValue();
    }

    /**
     * Creates a login banner without text
     */
    public FxLoginBanner() {
        super();
    }

    /**
     * instantiates dialog
     */
    public FxLoginBanner( String bannerText ) {
        super();
        // The text is stored now and read by getCenterPanel when initialize builds the dialog.
        setText(bannerText);
        setTitle(_bundle.getString("FX_LOGIN_BANNER_TITLE")); //$NON-NLS-1$
    }

    /**
     * Initializes the component
     */
    @Override
    public void initialize() {
        // stop splash animation if it is showing
        IFxSplashService splashService =
                (IFxSplashService) FxServiceFactory.getService("SplashService"); //$NON-NLS-1$
        // A missing splash service is simply skipped.
        if (null != splashService) {
            splashService.stopSplashOnTimeOut();
        }

        // The image is set before super.initialize so the base class keeps it instead of falling
        // back to the login image.
        setBackgroundImage(_bundle.getIconFromKey("FX_LOGIN_BANNER_IMAGE").getImage()); //$NON-NLS-1$
        super.initialize();
    }

    /**
     * Sets the scrollable text
     * 
     * @param bannerText
     *            String to display on scrollable
     */
    public void setText( final String bannerText ) {
        _bannerText = bannerText;
    }

    /**
     * Set the help topic id
     * 
     * @param helpTopicID
     *            help topic shown by the help button
     */
    public void setHelpTopicID( String helpTopicID ) {
        _helpTopicID = helpTopicID;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.emc.guitoolkit.login.FxImageDialog#getCenterPanel()
     */
    @Override
    public FxPanel getCenterPanel() {

        FxTextArea ecuTextScroll = new FxTextArea();
        ecuTextScroll.setLineWrap(true);
        ecuTextScroll.setWrapStyleWord(true);
        ecuTextScroll.setText(_bannerText);
        ecuTextScroll.setEditable(false);
        // Putting the caret at the start makes the scroll pane open at the first line of the
        // banner.
        ecuTextScroll.setCaretPosition(0);
        ecuTextScroll.setBorder(new EmptyBorder(12, 25, 5, 25));

        // get fonts
        ecuTextScroll.setFont(UIManager.getDefaults().getFont("LoginBanner.Textarea.font")); //$NON-NLS-1$

        FxScrollPane scrollpane = new FxScrollPane(ecuTextScroll);
        // Long banners scroll vertically, and the word wrapping set above keeps the text from
        // needing to scroll sideways.
        scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        FxPanel centerPanel = new FxPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

        scrollpane.setBorder(BorderFactory.createLineBorder(UIManager.getDefaults().getColor(
                "TextBox.Border.Color"))); //$NON-NLS-1$
        scrollpane.setAlignmentX(FxScrollPane.LEFT_ALIGNMENT);
        scrollpane.setAlignmentY(FxScrollPane.TOP_ALIGNMENT);
        centerPanel.add(scrollpane);

        add(centerPanel);
        centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

        return centerPanel;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.emc.guitoolkit.login.FxImageDialog#getButtonsPanel()
     */
    @Override
    public FxPanel getButtonsPanel() {
        FxPanel buttonPanel = new FxPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        buttonPanel.setOpaque(false);

        // The font is shared by all the buttons on this panel and is read again each time the
        // panel is built.
        _font = UIManager.getDefaults().getFont("loginDialogButton.font"); //$NON-NLS-1$

        FxButton btnContinue = new FxButton(_bundle.getString("FX_LOGIN_BANNER_CONTINUE")); //$NON-NLS-1$
        btnContinue.setFont(_font);
        btnContinue.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed( ActionEvent e ) {
                // The value is set before closing so it is in place when displayLoginBanner reads
                // it.
                _returnVal = RETURN_VALUE_CONTINUE;
                closeEvent();
            }
        });

        buttonPanel.add(btnContinue);
        buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));

        FxButton btnCancel = new FxButton(_bundle.getString("FX_CONNECT_CANCEL")); //$NON-NLS-1$
        btnCancel.setFont(_font);
        btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed( ActionEvent arg0 ) {
                _returnVal = RETURN_VALUE_CANCEL;
                closeEvent();
            }
        });

        buttonPanel.add(btnCancel);
        buttonPanel.add(Box.createRigidArea(new Dimension(5, 0)));

        // retrieve the gateway URL that was launched with the current application
        URL gatewayURL = FxLoginController.getGatewayURL();

        boolean isGlobalEcuActive = false;
        // get our domain service
        IFxDomainService domainService =
                (IFxDomainService) FxServiceFactory.getService("DomainService"); //$NON-NLS-1$
        // Any missing service or scope leaves isGlobalEcuActive false, and then the help button
        // depends on the gateway URL alone.
        if (null != domainService) {
            // get our root domain scope
            IFxDomainScope domainScope = domainService.getRootDomain();
            if (null != domainScope) {
                // get our root cluster scope
                IFxClusterScope clusterScope = domainScope.getRootSystem();
                if (null != clusterScope) {
                    // determine whether the root system's state contains effect 1
                    isGlobalEcuActive =
                            FxGUIConstants.containsEffect(1L,
                                    clusterScope.getScopeState());
                }
            }
        }

        // show the help button only if no gateway URL is set or the root system has that effect
        if (((null == gatewayURL) || ((null != gatewayURL) && isGlobalEcuActive))) {
            FxButton btnHelp = new FxButton(_bundle.getString("FX_CONNECT_HELP")); //$NON-NLS-1$
            btnHelp.setFont(_font);
            btnHelp.addActionListener(new ActionListener() {

                public void actionPerformed( ActionEvent arg0 ) {
                    // With no topic ID set, pressing help does nothing.
                    if (null != _helpTopicID) {
                        IFxHelpService service =
                                ((IFxHelpService) FxServiceFactory
                                        .getService("HelpService")); //$NON-NLS-1$
                        service.showHelp(IFxHelpService.HELP_CONTEXT_TARGET, _helpTopicID);
                    }
                }
            });

            buttonPanel.add(btnHelp, null);
        }

        // spacing to the right of the buttons
        buttonPanel.add(Box.createRigidArea(new Dimension(41, 0)));

        FxPanel btnPnlContainer = new FxPanel();
        btnPnlContainer.setLayout(new BorderLayout(0, 0));
        // EAST keeps the buttons at their preferred width against the right edge, with 41 pixels
        // after the last one.
        btnPnlContainer.add(buttonPanel, BorderLayout.EAST);

        return btnPnlContainer;
    }

    /**
     * Gets the local return value flag
     * 
     * @return the value of the command
     */
    public int getReturnValue() {
        // This stays RETURN_VALUE_CANCEL unless Continue was pressed.
        return _returnVal;
    }

    /**
     * Closes this dialog.
     */
    protected void closeEvent() {
        // Disposing ends the modal wait inside initialize, which lets displayLoginBanner return.
        dispose();
    }
}
