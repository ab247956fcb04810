package splat;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Class: EntryRenderer
 *
 * Renders Entry items of a list with the entry's background color.
 */
public class EntryRenderer
    extends JLabel 
    implements ListCellRenderer
{
    /**
     * Static, so all renderers share one border, replaced each time a renderer is constructed.
     */
    protected static Border noFocusBorder;

    public EntryRenderer()
    {
        super();
        noFocusBorder = new EmptyBorder(1, 1, 1, 1);
        setOpaque(true);
        setBorder(noFocusBorder);
    }


    public synchronized Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus)
    {
        int selectedIndex = index;
        Color  back =null;
        Color  fore =null;
        String text =null;


        // Swing passes -1 when painting outside a list row, such as a combo box's display area;
        // the selected row is shown instead.
        if(selectedIndex  == -1)
        {
            // no index given: fall back to the selected one, or leave if nothing is selected
            selectedIndex  =  list.getSelectedIndex();

            if( selectedIndex  == -1)
            {
                // Nothing selected: the label is returned with whatever text and colors the last
                // call left.
                return this;
            }
            else
            {
                index  =  selectedIndex;
            }
        }


        // take the element from the model, the list model can change underneath us
        ListModel model = list.getModel();
        Object object = model.getElementAt(index);

        // A null element renders as a blank row in the list's own colors.
        if (object == null)
        {
            System.out.println("Rendering " + index + " invalid index.");
            back = list.getBackground();
            fore = list.getForeground();
            text = "";
        }
        else
        {
            // Any non-null element must be an Entry, or this cast throws ClassCastException.
            Entry item = (Entry)object;
            text = item.getText();
            if (isSelected)
            {
                back = list.getSelectionBackground();
                fore = list.getSelectionForeground();
            }
            else
            {
                // Unselected rows keep the entry's own background but the list's foreground.
                back = item.getBackground();
                fore = list.getForeground();
            }
        }

        // Set the colors, text and border.  Return the component to
        // be used as a rubber stamp for this cell.
        this.setBackground(back);
        this.setForeground(fore);
        this.setText(text);
        this.setEnabled(list.isEnabled());
        this.setFont(list.getFont());
        this.setBorder((cellHasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") :
                       noFocusBorder);
        return this;
    }
}
