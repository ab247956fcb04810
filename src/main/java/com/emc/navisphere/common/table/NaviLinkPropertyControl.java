/*
 * Property control whose table shows links in the first column and left-aligned labels in the
 * second. After the superclass initializes the table, column 0 is capped at 80 pixels and gets
 * separate link renderer instances for rendering and editing. Column 1 gets a left-aligned label
 * renderer. Without a table, nothing changes.
 */
package com.emc.navisphere.common.table;

import com.emc.guitoolkit.component.FxPropertyControl;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;
import com.emc.guitoolkit.table.renderers.FxLinkCellRenderer;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

public class NaviLinkPropertyControl extends FxPropertyControl{
 	
 	public NaviLinkPropertyControl(Node config) throws Exception {
 		super(config);
 	}   

 	public void initialize(){
 		super.initialize();
 		FxDefaultTable table = getTable();    
if( table != null ){
       			table.getColumnModel().getColumn(0).setMaxWidth( 80 );
	        table.getColumnModel().getColumn(0).setCellRenderer( new NaviLinkCellrenderer(4));
        table.getColumnModel().getColumn(0).setCellEditor( new NaviLinkCellrenderer(4));    			table.getColumnModel().getColumn(1).setCellRenderer( new FxLabelCellRenderer(SwingConstants.LEFT));
}
 	}   

 	private class NaviLinkCellrenderer extends FxLinkCellRenderer{
   	
 		public NaviLinkCellrenderer(int link_style){
 			super(link_style);
 		}   
   
 		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
 			JComponent displayedComponent = (JComponent) super.getTableCellRendererComponent( table,value, isSelected,
hasFocus, row, column);
 			// Adds right padding of getSpace() pixels, with one pixel on the other sides, around
 			// the component the link renderer returns.
 			int space = getSpace();
 			displayedComponent.setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, space ));
 			return displayedComponent;
 		}
 	}
}
