/*
 * Final wizard step that turns the collected mirror settings into a read-only text summary and, on
 * Finish, runs the replication and records its outcome. updateDisplay calls _getSummaryText, which
 * reads keyed entries from the MirrorviewWizardData model into an ordered list of label/value
 * pairs; _setSummaryText then formats each pair with one of two resource patterns into the summary
 * text area. The Save As button passes the text area's current contents to
 * WizardFileChooserHelper. onFinishTask reads the "connection type" entry, calls
 * performReplication, adds a result message chosen by its return code, and may roll back created
 * zones. _rscMgr is assigned only in jbInit, so the summary methods rely on jbInit having run
 * first.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class MirrorviewSummaryPage extends
        com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep {
    // Data Members
    JNfxResourceManager _rscMgr = null;

    boolean _isInvalidInput = false;

    JScrollPane _summaryScrollPane = new JScrollPane();

    BorderLayout mainLayout = new BorderLayout();

    JTextArea _instructionText = new JTextArea();

    JTextArea _summaryText = new JTextArea();

    Border instructionBorder;

    JPanel _summaryPanel = new JPanel();

    BorderLayout summaryLayout = new BorderLayout();

    JButton saveAsButton = new JButton();

    JPanel southPanel = new JPanel();

    BorderLayout southLayout = new BorderLayout();

    /**
     * Created in the constructor and used only by the Save As handler to write the summary text
     * out.
     */
    WizardFileChooserHelper _helper;

    public MirrorviewSummaryPage() {
        super();
        _helper = new WizardFileChooserHelper();

    }

    /**
     * Builds the page: the instructions go NORTH, the scrollable summary goes CENTER, and the Save
     * As button sits at the EAST edge of a panel placed SOUTH. It also creates the resource
     * manager that every later string lookup on this page uses.
     */
    protected void jbInit() {
        this._rscMgr = new JNfxResourceManager("MirrorviewSummaryPage");
        this.instructionBorder = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        this.setLayout(this.mainLayout);

        _instructionText.setBorder(this.instructionBorder);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        _instructionText.setFocusable(false);

        this._summaryText.setFont(getFont());
        // Non-opaque, so the light gray background set on _summaryPanel below shows behind the
        // summary text.
        this._summaryText.setOpaque(false);
        this._summaryText.setEditable(false);
        this._summaryText.setLineWrap(true);
        this._summaryText.setWrapStyleWord(true);
        this._summaryPanel.setLayout(this.summaryLayout);
        this._summaryPanel.setBackground(Color.lightGray);
        this._summaryPanel.add(this._summaryText, BorderLayout.CENTER);

        this._summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        this._summaryScrollPane.getViewport().add(this._summaryPanel);
        this._summaryScrollPane.setBackground(Color.lightGray);

        // add "Save As" button
        this.southPanel.setLayout(this.southLayout);
        this.saveAsButton.setText(this._rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        this.southPanel.add(this.saveAsButton, java.awt.BorderLayout.EAST);
        FileSelectionButtonListener fileSelectionButtonListener =
                new FileSelectionButtonListener();
        this.saveAsButton.addActionListener(fileSelectionButtonListener);
        this.add(this.southPanel, java.awt.BorderLayout.SOUTH);

        this.add(this._instructionText, BorderLayout.NORTH);
        this.add(this._summaryScrollPane, BorderLayout.CENTER);
    }

    /**
     * The summary is rebuilt only when isDirectionForward() is true; otherwise the text from the
     * last build stays in place.
     */
    public void updateDisplay() {
        if (isDirectionForward()) {
            _setSummaryText(_getSummaryText());
        }

    }

    private class FileSelectionButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            _onSaveAsButton();
        }
    }

    /**
     * Saves exactly what the text area shows, so the saved file has the same formatting and blank
     * lines as the display.
     */
    private void _onSaveAsButton() {
        String strOutput = this._summaryText.getText();

        this._helper.onSaveAs(strOutput, this);
    }

    /**
     * A null array leaves the current text unchanged. Each pair is formatted with {0} as the label
     * and {1} as the value, then followed by two WizardUtilities.NEW_LINE, so items are separated
     * by a blank line. For example, three pairs give three formatted items, each followed by two
     * line breaks.
     */
    private void _setSummaryText(LabelValuePair[] lvp) {
        if (lvp == null)
            return;
        StringBuffer tmpBuf = new StringBuffer(100);

        MessageFormat msgFormat1 = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
        MessageFormat msgFormat2 = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT2"));

        for (int i = 0; i < lvp.length; i++) {
            Object[] args = null;
            String tmpStr = null;

            // The test uses the "NEW_LINE" resource string rather than WizardUtilities.NEW_LINE.
            // Both branches pass the same arguments and differ only in the pattern:
            // SUMMARY_ITEM_FORMAT2 is used when the label ends with that string.
            if (!(lvp[i].sbLabel.toString()).endsWith(_rscMgr.getString("NEW_LINE"))) {
                /*
                 * Labels not ending with a newline use the normal message
                 * format; the others use the second, modified format
                 */
                args = new Object[2];
                args[0] = lvp[i].sbLabel.toString();
                args[1] = lvp[i].sbValue.toString();
                tmpStr = msgFormat1.format(args);
            } else {
                args = new Object[2];
                args[0] = lvp[i].sbLabel.toString();
                args[1] = lvp[i].sbValue.toString();
                tmpStr = msgFormat2.format(args);
            }

            tmpBuf.append(tmpStr);
            tmpBuf.append(WizardUtilities.NEW_LINE);
            tmpBuf.append(WizardUtilities.NEW_LINE);
        }
        this._summaryText.setText(tmpBuf.toString());

        // setText moves the caret to the end of the text, so the caret is reset to 0 to make the
        // scroll pane show the top of the summary.
        this._summaryText.setCaretPosition(0);

    }

    /**
     * Produces the pairs in a fixed order: mirror type, production server, the optional secondary
     * server, primary, secondary, group name (more than one source LU only), update interval
     * (asynchronous only), sync rate, then the LUN list. Values are added with
     * StringBuffer.append, so a null string appears as the text "null".
     */
    private LabelValuePair[] _getSummaryText() {
        ArrayList<LabelValuePair> alLabels = new ArrayList<LabelValuePair>(3);

        // Retrieve the raw summary info from the data model
        MirrorviewWizardData model = (MirrorviewWizardData) this.getDataModel();
        // "SourceLUs" must be present, because its size is read here without any check.
        ArrayList alSources = (ArrayList) model.getWizardData("SourceLUs");
        int arraySize = alSources.size();

        // Both tables are looked up with each source LU's lowercased WWN, giving that LU's mirror
        // name and image LUN name.
        Hashtable htLunGroupMirrorNames =
                (Hashtable) model.getWizardData("MirrorName");
        Hashtable htLunGroupImageLUNName =
                (Hashtable) model.getWizardData("ImageLUNName");

        // Mirror Type
        LabelValuePair lvpMirrorType = new LabelValuePair();
        lvpMirrorType.sbLabel.append(this._rscMgr.getString("MIRROR_TYPE"));
        // The mirror type must be non-null, because it is later compared with equals to pick the
        // update-interval line.
        String mirrType = (String) model.getWizardData("MirrorType");
        StringBuffer tmpBuf3 = new StringBuffer(10);
        tmpBuf3.append(mirrType);

        lvpMirrorType.sbValue = tmpBuf3;
        alLabels.add(lvpMirrorType);

        // Production Server
        LabelValuePair lvpProdServer = new LabelValuePair();
        lvpProdServer.sbLabel.append(this._rscMgr.getString("PROD_SERVER"));

        ArrayList alServers = (ArrayList) model.getWizardData("servers");
        // Only the first entry of "servers" is shown, and the list must have at least one entry.
        JEV_Server sServer = (JEV_Server) alServers.get(0);

        String hostName = null;
        try {
            // Any exception leaves hostName null, which then appears as "null" in the summary; the
            // same happens for the secondary server, primary and secondary names below.
            hostName = sServer.HostName();
        } catch (Exception be) {}
        StringBuffer tmpBuf = new StringBuffer(10);
        tmpBuf.append(hostName);
        lvpProdServer.sbValue = tmpBuf;
        alLabels.add(lvpProdServer);

        ArrayList secondaryServers = (ArrayList) model.getWizardData("secondaryservers");

        // The secondary server line appears only when the model has a "secondaryservers" entry,
        // and then only its first element is shown.
        if (null != secondaryServers) {
            // Secondary Server
            LabelValuePair secondaryServer = new LabelValuePair();
            secondaryServer.sbLabel.append(this._rscMgr.getString("SECONDARY_SERVER"));
            JEV_Server secServer = (JEV_Server) secondaryServers.get(0);

            String secHostName = null;
            try {
                secHostName = secServer.HostName();
            } catch (Exception be) {}
            StringBuffer tmpBuf1 = new StringBuffer(10);
            tmpBuf1.append(secHostName);
            secondaryServer.sbValue = tmpBuf1;
            alLabels.add(secondaryServer);
        }

        // Primary
        LabelValuePair lvpPrimary = new LabelValuePair();
        lvpPrimary.sbLabel.append(this._rscMgr.getString("PRIMARY"));
        // The primary array is stored under "storage system"; the secondary array read below is
        // stored under "Secondary".
        JEV_SPSubsystem pc = (JEV_SPSubsystem) model.getWizardData("storage system");

        String primaryName = null;
        try {
            primaryName = pc.Name();
        } catch (Exception be) {}
        StringBuffer tmpBuf6 = new StringBuffer(10);
        tmpBuf6.append(primaryName);
        lvpPrimary.sbValue = tmpBuf6;

        alLabels.add(lvpPrimary);

        // secondary

        LabelValuePair lvpSecondary = new LabelValuePair();
        lvpSecondary.sbLabel.append(this._rscMgr.getString("SECONDARY"));
        JEV_SPSubsystem sc = (JEV_SPSubsystem) model.getWizardData("Secondary");
        String secondaryName = null;
        try {
            secondaryName = sc.Name();
        } catch (Exception be) {}
        StringBuffer tmpBuf6a = new StringBuffer(10);
        tmpBuf6a.append(secondaryName);
        lvpSecondary.sbValue = tmpBuf6a;

        alLabels.add(lvpSecondary);

        // Group Name
        String groupname = (String) model.getWizardData("GroupName");
        // The group name is listed only for multi-LU mirrors: two source LUs include it, one omits
        // it.
        if (arraySize > 1) {
            LabelValuePair lvpGroupName = new LabelValuePair();
            lvpGroupName.sbLabel.append(this._rscMgr.getString("GROUP_NAME"));
            StringBuffer tmpBuf2 = new StringBuffer(10);
            tmpBuf2.append(groupname);
            lvpGroupName.sbValue = tmpBuf2;

            alLabels.add(lvpGroupName);
        }

        // Update Interval
        String interval = (String) model.getWizardData("UpdateInterval");
        // The comparison is against the localized ASYNCHRONOUS text, so the interval line appears
        // only when the stored type matches that exact resource string.
        if (mirrType.equals(this._rscMgr.getString("ASYNCHRONOUS"))) {
            LabelValuePair lvpUpdate = new LabelValuePair();
            lvpUpdate.sbLabel.append(this._rscMgr.getString("UPDATE"));
            StringBuffer tmpBuf4 = new StringBuffer(10);
            tmpBuf4.append(interval);
            lvpUpdate.sbValue = tmpBuf4;

            alLabels.add(lvpUpdate);
        }

        // Sync Rate
        String rate = (String) model.getWizardData("Syncrate");
        LabelValuePair lvpSyncRate = new LabelValuePair();
        lvpSyncRate.sbLabel.append(this._rscMgr.getString("SYNC_RATE"));
        StringBuffer tmpBuf5 = new StringBuffer(10);
        tmpBuf5.append(rate);
        lvpSyncRate.sbValue = tmpBuf5;

        alLabels.add(lvpSyncRate);

        // LUNs
        if (alSources != null) {
            // All LUs go into a single pair, whose value holds one line per LU followed by a
            // footer.
            LabelValuePair lvpLUNName = new LabelValuePair();
            lvpLUNName.sbLabel.append(this._rscMgr.getString("LUN_HEADER"));

            StringBuffer tmpBuf9 = new StringBuffer();
            // Each LU becomes "name<TAB>mirror<TAB>image". Line breaks go only between entries
            // because of the length check below, so two LUs give two lines, then two line breaks
            // and LUN_FOOTER.
            for (int i = 0; i < alSources.size(); i++) {
                JEV_LU nc = (JEV_LU) alSources.get(i);
                Object[] args = null;
                String name = null;
                String mirror = null;
                String image = null;

                // If Name or WWN throws, the fields not yet filled stay null and appear as "null"
                // on that LU's line.
                try {
                    name = nc.Name();
                    String uid = nc.WWN();
                    uid = uid.toLowerCase();
                    mirror = (String) htLunGroupMirrorNames.get(uid);
                    image = (String) htLunGroupImageLUNName.get(uid);
                } catch (Exception be) {}

                if (tmpBuf9.length() != 0)
                    tmpBuf9.append(WizardUtilities.NEW_LINE);

                tmpBuf9.append(name).append(this._rscMgr.getString("TAB"));
                tmpBuf9.append(mirror).append(this._rscMgr.getString("TAB"));
                tmpBuf9.append(image);

            }

            tmpBuf9.append(WizardUtilities.NEW_LINE);
            tmpBuf9.append(WizardUtilities.NEW_LINE);
            tmpBuf9.append(this._rscMgr.getString("LUN_FOOTER"));
            lvpLUNName.sbValue = tmpBuf9;

            alLabels.add(lvpLUNName);
        }

        // Convert to an array
        LabelValuePair[] sArray = alLabels
                .toArray(new LabelValuePair[0]);

        return sArray;
    }

    /**
     * Holds one summary item. Most callers replace sbValue with a new buffer rather than appending
     * to the default one.
     */
    private class LabelValuePair {
        public StringBuffer sbLabel = new StringBuffer(10);

        public StringBuffer sbValue = new StringBuffer(10);

    }

    /**
     * The summary page writes nothing back to the model.
     */
    public void updateDataModel(boolean direction) {

    }

    public String getNext(boolean forward) {
        return super.getNext(forward);
    }

    /**
     * The "connection type" entry must be an Integer; if it is missing, unboxing throws a
     * NullPointerException.
     */
    public int getUserSelectedConnectionType() {
        WizardData data = (WizardData) getDataModel();

        int ret = ((Integer) data.getWizardData("connection type")).intValue();

        return ret;
    }

    /**
     * With connection type 1, created zones are rolled back before replication starts. Return code
     * 1 adds a completed-with-errors message and rolls back, 0 adds a success message, and 2 adds
     * an aborted message and rolls back. Any other code adds no message.
     */
    public void onFinishTask() {
        int ret;

        MirrorviewWizardData wizardData = (MirrorviewWizardData) getDataModel();

        JNfxWizardResultsDocument result = wizardData.getResultsDocument();

        if (getUserSelectedConnectionType() == 1) {
            wizardData.rollbackAllCreatedZones();
        }

        ret = wizardData.performReplication();

        // Partial failure. Clean up any zoning set up
        if (ret == 1) {
            result.insertMessageAt(wizardData.getResources().getString(
                    "RESULTS_OPERATION_COMPLETED_WITH_ERRORS"),
                    0, 0, 2);
            wizardData.rollbackAllCreatedZones();

            // Success
        } else if (ret == 0) {
            result.insertMessageAt(wizardData.getResources().getString(
                    "RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"),
                    0, 0, 0);
            if (this.getUserSelectedConnectionType() == 2) {
                // After a successful run with connection type 2, the model's "rollback" entry is
                // set to false.
                this.getDataModel().putWizardData("rollback",
                        new Boolean(false));
            }

            // Abort
        } else if (ret == 2) {
            result.insertMessageAt(wizardData.getResources().getString(
                    "RESULTS_OPERATION_ABORTED"),
                    0, 0, 2);
            wizardData.rollbackAllCreatedZones();
        }
    }

}
