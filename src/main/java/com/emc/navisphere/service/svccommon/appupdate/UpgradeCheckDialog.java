/*
 * Checks whether a newer release is available online and, when needed, shows a modal dialog asking
 * the user to upgrade. The constructor queries connectivity through OnlineUpdate.
 * showExpirationDialog then compares the online version with the client version and opens the
 * dialog only when there is no connection, the client is older, or the software-expired flag is
 * set. onInit reads those flags to choose the heading, the message and the buttons, so the flags
 * must be set before it runs. OK opens the download URL and exits the JVM. checkExpiration is a
 * separate, date-based test.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxJarLoader;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.SVCSettings;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UpgradeCheckDialog extends JNfxDialog {
    private JButton _okButton = null;
    private JButton _cancelButton = null;
    private JLabel _softwareExpiredLabel = null;
    private JLabel _stopImageLabel = null;
    private JPanel  _buttonsPanel = null;
    private JScrollPane _messageScrollPanel = null;
    private JTextArea _messageTextArea = null;
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Static, so each constructor call and setInternetConnectionFlg overwrite the value that every
     * instance of this dialog reads.
     */
    private static boolean _inetConnectionFlg = true;
    private boolean _swExpiredFlg = false;
    
    boolean _optionalDownload = false;
    boolean olderClientVersion = false;

    /**
     * 86399999 is one millisecond short of 24*60*60*1000 = 86400000; checkExpiration multiplies it
     * by _timeToDie to get the allowed age.
     */
    private final long DAY_IN_MILLISECONDS = 86399999;
    private boolean _expiredFlg = false;

    private OnlineUpdate _onlineUpdate = null;	
    private JNfxResourceManager _resMgr = null;
    private final static String[] CATALOG_PARAMS = new String[] {"NST", "Tools"};    
    /**
     * Starts at 30 but is replaced by the configured expiration days on each checkExpiration call.
     */
    private long _timeToDie = 30;
    
    /**
     * showExpirationDialog sets this to the dialog itself just before showing it, and both button
     * handlers dispose through it, so the handlers rely on that assignment.
     */
    JNfxDialog dialog = null;
  
    /**
     * Connectivity is checked once, here, and the result replaces the shared static flag.
     */
    public UpgradeCheckDialog() {
        _resMgr =  JNfxResourceManager.getInstance();
        _onlineUpdate = new OnlineUpdate(CATALOG_PARAMS);
        _inetConnectionFlg = _onlineUpdate.hasConnectivity();
    }
    
    public void showExpirationDialog(SplashScreen screen) {
        
        if (false == _inetConnectionFlg ) {
        }
        String clientVersion = NSTUpdateUtil.getClientVersion();
        // The version comparison runs only when connected; offline, olderClientVersion keeps its
        // previous value and the dialog is shown anyway. Example: online 5.2.1 against client
        // 5.1.9 gives older = true, so the dialog opens.
        if (_inetConnectionFlg) {
            _optionalDownload = _onlineUpdate.getOptionalValue();
            String onlineVersion = _constructOnlineVersion();
            olderClientVersion = _isOlderClientVersion(onlineVersion,
                    clientVersion);

        }
        if (!_inetConnectionFlg ||  olderClientVersion || _swExpiredFlg) {
            dialog = this;
            try {
                dialog.showModalWindow(null);
            } catch (Exception x) {

            }

        }
    }
    
    /**
     * Lays out two columns: column 1 holds the heading (row 0), the message (row 1) and the
     * buttons (row 2); column 0 holds the stop icon beside the message.
     */
    @Override
    public void onInit() {
        _rscMgr = new JNfxResourceManager("FrameworkUI");
        // Initialize ui compnents
        _softwareExpiredLabel = new JLabel();
        _messageScrollPanel =  new JScrollPane();
        _messageScrollPanel.setOpaque(false);
        _messageTextArea = new JTextArea();
        _messageTextArea.setOpaque(false);
        _buttonsPanel = new JPanel();
        _okButton = new JButton();
        _cancelButton = new JButton();
        _stopImageLabel = new JLabel();

        //Build the layout
        setLayout(new GridBagLayout());
        int gridy = 0;
        int gridx = 1;
        
        String fontName = getFont().getFontName();
        _softwareExpiredLabel.setFont(new Font(fontName,Font.BOLD,20));
        if (_inetConnectionFlg) {
            _softwareExpiredLabel.setText(
                    _rscMgr.getString("SVC_UPGRADE_HEADING"));
        } else {
            _softwareExpiredLabel.setText(
                       _rscMgr.getString("SVC_UPGRADE_ERROR_HEADING"));            
        }
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        add(_softwareExpiredLabel, gridBagConstraints);

        gridy = 1;
        gridx = 1;
        
        _messageTextArea.setEditable(false);
        // When connected and the client is older, the text is either the summary plus a
        // confirmation (optional download) or the forced-upgrade text; when connected but not
        // older, no text is set. Offline, the expired flag picks between the note and the expired
        // message.
        if (_inetConnectionFlg) {
            if(olderClientVersion){
                if (_optionalDownload) {
                    _messageTextArea.setText(_rscMgr
                            .getString("SVC_UPGRADE_SUMMARY")
                            + _rscMgr.getString("SVC_UPGRADE_CONFIRMATION"));
                } else {
                    _messageTextArea.setText(
                            _rscMgr.getString("SVC_UPGRADE_FORCE"));
                }
            }
        } else if (_swExpiredFlg == false) {
            _messageTextArea
                    .setText(_rscMgr.getString("SVC_UPGRADE_ERROR_SUMMARY")
                            + _rscMgr.getString("SVC_UPGRADE_NOTE"));
        } else {
            _messageTextArea.setText(
                    _rscMgr.getString("SVC_UPGRADE_ERROR_SUMMARY")
                    + _rscMgr.getString("SVC_EXPIRED_MESSGAE"));
        }
        _messageScrollPanel.setViewportView(_messageTextArea);
        GridBagConstraints gridBagConstraint4 = new GridBagConstraints();
        gridBagConstraint4.gridx = gridx;
        gridBagConstraint4.gridy = gridy;
        gridBagConstraint4.fill = GridBagConstraints.BOTH;
        gridBagConstraint4.insets = new Insets(10, 10, 10, 10);
        gridBagConstraint4.weightx = 1.0;
        gridBagConstraint4.weighty = 1.0;
        
        add(_messageScrollPanel, gridBagConstraint4);
        
        gridy = 2;
        gridx = 1;
        // The second test overrides the first, so an optional download while offline still ends
        // with the OK label rather than Yes.
        if (_optionalDownload) {
            _okButton.setText(_rscMgr.getString("SVC_EXPIRED_YES_BUTTON"));
        }
        if (_optionalDownload == false || _inetConnectionFlg == false) {
           _okButton.setText(_rscMgr.getString("SVC_EXPIRED_OK_BUTTON"));
        }
        _okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                 _okButtonActionPerformed(e);
            }
        });

        _buttonsPanel.add(_okButton);
        _cancelButton
                .setText(_rscMgr.getString("SVC_EXPIRED_NO_BUTTON"));
        _cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                _cancelButtonActionPerformed(event);
            }
        });
        // Cancel appears only for an optional download while online, so forced or offline cases
        // show a single button.
        if (_inetConnectionFlg && _optionalDownload) {
            _buttonsPanel.add(_cancelButton);
        }
        
        GridBagConstraints buttonGridCons = new GridBagConstraints();
        buttonGridCons.gridx = gridx;
        buttonGridCons.gridy = gridy;
        buttonGridCons.fill = GridBagConstraints.HORIZONTAL;
        buttonGridCons.weightx = 1.0;
        add(_buttonsPanel, buttonGridCons);

        // Row 1 matches the message row, and the NORTH anchor keeps the icon level with the top of
        // the text.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new Insets(10, 10, 0, 0);
        gridBagConstraints2.anchor = GridBagConstraints.NORTH;

        add(_stopImageLabel, gridBagConstraints2);

        setTitle(_rscMgr.getString("SVC_UPGRADE_DIALOG_TITLE"));
        ImageIcon icon = new ImageIcon(getClass().getResource(
        "/com/emc/navisphere/gui/common/resources/icons/Stop24.gif"));
        _stopImageLabel.setIcon(icon);

        }
    private void _cancelButtonActionPerformed(ActionEvent evt) {
        dialog.dispose();

    }

     /**
      * The dialog is disposed first in every case; the browser launch and the JVM exit happen only
      * when online and not expired. If openURL throws IOException, it is logged and _cleanUp is
      * skipped, so the application keeps running.
      */
     private void _okButtonActionPerformed(ActionEvent evt) {

        try {           
            dialog.dispose();
            if( !_swExpiredFlg && _inetConnectionFlg) {
                FxBrowserLauncher.openURL(_onlineUpdate.getFileURI());
                _cleanUp();
            }            
        } catch (IOException e) {

            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                          "SoftwareExpired._okButtonActionPerformed(ActionEvent)");

        }
    }
    
    /**
     * Ends the whole JVM with status 0, not just this dialog.
     */
    private void _cleanUp(){
      
            System.exit(0);
       
    }

    /**
     * Sets the value shared by all instances; a later constructor call replaces it again with a
     * fresh connectivity check.
     */
    public static void setInternetConnectionFlg(boolean _inetConnFlg) {
        UpgradeCheckDialog._inetConnectionFlg  = _inetConnFlg;
    }

    private long _getSystemDate() {

        long currentDate = System.currentTimeMillis();
        return currentDate;

    }

    /**
     * Expired when timeInMillis plus _timeToDie days is earlier than now. Example: with 30 days
     * the limit is timeInMillis + 2591999970 ms. The flag is only ever set to true here, so once
     * expired it stays true for this instance.
     */
    public boolean checkExpiration(long timeInMillis) {
        _timeToDie = SVCSettings.getInstance().getExpirationDays();
        _initialize();
        _rscMgr = new JNfxResourceManager("FrameworkUI");
        if ((timeInMillis + DAY_IN_MILLISECONDS * _timeToDie) < _getSystemDate()) {
         
            _expiredFlg = true;

        }
        return _expiredFlg;

    }

    public boolean getExpiredFlg() {

        return _expiredFlg;

    }

    /**
     * Applies a locale only when a hint is present, then initializes the jar loader singleton.
     */
    private void _initialize() {

        String localeHint = null;
        Properties properties = null;
        
        if (null != localeHint) {
            FxServiceFactory.getInstance().setLocale(new FxLocale(localeHint));
        }
      
        JNfxJarLoader.getInstance().init();

    }

	 /**
	  * Joins the three release parts with dots, for example "5", "2", "1" becomes "5.2.1".
	  */
	 private String _constructOnlineVersion() {
	        String releaseMajor = _onlineUpdate.getReleaseMajor();
	        String releaseMinor = _onlineUpdate.getReleaseMinor();
	        String releaseBuild = _onlineUpdate.getReleaseBuild();
	        
	        return releaseMajor + "." + releaseMinor + "." + releaseBuild;
	        
	    }

	    /**
	     * Returns true if the online version is greater than client version.
	     * @param onlineVersion
	     * @param clientVersion
	     * @return true if the client version is older
	     */
	    private boolean _isOlderClientVersion(String onlineVersion,String clientVersion) {

	        StringTokenizer onlineTokens = null;
	        StringTokenizer clientTokens = null;
	        int onlinetoken = 0;
	        int clienttoken = 0;
	        
	        // When the client version is the not-available text, the client is treated as older,
	        // so the upgrade dialog is shown.
	        if (clientVersion.equals(_resMgr.getString(
	                "JNFX_VERSION_NOT_AVAILABLE"))) {
	            JNfxLog.ERROR("Unable to get version information",
	                          "UpgradeCheckDialog._isOlderClientVersion");
	            return true;            
	        }

	        onlineTokens = new StringTokenizer (onlineVersion, ".");
	        clientTokens = new StringTokenizer (clientVersion, ".");
            
	        // Compares the parts as integers, left to right, and the first part that differs
	        // decides the result. For example, 5.10.0 against 5.9.3 returns true because 10 > 9.
	        // When one string runs out of parts with the shared prefix equal, the result is false:
	        // 5.2 against 5.2.1 is not older. A non-numeric part makes parseInt throw
	        // NumberFormatException.
	        while (onlineTokens.hasMoreTokens() && clientTokens.hasMoreTokens()) {
	            
	            onlinetoken = Integer.parseInt(onlineTokens.nextToken());
	            clienttoken = Integer.parseInt(clientTokens.nextToken());
	            if (onlinetoken > clienttoken) {
	                return true;
	            }
	            if (onlinetoken < clienttoken) {
	                return false;
	            }
	        }
	        
	        return false;
	    }
	    
    

}
