/*
 * Shows the message files fetched for one INaviObject in a scrollable list and records which ones
 * the user picks. The constructor builds the empty scroll pane. onRequestData fetches the names
 * into _fileList and sets _bOk. onReceivedData reads _bOk and either closes the dialog with an
 * error message or places the list in the pane, so it relies on onRequestData having run first.
 * onOk copies the selection into _selNames, which getSelectedNames hands back.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Dialog that lets the user select message files.
 */
public class MessageFileListDlg extends JNfxDialog {
    JScrollPane jScrollPane1 = new JScrollPane();

    JList jListFile = null;
    INaviValue retValue = null;
    ArrayList _selNames = new ArrayList();
    JNfxResourceManager _rscMgr = null;
    JNfxResourceManager _rscMgr2 = null;

    private INaviObject _naviObject;

    /**
     * Filled by EmUtil.GetMessageFileList, and its size is copied into _nCnt.
     */
    private ArrayList _fileList = new ArrayList();
    /**
     * Holds the outcome of onRequestData: false when the fetch failed or found no files.
     * onReceivedData branches on it.
     */
    private boolean _bOk = true;
    private int _nCnt = 0;


    public MessageFileListDlg(INaviObject se)
    {
        super();
        _naviObject = se;

        // A failure in jbInit is only logged, and construction still completes.
        try
       {
            jbInit();
        }

        catch(Exception e)
      {
            JNfxLog.DEBUG("Exception occurred", "MessageFileListDlg::Constructor()");

        }


    }

    private void jbInit() throws Exception
    {
        // get the resource here
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        // _rscMgr2 supplies the caption and error texts shown when no list can be displayed.
        _rscMgr2 = new JNfxResourceManager("EmPropertyRsc");

        jScrollPane1.setMaximumSize(new Dimension(32767, 32767));
        jScrollPane1.setMinimumSize(new Dimension(24, 24));
        jScrollPane1.setPreferredSize(new Dimension(260, 132));
        this.add(jScrollPane1, BorderLayout.CENTER);
        this.showButtons(11);


        this.setTitle(_rscMgr.getString("TITLE_MESSAGE_FILE_SELECTION")) ;
    }

    public void onRequestData()
    {
         EmUtil emUtil = new EmUtil();
         retValue = emUtil.GetMessageFileList(_naviObject, _fileList);

         _nCnt = _fileList.size();

         // Any Error?
         ErrorWrapper err= new ErrorWrapper(retValue);
         // A failed status is checked before the count, so onReceivedData can tell the two failure
         // cases apart by checking retValue again.
         if (!err.getSuccess()) {
            _bOk = false;
            return;

         }
         else if (_nCnt == 0){
             _bOk = false;
            return;
         }
         else {
             jListFile = new JList(_fileList.toArray());
             _bOk = true;
         }
    }

    public void onReceivedData()
    {
        if(!_bOk)
        {
            this.closeWindow();
            // _bOk is false for two reasons. A failed retValue shows the server's error; otherwise
            // the call succeeded but returned no files.
            if(!new ErrorWrapper(retValue).getSuccess())
                JNfxMessageBox.showErrorMessage(retValue,_rscMgr2.getString("TITLE_VIEW_MESSAGE_FILE"));
            else
                JNfxMessageBox.showErrorMessage(_rscMgr2.getString("ERR_MSG_NO_MESSAGE_FILE"), _rscMgr2.getString("TITLE_VIEW_MESSAGE_FILE"));
        }
        else{
            // Only reached when onRequestData has built jListFile from a non-empty list.
            jScrollPane1.getViewport().add(jListFile, null);

            String helpFile = _rscMgr.getString("EM_MESSAGE_FILE_SELECTION_HELP");
            if (helpFile != null) {
                this.setF1HelpLink(helpFile);
            } else {
                System.out.println("MessageFileListDlg: Could not initialize help.");
            }
        }
    }

    @Override
    public boolean onOk()
    {
        this.setChangeEventFlag(false);
        // collect the selected file names
        int k = 0;
        int l = 0;
        // getSelectedValues returns items in increasing index order, so _selNames keeps list
        // order. Each call appends to _selNames without clearing it. An empty selection adds
        // nothing, and onOk still returns true.
        Object [] demo = jListFile.getSelectedValues();

        l = demo.length;
        for (k = 0;k<l;k++)
            _selNames.add(demo[k]);

        return true;

    }

    public ArrayList getSelectedNames()
    {
        // Returns the field itself, so the caller sees names added by any later onOk call.
        return _selNames;

    }

    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();
        if ( null != help )
        {
            help.showHelpForComponent(this.getHelpButton());
        } else
        {
             System.out.println("MessageFileListDlg: Error in onHelp, no Help Manager" );
        }

    }
}
