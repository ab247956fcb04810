package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.common.AssociationFile;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.FileAssociation;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class DownloadDialog extends JNfxTabbedDialog
{

   //////////////////////////////////////////////////////////////////////
   class BooleanRecorder
   {
      private boolean _flag;

      public BooleanRecorder(boolean flag)
      {
         _flag = flag;
      }

      public BooleanRecorder()
      {
         _flag = false;
      }

      public void setFlag(boolean flag)
      {
         _flag = flag;
      }

      public boolean getFlag()
      {
         return _flag;
      }
   };

   private JNfxResourceManager _rscMgr = null;

   private final int DIALOG_WIDTH = 500;
   private final int DIALOG_HEIGHT = 400;

   private final int SELECTION_TAB_INDEX = 0;
   private final int STATUS_TAB_INDEX = 1;

   private DownloadSelectionPanel _selectionPanel;
   private DownloadStatusPanel _statusPanel;
   DataManager dataMgr = null;

   /** powerlink services to connect and download */
   PowerlinkServices powerlinkServices = null;

   /** files being downloaded */
   static ArrayList<Downloadable> filesInDownload = new ArrayList<Downloadable>();

   /** onDownload's worker is starting downloads: they count as active until its done() */
   static boolean startingDownloads = false;

   /** files started in the current download pass */
   private ArrayList<Downloadable> filesForCurrent = new ArrayList<Downloadable>();

   private boolean _bInit = false;

   private boolean _isPanelMode = false;
   private boolean _isAutoSelectionMode = false;
   private boolean _isCatalogPreloadedMode = false;

   // wizard for which downloader embedded in
   private WizardNavigator _navigator = null;

   /** GUI handler for downloader parent */
   private DownloadGuiHandler _downloadGuiHandler = null;

   final boolean isHotFixMode;

   /** listener on download events */
   private INfxDownloadListener _plDownloadListener =
      new INfxDownloadListener()
      {
         public void stateChanged(JNfxFileContainer f)
         {
            // Download events may arrive on other threads, so the navigation update is posted to
            // the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  // enable navigation only when no downloads are active
                  _setWizardNavigation(!areDownloadsActive());
               }
            });
         }
      };

   public DownloadDialog(boolean isPanelMode,
                         WizardNavigator navigator,
                         DownloadGuiHandler dlGuiHandler)
   {
      this(isPanelMode, navigator, dlGuiHandler, false);
   }

   public DownloadDialog(boolean isPanelMode,
                         WizardNavigator navigator,
                         DownloadGuiHandler dlGuiHandler,
                         boolean isHotFixMode)
   {
      // remember mode for dialog
      _isPanelMode = isPanelMode;

      _navigator = navigator;

      // set parent GUI handler
      _downloadGuiHandler = dlGuiHandler;

      this.isHotFixMode = isHotFixMode;

      // initialize dialog
      try
      {
         jbInit();
      } catch (Exception x)
      {
         JNfxLog.ERROR("Exception occurred: " + x,
                       "DownloadDialog");
      }

   }

   /**
    * updateDisplay - call onInit, onRequestData & onReceivedData, if not already.
    */
   public void updateDisplay()
   {
      // _bInit makes initialisation run only once. Later calls only refresh the selection panel.
      if (!_bInit)
      {
         _bInit = true;
         onInit();

         // need this to not block interactive thread while getting download info/panel
         FxCoreSwingWorker worker = new FxCoreSwingWorker()
         {
            @Override public Object
               doInBackground()
            {
               onRequestData();
               return null;
            } // doInBackground

            @Override public void done()
            {
               onReceivedData();
            }
         };

         worker.execute();

      } // if-uninitialized

      _selectionPanel.updateDisplay();

   } // updateDisplay

   void jbInit() throws Exception
   {
      _rscMgr = new JNfxResourceManager("DownloadTool");

      // set dimensions
      setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));

   }

   /**
    * onInit
    */
   public void onInit()
   {
      try
      {
         // Set hour glass as this point init may take a while
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

         // create select and status panel
         _createMainDownloadPanel();

         // In panel mode, the host supplies the header, buttons and help.
         if (!_isPanelMode)
         {
            // set dialog header properties
            _setDialogHeader();

            // set dialog buttons
            _setDialogButtons();

            // registration help
            _registerHelp(_rscMgr.getString("DOWNLOAD_DIALOG_HELP_TOPIC"));
         }
      } catch (Exception x)
      {
         JNfxLog.ERROR("Exception occured: " + x,
                       "DownloadDialog.onInit()");
      }

   } // onInit

   /**
    * Tab selection handler
    * 
    * @param index
    */
   public void onTabSelected(int index)
   {
      String helpTopic = null;

      if (index == STATUS_TAB_INDEX)
      {
         // show status tab help topic
         helpTopic = _rscMgr.getString("DOWNLOAD_STR_HELP_STATUS_TAB");
         _statusPanel.onSelected();
      }
      else if (index == SELECTION_TAB_INDEX)
      {
         // generic selection tab help topic - DownloadSelectionPanel will refine
         helpTopic = _rscMgr.getString("DOWNLOAD_STR_HELP_SELECTION_TAB");
         _selectionPanel.onSelected();
      }
      else if (index < 0)
      {
         // no tab left (auto-selection mode removes them): the status panel is shown
         helpTopic = _rscMgr.getString("DOWNLOAD_STR_HELP_STATUS_TAB");
      }

      // register for F1 with new topic
      _registerHelp(helpTopic);

   }

   /**
    * set dialog manager properties
    */
   private void _setDialogHeader()
   {
      // Set the dialog title
      setTitle(_rscMgr.getString("DOWNLOAD_DIALOG_TITLE"));

      // set the icon for this dialog
      setTitleIcon(_rscMgr.getIcon("JNFX_ICON_MAIN"));
   }

   /**
    * tell the dialog the buttons we intend to be visible (but not
    * necessarily active).
    */
   private void _setDialogButtons()
   {
      // show dialog buttons
      showButtons(15);
   }

   /**
    * register F1 for incoming help topic
    * 
    * @param helpTopic
    */
   private void _registerHelp(String helpTopic)
   {
      // Null or empty topics are logged and leave the current F1 link as it is.
      if ((helpTopic == null) || (helpTopic.length() <= 0))
      {
         JNfxLog.ERROR(
                    "DownloadDialog: Could not initialize help.",
                    "DownloadDialog._registerHelp()");
         return;
      }

      setF1HelpLink(helpTopic);

   }

   /**
    * handles OK button events...
    * 
    * @return boolean -- whether or not the OK should take down (close) this dialog.
    */
   @Override
   public boolean onOk()
   {
      return super.onOk();
   }

   /**
    * handles HELP button events...
    */
   public void onHelp()
   {
      JNfxHelp help = JNfxHelp.getInstance();
      if (help != null)
               help.showHelpForComponent(this);
      else
               JNfxLog.ERROR(
                             "DownloadDialog: Unable to launch Help Manager.",
                             "DownloadDialog.onHelp()");
   }

   /**
    * onClose
    */
   @Override
   public boolean onClose()
   {
      // remove listener
      if (powerlinkServices != null)
      {
         powerlinkServices.removeListener(_plDownloadListener);
      }

      // close page
      if (_selectionPanel != null)
      {
         _selectionPanel.onClose();
      }
      
      // close page
      if (_statusPanel != null)
      {
         _statusPanel.onClose();
      }

      return( super.onClose() );  // close this dialog
   }

   /**
    * createMainDownloadPanel
    */
   private void _createMainDownloadPanel()
   {
      try
      {
         // create page panels
         _selectionPanel = new DownloadSelectionPanel(this);
         _statusPanel = new DownloadStatusPanel(this);

         if (!_isPanelMode)
         {
            setBorder(new EmptyBorder(5, 5, 5, 5));
         }

         // add pages
         addTab(_selectionPanel,
                _rscMgr.getString("DOWNLOAD_SELECTION_TAB_TITLE"));
         addTab(_statusPanel,
                _rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));
      } catch (Exception x)
      {
         JNfxLog.ERROR("DownloadDialog: Got exception: "
                          + x,
                       "DownloadDialog.createMainDownloadPanel()");
      }

   } // createMainDownloadPanel

   /**
    * showStatusPanel
    */
   private void _showStatusPanel()
   {
      if (_isAutoSelectionMode)
      {
         // Each removal at index 0 shifts the remaining tab down, so two removals clear both tabs
         // and leave only the status panel's behaviour.
         SwingUtilities.invokeLater(new Runnable()
         {
            public void run()
            {
               // in auto-selection mode, remove the tabs
               if (getTopTab(1) >= 0)
                        removeTab(SELECTION_TAB_INDEX);

               if (getTopTab(1) >= 0)
                        removeTab(SELECTION_TAB_INDEX);

               // do onSelected action
               _statusPanel.onSelected();
            }
         });
      }
      else
      {
         // in full, show or select
         if (getTopTab(1) == -1)
         {
            addTab(_selectionPanel,
                   _rscMgr.getString("DOWNLOAD_SELECTION_TAB_TITLE"));
            addTab(_statusPanel,
                   _rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));
         }

         // show status tab
         if (getTopTab(1) != STATUS_TAB_INDEX)
         {
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  // select status tab
                  setTopTab(1);
               }
            });
         }
      }
   } // showStatusPanel

   /**
    * 
    */
   public void setDataManager(DataManager dataMgr)
   {
      this.dataMgr = dataMgr;
   } // setDataManager

   /**
    * @param powerlinkServices
    */
   public void setPowerlinkServices(
         PowerlinkServices powerlinkServices)
   {
      this.powerlinkServices = powerlinkServices;
   } // setPowerlinkServices

   /**
    * Called to perform any data initialization required by *all* tabs.
    */
   public void onRequestData()
   {
      // onRequestData runs on the background worker. The listener is added here and removed in
      // onClose.
      setModifiedFlag(false);

      try
      {
         // create data manager if none is injected
         if (dataMgr == null)
         {
            // A DataManager injected through setDataManager is kept; a new one is created only
            // when none was set.
            dataMgr = new DataManager();
         }

         // get handle to powerlink services
         powerlinkServices = PowerlinkServices.getInstance();

         // set local download listener
         if (powerlinkServices != null)
         {
            powerlinkServices.addListener(_plDownloadListener);
         }

         // set selection panel in special mode, if necessary/on demand
         _selectionPanel.setCatalogPreloadedMode(_isCatalogPreloadedMode);

         // initialize selection panel
         _selectionPanel.onRequestData();

         // initialize status panel
         _statusPanel.onRequestData();

      } catch (Exception x)
      {
         JNfxLog.ERROR("DownloadDialog: Got exception: " + x,
                       "DownloadDialog.onRequestData()");

         String strTitle = _rscMgr.getString("DOWNLOAD_DIALOG_INIT_FAILED_TITLE");
         JNfxMessageBox.showErrorMessage(MessageFormat.format(
               _rscMgr.getString("DOWNLOAD_DIALOG_INIT_FAILED_MESSAGE"), x.toString()),
               strTitle);
      }

   } // onRequestData

   /**
    * Called when the above method's background thread completes so that the GUI components
    * may be initialized.
    */
   public void onReceivedData()
   {
      _selectionPanel.onReceivedData();
      _statusPanel.onReceivedData();

      // if active downloads already, show status tab
      if (areDownloadsActive())
               setTopTab(STATUS_TAB_INDEX);

      // reset hour glass
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * onApplyPreTask
    * 
    * @return boolean -- whether to perform onApplyTask
    */
   public boolean onApplyPreTask()
   {
      // validate selections, display popup if not
      return (_selectionPanel.onApplyPreTask());
   } // onApplyPreTask

   /**
    * onApplyTask
    */
   public void onApplyTask()
   {
      // files to start downloading
      ArrayList<Downloadable> dlList = new ArrayList<Downloadable>();

      // get repository path and validate it
      String repositoryPath = dataMgr.getRepositoryPath();
      // A non-zero status means the repository cannot be used. The message is shown and nothing is
      // downloaded.
      int repositoryStatus = SIWUtility.isValidRepository(repositoryPath, true);

      if (repositoryStatus != 0)
      {
         SIWUtility.showBadRepositoryMessage(repositoryStatus, repositoryPath);
         return;
      }

      // if in hot-fix mode, clear status panel
      if (isHotFixMode)
               _statusPanel.clearDisplay();

      // get downloadable objects from selection panel
      ArrayList<Downloadable> downloadables = _selectionPanel.getDownloadList();

      // get count of files that already exist in repository and prompt to redownload
      boolean redownloadAll = _isOnlyOneFileExist(repositoryPath, downloadables);
      // Mutable holder, so a yes-to-all answer in one _doesFileExist call carries over to the
      // later calls in the same loop.
      BooleanRecorder redownloads = new BooleanRecorder(false);

      // First pass: missing files, or files the user agreed to replace, are queued in dlList. In
      // hot-fix mode, a kept file is shown in the status table as its repository copy instead.
      for (Downloadable dl : downloadables)
      {
         // prompt user for redownload request if file exists in repository
         if (!_doesFileExist(repositoryPath, dl, redownloads, redownloadAll))
         {
            // remove reference to redownloadable from status table
            _statusPanel.removeFileFromTable(dl.getFilename());

            // and queue for download start
            dlList.add(dl);
         }
         else if (isHotFixMode)
         {
            // in hot-fix mode, file already in repository, so set file object in
            // Downloadable object; first, remove the placeholder from the status table
            _statusPanel.removeFileFromTable(dl.getFilename());
            // The Downloadable points at the copy already in the repository, so no download is
            // started for it.
            dl.setFile(new File(repositoryPath, dl.getFilename()));

            // in hot-fix mode, add Downloadable to status panel
            _statusPanel.addFileToTable(dl);
         }
      }

      // no longer need this list
      downloadables.clear();

      // Second pass over the queued files. The recorder is reset and the prompt style is
      // recomputed for the reduced list. Each file is checked again before it starts. Files that
      // are skipped or fail to start stay in dlList, which is not used afterwards.
      after_redownload:
      {
         // clear redownload flags
         redownloads.setFlag(false);
         
         // check to monitor additional existence state
         redownloadAll = _isOnlyOneFileExist(repositoryPath, dlList);

         // start downloads (done here in separate stage from checks/remove-from-repository
         // logic above, for ease of maintenance)
         ArrayList<Downloadable> downloads = dlList;
         Iterator<Downloadable> iter = downloads.iterator();

         while (iter.hasNext())
         {
            Downloadable dl = iter.next();

            // prompt user for redownload request if file exists in repository
            if (_doesFileExist(repositoryPath, dl, redownloads, redownloadAll))
                     continue;

            // download the file
            if (startDownload(repositoryPath, dl))
            {
               // started downloads leave the pending list
               iter.remove();

               // create file association for started downloads
               _createAssocFile(dl);
            }
         }
      } // after_redownload
   } // onApplyTask

   /**
    * True when the list has exactly one entry, or exactly one of its files exists in the
    * repository. For example, 3 files with 1 present gives true (plain prompt), and 3 files with 2
    * present gives false (yes-to-all prompt). An empty list gives false.
    */
   private boolean _isOnlyOneFileExist(String repositoryPath,
                                       ArrayList<Downloadable> dlList)
   {
      int fileCount = dlList.size();

      // a single file gets a plain prompt rather than a yes-to-all prompt
      if (fileCount == 1)
               return true;

      int existCount = 0;

      for (Downloadable downloadable : dlList)
      {
         if ((new File(repositoryPath, downloadable.getFilename()).exists()))
            existCount++;
      }

      if (existCount == 1)
         return true;

      return false;
      
   } // _isOnlyOneFileExist

   /**
    * All associations link the same bundle file. Each failure is reported on the event dispatch
    * thread, and the loop continues with the rest.
    */
   private void _createAssocFile(final Downloadable dl)
   {
      FileAssociation[] assocs = dl.getFileAssociations();
      if (assocs == null)
         return;
      
      for (int i = 0; i < assocs.length; i++)
      {
         final String bundleName = dl.getFilename();
         final String emTempName = assocs[i].getFilename();

         if (!AssociationFile.addEMTemplateAssoc(bundleName, emTempName))
         {
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run()
               {
                  String strTitle = _rscMgr.getString("DOWNLOAD_DIALOG_CREATE_FILE_ASSOCIATION_FAILED_TITLE");
                  JNfxMessageBox.showErrorMessage(
                           MessageFormat.format(_rscMgr.getString("DOWNLOAD_DIALOG_CREATE_FILE_ASSOCIATION_FAILED_MESSAGE"),
                                                bundleName, emTempName), strTitle);
               } });

         } // if !addEMTemplateAssoc

      } // for each assoc

   } // _createAssocFile

   /**
    * onApplyTaskFinished
    */
   public boolean onApplyTaskFinished()
   {
      // Both panels are always notified, even when the first one reports failure.
      boolean retVal = true;

      // perform any actions required when downloads have been started
      if (!_selectionPanel.onApplyTaskFinished())
               retVal = false;

      if (!_statusPanel.onApplyTaskFinished())
               retVal = false;

      return (retVal);
   } // onApplyTaskFinished

   /**
    * onDownload -- performs pre-task/task exactly as if OK or Next button pressed
    */
   void onDownload()
   {
      // validate selections, post error if not
      if (!onApplyPreTask())
               return;

      FxCoreSwingWorker worker = new FxCoreSwingWorker()
      {
         @Override public Object
            doInBackground()
         {
            // Navigation stays disabled while the downloads are being started. The re-enable in
            // done() is still overridden if downloads are active.
            _setWizardNavigation(false); // temporarily
            onApplyTask();
            return null;
         } // doInBackground

         @Override public void done()
         {
            startingDownloads = false;
            if (onApplyTaskFinished())
            {
            }

            _setWizardNavigation(true); // after executing task completely
         }
      };

      startingDownloads = true;
      worker.execute();

   } // onDownload

   /**
    * 
    * @param dlList passed in list of selected Downloadables to download. Remove
    * all Downloadables already started/active from this list.
    */
   void onDownload(Vector<Downloadable> dlList)
   {
      // clean-up files for current download pass
      filesForCurrent.clear();
      
      // filesInDownload is static and shared by every dialog instance. An incoming entry takes
      // over the container of the first active download with the same filename. If that makes it
      // active, it is dropped from dlList and the existing entry is tracked in filesForCurrent
      // instead. Inactive matches are ignored.
      Iterator<Downloadable> iter = dlList.iterator();

      while( iter.hasNext() )
      {
         // skim incoming Downloadables for selected list: if any are already in download
         // use that object's container instead, as it is already active
         Downloadable toDownload = iter.next();

         // compare against main list of downloads
         int downloadCount = filesInDownload.size();
         String filename;

         for (int i = 0; i < downloadCount; i++)
         {
            Downloadable inRepo = filesInDownload.get(i);
            filename = inRepo.getFilename();
            
            if (toDownload.getFilename().equals(filename))
            {

               if (inRepo.isActive()) // if previous download exists ...
               {
                  // then use that one as the download target
                  toDownload.setFileContainer(inRepo.getFileContainer());

                  // don't re-OK downloads for a file that is already being retrieved
                  if (toDownload.isActive())
                  {
                     // remove from names-select list
                     iter.remove();
                     
                     // add to current names list for tab behavior
                     filesForCurrent.add(inRepo);

                  } // if active

                  // matching active download found
                  break;

               } // if prior container exists

            } // if same name

         } // for each active/in-repo Downloadable

      } // for each incoming to-be-downloaded files

      // update selections
      _selectionPanel.setSelections(dlList);

      // now do standard resident mode OK algorithm
      onDownload();
   } // onDownload

   /**
    * Returns true when the file must not be downloaded: the user kept the existing copy, or
    * deleting it failed. Returns false when the file is absent or was deleted. Despite its name,
    * redownloadAll is the yes-to-all recorder, and usePrompt selects the plain yes/no prompt over
    * the yes-to-all prompt.
    */
   private boolean _doesFileExist(String repositoryPath, Downloadable dl,BooleanRecorder redownloadAll, boolean usePrompt)
   {
      File targetFile = new File(repositoryPath, dl.getFilename());

      // exists -- request permission to overwrite
      File deleteFile = targetFile;

      if (targetFile.exists())
      {
         // prompt user for redownload permission
         if (usePrompt || !redownloadAll.getFlag())
         {
            String title = _rscMgr.getString("DOWNLOAD_FILE_EXISTS_TITLE");
            String message = MessageFormat.format(
                                                  _rscMgr.getString("DOWNLOAD_FILE_EXISTS_MESSAGE"),
                                                  deleteFile);
            int chosen;
            if (usePrompt)
               chosen = JNfxMessageBox.showConfirmationMessage2(message, title);
            else
               chosen = JNfxMessageBox.showYesAllConfirmationMessage(
                                                                     message,
                                                                     title);

            // yes-to-all (32) / yes (16) results in overwrite/download, anything else
            // keeps the existing file
            if ((chosen != 32) && (chosen != 16))
               return true;

            if (chosen == 32)
                     redownloadAll.setFlag(true);
         }

         // _deleteFile returns true on failure, so a file that could not be deleted is reported as
         // existing and is skipped.
         return (_deleteFile(targetFile));
      }

      return false;

   } // _doesFileExist

   /**
    * startDownload - from powerlinkServices to a default Downloadable panel
    *
    * @param downloadable -- the downloadable information (filename, host, etc...)
    */
   boolean startDownload(String repositoryPath, final Downloadable downloadable)
   {
      JNfxFileContainer fContainer = null;

      // create container for file download
      try
      {
         fContainer = new JNfxFileContainer(repositoryPath + File.separator
            + downloadable.getFilename(), downloadable.getUrlString(), 0);

      } catch (Exception x)
      {
         JNfxLog.ERROR("Exception: " + x, "DownloadDialog.startDownload()");
         JNfxMessageBox.showErrorMessage("Failed to download the file " + downloadable.getFilename() + " :" + x.getMessage(), _rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));
         return false;
      }

      // Remember containers so they can be cancelled when canceling Download
      downloadable.setFileContainer(fContainer);

      // add file to status panel
      _statusPanel.addFileInDownload(downloadable);

      // add to current names list for tab behavior
      filesForCurrent.add(downloadable);

      // bring up status tab/panel
      _showStatusPanel();

      int rTc = -1;

      try
      {
         // Repeats the start only while checkForNeedForLogin reports a completed login. Any other
         // exception marks the container failed and ends the loop.
         retry: while (true) // gateway login retry
         {
            // on startDownload
            try
            {
               // Errors are cleared before every attempt, so a retry after login does not show the
               // previous failure.
               downloadable.clearError(); // important for retry/start after previous error

               downloadable.setStartTime(System.currentTimeMillis());

               rTc = powerlinkServices.startDownload(fContainer, false, true);
            }
            catch (Exception x1)
            {
               // filter out retryable cases --
               // exception might be a result of not being logged in,
               // which might be fixable by popping up the powerlink
               // registration and trying to download the file again
               if( checkForNeedForLogin(downloadable, x1) )
               {
                  // logged in -- loop/retry
                  continue retry;

               } // if login needed

               // else exception not filtered... fail the download with the error
               final JNfxFileContainer fCont = fContainer;
               fCont.setStatus(6);
               // An exception already recorded on the container is kept; x1 is stored only when
               // there is none.
               if( fCont.getException() == null )
                           fCont.setException(x1);

               // show on Downloadable's containing panel
               SwingUtilities.invokeLater(new Runnable()
               {
                  public void run()
                  {
                     // show error popup in status panel
                     downloadable.showError();
                  } });

            } // catch

            break retry;
         }

      } catch (Exception x)
      {
         JNfxLog.ERROR("Exception: " + x, "DownloadDialog:startDownload");
      }

      // Success means the service returned 0. Whatever happens, the Downloadable has already been
      // added to the status panel and to filesForCurrent.
      return (rTc == 0);
   } // startDownload

   /**
    * True only for a PowerlinkServicesException with code 16 whose login dialog returns true; the
    * caller then retries. The wizard data of _downloadGuiHandler must be a PlanningWizardData, or
    * the cast throws.
    */
   boolean checkForNeedForLogin(Downloadable downloadable, Exception x1)
   {
      if (x1 instanceof PowerlinkServicesException)
      {
         PowerlinkServicesException plx = (PowerlinkServicesException) x1;
         int code = plx.getCode();

         // if login may be required, query user for login and try again
         if (code == 16)
         {
            // get model-name to help guide user to correct login
            HwModel hwModel = downloadable.getHwModel();
            // With no hardware model, the login dialog receives an empty model name.
            String model = hwModel != null? hwModel.getModel() : "";
            
            PlanningWizardData dlGuiState = (PlanningWizardData) _downloadGuiHandler.getWizardData();
            String sysId = dlGuiState.getSysId();
            
            int cancel = 0;
            
            // pop-up the generic login if the cancel flag is not set
            if ((cancel == 0) && (RegistrationAuthDialog.workerShowLoginDialog(
                                                      powerlinkServices.getEMCServices(), model, sysId)))
            {
               // retry by going around the loop again
               return true;
            }

         } // if login may be required

      } // if PowerlinkServicesException

      return false;
   } // checkForNeedForLogin

   /**
    * performDownloadAction
    * 
    * @param dl The downloadable
    * @param action The action to perform (cancel, pause, resume, start, view)
    */
   void performDownloadAction(final Downloadable dl, final String action)
   {
      FxCoreSwingWorker worker = new FxCoreSwingWorker()
      {
         Exception saveX = null;

         @Override public Object
            doInBackground()
         {
            try
            {
               // The latch lets only one action run at a time per Downloadable. It is released in
               // done() whether or not this action ran.
               if( dl.testAndSetActionInProgress(action) )
                  _workerPerformDownloadAction(dl, action);
            }
            catch (Exception x)
            {
               JNfxLog.ERROR("DownloadDialog: exception " + x,
                          "DownloadDialog.performDownloadAction()");
               saveX = x;

            }
            return null;
         }

         @Override public void done()
         {
            // release latch, to permit next action
            dl.resetActionInProgress();
            
            // A failed action marks the container failed and replaces any stored exception with
            // this one.
            if( saveX != null )
            {
               final JNfxFileContainer fCont = dl.getFileContainer();
               fCont.setStatus(6);
               fCont.getException();
               fCont.setException(saveX);

               // show error popup in status panel
               dl.showError();
            }
         }
      };

      worker.execute();

   } // performDownloadAction

   private void _workerPerformDownloadAction(final Downloadable downloadable,
                                             final String action)
      throws Exception
   {
      // generic view flag object
      DownloadableView dlView = new DownloadableView();

      // get container for Downloadable
      final JNfxFileContainer container = downloadable.getFileContainer();

      // ignore action if no containers are attached...
      if (container == null)
               return;

      try
      {
         if (dlView.isActionCancel(action))
         {
            // cancel any in-progress download
            powerlinkServices.cancelDownload(container);

         } // cancel
         else if (dlView.isActionPause(action))
         {
            // pause any in-progress download
            powerlinkServices.pauseDownload(container);

         } // pause
         else if (dlView.isActionResume(action))
         {
            // resume any in-progress download
            // clear previous failure message
            downloadable.clearError();
            powerlinkServices.resumeDownload(container);

         } // resume
         else if (dlView.isActionStart(action))
         {
            // use repository path in DataMgr
            String repositoryPath = dataMgr.getRepositoryPath();
            int repositoryStatus = SIWUtility.isValidRepository(repositoryPath, true);

            if( repositoryStatus == 0 )
            {
               // new start requires new container to be created...
               startDownload(repositoryPath, downloadable);
            }
            else
            {
               SIWUtility.showBadRepositoryMessage(repositoryStatus, repositoryPath);
            }

         } // start
         else if (dlView.isActionView(action))
         {
            // open the downloaded file
            JNfxBrowserLauncher.openPdfFile(container.getFilePath() + container.getFileName());

         } // view

      } // try
      catch (Exception x)
      {
         JNfxLog.ERROR("DownloadStatusPanel: exception " + x,
                       "DownloadStatusPanel.workerPerformDownloadAction()");
         throw x;

      } // catch

   } // _workerPerformDownloadAction

   /**
    * 
    * @return the list of downloads that are active in the downloader
    */
   public ArrayList<Downloadable> getFilesInDownload()
   {
      return filesInDownload;
   }

   /**
    * _setWizardNavigation - only known to dialog if contained in wizard
    */
   private void _setWizardNavigation(boolean bFlag)
   {
      // if we're not in the wizard, ignore this action
      if( _navigator == null )
               return;

      // if downloads are active/busy, override enabling flag...
      if (bFlag)
               bFlag = !areDownloadsActive();

      boolean navNextFlag = bFlag;
      boolean navBackFlag = bFlag;
      
      // In hot-fix mode, Next also needs every file of the current pass to report status 2. An
      // empty pass leaves Next enabled. Back is not affected.
      if( isHotFixMode && navNextFlag )
      {
         // enable only if *all* downloads of the current pass are successful
         int numFiles = filesForCurrent.size();
         
         for( int i = 0; i < numFiles; i++ )
         {
            if( filesForCurrent.get(i).getStatus() != 2 )
            {
               navNextFlag = false;
               break;
            }
         }

      }
      
      // only if visible
      if( isShowing() || _selectionPanel.isShowing() || _statusPanel.isShowing() )
      {
         _navigator.setNextEnabled(navNextFlag);
         _navigator.setBackEnabled(navBackFlag);
      }

   } // setWizardNavigation
   

   /**
    * @return whether or not the user has selected anything to download -- if
    * true then this is true EVEN IF the selection is already been downloaded.
    */
   public boolean areDownloadsSelected()
   {
      if( _selectionPanel != null )
               return _selectionPanel.areDownloadsSelected();
      
      return false;
   }

   /**
    * @return whether or not any downloads are currently active/in-progress
    */
   public static boolean areDownloadsActive()
   {
      // Reads the static list shared by all instances; downloads still being started count too.
      if (startingDownloads)
               return true;
      int  numFiles = filesInDownload.size();

      // any active download counts
      for( int i = 0; i < numFiles; i++ )
      {
         if( filesInDownload.get(i).isActive() )
                  return true;
      }

      return false;
   }

   /**
    * @return whether or not all downloads are successfully downloaded
    */
   public static boolean areDownloadsSuccessful()
   {
      // Any status other than 2 fails the check; an empty list counts as successful.
      int  numFiles = filesInDownload.size();

      // any download that is not finished fails the check
      for( int i = 0; i < numFiles; i++ )
      {
         if( filesInDownload.get(i).getStatus() != 2 )
                  return false;
      }

      return true;
   }

   /**
    * Returns the result display panel from the last auto-selection operation.
    */
   public JComponent getAutoSelectionResultPanel()
   {
      return _selectionPanel.getAutoSelectionResultPanel();

   }
   
   /**
    * set catalog-preloaded mode
    * @param flag
    */
   public void setCatalogPreloadedMode(boolean flag)
   {
      // The flag is stored for onRequestData and also passed on at once if the panel already
      // exists.
      _isCatalogPreloadedMode = flag;
      if( _selectionPanel != null )
         _selectionPanel.setCatalogPreloadedMode(flag);
   }

   /**
    * Sets flag to indicate whether only status panel should be shown
    * (and never removed).
    * @param flag
    */
   public void setAutoSelectionMode(boolean flag)
   {
      _isAutoSelectionMode = flag;

      // Same two-step removal as in _showStatusPanel: the second call removes the tab that shifted
      // into index 0.
      if (_isAutoSelectionMode)
      {
         // remove our open download tab(s)
         if (getTopTab(1) >= 0)
                  removeTab(SELECTION_TAB_INDEX);

         if (getTopTab(1) >= 0)
                  removeTab(SELECTION_TAB_INDEX);
      }
      else
      {
         // restore the tabs
         if (getTopTab(1) == -1)
         {
            addTab(_selectionPanel,
                   _rscMgr.getString("DOWNLOAD_SELECTION_TAB_TITLE"));
            addTab(_statusPanel,
                   _rscMgr.getString("DOWNLOAD_STATUS_TAB_TITLE"));
         }
      }

   }

   /**
    * Returns auto-selection flag.
    * @return the auto-selection flag
    */
   public boolean getAutoSelectionMode()
   {
      return _isAutoSelectionMode;
   }

   /**
    * getter for the download status panel
    * 
    * @return the download status panel
    */
   public JPanel getStatusPanel()
   {
      return(_statusPanel);
   }

   /**
    * getter for the dialog itself (ie 'self' for panel mode)
    *
    * @return the dialog's main panel
    */
   public JPanel getMainPanel()
   {
      return(this);
   }

   /**
    * @return parent GUI handler for downloads
    */
   public DownloadGuiHandler getDownloadGuiHandler()
   {
      return(_downloadGuiHandler);
   }

   /**
    * deleteFile
    * 
    * @param file
    * @return true if the file could not be deleted
    */
   private boolean _deleteFile(File file)
   {
      // delete existing file, report failure
      if (file.delete() == false)
      {
         // notify user of problem
         String title = _rscMgr.getString("DOWNLOAD_FILE_DELETE_TITLE");
         String message = MessageFormat.format(
                                               _rscMgr.getString("DOWNLOAD_FILE_DELETE_FAILED_MESSAGE"),
                                               file);
         JNfxMessageBox.showErrorMessage(message, title);
         return true;
      }

      return false;
   }

} // DownloadDialog
