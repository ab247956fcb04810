package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * The JNfxDebugModeDialog asks for the debug mode password.  Its options allow choosing a file
 * (through a file chooser) for the CIM log, writing to the console, and opening the config editor.
 */
public class JNfxDebugModeDialog extends JNfxDialog
{
    //////////////////////////////////////////////////////////////////////
    //
    //
    //	JNfxDebugModeDialogs - members
    //
    //
    //////////////////////////////////////////////////////////////////////
	private JPanel _engModePanel = new JPanel();
	private JPanel _checkBoxPanel = new JPanel();
	private JPanel _passwordPanel = new JPanel();
	private BorderLayout _mainlayout = new BorderLayout();
	/**
	 * The two-by-two grid holds the three option check boxes, leaving one cell empty.
	 */
	private GridLayout _checkBoxPanelLayout = new GridLayout(2,2);
	private FlowLayout _passwordPanelLayout = new FlowLayout();

	private JLabel _engModeLabel = new JLabel();
	private JPasswordField _engModeField = new JPasswordField();
	private boolean _isPasswordValid = false;
    private boolean done = false;
	private JNfxResourceManager _rscManager = null;
	private JCheckBox _writeToFile = null;
	private JCheckBox _writeToConsole = null;
	private JCheckBox _openConfigEditor = null;
	private JNfxFileChooser _CIMLogFileChooser;
	String userHomeDir = System.getProperty("user.home");
	String fileSeparator = System.getProperty("file.separator");
	String _curDir;
	String _CIMLogFilePath;
	private JButton _optionsButton;
	/**
	 * Per instance, so each new dialog starts with the options hidden.
	 */
	private boolean _optionsShown = false;



	///////////////////////////////////////////////////////////////////////////////////
	//
	//	JNfxDebugModeDialogs - Constructor
	//
	///////////////////////////////////////////////////////////////////////////////////
	public JNfxDebugModeDialog()
		throws JNfxException
    {

		_rscManager = new JNfxResourceManager("Framework");
		// The log file chooser opens in the user's home directory, with a trailing separator.
		_curDir = userHomeDir + fileSeparator ;
		if (_rscManager == null)
		{
			throw new JNfxException("Unable to create resource manager", 1);
		}

		_optionsButton = new JButton(_rscManager.getString("DEBUG_MODE_OPTIONS_BUTTON_LABEL_EXPAND"));
		_writeToFile =  new JCheckBox(_rscManager.getString("DEBUG_MODE_WRITE_TO_FILE_OPTION"));
		_writeToConsole = new JCheckBox(_rscManager.getString("DEBUG_MODE_WRITE_TO_CONSOLE_OPTION"),true);

		_openConfigEditor = new JCheckBox(_rscManager.getString("DEBUG_MODE_OPEN_CONFIG_EDITOR_OPTION"),false);
		_engModeLabel.setText(_rscManager.getString("DEBUG_MODE_DLG_ENTER_PASSWORD_LABEL"));
		_engModeField.setPreferredSize(new Dimension(100, 21));
		// set up the Layouts
		_engModePanel.setLayout(_mainlayout);
		_passwordPanel.setLayout(_passwordPanelLayout);
		_passwordPanel.add(_engModeLabel,null);
		_passwordPanel.add(_engModeField, null);
		_checkBoxPanel.setLayout(_checkBoxPanelLayout);
		_checkBoxPanel.setVisible(false);
		super.addButtons( new JButton[] {_optionsButton});


		// handle options
        _optionsButton.addActionListener(new java.awt.event.ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
                    _optionsButtonActionPerformed(e);
                }
            });

		_engModePanel.add(_passwordPanel,JNfxConstants.CENTER);
		// Pressing Enter in the password field runs the same check as OK. On success the dialog
		// returns OK_BUTTON and is disposed; otherwise closeWindow is called.
		_engModeField.addActionListener(new ActionListener()
		{
			// accept input password from user
            public void actionPerformed(ActionEvent evt)
			{
				// if ok, set return value
				if (onOk())
				{
					// set return value & close
					setReturnValue(JNfxConstants.OK_BUTTON);
					 dispose();
				}
				else
				{
					closeWindow();
				}
			}
		});


		addPanel(_engModePanel);
        // OK and Cancel are bit flags, so their sum of 3 requests both buttons.
        showButtons(JNfxConstants.OK_BUTTON + JNfxConstants.CANCEL_BUTTON);
	}


	/**
	 * Returns whether or not the password the user entered is valid
	 */
	public boolean isPasswordValid() { return _isPasswordValid; }


	/**
	 * Causes the container to repack its contents.
	 */
	public void repack()
	{
		// sets to preferred size
		setPreferredSize(null);
	}



	///////////////////////////////////////////////////////////////////////////
    //
    //	_optionsButtonActionPerformed - shows or hides the options panel
    //
    ///////////////////////////////////////////////////////////////////////////

    private void _optionsButtonActionPerformed(ActionEvent evt)
	{

		// user selected Options
		if (!_optionsShown)
		{
			_optionsShown = true;
			_optionsButton.setText(_rscManager.getString("DEBUG_MODE_OPTIONS_BUTTON_LABEL_CONTRACT"));
			// Adding a component that already has a parent moves it, so expanding again does not
			// duplicate the check boxes.
			_checkBoxPanel.add(_writeToFile,null);
			_checkBoxPanel.add(_writeToConsole,null);
			_checkBoxPanel.add(_openConfigEditor,null);
			_checkBoxPanel.setVisible(true);
			_engModePanel.add(_checkBoxPanel, JNfxConstants.SOUTH);
		}
		// user changed their mind
		else
		{
			_optionsButton.setText(_rscManager.getString("DEBUG_MODE_OPTIONS_BUTTON_LABEL_EXPAND"));
			_optionsShown = false;
			_engModePanel.remove(_checkBoxPanel);
		}
		// Clearing the preferred size lets the dialog recompute its size after the panel is added
		// or removed.
		repack();

    }



	///////////////////////////////////////////////////////////////////////////
    //
    //	JNfxDebugModeDialog::onInit
    //		- set dialog title and icon
    //
    ///////////////////////////////////////////////////////////////////////////
	public void onInit()
	{
		/*
		**	set title
		*/
		setTitle(_rscManager.getString("DEBUG_MODE_DLG_DIALOG_TITLE"));

		setTitleIcon(_rscManager.getIcon("JNFX_ICON_MAIN"));

    } //	JNfxDebugModeDialog::onInit



	///////////////////////////////////////////////////////////////////////////
    //
    //	JNfxDebugModeDialog::onOk
    //		- set return and allow close
    ///////////////////////////////////////////////////////////////////////////
	public boolean onOk()
	{

		char[] pemsg;
		pemsg = _engModeField.getPassword();
		if (0 == (new String(pemsg)).compareTo("jupiter") )
		{
			// get the CIM API instance
			CIMAPI api = CIMAPI.getInstance();

			// Set before the options are applied, so the password counts as valid even if the file
			// chooser is cancelled.
			_isPasswordValid = true;
			if (_writeToFile.isSelected())
			{
				_showFileChooserDialog();
				// If no file was chosen, any earlier path is left as it was and no log path is
				// set.
				if (_CIMLogFilePath != null && _CIMLogFilePath.length() > 0)
				{
					JNfxRunEnvironment.setCIMLogPath(_CIMLogFilePath);
				}
			}
			if (_writeToConsole.isSelected())
			{
				// Console output is switched on before the CIM debug dialog opens.
				JNfxRunEnvironment.setWriteToConsole(true);
				api.opendebugdialog();
			}
			if (_openConfigEditor.isSelected())
			{
				if (api != null)
				{
					// no action for the config editor option
				}

			}
			return true;
		}
		else
		{
			// clear out value from field and focus on it for retry
			_engModeField.setText("");
			_engModeField.grabFocus();
		}
		return false;

	} //	JNfxDebugModeDialog::onOk

	/**
	 * Set the proper focus on display.
	 */
	public void paint( Graphics g )
    {

        // The flag limits this to the first paint, once the dialog is on screen, so later repaints
        // do not pull focus back.
        if( !done)
		{
			done = true;
			requestButtonFocus(JNfxConstants.OK_BUTTON);
			// Requested after the OK button, so the password field ends up with the focus.
			_engModeField.grabFocus();

		}

        super.paint(g);

    } //paint



	///////////////////////////////////////////////////////////////////////////
    //
    //	JNfxDebugModeDialog::_showFileChooserDialog()
    //		- called from onOk. Brings up the File Chooser to specify name of the file to write log to.
    //
    ///////////////////////////////////////////////////////////////////////////
	private void _showFileChooserDialog()
	{
		// A new chooser is created on each call, starting in the home directory.
		_CIMLogFileChooser = new JNfxFileChooser(_curDir);
		_CIMLogFileChooser.addFilter("txt");
		_CIMLogFileChooser.showDialog(this,"Open");
		File fileSelected = _CIMLogFileChooser.getSelectedFile();
		if (fileSelected != null)
		    _CIMLogFilePath = fileSelected.getPath();

	}

} // JNfxDebugModeDialog
