/*
 * Final summary page of the snapshot mount point wizard. On a forward arrival it builds
 * label/value items (production servers, replica servers, storage system) and a two-column table
 * of source LUN names against snapshot names, both read from the wizard data. It renders the items
 * and the table as plain text in one read-only text area, with the table appended after the items.
 * onFinishTask runs the data model's snapshot operations and records one result message chosen
 * from the status code. The Save As button passes the current summary text to a file chooser
 * helper.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SnapshotMountPointConfigurSummaryStep extends   JNfxWizardStep
{
    /**
     * Set in jbInit; every string lookup on this page depends on jbInit having run first.
     */
    JNfxResourceManager _rscMgr = null;
    boolean _isInvalidInput = false;
    FxScrollPane _summaryScrollPane = new FxScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    FxTextArea _instructionText = new FxTextArea();
    FxTextArea _summaryText = new FxTextArea();
    Border border1;
    FxPanel _summaryPanel = new FxPanel();
    FxButton saveAsButton = new FxButton();
    FxPanel saveAsPanel = new FxPanel();
    FxLabel finishText = new FxLabel();
    WizardFileChooserHelper _helper = new WizardFileChooserHelper();

    /**
     * Initializes the Summary page.
     */
    protected void jbInit() throws Exception
    {
        // Must come first because the Save As button label below is read from it.
        _rscMgr = getResources();
        border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        setLayout(borderLayout1);
        _instructionText.setBorder(border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        _summaryText.setFont(getFont());
        _summaryText.setOpaque(false);
        _summaryText.setEditable(false);
        _summaryText.setLineWrap(true);
        _summaryText.setWrapStyleWord(true);
        _summaryPanel.setLayout(borderLayout2);
        _summaryPanel.setBackground(Color.lightGray);
        _summaryPanel.add(_summaryText, BorderLayout.CENTER);
        _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _summaryScrollPane.getViewport().add(_summaryPanel);
        _summaryScrollPane.setBackground(Color.lightGray);
        borderLayout3.setVgap(5);
        saveAsPanel.setLayout(borderLayout3);
        saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
        saveAsPanel.add(saveAsButton, BorderLayout.EAST);
        // The label sits above the button in the bottom panel; its text is set only in
        // updateDisplay.
        saveAsPanel.add(finishText, BorderLayout.NORTH);
        FileSelectionButtonListener btnListener = new FileSelectionButtonListener();
        saveAsButton.addActionListener(btnListener);
        add(_instructionText, java.awt.BorderLayout.NORTH);
        add(_summaryScrollPane, java.awt.BorderLayout.CENTER);
        add(saveAsPanel, java.awt.BorderLayout.SOUTH);
    }

    /**
     * The summary page collects no input, so there is nothing to store.
     */
    public void updateDataModel(boolean p1)
    {

    }

    /**
     * Updates the page's content.
     */
    public void updateDisplay()
    {
        // Rebuilt on each forward arrival so that changes made on earlier pages appear; a backward
        // arrival keeps the old text.
        if ( isDirectionForward() )
        {
            // Order matters: _setSummaryText replaces the whole text area content, and
            // _setTableText then appends to it.
            _setSummaryText( _getSummaryText() );
            _setTableText( _getTableText() );

            SnapshotMountPointConfigurationWizardData data =  (SnapshotMountPointConfigurationWizardData) getDataModel();
            finishText.setText(_rscMgr.getString("SUMMARY_FINISH_TEXT_SNAPSHOT"));
        }
    }

    /**
     * Gets the next page of the wizard.
     *
     * @param p1 Boolean for Forward or Backward.
     */
    public String getNext(boolean p1)
    {
        // Plain delegation; unlike the selection page, no validation flag is consulted here.
        return super.getNext( p1 );
    }

    /**
     * This method is called when the finish button is pressed.
     * It performs the snapshot operations and records the outcome
     * in the results document.
     */
    public void onFinishTask()
    {
        SnapshotMountPointConfigurationWizardData data =  (SnapshotMountPointConfigurationWizardData) getDataModel();
        JNfxWizardResultsDocument resultsDoc = data.getResultsDocument();

        int resultItemType = 0;
        StringBuffer operationStatusMsg = new StringBuffer( 100 );

        JEV_SPSubsystem selectedStorageSystem =  (JEV_SPSubsystem) data.getWizardData("storage system");

        // 0 = success, 1 = completed with errors, 2 = failed
        int mapStatus = data.performSnapshotOperations();
        // Each status maps to one results message, and a status outside 0 to 2 records nothing.
        // The last argument is 2 for the failed and completed-with-errors cases and 0 for success.
        if ( mapStatus == 2 )
        {
            String failed = data.getResources().getString("RESULTS_OPERATION_FAILED");
            resultsDoc.updateResultWithMessage(failed, resultItemType, resultItemType, 2);
        }
        else if( mapStatus == 0)
        {
            String successMsg = data.getResources().getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY");
            resultsDoc.updateResultWithMessage( successMsg, resultItemType, resultItemType, 0 );
        }
        else if ( mapStatus == 1 )
        {
            String warningMsg = data.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS");
            resultsDoc.updateResultWithMessage(warningMsg, resultItemType, resultItemType, 2);
        }
    }


    /**
     * One summary item; the value buffer is either appended to or replaced by a prebuilt buffer.
     */
    private class LabelValuePair
    {
        public StringBuffer sbLabel = new StringBuffer(10);
        public StringBuffer sbValue = new StringBuffer(10);
    }

    /**
     * One table line, holding the source LUN text and the snapshot name text; the header line uses
     * the same type.
     */
    private class TableValues
    {
        public StringBuffer sbSrcLUN = new StringBuffer(10);
        public StringBuffer sbSnapshotName = new StringBuffer(10);
    }

    /**
     * Formats each pair with SUMMARY_ITEM_FORMAT, label as {0} and value as {1}, and follows it
     * with a blank line. A null array changes nothing, while an empty array clears the text.
     */
    private void _setSummaryText(LabelValuePair[] pairs)
    {
        if ( pairs == null )
            return;

        StringBuffer summaryTextBuffer = new StringBuffer(100);

        MessageFormat valuePairFormatObject = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
        for( int i = 0; i < pairs.length; i++ )
        {
            Object[] formatArguments = {pairs[i].sbLabel.toString(),
                pairs[i].sbValue.toString()};
            summaryTextBuffer.append(valuePairFormatObject.format(formatArguments));

            summaryTextBuffer.append(WizardUtilities.NEW_LINE);
            summaryTextBuffer.append(WizardUtilities.NEW_LINE);
        }

        _summaryText.setText(summaryTextBuffer.toString());
        // Returns the view to the top of the rebuilt text.
        _summaryText.setCaretPosition(0);
    }

    /**
     * Pads the first column so that the second column lines up after the longest LUN text. For
     * example, with "LUN_1" (5 chars) and "Data_LUN_20" (11 chars), maxLen is 11, "LUN_1" gets 6
     * spaces and the longer name gets none.
     */
    private void _setTableText(TableValues[] tablerows)
    {
        if ( tablerows == null )
            return;

        StringBuffer summaryTableTextBuffer = new StringBuffer(100);

        int maxLen = 0 ;
        MessageFormat formatObject = new MessageFormat(_rscMgr.getString("SUMMARY_TABLE_FORMAT"));
        for (int i = 0; i < tablerows.length; i++)
        {
            int iLength = tablerows[i].sbSrcLUN.length() ;
            if (iLength > maxLen)
                maxLen = iLength ;
        }

        //  now we set the empty buffer
        StringBuffer emptyBuffer = new StringBuffer(maxLen) ;
        // The padding is built once at full width, and each row takes a prefix of it.
        for (int i = 0; i < maxLen; i++) {
            emptyBuffer.append(" ");
        }

        for ( int j = 0; j < tablerows.length; j++)
        {
            // The pad length is maxLen minus this row's length, which is never negative because
            // maxLen is the maximum.
            Object[] formatArguments = {
                tablerows[j].sbSrcLUN.toString(),
                emptyBuffer.substring(0,maxLen - tablerows[j].sbSrcLUN.length()),
                tablerows[j].sbSnapshotName.toString() } ;

            String tableRow = formatObject.format(formatArguments);
            summaryTableTextBuffer.append(tableRow);

            // Row 0 is taken as the header and is underlined with separator characters as long as
            // the formatted header row; the separator resource must be non-empty because its first
            // char is used.
            if ( j == 0 )
            {
                summaryTableTextBuffer.append(WizardUtilities.NEW_LINE);

                char[] dashes = new char[tableRow.length()];
                for ( int i = 0; i < tableRow.length(); i++ )
                    dashes[i] = _rscMgr.getString("SUMMARY_TABLE_SEPARATOR").charAt(0);
                summaryTableTextBuffer.append(dashes);
            }
            summaryTableTextBuffer.append(WizardUtilities.NEW_LINE);
        }

        // Appended after the item text that _setSummaryText wrote.
        _summaryText.append(summaryTableTextBuffer.toString());
        _summaryText.setCaretPosition(0);
    }

    /**
     * Each item sits in its own try block, so a failure in one still lets the others show. Several
     * host names are joined with a newline plus SUMMARY_INDENT; for hosts A and B the value
     * becomes "A", a newline, the indent, then "B".
     */
    private LabelValuePair[] _getSummaryText()
    {
        ArrayList arrayList = new ArrayList(10);

        SnapshotMountPointConfigurationWizardData data = (SnapshotMountPointConfigurationWizardData) getDataModel();
        LabelValuePair pair;
        ArrayList servers = (ArrayList) data.getWizardData("servers");
        ArrayList snapshots = (ArrayList) data.getWizardData("SourceLUs");
        int type = 0;
        int len = 0;
        long lunSize = 0L;

        ArrayList replicasServers = (ArrayList) data.getWizardData("replicaServers");

        // Server Name for production host

        JEV_SPSubsystem selectedStorageSystem =  (JEV_SPSubsystem) data.getWizardData("storage system");


        try
        {
            // An empty server list still yields an item, with an empty value.
            if ( servers != null )
            {
                pair = new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_PRODUCTION_SERVER"));
                StringBuffer hostNames = new StringBuffer();
                for ( int i = 0; i < servers.size(); i++ )
                {
                    JEV_Server server = (JEV_Server)servers.get(i);
                    // True only from the second name on, so there is no separator before the first
                    // name.
                    if ( hostNames.length() != 0 )
                    {
                        hostNames.append(WizardUtilities.NEW_LINE);
                        hostNames.append(_rscMgr.getString("SUMMARY_INDENT"));
                    }
                    hostNames.append(server.HostName());
                }
                pair.sbValue = hostNames;

                arrayList.add(pair);
            }
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception( exception );
        }

        try
        {
            // The replica item appears only when "replicaServers" is stored; an empty list gives
            // an empty value.
            if ( replicasServers !=  null )
            {
                // Server Name for replica host.

                pair = new LabelValuePair();
                pair.sbLabel.append(_rscMgr.getString("SUMMARY_SECONDARY_SERVER"));
                StringBuffer hostNames = new StringBuffer();
                for ( int i = 0; i < replicasServers.size(); i++ )
                {
                    JEV_Server server = (JEV_Server)replicasServers.get(i);
                    if ( hostNames.length() != 0 )
                    {
                        hostNames.append(WizardUtilities.NEW_LINE);
                        hostNames.append(_rscMgr.getString("SUMMARY_INDENT"));
                    }
                    hostNames.append(server.HostName());
                }
                pair.sbValue = hostNames;
                arrayList.add(pair);
            }
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception( exception );
        }

        try
        {
            pair = new LabelValuePair();
            pair.sbLabel.append(_rscMgr.getString("SUMMARY_STORAGE_SYSTEM"));
            // If no storage system is stored, Name() throws; the exception is logged and this item
            // is left out.
            pair.sbValue.append(selectedStorageSystem.Name());
            arrayList.add(pair);
        }
        catch (Exception exception)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(exception);
        }

        // Convert the list into an array
        return (LabelValuePair[])arrayList.toArray(new LabelValuePair[0]);
    }

    /**
     * Returns a header row, then one row per LUN in "SourceLUs", with the snapshot name looked up
     * by the lower-case WWN in "replicaLUNNamesHash". Without the hash no rows are added at all,
     * so the table part stays empty.
     */
    private TableValues[] _getTableText()
    {
        SnapshotMountPointConfigurationWizardData data = (SnapshotMountPointConfigurationWizardData) getDataModel();
        ArrayList snapshots = (ArrayList) data.getWizardData("SourceLUs");
        Hashtable hash = (Hashtable) data.getWizardData("replicaLUNNamesHash");
        // snapshots.size() is read outside the try block, so "SourceLUs" must be set before this
        // page is shown.
        ArrayList arrayList = new ArrayList( snapshots.size() + 1 );

        try
        {
            TableValues row;
            JEV_LU lun;
            String uid;
            String snapshotName = new String();
            String snapshotLUN;
            String sumSnap = _rscMgr.getString("SUMMARY_SNAPSHOT_NAME");

            if ( hash != null)
            {
                row = new TableValues();
                row.sbSrcLUN.append(_rscMgr.getString("SUMMARY_SOURCE_LUNS"));
                row.sbSnapshotName.append(_rscMgr.getString("SUMMARY_SNAPSHOT_NAME"));
                arrayList.add(row);
            }

            for ( int i = 0; i < snapshots.size() ; i++ )
            {
                lun = (JEV_LU)snapshots.get(i);
                row = new TableValues();
                row.sbSrcLUN.append(lun.Name());

                uid = null;
                // Hash keys are lower-case WWNs; a failed WWN read is logged and the row is still
                // built.
                try { uid = lun.WWN().toLowerCase(); }
                catch (Exception e)
                {
                    uid = "";
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception( e );
                }
                if ( hash != null)
                {
                    snapshotLUN = (String)hash.get(uid);
                    row.sbSnapshotName.append(snapshotLUN);
                    arrayList.add(row);

                }
            }
        }
        catch (Exception exception0)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception( exception0 );
        }

        // Convert the list into an array
        return (TableValues[])arrayList.toArray( new TableValues[0] );
    }

    /**
     *Invoked when the user presses the Save As...button.
     */
    private void _onSaveAsButton()
    {
        // Saves exactly the text on screen, items and table together.
        String summary = _summaryText.getText();
        _helper.onSaveAs(summary, this);
    }

    /**
     * Manages events on UI elements.
     */
    private class FileSelectionButtonListener implements java.awt.event.ActionListener
    {
        public void actionPerformed( ActionEvent e)
        {
            // Every action event from the button leads to a save.
            _onSaveAsButton();
        }
    }
}
