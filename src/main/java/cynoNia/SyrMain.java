/*
 * Swing front end that checks which arrays in a CSV list have files on the remote side. An action
 * event from the path field loads the CSV into a table, offers its column names in two combo
 * boxes, and sends Logger output to a .txt file beside it. Process checks that two different
 * columns are chosen and installs a fresh authenticator and SyrFunctionsCollection. A worker
 * thread then walks every row, lists each serial number's files and tallies hits and misses per
 * status value in a SyrStatistics. The input controls stay disabled while that thread runs and are
 * re-enabled in its finally block.
 */
package cynoNia;

import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.utility.BrowseButton;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.NamedComboBox;
import com.emc.navisphere.service.svcframework.utility.StatusFrame;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility.UserAuthenticator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.text.SimpleDateFormat;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableModel;

public class SyrMain implements Observer, ActionListener {
    private JFrame frame;
    private JPanel contentPane;
    private StatusFrame statusFrame;
    private JTextField csvPath = new JTextField(20);
    private NamedComboBox serialNumber = new NamedComboBox("serialnumber");
    private NamedComboBox status = new NamedComboBox("Status");
    private JButton exitButton = new JButton("Cancel");
    private JButton processButton = new JButton("Process");
    private BrowseButton browser;
    private JScrollPane listScrollPanel = new JScrollPane();
    private MyTable table = new MyTable();
    private SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy HH:mm:ss a");
    
    
    /**
     * Created by initAuthentication; it is null until setupGui has run, so getSyrFileList depends
     * on that order.
     */
    private SyrFunctionsCollection syrAccess;
    
        
    /**
     * Sets the JVM-wide default java.net.Authenticator, so any HTTP connection in the process that
     * is challenged for credentials asks through a UserAuthenticator built with this frame, and
     * replaces syrAccess with a new instance.
     */
    private void initAuthentication(final JFrame frame) {
        
        UserAuthenticator authenticator = new UserAuthenticator(frame);
        Authenticator.setDefault(authenticator);
        
        syrAccess = new SyrFunctionsCollection();
        
        
    }
    
    /**
     * The arguments are ignored; building and showing the window is all the constructor does.
     */
    public SyrMain(String[] args) {
        
        setupGui();
        
    }
    
    
    public void setupGui() {
        //Use the system look and feel.
        try {
            // On failure the stack trace is printed and Swing's default look and feel stays in
            // use.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        //Create and set up the window.
        frame = new JFrame("SYR Access");
        initAuthentication(frame);
        
        
        contentPane = (JPanel)frame.getContentPane();
        
        //Size the window.
        frame.setSize(new Dimension(800, 600));
        
        
        
        // build settings panel (south)
        JPanel settings = new JPanel();
        settings.setName("CVS Path:");
        settings.setBorder(BorderFactory.createTitledBorder(settings.getName()));
        settings.add(csvPath);
        browser = new BrowseButton(frame, csvPath, "Load CVS File");
        browser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        BrowserFilter cvsFilter = new BrowserFilter(".*.csv", "Comma separated list files (*.csv)", "csv");
        BrowserFilter[] list = {cvsFilter};
        browser.setFilters(list);
        settings.add(browser);
        settings.add(serialNumber);
        settings.add(status);
        settings.add(processButton);
        settings.add(exitButton);
        exitButton.addActionListener (this);
        processButton.addActionListener (this);
        csvPath.addActionListener (this);
        // Starts with the working directory as the path; a CSV is loaded only when this field
        // fires an action event, handled in actionPerformed.
        csvPath.setText(System.getProperty("user.dir"));
        
        
        listScrollPanel.getViewport().add(table, null);
        
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, listScrollPanel,
                new StatusPane());
        splitPane.setOneTouchExpandable(true);
        // A weight of 1.0 hands all extra height to the table on top, so the status pane keeps its
        // size when the window grows.
        splitPane.setResizeWeight(1.0);
        splitPane.setDividerSize(10);
        
        contentPane.setLayout(new BorderLayout());
        contentPane.add("Center", splitPane);
        contentPane.add("South", settings);
        
        
        Logger.report("starting");
        
        //exit the application when the main window closes
        frame.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                  exit();
              }
          }
        );
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        
        // Clamping works on the copy returned by getSize, so it only shapes the position below and
        // never resizes the frame.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Places the frame a fifth of the free space from the top-left rather than centred; an
        // 800x600 frame on a 1920x1080 screen lands at (224, 96).
        frame.setLocation((screenSize.width - frameSize.width) / 5,
                (screenSize.height - frameSize.height) / 5);
        
        frame.validate();
        frame.setVisible(true);
        
    }
    
    // Get the file list using the setup authentication.
    public Vector getSyrFileList(String serialNumber) {
        
        return syrAccess.getList(serialNumber);
    }
    
    
    
    public void update(Observable o, Object arg) {
        
        // No observation is handled; the method returns without effect whether or not o is null.
        if (o == null) return;
    }
    
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        
        if (source == csvPath) {
            File path = new File(csvPath.getText());
            if (path.exists()) {
                Logger.report("Loading " + path.getAbsolutePath());
                // The old table is removed from the viewport before the new one is added so only
                // one view is shown.
                listScrollPanel.getViewport().remove(table);
                table = new MyTable(path);
                listScrollPanel.getViewport().add(table, null);
                String [] names = table.getColumnNames();
                serialNumber.addItems(names);
                status.addItems(names);
                
                // log activity to a file with the same name as the csv file, but .txt.
                String string = csvPath.getText();
                // The log name replaces everything from the last dot, so list.csv becomes
                // list.txt; with no dot .txt is appended, and a dot in a directory name above an
                // extensionless file cuts the path there.
                int rindex = string.lastIndexOf('.');
                if (rindex != -1) {
                    string = string.substring(0, rindex);
                }
                string += ".txt";
                try {
                    // The PrintWriter auto-flushes on println, so log lines reach the file as they
                    // are reported.
                    Logger.setPrintStream(new PrintWriter(new FileWriter(new File( string)), true));
                } catch (Exception ex) {
                    Logger.report(ex);
                }
                
                
            } else {
                Logger.report(path + " does not exists");
            }
        }
        
        if (source == processButton) {
            
            // Index -1 means no column has been chosen in that combo box; each failed check logs a
            // hint and returns with the controls still enabled.
            final int snIndex = serialNumber.getSelectedIndex();
            final int statusIndex = status.getSelectedIndex();
            
            if (snIndex == -1) {
                Logger.report("Please select the column that contains array serial numbers");
                return;
            }
            
            if (statusIndex == -1) {
                Logger.report("Please select the column that contains array status");
                return;
            }
            
            if (snIndex == statusIndex) {
                Logger.report("serialNumber and status can not be in the same column");
                return;
            }
            
            final SyrStatistics statistics = new SyrStatistics();
            
            
            // Re-running it replaces syrAccess, so each batch starts with a new
            // SyrFunctionsCollection and a new default authenticator.
            initAuthentication(frame); // redo the authentication for this batch:
            
            java.lang.Thread thread = new java.lang.Thread() {
                public void run() {
                    
                    Logger.report("Processing " + csvPath.getText());
                    
                    TableModel model = table.getModel();
                    
                    try {
                    int rows = model.getRowCount();
                    for (int i=0; i<rows; i++) {
                        // Cells are cast to String, so a table model holding other types in these
                        // columns throws ClassCastException inside the worker.
                        String sn = (String) model.getValueAt(i, snIndex);
                        String status = (String) model.getValueAt(i, statusIndex);

                        Vector list = getSyrFileList(sn);
                        // A non-empty file list counts as a match under the row's status value and
                        // under Total; an empty one, including a failed lookup, counts as a miss.
                        if (list.size() > 0) {
                            statistics.match(status);
                            Logger.report(i+": Array Serial number: "+ sn);
                            for (int j=0; j<list.size(); j++) {
                                SyrFile file = (SyrFile)list.get(j);
                                Logger.report("   " + formatter.format(file.getModifiedDate()) + " " + file.getName());
                            }
                        }
                        else {
                            statistics.miss(status);
                        }
                    }
                    Logger.report(" Total arrays: "+model.getRowCount());
                    statistics.print();
                    } finally {
                    // Re-enabled only after the loop ends or fails, so the controls stay locked
                    // while the worker runs.
                    csvPath.setEditable(true);
                    processButton.setEnabled(true);
                    browser.setEnabled(true);
                    }
                    // Logged only when the loop finishes normally; an exception passes through the
                    // finally block and ends the thread without this line.
                    Logger.report("Done processing "+csvPath.getText());
                    
                }
            };
            
            // Locking happens before start so the user cannot launch a second batch or change the
            // path while the worker reads the table.
            csvPath.setEditable(false);
            processButton.setEnabled(false);
            browser.setEnabled(false);
            thread.start();
            
        }
        
        if(source == exitButton) {
            exit();
        }
    }
    
    private void exit() {
        frame.setVisible(false);
        frame.dispose();
        // Ends the JVM after disposing the window, whether the close box or Cancel triggered it.
        System.exit(0);
    }
    
    
    private void setExit(final JFrame frame)
    {
        // exit the application when the main window closes
        WindowListener l = new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                exit();
            }
        };
        frame.addWindowListener(l);
    }
    
    /**
     * Builds and shows the window on the calling thread; after main returns, the Swing event
     * thread keeps the application running.
     */
    public static void main(String[] args) {
        
        //Create the main gui window:
        new SyrMain(args);
    }
}
