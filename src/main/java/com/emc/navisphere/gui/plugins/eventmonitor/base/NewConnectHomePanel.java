/*
 * Shows one checkbox with a label and keeps it in step with the event-monitor data model.
 * updateDisplay reads the model's two flags into the checkbox, and updateDataModel writes the
 * checkbox back to both flags. Each of them stores the checkbox state as a baseline, which
 * isPageDirty and the change listener compare against. Key presses and real state changes mark the
 * owning dialog as modified, but only after setParent has supplied that dialog.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//In this panel the user would decide to use CONNECT Home or not
public class NewConnectHomePanel extends ConnectHomePanel
{
    ConnectEMCNotifications _notifs = null;
    protected String   _strErrorMessage = "";
    protected boolean  _bSelected = false;

    private EmTemplateDlg  _parent = null;
    JNfxResourceManager rscMgr = null;
    
    JCheckBox jCheckBoxConnectHome = null;
    
    /**
     * Guards jbInit so that a second call does not add a second set of listeners and a second copy
     * of the layout.
     */
    private boolean _bInit = false;
    public NewConnectHomePanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checkbox state at the last load or save, and the reference point for isPageDirty and
     * _stateChanged.
     */
    private boolean _isCheckboxSelectedInitially = false;

    protected void jbInit() throws Exception
    {
      if (_bInit)
         return;
      _bInit = true;
      rscMgr = new JNfxResourceManager("EmPropertyRsc");

      JLabel jLabelConnectHome = new JLabel();
      jLabelConnectHome.setText(rscMgr.getString("LABEL_CONNECT_HOME"));
      // Builds a new checkbox only when none is assigned yet, so a checkbox already in the field
      // is reused.
      if ( null == jCheckBoxConnectHome )
         jCheckBoxConnectHome = new JCheckBox();
      // Takes the first character of the resource text as the mnemonic; if that text is empty this
      // throws, and the constructor only prints the trace, leaving the panel without its layout.
      jCheckBoxConnectHome.setMnemonic(rscMgr.getString("MNEMONIC_C").toCharArray()[0]);

      jCheckBoxConnectHome.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent event)
        {
          _keyPressed(event);
        }
      });
      
      // A ChangeListener also fires on rollover and press, not just on toggling, so _stateChanged
      // filters these against the baseline.
      jCheckBoxConnectHome.addChangeListener( new ChangeListener() { 
          public void stateChanged( ChangeEvent ce ) { _stateChanged(ce); }
        });
      
      BorderLayout borderLayout = new BorderLayout();
      BorderLayout borderLayout1 = new BorderLayout();
      JPanel jPanel = new JPanel();

      setLayout(borderLayout);
      jPanel.setLayout(borderLayout1);
      jPanel.add(jCheckBoxConnectHome, BorderLayout.WEST);
      jPanel.add(jLabelConnectHome, BorderLayout.CENTER);
      add(jPanel,BorderLayout.NORTH);      
    }
    
    public void updateDisplay()
    {
        // If the model is null, the getter inside the try throws and the catch only logs, so the
        // checkbox and the baseline keep their old values.
        EmData data = (EmData) getDataModel();
        try
        {
            // The checkbox follows modem use when CONNECT Home is on, and is cleared otherwise.
            // That state becomes the baseline below.
            if ( data.getEMCConnectHome() )
            {
                boolean bEnableCheckBox = data.getPhoneUseModem();
                jCheckBoxConnectHome.setSelected( bEnableCheckBox );
            }
            else
                jCheckBoxConnectHome.setSelected( false );
            _isCheckboxSelectedInitially = jCheckBoxConnectHome.isSelected();
        }
        catch ( Exception e )
        {
            System.out.println("ConnectHomePanel: Error occurred in updateDisplay to get data");
        }
    }

    public void updateDataModel(boolean showErrorDialog)
    {
        EmData data = (EmData) getDataModel();
        EmUtil utility = new EmUtil();
        _validData = true;

        _strErrorMessage = "";
        
        //retrieve CONNECT Home checkbox and CONNECT Home related data
        boolean bEnableConnectHomeCheckBox = jCheckBoxConnectHome.isSelected();
        
        // Both model flags take the one checkbox value: checking it turns on modem use and the
        // feature together, and clearing it turns both off.
        data.setPhoneUseModem( bEnableConnectHomeCheckBox );
        data.setEMCConnectHome( bEnableConnectHomeCheckBox );
        
        // Re-baselines after the save so isPageDirty returns false until the user toggles again.
        _isCheckboxSelectedInitially = jCheckBoxConnectHome.isSelected();
        if (!_validData && showErrorDialog)
        {
            JNfxMessageBox.showMessage(_strErrorMessage,
                    data.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE"));
            _strErrorMessage = "";
        }
    }
    
    public void setParent( EmTemplateDlg parent )
    {
        _parent = parent;
    }      
    
    /**
     * Toggling the checkbox twice brings it back to the baseline, so this then reports clean.
     */
    public boolean isPageDirty()
    {
        if ( _isCheckboxSelectedInitially != jCheckBoxConnectHome.isSelected() )
            return true;
        return false;
    }

    public boolean isSelected()
    {
        return _bSelected;
    }
 
    public String getError()
    {
        return _strErrorMessage;
    }

    /**
     * Any key pressed on the checkbox marks the dialog modified, Tab and Space included, even if
     * the state does not change.
     */
    void _keyPressed(KeyEvent event) 
    {
        if (null != _parent )
            _parent.setModifiedFlag(true);
    }

    /**
     * Sets the flag only when the state differs from the baseline, and never clears it, so
     * toggling back leaves the dialog marked modified.
     */
    void _stateChanged(ChangeEvent event) 
    {
        if (_parent != null )
        	if ( _isCheckboxSelectedInitially != jCheckBoxConnectHome.isSelected() )
        		_parent.setModifiedFlag(true);
    }

	

}
