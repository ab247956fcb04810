package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.MailPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;

public class EmailTab extends ResponseBaseTab
{
    /**
     * Created with the tab, so the panel exists before jbInit hands it to createResponseTab.
     */
    MailPanel _panelMail = new MailPanel();
    private boolean _bKeyListenersAdded = false;
    public EmailTab(JNfxWizardData data)
    {
        try
        {
            // The model and help ID are set before the UI is built. An exception is only printed
            // and leaves the tab partly built.
            _model = data;
        	setHelpID("EMAIL_TAB_HELP"); 	
            super.jbInit();
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    protected void jbInit()
    {
        createResponseTab(_panelMail);
        // Clear stays disabled until a key is pressed in one of the mail fields.
        setEnabledClearButton(false);
    }
    /**
     * This method updates it's corresponding data for display
     * @param none
     * @return none
     */
    public void updateDisplay()
    {
        // The tab counts as unselected until updateDataModel reads the panel's state.
        _bSelected = false;
        
        _panelMail.setDataModel(getDataModel());
        _panelMail.setVisibleDefaultMsgButton(false);
        _panelMail.updateDisplay();

        if (_bKeyListenersAdded)
        {
            return;
        }
        _bKeyListenersAdded = true;

        JTextField txtTo = _panelMail.getJTextFieldTo();
        // Any key press in a mail field enables Clear; clearControls disables it again.
        txtTo.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });

        JTextField txtFrom = _panelMail.getJTextFieldFrom();
        txtFrom.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });

        JTextField txtCc = _panelMail.getJTextFieldCc();
        txtCc.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });

        JTextField txtServer = _panelMail.getJTextFieldServer();
        txtServer.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });
        
        JTextField txtSubject = _panelMail.getJTextFieldSubject();
        txtSubject.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });
        
        JTextArea txtMsg = _panelMail.getJTextAreaMessage();
        txtMsg.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });
    }

    /**
     * This method copes it's corresponding data to the data model
     * @param none
     * @return none
     */
    public void updateDataModel()
    {
        _panelMail.setDataModel(getDataModel());
        _panelMail.updateDataModel(false);
        // The error text is taken only when the panel is selected. An unselected tab keeps its
        // previous _strErrorMsg.
        _bSelected = _panelMail.isSelected();
        if(_bSelected){
           _strErrorMsg = _panelMail.getError();
        }
    }
    
    /**
     * Invoke the default message on the mail panel.
     */
    public void useDefaultMessage()
    {
        _panelMail.useDefaultMessage();
    }

    /**
     * This method clears all controls
     * @param none
     * @return none
     */
    public void clearControls()
    {
        _panelMail.clearControls();
        setEnabledClearButton(false);
    }
    
    /**
     * This method has the ResponsePanel look up the tab container
     * @param none
     * @return none
     */
    public void setParentToResponsePanel()
    {
        // Needs the tab container set first, which setupTab does in the dialog.
        _panelMail.setParent(super.getTabContainer());
    }
    
    /**
     * This method reports whether the mail panel has unsaved changes
     * @param none
     * @return true if the page is dirty
     */
    public boolean isPageDirty()
    {
        return _panelMail.isPageDirty();
    }
    
    public void testResponse(String strMsg)
    {
    	_panelMail.performResponseTest(strMsg);
    }
}
