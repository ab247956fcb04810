package cap.wizard.ConversionReadinessCheck;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Wizard Panel implementation for the generic wizard framework.
 *
 */
public class ConversionWizardPanel extends JPanel {

	/**
	 * Kept as passed; the getWizardData and getWizardName shortcuts dereference it, so a panel
	 * built with a null manager fails on those calls.
	 */
	private ConversionWizard _wizardManager;

	/*
	 * Returns a value indicating whether this page can be displayed; used to
	 * determine whether a particular page to be displayed
	 */
	private boolean _isDisplayable = true;

	/**
	 * Constructor
	 *
	 * @param manager
	 *            Parent manager instance
	 * @param name
	 *            UI name of this panel to be rendered
	 */
	public ConversionWizardPanel(final ConversionWizard manager, final String name) {
		// Panels are constructed with their manager and caption; subclasses may replace the
		// BorderLayout set here.
		_wizardManager = manager;
		setName(name);

		// to be overriden
		setLayout(new BorderLayout());
	}

	/**
	 * Called by manager right before the wizard is exiting. During this process
	 * user may pause it. This is the location for the connection/resource
	 * disconnection activities.
	 */
	public boolean confirmCancel() {
		// Default lets the cancel proceed; subclasses return false to keep the wizard open.
		return true;
	}

	/**
	 * Called before moving to "next" step. Extract relevant data from UI
	 * comopnent and put into underlying data model
	 */
	public void getDataFromUi() {
	}

	/**
	 * Returns UI name; will be used as a caption
	 */
	public String getUiName() {
		return getName();
	}


	/**
	 * Returns a pointer to wizard manager
	 */
	public ConversionWizard getWizardManager() {
		return _wizardManager;
	}

	/**
	 * Shortcut to getWizardManager().getData();
	 */
	public ConversionWizardData getWizardData() {
		// Every panel of one wizard gets the same data object, so changes made here are seen by
		// the other panels and by its observers.
		return _wizardManager.getData();
	}

	/**
	 * Shortcut to getWizardManager().getWizardName();
	 */
	public String getWizardName() {
		return _wizardManager.getWizardName();
	}

	/*
	 * Returns a value indicating whether this page can be resized; used to
	 * determine whether a particular page can be resized
	 */
	public boolean isResizable() {

		return false;
	}

	/**
	 * Called before initial rendering. Transfers valid data from dataObj parameter
	 * onto underlying UI component.
	 */
	public void putDataOnUi(final ConversionWizardData wizardData, final boolean reset) {
	}

	/**
	 * Called with parameter for each type of verification
	 */

	public boolean verifyInput(final boolean displayWarning) {
		// Default accepts any input; subclasses override this to block moving on.
		return true;
	}

	/**
	 * Verify worker.
	 */
	public void verifyWorker() {

	}

	/**
	 * Returns a value indicating whether this page can be displayed; used to
	 * determine whether a particular page to be displayed
	 *
	 * @return
	 */
	public boolean getIsDisplayable() {
		// Defaults to true, so a page is shown unless something calls setIsDisplayable(false).
		return _isDisplayable;
	}

	/**
	 * @param isDisplayable
	 */
	public void setIsDisplayable(final boolean isDisplayable) {
		this._isDisplayable = isDisplayable;
	}
}
