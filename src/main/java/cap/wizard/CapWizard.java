/*
 * Runs a multi-page Swing dialog with an ordered vector of CapWizardPanel pages, showing one at a
 * time in the center above a Previous/Reset/Next/Finish/Cancel bar. Navigation methods check and
 * save the current page, scan the vector for displayable pages, and pass the target to the private
 * changePanel, which swaps pages only while status is still WZD_ACTION_DISABLED. Each button's
 * state is the AND of a wizard-side canEnable flag and a flag on the CapWizardData. The dialog
 * observes that data, so its setters refresh buttons or trigger quit and finish through update.
 * setData must run before showWizard or any navigation, because those paths call methods on the
 * data without a null check.
 */
package cap.wizard;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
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
import javax.swing.WindowConstants;

/**
 * Implements Observer so the CapWizardData given to setData can push button, cancel and finish
 * actions into update.
 */
public class CapWizard
        extends JDialog
        implements Observer {
    //------------------------------------------------------------------------
    // Class Literal Declarations
    //------------------------------------------------------------------------

    public static final int WZD_ACTION_ENABLED  = 1;
    /**
     * Besides being the answers of the is* queries below, these three values serve as status
     * codes: DISABLED while running, DEFAULT after finish, ENABLED after an abort.
     */
    public static final int WZD_ACTION_DISABLED = -1;
    public static final int WZD_ACTION_DEFAULT  = 0;

    //------------------------------------------------------------------------
    // Class Member Declarations
    //------------------------------------------------------------------------

    private JFrame parentFrame = null;  // Parent Frame for Wizard

    // Following 5 Button objects are used for navigation in Wizard pages

    private JPanel wizardPanel  = new JPanel( false );    // Holds the current page
    /**
     * Previous, Cancel and Reset are plain buttons; Finish and Next are JWorkerButtons so
     * setWorkerAction can attach one IButtonWorker to both.
     */
    private JButton backButton    = new JButton( "Previous" );
    private JButton cancelButton  = new JButton( "Cancel" );
    private JWorkerButton finishButton  = new JWorkerButton( "Finish" );
    private JWorkerButton nextButton    = new JWorkerButton( "Next" );
    private JButton resetButton    = new JButton( "Reset" );

    /**
     * Navigation order is insertion order from addPanel; null or non-displayable entries stay in
     * the vector but every scan steps over them.
     */
    private Vector panels = new Vector();    // List of pages in this Wizard

    /**
     * Null means no page has been installed yet, and scans then start from the first displayable
     * page.
     */
    private CapWizardPanel currentPanel = null;    // Page currently active
    /**
     * Working copy built by setData from a clone of dataOrg; the button flags and the aborted and
     * finished state are read from it.
     */
    private CapWizardData  data         = null;    // All data gathered by Panels during Wizard
    /**
     * Built only on the first setData call; later setData calls clone it again and performReset
     * reloads the page from it.
     */
    protected CapWizardData dataOrg      = null;    // Original data used to Reset wizard

    /**
     * Starts at -1; performFinish sets 0, performQuit and performFailure set 1, and showWizard
     * sets 2 when no page could be shown. Pages are swapped only while it is -1.
     */
    private int status = CapWizard.WZD_ACTION_DISABLED;

    /**
     * Wizard-side permission for each button, ANDed with the matching data flag in the enable
     * methods; navigation rewrites canEnableBack and canEnableNext for each page, while the Cancel
     * and Finish flags are not changed in this class.
     */
    private boolean canEnableBack   = true;
    private boolean canEnableCancel = true;
    private boolean canEnableFinish = true;
    private boolean canEnableNext   = true;

    //------------------------------------------------------------------------
    // Local Bit Set Declarations
    //------------------------------------------------------------------------

    private static final int BACK_BIT    = 0x00;
    /**
     * Bit indices for the BitSet snapshot in freezeButtons; bit 4 records whether Reset is
     * visible, not whether it is enabled.
     */
    private static final int CANCEL_BIT  = 0x01;
    private static final int FINISH_BIT  = 0x02;
    private static final int NEXT_BIT    = 0x03;
    private static final int RESET_BIT   = 0x04;

    //------------------------------------------------------------------------
    // CapWizard Constructor
    //------------------------------------------------------------------------
    public CapWizard(JFrame parent, String title) {
        super(parent, title, true);
        // Closing the window does nothing by itself; the listener added below routes it to
        // performQuit, where the current page's confirmCancel can refuse.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        parentFrame = parent;

        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        wizardPanel.setLayout(new BorderLayout());

        c.add(wizardPanel, BorderLayout.CENTER);
        c.add(makeNavigationButtons(), BorderLayout.SOUTH);
        // Packs with an empty page area; changePanel repacks and re-centers each time a page is
        // installed.
        pack();
        setLocationRelativeTo(parentFrame);
        setResizable(false);

        // Button handling
        resetButton.setVisible(false);
        resetButton.setEnabled(true);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        performQuit();
                    }
                });
    }

    /**
     * These six queries return fixed WZD_ACTION_* values in this class: DEFAULT for isForceFBI,
     * DISABLED for isPerformZeroDisk and isConfigSPC, ENABLED for the three collect queries.
     */
    public int isForceFBI()
    {
        return WZD_ACTION_DEFAULT;
    }

    public int isPerformZeroDisk()
    {
        return WZD_ACTION_DISABLED;
    }

    public int isConfigSPC()
    {
        return WZD_ACTION_DISABLED;
    }

    public int isCollectSPC()
    {
        return WZD_ACTION_ENABLED;
    }

    public int isCollectHost()
    {
        return WZD_ACTION_ENABLED;
    }

    public int isCollectSwitch()
    {
        return WZD_ACTION_ENABLED;
    }

    /**
     * Make Button bar.
     */
    private JPanel makeNavigationButtons() {
        // Horizontal box with Previous at the left, glue, Reset, glue, then Next, Finish, a
        // 5-pixel strut and Cancel at the right.
        JPanel buttonsPanel = new JPanel();

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        backButton.setMnemonic('p');
        backButton.setToolTipText("Return to the previous page.");
        buttonsPanel.add(backButton);
        buttonsPanel.add(Box.createHorizontalGlue());
        resetButton.setMnemonic('r');
        resetButton.setToolTipText("Reset this page to its orginal settings.");
        buttonsPanel.add(resetButton);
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

        // Set up the Event Listeners
        backButton.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  performBack();
              }
          });
        nextButton.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  performNext();
              }
          });
        resetButton.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  performReset();
              }
          });
        cancelButton.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  performQuit();
              }
          });
        finishButton.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  performFinish();
              }
          });

        // Final cleanup
        backButton.setEnabled(false);
        // Until a page is installed only Cancel is usable; changePanel and the enable methods set
        // the real states later.
        cancelButton.setEnabled(true);
        finishButton.setEnabled(false);
        nextButton.setEnabled(false);
        resetButton.setEnabled(false);
        return buttonsPanel;
    }

    /**
     * Save Main window as the wizard data
     */
    public void setData( GenericWindow main, CapProfile profile )
    {
        // Because dataOrg is created only once, the profile and main window passed on later calls
        // are ignored.
        if( dataOrg == null )
        {
            dataOrg = new CapWizardProfileData( profile, main.getDisplayObject() );
        }
        // Each call starts from a fresh clone of dataOrg, so dataOrg itself is not the object the
        // wizard edits.
        CapWizardProfileData wizardData = ( CapWizardProfileData )dataOrg.clone();
        Vector arrays = wizardData.getSpArrays();
        // Marks every SP array in the clone as not displayed, skipping null entries; the index is
        // advanced at the end of the body.
        for( int i = 0, size = arrays.size(); i < size; )
        {
            SpArrayInfo info = (SpArrayInfo) arrays.get(i);
            if(info != null)
            {
                info.setIsDisplayed(false);
            }
            i++;
        }

        // Host and switch collection are switched on in the profile taken from the clone.
        CapProfile wizardProfile = wizardData.getProfile();
        wizardProfile.setCollectHosts(true);
        wizardProfile.setCollectSwitches(true);

        this.data = wizardData;
        // Pushes the wizard-side permissions into the data flags, then registers this dialog so
        // later flag changes reach update.
        this.data.setEnableBack( this.canEnableBack );
        this.data.setEnableCancel( this.canEnableCancel );
        this.data.setEnableFinish( this.canEnableFinish );
        this.data.setEnableNext( this.canEnableNext );
        this.data.setEnableReset( true );
        this.data.addObserver( this );
    }

    /**
     * Method is common to all Wizards.  It shows the wizard.
     */
    public int showWizard() {
        // Counts displayable pages and remembers the index of the first one; only that first page
        // is used beyond the count check.
        int visiblePanelCount = 0;
        int firstPanel = -1;

        for(int i = 0; i < this.panels.size(); i++) {
            CapWizardPanel panel = (CapWizardPanel) this.panels.elementAt( i );

            if( panel != null && panel.getIsDisplayable() ) {
                if( firstPanel == -1 ) {
                    firstPanel = i;
                }
                visiblePanelCount++;
            }
        }

        if( visiblePanelCount > 0 )
        {
            // Shown non-modal, so setVisible returns at once; the value returned below is then -1
            // while the wizard is still open, and callers read getStatus or the data flags for the
            // outcome.
            this.setModal( false );
            // performReset does nothing unless the Reset button is already visible and enabled.
            this.performReset();
            this.changePanel( (CapWizardPanel) this.panels.get( firstPanel ), false, true );
            // The dialog is shown only when a page is in place and the wizard has not already
            // finished or been aborted.
            if( (this.currentPanel != null) && (this.status == CapWizard.WZD_ACTION_DISABLED) )
            {
                this.setVisible( true );
                return this.status;
            }
        }
        else {
            System.out.println("No panels registered for this Wizard.");
        }
        // Reached when no page is displayable, when no page is in place, or when status was
        // already not -1.
        this.status = 2;

        return this.status;
    }

    public void addPanel(CapWizardPanel panel) {
        // Vector.contains compares with equals; a duplicate is reported on standard output and not
        // added, so each page appears once in navigation order.
        if (!panels.contains(panel)) {
            panels.add(panel);
        } else {
            System.out.println(panel.getUiName() + " already exists in panels vector.");
        }
    }

    public void setWorkerAction(IButtonWorker worker) {
        // Passing null clears the worker from both buttons, which changePanel and performReset do
        // before loading page data.
        finishButton.setWorker(worker);
        nextButton.setWorker(worker);
    }

    /**
     * Method dispose the Dialog.
     */
    public void closeDialog() {
        // Hiding and disposing are queued on the Swing event thread, so the dialog closes after
        // the current event finishes; exceptions there are logged, not thrown.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        try {
                            setVisible( false );
                            dispose();
                        } catch (Exception e) {
                            Logger.report(e);
                        }
                    }
                });
    }

    // name of panel to go to
    public boolean changePanel( String name ) {
        // Returns true at once when the current page already has that UI name; past this check the
        // argument is not used, and the target is found by position relative to the current page.
        if( (this.currentPanel != null) && this.currentPanel.getUiName().equals( name ) ) {
            return true;
        }

        //  We don't want "invalid" data on the panel or "invalid" data in the wizard!
        if( (this.currentPanel != null) && (!this.currentPanel.verifyInput( true ) ) ) {
            return false;
        }

        //  Put whatever data we can (valid or not) from the panel into our wizard data
        if( this.currentPanel != null ) {
            this.currentPanel.getDataFromUi();               // This panel
        }

        int idxOfNewPrev = -1;
        int idxOfNewNext = -1;
        CapWizardPanel somePanel = null;

        // Scan states are 0 before the current page, 1 looking for the target, 2 looking for a
        // page after it, and 3 done. With no current page it starts in state 1, so the first
        // displayable page is the target and Back stays off. Example: panels [A, B hidden, C, D]
        // with A current sets idxOfNewPrev 0 at A, skips B, takes C and finds D at 3, so Back and
        // Next are both on for C.
        int searchState = ( ( currentPanel == null ) ? 1 : 0 );
        for(int i = 0; (i < panels.size()) && (searchState < 3); i++) {
            CapWizardPanel panel = (CapWizardPanel) panels.elementAt(i);
            switch (searchState) {
                case 0:
                    if (panel == currentPanel) {
                        idxOfNewPrev = i;
                        searchState = 1;
                    }
                    else if( panel != null && panel.getIsDisplayable() ) {
                        // Remembers the last displayable page before the current one; Back on the
                        // new page depends on this or on the current page.
                        idxOfNewPrev = i;
                    }
                    break;
                case 1:
                    if( panel != null && panel.getIsDisplayable() ) {
                        somePanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2:
                    if( panel != null && panel.getIsDisplayable() ) {
                        idxOfNewNext = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        // Returns false when no displayable page follows the current one.
        return this.changePanel( somePanel, ( idxOfNewPrev != -1 ), ( idxOfNewNext != -1 ) );
    }

    /**
     * Process CapWizardData update events.
     */
    public void update( Observable o, Object arg ) {
        // CapWizardData always sends one of its WZD_ACTION_* strings; other strings are ignored,
        // and a non-String argument would throw ClassCastException.
        String updateAction = (String) arg;

        if (updateAction.equals(CapWizardData.WZD_ACTION_ENABLEBACK)) {
            enableBackButton();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_ENABLECANCEL)) {
            enableCancelButton();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_ENABLEFINISH)) {
            enableFinishButton();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_ENABLENEXT)) {
            enableNextButton();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_ENABLERESET)) {
            enableResetButton();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_CANCEL)) {
            // Cancel and Finish come from setIsAborted and setIsFinished; re-entry into
            // performQuit or performFinish stops because those setters notify only on change and
            // performQuit checks status first.
            performQuit();
        } else if (updateAction.equals(CapWizardData.WZD_ACTION_FINISH)) {
            performFinish();
        }
    }

    /**
     * Method saves the current button state and, if a previously saved
     * state is given, restores the buttons to it.
     */
    public Object freezeButtons( Object state ) {
        // The snapshot is taken before any restore, so the BitSet returned is the state in effect
        // at the call. Example: s = freezeButtons(null) saves without changing anything; a later
        // freezeButtons(s) puts those states back and returns what was current just before.
        BitSet saveState = new BitSet();

        saveState.set(BACK_BIT,   backButton.isEnabled() );
        saveState.set(CANCEL_BIT, cancelButton.isEnabled() );
        saveState.set(FINISH_BIT, finishButton.isEnabled() );
        saveState.set(NEXT_BIT,   nextButton.isEnabled() );
        saveState.set(RESET_BIT,  resetButton.isVisible() );

        // A null or non-BitSet argument only takes the snapshot.
        if( state instanceof BitSet ) {
            BitSet oldSet = (BitSet) state;

            backButton.setEnabled( oldSet.get( BACK_BIT ) );
            cancelButton.setEnabled( oldSet.get( CANCEL_BIT ) );
            finishButton.setEnabled( oldSet.get( FINISH_BIT ) );
            nextButton.setEnabled( oldSet.get( NEXT_BIT ) );
            resetButton.setVisible( oldSet.get( RESET_BIT ) );
        }
        return saveState;
    }

    // returns the wizard data
    public CapWizardData getData() {
        return this.data;
    }

    public JFrame getFrame() {
        return this.parentFrame;
    }

    public int getStatus() {
        return this.status;
    }

    public String getCurrentPanel() {
        // Empty string when no page has been installed yet.
        return ( currentPanel == null ) ? "" : this.currentPanel.getUiName();
    }

    public String getWizardName() {
        return "CapWizard";
    }

    /**
     * Run the wizard process; this wizard has none.
     *
     * @return JobProcessor
     */
    public JobProcessor runWizardProcess(ISVCEventListener listener) {
        return null;
    }

    /**
     * Moves the wizard panel position backwards; the current input is only
     * saved when it is valid.
     */
    //----------------------------------------------------------------------------------
    // This is implemented in very similar fashion as performNext, but searches the
    // panel list from the end.
    //----------------------------------------------------------------------------------
    public boolean performBack() {
        // With no page installed there is nothing to go back from.
        if(this.currentPanel == null) {
            return false;
        }
        // Input is checked without warnings and saved only if valid, so invalid input never blocks
        // going back.
        if( this.currentPanel.verifyInput( false ) ) {
            this.currentPanel.getDataFromUi();
        }

        int idxOfNewPrev = -1;
        CapWizardPanel prevPanel = null;

        // Scans from the end: state 0 runs until the current page, state 1 takes the first
        // displayable page before it as the target, and state 2 looks for one more displayable
        // page before that to decide Back. Example: [A, B, C] with C current gives target B and
        // idxOfNewPrev 0; with A current no target is found and changePanel returns false.
        int searchState = 0;
        for( int i = panels.size() - 1; (i >= 0) && (searchState < 3); i-- )
        {
            CapWizardPanel panel = (CapWizardPanel) this.panels.elementAt( i );
            switch (searchState) {
                case 0:
                    if (panel == currentPanel) {
                        searchState = 1;
                    }
                    break;
                case 1:
                    if( panel != null && panel.getIsDisplayable() ) {
                        prevPanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2:
                    if( panel != null && panel.getIsDisplayable() ) {
                        idxOfNewPrev = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        // Next is always enabled on the target, since the page being left follows it.
        return this.changePanel( prevPanel, ( idxOfNewPrev != -1 ), true );
    }

    /**
     * Method exits the Wizard in failure.
     */
    public void performFailure( boolean goBack ) {
        // goBack only steps to the previous page; otherwise the wizard is marked aborted and
        // closed without asking the page's confirmCancel.
        if( goBack ) {
            performBack();
        }
        else {
            this.status = WZD_ACTION_ENABLED;
            this.data.setIsAborted( true );

            closeDialog();
        }
    }

    /**
     * Method closes the Wizard and saves a successful state.
     */
    public boolean performFinish() {
        // Status is set before setIsFinished, whose notice calls update and re-enters this method;
        // that second setIsFinished(true) changes nothing and sends no further notice.
        this.status = CapWizard.WZD_ACTION_DEFAULT;
        this.data.setIsFinished( true );
        freezeButtons( null );

        return true;
    }

    /**
     * Moves the wizard panel position forwards if the current input is valid.
     * Starting from the current panel, it finds the next displayable panel and
     * checks whether another displayable panel follows it.
     */
    public boolean performNext() {
        // Invalid input blocks moving forward, with warnings shown.
        if( (this.currentPanel != null) && !this.currentPanel.verifyInput( true ) ) {
            return false;
        }

        if( this.currentPanel != null ) {
            this.currentPanel.getDataFromUi();
        }

        int idxOfNewNext = -1;
        CapWizardPanel nextPanel = null;

        // Same scan as changePanel(String) without tracking a previous page: state 1 takes the
        // first displayable page after the current one, and state 2 checks whether another
        // follows. Back is passed as true even when there was no current page.
        int searchState = ( ( this.currentPanel == null ) ? 1 : 0 );
        for(int i = 0; (i < this.panels.size()) && (searchState < 3); i++) {
            CapWizardPanel panel = (CapWizardPanel) this.panels.elementAt( i );

            switch (searchState) {
                case 0:
                    if (panel == currentPanel) {
                        searchState = 1;
                    }
                    break;
                case 1:
                    if( panel != null && panel.getIsDisplayable() ) {
                        nextPanel = panel;
                        searchState = 2;
                    }
                    break;
                case 2:
                    if( panel != null && panel.getIsDisplayable() ) {
                        idxOfNewNext = i;
                        searchState = 3;
                    }
                    break;
            }
        }

        return this.changePanel( nextPanel, true, ( idxOfNewNext != -1 ) );
    }

    /**
     * Method cancels the Wizard.
     */
    public void performQuit() {
        // Skipped when already aborted (status 1) or when the current page's confirmCancel
        // refuses; with no page installed no confirmation is asked.
        if( (this.status != WZD_ACTION_ENABLED) &&
            ( ( this.currentPanel == null ) || this.currentPanel.confirmCancel() ) )
        {
            // Status changes before setIsAborted, so the Cancel notice that re-enters this method
            // through update finds status 1 and returns.
            this.status = WZD_ACTION_ENABLED;
            this.data.setIsAborted( true );

            this.closeDialog();
        }
    }

    /**
     * Set the current Panel to have its Default settings
     */
    public void performReset() {
        // Acts only while the button is visible and enabled; data and currentPanel must be set,
        // since neither is checked for null here.
        if( resetButton.isVisible() && resetButton.isEnabled() ) {
            setWorkerAction( null );
            // The page reloads from dataOrg with reset true, not from the working data.
            currentPanel.putDataOnUi( dataOrg, true );

            CapWizardProfileData wizardData = (CapWizardProfileData) dataOrg.clone();
            Vector arrays = wizardData.getSpArrays();
            arrays.removeAllElements();

            data.setEnableBack( canEnableBack );
            data.setEnableCancel( canEnableCancel );
            data.setEnableFinish( canEnableFinish );
            // Next follows the page's validity, checked without warnings.
            data.setEnableNext( currentPanel.verifyInput( false ) );
            data.setEnableReset( true );
            data.addObserver( this );
            enableResetButton();
        }
    }

    /**
     * Terminates the given job processor, if still running, and marks the
     * wizard data as aborted.
     */
    public void abort( IAbstractJobProcessor jobProcessor )
    {
        // Does nothing for a null or already-terminated job processor.
        if( jobProcessor != null && !jobProcessor.isTerminated() )
        {
            String abortMsg = "Aborting " + getWizardName();
            Logger.report( abortMsg );
            CapWizardData data = getData();
            // If the flag changes, the Cancel notice runs performQuit, which, when the page
            // agrees, queues the dialog to close.
            data.setIsAborted( true );
            jobProcessor.terminate( abortMsg );
        }
    }

    private boolean changePanel(    CapWizardPanel panel,
                                    boolean enableBack,
                                    boolean enableNext )
    {
        // A null target, or the page already shown, is refused with false.
        if( (panel == null) || (panel == this.currentPanel) )
            return false;

        // Once finished or aborted, pages are no longer swapped, yet true is still returned.
        if( this.status == WZD_ACTION_DISABLED )
        {
            this.currentPanel = panel;

            boolean canGoOn = false;
            try
            {
                // Validity is checked without warnings; if verifyInput throws, the exception is
                // logged and canGoOn stays false, so Next stays off.
                canGoOn = this.currentPanel.verifyInput( false );
            }
            catch( Exception e )
            {
                Logger.report( e );
            }

            this.canEnableBack = enableBack;
            enableBackButton();

            this.canEnableNext = enableNext;
            // setEnableNext notifies only on change, so enableNextButton is called directly to
            // refresh the button in either case.
            this.data.setEnableNext( canGoOn );
            enableNextButton();

            this.data.setEnableReset( true );
            enableResetButton();

            try
            {
                // The previous page's worker is cleared before the new page loads its data; if
                // loading throws, the exception is logged and the page is still installed.
                this.setWorkerAction( null );
                this.currentPanel.putDataOnUi( this.data, false );
            }
            catch( Exception e )
            {
                Logger.report( e );
            }

            // Replacing the content and repacking sizes the dialog to the new page; re-centering
            // keeps it over the parent frame.
            this.wizardPanel.removeAll();
            this.wizardPanel.add( this.currentPanel );
            this.setResizable( this.currentPanel.isResizable() );

            this.wizardPanel.invalidate();
            this.invalidate();
            this.pack();
            this.wizardPanel.validate();
            this.validate();
            this.setLocationRelativeTo( this.parentFrame );
        }

        return true;
    }

    /**
     * Enable/Disable the Back button
     */
    private void enableBackButton() {
        // Each of these buttons is on only when both the wizard permission and the data flag allow
        // it; with no data yet, the permission alone decides.
        boolean state = this.canEnableBack;

        if( data != null )
            state &= data.getEnableBack();
        backButton.setEnabled( state );
    }

    /**
     * Enable/Disable the Cancel button
     */
    private void enableCancelButton() {
        boolean state = this.canEnableCancel;

        if( data != null )
            state &= data.getEnableCancel();
        cancelButton.setEnabled( state );
    }

    /**
     * Enable/Disable the Finish button
     */
    private void enableFinishButton() {
        boolean state = this.canEnableFinish;

        if( data != null )
            state &= data.getEnableFinish();
        finishButton.setEnabled( state );
    }

    /**
     * Enable/Disable the Next button
     */
    private void enableNextButton() {
        boolean state = this.canEnableNext;

        if( data != null )
            state &= data.getEnableNext();
        nextButton.setEnabled( state );
    }

    /**
     * Show/Hide the Reset button
     */
    private void enableResetButton() {
        // Unlike the others, Reset follows only the data flag and toggles visibility, not enabled
        // state; data must already be set.
        boolean state = data.getEnableReset();
        resetButton.setVisible( state );
    }
}
