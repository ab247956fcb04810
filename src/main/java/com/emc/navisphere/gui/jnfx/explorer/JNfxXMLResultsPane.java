/*
 * Shows, as text, the node selected in a tree. As a TreeSelectionListener it receives each
 * selection change, and processSelection writes the selected node's display builder, a marker line
 * and its core tree node into the text area. A node that is not an ICoreDisplayable clears the
 * text, and a null path leaves it unchanged.
 */
package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class JNfxXMLResultsPane extends JPanel implements TreeSelectionListener
{
	JTextArea _text = new JTextArea();
	String NEW_LINE = System.getProperty("line.separator");
	
	public JNfxXMLResultsPane()
	{
		this.setLayout(new BorderLayout());
		add(new JScrollPane(_text), BorderLayout.CENTER);
	}
	
	public void valueChanged(TreeSelectionEvent event)
	{
		processSelection(event.getPath());	
	}

	/**
	 * Shows the display builder and core tree node of the selected node.
	 * @param path
	 */
	protected void processSelection(TreePath path)
	{
		if (path != null)
		{
			StringBuffer out = new StringBuffer();
			Object temp = path.getLastPathComponent();
			// For any other kind of node the buffer stays empty, so setText below clears the area.
			if (temp instanceof ICoreDisplayable)
			{
				ICoreDisplayable tempCD = (ICoreDisplayable)temp;
				ICoreDisplayBuilder canvas = tempCD.getDisplayBuilder();
				ICoreIDTreeNode treeNode = tempCD.getCoreTreeNode();
				
				out.append(canvas.toString());
				out.append(NEW_LINE).append(NEW_LINE);
				out.append("**CORE_TREE_NODE**");
				out.append(NEW_LINE);
				// Appended through its string form; a null node appends the text null.
				out.append(treeNode);
				out.append(NEW_LINE).append(NEW_LINE);
			}
			_text.setText(out.toString());
		}
	}
}
