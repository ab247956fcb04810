/*
 * Builds a Swing panel that shows a storage system name, a WWN and an editable storage group name
 * as two columns of label and value rows, and reports edits to the owning tabbed dialog. The
 * constructor keeps the parent dialog, gets a logger, lays out the components in jbInit and then
 * attaches a key listener through _populate. When a key is released in the name field while
 * _bProcessListener is true, the listener sets the parent's modified flag and this page's
 * bIsPageDirty field. Exceptions raised during construction are caught and logged rather than
 * passed to the caller.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * General tab of the storage group properties dialog.
 */
public class StorageGroupPropGeneralTab extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    javax.swing.border.Border border1;
    javax.swing.border.Border border2;
    javax.swing.border.TitledBorder titledBorder1;
    javax.swing.border.Border border3;
    javax.swing.border.TitledBorder titledBorder2;
    javax.swing.border.Border border4;
    javax.swing.border.Border border5;
    javax.swing.border.Border border7;
    javax.swing.border.TitledBorder titledBorder4;
    javax.swing.border.Border border11;
    javax.swing.border.Border border12;
    javax.swing.border.Border border13;
    JLabel jLabelStorageSystem = new JLabel( );
    JLabel jLabelWWNStatic = new JLabel( );
    JLabel jLabelWWN = new JLabel( );
    JLabel jLabelStorageSystemName = new JLabel( );
    
    JNfxTabbedDialog _objParent = null;
    boolean _bProcessListener = true;   // gates the handling in the key listener
    boolean bIsPageDirty = false;       // did the page have bits changed

    private JNfxResourceManager _rscMgr = null;

    private IFxCoreLogger _logger = null;
    /**
     * Creates the general tab for the given dialog.
     */
    public StorageGroupPropGeneralTab(JNfxTabbedDialog objParent )
    {
        try
        {
            _objParent = objParent;
            FxCoreLogManager.getInstance();
            // The logger is obtained before jbInit runs so that the catch block below can log
            // exceptions thrown while building the layout.
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            jbInit();
            _populate();
        }
        catch(Exception e)
        {
            // log the exception
            _logger.exception(e);
        }
    }

    /**
     * Builds the layout: contentPanel sits at the top of this panel, with leftPanel holding the
     * captions in its west region and rightPanel holding the values in its center. Both side
     * panels use one-column, four-row grids.
     */
    void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("StorageGroup");

        this.setLayout(borderLayout1);
        // Initialize panel borders
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border5 = BorderFactory.createEmptyBorder(5,0,2,0);
        border7 = BorderFactory.createEmptyBorder(0,0,5,0);
        titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(),"");
        border11 = BorderFactory.createEmptyBorder(0,5,0,0);
        border12 = BorderFactory.createEmptyBorder(0,5,0,0);
        border13 = BorderFactory.createEmptyBorder(0,5,0,0);

        // Only border1 is applied, which gives a 10-pixel empty margin on every side.
        this.setBorder(border1);
        this.setLayout(borderLayout1);
        jLabelStorageSystem.setText(_rscMgr.getString("CREATESTORAGEGROUP_STR_STORAGESYSTEM_LABEL"));
        jLabelWWNStatic.setText(_rscMgr.getString("STORAGEGROUPPROP_STR_SG_WWN_LABEL"));
        jLabelStorageGroup.setText( _rscMgr.getString("CREATESTORAGEGROUP_STR_STORAGE_GROUP_LABEL") );       
        leftPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(4);    
        rightPanel.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(4);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);
        comboboxPanel.setLayout(borderLayout2);
        contentPanel.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);
        // GridLayout ignores the BorderLayout constraints passed here and fills cells in the order
        // components are added. The result is caption rows of storage system, WWN and storage
        // group, against value rows of system name, WWN, text field and the combobox panel.
        leftPanel.add(jLabelStorageSystem, BorderLayout.WEST);
        rightPanel.add(jLabelStorageSystemName, BorderLayout.CENTER);
        rightPanel.add(jLabelWWN, BorderLayout.CENTER);
        rightPanel.add(jTextStorageGroup, null);
        // Adding a component to the container it already belongs to first removes it, then appends
        // it. Because it is still leftPanel's only child at this point, it stays in the first row.
        leftPanel.add(jLabelStorageSystem, BorderLayout.WEST);
        leftPanel.add(jLabelWWNStatic, BorderLayout.WEST);
        leftPanel.add(jLabelStorageGroup, null);
        // In the NORTH region, contentPanel keeps its preferred height instead of stretching to
        // fill the tab.
        this.add(contentPanel,  BorderLayout.NORTH);
        rightPanel.add(comboboxPanel, null);
        contentPanel.add(leftPanel, BorderLayout.WEST);
        contentPanel.add(rightPanel, BorderLayout.CENTER);   
    }

    /**
     * Only attaches listeners. The value labels are not filled in here.
     */
    private void _populate()
    {
        _addControlListeners();
    }

    /**
     * _addControlListeners
     * adds listeners to various controls around the general tab
     */
    private void _addControlListeners()
    {
        // let's add in the keylistening fun
        TextKeyAdapter tka = new TextKeyAdapter();
        jTextStorageGroup.addKeyListener(tka);
    }

    /**
     * These instance initializers run before the constructor body, so jbInit can use these fields
     * even though they are declared below it.
     */
    JTextField jTextStorageGroup = new JTextField();
    JLabel jLabelStorageGroup = new JLabel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel comboboxPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel contentPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();


    /**          TEXT LISTENER          */

    private class TextKeyAdapter extends KeyAdapter
    {

        /**
         * Uses keyReleased so that each key changes the flags only once, after the key is let go.
         * Keys that do not change the text also set the flags.
         */
        @Override
        public void keyReleased(KeyEvent e)
        {
            if( true == _bProcessListener)
            {
                Object obj = e.getSource();
                // Checks the event source so the adapter has effect only when attached to the
                // storage group name field.
                if( obj == jTextStorageGroup)
                {
                    // flag the parent tabbed dialog as modified
                    _objParent.setModifiedFlag(true);
                    bIsPageDirty = true;
                }
            }
        }
    }

}
