/*
 * Builds a wizard step that lists one proposed copy session for each top-level child of the
 * source/destination tree kept in the shared wizard data. The user can select a row and open an
 * edit dialog for it. updateDisplay brings the table in line with the tree, dropping rows whose
 * node is gone and adding rows for new nodes, then sets the Edit button state. updateDataModel
 * checks the row names against existing session descriptors on the subsystem. If none clash, it
 * stores the table and its model in the wizard data; otherwise it records a failure that getNext
 * passes to the state machine as "invalid". jbInit must run with a data model already set, because
 * it caches that model in _data and later methods read through it.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNode;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeTable;
import com.emc.navisphere.gui.plugins.sancopy.misc.EditSessionDlg;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreeModel;

public class SessionNameStep extends JNfxWizardStep
{

    JPanel jPanelMain = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JTextArea jEditSessionsText = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton jButtonEdit = new JButton();

    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();

    /**
     * Each row carries item data that ties it to its tree node: the node's wrapper object, or the
     * node's text when the node has none.
     */
    JNfxTable _sessionNameTable = new JNfxTable();

    public JNfxResourceManager _rscMgr;

    /**
     * Cached in jbInit; _validateSessionNames and _populateSessionNameTable use it without a null
     * check.
     */
    DmWizardData _data = null;
    public JNfxTableModel _sessionNameTableModel = null;

    /**
     * Only changed by a non-empty selection, so it keeps the last selected row after the selection
     * is cleared.
     */
    public int _currentSelectedSessionIndex = -1;

    /**
     * Passed to setColWidth for the name column (0) and the throttle column (1) when the table is
     * set up.
     */
    protected static final int NAME_COLUMN_WIDTH = 200;
    protected static final int THROTTLE_COLUMN_WIDTH = 50;

    /**
     * Set false by a failed name check; getNext reads it to send the wizard to the error path and
     * then sets it back to true.
     */
    private boolean _bIsValidData = true;

    public SessionNameStep() {
    }

    protected void jbInit() throws Exception {

        _rscMgr = new JNfxResourceManager("DataMover");

        jEditSessionsText.setText(_rscMgr.getString("DM_SESSIONNAME_STEP_INSTRUCTION"));
        Font font = new Font("Dialog",Font.BOLD,11);
        jEditSessionsText.setFont(font);
        jEditSessionsText.setPreferredSize(new Dimension(80, 85));
        jEditSessionsText.setLineWrap(true);
        jEditSessionsText.setWrapStyleWord(true);
        jEditSessionsText.setEditable(false);
        jEditSessionsText.setBackground(Color.lightGray);

        jPanel1.setLayout(borderLayout1);
        setLayout(borderLayout3);
        jPanelMain.setLayout(borderLayout2);
        jScrollPane1.getViewport().setBackground(Color.white);
        _sessionNameTable.setBackground(Color.white);
        _sessionNameTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jButtonEdit.setText(_rscMgr.getString("DM_EDITSESSION_BUTTON"));

        // Set mnemonic for Edit Button
        String mnemonic = _rscMgr.getString("DM_EDITSESSION_BUTTON_MNEMONIC_E");
        // The resource may be missing, so the mnemonic is set only when it is present, and only
        // its first character is used.
        if (null != mnemonic)
            jButtonEdit.setMnemonic(mnemonic.charAt(0));

        // The button stays disabled until a row is selected; the selection listener or
        // updateDisplay turns it on.
        jButtonEdit.setEnabled(false);
        jPanel2.setLayout(borderLayout4);
        jPanelMain.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButtonEdit, BorderLayout.EAST);
        ButtonListener btnListener = new ButtonListener();
        jButtonEdit.addActionListener(btnListener);

        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        add(jPanelMain,  BorderLayout.CENTER);
        jPanelMain.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jEditSessionsText, BorderLayout.NORTH);
        jScrollPane1.getViewport().add(_sessionNameTable, null);
        jPanelMain.add(jScrollPane1, BorderLayout.CENTER);

        // The data model must be a DmWizardData. It is cached before the table is built so later
        // refreshes can reach the tree.
        _data = (DmWizardData)getDataModel();
        _initializeSessionNameTable();
    }

    /**
     * Opens a modal EditSessionDlg for the subsystem held in the first wrapper slot, passing the
     * wizard data and this step. A null first slot shows nothing, and any exception, including an
     * empty array, is only logged.
     */
    private void _onButtonEditSession()
    {
        try
        {
            DmWizardData wizardData = (DmWizardData)getDataModel();
            JEV_Object[] objs = wizardData.getWrapperObjects();
            JEV_Subsystem subsystem=null;
            if(null != objs[0])
            {
                subsystem = (JEV_Subsystem)objs[0];
                EditSessionDlg dlg = new EditSessionDlg(subsystem, wizardData, this);
                dlg.showModalWindow(null);
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SessionNameStep._onButtonEditSession");
        }
    }

    public void updateDisplay()
    {
        DmWizardData data = (DmWizardData)getDataModel();
        String stepName = data.getResources().getString("WIZARD_TEMPLATE_NAME");

        _populateSessionNameTable();
        // With single selection, a minimum index of -1 means no row is selected.
        if (_sessionNameTable.getSelectionModel().getMinSelectionIndex() == -1)
            jButtonEdit.setEnabled(false);
        else
            jButtonEdit.setEnabled(true);
    }

    /**
     * Returns the row names that already match a session descriptor, each followed by a line
     * separator. For rows "A:lun1" and "A:lun2" with only the second found, the result is "A:lun2"
     * plus a newline. An empty result also comes back when the subsystem is null.
     */
    private String _validateSessionNames()
    {
        // The platform separator puts each clashing name on its own line in the error message.
        final String newline = System.getProperty("line.separator");
        StringBuffer errorBuffer = new StringBuffer();
        try
        {
            JEV_Object[] objs = _data.getWrapperObjects();
            JEV_Subsystem subsystem=null;
            if(null != objs[0])
                subsystem = (JEV_Subsystem)objs[0];

            JNaviSC_SCFeature feature = null;
            if(null != subsystem)
                feature = subsystem.GetSCFeature();
            else
                JNfxLog.ERROR("Could not get Subsystem Object","SessionNameStep._isValidInput");

            // With no subsystem, no row is checked and an empty string is returned, which
            // updateDataModel treats as valid.
            if ( subsystem != null )
            {
                for(int row=0; row<_sessionNameTableModel.getRowCount(); row++)
                {
                    String sessionName = (String) _sessionNameTableModel.getValueAt(row,0);
                    boolean bIsValid = true;
                    // Looks the name up in mode 1 and then mode 2, stopping at the first match so
                    // each clashing name is added once.
                    for (int mode=1; (mode <= 2) && (true == bIsValid); mode++)
                    {
                        Object found = null;
                        found = feature.GetDescriptorByName(sessionName, mode);
                        if (null != found)
                        {
                            errorBuffer.append(sessionName);
                            errorBuffer.append(newline);
                            bIsValid = false;
                        }
                    }
                }
            }
            else
                JNfxLog.ERROR("Could not get DataMover Feature", "SessionNameStep._ValidateSessionNames");
        }
        catch (Exception e)
        {
            // After a failure, only the names gathered so far are returned.
            JNfxLog.ERROR("Exception verifying session name","SessionNameStep._ValidateSessionNames");
        }
        return(errorBuffer.toString());
    }

    /**
     * Acts only when bEnabled is true. Clean names put the table and model into the wizard data.
     * Clashing names leave the wizard data untouched, set the invalid flag and show the error.
     */
    public void updateDataModel( boolean bEnabled )
    {
        String strMessage;
        MessageFormat msgFormat;

        if (bEnabled)
        {
            String duplicates = _validateSessionNames();

            if ( 0 == duplicates.length())
            {
                DmWizardData dataModel = ((DmWizardData)getDataModel());

                // Add the session table to the DataModel; the sessions are created from it.
                dataModel.setSessionNameTable(_sessionNameTable);
                dataModel.setSessionNameTableModel(_sessionNameTableModel);
                _bIsValidData = true;
            }
            else
            {
                _bIsValidData = false;
                // The format's first argument receives the newline-separated list of clashing
                // names.
                msgFormat = new MessageFormat(_rscMgr.getString("DM_SESSIONNAME_DUP_NAMES_FMT"));
                strMessage = msgFormat.format(new Object[] {duplicates});
                JNfxMessageBox.showErrorMessage(strMessage, _rscMgr.getString("DM_SESSIONNAME_TITLE_ERROR"));
                // Returning here means the wizard data keeps no reference to this table, and
                // getNext will see _bIsValidData false.
                return;
            }
        }
    }

    /**
     * Runs once from jbInit and builds an empty two-column model (name, throttle). Rows are added
     * later by _populateSessionNameTable.
     */
    private void _initializeSessionNameTable()
    {
        _sessionNameTableModel = new JNfxTableModel();
        String columnHeaders[] = {
            _rscMgr.getString("DATAMOVER_SESSION_COL_STR_NAME"),
            _rscMgr.getString("DATAMOVER_SESSION_COL_STR_THROTTLE")};

        _sessionNameTableModel.setHeader(columnHeaders);

        _sessionNameTable.setModel( _sessionNameTableModel );
        _sessionNameTable.setTableSortable();

        _sessionNameTable.setEnabled(true);

        _sessionNameTable.setColWidth(0, NAME_COLUMN_WIDTH);
        _sessionNameTable.setColWidth(1, THROTTLE_COLUMN_WIDTH);
        jScrollPane1.getViewport().add(_sessionNameTable, null);

        ListSelectionModel selectionModel = _sessionNameTable.getSelectionModel();
        // Single selection makes the minimum selection index equal to the one selected row, which
        // the listener and updateDisplay rely on.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _sessionNameTable.setSelectionModel(selectionModel);

        TableSelectionListener tblSelectionListener = new TableSelectionListener();
        _sessionNameTable.getSelectionModel().addListSelectionListener(tblSelectionListener);
    }

    /**
     * Returns early when no tree is set. Otherwise it removes stale rows, then adds a row for each
     * root child not yet present. Rows already present are left as they are, so their current
     * values survive repeated calls.
     */
    private void _populateSessionNameTable()
    {
        String nodeName = "";
        String sessionName = "";

        TreeTable tree = _data.getSourceDestTree();
        if ( tree == null )
        {
            return;
        }

        TreeModel model = tree.getTree().getModel();
        // Stale rows are removed first, so the duplicate check below compares only against rows
        // still backed by a tree node.
        _removeSessionsNoLongerInTree(model);

        TreeNode root = (TreeNode)model.getRoot();
        Object[] children = root.getChildren();
        int length = children.length;
        for(int i = 0; i < length; i++)
        {
            // Every newly added row starts with throttle "6".
            String throttle = "6";
            TreeNode node = (TreeNode)children[i];
            JEV_Object wrapper = node.getAssociatedWrapperObj();
            String wrapperNodeName = "";

            // A node without a wrapper is keyed by its text, both here and when rows are matched
            // or removed.
            if ( wrapper == null )
            {
                // This is a non-exported node. The JEV_Object associated with this node
                // is null, we need to use the node's string instead.
                wrapperNodeName = node.toString();
            }

            // If this session is already in the table, skip it
            boolean bIsAlreadyInTable = false;
            // Linear scan comparing each row's item data with equals against this node's key.
            for(int j=0; j<_sessionNameTableModel.getRowCount(); j++)
            {
                if ( wrapper != null )
                {
                    if ( _sessionNameTableModel.getItemData(j).equals(wrapper) )
                    {
                        bIsAlreadyInTable = true;
                        break;
                    }
                }   // if wrapper
                else
                {
                    // Attempt to match non-exported nodes
                    if ( _sessionNameTableModel.getItemData(j).equals(wrapperNodeName) )
                    {
                        bIsAlreadyInTable = true;
                        break;
                    }  // if wrapperNodeName
                }   // else wrapper
            } // for j

            if ( bIsAlreadyInTable == false )
            {
                // Format "SYS:Devices Name".
                String sysName = node.getVolumeValue();
                String deviceNodeName = node.toString();
                // Example: volume value "SYS1" and node text "LUN 5" give "SYS1:LUN 5".
                sessionName = sysName + ":" + deviceNodeName;

                // Shorten the session name to the length allowed for the session type
                if(_data.getIsIncremental())
                {
                    // For incremental sessions, only names longer than 56 are cut, and they are
                    // cut to their first 55 characters. A 60-character name becomes 55 characters,
                    // while a 56-character name is kept whole.
                    if(sessionName.length() > 56)
                        sessionName = sessionName.substring(0,55);
                }
                else
                {
                    // For full sessions, names longer than 64 are cut to their first 63
                    // characters.
                    if(sessionName.length() > 64)
                    sessionName = sessionName.substring(0,63);
                }

                // The item data stored here is the key that both the duplicate scan and
                // _removeSessionsNoLongerInTree compare against.
                if(null != wrapper)
                    _sessionNameTableModel.addRow((new Object[] {sessionName, throttle}), wrapper);
                else
                    _sessionNameTableModel.addRow((new Object[] {sessionName, throttle}), wrapperNodeName);

            }  // if ...
        }  // for i
    }

    /**
     * Keeps a row only if some root child matches it. String item data is compared with the node
     * text, and any other item data is compared by equals with the node's wrapper.
     */
    private void _removeSessionsNoLongerInTree(TreeModel model)
    {
        boolean rowIsInTree = false;

        // *****************************************************************************************************
        // This method removes sessions from the Table that are no longer in the tree. This refresh
        // could occur due to an unexport operation, etc. or by sessions being added to the tree.
        // In any case, we want to keep the table displaying all sessions that have devices in the tree.
        // *****************************************************************************************************

        // Iterate through the table and check if the object associated with each row still exists in the tree
        for(int row = 0; row<_sessionNameTableModel.getRowCount(); row++)
        {
            // Assume jev object is not in tree
            rowIsInTree = false;
            Object tableModelObj = _sessionNameTableModel.getItemData(row);
            String tblModelObjNodeName = "";

            // Wrapper-keyed rows leave tblModelObjNodeName empty, which sends the loop below to
            // the wrapper comparison.
            if ( tableModelObj instanceof String )
            {
                tblModelObjNodeName = (String) _sessionNameTableModel.getItemData(row);
            }

            TreeNode root = (TreeNode)model.getRoot();
            int selectedItemsSize = model.getChildCount(root);

            // The loop does not break on a match; a single match is enough to keep the row.
            for(int i=0; i<selectedItemsSize; i++)
            {
                TreeNode node = (TreeNode)model.getChild(root,i);
                String nodeName = node.toString();

                JEV_Object obj = node.getAssociatedWrapperObj();
                if ( tblModelObjNodeName.equals("") == false )
                {
                    if ( nodeName.equals(tblModelObjNodeName) )
                    {
                        // This item is still in the tree,
                        rowIsInTree = true;
                    }
                }
                else if ( obj != null && obj.equals(tableModelObj) )
                {
                    // This item is still in the tree
                    rowIsInTree = true;
                }

            }

            if ( rowIsInTree == false )
            {
                _sessionNameTableModel.removeRow(row);
                // The next row has moved into this position; check it again
                row--;
            }
        }

    }

    /**
     * Passes "invalid" to the state machine when the last name check failed, otherwise an empty
     * list. Returns null if a NullPointerException occurs, for example when the data model is not
     * set.
     */
    public String getNext(boolean bBack)
    {
        DmWizardData data = (DmWizardData)getDataModel();
        String stepName = null;
       ArrayList args = new ArrayList();

        try
        {
            // check if need to go to error step

            if(_bIsValidData == false)
            {
                // The reset makes the failure affect only this one navigation request.
                _bIsValidData = true;
                args.add("invalid");
            }

            stepName = data.getStateMachine().getNext(bBack, args);
        }
        catch (NullPointerException be)
        {
            JNfxLog.ERROR("Null Pointer Exception occurred: "+be.getMessage(),"SessionNameStep:getNext()");
            return null;
        }
        return( stepName );
    }

   private class ButtonListener implements ActionListener
   {
      public void actionPerformed (ActionEvent e)
      {
          _onButtonEditSession();
      }
   }

    /**
     * Records the selected row and enables Edit. A cleared selection (-1) changes neither; the
     * button is disabled again only by updateDisplay.
     */
    private class TableSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            // The event source is the table's selection model; under single selection its minimum
            // index is the selected row.
            int index = ((ListSelectionModel)e.getSource()).getMinSelectionIndex();
            if ( index != -1 )
            {
                _currentSelectedSessionIndex = index;
                jButtonEdit.setEnabled(true);
            }
        }
    }

}
