/*
 * Shows a label beside a combo box whose first entry is always a "Select <name>" prompt. The box
 * stays disabled until addItems supplies real choices, and selections are numbered among those
 * choices only.
 */
package com.emc.clariion.utility;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NamedComboBox extends JPanel
{
	String name;
	String[] stringList;
	JLabel label;
	JComboBox list;
	ComboBoxModel model;

	public NamedComboBox(String s)
	{
		name = s;
		label = new JLabel(s);
		stringList = new String[1];
		stringList[0] = "Select " + s;
		model = new DefaultComboBoxModel(stringList);
		list = new JComboBox(model);

		add(label);
		add(list);
		list.setEnabled(false);
	}

	public void addItems(String[] strings)
	{
		stringList = new String[strings.length + 1];
		stringList[0] = "Select " + name; //first item is always the "Select <name>" prompt

		for (int i = 0; i < strings.length; i++)
		{
			stringList[i + 1] = strings[i];
		}

		model = new DefaultComboBoxModel(stringList);
		model.setSelectedItem(model.getElementAt(0));
		list.setModel(model); //reset the model
		list.setEnabled(true); //enable it now with items
	}

	public String getSelectedItem()
	{
		return (String) list.getSelectedItem();
	}

	public int getSelectedIndex()
	{
		String currentString = (String) list.getSelectedItem();

		for (int i = 0; i < stringList.length; i++)
		{
			if (currentString.equals(stringList[i]))
			{
				// Indices skip the prompt. With items {a, b}, selecting b finds it at position 2
				// and returns 1, while the prompt, or text not in the list, returns -1.
				return i - 1;
			}
		}

		return -1;
	}


}
