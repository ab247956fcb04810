/*
 * Shows, in a Swing panel, the files that a storage processor's FileTransferSA object lists in a
 * set of known directories, and lets the user delete them through CIM method calls or copy them
 * over HTTP into a local directory. setObject must run first: it stores the device objects,
 * decides whether the array is legacy and works out the base URL that later downloads start from.
 * populateWire then fills the table, and row selection turns the Delete and Transfer buttons on.
 * Both actions copy the selected rows into two shared parallel vectors and hand them to a
 * background worker. The worker reports back to the Swing thread through invokeAndWait or
 * invokeLater, and Cancel sets a flag that the worker checks between files.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Splits the panel into two equal halves: the file table with its three buttons on the left, and
 * the destination chooser above the transfer status on the right.
 */
public class FileTransferManagerPanel extends JPanel
{
    /**
     * Directory codes, compared as strings with the WhichDirectory property of each directory
     * object.
     */
    private final static String  EV_FILETRANSFERSA_ARRAY_PATH_TYPE_DUMP = "0";
    private final static String  EV_FILETRANSFERSA_ARRAY_PATH_TYPE_LOG = "1";
    private final static String  EV_FILETRANSFERSA_ARRAY_PATH_TYPE_NDU = "2";
    

    /**
     * populateWire searches this array in order; a directory whose code is not listed here is
     * skipped together with all of its files.
     */
    private String []   TransferDirectory = {
                                            EV_FILETRANSFERSA_ARRAY_PATH_TYPE_DUMP,        
                                            EV_FILETRANSFERSA_ARRAY_PATH_TYPE_LOG,            
                                            EV_FILETRANSFERSA_ARRAY_PATH_TYPE_NDU
                                            };
    Border thisBorder;                                        
    Border FilesOnSpBorder;
    Border SpFilesTableBorder;
    Border DestDirBorder;
    Border BrowseButtonBorder;
    Border TransferStatusBorder;
    
    /**
     * One row and two columns, so the file panel and the east panel always get equal widths;
     * jbInit sets the gap between them to 5 pixels.
     */
    GridLayout thisBorderLayout = new GridLayout(1,2);
    BorderLayout FilesOnSpBorderLayout = new BorderLayout();
    BorderLayout SpFilesTableBorderLayout = new BorderLayout();
    GridLayout ButtonsGridLayout = new GridLayout();
    BorderLayout EastPanelBorderLayout = new BorderLayout();
    BorderLayout DestDirBorderLayout = new BorderLayout();
    BorderLayout TransferStatusBorderLayout = new BorderLayout();
    BorderLayout BrowseButtonBorderLayout = new BorderLayout();
    BorderLayout CancelButtonBorderLayout = new BorderLayout();
    
    JPanel jFilesOnSpPanel = new JPanel();
    JPanel jSpFilesTablePanel = new JPanel();
    JPanel jButtonsPanel = new JPanel();
    JPanel jEastPanel = new JPanel();
    JPanel jDestDirPanel = new JPanel();
    JPanel jTransferStatusPanel = new JPanel();
    JPanel jBrowseButtonPanel = new JPanel();
    JPanel jCancelButtonPanel = new JPanel();
    
    JButton jButtonDelete = new JButton();
    JButton jButtonTransfer = new JButton();
    JButton jButtonRefresh = new JButton();
    JButton jButtonBrowse = new JButton();
    JButton jButtonCancel = new JButton();
    
    JTextField jTextFieldTypeSearch = new JTextField();

    JTextArea jTransferStatusTextArea = new JTextArea();
    
    JScrollPane jFileTableScrollPane = new JScrollPane();
    JScrollPane jTransferStatusScrollPane = new JScrollPane();

    JNfxTable jSpFilesTable = new JNfxTable(true);

    /**
     * Every label, mnemonic, message and directory mapping in the panel is read through this
     * manager, which jbInit creates from the "FileTransferManager" resources.
     */
    private JNfxResourceManager _rscMgr;
    /**
     * Set only by setObject. populateWire, the delete worker and the transfer worker all call
     * methods on these objects, so setObject has to run before any of them.
     */
    private INaviObject         _SPDevice = null;
    private INaviObject         _objectFileTransferSA = null;       
    private INaviObject         _k10SubsystemObject;       
    private JNfxTableModel      _tableModel = new JNfxTableModel();
    /**
     * Parallel with _dirTypeList: entry i of each holds the file name and the directory code of
     * the same selected row. Delete or Transfer fills them, and their workers (or a declined
     * confirmation) empty them again.
     */
    private Vector              _fileList = new Vector();
    private Vector              _dirTypeList = new Vector();
    
    /**
     * Written by the Cancel handler on the event thread and read by the transfer worker before
     * each file, so cancelling stops the transfer at the next file boundary and never in the
     * middle of a file.
     */
    private boolean             _isAbort = false;
    /**
     * True from the moment a transfer starts until its worker's done method runs; while it is set,
     * the selection listener keeps Transfer and Delete disabled.
     */
    private boolean             _duringFileTransfer = false;
    private volatile Thread     _FTMThread;
    /**
     * Local destination directory. It is taken from the text field, and the transfer worker
     * rewrites it in place: trimmed, one trailing separator removed, and separators made portable.
     */
    private String              _desDirName = "";
    /**
     * Base URL that each file download starts from. It stays empty when setObject finds no match,
     * and _fileTransferWire then refuses every file with the "can't get CIMOM" error.
     */
    private String              _strURL = "";
    /**
     * Holds only the most recent transfer error and its title; each failure overwrites them, and
     * the transfer worker's done method shows the final value once.
     */
    private String              _strFileTransferErr = null;
    private String              _strFileTransferErrTitle = null;
    /**
     * Set in setObject when the array is legacy. Each file is then first copied to the agent
     * through RetrieveFile and afterwards downloaded over HTTP from a fixed "/temp/" directory.
     */
    private boolean             _blegacy = false;
    
    // Timeout passed to the HTTP client
    private static final int    DEFAULT_WRITE_TIMEOUT = 60 ;
    
    private String []           _fileTableHeaders = null;

    /**
     * Value that the stream's read returns at end of data, which ends the copy loop.
     */
    private final int           EOF_FILE = -1;
    
    private IFxCoreLogger       _coreLogger = null;   

    /**
     * A new client is created for every file that _fileTransferWire downloads, and it is cleared
     * again once the output file has closed.
     */
    private JNfxHTTPClient _httpclient = null;
    
    /**
     * Builds the whole component tree in jbInit; the panel holds no device data until setObject
     * and populateWire are called.
     */
    public FileTransferManagerPanel()
        throws Exception
    {
        FxCoreLogManager.getInstance();   
        _coreLogger = FxCoreLogManager.getCoreLogger(getClass().getName());
            
        jbInit();
    }
    private void jbInit() throws Exception
    {
        // Must be created before any of the getString calls below, because every title, mnemonic
        // and button text comes from it.
        _rscMgr = new JNfxResourceManager("FileTransferManager");
        
        //Construct set of JComponents required in this panel
        
        //Set the border of the main panel 
        thisBorder = BorderFactory.createEmptyBorder(20, 20, 20, 20);
        this.setBorder(thisBorder);
        this.setLayout(thisBorderLayout);
        thisBorderLayout.setHgap(5);
        
        //Set the properties of the panel for all files on the SP 
        FilesOnSpBorder = 
            BorderFactory.createCompoundBorder
            (
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), 
                                _rscMgr.getString("FTM_STR_PANEL_SP_TITLE")),
                BorderFactory.createEmptyBorder(0, 10,10, 10)
            );
        jFilesOnSpPanel.setBorder(FilesOnSpBorder);
        jFilesOnSpPanel.setLayout(FilesOnSpBorderLayout);
        jFilesOnSpPanel.setOpaque(false);
        FilesOnSpBorderLayout.setVgap(5);
    
        //Set the properties of the panel holding the file table
        SpFilesTableBorder = 
            BorderFactory.createEmptyBorder(0, 0,5, 0);
        jSpFilesTablePanel.setOpaque(false);
        jSpFilesTablePanel.setBorder(SpFilesTableBorder);
        jSpFilesTablePanel.setLayout(SpFilesTableBorderLayout);
        
        //Set the properties of a table which display the content of all files 
        //on SP.
        jSpFilesTable.setGridColor(Color.white); 
        jFileTableScrollPane.setOpaque(false);
    
        //Set group of three buttons' properties
        jButtonsPanel.setLayout(ButtonsGridLayout);
        jButtonsPanel.setOpaque(false);
        ButtonsGridLayout.setColumns(3);
    
        //Set Delete button's properties
        jButtonDelete.setEnabled(false);
        // The mnemonic is the first character of the resource string, so an empty resource value
        // would throw here while the panel is being built.
        jButtonDelete.setMnemonic(_rscMgr.getString(
            "FTM_STR_MNEMONIC_DELETE").toCharArray()[0]);
        jButtonDelete.setText(_rscMgr.getString("FTM_STR_BUTTON_DELETE"));
        jButtonDelete.
            addActionListener(new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jButtonDelete_actionPerformed(e);
                    }
                });
    
        //Set Transfer button's properties
        jButtonTransfer.setEnabled(false);
        jButtonTransfer.setMnemonic(_rscMgr.getString(
            "FTM_STR_MNEMONIC_TRANSFER").toCharArray()[0]);
        jButtonTransfer.setText(_rscMgr.getString("FTM_STR_TRANSFER"));
        jButtonTransfer.
            addActionListener
            (
                new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jButtonTransfer_actionPerformed(e);
                    }
                }
            );
        
        //Set Refresh button's properties
        jButtonRefresh.setMnemonic(_rscMgr.getString(
            "FTM_STR_MNEMONIC_RESFRESH").toCharArray()[0]);
        jButtonRefresh.setText(_rscMgr.getString("FTM_STR_BUTTON_REFRESH"));
        jButtonRefresh.
            addActionListener
            (
                new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jButtonRefresh_actionPerformed(e);
                    }
                }
            );
        
        //Set the properies of the east panel
        jEastPanel.setOpaque(false);
        jEastPanel.setLayout(EastPanelBorderLayout);
        EastPanelBorderLayout.setVgap(5);
        
        //Set the properties of the panel for destination directory 
        DestDirBorder = 
            BorderFactory.createCompoundBorder
            (
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), 
                                _rscMgr.getString("FTM_STR_PANEL_DESTINATION_TITLE")),
                BorderFactory.createEmptyBorder(0, 10,10, 10)
            );
        jDestDirPanel.setBorder(DestDirBorder);
        jDestDirPanel.setLayout(DestDirBorderLayout);
        jDestDirPanel.setOpaque(false);
        DestDirBorderLayout.setHgap(5);
    
        //Set the properies of a panel which contains Browse button
        BrowseButtonBorder = BorderFactory.createEmptyBorder(0, 2, 0, 0);    
        jBrowseButtonPanel.setBorder(BrowseButtonBorder);
        jBrowseButtonPanel.setLayout(BrowseButtonBorderLayout);
        jBrowseButtonPanel.setOpaque(false);
    
        //Set the default directory where files on SP will be copied there
        _desDirName = System.getProperty("user.home");
        jTextFieldTypeSearch.setText(System.getProperty("user.home"));
        // Puts the caret at the start so that a long path shows its beginning rather than its end.
        jTextFieldTypeSearch.setCaretPosition(0);
        jTextFieldTypeSearch.
            addActionListener
            (
                new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jTextFieldTypeSearch_actionPerformed(e);
                    }
                }
            );
        
        // Set the Browse button
        jButtonBrowse.setMnemonic(_rscMgr.getString(
            "FTM_STR_MNEMONIC_BROWSE").toCharArray()[0]);
        jButtonBrowse.setText(_rscMgr.getString("FTM_STR_BUTTON_BROWSE"));
        jButtonBrowse.
            addActionListener
            (
                new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jButtonBrowse_actionPerformed(e);
                    }
                }
            );
        
        //Set the properties of the panel for transfer status
        TransferStatusBorder = 
            BorderFactory.createCompoundBorder
            (
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)), 
                                _rscMgr.getString("FTM_STR_PANEL_TRANSFER_STATUS_TITLE")),
                BorderFactory.createEmptyBorder(0, 10,10, 10)
            );
        jTransferStatusPanel.setBorder(TransferStatusBorder);
        jTransferStatusPanel.setLayout(TransferStatusBorderLayout);
        jTransferStatusPanel.setOpaque(false);
        TransferStatusBorderLayout.setVgap(5);
        
        //Set the properties for the text area for transfer status area
        jTransferStatusScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        jTransferStatusScrollPane.
            setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jTransferStatusScrollPane.
            setHorizontalScrollBarPolicy(
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jTransferStatusScrollPane.setOpaque(false);
            
        // Word-wrapped and read-only: the area is used only to show transfer progress and results.
        jTransferStatusTextArea.setLineWrap(true);
        jTransferStatusTextArea.setWrapStyleWord(true);
        jTransferStatusTextArea.setEditable(false);
        jTransferStatusTextArea.
            setText(_rscMgr.getString("FTM_STR_PANEL_NO_FILES_TRANSFERRING"));

        //Set a Cancel button
        jCancelButtonPanel.setLayout(CancelButtonBorderLayout);    
        jCancelButtonPanel.setOpaque(false);
    
        jButtonCancel.setMnemonic(_rscMgr.getString(
            "FTM_STR_MNEMONIC_CANCEL").toCharArray()[0]);
        jButtonCancel.setText(_rscMgr.getString("FTM_STR_BUTTON_CANCEL"));
        // Cancel stays disabled until a transfer is confirmed; it is turned off again by its own
        // handler, by a declined confirmation, or when the status is reset.
        jButtonCancel.setEnabled(false);
        jButtonCancel.
            addActionListener
            (
                new java.awt.event.ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        jButtonCancel_actionPerformed(e);
                    }
                }
            );
        
        //Layout these components to the panel.
        jFilesOnSpPanel.add(jSpFilesTablePanel, BorderLayout.CENTER);
        jFilesOnSpPanel.add(jButtonsPanel, BorderLayout.SOUTH);
        jSpFilesTablePanel.add(jFileTableScrollPane,  BorderLayout.CENTER);
        // The table goes into the scroll pane's viewport so its header and horizontal scrolling
        // work; the scroll pane's size is what _parentResized compares against.
        jFileTableScrollPane.getViewport().add(jSpFilesTable);
        jButtonsPanel.add(jButtonDelete, null);
        jButtonsPanel.add(jButtonTransfer, null);
        jButtonsPanel.add(jButtonRefresh, null);

        jEastPanel.add(jDestDirPanel, BorderLayout.NORTH);
        jEastPanel.add(jTransferStatusPanel, BorderLayout.CENTER);
        
        jDestDirPanel.add(jTextFieldTypeSearch, BorderLayout.CENTER);
        jDestDirPanel.add(jBrowseButtonPanel, BorderLayout.EAST);
        jBrowseButtonPanel.add(jButtonBrowse, BorderLayout.CENTER);
        
        jTransferStatusPanel.add(jTransferStatusScrollPane,  BorderLayout.CENTER);
        jTransferStatusPanel.add(jCancelButtonPanel, BorderLayout.SOUTH);
        jCancelButtonPanel.add(jButtonCancel, BorderLayout.EAST);
        jTransferStatusScrollPane.getViewport().add(jTransferStatusTextArea);
        
        add(jFilesOnSpPanel);
        add(jEastPanel);
        
        // Adapt the table's resize mode whenever its scroll pane is resized
        jFileTableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
          
        // Each time the scroll pane is resized, the table's auto-resize mode is worked out again
        // from the current pane width.
        jFileTableScrollPane.addComponentListener
        (
            new ComponentAdapter() 
            {
                public void componentResized(ComponentEvent e) 
                {
                    _parentResized();
                }
            }
        );

        //Initialize File Table with required values
        _initFileTable();
    }
    
    /**
     * Installs the four localized headers, turns on sorting, registers the selection listener and
     * widens the date column.
     */
    private void _initFileTable()
    {
      // Fill JNfxTable with default values
      _fileTableHeaders = new String[]
      {
        _rscMgr.getString("FTM_STR_FILE_TABLE_HEADER_NAME"),
        _rscMgr.getString("FTM_STR_FILE_TABLE_HEADER_SIZE"),
        _rscMgr.getString("FTM_STR_FILE_TABLE_HEADER_DATE"),
        _rscMgr.getString("FTM_STR_FILE_TABLE_HEADER_DIRECTORY")
      };

      // Column 3 holds the directory code; populateWire hides it from view, but the model keeps it
      // for delete and transfer to read.
      _tableModel.setHeader(_fileTableHeaders);
      jSpFilesTable.setModel( _tableModel );
      jSpFilesTable.setTableSortable();
        
      // Expand the first column when initializing table
      jSpFilesTable.doAutosize(0, false);
      TableSelectionListener selectListener = new TableSelectionListener();
      ListSelectionModel rowSM = jSpFilesTable.getSelectionModel();
      rowSM.addListSelectionListener(selectListener);
      //Set the width of the column which displays the time and date files
      //on SP is created.
      TableColumn column = 
            jSpFilesTable.getColumnModel().getColumn(jSpFilesTable.getModel().getColumnCount() - 2);
      column.setWidth(150);
      column.setPreferredWidth(150);
      
      
    }

    /**
     * Adds up the preferred widths of all visible columns. If they fit inside the scroll pane
     * (widths summing to 400 in a 500-pixel pane), the columns stretch to fill it; otherwise (the
     * same columns in a 300-pixel pane) auto-resize is turned off and the horizontal scrollbar
     * appears as needed.
     */
    private void _parentResized()
    {
      TableColumnModel tcm = jSpFilesTable.getColumnModel();
      int nW = 0;
      
      for (int i=0; i<tcm.getColumnCount(); ++i)
      {
        int nW2 = tcm.getColumn(i).getPreferredWidth();
        nW += nW2;
      }
      // A width of 0 means the pane has not been laid out yet; that case falls to AUTO_RESIZE_OFF.
      if ( (0 < jFileTableScrollPane.getWidth()) && 
           ( nW < jFileTableScrollPane.getWidth()) )
      {
        jSpFilesTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      }
      else
      {
        jSpFilesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      }
    }

    /**
     * Stores the three device objects and then chooses _strURL. In normal mode it is the secure
     * URL of the first CIMOM in the cluster whose host matches the SP address. In RSC mode it is
     * the RSC URL or one of the two NAT URLs, picked by the device's DeviceSuffix.
     */
    public void setObject(INaviObject objectFileTransferSA,
                          INaviObject k10SubsystemObject,
                          INaviObject SPDevice,
                          String      strSPAddress)
    {
        _k10SubsystemObject = k10SubsystemObject;
        _objectFileTransferSA = objectFileTransferSA;                        
        _SPDevice = SPDevice;

        try
        {
            // The cluster's CIMOMs are fetched before the legacy check, and the loop below matches
            // the final SP address against them.
            ICimom[] cimoms = 
                _SPDevice.getInstanceName().getCimomCluster().getAllCimoms();
           
            String SPAddress;  
            SPAddress = strSPAddress;
            NDUHelper ndu_helper = new NDUHelper();
            // Get SP Address:
            // check whether the array is a legacy system. If it is, 
            // get the Agent IP address from the FileTransferSA object
            //
            if (ndu_helper.isLegacyArray(SPAddress))
            {
                // Legacy
                _blegacy = true;
                SWInstallHelper swInstallHelper = new SWInstallHelper();
                SPAddress = swInstallHelper.getHostIP(objectFileTransferSA);
            }
            // Now get the URL required to go to the SP
            //
            
            JNfxRunEnvironment env = JNfxRunEnvironment.getInstance();
            if (!env.isRscMode())
            {
                // Look through all of first node CIMOMs to discover one that hosts this SP
                for (int i = 0; i < cimoms.length; i++)
                {
                    ICimom cimom = cimoms[i];
                    if (NetUtil.areIPAddressesEqual(SPAddress,cimom.getHost()))
                    {
                        _strURL = cimom.getSecureURLasString();
                        break;
                    }
                }   
            }
            else
            {
                URL URLPath = JNfxRunEnvironment.getRscURLPath();
                // The RSC URL is used directly only when it exists, does not point at the loopback
                // address, and the device suffix is 2.
                if ((URLPath != null) && (URLPath.getHost().compareTo("127.0.0.1") != 0))
                {
                    INaviProperty np = _SPDevice.getPropertyByName("DeviceSuffix");
                    if (np != null)
                    {   
                        long suffix = np.getValue().getAsUInt();
                        if (suffix == 2)
                        {
                            // This has to be Agent, so we can just build up the URL
                            // using the rscURLPath details
                            _strURL = URLPath.toString();
                        }
                    }
                }
                
                // Fallback for RSC mode when the branch above produced nothing: suffix 2 selects
                // the SP B NAT URL and any other suffix the SP A NAT URL. Without a DeviceSuffix
                // property the URL stays empty.
                if (_strURL.length() == 0)
                {
                    INaviProperty np = _SPDevice.getPropertyByName("DeviceSuffix");
                    if (np != null)
                    {   
                        long suffix = np.getValue().getAsUInt();
                        if (suffix == 2)
                        {
                            _strURL = env.getSPBNatURL().toString();
                        }
                        else
                        {
                            _strURL = env.getSPANatURL().toString();
                        }
                    }
                }
            }
                           
        }
        catch (Exception e)
        {
            // Any failure along the way is only logged, so the panel stays usable and later
            // transfers report the missing-URL error.
            _coreLogger.exception(e);
        }
    }    // setObject

    /**
     * Called before populateWire so that neither action button is left on while the rows it would
     * act on are being replaced.
     */
    public void populatePreTask()
    {
        jButtonTransfer.setEnabled(false); 
        jButtonDelete.setEnabled(false);        
    }
    
    /**
     * Clears the table, then lists the known directories of the FileTransferSA object and adds one
     * row per file: name, 64-bit size, modification date and the directory code.
     */
    public void populateWire()
    {
        _tableModel.removeAllRows();

        //
        // Get list of Hosted SP directory objects
        //
        String[] revProperties = new String[]
            {"WhichDirectory"};

        // Only the WhichDirectory property is requested, since it is the only property of a
        // directory that the code reads.
        INaviValue[] directories = 
            _objectFileTransferSA.associators(
                      "EV_HasDirectory",           // assocClass
                      "EV_FileDirectory",          // resultClass
                      revProperties);
                      
                      
        Param param1 = new Param("forceHardwarePoll", true);
        Param param2 = new Param("restrictedAccess", false);
        INaviActualParameter [] in =   {param1, param2};
        ParamArrayList out           =   new ParamArrayList();
        // Runs the object's Poll method with a forced hardware poll; its output list is not read
        // here.
        _objectFileTransferSA.executeMethod("Poll", in, out);
        
        INaviObject[] directoryObjects = 
            CIMAPI.NaviValuesToNaviObjects(directories);

        if ( directoryObjects.length > 0 )
        {
            //
            // Check if this is a known SP Directory
            //
            for (int iii = 0; iii < directoryObjects.length ; iii++)
            {
                String whichDirectory = 
                    directoryObjects[iii].getPropertyValueByName("WhichDirectory");

                int jjj = 0;
                // Linear search through TransferDirectory. If it ends with jjj equal to the array
                // length, no code matched.
                for ( ; jjj < TransferDirectory.length ; jjj++)
                {
                    if (whichDirectory.equals(TransferDirectory[jjj]) == true)
                    {
                        // This is a known directory;
                        break;
                    }
                }
                // unknown directory - Skip to next directory
                if (jjj >= TransferDirectory.length)
                {
                    continue;
                }
    
                //
                // Add all the files from this directory to the JTable
                //
                String [] fileProperties = new String[]
                {
                    "Filename",
                    "LowerSize",
                    "UpperSize",
                    "LastModifiedTime"
                };
          
                // Get file about the directories returned
                INaviObject [] directoryFiles =
                    CIMAPI.NaviValuesToNaviObjects(
                        directoryObjects[iii].associators(
                             "EV_HasFile",                   // assocClass
                             "EV_FileData",                  // resultClass
                             fileProperties));

                if ( directoryFiles.length > 0 )
                {   
                    // For each file add a row to the JTable
                                  
                    for (int kkk = 0; kkk < directoryFiles.length ; kkk++)
                    {
                        String       FileName;
                        String       FileSizeLo;
                        String       FileSizeHi;
    
                        FileName = directoryFiles[kkk].
                                       getPropertyValueByName("Filename");
    
                        FileSizeLo = directoryFiles[kkk].
                                            getPropertyValueByName("LowerSize");
    
                        FileSizeHi = directoryFiles[kkk].
                                             getPropertyValueByName("UpperSize");
                          
                        // The sizes are parsed outside the try below, so a non-numeric size string
                        // is not caught here and ends populateWire with an exception.
                        long lFileSizeLo = Long.parseLong(FileSizeLo);
                        long lFileSizeHi = Long.parseLong(FileSizeHi);
                        // The upper word is shifted by 2^32 before the lower word is added:
                        // UpperSize "1" and LowerSize "5" give 4294967296 + 5 = 4294967301 bytes.
                        long lFileSizeTotal = lFileSizeHi*0x100000000L + lFileSizeLo;
                          
                        Long LFileSize = new Long(lFileSizeTotal);
    
                        // If the modification time cannot be read or converted, the error is
                        // logged and only that file's row is left out; the loop goes on with the
                        // next file.
                        try
                        {
                            INaviProperty nppTime = directoryFiles[kkk].getPropertyByName("LastModifiedTime");
                            long lTime = nppTime.getValue().getAsUInt();
                            JNfxTime jNfxTime = new JNfxTime();
                            Date d1 = jNfxTime.getCalendarFromTime(lTime).getTime();
                            Object[] rowValue = new Object[]
                            {
                                FileName, LFileSize, d1, whichDirectory
                            };
                            // The row order matches the headers: name, size as a Long so that
                            // sorting is numeric, date, and the directory code.
                            _tableModel.addRow(rowValue);
                        }
                        catch (Exception e)
                        {
                          _coreLogger.exception(e);
                          
                        }
                    }                        
                } 
            }        
        }
        //Set directory type invisible.
        jSpFilesTable.hideColumn(3);
    }
    
    //Browse button is pressed and a file chooser should be displayed.
    void jButtonBrowse_actionPerformed(ActionEvent e)
    {
        try
        {
            JNfxFileChooser fc = new JNfxFileChooser();
      
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.setDialogTitle(_rscMgr.getString("FTM_STR_PANEL_BROWSE_TITLE"));

            // The look-and-feel ID decides how the dialog's result is read. Under Motif only an
            // approved choice updates the text field; under any other look and feel, every result
            // except cancel updates both the field and _desDirName.
            LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
            int returnVal = fc.showDialog(this, "OK");
            if ("Motif".equals(lookAndFeel.getID()))
            {
                if (returnVal == JFileChooser.APPROVE_OPTION) 
                {
                    File file = fc.getSelectedFile();
                    String strFileName = file.getAbsolutePath();
                    jTextFieldTypeSearch.setText(strFileName);
                }
            }
            else
            {
                if (returnVal != JFileChooser.CANCEL_OPTION)
                {
                    File file = fc.getSelectedFile();
                    String path=file.getPath();
                    jTextFieldTypeSearch.setText(path);
                    // The Motif branch updates only the text field, but this does not change the
                    // outcome because jButtonTransfer_actionPerformed reads the destination from
                    // the field again.
                    _desDirName = path;
                }
            }
        }
        catch (Exception ex)
        {
            _coreLogger.exception(ex);
        }
    }
    
    //The user types in a new directory name in and the directory path is 
    //substituted.
    void jTextFieldTypeSearch_actionPerformed(ActionEvent e)
    {
        // Fires when Enter is pressed; the action command is the field's current text, which
        // becomes the destination.
        if (e.getSource() == jTextFieldTypeSearch) 
        {
            _desDirName = e.getActionCommand();
        }
    }
    
    //Cancel the file transferring during the transferring
    void jButtonCancel_actionPerformed(ActionEvent e)
    {
      // Only sets the flag. The worker notices it before starting the next file, and the file
      // currently downloading is finished first.
      _isAbort = true;
      jButtonCancel.setEnabled(false);
    }
    
    void jButtonRefresh_actionPerformed(ActionEvent e)
    {
      JNfxTableModel tableModel = (JNfxTableModel) jSpFilesTable. getModel();
      // Turns the action buttons off first and then rebuilds every row from the device.
      populatePreTask();
      populateWire(); 
    }
    /*
     * Show the delete result in message box safely.
     */
    private void _showDeleteResultSafely(final INaviValue valRet)
    {
        class DoShowDeleteResult implements Runnable
        {
            public void run() 
            {
                JNfxMessageBox.showErrorMessage(valRet, _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_DELE"));    
            }
        }
            
        DoShowDeleteResult doShowDeleteResult= new DoShowDeleteResult();
            
        try
        {
            SwingUtilities.invokeAndWait(doShowDeleteResult);
        } 
        catch (InterruptedException exception) 
        {
            _coreLogger.exception(exception);
        } 
        catch (InvocationTargetException exception) 
        {   
            _coreLogger.exception(exception);
        }
    }
    
    /**
     * Same blocking hand-off to the event thread as _showDeleteResultSafely, but it shows the
     * generic success text under the delete title.
     */
    private void _showDeleteResultSuccess()
    {
        class DoShowDeleteResult implements Runnable
        {
            public void run() 
            {
                JNfxMessageBox.showMessage(JNfxResourceManager.getInstance().getString("JNFX_STR_SUCCESS"), _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_DELE"));
            }
        }
            
        DoShowDeleteResult doShowDeleteResult= new DoShowDeleteResult();
            
        try
        {
            SwingUtilities.invokeAndWait(doShowDeleteResult);
        } 
        catch (InterruptedException exception) 
        {
            _coreLogger.exception(exception);
        } 
        catch (InvocationTargetException exception) 
        {   
            _coreLogger.exception(exception);
        }
    }

    //Delete file or files button is hit
    void jButtonDelete_actionPerformed(ActionEvent e)
    {
        // Determine which file is selected 
        int [] seleFileIndx = jSpFilesTable.getSelectedRows();
        for ( int i = 0; i < seleFileIndx.length; i++ )
        {
            _fileList.addElement(jSpFilesTable.getValueAt(seleFileIndx[i], 0));
            _dirTypeList.addElement(jSpFilesTable.getModel().getValueAt(seleFileIndx[i], 3));
        }
            
        // The confirmation lists every chosen file name, each followed by the localized new-line
        // string.
        StringBuffer strBuf = new StringBuffer(_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_DELE_CON_MESSAGE"));
        for ( int i = 0; i < _fileList.size(); i++ )
        {
            strBuf.append((String)_fileList.get(i));
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
        }
            
        int result = JNfxMessageBox.
                        showConfirmationMessage(strBuf.toString(), _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_DELE_CON"));

        // The confirmation is asked on the event thread; its answer is captured, and the worker
        // checks it before doing any deletion.
        FxCoreSwingWorker task = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                boolean bDeleteFailed = false;
      
                // 16 is the "yes" answer of the confirmation box
                if (result == 16)
                {
                    try
                    {
                         // Now delete each file
                         for (int iFile = _fileList.size()-1; 
                              iFile >= 0 ; 
                              iFile--)
                         {
                              // Build the file to be deleted
                              String strFileToDelete = 
                                  (String) _fileList.get(iFile);

                              // The stored directory code must parse as an integer; a failure here
                              // jumps to the catch below and stops the remaining deletions.
                              int iPathType = 
                              Integer.parseInt((String) _dirTypeList.get(iFile));
        
                              Param deleteParam1 = new Param("filename", strFileToDelete);
                              Param deleteParam2 = new Param("K10Path", iPathType);
                              INaviActualParameter [] deleteIn = {deleteParam1, deleteParam2};
                              ParamArrayList deleteOut           =   new ParamArrayList();
                              INaviValue deleteFeed = 
                                              _objectFileTransferSA.executeMethod("DeleteFile", deleteIn, deleteOut);

                              INaviValue valRet = deleteFeed;
                              ErrorWrapper errorWrapper = new ErrorWrapper(valRet);

                 
                              // A failed call clears the selection, marks the batch as failed and
                              // shows the returned error, then the loop continues with the next
                              // file.
                              if(!errorWrapper.getSuccess())
                              {    
                                   // Clear selection in table
                                   jSpFilesTable.getSelectionModel().clearSelection();

                                   // Set success flag to false
                                   bDeleteFailed = true;

                                   _showDeleteResultSafely(valRet);
                              }
                              else
                              {
                                   // Even when the call succeeds, the row is removed only if the
                                   // returned object's Success property is true.
                                   INaviObject delOut = valRet.getAsObject();
                                   boolean bSuccess = 
                                       delOut.getPropertyByName("Success").
                                           getValue().getAsBool();
            
                                   if ( bSuccess == true )
                                   {
                                       final int iViewRow = seleFileIndx[iFile];
                                       // The row is removed later on the event thread, since this
                                       // code runs on the worker thread and must not change the
                                       // table model directly.
                                       SwingUtilities.invokeLater(new Runnable()
                                       {
                                           public void run()
                                           {
                                               ((JNfxTableModel)(jSpFilesTable.getModel())).removeRow(iViewRow);
                                           }
                                       });
                                       INaviActualParameter [] newIn = new INaviActualParameter[0];
                                       ParamArrayList newOut           =   new ParamArrayList();
                                       // Refresh everything back from the ECAM
                                       INaviValue newFeed = 
                                                  _k10SubsystemObject.executeMethod(
                                                      "Update", newIn, newOut);
                                       // Extract the new object
                                       INaviObject newReturnObject = null;
                                       {
                                          newReturnObject = newFeed.getAsObject();
                                       }
                                       bSuccess =  
                                         newReturnObject.getPropertyByName("Success").
                                         getValue().getAsBool();
                                       // Check it didn't fail
                                       if (bSuccess != true)
                                       {
                                         // Get the reason it failed
                                         String strWhy = 
                                             newReturnObject.getPropertyByName("Why").
                                                 getValue().getAsString();
                                         _coreLogger.error(strWhy);
                                       }
                                   }
                              }    
                         }
                         // The success dialog appears only when no deletion failed and at least
                         // one file was chosen.
                         if ((bDeleteFailed == false) && (_fileList.size() != 0))
                             _showDeleteResultSuccess();
                     }
                     catch(Exception ex)
                     {
                         _coreLogger.exception(ex);
                     }
                }
                return null; 
            }

            // Runs after the worker, whether the user confirmed or not: it turns both action
            // buttons off and empties the shared lists so that the next action starts from
            // nothing.
            public void done()
            {
                jButtonTransfer.setEnabled(false);
                jButtonDelete.setEnabled(false);
                if (_fileList.size() > 0)
                {
                    _fileList.removeAllElements();
                    _dirTypeList.removeAllElements();
                }
            } 
        };
        
        task.execute();
    }
    
    /**
     * Guard for code that touches Swing components; any other thread gets a RuntimeException.
     */
    private void _ensureEventThread ()
    {
        if (SwingUtilities.isEventDispatchThread())
            return;
            
        throw new java.lang.RuntimeException ("only the event thread should invoke this method");
    }

    void jButtonTransfer_actionPerformed(ActionEvent e)
    {
        // Must run on the event thread because it reads the selection and sets the buttons before
        // handing work to the background worker.
        _ensureEventThread ();
        jButtonCancel.setEnabled(true);
        _isAbort = false;
        // The destination is taken from the field's current text, so a path typed without pressing
        // Enter is still used.
        _desDirName = jTextFieldTypeSearch.getText();
        
        int result = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TRAN_CON_MESSAGE"), _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_TRAN_CON"));  
        // 16 is the "yes" answer of the confirmation box
        if (result == 16)
        {
            //Store all of files chosen to be transferred into a vector 
            int[] seleFileIndx = jSpFilesTable.getSelectedRows();

            // The two lists stay parallel: name from view column 0 and code from model column 3 of
            // the same selected row.
            for ( int i = 0; i < seleFileIndx.length; i++ )
            {
              _fileList.addElement(jSpFilesTable.getValueAt(seleFileIndx[i], 0));
              _dirTypeList.addElement(jSpFilesTable.getModel().getValueAt(seleFileIndx[i], 3));
            }
            
            // No point in having the jbuttonTransfer on untill the transfer operation
            // has finished, likewise for the delete button
            jButtonTransfer.setEnabled(false);
            jButtonDelete.setEnabled(false);
            
            // Set before the worker starts, so a selection change during the transfer cannot turn
            // the buttons back on.
            _duringFileTransfer = true;
            
            //Start new thread to transfer files
            _getFile(_fileList, _dirTypeList, _strURL);
        }
        else
        {
            // Declining resets the status text and Cancel and empties the lists, in case anything
            // is left in them.
            jButtonCancel.setEnabled(false);
            jTransferStatusTextArea.setText(_rscMgr.getString("FTM_STR_PANEL_NO_FILES_TRANSFERRING"));
            _fileList.removeAllElements();
            _dirTypeList.removeAllElements();
        }    
    }
    
    /*
     * Change the TransferStatusTextArea's content safely. 
     */
    private void _setTransferSafely(int iIndex, 
                                    int iTotal, 
                                    final String strFile)
    {
        // Some labels:
        final String strNumberFile = Integer.toString(iIndex+1);
        final String strTotal = Integer.toString(iTotal);
        Runnable updateLabels = new Runnable()
        {
            public void run()
            {
                try
                {
                    _setLabels(strNumberFile, strTotal, strFile);
                }
                catch (Exception e)
                {
                    _coreLogger.exception(e);
                }
            }
        };
        
        try
        {
            SwingUtilities.invokeAndWait(updateLabels);
        }
        catch (InterruptedException e)
        {
            _coreLogger.exception(e);
        }
        catch (InvocationTargetException e)
        {
            _coreLogger.exception(e);
        }
    }
    
    private void _setLabels(String strNumber, String strTotal, String strFile)
    {
        _ensureEventThread ();
        // The status text is built as: transferring label, number, "of" label, total, end label,
        // then the file name, with single spaces between parts.
        StringBuffer strBuf = new StringBuffer(_rscMgr.getString("FTM_STR_PANEL_DYNAMIC_LABEL_TRANSFERRING"));
        strBuf.append(" ");
        strBuf.append(strNumber);
        strBuf.append(" ");
        strBuf.append(_rscMgr.getString("FTM_STR_PANEL_DYNAMIC_LABEL_OF"));
        strBuf.append(" ");
        strBuf.append(strTotal);
        strBuf.append(_rscMgr.getString("FTM_STR_PANEL_DYNAMIC_LABEL_END"));
        strBuf.append(" ");
        strBuf.append(strFile);
        jTransferStatusTextArea.setText(strBuf.toString());
    }
    
    /**
     * Used when the destination directory does not exist: it resets the status text and buttons on
     * the event thread before the worker returns FALSE.
     */
    private void _cleanLabelSafely()
    {
        Runnable cleanLabel = new Runnable()
        {
            public void run()
            {
                try
                {
                    _cleanLab();
                }
                catch (Exception e)
                {
                    _coreLogger.exception(e);
                }
            }
        };
        
        try
        {
            SwingUtilities.invokeAndWait(cleanLabel);
        }
        catch (InterruptedException e)
        {
            _coreLogger.exception(e);
        }
        catch (InvocationTargetException e)
        {
            _coreLogger.exception(e);
        }
    }
    
    private void _cleanLab()
    {
        _ensureEventThread ();
        jTransferStatusTextArea.setText(_rscMgr.getString("FTM_STR_PANEL_NO_FILES_TRANSFERRING"));
        jButtonCancel.setEnabled(false);
        jButtonTransfer.setEnabled(true);
        jButtonDelete.setEnabled(true);        
    }
    
    /**
     * Called once after the file loop; it waits until the summary is shown and the buttons are
     * turned back on.
     */
    private void _showStatusAndResetButtons(final String strFilesSuccess, final String strFilesFailed)
    {
        Runnable showStatus = new Runnable()
        {
            public void run()
            {
                try
                {
                    _showStatus(strFilesSuccess, strFilesFailed);
                }
                catch (Exception e)
                {
                    _coreLogger.exception(e);
                }
            }
        };
        
        try
        {
            SwingUtilities.invokeAndWait(showStatus);
        }
        catch (InterruptedException e)
        {
            _coreLogger.exception(e);
        }
        catch (InvocationTargetException e)
        {
            _coreLogger.exception(e);
        }
    } 
    
    private void _showStatus(String strFilesSuccess, String strFilesFailed)
    {
        _ensureEventThread();
        //Show the transferred files, or the failed ones if there are any
        StringBuffer strBuf =  null;
        String strText = "";
        
        // Each non-empty list gets its own heading and two new lines.
        if (strFilesSuccess.length() > 0)
        {
            strBuf = new StringBuffer(_rscMgr.getString("FTM_STR_PANEL_TRANSFER_SUCCESS"));
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
            strBuf.append(strFilesSuccess);
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
            strText = strBuf.toString();
        }

        // When both lists are non-empty, this block replaces strText, so only the failed files are
        // shown, as the comment above says.
        if (strFilesFailed.length() > 0)
        {
            strBuf = new StringBuffer(_rscMgr.getString("FTM_STR_PANEL_TRANSFER_FAILED"));
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
            strBuf.append(_rscMgr.getString("FTM_STR_NEW_LINE"));
            strBuf.append(strFilesFailed);
            strText = strBuf.toString();
        }
        jTransferStatusTextArea.setText(strText);
        jButtonCancel.setEnabled(false);
        jButtonTransfer.setEnabled(true);
        jButtonDelete.setEnabled(true);
    } 

    //Start a thread to transfer files from SP to the indicated directory  
    private void _getFile(final Vector fileList, final Vector dirTypeList,
                          final String strSPAddress)
    {
        FxCoreSwingWorker task = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                // The shared error fields are cleared at the start of every run, so done reports
                // only errors from this run.
                _strFileTransferErr = null;
                _strFileTransferErrTitle = null;
                StringBuffer strBuf = null;

                _desDirName = _desDirName.trim();
                // Removes one trailing character: "C:\temp\" becomes "C:\temp", and "/home/u//"
                // becomes "/home/u/", which keeps one slash.
                if (_desDirName.endsWith("\\") ||
                    _desDirName.endsWith("//"))
                {
                    String strTmp = 
                                    _desDirName.substring(0, _desDirName.length()-1);
                    _desDirName = strTmp;
                }            
            
                //Needs to work out the File Separator on different platform
                File destDir = null;
                // After the trim, both kinds of slash are changed to the platform separator before
                // the File is built.
                _desDirName = _makeDirPortable(_desDirName);
                destDir = new File(_desDirName);
                boolean bexist = destDir.exists();

                strBuf = new StringBuffer();
                StringBuffer strBufFailed = new StringBuffer();
                // The directory is checked but never created; a missing path skips every file and
                // leads done to show the error message.
                if (bexist)
                {
                    // _isAbort is tested before each file, so a cancel takes effect only between
                    // files.
                    for (int i = 0; i < fileList.size() && (false == _isAbort); i++) 
                    {
                        int iFileNumber = i;
                        int iTotalFile = fileList.size();
                        String strFileName = (String)fileList.get(i);
                        String strTemp = (String)dirTypeList.get(i);
                        // Starts as true so that, on non-legacy arrays, control goes straight to
                        // the HTTP download.
                        boolean bTransferOk = true;//meaning success in transferring to Portal
                        String strDir = "";
                        
                        _setTransferSafely(iFileNumber, iTotalFile, strFileName);   
                         
                        //Convert the directory to physical directory
                        if (_blegacy)
                        {
                            strDir = "/temp/";
                        }
                        else if (0 == strTemp.compareTo(_rscMgr.getString("FTM_STR_PANEL_DIR_DUMPS_NUM")))
                        {
                            strDir = _rscMgr.getString("FTM_STR_PANEL_DIR_DUMPS");
                        }
                        else if (0 == strTemp.compareTo(_rscMgr.getString("FTM_STR_PANEL_DIR_BAK_NUM")))
                        {
                            strDir = _rscMgr.getString("FTM_STR_PANEL_DIR_BAK");
                        }
                        else if (0 == strTemp.compareTo(_rscMgr.getString("FTM_STR_PANEL_DIR_TEMP_NUM")))
                        {
                            strDir = _rscMgr.getString("FTM_STR_PANEL_DIR_TEMP");
                        }
                        
                        // On legacy arrays the agent must first copy the file through
                        // RetrieveFile; if that fails, the file is listed as failed and no HTTP
                        // download is tried.
                        if (_blegacy)
                        {
                            bTransferOk = _fileTransferToPortalWire(strFileName, strTemp, strDir, strSPAddress);   
                            if (!bTransferOk)
                            {
                                strBufFailed.append(strFileName);
                                // A comma separator is added only when this is not the last file
                                // in the list.
                                if (iFileNumber < (iTotalFile - 1))
                                {
                                    strBufFailed.append(", ");
                                }
                            }
                        }
                        
                        if (bTransferOk)
                        {
                            bTransferOk = _fileTransferWire(strFileName, strTemp, strDir, strSPAddress, iFileNumber, iTotalFile);
                            if (!bTransferOk)
                            {
                                strBufFailed.append(strFileName);
                                if (iFileNumber < (iTotalFile - 1))
                                {
                                    strBufFailed.append(", ");
                                }
                            }
                            else
                            {
                                strBuf.append(strFileName);                        
                                if (iFileNumber < (iTotalFile - 1))
                                {
                                    strBuf.append(", ");
                                }
                            }
                        }
                    }    
                    //Free all the elements in those two vectors
                    fileList.removeAllElements();
                    dirTypeList.removeAllElements();  
                    _showStatusAndResetButtons(strBuf.toString(), strBufFailed.toString());   
                    return Boolean.TRUE;
                }
                else
                {
                    //Directory you specify is not exist, can't create a directory
                    fileList.removeAllElements();
                    dirTypeList.removeAllElements();  
                    _cleanLabelSafely();
                    return Boolean.FALSE;
                }
            }

            public void done()
            {
                // TRUE means the destination existed. Any error saved during the run is shown
                // once, and then the table and buttons are enabled again.
                if(((Boolean)getObject()).booleanValue())
                {
                    if (_strFileTransferErr != null)
                    {
                        JNfxMessageBox.showErrorMessage(_strFileTransferErr, _strFileTransferErrTitle);
                    }
                    jSpFilesTable.setEnabled(true);
                    jButtonTransfer.setEnabled(true);                
                    jButtonDelete.setEnabled(true);        
                    _duringFileTransfer = false;           
                }
                else
                {
                    // FALSE means the destination directory was missing; the fixed error message
                    // is shown and the controls are enabled again.
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_ERROR_MESSAGE"), _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR"));
                    jSpFilesTable.setEnabled(true);
                    jButtonTransfer.setEnabled(true);    
                    jButtonDelete.setEnabled(true);            
                    _duringFileTransfer = false;
                }    
            } 
        };
        
        task.execute();
    }

    /**
     * Asks the FileTransferSA object to copy a file into "c:/" plus strDestination and returns
     * whether its reply reports Success. A null or non-object reply, or any exception, counts as
     * failure.
     */
    private boolean _fileTransferToPortalWire(String strFileName, 
                                              String strFileType, 
                                              String strDestination,
                                              String strSPAddress)
    {
        boolean bTransferred = false;
        String strErr = "";
        try
        {
            // The directory code is sent as the integer K10Path, and copying always starts at byte
            // 0.
            int iPathType = Integer.parseInt(strFileType);
            int startBytes = 0;
            StringBuffer strBffr = new StringBuffer("c:/");
            strBffr.append(strDestination);
            String strDestiPath = strBffr.toString();
                
            // Ask the agent to copy the file to its local disk
            Param retrieveParam1 = new Param("getFile", strFileName);
            Param retrieveParam2 = new Param("K10Path", iPathType);
            Param retrieveParam3 = new Param("destinationPath", strDestiPath);
            Param retrieveParam4 = new Param("startByte", startBytes);
            INaviActualParameter [] retrieveIn = 
                                  { retrieveParam1, retrieveParam2, retrieveParam3, retrieveParam4};
            ParamArrayList retrieveOut      =   new ParamArrayList();
            INaviValue retrieveFeed = 
                            _objectFileTransferSA.executeMethod("RetrieveFile", retrieveIn, retrieveOut);
            // First check that a failed response was not returned
            if ( retrieveFeed != null)
            {
                INaviObject guMOlObject = null;

                guMOlObject = retrieveFeed.getAsObject();

                if (guMOlObject != null)
                {
                    boolean bSuccess = 
                        guMOlObject.getPropertyByName("Success").getValue().getAsBool();

                    if (bSuccess)
                    {
                        bTransferred = true;
                    }
                    else
                    {
                        bTransferred = false;
                        strErr = guMOlObject.getPropertyByName("Why").getValue().getAsString(); 
                    }
                }
            }    
        }
        catch (Exception ex)
        {
            _coreLogger.exception(ex);
        }
        // A failure with no Why text from the reply gets the generic legacy-to-portal message, and
        // it overwrites any earlier error stored for this run.
        if (!bTransferred)
        {
            // Build the errorMessage and title
            if (strErr.length() <= 0)
            {
                strErr = _rscMgr.getString("FTM_STR_TRANSFER_FAILED_FROM_LEGACY_TO_PORTAL");
            }
            _strFileTransferErr = strErr;
            _strFileTransferErrTitle =_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
        }
        return bTransferred;
    }

    /**
     * Downloads one file with an HTTP GET to strSPAddress, which is the base URL passed down from
     * _strURL, plus strDirName plus strFileName, and writes it into _desDirName. It returns true
     * only when the whole body was written.
     */
    private boolean _fileTransferWire(String strFileName, 
                                      String strFileType, 
                                      String strDirName, 
                                      String strSPAddress, 
                                      int    iCurIndex,
                                      int    iTotal)
    {
        _httpclient = new JNfxHTTPClient( DEFAULT_WRITE_TIMEOUT );
        JNfxHTTPHeaderGroup header = null;
        String body = new String();

        //
        // If we don't know the URL then we can't do anything.
        // Generate a warning
        //
        if (strSPAddress.length() <= 0)
        {
            _strFileTransferErr = _rscMgr.getString("FTM_STR_CANT_GET_CIMOM");
            _strFileTransferErrTitle = 
                _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
            return false;
        }

        //
        // Build up a URL to the SP log file using the notion that the HTTP/XML
        // agent is installed on the SP.
        //
        StringBuffer strBffr = new StringBuffer(strSPAddress);
        strBffr.append(strDirName);
        strBffr.append(strFileName);
        String strURL = strBffr.toString();
        try
        {
            JNfxHTTPResponse response = 
                            _httpclient.sendGet ( strURL, body, header );

            // Only a status equal to the localized not-success value counts as a failed request;
            // any other status is treated as success and the body is read.
            if(0 !=
              (response.getStatus()).compareTo(_rscMgr.getString("FTM_STR_PANEL_NOT_SUCCESS_TRANSFER")))
            {
                JNfxHTTPIStream in = response.getInputStream();
                // The body is copied in blocks of up to 4096 bytes, and recd adds up the total
                // bytes written.
                byte[] buff = new byte[4096];
                int readAmt = 0;
                long recd = 0;
                
                String strDesFile = "";
                // Windows uses "\\" as file separator, other platforms use "//"
                if ("Windows".equals(UIManager.getLookAndFeel().getID()))
                {
                    StringBuffer sbTemp = new StringBuffer(_desDirName);
                    sbTemp.append("\\"); 
                    sbTemp.append(strFileName);
                    strDesFile = sbTemp.toString();
                } 
                else
                {
                    StringBuffer sbTemp = new StringBuffer(_desDirName);
                    sbTemp.append("//"); 
                    sbTemp.append(strFileName);
                    strDesFile = sbTemp.toString();
                }
                //Construct new files for transferring
                File destFile = null;
                destFile = new File(strDesFile); 
                BufferedOutputStream out = null;
                boolean bSuccess = false;
                try
                {
                    // The canonical target must lie under the destination directory; a name that
                    // resolves elsewhere, such as one with "..", is refused as not found and no
                    // file is created.
                    if (!_isInsideDir(new File(_desDirName), destFile))
                    {
                        throw new FileNotFoundException(strDesFile);
                    }
                    out = new BufferedOutputStream(new FileOutputStream(destFile));
                    // Set as soon as the output file is open; a later read or write error clears
                    // it again in the IOException handler.
                    bSuccess = true;
                    while(EOF_FILE != (readAmt = in.read(buff)))
                    {
                        out.write(buff, 0, readAmt);
                        recd += readAmt;
                    }
                }
                catch (FileNotFoundException fnfe)
                {
                    bSuccess = false;
                    _coreLogger.exception(fnfe);
                }
                catch (IOException ioe)
                {
                    bSuccess = false;
                    _coreLogger.exception(ioe);
                    String strErr = _rscMgr.getString("FTM_STR_NO_ENOUGH_SPACE");
                    _strFileTransferErr = strErr;
                    _strFileTransferErrTitle =
                        _rscMgr.getString("FTM_STR_DIALOG_TITLE");
                }
                finally
                {
                    if (out != null)
                    {
                        try
                        {
                            out.close();
                            _httpclient = null;
                        }
                        catch (IOException ex)
                        {
                            _coreLogger.exception(ex);
                        }
                    }
                    try
                    {
                        in.close();
                    }
                    catch (Exception ex)
                    {
                        _coreLogger.exception(ex);
                    }
                }
                return bSuccess;
            }
            else
            {
                // Build the errorMessage and title
                String strErr = _rscMgr.getString("FTM_STR_NOT_FOUND");
                String[] strTemp = { strFileName };         
                MessageFormat mf = new MessageFormat(strErr);
                strErr = mf.format(strTemp);
          
                _strFileTransferErr = strErr;
                _strFileTransferErrTitle =
                    _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
                return false;
            }    
        }
        catch (Exception ex)
        {
            _coreLogger.exception(ex);
            _strFileTransferErr = ex.getMessage();
            _strFileTransferErrTitle = _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR"); 
            return false;
        }
    }
    
    //When disconnect this array, the table should be cleaned up, no file 
    //information about this array should be displayed on this file table
    public void cleanPanel()
    {
        JNfxTableModel tableModel = (JNfxTableModel) jSpFilesTable. getModel();
        tableModel.removeAllRows();
    }
    
    /**
     * Compares canonical paths, with a separator added to the end of the base so that a sibling
     * with a longer name does not match. For base /home/u, /home/u/a.log matches but
     * /home/user/a.log and /home/u/../x do not. If resolving either path fails, the answer is
     * false.
     */
    private boolean _isInsideDir(File dir, File file)
    {
        try
        {
            String strBase = dir.getCanonicalPath();
            if (!strBase.endsWith(File.separator))
            {
                strBase = strBase + File.separator;
            }
            return file.getCanonicalPath().startsWith(strBase);
        }
        catch (IOException ex)
        {
            _coreLogger.exception(ex);
            return false;
        }
    }

    /**
     * Turns every slash of either kind into the platform separator: on Unix "C:\a/b" becomes
     * "C:/a/b", and on Windows it becomes "C:\a\b".
     */
    private String _makeDirPortable(String strDir)
    {
        String strResult = strDir;
        strResult = strResult.replace('\\', File.separatorChar);
        strResult = strResult.replace('/', File.separatorChar);
        return strResult;
    }
    /**
     * Turns both action buttons on or off to follow the current selection, but keeps them off
     * while a transfer is running.
     */
    private class TableSelectionListener implements ListSelectionListener
    { 
        public void valueChanged(ListSelectionEvent e) 
        {
            // Ignore extra events
            
            ListSelectionModel lsm = 
                                        (ListSelectionModel)e.getSource();
            // Events sent while the user is still dragging a selection are ignored; only the final
            // selection is acted on.
            if (e.getValueIsAdjusting()) 
            {
                return;
            }

            if ( lsm.isSelectionEmpty() || _duringFileTransfer)
            {
                // No row is selected or a transfer is running
                jButtonTransfer.setEnabled(false);
                jButtonDelete.setEnabled(false);                
            } 
            else
            {
                jButtonTransfer.setEnabled(true);
                jButtonDelete.setEnabled(true);    
            }
        
        }
    }	
}  // FileTransferManagerPanel
