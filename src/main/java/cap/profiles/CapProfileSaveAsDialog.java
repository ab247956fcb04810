/*
 * A modal dialog for typing a profile name or picking one from the names of the given profiles.
 * showDialog blocks until a button hides it, then returns the status; getProfileName reads the
 * chosen name afterwards.
 */
package cap.profiles;

import com.emc.clariion.config.CapProfile;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CapProfileSaveAsDialog extends JDialog implements ActionListener {
	private JFrame ownerFrame;
	/**
	 * Stays -1 when the window is closed without a button; OK gives OK_OPTION and Don't Save gives
	 * NO_OPTION.
	 */
	private int status = -1;
	private JButton okButton;
	private JButton cancelButton;
	private JComboBox nameComboBox = new JComboBox();

	public int getStatus() {
		return status;
	}

	public CapProfileSaveAsDialog(JFrame ownerFrame, Vector profilesVector) {
		super(ownerFrame, "Save Profile As", true);
		int size = profilesVector.size();
		for (int i = 0; i < size; i++) {
			nameComboBox.addItem(((CapProfile) profilesVector.get(i))
					.getName());
		}
		nameComboBox.setEditable(true);
		Container c = getContentPane();
		c.setLayout(new BoxLayout(c, BoxLayout.PAGE_AXIS));
		c.add(nameComboBox);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		okButton = new JButton("    OK    ");
		cancelButton = new JButton("Don't Save");
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		c.add(buttonPanel);
		pack();
		setLocationRelativeTo(ownerFrame);
	}

	public int showDialog() {
		setVisible(true);
		return status;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == okButton) {
			status = JOptionPane.OK_OPTION;
			close();
		}
		if (source == cancelButton) {
			status = JOptionPane.NO_OPTION;
			close();
		}
	}

	public void close() {
		setVisible(false);
		dispose();
	}

	public String getProfileName() {
		// The combo is editable, so this may be typed text as well as an existing name; every item
		// is a String name.
		return (String) nameComboBox.getSelectedItem();
	}
}
