package cap.wizard;

import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.JWorkerButton;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Stack;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class implements basic wizard behavior and can be subclassed into your specific wizard.
 */
abstract public class OldCapWizard extends JDialog implements ActionListener
{

	///////////////////////////////////////////////////////////////////////////
	//  INSTANCE MEMBERS
	///////////////////////////////////////////////////////////////////////////

	private JFrame _parentFrame = null;


	private JPanel _wizardPanel = new JPanel();
	
	private JWorkerButton _nextButton = new JWorkerButton("Next");
	private JButton _backButton = new JButton("Previous");
	private JWorkerButton _finishButton = new JWorkerButton("Finish");
	private JButton _cancelButton = new JButton("Cancel");
	private JButton _resetButton = new JButton("Reset");
	
	private Vector _panels = new Vector();
	private Stack _prevPanel = new Stack();
	private OldCapWizardPanelInterface _currentPanel = null;
	
	// Working data and the original data used by reset
	protected Object _data = null;
	protected Object _dataOrg = null;
	private int _status = -1;

	///////////////////////////////////////////////////////////////////////////
	//  CONSTRUCTION
	///////////////////////////////////////////////////////////////////////////

	public OldCapWizard(JFrame parent, String title) {
	
		// The dialog is modal, so the setVisible(true) in showWizard blocks until closeDialog
		// runs; showWizard then returns the final status.
		super(parent, title, true);

		// we want to handle the window closing/cancel 
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		
		_parentFrame = parent;

		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(_wizardPanel, BorderLayout.CENTER);
		c.add(makeNavigationButtons(), BorderLayout.PAGE_END);
		
		
		
		pack();
		setLocationRelativeTo(_parentFrame);
		setResizable(false);
		// Both fields are still null while this constructor runs, because subclass fields and
		// constructor bodies run only after super(). The reset button therefore always starts
		// hidden, and a subclass has to show it through getResetButton.
		if(_data == _dataOrg)
			_resetButton.setVisible(false);
	
	
		
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Closing the window goes through performCancel, so the current panel can veto it and a
		// close counts as status 1 like the Cancel button.
		addWindowListener( new WindowAdapter(){
			public void windowClosing(WindowEvent e)
			{
				performCancel();
			};
		});
	}

	
	private JPanel makeNavigationButtons()
	{
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));
		
		
		_backButton.setMnemonic('p');
		_backButton.setToolTipText("Return to the previous page.");
		buttonsPanel.add( _backButton);
		buttonsPanel.add( Box.createHorizontalGlue());;
		
		

		_resetButton.setMnemonic('r');
		_resetButton.setToolTipText("Reset this page to its orginal settings.");
		buttonsPanel.add(_resetButton);
		buttonsPanel.add( Box.createHorizontalGlue());;
		
		_nextButton.setMnemonic('n');
		_nextButton.setToolTipText("Continue to the next page.");
		buttonsPanel.add(_nextButton);
		
		
		_finishButton.setMnemonic('f');
		_finishButton.setToolTipText("Finish this wizard.");
		buttonsPanel.add(_finishButton);
		buttonsPanel.add( Box.createHorizontalStrut(5));;
		
		_cancelButton.setMnemonic('c');
		_cancelButton.setToolTipText("Cancel this wizard.");
		buttonsPanel.add(_cancelButton);


		_backButton.addActionListener(this);
		_nextButton.addActionListener(this);
		_resetButton.addActionListener(this);
		_cancelButton.addActionListener(this);
		_finishButton.addActionListener(this);
		
		// Navigation starts disabled. Panels enable it through setNextButton, setFinishButton and
		// related methods, and changePanel sets the back button on every switch.
		_backButton.setEnabled(false);
		_nextButton.setEnabled(false);
		_finishButton.setEnabled(false);
		
		return buttonsPanel;
	}

	/**
	 * This method will show the wizard and assure that all panels are ready.
	 */
	public int showWizard()
	{
		// At least one panel must be added first, because Vector.get(0) on an empty vector throws
		// ArrayIndexOutOfBoundsException.
		changePanel((OldCapWizardPanelInterface)_panels.get(0));
		
		// changePanel does nothing unless the status is still -1, so a wizard that has already
		// finished or been cancelled is not shown again and reports 2.
		if ( _currentPanel != null && _status == -1)
		{
	 		setVisible(true);		 		
	 	}
	 	else
	 		_status = 2;
	 		
	 	return _status;
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//  PUBLIC METHODS
	///////////////////////////////////////////////////////////////////////////
	 
	/**
	 * Hides and disposes the wizard dialog.
	 */
	public void closeDialog() {
	
		setVisible(false);
		dispose();
	}


	/**
	 * This method is used to add WizardPanel's into the wizard.  The order of the 
	 * wizard is defined by the order in which they are added.  A panel that is
	 * already in the wizard is not added again.
	*/
	public void addPanel(OldCapWizardPanelInterface panel)
	{
		// Vector.contains compares with equals, so a panel equal to one already added is skipped
		// and its init is not called.
		if (_panels.contains(panel) == false)
		{
			panel.init(_data);
			_panels.add(panel);
		}
		else
		{
			
			 System.out.println(panel.getPanel(_data).getName() + " already exists in panels vector.");
		}
	}
	
	/**
	* Sets the worker used by the next and finish buttons.
	*/
	public void setWorkerAction(IButtonWorker worker)
	{
		// Next and Finish share one worker. changePanel and performReset clear it to null, so each
		// panel has to install its own.
		_finishButton.setWorker(worker);
		_nextButton.setWorker(worker);
	}
	

	/**
	 * Returns the WizardPanel with the name passed in.  When adding a new panel, make sure
	 * the new WizardPanel is implemented carefully.  Your new panel should override the
	 * getName() method - replacing the default class name.
	 */
	public OldCapWizardPanelInterface findPanel(String name)
	{
		for(int x = 0; x < _panels.size(); x++)
		{
			OldCapWizardPanelInterface panel = (OldCapWizardPanelInterface)_panels.get(x);
			
			// The first panel whose component name matches wins, so panel names should be unique.
			if ((panel != null) && (panel.getPanel(_data).getName().equals(name)))
				return panel;
		}
		// A null return makes changePanel a no-op, so the current panel stays on screen.
		Logger.report("Wizard Error: Could not find \"" + name + "\" panel.");
		return null;
	}

	/**
	 * This method will change the panel. From now on use this method for changing, since
	 * it will always assure all buttons etc are up to date with the current panel.
	 */
	public void changePanel(OldCapWizardPanelInterface panel)
	{
		if (panel != null)
		{

			// The outgoing panel saves into _data before the status check, so this also happens
			// after finish or cancel.
			if (_currentPanel != null) _currentPanel.save(_data);

			if (_status == -1)
			{
				// Clearing the worker stops a worker set by the previous panel from running for
				// the new panel's buttons.
				setWorkerAction(null);
				panel.load(_data);

				if ( _prevPanel.isEmpty())
					_backButton.setEnabled(false);
				else
					_backButton.setEnabled(true);

				// The old page is removed and the dialog is packed to the new page's preferred
				// size and re-centred, so the window size follows each page.
				_wizardPanel.removeAll();
				_wizardPanel.add(panel.getPanel(_data),BorderLayout.CENTER);
				_wizardPanel.invalidate();
				invalidate();
				pack();

				_wizardPanel.validate();
				validate();
				setLocationRelativeTo(_parentFrame);

				// _currentPanel is updated only after the page is laid out, and perform runs last
				// so the panel can set button states for its page.
				_currentPanel = panel;
				_currentPanel.perform(_data);
			}
		}
	}
	
	
	/**
	 * This method will call the current panel perform methods depending
	 * on what button was clicked. 
	 */
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		Object source = e.getSource();
		
		if ( source == _backButton )
			performBack();

		if ( source == _nextButton)
			performNext();
		
		if ( source == _finishButton)
			performFinish();
		
		if ( source == _cancelButton )
			performCancel();
		
		if ( source == _resetButton)
			performReset();
	
	}
	
	///////////////////////////////////////////////////////////////////////////
	//  PUBLIC ACCESSOR METHODS
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 *  	Returns -1 (none), 0 (ok), 1 (cancel) or 2 (error) depending
	 *	on how the wizard completed.	 	
	 */
	public int getStatus(){
		return _status;
	}

	/**
	 * Provides access to the data object that is passed around in the wizard.
	 */
	public Object getData(){return _data;}

	/**
	 * Gets a reference to the next button so panels
	 * can control the enabled state.
	 * 
	 */
	public JButton getNextButton() {return _nextButton;}

	/**
	 * Gets a reference to the back button so panels
	 * can control the enabled state.
	 * 
	 */
	public JButton getBackButton() {return _backButton;}

	/**
	 * Gets a reference to the finish button so panels
	 * can control the enabled state.
	 * 
	 */
	public JButton getFinishButton() {return _finishButton;}

	/**
	 * Gets a reference to the quit button so panels
	 * can control the enabled state.
	 * 
	 * @return	the reference to the quit button.
	 */
	public JButton getCancelButton() {return _cancelButton;}

	/**
	 * Reset button accessor
	 */
	public JButton getResetButton() {return _resetButton;}
	
	
	///////////////////////////////////////////////////////////////////////////
	//  PUBLIC MUTATOR METHODS
	///////////////////////////////////////////////////////////////////////////
	
	public void setNextButton(boolean value){
		_nextButton.setEnabled(value);
	}

	public void setPrevButton(boolean value){
		_backButton.setEnabled(value);
	}
	
	public void setFinishButton(boolean value) {
		// Finish and Next are always toggled in opposite directions by this setter.
		_nextButton.setEnabled(!value);
		_finishButton.setEnabled(value);
	}
	public void setQuitButton(boolean value) {
		_cancelButton.setEnabled(value);
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//  BUTTON ACTIONS
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Clicking on the next button calls this method
	 */
	public void performNext()
	{
		if ( _currentPanel != null)
		{
			// The panel may veto first. verifyInput then gates the move, and the current panel is
			// pushed on the history only when moving forward.
			if ( _currentPanel.performNext(_data) == false)
				return;
				
			if ( _currentPanel.verifyInput(_data))
			{
				OldCapWizardPanelInterface next = findPanel(_currentPanel.getNextPanel(_data));
				if (next != null)
				{
					_prevPanel.push(_currentPanel);
					changePanel(next);
				}
			}
		}
	}

	/**
	 * Clicking on the back button calls this method
	 */
	public void performBack()
	{
		if ( _currentPanel != null)
		{
			if ( _currentPanel.performBack(_data) == false)
				return;
		}
		// Stack.pop on an empty history throws EmptyStackException. The disabled back button on
		// the first page keeps the UI from getting here.
		changePanel((OldCapWizardPanelInterface)_prevPanel.pop());
	}

	/**
	 * Clicking on the finish button calls this method
	 */
	public void performFinish()
	{
		try
		{					
			if ( _currentPanel != null)
			{
				// Any false from verifyInput or from a panel's performFinish returns with the
				// dialog still open and the status unchanged.
				if ( _currentPanel.verifyInput(_data) == false)
					return;
				
				//Let all the other panels finish up
				for (int x = 0; x < _panels.size(); x++)
				{
					OldCapWizardPanelInterface panel = (OldCapWizardPanelInterface)_panels.get(x);
					if ( (panel != null) && (panel.performFinish(_data) == false))
						return;
				}
				_currentPanel.save(_data);
			}
			// With no current panel, the checks above are skipped and the wizard finishes
			// directly.
			_status = 0;
			

			// This runs in the order the panels were added, before the subclass finishAction and
			// before the dialog closes.
			for (int x = 0; x < _panels.size(); x++)
			{
				OldCapWizardPanelInterface panel = (OldCapWizardPanelInterface)_panels.get(x);
				if (panel != null)
					panel.finishAction(_data);
				
			}
		
			finishAction();

			closeDialog();
			
		}
		catch(Exception e)
		{
			// Exceptions are only logged, so the dialog stays open.
			Logger.report(e);
		}
	}
	/**
	 * perform finish action
	 */
	 abstract public void finishAction();

	/**
	 * Clicking on the cancel button calls this method
	 */
	public void performCancel()
	{
		if ( _currentPanel != null)
		{
			if ( _currentPanel.performCancel(_data) == false)
				return;		
		}
		// This is reached only when the current panel did not veto, or when there is no current
		// panel.
		_status = 1;		
		closeDialog();		
	}
		
	public void performReset()
	{
		// The reset button starts hidden, so a programmatic call does nothing unless a subclass
		// has shown it.
		if(_resetButton.isVisible() && _resetButton.isEnabled())
		{
			setWorkerAction(null);
			// Only the page is reloaded from _dataOrg. The reloaded values reach _data when the
			// panel is next saved.
			_currentPanel.load(_dataOrg);//Use the original data
		}
	}

	/**
	 * Gets a reference to the parent frame so that a wizard
	 * can be "modal" to its parent frame only.  
	 */
	public JFrame getFrame()
	{
		return _parentFrame;
	}
}
