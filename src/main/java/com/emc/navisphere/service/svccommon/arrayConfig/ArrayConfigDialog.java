/*
 * Builds and runs a modal dialog in which the user picks an array configuration XML file, either
 * the current configuration or another file, and opens it for viewing. The action handler opens
 * the dialog, and initialize lays out the two choosers, a learn-more link and the OK/Cancel
 * buttons once per initialization cycle. Both choosers share one ButtonGroup, and each change of
 * selection or file name re-checks whether button 1, the OK button, is enabled. Pressing OK reads
 * the selection on a background worker, then validates the file and either closes the dialog and
 * displays the file or shows an error.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateInstructionLink;
import com.emc.navisphere.service.svccommon.arrayConfig.viewconfig.ConfigFileChooser;
import com.emc.navisphere.service.svccommon.arrayConfig.viewconfig.CurrentConfig;
import com.emc.navisphere.service.svccommon.arrayConfig.viewconfig.OtherXmlFile;
import com.emc.navisphere.service.svccommon.utils.ARUFileValidator;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * Dialog to select and view an array configuration file (.xml).
 */
public class ArrayConfigDialog extends FxDialogView implements IFxActionHandler
{

    /**
     * Base name of the resource bundle that supplies the titles, tooltips, labels and error
     * message texts used here.
     */
    private static final String PROPERTY_FILE = "com.emc.navisphere.service.svccommon.resources.ArrayConfig";

    private FxResourceBundle _bundle = null;
    /**
     * Guards initialize so the layout is built only once; unInitialize clears it, so the next
     * initialize builds a fresh layout.
     */
    private boolean _isInitialized = false;
    /**
     * Holds both file choosers; its current selection is what OK reads and what Cancel notifies.
     */
    private ButtonGroup _viewXmlCategory = null;

    /**
     * Background worker started by OK; it is non-null only while that worker is pending, so Cancel
     * knows whether there is one to stop.
     */
    private FxCoreSwingWorker _okTask = null;

    private IFxCoreLogger _logger = null;
    private NSTUpdateInstructionLink _link = null;

    public ArrayConfigDialog()
    {
        super();
        _bundle = FxResourceBundle.getBundle(PROPERTY_FILE);
        _logger = FxCoreLogManager.getCoreLogger(getClass());
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.action.IFxActionHandler#performAction(com.emc.guitoolkit.action.IFxActionSource[])
     */
    public void performAction(IFxActionSource[] sources)
    {
        // Opening the dialog modally with the bundle's title is the only effect of the action; the
        // sources are not used.
        showModalContainer(_bundle.getString("VIEW_ARRAY_CONFIG_TITLE_TEXT"));
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.action.IFxActionHandler#getDisplayEffectMask(com.emc.guitoolkit.action.IFxActionSource[])
     */
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {
        return 3;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.component.IFxComponent#initialize()
     */
    public void initialize()
    {
        super.initialize();
        if (!_isInitialized)
        {
            // OK and Cancel buttons
            getButtonPanel().setButtonMask(3);

            _isInitialized = true;
            // Button 1 gets the OK tooltip, and the rest of the class enables and disables this
            // same index as the OK button.
            getButtonPanel().getButton(1).setToolTipText(_bundle.getString("OK_BUTTON_TOOLTIP"));

            // The group must exist before _getContentPanel runs, because that method adds both
            // choosers to it and picks the first selection from it.
            _viewXmlCategory = new ButtonGroup();

            FxPanel parentPanel = new FxPanel(new BorderLayout());
            parentPanel.setBorder(BorderFactory.createEtchedBorder());

            this.add(parentPanel);

            // Empty struts in the four border regions pad the content: 10 pixels above and at each
            // side, 15 below.
            parentPanel.add(Box.createVerticalStrut(10), "North");
            parentPanel.add(Box.createVerticalStrut(15), "South");
            parentPanel.add(Box.createHorizontalStrut(10), "West");
            parentPanel.add(Box.createHorizontalStrut(10), "East");

            FxPanel innerPanel = new FxPanel(new BorderLayout());
            innerPanel.setBorder(BorderFactory.createTitledBorder(_bundle.getString("VIEW_ARRAY_CONFIG_INTRO_TEXT")));

            parentPanel.add(innerPanel);

            innerPanel.add(Box.createVerticalStrut(10), "North");
            innerPanel.add(Box.createVerticalStrut(10), "South");
            innerPanel.add(Box.createHorizontalStrut(10), "West");
            innerPanel.add(Box.createHorizontalStrut(10), "East");

            innerPanel.add(_getContentPanel(), "Center");

        }

    }
    // End of initialize()

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.component.IFxComponent#unInitialize()
     */
    public void unInitialize()
    {
        super.unInitialize();
        // With the flag cleared, the next initialize builds new panels and a new button group.
        _isInitialized = false;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.view.FxDialogView#onCancelButton()
     */
    public void onCancelButton()
    {
        // A still pending OK worker is cancelled before the dialog closes.
        if (_okTask != null)
        {
            _okTask.cancel(true);
        }

        // Only a selection whose model is an XmlFileButtonModel is told about the cancel; other
        // selections, or none, are left as they are.
        ButtonModel currentSelection = _viewXmlCategory.getSelection();
        if (currentSelection instanceof ConfigFileChooser.XmlFileButtonModel)
        {
            ConfigFileChooser.XmlFileButtonModel selectionModel = (ConfigFileChooser.XmlFileButtonModel) currentSelection;
            selectionModel.onCancel();
        }

        super.onCancelButton();
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.view.FxDialogView#onOkButton()
     */
    public void onOkButton()
    {
        // OK is disabled while the worker runs, so a second press cannot start another worker;
        // afterwards only _onXmlChange enables it again.
        getButtonPanel().getButton(1).setEnabled(false);

        _okTask = new FxCoreSwingWorker()
        {

            @Override
            public Object doInBackground()
            {
                // The selection is read when the worker runs; its first selected object is taken
                // as the file path, and a model that returns no selected objects gives null.
                ButtonModel currentSelection = _viewXmlCategory.getSelection();

                Object[] selectedFile = currentSelection.getSelectedObjects();
                return selectedFile != null ? selectedFile[0] : null;
            }

            @Override
            public void done()
            {
                // The worker's result is cast to a String path; a null or empty path leaves the
                // dialog open and reports nothing.
                String selectedFile = (String) this.getObject();
                if (selectedFile != null && selectedFile.length() > 0)
                {
                    // A valid file closes the dialog before it is displayed; an invalid one keeps
                    // the dialog open and shows the bundle's error text with the path filled in as
                    // argument {0}.
                    ARUFileValidator validator = new ARUFileValidator(selectedFile);
                    if (validator.isValid())
                    {
                        close();

                        ViewConfigXmlFile.display(selectedFile);
                    }
                    else
                    {
                        String errorMesgFormat = _bundle.getString("INVALID_CONFIGURATION_FILE_ERROR_MESSAGE");
                        Object[] params =
                        {selectedFile};
                        MessageFormat messageFormat = new MessageFormat(errorMesgFormat);
                        String errorMessage = messageFormat.format(params);
                        JNfxMessageBox.showErrorMessage(errorMessage, _bundle.getString("INVALID_CONFIGURATION_FILE_ERROR_TITLE"));
                        _logger.error("The file selected is an invalid configuration file. File Name: " + selectedFile);
                    }
                }

                // Clearing the worker tells a later Cancel that there is nothing left to stop.
                _okTask = null;
            }

        };

        _okTask.execute();
    }

    private FxPanel _getContentPanel()
    {
        FxPanel contentPanel = new FxPanel();
        // The choosers and the link stack vertically, separated by struts of 10, 20 and 10 pixels.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(Box.createVerticalStrut(10));

        // added the current configuration.
        CurrentConfig currentConfigFile = new CurrentConfig(_bundle);
        // Each chooser joins the group before the panel, so the loop below visits the current
        // configuration chooser first and the other-file chooser second.
        _viewXmlCategory.add(currentConfigFile);
        contentPanel.add(currentConfigFile);
        contentPanel.add(Box.createVerticalStrut(20));

        // other configuration xml file(s).
        OtherXmlFile otherXmlFile = new OtherXmlFile(_bundle);
        _viewXmlCategory.add(otherXmlFile);
        contentPanel.add(otherXmlFile);
        contentPanel.add(Box.createVerticalStrut(10));

        // learn more link
        String learnMorePropVal = _bundle.getString("LEARN_MORE");
        FxPanel linklabelPanel = new FxPanel(new FlowLayout(FlowLayout.RIGHT));
        _link = new NSTUpdateInstructionLink(learnMorePropVal, "ARRAYCONFIG_LEARN_MORE");
        _link.setHelpTarget("ARRAYCONFIG_LEARN_MORE");
        linklabelPanel.add(_link);
        contentPanel.add(linklabelPanel);

        // add state change listeners
        Enumeration elements = _viewXmlCategory.getElements();
        AbstractButton selectedBtn = null;
        while (elements.hasMoreElements())
        {
            AbstractButton chooser = (AbstractButton) elements.nextElement();

            if (selectedBtn == null && chooser.isEnabled())
            {
                selectedBtn = chooser;
            }

            // Every chooser, enabled or not, gets this listener, and each file name change
            // re-checks OK against the chooser that fired it, whether or not that chooser is the
            // selected one.
            chooser.addPropertyChangeListener("ConfigFileChooser.FILE_NAME_CHANGED", new PropertyChangeListener()
            {

                public void propertyChange(PropertyChangeEvent evt)
                {
                    Object src = evt.getSource();
                    _onXmlChange(src);
                }
            });
        }

        // If no chooser is enabled, nothing is selected and _onXmlChange is not called here.
        if (selectedBtn != null)
        {
            _onStateChange(selectedBtn);
        }

        return contentPanel;
    }

    /**
     * Marks the given chooser as the only selected ConfigFileChooser in the group, then sets OK
     * from that chooser's XML validity.
     */
    private void _onStateChange(Object btnOfSelectedState)
    {
        Enumeration elements = _viewXmlCategory.getElements();
        while (elements.hasMoreElements())
        {
            AbstractButton chooser = (AbstractButton) elements.nextElement();
            if (chooser instanceof ConfigFileChooser)
            {
                ((ConfigFileChooser) chooser).setSelected(btnOfSelectedState == chooser);
            }
        }

        _onXmlChange(btnOfSelectedState);
    }

    private void _onXmlChange(Object fileChooser)
    {
        boolean ok = false;

        // Anything that is not a ConfigFileChooser, including null, leaves ok false and so
        // disables OK.
        if (fileChooser instanceof ConfigFileChooser)
        {
            ConfigFileChooser xmlFileSelector = (ConfigFileChooser) fileChooser;
            ok = xmlFileSelector.isXmlValid();
        }

        getButtonPanel().getButton(1).setEnabled(ok);
    }    
}
