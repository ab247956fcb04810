package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.JWorkerButton;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJobProcessor;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *  This is the ConversionWizard class.  This is a simple dialog for
 *  managing the various panels.
 *  
 *  @see    JDialog, Observer, Observable, ConversionWizardPanel, ConversionWizardData
 */
public class ConversionWizard extends JDialog implements Observer
{
    /**  STATUS variables  */
    public static final int WZD_ACTION_ENABLED = 1;
    public static final int WZD_ACTION_DISABLED = -1;
    public static final int WZD_ACTION_DEFAULT = 0;

    //  These are for keeping track of the current frame, the panel, and
    //  the buttons
    //  which appear in all cases.
    private JFrame      parentFrame = null;
    /**
     * The panel is created without double buffering; it holds whichever wizard panel is current.
     */
    private JPanel      wizardPanel = new JPanel(false);

    private JButton backButton      = new JButton("Previous");
    private JButton cancelButton    = new JButton("Cancel");
    /**
     * Finish and Next are worker buttons and share the worker given to setWorkerAction.
     */
    private JWorkerButton finishButton    = new JWorkerButton("Run Check");
    private JWorkerButton nextButton      = new JWorkerButton("Next");

    //  This is the vector of panels shown by the wizard.
    private Vector panels = new Vector();
    private ConversionWizardPanel currentPanel = null;
    private ConversionWizardData data = null;
    protected ConversionWizardData dataOrg = null;

    //  This is the status for the dialog: -1 while running, 0 when
    //  finished, 1 when aborted and 2 when no panel could be shown.
    private int status = -1;
    //  These are used to keep track of whether the buttons can be enabled
    private boolean canEnableBack   = true;
    private boolean canEnableCancel = true;
    private boolean canEnableFinish = true;
    private boolean canEnableNext   = true;

    /**
     * These are bit positions in the BitSet used by freezeButtons. RESET_BIT is not read or
     * written there.
     */
    private static final int BACK_BIT   = 0;
    private static final int CANCEL_BIT = 1;
    private static final int FINISH_BIT = 2;
    private static final int NEXT_BIT   = 3;
    private static final int RESET_BIT  = 4;

    /**
     *  Constructs the Wizard dialog given the parent and the title.
     *  
     *  @param  parent  The JFrame which is parent to this dialog.
     *  @param  title   The title for the dialog.
     */
    public ConversionWizard(JFrame parent, String title)
    {
        // The dialog is modal, so setVisible(true) in showWizard blocks until the dialog is
        // disposed.
        super(parent, title, true);
        // Closing the window must not dispose the dialog directly. The listener below routes it
        // through performQuit, where the panel can refuse.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        parentFrame = parent;
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        wizardPanel.setLayout(new BorderLayout());
        c.add(wizardPanel, BorderLayout.CENTER);
        c.add(makeNavigationButtons(), BorderLayout.SOUTH);
        // pack runs before positioning so that centring on the parent uses the real size.
        pack();
        setLocationRelativeTo(parentFrame);
        setResizable(false);
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        //  Make closing the window the same thing as cancelling.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                performQuit();
            }
        });
    }

    /**
     *  Create a panel of buttons with the previous, next, cancel, and
     *  finish buttons all in a horizontal box with struts and glue.
     *  
     *  @return The panel of control buttons
     */
    private JPanel makeNavigationButtons()
    {
        JPanel buttonsPanel = new JPanel();

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));

        backButton.setMnemonic('p');
        backButton.setToolTipText("Return to the previous page.");
        buttonsPanel.add(backButton);

        buttonsPanel.add(Box.createHorizontalGlue());

        nextButton.setMnemonic('n');
        nextButton.setToolTipText("Continue to the next page.");
        buttonsPanel.add(nextButton);

        finishButton.setMnemonic('f');
        finishButton.setToolTipText("Finish this wizard.");
        buttonsPanel.add(finishButton);

        buttonsPanel.add(Box.createHorizontalStrut(5));

        cancelButton.setMnemonic('c');
        cancelButton.setToolTipText("Cancel this wizard.");
        buttonsPanel.add(cancelButton);

		backButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                performBack();
            }
        });

        nextButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                performNext();
            }
        });

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                performQuit();
            }
        });

        finishButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                performFinish();
            }
        });

        // Until a panel is placed, only Cancel is usable. changePanel sets the other buttons.
        backButton.setEnabled(false);
        cancelButton.setEnabled(true);
        finishButton.setEnabled(false);
        nextButton.setEnabled(false);

        return buttonsPanel;
    }

    /**
     *  This needs to be reset at the beginning so that this particular
     *  data is used when all of the enables are set.
     */
    public void setData()
    {
        //  If we previously had a saved ConversionWizardData object, use it
        //  as the template for creating our new one.
        if (dataOrg == null)
          {
            // setData must be called before showWizard, because changePanel, performFinish and
            // performQuit all use data without a null check.
            dataOrg = new ConversionWizardData();
        }
    	
        
    	// Every call replaces data with a fresh clone of dataOrg and registers this wizard as its
    	// observer.
    	ConversionWizardData wizardData = (ConversionWizardData) dataOrg.clone();
        data = wizardData;
        data.setEnableBack(canEnableBack);
        data.setEnableCancel(canEnableCancel);
        data.setEnableFinish(canEnableFinish);
        data.setEnableNext(canEnableNext);
        data.addObserver(this);
        
    }
    /**
     *  Display this wizard.
     *  
     *  @return An int for what happened with the data for the wizard.
     */
    public int showWizard()
    {
        int visiblePanelCount = 0;
        int firstPanel = -1;
        //  Obtain the first displayable panel in the list of panels.
        for (int i = 0; i < panels.size(); i++)
        {
            ConversionWizardPanel panel = (ConversionWizardPanel)panels.elementAt(i);

            if (panel != null && panel.getIsDisplayable())
            {

                if (firstPanel == -1)
                {
                    firstPanel = i;
                }

                visiblePanelCount++;
            }
        }

        //  Show the first displayable panel if there is one.
        if (visiblePanelCount > 0)
        {
            // The first displayable panel gets Back disabled and Next allowed.
            setModal(true);
    		changePanel((ConversionWizardPanel)panels.get(firstPanel), false,
    				true);

            //  changePanel will set the current panel.  If it is null, then
            //  the panel change failed.
            if (currentPanel != null && status == -1)
            {
                // This call blocks until finish or quit disposes the dialog. The status returned
                // is the one those methods set.
                setVisible(true);
                return (status);
            }
        }
        else
        {
            System.out.println ("No panels registered for this Wizard.");
        }

        //  The wizard could not be shown.
        status = 2;
        return (status);
    }

    /**
     *  Adds a panel to the vector.  The provides the external interface
     *  for setting the things to be shown in sequence.
     *  
     *  @param  panel	The panel to be added to the vector.
     */
    public void addPanel(ConversionWizardPanel panel)
    {
        //  Make sure the panel isn't already on the vector of panels.
        if (! panels.contains(panel))
            //  Add the panel to the vector.
            panels.add(panel);
        else
            System.out.println(panel.getUiName() + " already exists in panels vector.");
    }

    /**
     *  Set the worker for the worker buttons.
     */
    public void setWorkerAction(IButtonWorker worker)
    {
        // changePanel passes null here before filling each new panel.
        finishButton.setWorker(worker);
        nextButton.setWorker(worker);
    }

    /**
     *  Hides and disposes the dialog on the event dispatch thread.
     */
    public void closeDialog()
    {
        // Hiding and disposing are queued on the event dispatch thread, so this method may be
        // called from any thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
					setVisible(false);
					dispose();
                }
                catch (Exception e)
                {
					Logger.report(e);
                }
            }
        });
    }
    /**
     * Apart from the early return when name matches the current panel, name is not used. The
     * method moves to the first displayable panel after the current one, or to the first
     * displayable panel if none is current.
     */
    public boolean changePanel(String name)
    {

        // If we're currently showing what was asked to show, then return sucess
        // without doing anything.
    	if(currentPanel != null && currentPanel.getUiName().equals(name)) return true;
        //  Verify that the data was valid on the panel.
        if (currentPanel != null && ! currentPanel.verifyInput(true))
            return false;

        //  Save off the data of the current panel.
        if (currentPanel != null)
            currentPanel.getDataFromUi();

        //  Place our next panel.  If the next panel parameters fail, then
        //  disable the next and finish buttons.
        int idxOfNewPrev = -1;
        int idxOfNewNext = -1;
        ConversionWizardPanel somePanel = null;

        // Search states: 0 looks for the current panel, 1 takes the next displayable panel, 2
        // checks whether another follows, and 3 stops. If the current panel is not in the vector,
        // the state stays 0, somePanel stays null and the result is false.
        int searchState = (currentPanel == null) ? 1 : 0;

        for (int i = 0; i < panels.size() && searchState < 3; i++)
        {
            ConversionWizardPanel panel = (ConversionWizardPanel)panels.elementAt(i);
            switch (searchState)
            {
                case 0: //  Search for the current panel
                    if (panel == currentPanel)
                    {
                        idxOfNewPrev = i;
                        searchState = 1;
                    }
                    else
                    {
                        //  Save this as the potential previous panel.
                        if (panel != null && panel.getIsDisplayable())
                        {
                            idxOfNewPrev = i;
                        }
                    }
                    break;
                case 1: //  Find the panel to show.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        somePanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2: //  Find whether a panel follows it.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        idxOfNewNext = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        //  Now change the panel to the new panel.
        return changePanel(somePanel, idxOfNewPrev != -1,
                               idxOfNewNext != -1);
    }
    /**
     *  This is the implementation of the Observer interface's update
     *  method.  Whenever an Observable that this is listening to changes
     *  it calls this method.
     *
     *  @param o   The Observable that has been changed.
     *  @param arg The object which describes the change.
     *  @see   Observer, Observable
     */
    public void update(Observable o, Object arg)
    {
        // arg must be a String, because any other type fails the cast. Strings that match none of
        // the actions are ignored.
        String updateAction = (String)arg;

        if (updateAction.equals("EnablePrevious"))
        {
            enableBackButton();
        }
        else if (updateAction.equals("EnableCancel"))
        {
            enableCancelButton();
        }
        else if (updateAction.equals("EnableFinish"))
        {
            enableFinishButton();
        }
        else if (updateAction.equals("EnableNext"))
        {
            enableNextButton();
        }
        else if (updateAction.equals("Cancel"))
        {
            performQuit();
        }
        else if (updateAction.equals("Finish"))
        {
            performFinish();
        }
    }

    /**
     *  Returns a BitSet with the current state of the buttons.  If a
     *  BitSet is passed directly from a previous call then the buttons
     *  are restored to that state.
     *  
     *  @param  state   Is null or a BitSet.  If a BitSet is passed in,
     *  				then the button states are restored.
     *  
     *  @return The BitSet with the current state of the buttons.
     */
    public Object freezeButtons(Object state)
    {
        // The snapshot is taken before any restore, so the return value is always the state before
        // the call. Passing null only takes a snapshot and leaves the buttons unchanged.
        BitSet saveState = new BitSet();

        saveState.set(BACK_BIT, backButton.isEnabled());
        saveState.set(CANCEL_BIT, cancelButton.isEnabled());
        saveState.set(FINISH_BIT, finishButton.isEnabled());
        saveState.set(NEXT_BIT, nextButton.isEnabled());

        if (state instanceof BitSet)
        {
            BitSet oldSet = (BitSet) state;

            backButton.setEnabled(oldSet.get(BACK_BIT));
            cancelButton.setEnabled(oldSet.get(CANCEL_BIT));
            finishButton.setEnabled(oldSet.get(FINISH_BIT));
            nextButton.setEnabled(oldSet.get(NEXT_BIT));
        }

        return saveState;

    }

    /**
     *  Gets the data for this dialog.
     *  
     *  @return The ConversionWizardData object for this dialog.
     */
    public ConversionWizardData getData()
    {
        return data;
    }

	/**
     *  Gets the frame which is parent to this dialog.
     */
    public JFrame getFrame()
    {
        return parentFrame;
    }

    /**
     *  Gets the status for this dialog.
     *  
     *  @return The status of the dialog: -1 while running, 0 when
     *          finished, 1 when aborted and 2 when no panel could be shown.
     */
    public int getStatus()
    {
        return status;
    }

    /**
     *  Gets the current panel.
     *  
     *  @return The UIName of the current panel.
     *  @see    ConversionWizardPanel#getUiName()
     */
    public String getCurrentPanel()
    {
        // An empty string means no panel is shown yet.
        return (currentPanel == null) ? "" : currentPanel.getUiName();
    }

    /**
     *  Gets a name for this Wizard class.
     */
    public String getWizardName()
    {
        return "ConversionWizard";
    }

    /**
     *  Not used by this wizard; always returns null.
     */
    public JobProcessor runWizardProcess(ISVCEventListener listener)
    {
        return null;
    }

    /**
     *  This is invoked whenever the "Previous" button is selected.
     *  
     *  @return True if the back button worked, false if not.
     */
    public boolean performBack()
    {
        //  We can't go back if there is no current panel.
        if (currentPanel == null)
            return false;

        //  Verify that the data was valid on the panel.
        if (currentPanel.verifyInput(false))
        {
            //  Get the data from the panel which will need to be kept in
            //  case they need to come back to this panel.
            currentPanel.getDataFromUi();
        }

        //  Search backwards for the previous displayable panel.
        int idxOfNewPrev = -1;
        ConversionWizardPanel prevPanel = null;

        // This scans the vector from the end. The nearest displayable panel before the current one
        // becomes prevPanel, and state 2 checks whether yet another lies before it to decide Back.
        int searchState = 0;

        for (int i = panels.size() - 1; i >= 0 && searchState < 3; i--)
        {
            ConversionWizardPanel panel = (ConversionWizardPanel)panels.elementAt(i);
            switch (searchState)
            {
                case 0: //  Search for the current panel
                    if (panel == currentPanel)
                        searchState = 1;
                    break;
                case 1: //  Find the previous panel.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        prevPanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2: //  Find whether a panel comes before it.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        idxOfNewPrev = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        // After going back, Next is always allowed, because the panel just left follows.
        return changePanel(prevPanel, idxOfNewPrev != -1, true);
    }


    /**
     *  This sets the status when a wizard panel has failed somehow and
     *  it's own error handling indicates to close this dialog. It would
     *  be set by classes which inherit from this.
     *
     *  @param goBack True to go back to the previous panel, false to
     *                abort and close the dialog.
     */
    public void performFailure(boolean goBack)
    {
        if (goBack)
        {
            performBack();
        }
        else
        {
            status = 1;
            // data must already be set; status 1 is what showWizard returns after the dialog
            // closes.
            data.setIsAborted(true);
            closeDialog();
        }
    }

	/**
     *  This is invoked by the finish button, or when the data notifies
     *  a "Finish" update.
     *  
     *  @return True if the finish button worked False if not.
     */
    public boolean performFinish()
    {
        //  Verify that the data was valid on the panel.
        if (currentPanel != null && ! currentPanel.verifyInput(true))
            return false;

        //  Get the data from the panel which will need to be kept in
        //  case they need to come back to this panel.
        if (currentPanel != null)
            currentPanel.getDataFromUi();

        // dispose is called directly rather than through closeDialog. The status must be set
        // first, because disposing ends the blocking setVisible call in showWizard.
        status = 0;
        data.setIsFinished(true);
        freezeButtons(null);
        dispose();
        return true;

    }
    /**
     *  This is invoked whenever the next button is selected.
     *  
     *  @return True if the next button worked False if not.
     */
    public boolean performNext()
    {
        //  Verify that the data was valid on the panel.
        if (currentPanel != null && ! currentPanel.verifyInput(true))
            return false;

        //  Get the data from the panel which will need to be kept in
        //  case they need to come back to this panel.
        if (currentPanel != null)
            currentPanel.getDataFromUi();

        //  Place our next panel.  If the next panel parameters fail, then
        //  disable the next and finish buttons.
        int idxOfNewNext = -1;
        ConversionWizardPanel nextPanel = null;

        // This is the same forward search as changePanel(String), except that Back is always
        // enabled on the new panel.
        int searchState = (currentPanel == null) ? 1 : 0;

        for (int i = 0; i < panels.size() && searchState < 3; i++)
        {
            ConversionWizardPanel panel = (ConversionWizardPanel)panels.elementAt(i);
            switch (searchState)
            {
                case 0: //  Search for the current panel
                    if (panel == currentPanel)
                        searchState = 1;
                    break;
                case 1: //  Find the next panel.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        nextPanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2: //  Find whether a panel follows it.
                    if (panel != null && panel.getIsDisplayable())
                    {
                        idxOfNewNext = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        //  Now change the panel to the new panel.
        return changePanel(nextPanel, true, idxOfNewNext != -1);

    }

    /**
     *  Wrapper for when a quit is invoked from the keyboard or some
     *  other similar place not covered by one of the panel quit hooks.
     *  Quitting happens only once, and only if the current panel
     *  confirms the cancel.  */
    public void performQuit()
    {
        // The status check makes quitting happen once even if both the window close and Cancel
        // fire. confirmCancel can veto the quit.
        if (status != 1 && (currentPanel == null || currentPanel.confirmCancel()))
        {
            status = 1;
            data.setIsAborted(true);
            closeDialog();
        }
    }

    /**
     *  Abort a job processor.
     *  
     *  @param  jobProcessor    Abort an active job processor.
     */
    public void abort(IAbstractJobProcessor jobProcessor)
    {
        //  Make sure the processor is terminateable.
        if (jobProcessor == null || jobProcessor.isTerminated())
            return;

        String abortMsg = "Aborting " + getWizardName();
        // This local refers to the same object as the data field.
        ConversionWizardData data = getData();
        data.setIsAborted(true);
        jobProcessor.terminate(abortMsg);
    }

    /**
     *  This is an internal convience method which handles all of the
     *  panel changing in one block.  It should only be called after an
     *  active panel has been chosen.
     *  
     *  @param panel        The new panel to be shown.
     *  @param enableBack   Whether or not the back button is enabled.
     *  @param enableNext   Whether or not the next button is enabled.
     */
    private boolean changePanel(ConversionWizardPanel panel,
                                boolean enableBack, boolean enableNext)
    {
        //  If this isn't any change, then don't change it.
        if (panel == null || panel == currentPanel)
            return false;

        //  Only change panels while the wizard is running.
        if (status == -1)
        {
            //  Set the current panel so that it now has the right data.
            currentPanel = panel;

            //  Update the fields for all of the enables of buttons
            //  ...First, make sure we can switch to the selected panel.
        
            boolean canGoOn = false;
            
			try
            {
                // The panel's own verification decides whether Next starts out enabled. If it
                // throws, Next stays disabled.
                canGoOn = currentPanel.verifyInput(false);
            }
            catch(Exception e)
            {
				Logger.report(e);
            }

            //  ...Second, enable the back, next, finish button states
            canEnableBack = enableBack;
            enableBackButton();
            // Finish is allowed only when no displayable panel follows, so on a three-panel wizard
            // it lights only on the third.
            data.setEnableFinish(! enableNext);
            enableFinishButton();
            // Next needs both a following panel (the wizard-side flag) and valid input on the new
            // panel (the data-side flag).
            canEnableNext = enableNext;
            data.setEnableNext(canGoOn);
            enableNextButton();

            //  ...Finally, fill the current panel with it's data and
            //  then show it's panel.
            try
            {
				// The worker is cleared before the new panel fills in its data.
				setWorkerAction(null);
                currentPanel.putDataOnUi(data, false);
            }
            catch (Exception e)
            {
				Logger.report(e);
            }

            // Panels can differ in size and resizability, so the dialog is repacked and re-centred
            // on every switch.
            wizardPanel.removeAll();
            wizardPanel.add(currentPanel);
            setResizable(currentPanel.isResizable());
            wizardPanel.invalidate();
            invalidate();
            pack();
            wizardPanel.validate();
            validate();

            setLocationRelativeTo(parentFrame);

        }

        return true;
    }

    /**
     *  Enables or disables the backButton based on a combination of the
     *  data object and the currently allowed enables.
     */
    private void enableBackButton()
    {
        // A button is enabled only when the wizard permits it and, once data exists, data also
        // permits it.
        boolean state = canEnableBack;
        if (data != null)
            state &= data.getEnableBack();
        backButton.setEnabled(state);
    }

    /**
     *  Enables or disables the cancelButton based on a combination of
     *  the data object and the currently allowed enables.
     */
    private void enableCancelButton()
    {
        boolean state = canEnableCancel;
        if (data != null)
            state &= data.getEnableCancel();
        cancelButton.setEnabled(state);
    }

    /**
     *  Enables or disables the finishButton based on a combination of
     *  the data object and the currently allowed enables.
     */
    private void enableFinishButton()
    {
        boolean state = canEnableFinish;
        if (data != null)
            state &= data.getEnableFinish();
        finishButton.setEnabled(state);
    }

    /**
     *  Enables or disables the nextButton based on a combination of
     *  the data object and the currently allowed enables.
     */
    private void enableNextButton()
    {
        boolean state = canEnableNext;
        if (data != null)
            state &= data.getEnableNext();
        nextButton.setEnabled(state);
    }
}
