/*
 * Builds a Swing page with two titled, sortable tables, one for allocated cache per source LUN and
 * one for free cache LUNs with size and drive type. The constructor's jbInit arranges borders and
 * panels only. _setObjects stores the subsystem and feature references and then creates both
 * models from resource-bundle headers. The models are public fields, so callers can fill them
 * directly or through the row methods; either way they exist only after _setObjects.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>This class is for display of an SP page in "New Properties" GUI for Replication Cache</p>
 */
public class ReplicationCacheNewPropertiesSPPanel extends JPanel
{
    //Correlated objects
    private JEV_Subsystem _wObjectSubsystem = null;
    /**
     * Set only in _setObjects; null until then.
     */
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;

    //Resource manager
    private JNfxResourceManager _rscMgr = null;

    /**
     * Public, so callers can work on the model directly as well as through the row methods; null
     * until _setObjects, and replaced by an empty one on each later call.
     */
    public JNfxTableModel allocCacheTableModel;
    public JNfxTableModel freeCacheTableModel;

    //Columns size in Tables
    private static final int ALLOC_TABLE_COL_WIDTH = 100;
    /**
     * Four allocation columns at 100 add up to 400, the panels' preferred width; three free
     * columns at 120 add up to 360.
     */
    private static final int FREE_TABLE_COL_WIDTH = 120;

    /**
     * Lays out the page itself, with 10-pixel gaps set in jbInit between the two table panels.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    Border border2;
    /**
     * Gets a model only in _initializeColumnHeaders; before that only its getComp component is in
     * the layout.
     */
    JNfxTable jTableAllocCache = new JNfxTable();
    JNfxTable jTableFreeCache = new JNfxTable();
    Border border3;
    /**
     * Holds the allocated cache table under the used-cache title.
     */
    JPanel jPanelCenter = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Wrapper whose center holds jPanelSouthCenter with the free cache table.
     */
    JPanel jPanelSouth = new JPanel();
    JPanel jPanelSouthCenter = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();

    public ReplicationCacheNewPropertiesSPPanel()
    {
        try
        {
            // Exceptions are logged and swallowed, so construction can finish with a partly built
            // page; a null _rscMgr would then make _setObjects fail.
            jbInit();
        } //try block
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception caught in SPAPage - jbInit() " + e.getMessage(),
                "ReplicationCacheNewPropertiesSPPage");
        } //catch block
    } //ReplicationCacheNewPropertiesSPPanel UI Page constructor

    //jbInit
    void jbInit() throws Exception
    {
        //Resource manager to use
        _rscMgr = new JNfxResourceManager("Replication");
        // The etched border (white highlight, given RGB shadow) carries a bundle title around 5
        // pixels of inner padding; border2 does the same for the free cache title.
        border1 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            _rscMgr.getString("SV_CACHE_PROP_STR_USED_CACHE")), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
            _rscMgr.getString("SV_CACHE_PROP_STR_FREE_CACHE")), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // 5-pixel outer margin for the whole page.
        border3 = BorderFactory.createEmptyBorder(5, 5, 5, 5);

        this.setLayout(borderLayout1);
        this.setBorder(border3);
        this.setToolTipText("");
        // Only the vertical gap takes effect, since just NORTH and CENTER are used.
        borderLayout1.setHgap(10);
        borderLayout1.setVgap(10);
        jPanelCenter.setLayout(borderLayout2);
        jPanelCenter.setBorder(border1);
        // As a NORTH child, this panel is held to its preferred 150-pixel height, and the
        // free-cache panel below absorbs any extra space.
        jPanelCenter.setPreferredSize(new Dimension(400, 150));
        jPanelSouthCenter.setLayout(borderLayout3);
        jPanelSouthCenter.setBorder(border2);
        jPanelSouthCenter.setPreferredSize(new Dimension(400, 150));
        jPanelSouth.setLayout(borderLayout4);
        // The allocated table is fixed at the top and the free table fills the remaining height.
        this.add(jPanelCenter, BorderLayout.NORTH);
        this.add(jPanelSouth, BorderLayout.CENTER);
        jPanelSouth.add(jPanelSouthCenter, BorderLayout.CENTER);
        // getComp returns the component to embed, not the JNfxTable object.
        jPanelCenter.add(jTableAllocCache.getComp(), BorderLayout.CENTER);
        jPanelSouthCenter.add(jTableFreeCache.getComp(), BorderLayout.CENTER);

    } //jbInit

    //Store objects
    public void _setObjects(JEV_Subsystem wObjectSubsystem,
        JNaviSnap_SnapViewFeature wObjectSVFeature)
        throws Exception
    {
        _wObjectSubsystem = wObjectSubsystem;
        _wObjectSVFeature = wObjectSVFeature;
        // Takes the header titles from _rscMgr, set in jbInit; calling it again resets both tables
        // to empty.
        _initializeColumnHeaders();

    } //_setObjects

    /**
     * For each table: new model, headers, attach, sortable, sort enabled, then column widths. The
     * count is read after setModel, so the loops run over 4 and 3 columns.
     */
    private void _initializeColumnHeaders()
    {
        allocCacheTableModel = new JNfxTableModel();
        // Column order follows this header order, and addRowToAllocTable passes its values the
        // same way.
        allocCacheTableModel.setHeader(new String[]
            {
            _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_SRCLUN_TITLE"),
            _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_CACHE_LUNS"),
            _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_ALLOC_CACHE_SIZE_TITLE"),
            _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_ALLOC_CACHE_USAGE_TITLE")
            });

        jTableAllocCache.setModel(allocCacheTableModel);
        jTableAllocCache.setTableSortable();
        // Sorting is also switched on in the model, right after the table is made sortable and
        // before any column width or column flag is set.
        allocCacheTableModel.setSortEnabled(true);

        // Columns 0 to 3, each set to width 100.
        for(int i = 0; i < jTableAllocCache.getColumnCount(); i++)
        {
            jTableAllocCache.setColWidth(i, ALLOC_TABLE_COL_WIDTH);
        }
        // The first column, the source LUN, is passed with true to setSortableColumn.
        allocCacheTableModel.setSortableColumn(0,true);

        freeCacheTableModel = new JNfxTableModel();
        freeCacheTableModel.setHeader(new String[]
           {
           _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_FREE_CACHE_LUNS_TITLE"),
           _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_FREE_CACHE_SIZE_TITLE"),
           _rscMgr.getString("SV_CACHE_PROP_NEW_STR_COL_FREE_CACHE_DRIVETYPE")
           });

        jTableFreeCache.setModel(freeCacheTableModel);
        jTableFreeCache.setTableSortable();
        freeCacheTableModel.setSortEnabled(true);

        // Columns 0 to 2, each set to width 120.
        for(int i = 0; i < jTableFreeCache.getColumnCount(); i++)
        {
            jTableFreeCache.setColWidth(i, FREE_TABLE_COL_WIDTH);
        }
        freeCacheTableModel.setSortableColumn(0,true);

    }//Initialize column headers

    public void addRowToAllocTable(String srcLun, String cacheLuns, String allocSize, String allocUsage)
        throws Exception
    {
        // Appends values in header order; if _setObjects has not run, the null model throws a
        // NullPointerException.
        allocCacheTableModel.addRow(new Object[] {srcLun,cacheLuns,allocSize,allocUsage});
    }

    public void removeRowsFromAllocTable()
           throws Exception
    {
        // Empties the table so a refill does not add to old rows.
        allocCacheTableModel.removeAllRows();
    }

    public void addRowToFreeTable(String freeLuns, String freeSize, String driveType)
        throws Exception
    {
        // Order is free LUNs, free size, drive type, matching the headers.
        freeCacheTableModel.addRow(new Object[] {freeLuns,freeSize,driveType});
    }

    public void removeRowsFromFreeTable()
           throws Exception
    {
        // Works only once _setObjects has created the model.
        freeCacheTableModel.removeAllRows();
    }

} //ReplicationCacheNewPropertiesSPPanel - end of class
