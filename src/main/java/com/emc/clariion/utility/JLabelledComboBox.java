package com.emc.clariion.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** <p>Class to combine a label with a JComboBox object.
 */

public class JLabelledComboBox extends JPanel implements ItemSelectable
{

	//////Private data//////
	private JLabel _label;
	private JComboBox _list;
	//////////

	/** Basic Constructor - creates a label and combo box with no items in it.
	 * @param name label for combo box
	 */
	public JLabelledComboBox(String name)
	{
		this(name, SwingConstants.LEFT);
	}
	public JLabelledComboBox(String name, int alignment)
	{
		this(name, alignment, null);
	}
	public JLabelledComboBox(String name, int alignment, String tooltip)
	{
		// Every other constructor ends here. A GridLayout with zero rows adds rows as needed and
		// gives the label cell and the combo cell equal width, 5 pixels apart.
		super();
		setAlignmentX(alignment == JLabel.CENTER ? CENTER_ALIGNMENT
				: (alignment == JLabel.RIGHT || alignment == JLabel.TRAILING) ? RIGHT_ALIGNMENT : LEFT_ALIGNMENT);
		_label = new JLabel(name, alignment);
		_list = new JComboBox(new DefaultComboBoxModel());
		_list.setToolTipText(tooltip);
		_label.setLabelFor(_list);
		setLayout(new GridLayout(0, 2, 5, 5));
		// The label sits in a leading-aligned FlowLayout panel so it keeps its preferred size at
		// the start of its cell instead of stretching across it.
		JPanel t = new JPanel();
		t.setLayout(new FlowLayout(FlowLayout.LEADING));
		t.add(_label);
		t.add(Box.createHorizontalStrut(5));
		super.add(t);
		super.add(_list);
	}
		
	public void setModel(DefaultComboBoxModel aModel)
	{
		_list.setModel(aModel);
	}
	
	public DefaultComboBoxModel getModel()
	{
		// The cast holds because setModel only accepts a DefaultComboBoxModel and every
		// constructor installs one.
		return (DefaultComboBoxModel)_list.getModel();
	}
	
	/** Constructor - creates a label and combo box with a text items.
	 * @param name label for combo box
	 * @param textList list of items in string format
	 */
	public JLabelledComboBox(String name, String[] textList, int alignment)
	{
		this(name, alignment);
		// Replaces the empty model from the chained constructor. A model built from an array
		// starts with its first item selected.
		_list.setModel(new DefaultComboBoxModel(textList));
	}
	public JLabelledComboBox(String name, String[] textList)
	{
		this(name, textList, SwingConstants.LEFT);
	}
	
	public void setSelectedItem(Object anObject)
	{
		_list.setSelectedItem(anObject);
	}
	
	public void setText(String s)
	{
		_list.setSelectedItem(s);
	}
			
	public String getText()
	{
		// Throws ClassCastException if the selected item is not a String, which can happen after
		// addItem with another type.
		return (String)_list.getSelectedItem();
	}
	
	public int getSelectedIndex()
	{
		return _list.getSelectedIndex();
	}
	
	public Object getSelectedItem()
	{
		return _list.getSelectedItem();
	}
	public Object[] getSelectedObjects()
	{
		return _list.getSelectedObjects();
	}
	public void addItemListener(ItemListener il)
	{
		_list.addItemListener(il);
	}
	
	public void removeItemListener(ItemListener il)
	{
		_list.removeItemListener(il);
	}
	
	/** Returns a JMenu representing the current combo box
	 * state, useful in creating application menus.
	 * @return JMenu of isntance
	 */
	public JMenu getMenu()
	{
		// The menu is a snapshot, so items added later are missing from it. Choosing an entry
		// selects that same object in the combo box.
		JMenu menu = new JMenu(_label.getText());
		for (int i = 0; i < getModel().getSize(); i++)
		{
			final Object obj = getModel().getElementAt(i);
			menu.add(getAction(obj));
		}
		return menu;
	}
	private AbstractAction getAction(final Object obj)
	{
		AbstractAction action = new AbstractAction(obj.toString())
		{
			public void actionPerformed(ActionEvent e)
			{
				_list.setSelectedItem(obj);
			}
		};
	return action;
	}
	
	public void setEditable(boolean aFlag)
	{
		_list.setEditable(aFlag);
	}
	public void addItem(Object anObject)
	{
		_list.addItem(anObject);
	}
	
	public void setSelectedIndex(int anIndex)
	{
		_list.setSelectedIndex(anIndex);
	}
	
	public void addActionListener(ActionListener a)
	{
		_list.addActionListener(a);
	}
	
	public void setToolTipText(String tooltip)
	{
		_list.setToolTipText(tooltip);
	}
	
	public String getToolTipText()
	{
		return _list.getToolTipText();
	}
	
}
