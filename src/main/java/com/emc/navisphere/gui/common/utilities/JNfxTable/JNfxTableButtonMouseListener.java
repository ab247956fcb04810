package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

//When editing a button in a table, it will get mouse
// events only if the button is the editor of a cell.
// Since we want to be able to handle mouse clicks on 
// buttons which are not cell editors but just JButtons
// in the table, this mouse listener will handle dispatching 
// mouse events to the button
public class JNfxTableButtonMouseListener implements MouseListener
{
       private JNfxTable   _table = null;

       
       public JNfxTableButtonMouseListener(JNfxTable table)
       {
              _table = table;
       }
       
       
       /**
        * Clicks land on the table, not on the button drawn in the cell, so events are sent to the
        * button here.
        */
       private void _forwardEventToButton(MouseEvent e) 
       {
              int nCol = _table.getColumnModel().
                         getColumnIndexAtX(e.getX());
              // Assumes uniform row height: y 47 with 16 px rows gives row 2.
              int nRow = e.getY()/_table.getRowHeight(); 
       
              // Events outside the table's cells are dropped.
              if (nRow >=_table.getRowCount() ||
                 nRow < 0 || 
                 nCol >= _table.getColumnCount() ||
                 nCol < 0) 
              {
                 return;
              }
       
              Object obj = _table.getValueAt(nRow, nCol);
              
              
              // Only cells holding a JButton receive events.
              if (!(obj instanceof JButton)) 
          {
                return;
          }
                
          JButton button = (JButton)obj;
          ButtonModel model = button.getModel();

          // Press and release drive the button's pressed look. Other events only repaint and are
          // forwarded.
          if(e.getID() == MouseEvent.MOUSE_PRESSED)
          {
              model.setArmed(true);
              model.setPressed(true);     
          }
          else if(e.getID() == MouseEvent.MOUSE_RELEASED)
          {
              model.setPressed(false);
              model.setArmed(false);
          } 
          
          button.repaint();
          _table.repaint();
          
          int x = e.getX();
          int y = e.getY();
          
          MouseEvent e2 = SwingUtilities.convertMouseEvent(_table, e, button);
  
          // Shifts the converted event back to the original table coordinates before dispatch.
          e2.translatePoint(x - e2.getX(),y - e2.getY());
          
          button.dispatchEvent(e2);
   }
       
       
       public void mouseClicked(MouseEvent e) {_forwardEventToButton(e);}
       public void mouseEntered(MouseEvent e) {_forwardEventToButton(e);};
       public void mouseExited(MouseEvent e) {_forwardEventToButton(e);}
       public void mousePressed(MouseEvent e) {_forwardEventToButton(e);}
       public void mouseReleased(MouseEvent e) {_forwardEventToButton(e);}

}
