/*
 * Shows a wizard step warning about trespassed LUNs. It asks NDUHelper for the trespassed LUNs of
 * the subsystems in the wizard data. It then arranges either a sortable table of them with
 * instructions, or a banner saying there are none or that the query failed. jbInit creates and
 * styles every component once and then calls _displayLunsAndPanels, which queries, sets the shared
 * _bTrespassed flag, lays out containers through _addPanels and fills table rows. updateDisplay
 * clears the outer containers with _removePanels and repeats the query and layout, so each refresh
 * re-reads the LUN state.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.TrespassedLunInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class PathWarningStep extends JNfxWizardStep {

    //
    //## Instance variables
    //
    private JNfxVersionManager     _versionManager     = JNfxVersionManager.getInstance();
    private JNfxResourceManager    _rscMgr             = null;
    private SwInstallWizardData    _data               = null;
    private String                 _title              = "";
    private NDUHelper              _nduHelper          = new NDUHelper();
    /**
     * True only when the last query returned a non-empty list; written by _displayLunsAndPanels
     * and read by _addPanels to choose the arrangement.
     */
    private boolean                _bTrespassed        = false;


    BorderLayout thisBorderLayout = new BorderLayout();
    /**
     * Two rows and any number of columns: with the two panels added in _addPanels, the LUN table
     * panel fills the upper half and the warning panel the lower half at equal heights.
     */
    GridLayout SummaryGridLayout = new GridLayout(2,0,0,0);
    BorderLayout TablePanelBorderLayout = new BorderLayout();
    BorderLayout WarningPanelBorderLayout = new BorderLayout();

    BorderLayout InstructionPanelBorderLayout = new BorderLayout();
    BorderLayout ContinuePanelBorderLayout = new BorderLayout();
    BorderLayout graphicPanelBorderLayout = new BorderLayout();
    BorderLayout iconPanelBorderLayout = new BorderLayout();

    JPanel SummaryPanel = new JPanel();
    JPanel TablePanel = new JPanel();
    JPanel WarningPanel = new JPanel();
    JPanel InstructionPanel = new JPanel();
    JPanel ContinuePanel = new JPanel();
    JPanel graphicPanel = new JPanel();
    JPanel iconPanel = new JPanel();
    JLabel iconLabel = new JLabel();

    JTextArea jTableText = new JTextArea();
    JTextArea jInstructionText = new JTextArea();
    JTextArea jNoTrespassedLunsText = new JTextArea();
    JTextArea jNextText = new JTextArea();

    JScrollPane       jLunscrollPane = new JScrollPane();
    JNfxTable         jTrespassedLunsTable = new JNfxTable();
    JNfxTableModel    jTrespassedLunsTableModel = new JNfxTableModel();


    //---------------------------------------------------------------------------------
    /**
     * Builds the components of this step and shows the trespassed LUNs, if any.
     */
    protected void jbInit() {
        // Any exception, such as a NullPointerException when _data or _rscMgr has not been set, is
        // only logged, leaving the step partly built and without its initial layout.
        try {
            //### Get the system name(s) for the selected item(s)
            _data.getSysName();

            //### Panel layouts
            this.setLayout(thisBorderLayout);
            SummaryPanel.setLayout(SummaryGridLayout);
            TablePanel.setLayout(TablePanelBorderLayout);
            WarningPanel.setLayout(WarningPanelBorderLayout);
            InstructionPanel.setLayout(InstructionPanelBorderLayout);
            ContinuePanel.setLayout(ContinuePanelBorderLayout);
            graphicPanel.setLayout(graphicPanelBorderLayout);
            iconPanel.setLayout(iconPanelBorderLayout);

            //.. set warning icon
            ImageIcon icon = _rscMgr.getIcon("WIZARD_WARNING_ICON_STR");
            iconLabel.setPreferredSize(new Dimension(75,75));
            iconLabel.setOpaque(true);
            iconLabel.setIcon(icon);

            //.. set text
            jTableText.setPreferredSize(new Dimension(70,50));
            jTableText.setMinimumSize(new Dimension(70,50));
            jTableText.setFont(this.getFont());
            jTableText.setText(_rscMgr.getString("WIZARD_TRESPASSED_LUNS"));
            jTableText.setLineWrap(true);
            jTableText.setWrapStyleWord(true);
            jTableText.setEditable(false);
            jTableText.setOpaque(false);

            //... set lun scroll pane
            jLunscrollPane.setPreferredSize(new Dimension(400, 100));
            jLunscrollPane.getViewport().setBackground(Color.white);
            jLunscrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
            // Both scroll bars are always shown, so the viewport size stays the same whether or
            // not the rows or columns overflow it.
            jLunscrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            jLunscrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            //.. set LUN table
            jTrespassedLunsTableModel.setHeader(new String[] {
                    _rscMgr.getString("WIZARD_HOST_NAME"),
                    _rscMgr.getString("WIZARD_DEVICE_ID"),
                    _rscMgr.getString("WIZARD_TRESPASSED_LUN_ID"),
                    _rscMgr.getString("WIZARD_CURRENT_SP"),
                    _rscMgr.getString("WIZARD_DEFAULT_SP")
            });
            jTrespassedLunsTable.setModel(jTrespassedLunsTableModel);
            jTrespassedLunsTable.setTableSortable();

            //... Width numbers are pixels
            jTrespassedLunsTable.setColWidth(0,100);   //## Host Names
            jTrespassedLunsTable.setColWidth(1,70);   //## Dev ID
            jTrespassedLunsTable.setColWidth(2,90);   //## Lun Number
            jTrespassedLunsTable.setColWidth(3,70);   //## Current SP
            jTrespassedLunsTable.setColWidth(4,70);   //## Default SP


            //.. set instruction
            jInstructionText.setPreferredSize(new Dimension(70,50));
            jInstructionText.setMinimumSize(new Dimension(70,50));
            jInstructionText.setFont(this.getFont());
            jInstructionText.setText(_rscMgr.getString("WIZARD_PATHWARNING_STEP_INSTRUCTION"));
            jInstructionText.setLineWrap(true);
            jInstructionText.setWrapStyleWord(true);
            jInstructionText.setEditable(false);
            jInstructionText.setOpaque(false);

            //.. set no trespassed LUNs text
            jNoTrespassedLunsText.setPreferredSize(new Dimension(70,50));
            jNoTrespassedLunsText.setMinimumSize(new Dimension(70,50));
            jNoTrespassedLunsText.setFont(this.getFont());
            jNoTrespassedLunsText.setText(_rscMgr.getString("WIZARD_NO_TRESPASSED_LUNS"));
            jNoTrespassedLunsText.setLineWrap(true);
            jNoTrespassedLunsText.setWrapStyleWord(true);
            jNoTrespassedLunsText.setEditable(false);
            jNoTrespassedLunsText.setOpaque(false);

            //.. set continue text
            jNextText.setPreferredSize(new Dimension(70,50));
            jNextText.setMinimumSize(new Dimension(70,50));
            jNextText.setFont(this.getFont());
            jNextText.setText(_rscMgr.getString("WIZARD_CONTINUE_STR"));
            jNextText.setLineWrap(true);
            jNextText.setWrapStyleWord(true);
            jNextText.setEditable(false);
            jNextText.setOpaque(false);

            // The icon, table, instruction text and continue text are put into their containers
            // only here; _removePanels never empties iconPanel, InstructionPanel, ContinuePanel or
            // the scroll pane, so these children survive every refresh.
            iconPanel.add(iconLabel, BorderLayout.CENTER);
            jLunscrollPane.getViewport().add(jTrespassedLunsTable, null);

            InstructionPanel.add(jInstructionText, BorderLayout.CENTER);
            ContinuePanel.add(jNextText, BorderLayout.CENTER);

            // The first query and layout run inside jbInit, so the step already holds its layout
            // when jbInit returns.
            _displayLunsAndPanels();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "PathWarningStep.jbInit()");
        }
    }




    //---------------------------------------------------------------------------------
    /**
    * Return this step's title.
    */
    public String getStepTitle() {
        return _title;
    }
    /**
    * Set this step's title.
    */
    public void setStepTitle(String strTitle) {
        _title = strTitle;
    }
    /**
    * Return the current step's datamodel instance.
    */
    public JNfxWizardData getDataModel() {
        return _data;
    }
    /**
    * Sets the current step's datamodel instance.
    */
    public void setDataModel(JNfxWizardData dataModel) {
        _data = (SwInstallWizardData)dataModel;
    }
    /**
    * Sets this step's resource manager.
    */
    public void setResources(JNfxResourceManager rscMgr) {
        _rscMgr = rscMgr;
    }
    //---------------------------------------------------------------------------------
    /**
     * Rebuilds the panels with the current list of trespassed LUNs.
     */
    public void updateDisplay() {
        // The containers are emptied first, otherwise panels from the previous arrangement would
        // stay in the step alongside the new ones; for example, once every trespassed LUN is back
        // on its default SP, the next refresh gets an empty list and the banner with the no-LUN
        // text replaces the table.
        _removePanels();
        _displayLunsAndPanels();
    }
    //---------------------------------------------------------------------------------
    /**
     * Nothing is written back to the data model by this step.
     */
    public void updateDataModel(boolean controller) {
    }

    //---------------------------------------------------------------------------------
    private void _displayLunsAndPanels()
    {
        // The wait cursor covers both the query and the layout; the query catches its own
        // exceptions and returns null instead.
        setWaitCursor(true);

        java.util.Vector vector = _getTrespassedLuns();

        // A null result from a failed query and an empty list both use the no-LUN arrangement,
        // but a failed query shows a failure message instead of the "no trespassed LUNs" text.
        if (vector != null && vector.size() > 0) {
            _bTrespassed = true;
        } else {
            _bTrespassed = false;
        }
        if (vector == null) {
            jNoTrespassedLunsText.setText("Unable to determine whether any LUNs are trespassed. See the log for details.");
        } else {
            jNoTrespassedLunsText.setText(_rscMgr.getString("WIZARD_NO_TRESPASSED_LUNS"));
        }

        //## load trespassed LUNs and add other panels
        _addPanels();

        // Rows are loaded only when the list is non-empty; otherwise the table keeps rows from an
        // earlier refresh, though it is then not part of the layout.
        if (_bTrespassed) {
            //## display trespassed LUNs
            _displayTrespassedLuns(vector);
        }
        setWaitCursor(false);
    }
    //---------------------------------------------------------------------------------
    private java.util.Vector _getTrespassedLuns() {
        try {
            // Any exception is logged and turned into null, which the caller reports as a failed query.
            INaviObject subsystems = _data.getSubsystems();
            java.util.Vector vector = _nduHelper.getTrespassedLuns(subsystems);
            return vector;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "PathWarningStep._getTrespassedLuns()");
            return null;
        }
    }
    //---------------------------------------------------------------------------------
    private void _removePanels(){
        try {
            // Only the step and the four containers that _addPanels fills are emptied; their
            // children are added again on the next _addPanels call.
            this.removeAll();
            graphicPanel.removeAll();
            TablePanel.removeAll();
            SummaryPanel.removeAll();
            WarningPanel.removeAll();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "PathWarningStep._removePanels()");
        }
    }
    //---------------------------------------------------------------------------------
    private void _addPanels(){
        // there are trespassed LUNs
        if (_bTrespassed)
        {
            // The same graphicPanel banner is used in both arrangements, with jTableText beside
            // the icon here and the no-LUN text in the other branch.
            graphicPanel.add(iconPanel, BorderLayout.WEST);
            graphicPanel.add(jTableText, BorderLayout.CENTER);
            TablePanel.add(graphicPanel, BorderLayout.NORTH);
            TablePanel.add(jLunscrollPane, BorderLayout.CENTER);

            // Grid order sets the rows: TablePanel with the banner and scroll pane goes on top,
            // and WarningPanel with the instruction and continue text goes below.
            SummaryPanel.add(TablePanel);
            SummaryPanel.add(WarningPanel);

            WarningPanel.add(InstructionPanel, BorderLayout.CENTER);
            WarningPanel.add(ContinuePanel, BorderLayout.SOUTH);

            this.add(SummaryPanel, BorderLayout.CENTER);
        }
        else   //no LUN table needed
        {
            // Without a table, the banner goes north, the instructions fill the centre and the
            // continue text sits at the bottom; adding InstructionPanel and ContinuePanel here
            // takes them out of WarningPanel, since a Swing component has only one parent.
            graphicPanel.add(iconPanel, BorderLayout.WEST);
            graphicPanel.add(jNoTrespassedLunsText, BorderLayout.CENTER);
            this.add(graphicPanel, BorderLayout.NORTH);
            this.add(InstructionPanel, BorderLayout.CENTER);
            this.add(ContinuePanel, BorderLayout.SOUTH);
        }
    }
    //---------------------------------------------------------------------------------
    private void _displayTrespassedLuns(java.util.Vector vector)
    {
        // Clearing first keeps rows from the previous refresh from being repeated.
        jTrespassedLunsTableModel.removeAllRows();
        if ( vector != null) {
            for (int i = 0; i < vector.size(); ++i ) {
                // Each element must be a TrespassedLunInfo; any other type throws
                // ClassCastException, which _displayLunsAndPanels does not catch.
                TrespassedLunInfo info = (TrespassedLunInfo) vector.get(i);
                // Field order matches the header columns: host, device ID, LUN, current SP,
                // default SP.
                Object rowData[] = {
                    info.strHostName,
                    info.strDeviceID,
                    info.strLunNum,
                    info.strCurrSP,
                    info.strDefaultSP
                };
                jTrespassedLunsTableModel.addRow(rowData);
            }
        }
    }

}
