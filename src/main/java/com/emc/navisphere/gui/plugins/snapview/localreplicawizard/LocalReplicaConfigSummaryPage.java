package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.RAIDConfigHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneFeatureWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Final wizard step. It shows a text summary of the choices in the data model, lets the user save
 * that text, and on Finish runs the snapshot or clone operations.
 */
public class  LocalReplicaConfigSummaryPage extends JNfxWizardStep
{
    // UI components for the wizard
    JNfxResourceManager             _rscMgr                     = null;
    boolean                         _isInvalidInput             = false;
    boolean                         _replicaTypeSnapshots       = true;

    JScrollPane                     _summaryScrollPane          = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextArea     _instructionText = new JTextArea();
    JTextArea     _summaryText =
        new JTextArea();
    Border border1;
    JPanel     _summaryPanel =
        new JPanel();
    JButton saveAsButton = new JButton();
    JPanel saveAsPanel = new JPanel();
    JLabel  finishText = new JLabel();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();

    /** This function does basic initialization of components (instantiation of components,
     * setting properties etc) for the wizard step. */
    protected void jbInit()
    {
        // Must run first, because the Save As label below and every later text lookup use _rscMgr.
        _rscMgr = getResources();

        // initialize instruction text area
        border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        setLayout(borderLayout1);
        _instructionText.setBorder(border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());

        // initialize summary text area
        _summaryText.setFont(getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        _summaryText.setLineWrap(true);
        _summaryText.setWrapStyleWord(true);

        // initialize scroll pane
        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);


        // initialize the saveAsPanel
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);
        saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);

        // initialize the text describing the Finish button.
        saveAsPanel.add(finishText, BorderLayout.NORTH);

        // Initialize this step. Add the listener for the file selection button
        FileSelectionButtonListener listener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(listener);


        // add all the subcomponents.
        add(_instructionText, BorderLayout.NORTH);
        add(_summaryScrollPane, BorderLayout.CENTER);
        add(saveAsPanel, BorderLayout.SOUTH);
    }


    /** This function handles the pressing of the save as button by first getting
     *  the visible string in pre-initialized text-area, passes on this string
     *  to user as save in a flat text file.
     */
    private void _onSaveAsButton()
    {
        String text = _summaryText.getText();
        _helper.onSaveAs(text, this); // save as a flat text file.
    }

    /** The following method is invoked when the wizard is set to this step.
     * When the wizard is going forward, this function rebuilds the summary
     * text and sets the finish text for the selected replica type. */
    public void updateDisplay()
    {
        // The text is rebuilt only when moving forward, so stepping back leaves the page as it
        // was.
        if (isDirectionForward())
        {
            // This must run before _getTableText and the finish text choice. _getSummaryText sets
            // _replicaTypeSnapshots, which both of them and onFinishTask read.
            _setSummaryText(_getSummaryText());
            // The table is appended to the summary text, so it must come after _setSummaryText. In
            // the other order the summary would overwrite the table.
            _setTableText(_getTableText());

            LocalReplicaConfigWizardData dataModel =
                    (LocalReplicaConfigWizardData)getDataModel();

            if (_replicaTypeSnapshots)
            {
                // replica of snapshots is selected
                finishText.setText(_rscMgr.getString("SUMMARY_FINISH_TEXT_SNAPSHOT"));
            }else{
                finishText.setText(_rscMgr.getString("SUMMARY_FINISH_TEXT_CLONE"));
            }
        }
    }

    /**
     * Replaces the whole text area with one formatted item per pair, each followed by a blank
     * line. A null array leaves the previous text; an empty array clears it.
     */
    private void _setSummaryText(LabelValuePair[] summaryText)
    {
        if (summaryText == null)
        {
            return;
        }

        StringBuffer sb = new StringBuffer(100);

        // SUMMARY_ITEM_FORMAT receives the label as {0} and the value as {1}.
        MessageFormat mf = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));

        for (int i = 0; i<summaryText.length; i++)
        {

            sb.append(mf.format(
                new Object[] {summaryText[i].sbLabel.toString(),
                        summaryText[i].sbValue.toString()}
                    ));
            sb.append(WizardUtilities.NEW_LINE);
            sb.append(WizardUtilities.NEW_LINE);
        }

        _summaryText.setText(sb.toString());
        // Puts the caret at the start so the scroll pane shows the top of the text, not the end.
        _summaryText.setCaretPosition(0);
    }

    /**
     * Appends a two-column table of source LUN and replica names under the summary. Column {1} of
     * SUMMARY_TABLE_FORMAT is padding that lines up the second column.
     */
    private void _setTableText(TableValues[] tableText)
    {
        if (tableText == null)
        {
            return;
        }

        StringBuffer sb = new StringBuffer(100);

        MessageFormat mf = new MessageFormat(_rscMgr.getString("SUMMARY_TABLE_FORMAT"));


        // compute the max length of the source LUN string
        int maxLunNameLength = 0;
        // The widest first-column entry, the header included, sets the padding width.
        for (int j=0; j< tableText.length; j++)
        {
            int tmpLen = tableText[j].sbSrcLUN.length();
            if (tmpLen > maxLunNameLength)
            {
                maxLunNameLength = tmpLen;
            }
        }

        // create a static string containing spaces
        StringBuffer spaceStr = new StringBuffer(maxLunNameLength);
        for (int k = 0; k < maxLunNameLength; k++)
        {
            spaceStr.append(" ");
        }

        for (int i = 0; i<tableText.length; i++)
        {


            // The padding is the longest length minus this row's length, so it is never negative.
            // For example, with "Source LUNs" (11) as the widest entry, "LUN 1" (5) gets 6 spaces.
            String tmpS = mf.format(
                new Object[] {tableText[i].sbSrcLUN.toString(), spaceStr.substring(0,maxLunNameLength - tableText[i].sbSrcLUN.length()), tableText[i].sbSnapshotName.toString()}
                    );

            sb.append(tmpS);

            // Row 0 is always the header, because _getTableText adds data rows only when it has
            // also added the header.
            if (i == 0)
            {
                // underline the header row
                sb.append(WizardUtilities.NEW_LINE);

                // The underline is as long as the formatted header row, using the first character
                // of SUMMARY_TABLE_SEPARATOR.
                char[] ca = new char[tmpS.length()];



                for (int m=0; m<tmpS.length(); m++)
                {
                    ca[m] = _rscMgr.getString("SUMMARY_TABLE_SEPARATOR").charAt(0);
                }

                sb.append(ca);
            }

            sb.append(WizardUtilities.NEW_LINE);
        }

        // Appends rather than sets, keeping the summary written just before.
        _summaryText.append(sb.toString());
        _summaryText.setCaretPosition(0);
    }



    /** Retrieves the summary text from the data model.
     * This function gets the local replica specific data from the data model and
     * uses them to construct the string to be displayed in summary.
     */
    private LabelValuePair[] _getSummaryText()
    {
        // create the summary array list.
        ArrayList<LabelValuePair> summaryList = new ArrayList<LabelValuePair>(10);

        // get the data model
        LocalReplicaConfigWizardData dataModel =
                (LocalReplicaConfigWizardData)getDataModel();

        // get the local variables...
        ArrayList servers = (ArrayList)dataModel.getWizardData("servers");
        // SourceLUs is read for the snapshot LUN list and also by _getTableText.
        ArrayList sourceLUs = (ArrayList)dataModel.getWizardData("SourceLUs");

        // Side effect: this stores the replica type in the field that the display, the table and
        // onFinishTask read. Both flags unboxed here must be present in the data model, because no
        // try surrounds these reads.
        _replicaTypeSnapshots = ((Boolean)dataModel.getWizardData("replicaTypeSnapshots")).booleanValue();
        int numSessions = 0;
        int percentage  = 0;
        long totalAllocation = 0;

        // These three values are read only for snapshots, where they must be present. For clones
        // they stay 0 and are never shown.
        if (_replicaTypeSnapshots == true)
        {
            numSessions = ((Integer)dataModel.getWizardData("numSessions")).intValue();
            percentage = ((Integer)dataModel.getWizardData("percentage")).intValue();
            totalAllocation = ((Long)dataModel.getWizardData("totalAllocation")).longValue();
        }

        boolean createReplicas = ((Boolean)dataModel.getWizardData("createReplicas")).booleanValue();
        ArrayList replicaServers = (ArrayList)dataModel.getWizardData("replicaServers");
        JEV_SPSubsystem spSubsystem = (JEV_SPSubsystem)dataModel.getWizardData("storage system");

        // compose an arraylist of labels and values
        // Get the servers names to be displayed in the summary.
        try {
            if (servers != null)
            {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_PRODUCTION_SERVER"));

                StringBuffer sb = new StringBuffer();

                for (int i=0; i<servers.size(); i++)
                {

                    JEV_Server jsv = (JEV_Server)servers.get(i);

                    // Entries after the first start on a new line, indented by SUMMARY_INDENT,
                    // under the label.
                    if (sb.length() != 0)
                    { // this is not the first server in the list.
                        sb.append(WizardUtilities.NEW_LINE);
                        sb.append(_rscMgr.getString("SUMMARY_INDENT"));
                    }

                    sb.append(jsv.HostName());
                }
                pair.sbValue = sb;
                summaryList.add(pair);
            }
        } catch (Exception e)
        {
            JNfxLog.handleException(e, "processing servers in LocalReplicaConfigSummaryPage._getSummaryText()");
        }

        // Get the replica Servers names to be displayed in the summary.
        try {
            if (replicaServers != null)
            {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_SECONDARY_SERVER"));

                StringBuffer sb = new StringBuffer();

                for (int i=0; i<replicaServers.size(); i++)
                {

                    JEV_Server jsv = (JEV_Server)replicaServers.get(i);

                    if (sb.length() != 0)
                    { // this is not the first server in the list.
                        sb.append(WizardUtilities.NEW_LINE);
                        sb.append(_rscMgr.getString("SUMMARY_INDENT"));
                    }

                    sb.append(jsv.HostName());
                }
                pair.sbValue = sb;
                summaryList.add(pair);
            }
        } catch (Exception e)
        {
            JNfxLog.handleException(e, "processing replica Server in LocalReplicaConfigSummaryPage._getSummaryText()");
        }


        // Get the storage systems names to be displayed in the summary.
        try {
            LabelValuePair pair =  new LabelValuePair();
            pair.sbLabel.append(_rscMgr.getString("SUMMARY_STORAGE_SYSTEM"));
            // A null storage system throws here, and the row is omitted.
            pair.sbValue.append(spSubsystem.Name());

            summaryList.add(pair);


        } catch (Exception e)
        {
            JNfxLog.handleException(e, "processing storage systems in LocalReplicaConfigSummaryPage._getSummaryText()");
        }



        // Get the LUN names to be displayed in the summary.
        if ((_replicaTypeSnapshots == true) && (createReplicas == false))
        {
            try {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_SOURCE_LUNS"));

                StringBuffer sb = new StringBuffer();

                for (int i=0; i<sourceLUs.size(); i++)
                {

                    JEV_LU lu = (JEV_LU)sourceLUs.get(i);

                    if (sb.length() != 0)
                    { // this is not the first LUN in the list.
                        sb.append(WizardUtilities.NEW_LINE);
                        sb.append(_rscMgr.getString("SUMMARY_INDENT"));
                    }

                    sb.append(lu.Name());
                }
                pair.sbValue = sb;
                summaryList.add(pair);
            } catch (Exception e)
            {
                JNfxLog.handleException(e, "processing Source LUN names in LocalReplicaConfigSummaryPage._getSummaryText()");
            }
        }

        if (_replicaTypeSnapshots == true)
        {
            try {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_NUM_SESSIONS"));

                // A session count of zero or less still shows the label, with an empty value.
                if (numSessions > 0)
                {
                    pair.sbValue.append(numSessions);
                }
                summaryList.add(pair);

            }
            catch (Exception e)
            {
                JNfxLog.handleException(e, "processing Num Planned Sessions in LocalReplicaConfigSummaryPage._getSummaryText()");
            }


            try {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_PERCENTAGE_CHANGE"));

                // As with sessions, a percentage of zero or less shows an empty value.
                if (percentage > 0)
                {
                    pair.sbValue.append(percentage);
                }
                summaryList.add(pair);
            }
            catch (Exception e)
            {
                JNfxLog.handleException(e, "processing Percentage data change in LocalReplicaConfigSummaryPage._getSummaryText()");
            }

            try {
                LabelValuePair pair =  new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_TOTAL_OVERHEAD_SIZE"));
                // The total is always shown, even when it is 0.
                pair.sbValue.append(totalAllocation);

                summaryList.add(pair);
            }
            catch (Exception e)
            {
                JNfxLog.handleException(e, "processing Percentage data change in LocalReplicaConfigSummaryPage._getSummaryText()");
            }

        }

        // there is no need to explicitly release summaryList - it will be garbage
        // collected. We need to just get it's contents and release the array.
        return summaryList.toArray(new LabelValuePair[0]);
    }



    /**
     * Builds the header row and one row per source LUN, pairing each with its replica name. No
     * rows at all are built when replicaLUNNamesHash is null.
     */
    private TableValues[] _getTableText()
    {
        // get the data model
        LocalReplicaConfigWizardData dataModel =
                (LocalReplicaConfigWizardData)getDataModel();

        // create the table array list.
        // get the local variables...
        ArrayList sourceLUs = (ArrayList)dataModel.getWizardData("SourceLUs");
        Hashtable replicaLUNNamesHash = (Hashtable)dataModel.getWizardData("replicaLUNNamesHash");
        // SourceLUs must not be null here. This line is outside the try, so a null list throws to
        // the caller.
        ArrayList<TableValues> tableList = new ArrayList<TableValues>(sourceLUs.size()+1);

        try
        {

            TableValues labelPair =  new TableValues();

            String snapshotName = new String();

            if (_replicaTypeSnapshots == true)
            {
                snapshotName = _rscMgr.getString("SUMMARY_SNAPSHOT_NAME");
            }else
            {
                snapshotName = _rscMgr.getString("SUMMARY_CLONE_NAME");
            }

            if (replicaLUNNamesHash != null)
            {

                labelPair.sbSrcLUN.append(_rscMgr.getString("SUMMARY_SOURCE_LUNS"));
                if (_replicaTypeSnapshots == true)
                {
                    labelPair.sbSnapshotName.append(_rscMgr.getString("SUMMARY_SNAPSHOT_NAME"));
                }else
                {
                    labelPair.sbSnapshotName.append(_rscMgr.getString("SUMMARY_CLONE_NAME"));
                }

                tableList.add(labelPair);
            }


            // Get the LUN names to be displayed in the summary.
            for (int i=0; i<sourceLUs.size(); i++)
            {
                JEV_LU lu = (JEV_LU)sourceLUs.get(i);

                // create a new labelvalue pair object.
                TableValues tmpPair = new TableValues();
                // append the source LUN name to the result string buffer
                // note that every pair corresponds to a source LUN name.
                tmpPair.sbSrcLUN.append(lu.Name());


                // compute the replica name for this source LUN name.
                // lookup the replica name from the replicaLUNNamesHash.
                String replicaName = null;
                String key = null;
                try {
                    // Replica names are looked up by the lower-cased WWN, so the hash must be
                    // keyed the same way. If the WWN cannot be read, the error is logged and the
                    // lookup uses a blank key.
                    key = lu.WWN().toLowerCase();
                } catch (Exception e)
                {
                    key = new String();
                    JNfxLog.handleException(e, "cannot get the replica Name from the hash table in LocalReplicaConfigSummaryPage._getTableText()");
                }

                if (replicaLUNNamesHash != null)
                {
                    replicaName = (String)replicaLUNNamesHash.get(key);

                    // For clones, the RAID group or pool name is added to the replica name.
                    if (_replicaTypeSnapshots == false)
                    {
                        // append the name of the raid group or pool to the clone replica name
                        try {
                            String poolKey = lu.WWN().toLowerCase();

                            // get the raidGroup or pool corresponding to the LUN
                            JEV_Object raidGroupOrPool = (JEV_Object)((Hashtable)dataModel.getWizardData("StoragePool")).get(poolKey);
                            long rgBytesFree = -1;
                            String raidOrPoolName;
                            // Anything that is not a RAID group is treated as a thin pool. A
                            // missing entry or another type throws inside this try, so the clone
                            // name is shown without the suffix.
                            if ((Object)raidGroupOrPool instanceof JEV_RAIDGroup)
                            {
                                raidOrPoolName = RAIDConfigHelper.computeRAIDGroupName(((JEV_RAIDGroup)(Object)raidGroupOrPool).RAIDGroupID());
                            }else
                            {
                                raidOrPoolName = ((JNaviProvision_ThinPool)(Object)raidGroupOrPool).niceName();
                            }

                            // If the parenthesis resources are "(" and ")", a clone name "C1" in a
                            // pool named "Pool 0" becomes "C1(Pool 0)".
                            StringBuffer sb = new StringBuffer(replicaName);
                            sb.append(_rscMgr.getString("SUMMARY_LEFT_PAREN"));
                            sb.append(raidOrPoolName);
                            sb.append(_rscMgr.getString("SUMMARY_RIGHT_PAREN"));
                            replicaName = sb.toString();
                        } catch (Exception e)
                        {
                            JNfxLog.handleException(e, "can't get the raid group information in LocalReplicaConfigSummaryPage._getTableText()");
                        }
                    }

                    tmpPair.sbSnapshotName.append(replicaName);
                    tableList.add(tmpPair);
                }

            }
        } catch (Exception e)
        {
            JNfxLog.handleException(e, "processing SnapShot Tables in LocalReplicaConfigSummaryPage._getTableText()");
        }

        // there is no need to explicitly release tableList - it will be garbage
        // collected. We need to just get it's contents and release the array.
        return tableList.toArray(new TableValues[0]);
    }


    private class FileSelectionButtonListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            _onSaveAsButton();
        }
    }

    private class LabelValuePair
    {
        public LabelValuePair()
        {
        }

        public StringBuffer sbLabel = new StringBuffer(10);
        public StringBuffer sbValue = new StringBuffer(10);
    }

    private class TableValues
    {
        public TableValues()
        {
        }

        public StringBuffer sbSrcLUN = new StringBuffer(10);
        public StringBuffer sbSnapshotName = new StringBuffer(10);
    }

    /** The summary step has no data to store in the data model. */
    public void updateDataModel(boolean directionForward)
    {
    }

     /** Returns the name of the next page displayed when the
     * wizard is set to this step.
     */
    @Override
    public String getNext(boolean checkDataValidity)
    {
        return super.getNext(checkDataValidity);
    }


    /**
     * Runs the chosen operations and records one overall result in the results document. It relies
     * on _replicaTypeSnapshots, set when the summary was built.
     */
    @Override
    public void onFinishTask()
    {
        //
        // perform the replica operations and record the overall result.
        //
        LocalReplicaConfigWizardData dataModel =
                    (LocalReplicaConfigWizardData)getDataModel();

        JNfxWizardResultsDocument resultsDocument = dataModel.getResultsDocument();

        int currentStep = 0;
        StringBuffer finalResultsMessage = new StringBuffer(100);
        String resultsMessage = null;

        // The storage system is used only in the clone branch, where it must not be null.
        JEV_SPSubsystem dummySubsystem = (JEV_SPSubsystem)dataModel.getWizardData("storage system");

        if (_replicaTypeSnapshots == true)
        {
            JNaviSnap_SnapViewFeature snapViewFeature =
                (JNaviSnap_SnapViewFeature)((WizardData)getDataModel()).getWizardData("snapFeature");

            // Without the feature nothing is performed and no result is recorded; only the error
            // box is shown.
            if (snapViewFeature == null) {
                // Cannot perform operation without feature.  Show generic error message.
                JNfxLog.ERROR("LocalReplicaConfigSummary - onFinishTask", "Could not get the Snapview feature.");

                JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("SUMMARY_CANNNOT_GET_SNAP_FEATURE"));
                return;
            }

            // 0 = succeeded, 1 = partial success, 2 = failed
            int overallStatus = dataModel.performSnapshotOperations(snapViewFeature);
            // Status 1 (partial success) is recorded with the same final argument as a failure.
            // Any value other than 0, 1 or 2 leaves the results document unchanged.
            if (overallStatus == 2)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_FAILED"), 0, 0, 2);
            }else if (overallStatus == 0)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"), 0, 0, 0);
            }else if (overallStatus == 1)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 0, 0, 2);
            }
          }else{
          CloneFeatureWrapper cfw = CloneViewUtility.GetCloneFeature(
                dummySubsystem.getNaviObject());

            // As in the snapshot branch, nothing runs and no result is recorded without the
            // feature.
            if (cfw == null) {
                // Cannot perform operation without feature.  Show generic error message.
                JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("SUMMARY_CANNNOT_GET_CLONE_FEATURE"));
                JNfxLog.ERROR("LocalReplicaConfigSummary", "onFinishTask - Could not get the Cloneview feature.");
                return;
            }
            // perform the clone operations.
            int overallStatus = dataModel.performCloneOperations(cfw);

            if (overallStatus == 2)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_FAILED"), 0, 0, 2);
             }else if (overallStatus == 0)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"), 0, 0, 0);
            }else if(overallStatus == 1)
            {
                resultsDocument.updateResultWithMessage(dataModel.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 0, 0, 2);
            }
        }
    }
}
