/*
 * Asks the user for the address of a node (SPA, SPB or CS) that is not yet connected, checks it on
 * a background worker, and records the result. The constructors set which node is already known
 * (_initialNATNode and _initialPublicIpAddress) and whether the system is legacy or block-only.
 * initialize and _getInputPanel build the message, the hidden error label and the address grid
 * from those flags. For legacy systems the worker builds a connection to the entered peer, accepts
 * it only if it passes the certificate and WWN checks, attaches it to the domain member, stores
 * the addresses in JNfxRunEnvironment and registers the system again with the domain service. For
 * other systems it tries a TLS handshake to each entered address and records the outcome. done
 * then either shows a success message and closes the dialog, or shows the error label and enables
 * the button again.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxX509TrustManager;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This class initializes and runs the dialog for the NAT support for peer SPs.
 * It allows adding NAT mappings for peer SPs to domain members.
 */
public class AddPeerNATSP extends FxDialogView {

    /**
     * CONSTRUCTOR
     */

    public AddPeerNATSP(String publicIpAddress,
                            IMergedChildScopeLoginCandidate.SYSTEM_NODE nodeNumber, IMergedScopeSystemConnection.SystemType systemType, boolean isLegacySystem) {
        getButtonPanel().setButtonMask(3);
        _resourceBundle = FxResourceBundle.getBundle(RESOURCE_LOCATION);
        // The known address and its node decide which grid row is a fixed label and which rows are
        // editable fields. The legacy flag decides which message, error text and success text are
        // used.
        _initialPublicIpAddress = publicIpAddress;
        _initialNATNode = nodeNumber;
        _isLegacySystem = isLegacySystem;
        // Only the BLOCKONLY system type sets the block-only flag. On a non-legacy system that
        // flag alone hides the CS row in _getInputPanel.
        if(IMergedScopeSystemConnection.SystemType.BLOCKONLY == systemType) {
          _isBlockOnly = true;
        } else {
          _isBlockOnly = false;
        }
    }


    public AddPeerNATSP(NaviDomainMember domainMember) {
        _domainMember = domainMember;
        getButtonPanel().setButtonMask(3);
        _resourceBundle = FxResourceBundle.getBundle(RESOURCE_LOCATION);

        if (_domainMember != null) {
            // getNetAdminAddresses returns one address set per node. Sets 0 and 1 are passed to
            // getCimomByHost to find the existing connection for SPA and SPB.
            String[][] ipAddresses = _domainMember.getNetAdminAddresses();
            ICimom cimomSPA = _domainMember.getCimomByHost(ipAddresses[0]);
            ICimom cimomSPB = _domainMember.getCimomByHost(ipAddresses[1]);

            // If SPA has no connection, the active cluster member is taken to be SPB. SPB becomes
            // the fixed node and the user must supply SPA, and the reverse holds for SPB. If both
            // connections exist, neither branch runs, and the node and address keep their
            // defaults, NONE and null.
            if(cimomSPA == null) {
                _initialNATNode = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB;
                _initialPublicIpAddress = ((Cimom) _domainMember.getActiveClusterMember()).getHost();
            } else if(cimomSPB == null) {
                _initialNATNode = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA;
                _initialPublicIpAddress = ((Cimom) _domainMember.getActiveClusterMember()).getHost();
            }
          _isBlockOnly = true;
          // three address sets mark a non-legacy system
          if (ipAddresses != null && ipAddresses.length == 3){
            _isLegacySystem = false;
            _isBlockOnly = false;
          } else {
            _isLegacySystem = true;
            _isBlockOnly = false;
          } 
        }
      }

    
    /**
     *
     * @see com.emc.guitoolkit.view.FxDialogView#initialize()
     */
    @Override
    public void initialize() {
        super.initialize();
        JTextArea textComponent = new JTextArea();
        textComponent.setBorder(BorderFactory.createEmptyBorder());
        textComponent.setOpaque(true);
        textComponent.setEditable(false);
        textComponent.setWrapStyleWord(true);
        // The button at index 1 is given the OK_BUTTON text here. onOkButton and done disable and
        // enable the same index while the worker runs.
        getButtonPanel().getButton(1).setText(_resourceBundle.getString(AddPeerNATSP.OK_BUTTON));
        JPanel textPanel = new JPanel(new BorderLayout());
        BorderLayout mainLayout = new BorderLayout();
        mainLayout.setVgap(5);
        JPanel mainPanel = new JPanel(mainLayout);
        String message = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_ADD_PEER_SP_MESSAGE);
        // Non-legacy systems show the message keyed NAT_MODE_IP_ADDRESS_MESSAGE in place of the
        // peer-SP message.
        if(!_isLegacySystem)
          message = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_ADD_IP_ADDR);
        textComponent.setText(message);
        mainPanel.add(textComponent, BorderLayout.NORTH);
        JPanel ipFieldPanel = new JPanel();
        ipFieldPanel.add(_getInputPanel());
        // The error label is built now but starts hidden, and done shows it only when the worker
        // returns false. Legacy and non-legacy systems get different error texts after the same
        // bold heading.
        StringBuffer htmlMessage = new StringBuffer();
        htmlMessage.append("<html>");
        htmlMessage.append("<b>");
        htmlMessage.append(_resourceBundle.getString(AddPeerNATSP.NAT_MODE_IP_ERROR));
        htmlMessage.append(" </b>");
        if(_isLegacySystem){
          htmlMessage.append(_resourceBundle.getString(AddPeerNATSP.NAT_MODE_IP_ERROR_MSG));
        } else {
          htmlMessage.append(_resourceBundle.getString(AddPeerNATSP.NAT_MODE_CS_IP_ERROR_MSG));
        }
        htmlMessage.append("<br>");
        htmlMessage.append("</html>");
        _errorField.setText(htmlMessage.toString());
        _errorField.setForeground(Color.RED);
        _errorField.setVisible(false);
        JPanel hintPanel = new JPanel(new BorderLayout());
        hintPanel.add(_errorField, BorderLayout.NORTH);
        hintPanel.add(new JLabel("<html><b>" + _resourceBundle.getString(AddPeerNATSP.NAT_MODE_ENTER_IP)
                + "</b></html>"),
                BorderLayout.CENTER);
        textPanel.add(hintPanel, BorderLayout.NORTH);
        textPanel.add(ipFieldPanel, BorderLayout.CENTER);
        mainPanel.add(textPanel, BorderLayout.CENTER);
        add(mainPanel);
        // Adds 40 pixels to the preferred height that the laid-out content asks for.
        setPreferredSize(new Dimension(this.getPreferredSize().width,
                this.getPreferredSize().height + 40));
    }

    /**
     * The known node's address appears as a read-only label, and each other node gets its text
     * field. For example, with _initialNATNode SPA on a system that is neither legacy nor
     * block-only, SPA shows the label, SPB and CS get _ipFieldSPB and _ipFieldCS, and the grid has
     * 3 rows of 2 columns.
     */
    private JPanel _getInputPanel(){
      JComponent addrComponentSPA = null;
      JComponent addrComponentSPB = null;
      JComponent addrComponentCS = null;

      if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA) {
        addrComponentSPA = new JLabel(_initialPublicIpAddress);
        addrComponentSPB = _ipFieldSPB;
        if(!_isLegacySystem && !_isBlockOnly) {
          addrComponentCS = _ipFieldCS;
        }
      }

      if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB) {
        addrComponentSPB = new JLabel(_initialPublicIpAddress);
        addrComponentSPA = _ipFieldSPA;
        if(!_isLegacySystem && !_isBlockOnly) {
          addrComponentCS = _ipFieldCS;
        }
      }
      
      // A CS known node can only come from the first constructor. Here both SP rows are editable
      // and the CS row shows the fixed address.
      if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.CS) {
        addrComponentSPB = _ipFieldSPB;
        addrComponentSPA = _ipFieldSPA;
        addrComponentCS  = new JLabel(_initialPublicIpAddress);
      }

      JPanel ipFieldPanel = null;
      // Legacy systems get a two-row grid for SPA and SPB, and other systems get three rows. The
      // CS pair is added only when the system is neither legacy nor block-only.
      if(_isLegacySystem) {
        ipFieldPanel = new JPanel(new GridLayout(2, 2));
      } else {
        ipFieldPanel = new JPanel(new GridLayout(3, 2));
      }
      ipFieldPanel.add(new JLabel(_resourceBundle.getString(AddPeerNATSP.NAT_SPA_ADDRESS)));
      ipFieldPanel.add(addrComponentSPA);
      ipFieldPanel.add(new JLabel(_resourceBundle.getString(AddPeerNATSP.NAT_SPB_ADDRESS)));
      ipFieldPanel.add(addrComponentSPB);
      if(!_isLegacySystem && !_isBlockOnly)  {
        ipFieldPanel.add(new JLabel(_resourceBundle.getString(AddPeerNATSP.NAT_CS_ADDRESS)));
        ipFieldPanel.add(addrComponentCS);
      }
      
      return ipFieldPanel;
    }

    /**
     *
     * @see com.emc.guitoolkit.view.FxDialogView#onOkButton()
     */
    @Override
    public void onOkButton() {
        // Disabling the button stops a second click from starting another worker during this run.
        // done enables it again only on failure, because success closes the dialog.
        getButtonPanel().getButton(1).setEnabled(false);
        FxCoreSwingWorker addManageIpWorker = new FxCoreSwingWorker() {

            /**
             *
             * @see com.emc.core.services.threadservice.FxCoreSwingWorker#doInBackground()
             */
            @Override
            public Object doInBackground() {
              // On the legacy path, the peer address is the text in the field of the node opposite
              // the known one. For example, if SPA is known, the address is read from _ipFieldSPB.
              if(_isLegacySystem) {
                String enteredIP = null;  // URL
                if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA) {
                  enteredIP = _ipFieldSPB.getText();
                }
                if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB) {
                  enteredIP = _ipFieldSPA.getText();
                }
                // These defaults apply when the entered address has no explicit port, since
                // url.getPort returns -1 in that case. When a port is given, CIMAPI maps it to its
                // secure and plain counterparts.
                int sslPort = 443;
                int httpPort = 80;
                // create URL for cimOM
                URL url = _getConnURL(enteredIP);
                if (url.getPort() != -1) {
                    // get the secured port
                    sslPort = CIMAPI.getInstance().getSSLPort(url.getPort());
                    // get the unsecured port
                    httpPort = CIMAPI.getInstance().getUnSecurePort(url.getPort());
                }
                NaviSystemConnection.NaviConnection aNaviCon = null;
                try {
                    // The host goes through CIMAPI.decodeIPv6Host before the connection is built.
                    // Any exception here ends the worker with false, which done turns into the
                    // visible error label.
                    aNaviCon = new NaviSystemConnection.NaviConnection(CIMAPI.decodeIPv6Host(url.getHost()), httpPort,
                            sslPort);
                } catch (Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "Error Creating the URL", e);
                    return false;
                }
                // The peer is attached only when _validatePeerIP accepts it. That means it is not
                // the active member, its certificate is accepted when validation is on, and its
                // WWN matches. Otherwise the worker returns false below.
                if (_validatePeerIP(aNaviCon)) {
                    Cimom peerCim = new Cimom(aNaviCon);
                    String[][] existingIPAddressArray = _domainMember.getNetAdminAddresses();
                    String[] finalIPAddress = null;
                    String existingPublicIP = null;
                    String newPublicIP = null;
                    // The peer gets the address set of the node being added as its alternate
                    // addresses. The translated addresses are the first entries of the two sets.
                    // For example, with SPA known and sets [[a1,...],[b1,...]], the peer gets
                    // [b1,...], existingPublicIP is a1 and newPublicIP is b1.
                    if (_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA){
                        finalIPAddress = existingIPAddressArray[1];
                        existingPublicIP = existingIPAddressArray[0][0];
                        newPublicIP = existingIPAddressArray[1][0];
                }
                if (_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB){
                    finalIPAddress = existingIPAddressArray[0];
                    existingPublicIP = existingIPAddressArray[1][0];
                    newPublicIP = existingIPAddressArray[0][0];
                }
                peerCim.addAlternateIPAddress(finalIPAddress);

                // The peer connection is added to the domain member first. Then the run
                // environment stores the known gateway address, the entered peer address and both
                // translated addresses, and marks the peer address valid.
                _domainMember.addCimom(peerCim);
                JNfxRunEnvironment.setGatewayIpAddress(_initialPublicIpAddress);
                JNfxRunEnvironment.setRscIpAddress(enteredIP);
                JNfxRunEnvironment.setGatewayTranslatedIpAddress(existingPublicIP);
                JNfxRunEnvironment.setRscTranslatedIpAddress(newPublicIP);
                JNfxRunEnvironment.setIsRscIPValid(true);
                // When certificate validation is on, every system the service tracks whose ID
                // equals the active member's URL host is removed. The connection registered below
                // then uses that same ID.
                IFxCertificateValidationService certificateValidationService = 
                        (IFxCertificateValidationService) FxServiceFactory.getService(
                                "CertificateValidationService");
                IFxClusterMember dmClusterMember = _domainMember.getActiveClusterMember();
                if (certificateValidationService != null
                        && certificateValidationService.isValidationEnabled()) {
                    IFxSystemConnection[] cvsSystems = certificateValidationService.getSystems();
                    if (cvsSystems != null && cvsSystems.length > 0) {
                        String id = null;
                        IFxSystemConnection connection = null;
                        for (int i = 0; i < cvsSystems.length; i++) {
                            connection = cvsSystems[i];
                            if (connection != null) {
                                id = connection.getSystemID();
                                if (id.equals(dmClusterMember.getURL().getHost())) {
                                    certificateValidationService.removeSystem(connection);
                                }
                            }
                        }
                    }
                }
                // The new connection takes the active member's host as its ID. It gets one BLOCK
                // NATConnectionObject for each cluster member that has a URL; members or URLs that
                // are null are skipped.
                NaviSystemConnection systemConnection = new NaviSystemConnection();
                systemConnection.setSystemID(dmClusterMember.getURL().getHost());
                IFxClusterMember[] dmClusterMembers = _domainMember.getAllClusterMembers();
                if (dmClusterMembers != null && dmClusterMembers.length > 0) {
                    for (int i = 0; i < dmClusterMembers.length; i++) {
                        IFxClusterMember clusterMember = dmClusterMembers[i];
                        if (clusterMember != null) {
                            URL conURL = clusterMember.getURL();
                            if (conURL != null) {
                                systemConnection
                                        .addConnection(new NATConnectionObject(
                                                IMergedScopeConnection.NodeType.BLOCK, conURL));
                            }
                        }
                    }
                }
                IFxDomainService domainService = (IFxDomainService) FxServiceFactory
                        .getService("DomainService");
                IFxSystemConnection[] conObjs = new IFxSystemConnection[] {
                        systemConnection
                };
                // The one-element array hands the new connection to the domain service under its
                // root domain. Reaching this line is the only way the legacy path returns true.
                domainService.processDomainMembers(conObjs, domainService.getRootDomain(), false);
                return true;
                  }
                  return false;

                } else {
                // On the non-legacy path, each non-null URL from getUserEnteredUrls gets a TLS
                // handshake. A single failure makes the whole result false, but the remaining
                // pings still run.
                boolean pingSuccess = true; 
                URL[] connectionUrls = getUserEnteredUrls();
                for(int index=0;index<connectionUrls.length; index++) {
                    if(connectionUrls[index] == null) {
                        continue;
                    }
                    PingSSL pingSSL = new PingSSL();
                    if(!pingSSL.doPing(connectionUrls[index])) {
                        pingSuccess = false;
                    }
                }
                // Addresses go into the run environment only when the known node is SPA or SPB.
                // For a CS known node, the result is just the ping outcome. This path never
                // changes the domain member.
                if (_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA || _initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB){
                  String enteredIP = null;  // URL
                if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA) {
                  enteredIP = _ipFieldSPB.getText();
                }
                if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB) {
                  enteredIP = _ipFieldSPA.getText();
                }
                JNfxRunEnvironment.setGatewayIpAddress(_initialPublicIpAddress);
                JNfxRunEnvironment.setRscIpAddress(enteredIP);
                // The validity flag stores the ping result, so a failed handshake is recorded as
                // well as shown to the user.
                JNfxRunEnvironment.setIsRscIPValid(pingSuccess);
                }
                return pingSuccess;
            }
          }


            /**
             *
             * @see com.emc.core.services.threadservice.FxCoreSwingWorker#done()
             */
            @Override
            public void done() {
                // Only a Boolean result is acted on. Anything else leaves the dialog as it is.
                Object addedSuccessfully = getObject();
                if (addedSuccessfully instanceof Boolean) {
                    if (((Boolean) addedSuccessfully).booleanValue()) {
                        // close dialog
                        String successMessage = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_SUCCESS_MESSAGE);
                        String successTitle = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_SUCCESS_TITLE);
                        // Non-legacy systems use the success title and message keyed with the
                        // _CULHAM suffix.
                        if(!_isLegacySystem) {
                           successMessage = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_SUCCESS_MESSAGE_CULHAM);
                           successTitle = _resourceBundle.getString(AddPeerNATSP.NAT_MODE_SUCCESS_TITLE_CULHAM);
                        }
                        JOptionPane optionPane = new JOptionPane(successMessage,
                                JOptionPane.PLAIN_MESSAGE);
                        // The message dialog is modal, so setVisible blocks until the user
                        // dismisses it. Only then is this dialog closed.
                        JDialog dialog = optionPane.createDialog(AddPeerNATSP.this, successTitle);
                        dialog.setVisible(true);
                        AddPeerNATSP.this.close();
                    } else {
                        // show error message
                        _errorField.setVisible(true);
                        // revalidate lays out the panel again so the label that just became
                        // visible takes its space.
                        AddPeerNATSP.this.revalidate();
                        getButtonPanel().getButton(1).setEnabled(true);
                    }
                }
            }
        };
        // The worker starts here and onOkButton returns. The outcome is handled in done.
        addManageIpWorker.execute();

    }

    /**
     * This method checks if we can add the user entered IP address to domain member. The IP address
     * must belong to the same domain member.
     *
     * @param peerCon
     * @return
     */
    private boolean _validatePeerIP(NaviSystemConnection.NaviConnection peerCon) {
        // valid starts false, so a refused certificate or a missing subsystem object both produce
        // false. Only a WWN match sets it true.
        boolean valid = false;
        if (_domainMember.getActiveClusterMember().getURL().equals(peerCon.getConnectionURL())) {
            // can not add the active cluster member
            return valid;
        }
        // if cert validation is enabled then proceed only when user accepts
        // the certificate
        boolean processRequest = true;
        IFxCertificateValidationService certificateValidationService = 
            (IFxCertificateValidationService) FxServiceFactory.getService("CertificateValidationService");
        // If the service is missing or validation is off, processRequest stays true and the WWN
        // check runs directly. A null certificate from validate also leaves it true.
        if (certificateValidationService != null && certificateValidationService.isValidationEnabled()) {
            FxCertificate certificate = 
                certificateValidationService.validate(peerCon.getConnectionURL(), true);
            if (certificate != null) {
                processRequest = certificate.isAccepted();
            }
        }
        if (processRequest) {
            // The WWN comparison ignores case. A null WWN from the entered system gives false. The
            // domain member's WWN is the argument, so a null there also just gives false.
            INaviObject subSysObj = _getSubObj(peerCon.getConnectionURL());
            if (subSysObj != null) {
                // compare wwn
                String enteredWWN = subSysObj.getPropertyValueByName("WWN");
                String domainMemberWWN = _domainMember.getSubSystemObject()
                        .getPropertyValueByName("WWN");
                if (enteredWWN != null && enteredWWN.equalsIgnoreCase(domainMemberWWN)) {
                    valid = true;
                } else {
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * This method returns SubSystemObject(if available) against CIMOM. In case of exception and no
     * SubSystemObject, it returns NULL
     *
     * @param connectionUrl
     * @return
     */
    private INaviObject _getSubObj(URL connectionUrl) {
        INaviObject mySubSystemObj = null;

        // The domain member's credentials are mapped to the entered host before the enumeration
        // runs against that URL.
        NaviSecurityInfoUtil.addIPToCredentialMapping(CIMAPI.decodeIPv6Host(connectionUrl.getHost()),
                (NaviUserCredential) _domainMember.getUserCredentials());
        try {

            // Only the first EV_SubSystem instance is used. A null or empty result leaves the
            // return value null, and so does any exception, which is logged.
            INaviValue[] infoArr = CIMAPI.getInstance().enumerateInstances("EV_SubSystem", null,
                    new String[] {
                        connectionUrl.toString()
                    });
            if (infoArr != null && infoArr.length > 0) {
                INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(infoArr);
                mySubSystemObj = objects[0];
            }

        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "Getting the subsystem failed", e);
        }
        return mySubSystemObj;
    }

    /**
     * This method creates a URL from the user entered IP address.
     *
     * @param urlString
     * @return
     */
    private URL _getConnURL(String urlString) {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass());
        URL conURL = null;
        if (urlString != null) {
            urlString = urlString.trim();

            try {
                conURL = new URL(urlString);
            } catch (MalformedURLException e) {
                // add http as the prefix and then try to construct the URL
                try {
                    String connectionURL = "http://" + urlString;
                    conURL = new URL(connectionURL);
                } catch (MalformedURLException me) {
                    // may be this is ipv6 url, try to encode the host part
                    // into
                    // brackets
                    try {
                        String newUrl = CIMAPI.encodeIPv6Host(urlString);
                        conURL = new URL("http://" + newUrl);
                    } catch (MalformedURLException me2) {
                        logger.error("Exception while creating the urlString" + me2.getMessage());
                    }
                }
            } catch (Exception e){
                // Other exceptions from the first URL constructor are logged and also produce
                // null.
                logger.error("Exception while creating the urlString" + e.getMessage());
            }
        }
        return conURL;
    }

    /**
     * This method creates a https URL.
     *
     * @param urlString
     * @return
     */

    private URL _getSecureConnURL(String urlString) {
        URL httpsURL = _getConnURL(urlString);
        if (null != httpsURL) {
            // get the secured port
            int portToPas = 443;
            if (httpsURL.getPort() != -1) {
                portToPas = CIMAPI.getInstance().getSSLPort(httpsURL.getPort());
            }
            try {
                URL secHttpsURL = new URL("https", httpsURL.getHost(), portToPas, httpsURL.getFile());
                return secHttpsURL;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * @see com.emc.guitoolkit.view.FxDialogView#onCancelButton()
     */
    @Override
    public void onCancelButton() {
        // add a warning to cancel NAT mode
        int okButton = FxOptionPane.showConfirmDialog(this, _resourceBundle
                .getString(NAT_MODE_CANCEL_WARNING), _resourceBundle.getString(NAT_MODE_CANCEL_TITLE),
                2);

        // The parent cancel runs only when the confirmation returns 2. Any other answer keeps the
        // dialog open with its entries.
        if (okButton == 2) {
            super.onCancelButton();
        }
    }
    /**
     * Returns three slots in the order SPA, SPB, CS. The known node's slot holds
     * _initialPublicIpAddress, and each other slot holds its field's text if that text is
     * non-empty, else null. For example, with SPB known and only the SPA field filled, the result
     * is [typed SPA text, known address, null]. With node NONE, all three slots stay null. Text is
     * not trimmed, so whitespace counts as non-empty.
     */
    public String[] getUserEnteredIpAddresses() {
        String[] urlArray = new String[] {null, null, null};
        if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA) {
            urlArray[0] = _initialPublicIpAddress;
            if(null != _ipFieldSPB && _ipFieldSPB.getText().length()> 0)
            {
                urlArray[1] = _ipFieldSPB.getText();            
            }
           if(null != _ipFieldCS && _ipFieldCS.getText().length()> 0) {
              urlArray[2] = _ipFieldCS.getText();            
            }
        }
        if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB) {
          urlArray[1] = _initialPublicIpAddress;
          if(null != _ipFieldSPA && _ipFieldSPA.getText().length()> 0) {
              urlArray[0] = _ipFieldSPA.getText();            
          }          
        if(null != _ipFieldCS && _ipFieldCS.getText().length()> 0){
              urlArray[2] = _ipFieldCS.getText();            
          }
        }
        if(_initialNATNode == IMergedChildScopeLoginCandidate.SYSTEM_NODE.CS) {
          urlArray[2] = _initialPublicIpAddress;
          if(null != _ipFieldSPA && _ipFieldSPA.getText().length()> 0) {
            urlArray[0] = _ipFieldSPA.getText();            
         }
        if(null != _ipFieldSPB && _ipFieldSPB.getText().length()> 0){
           urlArray[1] = _ipFieldSPB.getText();            
         }
       }              
        return urlArray;
    }
  
    /**
     * Each non-null address is converted to its https form by _getSecureConnURL, keeping the same
     * slot. A slot that fails to parse stays null, and the ping loop skips it.
     */
    public URL[] getUserEnteredUrls()  {
        String[] urlArray = getUserEnteredIpAddresses();
        URL[] urlInfo = new URL[] {null, null, null};
        if(null != urlArray){
          for(int i=0;i<urlArray.length; i++ ){
              if(null != urlArray[i])
                  urlInfo[i] = _getSecureConnURL(urlArray[i]);
          }
        }
        else{
            return null;
            
        }
        return urlInfo;
    }

    /*PRIVATE ATTRIBUTES*/
    private static final String RESOURCE_LOCATION = "com.emc.navisphere.gui.plugins.security.resources.PeerNATSP";
    private static final String OK_BUTTON = "NAT_OK_BUTTON_STRING";
    private static final String NAT_MODE_ADD_PEER_SP_MESSAGE = "NAT_MODE_ADD_PEER_SP_MESSAGE";
    private static final String NAT_MODE_IP_ERROR = "NAT_MODE_IP_ERROR";
    private static final String NAT_MODE_IP_ERROR_MSG = "NAT_MODE_IP_ERROR_MSG";
    private static final String NAT_MODE_CS_IP_ERROR_MSG = "NAT_MODE_CS_IP_ERROR_MSG";
    private static final String NAT_MODE_ENTER_IP = "NAT_MODE_ENTER_IP";
    private static final String NAT_MODE_SUCCESS_TITLE = "NAT_MODE_SUCCESS_TITLE";
    private static final String NAT_MODE_SUCCESS_TITLE_CULHAM = "NAT_MODE_SUCCESS_TITLE_CULHAM";
    private static final String NAT_MODE_SUCCESS_MESSAGE = "NAT_MODE_SUCCESS_MESSAGE";
    private static final String NAT_MODE_SUCCESS_MESSAGE_CULHAM = "NAT_MODE_SUCCESS_MESSAGE_CULHAM";
    private static final String NAT_MODE_CANCEL_WARNING = "NAT_MODE_CANCEL_WARNING";
    private static final String NAT_MODE_CANCEL_TITLE = "NAT_MODE_CANCEL_TITLE";

    private NaviDomainMember _domainMember = null;
    private FxResourceBundle _resourceBundle = null;
    /**
     * Hidden until a worker run fails. Its HTML text is set in initialize.
     */
    private JLabel _errorField = new JLabel();
    /**
     * All three fields always exist. _getInputPanel places only the ones for nodes other than the
     * known one, and the worker and getUserEnteredIpAddresses read their text after OK is pressed.
     */
    private JTextField _ipFieldSPA = new JTextField(25);
    private JTextField _ipFieldSPB = new JTextField(25);
    private JTextField _ipFieldCS  = new JTextField(25);
    private boolean   _isLegacySystem = false;
    /**
     * Stays NONE until a constructor sets the known node. Every branch keyed on SPA, SPB or CS is
     * skipped while it is NONE.
     */
    private IMergedChildScopeLoginCandidate.SYSTEM_NODE _initialNATNode = IMergedChildScopeLoginCandidate.SYSTEM_NODE.NONE;
    private String _initialPublicIpAddress = null;
    private static final String NAT_MODE_ADD_IP_ADDR = "NAT_MODE_IP_ADDRESS_MESSAGE";
    private static final String NAT_SPA_ADDRESS = "NAT_SPA_ADDRESS";
    private static final String NAT_SPB_ADDRESS = "NAT_SPB_ADDRESS";
    private static final String NAT_CS_ADDRESS  = "NAT_CS_ADDRESS";
    /**
     * Together with _isLegacySystem, decides whether the CS row and field appear.
     */
    private boolean _isBlockOnly = false;



    /*PRIVATE CLASSES*/

    private class NATConnectionObject implements IMergedScopeConnection {
        IMergedScopeConnection.NodeType _type = null;
        URL _url = null;
        IFxCertificateValidationState _state = null;

        /**
         *
         * @param type
         * @param url
         */
        public NATConnectionObject(IMergedScopeConnection.NodeType type, URL url) {
            _type = type;
            _url = url;
        }

        /**
         *
         * @see com.emc.navisphere.mergedScope.connection.IMergedScopeConnection#getNodeType()
         */
        public IMergedScopeConnection.NodeType getNodeType() {
            return _type;
        }

        /**
         *
         * @see com.emc.navisphere.mergedScope.connection.IMergedScopeConnection#getSystemName()
         */
        public String getSystemName() {
            return null;
        }

        /**
         *
         * @see com.emc.navisphere.mergedScope.connection.IMergedScopeConnection#getCertificateValidationState()
         */
        public IFxCertificateValidationState getCertificateValidationState() {
            return _state;
        }

        /**
         *
         * @see com.emc.navisphere.mergedScope.connection.IMergedScopeConnection#setCertificateValidationState(com.emc.services.certificatevalidationservice.IFxCertificateValidationState)
         */
        public void setCertificateValidationState(IFxCertificateValidationState state) {
            _state = state;
        }

        @Override
        public URL getConnectionURL() {
            return _url;
        }
    }
    /**
     * Wraps a single TLS handshake attempt. During the handshake, certificates are checked by the
     * FxX509TrustManager that doPing builds for each URL, not by this class's own trust methods.
     */
    private class PingSSL implements X509TrustManager {

        /**
         * Do an actual handshake to verify if we can actually associate the User entered URL
         * with the domain member to which we are trying to associate it.
         */
        public PingSSL() {

        }

        /**
         * Returns true only when a TLSv1.2 handshake with the URL's host and port completes. Any
         * failure in context setup, socket creation or the handshake returns false, and once the
         * socket exists it is always closed. The URL needs an explicit port, which
         * _getSecureConnURL always sets.
         */
        public boolean doPing(URL connectionUrl) {
            try {
                SSLContext sslContext = null;
                sslContext = SSLContext.getInstance("TLS");
                KeyManager km[] = null;

                TrustManager[] tm = new TrustManager[] {
                    new FxX509TrustManager(connectionUrl, true)
                };
                SecureRandom rand = new SecureRandom();
                rand.nextInt();
                sslContext.init(km, tm, rand);
                SSLSocketFactory sslFactory = sslContext.getSocketFactory();
                SSLSocket sslSocket = (SSLSocket) sslFactory.createSocket(connectionUrl.getHost(), connectionUrl.getPort());
                try {
                    // Only TLSv1.2 is enabled, so a peer that offers only other protocol versions
                    // fails the handshake and counts as unreachable.
                    String[] supportedProtocols = {"TLSv1.2"};

                    sslSocket.setEnabledProtocols(supportedProtocols);
                    sslSocket.startHandshake();
                    return true;

                } catch (Exception e) {
                    return false;
                } finally {
                    try {
                        sslSocket.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }

        /**
         *
         * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[],
         *           java.lang.String)
         */
        public void checkClientTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {

        }

        /**
         *
         * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[],
         *           java.lang.String)
         */
        public void checkServerTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {
        }

        /**
         *
         * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
         */
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
