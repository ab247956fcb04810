/*
 * Downloads a queue of files into a save directory through the shared PowerlinkServices download
 * service, one file at a time. Callers fill the queue with addDownloads, then call start, which
 * asks the user before replacing files that already exist and calls download for each file that
 * still needs it. download registers a listener, starts the transfer and blocks on a lock object
 * until the listener reports status 2 or 6 or an error; only status 2 counts as success. A failed
 * start is retried after a login dialog when the service reports error code 16.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public class DownloadImpl {
   private PowerlinkServices _powerlinkServices = null;

   /**
    * One listener instance is added before each transfer and removed after it, so callbacks from a
    * finished file no longer reach this object.
    */
   private DownloadListener    _downloadListener = new DownloadListener();
   private String _saveDir;
   private String _sysId;
   private JNfxResourceManager _rscMgr = 
      new JNfxResourceManager("DownloadTool");
   /**
    * Guards the wait in download and the notify in DownloadListener; the listener runs on whatever
    * thread the service reports from.
    */
   private Object _syncLock = new Object();
   private String _messageOnLoginScreen;
   private int    _status = -1;
   private boolean _hasError = false;
   private boolean _overwriteAll = false;
   /**
    * Volatile so a cancel from another thread is seen by the loop in start, which checks it before
    * each file; a file already transferring is not interrupted.
    */
   private volatile boolean _isCancelRequested = false;
   
   private List<Downloadable> _downloads = new ArrayList<Downloadable>();
   private static final long ESTIMATED_DOWNLOAD_TIME = 30000;
   
   public DownloadImpl(String saveDir,
                       String sysId, 
                       String messageOnLoginScreen) {
      _saveDir = saveDir;
      _sysId = sysId;
      _messageOnLoginScreen = messageOnLoginScreen;
   }
   
   public void cancel() {
      _isCancelRequested = true;
   }

   /**
    * Estimates milliseconds left as elapsed time scaled by remaining bytes over transferred bytes.
    * Example: sizes 1000 and 3000, progress 500 each, 1000 ms elapsed each gives 2000 * 3000 /
    * 1000 = 6000 ms. With nothing transferred yet, three queued files give 3 * 30000 = 90000 ms.
    */
   public long getDownloadRemainingTime() {
      long totalSize = 0;
      long progress = 0;
      long elapsedTime = 0;
      
      for (Downloadable downloadable : _downloads) {
         progress += downloadable.getProgress();
         // Accumulates bytes still to transfer, not total size, so a fully transferred queue
         // returns 0.
         totalSize += downloadable.getSize() - downloadable.getProgress();
         elapsedTime += downloadable.getElapsedTime();
      }
      if (totalSize == 0) {
         return 0;
      }
      else if (progress == 0) {
         return ESTIMATED_DOWNLOAD_TIME * _downloads.size();
      }
      else {
         return (elapsedTime * totalSize) / progress;
      }
   }
   
   public synchronized void clearDownloadList() {
      _downloads.clear();
   }
   
   public synchronized void addDownloads(List<Downloadable> downloads) {
     _downloads.addAll(downloads);
   }

   /**
    * Returns false at the first file whose download fails, leaving the rest unprocessed; returns
    * true when every file is handled or a cancel stops the loop early.
    */
   public synchronized boolean start(boolean overwriteAll) {
      _overwriteAll = overwriteAll;
      // The overwrite choice given here can be raised to true by a yes-to-all answer in
      // _needDownload, which then applies to the remaining files.
      for (Iterator<Downloadable> iterator = _downloads.iterator(); iterator.hasNext() && !_isCancelRequested;) {
         Downloadable downloadable = iterator.next();

         if (_needDownload(downloadable)) {
            if (!download(downloadable)) {
               return false;
            }
         }
         else {
            // No need to download. Just move onto next one in the queue.
            JNfxFileContainer container = downloadable.getFileContainer();
            // A skipped file gets status 2 and its full size as progress, the same status download
            // treats as success.
            container.setStatus(2);
            container.incrementDownloadedSize((int)downloadable.getSize());
         }
      }
      return true;
   }
   
   /**
    * Returns true when the target file is absent or was deleted so it can be replaced; false means
    * keep the existing file, which includes a failed delete.
    */
   private boolean _needDownload(Downloadable downloadable) {
      File file = new File(_saveDir, downloadable.getFilename());
      if (!file.exists()) {
         return true;
      }
      else if (_overwriteAll) {
         return _deleteFile(file);
      }
      final String title = _rscMgr.getString("DOWNLOAD_FILE_EXISTS_TITLE");
      final String message = MessageFormat.format(_rscMgr.getString("DOWNLOAD_FILE_EXISTS_MESSAGE"),
            file.getAbsolutePath());
      int answer;
      // A plain yes/no prompt is used when exactly one pending file (status 0) already exists on
      // disk; otherwise the prompt offers a yes-to-all choice.
      if (_isOnlyOneFileExist(_downloads)) {
         answer = JNfxMessageBox.showConfirmationMessage2(message, title);
      }
      else {
         answer = JNfxMessageBox.showYesAllConfirmationMessage(message, title);
      }
      // 32 overwrites all remaining files, 16 overwrites this file only
      if (answer == 32) {
         _overwriteAll = true;
      }
      if ((answer == 32) || (answer == 16)) {
         return _deleteFile(file);
      }
      return false;
   }
   
   private boolean _deleteFile(File file) {
      if (!file.delete()) {
         final String title = _rscMgr.getString("DOWNLOAD_FILE_DELETE_TITLE");
         JNfxMessageBox.showErrorMessage(MessageFormat.format(
               _rscMgr.getString("DOWNLOAD_FILE_DELETE_FAILED_MESSAGE"), file), title);
         return false;
      }
      return true;
   }
   
   private boolean _isFileExist(Downloadable downloadable) {
      return new File(_saveDir, downloadable.getFilename()).exists();
   }
   
   private boolean _isOnlyOneFileExist(List<Downloadable> downloads) {
      int count = 0;
      for (Downloadable d : downloads) {
         if (d.getStatus() == 0 && _isFileExist(d)) {
            count++;
         }
      }
      return count == 1;
   }

   /**
    * Runs on the caller's thread and blocks it until the transfer ends, holding this object's
    * monitor, so other synchronized methods such as addDownloads wait meanwhile.
    */
   public synchronized boolean download(Downloadable downloadable) {
      // Verify that the repository location is valid and if necessary,
      // attempt to create it.
      //-----------------------------------------------------------
      int resultOfCheck = SIWUtility.isValidRepository(
            _saveDir, true);
      // A non-zero result from the repository check shows its message and fails the file without
      // contacting the service.
      if(resultOfCheck != 0) {
         SIWUtility.showBadRepositoryMessage(resultOfCheck, _saveDir);
         return false;
      }
      
      // The service is obtained on first use and kept for later files.
      if (_powerlinkServices == null) {
         //Create an instance of the PowerlinkServices.
         //--------------------------------------------
         try {
            _powerlinkServices = PowerlinkServices.getInstance();
         }
         catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "DownloadImpl.download()");
         
            //show error message
            //------------------
            final String title = _rscMgr.getString(
                  "DOWNLOAD_DIALOG_INIT_FAILED_TITLE");
      
            JNfxMessageBox.showErrorMessage(MessageFormat.format(
                     _rscMgr.getString(
                        "DOWNLOAD_DIALOG_INIT_FAILED_MESSAGE"),
                     ex.toString()),
                  title);
            return false;
         }
      }
      synchronized (_syncLock) {
         // Reset before the listener is added so a status left from the previous file cannot end
         // the wait below at once.
         _status = -1;
         _hasError = false;
      }
      _powerlinkServices.addListener(_downloadListener);
      if (_startDownload(downloadable)) {
         //We are going to wait for completion notification
         //------------------------------------------------
         synchronized (_syncLock) {
            // The loop re-checks the condition after each wake-up, so a notify for an intermediate
            // status only resumes waiting.
            while ((_status != 2)
                  && (_status != 6)
                  && !_hasError) {
               try {
                  _syncLock.wait();
               }
               catch(InterruptedException ex) {}
            }
         }
      }
      downloadable.setCompleteTime(System.currentTimeMillis());
      _powerlinkServices.removeListener(_downloadListener);
      // The error is shown on the Swing event thread because this method runs off it.
      if (_hasError) {
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               downloadable.showError();
            }
         });
      }
      return _status == 2;
   }

   /**
    * Returns true only when the service accepted the transfer with return code 0; any exception
    * leaves the code at -1 and yields false.
    */
   private boolean _startDownload(final Downloadable downloadable) {
      //Create the file container.
      //--------------------------
      int dwRc=-1;
      JNfxFileContainer fc=null;
      try {
      final String outputFilename = _saveDir + File.separator + downloadable
            .getFilename();
         fc = new JNfxFileContainer(outputFilename, downloadable.getUrlString());
         //Set the message which powerlink services displays while logging in.
         //-------------------------------------------------------------------
         fc.setMessageOnLoginScreen(_messageOnLoginScreen);
      }
      catch (Exception ex) {
         JNfxLog.ERROR("Exception: " + ex, "DownloadImpl._startDownload()");
         return false;
      }

      downloadable.setFileContainer(fc);
      
      // Loops only to retry after a successful login; every other path returns on the first pass.
      for (;;) {
         try {
            downloadable.clearError();
            
            downloadable.setStartTime(System.currentTimeMillis());
            downloadable.setCompleteTime(0);
            // Start and complete times are reset before each attempt, so a retried start measures
            // its own elapsed time.
            dwRc = _powerlinkServices.startDownload(fc, downloadable.isHtmlFile());
            
         } catch (Exception ex) {
            try {
               // retry the download once the user has logged in
               if (checkForNeedForLogin(downloadable, ex, _powerlinkServices)) {
                  continue;
               }
               // An exception already recorded on the container is kept in preference to the one
               // caught here.
               if(fc.getException() == null) {
                  fc.setException(ex);
               }
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     downloadable.showError();
                  }
               });
               fc.setStatus(6);
            } catch (Exception exrc) {
               JNfxLog.ERROR("Exception: " + exrc, "DownloadImpl:_startDownload()");
            }
         }
         return dwRc == 0;
      }
   }

   /**
    * Returns true only for a PowerlinkServicesException with code 16 and a login dialog that
    * reports success; a downloadable without a hardware model passes an empty model number.
    */
   private boolean checkForNeedForLogin(Downloadable downloadable, Exception ex, PowerlinkServices powerlinkService) {
        boolean bWorkerStatus = false;

        // error code 16 shows the login dialog; a successful login allows a retry
        if(ex instanceof PowerlinkServicesException) {
           int errCode = ((PowerlinkServicesException) ex).getCode();
           if (errCode == 16) {
              HwModel model = downloadable.getHwModel();
              String modelNo = model != null ? model.getModel() : "";
              
              bWorkerStatus = RegistrationAuthDialog.workerShowLoginDialog(powerlinkService.getEMCServices(),modelNo, _sysId);
          }
      }
      return bWorkerStatus;
   }
   
   class DownloadListener implements INfxDownloadListener {
      /**
       * Status and error flag are written before notifying, so the woken thread in download reads
       * the values from this callback.
       */
      public void stateChanged(JNfxFileContainer fc) {
         _status = fc.getStatus();
         _hasError = (fc.getException() != null);
         synchronized (_syncLock) {
            _syncLock.notify();
         }
      }
   }
}
