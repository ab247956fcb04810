/*
 * Renders tree cells, drawing nodes of DefaultCoreMoreTreeModel.MoreTreeNode that have a display
 * builder as a row of two underlined blue links, and any other node through the superclass
 * renderer. ExpandComponent lays the links out left to right and can rebuild their joined plain
 * text from its MoreLink and AllLink children.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTree;

public class MoreModelTreeCellRenderer extends DefaultCoreTreeCellRenderer {
	
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

		// start with list render
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		
		// The value must be null or implement ICoreDisplayable, or this cast fails.
		ICoreDisplayable idPresentable 
			= (ICoreDisplayable)value;
				
		if (idPresentable != null) {			
						
			if (idPresentable instanceof DefaultCoreMoreTreeModel.MoreTreeNode) {
				
				ICoreDisplayBuilder itmDisplayBuilder = idPresentable.getDisplayBuilder();
				if (itmDisplayBuilder != null) {
					// A new box is built on each call, so no state carries over between rows.
					ExpandComponent moreGUIComponent = new ExpandComponent();
					moreGUIComponent.add(new MoreLink("More... /"));
					moreGUIComponent.add(new JLabel(" "));//for spaces - hack
					moreGUIComponent.add(new AllLink(itmDisplayBuilder.getLabel()));
					return moreGUIComponent;					
				}													
			}										
			
		}
		return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);				
	}
	

	
	public class ExpandComponent extends Box {
		String text = null;
		
		public ExpandComponent(){
			super(BoxLayout.X_AXIS);
		}
		
		public String getText(){
			// The children are MoreLink, a plain spacer JLabel and AllLink, and the spacer matches
			// neither test. For a label "Disks" the result is "More... /Disks".
			for(int i=0; i<this.getComponentCount(); i++){
				JLabel comp;
				comp = (JLabel)this.getComponent(i);
				if(comp instanceof MoreLink && comp!=null){
					MoreLink mmore = (MoreLink)comp;
					text = mmore.getMyText();		
				}
				if(comp instanceof AllLink && comp!=null){
					AllLink mall = (AllLink)comp;
					text = text + mall.getMyText();
				}
			}
			return text;
			
		}	
		
	}
	
	public class MoreLink extends JLabel {
		String myText = null;
		public MoreLink(String s){
			// The HTML only styles the label. myText keeps the unstyled string that getText joins.
			super("<html><u><font color='#0000FF'>" + s + "</font></u></html>");
			myText = s;
		}
		
		public String getMyText(){
			return myText;
		}
	}
	
	public class AllLink extends JLabel {
		String myText = null;
		public AllLink(String s){
			super("<html><u><font color='#0000FF'>" + s + "</font></u></html>");
			myText = s;
		}
		
		public String getMyText(){
			return myText;
		}
	}

}
