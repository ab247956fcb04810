/*
 * Dialog that shows the text of a message file, read through the INaviObject passed in, in a
 * read-only scrolling text area. The constructor builds the empty view. onRequestData fetches the
 * contents and host name into fields, and onReceivedData then fills the view and title, or closes
 * the window and shows the error. The two methods share _bOk, _strMessage, _strHost and retValue,
 * so onRequestData must run first.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ViewMessageFileDlg extends JNfxDialog
{
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextMessage = new JTextArea();

    String _strFileName = ""; // The file name
    String _strMessage = ""; 
    String _strHost = "";
    JNfxResourceManager _rscMgr = null;
    /**
     * Result of the last read, kept so onReceivedData can show it as the error.
     */
    INaviValue retValue = null;
    private boolean              _bOk = false;
    private INaviObject		_emSa = null;

    public ViewMessageFileDlg(INaviObject emSa, String strFileName) {
    	_strFileName = strFileName;
        _emSa = emSa;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            JNfxLog.DEBUG( "Exception occurred",
                             "ViewMessageFileDlg::Constructor()" );
        }

    }
    /**
     * _strHost is still empty here, so the title starts as " -- " plus the file name until
     * onReceivedData replaces it.
     */
    private void jbInit() throws Exception
    {
    	_rscMgr = new JNfxResourceManager("EmPropertyRsc"); 
        jScrollPane1.setMinimumSize(new Dimension(300, 200));
        jScrollPane1.setPreferredSize(new Dimension(400, 200));

        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextMessage, null);
        jTextMessage.setEditable(false);
        String strTitle = _strHost;
        strTitle += " -- ";
        strTitle += _strFileName;
        this.setTitle(strTitle);
        
        
        showButtons(1);
    }
 
    public void onRequestData()
    {
    	EmUtil emUtil = new EmUtil();
    	StringBuffer mBuffer = new StringBuffer();
    	
    	// The file contents are written into mBuffer; only the returned value tells whether the
    	// read worked.
    	retValue = emUtil.getMessageFromFile(_emSa, _strFileName, mBuffer);
        if(new ErrorWrapper(retValue).getSuccess())
        {
            // The host name is read only on success, so after a failed read it stays empty.
            _strHost = _emSa.getPropertyValueByName("HostName");
        	_strMessage = mBuffer.toString();
        	_bOk = true;
        }
        else
        {
        	_bOk = false;
        }

    }


    public void onReceivedData()
    {
        // If onRequestData failed or has not run, _bOk is false, so the window closes and retValue
        // is shown as the error.
        if (!_bOk) {
            closeWindow();
            JNfxMessageBox.showErrorMessage(retValue, _rscMgr.getString("TITLE_OPEN_MESSAGE_FILE"));
        } else {
            jTextMessage.setText(_strMessage);
            setTitle(_strHost + " -- " + _strFileName);
        }
    }
    
}
