/*
 * A modal dialog for picking, editing, saving and deleting CAP profiles, and for choosing an
 * action to run with one of them. The profile combo box drives the state: each selection clones
 * the chosen profile into currentProfile and loads every tab panel from it. Saving first writes
 * the panel values back into currentProfile, then compares the result with the stored copy through
 * Profiles. Entry 0 of the list is the cached default profile, which cannot be saved in place or
 * deleted. open() must be used to show the dialog; it blocks until close() hides it and returns
 * whether an action was chosen.
 */
package cap.profiles;

import cap.profiles.panels.CapProfilePanelFactory;
import cap.profiles.panels.OldCapProfilePanel;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

public class CapProfileManageDialog extends JDialog {
	/**
	 * Each position matches a case in performProfileAction: 0 is only a prompt and does nothing,
	 * and 1 to 3 choose the action.
	 */
	private static final String actionDescriptions[] = { "Select Action...",
			"Generate and process SpCollects",
			"Update using existing SpCollects",
			"Update using  existing Report" };

	/**
	 * Kept so that CollectMethodDialog can be parented to the same frame.
	 */
	private JFrame ownerFrame;
	private CapProfile currentProfile; // modified profile.Could be unsaved.
	private CapProfile defaultProfile = null; // set each time the dialog is
												// opened.
	private Vector profilePanelsVector = new Vector();
	/**
	 * Returned by open(), and set to true only in performProfileAction when an action goes ahead.
	 */
	private boolean performAction = false;// global flag. Should be reset each
											// time before display.

	private JComboBox profileComboBox;
	private JComboBox profileActionComboBox;
	private JButton saveProfileButton;
	private JButton deleteProfileButton;

	/**
	 * Returns the working copy, including any action flags that performProfileAction set on it.
	 */
	public CapProfile getProfile() {
		return currentProfile;
	}

	public CapProfileManageDialog(JFrame owner, String title) {
		super(owner, title, true);// call the JDialog superclass constructor
		ownerFrame = owner;
		Container c = getContentPane();// get the content pane
		c.setLayout(new BorderLayout());
		c.add(makeProfilePanel(), BorderLayout.PAGE_START);
		c.add(makeTabPanel(owner), BorderLayout.CENTER);
		c.add(makeButtonPanel(), BorderLayout.PAGE_END);
		pack();
		setLocationRelativeTo(owner);// set position relative to window
		// Closing the window goes through performCancel, so unsaved edits are prompted for instead
		// of being dropped silently.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				performCancel();
			}
		});
	}

	// Returns True if currentProfile is the Default CAP profile, false
	// otherwise.
	private boolean isDefaultProfile() {
		// Compares names only; defaultProfile must already be set by open() and currentProfile
		// must not be null.
		String currentName = currentProfile.getName();
		return (currentName.equals(defaultProfile.getName()));
	}

	// Returns true if current profile has been changed, false otherwise.
	private boolean hasProfileChanged() {
		// The stored copy is looked up before the panel values are written into currentProfile; an
		// unsaved name with no stored copy counts as changed, while the default is compared with
		// its cached copy.
		CapProfile tmpProfile = Profiles.getProfile(currentProfile.getName());

		// 1. save current settings to currentProfile
		updateProfileFromPanels();
		if (isDefaultProfile()) {
			// 2. compare currentProfile to cached Default profile
			return (!currentProfile.equalsProfile(defaultProfile));
		}
		if (tmpProfile == null) {
			return true;
		}
		// 3. compare currentProfile to saved profile
		return (!currentProfile.equalsProfile(tmpProfile));
	}

	private JPanel makeProfilePanel() {
		int i, size;
		CapProfile tempCapProfile;
		JLabel profileName = new JLabel("Profile Name:");
		Vector profilesVector = Profiles.getProfiles();
		Vector profileNames = new Vector();
		size = profilesVector.size();
		for (i = 0; i < size; i++) {
			tempCapProfile = (CapProfile) profilesVector.get(i);
			profileNames.add(tempCapProfile.getName());
		}
		// These first items are plain names; open() replaces the model with the CapProfile
		// objects, which the casts elsewhere depend on.
		profileComboBox = new JComboBox(profileNames);
		profileComboBox.setEditable(true);
		// In Swing's basic combo UI this property stops arrow-key moves in the popup from
		// committing a selection, and so from firing the listener, on every step.
		profileComboBox.putClientProperty("JComboBox.isTableCellEditor",
				Boolean.TRUE);
		// Fires on every selection change, including those made in code by open,
		// restoreCurrentProfile and refreshProfileList.
		profileComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performChangeProfile();
			}// actionPerformed
		});

		profileActionComboBox = new JComboBox(actionDescriptions);
		profileActionComboBox.putClientProperty("JComboBox.isTableCellEditor",
				Boolean.TRUE);
		profileActionComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performProfileAction();
			}// actionPerformed
		});

		// The Save and Delete buttons are kept in fields so that performChangeProfile can disable
		// them for the default; Save As stays enabled.
		saveProfileButton = new JButton("Save");
		saveProfileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performSaveProfile();
			}
		});
		JButton saveProfileAsButton = new JButton("Save As");
		saveProfileAsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performSaveProfileAs();
			}
		});
		deleteProfileButton = new JButton("Delete");
		deleteProfileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performDeleteProfile();
			}
		});
		JPanel profilePanel = new JPanel();
		profilePanel.setLayout(new BoxLayout(profilePanel, BoxLayout.LINE_AXIS));
		profilePanel.add(profileName);
		profilePanel.add(profileComboBox);
		profilePanel.add(saveProfileButton);
		profilePanel.add(saveProfileAsButton);
		profilePanel.add(deleteProfileButton);
		profilePanel.add(Box.createHorizontalGlue());
		profilePanel.add(new JLabel("Profile Actions:"));
		profilePanel.add(profileActionComboBox);
		profilePanel.add(Box.createHorizontalGlue());
		return profilePanel;
	}

	private JPanel makeButtonPanel() {
		JButton okButton = new JButton("OK    ");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performOk();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performCancel();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(Box.createHorizontalGlue());
		return buttonPanel;
	}

	private JPanel makeTabPanel(JFrame owner) {
		int i, size;
		OldCapProfilePanel profilePanel;
		// The order of the Vector sets both the tab order and the order in which panels load from,
		// and save to, a profile.
		CapProfilePanelFactory profilePanelFactory = new CapProfilePanelFactory(
				owner);
		try {
			profilePanelsVector.add(profilePanelFactory.createGeneralPanel());
			profilePanelsVector.add(profilePanelFactory.createNaviPanel());
			profilePanelsVector.add(profilePanelFactory.createSpCollectPanel());
			profilePanelsVector.add(profilePanelFactory.createHostsPanel());
			profilePanelsVector.add(profilePanelFactory.createSwitchesPanel());
			if (CAP_Settings.isCelerraEnabled()) {
				profilePanelsVector.add(profilePanelFactory
						.createCelerraPanel());
			}
		} catch (Exception e) {
			// If a factory call throws, the panels added before it are kept and the later ones are
			// skipped.
			Logger.report(e);
		}
		JTabbedPane tabbedPanes = new JTabbedPane();
		size = profilePanelsVector.size();
		for (i = 0; i < size; i++) {
			profilePanel = (OldCapProfilePanel) profilePanelsVector.get(i);
			tabbedPanes.addTab(profilePanel.getName(), profilePanel);
		}
		JPanel tabPanel = new JPanel();
		tabPanel.add(tabbedPanes);
		return tabPanel;
	}

	/*
	 * Called when the user changes the profile name in Profile ComboBox. The
	 * selected name is used to set the currentProfile and Load the profile GUI
	 * components.
	 */
	public void performChangeProfile() {
		CapProfile tempProfile = null;
		// Index 0 is the default profile, which cannot be saved in place, deleted or used for an
		// action.
		if (profileComboBox.getSelectedIndex() == 0) {
			tempProfile = defaultProfile;
			saveProfileButton.setEnabled(false);
			deleteProfileButton.setEnabled(false);
			profileActionComboBox.setEnabled(false);
		} else {
			tempProfile = (CapProfile) profileComboBox.getSelectedItem();
			saveProfileButton.setEnabled(true);
			deleteProfileButton.setEnabled(true);
			profileActionComboBox.setEnabled(true);
		}
		// A null candidate, for example index 0 while defaultProfile is unset, puts the combo back
		// to the current profile and stops.
		if (tempProfile == null) {
			restoreCurrentProfile(); // restore the old profile name.
			return;
		}
		if (currentProfile != null) {
			String profileName = currentProfile.getName();
			// The same name means a reselection, such as the one restoreCurrentProfile causes, so
			// nothing is reloaded and no prompt is shown.
			if (profileName.equals(tempProfile.getName()))
				return; // no new selection.
			if (!allowProfileChange()) {
				return;
			}
		}
		// Load the profile selected by profileComboBox.
		currentProfile = (CapProfile) tempProfile.clone();
		updatePanelsFromProfile();
	}

	/*
	 * If a profile has changed, ask the user if s/he wants to save the profile.
	 * Don't allow a profile change while ignoring the save request.
	 */
	private boolean allowProfileChange() {
		// YES saves the profile and allows the change; NO re-selects the current entry and still
		// returns true; CANCEL re-selects it and returns false. Closing the prompt returns
		// CLOSED_OPTION, which matches no case and so allows the change.
		if (hasProfileChanged()) {
			int status = JOptionPane
					.showConfirmDialog(this, "Profile \"" + getProfileName()
							+ "\" has been changed. Do you wish to save "
							+ "these changes?\n", "Save changes",
							JOptionPane.YES_NO_CANCEL_OPTION);
			switch (status) {
			case JOptionPane.YES_OPTION:
				performSaveProfile();
				break;
			case JOptionPane.NO_OPTION:
				restoreCurrentProfile();
				break;
			case JOptionPane.CANCEL_OPTION:
				restoreCurrentProfile();
				return false;
			}
		}
		return true;
	}

	/**
	 * Used only in the text of the save prompt.
	 */
	private String getProfileName() {
		if (isDefaultProfile()) {
			return "Default";
		}
		return currentProfile.getName();
	}

	/*
	 * Don't allow a profile change while ignoring the save request.Restore the
	 * profile name in profileComboBox to the currentProfile name.
	 */

	private void restoreCurrentProfile() throws HeadlessException {
		// Re-selecting fires performChangeProfile, which returns early because the name matches
		// currentProfile.
		if (currentProfile != null) {
			if (isDefaultProfile()) {
				profileComboBox.setSelectedIndex(0);
			} else {
				profileComboBox.setSelectedItem(currentProfile);
			}
		}
	}

	/**
	 * Every path returns true, including a failed verifyInput, so performOk closes after any
	 * outcome.
	 */
	public boolean performSaveProfile() {
		// Save profile changes. If the currentProfile is "Default", allow to
		// save as another name.
		if (hasProfileChanged()) {
			if (!verifyInput(currentProfile)) {
				return true;
			}
			// The default is never overwritten in place; it goes through Save As under a new name.
			if (isDefaultProfile()) {
				performSaveProfileAs();
			} else {
				Profiles.addCapProfile(currentProfile);
				// After the store, later panel edits go to a fresh copy rather than to the
				// instance passed to Profiles.
				currentProfile = (CapProfile) currentProfile.clone();
			}
		}
		return true;
	}

	public void performSaveProfileAs() {
		CapProfile tempProfile;
		String newName = "";
		String name = "";
		String currentName = currentProfile.getName();
		// The prompt is pre-filled with the current name, or left blank for the default.
		if ((currentName == null) || (isDefaultProfile())) {
			currentName = "";
		}
		// Repeats the prompt until a name is saved and the loop breaks, or until the user cancels
		// and showInputDialog returns null.
		while (newName != null) {
			newName = (String) JOptionPane.showInputDialog(this,
					"Enter Profile Name:\n", "Save Profile As...",
					JOptionPane.PLAIN_MESSAGE, null, null, currentName);
			if (newName != null) {
				if (newName.length() > 0) {// check if newName is valid
					// An existing name that differs from the current one needs an overwrite
					// confirmation; answering NO clears newName, so the loop prompts again.
					// Reusing the current name overwrites without asking, and empty input also
					// prompts again.
					tempProfile = Profiles.getProfile(newName);
					if (tempProfile != null) {
						name = tempProfile.getName();
						if ((!name.equals(currentName))) {
							if (JOptionPane.showConfirmDialog(this,
									"Overwrite existing profile ?\n",
									"Profile Exists...",
									JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
								newName = ""; // to repeat the loop
							}
						}
					} // end of tempProfile!=null
				} // end of newName.length()>0
				if (newName.length() > 0) {
					// Set currentProfile's newName only if the name is valid.
					if (!currentProfile.saveAs(newName)) {
						JOptionPane.showMessageDialog(this,
								"Default Profile cannot be deleted",
								"Profile Deletion",
								JOptionPane.ERROR_MESSAGE);
						continue;
					}
					// The snapshot is taken before the panel values are written into
					// currentProfile. currentProfile is then replaced by what Profiles holds under
					// newName, which is added again only if it differs from that snapshot.
					tempProfile = (CapProfile) currentProfile.clone();
					updateProfileFromPanels(); // Update currentProfile.
					currentProfile = Profiles.getProfile(newName);
					// Save after updating currentProfile.
					if (tempProfile != null) {
						if (!currentProfile.equalsProfile(tempProfile)) {
							Profiles.addCapProfile(currentProfile);
						}
						// Rebuilding the list selects the saved profile, which fires
						// performChangeProfile and loads a fresh clone of it into the panels.
						refreshProfileList(currentProfile);
					}
					break;
				} // end of newName.length()>0
			} // end of newName!=null
		} // end of while
	}

	public void performDeleteProfile() {
		String[] options = { "Yes", "No" };
		CapProfile tmp;
		int index = profileComboBox.getSelectedIndex();

		// Index 0 is the default profile and is always refused.
		if (index == 0) {
			JOptionPane.showMessageDialog(this,
					"Default Profile cannot be deleted", "Profile Deletion",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		CapProfile toDelete = (CapProfile) profileComboBox.getSelectedItem();
		if ((JOptionPane.showOptionDialog(this,
				"Are you sure you want to delete \"" + toDelete.toString()
						+ "\" profile?\n", "Confirm Profile Deletion",
				JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null,
				options, options[1])) == JOptionPane.YES_OPTION) {
			// The profile is deleted by its toString() name; a status of 0 means success.
			int status = Profiles.deleteProfile(toDelete.toString());
			if (status == 0) {
				// The old model is read before refreshProfileList swaps it, so index - 1 still
				// refers to the entry just above the deleted one. For example, deleting index 3
				// selects what was at index 2. index is at least 1 here, so index - 1 is never
				// negative.
				ComboBoxModel model = profileComboBox.getModel();
				tmp = (CapProfile) (model.getElementAt(index - 1));
				refreshProfileList(tmp);
			}
		}
	}

	public boolean open(CapProfile profile) {
		refreshProfileList(null);
		// Clearing currentProfile makes the selections below load directly, with no unsaved-change
		// prompt.
		currentProfile = null;
		performAction = false;
		if (profile == null) {
			// defaultProfile must be set before the selection, because the index 0 branch of
			// performChangeProfile reads it.
			defaultProfile = (CapProfile) profileComboBox.getItemAt(0);
			profileComboBox.setSelectedIndex(0);
		} else if (profile.getName().equals("Unknown")) {
			defaultProfile = profile;
			profileComboBox.setSelectedIndex(0);
		} else {
			defaultProfile = (CapProfile) profileComboBox.getItemAt(0);
			profileComboBox.setSelectedItem(profile);
		}
		// The dialog is modal, so this blocks until close() hides it.
		setVisible(true);
		return performAction;
	}

	/*
	 * Verify the Navicli or NaviSECcli path is valid for the communication
	 * mode of the profile.
	 */
	public boolean verifyInput(CapProfile profile) {

		String errorMsg = null;
		String naviExe = null;

		// Only modes 3 and 1 are checked; any other mode passes. Each check runs in order: the
		// file exists, it is not a directory, then its path contains the tool name and .exe,
		// ignoring case. For example, C:\tools\NaviCLI.exe passes the third check for mode 3.
		if (profile.getCommsMode() == 3) { // Navicli communication
			naviExe = profile.getNavicliPath();
			File oPath = new File(naviExe);
			if (!oPath.exists()) {
				errorMsg = "Navicli executable " + naviExe + "does not exist.";
			} else if ((errorMsg == null) && (!oPath.isFile())) {
				errorMsg = oPath
						+ " can not be a directory.  Please select a valid executable";

			}
			// Confirm that the Path is a valid path.
			else if (!naviExe.toLowerCase().contains("navicli")
					|| !naviExe.toLowerCase().contains(".exe")) {
				errorMsg = naviExe + " is not a valid path for Navicli.exe";
			}
		} else if (profile.getCommsMode() == 1) { // NaviSECcli communication
			naviExe = profile.getSecureCliPath();
			naviExe = naviExe.toLowerCase();
			File oPath = new File(naviExe);
			if (!oPath.exists()) {
				errorMsg = "NaviSECcli executable " + naviExe
						+ " does not exist.";
			} else if ((errorMsg == null) && (!oPath.isFile())) {
				errorMsg = naviExe
						+ " can not be a directory.  Please select a valid executable";

			}
			// Confirm that the Path is a valid path.
			else if (((errorMsg == null) && !naviExe.toLowerCase().contains(
					"naviseccli"))
					|| !naviExe.toLowerCase().contains(".exe")) {
				errorMsg = naviExe + " is not a valid path for NaviSeccli.exe";
			}
		}
		// The first failure is shown to the user, and false is returned.
		if (errorMsg != null) {
			JOptionPane.showMessageDialog(this, errorMsg, "Validation Error ",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public void performOk() {
		if (performSaveProfile()) {
			close();
		}
	}

	public void performCancel() {
		// Cancel and window close both prompt about unsaved edits first; CANCEL in that prompt
		// keeps the dialog open.
		if (allowProfileChange()) {
			close();
		}
	}

	/**
	 * The dialog is only hidden and is reused by the next open(); clearing defaultProfile means
	 * open() must run again before isDefaultProfile can be used.
	 */
	private void close() {
		setVisible(false);
		defaultProfile = null;
	}

	/*
	 * Refresh profileComboBox selections and set the current list selection to
	 * 'selection'
	 */
	private void refreshProfileList(CapProfile selection) {
		// The model holds the CapProfile objects from Profiles, not names. Clearing currentProfile
		// before selecting lets performChangeProfile load the selection without a prompt.
		ComboBoxModel model = new DefaultComboBoxModel(Profiles.getProfiles());
		profileComboBox.setModel(model);
		if (selection != null) {
			currentProfile = null;
			profileComboBox.setSelectedItem(selection);
		}
	}

	/**
	 * Pushes currentProfile into every panel; does nothing when it is null.
	 */
	private void updatePanelsFromProfile() {
		if (currentProfile != null) {
			OldCapProfilePanel profilePanel;
			int size = profilePanelsVector.size();
			for (int i = 0; i < size; i++) {
				profilePanel = (OldCapProfilePanel) profilePanelsVector.get(i);
				profilePanel.loadFromProfile(currentProfile);
			}
		}
	}

	/**
	 * Pulls every panel's values into currentProfile; does nothing when it is null.
	 */
	private void updateProfileFromPanels() {
		if (currentProfile != null) {
			OldCapProfilePanel profilePanel;
			int size = profilePanelsVector.size();
			for (int i = 0; i < size; i++) {
				profilePanel = (OldCapProfilePanel) profilePanelsVector.get(i);
				profilePanel.saveToProfile(currentProfile);
			}
		}
	}

	private void performProfileAction() {
		boolean proceed = true;
		// A changed profile goes through Save As before the action, even when it is not the
		// default.
		if (hasProfileChanged()) {
			performSaveProfileAs();
		}
		CapProfile aProfile = currentProfile;
		if (aProfile != null) {
			int index = profileActionComboBox.getSelectedIndex();
			if (index > 0) {
				// Case 1 collects SpCollects; cases 2 and 3 first ask for a collect method. Their
				// update flag is set even when that dialog is cancelled, but the action then does
				// not proceed.
				switch (index) {
				case 1:
					aProfile.setCollectSpc(true);
					break;
				case 2:
					proceed = showCollectMethod(aProfile);
					aProfile.setUpdateSpc(true);
					break;
				case 3:
					proceed = showCollectMethod(aProfile);
					aProfile.setUpdateXml(true);
					break;
				}
				// Setting performAction and closing makes open() return true; the caller then
				// reads the flags through getProfile().
				if (proceed) {
					performAction = true;
					close();
				}
			}
		}
	}

	/**
	 * NONE clears collectSpc and SPC sets it. INVALID, from Cancel, from closing the window or
	 * from OK with no choice, returns false and leaves the flag as it was.
	 */
	public boolean showCollectMethod(CapProfile aProfile) {
		CollectMethodDialog collectMethodDialog = new CollectMethodDialog(
				ownerFrame);
		switch (collectMethodDialog.display()) {
		case CollectMethodDialog.NONE:
			aProfile.setCollectSpc(false);
			return true;
		case CollectMethodDialog.SPC:
			aProfile.setCollectSpc(true);
			return true;
		}
		return false;
	}

	/**
	 * method starts as INVALID; the radio buttons set it, OK hides the dialog and keeps the
	 * choice, and Cancel or closing resets it. A new instance is built for each call, so no
	 * earlier choice carries over.
	 */
	private class CollectMethodDialog extends JDialog {
		public static final int INVALID = -1;
		public static final int NONE = 0;
		public static final int SPC = 1;
		private int method = INVALID;

		public CollectMethodDialog(JFrame parentFrame) {
			super(parentFrame, "Collect Array Data?", true);
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					method = INVALID;
					setVisible(false);
				}
			});
			// Collection method button group
			ButtonGroup buttonGroup = new ButtonGroup();
			// Add collection method buttons
			JRadioButton spCollectRButton = new JRadioButton("SpCollects");
			spCollectRButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					method = SPC;
				}
			});
			buttonGroup.add(spCollectRButton);
			JRadioButton noneRButton = new JRadioButton("None");
			noneRButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					method = NONE;
				}
			});
			buttonGroup.add(noneRButton);
			JPanel optionsPanel = new JPanel();
			optionsPanel.setLayout(new BoxLayout(optionsPanel,
					BoxLayout.PAGE_AXIS));
			optionsPanel.add(spCollectRButton);
			optionsPanel.add(noneRButton);
			optionsPanel.setBorder(BorderFactory
					.createTitledBorder("Methods"));
			// Buttons panel
			JPanel buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new BoxLayout(buttonsPanel,
					BoxLayout.LINE_AXIS));
			JButton okButton = new JButton(" OK ");
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
				}
			});
			buttonsPanel.add(okButton);
			JButton cancelButton = new JButton("Cancel");
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					method = INVALID;
					setVisible(false);
				}
			});
			buttonsPanel.add(cancelButton);
			// Dialog window
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			c.add(optionsPanel, BorderLayout.CENTER);
			c.add(buttonsPanel, BorderLayout.PAGE_END);
			pack();
			setLocationRelativeTo(parentFrame);
		}

		/**
		 * Blocks because the dialog is modal, and returns the choice once the dialog is hidden.
		 */
		public int display() {
			setVisible(true);
			return method;
		}
	}

}
