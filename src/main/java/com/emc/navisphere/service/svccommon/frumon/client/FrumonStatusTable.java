/*
 * Swing table for LCC firmware update status, with one row per DisplayableItem from the model.
 * Each LCC in a row uses three model columns starting at column 3: the phase text is in the first
 * and a progress view in the second. The renderers and the editor find the LCC index from the
 * model column, so they keep working when columns are reordered. Clicking the progress view's
 * button runs the editor's listener, which marks the LCC, tells the owning FrumonStatusPanel to
 * show its message and stops editing.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.service.svccommon.frumon.common.DisplayableItem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.LCCPhase;
import com.emc.navisphere.service.svccommon.frumon.common.LCCProgress;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonPercentageCalculator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

class FrumonStatusTable extends JNfxTable {
    private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
    private static int PROGRESSBAR_LENGTH = 50;
    private static int PROGRESSBAR_HEIGHT = 20;
    /**
     * Owning panel, told through updateMsgPanel which item and LCC was clicked.
     */
    private FrumonStatusPanel _frumonDlg = null;


    public FrumonStatusTable(FrumonStatusTableModel dataModel,
                             FrumonStatusPanel dlg) {
        super();
        this._frumonDlg = dlg;

        setModel(dataModel);

        setAutosizeColumns(true);

        // Cell selection together with single selection limits the table to one selected cell at a
        // time.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellSelectionEnabled(true);

        // calculate row height from the height of a button
        JButton button = new JButton("nothing");
        button.setMargin(new Insets(0, 2, 0, 2));
        // A scratch button with the same side margins supplies the height the progress button
        // needs, and 3 extra pixels are added so it fits within the row.
        final int rowHeight = (int) button.getPreferredSize().getHeight() + 3;
        setRowHeight(rowHeight);

        // Renderers and the editor are bound by column class, so the model's getColumnClass must
        // report LCCPhase or LCCProgress for those columns.
        TableCellRenderer tcr1 = new LCCUpdatePhaseTableCellRenderer();
        setDefaultRenderer(LCCPhase.class, tcr1);

        TableCellRenderer tcr2 = new LCCProgressCellRenderer();
        setDefaultRenderer(LCCProgress.class, tcr2);

        TableCellEditor tce = new LCCProgressCellEditor();
        setDefaultEditor(LCCProgress.class, tce);
    }

    protected JTableHeader createDefaultTableHeader() {
        // Column tooltips come from the model, indexed by model column, so the tip follows a
        // column the user has moved.
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e) {
                Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                int realIndex =
                    columnModel.getColumn(index).getModelIndex();
                return ((FrumonStatusTableModel) getModel()).getToolTip(
                    realIndex);
            }
        };
    }

    private class CenteredTableCellRenderer extends
        DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row,
                                                       int column) {

            setHorizontalAlignment(SwingConstants.CENTER);
            return super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
        }
    }


    private class LCCUpdatePhaseTableCellRenderer extends
        DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus, int row,
                                                       int column) {

            // get status table model
            JNfxTableModel dataModel = (JNfxTableModel) table.getModel();
            DisplayableItem item =
                (DisplayableItem) dataModel.getItemData(row);

            // each LCC occupies three columns; the phase is the first of them
            int lccAmount = item.getLccAmount();
            // Every LCC of the row is checked against the model column. For example, LCC 1 has its
            // phase in column 6 and its progress in column 7.
            for (int i = 0; i < lccAmount; i++) {
                if (table.convertColumnIndexToModel(column) == 3 + i * 3) {
                    LCCPhase lccPhase =
                        item.getLccUpdateInfo(i).getLCCPhase();
                    // A missing phase renders as empty text instead of failing on a null
                    // description.
                    return super.getTableCellRendererComponent(table,
                        lccPhase == null ? "" :
                            lccPhase.getDescription(), isSelected,
                        hasFocus, row, column);
                }
            }

            // Columns that are not an LCC phase column render the cell value as given.
            return super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
        }
    }

    private class LCCProgressCellRenderer extends
        DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {

            // get status table model
            JNfxTableModel dataModel = (JNfxTableModel) table.getModel();
            DisplayableItem item =
                (DisplayableItem) dataModel.getItemData(row);
            LCCProgressView view = null;

            // A new view is built for every paint, so its bar starts at 0 and the forward-only
            // rule in setLCCProgress has no earlier value to keep.
            view = new LCCProgressView();

            // each LCC occupies three columns; the progress is the second of them
            int lccAmount = item.getLccAmount();
            for (int i = 0; i < lccAmount; i++) {
                if (table.convertColumnIndexToModel(column) == 4 + i * 3) {
                    LCCProgress lccProgress =
                        item.getLccUpdateInfo(i).getLCCProgress();
                    view.setLCCProgress(lccProgress);
                    return view;
                }
            }

            // Cells outside any LCC progress column fall back to plain text rendering.
            return super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
        }
    }

    /**
     * <code>LCCProgressCellEditor</code> handles a click on the progress button:
     * clears the selected status, lowers the button border and shows the message.
     */
    private class LCCProgressCellEditor extends AbstractCellEditor
        implements TableCellEditor {

        /**
         * This single view is reused across edits, so its bar is reset at the start of each edit.
         */
        private LCCProgressView progressView = new LCCProgressView();
        /**
         * The fields below are set by getTableCellEditorComponent and read by the button listener,
         * so a click acts on the cell most recently handed to the editor.
         */
        private JButton actionButton;
        private DisplayableItem item;
        private int lccIndex;
        private LCCProgress lccProgress;
        private FrumonStatusTableModel model;

        public LCCProgressCellEditor() {
            super();
            actionButton = progressView.getButton();
            actionButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The model is cleared first, and then only this LCC's button border is
                    // lowered. fireEditingStopped ends the edit so the cell goes back to being
                    // drawn by the renderer.
                    model.clearSelectedStatus();
                    item.getLccUpdateInfo(lccIndex).getLCCProgress().setButtonBorderLowered();

                    _frumonDlg.updateMsgPanel(item, lccIndex);
                    fireEditingStopped();
                }
            });
        }

        /**
         * Returns the component that should be added to the client's
         * <code>Component</code> hierarchy to edit the cell.
         *
         * @param table     the <code>JTable</code> that is asking the
         *                  editor to edit
         * @param value     the value of the cell to be edited
         * @param rowIndex  the row that is being edited
         * @param vColIndex the column that is being edited
         * @return the component for editing
         */
        public Component getTableCellEditorComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     int rowIndex,
                                                     int vColIndex) {

            model = (FrumonStatusTableModel) table.getModel();
            item = (DisplayableItem) model.getItemData(rowIndex);
            int lccAmount = item.getLccAmount();
            for (int i = 0; i < lccAmount; i++) {
                if (table.convertColumnIndexToModel(vColIndex) == 4 + i * 3) {
                    lccProgress = item.getLccUpdateInfo(i).getLCCProgress();
                    // The bar is reset to 0 before the new progress is applied, because this
                    // shared view may still hold a higher value from an earlier cell and
                    // setLCCProgress never lowers it.
                    progressView.progressBar.setValue(0);
                    progressView.setLCCProgress(lccProgress);
                    lccIndex = i;
                    break;
                }
            }
            return progressView;
        }

        /**
         * Returns the value contained in the editor.
         *
         * @return the value contained in the editor
         */
        public Object getCellEditorValue() {
            // Hands back the same LCCProgress object the edit started with; the button click does
            // not replace it.
            return lccProgress;
        }
    }

    private class LCCProgressView extends JPanel {

        /**
         * Package-visible so the editor can reset the bar directly.
         */
        JProgressBar progressBar = null;
        JButton button = null;
        Icon successIcon;
        Icon errorIcon;

        public LCCProgressView() {
            super();
            successIcon =
                _rscMgr.getIcon("FRUMON_UPDATE_SUCCESS_ICON");
            errorIcon =
                _rscMgr.getIcon("FRUMON_UPDATE_ERROR_ICON_16_1");
            button = new JButton();
            // progressBar
            progressBar = new JProgressBar(0, 100);
            progressBar.setStringPainted(true);
            progressBar.setSize(new Dimension(PROGRESSBAR_LENGTH,
                PROGRESSBAR_HEIGHT));

            setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            // A gridx of -1 is GridBagConstraints.RELATIVE, so the button and then the bar are
            // placed left to right in one row.
            gbc.gridx = -1;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.insets = new Insets(1, 1, 1, 1);
            add(button, gbc);

            // Only the bar takes extra space, so it stretches while the button keeps its preferred
            // width.
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            add(progressBar, gbc);

            // Non-opaque so the table cell's own background shows around the components.
            setOpaque(false);
        }

        void setLCCProgress(LCCProgress lccProgress) {
            // alternate between the progress bar and a status icon button
            // depending on the reported phase
            button.setBorder(lccProgress.getButtonBorder());
            // When a bar is wanted the button is hidden; the phase-code checks below run
            // afterwards and can still switch the cell to an icon.
            if (lccProgress.showProgressBar()) {
                button.setVisible(false);
                progressBar.setVisible(true);

                int percentage =
                    FrumonPercentageCalculator.calcPercentage(
                        lccProgress.getElapsedTime(),
                        lccProgress.getEstimatedTime());

                // display no more than 99%
                if (percentage == 100) {
                    percentage = 99;
                }

                // The bar only moves forward. At 60, a new percentage of 40 leaves it at 60, while
                // 75 moves it to 75.
                if (progressBar.getValue() < percentage) {
                    progressBar.setValue(percentage);
                }
            }

            // Phase codes 5 and 2 replace the bar with the success icon, and 6 and 7 with the
            // error icon. Other codes with no progress bar leave visibility as it was.
            if (lccProgress.getPhaseCode() == 5
                || lccProgress.getPhaseCode() == 2) {
                progressBar.setVisible(false);
                button.setIcon(successIcon);
                button.setVisible(true);
            }

            if (lccProgress.getPhaseCode() == 6
                || lccProgress.getPhaseCode() == 7) {
                progressBar.setVisible(false);
                button.setIcon(errorIcon);
                button.setVisible(true);
            }
        }

        /**
         * Exposed so the editor can attach its click listener to this view's button.
         */
        JButton getButton() {
            return button;
        }
    }

}
