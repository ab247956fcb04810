package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.TableModelEvent;

/**
 * <p>Title: BackendBusCurrentSpeedStep</p>
 *
 * <p>Description: Shows the current speeds of the BE buses.</p>
 *
 * @see  BackEndBusBaseStep
 */
public class BackendBusCurrentSpeedStep extends BackEndBusBaseStep
{
    private JTextArea _jDescriptionText = null;
    private JNfxTableModel _tableModelBus = null;
    private BusTable _jTableBus = null;

    // Resource keys indexed by the system's rescan state.
    public static final String []
        BUS_CHANGE_STATE_DESCRIPTION_STRINGS =
        new String[]{"SYSTEM_CHANGE_MAY_OCCUR",
                     "SYSTEM_CHANGE_WILL_OCCUR",
                     "SYSTEM_NO_CHANGE_ALL_SAME_SPEED",
                     "SYSTEM_NO_CHANGE_LIMITING_DEVICE" };

    // Resource keys indexed by a bus's rescan state.
    public final static String []
        BUS_CHANGE_STATE_TOOLTIP_STRINGS = new String[]{
        "BUS_CHANGE_MAY_OCCUR",
        "BUS_CHANGE_WILL_OCCUR",
        "BUS_NO_CHANGE_ALL_SAME_SPEED",
        "BUS_NO_CHANGE_LIMITING_DEVICE",
        "BUS_NO_CHANGE_NO_DEVICES_CONNECTED" };

    public BackendBusCurrentSpeedStep()
    {
        super();
    }

    protected void jbInit() throws Exception
    {
        super.jbInit();

        _jDescriptionText = new JTextArea();
        _jDescriptionText.setBorder(null);
        setDefaultProperties(_jDescriptionText);

        // This is the initial text only; updateDisplay replaces it with the text for the current
        // rescan state.
        _jDescriptionText.setText(getDescription());

        JTextArea jTextAreaInstruction = new JTextArea();
        jTextAreaInstruction.setBorder(null);
        setDefaultProperties(jTextAreaInstruction);
        jTextAreaInstruction.setText(getResources().
                                     getString("WIZARD_CURRENT_SPEED_INSTRUCTION"));

        String[] columnTitles = new String[]{
            getResources().getString("WIZARD_BUS_ID"),
            getResources().
            getString("WIZARD_CURRENT_SPEED"),
            getResources().
            getString("WIZARD_RESCAN_SPEED")};

        _tableModelBus = new JNfxTableModel();
        _tableModelBus.setHeader(columnTitles);
        _jTableBus = new BusTable();
        _jTableBus.setModel(_tableModelBus);
        _jTableBus.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _jTableBus.setTableSortable();
        _jTableBus.setRowSelectionAllowed(false);

        JScrollPane busCanScroll = new JScrollPane();
        busCanScroll.getViewport().setBackground(Color.white);
        busCanScroll.getViewport().add(_jTableBus, null);

        new BorderLayout();
        BorderLayout borderLayout1 = new BorderLayout();
        this.setLayout(borderLayout1);
        // This leaves 10 pixels of vertical space between the description, the table and the
        // instruction.
        borderLayout1.setVgap(10);

        this.add(_jDescriptionText, BorderLayout.NORTH);
        this.add(busCanScroll, BorderLayout.CENTER);
        this.add(jTextAreaInstruction, BorderLayout.SOUTH);

        // Bus IDs are not sortable, while the other two columns stay sortable.
        _tableModelBus.setSortableColumn(0, false);
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  Public Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    public void updateDisplay()
    {
        // set the description text
        // get the description string for the current state combining.
        String strDescription = BUS_CHANGE_STATE_DESCRIPTION_STRINGS[_dataModel.
            getBusInformation().
            getRescanState()];
        // get the localized text from the string.
        strDescription = MessageFormat.format(getResources().
                                              getString(strDescription),
                                              Integer.
                                              toString(_dataModel.
                                                       getBusInformation().
                                                       getCanChangeCount()));

        // The system rescan state must lie in 0 to 3 to pick a key, and the chosen text gets the
        // can-change count as {0}.
        _jDescriptionText.setText(strDescription);

        _populateTable();
    }

    /**
     * This  method gets the state machine and next from it.
     * @return the name of the next step.
     */
    public String  getNext(boolean bIsNext)
    {
        // An empty list leaves the choice of the next step to the state machine. The change
        // message is shown only when moving forward, not when going back.
        ArrayList arrString = new ArrayList();
        // on a hardware change, steer the state machine to the
        // device change step and tell the user when moving forward.
        if (_dataModel.getBusInformation().hasSystemChanged())
        {

            arrString.add("DeviceChange");
            if (bIsNext)
            {
                displayChangeMessage();
            }
        }
        return _dataModel.getStateMachine().getNext(bIsNext, arrString);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  Protected and Private Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method populates the table with information from the
     * BackendBusInformation element stored in the datamodel.
     */
    protected void _populateTable()
    {
        BackendBusInformation.Bus []  buses = null;

        try
        {
            // get the bus information from the bus can
            buses = _dataModel.getBusInformation().getBuses();

            // Rows are cleared first so each updateDisplay rebuilds the table rather than
            // appending to it. A failure midway is only logged, leaving the rows added so far.
            _tableModelBus.removeAllRows();

            for (int nIndex = 0; nIndex < buses.length; nIndex++)
            {
                // Three cells match the three column titles, and the Bus itself is stored as the
                // row's data.
                Object[] vTemp = new Object [3];
                vTemp[0] = Long.toString(buses[nIndex].getBusID());

                // set the current speed
                vTemp[1] = BackendBusWizardHelper
                    .getSpeedDisplayString(buses[nIndex].getCurrentBusSpeed());

                vTemp[2] = BackendBusWizardHelper
                    .getSpeedDisplayString(buses[nIndex].getRescanSpeed());

                _tableModelBus.addRow(vTemp, buses[nIndex]);
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR(ex.toString(),
            "BackendBusCurrentSpeedStep::populateTable" );
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  Inner Class Tooltip support class
    //
    ///////////////////////////////////////////////////////////////////////////

    protected class BusTable extends JNfxTable
    {
        protected int  _nCurrentRow = -1;
        protected String   _strMessage  = null;


        public void tableChanged(TableModelEvent e){
            // Setting -1 forces the next tooltip to be rebuilt, since the row under the pointer
            // may now hold another bus.
            _nCurrentRow = -1;
            super.tableChanged(e);
        }

        public String getToolTipText(MouseEvent e){
            // get the location of the click
            if (e != null){

                Point p = e.getPoint();
                int row = rowAtPoint(p);
                if(row >= 0){
                    // Tooltips are cached per row, so while the pointer stays on one row the built
                    // text is reused. The cache is keyed by view row only, which is why
                    // tableChanged clears it whenever rows are sorted or refilled.
                    if(row == _nCurrentRow){
                        // the tooltip of the previous table cell was asked so use
                        // it again instead of regenerating it every time the
                        // tooltip text is requested
                        return _strMessage;
                    }
                    _nCurrentRow = row;
                    // Column 0 holds the bus ID as the string written by _populateTable, which is
                    // the form getBus looks up.
                    String strBusId = (String) getValueAt(row,0);
                    // get the bus and its associated text
                    BackendBusInformation.Bus bus = BackendBusCurrentSpeedStep.this._dataModel
                        .getBusInformation().getBus(strBusId);

                    // A bus's rescan state must lie in 0 to 4 to index the tooltip keys. The
                    // message receives the bus ID as {0}, the current speed as {1} and the highest
                    // possible device speed as {2}.
                    String strToolTip = BUS_CHANGE_STATE_TOOLTIP_STRINGS[bus.getRescanState()];
                    String []args2 =
                        {strBusId,
                        BackendBusWizardHelper.getSpeedDisplayString(bus.
                                                                     getCurrentBusSpeed()),
                        BackendBusWizardHelper.getSpeedDisplayString(bus.
                                                                 getHighestPossibleDeviceSpeed())};
                    _strMessage = MessageFormat.format(BackendBusCurrentSpeedStep.this.getResources().
                                                       getString(strToolTip),
                                                       (Object[])args2);

                    _strMessage = BackendBusWizardHelper.breakHTMLToolTip(_strMessage);
                }
            }
            // Off any row, or with no event, the last built message is returned, and null if none
            // has been built yet.
            return _strMessage;
        }
    }

} // end of class BackendBusCurrentSpeedStep
