package com.emc.services.enterprisesectionservice.Dashboard;

import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.w3c.dom.Node;

/**
 * This class provides the table control for retrieving the storage systems
 * and placing them into a table model.
 */
public class FxSystemsTableControl extends FxTableControl
{
    private FxResourceBundle _bundle = null;

    /**
     * The table model listener to listen to table model changes for the
     * systems table.
     */
    private FxSystemsTableModelListener _tableListener = null;
    private FxSystemsComponentListener _componentListener = null;

    protected FxViewBlockPane _systemsVB = null;

    public FxSystemsTableControl(Node node) throws Exception
    {
        super(node);
    }

    /**
     * Constructor that has the table model passed into it.
     * 
     * @param tableModel
     */
    public FxSystemsTableControl(IFxTableModel tableModel)
    {
        super(tableModel);
    }

    @Override
    public void initialize()
    {
        super.initialize();

        // need the creation of this for setup
        _tableListener = new FxSystemsTableModelListener();
        // Both listeners must exist, and the bundle must be loaded, before the listeners are
        // attached. Any resize or model change calls updateViewBlock, which reads _bundle.
        _componentListener = new FxSystemsComponentListener();

        // get the resource bundle
        _bundle = FxResourceBundle.getBundle("com.emc.services.enterprisesectionservice.resources.enterprisesection");

        // attach listener to scroll pane

        this.getScrollPane().addComponentListener(_componentListener);
        // attach table listener to table since model
        // is already set, not a cache listener
        this.getTable().getBaseModel().addTableModelListener(_tableListener);
    }
    
    @Override
    public void unInitialize()
    {
        // Detaches the same listener instances initialize() attached, before the superclass tears
        // down.
        getScrollPane().removeComponentListener(_componentListener);
        getTable().getBaseModel().removeTableModelListener(_tableListener);
        super.unInitialize();
    }

    /**
     * Method to insert the viewBlock from XML
     * 
     * @param viewBlock
     *            - the view block to set
     */
    @FxXmlReferenceInsert
    public void setENTERPRISE_SYSTEMS_VIEWBLOCK(FxViewBlockPane viewBlock)
    {
        _systemsVB = viewBlock;
    }

    /**
     * Return the view block.
     * 
     * @return systemsVB - the view block.
     */
    public FxViewBlockPane getViewBlock()
    {
        return _systemsVB;
    }
    
    /**
     * A resize changes how many rows fit in the viewport, so the title and link text are
     * recomputed.
     */
    private class FxSystemsComponentListener implements ComponentListener
    {
        public void componentHidden(ComponentEvent e)
        {
            // Does nothing
        }

        public void componentMoved(ComponentEvent e)
        {
            // Does nothing
        }

        public void componentResized(ComponentEvent e)
        {
            updateViewBlock();
        }

        public void componentShown(ComponentEvent e)
        {
            // Does nothing
        }            
    }

    /**
     * Row additions and removals change the total count that the title and link compare against.
     */
    private class FxSystemsTableModelListener implements TableModelListener
    {
        /**
         * Implement the table model listener.
         */
        public void tableChanged(TableModelEvent tableModelEvent)
        {
            updateViewBlock();
        }
    }

    /**
     * Update the view block pane to reflect the number of visible rows and
     * whether all is shown or not.
     * 
     */
    private void updateViewBlock()
    {
        // find visible rows
        // get the view port rectangle
        Rectangle viewPortRect = this.getScrollPane().getViewport().getViewRect();

        // setup points
        // in the possible view port two points are defined
        // one is need to be moved to be within the row as the top point is exactly
        // at the row position, so another row will come back instead of the one we want
        Point topPoint = new Point(viewPortRect.x, viewPortRect.y + 2);
        // Insetting by 2 pixels keeps each point inside a row rather than on a boundary. A view
        // rect at y=0 with height 100 probes y=2 and y=98.
        Point bottomPoint = new Point(viewPortRect.x, viewPortRect.y + viewPortRect.height - 2);

        int topRow = this.getTable().rowAtPoint(topPoint);
        // rowAtPoint gives -1 where no row lies. With topRow 0 and bottomRow 4, 5 rows count as
        // visible.
        int bottomRow = this.getTable().rowAtPoint(bottomPoint);

        // +1 for just plain rows
        int visibleRows = bottomRow - topRow + 1;

        // or if there is no bottom row, we are not scrolling so
        // it is number of rows
        if (bottomRow < 0)
        {
            // If the last row ends above the viewport bottom, every row is visible.
            visibleRows = this.getTable().getRowCount();
        }

        // update
        setVBTitle(visibleRows);
        setLinkLabel(visibleRows);
    }

    /**
     * Set the name of the label for showing all data or show details of the limited data.
     * 
     * @param visibleRows
     *            - how many rows are being shown
     */
    private void setLinkLabel(int visibleRows)
    {
        String textForLabel = null;
        // Fewer visible rows than total rows means some are hidden, so the link offers to show
        // all; otherwise it offers details.
        if (visibleRows < this.getTable().getRowCount())
        {
            textForLabel = _bundle.getString("SYSTEM_SHOW_ALL_TEXT");
        }
        else
        {
            textForLabel = _bundle.getString("SYSTEM_SHOW_DETAILS_TEXT");
        }

        // loop through the buttons
        List<IFxOrderable> buttons = (List<IFxOrderable>)(List)this.getButtonPanel().getComponentList();
        // Only FxLink buttons named "FXSystemShowAll" get the new text; all other buttons are left
        // as they are.
        for (IFxOrderable button : buttons)
        {
            // change the name where it should be changed
            if (null != button && (Object)button instanceof FxLink && null != ((FxLink)(Object)button).getName() && 
                ((FxLink)(Object)button).getName().equals("FXSystemShowAll"))
            {
                ((FxLink)(Object)button).setLinkText(textForLabel);
            }
        }
    }

    /**
     * Update the view block title.
     * 
     * @param visibleRows
     */
    private void setVBTitle(int visibleRows)
    {
        // The title changes only when the base model is an FxSystemsViewBlockTableModel.
        String title = null;

        // is there are table model
        if (null != this.getTable().getBaseModel() & (this.getTable().getBaseModel() instanceof FxSystemsViewBlockTableModel))
        {
            // get data if you need to
            if (visibleRows < this.getTable().getRowCount())
            {
                // With 5 of 12 rows visible, the count title is formatted with 5 and 12.
                Object[] args = { visibleRows, this.getTable().getRowCount() };
                title = _bundle.getFormattedString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_COUNT_TEXT", args);
            }
            else
            {
                title = _bundle.getString("ENTERPRISE_SYSTEM_VIEWBLOCK_TITLE_TEXT");
            }
            this.getViewBlock().setTitle(title);
        }
    }

}
