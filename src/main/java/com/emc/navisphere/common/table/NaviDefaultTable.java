/*
 * Table that joins a configured table to master-detail events, the message service and async row
 * loading. initialize does the following in order: seeds a detail model's instance name, adds the
 * selection listener, creates the master-event poster, calls the superclass, subscribes to two
 * message topics and listens for async loader events. unInitialize removes these again. A master
 * change with exactly one object resolves that object to an instance name and reloads a
 * CIMObjectTableModel for it, while any other count clears the model. Messages trigger a refresh,
 * and row-loader events restore saved selections. In debug mode, a single selected row is posted
 * as a master event.
 */
package com.emc.navisphere.common.table;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.masterdetail.FxAbstractMasterListener;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.async.FxAsyncTableModelEvent;
import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviAsyncRowLoaderEvent;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Node;

public class NaviDefaultTable extends FxDefaultTable {

    /**
     * Created with the table, so it already exists when initialize registers it and unInitialize
     * removes it.
     */
    protected  NaviTableSelectionListener _naviSelectionListener = new NaviTableSelectionListener();
    protected  NaviTableMasterPoster _masterEventPoster = null;
    /**
     * Instance name of the last single master object. unInitialize clears it. A master object of
     * an unrecognized type keeps the previous value.
     */
    protected INaviInstanceName _masterObjInstanceName = null;
    protected NaviDialogOrWizardMessageSubscriber _naviDialogListener = null;
    private NaviAsyncRowLoaderListener _asyncRowLoaderListener = null;


     public NaviDefaultTable(IFxTableModel model) {
		super(model);
	}
     public NaviDefaultTable(Node configNode) throws Exception {
		super(configNode);
	}

    public NaviDefaultTable(IFxTableModel tableModel, boolean addDefaultBorder) {
		super(tableModel, addDefaultBorder);
	}
	public NaviDefaultTable(boolean addDefaultBorder) {
		super(addDefaultBorder);
	}

	public void initialize() {
        // Only tables with a detail key reset their CIMObjectTableModel to its current instance
        // name.
        if (getDetailKey() != null) {
            FxDefaultTableModel tableModel = this.getBaseModel();
            if(tableModel != null && tableModel instanceof CIMObjectTableModel){
                ((CIMObjectTableModel)tableModel).setNaviObject(((CIMObjectTableModel)tableModel).getInstanceName());
            }
        }

        getSelectionModel().addListSelectionListener(_naviSelectionListener);
        _masterEventPoster = new NaviTableMasterPoster();
        _masterEventPoster.initialize();
		super.initialize();

        _naviDialogListener = new NaviDialogOrWizardMessageSubscriber();
        IFxMessageService mService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if( mService != null ){
             // Both topics share one subscriber, so a message on either one refreshes the table.
             mService.subscribe("NaviDialogOrWizard", _naviDialogListener);
             mService.subscribe("MONITOR", _naviDialogListener);
        }

        _asyncRowLoaderListener = new NaviAsyncRowLoaderListener();
        // The loader listener is kept in a field so unInitialize can remove the same instance.
        this.getBaseModel().addAsyncTableModelListener(_asyncRowLoaderListener);
    }

	public void unInitialize() {
		super.unInitialize();
        getSelectionModel().removeListSelectionListener(_naviSelectionListener);
        if(_masterEventPoster != null)
          _masterEventPoster.unInitialize();
        _masterObjInstanceName = null;
        if(_naviDialogListener != null){
            IFxMessageService mService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if( mService != null ){
                // The subscriber reference is cleared only when the service was found and the
                // unsubscribe ran.
                mService.unSubscribe(_naviDialogListener);
                _naviDialogListener = null;
            }

        }
        this.getBaseModel().removeAsyncTableModelListener(_asyncRowLoaderListener);
    }

     public INaviInstanceName getMasterObjInstanceName(){
         return _masterObjInstanceName;
     }

     /**
 	 * This method points the base model at the single object selected in the master and reloads its rows
 	 *
 	 */
 	protected void onMasterChange(FxMasterEvent masterEvent) {
        INaviInstanceName origInstanceName = _masterObjInstanceName;
        FxDefaultTableModel tableModel = this.getBaseModel();
        if (masterEvent != null) {
            Object[] newMasterObjects = masterEvent.getObjects();
            // An empty selection or more than one object clears the rows and leaves
            // _masterObjInstanceName unchanged.
            if (newMasterObjects == null || newMasterObjects.length != 1) {
                tableModel.clear();
                return;
            }
            Object object =  newMasterObjects[0];
            // Accepted forms are an instance name, an object, an action source whose action object
            // is an instance name, and a tree node. Any other type keeps the previous instance
            // name, which is then reloaded.
            if(object instanceof INaviInstanceName){
                _masterObjInstanceName = (INaviInstanceName)object;
            }
            else if(object instanceof INaviObject){
               _masterObjInstanceName = ((INaviObject)object).getInstanceName();
            }
             else if(object instanceof NaviTableObjectExtendedActionSource){
               NaviTableObjectExtendedActionSource extObj = (NaviTableObjectExtendedActionSource)object;
               if(extObj.getActionObject() instanceof INaviInstanceName){
                     _masterObjInstanceName = (INaviInstanceName)extObj.getActionObject();
               }
            }
        	else if(object instanceof ExtendedCLARiiONTreeNode){
        	   _masterObjInstanceName = ((ExtendedCLARiiONTreeNode)object).getInstanceName();
        	}

                // The model gets the new instance name before clear and loadRows, so the reload
                // targets the new master.
                if(tableModel != null && tableModel instanceof CIMObjectTableModel){
                    ((CIMObjectTableModel)tableModel).setNaviObject(_masterObjInstanceName);
                    ((CIMObjectTableModel)tableModel).clear();
                    ((CIMObjectTableModel)tableModel).loadRows();
                }

   	   }
 	}

    protected final class NaviTableMasterPoster extends FxAbstractMasterListener {

  		/**
  		 * Registers under this table's master key within its view container. The poster only sends
  		 * events, so onMasterObjectsChanged is empty.
  		 */
  		public NaviTableMasterPoster() {
  			super(getMasterKey(),FxView.getContainer(NaviDefaultTable.this));
  		}
      	public void onMasterObjectsChanged(FxMasterEvent masterEvent){
      	}

   }

    private class NaviAsyncRowLoaderListener implements IFxAsyncTableModelListener
    {
        public void asyncTableChanged(FxAsyncTableModelEvent fxAsyncTableModelEvent)
        {
            if (null != fxAsyncTableModelEvent)
                if (fxAsyncTableModelEvent instanceof NaviAsyncRowLoaderEvent){
                   // Only the row-loader event subtype restores saved selections. Other async
                   // events are ignored.
                   recoverSavedSelectedRows();
                 }
        }
   }

    public class NaviDialogOrWizardMessageSubscriber extends FxMessageSubscriber{

        public NaviDialogOrWizardMessageSubscriber(){
            // Messages are delivered on the event dispatch thread, so refresh updates Swing
            // components there.
            super(-1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public final void onProcessMessage(IFxMessage mes) {
            if( null == mes ){
                return;
            }
            // Any non-null message refreshes the table, whatever its topic or content.
            refresh();
        }
    }

    public class NaviTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            // Events fired while the selection is still being adjusted are skipped, so only the
            // final selection is handled.
            if (listSelectionEvent.getValueIsAdjusting()) {
                return;
            }
            
            IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
            // Master events are posted only while DEBUG_MODE is active.
            FxMode mode = modeService.getMode("DEBUG_MODE");
            if ( null != mode  && mode.isModeActive()) {
                int rowIndex[] = getSelectedRows();
                IFxTableModel model = (IFxTableModel)getModel();
                IFxActionSource[] sourceObjects = getSourceObjects(model.getRowsAt(rowIndex));
                // Posting needs exactly one source object. The event goes out under the
                // result-panel key with this table as its source.
                if(null != sourceObjects && sourceObjects.length == 1)
                    _masterEventPoster.postMasterChangeEvent( new FxMasterEvent( "NAVI-RESULT-PANEL" , NaviDefaultTable.this , sourceObjects ));
            }
        }
    }
}
