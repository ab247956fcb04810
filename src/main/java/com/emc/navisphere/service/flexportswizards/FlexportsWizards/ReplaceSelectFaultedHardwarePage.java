/*
 * Wizard page where the user picks storage-processor hardware for a replacement flow, stores that
 * choice in the wizard data model, and picks the next wizard branch. When the page is entered
 * going forward, it loads configuration through the shared FlexportsArrayHelper, fills a
 * FlexportsDisplayPanel, then starts a background check that pings unmanaged SPs and disables the
 * panel nodes of one that does not answer. On apply, updateDataModel reads the panel selection
 * (after a confirmation when the data model reports an outside fault) and writes it under fixed
 * wizard-data keys. getNext reads the fields that updateDataModel set and turns them into a branch
 * label for the wizard state machine.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsDisplayPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ReplaceSelectFaultedHardwarePage extends JNfxWizardStep
{

    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _coreLogger = null;
    private WizardNavigator _nav = null;
    private FlexportsArrayHelper _helper = null;
    /**
     * Set only when the outside-fault confirmation is declined; getNext then sends the wizard down
     * the "invalid" branch.
     */
    boolean _isInvalidInput = false;
    Border _border1;
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    JTextArea _instructionText = new JTextArea();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JNfxHelpLink _bestPracticesLink = new JNfxHelpLink();
    JLabel _spaceLabel = new JLabel(" ");
    JPanel _instructionPanel = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _textPanel = new JPanel();
    FlexportsDisplayPanel _flexportsDisplayPanel = null;
    private ArrayList _selectedCRUs = new ArrayList();
    /**
     * SP selection value from the display panel; getNext maps 1 to SPA, 2 to SPB and any other
     * positive value to SPA, while 0 or less falls through to the SFP/invalid routing.
     */
    private long _SPSelections = 0L;
    /**
     * Filled on each apply by _getEmptyIOModules and stored under "EmptyIOModuleList".
     */
    private Vector _emptyIOModules = new Vector();
    
	/**
	 * Written by the background SP check: -1 means no node is disabled, 1 or 2 is the value passed
	 * to disableNodes.
	 */
	private int _spNodeDisable = -1;

    /**
     * Builds the page once: instruction text and link on top, the display panel in the centre, a
     * refresh button at the bottom. The data model must be a FlexportsWizardsData, because the
     * helper is taken from it.
     */
    protected void jbInit()
    {

        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _helper = ((FlexportsWizardsData) getDataModel())
                .getFlexportsArrayHelper();

        _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

        _borderLayout1.setHgap(5);
        _borderLayout1.setVgap(5);
        setLayout(_borderLayout1);

        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);

        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);

        // Set text for _instructionText
        _instructionText.setText(getDescription());
        _instructionText.setFocusable(false);
        // Adding the text area to _instructionPanel below moves it there, because a Swing
        // component can have only one parent.
        add(_instructionText);

        _instructionPanel.setLayout(_borderLayout2);
        _instructionPanel.add(_instructionText, BorderLayout.CENTER);

        _linkPanel.setLayout(_borderLayout3);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleshootingLink
                .setLinkText(_rscMgr
                        .getString("FLEXPORT_REPLACE_SELECTED_FAULTED_HARDWARE_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic("");

        JPanel buttonPanel = new JPanel();

        JButton refreshButton = new JButton(_rscMgr
                .getString("FLEXPORT_WIZARD_PORT_REFRESH_BUTTON"));
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(refreshButton, BorderLayout.WEST);
        // The navigator is needed before the display panel is built, because the panel takes it in
        // its constructor.
        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }
        _flexportsDisplayPanel = new FlexportsDisplayPanel(_rscMgr, true,
                _helper, _nav);

        // Refresh rebuilds the panel with displayConfigure rather than displayConfigure2, then
        // runs the SP reachability check again so that disabled nodes are applied to the fresh
        // panel.
        refreshButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                JNfxWizardData wd = getDataModel();
                _helper.displayConfigure(wd, _flexportsDisplayPanel, _nav);
                _handleSingleGoodSP(wd);
            }
        });

        _textPanel.setLayout(_borderLayout4);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_linkPanel, BorderLayout.CENTER);

        add(_textPanel, BorderLayout.NORTH);
        add(_flexportsDisplayPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Configuration is reloaded only when the page is entered going forward; going back keeps the
     * current panel contents. The Next button state is recomputed from the panel on every call.
     */
    public void updateDisplay()
    {

        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }
        if (isDirectionForward())
        {
            _isInvalidInput = false;
            JNfxWizardData wd = getDataModel();
            _helper.getConfigInfo(wd);
            // The wait cursor set here is reset to the default only in the background worker's
            // done().
            _flexportsDisplayPanel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
            _helper.displayConfigure2(wd, _flexportsDisplayPanel);
            
            // Gray out the SP nodes if one SP can't be reached
            _handleSingleGoodSP(wd);

        }
        _nav.setNextEnabled(_flexportsDisplayPanel.shouldNextBeEnabled());
    }

    /**
     * Clears the previous result, then checks SP reachability on a worker thread so that pings do
     * not block the UI; done() then applies the result.
     */
    private void _handleSingleGoodSP(WizardData wd)
    {
    	_spNodeDisable = -1;
    	FxCoreSwingWorker worker = new FxCoreSwingWorker("ReplaceSelectFaultedHardware::_handleSingleGoodSP()")
    	{
            public Object doInBackground()
            {
                JEV_ExpandableSubsystem navSub = (JEV_ExpandableSubsystem)wd.getWizardData("Subsystem Wrapper");
                // Only the DeviceSuffix and IsManaged properties are requested, and those are the
                // only ones read below.
                JEV_SPDevice av_spdevices[] = navSub.EV_HasSP(new String[] {
                    "DeviceSuffix", "IsManaged"
                });
                if(av_spdevices != null && av_spdevices.length > 0)
                {
                    // The fetched SP devices are also stored under "SP Devices" for use elsewhere
                    // in the wizard.
                    wd.putWizardData(av_spdevices, "SP Devices");
                    for(int x = 0; x < av_spdevices.length; x++)
                    {
                        // Stays -1 if reading the suffix throws; an unreachable SP is then treated
                        // like any suffix other than 1.
                        long deviceSuffix = -1L;
                        try
                        {
                            deviceSuffix = av_spdevices[x].DeviceSuffix();
                        }
                        catch(Exception e)
                        {
                            _coreLogger.exception(e);
                        }
                        // Defaults to reachable, so an SP counts as down only after a ping
                        // actually fails. Managed SPs, a null address, an IOException or a
                        // property failure all leave it reachable.
                        boolean isReachable = true;
                        try
                        {
                            boolean isManaged = av_spdevices[x].IsManaged();
                            if(!isManaged)
                            {
                                InetAddress spAddress = _helper.getPingAddress(av_spdevices[x]);

                                try
                                {
                                    if(spAddress != null)
                                        isReachable = spAddress.isReachable(1000);
                                    else
                                        _coreLogger.log(FxCoreLevel.ERROR, "Error while getting the SPA Address.");
                                }
                                catch(IOException ioe)
                                {
                                    _coreLogger.exception(ioe);
                                }
                            }
                        }
                        catch(Exception ex)
                        {
                            _coreLogger.exception(ex);
                        }
                        // The loop stops at the first unreachable SP, so at most one side is
                        // disabled. Example: a failed ping on an SP with suffix 1 sets 2; on any
                        // other suffix it sets 1.
                        if(!isReachable)
                        {
                            if(deviceSuffix ==                 1L)
                            {
                            	ReplaceSelectFaultedHardwarePage.this._spNodeDisable = 2;
                                return null;
                            }
                            else
                            {
                            	ReplaceSelectFaultedHardwarePage.this._spNodeDisable = 1;
                                return null;
                            }
                        }
                    }

                }
				return null;
            }
            // Runs after doInBackground. If a node was disabled, the warning names the other SP:
            // value 1 uses the FLEXPORTS_SP_B string and value 2 uses FLEXPORTS_SP_A.
            public void done()
            {

				if (ReplaceSelectFaultedHardwarePage.this._spNodeDisable != -1)
				{
					String disabledNodes = "";
					if (ReplaceSelectFaultedHardwarePage.this._spNodeDisable == 1)
					{
						disabledNodes = ReplaceSelectFaultedHardwarePage.this._rscMgr
								.getString("FLEXPORTS_SP_B");
					}
					else
					{
						disabledNodes = ReplaceSelectFaultedHardwarePage.this._rscMgr
								.getString("FLEXPORTS_SP_A");
					}
					String warningMsg = ReplaceSelectFaultedHardwarePage.this._rscMgr
							.getString("FLEXPORT_REPLACE_SINGLE_SP_WARNING");
					// The single-SP warning text is a MessageFormat pattern whose first argument
					// is filled with the SP label chosen above.
					MessageFormat formatter = new MessageFormat(warningMsg);
					Object[] objArgs = new Object[1];
					objArgs[0] = disabledNodes;
					warningMsg = formatter.format(objArgs);
					ReplaceSelectFaultedHardwarePage.this._flexportsDisplayPanel
							.disableNodes(ReplaceSelectFaultedHardwarePage.this._spNodeDisable);
					JNfxMessageBox
							.showMessage(
									warningMsg,
									ReplaceSelectFaultedHardwarePage.this._rscMgr
											.getString("WIZARD_TITLE"));
				}

	            // Runs whether or not a node was disabled, ending the wait cursor set in
	            // updateDisplay.
	            _flexportsDisplayPanel.setCursor(Cursor
	                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        };
        worker.execute();
    }

    /**
     * Does nothing unless isApply is true. The selection is taken directly when there is no
     * outside fault, and otherwise only after the user confirms.
     */
    public void updateDataModel(boolean isApply)
    {
       String title = _rscMgr.getString("WIZARD_TITLE");
       _isInvalidInput = false;
       FlexportsWizardsData fData = (FlexportsWizardsData) getDataModel();

        if (isApply)
        {
            if(!fData.hasOutsideFault())
            {
               _selectedCRUs.clear();
               // see if we selected both SPs or just one.
               _SPSelections = _flexportsDisplayPanel.getSelectedCRUs(fData);
               // getSelectedCRUs must run first; selectedCRUs() is read right after it, and the
               // returned list replaces the field.
               _selectedCRUs = _flexportsDisplayPanel.selectedCRUs();
               _emptyIOModules.removeAllElements();
               _emptyIOModules = _getEmptyIOModules();
               fData.putWizardData("CheckedCRUs",
                  _selectedCRUs);
               fData.putWizardData("WhichSPs",
                     (Object) _SPSelections);
               fData.putWizardData("EmptyIOModuleList",
                     _emptyIOModules);
            }
            else
            {
            
               int confirmResult = JNfxMessageBox
                     .showConfirmationMessage(
                           _rscMgr.getString("FLEXPORT_REPLACE_OUTSIDE_FAULT_CONFIRMATION"),
                           title);
               // Only a confirmation result of 16 accepts the selection; any other answer marks
               // the input invalid.
               if (confirmResult == 16)
               {
                  _selectedCRUs.clear();
                  _SPSelections = _flexportsDisplayPanel.getSelectedCRUs(fData);
                  _selectedCRUs = _flexportsDisplayPanel.selectedCRUs();
                  _emptyIOModules.removeAllElements();
                  _emptyIOModules = _getEmptyIOModules();
                  fData.putWizardData("CheckedCRUs",
                     _selectedCRUs);
                  fData.putWizardData("WhichSPs",
                        (Object) _SPSelections);
                  fData.putWizardData("EmptyIOModuleList",
                        _emptyIOModules);
               
               }
               else
               {
                  // invalid selection
                  _isInvalidInput = true;
                  // Zeroing the SP value makes getNext take its non-SP branch, where
                  // _isInvalidInput selects "invalid".
                  _SPSelections = 0L;
               }
            }
       }
    }

    /**
     * Builds a single-entry branch list for the state machine. Example: _SPSelections 2 gives
     * "ReplaceSPBOnly"; _SPSelections 0 with valid input and "ReplaceSFPs" true gives
     * "ReplaceSFPs".
     */
    @Override
    public String getNext(boolean forward)
    {
        ArrayList if_list = new ArrayList(1);
        WizardData wd;
        if (_SPSelections > 0)
        {
            if (_SPSelections == 1)
            {
                if_list.add("ReplaceSPAOnly");
                
            }
            else if(_SPSelections == 2)
            {
                if_list.add("ReplaceSPBOnly");
            }
            // currently for both SP selections we do SPA first.
            // so treat it as if it was replace SPA
            else
            {
                 if_list.add("ReplaceSPAOnly");
            }
            
            return getDataModel().getStateMachine().getNext(forward, if_list);

        }
        else
        {
           wd = (WizardData) getDataModel();
           // Reads a Boolean flag that is stored elsewhere in the wizard data under "ReplaceSFPs".
           Boolean shouldDisplaySFP = (Boolean) wd.getWizardData(
                "ReplaceSFPs");


            if(true == _isInvalidInput)
            {
                  if_list.add("invalid");
            } else if(shouldDisplaySFP)
                if_list.add("ReplaceSFPs");
            else
                if_list = null;
            return getDataModel().getStateMachine().getNext(forward, if_list);
        }
    }

    /**
     * Releases the two help links and the display panel.
     */
    public void onDestroy()
    {
        _troubleshootingLink.onDestroy();
        _bestPracticesLink.onDestroy();
        _flexportsDisplayPanel.onDestroy();
    }

    /**
     * Collects the navi objects of I/O modules whose DeviceState is 1, looking only at the first
     * expandable cabinet of the subsystem.
     */
    private Vector _getEmptyIOModules()
    {

        WizardData wd = (WizardData) getDataModel();
        Vector emptyIOModuleList = new Vector();
        JEV_IOModuleDevice av_iomodules[] = null;
        JEV_ExpandableCabinet av_expcabs[] = null;

        JEV_ExpandableSubsystem navSub = (JEV_ExpandableSubsystem) wd
                .getWizardData("Subsystem Wrapper");
        if (null != navSub)
        {
            av_expcabs = navSub.EV_HasExpandableCabinet(new String[] {
                    "NumberOfExpandableSPDevices", "NumberOfIOModules",
                    "NumberOfIOCarriers"
            });
            if ((null != av_expcabs) && (av_expcabs.length > 0))
            {
                // A null argument is passed, so no specific properties are requested for the
                // module list.
                av_iomodules = av_expcabs[0].EV_HasIOModuleList(null);
            }
        }
        try
        {
            if ((null != av_iomodules) && (av_iomodules.length > 0))
            {
                for (int i = 0; i < av_iomodules.length; i++)
                {
                    // device state 1 marks an empty slot
                    if (av_iomodules[i].DeviceState() == 1L)
                    {
                        emptyIOModuleList.addElement(av_iomodules[i]
                                .getNaviObject());
                    }
                }
            }

        } catch (Exception ne)
        {
            // do nothing for now.
        }

        // Returns an empty vector when there is no subsystem, no cabinet or no modules.
        return emptyIOModuleList;
    }
}
