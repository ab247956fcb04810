/*
 * Builds a preferences tab that shows where the repository lives and lets the user pick a new
 * directory. initialize lays out explanatory text above a row holding a label, a disabled path
 * field and a browse button. The browse button only rewrites the field with the chosen directory's
 * canonical path. Nothing changes until ok, which compares the field with the current base
 * location. When they differ and the user confirms, ok asks the "Navisphere Repository" service to
 * set the new location. apply and cancel do nothing, so a cancelled edit in the field is never
 * applied.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.ui.BlendedTextArea;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class NSTPreferencesRepositoryTab extends FxView implements IFxTabView {

    /**
     * Created in initialize and cleared in unInitialize, so the browse and confirm paths depend on
     * initialize having run.
     */
    private JNfxResourceManager _rscMgr                 = null;
    private FxTextField  _repositoryLocationField       = null;
    private FxPanel _mainPanel                          = null;
    private JTextArea _textArea                         = null;
    /**
     * Reused for each cell of the lower row and replaced by a fresh instance before each add.
     */
    private GridBagConstraints _gridBagConstraints      = null;
    private FxButton _changeButton                      = null;
    private IFxCoreLogger _coreLogger                   = null;
    private FxPanel _viewPanel                          = null;

    public NSTPreferencesRepositoryTab() {
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
    }

    //Initialize the UI contained in this view.  This gets invoked once the
    //panel is ready to be added to the window.
    public void initialize ( ) {
        _rscMgr = new JNfxResourceManager("ServiceabilityUI");
        _viewPanel = new FxPanel(new BorderLayout());
        _mainPanel = new FxPanel(new BorderLayout());
        FxPanel lowerPanel = new FxPanel(new GridBagLayout());

        _textArea = BlendedTextArea.create(_mainPanel);
        _textArea.setBorder(new EmptyBorder(0, 2, 0, 2));

        _textArea.setText(_rscMgr.getString("REPOSITORY_DIALOG_TEXT"));

        _mainPanel.add(_textArea);

        FxLabel label = new FxLabel();
        label.setText(_rscMgr.getString("REPOSITORY_LOCATION_LABEL_TEXT"));

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;

        // Column weights of 0.1, 0.7 and 0.2 give the path field most of the extra width, and the
        // label and button share the rest.
        _gridBagConstraints.weightx = 0.1;
        _gridBagConstraints.weighty = 1.0;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.anchor = GridBagConstraints.EAST;
        _gridBagConstraints.insets = new Insets(10, 5, 10, 5);
        lowerPanel.add(label, _gridBagConstraints);

        _repositoryLocationField = new FxTextField(45);
        _repositoryLocationField.
            setToolTipText(_rscMgr.getString("REPOSITORY_LOCATION_TOOLTIP"));
        // The user cannot type in the field; its text changes only through the browse dialog, so
        // it holds either the initial base location or a chosen existing directory.
        _repositoryLocationField.setEnabled(false);
        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 0;

        _gridBagConstraints.weightx = 0.7;
        _gridBagConstraints.weighty = 1.0;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.anchor = GridBagConstraints.CENTER;
        _gridBagConstraints.insets = new Insets(10, 5, 10, 10);
        lowerPanel.add(_repositoryLocationField, _gridBagConstraints);

        // Seeds the field with the current base location, the same source that _confirmLocation
        // later compares against.
        String baseLocation = SMSRepositoryLocation.getBaseLocation();
        _repositoryLocationField.setText(baseLocation);

        _changeButton = new FxButton();
        _changeButton.setText(_rscMgr.getString("BROWSE_REPOSITORY_BUTTON"));
        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 2;
        _gridBagConstraints.gridy = 0;

        _gridBagConstraints.weightx = 0.2;
        _gridBagConstraints.weighty = 1.0;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.anchor = GridBagConstraints.EAST;
        _gridBagConstraints.insets = new Insets(10, 10, 10, 5);

        lowerPanel.add(_changeButton, _gridBagConstraints);

        _changeButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _onBrowseRepository();
                }
            }
        );

        _viewPanel.add(_mainPanel, BorderLayout.NORTH);
        _viewPanel.add(lowerPanel, BorderLayout.SOUTH);

        this.add(_viewPanel, BorderLayout.CENTER);
    }

    //Clean up any resources.
    public void unInitialize ( ) {
        // Guarded on _viewPanel, so teardown runs only after initialize has built the view.
        if ( null != _viewPanel ) 
        {
            super.unInitialize();
            _rscMgr = null;
        }
    }

    /**
     * Example: with base location /a and the field still at /a, the File objects are equal and the
     * same path is set again without a prompt. With the field at /b, a confirmation is shown and
     * the path is set only when it returns 16. A null or blank base location does nothing.
     */
    private void _confirmLocation() {
        String dialogTitle = _rscMgr.getString("REPOSITORY_DIALOG_TITLE");
        String moveMsg = _rscMgr.getString("REPOSITORY_MOVE_WARNING_MESSAGE");

        // get the original base path
        String origPath = SMSRepositoryLocation.getBaseLocation();
        if ( origPath != null && origPath.trim().length() > 0 ) {
            // get the new path location
            String newPath = _repositoryLocationField.getText();
            // File.equals compares path names, not directories on disk, so two different names for
            // one directory still prompt.
            File fNewPath = new File(newPath);
            File fOrigPath = new File(origPath);

            // only popup a confirmation dialog if changing locations
            if(fOrigPath.equals(fNewPath) || JNfxMessageBox.showConfirmationMessage(moveMsg,
                                   dialogTitle) == 16) {
                // MOVE THE REPOSITORY TO THE NEW LOCATION!
                _setRepositoryBasePath(newPath);
            }
            else {
                return;
            }
        }
    }

    /**
     * Opens a directory-only, single-selection chooser that starts at the field's path and writes
     * the selected directory's canonical path into the field on approval. No selection, or a
     * selection that does not exist, leaves the field unchanged, and errors in resolving the
     * canonical path are logged.
     */
    private void _onBrowseRepository() {
        String curPath = _repositoryLocationField.getText();
        JNfxFileChooser fc = new JNfxFileChooser(curPath);

        fc.setMultiSelectionEnabled(false);
        fc.setDialogTitle(_rscMgr.getString("BROWSE_REPOSITORY_DIALOG_TITLE"));
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int response = fc.showDialog(this,
                                     _rscMgr.getString("BROWSE_REPOSITORY_DIALOG_APPROVE_BUTTON"));

        if ( response == JFileChooser.APPROVE_OPTION ) {
            String location = _repositoryLocationField.getText();
            if ( location != null ) {
                location.trim();
            }

            try {
                File f = fc.getSelectedFile();
                if ( f == null ||
                        f.exists() == false ) {
                    return;
                }

                // The canonical form resolves relative parts and links, so _confirmLocation
                // compares a normalized path.
                String path = f.getCanonicalPath();
                _repositoryLocationField.setText(path);
            }
            catch( Exception e ) {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception occurred:", e);
            }
        }
    }

    /**
     * Looks up the repository service by name on each call. Any failure, including a missing
     * service, is logged and not shown to the user.
     */
    private void _setRepositoryBasePath(String path) {
        try {
            INaviRepository repository =
                (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
            repository.setRepositoryLocation(path);
        }
        catch( Exception e ) {
            _coreLogger.log(FxCoreLevel.ERROR, "failed to set repository location:", e);
        }
    }
    //These are the FxViews required IFxTabView methods.  They are called by the
    //containing FxDialogView if the views displayed from within the dialog
    //implements IFxTabView.

    public void apply ( ) {}
    public void cancel ( ) {}
    /**
     * OK is the only action that applies the chosen location; cancel and apply leave the
     * repository untouched.
     */
    public void ok ( ) {
        _confirmLocation();
    }
    public void customButton ( String command ) {}
    public void refresh ( ) {}
    public void setTabbedDialog ( FxTabbedDialogView dialog ) {}
}
