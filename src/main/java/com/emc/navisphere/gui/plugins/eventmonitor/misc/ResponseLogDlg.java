/*
 * Shows one agent's response log, read-only, in a scrolling text area titled with the agent's host
 * name. onRequestData fetches the log through EmUtil into a buffer and records the outcome in _bOk
 * and retValue. onReceivedData depends on those fields: it either fills the text area or closes
 * the dialog and shows an error.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ResponseLogDlg
    extends JNfxDialog
{
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextAreaLog = new JTextArea();
  /**
   * Text from the last fetch; it stays "" until onRequestData runs.
   */
  private String _strLog = "";
  private JNfxResourceManager _rscMgr;
  /**
   * This second bundle supplies the error strings, while the first supplies the title pattern.
   */
  private JNfxResourceManager _rscMgr2;
  private String _strHostName = "";
  private INaviObject _naviObject;
  private StringBuffer _bStrLog = new StringBuffer();
  /**
   * True only when the fetch succeeded and returned non-empty text.
   */
  private boolean _bOk = false;
  //error
  private INaviValue retValue = null;

  public ResponseLogDlg(INaviObject emsaObject)
  {
    _naviObject = emsaObject;

    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      // A failure here, such as a null agent object, is only logged, and the dialog is left
      // without a title.
      JNfxLog.DEBUG("Exception occurred", "ResponseLogDlg::Constructor()");
    }
  }

  private void jbInit() throws Exception
  {
    _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    _rscMgr2 = new JNfxResourceManager("EmPropertyRsc");
    setMinimumSize(new Dimension(300, 200));
    setPreferredSize(new Dimension(600, 400));
    add(jScrollPane1, java.awt.BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextAreaLog, null);
    jTextAreaLog.setEditable(false);
    showButtons(1);
    //set title
    _strHostName = _naviObject.getPropertyValueByName(
        "HostName");

    String messagePatten = _rscMgr.getString(
        "TITLE_VIEW_RESPONSE_LOG_DLG");
    MessageFormat messageFormat = new MessageFormat(messagePatten);

    Object params[] = new Object[1];
    params[0] = _strHostName;
    String messageFormatted = messageFormat.format(params);
    this.setTitle(messageFormatted);

  }

  public void onRequestData()
  {
    //get the log!
    retValue = (new EmUtil()).getResponseLog(_naviObject, _bStrLog);
    _strLog = _bStrLog.toString();
    // Failure is read from the returned value through ErrorWrapper; the buffer text is kept either
    // way.
    if (!(new ErrorWrapper(retValue)).getSuccess())
    {
      _bOk = false;
    }
    else
    {
      //an empty log is treated as a failure as well
      if (_strLog.length() == 0)
      {
        _bOk = false;
      }
      else
      {
        _bOk = true;
      }
    }
  }

  public void onReceivedData()
  {
    if (_bOk == false)
    {
      //error!
      closeWindow();
      // An empty log selects the no-log message even when the call itself failed; only a failure
      // that still returned some text shows the error carried in retValue.
      if (_strLog.length() == 0)
      {
        JNfxMessageBox.showErrorMessage(_rscMgr2.getString("ERR_MSG_NO_RESPONSE_LOG"),
                                        _rscMgr2.getString("TITLE_VIEW_RESPONSE_LOG"));
      }
      else
      {
        JNfxMessageBox.showErrorMessage(retValue,
                                        _rscMgr2.getString("TITLE_VIEW_RESPONSE_LOG"));
      }
    }
    else
    {
      //update gui with contents
      jTextAreaLog.setText(_strLog);
    }
  }

  /**
   * Clears the change flag and returns true.
   */
  public boolean onOkTaskFinished()
  {
    setChangeEventFlag(false);
    return true;
  }
}
