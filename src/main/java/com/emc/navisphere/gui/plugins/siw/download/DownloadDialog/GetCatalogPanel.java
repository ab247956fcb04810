/*
 * Shows a single status label while a catalog loads on a background worker. guiLoadCatalog stores
 * the data manager and calls onGetCatalogPreTask. It then loads the SA or ODFU catalog away from
 * the event thread. When the worker finishes, done() reports any saved exception in an error
 * dialog before calling onGetCatalogFinished, so subclasses can hook both ends of the load. Label
 * updates from the worker are moved onto the event dispatch thread.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class GetCatalogPanel extends JPanel {

   private JNfxResourceManager _rscMgr =
         new JNfxResourceManager("DownloadTool");

   private DataManager _dataMgr = null;
   private boolean _bCatalogLoaded = false;
   /**
    * Set by the background load and read in done(), which runs after the load finishes.
    */
   private Exception _saveCatalogException = null;
   private JLabel _catalogMessageLabel;
   private CatalogType _type = null;

   public enum CatalogType {
      SA,
      ODFU;
   }

   /**
    * Subclass hook run only after an ODFU load. Its result becomes the loaded flag, so returning
    * false leaves out the completion message.
    */
   protected boolean doExtraTask()
   {
      return true;
   }

   public GetCatalogPanel()
   {
      // With no argument, the standard SA catalog is loaded.
      this(CatalogType.SA);
   }

   public GetCatalogPanel(CatalogType catType)
   {
      super();
      this._type = catType;
      _catalogMessageLabel = new JLabel();
      setLayout(new BorderLayout());
      add(_catalogMessageLabel, BorderLayout.CENTER);
   }

   public boolean getCatalogLoadedStatus()
   {
      return _bCatalogLoaded;
   }

   public void guiLoadCatalog(DataManager mgr)
   {
      _dataMgr = mgr;

      // The pre-task hook runs on the caller's thread before the worker starts.
      onGetCatalogPreTask();

      FxCoreSwingWorker swingWorker = new FxCoreSwingWorker()
      {
         public Object doInBackground()
         {
            _workerLoadCatalog();
            return null;
         }

         public void done()
         {
            _checkForCatalogError();
            onGetCatalogFinished();
         }
      };
      swingWorker.execute();
   }

   public void onGetCatalogPreTask() {
   }

   public void onGetCatalogFinished() {
   }

   private void _workerLoadCatalog()
   {
      _setCatalogMessage(this._rscMgr.getString("CATALOG_GATHERING_INFO"));

      // Cleared before each load so that an earlier failure is not reported again.
      this._saveCatalogException = null;
      try {
         // With no data manager nothing is loaded, the loaded flag stays as it was, and no error
         // is shown.
         if (this._dataMgr != null)
         {
            if (this._type == CatalogType.ODFU)
            {
               this._dataMgr.loadODFUCatalog();
               this._bCatalogLoaded = doExtraTask();
            }
            else {
               this._dataMgr.loadCatalog();
               this._bCatalogLoaded = true;
            }
            if (this._bCatalogLoaded) {
               _setCatalogMessage(this._rscMgr.getString("CATALOG_GATHERING_INFO_COMPLETE"));
            }
         }
      } catch (Exception e) {
         JNfxLog.ERROR("Exception: " + e, "GetCatalogPanel._workerLoadCatalog()");
         this._saveCatalogException = e;
         this._bCatalogLoaded = false;
         _setCatalogMessage(this._rscMgr.getString("CATALOG_COULD_NOT_RETRIEVE"));
      }
   }

   private void _setCatalogMessage(final String text) {
      // Off the event thread, invokeAndWait blocks the worker until the label is set, and the
      // re-entrant call takes the direct path. On the event thread the label is set directly,
      // because invokeAndWait cannot be called there.
      if (!SwingUtilities.isEventDispatchThread()) {
         try {
            SwingUtilities.invokeAndWait(new Runnable()
            {
               public void run()
               {
                  _setCatalogMessage(text);
               }
            });
         } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "GetCatalogPanel._setCatalogMessage()");
         }
         return;
      }

      _catalogMessageLabel.setText(text);
   }

   private void _checkForCatalogError()
   {
      if (this._saveCatalogException != null)
      {
         String errMsg = new DownloadableView().createExceptionMessage(this._saveCatalogException);
         String title = this._rscMgr.getString("DOWNLOAD_LOAD_CATALOG_FAILED_TITLE");
         String format = this._rscMgr.getString("DOWNLOAD_LOAD_CATALOG_FAILED_MESSAGE");
         String msg = MessageFormat.format(format, errMsg);

		 // An I/O failure gets an extra line of proxy guidance appended to the dialog text.
		 if (this._saveCatalogException instanceof IOException) {
			 String ioMsg = this._rscMgr.getString("DOWNLOAD_PROXY_IO_ERROR");
			 msg += "\n" + ioMsg + "\n";
		 }
         JNfxMessageBox.showErrorMessage(msg, title);
         // Cleared after showing so a second check does not repeat the dialog.
         this._saveCatalogException = null;
      }
   }
}
