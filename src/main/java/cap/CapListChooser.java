/*
 * Lets the user pick files from a CapUploadQueue shown as a check-box table and uploads the
 * checked ones in the background. OK starts this dialog as a Runnable on a new thread and disposes
 * the dialog, so run works on the shared queue after the window is gone and reaches the user
 * through the owner window. run either uploads each checked file, with its related source logs,
 * through SyrFunctionsCollection, or sends all checked files to an FTP site named in CAP_Settings.
 * It then removes every entry still checked, so files whose upload failed are unchecked first and
 * stay queued.
 */
package cap;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import cynoNia.SyrFile;
import cynoNia.SyrFunctionsCollection;

public class CapListChooser extends JDialog implements Runnable,
        ActionListener {
    private JTable chooseTable;
    private CapUploadQueue uploadList;
    private GenericWindow owner;

    /**
     * Kept so uploadReletedFiles can reuse the already loaded CapObject when the file being
     * uploaded is this object's XML file.
     */
    private CapObject currentCapObject;
    private String currentCapObjectPath;

    private JButton allButton;
    private JButton noneButton;
    private JButton okButton;
    private JButton cancelButton;
    private JButton clearButton;

    public static final int OK = 0;
    public static final int CANCEL = 1;
    public static final int CLEAR = 2;
    public static final int NOSTATUS = -1;

    //used for SYR upload checking.
    private SyrFunctionsCollection syrAccess = new SyrFunctionsCollection();
    private String lastError;

    public CapListChooser(GenericWindow owner, CapUploadQueue list) {
        super(owner);

        this.owner = owner;

        currentCapObject = (CapObject) owner.getDisplayObject().getObject();

        if (currentCapObject != null) {
            currentCapObjectPath = currentCapObject.getXml().getAbsolutePath();
        }

        uploadList = list;

        chooseTable = new JTable(uploadList) {
            // Over column 0 or 1 the tip is the queue's underlying column-1 value for the hovered
            // row rather than the displayed text; other columns show no tip.
            public String getToolTipText(MouseEvent e) {
                String tip = null;
                Point p = e.getPoint();
                int rowIndex = chooseTable.rowAtPoint(p);

                //Convert column to model index
                int colIndex = chooseTable.columnAtPoint(p);
                int realColumnIndex = chooseTable.
                        convertColumnIndexToModel(colIndex);

                if ((realColumnIndex == 1) || (realColumnIndex == 0)) {
                    //Normal tooltip
                    tip = (String) uploadList.getRealValueAt(rowIndex, 1);
                }

                return tip;
            }

        };

        //Hide the grid and keep the selection column narrow
        chooseTable.setShowGrid(false);
        chooseTable.getColumn("Select").setMaxWidth(50);

        //Size the scroll pane depending on the number of rows.
        int numRows = chooseTable.getRowCount();
        // e.g. with a row height plus margin of 17 pixels, 10 rows give 170 and are raised to 200,
        // while 30 rows give 510 and are cut to 400.
        int singleRowHeight = chooseTable.getRowHeight() +
                chooseTable.getRowMargin();
        int totalHeight = numRows * singleRowHeight;

        //Height is kept between 200 and 400
        if (totalHeight > 400) {
            totalHeight = 400;
        }

        if (totalHeight < 200) {
            totalHeight = 200;
        }

        chooseTable.setPreferredScrollableViewportSize(new Dimension(400,
                totalHeight));

        JScrollPane scrollPane = new JScrollPane(chooseTable);
        scrollPane.getViewport().setBackground(Color.WHITE);

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(scrollPane, BorderLayout.CENTER);

        this.setModal(true);


        // The title names the corporate repository when the alternative destination is enabled,
        // the same setting that picks the branch in run.
        if (CAP_Settings.isAltSYRDestEnabled()) {
            this.setTitle("Choose Files to upload to " + CAP_Settings.getCorpRepository());
        } else {
            this.setTitle("Choose Files to upload to SYR:");
        }

        pack();

        //Create the buttons
        JPanel tempPanel = new JPanel();
        allButton = new JButton("All");
        noneButton = new JButton("None");
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        clearButton = new JButton("Clear");

        allButton.addActionListener(this);
        noneButton.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        clearButton.addActionListener(this);

        //Create a panel for the buttons
        tempPanel.setLayout(new BoxLayout(tempPanel, BoxLayout.LINE_AXIS));
        tempPanel.add(allButton);
        tempPanel.add(noneButton);
        tempPanel.add(clearButton);
        tempPanel.add(Box.createHorizontalGlue());
        tempPanel.add(okButton);
        tempPanel.add(cancelButton);
        tempPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this.getContentPane().add(tempPanel, BorderLayout.PAGE_END);
    }

    public void showChooseDialog() {
        this.setLocationRelativeTo(owner);
        this.setVisible(true);
    }

    public void close() {
        this.dispose();
    }

    /**
     * Yes empties the whole queue, not only checked rows, and closes the chooser; No leaves both
     * as they are.
     */
    public void showClearListDialog() {
        JOptionPane dialog = new JOptionPane();
        int option = JOptionPane.showConfirmDialog(this,
                "Are you sure you want to clear all of the selected files?",
                "Confirm Clear", JOptionPane.YES_NO_OPTION);

        if (option == JOptionPane.YES_OPTION) {
            uploadList.removeAllElements();
            close();
        }

        return;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        //Handle the button presses
        if (source == allButton) {
            //Set all of them to "true"
            ((CapUploadQueue) chooseTable.getModel()).setAll();
        }

        if (source == noneButton) {
            //Set none of them to true
            ((CapUploadQueue) chooseTable.getModel()).setNone();
        }

        // The upload runs on its own thread so the event thread stays free for the overwrite
        // prompts run raises through invokeAndWait; the dialog is disposed at once while that
        // thread keeps using uploadList.
        if (source == okButton) {
            //Upload all selected files
            Thread aThread = new Thread(this);
            aThread.start();
            //Close this dialog
            close();
        }

        if (source == cancelButton) {
            close();
        }

        if (source == clearButton) {
            showClearListDialog();
        }

        return;
    }

    /**
     * Called from the upload thread: invokeAndWait shows the prompt on the event thread and blocks
     * the caller until it is answered, parented to owner since this dialog is already disposed.
     * Only No clears status[0]; Yes or closing the prompt means overwrite. If the wait fails,
     * status[0] keeps the true set by run, so the file is uploaded.
     */
    private void queryToOverWrite(final String name, final boolean[] status) {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JOptionPane dialog = new JOptionPane();
                    int option = JOptionPane.showConfirmDialog(owner,
                            "Overwrite " + name,
                            "Confirm Overwrite", JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);

                    if (option == JOptionPane.NO_OPTION) {
                        //not selected, continue;
                        status[0] = false;
                    } else {
                        status[0] = true;
                    }

                    return;
                }
            });
        } catch (InvocationTargetException ex1) {
            Logger.report(ex1);
        } catch (InterruptedException ex1) {
            Logger.report(ex1);
        }

        return;
    }

    public void run() {
        if (!CAP_Settings.isAltSYRDestEnabled()) {
            boolean[] overwrite = new boolean[1];

            for (int i = 0; i < uploadList.size(); i++) {
                boolean selected = (Boolean) uploadList.getValueAt(i, 0);

                if (selected) {
                    // Reset for each row so a No on an earlier file does not block later ones.
                    overwrite[0] = true;

                    String path = (String) uploadList.getRealValueAt(i, 1);
                    String name = (String) uploadList.getValueAt(i, 1);

                    //check to see if the file exists
                    if (syrAccess.exists(name)) {
                        queryToOverWrite(name, overwrite);
                    }

                    if (overwrite[0]) {
                        //upload the file if successful
                        File file = new File(path);
                        // The main file is filed under the serial number read from the file
                        // itself, after its related source files are sent.
                        String sn = SyrFile.getArraySerialNumber(path);

                        uploadReletedFiles(path);

                        // Unchecking a failed file keeps it out of the removal pass below, so it
                        // stays queued.
                        if (!uploadFileAndReport(sn, path, file.getName())) {
                            //failed uploading, set flag off;
                            uploadList.setValueAt(Boolean.FALSE, i, 0);
                        }
                    }
                }
            }
        } else {
            //to another SYR site
            uploadToAltSite();
        }
        //Check to see what files were uploaded.
        //Remove them.
        for (int i = uploadList.size() - 1; i >= 0; i--) {
            // Walks backwards so removing an entry does not shift rows still to be checked;
            // entries are removed by their underlying column-1 value.
            boolean selected = (Boolean) uploadList.getValueAt(i, 0);

            if (selected) {
                uploadList.removeElement( (String) uploadList.getRealValueAt(i, 1));
            }
        }
    }

    /**
     * Logs the outcome with the full path and returns whether syrAccess.uploadFile succeeded.
     */
    private boolean uploadFileAndReport(String sn, String path,
                                        String name) {
        boolean uploaded = syrAccess.uploadFile(sn, path, name);

        if (uploaded) {
            //successful upload
            Logger.report("Successfully uploaded file " + path);
            return true;
        } else {
            Logger.report("Failed to upload " + path);
            return false;
        }
    }

/**
 * Uploads the source log files related to the given file to SYR,
 * skipping those already there.
 */

  private void uploadReletedFiles(String path) {

    CapObject capObject = null;
    // When the uploaded file is the current CapObject's XML file, that object is reused; otherwise
    // one is built from the file, and if that fails the error is logged and no related files are
    // sent, though run still uploads the file itself.
    if ( (currentCapObjectPath != null) &&
         (currentCapObjectPath.equals(path))) {
      capObject = currentCapObject;

    } else {

      File[] files = new File[1];
      files[0] = new File(path);
      try {
        capObject = CapObject.factory(files);
      }
      catch (Exception e) {
        Logger.report(e);
        return;
      }
    }
    if (capObject != null) {
      File[] files = CapObject.getSourceFiles(capObject);
      // When getSourceFiles returns null, the list is rebuilt from the names in the cap's source
      // vector.
      if (files == null) {
          Vector vec = capObject.getCap().getSources();
          files = new File[vec.size()];
          for (int i = 0; i < vec.size(); i++) {
            String name = (String) vec.get(i);
            files[i]= new File(name);
          }
      }

      if (files == null) return;

      // Related files are filed under genName's serial; the value Unknown stops all of them from
      // being sent and only lists their paths in the log.
      String sn = capObject.getCap().genName();
      if (sn.equals("Unknown")) {
        Logger.report("Invalid serial number " + sn);
        Logger.report("Unable to upload the following files to SYR:");
        for (int i = 0; i < files.length; i++) {
          Logger.report("  " + files[i].getAbsolutePath());
        }
      }
      else {
        for (int i = 0; i < files.length; i++) {
          String name = files[i].getName();
          // A source goes up only when SYR has no file of that name and it exists locally, so
          // files already on SYR are neither re-sent nor prompted for.
          if (!syrAccess.exists(name)) {

            if (files[i].exists()) {
              uploadFileAndReport(sn, files[i].getAbsolutePath(),
                                  files[i].getName());
            }
          }
        }
      }
    }

  }

  /**
   * Returns the text after the last file.separator, or null when there is none; e.g. with a slash
   * separator, a/b/c.xml gives c.xml and a path ending in the separator gives an empty string.
   */
  public static String getFilenameFromPath(String absolutePath) {
    String fileSeparator = System.getProperty("file.separator");

    int index1 = absolutePath.lastIndexOf(fileSeparator);
    int index2 = absolutePath.length();
    if (index1 == -1) {
      return null;
    }
    else {
      String fileName = absolutePath.substring(index1 + 1, index2);
      return fileName;
    }
 }

 private void uploadToAltSite() {
     ArrayList uploadFileList = new ArrayList();

     for (int i = 0; i < uploadList.size(); i++) {
         boolean selected = (Boolean) uploadList.getValueAt(i, 0);
         if (selected) {
             String path = (String) uploadList.getRealValueAt(i, 1);
             uploadFileList.add(new File(path));
         }
     }

     File[] uploadArray = new File[uploadFileList.size()];
     for (int i = 0; i < uploadFileList.size(); i++) {
         uploadArray[i] = (File) uploadFileList.get(i);
     }

     FTPSiteInfo site = null;
     String ftpsiteName = CAP_Settings.getCorpRepository();
     // The site is looked up only for a non-empty repository name; otherwise it stays null and
     // validation fails.
     if (ftpsiteName != null && ftpsiteName.length() != 0) {
         site = CAP_FTPSettings.getFTPSiteByName(ftpsiteName);
     }

     String dir = CAP_Settings.getCorporateRepositoryDir();

     // Nothing happens when no row is checked. On validation failure every row is unchecked so the
     // removal pass in run keeps the whole queue, and the error is reported; otherwise all checked
     // entries are removed once uploadFTP returns.
     if (uploadFileList.size() > 0) {
       if (validateAltSYRInfo(site, dir)) {
         FTP_Upload_Download.uploadFTP(uploadArray, site, dir);
       }
       else {
         for (int i = 0; i < uploadList.size(); i++) {
             uploadList.setValueAt(Boolean.FALSE, i, 0);
         }
         processError();
       }
     }
 }

 /**
  * Checks in order for a non-empty directory in idCase, then a site, then, if the site name is
  * empty, asks for credentials with no parent window. The first failure stores its message in
  * lastError and returns false.
  */
 private boolean validateAltSYRInfo(FTPSiteInfo siteInfo, String idCase){
     boolean result = true;
     lastError = "";

     if (idCase == null || idCase.length() == 0) {
         lastError = "ID / Case is empty, can't send to alternative SYR site. ";
         return false;
     }

     if (siteInfo == null) {
         lastError = "ftp site is null, can't send to alternative SYR Site. ";
         return false;
     }

     String userName = siteInfo.getSiteName();
     if (userName == null || userName.length() == 0) {
         result = FTP_Upload_Download.showUserAuthenticationDlg(null, siteInfo);
         if (!result){
             lastError = "Authentication for ftp site " + siteInfo.getSiteName() + " failed.";
             return false;
         }
     }
     return result;
 }

 /**
  * Runs on the upload thread, so the message box is posted to the event thread with invokeLater;
  * the text is copied into a final local for the Runnable.
  */
 private void processError(){
    Logger.report(lastError);
    final String message = lastError;
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            JOptionPane.showMessageDialog(owner, message,
              "Alternative SYR Site Validation Error", JOptionPane.ERROR_MESSAGE);
        }
    });
 }
}
