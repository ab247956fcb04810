/*
 * Builds the update dialog's content and switches it between update states. The content is a
 * vertical stack: a gradient title, an icon with intro text, a status line with an optional help
 * link, and a card area that flips between an information card and a download-progress card. State
 * changes arrive as NSTAppLaunchEvent objects, either from the catalog service through
 * eventOccurred or built at construction. Each shown event subclass calls back one method on this
 * panel through updateDisplayPanel, and that method rewrites the shared labels, the single action
 * button and the parent dialog's cancel button. The action button is created here but added to the
 * dialog. The panel stays registered with the service until deRegisterObserver is called.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateEventFactory;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

/**
 * This class is panel that displays if components of the UFE are available for
 * download, or if they have been downloaded and available for installation. 
 */

public class NSTLaunchPanel extends FxPanel  implements INSTUpdateCheckEventListener
{
	/**
	 * Decimal megabyte divisor: 25,000,000 bytes divided by BYTE_TO_MB gives 25.0, where a
	 * 1,048,576 divisor would give about 23.8.
	 */
	public static final double BYTE_TO_MB = 1000000.0;

	// Card layout panels.
    private static final String INFO_PANEL = "info";
    private static final String PROGRESS_PANEL = "progress";


	/**
	 * Dialog hosting this panel. Every show method and performTidyUp read it, so they rely on the
	 * constructor having received a non-null dialog.
	 */
	private NSTLaunchDialog _parentDlg = null;
	/**
	 * Catalog service this panel listens to. It supplies the initial event and starts checks,
	 * downloads and background running.
	 */
	private INSTAutoUpdateService _updateMgr = null;
	
    private AppLaunchResources _appResources = null;
	
    private FxLabel	_title = null;
    private FxLabel _icon = null;
	private FxLabel	_introText = null;
    private FxLabel _bottomText1 = null;
    private FxLabel _bottomText2 = null;
    private FxLabel _statusLabel = null;
    /**
     * The one action button. Each state swaps its label and action, and it is added to the dialog
     * rather than to this panel.
     */
    private FxButton _button2 = null;
    private JProgressBar _downloadProgBar = null;
	/**
	 * _info uses these cards to show either the info card (_bottomText1) or the progress card (the
	 * bar and _bottomText2).
	 */
	private CardLayout _cards = null;
	private FxPanel _info = null;
	private IFxCoreLogger 	_coreLogger = null;
    /**
     * Null when the resources give no learn-more text, so every use checks it first.
     */
    private APPLaunchLearnMoreLink _learnMore = null;
	
	public NSTLaunchPanel(NSTLaunchDialog dlg, AppLaunchResources resources, boolean downloadStarted)
	{
		_coreLogger = FxCoreLogManager.getCoreLogger(this);
		
       	// Fetched before _init, because _init registers this panel with the service.
       	_updateMgr = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");

    	// Must be set before _init, because the panel builders read their texts and icons from the
    	// resources.
    	_appResources = resources;
    	
    	// Initialise display.
    	_init();
    	
    	
        if (dlg != null)
        {
	    	_parentDlg = dlg;
	    	// Has to come after _init, which is where _button2 is created.
	    	_parentDlg.addButton(_button2);
        }
        
        {
            // When the caller already knows a download is running, the display is built from a
            // locally made DOWNLOAD_IN_PROGRESS event instead of asking the service.
            if(downloadStarted)
            {
                NSTUpdateEvent evt = new NSTAppLaunchEventFactory(_appResources).getEvent(INSTUpdateEventFactory.NSTUpdateEventType.DOWNLOAD_IN_PROGRESS);
                
                // The cast assumes the factory returns an NSTAppLaunchEvent for this type.
                _updateDisplay((NSTAppLaunchEvent)evt);
            }
            else
            {
                NSTUpdateEvent evt = _updateMgr.getCurrentEvent();

                // A null event or one of another kind fails instanceof, so the panel keeps the
                // layout _init built. The null branch of _updateDisplay is therefore not reached
                // from here.
                if(evt instanceof NSTAppLaunchEvent)
                	_updateDisplay((NSTAppLaunchEvent) evt);
            }
        }
    }
	
	// ------------------------------------------------------
    // Public methods to respond to Application Downloader events.

    public void eventOccurred(SVCEvent evt)
    {
        // Exceptions from the display update are logged and swallowed, so they never propagate
        // back to whoever called eventOccurred.
        try
        {
        	if(evt instanceof NSTAppLaunchEvent)
        		_updateDisplay((NSTAppLaunchEvent)evt);
            
        }
        catch(Exception error)
        {
        	_coreLogger.log(FxCoreLevel.ERROR, "Failed to handle Update Event. Exception: " + error.getMessage());
        }
    }
    
    /* Close the dialog.
    */
    public void performTidyUp()
    {
    	// Disposes the whole dialog. It is reached from the close, cancel, launch and background
    	// actions and from PerformTidyupEvent.
    	_parentDlg.dispose();
    }
    
    // ------------------------------------------------------
    // Public methods to update the different display panels.
    
    public void showCheckConnectivity()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroWaitingOnCatalog()); 
        _icon.setIcon(_appResources.getAppLaunchIconDownloadProgress24());
        _statusLabel.setText(_appResources.getAppLaunchStatusChecking());
        _cards.show(_info, INFO_PANEL);
        _button2.setText(_appResources.getAppLaunchButtonDownloadAndInstall());
        // The button stays disabled while the check runs. The null branch of _updateDisplay
        // re-enables it directly, and later states take the enabled flag from the action passed to
        // setAction.
        _button2.setEnabled(false);
        _button2.setVisible(true);
        _bottomText1.setText(_appResources.getAppLaunchBottomRecommendation1());
        // The recommendation text is stored but kept hidden.
        _bottomText1.setVisible(false);
        
        if (_updateMgr != null)
        	_updateMgr.performCheckInEDT(false);
        
        if (_learnMore != null)
            _learnMore.setVisible(false);
    }
    
    /*Update display to show that an update is available for download and installation.
     */
    public void showDownloadAndInstall()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroAvailForInstall()); 
        _icon.setIcon(_appResources.getAppLaunchIconDownloadWarning24());
        // The status template is filled from _getArgs.
        String statusText = _appResources.getAppLaunchStatusAvailForInstall(_getArgs());
        _statusLabel.setText(statusText);
        _cards.show(_info, INFO_PANEL);
        
        // A fresh action is made on each call. setAction drops the button's previous action
        // listener and takes its text and enabled state from this one, so handlers do not pile up
        // across state changes.
        AbstractAction downloadAndInstallAction = new AbstractAction(_appResources.getAppLaunchButtonDownloadAndInstall())
        {
        	public void actionPerformed(ActionEvent e)  
        	{
	        	_downloadAndInstallAction();
        	}
        };
        downloadAndInstallAction.setEnabled(true);
        _button2.setVisible(true);
        _button2.setAction(downloadAndInstallAction);
        
        // The dialog's cancel button is repurposed as a close button that disposes the dialog. A
        // null button is left alone.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
            closeButton.setAction(closeAction);

        }
        
        _bottomText1.setText(_appResources.getAppLaunchBottomRecommendation2());
        _bottomText1.setVisible(false);
        
        if (_learnMore != null)
            _learnMore.setVisible(false);
    }
    
    
    
    /**
     * percentCompletion goes to a 0 to 100 bar whose default model clamps it, so 150 shows as full
     * and -5 as empty.
     */
    public void showDownloadingUpdate(int percentCompletion)
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadingMsg());
        String statusText = _appResources.getAppLaunchStatusDownloading(_getArgs());
        
        _icon.setIcon(_appResources.getAppLaunchIconDownloadProgress24());
        _statusLabel.setText(statusText);        
        // Flips to the progress card; every other state flips back to the info card.
        _cards.show(_info, PROGRESS_PANEL);
        _downloadProgBar.setValue(percentCompletion);
        
        AbstractAction downloadInBackgroundAction = new AbstractAction(_appResources.getAppLaunchButtonDownloadInBackground())
        {
        	public void actionPerformed(ActionEvent e)  
        	{
        		// Lets the service carry on after the dialog is gone, then closes the dialog.
        		_updateMgr.setBackgroundRunning();
        		performTidyUp();
        	}
        };
        downloadInBackgroundAction.setEnabled(true);
        _button2.setVisible(true);
        _button2.setAction(downloadInBackgroundAction);

        // This cancel action only disposes the dialog; it makes no call to the service.
        JButton cancelButton = _parentDlg.getCancelButton();
        if (cancelButton != null)
        {
            AbstractAction cancelAction = new AbstractAction(_appResources.getAppLaunchCancelButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            cancelAction.setEnabled(true);
            cancelButton.setAction(cancelAction);
        }

        _bottomText2.setText(_appResources.getAppLaunchBottomAvailForInstall());
        _bottomText2.setVisible(false);
        
        if (_learnMore != null)
            _learnMore.setVisible(false);
    }
    
    /*Updates and displays message for a complete download and installation of updates*/
    public void showDownloadComplete()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadOk());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadComplete24());
        _statusLabel.setText(_appResources.getAppLaunchStatusWaitForInstall());        
        _cards.show(_info, INFO_PANEL);

        // Nothing is left to act on, so the action button is hidden and only close remains.
        _button2.setVisible(false);
        
        // Update the close button of the dialog.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }  
        
        _bottomText1.setText(_appResources.getAppLaunchBottomRecommendation1());
        _bottomText1.setVisible(false);
        
        if (_learnMore != null)
            _learnMore.setVisible(false);
    }
    
    public void showDownloadUnsuccessful()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        _statusLabel.setText(_appResources.getAppLaunchStatusPowerlinkCommsError());        
        _cards.show(_info, INFO_PANEL);
        
        // Offers the previous application instead of the update, or hides the button when none can
        // be launched.
        _showLaunchOldAppButton();
        
        // Turn the cancel button of the dialog into a close button.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }        
    	
        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			// setHelpTopic makes the link visible and the next line hides it again, so the topic
			// is stored but the link stays hidden.
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }
    }
    
    public void showDownloadInProgress()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        // Reuses the unsuccessful intro text and icon, so only the status line tells this state
        // apart from a failed download.
        _introText.setText(_appResources.getAppLaunchIntroDownloadUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        _statusLabel.setText(_appResources.getAppLaunchDownloadInProgress());        
        _cards.show(_info, INFO_PANEL);
        
        _showLaunchOldAppButton();
        
        // Turn the cancel button of the dialog into a close button.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }        
    	
        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }
    }
    
    /*Displays a check_internetconnectivity failure*/
    public void showEMCConnectionFailure()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroCatalogUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        _statusLabel.setText(_appResources.getAppLaunchStatusWebservicesCommsError());        
        _cards.show(_info, INFO_PANEL);

        _showLaunchOldAppButton();

        // Turn the cancel button of the dialog into a close button.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }        

    	
        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }

    }
    
    /*Display NO INTERNET CONNECTIVITY message*/
    public void showNoInternetConnectivity()
	{
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        _statusLabel.setText(_appResources.getAppLaunchStatusNstStandaloneError());        
        _cards.show(_info, INFO_PANEL);

		// Show the previous application button if applicable.
        _showLaunchOldAppButton();

        // Relabel the cancel button of the dialog as close.
        JButton closeButton = _parentDlg.getCancelButton();
        // Only the label changes here. The button keeps whatever action it already had, which may
        // be a close or cancel action set by an earlier state.
        if (closeButton != null)
        	closeButton.setText(_appResources.getAppLaunchCloseButtonText());
    	
        
        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }

	}
    
    /* Display using message for disk space*/
    public void showNoDiskSpaceAvailable()
    {
    	
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        // Status template filled from _getArgs, as in the available and downloading states.
        String statusText = _appResources.getAppLaunchDiskSpaceAvailForInstall(_getArgs());
        _statusLabel.setText(statusText);        
        _cards.show(_info, INFO_PANEL);
        
		// Show the previous application button if applicable.
        _showLaunchOldAppButton();

        // Turn the cancel button of the dialog into a close button.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }        

        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }
    }
	/* Display message if InvalidChecksum is invoked*/
    public void showInvalidChecksum()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroDownloadUnsuccessful());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        String statusText = _appResources.getAppLaunchInvalidChecksum(_getArgs());
        _statusLabel.setText(statusText);        
        _cards.show(_info, INFO_PANEL);
        
		// Show the previous application button if applicable.
        _showLaunchOldAppButton();

        // Turn the cancel button of the dialog into a close button.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        {
            AbstractAction closeAction = new AbstractAction(_appResources.getAppLaunchCloseButtonText())
            {
	            public void actionPerformed(ActionEvent e)  
	            {
	            	performTidyUp();
	            }
            };
            closeAction.setEnabled(true);
			closeButton.setAction(closeAction);
        }        

        // Assign help topic to the "Learn More" link.
        if (_learnMore != null)
        {
			_learnMore.setHelpTopic("APP_UPDATE_DOWNLOAD_HELP");
			_learnMore.setVisible(false);
        }
    }
    
    /*Displays message for invalid operating system*/
    public void showInvalidOperatingSystem()
    {
		_title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        _introText.setText(_appResources.getAppLaunchIntroOsError());
        _icon.setIcon(_appResources.getAppLaunchIconDownloadUnsucsessful24());
        _statusLabel.setText(_appResources.getAppLaunchStatusNstStandaloneError());        
        _cards.show(_info, INFO_PANEL);
        
        // Unlike the other failure states, no previous-application button is offered here;
        // _button2 is hidden outright.
        _button2.setVisible(false);
        // Text is stored but stays hidden.
        _bottomText1.setText(_appResources.getAppLaunchBottomRecommendation4());
        _bottomText1.setVisible(false);
        
        
        // Relabel the cancel button of the dialog as close.
        JButton closeButton = _parentDlg.getCancelButton();
        if (closeButton != null)
        	closeButton.setText(_appResources.getAppLaunchCloseButtonText());
    	
        _button2.setVisible(false);
    }
    
    
    
    
    // ------------------------------------------------------
    // Private helper methods.
    
    // Call this method to show the option for the previous application, if it is available.
    private void _showLaunchOldAppButton()
    {
		// The previous application comes from the resources' launch parameters. If it is null or
		// not installable, both the button and its recommendation are hidden.
		IAppLauncher prev = _appResources.getLaunchParams().getPreviousApp();
		
		if(prev==null || !prev.isInstallable())
		{
            _button2.setVisible(false);
            _bottomText1.setVisible(false);
            return;
		}
		
        // The scope is captured now, when the button is shown, and reused at click time.
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        final IFxScope scopeObject = scopeService.getCurrentScope();
		
        // Panel  layout.
        String title = _appResources.getAppLaunchPrevRelNstButtonText(); 
        // setAction below relabels the button from the action name, so the same title is used for
        // both.
        _button2.setText(title);
        _button2.setVisible(true);
        
        _bottomText1.setText(_appResources.getAppLaunchBottomRecommendation5());
        // One of only two places that make the recommendation line visible.
        _bottomText1.setVisible(true);

        
        // Take the buttons action.
        AbstractAction launchAction = new AbstractAction(title)
        {
        	public void actionPerformed(ActionEvent e)  
        	{
        		// Launches with the captured scope and an empty second argument, then closes the
        		// dialog.
        		prev.launch(scopeObject, "");
        		performTidyUp();
        	}
        };
        launchAction.setEnabled(true);
        _button2.setAction(launchAction);
    }
    
    private void _downloadAndInstallAction()
    {
    	// Both arguments are empty strings, and the returned name is handed to the service
    	// unchanged. The install runs only when the user confirms and the service exists; any
    	// other answer leaves the dialog as it is.
    	String installFile = NSTUpdateUtil.getDownloadFileName("","");
    	

		// 16 is the confirmation result for accepting the install.
		if(JNfxMessageBox.showConfirmationMessage(_appResources.getAppLaunchInstallConfirmMessage(),
				_appResources.getAppLaunchInstallConfirmTitle())==16 && _updateMgr!=null)
			_updateMgr.performDownloadAndInstallInEDT(installFile);
    }
    
    /**
     * Counterpart to the registration in _init. Owners must call it once the panel is discarded,
     * since nothing in this class does.
     */
    public void deRegisterObserver()
    {
        //de-register listener to avoid memory leaks.
        if (_updateMgr != null)
        	_updateMgr.removeEventListener(this);
    }
    
	private void _init()
	{
		// Children stack top to bottom in the order they are added below.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createRaisedBevelBorder());

	    FxPanel titlePanel = _getTitlePanel();
	    FxPanel topPanel = _getTopPanel();
	    FxPanel statusPanel = _getStatusPanel();
	    
		// Both cards are added now and swapped later by name with _cards.show.
		_cards = new CardLayout();
		_info = new FxPanel(_cards);

		_info.add(_getInfoPanel(), INFO_PANEL);
		_info.add(_getProgressPanel(), PROGRESS_PANEL);
		_cards.show(_info, INFO_PANEL);
    		
		//Add each panel
        add(titlePanel);
        add(topPanel);
        add(statusPanel);
        add(_info);

        // Setup the buttons
		_button2 = new FxButton();
        // The button is not added to this panel; the constructor gives it to the dialog. Its width
        // is fixed at 180 while its natural height is kept.
        int size = (int)_button2.getPreferredSize().getHeight();
        _button2.setPreferredSize(new Dimension(180,size));
	
		// Registration happens after all labels, cards and the button exist, but before the
		// constructor sets _parentDlg.
		if(_updateMgr!=null)
			_updateMgr.addEventListener(this);
	}
	
	private FxPanel _getTitlePanel()
	{
        // Create top title
        final FxLabel title = new FxLabel();
        // Bold 15-point version of the panel's font.
        title.setFont(getFont().deriveFont(Font.BOLD, 15.0f));
		title.setText(_appResources.getAppLaunchTitleNstNotInstalled());
        title.setForeground(Color.WHITE);
        title.setHorizontalAlignment(FxLabel.CENTER);

        // Transparent so the gradient behind it shows through.
        title.setOpaque(false);
        FxGradientPanel gradientPanel = new FxGradientPanel(new Color(0x2F63AC), new Color(0x55A0E4), true);
        gradientPanel.setLayout(new BorderLayout());
        gradientPanel.add(title, BorderLayout.CENTER);
        // Kept so each show method can retitle it.
        _title = title;
		
        return gradientPanel;
	}
	
	private FxPanel _getTopPanel()
	{
       
        _introText = new FxLabel();
        _introText.setFont(getFont());     

        _icon = new FxLabel();
        // Initial icon and intro text, replaced by the first show method that runs.
        _icon.setIcon(_appResources.getAppUpdateIconWarning24());
        _introText = new FxLabel();
        _introText.setFont(getFont().deriveFont(Font.BOLD));

        _introText.setText(_appResources.getAppLaunchIntroAvailForInstall());
        _introText.setBorder(BorderFactory.createEmptyBorder(0, 15, 10, 0));
        
        FxPanel textPanel = new FxPanel(new BorderLayout());
        textPanel.add(_introText, BorderLayout.CENTER);
        
        
        FxPanel topPanel = new FxPanel(new BorderLayout());
        topPanel.add(_icon, BorderLayout.LINE_START);
        topPanel.add(textPanel, BorderLayout.CENTER);
        topPanel.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
        return topPanel;
	}
	
	private FxPanel _getInfoPanel()
	{
        // The info card's recommendation line. Most states hide it; only _showLaunchOldAppButton
        // and the null-event branch of _updateDisplay show it.
        _bottomText1 = new FxLabel();
        
		FxPanel panel = new FxPanel(new BorderLayout());
        panel.add(_bottomText1, BorderLayout.CENTER);
        panel.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10));
        
        return panel;
	}
	
	private FxPanel _getStatusPanel()
	{
		// Status on top and learn more link below.
		FxPanel statusPanel = new FxPanel(new BorderLayout());
        _statusLabel = new FxLabel();
        _statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 5));
        statusPanel.add(_statusLabel, BorderLayout.CENTER);
        String learnMoreText = _appResources.getLearnMoreText();
        // The link exists only for non-empty text; otherwise _learnMore stays null.
        if (learnMoreText != null && learnMoreText.length() > 0)
        {
	        _learnMore = new APPLaunchLearnMoreLink(learnMoreText);
	        statusPanel.add(_learnMore, BorderLayout.PAGE_END);
        }
        
        // Add etch border around the status panel.
        FxPanel horzEtchPanel = new FxPanel(new BorderLayout());
        // The etched border frames the status line and link together.
        horzEtchPanel.setBorder( new EtchedBorder() );
        horzEtchPanel.add(statusPanel, BorderLayout.CENTER);
        
        // Add empty padding to the right and left sides.
        FxPanel topPanel = new FxPanel(new BorderLayout());
        topPanel.setBorder( BorderFactory.createEmptyBorder(0, 10, 0, 10));
        topPanel.add(horzEtchPanel, BorderLayout.CENTER);
        return topPanel;      
	}
	
	private FxPanel _getProgressPanel()
	{
		// The 0 to 100 range matches the percentages passed to showDownloadingUpdate.
		_downloadProgBar = new JProgressBar(0, 100);
        _downloadProgBar.setStringPainted(true);
        // With string painting on and a fixed string set, the bar shows this text instead of a
        // percentage.
        _downloadProgBar.setString(_appResources.getAppLaunchDownloadingProgress());
        _downloadProgBar.setEnabled(false);
        FxPanel panel = new FxPanel(new BorderLayout());
        panel.add(_downloadProgBar, BorderLayout.PAGE_START);
        panel.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // _bottomText2 sits under the bar on the progress card.
        _bottomText2 = new FxLabel();
        panel.add(_bottomText2, BorderLayout.CENTER);
        
        return panel;
	}
	
    // Helper method to make updates to the UI.
    private void _updateDisplay(NSTAppLaunchEvent evt)
    {
        // A non-null event picks the show method itself through updateDisplayPanel. Null falls
        // back to a not-available status with the recommendation shown, the bar hidden and the
        // button enabled.
        if (evt != null)
        {
           	evt.updateDisplayPanel(this);
        }
        else
        {
            _statusLabel.setText(_appResources.getAppLaunchStatusNotAvailable());        
            _bottomText1.setVisible(true);        

            // Hide progress bar and enable button.
            _downloadProgBar.setVisible(false);
            _button2.setEnabled(true);
        }
        
        // Show methods change texts, visibility and the visible card, so the layout is recomputed
        // and the panel redrawn.
        revalidate();
        repaint();
    }
    
    private Object[] _getArgs()
    {
    	// Format arguments for the status templates that take them, computed afresh on each call
    	// from the resources' file-size unit.
    	return NSTUpdateUtil.getUpdate_VerFileSizeLoc(_appResources.getAppUpdateFileSizeUom());
    }
	
	
	// Extend the display link to invoke the appropriate help.
    private class APPLaunchLearnMoreLink extends JNfxLink
    {
    	/**
    	 * Empty means no topic, and a click then does nothing.
    	 */
    	private String _helpTopic = "";
    	
        public APPLaunchLearnMoreLink(String text)
        {
    		super(text);
    	}

        public void setHelpTopic(String helpTopic)
        {
        	// Null or empty clears the topic and hides the link; anything else stores it and shows
        	// the link.
        	if (helpTopic != null && helpTopic.length() > 0)
        	{
	        	_helpTopic = helpTopic;
	        	setVisible(true);
        	}
        	else
        	{
	        	_helpTopic = "";
		        setVisible(false);
        	}
        }
    	
    	protected void handleClick()
    	{
    		// Opens context help only when a topic is set.
    		if (_helpTopic != null &&  _helpTopic.length() > 0)
    			ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(_helpTopic);
    	}
    }
}
