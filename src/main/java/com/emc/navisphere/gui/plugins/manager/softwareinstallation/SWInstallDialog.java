/*
 * Builds the software installation dialog: it loads the "SWInstall" resources, adds a License and
 * a Next button and one SWInstallPanel, and passes the dialog's lifecycle callbacks on to that
 * panel. onInit creates rscMgr, which the buttons, the panel and the help registration all read,
 * so it has to run before they do. The wait cursor set during init stays until onReceivedData has
 * populated the panel. Cancel and close both clear the panel's tables through _cleanup.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Software Installation main dialog.
 */
public class SWInstallDialog extends JNfxDialog
{
	/**
	 * Created in onInit and null before it; _addButtons, _addPanel, _registerHelp and onLicense
	 * all read it.
	 */
	public JNfxResourceManager rscMgr = null;  //  resource manager
	private SWInstallPanel _swInstallPanel = null;  //  Software Install Panel
	private JButton _buttonNext = null;     //  next button
	private JButton _buttonLicense = null;     //  license button
	private FxCoreSwingWorker _sw = null;
	/**
	 * Passed to the panel together with delayNdu; both stay 0 and false unless the int constructor
	 * accepts a value.
	 */
	private int nduDelayAmt = 0;
	private boolean delayNdu = false;
	//	
	//  Constructor
	//
	public SWInstallDialog()
		throws Exception
	{
		super();

		// ********* There is no "delay" param ***************
		nduDelayAmt = 0;
		delayNdu = false;
	}

	public SWInstallDialog(int ndu_delayAmt)
		throws Exception
	{
		super();
		//  Delay param was set by user
		if((ndu_delayAmt == 0) || (ndu_delayAmt < 0) ||
		   (ndu_delayAmt > 1800))
		{
			nduDelayAmt = 0;
			delayNdu = false;
		}
		else
		{
			nduDelayAmt = ndu_delayAmt;
			delayNdu = true;
		}

	}
	//	
	//  Initialize
	//
	private void jbInit()
		throws Exception
	{
		onInit();
	}
	//	
	//  Handle onInit
	//
	public void onInit()
	{
		rscMgr = new JNfxResourceManager("SWInstall");
		setTitle(rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));

		setTitleIcon(rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
		Dimension panelSize = new Dimension(570, 540);

		setPreferredSize(panelSize);
		//
		//  Add buttons + panel
		//
		_addButtons();
		// Runs after _addButtons, so both buttons already exist when the panel is created; the
		// panel is handed this dialog. getNextButton and getLicenseButton return null before
		// _addButtons.
		_addPanel();
		// This wait cursor stays until onReceivedData resets it after populating the panel.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	}
	//		
	// 	Override onRequestData
	//
	public void onRequestData()
	{
		// Hands the data fetch to the panel; does nothing if the panel was never created.
		if(null != _swInstallPanel)
			_swInstallPanel.getData();

	}
	//
	//  Override onReceivedData
	//
	public void onReceivedData()
	{
		if(null != _swInstallPanel)
			_swInstallPanel.populate();

		// Registers help without deregistering first; onEngineeringMode passes true so that an
		// earlier registration is dropped before registering again.
		_registerHelp(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}
	//	
	//  F-Key Help handler
	//
	public void onHelp()
	{
		JNfxHelp jhelp = JNfxHelp.getInstance();

		try
		{
			if(null != jhelp)
				jhelp.showHelpForComponent(this);
			else
				System.out.println("SoftwareInstallation: Error in onHelp, no Help Manager");

		}
		catch(Exception e)
		{
			System.out.println("Error occurred in getting help topic for Software Installation dialog");
		}
	}
	//	
	//  Override Cancel
	//
	public void onCancel()
	{
		// _sw is cancelled with interruption allowed before the tables are cleared and the base
		// cancel runs.
		if (_sw != null)
		{
			_sw.cancel(true);
		}

		_cleanup();
		super.onCancel();
	}
	//	
	//  Override onClose
	//
	public boolean onClose()
	{
		// Does the same table cleanup as onCancel, but does not call the base handler and just
		// returns true.
		_cleanup();
		return true;
	}
	//
	//  Override Engineering Mode handler
	//
	public void onEngineeringMode()
	{
		if(null != _swInstallPanel)
			_swInstallPanel.setEngineeringMode(_engMode);

		//
		//  Setup Help
		//
		_registerHelp(true);

	}

	JButton getNextButton()
	{
		return _buttonNext;
	}

	JButton getLicenseButton()
	{
		return _buttonLicense;
	}
	//
	//  Add Software Install Panel
	//
	private void _addPanel()
	{
		// Receives the validated delay pair, this dialog, the resource manager and the inherited
		// _naviObjects.
		_swInstallPanel = new SWInstallPanel(nduDelayAmt,delayNdu, this, rscMgr, _naviObjects);

		if(null != _swInstallPanel)
		{
			addPanel(_swInstallPanel);
			// Copies the current engineering mode to the new panel; onEngineeringMode pushes it
			// again later.
			_swInstallPanel.setEngineeringMode(_engMode);

		}
	}
	//	
	//  Add Buttons
	//
	private void _addButtons()
	{
		_buttonNext = new JButton(rscMgr.getString("SWINSTALL_BUTTON_NEXT"));

		_buttonLicense = new JButton(rscMgr.getString("SWINSTALL_BUTTON_LICENSE"));

		String mnemonic = rscMgr.getString("SWINSTALL_MNEMONIC_N");

		// Only the first character of the resource string becomes the mnemonic; a null string
		// leaves the button without one.
		if(null != mnemonic)
			_buttonNext.setMnemonic(mnemonic.charAt(0));

		mnemonic = rscMgr.getString("SWINSTALL_MNEMONIC_L");

		if(null != mnemonic)
			_buttonLicense.setMnemonic(mnemonic.charAt(0));

		final JButton buttons[] =
		{
			_buttonLicense, _buttonNext
		};
		setButtonLocation("South");
		addButtons(buttons);
		//  Standard button flags
		showButtons(10);

		//  Setup listeners
		StandardButtonListener buttonListener = new StandardButtonListener();
		// One shared listener serves both buttons and tells them apart by event source identity;
		// any other source is ignored.
		_buttonLicense.addActionListener(buttonListener);
		_buttonNext.addActionListener(buttonListener);
	}
	//	
	//  Handle Standard Button Listeners
	//
	private class StandardButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();

			if(source == _buttonLicense)
				onLicense();
			else if(source == _buttonNext)
				onNext();

		}
	}
	//	
	//  Register help
	//
	private void _registerHelp(boolean fDeRegister)
	{
		JNfxHelp jhelp = JNfxHelp.getInstance();
		String topic = rscMgr.getString("SWINSTALL_DIALOG_HELP");

		// Deregisters only when asked to and when a help instance exists.
		if(fDeRegister && (null != jhelp))
			jhelp.deregisterComponent(this);

		// Registration needs both a help instance and a non-empty topic; the F1 link below needs
		// only the topic.
		if((null != jhelp) && (topic.length() > 0))
			jhelp.registerComponent(this, topic);
		else
			System.out.println("Disk Properties Errors Tab: Could not initialize help.");

		if(topic.length() > 0)
			setF1HelpLink(topic);
		else
			System.out.println("SoftwareInstallation: OnInit: Could not initialize help");
	}
	//  helper method to empty the table
	private void _cleanup()
	{
		if(null != _swInstallPanel)
		{
			// The subsystem and disk tables are cleared with the same arguments, on both cancel
			// and close.
			_swInstallPanel.removeSubsystemFromTable(0, true);
			_swInstallPanel.removeDiskFromTable(0, true);

		}
	}
	//
	//  Handler for license
	//
	private void onLicense()
	{
		// Shows the license text from the resources, using the dialog title as the message box
		// title.
		JNfxMessageBox.showMessage(rscMgr.getString("SWINSTALL_LICENSE_STR_LICENSE"), rscMgr.getString(
								   "SWINSTALL_STR_DIALOG_TITLE"));
	}

	private void onNext()
	{
		// Next is handled entirely by the panel's processOnNext.
		if(null != _swInstallPanel)
			_swInstallPanel.processOnNext();

	}
}
