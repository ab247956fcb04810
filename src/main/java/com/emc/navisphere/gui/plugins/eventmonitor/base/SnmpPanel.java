/*
 * Wizard step for entering an SNMP trap host and community string: it copies them between two text
 * fields and an EmData model, and it can run a live trap test through an agent. updateDisplay
 * loads the model into the fields and records trimmed originals. isPageDirty compares the current
 * trimmed text with those originals, and updateDataModel writes the fields back, requires a host
 * and refreshes the originals. Key presses in either field mark the parent dialog modified and
 * re-enable the navigator's Next button, which updateDisplay disables the first time it finds the
 * navigator. performResponseTest sends the current field values to an agent looked up by host
 * name.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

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
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class SnmpPanel extends JNfxWizardStep {
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldHost = new JTextField();
	JTextField jTextFieldCommunity = new JTextField();

	Border border2;
	Border border3;
	
	/**
	 * Set by updateDataModel; it keeps the empty-host message only after a programmatic call,
	 * because a user call shows the message in a dialog and then clears it.
	 */
	protected String _strErrorMessage = "";
	/**
	 * True after updateDataModel when either trimmed field is non-empty.
	 */
	protected boolean _bSelected = false;
	/**
	 * Values last read from the model by updateDisplay; while either is null, the original values
	 * below are not refreshed.
	 */
	private String _strHost = null;
	private String _strFieldCommunity = null;
	/**
	 * Trimmed baseline for isPageDirty; it stays empty until updateDisplay sees both model values
	 * non-null.
	 */
	private String _strOriginalHost = "";
	private String _strOriginalFieldCommunity = "";
	/**
	 * Sticky: once isPageDirty finds a difference this stays true until updateDataModel resets it,
	 * even if the user restores the original text.
	 */
	private boolean _isPageDirty = false;

	private EmTemplateDlg _parent = null;
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout3 = new GridLayout();
	JPanel jPanel4 = new JPanel();
	GridLayout gridLayout4 = new GridLayout();
	JLabel jLabel1 = new JLabel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border4;
	BorderLayout borderLayout3 = new BorderLayout();
	Border border5;
	/**
	 * Fetched on the first updateDisplay call and null until then, so the key handlers check it
	 * before use.
	 */
	WizardNavigator _nav = null;

	/**
	 * Guards jbInit so a second call does not add the components and key listeners twice.
	 */
	private boolean _bInit = false;
	/**
	 * Construct the panel
	 */
	public SnmpPanel()
	{
		// An exception from jbInit is only printed, so the panel may be left partly built.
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
	 * Component initialization
	 * @throws java.lang.Exception
	 */
	protected void jbInit() throws Exception  {
		if(_bInit)
		    return;
		_bInit = true;
		
		JNfxResourceManager rscMgr = new JNfxResourceManager("EmPropertyRsc");

		border1 = BorderFactory.createEmptyBorder(5,0,0,0);
		border2 = BorderFactory.createEmptyBorder(0,0,5,0);
		border3 = BorderFactory.createEmptyBorder(0,0,0,20);
		border4 = BorderFactory.createEmptyBorder(20,10,20,10);
		border5 = BorderFactory.createEmptyBorder(0,0,0,5);
		setLayout(borderLayout1);
		setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		jPanel1.setBorder(border3);

		jTextFieldHost.setToolTipText("");
		// Each key press marks the parent dialog modified and enables Next, so any edit lets the
		// user move on.
		jTextFieldHost.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				jTextField_keyPressed(e);
				if(_nav != null)
				    _nav.setNextEnabled(true);
				}
		});
		jLabel2.setBorder(border2);
		jLabel2.setText(rscMgr.getString("LABEL_SNMP_COMMUNITY_STR"));
		jTextFieldCommunity.setToolTipText("");
		jTextFieldCommunity.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				jTextField_keyPressed(e);
				if(_nav != null)
				    _nav.setNextEnabled(true);
			}
		});
		jPanel2.setLayout(borderLayout3);
		jPanel3.setLayout(gridLayout3);
		gridLayout3.setRows(2);
		gridLayout3.setColumns(1);
		jPanel4.setLayout(gridLayout4);
		gridLayout4.setRows(2);
		gridLayout4.setColumns(1);
		jLabel1.setBorder(border2);
		jLabel1.setText(rscMgr.getString("LABEL_SNMP_HOST_STR"));
		jPanel2.setBorder(border4);
		jPanel3.setBorder(border5);
		// jPanel1 holds no children and fills the area below the form; jPanel2 at the top pairs a
		// label column (jPanel3, west) with a field column (jPanel4, center), both two-row grids,
		// so the host and community rows line up.
		add(jPanel1, BorderLayout.CENTER);
		add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jPanel3, BorderLayout.WEST);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jLabel2, null);
		jPanel2.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jTextFieldHost, null);
		jPanel4.add(jTextFieldCommunity, null);
	}

    public void updateDisplay()
    {
        // Only the first call looks up the navigator and disables Next; later calls leave its
        // state to the key handlers.
        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();

            if (_nav != null)
                _nav.setNextEnabled(false);
        }
        EmData data = (EmData)getDataModel();
        _strHost = data.getSNMPHost();
        _strFieldCommunity = data.getSNMPCommunity();
        jTextFieldHost.setText(_strHost);
        jTextFieldCommunity.setText(_strFieldCommunity);
		// Save their original values
		if (_strHost != null && _strFieldCommunity != null)
		{
			// Trimmed copies, so isPageDirty ignores surrounding spaces.
			_strOriginalHost = data.getSNMPHost().trim();
			_strOriginalFieldCommunity = data.getSNMPCommunity().trim();
		}
    }
	
	public boolean isPageDirty() {
		// Compares trimmed text, so adding or removing only leading or trailing spaces does not
		// count as a change.
		if (!jTextFieldHost.getText().trim().equals(_strOriginalHost) ||
			!jTextFieldCommunity.getText().trim().equals(_strOriginalFieldCommunity))
		{
			_isPageDirty = true;
		}
		return _isPageDirty;
	}

	public void updateDataModel(boolean bUserAction)
	{
		EmData data = (EmData)getDataModel();
		EmUtil util = new EmUtil();
		_validData = true;
		// The SNMP flag starts on for programmatic calls and off for user actions; a non-empty
		// host turns it on below.
		data.setSNMP(! bUserAction);
		_strErrorMessage = "";
		_bSelected = false;

		String strHost = jTextFieldHost.getText().trim();
		String strCommunityName = jTextFieldCommunity.getText().trim();

		data.setSNMPHost(strHost);
		data.setSNMPCommunity(strCommunityName);

		// Either field being non-empty marks the page selected; for example, an empty host with
		// community "public" gives _bSelected true but still records the empty-host error.
		if (strCommunityName.length() != 0)
			_bSelected |= true;

		if (strHost.length() != 0)
		{
			_validData = true;
			_bSelected |= true;
			data.setSNMP(true);
		}
		else
		{
			// Only a user action makes an empty host invalid; programmatic calls keep _validData
			// true but leave the error text for getError.
			if (bUserAction)
				_validData = false;

			// With a parent dialog the SNMP flag is forced off for an empty host; without one, a
			// programmatic call keeps the true value set at the top.
			if (_parent != null)
				data.setSNMP(false);
			_strErrorMessage = _strErrorMessage + data.getResources().getString("WIZARD_MSG_EMPTY_SNMP_HOST_STR");
		}

		// The user has already seen the error in the dialog, so the stored text is cleared and
		// getError then returns empty.
		if ((_validData == false) && bUserAction)
		{
			JNfxMessageBox.showErrorMessage(data.getResources().getString("WIZARD_MSG_EMPTY_SNMP_HOST_STR"), data.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE"));
			_strErrorMessage = "";
		}

		// Save their current values into memory
		if (_strHost != null && _strFieldCommunity != null)
		{
			// Stores the trimmed written values as the new baseline, so isPageDirty reports clean
			// until the fields change again.
			_strOriginalHost = data.getSNMPHost().trim();
			_strOriginalFieldCommunity = data.getSNMPCommunity().trim();
		}
		_isPageDirty = false;

	}
	public void clearControls()
	{
		// Empties both fields without touching the model or the saved originals, so isPageDirty
		// then reports a change whenever an original was non-empty.
		jTextFieldHost.setText(null);
		jTextFieldCommunity.setText(null);
	}

	/**
	 * set parent
	 */
	public void setParent(EmTemplateDlg dlg)
	{
		_parent = dlg;
	}
	/**
	  * Marks the parent dialog as modified.
	  *
	  * @param e
	  */
	void jTextField_keyPressed(KeyEvent e)
	{
		// Without a parent set through setParent, key presses only enable Next.
		if (_parent != null)
		{
			_parent.setModifiedFlag(true);
		}
	}

	/**
	 * Requires a non-empty host field. strMethodName fills the {0} in the title and is also the
	 * host used to find the agent. Exceptions are printed and shown to the user.
	 */
	public void performResponseTest(String strMethodName)
	{
		EmData data = (EmData)getDataModel();
		JNfxResourceManager rscMgr = data.getResources();
		String strTestTitle = rscMgr.getString("TEST_SNMP_TITLE");
		MessageFormat mf = new MessageFormat(strTestTitle);
		strTestTitle = mf.format(
			new Object[]{strMethodName});
			
		// Make sure that hostname is present.
		if ((jTextFieldHost.getText().trim()).length() == 0)
		{
			String strHostMustExist = rscMgr.getString("WIZARD_MSG_EMPTY_SNMP_HOST_STR");
			JNfxMessageBox.showErrorMessage(
					strHostMustExist,
					strTestTitle);
			return;
		}

		try
		{
			String strHostName = strMethodName;
			EmUtil util = new EmUtil();
			
			INaviObject sa = util.getEmSaByHostName(strHostName);
			// No agent matches the host name, so the failure is reported under the connection-test
			// title and the test stops.
			if (sa == null)
			{
				String strError = rscMgr.getString("MSG_CONNECT_TEST_HOST2");
				mf = new MessageFormat(strError);
   			String strErrorMWMessage = mf.format(
   				new Object[]{strHostName});
   			strTestTitle = rscMgr.getString("CONNECT_TEST_HOST_TITLE");
				JNfxMessageBox.showErrorMessage(
					strErrorMWMessage,
					strTestTitle);
				return;
			}
			
			INaviValue result = null;
   			String methodName = "PerformResponseSNMPTrapTest";

			// messageList is sent as a one-element array holding an empty value.
			Value v[] = new Value[1];
			v[0] = new Value("");
			INaviActualParameter param1 = new Param("responseName", "SNMP");
			INaviActualParameter param2 = new Param("commandLine", false);
			INaviActualParameter param3 = new Param("commandPath", "");
			INaviActualParameter param4 = new Param("messageList", v, "array");
			// The destination host and community come from the fields at test time, trimmed, not
			// from the data model, so unsaved edits are what gets tested.
			INaviActualParameter param5 = new Param("openviewHost", jTextFieldHost.getText().trim());
			INaviActualParameter param6 = new Param("community", jTextFieldCommunity.getText().trim());
			INaviActualParameter param7 = new Param("testDevice", "");

			INaviActualParameter pret[] = new INaviActualParameter[]{param1, param2, param3, param4, param5, param6, param7};
   				
   			// ErrorWrapper reads the returned value to decide success; on failure the raw result
   			// is handed to the message box for display.
   			result = sa.executeMethod(methodName, pret, new ParamArrayList());
   			ErrorWrapper ew = new ErrorWrapper(result);
   			if (ew.getSuccess())
   			{
				String strError = rscMgr.getString("RESPONSE_TEST_SUCCESS_MSG");
   				JNfxMessageBox.showMessage(
				strError,
				strTestTitle);
   			}
   			else
   			{
				JNfxMessageBox.showErrorMessage(
					result,
					strTestTitle);
   			}
		}
		catch ( NaviAPIException x)
		{
			x.printStackTrace();
			JNfxMessageBox.showErrorMessage(x.toString(), strTestTitle);
		}
		catch ( Exception x)
		{
			x.printStackTrace();
			JNfxMessageBox.showErrorMessage(x.toString(), strTestTitle);
		}
	}
	/**
	 * Returns the text left by the last updateDataModel call.
	 */
	public String getError() {return _strErrorMessage;}
	public boolean isSelected() {return _bSelected;}
	/**
	 * Returns the live field component, so callers can read or change what the user sees.
	 */
	public JTextField getJTextFieldHost() {
		return jTextFieldHost;
	}
	public JTextField getJTextFieldCommunity() {
		return jTextFieldCommunity;
	}
}
