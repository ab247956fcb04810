/*
 * Provides a Swing panel for choosing which LUNs back the snapshot cache pools of two storage
 * processors, and for setting the cache chunk size. setObjects stores the subsystem, both cache
 * pools, the SnapView feature and the parent dialog, fills the chunk-size combo, and registers LUN
 * add and remove observers on a background worker. populateControls then loads candidate and
 * member LUNs off the calling thread and fills three tables. Moving rows between the available
 * table and the SPA or SPB table changes only the tables and the pending add and remove vectors.
 * Nothing reaches the array until applyChanges sends the chunk size, removals, a poll and
 * additions in that order. onClose cancels registration and empties the shared vectors, so it must
 * be the last call.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements INaviObserver so that update can keep the three tables in step with LUNs created or
 * destroyed on the array while the panel is open.
 */
public class ReplicationCacheConfigurePanel extends JNfxPanel implements INaviObserver {
    /**
     * Set by setObjects and dereferenced by many methods here (chunk-size check, LUN discovery,
     * polling, observer registration, single-SP test), so none of those may run before setObjects.
     */
    private JEV_Subsystem _wObjectSubsystem = null;
    /**
     * Either pool may be null; _getData and _populateBothSPsControls skip a null pool. Each pool
     * is routed to the SPA or SPB table by its OwnerSP value, not by which of these two fields
     * holds it.
     */
    private JNaviSnap_CachePool _wObjectSPACachePool = null;
    private JNaviSnap_CachePool _wObjectSPBCachePool = null;
    /**
     * Must be non-null when setObjects runs, because setObjects reads its chunk size and
     * multi-session flag at once. applyChanges returns null without doing anything when it is
     * null.
     */
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;

    private JNfxResourceManager _rscMgr = null;
    /**
     * Answers the CIMOM version checks that pick property lists and the owner-SP numbering for
     * each array object.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private ReplicationUtilities _replicationUtils = new ReplicationUtilities();
    /**
     * Created at the end of jbInit. Each row stores its JEV_LU as item data, which is how
     * selection, removal, capacity sums and observer events get back to the LU object.
     */
    private JNfxTableModel _availLUNsTableModel;
    private JNfxTableModel _cacheLUNsSPATableModel;
    private JNfxTableModel _cacheLUNsSPBTableModel;

            
    /**
     * Holds the observer registrations, so update can drop one LU's observers and
     * deregisterLUNObservers can drop them all.
     */
    private ObserverManager _observerManager = new ObserverManager();
    
    
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Default Column widths for the tables.
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static final int PREFERRED_TABLE_WIDTH = 75;
    /**
     * Width for every column of the three-column SP tables used when multi-session is not
     * supported.
     */
    public static final int PREFERRED_TABLE_WIDTH_PHASE2 = 60;
    /**
     * Width for the first columns of the four-column SP tables; _setUpColumns then widens column 2
     * to 69.
     */
    public static final int PREFERRED_TABLE_WIDTH_PHASE3 = 55;
    /**
     * Matches the four headers the SP tables get under the new cache model; the width loop in
     * _setUpColumns runs to one less than this.
     */
    public static final int NUM_COLUMNS_IN_PHASE3 = 4;

    /**
     * Column index of the Allocated or Free text in the four-column SP tables;
     * _areAnyLUNsAllocated reads selected rows at this index.
     */
    public static final int EV_ALLOCATED_CACHE_LUN = 2;

    /**
     * Chunk size last read from the feature or last written to it successfully. It stays 0 until
     * _setChunkSizeControls finishes, and jComboBox1_itemStateChanged ignores events while it is
     * 0.
     */
    private long        _mChunkSize = 0;
    /**
     * Chunk size currently picked in the combo, refreshed by getSelectedChunkSize; applyChanges
     * sends it when it differs from _mChunkSize.
     */
    private long        _selChnkSz = 0;
    /**
     * Set true by _setApplyButtonState when the user changes the chunk size or moves LUNs. Cleared
     * only when applyChanges finishes with no error text.
     */
    public boolean 	    _mbIsDirty = false;
	/**
	 * populateControls casts this to ReplicationCacheConfigureDialog, so it must be that type by
	 * then; _setApplyButtonState tolerates null.
	 */
	private JNfxDialog  _mParentDlg;

    /**
     * Read from the feature's IsMultiSessionSupported in setObjects. When true, the SP tables gain
     * an Allocated/Free column, allocated-cache LUs are loaded and shown, allocated rows cannot be
     * removed, and the session-count check on Remove is skipped.
     */
    private boolean _isNewCacheModelSupported;

    /////////////////////////////////////////////////////
    // Vectors to hold the candidate LUNs and member LUNs
    /////////////////////////////////////////////////////
    private Vector _vAvailableLUNs = new Vector();
    /**
     * LUs in each SP's cache as last read by _getData. A successful apply of additions or removals
     * updates them, so the next apply compares against the new membership.
     */
    private Vector _vSPACacheMemberLUNs = new Vector();
    /**
     * LUs of the pool's allocated caches, filled only under the new cache model. They are shown as
     * Allocated rows and are never queued for addition or removal.
     */
    private Vector _vSPACacheTLUMemberLUNs = new Vector();
    private Vector _vSPBCacheMemberLUNs = new Vector();
    private Vector _vSPBCacheTLUMemberLUNs = new Vector();

    /////////////////////////////////////////////////////
    // Vectors to hold LUNs to add or remove
    /////////////////////////////////////////////////////
    private Vector _vLUNsToBeAddedToSPACache = new Vector();
    /**
     * Pending changes per SP, built by the add and remove handlers and consumed by applyChanges.
     * Each is cleared after a successful apply for that SP and whenever that SP's table is
     * repopulated.
     */
    private Vector _vLUNsToBeAddedToSPBCache = new Vector();
    private Vector _vLUNsToBeRemovedFromSPACache = new Vector();
    private Vector _vLUNsToBeRemovedFromSPBCache = new Vector();
    
    ///////////////////////////////////////////////////////////////////////
    // Constant required to convert Block Capacity to Gigabyte Capacity
    /////////////////////////////////////////////////////////////////////
    private static final double LUN_BYTES_PER_BLOCK = 512;
    /**
     * Capacity is a block count, so multiplying by 512 / 1024^3 gives gigabytes, e.g. 4,194,304
     * blocks × 512 / 1,073,741,824 = 2 GB.
     */
    private static final double LUN_KILOBYTE = 1024.0;

    /**
     * Runs _registerObservers; onClose cancels it with interruption and drops the reference.
     */
    FxCoreSwingWorker _registerThread = null;
    FxCoreSwingWorker _getAndPopulateThread = null;
    /**
     * Set at the end of _registerObservers once both registrations have run; getRegisterState
     * exposes it.
     */
    private boolean _bDoneRegister = false;
    
    /**
     * Builds the components. An exception from jbInit is logged and swallowed, which leaves the
     * panel partly built.
     */
    public ReplicationCacheConfigurePanel() {
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception caught in ReplicationCacheConfigurePanel () " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }

    //Component initialization
    void jbInit() throws Exception {
        // Created first because every label, border title and mnemonic below is read from it.
        _rscMgr = new JNfxResourceManager("Replication");
        titledBorder1 = new TitledBorder(border3,_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_AVAIL_LUNS"));
        titledBorder2 = new TitledBorder(border5,_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPA_LUNS"));
        titledBorder3 = new TitledBorder(border7,_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPB_LUNS"));
        jLabel1.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_CHUNK_SIZE"));
        // Both add buttons and the remove button route into the handlers that move LUNs between
        // tables; populateControls disables them once the data is loaded.
        jButton1AddSPA.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_ADD_SPA_CACHE"));
        jButton1AddSPA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton1AddSPA_actionPerformed();
            }
        });
        jButton3AddSPB.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_ADD_SPB_CACHE"));
        jButton3AddSPB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton3AddSPB_actionPerformed();
            }
        });
        jButton2Remove.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_REMOVE_FROM_CACHE"));
        jLabel2.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_MODIFIED_CAPACITY"));
        jLabel4.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_MODIFIED_CAPACITY"));
        border1 = BorderFactory.createEmptyBorder(5,5,5,5);
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border3 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_AVAIL_LUNS")),
                                                        BorderFactory.createEmptyBorder(0,5,5,5));
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        // border5 carries the SPB title and goes on jPanel7, which holds jLabel2, jLabel3 and the
        // SPB table. border7 carries the SPA title and goes on jPanel8 with jLabel4, jLabel5 and
        // the SPA table.
        border5 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPB_LUNS")),
                                                        BorderFactory.createEmptyBorder(0,5,5,5));
        border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border7 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
             _rscMgr.getString("SV_CACHE_CONFIGURE_STR_BORDER_SPA_LUNS")),
                                                        BorderFactory.createEmptyBorder(0,5,5,5));
        border8 = BorderFactory.createEmptyBorder(0,0,0,5);
        this.setLayout(borderLayout1);
        this.setBorder(border1);
        this.setPreferredSize(new Dimension(625, 325));
        this.setToolTipText("");
        borderLayout1.setHgap(10);
        borderLayout1.setVgap(10);
        jPanelWest.setLayout(borderLayout2);
        jPanelCenter.setLayout(gridLayout1);
        jPanelWCenter.setLayout(borderLayout3);
        jPanelWCNorth.setLayout(borderLayout4);
        jPanelWCCenter.setLayout(borderLayout5);
        borderLayout4.setHgap(10);
        jPanelWCCenter.setBorder(border3);
        jPanelWCCenter.setPreferredSize(new Dimension(225, 442));
        // charAt(0) takes the first character of the resource string, so each mnemonic resource
        // must be non-empty or jbInit throws.
        jButton1AddSPA.setMnemonic(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_ADD_SPA_CACHE_MNEMONIC").charAt(0));
        borderLayout2.setHgap(10);
        // Two rows in one column: jPanel8 (SPA) is added first and sits above jPanel7 (SPB).
        gridLayout1.setRows(2);
        gridLayout1.setColumns(1);
        gridLayout1.setVgap(10);
        jPanel7.setLayout(borderLayout6);
        jPanel8.setLayout(borderLayout7);
        jPanel7.setBorder(border5);
        jPanel7.setMinimumSize(new Dimension(155, 55));
        jPanel7.setPreferredSize(new Dimension(165, 55));
        jPanel8.setBorder(border7);
        jPanel8.setMinimumSize(new Dimension(155, 55));
        jPanel8.setPreferredSize(new Dimension(155, 55));
        jPanel12.setLayout(borderLayout8);
        jPanel11.setLayout(borderLayout9);
        jPanel10.setLayout(borderLayout10);
        jPanel9.setLayout(borderLayout11);
        jScrollPane2.getViewport().setBackground( Color.white);
        jScrollPane3.getViewport().setBackground( Color.white);
        borderLayout7.setVgap(5);
        borderLayout6.setVgap(5);
        borderLayout11.setHgap(10);
        borderLayout9.setHgap(10);
        jTableSPA.setGridColor(Color.white);
        // A key or mouse release on either SP table re-evaluates the Remove and Add buttons from
        // the current selection.
        jTableSPA.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                jTableSPA_keyReleased(e);
            }
        });
        jTableSPA.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                jTableSPA_mouseReleased(e);
            }
        });
        jTableSPB.setGridColor(Color.white);
        jTableSPB.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                jTableSPB_mouseReleased(e);
            }
        });
        jPanelWEast.setLayout(borderLayout12);
        jButton2Remove.setMnemonic (_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_REMOVE_FROM_CACHE_MNEMONIC").charAt(0));
        jButton2Remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton2Remove_actionPerformed(e);
            }
        });
        jButton3AddSPB.setMnemonic (_rscMgr.getString("SV_CACHE_CONFIGURE_STR_BUTTON_ADD_SPB_CACHE_MNEMONIC").charAt(0));
        borderLayout3.setVgap(10);
        jPanelWCNorth.setBorder(border8);
        jScrollPane1.getViewport().setBackground( Color.white);
        jLabel1.setToolTipText("");
        jLabel1.setText(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_CHUNK_SIZE"));
        jTableSPB.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                jTableSPB_keyReleased(e);
            }
        });
        jPanelCenter.setToolTipText("");
        jTableAvailable.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                jTableAvailable_mouseReleased(e);
            }
        });
        jTableAvailable.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                jTableAvailable_keyReleased(e);
            }
        });
        jPanel1.setLayout(gridLayout2);
        jPanel2.setLayout(borderLayout14);
        // Item events also fire while _setChunkSizeControls fills and selects the combo; the
        // handler relies on _mChunkSize still being 0 at that point.
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBox1_itemStateChanged(e);
            }
        });
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        jPanel3.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(3);
        jPanel4.setLayout(borderLayout13);
        // The west side holds the chunk-size combo, the available table and the button column; the
        // centre holds the two SP tables.
        this.add(jPanelWest, "West");
        jPanelWest.add(jPanelWCenter, "Center");
        jPanelWCenter.add(jPanelWCNorth,  "North");
        jPanelWCNorth.add(jLabel1, "West");
        jPanelWCNorth.add(jPanel2, "Center");
        jPanel2.add(jComboBox1, "North");
        jPanelWCenter.add(jPanelWCCenter, "Center");
        jPanelWCCenter.add(jTableAvailable.getComp(), BorderLayout.CENTER);
        jPanelWest.add(jPanelWEast, "East");
        jPanel13.add(jButton1AddSPA, null);
        jPanel1.add(jPanel13, null);
        jPanel1.add(jPanel6, null);
        jPanel1.add(jPanel5, null);
        jPanel5.add(jButton2Remove, null);
        jPanel6.add(jButton3AddSPB, null);
        jPanelWEast.add(jPanel3, "Center");
        jPanel3.add(jPanel4, null);
        jPanel3.add(jPanel1, null);
        this.add(jPanelCenter, "Center");
        jPanel12.add(jTableSPA.getComp(), BorderLayout.CENTER);
        jPanelCenter.add(jPanel8, null);
        jPanel8.add(jPanel11, "North");
        jPanel11.add(jLabel4, "West");
        jPanel11.add(jLabel5, "Center");
        jPanel8.add(jPanel12, "Center");
        jPanelCenter.add(jPanel7, null);
        jPanel7.add(jPanel9, "North");
        jPanel9.add(jLabel2, "West");
        jPanel9.add(jLabel3, "Center");
        jPanel7.add(jPanel10, "Center");
        jPanel10.add(jTableSPB.getComp(), BorderLayout.CENTER);
        
        // The models are created here, after the table fields exist and before _setUpColumns,
        // which calls setHeader on them and installs them in the tables.
        _availLUNsTableModel = new JNfxTableModel();
        _cacheLUNsSPATableModel = new JNfxTableModel();
        _cacheLUNsSPBTableModel = new JNfxTableModel();
        _setUpColumns();
    }

    /**
     * Stores the array objects and parent dialog, then sets up the chunk-size combo before reading
     * the multi-session flag; _setChunkSizeControls queries both the feature and the subsystem, so
     * both must already be stored. When multi-session is supported the columns are rebuilt with
     * four headers. Observer registration runs on a worker, so this method returns without
     * waiting; getRegisterState reports whether registration completed.
     */
    public void setObjects(JEV_Subsystem wObjectSubsystem,
                           JNaviSnap_CachePool wObjectSPACachePool,
                           JNaviSnap_CachePool wObjectSPBCachePool,
                           JNaviSnap_SnapViewFeature wObjectSVFeature,
                            JNfxDialog parentDialog) throws Exception {

        _wObjectSubsystem = wObjectSubsystem;
        _wObjectSPACachePool = wObjectSPACachePool;
        _wObjectSPBCachePool = wObjectSPBCachePool;
        _wObjectSVFeature = wObjectSVFeature;
        _mParentDlg = parentDialog;

        _setChunkSizeControls();
        // The first _setUpColumns call, made from jbInit, saw this flag as false; only the true
        // case needs a rebuild.
        _isNewCacheModelSupported = _wObjectSVFeature.IsMultiSessionSupported();
        if( _isNewCacheModelSupported )
            _setUpColumns();

        // REGISTER INTERESTS WITH OBSERVERs
        _registerThread = new FxCoreSwingWorker()
        {

            // Runs off the calling thread. onClose cancels it with interruption, which
            // _registerObservers checks before each registration.
            public Object doInBackground()
            {

                _registerObservers();
                return null;
            }
            
            public void done()
            {
                return;
            }
        };
        _registerThread.execute();
    }

    /**
     * Runs from jbInit, before setObjects reads the multi-session flag, so the flag is still false
     * there and the old-model headers and column widths are applied; setObjects runs it again
     * when the flag is set.
     */
    private void _setUpColumns() {
        // Set headers so sorting will work
        _availLUNsTableModel.setHeader( new String[] {   _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
                                                         _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),
                                                         _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE")});
        // In the four-column layout the Allocated/Free text sits at index 2, matching
        // EV_ALLOCATED_CACHE_LUN.
        if(_isNewCacheModelSupported) {
            _cacheLUNsSPATableModel.setHeader( new String[] {   _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_ALLOC_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE")});
            _cacheLUNsSPBTableModel.setHeader( new String[] {   _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_ALLOC_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE")});
        } else {
            _cacheLUNsSPATableModel.setHeader( new String[] {   _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),                                                     
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE")});
            _cacheLUNsSPBTableModel.setHeader( new String[] {   _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SRCLUN_TITLE"),
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_SIZE_TITLE"),                                                     
                                                            _rscMgr.getString("SV_CACHE_CONFIGURE_STR_COL_DRIVE_TYPE")});
        }

        // Set models so sorting will work
        if( jTableAvailable != null ) {
            jTableAvailable.setModel(_availLUNsTableModel);
            // The sortable check lets the second call from setObjects skip a table that was
            // already made sortable.
            if( !jTableAvailable.isTableSortable() )
                jTableAvailable.setTableSortable();
            // Only the name and size columns of the available table get a fixed width; the drive
            // type column keeps its default.
            jTableAvailable.setColWidth( 0, PREFERRED_TABLE_WIDTH );
            jTableAvailable.setColWidth( 1, PREFERRED_TABLE_WIDTH );
        }

        if( jTableSPA != null ) {
            jTableSPA.setModel(_cacheLUNsSPATableModel);
            if( !jTableSPA.isTableSortable() )
                jTableSPA.setTableSortable();
        }

        if( jTableSPB != null ) {
            jTableSPB.setModel(_cacheLUNsSPBTableModel);
            if( !jTableSPB.isTableSortable() )
                jTableSPB.setTableSortable();
        }

        // Set the columns as sortable 
        if( _availLUNsTableModel != null ) 
            _availLUNsTableModel.setSortableColumn(0, true);
        if( _cacheLUNsSPATableModel != null ) 
            _cacheLUNsSPATableModel.setSortableColumn(0, true);            
        if( _cacheLUNsSPBTableModel != null ) 
            _cacheLUNsSPBTableModel.setSortableColumn(0, true);            
        if( jTableSPA != null && jTableSPB != null ) {

            // Phase 2 & 3
            if( false == _isNewCacheModelSupported) {
                jTableSPA.setColWidth( 0, PREFERRED_TABLE_WIDTH_PHASE2 );
                jTableSPA.setColWidth( 1, PREFERRED_TABLE_WIDTH_PHASE2 );
                jTableSPA.setColWidth( 2, PREFERRED_TABLE_WIDTH_PHASE2 );

                jTableSPB.setColWidth( 0, PREFERRED_TABLE_WIDTH_PHASE2 );
                jTableSPB.setColWidth( 1, PREFERRED_TABLE_WIDTH_PHASE2 );
                jTableSPB.setColWidth( 2, PREFERRED_TABLE_WIDTH_PHASE2 );
            }
            // Phase 3 - only (new cache model)
            else { 
                // Sets columns 0 to 2 to 55, then widens column 2, the Allocated/Free column, to
                // 69; column 3 keeps its default width.
                for( int i = 0; i < NUM_COLUMNS_IN_PHASE3 - 1; i ++ ) {
                    jTableSPA.setColWidth( i, PREFERRED_TABLE_WIDTH_PHASE3 );
                    jTableSPB.setColWidth( i, PREFERRED_TABLE_WIDTH_PHASE3 );
                }
                jTableSPA.setColWidth( 2, 69 );
                jTableSPB.setColWidth( 2, 69 );
            }
        }
    }

    /**
     * Before CIMOM 6.4.0 the chunk size is always changeable; from that version on the answer
     * comes from the feature's IsChunkSizeChangeable. If the version check or the feature query
     * throws, the exception is logged and true is returned.
     */
    private boolean _isChunkSizeChangeable(){
        boolean bChunkSizeChangeable = false;
        JNfxVersionManager versMgr  = JNfxVersionManager.getInstance();

        try {
            boolean bIsBlue1 = versMgr.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.4.0");
            if( false == bIsBlue1 )
                bChunkSizeChangeable = true;
            // From this version on, chunk size may not be changeable
            else {
                bChunkSizeChangeable = _wObjectSVFeature.IsChunkSizeChangeable();
            }
        } catch (Exception e) {
            bChunkSizeChangeable = true;
            JNfxLog.ERROR("Exception caught in _isChunkSizeChangeable() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
        
        return bChunkSizeChangeable;
    }

    /**
     * Fills the combo and records the current chunk size. When the size cannot be changed, the
     * combo holds only 128 and is disabled, and _selChnkSz keeps the read size, so no change is
     * reported. Otherwise 32 to 512 are offered and the entry matching the read size is selected.
     * Any other value selects 128 and sets _selChnkSz to 128 while _mChunkSize keeps the read
     * value, so a read size of 16 makes didChunkSizeChange report a pending change. _mChunkSize is
     * assigned last, after the item events from addItem and setSelectedIndex have already been
     * handled.
     */
    private void _setChunkSizeControls(){
        try
        {            
            // CHUNK SIZES
            long chunkSize = _wObjectSVFeature.ChunkSize();
            _selChnkSz = chunkSize;
            
            
            // The chunk size is not always changeable
            boolean bChunkSizeChangeable = _isChunkSizeChangeable();
            
            if( false == bChunkSizeChangeable ) {
                jComboBox1.addItem("128");
                jComboBox1.setSelectedIndex(0);
                jComboBox1.setEnabled(false);
            }
            else {
                jComboBox1.addItem("32");
                jComboBox1.addItem("64");
                jComboBox1.addItem("128");
                jComboBox1.addItem("256");
                jComboBox1.addItem("512");
            
                // Set the Chunk Size Control Selection
                jComboBox1.setSelectedIndex(2);
            
                // The switch maps each offered size to its combo index in the order the items were
                // added; the int cast suffices for these five values.
                switch((int)chunkSize)
                {
                case 32:
                    jComboBox1.setSelectedIndex(0);
                    break;

                case 64:
                    jComboBox1.setSelectedIndex(1);
                    break;

                case 128:
                    jComboBox1.setSelectedIndex(2);
                    break;

                case 256:
                    jComboBox1.setSelectedIndex(3);
                    break;

                case 512:
                    jComboBox1.setSelectedIndex(4);
                    break;

                default:
                    jComboBox1.setSelectedIndex(2);
                    _selChnkSz = 128;
                    break;
                }
            }
            _mChunkSize = chunkSize;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception caught in _setChunkSize() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }        
    }

    /**
     * Loads all LUN data on a worker and fills the tables when it finishes. Sorting is off in all
     * three models from here until done(), so rows are not re-sorted while they are added. The
     * parent dialog's OK and Cancel are disabled while _getData runs, and the cursor shows busy
     * until done() restores it. setObjects must run first, because _getData reads the stored
     * subsystem, pools and feature.
     */
    public void populateControls(){
    
        // Disallow sorting for all models, table
        _availLUNsTableModel.setSortEnabled(false);
        _cacheLUNsSPATableModel.setSortEnabled(false);
        _cacheLUNsSPBTableModel.setSortEnabled(false);
        
        // Launch dedicated thread to process the data and refresh controls.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        new FxCoreSwingWorker(){
            public Object doInBackground()
            {
                // DISABLE THE OK AND CANCEL BUTTONS WHILE WE PROCESS
                ((ReplicationCacheConfigureDialog)_mParentDlg).enableOkAndCancel(false);
            
                // Polls the array first so the lists reflect its current state; this is the slow
                // step that is kept off the caller's thread.
                _getData(true);
                
                ((ReplicationCacheConfigureDialog)_mParentDlg).enableOkAndCancel(true);
            
                return null;
            }
            
            public void done()
            {

                // POPULATE THE LIST CONTROLS
                _populateAvailableLUNsControls();
                _populateBothSPsControls();
                
                // Re-enable sorting in each model
                _availLUNsTableModel.setSortEnabled(true);
                // Sorting is restored only after both SP tables are filled, including their
                // appended allocated rows.
                _cacheLUNsSPATableModel.setSortEnabled(true);
                _cacheLUNsSPBTableModel.setSortEnabled(true);

                // Restore the mouse pointer
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }.execute();
    }

    /**
    *   Perform Available Controls LUN List
    */ 
    private void _populateAvailableLUNsControls(){
        // Rebuilds the available table from _vAvailableLUNs. The add buttons stay off until a row
        // is selected in the refilled table.
        _populateLUNListControl( _availLUNsTableModel, _vAvailableLUNs );

        jButton1AddSPA.setEnabled(false);
        jButton3AddSPB.setEnabled(false);
    }

    /**
    *   Populate Both LUN List Controls
    */ 
    private void _populateBothSPsControls(){

        // PROCESS SPA
        if( _wObjectSPACachePool != null )
            _populateSPCacheLUNsControls(_wObjectSPACachePool);

        // PROCESS SPB
        if( _wObjectSPBCachePool != null )
            _populateSPCacheLUNsControls(_wObjectSPBCachePool);
    }
    
    /**
    *   Perform Snap Cache LUN Control List
    */ 
    private void _populateSPCacheLUNsControls(JNaviSnap_CachePool wObjectcachePool){
        // OwnerSP decides whether this pool feeds the SPA or the SPB table: before CIMOM 6.24.0
        // the values are 1 and 2, from that version on 0 and 1. For the matching SP, the pending
        // add and remove vectors are emptied, the table is rebuilt from the member vector,
        // allocated LUs are appended, and the capacity label shows the sum of both. A pool whose
        // owner matches neither value changes nothing. Remove is disabled in every case, including
        // after a logged exception.
        try {
            long ownerSP = wObjectcachePool.OwnerSP();
            long defaultOwner = 1;
            long altOwner = 2;
            if( _versionManager.IsCimomAtLeastVersion(wObjectcachePool.getNaviObject(), "6.24.0") ) {
                defaultOwner = 0;
                altOwner = 1;
            }
            // Formats to at most three decimals with no grouping, so 1234.5678 shows as 1234.568.
            DecimalFormat df = new DecimalFormat("###.###");
            
            // PROCESS SPA
            if( ownerSP == defaultOwner ) {
                _vLUNsToBeAddedToSPACache.removeAllElements();
                _vLUNsToBeRemovedFromSPACache.removeAllElements();
                double sizeCapUsed = _populateLUNListControl( _cacheLUNsSPATableModel, _vSPACacheMemberLUNs );
                //////////////////////////
                // POPULATE TLU LIST
                /////////////////////////
                double sizeCapUsedTLU = _populateLUNListControlTLU( _cacheLUNsSPATableModel, _vSPACacheTLUMemberLUNs );
                
                // jLabel5 is the SPA capacity value (jLabel4 is its caption), and jLabel3 plays
                // that role for SPB. For example, member LUs of 2 GB and 0.5 GB plus one allocated
                // LU of 1 GB show 3.5.
                jLabel5.setText(df.format(sizeCapUsed+sizeCapUsedTLU)+" "+_rscMgr.getString("SV_GB"));
            }
            // PROCESS SPB
            if( ownerSP == altOwner ) {
                _vLUNsToBeAddedToSPBCache.removeAllElements();
                _vLUNsToBeRemovedFromSPBCache.removeAllElements();

                double sizeCapUsed = _populateLUNListControl( _cacheLUNsSPBTableModel, _vSPBCacheMemberLUNs );
                //////////////////////////
                // POPULATE TLU LIST
                /////////////////////////
                double sizeCapUsedTLU = _populateLUNListControlTLU( _cacheLUNsSPBTableModel, _vSPBCacheTLUMemberLUNs );
                
                jLabel3.setText(df.format(sizeCapUsed+sizeCapUsedTLU)+" "+_rscMgr.getString("SV_GB"));
            }
            
        } catch (Exception e) {
            JNfxLog.ERROR("Exception caught in populateSPCacheLUNscontrol() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }

        jButton2Remove.setEnabled(false);
    }
    
    /**
    *   Populate a LUN List Control
    */ 
    private double _populateLUNListControl( JNfxTableModel model, Vector vLUNs ){

        // Starts from an empty table, so for the same model it must run before
        // _populateLUNListControlTLU.
        model.removeAllRows();

        double sizeCapUsed = 0;
        int numLUNs = vLUNs.size();
        
        Iterator iter = vLUNs.iterator();
        JEV_LU wObjectLU = null;
        boolean bAllocated = false;

        // Don't allow sorting when adding rows to a model
        model.setSortEnabled( false );
        // Add the regular LUNs first
        while(iter.hasNext()){
            wObjectLU = (JEV_LU)iter.next();
            sizeCapUsed += _addLUNToLUNListControl(model, wObjectLU, false, bAllocated);
        }

        // Re-enable table sorting after adding rows to a model
        model.setSortEnabled( true );

        // Returns the summed gigabytes of the rows added; an LU whose properties throw contributes
        // 0.
        model.setSortableColumn(0, true);
        
        // Return value may or may not be used by the caller
        return sizeCapUsed;
    }
    
    /**
    *   Populate a LUN List Control with Allocated LUNs
    */ 
    private double _populateLUNListControlTLU( JNfxTableModel model, Vector vLUNs ){

        // Not a one time pass - called once for SPA and again for SPB, so existing rows are kept

        double sizeCapUsed = 0;
        int numLUNs = vLUNs.size();
        
        JEV_LU wObjectLUN = null;
        boolean bAllocated = true;
        
        Iterator iter = vLUNs.iterator();
        
        // Don't allow sorting when adding rows to a model
        model.setSortEnabled( false );
        // Add the allocated LUNs
        while(iter.hasNext()){
            // Each allocated LU is added with bAllocated true, giving it an Allocated cell, which
            // _areAnyLUNsAllocated later uses to block its removal.
            wObjectLUN = (JEV_LU)iter.next();
            sizeCapUsed += _addLUNToLUNListControl(model, wObjectLUN, bAllocated, false);
        }            
        // Re-enable table sorting after adding rows to a model
        model.setSortEnabled( true );

        // Return value may or may not be used by the caller
        return sizeCapUsed;
    }
    
    /**
    *   Enable or Disable the Apply Button according to the State flag
    */ 
    private void _setApplyButtonState( boolean bButtonState ){
        // Passing false clears the flag without telling the dialog anything; only true is pushed
        // to the parent as a modification.
        _mbIsDirty	= bButtonState;

        _setApplyButtonState();
    }
    

    private void _setApplyButtonState() {

        if (_mbIsDirty && null != _mParentDlg)
            _mParentDlg.setModifiedFlag(true);
            
    }

    /**
     * Appends the pool's member LUs to vLUNs and, under the new cache model, the LUs of each
     * allocated cache to vTLUs; callers clear both vectors first. From CIMOM 6.4.0 the property
     * list also asks for DriveType and DriveTypeList. A failure while reading one allocated cache
     * is logged and the loop moves on, so the remaining caches are still listed.
     */
    private void _getSPCacheMemberLUNs( JNaviSnap_CachePool wObjectSnapCache, Vector vLUNs, Vector vTLUs ){

        int numMembers = 0;
        JEV_LU[] luArray = null;
        JNaviSnap_AllocatedCache[] naviAllocCache = null;
        String[] extendedPropList = null;
        // Store the property list to avoid code duplication
        if( _versionManager.IsCimomAtLeastVersion(wObjectSnapCache.getNaviObject(), "6.4.0") ) {
            extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsTransitioning", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership", "DriveType", "DriveTypeList"};
        } else {
            extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsTransitioning", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership"};
        }

        luArray = wObjectSnapCache.NaviSnap_CacheHasLU(extendedPropList);
        if(null != luArray && luArray.length > 0){
            numMembers = luArray.length;
            for(int i=0; i<numMembers; i++){
                vLUNs.addElement(luArray[i]);
            }
        }

        ////////////////////////////////////////////////////////
        // POPULATE TLU MEMBERS AS SEPARATE LUNS FOR DISPLAY
        ////////////////////////////////////////////////////////
        if( true == _isNewCacheModelSupported ) {

            // GET THE TLU's
            naviAllocCache = wObjectSnapCache.NaviSnap_CachePoolHasAllocatedCache(new String[]{"Name"});
            // Allocated caches are fetched with only their Name; the LUs of each one are then read
            // with the full property list.
            if(null != naviAllocCache && naviAllocCache.length > 0){
                numMembers = naviAllocCache.length;
                ArrayList listAllocCaches = new ArrayList( Arrays.asList( naviAllocCache ));

                for( Iterator iterTLu = listAllocCaches.iterator(); iterTLu.hasNext(); ) {
                    try {
                        luArray = ((JNaviSnap_AllocatedCache)iterTLu.next()).NaviSnap_CacheHasLU(extendedPropList);

                        if(null != luArray && luArray.length > 0){
                            for( int j = 0; j < luArray.length; j ++ ) {
                                vTLUs.addElement(luArray[j]);
                            }
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception caught in _getSPCacheMemberLUNs " + e.getMessage(), "ReplicationCacheConfigurePanel");
                    }
                }
            }
        }
    }

    /**
    *   Query all defined LUNS and create objects with the key attributes in memory
    */ 
    private void _getAvailableLUNs(Vector vAvailLUNs){
        // Builds the candidates for adding to a cache from every LU of the subsystem. The property
        // list is chosen by testing the Rockies version first, then Dorado, then 6.4.0, so the
        // newest matching list is used. An LU is skipped when it is null, fails isLUNValid, is
        // migrating, is enabling dedup, or sits in a user-defined virtual array. Of the rest, only
        // LUs whose NumberOfDrivers is 0 are kept, and for object type 32 only when RAIDType is
        // not 6. Any exception ends the scan and is logged, leaving the LUs added so far.
        JEV_LU[] luArray = null;
        
        try {
            // Used in loop below
            int LUNinStoragePool = 0;
            JEV_VirtualArrayFeature va = null;

            // Store the property list to avoid code duplication
            String[] extendedPropList = null;

            if( _versionManager.IsCimomAtLeastRockiesVersion(_wObjectSubsystem.getNaviObject()) )
                extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsBinding", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership", "IsTransitioning", "IsPublic", "UserVAWWNs", "DriveType", "DriverNameList", "DriveTypeList", "ObjectType", "LUType", "SnapCount", "SnapLunCount", "CurrentDedupState"};
            else if( _versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem.getNaviObject()) )
                extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsBinding", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership", "IsTransitioning", "IsPublic", "UserVAWWNs", "DriveType", "DriverNameList", "DriveTypeList", "ObjectType", "LUType", "SnapCount", "SnapLunCount", "ElementSize"};
            else if( _versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.4.0") )
                extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsBinding", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership", "IsTransitioning", "IsPublic", "UserVAWWNs", "DriveType", "DriverNameList", "DriveTypeList", "ObjectType", "LUType", "ElementSize"};
            else
                extendedPropList = new String[]{"Name", "IsConsumed", "IsPublic", "IsBinding", "ID", "RaidType", "NumberOfDrivers", "WWN", "Capacity", "SnapCopyMembership", "DriverNameList", "IsTransitioning", "IsPublic", "UserVAWWNs", "ObjectType", "LUType", "ElementSize"};

            luArray = ((JEV_SPSubsystem)_wObjectSubsystem).EV_HasLU(
                extendedPropList);

            // Feature type 2 is the virtual array feature
            va = JEV_VirtualArrayFeatureFactory.Create(ReplicationUtilities.getFeature( _wObjectSubsystem.getNaviObject(), 2 ));

            // Arrays.asList rejects a null array, so a null result from EV_HasLU throws here and
            // ends in the catch below.
            ArrayList listLUNs = new ArrayList(Arrays.asList(luArray));

            for( Iterator iter = listLUNs.iterator(); iter.hasNext(); ) {

                JEV_LU currval = (JEV_LU) iter.next();
                if( currval == null )
                    continue;
            
                if(    ! ReplicationUtilities.isLUNValid(currval, false) 
                    || _replicationUtils.isLUNMigrating(currval) 
                    || _replicationUtils.isEnablingDedup(currval) ) 
                    continue;
                
                    // Test to see if the LUN is part of another storage group; if true then continue
                LUNinStoragePool = _isLUNInVA(currval, va)?1:0;
                
                if(LUNinStoragePool != 0){ 
                    continue;
                }
                long numDrivers;
                long objType;
				boolean unbound = false;

				numDrivers = currval.NumberOfDrivers();
				objType = currval.ObjectType();
				unbound = numDrivers == 0;
                
				// Populate the available LUNs vector; object type 32 is a LUN
				/////////////////////////////////////
				if (unbound) {
                    if (objType == 32) {	
						if (((JEV_LUN)currval).RAIDType() != 6){						
							vAvailLUNs.addElement(currval);
						}
					} else {
						vAvailLUNs.addElement(currval);					
					}
				}
			}
    	} catch (Exception e) {
            JNfxLog.ERROR("Exception caught in getavailableLUNs() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }

    /**
    *   Get the new chunk size
    */ 
    public long getSelectedChunkSize(){    
    	// Reads the combo text back as a number and stores it in _selChnkSz as a side effect, so
    	// didChunkSizeChange and _applyChunkSize see it. Every offered item is numeric, so
    	// parseInt succeeds.
    	_selChnkSz = Integer.parseInt(jComboBox1.getSelectedItem().toString());
    	
    	return _selChnkSz;
    }

    /**
    *   Has the chunk size been changed?
    */ 
    public boolean didChunkSizeChange(){

        // Compares the pending size with the last read or applied size; it reflects the combo only
        // after getSelectedChunkSize has run, which the combo's item handler does.
        if( _selChnkSz != _mChunkSize )
           return true;
       
       return false;
    }
    
    /**
    *   Apply Replication Cache Chunk Size
    */ 
    private JNavi_Error _applyChunkSize(){

        JNavi_Error error = null;
        
        try
        {
            // Only a successful result moves _mChunkSize to the new size, after which
            // didChunkSizeChange is false. After an exception the method returns null, which
            // _buildErrorString turns into empty text.
            error = _wObjectSVFeature.SetChunkSize(_selChnkSz);
            if( error.success() )
                _mChunkSize = _selChnkSz;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in _applyChunkSize () " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
        return error;
    }

    /**
    *   Apply Replication Cache Add LUNs
    */ 
    private JNavi_Error _applyAddLUNsToSnapCache( JNaviSnap_CachePool wObjectMemberCache )
    {
        // Sends the pending additions for the pool's SP in one AddLUList call. SPA or SPB vectors
        // are chosen by OwnerSP with the same version-dependent numbering as
        // _populateSPCacheLUNsControls, and any owner other than the SPA value uses the SPB
        // vectors. Returns null without calling the array when nothing is pending. On success, or
        // on a null result, each added LU joins the member vector and leaves _vAvailableLUNs, and
        // the pending vector is cleared, so a repeated apply does not resend them.
        JNavi_Error error = null;
        try {
            long ownerSP = wObjectMemberCache.OwnerSP();
            long defaultOwner = 1;
            long altOwner = 2;
            if( _versionManager.IsCimomAtLeastVersion(wObjectMemberCache.getNaviObject(), "6.24.0") ) {
                defaultOwner = 0;
                altOwner = 1;
            }
            int numLUNs = 0;

            // PROCESS SPA
            if( ownerSP == defaultOwner )
                numLUNs = _vLUNsToBeAddedToSPACache.size();
            // PROCESS SPB
            else
                numLUNs = _vLUNsToBeAddedToSPBCache.size();
                
            if( 0 == numLUNs )
                return error;
            
            JEV_LU wObjectLU = null;
            String[] luWWNs = null;

            // Build the list of WWNs from the vector of structures
            luWWNs = new String[numLUNs];
            // The WWN array follows the pending vector's order; the same indices are used after
            // the call to update the local vectors.
            for( int i = 0; i < numLUNs; i++ ){
                // PROCESS SPA
                if( ownerSP == defaultOwner )
                    wObjectLU = (JEV_LU) _vLUNsToBeAddedToSPACache.get(i);
                // PROCESS SPB
                else
                    wObjectLU = (JEV_LU) _vLUNsToBeAddedToSPBCache.get(i);
                    
                luWWNs[i] = wObjectLU.WWN();
            }

            // Add the LUNs to the Snap Cache
            error = wObjectMemberCache.AddLUList( luWWNs, true );
            
            // On success update the internal structures
			if(error == null || error.success()) {
               for( int i = 0; i < numLUNs; i++ ){
                    wObjectLU = null;
                        
                    // PROCESS SPA
                    if( ownerSP == defaultOwner ) {
                        wObjectLU = (JEV_LU)_vLUNsToBeAddedToSPACache.get(i);
                        _vSPACacheMemberLUNs.addElement( wObjectLU );
                        
                        // indexOf finds the first equal element, so one copy of the LU is removed
                        // from the available vector.
                        if( _vAvailableLUNs.contains(wObjectLU)) {
                            int found = _vAvailableLUNs.indexOf(wObjectLU);
                            if( found >= 0 && found < _vAvailableLUNs.size() ) 
                                _vAvailableLUNs.remove(found);
						} 
                    }
                    // PROCESS SPB
                    else {
                        wObjectLU = (JEV_LU)_vLUNsToBeAddedToSPBCache.get(i);
                        _vSPBCacheMemberLUNs.addElement( wObjectLU );
                        
                        if( _vAvailableLUNs.contains(wObjectLU) ){
                            int found = _vAvailableLUNs.indexOf(wObjectLU);
                            if( found >= 0 && found < _vAvailableLUNs.size() ) 
                                _vAvailableLUNs.remove(found);
						} 
                    }
               }
                    
               // PROCESS SPA
               if( ownerSP == defaultOwner )
                   _vLUNsToBeAddedToSPACache.clear();
                   
               // PROCESS SPB
               else
                   _vLUNsToBeAddedToSPBCache.clear();
            }
                
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in _applyAddLUNsToSnapCache () " + e.getMessage(), "ReplicationCacheConfigurePanel");
            // An exception anywhere, including inside AddLUList, is logged and reported to the
            // caller as null.
            return null;
        }
        
        return error;
    }
    
    /**
     * Returns a formatted message naming the first LU in pLuns that isLUNMigrating reports as
     * migrating, or null when none is. The subsystem is polled first so the check uses fresh
     * state; a poll failure is logged and the check still runs. An exception inside the loop ends
     * it and returns null.
     */
    private String _getMigrating(Vector pLuns) {
        String sReturnVal = null;
        
        INaviValue value = null;
        
        try {
            value = SubsystemInfo.pollSubsystem(_wObjectSubsystem.getNaviObject());
        } catch(Exception ex) {
            JNfxLog.ERROR("Exception caught in _getMigrating: " + ex.getMessage(), "ReplicationCacheConfigurePanel");
        }
        
        try {
            for (int i = 0; i < pLuns.size(); i++) {
                JEV_LU theLunToCheck = (JEV_LU) pLuns.get(i);
            
                if( true == _replicationUtils.isLUNMigrating(theLunToCheck) )  {
                    String sLunNameStr = theLunToCheck.Name();
                    Object aArgValues[] = new Object[] {sLunNameStr};
                    String migrateFormatStr = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_MIGRATING_GROWING");
                    MessageFormat resourceLabelHelpFMT = new MessageFormat(migrateFormatStr);
                    sReturnVal = resourceLabelHelpFMT.format(aArgValues);
                    
                    return sReturnVal;
                }
                
            }
        } catch (Exception ex) {
        }
        
        return sReturnVal;
    }
    
    /**
    *   Apply Replication Cache Remove LUNs
    */ 
    private JNavi_Error _applyRemoveLUNsFromSnapCache( JNaviSnap_CachePool wObjectMemberCache )
    {
    
        try
        {
            // Mirrors _applyAddLUNsToSnapCache for removals: one RemoveLUList call with the WWNs
            // pending for the pool's SP. On success each LU goes back into _vAvailableLUNs and out
            // of the member vector, and the pending vector is cleared. Returns null when nothing
            // is pending or when an exception is caught.
            long ownerSP = wObjectMemberCache.OwnerSP();
            long defaultOwner = 1;
            long altOwner = 2;
            if( _versionManager.IsCimomAtLeastVersion(wObjectMemberCache.getNaviObject(), "6.24.0") ) {
                defaultOwner = 0;
                altOwner = 1;
            }
            
            int numLUNs = 0;

            // PROCESS SPA
            if( ownerSP == defaultOwner )
                numLUNs = _vLUNsToBeRemovedFromSPACache.size();
            // PROCESS SPB
            else
                numLUNs = _vLUNsToBeRemovedFromSPBCache.size();
                
            if( 0 == numLUNs )
                return null;
                
            JEV_LU wObjectLU = null;
            JNavi_Error error = null;
            String[] luWWNs = null;

            // Build the list of WWNs from the vector of structures
            luWWNs = new String[numLUNs];

            for( int i = 0; i < numLUNs; i++ ){
                // PROCESS SPA
                if( ownerSP == defaultOwner )
                    wObjectLU = (JEV_LU) _vLUNsToBeRemovedFromSPACache.get(i);
                // PROCESS SPB
                else
                    wObjectLU = (JEV_LU) _vLUNsToBeRemovedFromSPBCache.get(i);
                    
                luWWNs[i] = wObjectLU.WWN();
            }

            // Remove the LUNs from the Snap Cache
            error = wObjectMemberCache.RemoveLUList( luWWNs, true );
            
            // On success update the internal structures
            if( error == null || error.success() ) {
                JEV_LU tempLUN;
                for( int i = 0; i < numLUNs; i++ ){
                    if (ownerSP == defaultOwner) {
                        tempLUN = (JEV_LU) _vLUNsToBeRemovedFromSPACache.get(i);
                        _vAvailableLUNs.addElement( tempLUN );
                        if( _vSPACacheMemberLUNs.contains(tempLUN)) {
                            int found = _vSPACacheMemberLUNs.indexOf(tempLUN);
                            if( found >= 0 && found < _vSPACacheMemberLUNs.size() ) 
                                _vSPACacheMemberLUNs.remove(found);
                        }
                    } else {
                        tempLUN = (JEV_LU) _vLUNsToBeRemovedFromSPBCache.get(i);
                        _vAvailableLUNs.addElement( tempLUN );
                        if (_vSPBCacheMemberLUNs.contains(tempLUN)) {
                            int found = _vSPBCacheMemberLUNs.indexOf(tempLUN);
                            if( found >= 0 && found < _vSPBCacheMemberLUNs.size() ) 
                                _vSPBCacheMemberLUNs.remove(found);
                        }
                    }
                }

                // PROCESS SPA
                if( ownerSP == defaultOwner )
                     _vLUNsToBeRemovedFromSPACache.clear();
                // PROCESS SPB
                else
                     _vLUNsToBeRemovedFromSPBCache.clear();
            }
                
            return error;
        }
        catch (Exception e)
        {
           JNfxLog.ERROR("Exception caught in _applyRemoveLUNsFromSnapCache () " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }

        return null;
    }

    /**
    *   get the LUs that were selected by the user for a given table
    */ 
    private void _getSelectedLUNsInLUNListControl( JNfxTable naviTable,
                                                   JNfxTableModel naviTableModel,
                                                   Vector vSelectedLUNs){

        // Collects the LU objects behind the selected rows before any row is removed, so callers
        // can delete rows afterwards without selection indices shifting under them.
        int nSelRows = naviTable.getSelectedRowCount();
        int[] selRowArray = naviTable.getSelectedRows();
        JEV_LU wObjectGenericLUN = null;

        for (int i=0; i < nSelRows; i++) {
            // getItemData returns the LU that _addLUNToLUNListControl stored with the row.
            wObjectGenericLUN = (JEV_LU) naviTableModel.getItemData(selRowArray[i]);
            vSelectedLUNs.addElement(wObjectGenericLUN);
        }
    }


    /**
    *   Remove a LUN from a LUN List Control
    */ 
    private void _removeLUNFromLUNListControl(JNfxTableModel model, JEV_LU wObjectLU ){
        
        // Remove the LUN from the source list control
        int rowCount = model.getRowCount();
        // Removes the first row whose item equals the LU and stops, since removing a row shifts
        // later rows and makes rowCount stale. An LU that is not in the table leaves it unchanged.
        for(int i=0; i<rowCount; i++){
            if(model.getItemData( i ).equals(wObjectLU)){
                model.removeRow(i);
                break;
            }
        }
        
    }

    /**
    *   Add a LUN to a LUN List Control
    */ 
    private double _addLUNToLUNListControl(JNfxTableModel model, JEV_LU wObjectLU, boolean bAllocated, boolean bTLU){
        String driveTypeStr = null;
        double sizeCapUsed = 0;

        double cap;
        String curStr;

        // Adds one row for the LU and returns its size in gigabytes. The factor 512 / 1024^3 turns
        // a block count into GB: 5,242,880 blocks gives 2.5 GB, shown as "2.5" followed by the GB
        // resource text.
        double factor = LUN_BYTES_PER_BLOCK/(LUN_KILOBYTE*LUN_KILOBYTE*LUN_KILOBYTE);
        DecimalFormat df = new DecimalFormat("###.###");

        try {
            cap = wObjectLU.Capacity();
            sizeCapUsed = (cap*factor);
            curStr = df.format(sizeCapUsed) +" "+_rscMgr.getString("SV_GB");

            driveTypeStr = DiskUtils.getDriveTypesAsString( wObjectLU.getNaviObject() );

            // Under the new cache model, SP tables get four cells with Allocated or Free taken
            // from bAllocated. The available table, and every table under the old model, gets
            // three cells, matching the headers set in _setUpColumns.
            if( true == _isNewCacheModelSupported && true != model.equals(_availLUNsTableModel)) {
                String allocCurStr = null;
                if(bAllocated)
                    allocCurStr = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_ALLOCATED");
                else
                    allocCurStr = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_FREE");
                
                model.addRow( new Object[] {wObjectLU.Name(), curStr, allocCurStr, driveTypeStr}, wObjectLU );
            } else {
                model.addRow( new Object[] {wObjectLU.Name(), curStr, driveTypeStr}, wObjectLU );
            }

        } catch (Exception e) {
            JNfxLog.ERROR("Exception caught in populatecontrols() " + e.getMessage(), "ReplicationCacheConfigurePanel");
            // On an exception the LU contributes 0 GB to the caller's total.
            sizeCapUsed = 0;
        }

        return sizeCapUsed;
    }

    /**
    *   Edit the modified capacity label
    */ 
    private void _editModifiedCapacity( long curSPno ){
		
        double cap = 0;
        // Capacities are summed as a long block count and converted to GB once at the end.
        long tmpvar = 0;

        double factor = LUN_BYTES_PER_BLOCK/(LUN_KILOBYTE * LUN_KILOBYTE * LUN_KILOBYTE);
        DecimalFormat df = new DecimalFormat("###.###");
        
        try {
            // curSPno 1 selects the SPA table and jLabel5; any other value selects the SPB table
            // and jLabel3.
            int lunCount = 0;
            
            // SPA
            if (curSPno == 1) {
                // The label is rewritten from the rows currently in the SP table. The sum covers
                // every row in the SP table, allocated rows included. For example, rows of 2,097,152 and
                // 1,048,576 blocks give 3,145,728 × 512 / 2^30 = 1.5 GB.
                lunCount = _cacheLUNsSPATableModel.getRowCount();
                for(int i=0; i<lunCount; i++){
                    tmpvar += ((JEV_LU) _cacheLUNsSPATableModel.getItemData(i)).Capacity();
                }
                cap = tmpvar;

                jLabel5.setText(df.format(cap*factor)+" "+_rscMgr.getString("SV_GB"));
           
            } else {     //SPB
                lunCount = _cacheLUNsSPBTableModel.getRowCount();
                for(int i=0; i<lunCount; i++){
                    tmpvar += ((JEV_LU) _cacheLUNsSPBTableModel.getItemData(i)).Capacity();
                }
                cap = tmpvar;

                jLabel3.setText(df.format(cap*factor)+" "+_rscMgr.getString("SV_GB"));
            }
		} catch (Exception e) {
            JNfxLog.ERROR("Exception caught in editmodifiedcapacity() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }

    /**
    *   Apply the pending chunk size and cache membership changes.
    *   Returns null when there is nothing to apply, otherwise an error message (empty on success).
    */ 
    public String applyChanges(){

        // Nothing is sent when the panel is clean and the chunk size is unchanged, or when there
        // is no feature.
        if( (!_mbIsDirty && !didChunkSizeChange()) || null == _wObjectSVFeature )
            return null;

        // BUILD ERROR STRINGS AS APPROPRIATE
        StringBuffer errStrBuf = new StringBuffer("");
        String errStr;
        
        String errTmpStr = "";
        // The counts are captured before any apply call, because each apply method clears its
        // pending vector on success.
        int sPACacheCount = _vLUNsToBeAddedToSPACache.size();
        int sPBCacheCount = _vLUNsToBeAddedToSPBCache.size();
        int remSPACacheCount = _vLUNsToBeRemovedFromSPACache.size();
        int remSPBCacheCount = _vLUNsToBeRemovedFromSPBCache.size();

        // VERIFY ANY ACTION WILL BE TAKEN; IF NOT, REPORT IT
        if( !didChunkSizeChange() && sPACacheCount <= 0 && sPBCacheCount <= 0 && remSPACacheCount <= 0 && remSPBCacheCount <= 0 ){
            errStrBuf.append(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_NO_CHANGE_TO_APPLY"));
        } else {
            try {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));            
                // CHUNK SIZE CHANGE
                if( didChunkSizeChange() ){
                    JNavi_Error error = _applyChunkSize();
                    errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_CHUNKSIZE"), error);
                    errStrBuf.append(errStr);
                }
                
                // REMOVE LUNS FROM SP A CACHE
                if( remSPACacheCount > 0 ){
                    JNavi_Error error = _applyRemoveLUNsFromSnapCache(_wObjectSPACachePool);
                    errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_REMOVE_FROM_SPA"), error);
                    errStrBuf.append(errStr);
                }

                // REMOVE LUNS FROM SP B CACHE
                if( remSPBCacheCount > 0 ){
                    JNavi_Error error = _applyRemoveLUNsFromSnapCache(_wObjectSPBCachePool);
                    errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_REMOVE_FROM_SPB"), error);
                    errStrBuf.append(errStr);
                }

                // IF ANY LUNS HAVE BEEN REMOVED, POLL THE SUBSYSTEM BEFORE ADDING LUNS
                if( remSPACacheCount > 0 || remSPBCacheCount > 0 ){
                    // The poll result goes through the INaviValue overload of _buildErrorString.
                    INaviValue error = SubsystemInfo.pollSubsystem(_wObjectSubsystem.getNaviObject());
                    errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_POLL_FAILED"), error);
                    errStrBuf.append(errStr);
                }

                // ADD LUNS TO CACHE SP A
                if( sPACacheCount > 0 ){

                    // A migrating LU blocks the whole SPA addition: its message is appended
                    // instead and the pending vector keeps its entries.
                    errTmpStr = _getMigrating( _vLUNsToBeAddedToSPACache );
                    
                    if( null != errTmpStr )
                        errStrBuf.append( errTmpStr );
                    else {
                        JNavi_Error error = _applyAddLUNsToSnapCache(_wObjectSPACachePool);
                        errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_ADD_TO_SPA"), error);
                        errStrBuf.append(errStr);
                    }
                }
                
                // ADD LUNS TO CACHE SP B
                if( sPBCacheCount > 0 ){
                    errTmpStr = _getMigrating( _vLUNsToBeAddedToSPBCache );
                    
                    if( null != errTmpStr )
                        errStrBuf.append( errTmpStr );
                    else {
                        JNavi_Error error = _applyAddLUNsToSnapCache(_wObjectSPBCachePool);
                        errStr = _buildErrorString(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ERR_ADD_TO_SPB"), error);
                        errStrBuf.append(errStr);
                    }
                }
                
                // Update the subsystem with the changes.
                JEV_ERROR ev_error = _wObjectSubsystem.Update();
                if (ev_error != null) {
                    boolean bSuccess = ev_error.Success();
                    String wErrStr = "";

                    if( !bSuccess ){
                    	wErrStr = ev_error.Why();
                        JNfxLog.ERROR("Error in applyChanges - Subsystem Poll / Update Failed. " + wErrStr, "ReplicationCacheConfigurePanel");
                    }		
                }

                // The cursor is reset on both the normal and the exception path.
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
                    
            } catch (Exception e) {
                JNfxLog.ERROR("Exception caught in applyChanges () " + e.getMessage(), "ReplicationCacheConfigurePanel");

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
            }
        }
      
        String finalErrStr = "";
        // Any collected text is wrapped in the CHANGE_FAILED pattern. Only an empty buffer clears
        // _mbIsDirty, so a failed apply leaves the panel dirty.
        if( errStrBuf.length() > 0 ) {
            String errorFormatStr = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_CHANGE_FAILED");
            MessageFormat hlpFMT = new MessageFormat(errorFormatStr);
            Object aArgValues[] = new Object[] {errStrBuf};
            finalErrStr = hlpFMT.format(aArgValues);
        } else {
        	_mbIsDirty = false;
        }
    
        return finalErrStr;
    }

    /**
    *   Let the user take one last shot at canceling the cache configuration
    */ 
    public int confirmConfigureCache() throws NaviAPIException, Exception{

        // Passes the confirmation box's result back unchanged.
        int confirm = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_ACTION_CONFIRM"), _rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));

        return confirm;
    }
    
    /**
    *   implement interface method
    *   Keeps the LUN tables in sync with LUN removals (type 3) and additions (type 2)
    */ 
    public void update(INaviObject subject, INaviObject value, CIMObserverProperty property){

           
        try {
            // A removal event is matched by comparing the event object's toString with each row
            // LU's toString. The search runs through the available table, then SPA, then SPB, and
            // stops at the first match in any table. A match removes the row, drops the LU from
            // that SP's pending additions, and deregisters the LU's observers.
            if (property.getType() == 3) { 
                if (value != null) {
                    boolean found = false;
                    String cmpVal = value.toString();

                    // EV LUN
                    // FIRST UPDATE THE LUN LIST CONTROL
                    int rowCount = _availLUNsTableModel.getRowCount();
                    for (int i = 0; i < rowCount && found == false; i++) {
                        JEV_LU availItem = (JEV_LU)_availLUNsTableModel.getItemData( i );
                        String availStr = availItem.toString();
                        
                        if (0 == cmpVal.compareTo(availStr)) {
                            _availLUNsTableModel.removeRow(i);
                            _observerManager.deregisterAllObserversForObject(availItem.getNaviObject());
                            found = true;
                        }
                    }

                    rowCount = _cacheLUNsSPATableModel.getRowCount();
                    for (int i = 0; i < rowCount && found == false; i++) {
                        JEV_LU availItem = (JEV_LU)_cacheLUNsSPATableModel.getItemData( i );
                        String availStr = availItem.toString();
                        
                        if (0 == cmpVal.compareTo(availStr)) {
                            _cacheLUNsSPATableModel.removeRow(i);
                            _vLUNsToBeAddedToSPACache.remove(availItem);
                            _observerManager.deregisterAllObserversForObject(availItem.getNaviObject());
                            found = true;
                        }
                    }

                    rowCount = _cacheLUNsSPBTableModel.getRowCount();
                    for (int i = 0; i < rowCount && found == false; i++) {
                        JEV_LU availItem = (JEV_LU)_cacheLUNsSPBTableModel.getItemData( i );
                        String availStr = availItem.toString();
                        
                        if (0 == cmpVal.compareTo(availStr)) {
                            _cacheLUNsSPBTableModel.removeRow(i);
                            _vLUNsToBeAddedToSPBCache.remove(availItem);
                            _observerManager.deregisterAllObserversForObject(availItem.getNaviObject());
                            found = true;
                        }
                    }


                    
                }
            } else if (property.getType() == 2) {
                if (value != null) {
                    // An addition event is wrapped as an LU and added to the available table as a
                    // three-cell row.
                    JEV_LU luNew = JEV_LUFactory.Create(value);
                    _addLUNToLUNListControl(_availLUNsTableModel, luNew, false);
                }               
            }       
        } catch (Exception e) {
            JNfxLog.ERROR("Exception caught in update() " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }

    private void _registerObservers() {
    
        CIMObserverProperty cimObserverProperty;
        boolean bIsRegistered = false;

        // Registers the LU creation observer and then the LU removal observer on the subsystem.
        // Thread.interrupted is checked before each one, so a cancel(true) from onClose stops
        // registration at the next check and deregisters whatever was registered. A
        // NaviAPIException is logged and leaves _bDoneRegister false.
        try {
            // LUN CREATION
            if( Thread.interrupted() ) throw new InterruptedException();
            cimObserverProperty = new CIMObserverProperty(2, null, "EV_LUN", this);
            
            bIsRegistered = _observerManager.registerObserver(_wObjectSubsystem.getNaviObject(), cimObserverProperty);

            Value regVal = new Value( bIsRegistered );
            ReplicationUtilities.handleObserverError(regVal, "LUN Addition observer registration failure.", "SnapView Configure Cache Panel");

            
            // LUN REMOVAL
            if( Thread.interrupted() ) throw new InterruptedException();
            cimObserverProperty = new CIMObserverProperty(3, null, "EV_LUN", this);
            bIsRegistered = _observerManager.registerObserver(_wObjectSubsystem.getNaviObject(), cimObserverProperty);
            regVal = new Value( bIsRegistered );
            ReplicationUtilities.handleObserverError(regVal, "LUN Removal observer registration failure.", "SnapView Configure Cache Panel");
            _bDoneRegister = true;
        } catch(InterruptedException e) {
            deregisterLUNObservers();
        } catch ( NaviAPIException e) {
            JNfxLog.ERROR("Exception caught in _registerObservers () " + e.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }
  
    public void deregisterLUNObservers(){
        // Asks the panel's ObserverManager to deregister all the observers it holds.
        _observerManager.deregisterAllObservers();
    }

    void jButton1AddSPA_actionPerformed(){

        // Passing the SPA member vector is what selects SPA; _handleButtonAddToSPCache compares it
        // by reference.
        _handleButtonAddToSPCache(_vSPACacheMemberLUNs); 

    }

    void jButton2Remove_actionPerformed(ActionEvent e) {
    
        try {

            // Without multi-session support, the feature's session count is refreshed and any
            // session blocks removal with a message. Under the new model, _areAnyLUNsAllocated
            // blocks allocated rows instead.
            if (false == _isNewCacheModelSupported ) {
                _wObjectSVFeature.refreshProperties( new String[] {"NumberOfSessions"});        
                if( _wObjectSVFeature.NumberOfSessions() > 0 ) {
                    JNfxMessageBox.showMessage(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_REMOVAL_ERROR"), _rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
                    return;
                }
            }
        
            // Both tables are processed, so selected rows in SPA and SPB move back to the
            // available table together.
            _handleIntentToRemoveFromCache(jTableSPA);
            _handleIntentToRemoveFromCache(jTableSPB);

            jButton2Remove.setEnabled(false);

        } catch (Exception err) {
            JNfxLog.ERROR("Exception caught in actionperformed() " + err.getMessage(), "ReplicationCacheConfigurePanel");
        }
    }

    void jButton3AddSPB_actionPerformed(){

        _handleButtonAddToSPCache( _vSPBCacheMemberLUNs );
    }

    void jTableSPB_keyReleased(KeyEvent e) {

        // Runs on every key release, so keyboard selection changes update the buttons just as
        // mouse clicks do.
        handleSPTableRemoveLUN( jTableSPB );
    }

    void jTableSPB_mouseReleased(MouseEvent e) {
        handleSPTableRemoveLUN( jTableSPB );
    }

    void jTableSPA_keyReleased(KeyEvent e) {
        handleSPTableRemoveLUN( jTableSPA );
    }

    void jTableSPA_mouseReleased(MouseEvent e) {
        handleSPTableRemoveLUN( jTableSPA );
    }

    void jTableAvailable_keyReleased(KeyEvent e) {
        handleAvailableTableAddLUN( jTableAvailable );
    }

    void jTableAvailable_mouseReleased(MouseEvent e) {
        handleAvailableTableAddLUN( jTableAvailable );
    }

    private String _buildErrorString(String errorStr, JNavi_Error naviError){

        // Returns the prefix, two spaces and the reason when the error reports failure with a
        // non-empty why(). A null error, a success or an empty reason gives an empty string, and
        // so does a logged exception from success() or why().
        StringBuffer errStrBuf = new StringBuffer("");
        String errTmpStr = "";
        
        if( null != naviError ) {
            try {
                if(!naviError.success())
                    errTmpStr = naviError.why();
                    
            } catch (Exception e) {
                JNfxLog.ERROR("Exception caught in _buildErrorString() " + e.getMessage(), "ReplicationCacheConfigurePanel");
            }

            if( errTmpStr.length() > 0 ) {

                errStrBuf.append(errorStr);
                errStrBuf.append("  ");
                errStrBuf.append(errTmpStr);
            }
        }
 
         if( errStrBuf.length() > 0 )
             errTmpStr = errStrBuf.toString();
        else
             errTmpStr = "";

        return errTmpStr;
    }

    private String _buildErrorString(String errorStr, INaviValue naviError){

        // Same contract as the JNavi_Error overload, reading success and reason for a poll result
        // through an ErrorWrapper.
        ErrorWrapper ntiError = new ErrorWrapper(naviError);
        StringBuffer errStrBuf = new StringBuffer("");
        String errTmpStr = "";
        
        if( null != naviError ) {
        
            if( !ntiError.getSuccess() )
                 errTmpStr = ntiError.Why();
 
             if( errTmpStr.length() > 0 ) {
 
                 errStrBuf.append(errorStr);
                 errStrBuf.append("  ");
                 errStrBuf.append(errTmpStr);
             }
        }
 
         if( errStrBuf.length() > 0 )
             errTmpStr = errStrBuf.toString();
        else
             errTmpStr = "";

        return errTmpStr;
    }

    private void _setAddButtons( boolean bState ){
        jButton1AddSPA.setEnabled(bState);
        jButton3AddSPB.setEnabled(bState);
    }


    /**
    *   Perform selection and expansion operations in LUN List Control for NaviSnap SPs
    */ 
    private void handleSPTableRemoveLUN(JNfxTable naviTable) {

        // When rows are selected in an SP table, Remove is enabled only if no selected row in
        // either SP table is Allocated. The available selection and both add buttons are cleared,
        // because an SP row cannot be added to a cache. With nothing selected, the buttons keep
        // their current state.
        int selRowCount = naviTable.getSelectedRowCount();
        if (selRowCount > 0) {
            boolean bAnySelLUNsAllocated = _areAnyLUNsAllocated();
            if( false == bAnySelLUNsAllocated )
                jButton2Remove.setEnabled(true);
            
            // AT LEAST ONE LUN IS SELECTED BUT WITH A SPECIFIED SP...CAN'T ADD THIS TO THE OTHER
            jTableAvailable.clearSelection();
            _setAddButtons(false);
        }
    }

    /**
    *  Handle selection in LUN List Control containing candidate LUNs
    */ 
    private void handleAvailableTableAddLUN(JNfxTable naviTable) {

        // A selection in the available table enables Add to SPA and, unless the subsystem has a
        // single SP, Add to SPB. It disables Remove and clears both SP selections, so this path
        // never leaves Add and Remove enabled together.
        int selRowCount = naviTable.getSelectedRowCount();
        if (selRowCount > 0) {
            jButton1AddSPA.setEnabled(true);
            if( _replicationUtils.isSingleSP(_wObjectSubsystem)  )
                jButton3AddSPB.setEnabled(false);
            else
                jButton3AddSPB.setEnabled(true);
            jButton2Remove.setEnabled(false);
            
            jTableSPA.clearSelection();
            jTableSPB.clearSelection();
        }
    }

    private boolean _areAnyLUNsAllocated(){
        // Under the new cache model, checks the selected rows of both SP tables by comparing
        // column 2, ignoring case, with the localized Allocated text; finding one also disables
        // Remove directly. Old-model tables have no such column, so false is returned without
        // reading any cells.
        boolean bAnyLUNsAllocated = false;

        // For the SnapCache LUN List Controls, menu will be disabled if any selected LUNs are Allocated
        if( true == _isNewCacheModelSupported ) {
            // SPA NaviJTable
            int nSelRows = jTableSPA.getSelectedRowCount();
            int[] selRowArray = jTableSPA.getSelectedRows();
            int[] selRowArraySPB = jTableSPB.getSelectedRows();
            String lunAllocatedStr = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_ALLOCATED");

            for (int i=0; i < nSelRows && !bAnyLUNsAllocated; i++) {
                String flagVal = (String) jTableSPA.getValueAt( selRowArray[i], EV_ALLOCATED_CACHE_LUN );
                if( flagVal.equalsIgnoreCase( lunAllocatedStr ) ){
                    bAnyLUNsAllocated = true;
                }
            }

            // SPB NaviTable
            nSelRows = jTableSPB.getSelectedRowCount();
            for (int i=0; i < nSelRows && !bAnyLUNsAllocated; i++) {
                String flagVal = (String) jTableSPB.getValueAt( selRowArraySPB[i], EV_ALLOCATED_CACHE_LUN );
                if( flagVal.equalsIgnoreCase( lunAllocatedStr ) ){
                    bAnyLUNsAllocated = true;
                }
            }
            
            if( bAnyLUNsAllocated )
                jButton2Remove.setEnabled(false);
        }
            
        return bAnyLUNsAllocated;
    }


    void jComboBox1_itemStateChanged(ItemEvent e) {

		// Ignored until _setChunkSizeControls has stored _mChunkSize. After that, each selection
		// is read into _selChnkSz and marks the panel dirty when it differs; for example, choosing
		// 64 against a stored 128. Choosing the original value again does not clear the dirty
		// flag.
		boolean dirty = false;

		if (_mChunkSize > 0)
		{
	        getSelectedChunkSize();

            dirty = didChunkSizeChange();
		
	        if( dirty )
	            _setApplyButtonState(true);
        }
    }
  
 /**
 * @param pLun
 * @param aVaFeature
 * @return true if the LUN is in any of the virtual arrays (besides RAID array)
 */
    private boolean _isLUNInVA(JEV_LU pLun, JEV_VirtualArrayFeature aVaFeature) {
        // Returns false when there is no virtual array feature, and true when the LU lists any
        // UserVAWWNs. An empty or null list gives false without asking the feature. Only when
        // reading UserVAWWNs throws does the feature's GetUserDefinedVAForLU decide by a non-null
        // answer. Any other exception prints a message and gives false.
        try {
            boolean bResult = false;
            boolean b60 = false;
            String sWWN = pLun.WWN();
            
            if (aVaFeature == null) {
                return bResult;
            }
            
            try {
               String[] userVAWWNs = pLun.UserVAWWNs();
               if ((userVAWWNs != null) && (userVAWWNs.length > 0)) 
               {
                return true;
               }
            } catch (Exception e) {
            b60 = true;         // Fall back to asking the virtual array feature
            }
            
            if (b60) {
                b60 = aVaFeature.GetUserDefinedVAForLU(sWWN) != null;
                if (b60) {              
                    bResult = true;
                }
            }   
            return bResult;
        } catch (Exception ex) {
            System.out.println("Storage Group Properties:_isLUInAnotherStoragePool() failed." + ex.getMessage());
        }
        return false;
    }
  
    private void _handleIntentToRemoveFromCache(JNfxTable naviTable){
       
        // Moves the selected rows of one SP table back to the available table. A selected LU that
        // is a current member is queued for removal; one that is not had only been pending
        // addition, so that entry is cancelled instead. naviTable is compared with jTableSPB by
        // reference, and anything else counts as SPA. The capacity label is recalculated even when
        // nothing was selected.
        Vector vecSelectedLUNs = new Vector();
        JNfxTableModel model = (JNfxTableModel) naviTable.getModel();

        // FILL VECTOR WITH SELECTIONS FROM EITHER MODEL
        _getSelectedLUNsInLUNListControl(naviTable, model, vecSelectedLUNs);
 
        Vector sp_cachemembers = _vSPACacheMemberLUNs;
        Vector sp_lunstoadd = _vLUNsToBeAddedToSPACache;
        Vector sp_lunstoremove = _vLUNsToBeRemovedFromSPACache;
        JEV_LU wObjectLU = null;
 
        long spNo = 1;
        if (naviTable == jTableSPB) { //SPB Control
            sp_cachemembers = _vSPBCacheMemberLUNs;
            sp_lunstoadd = _vLUNsToBeAddedToSPBCache;
            sp_lunstoremove = _vLUNsToBeRemovedFromSPBCache;
            
            spNo = 2;
        }

        Iterator i = vecSelectedLUNs.iterator();

        while (i.hasNext()) {
            wObjectLU = (JEV_LU) i.next();

            if( sp_cachemembers.indexOf(wObjectLU) != -1 ) {
                sp_lunstoremove.addElement(wObjectLU);
            } else {
                sp_lunstoadd.remove(wObjectLU);
            }
                
            // Remove this item from the SPCache Control and put it back in the available list control
            _removeLUNFromLUNListControl( model, wObjectLU );
            // The three-argument overload adds a row with three cells here, matching the available
            // table's headers.
            _addLUNToLUNListControl(_availLUNsTableModel, wObjectLU, false);
        }

        // ENABLE APPLY BUTTON IF APPROPRIATE
        if( vecSelectedLUNs.size() > 0 ) {
            _setApplyButtonState(true);
        }
        _editModifiedCapacity( spNo );
    }
   
    private void _handleButtonAddToSPCache( Vector spcachemembers ){

         // Mirror of the removal path: a selected LU that is not yet a member is queued for
         // addition, while one that is already a member had been queued for removal, so that
         // removal is cancelled. Rows move from the available table into the SP table, with
         // sorting off in both models meanwhile. Both add buttons are disabled afterwards, because
         // the selection they acted on is gone.
         Vector sp_lunstoremove = _vLUNsToBeRemovedFromSPACache;
         Vector sp_lunstoadd = _vLUNsToBeAddedToSPACache;

         JNfxTableModel destModel = _cacheLUNsSPATableModel;
         long spNo = 1;
         if (spcachemembers == _vSPBCacheMemberLUNs) {
            sp_lunstoremove = _vLUNsToBeRemovedFromSPBCache;
            sp_lunstoadd = _vLUNsToBeAddedToSPBCache;
            destModel = _cacheLUNsSPBTableModel;
            
            spNo = 2;
        }
   
        Vector vecSelectedLUNs = new Vector();
        // FILL VECTOR WITH SELECTIONS FROM AVAIL CONTROL
        _getSelectedLUNsInLUNListControl(jTableAvailable, _availLUNsTableModel, vecSelectedLUNs);

        Iterator i = vecSelectedLUNs.iterator();
        JEV_LU wObjectLU = null;

        // Disable Sorting in both models before adding rows
        _availLUNsTableModel.setSortEnabled( false );
        destModel.setSortEnabled( false );
        
        while (i.hasNext()) {
            wObjectLU = (JEV_LU) i.next();

            if( !spcachemembers.contains( wObjectLU ))
                sp_lunstoadd.addElement(wObjectLU);
           else {
                sp_lunstoremove.remove(wObjectLU);
            }
                
            // Remove this item from the Available LUNs Control and put it in the SPCache Control list
            _removeLUNFromLUNListControl( _availLUNsTableModel, wObjectLU );
            // bAllocated false gives the new row a Free cell under the new cache model, so
            // _areAnyLUNsAllocated still lets it be removed again.
            _addLUNToLUNListControl( destModel , wObjectLU , false);
        }

        // Re-Enable Sorting in both models after adding rows
        _availLUNsTableModel.setSortEnabled( true );
        destModel.setSortEnabled( true );

        _editModifiedCapacity( spNo );
        
        // ENABLE APPLY BUTTON IF APPROPRIATE
        if( vecSelectedLUNs.size() > 0 ) {
            _setApplyButtonState(true);
        }

        jButton1AddSPA.setEnabled(false);
        jButton3AddSPB.setEnabled(false);
    }
    
    private void _getData( boolean bPoll ){

        // Called from the populate worker with bPoll true: polls the subsystem, refreshes
        // ChunkSize on the feature, then rebuilds every source vector. Each vector is emptied
        // before it is refilled because the fill methods only append. A poll failure is logged and
        // the data is still read.
        if( bPoll ) {
            // Poll the Subsystem object
            try {
                INaviValue error = SubsystemInfo.pollSubsystem(_wObjectSubsystem.getNaviObject());
            } catch (Exception e) {
                JNfxLog.ERROR("Exception caught in _getData () " + e.getMessage(), "ReplicationCacheConfigurePanel");
            }
            // Refresh the feature as well - the chunk size may have changed
            if( null != _wObjectSVFeature )
                _wObjectSVFeature.refreshProperties( new String[] {"ChunkSize"} );
        }

        // AVAILABLE LUN LIST
        _vAvailableLUNs.clear();
        _getAvailableLUNs(_vAvailableLUNs);

        // SP CACHE LUN MEMBERS
        if( null != _wObjectSPACachePool ) {
            _vSPACacheMemberLUNs.removeAllElements();
            _vSPACacheTLUMemberLUNs.removeAllElements();
            _getSPCacheMemberLUNs(_wObjectSPACachePool, _vSPACacheMemberLUNs, _vSPACacheTLUMemberLUNs);
        }
        
        if( null != _wObjectSPBCachePool ) {
            _vSPBCacheMemberLUNs.removeAllElements();
            _vSPBCacheTLUMemberLUNs.removeAllElements();
            _getSPCacheMemberLUNs(_wObjectSPBCachePool, _vSPBCacheMemberLUNs, _vSPBCacheTLUMemberLUNs);
        }
    }

    public boolean onClose(){

        // Cancels observer registration with interruption before cleanup. A worker stored in
        // _getAndPopulateThread is cancelled and waited on while holding this panel's lock.
        // _cleanup then empties and nulls the shared vectors, so no other panel method may run
        // afterwards.
        if (_registerThread != null)
        {
            _registerThread.cancel(true);
            _registerThread = null;
        }
        synchronized (this)
        {
            try
            {
                if (_getAndPopulateThread != null)
                {
                    _getAndPopulateThread.cancel(true);
                    while (_getAndPopulateThread.isAlive())
                    {
                    }
                    _getAndPopulateThread = null;
                }
            }
            catch (Exception e)
            {
            }
        }
        
        _cleanup();
        
        return super.onClose();
    }

    // Convenience overload
    private double _addLUNToLUNListControl(JNfxTableModel model, JEV_LU wObjectLU, boolean bAllocated){
        // Used by update and both move handlers with bAllocated false, so the rows it adds read
        // Free under the new cache model.
        return _addLUNToLUNListControl( model, wObjectLU, bAllocated, true );
    }

    public boolean getRegisterState()
    {
        // True only after both observer registrations in _registerObservers have run without an
        // exception.
        return _bDoneRegister;
    }

    private void _cleanup() {
        // Empties the three models and the nine vectors, then drops the vector references.
        _availLUNsTableModel.removeAllRows();
        _cacheLUNsSPATableModel.removeAllRows();
        _cacheLUNsSPBTableModel.removeAllRows();
        _availLUNsTableModel = null;
        _availLUNsTableModel = null;
        _availLUNsTableModel = null;
        _vAvailableLUNs.removeAllElements();
        _vSPACacheMemberLUNs.removeAllElements();
        _vSPACacheTLUMemberLUNs.removeAllElements();
        _vSPBCacheMemberLUNs.removeAllElements();
        _vSPBCacheTLUMemberLUNs.removeAllElements();
        _vLUNsToBeAddedToSPACache.removeAllElements();
        _vLUNsToBeAddedToSPBCache.removeAllElements();
        _vLUNsToBeRemovedFromSPACache.removeAllElements();
        _vLUNsToBeRemovedFromSPBCache.removeAllElements();
        _vAvailableLUNs = null;
        _vSPACacheMemberLUNs = null;
        _vSPACacheTLUMemberLUNs = null;
        _vSPBCacheMemberLUNs = null;
        _vSPBCacheTLUMemberLUNs = null;
        _vLUNsToBeAddedToSPACache = null;
        _vLUNsToBeAddedToSPBCache = null;
        _vLUNsToBeRemovedFromSPACache = null;
        _vLUNsToBeRemovedFromSPBCache = null;
    }

    /**
     * Field initialisers run before the constructor body, so jbInit and _setUpColumns find these
     * components already built; the borders and titled borders are assigned inside jbInit.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelWest = new JPanel();
    JPanel jPanelCenter = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelWCenter = new JPanel();
    JPanel jPanelWEast = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWCNorth = new JPanel();
    JPanel jPanelWCCenter = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    Border border1;
    Border border2;
    TitledBorder titledBorder1;
    Border border3;
    JButton jButton1AddSPA = new JButton();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    Border border4;
    TitledBorder titledBorder2;
    Border border5;
    Border border6;
    TitledBorder titledBorder3;
    Border border7;
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    BorderLayout borderLayout12 = new BorderLayout();
    JButton jButton2Remove = new JButton();
    JButton jButton3AddSPB = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    Border border8;
    /**
     * The three tables. Each gets its model in _setUpColumns, and its rows follow the item-data
     * convention of _addLUNToLUNListControl.
     */
    JNfxTable jTableAvailable = new JNfxTable();
    JNfxTable jTableSPB = new JNfxTable();
    JNfxTable jTableSPA = new JNfxTable();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout14 = new BorderLayout();
    /**
     * Holds the chunk sizes as strings; getSelectedChunkSize parses them back into numbers.
     */
    JComboBox jComboBox1 = new JComboBox<>();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout13 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel13 = new JPanel();
    
}
