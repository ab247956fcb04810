package com.emc.clariion.utility;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** <p>A class which associates a label with a data entry field.  Acts as a replacement for the Swing JList but enforces the use of a label
 */

public class JLabelledJList extends JPanel
{
	private JLabel label;
	private JList list;
	private JScrollPane scroll;
	private DefaultListModel model;
	
	/** Simple constructor where the model of data for the list is supplied
	 * 
	 * @param labelText The user-friendly label to display on this list
	 * @param model The model of data for this list
	 */
	public JLabelledJList(String labelText,DefaultListModel model)
	{
		list = new JList();
		scroll = new JScrollPane(list);
		label = new JLabel(labelText);
		// Must run after the list is created, since it hands the model to the list.
		setModel(model);
		
		//stack the label above the list
		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		
		//add the label and list to this panel
		this.add(label);
		// The scroll pane is added rather than the list, so long lists scroll.
		this.add(scroll);
	}
	
	/** Simple constructor where no model of data is supplied
	 * 
	 * @param labelText The user-friendly label to display on this list
	 */
	public JLabelledJList(String labelText)
	{
		this(labelText,new DefaultListModel());
	}
	
	public DefaultListModel getModel()
	{
		return model;
	}
	
	/**
	 * Keeps its own reference so getModel returns the DefaultListModel type without a cast. It
	 * stays in step only while models are changed through this method.
	 */
	public void setModel(DefaultListModel model)
	{
		this.model = model;
		list.setModel(model);		
	}
	
	public void setPrototypeCellValue(Object o)
	{
		list.setPrototypeCellValue(o);
	}
	
	public void setSelectionModel(ListSelectionModel m)
	{
		list.setSelectionModel(m);
	}
	public ListSelectionModel getSelectionModel()
	{
		return list.getSelectionModel();
	}
	
	public Object getSelectedValue()
	{
		return list.getSelectedValue();
	}
	
	public void setSelectedIndex(int i)
	{
		list.setSelectedIndex(i);
	}
	public int getSelectedIndex()
	{
		return list.getSelectedIndex();
	}
	
	public void setSelectedValue(Object o, boolean b)
	{
		list.setSelectedValue(o,b);
	}
	

}
