/*
 * Shows a connect dialog on top of FxImageDialog. It supplies a host-name panel as its centre and
 * a Connect/Cancel/Help button row, and hands each button to an IFxConnectActionHandler. Connect
 * refuses a blank host name. Otherwise it wraps the name in a connection whose URL comes from
 * FxURLUtilities, and any error string the handler returns is shown in a modal message dialog.
 * Pressing Enter in the host field runs the same connect path through the panel's key listener.
 */
package com.emc.guitoolkit.login;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.FxURLUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.UIManager;

public class FxConnectionDialog extends FxImageDialog {

    public FxConnectionDialog(IFxConnectActionHandler handler) {
        
        //
        // Set up the connection panel.
        //
        _connectionHandler = handler;   
        // The title and the message service are set before the panel is built. The panel gets this
        // dialog and reads its width and header text during its own construction.
        setTitle(_bundle.getString("FX_CONNECT_TITLE"));
        
        //
        // Set up the message service.
        //
        _msgService = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
        _connectionPanel = new FxConnectionPanel(this);
    }
    
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.login.FxImageDialog#getButtonsPanel()
     */
    @Override
    public FxPanel getButtonsPanel() {
        // Each call builds a brand-new row and replaces the three button fields, so getButton()
        // returns the buttons from the most recent call.
        return createButtonsPanel(); 
    }
    
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.login.FxImageDialog#getCenterPanel()
     */
    @Override
    public FxPanel getCenterPanel() {
        return _connectionPanel;
    }
    
    /**
     * Create the button panel diplayed at the bottom of the dialog.
     * 
     * @return The content panel for the dialog 
     */
    public FxPanel createButtonsPanel() {
        // UIManager returns null for a missing key, in which case the buttons keep their default
        // font.
        _font = UIManager.getDefaults().getFont("loginDialogButton.font");
       
        //
        // Set up the available buttons.
        //
        FxPanel buttonsPanel = new FxPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.setAlignmentX(LEFT_ALIGNMENT);
        buttonsPanel.setOpaque(false);
        
        //
        // Connect button
        //
        _connectButton = new FxButton();
        _connectButton.setText(_bundle.getString("FX_CONNECT_BUTTON"));
        _connectButton.setName("FxLoginDialogButtonConnect");
        _connectButton.setFont(_font);
        _connectButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                connectActionPerformed();
            }
        }); 
        buttonsPanel.add(_connectButton);
        buttonsPanel.add(Box.createRigidArea(new Dimension(5, 0)));

        //
        // Cancel button
        //
        _cancelButton = new FxButton();
        _cancelButton.setText(_bundle.getString("FX_CONNECT_CANCEL"));
        _cancelButton.setName("FxLoginDialogButtonCancel");
        _cancelButton.setFont(_font);
        _cancelButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                cancelActionPerformed();
            }
        });
        buttonsPanel.add(_cancelButton);
        buttonsPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        
        //
        // Help button
        //
        _helpButton = new FxButton();
        _helpButton.setText(_bundle.getString("FX_CONNECT_HELP"));
        _helpButton.setName("FxLoginDialogButtonHelp");
        _helpButton.setFont(_font);
        _helpButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent evt) {
                helpActionPerformed();
            }
        });
        buttonsPanel.add(_helpButton);
        // The gap after Help is 41 pixels, the same right margin the connection panel gives its
        // rows.
        buttonsPanel.add(Box.createRigidArea(new Dimension(41, 0)));
        
        //
        // Right-align the buttons in the content panel.
        //
        FxPanel contentPanel = new FxPanel();
        contentPanel.setLayout(new BorderLayout(0, 0));
        contentPanel.add(buttonsPanel, BorderLayout.EAST);
        
        return contentPanel;
    }
        
    public void showErrorMessage(String message) {
        // Null or empty messages are ignored. Otherwise the panel shows a modal error dialog and
        // this dialog is relaid out afterwards.
        if (message != null && message.length() > 0) {
            _connectionPanel.showErrorMessage(message);
            validate();
            repaint();
        }
    }
    
    
    /**
     * Clean up any displayed error or warning message
     */
    public void clear () {
        // Delegates to the panel, which empties its error header area and relays out this dialog.
        _connectionPanel.cleanUp();
    }
    
    /**
     * Returns null for every button until createButtonsPanel() has run.
     */
    public JButton getButton( ConDialogButton button) {
        JButton btn = null;

        switch (button) {
            case CONNECT_BUTTON:
                btn = _connectButton;
                break;
                
            case CANCEL_BUTTON:
                btn = _cancelButton;
                break;
                
            case HELP_BUTTON:
                btn = _helpButton;
                break;
        }
        
        return btn;
    }

    protected FxConnectionPanel _connectionPanel = null;    
    /**
     * Example: a host of "   " trims to "", so a warning is shown and the handler is never called.
     * A non-blank host is passed untrimmed. A null return means the connect succeeded, and any
     * other string is shown as an error.
     */
    protected void connectActionPerformed() {
        //
        // Make sure an IP address/host name has been entered.
        //
        if (_connectionPanel.getHostName().trim().equals("")) {   
            showErrorMessage(_bundle.getString("FX_IP_ADDRESS_WARNING_MESSAGE"));
            return;
        } 

        //
        // IP address/host name is present,  create connection URL.
        //
        String errorMessage = _connectionHandler.performConnectAction(new FxCustomConnection(_connectionPanel.getHostName()));
        
        if (null != errorMessage) {
            showErrorMessage(errorMessage);
        } 
    }
    
    protected void cancelActionPerformed () {
        // Cancel and Help have no local checks; they go straight to the handler.
        _connectionHandler.performCancelAction();
    }

    protected void helpActionPerformed () {
        _connectionHandler.performHelpAction();
    }
 
    /**
     * Builds the URL once, in its constructor, from the host name. The type is always 0 and there
     * are no NAT addresses, so getNATAddresses() returns null.
     */
    private class FxCustomConnection implements IFxCustomConnection {
        public FxCustomConnection(String hostName) {
            connectionURL = FxURLUtilities.getConnURL(hostName);
        }
        public int getConnectionType() {
            return 0;
        }

        public String[] getNATAddresses() {
            return null;
        }

        public URL getConnectionURL() {
            return connectionURL;
        }

        private URL connectionURL = null;
    }
  
    protected IFxConnectActionHandler _connectionHandler = null;
    protected IFxMessageService _msgService = null;
    protected FxButton _cancelButton = null;
    protected FxButton _connectButton = null;
    protected FxButton _helpButton = null;
    /**
     * Keys for getButton(); each constant maps to one of the three button fields.
     */
    public static enum ConDialogButton { CONNECT_BUTTON, CANCEL_BUTTON, HELP_BUTTON };
    private Font _font = null;
    
}
