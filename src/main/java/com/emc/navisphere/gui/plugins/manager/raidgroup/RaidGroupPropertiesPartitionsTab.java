/*
 * Builds a RAID group properties tab that lists the group's bound LUNs and draws a chart of its
 * partitions against its disks. Nothing is loaded at construction. The first call to onSelected
 * runs populateData, which fills the disk labels, the partition array and the LUN list model, then
 * adds the chart and sets the defragment button's enabled state. All data queries go through the
 * dialog's RaidGroupUtil. The defragment button exists only when the dialog's _bisMCRActivated
 * flag is false. Clicking it asks for confirmation, runs the defragment and shows any returned
 * result.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import MSBChart.FillStyle;
import MSBChart.HAxisLabel;
import MSBChart.Legend;
import MSBChart.LineStyle;
import MSBChart.Scale;
import MSBChart.VAxisLabel;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

public class RaidGroupPropertiesPartitionsTab extends JPanel implements ActionListener
{
    
    
    //
    // Declare instance variables and structures.
    //
    //
    // Component objects
    protected JPanel partitionMapPanel = new JPanel();
    /**
     * Gets a new model on each _populatePartionInfo call, holding one formatted entry for each
     * bound partition whose LUN was found.
     */
    protected JList _LUNList = new JList();
    /**
     * Added to the panel and wired to actionPerformed only when _bisMCRActivated is false;
     * populateData still sets its enabled state in either case.
     */
    protected JButton _defragButton = new JButton();
    private JLabel _partitionMap;
    
    /**
     * Holds one "prefix-suffix" label per disk and is rebuilt by populateData. Its length also
     * sets the chart's row count, so it must be filled before _createPartitionMap runs.
     */
    protected String _diskInfo[] = null;
    
    //
    // Other instance classes
    //
    private boolean _isInitialized = false;
    /**
     * Uses the same index order as the partition array from _rgUtil.getPartitions and is handed to
     * the chart plotter.
     */
    protected RaidGroupPartition _partitionInfo[] = null;
    private RaidGroupPropertiesDialog _rgDlg = null;
    protected JNfxResourceManager _rscMgr = null;
    private RaidGroupUtil _rgUtil = null;
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    
    private IFxCoreLogger _logger = null;
    
    
    /**
     *  This method is the reference to the  RaidGroupPartitionsTab constructor.
     *  
     */
    public RaidGroupPropertiesPartitionsTab(RaidGroupPropertiesDialog rgDlg)
    {
        // Any exception during setup is caught here, including the one raised for a null dialog.
        // It is logged only if the logger has already been obtained, so a null dialog leaves an
        // empty panel with no log entry.
        try
        {
            if (rgDlg == null)
            {
                throw new Exception("Partition Tab creation Failed");
            }
            _rgDlg = rgDlg;
            // Every data query in this tab goes through the dialog's shared RaidGroupUtil taken
            // here.
            _rgUtil = rgDlg.rgUtil;
            
            FxCoreLogManager thelogManager = FxCoreLogManager.getInstance();
            _logger=thelogManager.getCoreLogger(this.getClass().getName());
            
            //
            // Perform our GUI manipulation.
            //
            jbInit();
            } //try
            catch(Exception e)
            {
                if(_logger!=null)
                    _logger.exception(e);
             
            } //catch
        } //RaidGroupPartitionsTab()
        
        /**
         *  This method creates GUI for this panel.
         * @throws Exception
         */
        void jbInit() throws Exception
        {
            
            // Every label string below is looked up through this resource manager, so it must be
            // created first.
            _rscMgr = new JNfxResourceManager("RGProperties");
            
            _partitionMap = new JLabel(_rscMgr.getString("RG_STR_TESTING"));
            
            
            // lun list
            JPanel lunListParentPanel = new JPanel();
            CompoundBorder lunListBorder = BorderFactory.createCompoundBorder(
                                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                 _rscMgr.getString("RG_STR_PARTITION_PAGE_LUN_LIST_LABEL")),
                                BorderFactory.createEmptyBorder(0,10,5,10));
            lunListParentPanel.setLayout(new BorderLayout());
            lunListParentPanel.setBorder(lunListBorder);

            JScrollPane scrollPane1 = new JScrollPane();
            scrollPane1.getViewport().setBackground(Color.white);
            this.setLayout(borderLayout1);
            scrollPane1.getViewport().add(_LUNList, null);
            lunListParentPanel.add(scrollPane1, BorderLayout.CENTER);


            // partition info
            partitionMapPanel.setLayout(new BorderLayout());
            JPanel partitionMapParentPanel = new JPanel();
            partitionMapParentPanel.add(jPanel1, BorderLayout.CENTER);
            CompoundBorder partitionMapBorder = BorderFactory.createCompoundBorder(
                                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                                                 _rscMgr.getString("RG_STR_PARTITION_PAGE_RG_PARTITIONS_LABEL")),
                                BorderFactory.createEmptyBorder(0,10,5,10));
            partitionMapParentPanel.setLayout(new BorderLayout());
            partitionMapParentPanel.setBorder(partitionMapBorder);
            // partitionMapPanel stays empty until _createPartitionMap adds the chart during the
            // first load.
            partitionMapParentPanel.add(partitionMapPanel,BorderLayout.NORTH);
            if(!_rgDlg._bisMCRActivated)
            {
             JPanel metaDataParentPanel = new JPanel(new BorderLayout());
             metaDataParentPanel.add(_defragButton,BorderLayout.EAST);
             _defragButton.setText(_rscMgr.getString("RG_STR_PARTITION_PAGE_DEFRAGMENT_LABEL"));
             // The mnemonic is the first character of its resource string.
             char mnemonic = (_rscMgr.getString("RG_STR_PARTITION_PAGE_DEFRAGMENT_MNEMONIC")).charAt(0);
             _defragButton.setMnemonic(mnemonic);    
             _defragButton.addActionListener(this);
             partitionMapParentPanel.add(metaDataParentPanel, BorderLayout.SOUTH);
            } 
           
            
            this.setBorder(BorderFactory.createEmptyBorder(10,10,5,10));
            // The LUN list takes CENTER so it absorbs extra height, while the partition map sits
            // at SOUTH at its preferred height.
            this.add(lunListParentPanel, BorderLayout.CENTER);
            this.add(partitionMapParentPanel, BorderLayout.SOUTH);
        } //jbInit()
        
        /**
         *  This method loads the data the first time the tab is selected.
         *  
         */
        public void onSelected()
        {
            // Loading happens only on the first selection, and later selections keep the data
            // already shown. The flag is set only after populateData returns.
            if(!_isInitialized)
            {
                _rgDlg.setWaitCursor(true);
                populateData(false);
                _rgDlg.setWaitCursor(false);
                _isInitialized = true;
            }
        } //onSelected()
        
        /**
         *  This method populates the partition list. The lun info and the 
         *  partission info.
         *  
         */
        public void populateData(boolean bCreated)
        {
            // Each disk becomes a label built from its prefix and suffix strings; for example,
            // prefix "1" and suffix "3" give "1-3".
            INaviObject disk[] = _rgUtil.getDisks(false );
            
            _diskInfo = new String[disk.length];
            
            for (int i = 0 ; i < disk.length ; i++)
            {
                String bus = _rgUtil.getDiskPrefixAsString(disk[i]);
                String enclosure = _rgUtil.getDiskSuffixAsString(disk[i]);
                _diskInfo[i] = bus + "-" + enclosure;   
            } //for
            
            
            // The order matters here. The list and _partitionInfo are built first, then the chart,
            // which reads both _diskInfo and _partitionInfo.
            _populatePartionInfo( bCreated );
            _createPartitionMap();
            // The button's enabled state comes from RaidGroupUtil on every call, not from the
            // loaded partitions.
            boolean bisMetaEnabled= _rgUtil.getDefragBtnStatus();
            _defragButton.setEnabled( bisMetaEnabled  );
            
        } //populateData(bCreated)
      
        
        /** 
        *  NAME: _populatePartionInfo()
        *  DESC: This method will populate the LUN List Box
        *        with LUN IDs and LUN capacities.
        **/
        private void _populatePartionInfo(boolean bCreated)
        {
            // A new model is built and swapped in at the end, so a reload replaces the previous
            // entries instead of adding to them.
            DefaultListModel lunListModel = new DefaultListModel();

            // Get the partition info objects
            INaviObject partition[] = _rgUtil.getPartitions(bCreated);
            
            // get the number of partitions
            int numberOfPartitions= _rgUtil.getValueAsInt(_rgUtil.getRg(),"NumberOfRAIDGroupPartitions");

            // Allocate partition list entry stucture
            _partitionInfo = new RaidGroupPartition[partition.length];

            // Add partition info for this LUN
            int i = 0;
            // Walks the partitions from last to first but stores each one at its own index. As a
            // result, _partitionInfo keeps the source order while the list shows them reversed:
            // partitions bound to LUNs 5, 6 and 7, in that order, appear as 7, 6, 5.
            for(i = (partition.length-1); i>=0 ; i--)
            {
                INaviObject currentPartition = partition[i];
    
                // Unbound partitions still get an entry with only the offset set, so the plotter
                // receives every partition.
                _partitionInfo[i] =  new RaidGroupPartition();
                _partitionInfo[i].offset=_rgUtil.getPartitionOffset(currentPartition);
                
                //Get offset as a string
                String szpartitionInfo=_rgUtil.getPartitionOffsetAsString(currentPartition);
                
                if(_rgUtil.getPartitionIsBound(currentPartition))
                {
                    _partitionInfo[i].isBound = true;
                    
                    // Determine LUN index
                    int partitionLUNNumber = _rgUtil.getPartitionLUNNumber(currentPartition);
                    _partitionInfo[i].LUNNumber= partitionLUNNumber;
                    
                    // A bound partition whose LUN number matches no LUN stays in _partitionInfo as
                    // bound but adds no list entry.
                    INaviObject matchingLUN = _rgUtil.getLunUsingLUNNumber(partitionLUNNumber);

                    // Get LUN capacity if LUN found
                    if(matchingLUN!=null)
                    {
                        String szLUNIDNumber = Integer.toString(partitionLUNNumber);
                        String szCapacity=_rgUtil.getLUNCapacity(matchingLUN);
                        String subSystemName = _rgUtil.getSubSystemName();

                        // The pattern receives the LUN number, capacity, offset string and
                        // subsystem name as arguments 0 to 3. The resource pattern decides which
                        // of them appear and in what order.
                        String listEntryFormat = _rscMgr.getString("RG_STR_LUNTBL_FMT1");
                        String listEntry = new MessageFormat(listEntryFormat).format(
                                                     new Object[] {szLUNIDNumber,szCapacity,szpartitionInfo,subSystemName});
                        lunListModel.addElement(listEntry);
                    } //if(matchingLUN!= null)
                } //if(_rgUtil.getPartitionIsBound(currentPartition))
            } //for(i = (partition.length-1); i>=0 ; i--) 
            _LUNList.setModel(lunListModel);
        } //_populatePartitionInfo()
         
         /**
         *  This method will be called to defragment the partitions.
         **/
        public void actionPerformed(ActionEvent event)
        {   
           int returnCode = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("RG_STR_CONFIRM_DEFRAGMETATION"),
                                                                 _rscMgr.getString("RG_STR_DIALOG_TITLE"));
           // The defragment runs only when the confirmation box returns 16; any other code leaves
           // the group untouched.
           if (returnCode == 16)
           {  
               _rgDlg.setWaitCursor(true);
               // The wait cursor covers only the defragment call, and a null result shows no
               // message.
               INaviValue result = _rgUtil.defragRaidGroup();
               _rgDlg.setWaitCursor(false);
               if (result != null)
                   _displayErrorSuccessMessage(result);
           } // if (returnCode == 16)
       } //actionPerformed()
        
     /**
     *  This method will be called to display error message.
     **/
      private void _displayErrorSuccessMessage(INaviValue result)
       {
           String ls = System.getProperty("line.separator");
           // Every non-null result is shown through showErrorMessage, after which the posted
           // action message is cleared with null.
           JNfxMessageBox.showErrorMessage(result, _rscMgr.getString("RG_STR_DIALOG_TITLE"));
           JNfxMessageHelper.postActionMessage(null);
       }
     
       
         /**
          * Builds the partition chart from _diskInfo and _partitionInfo and adds it to
          * partitionMapPanel. Both arrays must already be set, as populateData ensures.
          */
         private void _createPartitionMap()
        {                        
            // the left axis
            RGPartitionAxis yAxis = new RGPartitionAxis(0, new Scale());
            yAxis.tickAtBase = true;
            yAxis.scale.min = 0.0;
            yAxis.bigTickPixels = 3;

            // left axis labels
            int nLabels = _diskInfo.length+1;
            String labels[] = new String[nLabels];
            int idx=0;
            for(int i = _diskInfo.length-1; i >= 0; i--)
            {
               labels[idx++] = _diskInfo[i];
            }
            labels[nLabels-1]="";
            yAxis.tickLabels = labels;
            yAxis.scaleTickInterval = 1; 
            yAxis.gridStyle = new LineStyle((float)0.1,Color.black,1);

            // the bottom axis
            RGPartitionAxis xAxis = new RGPartitionAxis(1, new Scale());
            xAxis.scale.min = 0.0;
            xAxis.IntegerScale = true;
            xAxis.scaleTickInterval = 1; 
            xAxis.bigTickPixels = 0;
            xAxis.tickPixels = 0;  // No Y tick vertical positioning

            // bottom labels
            String[] xTicks = {"","","","","","","",""};            
            xAxis.tickLabels = xTicks;

            // the x axis label
            HAxisLabel xLabel = new HAxisLabel(_rscMgr.getString("RG_STRING_LUNS"),Color.black,getFont());
            VAxisLabel yLabel = new VAxisLabel("",Color.black,getFont());

            // The Legend
            Legend legend = new Legend();
            legend.verticalLayout = false;                    
            legend.addItem(_rscMgr.getString("RG_STRING_BOUND_SPACE"),new FillStyle(new Color(128,255,128)));
            legend.addItem(_rscMgr.getString("RG_STRING_FREE_SPACE"),new FillStyle(new Color(128,128,255)));

            // The group's logical capacity is passed to the plotter together with the partitions
            // and the row count.
            long nLogicalCap  = _rgUtil.getValueAsUInt64(_rgUtil.getRg(),"LogicalCapacity");

            // the chart plotter   
            RGPartitionPlotter plotter = new RGPartitionPlotter(_partitionInfo, _diskInfo.length+1, nLogicalCap);                
            
            // the chart
            RGPartitionChart chart = new RGPartitionChart(plotter, yAxis, xAxis);
            chart.setFont(this.getFont());             
            chart.XLabel = xLabel;
            chart.YLabel = yLabel;            
            chart.legend = legend;
            // Minimum and preferred size are both fixed at 327 by 140 pixels, so the map keeps
            // that size at the bottom of the tab.
            chart.setMinimumSize(new Dimension(327, 140));
            chart.setPreferredSize(new Dimension(327,140));
            partitionMapPanel.add(chart,BorderLayout.NORTH);
            
        }
} //End class RaidGroupPartitionsTab
