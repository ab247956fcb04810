/*
 * Paging response tab. It wraps a PagingPanel and passes display, model update, clearing, testing
 * and dirty checks through to it, and it enables the tab's clear button when a key is pressed in
 * any of the panel's seven text fields.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.PagingPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class PagingTab extends ResponseBaseTab
{
    /**
     * Built when the field is initialized, before the constructor body runs, so jbInit can place
     * it in the tab.
     */
    PagingPanel _panelPaging = new PagingPanel();
    /**
     * updateDisplay can run more than once, and this guard makes sure the key listeners are added
     * only the first time.
     */
    private boolean _bKeyListenersAdded = false;
    public PagingTab(JNfxWizardData data)
    {
        try
        {
            // The model and help ID are set before super.jbInit and jbInit run.
            _model = data;
        	setHelpID("PAGING_TAB_HELP"); 	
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
        createResponseTab(this._panelPaging);
        // The clear button starts disabled; a key press in any field turns it on, and
        // clearControls turns it off again.
        setEnabledClearButton(false);
    }
    /**
     * This method updates it's corresponding data for display
     * @param none
     * @return none
     */
    public void updateDisplay()
    {
        // Each display refresh resets the selected state; only updateDataModel sets it again.
        _bSelected = false;
        
        _panelPaging.setDataModel(getDataModel());
        _panelPaging.updateDisplay();
        
        if (_bKeyListenersAdded)
        {
            return;
        }
        _bKeyListenersAdded = true;
        
        JTextField txtCc = _panelPaging.getJTextFieldCc();
        txtCc.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });

        JTextField txtFrom = _panelPaging.getJTextFieldFrom();
        txtFrom.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });  
        
        JTextField txtLoginNumber = _panelPaging.getJTextFieldPhone();
        txtLoginNumber.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });          
        
        JTextField txtMessage = _panelPaging.getJTextFieldMessage();
        txtMessage.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });         
        
        JTextField txtServer = _panelPaging.getJTextFieldServer();
        txtServer.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });   
        
        JTextField txtSubject = _panelPaging.getJTextFieldSubject();
        txtSubject.addKeyListener(new KeyAdapter()
        {
           public void keyPressed(KeyEvent e)
           {
               setEnabledClearButton(true);
           }
        });      
            
        JTextField txtTo = _panelPaging.getJTextFieldTo();
        txtTo.addKeyListener(new KeyAdapter()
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
        _panelPaging.setDataModel(getDataModel());
        _panelPaging.updateDataModel(false);
        // The error text is copied only when the panel is selected, so an unselected paging
        // response keeps the earlier _strErrorMsg.
        _bSelected = _panelPaging.isSelected();
        if(_bSelected){
           _strErrorMsg = _panelPaging.getError();
        }
    }
    
    /**
     * Invoke the default message on the paging panel.
     */
    public void useDefaultMessage()
    {
        _panelPaging.useDefaultMessage();
    }

    /**
     * This method clears all controls
     * @param none
     * @return none
     */
    public void clearControls()
    {
        _panelPaging.clearControls();
        // The clear button stays disabled until the next key press in one of the panel's fields.
        setEnabledClearButton(false);
    }
    
    /**
     * This method has the ResponsePanel look up the tab container
     * @param none
     * @return none
     */
    public void setParentToResponsePanel()
    {
        // Relies on the tab container already being set; EmTemplateDlg calls this after setupTab.
        _panelPaging.setParent(super.getTabContainer());
    }
    
    /**
     * This method reports whether the paging panel has unsaved changes
     * @param none
     * @return true if the page is dirty
     */
    public boolean isPageDirty()
    {
        // Dirty state comes from the panel alone, not from whether the clear button is enabled.
        return _panelPaging.isPageDirty();
    }
    
    public void testResponse(String strMsg)
    {
    	// The message is passed to the panel's response test as is.
    	_panelPaging.performResponseTest(strMsg);
    }
}
