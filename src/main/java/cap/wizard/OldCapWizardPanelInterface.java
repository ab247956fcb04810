package cap.wizard;

import javax.swing.JPanel;

/**
 * A page of an OldCapWizard. The wizard passes its data object to every call.
 * The perform* methods may veto the button that was pressed by returning false.
 */
public interface OldCapWizardPanelInterface
{
	/** Called once when the panel is added to the wizard. */
	public void init(Object wizardData);

	/** Fills the page from the data before it is shown. */
	public void load(Object wizardData);

	/** Called after the page is shown, to set the button states. */
	public void perform(Object data);

	/** Stores the page values into the data when the page is left. */
	public void save(Object wizardData);

	/** @return true if the values of the page are valid */
	public boolean verifyInput(Object wizardData);

	/** @return the name of the panel that follows this one */
	public String getNextPanel(Object wizardData);

	/** @return the component shown for the page; its name identifies the page */
	public JPanel getPanel(Object data);

	public boolean performBack(Object data);

	public boolean performNext(Object data);

	public boolean performFinish(Object data);

	public boolean performCancel(Object data);

	/** Called for every panel once the wizard has finished. */
	public void finishAction(Object wizardData);
}
