package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EMSAService;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.gui.wrappers.JEM_Configuration;
import com.emc.navisphere.gui.wrappers.JEM_ConfigurationFactory;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.List;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Presents a dialog box that allows you to select another installed
 * alert template and apply it to all hosts as the monitor.  You can also
 * choose to import the responses edited or added to the current template
 * into the new template.
 * 
 */
public class SwapDlg extends JNfxDialog {
    /** GUI widget variables. */
    JPanel jPanel1 = new JPanel();

    JPanel jCurTemplatePanel = new JPanel();

    JPanel jTopPanel = new JPanel();

    JPanel jSelectionPanel = new JPanel();

    JPanel jCheckboxPanel = new JPanel();

    JPanel jFillerPanel = new JPanel();

    JComboBox jComboBox1 = null;

    JCheckBox jCheckBox1 = null;

    JLabel jCurTemplateNameLabel = null;

    JLabel jCurTemplateNameText = null;

    JLabel jDescription = null;

    BorderLayout borderLayout1 = new BorderLayout();

    BorderLayout borderLayout2 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    GridLayout grid1 = new GridLayout(0, 1);

    Border border1;

    /** List of hosts */
    private List _hostlist = null;

    /** List that holds the names of all the Templates */
    private String[] _choices;

    /** Title to the dialog box */
    private String _strTitle;

    /** Name of the current template */
    private String _strCurrentProfile;

    /** Resource manager */
    private JNfxResourceManager _rscMgr = null;

    /** Should the combo-box be editable? */
    private boolean _bEditable = false;

    /** Do we need to make the call to get a list of choices? */
    private boolean _getChoices = false;

    /**
     * Creates the dialog with the given title and the name of the current
     * profile; the names of the other templates are fetched in
     * onRequestData.
     * 
     * @param title
     *            Title for the dialog box
     * @param currentProfile
     *            Name of the current profile
     */
    public SwapDlg(String title, String currentProfile) {
        _strTitle = title;
        _strCurrentProfile = currentProfile;
        // The only constructor sets this, so the template names are always fetched.
        _getChoices = true;
    }

    /**
     * Builds the controls of the dialog and sets its icon and title.
     */
    public void onInit() {
        try {
            jbInit();
        } catch (Exception ex) {
            JNfxLog.DEBUG("Exception occurred", "SelectDlg::onInit");
        }
    }

    /**
     * Builds the controls of the dialog; called by onInit().
     */
    private void jbInit() throws Exception {
        // Init resource manager
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        // Every branch leaves jComboBox1 non-null, which _populateControls and the OK handlers
        // rely on.
        if ((_choices != null)) {
            // Set combo box choices from the template names
            if (_choices.length > 0) {
                jComboBox1 = new JComboBox<>(_choices);
                jComboBox1.setSelectedIndex(0);
            } else
                jComboBox1 = new JComboBox<>();
        } else
            jComboBox1 = new JComboBox<>();
        setTitle(_strTitle);

        ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if (icon != null) {
            setTitleIcon(icon);
        }
        border1 = BorderFactory.createEmptyBorder(20, 20, 20, 20);
        jCurTemplateNameLabel = new JLabel(_rscMgr
                .getString("CURRENT_TEMPLATE_LABEL"));
        jCurTemplateNameText = new JLabel(_strCurrentProfile);
        jPanel1.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jCurTemplatePanel.setLayout(borderLayout2);
        jCurTemplatePanel.add(jCurTemplateNameLabel, BorderLayout.WEST);
        jCurTemplatePanel.add(jCurTemplateNameText, BorderLayout.EAST);
        jTopPanel.setLayout(borderLayout3);
        jTopPanel.add(jCurTemplatePanel, BorderLayout.NORTH);
        // Longer lists scroll beyond three visible rows.
        jComboBox1.setMaximumRowCount(3);
        // setEditState only takes effect if it is called before this runs.
        jComboBox1.setEditable(_bEditable);
        jDescription = new JLabel(_rscMgr.getString("SWAP_TEMPLATE_DESC"));
        jSelectionPanel.setLayout(grid1);
        jSelectionPanel.add(jTopPanel);
        jSelectionPanel.add(jFillerPanel);
        jSelectionPanel.add(jDescription);
        jSelectionPanel.add(new JPanel());
        jSelectionPanel.add(jComboBox1);
        jCheckboxPanel.setLayout(new FlowLayout());
        jCheckBox1 = new JCheckBox(_rscMgr.getString("SWAP_TEMPLATE_CHECKBOX"));
        // Checked by default, so responses are copied unless the user clears the box.
        jCheckBox1.setSelected(true);
        jCheckboxPanel.add(jCheckBox1);
        jPanel1.add(jSelectionPanel, BorderLayout.CENTER);
        jPanel1.add(jCheckboxPanel, BorderLayout.SOUTH);
        add(jPanel1, BorderLayout.NORTH);

        showButtons(11);

        // Initializes the help system.
        String iHelpId = _rscMgr.getString("SWAP_STR_HELP");
        // Without a help id the dialog still works; F1 just has no link.
        if (iHelpId != null)
            setF1HelpLink(iHelpId);
        else
            JNfxLog.ERROR("Could not initialize help.", "SwapDlg.jbInit");

    }

    /**
     * onOKPreTask - Asks the user to confirm the swap; returns false if the
     * user declined.
     */
    public boolean onOkPreTask() {

        boolean ok = true;

        Object selected = null;
        String selectedChoice = (String) jComboBox1.getSelectedItem();

        String strConfirmation = _rscMgr.getString("SWAP_CFM_STR");

        Object args[] = { _strCurrentProfile, selectedChoice };

        // The pattern receives the current name as {0} and the selected name as {1}. A result of
        // 64 cancels the swap; any other result lets it go ahead.
        if (JNfxMessageBox.showConfirmationMessage(new MessageFormat(
                strConfirmation).format(args), _strTitle)
                == 64) {
            ok = false;
        }
        return (ok);
    }

    /**
     * Swaps the current template for the selected one, copying the responses
     * over first if the check box is selected.
     */
    public void onOkTask() {

        setChangeEventFlag(false);

        Object selected = null;
        String selectedChoice = (String) jComboBox1.getSelectedItem();

        // An empty or missing selection ends the task before the wait cursor is set; the
        // change-event flag has already been cleared.
        if ((selectedChoice == null) || (selectedChoice.length() == 0))
            return;

        setWaitCursor(true);

        if (jCheckBox1.isSelected()) {
            // The swap runs only if the responses were copied. If copying fails, nothing is
            // swapped and the failure is only logged.
            if (_copyoverResponses(_strCurrentProfile, selectedChoice)) {
                _swapUsingTemplate(_strCurrentProfile, selectedChoice);

            }
        } else {
            _swapUsingTemplate(_strCurrentProfile, selectedChoice);
        }

        setWaitCursor(false);

    }

    /**
     * Collect profiles to choose from in onRequestData
     */
    public void onRequestData() {
        if (_getChoices) {
            EmUtil util = new EmUtil();

            try {
                // If this throws, _choices keeps its earlier value (null unless set before), so
                // onReceivedData then reports that no templates are available and closes the
                // dialog.
                _choices = util.getProfileNamesInDB(_strCurrentProfile);
            } catch (Exception e) {
                String title = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("ERR_READ_TEMPLATES"), title);
                JNfxLog.DEBUG("Exception occurred",
                        "SwapDlg::onRequestData()");
                setWaitCursor(false);
                return;
            }
        }
    }

    /**
     * onReceivedData - Fills the combo box with the collected templates, or
     * closes the dialog if none are available.
     */
    public void onReceivedData() {
        if (_getChoices) {
            // Only null closes the dialog. An empty array leaves it open with an empty combo box,
            // and onOkTask then returns without swapping.
            if (_choices == null) {
                String title = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("ERR_NO_TEMPLATES_AVAILABLE"), title);
                JNfxLog.ERROR("No Templates are available for swap",
                        "SwapDlg::onReceivedData()");
                closeWindow();
                return;
            }
            _populateControls();
        }
    }

    /**
     * Through the JNfxDialog super class, press F1 to get help.
     */
    public void onHelp() {
        // get the instance of JNfxHelp
        JNfxHelp pHelp = JNfxHelp.getInstance();

        // If no help manager exists, the error goes to standard output only.
        if (null != pHelp) {
            // bring up context sensitive help
            pHelp.showHelpForComponent(this);
        } else {
            System.out.println("SelectDlg: Error in onHelp, no Help Manager");
        }
    }

    /**
     * Public function to set editable state on whether we want the combo-box to
     * allow new additions.
     * 
     * @param bValue
     *            true if you want to allow the combo-box to be editable
     * 
     */
    public void setEditState(boolean bValue) {
        _bEditable = bValue;
    }

    // ------------------ Private functions ------------------

    /**
     * Adds the template names to the combo box and selects the first one.
     */
    private void _populateControls() {
        if ((_choices != null) && (_choices.length > 0)) {

            // addItem appends to any items the combo box already holds.
            for (int i = 0; i < _choices.length; i++)
                jComboBox1.addItem(_choices[i]);
            jComboBox1.setSelectedIndex(0); // select first item in list
        }
    }

    /**
     * Copies the responses of the source profile into the target profile.
     * 
     * @param sourceProfileName
     *            Name of the selected profile to copy responses from
     * 
     * @param targetProfileName
     *            Name of the profile to have new responses for from source
     *            selection
     * 
     */
    private boolean _copyoverResponses(String sourceProfileName,
            String targetProfileName) {

        try {

            EmUtil emUtil = new EmUtil();

            // Get the profile containing the response data
            INaviObject srcProfileObj = emUtil
                    .getProfileByName(sourceProfileName);

            INaviObject destProfileObj = emUtil
                    .getProfileByName(targetProfileName);

            // Get the response data from the src profile and
            // write into the target profile.

            EmTemplateData targetEmailData = new EmTemplateData(destProfileObj);
            // Events are read from the target and responses from the source, so the target keeps
            // its own events and takes over the source's responses.
            EmTemplateData sourceEmailData = new EmTemplateData(srcProfileObj);

            // read the event data of the target profile
            targetEmailData.retrieveEventsData(destProfileObj);

            // read the response data from the object
            targetEmailData.retrieveResponseData(srcProfileObj);

            // Confirmation is turned off so saveData writes without asking the user.
            targetEmailData.setConfirmState(false); // and then save since there
            // are no dialogs to handle this
            // when automatic
            targetEmailData.saveData(); // save the data in GUI to the CIMOM

        } catch (Exception e) {
            JNfxLog.ERROR("Caught Exception",
                    "EventMonitorActions._copyoverResponses");
            return false;
        }
        return true;
    }

    /**
     * Private function responsible for responding to the swap button within the
     * dialog. It removes the current mapping/eventProfile names and adds in
     * new values.
     * 
     * @param oldProfile
     *            string containing the old profile name
     * 
     * @param newProfile
     *            string containing the new name
     * 
     */
    private void _swapUsingTemplate(String oldProfile, String newProfile) {

        EmUtil emUtil = new EmUtil();

        EMSAService emsaService = null;

        INaviObject[] emSaObjs = null;

        try {

            // Get all of the objects
            emsaService = (EMSAService) FxServiceFactory
                    .getService("EMSAService");

            emSaObjs = emsaService.getAllEMSAs();

            // With no objects nothing is swapped; the case is only logged and the user sees no
            // message.
            if (null == emSaObjs) {
                JNfxLog.ERROR("No EmSa objects were found",
                        "SwapDlg._swapUsingTemplate");
                return;
            }

        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage()
                    + " _swapUsingTemplate", "SwapDlg");
            return;
        }

        String hostname = null;
        String ipaddress = null;
        ArrayList errorList = new ArrayList();
        boolean success = false;
        JEM_SA emSa = null;

        INaviObject havesaObj = null;
        JEM_Configuration haveHostSaConfig = null;

        // Each host is handled on its own. A failure adds a host/message pair and continues with
        // the next host, so hosts already swapped stay swapped and one bad host never stops the
        // rest.
        for (int i = 0; i < emSaObjs.length; i++) {
            if (emSaObjs[i] == null)
                continue;

            // These are cleared for each host so that objects from the previous host are not
            // reused when this host skips or fails early.
            havesaObj = null;
            haveHostSaConfig = null;
            emSa = null;

            INaviObject swaptempsaObj = null;
            JEM_Configuration hostSaConfig = null;
            JEM_Configuration swaptempSaConfig = null;

            ArrayList subsystems = new ArrayList();

            try {
                emSa = JEM_SAFactory.Create(emSaObjs[i]);
                hostname = emSa.HostName();

                // See if the server is reachable
                if ((emSaObjs[i].getInstanceName().getCimomCluster()
                        .getClusterState() == IFxClusterScope.ClusterState.BAD)) {
                    String strError = _rscMgr
                            .getString("ERR_HOST_UNREACHABLE");
                    errorList.add(hostname);
                    errorList.add(strError);
                    continue;
                }

                // See if the config object exists
                havesaObj = emUtil.getEmconfig(emSaObjs[i]);
                // Hosts without a config object are skipped silently and add nothing to errorList.
                if (null == havesaObj)
                    continue;

                // Wrap the resident config to read its group template settings
                haveHostSaConfig = JEM_ConfigurationFactory.Create(havesaObj);

                // Get the IP address for the corresponding host.
                ipaddress = emUtil.getIPAddressFromEvserverByHostName(hostname);

                boolean doesGroupTemplateExist = false;

                // Group template handling runs only for agents older than 6.6.0. For newer agents
                // doesGroupTemplateExist stays false, so the restore step after the copy is
                // skipped.
                if (!emUtil.IsRemoteAgentAtLeast(ipaddress, "6.6.0")) {
                    doesGroupTemplateExist = haveHostSaConfig
                            .DoesGroupTemplateExist();

                    /*
                     * First, if the agent is less than 6.6 and the
                     * DoesGroupTemplateExists is true then we need to see if
                     * our profile is tied to this group template... if so then
                     * we need to turn off the GroupTemplateExists and save this
                     * before we can delete this....
                     */
                    if (doesGroupTemplateExist) {
                        // compareTo equal to zero means an exact, case-sensitive match of the
                        // names.
                        if (oldProfile
                                .compareTo(haveHostSaConfig.GroupTemplateName()) == 0) {

                            // make a copy to work with
                            if (null == swaptempsaObj) {
                                // The working copy is created at most once per host. Both this
                                // block and the one for the resident profile check for null first,
                                // so they share a single copy.
                                swaptempsaObj = emUtil
                                        .getCopyOfEmconfig(emSaObjs[i]);

                                swaptempSaConfig = JEM_ConfigurationFactory
                                        .Create(swaptempsaObj);
                            }

                            // Only the copy is changed here. The flag is cleared so the old
                            // profile can be removed while it is still the group template; it is
                            // set again for newProfile once the new profile is in place.
                            swaptempSaConfig.SetDoesGroupTemplateExist(false);

                        }
                    }
                }

                // see if the mapping and profile exists for which we are
                // going to swap
                boolean existsOnResident = emUtil.profileExistsInConfig(
                        havesaObj, oldProfile);

                // If this doesn't exist on the resident host then we
                // shouldn't save this...
                if (existsOnResident) {
                    // make a copy to work with
                    if (null == swaptempsaObj) {

                        swaptempsaObj = emUtil.getCopyOfEmconfig(emSaObjs[i]);

                        swaptempSaConfig = JEM_ConfigurationFactory
                                .Create(swaptempsaObj);
                    }

                    if (null != swaptempsaObj) {

                        /*
                         * Remove all subsystems for this profile from the
                         * monitor.
                         */
                        subsystems = emUtil.getSubsystemsForProfile(
                                swaptempsaObj, oldProfile);
                        success = true;

                        // Removal stops at the first mapping that fails, and mappings already
                        // removed from the copy stay removed.
                        for (int j = 0; j < subsystems.size(); j++) {
                            success = swaptempSaConfig.RemoveMapping(
                                    (String) subsystems.get(j), oldProfile);
                            if (success == false) {
                                break;
                            }
                        }

                        if (success == false) {
                            // If it doesn't exist then this is an error...
                            String strError = _rscMgr
                                    .getString("ERR_REMOVE_MAPPING");
                            errorList.add(hostname);
                            errorList.add(strError);
                            emUtil.unlockConfig(swaptempsaObj);
                            continue;
                        }

                        // Finally remove the eventProfile since it is no
                        // longer needed...
                        success = swaptempSaConfig
                                .RemoveEventProfile(oldProfile);
                        if (success == false) {
                            // If it doesn't exist then this is an error...
                            String strError = _rscMgr
                                    .getString("ERR_REMOVE_PROFILE");
                            errorList.add(hostname);
                            errorList.add(strError);
                            emUtil.unlockConfig(swaptempsaObj);
                            continue;
                        }
                    }
                }

                // A copy exists only if the group template flag was cleared or the old profile was
                // removed, so hosts with neither change are never saved. A null error counts as
                // success.
                if (null != swaptempsaObj) {
                    // Save temp configuration to the host
                    JEV_ERROR error = null;
                    error = emSa.SaveConfiguration();
                    if ((null != error) && (!error.Success())) {

                        String status = error.Why();
                        errorList.add(hostname);
                        errorList.add(status);
                        continue;

                    }

                    // get a fresh copy for subsequent work operations
                    swaptempsaObj = emUtil.getCopyOfEmconfig(emSaObjs[i]);
                    swaptempSaConfig = JEM_ConfigurationFactory
                            .Create(swaptempsaObj);
                }

                // The new profile is copied and mapped only on hosts where a working copy exists.
                // Hosts that neither held oldProfile nor tied it to their group template are left
                // unchanged.
                if (null != swaptempsaObj) {
                    // Always attempt to unlock the objects.
                    emUtil.unlockConfig(swaptempsaObj);

                    // Copy the profile to current manager using the current
                    // Host
                    if (!emUtil.copyProfileToMonitor(newProfile,
                            emSaObjs[i])) {

                        String strError = _rscMgr
                                .getString("ERR_APPLY_SWAP_TEMPLATE");
                        errorList.add(hostname);
                        errorList.add(strError);
                        continue;
                    }

                    // Now we need to set up the mapping

                    // retain our state for doesGroupTemplateExists if we need to
                    // (i.e. agent < 6.6) but remap our active group template
                    // Does a mapping exist for our profile?
                    if (doesGroupTemplateExist) {

                        swaptempSaConfig.SetGroupTemplateName(newProfile);
                        swaptempSaConfig.SetDoesGroupTemplateExist(true);
                    }

                    // Now add the new mapping
                    success = true;
                    for (int j = 0; j < subsystems.size(); j++) {
                        success = swaptempSaConfig.AddMapping((String) subsystems
                                .get(j), newProfile);
                        if (success == false) {
                            break;
                        }
                    }

                    subsystems.clear();
                    subsystems = null;

                    if (success == false) {
                        String strError = _rscMgr.getString("ERR_ADD_MAPPING");
                        errorList.add(hostname);
                        errorList.add(strError);
                        continue;
                    }

                    // Save modified configuration to the host
                    JEV_ERROR error = null;
                    error = emSa.SaveConfiguration();
                    // This is the last step for the host, so a failed save is only recorded and
                    // the loop moves on.
                    if ((null != error) && (!error.Success())) {
                        String status = error.Why();
                        errorList.add(hostname);
                        errorList.add(status);
                    }
                }

            } catch (Exception e) {

                JNfxLog.DEBUG("Exception occurred" + e.getMessage(),
                        "SwapDlg._swapUsingTemplate");

                // Unlocks the working copy when a step throws after the copy was made.
                if (null != swaptempsaObj) {
                    emUtil.unlockConfig(swaptempsaObj);
                }

                String strErr = e.getMessage();
                errorList.add(hostname);
                errorList.add(strErr);
            }
        }

        StringBuffer buffer = new StringBuffer();
        String colon = new String(":");
        String carriageReturn = new String("\n");

        // errorList holds pairs of host name and error text
        for (int i = 0; i < errorList.size(); i++) {
            buffer.append((String) errorList.get(i++));
            buffer.append(colon);
            buffer.append((String) errorList.get(i));
            buffer.append(carriageReturn);
        }

        // A message is shown only if at least one host failed; a full success is silent.
        if (errorList.size() > 0) {
            String template = _rscMgr.getString("ERR_SWAP_TEMPLATE_AGENT");
            MessageFormat format = new MessageFormat(template);
            // The whole host list goes in as the single {0} argument of the resource pattern.
            String msg = format.format(new Object[] { buffer });

            JNfxMessageBox.showErrorMessage(msg, _strTitle);
            JNfxLog.ERROR(msg, "SwapDlg._swapUsingTemplate");
        }
    }
}
