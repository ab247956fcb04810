package cap.utility;

import cap.profiles.CapProfileListManager;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.config.CapProfile;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * This class is used to update a profile and collect Switches
 */
public class SwitchCollectPanel extends CapWizardPanel
	{
	/** The ip list manager UI component */
	private CapProfileListManager ipListManager;

	/** The collect switch data check box */
	private JCheckBox collectSwitchDataCB;

	//***********************************************************************************
	// Constructor

	public SwitchCollectPanel(CapWizard manager, String name)
		{
		super(manager, name);
		makePanel();
		}

	//**********************************************************************************
	// Overridden from CapWizardPanel

	/** Copies the UI data into the profile. */
	public void getDataFromUi()
		{
		CapWizardProfileData data = (CapWizardProfileData) getWizardData();
		CapProfile profile = data.getProfile();
		if(profile != null)
			{
			profile.setCollectSwitches(collectSwitchDataCB.isSelected());
			profile.setSwitchIpAddresses(ipListManager.getIncludedVector());
			profile.setExcludedSwitchIpAddresses(ipListManager.getExcludedVector());
			}
		}

	/**
	 * Shows the switch addresses and the collect state of the profile.
	 *
	 * @param reset Set this flag if the program is resetting the data.
	 * @param wizardData The data from the previous screen object used to fill in the UI data fileds.
	 */
	public void putDataOnUi(CapWizardData wizardData, boolean reset)
		{
		CapWizardProfileData data = (CapWizardProfileData) wizardData;
		CapProfile profile = data.getProfile();
		boolean switchesSelected = true;
		if(profile != null)
			{
			ipListManager.setIncludedVector(new Vector(profile.getSwitches()));
			ipListManager.setExcludedVector(new Vector(profile.getExcludedSwitches()));
			if (!reset)
				switchesSelected = profile.isCollectSwitches();
			}
		ipListManager.setEnabled(switchesSelected);
		collectSwitchDataCB.setSelected(switchesSelected);
		}

	/**
	 * This method checks the UI input and optionally shows a message listing the errors.
	 * @param displayWarning On parameter to indicate whether the warning string should be presented
	 */
	public boolean verifyInput(boolean displayWarning)
		{
		if(!getValid() && displayWarning)
			{
			String msg = "\n\t- No 'Switches to Query' or 'Excluded Switches' defined";
			msg += "\n\n\t- If you do not wish to specify any switches,\n\t  please uncheck the 'Collect Switch Data' checkbox.";
			JOptionPane.showMessageDialog(this, "Please fix the following errors:" + msg,
						"The following errors were found...", JOptionPane.ERROR_MESSAGE);
			return false;
			}
		return true;
		}

	/** This creates the panel  */
	public void makePanel()
		{
		setBorder(BorderFactory.createTitledBorder("Switch Capture"));

		collectSwitchDataCB = new JCheckBox("Collect Switch Data");
		collectSwitchDataCB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{ ipListManager.setEnabled(collectSwitchDataCB.isSelected()); }
			});
		add(collectSwitchDataCB, BorderLayout.NORTH);

		ipListManager = new CapProfileListManager();
		add(ipListManager, BorderLayout.CENTER);
		add(Box.createVerticalStrut(15), BorderLayout.SOUTH);
		}

	private boolean getValid()
		{
		return !collectSwitchDataCB.isSelected()
			|| ipListManager.getIncludedVector().size() > 0
			|| ipListManager.getExcludedVector().size() > 0;
		}
	}
