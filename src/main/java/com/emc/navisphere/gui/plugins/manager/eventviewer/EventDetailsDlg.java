/*
 * A read-only dialog that shows one event from an EventViewerPanel in two label/value tables and a
 * description text area, and steps to neighbouring events. jbInit builds the layout and seeds each
 * table model with seven label rows whose value column starts empty. _updateData then fills column
 * 1 of those rows by row index from the parent's fields for _eventIndex. Previous and Next clicks
 * go through DlgButtonListener to _onPrevious or _onNext, which change _eventIndex, refresh the
 * data, recompute the button states from the parent's event count and ask the parent to highlight
 * the matching row.
 */
package com.emc.navisphere.gui.plugins.manager.eventviewer;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class EventDetailsDlg extends JNfxDialog
{
    private     EventViewerPanel    _parent = null;    //The 'parent' panel, used to get its functions.
    /**
     * Zero-based index of the event being shown, passed straight to the parent's getEventField and
     * highlightRow; the Previous and Next buttons keep it inside 0 .. getNumberOfEvents() - 1.
     */
    private     int     _eventIndex = 0;

    private     JNfxResourceManager     _rscMgr;    //Resource manager, used to get strings from the resource bundle.

	/**
	 * Each model holds seven rows, column 0 a label and column 1 a value; _updateData addresses
	 * rows by position, so the row order set in jbInit is part of the contract.
	 */
	private		JNfxTableModel		_dataModelWest    = new JNfxTableModel( );
	private		JNfxTableModel		_dataModelEast    = new JNfxTableModel( );
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private BorderLayout borderLayout6 = new BorderLayout();
    private BorderLayout borderLayout7 = new BorderLayout();
    private JPanel jDataPanel = new JPanel();
    private JPanel jPanelWest = new JPanel();
    private JPanel jPanelDescription = new JPanel();
    private JButton jButPrevious;
    private JButton jButNext;
    private JTextArea     jLabelDescriptionValue = new JTextArea();
    private JLabel     jLabelDescription = new JLabel();
    private JNfxTable                  _tableWest   = new JNfxTable();
	private JNfxTable                  _tableEast   = new JNfxTable();
    private JPanel jPanelEast = new JPanel();
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();

    private IFxCoreLogger _logger = null;   //Logger object, used to log errors.

    /**
     * Creates the logger on first use and caches it, so later calls reuse the same instance; the
     * result of getInstance is not used.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
         }
        return _logger;
    }

    /**
     * Constructor, creates dialog.
     *
     * @param eventIndex    The index of the row in the table to show in the details.
     * @param parent        The panel the events are taken from.
	 */
    public EventDetailsDlg(int eventIndex, EventViewerPanel parent) throws Exception
    {
        // Failures here, including those from jbInit and _updateData, are logged rather than
        // propagated, so the caller still receives the dialog object.
        try
        {
            // jbInit must run first: it creates jButPrevious, which the index-zero check below
            // disables, and the table rows that _updateData writes into.
            jbInit();
            _eventIndex = eventIndex;
            _parent = parent;
            _getLogger();

            // Only Previous is settled here; the Next button's state is computed from the parent's
            // event count when onInit calls _updateButtons.
            if (_eventIndex == 0)
            {
                jButPrevious.setEnabled(false);
            }

            // _parent must already be set, since every field is read from it.
            _updateData();

        } catch ( Exception e )
        {
            _getLogger().exception(e);
        }
    }

    /**
     * Builds the whole UI from the EventViewer resource bundle: description area, two label/value
     * tables side by side, help link and the Previous/Next buttons.
     */
    void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("EventViewer");
        jLabelDescriptionValue.setEditable(false);
        jLabelDescriptionValue.setBackground(UIManager.getColor("Viewport.background"));
        jLabelDescriptionValue.setBorder(BorderFactory.createLoweredBevelBorder());
        jLabelDescriptionValue.setLineWrap(true);
        jLabelDescriptionValue.setPreferredSize(new Dimension(400,120));
        jLabelDescriptionValue.setAutoscrolls(true);

        ImageIcon icon = _rscMgr.getIcon("EV_ICON_TITLE");

        this.setTitle(_rscMgr.getString("EV_DETAILS_TITLE"));
        this.setTitleIcon(icon);

        jDataPanel.setLayout(borderLayout2);
        borderLayout2.setVgap(10);
        borderLayout2.setHgap(10);
        jDataPanel.setPreferredSize(new Dimension( 440, 326));
        jLabelDescription.setText(_rscMgr.getString("EV_DETAILS_LABEL_DESCRIPTION"));

        jPanelDescription.setLayout(borderLayout3);

        // Both tables share the same two column headings.
        String[] strHeader = new String[2];
        strHeader[0]   = _rscMgr.getString("EV_DETAILS_FIELD_COL");
        strHeader[1]  = _rscMgr.getString("EV_DETAILS_VALUE_COL");

		_dataModelWest.setHeader( strHeader );
		_dataModelEast.setHeader( strHeader );
		_tableWest.setModel( _dataModelWest );
		_tableEast.setModel( _dataModelEast );
        jPanelWest.setLayout(borderLayout6);
        jPanelEast.setLayout(borderLayout7);
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        jDataPanel.add(jPanelDescription,  BorderLayout.SOUTH);

        jPanelDescription.add(jLabelDescription,  BorderLayout.NORTH);
        jPanelDescription.add(jLabelDescriptionValue,  BorderLayout.CENTER);

		//Allow Table to Resize as necessary
		_tableWest.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS);
		_tableEast.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS);

		//Set READ ONLY
		_tableWest.setReadOnly( );
		_tableEast.setReadOnly( );
        jPanelWest.add( _tableWest.getComp( ), null );
        // GridLayout ignores the BorderLayout constraint strings, so the west panel takes the
        // first cell only because it is added before the east panel.
        jPanel1.add(jPanelWest, BorderLayout.WEST);
        jPanel1.add(jPanelEast, BorderLayout.CENTER);

        jDataPanel.add(jPanel1, BorderLayout.CENTER);
        jPanelEast.add( _tableEast.getComp( ), null );

		//Load the Tables
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DEATAILS_LABEL_DATE"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_TIME"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_LOG"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_HOST"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_EVENTCODE"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_SUBYSTEM"), ""});
        _dataModelWest.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_SOURCE"), ""});

        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_TYPE"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_CATEGORY"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_SENSEKEY"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_EXTCODE1"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_EXTCODE2"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_SP"), ""});
        _dataModelEast.addRow(new String[] {_rscMgr.getString("EV_DETAILS_LABEL_DEVICE"), ""});

        //set help
        String srHelp = _rscMgr.getString("EV_STR_DETAILS_HELP");

        // An empty help string leaves the dialog without an F1 link and only logs at INFO level.
        if ( 0 == srHelp.length() )
            _getLogger().log(FxCoreLevel.INFO,"EventDeatils: OnInit: Could not initialize help");

        else
            setF1HelpLink( srHelp );

        this.add(jDataPanel);

        //buttons
        jButPrevious = new JButton(_rscMgr.getString("EV_DETAILS_LABEL_BUT_PREV"));
        // Only the first character of the mnemonic string is used; an empty string would throw
        // ArrayIndexOutOfBoundsException here, which the constructor's catch logs.
        jButPrevious.setMnemonic(_rscMgr.getString("EV_DETAILS_LABEL_BUT_PREV_MENOMIC").toCharArray()[0]);
        // Each button gets its own listener instance; the listener tells them apart by comparing
        // the event source.
        jButPrevious.addActionListener(new DlgButtonListener());

        jButNext = new JButton(_rscMgr.getString("EV_DETAILS_LABEL_BUT_NEXT"));
        jButNext.setMnemonic(_rscMgr.getString("EV_DETAILS_LABEL_BUT_NEXT_MENOMIC").toCharArray()[0]);
        jButNext.addActionListener(new DlgButtonListener());

        JButton[] jDlgButtons = new JButton[]{jButPrevious, jButNext};

        addButtons(jDlgButtons);
        showButtons(9);

    }

    /**
     * Runs the full button check, including the Next button that the constructor leaves untouched.
     */
    public void onInit()
	{
        _updateButtons();
    }

    /**
     * Updates the data on the screen with event number _eventIndex, gotten
     * from the 'parent' panel.
     */
    private void _updateData()
    {
        // Field numbers do not follow row order: west row 0 reads field 1 while row 2 reads field
        // 11, so moving a label row means moving its field number here too.
        _dataModelWest.updateCell( 0, 1, _parent.getEventField(_eventIndex, 1));
		_dataModelWest.updateCell( 1, 1, _parent.getEventField(_eventIndex, 2));
		_dataModelWest.updateCell( 2, 1, _parent.getEventField(_eventIndex, 11));
		_dataModelWest.updateCell( 3, 1, _parent.getEventField(_eventIndex, 8));
		_dataModelWest.updateCell( 4, 1, _parent.getEventField(_eventIndex, 3));
		_dataModelWest.updateCell( 5, 1, _parent.getEventField(_eventIndex, 5));
		_dataModelWest.updateCell( 6, 1, _parent.getEventField(_eventIndex, 9));

		_dataModelEast.updateCell( 0, 1, _parent.getEventField(_eventIndex, 15));
		_dataModelEast.updateCell( 1, 1, _parent.getEventField(_eventIndex, 10));
		_dataModelEast.updateCell( 2, 1, _parent.getEventField(_eventIndex, 12));
		_dataModelEast.updateCell( 3, 1, _parent.getEventField(_eventIndex, 13));
		_dataModelEast.updateCell( 4, 1, _parent.getEventField(_eventIndex, 14));
		_dataModelEast.updateCell( 5, 1, _parent.getEventField(_eventIndex, 7));
		_dataModelEast.updateCell( 6, 1, _parent.getEventField(_eventIndex, 6));

        // Field 4 goes to the wrapped text area rather than to a table.
        jLabelDescriptionValue.setText(_parent.getEventField(_eventIndex, 4));
    }

    /**
     * Moves to the previous event in the viewer.
     */
    private void _onPrevious()
    {
        // There is no lower-bound check here; the index stays at or above zero only because
        // _updateButtons disables Previous at index 0.
        _eventIndex -= 1;
        _updateData();
        _updateButtons();
        // Highlighting after the refresh keeps the parent's table selection on the event now
        // shown.
        _parent.highlightRow(_eventIndex);
    }

    /**
     * Moves to the next event in the viewer.
     */
    private void _onNext()
    {
        // Also unbounded; Next is disabled at the last index by _updateButtons.
        _eventIndex += 1;
        _updateData();
        _updateButtons();
        _parent.highlightRow(_eventIndex);
    }

    /**
     * Check whether the next and previous buttons should be enabled.
     * The previous button should not be enabled when at the first event,
     * and the next button should not be enabled when at the last event.
     */
    private void _updateButtons()
    {
        // For example, with 5 events index 0 disables Previous and index 4 meets 4 >= 5 - 1,
        // disabling Next; with 1 event both are disabled, and with 0 events index 0 meets 0 >= -1.
        if (_eventIndex <= 0)
        {
            jButPrevious.setEnabled(false);
        } else
        {
            jButPrevious.setEnabled(true);
        }

        // The count is read on every call, so a change in the parent's event list is picked up at
        // the next step.
        int numOfEvents = _parent.getNumberOfEvents();
        if (_eventIndex >= numOfEvents - 1)
        {
            jButNext.setEnabled(false);
        } else
        {
            jButNext.setEnabled(true);
        }
    }

    /**
     * Asks the shared help manager to show help for this dialog; with no manager it only logs at
     * INFO level.
     */
    public void onHelp()
    {
        JNfxHelp myHelp = JNfxHelp.getInstance();
        if ( null != myHelp )
		{
			myHelp.showHelpForComponent( this );
		}
        else
		{
			_logger.log(FxCoreLevel.INFO,"EventDetails: Error in onHelp, no Help Manager");
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //Nested Classes
    ////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////////
    //Class Name :  DlgButtonListener
    //Superclass :  ActionListener
    //Description:  Listens for button clicks
    ////////////////////////////////////////////////////////////////////////////////
    private class DlgButtonListener implements ActionListener
    {
        /**
         * Determines which button was clicked and calls corresponding function.
         *
         * @param      e	The ActionEvent.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            // Sources other than the two buttons are ignored.
            if (source.equals(jButPrevious))
            {
                _onPrevious();
            }
            else if (source.equals(jButNext))
            {
                _onNext();
            }
        }
    }
}
