/*
 * Collects the parameters for binding the LUN described by the subsystem's PSM association, then
 * creates that LUN's RAID group and binds the LUN into it. The host calls setObject to look up the
 * RAID group feature and setEngineeringMode to lay out the LUN-size row. It then calls
 * InitializeControls, which reads the PSM's reserved LUN number, minimum size and reserved RAID
 * group and fills the RAID type, disk-count and disk-table controls. Disks are split between a
 * selected and an available table model; the combo, radio and Select-button handlers rebuild or
 * edit that split and set the parent dialog's modified flag from whether the selected count fits
 * the RAID type. Each listed disk gets a network observer whose callbacks refresh its table row,
 * and onClose removes those observers. BindPSMLun reuses or creates the reserved RAID group from
 * the selected disks and binds the LUN into it.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * As an INaviObserver, the panel receives the disk-change callbacks in update for every disk
 * registered by _registerDiskStateObserver.
 */
public class PSMAdminPanel extends JPanel implements INaviObserver
{
    JPanel jPanelLunProperties = new JPanel( );
    TitledBorder titledBorder1;
    JPanel jPanelDiskSelection = new JPanel( );
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    ButtonGroup lunSizeRadioButtonGroup = new ButtonGroup( );
    ButtonGroup chooseDiskRadioButtonGroup = new ButtonGroup( );
    protected INaviObject _objectSubsystem;
    /**
     * Feature object returned by GetFeatureByID in setObject. InitializeControls uses it to fill
     * the RAID type combo and to find the reserved RAID group; a null result from the lookup
     * leaves it null.
     */
    private INaviObject _raidGroupFeature = null;
    /**
     * Reserved RAID group found by InitializeControls, or null when none exists yet. While it is
     * set, the disk table lists that group's own disks and the automatic/manual radios and
     * disk-count combo are disabled.
     */
    private INaviObject _raidGroup = null;
    /**
     * Read from the RAID type combo through BindUtility.GetRaidType. It is re-read on each RAID
     * type change and again in BindPSMLun, so it always follows the combo at bind time.
     */
    private int _raidType = 0;
    /**
     * Stays -1 until InitializeControls parses the disk-count combo. While it is -1, the test
     * nUsableDisks < _numberOfDisks in _initDiskList is never true, so every disk lands in the
     * available model.
     */
    private int _numberOfDisks = -1;
    /**
     * Default LUN number, kept unless GetReservedLunNumbers returns an array with a non-null first
     * entry. It is passed to the bind call and formatted into the success and error messages.
     */
    private int _lunID = 223;
    /**
     * Size passed to the bind call, in the unit chosen by _sizeQualifier. It holds the PSM's
     * MinimumSize after InitializeControls, or in engineering mode the value picked or typed in
     * the size combo.
     */
    private long _lunSize = 0;
    /**
     * RAID group number used both to look up and to create the group. InitializeControls replaces
     * it with the PSM's ReservedRaidGroupID.
     */
    private int _reservedRaidGroupID = 223;
    /**
     * Set by setEngineeringMode. InitializeControls reads it to decide whether to fill the
     * editable size combo or the three read-only labels.
     */
    private boolean _engineeringMode = false;
    private boolean _diskSelAuto = true;
    /**
     * False until InitializeControls finishes without a NaviAPIException. ComboBoxListener drops
     * every event while it is false, so filling the combos during setup does not run the change
     * handlers.
     */
    private boolean _initialized = false;
    /**
     * A value of 1 means the size is in MB and 0 means a stripe count. It is passed unchanged to
     * BindUtility.BindRaidGroupLun, and _initLunSizeControls uses it to pick the preset values.
     */
    private int _sizeQualifier = 1;
    /**
     * Disks handed to _createRaidGroup. It mirrors the selected model: _initDiskList rebuilds it,
     * and _onButtonSelect refills it after the selection dialog closes.
     */
    private Vector _diskList = new Vector( );
    /**
     * Table model of the disks that will form the RAID group. The item data of each row is the
     * disk's INaviObject, which update and onClose rely on to find the row's disk.
     */
    private JNfxTableModel _selDiskModel = new JNfxTableModel( );
    /**
     * Table model of the disks that were not picked. It is handed to the selection dialog together
     * with the selected model.
     */
    private JNfxTableModel _availDiskModel = new JNfxTableModel( );
    /**
     * Parent dialog whose modified flag is set true only when the selected disk count is valid for
     * the RAID type.
     */
    private JNfxDialog _parent;
    private JNfxResourceManager _rscMgr;
    private String _title = "";
    /**
     * True only while the disk selection dialog is open; during that time update also refreshes
     * the rows of the available model.
     */
    private boolean _isOnSelect = false;
    /**
     * Disks offered for binding. Without a reserved group it is filled once from
     * BindUtility.GetBindableDisks and reused on every later rebuild. With a reserved group it is
     * replaced by that group's disks on each rebuild.
     */
    private Vector _bindableDiskList = null;
    JPanel jPanel2 = new JPanel( );
    JPanel jPanel3 = new JPanel( );
    TitledBorder titledBorder4;
    JRadioButton jRadioAutomatic = new JRadioButton( );
    JRadioButton jRadioManually = new JRadioButton( );
    JPanel jPanelManualDiskSelection = new JPanel( );
    JPanel jPanelRaidType = new JPanel( );

    JLabel jLabelRaidType = new JLabel( );
    JComboBox jComboRaidType = new JComboBox( );
    JComboBox jComboNumDisks = new JComboBox( );
    JLabel jLabelNumOfLuns = new JLabel( );

    JButton jButtonSelect = new JButton( );
    JScrollPane jScrollPane1 = new JScrollPane( );
    JNfxTable jTableDiskList = new JNfxTable( );
    JComboBox jComboLunSize = new JComboBox( );
    TitledBorder titledBorder5;
    JLabel jLabelLunSize = new JLabel( );
    JRadioButton jRadioButtonMB = new JRadioButton( );
    JRadioButton jRadioButtonStripeCount = new JRadioButton( );
    ButtonGroup buttonGroup1 = new ButtonGroup( );
    JLabel jLabelLUNSizeValue = new JLabel( );
    JLabel jLabelLUNID = new JLabel( );
    JLabel jLabelRGID = new JLabel( );
    JPanel jPanelSelectButt = new JPanel( );
    BorderLayout borderLayout2 = new BorderLayout( );
    BorderLayout borderLayout3 = new BorderLayout( );
    BorderLayout borderLayout5 = new BorderLayout( );
    BorderLayout borderLayout1 = new BorderLayout( );
    BorderLayout borderLayout6 = new BorderLayout( );
    BorderLayout borderLayout7 = new BorderLayout( );
    BorderLayout borderLayout8 = new BorderLayout( );
    JPanel jPanel1 = new JPanel( );
    BorderLayout borderLayout9 = new BorderLayout( );
    JPanel jPanel4 = new JPanel( );
    BorderLayout borderLayout10 = new BorderLayout( );
    GridLayout gridLayout1 = new GridLayout( );
    JPanel jPanel5 = new JPanel( );
    BorderLayout borderLayout4 = new BorderLayout( );
    JPanel jPanel6 = new JPanel( );
    BorderLayout borderLayout11 = new BorderLayout( );

    /**
     * If jbInit throws, the stack trace is printed and _parent is left unset. setObject assigns
     * _parent again when it gets a non-null subsystem.
     */
    public PSMAdminPanel( JNfxDialog dialog ) throws Exception
    {
        try
        {
            this.jbInit( );
            this._parent = dialog;
        }
        catch( Exception exc )
        {
            exc.printStackTrace( );
        }
    }
    
    /**
     * Builds the fixed layout. The RAID type row goes at NORTH and the disk selection area at
     * CENTER. That area holds the automatic/manual radios in a two-column grid beside the
     * disk-count row, then the disk table with the Select button at its east. The LUN properties
     * panel goes at SOUTH and stays empty until setEngineeringMode adds its row. Each mnemonic is
     * the first character of its resource string.
     */
    void jbInit( ) throws Exception
    {
        _rscMgr = new JNfxResourceManager( "BindLun" );
        if( _rscMgr == null )
            return;

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
            _rscMgr.getString("BIND_STR_PSM_PARAM"));
        titledBorder2 = new   TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
            _rscMgr.getString("BIND_STR_DISK_SELECTION"));

        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),
            _rscMgr.getString("BIND_STR_CHOOSE_DISKS"));
        titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
            _rscMgr.getString("BIND_STR_MANUAL"));

        this.setLayout(borderLayout2);
        borderLayout2.setVgap(5);
        jPanelLunProperties.setBorder(titledBorder1);
        jPanelLunProperties.setToolTipText("");
        jPanelLunProperties.setLayout(borderLayout7);

        jPanelDiskSelection.setBorder(titledBorder2);
        jPanelDiskSelection.setLayout(borderLayout5);
        borderLayout5.setVgap(5);

        jPanel2.setBorder(titledBorder4);
        jPanel2.setLayout(gridLayout1);
        jPanel3.setLayout(borderLayout8);
        jRadioAutomatic.setText(_rscMgr.getString("BIND_LABEL_AUTOMATICALLY"));
        jRadioAutomatic.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_AUTOMATICALLY").toCharArray()[0]);
        jRadioManually.setText(_rscMgr.getString("BIND_LABEL_MANUALLY"));
        jRadioManually.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_MANUALLY").toCharArray()[0]);
        jLabelRaidType.setText(_rscMgr.getString("BIND_LABEL_RAID_TYPE"));
        jComboRaidType.setAutoscrolls(true);


        jLabelNumOfLuns.setText(_rscMgr.getString("BIND_LABEL_NUMBER_OF_DISKS"));

        jButtonSelect.setMnemonic(_rscMgr.getString("BIND_MNEMONIC_SELECT").toCharArray()[0]);
        jButtonSelect.setText(_rscMgr.getString("BIND_LABEL_SELECT"));
        jScrollPane1.getViewport( ).setBackground(Color.white);
        jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
        jComboLunSize.setEditable(true);
        jPanelManualDiskSelection.setBorder(titledBorder5);
        jPanelManualDiskSelection.setPreferredSize(new Dimension(444, 160));
        jPanelManualDiskSelection.setLayout(borderLayout6);

        borderLayout6.setHgap(10);
        jLabelLunSize.setText(_rscMgr.getString("BIND_LABEL_LUN_SIZE"));

        jRadioButtonMB.setText(_rscMgr.getString("BIND_STR_MB"));
        jRadioButtonStripeCount.setText(_rscMgr.getString("BIND_STR_STRIPECOUNT"));

        jLabelLUNSizeValue.setText(_rscMgr.getString("BIND_PSM_LABEL_MAX_LUNSIZE"));
        jLabelLUNID.setText(_rscMgr.getString("BIND_PSM_LABEL_LUNID"));
        jLabelRGID.setText(_rscMgr.getString("BIND_PSM_LABEL_RGID"));

        jPanelRaidType.setLayout(borderLayout3);
        jPanel1.setLayout(borderLayout9);
        borderLayout8.setHgap(5);
        jPanel4.setLayout(borderLayout10);
        gridLayout1.setColumns(2);
        borderLayout9.setHgap(5);
        jPanel5.setLayout(borderLayout4);
        jPanel6.setLayout(borderLayout11);
        borderLayout3.setHgap(5);
        // Panels are nested with BorderLayouts so that each label sits WEST of its control; the
        // control panel takes the CENTER.
        this.add(jPanelRaidType, BorderLayout.NORTH);
        jPanelRaidType.add(jLabelRaidType, BorderLayout.WEST);
        jPanel6.add(jComboRaidType, BorderLayout.CENTER);
        jPanelRaidType.add(jPanel6, BorderLayout.CENTER);
        this.add(jPanelDiskSelection, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jRadioAutomatic, null);
        jPanel2.add(jRadioManually, null);
        jPanel5.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabelNumOfLuns, BorderLayout.WEST);
        jPanel4.add(jComboNumDisks, BorderLayout.WEST);
        jPanel1.add(jPanel5, BorderLayout.CENTER);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanelDiskSelection.add(jPanelManualDiskSelection, BorderLayout.CENTER);
        jPanelManualDiskSelection.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport( ).add(jTableDiskList, null);
        jPanelSelectButt.setLayout(borderLayout1);
        jPanelSelectButt.add(jButtonSelect, BorderLayout.NORTH);
        jPanelDiskSelection.add(jPanel1, BorderLayout.NORTH);
        jPanelManualDiskSelection.add(jPanelSelectButt, BorderLayout.EAST);
        this.add(jPanelLunProperties, BorderLayout.SOUTH);
        // The button groups make each pair of radios mutually exclusive. A group does not
        // preselect a button, so the state is set later by _initDiskSelection or
        // InitializeControls.
        chooseDiskRadioButtonGroup.add(jRadioAutomatic);
        chooseDiskRadioButtonGroup.add(jRadioManually);
        lunSizeRadioButtonGroup.add(jRadioButtonMB);
        lunSizeRadioButtonGroup.add(jRadioButtonStripeCount);

        CheckBoxListener   chkListener   = new CheckBoxListener( );
        // One combo listener and one radio listener serve all their controls and dispatch on the
        // event source.
        ComboBoxListener   comboListener = new ComboBoxListener( );
        jComboNumDisks.addActionListener( comboListener );
        jComboRaidType.addActionListener( comboListener );
        jComboLunSize.addActionListener( comboListener );
        RadioButtonListener radioListener = new RadioButtonListener( );
        jRadioAutomatic.addActionListener( radioListener );
        jRadioManually.addActionListener( radioListener );
        jRadioButtonMB.addActionListener( radioListener );
        jRadioButtonStripeCount.addActionListener( radioListener );
        // Separate listener for the Select button, which opens the disk selection dialog.
        jButtonSelect.addActionListener(new java.awt.event.ActionListener( )
        {
            public void actionPerformed (ActionEvent event)
            {
                Object source = event.getSource( );
                if (source == jButtonSelect)
                {
                    PSMAdminPanel.this._onButtonSelect( );
                }
            }
        });
    }

    /**
     * Routes action events from the three combos to their handlers. Events are dropped until
     * _initialized is set, so the items added while InitializeControls runs do not trigger
     * rebuilds.
     */
    class ComboBoxListener implements ActionListener
    {
        public void actionPerformed( ActionEvent event )
        {
            if( !PSMAdminPanel.this._initialized)
                return;

            Object source = event.getSource();
            if( source == jComboRaidType )
            {
                PSMAdminPanel.this._onSelChangeRaidType( );
            }
            else if( source == jComboNumDisks )
            {
                PSMAdminPanel.this._onSelChangeNumOfDisks( );
            }
            else if( source == jComboLunSize )
            {
                PSMAdminPanel.this._onSelChangeLunSize( );
            }
        }
    }

    /**
     * Integer.parseInt on the editable combo's text; text that is not an int puts the current
     * _lunSize back into the combo.
     */
    private void _onSelChangeLunSize( )
    {
        // The combo is editable, so the selected item is either a preset string or the text the
        // user typed.
        String strLunSize = (String)jComboLunSize.getSelectedItem( );
        if( strLunSize != null )
        {
            try
            {
                // Text that does not fit an int also throws NumberFormatException and is reverted,
                // for example 3000000000.
                _lunSize = Integer.parseInt( strLunSize );
            }
            catch( NumberFormatException e )
            {
                // Restores the last accepted value: typing "abc" after 1024 was selected shows
                // "1024" again.
                jComboLunSize.setSelectedItem( Long.toString( _lunSize ) );
            }
        }
    }

    class CheckBoxListener implements ItemListener
    {
        public void itemStateChanged( ItemEvent event )
        {
        }
    }

    /**
     * Handles both radio groups: automatic versus manual disk choice, and MB versus stripe-count
     * size unit.
     */
    class RadioButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource( );
            if( source == jRadioAutomatic )
            {
                PSMAdminPanel.this._onDiskSelectionOption( true );
            }
            else if ( source == jRadioManually )
            {
                PSMAdminPanel.this._onDiskSelectionOption( false );
            }
            else if( source == jRadioButtonMB )
            {
                PSMAdminPanel.this._onSizeQualifierMB( );
            }
            else if( source == jRadioButtonStripeCount )
            {
                PSMAdminPanel.this._onSizeQualifierStripeCount( );
            }

        }
    }

    /**
     * Records the chosen mode and rebuilds the disk lists; the Select button is usable only in
     * manual mode.
     */
    public void _onDiskSelectionOption( boolean bAutomatic )
    {
        _diskSelAuto = bAutomatic;
        _initDiskSelection( );
        jButtonSelect.setEnabled( !_diskSelAuto );
    }

    /**
     * Rebuilds the disk-count choices for the new RAID type and then the disk lists. It sets the
     * parent's modified flag true only when the count now in the selected model is valid for that
     * type, as BindUtility.IsValidNumOfDisksK10AndBefore decides.
     */
    public void _onSelChangeRaidType( )
    {
        _raidType = BindUtility.GetRaidType( jComboRaidType );
        BindUtility.InitNumberDisksComboNonRaid( jComboNumDisks, _objectSubsystem, _raidType, true );

        _initDiskSelection( );

        if( !BindUtility.IsValidNumOfDisksK10AndBefore(_raidType,_selDiskModel.getRowCount( )))
        {
            _parent.setModifiedFlag(false);
        }
        else
        {
            _parent.setModifiedFlag(true);
        }
    }

    /**
     * Switches the size unit to MB and reloads the preset sizes to match.
     */
    private void _onSizeQualifierMB()
    {
        _sizeQualifier = 1;
        _initLunSizeControls( _sizeQualifier );
    }

    /**
     * Switches the size unit to stripe count and reloads the preset counts to match.
     */
    private void _onSizeQualifierStripeCount()
    {
        _sizeQualifier = 0;
        _initLunSizeControls( _sizeQualifier );
    }


    /**
     * The combo items are numeric strings. A null selection, such as an emptied combo, skips the
     * rebuild and keeps the old count.
     */
    public void _onSelChangeNumOfDisks( )
    {
        if( jComboNumDisks.getSelectedItem() != null )
        {
            _numberOfDisks = Integer.parseInt(jComboNumDisks.getSelectedItem( ).toString( ));
            _initDiskSelection( );
        }
    }

    /**
     * Stores the subsystem and the dialog title, then looks up the RAID group feature. A
     * NaviAPIException is printed, and _raidGroupFeature keeps its previous value.
     */
    public void setObject(INaviObject subsystem, JNfxDialog parent, String title)
    {
        this._objectSubsystem = subsystem;
        _title = title;
        if (_objectSubsystem != null)
        {
            try
            {
                Param fid = new Param("featureID", 1);
                INaviActualParameter[] args = new INaviActualParameter[1];
                args[0] = fid;

                INaviValue inv = _objectSubsystem.executeMethod
                    ("GetFeatureByID", args, null);

                if (inv != null)
                {
                    _raidGroupFeature = inv.getAsObject( );
                }

            }
            catch( NaviAPIException e )
            {
                e.printStackTrace( );
            }

            // _parent is replaced only when the subsystem is non-null.
            _parent = parent;
        }
    }

    private void _enableControls( )
    {
        _raidType = BindUtility.GetRaidType( jComboRaidType );
    }

    private boolean _isValidLunSize( JComboBox comboLunSize )
    {
        return true;
    }

    /**
     * With a reserved group, every disk choice is fixed, so the radios and combo are forced off.
     * Otherwise automatic mode enables the disk-count combo and manual mode enables the Select
     * button. In both cases the disk lists are rebuilt afterwards.
     */
    private void _initDiskSelection( )
    {
        if( _raidGroup != null )
        {
            jRadioAutomatic.setSelected( false );
            jButtonSelect.setEnabled(false);
            jComboNumDisks.setEnabled(false);
        }
        else
        {
            jRadioAutomatic.setSelected( _diskSelAuto );
            jButtonSelect.setEnabled( !_diskSelAuto );
            jComboNumDisks.setEnabled( _diskSelAuto );
        }
        _initDiskList( );
    }

    /**
     * Refills both table models and _diskList. Disk objects come from the reserved group or from
     * the cached bindable list, and each disk is registered for change callbacks.
     */
    private void _initDiskList( )
    {
        // Observers registered for the disks of the previous pass are dropped first.
        onClose( );
        // removeAll drops the table's child components; the rows themselves are cleared through
        // the two models.
        jTableDiskList.removeAll( );
        _selDiskModel.removeAllRows( );
        _diskList.removeAllElements( );
        _availDiskModel.removeAllRows( );

        if( _raidGroup != null )
        {
            INaviObject logicalDisks[];

            // The disks that already belong to the reserved group, found through the EV_HasDisk
            // association, are listed afresh on every rebuild.
            logicalDisks = CIMAPI.NaviValuesToNaviObjects(_raidGroup.associators
                ("EV_HasDisk", "", null));

            _bindableDiskList = new Vector(logicalDisks.length);
            if( logicalDisks.length > 0 )
            {
                 for( int i = 0; i < logicalDisks.length; i++ )
                 {
                     _bindableDiskList.add( logicalDisks[i] );
                 }
            }
        }
        else
        {
            // The bindable disks are fetched only on the first pass. Later changes to the RAID
            // type or disk count reuse this list and only re-split it.
            if( _bindableDiskList == null)
                _bindableDiskList = BindUtility.GetBindableDisks( _objectSubsystem, _raidType, _numberOfDisks, true );
        }

        int nUsableDisks = 0;
        // Walks from the last element to the first. For example, with _numberOfDisks 3 and no disk
        // whose suffix is "0" or "1", the last three disks in the list are selected and the rest
        // go to the available model.
        for( int index = _bindableDiskList.size( ) - 1; index >= 0; index-- )
        {
            INaviObject object = (INaviObject)_bindableDiskList.get( index );

            try
            {
                object.refreshProperties( null );
                String strDiskName = object.getPropertyByName("Name").getValue().getAsString( );
                // The capacity is divided by 1024 with integer division and shown with the GB
                // suffix, so 140000 becomes "136".
                long lDiskCapacity = object.getPropertyByName("Capacity").getValue().getAsUInt64( ) / 1024;
                StringBuffer buf = new StringBuffer( Long.toString( lDiskCapacity ));
                buf.append( _rscMgr.getString("BIND_STR_GB"));
                ImageIcon diskIcon = _rscMgr.getIcon("JNFX_ICON_DISK_16");
                JNfxIconLabel iconLabel = new JNfxIconLabel(strDiskName, diskIcon);
                Object[] rowData = { iconLabel, buf };

                String strDiskSuffix = object.getPropertyByName("SuffixAsString").getValue().getAsString();
                // A disk is selected only while fewer than _numberOfDisks have been taken and its
                // suffix is neither "0" nor "1". Every other disk goes to the available model.
                if( nUsableDisks < _numberOfDisks && !strDiskSuffix.equals("0") && !strDiskSuffix.equals("1") )
                {
                    _selDiskModel.addRow( rowData, object );
                    _diskList.add( object );
                    nUsableDisks++;
                }
                else
                {
                    _availDiskModel.addRow( rowData, object );
                }
                // Observers are registered for disks in both models. If a property read throws
                // first, the disk is neither listed nor observed.
                _registerDiskStateObserver(object);
            }
            catch( NaviAPIException e )
            {
                e.printStackTrace( );
            }
        }
    }

    private void _upDateDiskTableEntry( int row )
    {

    }


    private void _updateControls( )
    {
        boolean bEnableNumOfDisks = true;
    }

    /**
     * Must run after setObject and setEngineeringMode, because it uses the subsystem, the RAID
     * group feature and _engineeringMode. It reads the PSM values, fixes or fills the disk-count
     * choices, builds the disk table and fills the LUN-size row, all under a wait cursor.
     */
    public void InitializeControls( )
    {
        int nDisks = 0;
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
        try
        {
            BindUtility.InitRaidTypeComboForPSM( jComboRaidType, _objectSubsystem, _raidGroupFeature);
            _raidType = BindUtility.GetRaidType( jComboRaidType );

            // Only the first object reached through EV_HasPSM is used. With none, the default LUN
            // number, size and group number stay in place, and _raidGroup remains null.
            INaviObject[] psm = CIMAPI.NaviValuesToNaviObjects(_objectSubsystem.associators
                ("EV_HasPSM", "", null));
            if( psm.length > 0 )
            {
                INaviObject psmObj = psm[0];

                if (psmObj != null)
                {
                    INaviValue inv;
                    inv = psmObj.executeMethod
                        ("GetReservedLunNumbers",
                            new INaviActualParameter[0],
                            null);

                    if (inv != null)
                    {
                        // A non-atomic result is read as an array, and only its first element is
                        // taken as the LUN number.
                        if (!inv.getType().isAtomic())
                        {
                            INaviValue lunIDs[] = inv.getAsArray();
                            if (lunIDs[0] != null)
                            {
                                _lunID = lunIDs[0].getAsInt();
                            }
                        }
                    }

                    // These values overwrite the field defaults and are shown in the read-only
                    // labels or used in the bind.
                    _lunSize = psmObj.getPropertyByName( "MinimumSize").getValue().getAsInt( );
                    _reservedRaidGroupID = psmObj.getPropertyByName( "ReservedRaidGroupID").getValue().getAsInt( );
                    _raidGroup = BindUtility.GetRaidGroupByID(_raidGroupFeature, _reservedRaidGroupID );
                }
            }

            // An existing reserved group fixes the disk count to its NumberOfDisks and locks the
            // disk-choice controls. Without one, the count choices come from the RAID type.
            if( _raidGroup != null )
            {
                nDisks = _raidGroup.getPropertyByName( "NumberOfDisks").getValue().getAsInt( );
                jComboNumDisks.addItem( Integer.toString(nDisks) );
                jComboNumDisks.setSelectedIndex(0);
                jComboNumDisks.setEnabled( false );
                jRadioAutomatic.setEnabled( false );
                jRadioManually.setEnabled( false );
            }
            else
                BindUtility.InitNumberDisksComboNonRaid(jComboNumDisks, _objectSubsystem, _raidType, true);

            _numberOfDisks = Integer.parseInt( jComboNumDisks.getSelectedItem().toString( ));
            String[] strColumnNames =
                {
                _rscMgr.getString("BIND_LABEL_NAME"),
                _rscMgr.getString("BIND_LABEL_CAPACITY"),
                };
            _selDiskModel.setHeader(strColumnNames);
            _availDiskModel.setHeader( strColumnNames );

            // The on-panel table always shows the selected model. The available model is seen only
            // inside the selection dialog.
            jTableDiskList.setModel( _selDiskModel );
            jTableDiskList.setColWidth(0, 200);
            jTableDiskList.setColWidth(1, 75);
            this._initDiskSelection( );

            // In engineering mode the size combo starts with the MB presets. Because _initialized
            // is still false, selecting the first preset does not replace _lunSize, which keeps
            // the PSM's MinimumSize.
            if( _engineeringMode )
            {
                jRadioButtonMB.setSelected( true );
                _initLunSizeControls(_sizeQualifier);
            }
            else
            {
                // The read-only row shows the PSM LUN's size, number and RAID group read above.
                jLabelLUNSizeValue.setText( MessageFormat.format( _rscMgr.getString("BIND_PSM_LABEL_MAX_LUNSIZE"), Long.toString( _lunSize )));
                jLabelLUNID.setText( MessageFormat.format( _rscMgr.getString("BIND_PSM_LABEL_LUNID"), Integer.toString( _lunID )));
                jLabelRGID.setText( MessageFormat.format( _rscMgr.getString("BIND_PSM_LABEL_RGID"), Integer.toString( _reservedRaidGroupID )));
            }

            // Reached only when no NaviAPIException was thrown; from here on, combo changes run
            // their handlers.
            _initialized = true;
        }
        catch (NaviAPIException e)
        {
            e.printStackTrace( );
        }
        // Also runs after a caught NaviAPIException, because the catch block does not return.
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
    }


    // 1 fills MB sizes, 0 fills stripe counts
    private void _initLunSizeControls( int nSizeQualifier )
    {
        jComboLunSize.removeAllItems( );
        if( nSizeQualifier == 1 )
        {
            jComboLunSize.addItem("512");
            jComboLunSize.addItem("1024");
            jComboLunSize.addItem("2048");
            jComboLunSize.addItem("4096");
        }
        else if( nSizeQualifier == 0 )
        {
            jComboLunSize.addItem("500");
            jComboLunSize.addItem("1000");
            jComboLunSize.addItem("2000");
            jComboLunSize.addItem("3000");
        }
        // Selecting index 0 fires an action event. Once _initialized is set, that event runs
        // _onSelChangeLunSize and sets _lunSize to 512 for MB or 500 for stripe count.
        jComboLunSize.setSelectedIndex( 0 );
    }

    /**
     * Registers this panel for type 1 callbacks on the disk with an empty property array; update
     * acts only on that type.
     */
    private void _registerDiskStateObserver( INaviObject object )
    {
        INaviProperty aProperties[] = new INaviProperty[0];
        CIMObserverProperty observer   = new CIMObserverProperty( 1, aProperties, null, this );
        object.registerNetworkObserver( observer );
    }

    /**
     * Builds an observer with the same arguments as the registration and passes it to
     * deregisterNetworkObserver.
     */
    private void _deRegisterDiskStateObserver( INaviObject object )
    {
        INaviProperty aProperties[] = new INaviProperty[0];
        CIMObserverProperty observer   = new CIMObserverProperty( 1, aProperties, null, this );
        object.deregisterNetworkObserver( observer );
    }


    /**
     * Builds the LUN-size row in the SOUTH panel. Engineering mode shows the editable size combo
     * and the MB/stripe-count radios. Otherwise it shows the maximum-size, LUN number and RAID
     * group labels separated by 10x5 spacer panels. InitializeControls fills whichever set is
     * shown, according to this flag.
     */
    public void setEngineeringMode( boolean engineeringMode )
    {
        this._engineeringMode = engineeringMode;
        Box jBox = Box.createHorizontalBox( );
        JPanel jPanelHorizontal1 = new JPanel( );
        jPanelHorizontal1.setPreferredSize( new   Dimension(10, 5) );
        JPanel jPanelHorizontal2 = new JPanel( );
        jPanelHorizontal2.setPreferredSize( new   Dimension(10, 5) );
        jBox.add( jLabelLunSize, 0 );

        if( this._engineeringMode )
        {
            jBox.add( jComboLunSize, 1 );
            jBox.add( jRadioButtonMB, 2 );
            jBox.add( jRadioButtonStripeCount, 3 );
            jPanelLunProperties.add( jBox, BorderLayout.WEST );
        }
        else
        {
            jBox.add( jLabelLUNSizeValue, 1 );
            jBox.add( jPanelHorizontal1, 2 );
            jBox.add( jLabelLUNID, 3 );
            jBox.add( jPanelHorizontal2, 4 );
            jBox.add( jLabelRGID, 5 );
            jPanelLunProperties.add( jBox, BorderLayout.WEST );
        }
    }


    /**
     * Opens the selection dialog on the two shared table models, so any moves made in the dialog
     * change those models directly. Afterwards it updates the parent's modified flag and copies
     * the selected rows into _diskList.
     */
    public void _onButtonSelect( )
    {
        // Kept true while the dialog is open, so that disk callbacks also refresh rows of the
        // available model.
        _isOnSelect = true;
        JNfxSelectionDialog dlg = new JNfxSelectionDialog();
        dlg.setHelpTopic(_rscMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
        dlg.setPreferredSize(new Dimension(640, 300));
        dlg.setTitle(_title);
        try
        {
            JNfxSelectionPanel panel = dlg.getPanel( );
            // Hides the dialog's filter controls; both lists are shown unfiltered.
            panel.getFilterForCombobox( ).setVisible( false );
            panel.getFilterForLabel( ).setVisible( false );
            panel.getFilterByLabel( ).setVisible( false );
            panel.getFilterByCombobox( ).setVisible( false );

            panel.setSelectionPanelTitle(_rscMgr.getString("BIND_LABEL_SELECT_DISKS"));
            panel.setAvailableTableTitle(_rscMgr.getString("BIND_LABEL_AVAILDISKS"));
            panel.setSelectedTableTitle(_rscMgr.getString("BIND_LABEL_SELECTDISKS"));
            panel.setAvailableTableModel(_availDiskModel);
            panel.setSelectedTableModel(_selDiskModel);
            dlg.showModalWindow( null );
        }
        catch( Exception e)
        {
            System.out.println( "BindSCSILun: Could not set the Data Table Model" );
        }

        // The check runs on the selected model as it stands after the dialog returns, whether or
        // not setting the models raised an exception.
        int nSelDisks = _selDiskModel.getRowCount( );
        if( !BindUtility.IsValidNumOfDisksK10AndBefore(_raidType, nSelDisks) )
            _parent.setModifiedFlag(false);
        else
            _parent.setModifiedFlag(true);

        // _diskList is rebuilt in row order from the item data of the selected model, so it
        // matches what the user sees.
        _diskList.removeAllElements();
        for( int i = 0; i < nSelDisks; i++ )
        {
           INaviObject object = (INaviObject)_selDiskModel.getItemData( i );
           _diskList.add( object );
        }
        _isOnSelect = false;
    }

    /**
     * Binds the PSM LUN after asking for confirmation. It gets or creates the reserved RAID group
     * from _diskList and then binds _lunID into it with the current RAID type, size unit and size.
     */
    public boolean BindPSMLun()
    {
        INaviValue naviVal = null;
        INaviValue inv = null;

        // confirm LUN binding
        int option = JNfxMessageBox.showConfirmationMessage( _rscMgr.getString("BIND_PSM_CONFIRM"), "" );
        // Any answer other than 16 cancels the bind and returns false.
        if( option != 16 )
            return false;

        try
        {
            // The RAID type is re-read so that the bind uses whatever the combo shows now.
            _raidType = BindUtility.GetRaidType( jComboRaidType );
            // If the group numbered _reservedRaidGroupID already exists, it is reused and
            // _diskList is not sent.
            INaviObject raidGroup = _createRaidGroup( _objectSubsystem,
                    _diskList,
                    _reservedRaidGroupID,
                    naviVal);

            if( raidGroup == null )
                return false;

            if( raidGroup != null )
            {
                // Passes the group, the RAID type, the reserved group number, the LUN number, the
                // size unit and the size; the remaining arguments are fixed values.
                inv = BindUtility.BindRaidGroupLun(_objectSubsystem,
                        raidGroup,
                        _raidType,
                        _reservedRaidGroupID,
                        _lunID,
                        _sizeQualifier,
                        _lunSize,
                        1,
                        0,
                        0,
                        false,
                        false,
                        false,
                        128,
                        0L,
                        false,
                        "",
                        1
                );

                if( inv != null )
                {
                    INaviObject ret = inv.getAsObject();
                    if( ret != null )
                    {
                        // The bind result object reports the outcome in its Success property. On
                        // failure, the error resource is formatted with the LUN number as argument
                        // {0}.
                        boolean bSuccess = ret.getPropertyByName( "Success" ).getValue().getAsBool( );
                        if( !bSuccess)
                        {
                            String strMsg = _rscMgr.getString("BIND_PSM_ERROR");
                            strMsg = (new MessageFormat( strMsg )).format( new Object[]{Integer.toString( _lunID )});
                            JNfxMessageBox.showErrorMessage( ret, strMsg, _title );
                            return false;
                        }
                        else
                        {
                            String strMsg = _rscMgr.getString("BIND_PSM_SUCCESS");
                            strMsg = (new MessageFormat( strMsg )).format( new Object[]{Integer.toString( _lunID )});

                            INaviActualParameter[] actualParams = new INaviActualParameter[0];
                            // Refreshes the subsystem's cached data before the success message is
                            // shown.
                            this._objectSubsystem.executeMethod( "update", actualParams, null);
                            JNfxMessageBox.showErrorMessage( ret, strMsg, _title );
                        }
                    }
                }
            }
        }
        catch (NaviAPIException apiException)
        {
            System.out.println("PSMAdminPanel: Error occurred in BindPSMLun");
            return false;
        }
        // Reached when the bind call did not report failure; this deregisters the observers and
        // returns true. A declined confirmation, a null RAID group, a caught NaviAPIException or a
        // failed bind returns false.
        onClose();
        return true;
    }

    /**
     * Returns the RAID group numbered rgNumber, creating it from diskList when the lookup finds
     * none. Every missing result, every reported failure and any NaviAPIException yield null, and
     * the caller then treats the bind as failed.
     */
    private INaviObject _createRaidGroup( INaviObject objectSE,
                                                                        Vector diskList,
                                                                        int rgNumber,
                                                                        INaviValue provisionInfo )
    {
        try
        {
            if( objectSE == null)
                return null;
    
            Param featureParam = new Param( "FeatureID", 1 );
            INaviActualParameter[] featureArgs = new INaviActualParameter[1];
            featureArgs[0] = featureParam;
            ParamArrayList params = null;
            // Fetches feature ID 1 again from the object passed in rather than using
            // _raidGroupFeature.
            INaviValue value = objectSE.executeMethod( "GetFeatureByID", featureArgs, params );
    
            if (value == null)
                return null;
    
            INaviObject raidGroupFeature = value.getAsObject();
            if( raidGroupFeature == null )
                return null;
    
            Param rg = new Param("rgNumber", rgNumber);
            INaviActualParameter[] rgArgs = new INaviActualParameter[1];
            rgArgs[0] = rg;
            // An existing group with this number is returned at once, and diskList is not used.
            value = raidGroupFeature.executeMethod( "GetRAIDGroupByNumber", rgArgs, params );

            if( value != null )
            {
                INaviObject asObj;
                asObj = value.getAsObject();
                if( asObj != null )
                {
                    return asObj;
                }
            }
    
            // Each disk is sent by its instance name. A null entry in diskList leaves a null slot
            // in the array.
            Value[] diskArray = new Value[diskList.size()];
            for( int i = 0; i < diskList.size(); i++ )
            {
                INaviObject diskObj = (INaviObject) diskList.get(i);
                if( diskObj != null )
                    diskArray[i] = new Value( diskObj.getInstanceName() );
            }

            // The creation arguments are the disk array, the group number and fixed priority,
            // implicit-removal and RAID type values.
            Param param1 = new Param("diskList", diskArray, "array");
            Param param2 = new Param("rgNumber", rgNumber);
            Param param3 = new Param("Priority", 1 );
            Param param4 = new Param("implicitlyRemove",false);
            Param param5 = new Param("raidType", 0);
            INaviActualParameter[] aParam = new INaviActualParameter[5];
            aParam[0] = param1;
            aParam[1] = param2;
            aParam[2] = param3;
            aParam[3] = param4;
            aParam[4] = param5;

            value = raidGroupFeature.executeMethod( "CreateRAIDGroup", aParam, params );
            if( value == null )
                return null;
    
            INaviObject raidGroupObj = value.getAsObject( );
            if( raidGroupObj == null )
                return null;
            else
            {
                // A reported failure shows the formatted error text with the result's Why value
                // appended, then returns null.
                boolean bSuccess = raidGroupObj.getPropertyByName( "Success" ).getValue().getAsBool( );
                if( !bSuccess)
                {
                    String strMsg = _rscMgr.getString("BIND_PSM_ERROR");
                    strMsg = (new MessageFormat( strMsg )).format( new Object[]{Integer.toString( _lunID )});
                    JNfxMessageBox.showErrorMessage( strMsg + raidGroupObj.getPropertyValueByName( "Why" ), _rscMgr.getString("BIND_STR_PSM_ERROR"));
                    return null;
                }
            }

            int tryTimes = 0;
            // clear the cached data to make sure that we get the most update data from server.
            objectSE.executeMethod("update",
                        new INaviActualParameter[0],
                        null );
            
            // The new group is looked up by number after the subsystem update. The retries run
            // back to back with no pause, so this makes at most 51 lookups in all.
            value = raidGroupFeature.executeMethod("GetRAIDGroupByNumber", rgArgs, params );
            // Retry up to 50 times until the new raid group can be looked up.
            while( value == null && tryTimes < 50 )
            {
                value = raidGroupFeature.executeMethod("GetRAIDGroupByNumber", rgArgs, params );
                tryTimes++;
            }
            
            if( value == null )
                return null;
            
            raidGroupObj=value.getAsObject();
            if( raidGroupObj == null )
                return null;

            // The object returned is the one from the lookup, not the creation result, so the
            // caller gets the group as the server now lists it.
            return raidGroupObj;
        }
        catch (NaviAPIException e)
        {
            System.out.println("PSMAdminPanel: Error occurred in _createRaidGroup");
            return null;
        }
    }

   /**
    * Observer callback for a changed disk. It rebuilds the name and capacity cells of the matching
    * row in the selected model, and in the available model too while the selection dialog is open.
    */
   public void update( INaviObject objectNavi, INaviObject originatorObj, CIMObserverProperty observer )
   {
        // Only type 1 callbacks, the type registered in _registerDiskStateObserver, with a
        // non-null object are handled.
        if( observer.getType() == 1 && objectNavi != null)
        {
            int nSelDisks = _selDiskModel.getRowCount( );
            for( int i = 0; i < nSelDisks; i++ )
            {
               INaviObject object = (INaviObject)_selDiskModel.getItemData( i );
               // Every row whose item data equals the changed object is refreshed; the loop does
               // not stop at the first match.
               if( objectNavi.equals( object ))
               {
                    try
                    {
                        // Properties are re-read from the server before the row is rebuilt, using
                        // the same name and capacity format as _initDiskList.
                        objectNavi.refreshProperties( null );
                        String strDiskName = objectNavi.getPropertyByName("Name").getValue().getAsString( );
                        long lDiskCapacity = objectNavi.getPropertyByName("Capacity").getValue().getAsUInt64( ) / 1024;
                        StringBuffer buf = new StringBuffer( Long.toString( lDiskCapacity ));
                        buf.append( _rscMgr.getString("BIND_STR_GB"));
                        ImageIcon diskIcon = _rscMgr.getIcon("JNFX_ICON_DISK_16");
                        JNfxIconLabel iconLabel = new JNfxIconLabel(strDiskName, diskIcon);
                        Object[] rowData = { iconLabel, buf };
                        _selDiskModel.updateRow( i, rowData, objectNavi );
                    }
                    catch( NaviAPIException e )
                    {
                        e.printStackTrace( );
                    }
               }
            }

            // The available model is searched only while _isOnSelect is true.
            if( _isOnSelect )
            {
                nSelDisks = _availDiskModel.getRowCount( );
                for( int i = 0; i < nSelDisks; i++ )
                {
                   INaviObject object = (INaviObject)_availDiskModel.getItemData( i );
                   if( objectNavi.equals( object ))
                   {
                        try
                        {
                            objectNavi.refreshProperties( null );
                            String strDiskName = objectNavi.getPropertyByName("Name").getValue().getAsString( );
                            long lDiskCapacity = objectNavi.getPropertyByName("Capacity").getValue().getAsUInt64( ) / 1024;
                            StringBuffer buf = new StringBuffer( Long.toString( lDiskCapacity ));
                            buf.append( _rscMgr.getString("BIND_STR_GB"));
                            ImageIcon diskIcon = _rscMgr.getIcon("JNFX_ICON_DISK_16");
                            JNfxIconLabel iconLabel = new JNfxIconLabel(strDiskName, diskIcon);
                            Object[] rowData = { iconLabel, buf };
                            _availDiskModel.updateRow( i, rowData, objectNavi );
                        }
                        catch( NaviAPIException e )
                        {
                            e.printStackTrace( );
                        }
                   }
                }
            }
        }
   }

    /**
     * Finds the disks through the item data of both models, so it must run before they are
     * cleared, as _initDiskList does. BindPSMLun also calls it after a bind that did not report
     * failure. The method returns true in every case.
     */
    public boolean onClose()
    {
        // Deregisters observers for the disks in the selected and available models.
        for( int i = 0; i < _selDiskModel.getRowCount(); i++ )
        {
           _deRegisterDiskStateObserver( (INaviObject)_selDiskModel.getItemData( i ));
        }
        for( int i = 0; i < _availDiskModel.getRowCount(); i++ )
        {
           _deRegisterDiskStateObserver( (INaviObject)_availDiskModel.getItemData( i ));
        }
        return true;
    }
}
