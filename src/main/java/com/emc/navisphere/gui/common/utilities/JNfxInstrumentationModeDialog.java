/*
 * Shows a dialog where the user enters a file name, and on OK passes that name to the
 * instrumentation service and turns instrumentation on through the CIM API. The constructor builds
 * the file-name row from "Framework" resource strings and makes Enter in the password field run
 * onOk. onInit sets the title and icon from the same resources. The first paint moves keyboard
 * focus once.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.JNfxInstrumentation;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.logging.JNfxException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class JNfxInstrumentationModeDialog extends JNfxDialog 
{
	private FlowLayout _commonLayout = new FlowLayout();

	private JPanel _instrModePanel = new JPanel();
	private JLabel _instrModeLabel = new JLabel();
	private JPasswordField _instrModeField = new JPasswordField();

	private JPanel _fileNamePanel = new JPanel();
	private JLabel _fileNameLabel = new JLabel();
	private JTextField _fileNameField = new JTextField();
		
	/**
	 * Set by the first paint so the focus moves only once, not on every repaint.
	 */
	private boolean			done = false;
	
	private JNfxResourceManager _rscManager = null;

	private IFxCoreLogger _logger = null;

/** 
 *	Constructor
 *	Constructs data member and add components to this dialog
 */	
public JNfxInstrumentationModeDialog() throws JNfxException
{
	super();
	try {
		_logger = FxCoreLogManager.getInstance().getCoreLogger(
			this.getClass().getName());
	}
	catch(Exception _ex) {_logger.exception(_ex); }

	// Every label, the default file name, the title and the icon are read from this manager, so it
	// must exist before onInit runs.
	_rscManager = new JNfxResourceManager("Framework");
	if (_rscManager == null)
		throw new JNfxException("Unable to create resource manager", 1); 

	_fileNamePanel.setLayout(_commonLayout);
	_fileNameLabel.setText(_rscManager.getString("INSTRUMENATATION_MODE_DLG_ENTER_FILE_NAME_LABEL"));
	_fileNameField.setPreferredSize(new Dimension(130, 21)); 
	_fileNameField.setText(_rscManager.getString("INSTRUMENATATION_MODE_DLG_DEFAULT_FILE_NAME"));

	_fileNamePanel.add(_fileNameLabel);
	_fileNamePanel.add(_fileNameField);
	
	// Enter in the password field acts like OK: on true the dialog sets return value 1 and
	// disposes, otherwise it closes the window.
	_instrModeField.addActionListener(new ActionListener(){//catch [enter] from panel
		public void actionPerformed(ActionEvent e) {
			if(onOk())	{
				setReturnValue(1);
				dispose();
			} 
			else {
				closeWindow();
			}
		}
	});
	setLayout(new BorderLayout());
	add(_instrModePanel, BorderLayout.NORTH);
	add(_fileNamePanel, BorderLayout.WEST);

	showButtons(3); 
}

public boolean isPasswordValid()
{
	return true;
}

public void onInit()
{
	setTitle(_rscManager.getString("INSTRUMENATATION_MODE_DLG_DIALOG_TITLE"));

    setTitleIcon(_rscManager.getIcon("JNFX_ICON_MAIN"));
}

public boolean onOk()
{
	// The service is looked up by name on each OK; the file is set before instrumentation is
	// switched on.
	JNfxInstrumentation instr = (JNfxInstrumentation)FxServiceFactory.getInstance().getService("NaviInstrumentationService");
	try {
		instr.setFile(_fileNameField.getText());
		CIMAPI cimapi = CIMAPI.getInstance();
		cimapi.setInstrumentation(true);
	}
	catch(Exception ex) { 
		_logger.error("Unable to set instrumentation file");
		return true;
	} 
	return true;
}

public void paint(Graphics g)
{
	// On the first paint, focus is requested for button 1 and then taken by the password field, so
	// the field ends up focused.
	if(!done) {
		done = true;
		requestButtonFocus(1);
		_instrModeField.grabFocus();
	}
	super.paint(g);
}

} // JNfxInstrumentationModeDialog
