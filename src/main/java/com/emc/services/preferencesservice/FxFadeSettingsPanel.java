/*
 * Holds two check boxes for the preferences dialog: one for fading, stored in the fadingEnabled
 * runtime property, and one for FIPS mode. The FIPS box is shown only when a certificate
 * validation service exists and allows FIPS. A click on either box sets that box's own dirty flag
 * and marks the shared dialog as modified; a click on the FIPS box also opens an information
 * dialog. apply writes only the settings whose flags are set. The flags stay set after apply, so
 * each later apply writes the same values again until unInitialize clears them.
 */
package com.emc.services.preferencesservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * This class contains the settings related to the fading of dialogs and the
 * FIPS mode
 * 
 */

public class FxFadeSettingsPanel extends FxPanel
{
	private FxCheckBox _fadingCheckBox = null;
	private FxCheckBox _FIPSCheckbox = null;
	private FxResourceBundle _bundle = FxResourceBundle
			.getBundle("com.emc.services.preferencesservice.resources.preferences");
	private FxTabbedDialogView _preferencesDialog = null;
	private ActionListener _checkBoxListener = null;
	/**
	 * Boxed Boolean fields are auto-unboxed in apply; both start false.
	 */
	private Boolean _isFadeDirty = false;
	private Boolean _isFIPSDirty = false;
	private ActionListener _FIPSCheckboxListener = null;

	public FxFadeSettingsPanel(FxTabbedDialogView preferencesDialog)
	{
		super();
		_preferencesDialog = preferencesDialog;
	}

	/**
	 * Any click sets the flag, even one that brings the box back to its first state.
	 */
	private class CheckBoxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_isFadeDirty = true;

			_preferencesDialog.setModified(true);

		}
	}

	/**
	 * Opens the information dialog on every click, not only when the box is turned on.
	 */
	private class FIPSCheckBoxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_isFIPSDirty = true;
			_preferencesDialog.setModified(true);

			FxDialogView fxView = new FxDialogView();
			fxView.getButtonPanel().setButtonMask(1);
			FxPanel infoPanel = new FxPanel(new BorderLayout(0, 20));

			// The empty labels above and below the message add space using the 20-pixel vertical
			// gap of the layout.
			FxLabel label1 = new FxLabel("");
			infoPanel.add(label1, BorderLayout.NORTH);
			FxLabel label = new FxLabel(_bundle.getString("FIPS_SETTING_MSG"));
			infoPanel.add(label, BorderLayout.CENTER);
			FxLabel label2 = new FxLabel("");
			infoPanel.add(label2, BorderLayout.SOUTH);
			fxView.addPanel((JComponent) infoPanel);
			fxView.showModalContainer(_bundle.getString("FIPS_SETTING_DIALOG_TITLE"));
		}
	}

	public void initialize()
	{
		super.initialize();

		this.setLayout(new BorderLayout(0, 10));
		this.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));

		// Only the fading flag is reset here; the FIPS flag is reset in unInitialize.
		_isFadeDirty = false;
		_checkBoxListener = new CheckBoxListener();
		_fadingCheckBox = new FxCheckBox(_bundle.getString("FADING_SETTING_LABEL"));

		IFxRuntimePropertiesService runtimePropertiesService = (IFxRuntimePropertiesService) FxServiceFactory
				.getService("RuntimePropertiesService");
		// A missing property means fading is on; parseBoolean treats any text other than "true",
		// in any case, as false.
		String fadingEnabledString = runtimePropertiesService.getRuntimeProperty("fadingEnabled", "true");
		Boolean fadingEnabled = Boolean.parseBoolean(fadingEnabledString);
		_fadingCheckBox.setSelected(fadingEnabled);

		this.add(_fadingCheckBox, BorderLayout.NORTH);

		_fadingCheckBox.addActionListener(_checkBoxListener);

		// if default certificate validation service is available and FIPS can
		// be performed then, only show the option for FIPS setting
		IFxCertificateValidationService fxCertificateValidationService = FxCertificateUtilities
				.getCertificateValidationService();
		if (null != fxCertificateValidationService)
		{
			// The cast needs the service to be a FxCertificateValidationService, because
			// isFIPSAllowed and isFIPSModeEnabled are called on that class.
			FxCertificateValidationService fxCertificateValidationServiceImpl = (FxCertificateValidationService) fxCertificateValidationService;
			if (true == fxCertificateValidationServiceImpl.isFIPSAllowed())
			{
				_FIPSCheckbox = new FxCheckBox(_bundle.getString("FIPS_SETTING_LABEL"));
				_FIPSCheckboxListener = new FIPSCheckBoxListener();
				_FIPSCheckbox.addActionListener(_FIPSCheckboxListener);
				this.add(_FIPSCheckbox, BorderLayout.CENTER);
				_FIPSCheckbox.setSelected(fxCertificateValidationServiceImpl.isFIPSModeEnabled());
			}
		}
	}

	/**
	 * Removes all child elements from panel and calls super.unInitialize()
	 */
	public void unInitialize()
	{
		super.unInitialize();
		removeAll();
		_checkBoxListener = null;
		_fadingCheckBox = null;
		_isFadeDirty = false;

		_FIPSCheckboxListener = null;
		_FIPSCheckbox = null;
		_isFIPSDirty = false;

	}

	/**
	 * applied the fading (enable/disable) and FIPS settings from the check
	 * boxes
	 */

	public void apply()
	{
		// Returns without looking anything up when neither box has been clicked since initialize.
		if ((_isFadeDirty == false) && (_isFIPSDirty == false))
		{
			return;
		}

		if (_isFadeDirty)
		{
			Boolean fadingKeyValue = _fadingCheckBox.isSelected();

			IFxRuntimePropertiesService runtimePropertiesService = (IFxRuntimePropertiesService) FxServiceFactory
					.getService("RuntimePropertiesService");
			runtimePropertiesService.setRuntimeProperty("fadingEnabled", Boolean.toString(fadingKeyValue));
		}

		// The FIPS flag is set only by the FIPS box listener, so the box is not null here.
		if (_isFIPSDirty)
		{

			IFxCertificateValidationService fxCertificateValidationService = FxCertificateUtilities
					.getCertificateValidationService();
			// If the service is gone by now, the FIPS change is dropped without notice.
			if (null != fxCertificateValidationService)
			{

				FxCertificateValidationService fxCertificateValidationServiceImpl = (FxCertificateValidationService) fxCertificateValidationService;
				fxCertificateValidationServiceImpl.setFIPSMode(_FIPSCheckbox.isSelected(), true);
			}
		}

	}
}
