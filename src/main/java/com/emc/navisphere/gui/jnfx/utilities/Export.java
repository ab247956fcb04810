package com.emc.navisphere.gui.jnfx.utilities;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;

import javax.swing.JFileChooser;

public class Export
{
   // Singleton Pattern
   private static final Export _instance = new Export();
   /**
    * Set on each createCSVFile call; _doSave and _writeFile read it, so they depend on that call
    * running first.
    */
   private static JNfxResourceManager _rscMgr = null;

   // private constructor
   private Export() { }

   // return singleton
   public static Export getInstance() { return _instance; }

   /**
    * Exports the given rows, headed by the column names, to a CSV file chosen by the user.
    */
   public synchronized static void createCSVFile(Object[][] aData, Component aParent, String[] aColumns, String aServer)
         throws FileNotFoundException
   {
      // Loads up ResourceManager.
      _rscMgr = new JNfxResourceManager("SearchViews"); // NOI18N
      // Puts the CSV utilities into file-writing mode; reset when the export ends.
      JNfxStringUtils.setBooleanforWritetoCSV(true);
      // first add the header.
      String csvbuffer2 = JNfxStringUtils.createCSV(aColumns);
      // then append all the records.
      String csvbuffer1 = csvbuffer2 + '\n' + JNfxStringUtils.createCSV(aData);
      // Starts the chooser in the user's home directory
      String userHome = System.getProperty("user.home");
      JFileChooser fc = new JFileChooser(userHome);
      fc.setDialogTitle(_rscMgr.getString("SEARCH_EXPORT_TITLE")); // NOI18N     
      // Creates file filters for saving
      ExampleFileFilter filter1 = new ExampleFileFilter();
      filter1.addExtension("csv"); // NOI18N     
      filter1.setDescription(_rscMgr.getString("EXPORT_FILTER_FILE_TXT")); // NOI18N
      fc.setMultiSelectionEnabled(false);
      fc.addChoosableFileFilter(filter1);
      fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
      // Only the first character of the resource string is used as the mnemonic.
      fc.setApproveButtonMnemonic(_rscMgr.getString("EXPORT_RESULTS_MNEMONIC").charAt(0)); // NOI18N     
      switch (fc.showDialog(aParent, _rscMgr.getString("EXPORT_RESULTS")))
      {
      case JFileChooser.ERROR_OPTION:
         JNfxStringUtils.setBooleanforWritetoCSV(false);
         break;

      case JFileChooser.APPROVE_OPTION:

         // CSV writing mode stays on here; _writeFile switches it off once the write is attempted.
         _doSave(fc, csvbuffer1, aServer);
         break;

      case JFileChooser.CANCEL_OPTION:
         JNfxStringUtils.setBooleanforWritetoCSV(false);
         break;

      }
   }

   /**
    * Returns false when the user declines to overwrite or on a write error; aTitle titles the
    * overwrite prompt.
    */
   private static boolean _doSave(JFileChooser aFC, String aCsvText, String aTitle)
   {
      File fl = aFC.getSelectedFile();

      String fname = fl.toString();
      // Appends the .csv extension when missing

      if (fl.getName().indexOf(".csv") < 0) // NOI18N
      {
         // The check matches ".csv" anywhere in the file name, so a name like "a.csv.bak" gets no
         // extension added.
         String app = ".csv"; // NOI18N
         fname = fname + app;
         fl = new File(fname);
      }

      if (fl.exists())
      {
         String message = _rscMgr.getString("SAVE_FILE_EXISTS"); // NOI18N
         // 16 is the message box's "yes" answer
         if (JNfxMessageBox.showConfirmationMessage(new MessageFormat(message).format(
               new Object[]
               { fl.getName()}), aTitle) != 16) //NOI18N
         {
            JNfxStringUtils.setBooleanforWritetoCSV(false);
            return false;
         }
      }
      return _writeFile(fl, aCsvText);
   }

   private static boolean _writeFile(File aFile, String aCsvText)
   {
      PrintWriter printWriter = null;
      try
      {
         // create a writer
         printWriter = new PrintWriter(new BufferedWriter(new FileWriter(aFile)));
         // write the entries
         printWriter.print(aCsvText);
         printWriter.flush();
      }
      catch (FileNotFoundException e)
      {
         // FileNotFoundException is a subclass of IOException, so this catch must stay above the
         // general one or it would never be reached.
         JNfxMessageBox.showErrorMessage(_rscMgr.getString("EXPORT_RESULT_ERROR"), //NOI18N
               _rscMgr.getString("EXPORT_RESULTS")); //NOI18N
         return false;
      }
      catch (IOException e2)
      {
         JNfxLog.ERROR(e2.getMessage(), "Export._writeFile()"); //NOI18N
         JNfxStringUtils.setBooleanforWritetoCSV(false);
         return false;
      }
      finally
      {
         if (printWriter != null)
         {
            printWriter.close();
         }
         // Runs on every path, so CSV writing mode is switched off after any write attempt.
         JNfxStringUtils.setBooleanforWritetoCSV(false);
      }
      return true;
   }
}
