package com.emc.services.preferencesservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.utilities.FxLocale;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.modeservice.IFxModeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.w3c.dom.Node;

/**
 * Panel for choosing the display locale from the installed locales.
 */
public class FxLanguageSettingsPanel extends FxPanel
{
	private FxResourceBundle _bundle = FxResourceBundle
			.getBundle("com.emc.services.preferencesservice.resources.preferences");
	private ComboChangeListener _listener = null;
	private FxComboBox _comboBox = null;
	private boolean _isDirty = false;
	private FxTabbedDialogView _preferencesDialog = null;

	public FxLanguageSettingsPanel()
	{
		super();
	}

	public FxLanguageSettingsPanel(Node node) throws Exception
	{
		super();
	}

	public FxLanguageSettingsPanel(FxTabbedDialogView preferencesDialog)
	{
		super();
		_preferencesDialog = preferencesDialog;
	}

	public void initialize()
	{
		//
		// Check to see if we have a development environment. If we do then
		// the locale cannot be changed, so only a notice is shown.
		//
		super.initialize();
		this.setLayout(new BorderLayout());

		IFxModeService fxModeService = (IFxModeService) FxServiceFactory
				.getService("ModeService");

		// In development mode no combo box is created and the panel never becomes dirty, so apply
		// does nothing.
		if (fxModeService.getMode("DEVELOPMENT_MODE").isModeActive())
		{
			this.add(
					new FxLabel(
							"You must be running via jar files to change the locale."),
					BorderLayout.WEST);
		}
		else
		{
			initializeLocales();
		}
	}

	private void initializeLocales()
	{
		//
		// Display the list of installed locales that the user can
		// switch to.
		//
		this.add(new FxLabel(_bundle.getString("DISPLAY_LANAGUAGE")),
				BorderLayout.WEST);

		// Installed locales are loaded in the background; the combo box is built in done.
		FxCoreSwingWorker loadLanguagesAndSelectCurrentLocale = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				//
				// Get all the installed locales.
				//
				return FxServiceFactory.getInstance().getInstalledLocales();
			}

			public void done()
			{
				try
				{
					FxLocale[] locales = (FxLocale[]) this.getObject();

					//
					// Get the current locale so we can select it as
					// the default
					//
					FxLocale currentLocale = FxServiceFactory.getInstance()
							.getLocale();

					FxComboBox comboBox = new FxComboBox();
					// Until done runs, _comboBox stays null, which unInitialize allows for.
					_comboBox = comboBox;

					for (int idx = 0; idx < locales.length; idx++)
					{
						FxLocale fxLocale = locales[idx];

						//
						// Try to find the current locale so we can select
						// it as the
						// default value in the combo box.
						//
						FxLocale displayLocale = fxLocale;

						_comboBox.addItem(displayLocale);
						// The current locale is selected before the listener is attached, so it
						// does not mark the panel dirty.
						if (currentLocale.equals(fxLocale))
						{
							//
							// Set is as the default selected value in the
							// combo box.
							//
							_comboBox.setSelectedItem(displayLocale);
						}
					}

					_listener = new ComboChangeListener();
					_comboBox.addActionListener(_listener);

					FxLanguageSettingsPanel.this.add(_comboBox,
							BorderLayout.CENTER);
					FxLanguageSettingsPanel.this.validate();
				}
				finally
				{
					// The wait cursor set before execute is cleared even if building the combo box
					// throws.
					FxHourGlassService.setWaitCursor(false);
				}
			}
		};

		FxHourGlassService.setWaitCursor(true);
		loadLanguagesAndSelectCurrentLocale.execute();
	}

	/**
	 * Removes all child elements from panel and calls super.unInitialize()
	 */
	public void unInitialize()
	{
		super.unInitialize();
		// The combo box is absent in development mode or before the background load finishes.
		if (_comboBox != null && _listener != null)
		{
			_comboBox.removeActionListener(_listener);
		}
		removeAll();
		_isDirty = false;
	}

	/**
	 * applied the selected locale setting from combo box
	 */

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

	private void _comboboxActionPerformed(ActionEvent e)
	{
		_isDirty = true;
		_preferencesDialog.setModified(true);
	}

	private class ComboChangeListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_comboboxActionPerformed(e);
		}
	}

	/**
	 * Asks the user to confirm a change of locale and applies it, or restores
	 * the previous selection
	 */

	private void _doSettings()
	{
		if (_isDirty == false)
		{
			return;
		}
		//
		// Get the current locale
		//
		FxLocale currentLocale = FxServiceFactory.getInstance().getLocale();
		FxLocale selLocale = (FxLocale) _comboBox.getSelectedItem();

		// Only a different base locale leads to the prompt.
		if (!selLocale.getBaseLocale().equals(currentLocale.getBaseLocale()))
		{
			if (FxOptionPane.showConfirmDialog(
					_bundle.getString("USER_PREFERENCES_CHANGE_WARNING"),
					_bundle.getString("USER_PREFERENCES_CHANGE_WARNING_TITLE"),
					JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
			{
				// set the new locale
				FxServiceFactory.getInstance().setLocale(selLocale);
			}
			else
			{
				// On cancel the previous selection is restored instead of changing the locale.
				_comboBox
						.setSelectedItem(_comboBox.getPreviouslySelectedItem());
			}
			// Cleared after the restore, so a change event raised by restoring the selection does
			// not leave the panel dirty.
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
