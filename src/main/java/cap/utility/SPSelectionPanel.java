package cap.utility;

import com.emc.clariion.utility.utils;

import java.awt.Component;
import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel with the SP A and SP B address fields of one storage system. Either
 * address may be left blank, but not both; a given one must be an IPv4, IPv6
 * address or host name, optionally with a port.
 */
public class SPSelectionPanel extends JPanel
	{
	private JTextField _spAField = new JTextField(20);

	private JTextField _spBField = new JTextField(20);

	public SPSelectionPanel()
		{
		this("", "");
		}

	public SPSelectionPanel(String spA, String spB)
		{
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		setBorder(BorderFactory.createTitledBorder("Storage System"));
		addRow(makeRow("SP A Address:", _spAField));
		addRow(makeRow("SP B Address:", _spBField));
		setSPAAddress(spA);
		setSPBAddress(spB);
		}

	private JPanel makeRow(String label, JTextField field)
		{
		// Label above field: a narrow wizard page leaves no room for both on one line.
		JPanel row = new JPanel(new BorderLayout());
		JLabel l = new JLabel(label);
		l.setLabelFor(field);
		row.add(l, BorderLayout.NORTH);
		row.add(field, BorderLayout.CENTER);
		return row;
		}

	/** Adds a component as a further row below the address fields. */
	public void addRow(Component row)
		{
		if (row instanceof JPanel)
			{
			((JPanel) row).setAlignmentX(LEFT_ALIGNMENT);
			}
		add(row);
		}

	public String getSPAAddress()
		{
		return _spAField.getText().trim();
		}

	public String getSPBAddress()
		{
		return _spBField.getText().trim();
		}

	public void setSPAAddress(String address)
		{
		_spAField.setText(address == null ? "" : address);
		}

	public void setSPBAddress(String address)
		{
		_spBField.setText(address == null ? "" : address);
		}

	public JTextField getSPATextField()
		{
		return _spAField;
		}

	public JTextField getSPBTextField()
		{
		return _spBField;
		}

	public void clear()
		{
		setSPAAddress("");
		setSPBAddress("");
		}

	/**
	 * Checks both addresses and adds one message per fault to errors.
	 * 
	 * @return true if no fault was found
	 */
	public boolean validateAddresses(Collection<String> errors)
		{
		int before = errors.size();
		String spA = getSPAAddress();
		String spB = getSPBAddress();
		if (spA.length() == 0 && spB.length() == 0)
			{
			errors.add("Enter the address of SP A or SP B.");
			}
		if (spA.length() > 0 && !utils.isValidAddress(spA))
			{
			errors.add("SP A address is not valid: " + spA);
			}
		if (spB.length() > 0 && !utils.isValidAddress(spB))
			{
			errors.add("SP B address is not valid: " + spB);
			}
		return errors.size() == before;
		}

	/** Shows the messages, one a line, in an error message box. */
	public static void displayErrors(Component parent, Collection<String> errors)
		{
		if (errors.isEmpty())
			{
			return;
			}
		StringBuffer msg = new StringBuffer();
		for (Iterator<String> i = errors.iterator(); i.hasNext();)
			{
			msg.append(i.next()).append('\n');
			}
		JOptionPane.showMessageDialog(parent, msg.toString(), "Invalid input", JOptionPane.ERROR_MESSAGE);
		}
	}
