/*
 * Runs a subclass's loadData and reports its progress to a table model. run sets the overall state
 * to LOADING and then to COMPLETED, STOPPED or BROKEN. After each change it posts a task to the
 * Swing event thread, and that task makes an initialized model fire an async column update with
 * this loader as its source. The flags, thread and state are volatile so that stop, isRunning and
 * getState can read them across threads.
 */
package com.emc.guitoolkit.table.async;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.guitoolkit.table.FxDefaultTableModel;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public abstract class FxDefaultAsyncDataLoader extends FxCoreNamedRunnable implements IFxAsyncColumnDataLoader {
   private volatile boolean _isStopAsked = false;
   private FxDefaultTableModel _dataModel = null;
   private volatile boolean _isByPassed = false;
   private volatile Thread _currentThread = null;
   private String [] _asyncColKeys = null;
   private volatile AsyncLoaderState _overAllState = AsyncLoaderState.UNDEFINED;
   
   public FxDefaultAsyncDataLoader() {}
   
   public FxDefaultAsyncDataLoader(FxDefaultTableModel cmodel) {
      _dataModel = cmodel;
   }
  
   /**
    * The node is ignored, so setTableModel must be called before run, because updateModel reads
    * the model.
    */
   public FxDefaultAsyncDataLoader(Node node) {}
   
   protected void setColumnKeys(String keys[]){
	   _asyncColKeys = keys;
   }
   
   public String[] getColumnKeys() {
	   return _asyncColKeys;
   }
   
   public synchronized AsyncLoaderState getState() {
	   return _overAllState;
   }
   
   public abstract AsyncLoaderState getState(String columnKey) ;
   
   public  boolean getIsByPassed() {
      return _isByPassed;
   }
   
   public  void setIsByPassed(boolean byPassed) {
      _isByPassed = byPassed;
   }

   public  boolean isRunning() {
      return _currentThread!=null;
   }
   
   
   
   public FxDefaultTableModel getTableModel() {
      return _dataModel;
   }
  
   public void setTableModel(FxDefaultTableModel cmodel) {
      _dataModel = cmodel;
   }

   public void stop() {
      _isStopAsked = true;
   }

   public final void run() {
      	
      if(!getIsByPassed()) {
         Object data = null;
         long startTime = 0;

         //core logger used to log the loading timer
         IFxCoreLogger coreLogger = FxCoreLogManager.getCoreLogger("com.emc.guitoolkit.table.async.FxDefaultAsyncDataLoader");

         _currentThread = Thread.currentThread();
         // Clearing the flag here means that a stop() issued before run starts is discarded.
         _isStopAsked = false;
         // The clock is read only when TIMER logging is on; otherwise startTime stays 0.
         if(coreLogger.isLoggable(FxCoreLevel.TIMER)) {
            startTime = System.currentTimeMillis();
         }
         _overAllState = AsyncLoaderState.LOADING;
         updateStatus(data);
         try {
            data = loadData();
         } catch (RuntimeException e) {
            _overAllState = AsyncLoaderState.BROKEN;
            updateStatus(data);
            // Clearing the thread before rethrowing makes isRunning return false; no timer is
            // logged on this path.
            _currentThread = null;
            throw e;
         }
         if(!_isStopAsked) {
        	_overAllState = AsyncLoaderState.COMPLETED;
            updateStatus(data);
         } else
         {
        	// The posted task checks the stop flag again, so this STOPPED update normally reaches
        	// no model.
        	_overAllState = AsyncLoaderState.STOPPED;
            updateStatus(data);
         }

         coreLogger
                  .timer("Load Async Data", startTime);

         _currentThread = null;
      }
     
   }
 
   
   public boolean isAskedToStop(){
	   return _isStopAsked;
   }

   abstract protected Object loadData();

   private void updateStatus(final Object data) {
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            // The flag is checked when the task runs, not when it was posted, so a stop also
            // cancels updates that are still pending.
            if(!_isStopAsked) {
               updateModel(data);
            }
         }
      });
   }

   protected void updateModel(Object data) {
      // The data argument is not used here; subclasses may override this method to apply it first.
      if(_dataModel.isModelInitialized()) {
         _dataModel.fireAsyncTableColumnUpdated(this);
      }
   }

   
   
  

    
}
