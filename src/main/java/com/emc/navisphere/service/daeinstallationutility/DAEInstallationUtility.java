/*
 * Keeps one shared resource manager for the DAE installation utility, created on demand through
 * static accessors, and offers a Swing flow that saves a text string to a file the user picks.
 * saveTextToFile reads its strings directly from the static _rscMgr field, so getResources must
 * have been called before it runs. resetResources clears the cached instance, and the next
 * getResources call then builds a new one. The save flow shows a save dialog and rejects a null
 * selection. It asks before overwriting an existing file, then writes the text and closes the
 * writer, reporting write errors in a dialog and close errors to the log.
 */
package com.emc.navisphere.service.daeinstallationutility;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Shared resources and helpers for the DAE installation utility.
 */
public class DAEInstallationUtility
{

   static JNfxResourceManager _rscMgr = null;
   private static Thread _backendThread = null;
   private static long _timeToDie = 0;
   private static long _dateInstalled = 1;
   private static long _expDays = 90;

   private IFxCoreLogger _logger = null;

   public DAEInstallationUtility()
   {
      _logger = FxCoreLogManager.getCoreLogger(this);
   }

   public static void main(String[] args)
   {
   }

   public static JNfxResourceManager getResources()
   {
      // Built on the first call and reused by later calls until resetResources sets the field back
      // to null.
      if (_rscMgr == null)
      {
         _rscMgr = new JNfxResourceManager("DAEInstallationUtilityRsc");
      }
      return _rscMgr;
   }

   public static void resetResources()
   {
      _rscMgr = null;
   }

   public void saveTextToFile(JNfxWizardStep oParent, String str) {
      JFileChooser chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      chooser.setApproveButtonText(_rscMgr.getString("WIZARD_DETAILS_SUMMARY_SAVE_FILE_TEXT"));
      int iState = chooser.showSaveDialog(oParent);
      // Cancel, closing the dialog or a dialog error all return here without writing anything.
      if (iState != JFileChooser.APPROVE_OPTION)
         return;

      // Get the selected file
      File selFile = chooser.getSelectedFile();
      if (selFile == null) {
         JOptionPane
         .showMessageDialog(
            oParent,
            _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_INVALID_FILENAME"),
            _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_INVALID_FILENAME"),
            JOptionPane.ERROR_MESSAGE);
         return;
      }

      // Check if file already exists
      if (selFile.exists()) {
         // Only OK goes on to write; cancelling or closing the dialog leaves the existing file
         // untouched.
         int selectedOption = JOptionPane
         .showConfirmDialog(
            null,
            _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_OVERWRITE"),
            _rscMgr.getString("WIZARD_SUMMARY_SINGLE_FAULTS_SAVE_FILE_DIALOG_OVERWRITE_CONFIRM"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
         if (selectedOption != JOptionPane.OK_OPTION) {
            return;
         }
      }

      // Write the text to the file
      FileWriter fileWriter = null;
      BufferedWriter bufferedWriter = null;
      try {
         // FileWriter(File) opens the file for overwrite, not append, so any existing content is
         // replaced by str.
         fileWriter = new FileWriter(selFile);
         bufferedWriter = new BufferedWriter(fileWriter);
         bufferedWriter.write(str);
      } catch (IOException e1) {
         JOptionPane
         .showMessageDialog(
            oParent,
            _rscMgr.getString("WIZARD_DETAILS_SUMMARY_ERROR_OPENING_WRITING_FILE"),
            _rscMgr.getString("WIZARD_DETAILS_SUMMARY_ERROR"),
            JOptionPane.ERROR_MESSAGE);
      } finally {
         try {
            // bufferedWriter is still null if opening the file threw. Otherwise closing it flushes
            // the buffered text and closes the FileWriter beneath it.
            if (bufferedWriter != null) {
               bufferedWriter.close();
            }
         } catch (IOException e) {
            _logger.log(FxCoreLevel.ERROR, "Unable to close the BufferWriter");
         }
      }
   }

}
