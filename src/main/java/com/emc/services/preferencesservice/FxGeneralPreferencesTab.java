/*
 * A preferences tab that stacks the language, debug and fade panels and gives all three the same
 * tabbed dialog. setTabbedDialog must be called before initialize, because each panel takes the
 * dialog when it is built. apply and ok both pass the settings to the panels in the same order,
 * while cancel does nothing. unInitialize needs a prior initialize, since it calls each panel
 * without a null check.
 */
package com.emc.services.preferencesservice;

import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;

import java.awt.BorderLayout;

public class FxGeneralPreferencesTab extends FxView implements IFxTabView
{
	private FxDebugSettingsPanel _debugSettingsPanel = null;
	private FxLanguageSettingsPanel _languageSettingsPanel = null;
	private FxFadeSettingsPanel _fadeSettingsPanel = null;
	private FxTabbedDialogView _preferencesDialog = null;

	public FxGeneralPreferencesTab()
	{
		super();
	}

	public void setTabbedDialog(FxTabbedDialogView preferencesDialog)
	{
		_preferencesDialog = preferencesDialog;
	}

	public void initialize()
	{
		super.initialize();

		setLayout(new BorderLayout());
		_debugSettingsPanel = new FxDebugSettingsPanel(_preferencesDialog);
		_debugSettingsPanel.initialize();
		_languageSettingsPanel = new FxLanguageSettingsPanel(_preferencesDialog);
		_languageSettingsPanel.initialize();
		_fadeSettingsPanel = new FxFadeSettingsPanel(_preferencesDialog);
		_fadeSettingsPanel.initialize();

		this.add(_languageSettingsPanel, BorderLayout.NORTH);
		this.add(_debugSettingsPanel, BorderLayout.CENTER);
		this.add(_fadeSettingsPanel, BorderLayout.SOUTH);

	}

	public void unInitialize()
	{
		super.unInitialize();
		_debugSettingsPanel.unInitialize();
		_debugSettingsPanel = null;
		_languageSettingsPanel.unInitialize();
		_languageSettingsPanel = null;
		_fadeSettingsPanel.unInitialize();
		_fadeSettingsPanel = null;

	}

	public void apply()
	{
		_doPerformSettings();
	}

	public void cancel()
	{
	}

	public void ok()
	{
		_doPerformSettings();
	}

	public void customButton(String customButtonName)
	{
	}

	public void refresh()
	{
	}

	/**
	 * Runs in order debug, language, fade, so the debug confirmation appears before the locale
	 * confirmation when both panels have changes.
	 */
	private void _doPerformSettings()
	{
		_debugSettingsPanel.apply();
		_languageSettingsPanel.apply();
		_fadeSettingsPanel.apply();
	}
}
