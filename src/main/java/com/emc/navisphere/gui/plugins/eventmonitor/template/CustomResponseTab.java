/*
 * Edits one named custom response (a program, its parameter and a message) stored in the template
 * model under the tab's title. updateDisplay loads the response into the fields and keeps trimmed
 * copies as originals. updateDataModel writes the fields back only when a program is entered.
 * isPageDirty compares the trimmed fields with those originals. Key presses and Clear mark the
 * owning EmTemplateDlg as modified, Delete asks it to remove this tab, and Test lets the user pick
 * a host and then runs the response test on a background worker. setTabContainer and setResources
 * must be called before the handlers run, since the handlers read both.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.SelectDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CustomResponseTab
    extends EmAbstractTab {
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabelProgram = new JLabel();
    JLabel jLabelParam = new JLabel();
    JTextField jTextFieldProgram = new JTextField();
    JTextField jTextFieldParam = new JTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextAreaMessage = new JTextArea();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    Border border3;

    JPanel jPanel6 = new JPanel();
    JButton jButtonDefaultMsg = new JButton();
    JButton jButtonTest = new JButton();
    JButton jButtonDelete = new JButton();
    JButton jButtonClear = new JButton();
    Border border4;
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * The dialog that owns this tab; it stays null until setTabContainer is called.
     */
    private EmTemplateDlg _tabContainer = null;
    /**
     * Host picked in the selection dialog. It is written on the event thread by the Test button
     * and read by testResponse on the worker thread.
     */
    private String _strTestHost = null;
    private FxCoreSwingWorker _testThread = null;

    /**
     * Resource bundle for labels and mnemonics, separate from the manager supplied through
     * setResources.
     */
    private JNfxResourceManager rscMgr = null;

    /**
     * These are used for getting the difference while closing these dialogs and
     * to decide on if the page is dirty
     */
    private boolean _isPageDirty = false;
    /**
     * Trimmed baseline values for isPageDirty. They start empty and change only when a stored
     * response is found.
     */
    private String _strProgramOrig = "";
    private String _strParameterOrig = "";
    private String _strMessageOrig = "";

    public CustomResponseTab(JNfxWizardData data) {
	try {
	    _model = data;
	    setHelpID("CUSTOM_TAB_HELP");
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    protected void jbInit() {

	// Lays out the program and parameter labels and fields in two-row grids at the top, the titled
	// message area in the centre, and a right-aligned button row at the bottom.
	rscMgr = new JNfxResourceManager("EmPropertyRsc");

	border1 = BorderFactory.createEmptyBorder(10, 0, 5, 0);
	titledBorder1 =
	    new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
	    new Color(148, 145, 140)),
	    rscMgr.getString("LABEL_MSG_STR"));

	titledBorder1.setTitleColor(Color.black);
	border2 = BorderFactory.createCompoundBorder(titledBorder1,
	    BorderFactory.createEmptyBorder(10, 10, 10, 10));
	border3 = BorderFactory.createEmptyBorder(5, 5, 0, 5);
	border4 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
	this.setLayout(borderLayout1);
	jPanel1.setLayout(borderLayout2);

	jPanel4.setLayout(gridLayout1);
	gridLayout1.setRows(2);
	gridLayout1.setColumns(1);
	gridLayout1.setVgap(5);
	jPanel3.setLayout(gridLayout2);
	gridLayout2.setRows(2);
	gridLayout2.setColumns(1);
	gridLayout2.setVgap(5);
	jLabelProgram.setText(rscMgr.getString("LABEL_PROGRAM_STR"));
	jLabelParam.setText(rscMgr.getString("LABEL_PARAMETER_STR"));
	jPanel2.setLayout(borderLayout3);
	jPanel1.setBorder(border1);
	jPanel2.setBorder(border2);
	borderLayout2.setHgap(5);
	borderLayout2.setVgap(5);
	borderLayout3.setVgap(5);
	this.setBorder(border3);
	// Any key press in the three editors marks the container modified, including keys that change
	// no text, such as arrows.
	jTextFieldProgram.addKeyListener(
	    new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    _keyPressed(e);
		}
	    });

	jTextFieldParam.addKeyListener(
	    new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    _keyPressed(e);
		}
	    });

	jTextAreaMessage.addKeyListener(
	    new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    _keyPressed(e);
		}
	    });

	jPanel6.setLayout(flowLayout1);
	// The mnemonic is the first character of the resource value.
	jButtonDefaultMsg.setMnemonic(rscMgr.getString("MNEMONIC_U").
	    toCharArray()[0]);
	jButtonDefaultMsg.setText(
	    rscMgr.getString("LABEL_USE_DEFAUT_MSG_STR"));
	jButtonDefaultMsg.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    jButtonDefaultMsg_actionPerformed(e);
		}
	    });

	jButtonTest.setMnemonic(rscMgr.getString("MNEMONIC_T").toCharArray()[0]);
	jButtonTest.setText(rscMgr.getString("LABEL_TEST_STR"));
	jButtonTest.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    jButtonTest_actionPerformed(e);
		}
	    });

	jButtonDelete.setMnemonic(rscMgr.getString("MNEMONIC_D").toCharArray()[0]);
	jButtonDelete.setText(rscMgr.getString("LABEL_DELETE_STR"));
	jButtonDelete.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    jButtonDelete_actionPerformed(e);
		}
	    });

	jButtonClear.setMnemonic(rscMgr.getString("MNEMONIC_C").toCharArray()[0]);
	jButtonClear.setText(rscMgr.getString("LABEL_CLEAR_STR"));
	jButtonClear.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    jButtonClear_actionPerformed(e);
		}
	    });

	jPanel6.setBorder(border4);
	flowLayout1.setAlignment(FlowLayout.RIGHT);
	this.add(jPanel1, BorderLayout.NORTH);
	jPanel1.add(jPanel4, BorderLayout.WEST);
	jPanel4.add(jLabelProgram, null);
	jPanel4.add(jLabelParam, null);
	jPanel1.add(jPanel3, BorderLayout.CENTER);
	jPanel3.add(jTextFieldProgram, null);
	jPanel3.add(jTextFieldParam, null);
	this.add(jPanel2, BorderLayout.CENTER);
	jPanel2.add(jScrollPane1, BorderLayout.CENTER);
	this.add(jPanel6, BorderLayout.SOUTH);
	jPanel6.add(jButtonDefaultMsg, null);
	jPanel6.add(jButtonTest, null);
	jPanel6.add(jButtonDelete, null);
	jPanel6.add(jButtonClear, null);
	jScrollPane1.getViewport().add(jTextAreaMessage, null);
    }

    void jButtonDefaultMsg_actionPerformed(ActionEvent e) {
	useDefaultMessage();
    }

    /**
     * Only on "yes" are the fields reset, with the default message restored, and the container
     * flagged modified so the change counts as unsaved.
     */
    void jButtonClear_actionPerformed(ActionEvent e) {
	int nResponse = 0;
	nResponse = JNfxMessageBox.showConfirmationMessage(getResources().
	    getString("MSG_CLEAR_DATA_STR") + "\n" +
	    getResources().getString("MSG_DEFAULT_MSG_STR"),
	    getResources().getString("CLEAR_DATA_TITLE"));

	// 16 is the confirmation result for "yes"
	if (nResponse == 16) {
	    clearControls();
	    _tabContainer.setModifiedFlag(true);
	}
    }

    /**
     * On confirmation, asks the container to remove the custom tab named by this tab's title. The
     * title is also the key of the response in the model.
     */
    void jButtonDelete_actionPerformed(ActionEvent e) {
	int nResponse = 0;
	JNfxResourceManager rsc =
		    new JNfxResourceManager("EventMonitorRsc");
	nResponse = (JNfxMessageBox.showConfirmationMessage(rsc.
	    getString("MSG_DELETE_RESPONSE_STR"),
	    rsc.getString("DELETE_RESPONSE_TITLE")));

	if (nResponse == 16) {
	    _tabContainer.removeCustomTab(getTitle());
	}
    }

    /**
     * Lists the hosts from getEMHostsByType(0) in a modal selection dialog. The test runs only
     * when the user confirms with a non-null selection; confirming with no selection shows an
     * error instead. testResponse runs in doInBackground so the call that may take time stays off
     * the event thread. done is empty, so testResponse reports its own results. Each click creates
     * a new worker.
     */
    void jButtonTest_actionPerformed(ActionEvent e) {

	try {
	    EmUtil emUtil = new EmUtil();
	    String [] emHosts = emUtil.getEMHostsByType(0);
	    JNfxResourceManager rsc =
		new JNfxResourceManager("EmPropertyRsc");
	    String strTitle = rsc.getString("SELECT_HOST_TITLE");
	    SelectDlg dlgSelect = new SelectDlg(emHosts, strTitle,
		"SELECT_HOST_HELP_STR");
	    dlgSelect.showModalWindow(null);
	    // Read before isOk is checked, so _strTestHost is overwritten even when the dialog is
	    // cancelled.
	    _strTestHost = dlgSelect.getSelection();
	    if (dlgSelect.isOk()) {
		if (_strTestHost != null) {
		    _testThread = new FxCoreSwingWorker() {
			public Object doInBackground() {
			    testResponse();
			    return null;
			}

			public void done() {
			}
		    };

		    _testThread.execute();
		} else {

		    JNfxMessageBox.showErrorMessage(rsc.getString(
			"MSG_INVALID_TEST_HOST"),
			rsc.getString("ERR_SELECT_TEST_HOST_TITLE"));
		}
	    }
	} catch (NaviAPIException naviExp) {
	    naviExp.printStackTrace();
	} catch (Exception e1) {
	    e1.printStackTrace();
	}
    }

    /**
     * Looks up the response by the tab title. When there is none, the fields are cleared to the
     * default message and the originals are left unchanged. On a new tab those originals are empty
     * strings.
     */
    public void updateDisplay() {
	EmTemplateData model = (EmTemplateData) getDataModel();
	CustomRspnsData custrsp = model.getCustomResponse(getTitle());
	if (custrsp == null) {
	    clearControls();
	} else {
	    jTextFieldProgram.setText(custrsp.getProgram());
	    jTextFieldParam.setText(custrsp.getParameter());
	    jTextAreaMessage.setText(custrsp.getMessage());
	}

	//Get the original values for the fields from the model
	updateOrigFields(custrsp);
    }

    /**
     * Stores trimmed copies of the response values as the baseline for isPageDirty. A null value
     * is kept as null. When rspData itself is null, nothing changes.
     */
    private void updateOrigFields(CustomRspnsData rspData) {
	//Get the original values for the fields from the model
	if (rspData != null) {
	    _strProgramOrig = rspData.getProgram();
	    if ((_strProgramOrig != null) && (_strProgramOrig.length() > 0)) {
		_strProgramOrig = _strProgramOrig.trim();
	    }
	    _strParameterOrig = rspData.getParameter();
	    if ((_strParameterOrig != null) &&
		(_strParameterOrig.length() > 0)) {
		_strParameterOrig = _strParameterOrig.trim();
	    }
	    _strMessageOrig = rspData.getMessage();
	    if ((_strMessageOrig != null) && (_strMessageOrig.length() > 0)) {
		_strMessageOrig = _strMessageOrig.trim();
	    }
	}
    }

    /**
     * Saves only when the trimmed program is non-empty. Program and parameter are stored trimmed,
     * the message as typed; for example "  run.sh " is stored as "run.sh". With an empty program
     * nothing is passed to addCustomResponse. Afterwards the originals are reloaded from the model
     * and the dirty flag is reset, so isPageDirty returns false until the fields differ again.
     */
    public void updateDataModel() {
	EmTemplateData model = (EmTemplateData) getDataModel();
	String strProg = jTextFieldProgram.getText().trim();
	String strParam = jTextFieldParam.getText().trim();
	if (strProg != null && strProg.length() != 0) {
	    CustomRspnsData custRsp = new CustomRspnsData();
	    custRsp.setName(getTitle());
	    custRsp.setProgram(strProg);
	    custRsp.setParameter(strParam);
	    custRsp.setMessage(jTextAreaMessage.getText());
	    model.addCustomResponse(custRsp);
	}

	//Get the original values for the fields from the model
	CustomRspnsData rspData = model.getCustomResponse(getTitle());
	updateOrigFields(rspData);
	_isPageDirty = false;
    }

    public EmTemplateDlg getTabContainer() {
	return _tabContainer;
    }

    public void setTabContainer(EmTemplateDlg tabContainer) {
	_tabContainer = tabContainer;
    }

    /**
     * Assigns the default message for the response to the text area
     */
    public void useDefaultMessage() {
	EmTemplateData model = (EmTemplateData) getDataModel();
	jTextAreaMessage.setText(model.getDefaultMessage());
    }

    /**
     * Clears the fields and restores the default message.
     */
    public void clearControls() {
	EmTemplateData model = (EmTemplateData) getDataModel();
	// Setting null text on a Swing text field leaves it empty.
	jTextFieldProgram.setText(null);
	jTextFieldParam.setText(null);
	jTextAreaMessage.setText(model.getDefaultMessage());
    }

    /**
     * Needs _tabContainer to be set. It marks the whole dialog modified rather than setting this
     * tab's own flag.
     */
    void _keyPressed(KeyEvent e) {
	_tabContainer.setModifiedFlag(true);
    }

    /**
     * Runs on the worker started by the Test button. The dialog title is CUSTOM_TEST_STR formatted
     * with the tab title as {0} and the host as {1}. The method requires a program and resolves
     * the host with getEmSaByHostName. It then calls PerformResponseTestByValue with the response
     * name, commandLine false, the command path and the message lines, and shows either success or
     * the returned error.
     */
    public void testResponse() {
	JNfxResourceManager rsc = getResources();
	String strMsgPattern = rsc.getString("CUSTOM_TEST_STR");
	String[] argValues = new String[2];
	argValues[0] = this.getTitle();
	argValues[1] = _strTestHost;

	MessageFormat msgFormat = new MessageFormat(strMsgPattern);
	String strTitle = msgFormat.format(argValues);

	String strProgram = null;
	String strParam = null;
	ArrayList masterMessageList = null;

	// The command program is required
	if (jTextFieldProgram.getText().length() == 0) {
	    JNfxMessageBox.showErrorMessage(rsc.getString(
		"WIZARD_MSG_EMPTY_CUSTOM_PROGRM_STR"), rsc.getString(
		strTitle));
	    return;
	}

	try {
	    EmUtil emUtil = new EmUtil();
	    INaviObject naviObj = emUtil.getEmSaByHostName(_strTestHost);
	    if (naviObj == null) {
		String strMsg2Pattern = rsc.getString("MSG_CONNECT_TEST_HOST2");

		String[] errArgValues = new String[1];
		errArgValues[0] = _strTestHost;
		MessageFormat errMsgFormat = new MessageFormat(strMsg2Pattern);
		String strErrMsg = errMsgFormat.format(errArgValues);

		JNfxMessageBox.showErrorMessage(strErrMsg,
		    rsc.getString("CONNECT_TEST_HOST_TITLE"));
		return;
	    }

	    // Program and parameter form one command path joined by a space. The parameter is not
	    // trimmed. For example, " run.sh" with "-v" gives "run.sh -v", and an empty parameter
	    // gives "run.sh ".
	    strProgram = jTextFieldProgram.getText().trim();
	    strParam = jTextFieldParam.getText();
	    if (strParam != null) {
		strProgram += " ";
		strProgram += jTextFieldParam.getText();
	    }

	    // The message text is split into lines by EmUtil, one Value per line. A null list is
	    // replaced by a single empty Value.
	    masterMessageList = emUtil.GetMutipleLineOfMessage(
		jTextAreaMessage.getText());

	    // create array of Value objects
	    Value[] messageList = null;
	    String strTemp = null;
	    if (masterMessageList != null) {
		messageList = new Value[masterMessageList.size()];
		for (int j = 0; j < masterMessageList.size(); j++) {
		    strTemp = (String) masterMessageList.get(j);
		    messageList[j] = new Value(strTemp);
		}
	    } else {
		messageList = new Value[1];
		messageList[0] = new Value("");
	    }

	    Param respNameP = new Param("responseName",
		this.getTitle());
	    Param commandLineP = new Param("commandLine",
		false);

	    Param commandPathP = new Param("commandPath",
		strProgram);
	    Param messageListP = new Param("messageList",
		messageList, "array");

	    INaviActualParameter[] actualParameter = {
		respNameP, commandLineP, commandPathP, messageListP};

	    ParamArrayList arrayList = new ParamArrayList();
	    // Set the cursor to wait state while executing the method
	    // as it may take time
	    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    INaviValue navVal = naviObj.executeMethod("PerformResponseTestByValue", actualParameter, arrayList);
	    // Once done, again change the cursor
	    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    // ErrorWrapper reads the success flag from the returned value. On failure, the raw value
	    // is handed to showErrorMessage.
	    ErrorWrapper errorWrapper = new ErrorWrapper(navVal);
	    if (errorWrapper.getSuccess() == true) {
		JNfxMessageBox.showMessage(rsc.getString(
		    "RESPONSE_TEST_SUCCESS_MSG"), strTitle);
	    } else {
		JNfxMessageBox.showErrorMessage(navVal, strTitle);
	    }
	} catch (NaviAPIException no) {
	    no.printStackTrace();
	    JNfxMessageBox.showErrorMessage(no.toString(), strTitle);
	} catch (Exception e) {
	    e.printStackTrace();
	    JNfxMessageBox.showErrorMessage(e.toString(), strTitle);
	}
    }

    /**
     * Compares the trimmed field text with the originals; for example, original "run.sh" and field
     * " run.sh " count as equal. Once a difference is seen the flag stays true, even if the text
     * is edited back, until updateDataModel resets it.
     */
    public boolean isPageDirty() {
	if (!(jTextFieldProgram.getText().trim().equals(_strProgramOrig)) ||
	    !(jTextFieldParam.getText().trim().equals(_strParameterOrig)) ||
	    !(jTextAreaMessage.getText().trim().equals(_strMessageOrig))) {
	    _isPageDirty = true;
	}

	return _isPageDirty;
    }
}
