package splat;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;

import java.awt.Font;
import java.util.Observable;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/**
 * ListPane handle all the logPane panel observer settings.
 * Notes: This is a read only list
 * Roles:
 * Add observers to all the handlers that need to know when the log changes
 */
public class ListPane
    extends Observable
{
    private JScrollPane listScrollPanel = new JScrollPane();

    private JList list;
    private ListCellRenderer renderer;

    public ListPane()
    {
        list = new JList(new EntryListModel());
        renderer  = new  EntryRenderer();
        list.setCellRenderer(renderer);
        Font font = new Font("Monospaced",Font.PLAIN, 12);
        list.setFont(font);

        listScrollPanel.getViewport().add(list, null);

        // The list is read-only, but entries can still be dragged out.
        list.setDragEnabled(true);
    }

    JList getList()
    {
        return list;
    }

    EntryListModel getModel()
    {
        // The cast assumes every model came from the constructor or setModel.
        return (EntryListModel)list.getModel();
    }

    public JScrollPane getJScrollPanel()
    {
        return listScrollPanel;
    }

    public void setModel( EntryListModel model)
    {
        EntryListModel oldModel = (EntryListModel)list.getModel();
        // Observers hear only of a model that differs by equals; they receive the new model as the
        // argument.
        if((oldModel == null && model != null)
           || !oldModel.equals(model))
        {
            list.setModel(model);
            // Observable sends nothing unless setChanged is called first.
            setChanged();
            notifyObservers(model);
        }
    }
}
