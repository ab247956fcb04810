/*
 * Renders table column headers by asking a wrapped renderer for the component and, when that
 * component is a JLabel, adding a bevel arrow icon that shows the column's sort direction. The
 * state map holds the direction for at most one column. setSelectedColumn resets it, giving a
 * newly chosen column DOWN and flipping a repeated column between DOWN and UP. Rendering and
 * getState read that map and treat every other column as NONE.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** This class renders the header in JTable component.  It also draws up/down/none bevel icons
 * on the column header that reflect the sort state of the selected column.
 */
public class JNfxSortButtonRenderer extends JComponent implements TableCellRenderer {

   public final static int NONE = 0;
   public final static int DOWN = 1;
   public final static int UP   = 2;
   private static final int PREFERRED_HEIGHT = 20;
   private int _selectedCol = -1;
   private TableCellRenderer tableCellRenderer;
   int pushedColumn;
   /**
    * Maps a column index to its sort direction as an Integer; after any call to setSelectedColumn
    * it holds a single entry.
    */
   Hashtable state;

   public JNfxSortButtonRenderer(TableCellRenderer tableCellRenderer) {
      pushedColumn = -1;
      state = new Hashtable();
      this.tableCellRenderer = tableCellRenderer;
   }

   @Override
   public Component getTableCellRendererComponent(JTable table, Object value, 
           boolean isSelected, boolean hasFocus, int row, int column) {

      if( null == table ) return( null );

      Component c = tableCellRenderer.getTableCellRendererComponent(
            table, value, isSelected, hasFocus, row, column);

      if (c instanceof JLabel) {
         JLabel jl = (JLabel)c;
         // Only the height of the preferred size matters here, fixed at 20 pixels.
         jl.setPreferredSize(new Dimension(0, PREFERRED_HEIGHT));
         jl.setHorizontalTextPosition(SwingConstants.LEFT);

         Integer dir = (Integer)state.get(new Integer(column));
         if (dir != null) {
            if (dir.intValue() == DOWN)
               jl.setIcon(new JNfxBevelArrowIcon(0, true, false));
            else if (dir.intValue() == UP)
                jl.setIcon(new JNfxBevelArrowIcon(1, true, false));
         } else {
            // Columns with no entry get no icon, which also removes an arrow left on the label if
            // the delegate hands back the same label instance.
            jl.setIcon(null);
         }
      }
      return c;
   }
 
   public void setPressedColumn(int col) {
      pushedColumn = col;
   }

   public int getSelectedColumn() {
	  return( _selectedCol );
   }
 
    /**
     * Negative indices return at once, leaving the selection and state unchanged. Selecting column
     * 2 three times gives DOWN, UP, DOWN; selecting column 4 next drops column 2's entry and gives
     * column 4 DOWN.
     */
    public void setSelectedColumn(int col) {
      if (col < 0) return;
      _selectedCol = col;
      Integer value;
      Integer old = (Integer)state.get(new Integer(col));
      if (old == null) {
         value = new Integer(DOWN);
      } else {
         if (old.intValue() == DOWN)
            value = new Integer(UP);
         else
            value = new Integer(DOWN);
      }
      state.clear();
      state.put(new Integer(col), value);
   }

   public int getState(int col) {
      int retValue;
      Object obj = state.get(new Integer(col));
      if (obj == null) {
         retValue = NONE;
      } else {
         // Any stored value other than DOWN is reported as UP.
         if (((Integer)obj).intValue() == DOWN) {
            retValue = DOWN;
         } else {
            retValue = UP;
         }
      }
      return retValue;
   }
   
}
