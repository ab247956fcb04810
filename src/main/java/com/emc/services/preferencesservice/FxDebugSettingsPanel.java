/*
 * Shows a combo box of logging levels on the preferences dialog and applies the selected level.
 * initialize fills the combo, preselects the level stored in the LOGGING_LEVEL runtime property,
 * and only then attaches the listener. A change sets the panel dirty flag and marks the shared
 * dialog as modified. apply asks the user to confirm, stores the level name, and reloads the
 * logging configuration from the text that FxCoreLogManager gives for that level. The dialog must
 * be supplied through the constructor or setPreferencesDialog before the user changes the combo
 * box, because the listener calls it.
 */
package com.emc.services.preferencesservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.swing.JOptionPane;

public class FxDebugSettingsPanel extends FxPanel
{
	private FxComboBox _diagnosticComboBox = null;
	private DebugComboChangeListener _debugActionListner = null;
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.preferencesservice.resources.preferences");

	/**
	 * Set only by the combo listener and cleared after a confirmed apply or by unInitialize; apply
	 * does nothing while it is false.
	 */
	private boolean _isDirty = false;
	private FxTabbedDialogView _preferencesDialog = null;

	public FxDebugSettingsPanel()
	{
		super();
	}

	public FxDebugSettingsPanel(FxTabbedDialogView preferencesDialog)
	{
		super();
		_preferencesDialog = preferencesDialog;
	}

	public void initialize()
	{
		super.initialize();
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
		setLayout(flowLayout);
		_diagnosticComboBox = new FxComboBox();

		add(new FxLabel(_bundle.getString("DIAGNOSTIC_DEBUG_LEVEL")));
		add(_diagnosticComboBox);

		// add items.
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.SEVERE.getLocalizedValue(),
				null, FxCoreLevel.SEVERE, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.ERROR.getLocalizedValue(),
				null, FxCoreLevel.ERROR, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.WARNING.getLocalizedValue(),
				null, FxCoreLevel.WARNING, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.INFO.getLocalizedValue(),
				null, FxCoreLevel.INFO, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.DEBUG.getLocalizedValue(),
				null, FxCoreLevel.DEBUG, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.TIMER.getLocalizedValue(),
				null, FxCoreLevel.TIMER, null, null));
		_diagnosticComboBox.addItem(new FxDefaultDisplayBuilder(FxCoreLevel.NONE.getLocalizedValue(),
				null, FxCoreLevel.NONE, null, null));

		FxCoreLevel level = null;
		IFxRuntimePropertiesService runtimePropertiesService = (IFxRuntimePropertiesService) FxServiceFactory
				.getService("RuntimePropertiesService");
		// When the property is not set, the default is the WARNING level name.
		String logging_Level = runtimePropertiesService.getRuntimeProperty("LOGGING_LEVEL", FxCoreLevel.WARNING.getName());
		level = FxCoreLevel.parse(logging_Level);
		// ALL has no entry in the combo box, so it is shown as WARNING.
		if (level == FxCoreLevel.ALL)
		{
			level = FxCoreLevel.WARNING;
		}

		// Matches by localized display text, so an entry is selected only when its text equals
		// that of the stored level.
		for (int iIndex = 0; iIndex < _diagnosticComboBox.getItemCount(); iIndex++)
		{
			FxDefaultDisplayBuilder displayBuilder = (FxDefaultDisplayBuilder) _diagnosticComboBox.getItemAt(iIndex);
			if (displayBuilder.toString().equals(level.getLocalizedValue()))
			{
				_diagnosticComboBox.setSelectedItem(displayBuilder);
			}
		}
		// Attached after preselection, so the initial setSelectedItem call does not mark the panel
		// dirty.
		_debugActionListner = new DebugComboChangeListener();
		_diagnosticComboBox.addActionListener(_debugActionListner);
	}

	/**
	 * Removes all child elements from panel and calls super.unInitialize()
	 */
	public void unInitialize()
	{
		super.unInitialize();
		removeAll();
		_debugActionListner = null;
		_diagnosticComboBox = null;
		// Clearing the flag makes a later apply return early instead of reading the combo box,
		// which is now null.
		_isDirty = false;
	}

	public void apply()
	{
		_doSettings();
	}

	/**
	 * marks the panel and the preferences dialog as modified
	 * 
	 * @param e
	 *            - ActionEvent object
	 */

	private void _debugComboboxActionPerformed(ActionEvent e)
	{
		_isDirty = true;
		_preferencesDialog.setModified(true);
	}

	private class DebugComboChangeListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_debugComboboxActionPerformed(e);
		}
	}

	/**
	 * applied the debug and logging settings
	 */

	private void _doSettings()
	{
		if (_isDirty == false)
		{
			return;
		}

		// Answering No leaves the panel dirty and keeps the new selection, so the next apply asks
		// again.
		int rc = FxOptionPane.showConfirmDialog(this, _bundle.getString("APPLY_FILE"),
				_bundle.getString("CONFIRM_ACTION"), JOptionPane.YES_NO_OPTION);

		if (rc == JOptionPane.YES_OPTION)
		{
			FxDefaultDisplayBuilder displayBuilder = (FxDefaultDisplayBuilder) _diagnosticComboBox.getSelectedItem();
			FxCoreLevel level = (FxCoreLevel) displayBuilder.getObject();

			// get logger file
			String file = FxCoreLogManager.getDefaultLogFile(level);
			IFxRuntimePropertiesService runtimePropertiesService = (IFxRuntimePropertiesService) FxServiceFactory
					.getService("RuntimePropertiesService");
			// The property is stored before the reload, so it stays saved even if the reload
			// fails.
			runtimePropertiesService.setRuntimeProperty("LOGGING_LEVEL", level.getName());

			try
			{
				// reload the logging configuration
				InputStream fileIn = new ByteArrayInputStream(file.getBytes("UTF-8"));
				FxCoreLogManager.getInstance().loadConfig(fileIn, false);
				fileIn.close();
			}
			catch (Exception e)
			{
				// Any failure is only logged; the flag is still cleared below, so a failed reload
				// is not retried.
				FxCoreLogManager.getCoreLogger(this).exception("Close Error", e);
			}
			_isDirty = false;

		}
	}

	public FxTabbedDialogView getPreferencesDialog()
	{
		return _preferencesDialog;
	}

	public void setPreferencesDialog(FxTabbedDialogView preferencesDialog)
	{
		_preferencesDialog = preferencesDialog;
	}

}
