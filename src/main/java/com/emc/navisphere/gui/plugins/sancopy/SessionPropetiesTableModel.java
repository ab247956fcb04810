/*
 * A table model whose rows hold LUs. For each row it decides the connection type between the SAN
 * Copy system and the LU's parent system, and whether the connection-type column is editable. The
 * constructor picks the mode: with a CreateSessionFromLUNPanel, setConnectionTypeForRow fills the
 * column; the form that takes a hidden column number sets DMF mode, where editability comes from
 * getConnectionDataForHiddenCol. A system with both fibre and iSCSI front ends counts as a combo
 * system, and only pairs of two different combo systems lead to an editable cell or a
 * no-preference choice. The inner renderer draws editable cells with a shared combo box and all
 * other cells as text.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SessionPropetiesTableModel extends JNfxTableModel
{

    /**
     * Null in DMF mode, which makes setConnectionTypeForRow return without doing anything.
     */
    private CreateSessionFromLUNPanel _parentDialog = null ;
    private JEV_Subsystem _wSCSubsystem = null;
    /**
     * Stays -1 unless a constructor sets it. isCellEditable compares columns against it.
     */
    private int _connectionTypeColumnNumber = -1;
    /**
     * Set only by the DMF-mode constructor.
     */
    private int _hiddenConnectionTypeColumnNumber = -1;

    /**
     * Chooses which rule isCellEditable uses for the connection-type column.
     */
    private boolean _isForDMFSessionPropertiesPanel = false;

    /**
     * Set to FIBRE_PREFERRED_CONNECTION only when a parent panel is given. It is used for rows
     * where both systems are combo systems.
     */
    private ConnectionTypeData DEFAULT_COMBO_CONNECTION_TYPE = null;

    /**
     * Renders editable connection cells as the shared combo box and all other cells as plain text.
     * A null value renders as a blank cell.
     */
    public class ConnectionTypeTableCellRenderer extends DefaultTableCellRenderer
    {

        private JComboBox _connectionTypeComboBox = null;

        public ConnectionTypeTableCellRenderer(JComboBox connectionTypeComboBox ) {
            _connectionTypeComboBox = connectionTypeComboBox;
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {

            // Renders with empty text first, so the cell comes out blank when the value is null.
            Component c = super.getTableCellRendererComponent(
                table, "", isSelected, hasFocus, row, column);

            ConnectionTypeData selected = (ConnectionTypeData)value;
            if(selected != null ){
                String displayValue = selected.getDisplayValue();

                //paint the column differently for each row, based on the
                //LU's parent system
                if(!isCellEditable(row, column) )
                {
                    c = super.getTableCellRendererComponent(
                        table, displayValue, isSelected, hasFocus, row, column);
                }
                else
                {
                    // One combo box serves all rows, so its selection is set to this row's value
                    // before it is returned, letting each row show its own choice.
                    _connectionTypeComboBox.setSelectedItem(value);
                    c = _connectionTypeComboBox;
                }

            }

            return c;
        }
    }

    /**
     * A null subsystem is logged and the field stays null. The default combo type is set only when
     * a parent panel is given.
     */
    public SessionPropetiesTableModel(  CreateSessionFromLUNPanel parentDialog,
                                        JEV_Subsystem wSCSubsystem,
                                        int connectionTypeColumnNumber )
    {
        final String METHOD_NAME = "SessionPropetiesTableModel 3-arg Constructor";
        _connectionTypeColumnNumber = connectionTypeColumnNumber;

        if(wSCSubsystem != null)
        {
            _wSCSubsystem = wSCSubsystem;
        }
        else
        {
            JNfxLog.ERROR("Null SAN Copy system parameter!", METHOD_NAME);
        }


        if(parentDialog != null)
        {
            _parentDialog = parentDialog;
            DEFAULT_COMBO_CONNECTION_TYPE = CreateSessionFromLUNPanel.FIBRE_PREFERRED_CONNECTION;
        }
    }

    public SessionPropetiesTableModel(  JEV_Subsystem wSCSubsystem,
                                        int connectionTypeColumnNumber,
                                        int hiddenConnectionTypeColumnNumber )
    {
        // Delegates with a null panel, so the default combo type stays null and
        // setConnectionTypeForRow does nothing.
        this(null, wSCSubsystem, connectionTypeColumnNumber);
        _hiddenConnectionTypeColumnNumber = hiddenConnectionTypeColumnNumber;
        _isForDMFSessionPropertiesPanel = true;
    }


    public boolean isCellEditable(int row, int col)
    {
        // Only the connection-type column can be edited. In DMF mode a row is editable when its
        // hidden-column data has component type 1. Otherwise both the SAN Copy system and the
        // row's LU parent must be combo systems, and the parent must differ from the SAN Copy
        // system.
        if( col == _connectionTypeColumnNumber)
        {
            if(_isForDMFSessionPropertiesPanel)
            {
                ConnectionTypeData objConnectionTypeData ;

                objConnectionTypeData = getConnectionDataForHiddenCol(row);
                // 1 = combo box
                if(objConnectionTypeData.getComponentType() == 1)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(_wSCSubsystem.hasIscsiFrontEnd() && _wSCSubsystem.hasFibreFrontEnd())
                {

                    JEV_LU sgLU = null;
                    // The row item is cast to JEV_LU without a type check.
                    sgLU = (JEV_LU)getItemData(row);
                    JEV_Subsystem destSystem = null;

                    try
                    {
                        destSystem = sgLU.GetParentSubsystem();
                    }
                    catch(Exception e){
                        JNfxLog.ERROR(e.toString(), "SessionPropetiesTableModel.isCellEditable()");
                    }

                    //dest system can be null if the object has been removed
                    //between polls
                    if(destSystem != null)
                    {
                        //is this copy SG to SG?
                        if( destSystem.compareTo(_wSCSubsystem) != 0 &&
                            destSystem.hasIscsiFrontEnd() &&
                            destSystem.hasFibreFrontEnd())
                        {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    // sets the connection type of the given row, fibre preferred by default
    public void setConnectionTypeForRow( int row )
    {
        // Starts from FIBRE_PREFERRED_CONNECTION, which is kept when the parent subsystem cannot
        // be read. For example, a fibre-only SAN Copy system with a combo destination gets
        // FIBRE_CONNECTION, and an iSCSI-only destination gets ISCSI_CONNECTION.
        JEV_Subsystem destSystem = null;
        JEV_LU sgLU = null;

        if(_parentDialog == null)
        {
            return;
        }
        ConnectionTypeData connectionType = CreateSessionFromLUNPanel.FIBRE_PREFERRED_CONNECTION;

        sgLU = (JEV_LU)getItemData(row);

        try{
            destSystem = sgLU.GetParentSubsystem();
        } catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e,
                          " SessionPropetiesTableModel.setConnectionTypeForRow()" );
        }

        if(destSystem != null){
            try
            {
                //src system == dest system, can't be replicated
                if(destSystem.compareTo(_wSCSubsystem) == 0)
                {
                    connectionType = CreateSessionFromLUNPanel.NOT_APPLICABLE_CONNECTION;
                    setValueAt(connectionType, row, _connectionTypeColumnNumber);
                    return;
                }
            }
            catch(Exception e) {
                    JNfxLog.ERROR("Exception occurred: " + e,
                          " SessionPropetiesTableModel.getConnectionDataForHiddenCol()" );
            }
            // For a combo destination, the SAN Copy system's front ends decide the type. Otherwise
            // the destination's fibre front end decides it.
            if(_isComboSystem( destSystem ) )
            {
                if( _isComboSystem( _wSCSubsystem ) ) {
                    connectionType = DEFAULT_COMBO_CONNECTION_TYPE;
                } else if( _wSCSubsystem.hasFibreFrontEnd() ){
                    connectionType = CreateSessionFromLUNPanel.FIBRE_CONNECTION;
                } else{
                    connectionType = CreateSessionFromLUNPanel.ISCSI_CONNECTION;
                }
            } else if( destSystem.hasFibreFrontEnd() ) {
                connectionType = CreateSessionFromLUNPanel.FIBRE_CONNECTION;
            } else {
                connectionType = CreateSessionFromLUNPanel.ISCSI_CONNECTION;
            }
        }
        setValueAt(connectionType, row, _connectionTypeColumnNumber);
    }

    /**
     * Builds ConnectionTypeData from a component type, a value and display text. The defaults
     * (type 0, value 4, NOT_APPLICABLE) stay when the row is not a JEV_LU or its parent cannot be
     * read. The same system by name gives value 1. A combo pair gives type 1, value 4 and NO_PREF.
     * Fibre gives value 2 and iSCSI gives value 3; for example, a combo source with a fibre-only
     * destination gives type 0, value 2 and FIBRE.
     */
    public ConnectionTypeData getConnectionDataForHiddenCol(int row)
    {
        // default settings...
        int iType = 0;
        long lVal = 4L;
        String strDisplayValue = DMFSessionPropertiesPanel.NOT_APPLICABLE;

        if(getItemData(row) instanceof JEV_LU)
        {
            JEV_LU sgLU = (JEV_LU)getItemData(row);
            JEV_Subsystem destSystem = null;
            JEV_Subsystem sourceSystem = this._wSCSubsystem;


            try{
                destSystem = sgLU.GetParentSubsystem();
            } catch(Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e,
                              " SessionPropetiesTableModel.getConnectionDataForHiddenCol()" );
            }

            if(destSystem != null)
            {

                try{
                    //src system == dest system, can't be replicated
                    if(destSystem.Name()
                    .equals(sourceSystem.Name()))
                    {
                        iType = 0;
                        strDisplayValue = DMFSessionPropertiesPanel.NOT_APPLICABLE;
                        return new ConnectionTypeData(iType, 1L, strDisplayValue);
                    }
                } catch(Exception e){
                    JNfxLog.ERROR("Exception occurred: " + e,
                              " SessionPropetiesTableModel.getConnectionDataForHiddenCol()" );
                }

                if(_isComboSystem( destSystem ) )
                {
                    if( _isComboSystem( sourceSystem ) ) {
                        iType = 1;
                        strDisplayValue = DMFSessionPropertiesPanel.NO_PREF;
                        lVal = 4L;
                    } else if( sourceSystem.hasFibreFrontEnd() ) {
                        iType = 0;
                        strDisplayValue = DMFSessionPropertiesPanel.FIBRE;
                        lVal = 2L;
                    } else {
                        iType = 0;
                        strDisplayValue = DMFSessionPropertiesPanel.iSCSI;
                        lVal = 3L;
                    }
                } else if( destSystem.hasFibreFrontEnd() ) {
                    iType = 0;
                    strDisplayValue = DMFSessionPropertiesPanel.FIBRE;
                    lVal = 2L;
                } else {
                    iType = 0;
                    strDisplayValue = DMFSessionPropertiesPanel.iSCSI;
                    lVal = 3L;
                }
            }
        }

        return new ConnectionTypeData(iType, lVal, strDisplayValue);
    }

    /**
     * Keeps the caller's value and display text and only works out the component type, falling
     * back to the one-argument form when the display text is null. The same system by name changes
     * the display to NOT_APPLICABLE but keeps the caller's value. An exception leaves type 0.
     */
    public ConnectionTypeData getConnectionDataForHiddenCol(int row, long lVal, String strDisplayValue)
    {
        if(strDisplayValue == null)
        {
            return getConnectionDataForHiddenCol(row);
        }

        // default settings...
        int iType = 0;


        if(getItemData(row) instanceof JEV_LU)
        {
            JEV_LU sgLU = (JEV_LU)getItemData(row);
            JEV_Subsystem destSystem = null;
            JEV_Subsystem sourceSystem = this._wSCSubsystem;


            try{
                if(sgLU != null)
                {
                    destSystem = sgLU.GetParentSubsystem();
                }
            } catch(Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e,
                              " SessionPropetiesTableModel.getConnectionDataForHiddenCol()" );
            }

            if(destSystem != null)
            {

                try{
                    //src system == dest system, can't be replicated
                    if(destSystem.Name()
                    .equals(sourceSystem.Name()))
                    {
                        iType = 0;
                        strDisplayValue = DMFSessionPropertiesPanel.NOT_APPLICABLE;
                    } else if(_isComboSystem( destSystem ) &&
                        _isComboSystem( sourceSystem ))
                    {
                        // Type 1 only when both systems are combo systems, the same case that
                        // makes a DMF-mode cell editable.
                        iType = 1;
                    } else {
                        iType = 0;
                    }
                } catch(Exception e){
                    JNfxLog.ERROR("Exception occurred: " + e,
                              " SessionPropetiesTableModel.getConnectionDataForHiddenCol()" );
                }
            }
        }

        return new ConnectionTypeData(iType, lVal, strDisplayValue);
    }

    /***************************************************************
    *   private methods
    ***************************************************************/

    /***************************************************************
    * True if the system has both fibre and iSCSI front ends.
    ***************************************************************/
    private boolean _isComboSystem(JEV_Subsystem destSystem)
    {
        // A null system is never a combo system.
        if(destSystem != null){
            if(destSystem.hasFibreFrontEnd() &&
               destSystem.hasIscsiFrontEnd()){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }
}
