/*
 * Switches the pane between the wrapped table view and a message panel whenever the table's row
 * count changes between zero and non-zero. The table view is kept in _tempView so it can be put
 * back after the message panel has replaced it. initialize registers this block on the table model
 * and replaces the Refresh button's first listener with controlListener. Refresh runs
 * unInitialize, resetView and initialize in that order, and resetView sets isRested so the next
 * initialize skips the base setup it just did.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.w3c.dom.Node;

/**
 * View block for the VNX Snapshot section. When there are no snapshots it
 * shows a message and a link to the LUN section instead of the table.
 */
public class VNXSnapshotContentViewBlock extends FxViewBlockPane implements TableModelListener 
{
    /**
     * The table view given at construction; restored whenever rows exist.
     */
    private IFxView _tempView = null;
    private FxResourceBundle _vnxSnapshotResources = null;
    private FxPanel _messagePanel = null;
    /**
     * True only between resetView and the next initialize, which clears it at its end.
     */
    private boolean isRested = false;
    public VNXSnapshotContentViewBlock()
    {
        super();
    }

    public VNXSnapshotContentViewBlock(String title, IFxView container)
    {
        super(title,container);
        this._tempView = container;
    }

    public VNXSnapshotContentViewBlock(Node nodeDefinition) throws Exception
    {
        super(nodeDefinition);
        this._tempView = super.getContainer();
    }


    @Override
    public void initialize()
    {
        this._vnxSnapshotResources = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
       
        if(!isRested) {
            super.setView(this._tempView);
            super.initialize();
        }       
        // The view is cast to FxTableControl, so _tempView must be a table control. The listener is
        // removed before it is added, so repeated initializes keep one registration.
        IFxTableModel tableModel = ((FxTableControl)(super.getView())).getBaseModel(); 
        tableModel.removeTableModelListener(this);
        tableModel.addTableModelListener(this);

          // With zero rows the message panel replaces the table and the last-refresh stamp is
          // hidden.
          if(tableModel.getRowCount() == 0)
          {
              this._messagePanel = getMessagePanel();
              super.setView(_messagePanel);
              setShowLastRefresh(false);
          } else
          {
              super.setView(_tempView);
              setShowLastRefresh(true);
          }
        
         //modify refresh command
            ActionListener actList[] = super.getButtonPanel().getButton("Refresh").getActionListeners();
            super.getButtonPanel().getButton("Refresh").removeActionListener(actList[0]);
            
            super.getButtonPanel().getButton("Refresh").addActionListener(controlListener);

        isRested = false;
    }

    protected ActionListener controlListener = new ActionListener()
    {
       public void actionPerformed(ActionEvent e)
       {
          // The order matters: resetView puts the table back and initializes the base before
          // initialize re-checks the row count.
          if(e.getActionCommand().equalsIgnoreCase("Refresh"))
          {
              unInitialize();
              resetView();
              initialize();
          }
       }
    };

    
    /**
     * Re-evaluated on every model event, so the pane follows rows being added or removed without a
     * refresh.
     */
    public void tableChanged(TableModelEvent evt) {
        if( evt.getSource() instanceof IFxTableModel)
        {
            if(((IFxTableModel)evt.getSource()).getRowCount() > 0) {
                super.setView(this._tempView);
                setShowLastRefresh(true);
            }
            else
            {
                this._messagePanel = getMessagePanel();
                super.setView(_messagePanel);
                setShowLastRefresh(false);
            }
            
        }
    }

    private void resetView()
    {
        super.setView(this._tempView);
        setShowLastRefresh(true);
        super.initialize();
        isRested = true;
    }

    
    /**
     * Builds a fresh label and link panel on each call; the link's tooltip is cleared after it is
     * initialized.
     */
    private FxPanel getMessagePanel() {
        FxLabel messageLabel = new FxLabel(
                this._vnxSnapshotResources.getString("EMPTY_CONTENT_MESSAGE"));
        
        FxPanel messagePanel = new FxPanel();
        messagePanel.add( messageLabel);
        LUNTableSectionLinkActionHandler LUNsectionLInk = new LUNTableSectionLinkActionHandler();
        FxLink Link = new FxLink(this._vnxSnapshotResources.getString("LUNSECTION_LINK"));
        Link.setActionHandler(LUNsectionLInk);
        Link.initialize();
        Link.setToolTipText("");
        messagePanel.add(Link);
       
        return messagePanel;
    }
}
