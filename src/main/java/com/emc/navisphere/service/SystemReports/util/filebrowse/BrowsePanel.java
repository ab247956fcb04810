package com.emc.navisphere.service.SystemReports.util.filebrowse;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxDialog;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Timer;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.event.EventListenerList;

/**
 * Panel gives you a read-only file path and a browse button to select a file
 * based on a supported file filter type and a defined IBrowsePanelValidator
 * 
 * 
 */
public class BrowsePanel extends FxPanel implements ActionListener, PropertyChangeListener
{
    private static final long serialVersionUID = -2201257164106769909L;

    /** Timer progress validation dialog to be made visible after this delay (in milliseconds) */
    private static final long VALIDATION_PROGRESS_DIALOG_DELAY = 250;

    /** Name of progress validation timer thread */
    private static final String TIMER_THREAD_NAME = "Progress Validation Dialog Delay";

    /** Browse button ActionCommand string */
    private static final String ACTION_BROWSE = "browse";

    /**
     * ActionEvent fired whenever a valid file is selected.
     */
    public static final String ACTION_VALID_FILE_SELECTED = "ValidFileSelection";

    /**
     * ActionEvent fired whenever an invalid file is selected.
     */
    public static final String ACTION_INVALID_FILE_SELECTED = "InvalidFileSelection";

    /** File to show on JFileChooser on 1st creation */
    private File defaultDirectory = null;

    /**
     * List of listeners registered against this object
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * Never null once the constructor has run, because setFileValidator rejects null.
     */
    private IBrowsePanelValidator validator = null;
    
    private File selectedFile = null;
    
    private JNfxFileChooser fileChooser = null;

    // BEGIN GUI Section

    private FxButton sourceBrowse;

    private FxTextField sourceFilePath;
    
    private Timer progressValidationTimer;

    String spinnerTitle;

    String spinnerMessage;
    
    // END GUI Section

    /**
     * Constructor
     * 
     */
    public BrowsePanel(IBrowsePanelValidator validator, String buttonText, String toolTip, String spinnerTitle, String spinnerMessage)
        throws Exception
    {
        super();

        setFileValidator(validator);

        this.jbInit(buttonText, toolTip);
        this.spinnerTitle = spinnerTitle;
        this.spinnerMessage = spinnerMessage;
    }

    private void jbInit(String buttonText, String toolTip) throws Exception
    {
        sourceFilePath = new FxTextField();
        // Read-only, so the path shown only ever comes from setSelectedFile.
        sourceFilePath.setEditable(false);
        sourceBrowse = new FxButton(buttonText);
        sourceBrowse.setToolTipText(toolTip);
        sourceBrowse.setActionCommand(ACTION_BROWSE);
        sourceBrowse.addActionListener(this);

        this.setLayout(new GridBagLayout());

        GridBagConstraints sfp = new GridBagConstraints();

        sfp.fill = GridBagConstraints.HORIZONTAL;
        // Column 1 takes all spare width, and the button in column 2 keeps its preferred width.
        sfp.gridx = 1;
        sfp.weightx = 1.0;
        sfp.insets.right = 10;
        
        add(sourceFilePath, sfp);

        GridBagConstraints sbc = new GridBagConstraints();

        sbc.fill = GridBagConstraints.HORIZONTAL;
        sbc.gridx = 2;
        sbc.weightx = 0.0;

        add(sourceBrowse, sbc);
    }

    /**
     * Sets the validator used to check selected files.
     * 
     * @param validator
     */
    public void setFileValidator(IBrowsePanelValidator validator)
    {
        if (validator == null)
        {
            throw new IllegalArgumentException("Validator can not be null");
        }
        
        if (this.validator != null)
        {
            this.validator.removePropertyChangeListener(this);
        }

        this.validator = validator;
        
        this.validator.addPropertyChangeListener(this);
    }

    /**
     * Retrieves the current selected File
     * 
     * @return File
     */
    public File getSelectedFile()
    {
        // Null from the moment a new file is chosen until it passes validation. It stays null if
        // validation fails.
        return selectedFile;
    }

    /**
     * Sets the current selected file
     * 
     * @param file
     */
    public void setSelectedFile(File file)
    {
        selectedFile = file;
        // A null file shows as empty text.
        sourceFilePath.setText((file == null) ? "" : file.getAbsolutePath());
    }

    /**
     * Add an ActionListener to this BrowsePanel object.
     * 
     * @param l
     */
    public void addActionListener(ActionListener l)
    {
        listenerList.add(ActionListener.class, l);
    }

    /**
     * Remove an ActionListener to this BrowsePanel object.
     * 
     * @param l
     */
    public void removeActionListener(ActionListener l)
    {
        listenerList.remove(ActionListener.class, l);
    }

    /**
     * Set the directory the file chooser starts in when it is first created.
     * 
     * @param location
     *            the default directory
     */
    public void setDefaultDirectory(File location)
    {
        defaultDirectory = location;
    }
    
    /**
     * setEnabled - set the enabled state of this panel. If disabled, the browse button will be inactive, but 
     * the selected file path will remain intact. Enabled also affects the visual appearance of the panel.
     */
    @Override
    public void setEnabled(boolean isEnabled)
    {
        sourceBrowse.setEnabled(isEnabled);
        sourceFilePath.setEnabled(isEnabled);
        super.setEnabled(isEnabled);
    }
    
    /**
     * isEnabled - both the button, and the text field need to be enabled for this panel to be enabled.
     */
    @Override
    public boolean isEnabled()
    {
        // The panel counts as enabled only when both parts are enabled. The superclass state is
        // not consulted.
        return sourceBrowse.isEnabled() && sourceFilePath.isEnabled();
    }

    /**
     * actionPerformed - handles the browse button: shows the file chooser and
     * starts validation of the chosen file.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (ACTION_BROWSE.equals(e.getActionCommand()))
        {
            // The chooser is built once. The filter and defaultDirectory in effect at that moment
            // stay with it, so later calls to setFileValidator or setDefaultDirectory do not
            // change it.
            if (fileChooser == null)
            {
                fileChooser = new JNfxFileChooser();

                // No matter how we were configured, the All Files filter is always 
                // removed to reflect supported uses of this panel.
                fileChooser.setAcceptAllFileFilterUsed(false);
                fileChooser.addChoosableFileFilter(validator.getFileFilter());
                
                if (defaultDirectory != null)
                {
                    fileChooser.setCurrentDirectory(defaultDirectory);
                }
            }
            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            {
                // Clears the previous selection so no old file is reported while validation runs.
                setSelectedFile(null);
                File file = fileChooser.getSelectedFile();
                // The button stays disabled until propertyChange receives the result, which blocks
                // a second validation from starting.
                sourceBrowse.setEnabled(false);
                SpinnerDialog progress = new SpinnerDialog(spinnerTitle, spinnerMessage);
                progress.setBackground(getParent().getBackground());
                progress.setForeground(getForeground());
                progress.setFont(getFont());
                progress.setLocationRelativeTo(this);
                // The dialog is registered before validation starts, so it receives the result
                // that closes it.
                validator.addPropertyChangeListener(progress);
                validator.validate(file);
                // The dialog is modal, so this call blocks until the dialog is disposed. Meanwhile
                // the event queue keeps running and delivers the result.
                progress.setVisible(true);
                validator.removePropertyChangeListener(progress);
            }
        }
    }
    
    /**
     * Set our local Progress/Validation timer.
     * Allow re-setting of timer by canceling existing one.
     * @param timer
     * @return Local instance of timer.
     */
    private Timer setProrgessValidationTimer(Timer timer) 
    {
        // Any existing timer is cancelled before it is replaced. Passing null only cancels it.
        if (progressValidationTimer != null)
        {
            progressValidationTimer.cancel();
            progressValidationTimer = null;
        }
        progressValidationTimer = timer; 
        return progressValidationTimer;
    }

    /**
     * Handles events fired by the IBrowsePanelValidator
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        if (IBrowsePanelValidator.PROPERTY_VALIDATION_RESULT == evt.getPropertyName())
        {
            // Validation Complete cancel/clean-up Progress Timer
            this.setProrgessValidationTimer(null);
            IBrowsePanelValidatorResult result = (IBrowsePanelValidatorResult)evt.getNewValue();
            
            // A null result means the worker failed, and it is treated as invalid.
            if ((result != null) && result.isValid())
            {
                setSelectedFile(result.getFile());
                fireActionEvent(ACTION_VALID_FILE_SELECTED);
            }
            else
            {
                fireActionEvent(ACTION_INVALID_FILE_SELECTED);
            }
            
            // Re-enabled whatever the outcome.
            sourceBrowse.setEnabled(true);
        }
    }

    /**
     * Fire an action event to the specified Action Command.
     * 
     * @param action
     */
    private void fireActionEvent(String action)
    {
        Object[] listeners = listenerList.getListenerList();
        ActionEvent actionEvent = null;

        // The listener list holds (class, listener) pairs; walk it in reverse
        // order and notify every ActionListener.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ActionListener.class)
            {
                // One event is built, only if there is a listener, and all listeners share it.
                if (actionEvent == null)
                {
                    actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, action);
                }

                ((ActionListener) listeners[i + 1]).actionPerformed(actionEvent);
            }
        }
    }

    /**
     * Simple Wait Dialog box with a progress spinner
     * 
     * This class also handles PROPERTY_VALIDATION_RESULT propertyChange
     * events fired by the IBrowsePanelValidator
     *
     */
    private static class SpinnerDialog extends FxDialog implements PropertyChangeListener
    {
        private static final long serialVersionUID = 1361483080444419754L;

        private FxPanel panel = new FxPanel();

        public SpinnerDialog(String title, String message)
        {
            super();
            panel.setLayout(new GridBagLayout());
            panel.setOpaque(false);

            FxLabel textLbl = new FxLabel(message);
            JProgressBar progressBar = new JProgressBar();
            progressBar.setIndeterminate(true);

            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTH;
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1.0;
            c.weighty = 1.0;
            c.gridy = 1;
            c.insets.left = 10;
            c.insets.right = 10;
            c.insets.top = 10;
            panel.add(textLbl, c);

            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTH;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.gridy = 2;
            c.insets.left = 10;
            c.insets.right = 10;
            c.insets.top = 10;
            c.insets.bottom = 10;
            panel.add(progressBar, c);

            this.setContentPane(panel);
            this.setTitle(title);
            // Modal, so the caller of setVisible waits until propertyChange disposes the dialog.
            this.setModal(true);
            this.pack();
            this.validate();
            this.setResizable(false);
        }

        @Override
        public void setLocationRelativeTo(Component c)
        {
            super.setLocationRelativeTo(c);
            int w = getWidth();
            Point p = getLocation();
            // Moves left by half the dialog's width. For example, a dialog 300 wide ends up 150
            // pixels further left than the centred position.
            p.x -= (w / 2);
            setLocation(p);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            if (IBrowsePanelValidator.PROPERTY_VALIDATION_RESULT == evt.getPropertyName())
            {
                this.dispose();
            }
        }
    }
}
