package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.JTableHeader;

/**
 *
 * The TargetAccountsPanel creates an informative JPanel to describe
 * CHAP account information.
 *
 */
class TargetAccountsPanel extends JPanel {
    private static final int MINCOLS = 4;
    private static final JNfxResourceManager _rscMgr =
        new JNfxResourceManager("IscsiInitiatorRsc");

    /**
     * Create a JPanel containing a table with one line for each
     * TargetAccountTuple in the TargetAccountList
     *
     *
     * @param northPanelText the text for the TextArea that goes above
     * the table
     * @param tuples the TargetAccountList with Array Accounts to be displayed
     * @param showReason display error messages (if any) resulting from
     * each tx attempt
     * @param southPanelText the text for the TextArea that goes below
     * the table
     */
    public TargetAccountsPanel(String northPanelText,
			       TargetAccountList tuples,
			       boolean showReason,
			       String southPanelText) {
        super();
        setLayout(new BorderLayout());

	WrapTextArea topTextArea = new WrapTextArea(northPanelText);
	add(topTextArea, BorderLayout.NORTH);

        // MINCOLS is only the initial capacity; the Vector grows to five entries when the reason
        // column is shown.
        Vector headerAl = new Vector(MINCOLS);
        headerAl.add(_rscMgr.getString("PROPAGATION_TARGET_SYSTEM_COLUMN_HEADER"));
        headerAl.add(_rscMgr.getString("PROPAGATION_IQN_COLUMN_HEADER"));
        headerAl.add(_rscMgr.getString("PROPAGATION_USER_COLUMN_HEADER"));
        headerAl.add(_rscMgr.getString("PROPAGATION_DEFINED_FOR_COLUMN_HEADER"));
        // The reason column is added here and in every row under the same flag, so rows always
        // have as many cells as there are headers.
        if (showReason) {
            headerAl.add(_rscMgr.getString("PROPAGATION_REASON_COLUMN_HEADER"));

        }
        // Initialize a JNfxTableModel with all the column headers
        JNfxTableModel tableModel = new JNfxTableModel();

        String[] headers = new String[headerAl.size()];

        headerAl.toArray(headers);
        tableModel.setHeader(headers);

        Vector rowAl = null;

        // tuples must yield TargetAccountTuple objects, or the cast throws ClassCastException.
        for (TargetAccountTuple tuple : (Iterable<TargetAccountTuple>) tuples) {
            rowAl = new Vector(MINCOLS);
            rowAl.add(tuple.getTargetSystemName());
            rowAl.add(tuple.getIqn());
            rowAl.add(tuple.getUserName());
            rowAl.add(tuple.getDefinedFor());
            if (showReason) {
                // This shows the message from the tuple's last create, delete or rollback, or the
                // empty message it starts with.
                rowAl.add(tuple.getStatusMsg().getMsg());
            }
            String[] rowArr = new String[rowAl.size()];

            rowAl.toArray(rowArr);
            tableModel.addRow(rowArr);
            rowAl = null;
        }
        JNfxTable table = new JNfxTable(true);
        table.setModel(tableModel);
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBackground(Color.WHITE);
	JTableHeader tableHeader = table.getTableHeader();
        // The table is not inside a JScrollPane, so Swing will not place its header automatically;
        // it is added by hand above the table.
        tablePanel.add(tableHeader, BorderLayout.PAGE_START);
        tablePanel.add(table, BorderLayout.CENTER);
        add(tablePanel, BorderLayout.CENTER);
	WrapTextArea bottomTextArea = new WrapTextArea(southPanelText);
	add(bottomTextArea, BorderLayout.SOUTH);
    }
}
