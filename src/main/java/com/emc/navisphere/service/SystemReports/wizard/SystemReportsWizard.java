/*
 * Report wizard dialog built on the shared wizard base, either standalone or bound to a Navisphere
 * object. Both constructors hand the data model to the superclass first and then apply the same
 * resource-based title and preferred size.
 */
package com.emc.navisphere.service.SystemReports.wizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;

import java.awt.Dimension;

public class SystemReportsWizard extends JNfxWizard {

	private static final long serialVersionUID = -5572411736655298793L;

	/**
	 * Preferred dialog size in pixels: 640 wide by 540 high.
	 */
	private static final int PREFERRED_DIALOG_WIDTH = 640;
	private static final int PREFERRED_DIALOG_HEIGHT = 540;

	private static final String RSC_WIZARD_TITLE = "WIZARD_TITLE";

	/**
	 * Simple wizard
	 * 
	 * @param dm
	 */
	public SystemReportsWizard(SystemReportsWizardData dm) {
		super(dm);
		_initialize(dm.getResources());
	}

	/**
	 * Wizard bound to a Navisphere object
	 * 
	 * @param dm
	 * @param naviObject
	 */
	public SystemReportsWizard(SystemReportsWizardData dm,
			INaviObject naviObject) {
		super(dm, naviObject);
		_initialize(dm.getResources());
	}

	/**
	 * The title is looked up from the data model's resources under the key WIZARD_TITLE.
	 */
	private void _initialize(JNfxResourceManager rsrc) {
		setTitle(rsrc.getString(RSC_WIZARD_TITLE));
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));
	}
}
