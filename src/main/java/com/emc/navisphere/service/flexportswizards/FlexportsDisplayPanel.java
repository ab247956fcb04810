/*
 * Shows the I/O layout of two storage processors in a wizard step. A tree lists each SP, its I/O
 * modules (under a carrier node where one exists) and their ports. A graphics column draws the
 * slot images, highlights the chosen slot and shows a large icon of the chosen module.
 * updateFlexportsDisplay is the entry point: it stores the per-SP config maps and subsystem type,
 * rebuilds the tree, fills _slotArrayList with slot labels and lays them out by type. After that,
 * tree selection (plain mode) or mouse clicks (checkbox mode) move the highlight using shared
 * state in _slotArrayList, _previousSelectedLocation and _lWhichSP.
 */
package com.emc.navisphere.service.flexportswizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsWizardsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel with the tree in its CENTER and the slot graphics on its EAST side. An instance runs in
 * one of two modes. In checkbox mode nodes are picked by clicking and the wizard's Next button
 * follows the picks. In plain mode the tree selection alone drives the graphics, and no picks are
 * collected.
 */
public class FlexportsDisplayPanel extends JPanel
{
    //-------------------public methods--------------
    public FlexportsDisplayPanel(JNfxResourceManager rscMgr,boolean bCheckBoxNeeded,FlexportsArrayHelper arrayHelper,WizardNavigator nav)                                         
    { 
        super(); 

        _rscMgr = rscMgr;   
        _checkBoxNeeded=bCheckBoxNeeded;

        // A null helper is rejected before any UI is built, because jbInit, _populateSP and
        // updateFlexportsDisplay all call into _arrayHelper.
        if(arrayHelper!=null)
        {
            _arrayHelper = arrayHelper;
            // nav may be null; mouseClicked checks for that and then skips updating the Next
            // button.
            _nav = nav;

            jbInit();
        }
        else
        {
            throw new IllegalArgumentException("FlexportsDisplayPanel contructor: invalid FlexportsArrayHelper");            
        }

        return;
    }

    //Static values for spacing
    private static final int MAX_TRIDENT_IRONCLAD_IOMODULES               = 5; //Per Processor Board

    //There are twelve I/O Modules, excluding the Management Module.
    private static final int MAX_IOMODULES                                = 12;

    /**
     * One row of five cells. _setupTridentIroncladGraphics and _updateModuleSlotPanel fill it with
     * the five _slotArrayList entries of one SP.
     */
    private static final int NUM_ROWS_TRIDENT_IRONCLAD                    = 1;
    private static final int NUM_COLS_TRIDENT_IRONCLAD                    = MAX_TRIDENT_IRONCLAD_IOMODULES;

    private static final int NUM_ROWS_DREADNOUGHT                         = 1;    
    /**
     * Twelve divided by three gives four columns. The type 914 view puts four module slots of each
     * SP in a grid and sends each SP's other two entries to the carrier grid.
     */
    private static final int NUM_COLS_DREADNOUGHT                         = MAX_IOMODULES / 3;

    /**
     * Start offsets of each SP's run in _slotArrayList. SPB entries are added first, at index 0,
     * and SPA entries follow at 12 / 2 = 6.
     */
    private static final int ARRAYLIST_DREADNOUGHT_SPB_INDEX              = 0;
    private static final int ARRAYLIST_DREADNOUGHT_SPA_INDEX              = MAX_IOMODULES / 2;

    /**
     * Labels per SP in the type 922 view. SPB entries occupy list indices 0 to 10, and SPA icons
     * are put into _SPSlot from index 11 up to MAX_SP_SLOT (22).
     */
    private static final int MAX_MEGATRON_IOMODULES = 11;

    private static final int NUM_ROWS_MEGATRON      = 1;    
    /**
     * Six cells per row. The management slot takes the first cell, so the first row holds five
     * module slots and a second row with the same layout holds the other six.
     */
    private static final int NUM_COLS_MEGATRON      = 6;
    private static  String LCK_STRING = "lock";

    /**
     * Passed as -1 wherever a node has no SP id, slot, SLIC type or port id, and used as the root
     * node's id.
     */
    private static long DUMMY_VAL = -1;

    private static final int IO_MODULE_CARRIER_SLOT_NUM = 4;

    /**
     * Builds the fixed parts once: borders, the 22 slot labels, the hidden root, and the tree with
     * its listener and renderer. No subsystem-specific graphics are made here;
     * updateFlexportsDisplay adds them later to _SPGraphics and _flowGraphicsPanel.
     */
    protected void jbInit()
    {
        _coreLogger = FxCoreLogManager.getCoreLogger(this);

        _blackBorder = BorderFactory.createLineBorder(Color.BLACK,1);
        _selectedBorder = BorderFactory.createLineBorder(Color.BLUE,2);
        _slotBorder = BorderFactory.createLineBorder(Color.LIGHT_GRAY,2);
        _grayBorder = BorderFactory.createLineBorder(Color.GRAY,1);

        _mainLayout.setHgap(5);
        _mainLayout.setVgap(5);

        this.setLayout(_mainLayout);

        // Every _SPSlot entry must exist before _setupBorderOnLabels runs, since that method sets
        // a border on each one without a null check.
        for(int i=0;i < _SPSlot.length;i++)
        {
            _SPSlot[i]= new JLabel();
        }

        _emptyBorder = BorderFactory.createEmptyBorder();

        _setupBorderOnLabels();

        // The root carries a node info too, because getSelectedCRUs and shouldNextBeEnabled cast
        // the user object of every node they visit, the root included, to FlexportsTreeNodeInfo.
        FlexportsTreeNodeInfo rootInfo = new FlexportsTreeNodeInfo(_arrayHelper,DUMMY_VAL,null,false);    

        DefaultMutableTreeNode rootNode =new DefaultMutableTreeNode(rootInfo);

        _treeModel =new DefaultTreeModel(rootNode);        

        _tree = new JTree();	          	   
        _tree.setEditable(false);
        // With the root hidden, row 0 is the first SP node and the SPs look like top-level
        // entries.
        _tree.setRootVisible(false);
        _tree.setVisible(true);
        _tree.setShowsRootHandles(true);
        // Single selection gives valueChanged one lead path to work from. Checkbox picks are kept
        // in each node's info, not in this selection model, so several nodes can still be checked.
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // One object serves as the selection listener (plain mode) and the mouse listener
        // (checkbox mode). Each handler tests _checkBoxNeeded and does nothing in the other mode.
        NodeSelectionListener nodeSelection=new NodeSelectionListener(_tree);
        _tree.addTreeSelectionListener(nodeSelection);
        _tree.addMouseListener(nodeSelection);

        _tree.setModel(_treeModel);
        FlexportsTreeCellRenderer renderer=new FlexportsTreeCellRenderer(_checkBoxNeeded);
        _tree.setCellRenderer(renderer);

        _tree.putClientProperty("JTree.lineStyle", "Angled");
        TreePath hcPath = new TreePath(rootNode.getPath());
        _tree.expandPath(hcPath);

        _treeScrollPane = new JScrollPane(_tree);


        _treePanel.setLayout(_treePanelLayout);
        _treeScrollPane.setBorder(_grayBorder);
        _treePanel.add(_treeScrollPane,BorderLayout.CENTER);
        // _mainLayout is a BorderLayout. The tree panel fills the centre and _SPGraphics is placed
        // on the east side below.
        this.add(_treePanel,BorderLayout.CENTER);

        _SPGraphics.setLayout(_SPGraphicsLayout);
        _SPGraphicsLayout.setVgap(15);

        _flowGraphicsPanel.setLayout(_graphicsFlowLayout);

        this.add(_SPGraphics,BorderLayout.EAST);
        // The tree has no rows yet, so this selects nothing. The selection that drives the
        // graphics is set in updateFlexportsDisplay after the tree is filled.
        _tree.setSelectionRow(1);

        return;
    }

    //-----------------private methods to populate tree-----------------
    private void _populateTree(DefaultMutableTreeNode rootNode)
    {	
        // Sizes the graphics column, then adds SPA (id 1) and SPB (id 2) under the root. A missing
        // config map only logs, so the tree can end up with one SP or none. Types 915 and 923 get
        // a column 520 pixels high instead of 350; the width stays 266.
        if(_subsystemType==915L||_subsystemType==923L)
            _SPGraphics.setPreferredSize(new Dimension(266,520));
        else 
            _SPGraphics.setPreferredSize(new Dimension(266,350));

        if(_SPACurrentConfigInfo!=null)
        {
            _populateSP(rootNode,_SPACurrentConfigInfo,_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"),1L);
        }
        else
        {
            _coreLogger.log(FxCoreLevel.ERROR,"Could not get Configuration Info for SPA to populate tree");
        }
        
        if(_SPBCurrentConfigInfo!=null)
        {
            _populateSP(rootNode,_SPBCurrentConfigInfo,_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"),2L);
        }
        else
        {
            _coreLogger.log(FxCoreLevel.ERROR,"Could not get Configuration Info for SPB to populate tree");
        }

        return;
    }

    /**
     * Adds one SP node with a node per I/O module under it. Modules are read from SPConfigInfo
     * under keys "0", "1", and so on up to size()-1, and each module's ports are read from
     * _portsHash the same way. For type 914 a carrier node may come first, and modules reported as
     * in the carrier go below it. A failure on one module or port is logged and that node is left
     * out; the loop goes on.
     */
    private void _populateSP(DefaultMutableTreeNode rootNode,HashMap SPConfigInfo,String SPNodeName,long whichSP)
    {
        DefaultMutableTreeNode SP_Node = null;
        DefaultMutableTreeNode IOModuleSubSystem =null;
        DefaultMutableTreeNode Port_Node = null;
        DefaultMutableTreeNode CarrierNode = null;

        String IOModuleLabel = "";

        // SPNodeName is the long SP title at this point. After the insert below it is replaced by
        // the short SP name, which the module label format uses.
        FlexportsTreeNodeInfo SPInfo = new FlexportsTreeNodeInfo(_arrayHelper,whichSP,SPNodeName,true);

        // Slot count passed to SPSlotIDAsString, whose result is parsed as the node's slot id. A
        // non-numeric result throws NumberFormatException, which the surrounding catch blocks log.
        int maxSlots=_arrayHelper.getNumberOfIOModules();

        // In checkbox mode the SP node itself cannot be ticked. Only modules, ports and carriers
        // can be picked.
        if(_checkBoxNeeded)
        {
            SPInfo.setEnabled(false);
        }
        SP_Node=new DefaultMutableTreeNode(SPInfo);
        // SPA always goes to root index 0 and SPB after any SPA node. mouseClicked relies on SP ID minus
        // one being the root child index.
        if(whichSP==1L)
        {
            _treeModel.insertNodeInto(SP_Node,rootNode,0);
            SPNodeName=_rscMgr.getString("FLEXPORTS_SP_A");
        }

        else
        {
            _treeModel.insertNodeInto(SP_Node,rootNode,rootNode.getChildCount());
            SPNodeName=_rscMgr.getString("FLEXPORTS_SP_B");
        }
        _tree.expandPath(new TreePath(SP_Node));

        if(SPConfigInfo!=null)
        {
            //check if Carrier is supported or not.
            boolean supportsCarrier=false;
            // Only type 914 looks for a carrier. The flag is cleared once a carrier node is built,
            // so each SP gets at most one carrier node, and later in-carrier modules reuse
            // CarrierNode.
            if(_subsystemType==914L)
            {
                supportsCarrier = true;
            }

            //	get IOModule objects and populate Tree with RunTime Values
            for(int i=0;i<SPConfigInfo.size();i++)
            {
                JEV_IOModuleDevice curIOModule=null;

                IOModuleConfigInfo curIOModuleInfo=null;

                // Keys are the loop index as a decimal string, and an index with no entry is
                // skipped. A map whose keys are not 0..size()-1 therefore shows fewer modules than
                // it holds.
                curIOModuleInfo=(IOModuleConfigInfo)SPConfigInfo.get(Integer.toString(i));

                if(curIOModuleInfo!=null)
                {
                    curIOModule=curIOModuleInfo._IOModule;

                    try
                    {
                        if (supportsCarrier && curIOModule.IsInIOCarrier())
                        {
                            String CarrierNodeName = _rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_CARRIER_NODE");

                            //Get the SPIOModuleCarrier object.
                            JEV_IOCarrierDevice curCarrier = null;

                            // Scans all carriers and keeps the last one whose SPID equals the
                            // module's. A null _IOModuleCarriers throws here, and the catch below
                            // logs it.
                            for (int j=0; j < _IOModuleCarriers.length; j++)
                            {
                                if (_IOModuleCarriers[j].SPID() == curIOModule.SPID())
                                {
                                    curCarrier = _IOModuleCarriers[j];
                                }
                            }


                            if (curCarrier != null)
                            {
                                // Carrier node info: node type 4 (last argument), the module's SP
                                // and slot, and the carrier's state and inserted flag. Transport,
                                // SLIC and port fields get -1 and the in-use flag is false.
                                FlexportsTreeNodeInfo CarrierInfo = new FlexportsTreeNodeInfo(_arrayHelper,CarrierNodeName,curIOModule.SPID(),Long.parseLong(curIOModule.SPSlotIDAsString(maxSlots)),
                                                                                              DUMMY_VAL,DUMMY_VAL,null,curCarrier.DeviceState(),_checkBoxNeeded,
                                                                                              _arrayHelper.isMirrorViewEnabled(),false, DUMMY_VAL,DUMMY_VAL,DUMMY_VAL,false,
                                                                                              curCarrier.IsInserted(), 4);

                                //disable the node for this device state.
                                if (curCarrier.DeviceState() == 1L && _checkBoxNeeded)
                                    CarrierInfo.setEnabled(false);

                                CarrierNode = new DefaultMutableTreeNode(CarrierInfo);

                                if (CarrierNode != null)
                                {
                                    // The carrier goes after the SP's earlier children.
                                    _treeModel.insertNodeInto(CarrierNode,SP_Node,SP_Node.getChildCount());
                                    _tree.expandPath(new TreePath(CarrierNode));
                                }
                                else
                                {
                                    _coreLogger.log(FxCoreLevel.ERROR, "Error while creating the CarrierNode object.");
                                }

                                supportsCarrier = false;
                            }
                            else
                            {
                                _coreLogger.log(FxCoreLevel.ERROR, "Error while getting the SPIOModuleCarrier object.");
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // A carrier failure does not stop the module. It is still labelled and
                        // added below, directly under the SP if CarrierNode was never built.
                        _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get I/O Module carrier properties", e);
                    }

                    //Build the I/O module label from the format.
                    String IOModuleNameFormat = _rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE_LABEL_FORMAT");

                    // Format arguments are {0} the module word, {1} the short SP name set above
                    // and {2} the loop index. For example, with a pattern "{0} {1} {2}" and i = 3
                    // on SPA, the result is the module word, the SPA short name and "3".
                    IOModuleLabel = new MessageFormat(IOModuleNameFormat).format(new Object[] {_rscMgr.getString("FLEXPORT_WIZARD_IOMODULE_NODE"),SPNodeName,Integer.toString(i)});

                    //Add the current I/O module.
                    try
                    {
                        Object IOModuleInfo = null;
                        
                        // Newer arrays also carry the SLIC type and label on the node. The older
                        // branch passes -1 and null for them instead.
                        if (_arrayHelper.isLibraOrBetter())
                        {
                            //Onboard and base modules get their own labels.
                            if ((_subsystemType == 918L ||
                                _subsystemType == 919L) &&
                                curIOModule.SLICClass() == 2L)                                     
                            {
                                IOModuleLabel = _rscMgr.getString("FLEXPORTS_SELECT_PORTS_ONBOARD");
                            }
                            else
                            if(_subsystemType == 923L && curIOModule.SLICClass()==3L)
                            {
                                IOModuleLabel =_rscMgr.getString("FLEXPORTS_SELECT_PORTS_BASEMODULE");
                            }

                            // Final argument 2 marks an I/O module node. getSelectedCRUs and
                            // _expandTreeRow test for that type.
                            IOModuleInfo = new FlexportsTreeNodeInfo(_arrayHelper,IOModuleLabel,
                                                                     curIOModule.SPID(),Long.parseLong(curIOModule.SPSlotIDAsString(maxSlots)),curIOModule.TransportType(),curIOModule.SLICType(),
                                                                     curIOModule.SLICLabel(),curIOModule.DeviceState(),_checkBoxNeeded,_arrayHelper.isMirrorViewEnabled(),
                                                                     false,DUMMY_VAL,DUMMY_VAL,DUMMY_VAL,false,false,2);                                                                                                          
                            // The SLIC class is stored only when isCimomAtLeastVersion("7.31.0")
                            // holds; otherwise setSlicClass is not called for this node.
                            if(_arrayHelper.isCimomAtLeastVersion("7.31.0")) 
                            	((FlexportsTreeNodeInfo)IOModuleInfo).setSlicClass(curIOModule.SLICClass());
                        }
                        else
                        {   
                            // obj is always null, so the SLIC label is null and
                            // Boolean.parseBoolean(null) gives false for the in-use flag.
                            Object obj = null;
                            IOModuleInfo = new FlexportsTreeNodeInfo(_arrayHelper,IOModuleLabel,curIOModule.SPID(),
                                                                     Long.parseLong(curIOModule.SPSlotIDAsString(maxSlots)),curIOModule.TransportType(),DUMMY_VAL,
                                                                     (String)obj,curIOModule.DeviceState(),_checkBoxNeeded,_arrayHelper.isMirrorViewEnabled(),
                                                                     Boolean.parseBoolean((String)obj),DUMMY_VAL,DUMMY_VAL,DUMMY_VAL,false,false,2);
                        }

                        //disable the node for this device state.
                        if (curIOModule.DeviceState() == 1L && _checkBoxNeeded)
                            ((FlexportsTreeNodeInfo)IOModuleInfo).setEnabled(false);

                        IOModuleSubSystem = new DefaultMutableTreeNode(IOModuleInfo);

                        if (IOModuleSubSystem != null)
                        {
                            // Placement depends on the subsystem type. The listed types put the
                            // module straight under the SP, and 914 puts it under the carrier when
                            // the module is in one. Any other type leaves the node out of the
                            // tree, though ports are still attached to it below.
                            if (_subsystemType == 915L ||
                                _subsystemType == 918L ||
                                _subsystemType == 919L ||
                                _subsystemType == 922L ||
                                _subsystemType == 923L)
                            {
                                _treeModel.insertNodeInto(IOModuleSubSystem,SP_Node,SP_Node.getChildCount());
                            }
                            else
                                if (_subsystemType == 914L)
                                {
                                    if (curIOModule.IsInIOCarrier())
                                    {
                                        // Modules inside the carrier go under CarrierNode after
                                        // its earlier children.
                                        if (CarrierNode != null)
                                            _treeModel.insertNodeInto(IOModuleSubSystem,CarrierNode,CarrierNode.getChildCount());
                                        else
                                            _coreLogger.log(FxCoreLevel.ERROR, "Error while creating the CarrierNode object.");
                                    }
                                    else
                                    {
                                        _treeModel.insertNodeInto(IOModuleSubSystem,SP_Node,SP_Node.getChildCount());
                                    }
                                }
                        }
                        else
                        {
                            _coreLogger.log(FxCoreLevel.ERROR, "Error while creating the IOModuleNode object.");
                        }
                    }
                    catch (Exception e)
                    {
                        _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get I/O Module properties", e);
                        // Clearing the node makes the port step log and skip this module. Without
                        // it, a failure before the assignment above would leave the previous
                        // module's node in the variable, and the ports would attach there.
                        IOModuleSubSystem = null;
                    }

                    //expand the path for the nodes,so that SP's are not collapsed
                    if(IOModuleSubSystem!=null)
                    {
                        _tree.expandPath(new TreePath(IOModuleSubSystem));

                        if(curIOModuleInfo._portsHash!=null)
                        {
                            for(int portIndex=0;portIndex < curIOModuleInfo._portsHash.size();portIndex++)
                            {
                                // Ports use the same decimal-string index keys as modules. A
                                // missing index is skipped without logging.
                                JEV_FlexPort curPort=(JEV_FlexPort)curIOModuleInfo._portsHash.get(Integer.toString(portIndex));

                                if(curPort!=null)
                                {

                                    String PortNodeLabel = _rscMgr.getString("FLEXPORT_WIZARD_PORT_NODE_LABEL_FORMAT");
                                    PortNodeLabel = new MessageFormat(PortNodeLabel).format(new Object[] {_rscMgr.getString("FLEXPORT_WIZARD_PORT_NODE") ,Integer.toString(portIndex)});

                                    // A port counts as in use when PortUsage returns 1. The flag
                                    // only travels into the node info.
                                    boolean bPortIsInUse=false;

                                    try
                                    {
                                        //check if port is in use or not ...          
                                        if(curPort.PortUsage()==1L)
                                        {
                                            bPortIsInUse = true;
                                        }

                                        // Final argument 3 marks a port node. The mirror flag is
                                        // false for ports, while the module's slot and transport
                                        // type are copied from the parent module.
                                        FlexportsTreeNodeInfo PortInfo = new FlexportsTreeNodeInfo(_arrayHelper,PortNodeLabel,
                                                                                                   curPort.SPID(),Long.parseLong(curIOModule.SPSlotIDAsString(maxSlots)),curIOModule.TransportType(),
                                                                                                   DUMMY_VAL,null,curPort.PortState(),_checkBoxNeeded,false,bPortIsInUse,curPort.PhysicalPortID(),
                                                                                                   curPort.LogicalPortID(),curPort.PortRole(),curPort.IsPersisted(),false,
                                                                                                   3);                   

                                        //disable the node for this port state or transport type.
                                        if (((curPort.PortState() == 2L) ||
                                             (curIOModule.TransportType() == 2L)) && _checkBoxNeeded)
                                            PortInfo.setEnabled(false);

                                        Port_Node = new DefaultMutableTreeNode(PortInfo);
                                    }
                                    catch (Exception e)
                                    {
                                        _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get Port properties", e);
                                        Port_Node = null;
                                    }

                                    if(Port_Node != null)
                                    {
                                        _treeModel.insertNodeInto(Port_Node,IOModuleSubSystem,IOModuleSubSystem.getChildCount());   

                                        //expand once added
                                        _tree.expandPath(new TreePath(Port_Node));
                                    }
                                    else
                                    {
                                        _coreLogger.log(FxCoreLevel.ERROR, "Error while creating the PortNode object.");
                                    }
                                    // Resets the tree's UI delegate after each port so the newly
                                    // inserted rows are laid out again.
                                    _tree.updateUI();                            
                                }
                            }
                        }
                    }
                    else
                    {
                        _coreLogger.log(FxCoreLevel.ERROR, "Error while creating the IOModuleNode object.");
                    }  
                }
            }
        }
        else
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Could not get the Configuration Info for this SP");
        }

        // reload reports that the whole structure under the root changed. updateFlexportsDisplay
        // calls _expandTreeRow afterwards to expand rows again.
        _treeModel.reload();
    }

    //-------------private methods to handle/change graphics----------------
    private void _setupTridentIroncladGraphics(long whichSP)
    {
        // Builds the type 915/923 board for one SP: the management slot, a 1x5 grid of that SP's
        // slot labels and the slot-number strip, with the SP title above. SPB (2) takes
        // _slotArrayList indices 0-4 and any other value takes 5-9, which matches the order
        // _setupArrayListOfIcons adds them.
        int startSlot = 0;
        int endSlot = 0;

        if (whichSP == 2L)
        {
            startSlot = 0;
            endSlot = MAX_TRIDENT_IRONCLAD_IOMODULES;
        }
        else
        {
            startSlot = MAX_TRIDENT_IRONCLAD_IOMODULES;
            endSlot = MAX_TRIDENT_IRONCLAD_IOMODULES * 2;
        }

        /* Processor Board Panel with IOModules Graphics */
        _SPBGridPanel.setLayout(_SPBGridLayout);
        _SPBGridLayout.setRows(NUM_ROWS_TRIDENT_IRONCLAD);
        _SPBGridLayout.setColumns(NUM_COLS_TRIDENT_IRONCLAD);

        _SPFlowPanel.setPreferredSize(new Dimension(260,124));

        _SPFlowPanel.setLayout(_SPFlowLayout);

        _SPFlowPanel.setBackground(Color.LIGHT_GRAY);
        _SPFlowPanel.setBorder(_blackBorder);

        // The warning does not stop the loop below, which reads list indices up to 9.
        if (_slotArrayList.size() < MAX_TRIDENT_IRONCLAD_IOMODULES * 2)
            _coreLogger.log(FxCoreLevel.WARNING, "Too few images to build the graphics correctly.");

        // A Swing component has a single parent, so adding the same label again moves it rather
        // than duplicating it. Repeated calls keep one management slot in _SPFlowPanel.
        _SPFlowPanel.add(_mgmtSlot);

        // The grid is cleared first, so switching SP replaces the five slots instead of appending
        // five more.
        _SPBGridPanel.removeAll();
        for (int i = startSlot; i < endSlot; i++)
        {
            _SPBGridPanel.add((JLabel)_slotArrayList.get(i));
        }

        _SPFlowPanel.add(_SPBGridPanel);
        _SPFlowPanel.add(_SPSlotStrip);

        _SPPanel.setLayout(_SPPanelLayout);
        _SPGraphicLabel.setHorizontalAlignment(SwingConstants.CENTER);

        _SPPanel.add(_SPGraphicLabel,BorderLayout.NORTH);
        _SPPanel.add(_SPFlowPanel,BorderLayout.CENTER);

        _flowGraphicsPanel.add(_SPPanel);
    }

    /**
     * Hides the board view for a base module (SLIC class 3) by emptying _SPPanel, and otherwise
     * puts the SP title and board back. valueChanged calls it for types 915/923 before the slot
     * highlight is updated.
     */
    private void _updateJetfireGraphics(boolean bIsBaseModule)
    {
        _SPPanel.removeAll();

        if(!bIsBaseModule)
        {
            _SPPanel.add(_SPGraphicLabel,BorderLayout.NORTH);
            _SPPanel.add(_SPFlowPanel,BorderLayout.CENTER);
        }
    }

    /**
     * Builds the type 922 view for one SP in two 1x6 rows. SPB (2) covers list indices 0-10 and
     * any other value covers 11-21. Example for SPB: maxSize = 0 + 6, the first row gets the
     * management slot plus indices 0-4, and the second row gets indices 5-10.
     */
    private void _setupMegatronGraphics(long whichSP)
    {
        int firstSlot = 0;
        int lastSlot = 0;

        if (whichSP == 2L)
        {
            firstSlot = 0;
            lastSlot = MAX_MEGATRON_IOMODULES;
        }
        else
        {
            firstSlot = MAX_MEGATRON_IOMODULES;
            lastSlot = MAX_SP_SLOT;
        }

        _SPBGridPanel.setLayout(_SPBGridLayout);
        _SPBGridLayout.setRows(NUM_ROWS_MEGATRON);
        _SPBGridLayout.setColumns(NUM_COLS_MEGATRON);

        _SPFlowPanel.setPreferredSize(new Dimension(260, 240));
        _SPFlowPanel.setLayout(_SPFlowLayout);

        _SPFlowPanel.setBackground(Color.LIGHT_GRAY);
        _SPFlowPanel.setBorder(_blackBorder);

        // A shorter list only logs. The loops below still read indices up to lastSlot - 1, which
        // is 21 for SPA.
        if (_slotArrayList.size() < MAX_SP_SLOT)
            _coreLogger.log(FxCoreLevel.WARNING, "Too few images to build the graphics correctly.");


        //Handle building the top half first.
        int index = firstSlot;

        //the mgmt slot is always on the far left.
        _SPBGridPanel.removeAll();
        _SPBGridPanel.add(_mgmtSlot);

        int maxSize = (firstSlot + NUM_COLS_MEGATRON);

        for (int currentSlot = firstSlot; currentSlot < (maxSize - 1); currentSlot++)
        {
            _SPBGridPanel.add((JLabel)_slotArrayList.get(currentSlot));
            index++;
        }

        _SPFlowPanel.add(_SPBGridPanel);
        _SPFlowPanel.add(_slotStripFirst);

        JPanel temp = new JPanel();
        // The second row shares _SPBGridLayout, so it gets the same 1x6 shape set above.
        temp.setLayout(_SPBGridLayout);

        for (int i = maxSize - 1; i < lastSlot; i++)
            temp.add((JLabel)_slotArrayList.get(i));

        _SPFlowPanel.add(temp);
        _SPFlowPanel.add(_slotStripSec);

        _SPPanel.setLayout(_SPPanelLayout);
        _SPPanel.add(_SPFlowPanel,BorderLayout.CENTER);

        // In this view the SP title goes into _flowGraphicsPanel above _SPPanel rather than inside
        // it.
        _flowGraphicsPanel.add(_SPGraphicLabel);
        _flowGraphicsPanel.add(_SPPanel);
    }

    /**
     * Builds the type 918/919 view: a top mezzanine image, then that SP's two module slots
     * (MAX_SENTRY_IOMODULES) above the bottom mezzanine image. SPB (2) uses list indices 0-1 and
     * any other value uses 2-3. Only the panels named B are laid out here.
     */
    private void _setupHellcatLightningGraphics(long whichSP)
    {
        int startSlot = 0;
        int endSlot = 0;

        //Don't need Panels A for this subsystem.
        _graphicsFlowLayout.setVgap(30);

        _allPartsPanelB.setLayout(_SPFlowLayout);
        _SPFlowLayout.setHgap(0);
        _SPFlowLayout.setVgap(0);
        _allPartsPanelB.setBorder(_emptyBorder);

        _topPartPanelB.setBorder(_emptyBorder);
        _topPartPanelB.setLayout(_topPartFlowLayout);
        _topPartFlowLayout.setHgap(0);

        _ioModulesBottomPartPanelB.setBorder(_emptyBorder);
        _ioModulesPanelB.setLayout(_ioModulesFlowLayout);
        _ioModulesFlowLayout.setHgap(0);
        _ioModulesFlowLayout.setVgap(0);
        _ioModulesBottomPartPanelB.setLayout(_ioModulesBottomLayoutB);

        _ioModulesBottomLayoutB.setHgap(0);
        _ioModulesBottomLayoutB.setVgap(0);

        _mezzanineGridLayout.setRows(1);
        _mezzanineGridLayout.setColumns(2);

        _mezzanineBottomPanelB.setLayout(_mezzanineBottomLayoutB);
        _mezzanineBottomLayoutB.setHgap(0);
        _mezzanineBottomLayoutB.setVgap(0);

        _mezzanineBottomPanelB.add(_mezzanineBottomPartB);

        if (whichSP == 2L)
        {
            startSlot = 0;
            endSlot = MAX_SENTRY_IOMODULES;
        }
        else
        {
            startSlot = MAX_SENTRY_IOMODULES;
            endSlot = MAX_SENTRY_IOMODULES * 2;
        }

        // An empty list leaves the module row blank instead of reading missing indices.
        if (_slotArrayList.size() > 0)
        {
            for (int i = startSlot; i < endSlot; i++)
            {
                _ioModulesPanelB.add((JLabel)_slotArrayList.get(i));
            }
        }

        _topPartPanelB.add(_mezzanineTopPartB);

        _ioModulesBottomPartPanelB.add(_ioModulesPanelB,BorderLayout.NORTH);
        _ioModulesBottomPartPanelB.add(_mezzanineBottomPanelB,BorderLayout.SOUTH);

        _allPartsPanelB.add(_topPartPanelB);
        _allPartsPanelB.add(_ioModulesBottomPartPanelB);

        _flowGraphicsPanel.add(_allPartsPanelB);
    }

    /**
     * bMaximize true puts an empty JPanel in the module row's place, so only the bottom mezzanine
     * shows below the top part. false restores the module slot row. valueChanged passes true for
     * SLIC class 2 modules.
     */
    private void _updateHellcatLightningGraphics(boolean bMaximize)
    {
        _ioModulesBottomPartPanelB.removeAll();

        if (bMaximize)
        {
            _ioModulesBottomPartPanelB.add(new JPanel(),BorderLayout.NORTH);
            _ioModulesBottomPartPanelB.add(_mezzanineBottomPanelB,BorderLayout.SOUTH);
        }
        else
        {
            _ioModulesBottomPartPanelB.add(_ioModulesPanelB,BorderLayout.NORTH);
            _ioModulesBottomPartPanelB.add(_mezzanineBottomPanelB,BorderLayout.SOUTH);
        }
    }

    /**
     * Shows both SPs at once for type 914 and other types not handled elsewhere. The rows are an
     * SPB strip, an SPA strip, and a carrier/management strip, each labelled by its own row image.
     * SPB takes list indices 0-3 and SPA takes 6-9.
     */
    private void _setupDreadnoughtGraphics()
    {
        _SPBGridPanel.setLayout(_SPBGridLayout);
        _SPBGridLayout.setRows(NUM_ROWS_DREADNOUGHT);
        _SPBGridLayout.setColumns(NUM_COLS_DREADNOUGHT);

        if (_slotArrayList.size() < MAX_IOMODULES)
            _coreLogger.log(FxCoreLevel.WARNING, "Too few images to build the graphics correctly.");

        int index = ARRAYLIST_DREADNOUGHT_SPB_INDEX;

        for(int i = 0; i < MAX_IOMODULES / 3; i++)
        {
            _SPBGridPanel.add((JLabel)_slotArrayList.get(index));
            index++;
        }

        _SPFlowPanel.setPreferredSize(new Dimension(266,166));
        _SPFlowPanel.setLayout(_graphicsFlowLayout);
        _SPFlowPanel.setBorder(_blackBorder);
        _SPFlowPanel.setBackground(Color.LIGHT_GRAY);

        // Fixed sizes, 266 wide, keep the three rows stacked in the flow layout.
        _flowGraphicsPanel.setPreferredSize(new Dimension(266,220));
        _flowGraphicsPanel.setLayout(_SPFlowLayout);

        _SPFlowPanel.add(_dreadnoughtSPSlotLabel1);
        _SPFlowPanel.add(_SPBGridPanel);

        _SPAGridPanel.setLayout(_SPAGridLayout);
        _SPAGridLayout.setRows(NUM_ROWS_DREADNOUGHT);
        _SPAGridLayout.setColumns(NUM_COLS_DREADNOUGHT);

        index = ARRAYLIST_DREADNOUGHT_SPA_INDEX;
        for(int i = 0; i < (MAX_IOMODULES / 3); i++)
        {
            _SPAGridPanel.add((JLabel)_slotArrayList.get(index));
            index++;
        }

        _SPFlowPanel.add(_dreadnoughtSPSlotLabel2);
        _SPFlowPanel.add(_SPAGridPanel); 

        /* Lastly, the management slots and carrier slots. */
        _carrierGridPanel.setLayout(_carrierGridLayout);
        _carrierGridLayout.setRows(NUM_ROWS_DREADNOUGHT);
        _carrierGridLayout.setColumns(NUM_COLS_DREADNOUGHT);

        //Add the slots following the SPB entries, then those following the SPA entries.
        int firstCarrierSlot = MAX_IOMODULES / 3;
        // Indices 4 and 5 follow the four SPB entries, and 10 and 11 (6 + 4) follow the four SPA
        // entries.
        _carrierGridPanel.add((JLabel)_slotArrayList.get(firstCarrierSlot));
        _carrierGridPanel.add((JLabel)_slotArrayList.get(firstCarrierSlot+1));

        int secondCarrierSlot = ARRAYLIST_DREADNOUGHT_SPA_INDEX + NUM_COLS_DREADNOUGHT;
        _carrierGridPanel.add((JLabel)_slotArrayList.get(secondCarrierSlot));
        _carrierGridPanel.add((JLabel)_slotArrayList.get(secondCarrierSlot+1));

        _SPFlowPanel.add(_dreadnoughtSPSlotLabel3);
        _SPFlowPanel.add(_carrierGridPanel); 

        _SPGraphics.add(_SPFlowPanel,BorderLayout.NORTH);
    }

    /**
     * Resets every slot label and the management slot to the light gray border, which also erases
     * any blue selection border.
     */
    private void _setupBorderOnLabels()
    {
        for(int i=0;i < _SPSlot.length;i++)
        {
            _SPSlot[i].setBorder(_slotBorder);
        }
        _mgmtSlot.setBorder(_slotBorder);
    }

    /**
     * Sets each slot label's icon from the two icon lists and appends the labels to _slotArrayList
     * in display order, SPB first and SPA after. It then highlights the selected slot. Later code
     * works with list positions, not _SPSlot indices.
     */
    private void _setupArrayListOfIcons(ArrayList SPBGraphic,ArrayList SPAGraphic)
    {
        //clear the list first, else the icons get appended on each update.
        _slotArrayList.clear();
        // Borders are reset so a rebuild starts with no slot drawn as selected.
        // _previousSelectedLocation still holds the old slot, so the highlight step below first
        // resets that slot's offsets.
        _setupBorderOnLabels();

        int iCurSlotLocation = 0;

        // The slot id of the module selected in the tree decides which slot to highlight. It is 0
        // when the helper finds no module.
        FlexportsTreeNodeInfo userSelection = _graphicsHelper._getIOModuleNode(_tree);

        if(userSelection != null)
        {
            iCurSlotLocation = (int)userSelection.getSPSlotID();
        }

        //SPB Labels.
        if (SPBGraphic != null && SPBGraphic.size() > 0)
        {
            for (int currentIndex = 0; currentIndex < SPBGraphic.size(); currentIndex++)
            {
                // Type 922 puts SPB icon i in _SPSlot[i] with no reordering.
                if (_subsystemType == 922L)
                {
                    _SPSlot[currentIndex].setIcon((Icon)SPBGraphic.get(currentIndex));
                    _slotArrayList.add(_SPSlot[currentIndex]);
                }
                else
                {
                    //Outside slots need to be swapped. ie: For the SPB, with respect
                    //to the UI, graphics wise they are shown as 1,2,3,4,9,10 instead
                    //of 1,2,3,4,5,6.
                    if (currentIndex == 4)
                    {
                        if(_subsystemType == 915L ||
                           _subsystemType == 923L)
                        {
                            _SPSlot[4].setIcon((Icon)SPBGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[4]); 
                        }
                        else
                        {
                            _SPSlot[8].setIcon((Icon)SPBGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[8]); 
                        }
                    }
                    else
                    if (currentIndex == 5)
                    {
                        if(_subsystemType == 915L ||
                           _subsystemType == 923L)
                        {
                            _SPSlot[5].setIcon((Icon)SPBGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[5]); 
                        }
                        else
                        {
                            _SPSlot[9].setIcon((Icon)SPBGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[9]); 
                        }
                    }
                    else
                    {
                        _SPSlot[currentIndex].setIcon((Icon)SPBGraphic.get(currentIndex));
                        _slotArrayList.add(_SPSlot[currentIndex]);
                    }
                }
            }

            // SPA icons are placed only when SPB had icons, because this block sits inside the SPB
            // check.
            if(SPAGraphic != null && SPAGraphic.size() > 0)
            {
                for (int currentIndex = 0; currentIndex < SPAGraphic.size(); currentIndex++)
                {
                    // Type 922 SPA icons go to _SPSlot[11 + i], after the eleven SPB labels.
                    if (_subsystemType == 922L)
                    {
                        _SPSlot[currentIndex + MAX_MEGATRON_IOMODULES].setIcon((Icon)SPAGraphic.get(currentIndex));
                        _slotArrayList.add(_SPSlot[currentIndex + MAX_MEGATRON_IOMODULES]); 
                    }
                    else
                    {                
                        // SPA mapping: for 915/923, icons 0-3 go to _SPSlot[6..9]; otherwise they
                        // go to _SPSlot[4..7], the labels that SPB skipped. Icons 4 and 5 always
                        // go to _SPSlot[10] and [11]. For example, on type 914, SPA icon 2 lands
                        // in _SPSlot[6].
                        if (currentIndex == 0)
                        {
                            if(_subsystemType == 915L ||
                               _subsystemType == 923L)
                            {
                                _SPSlot[6].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[6]); 
                            }
                            else
                            {
                                _SPSlot[4].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[4]);
                            }
                        }

                        if (currentIndex == 1)
                        {
                            if(_subsystemType == 915L ||
                               _subsystemType == 923L)
                            {
                                _SPSlot[7].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[7]);
                            }
                            else
                            {
                                _SPSlot[5].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[5]);
                            }
                        }

                        if (currentIndex == 2)
                        {
                            if(_subsystemType == 915L ||
                               _subsystemType == 923L)
                            {
                                _SPSlot[8].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[8]);
                            }
                            else
                            {
                                _SPSlot[6].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[6]);
                            }

                        }

                        if (currentIndex == 3)
                        {
                            if(_subsystemType == 915L ||
                               _subsystemType == 923L)
                            {
                                _SPSlot[9].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[9]);
                            }
                            else
                            {
                                _SPSlot[7].setIcon((Icon)SPAGraphic.get(currentIndex));
                                _slotArrayList.add(_SPSlot[7]);
                            }

                        }

                        if (currentIndex == 4)
                        {
                            _SPSlot[10].setIcon((Icon)SPAGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[10]);
                        }

                        if (currentIndex == 5)
                        {
                            _SPSlot[11].setIcon((Icon)SPAGraphic.get(currentIndex));
                            _slotArrayList.add(_SPSlot[11]);
                        }
                    }
                }
            }

            //Once the SP's are populated, color the selected slot.
            if (_subsystemType == 915L ||
                _subsystemType == 923L)
            {
                // Types 915/923 move the plain highlight. 914 marks the slot using the SP 1 offset
                // rule below, and other types get no highlight here.
                _updateSlotArrayListForGraphics(iCurSlotLocation);
            }
            else if (_subsystemType == 914L)
            {
                _updateSlotArrayListForDreadnoughtGraphics(iCurSlotLocation,1L);
            }
        }
    }

    // Gets the LargeIcon based on iStorage Type, Transport Type and SLIC Type.
    private ImageIcon _displayLargeIcon(FlexportsTreeNodeInfo userObj)
    {
        // Looks up the module in the SPA map when the SP is 1 and in the SPB map otherwise, keyed
        // by its slot id as a decimal string (the same key _populateSP used), and asks the
        // graphics helper for the large icon. It also sets the SP title and module label. A
        // missing entry or null map throws inside the try; the error is logged, null is returned,
        // and the labels are still set.
        ImageIcon largeIcon = null;

        IOModuleConfigInfo IOModuleConfigInfo=null;
        JEV_IOModuleDevice ioModuleDevice=null;

        try
        {
            if (userObj.getSPID() == 1L)
            {
                //Use the SPSlotID to get a reference to the current I/O Module.
                IOModuleConfigInfo = (IOModuleConfigInfo)_SPACurrentConfigInfo.get(Long.toString(userObj.getSPSlotID()));

                ioModuleDevice = IOModuleConfigInfo._IOModule;


                largeIcon=_graphicsHelper._getLargeIOModuleIcon(_subsystemType, userObj.getTransportType(),userObj.getSlicType(),userObj.getDeviceState(),
                                                                (int)ioModuleDevice.NumberOfFlexPorts(), IOModuleConfigInfo._portsHash,userObj.getSlicClass());
            }
            else
            {
                IOModuleConfigInfo = (IOModuleConfigInfo)_SPBCurrentConfigInfo.get(Long.toString(userObj.getSPSlotID()));

                ioModuleDevice = IOModuleConfigInfo._IOModule;


                largeIcon=_graphicsHelper._getLargeIOModuleIcon(_subsystemType, userObj.getTransportType(),userObj.getSlicType(),userObj.getDeviceState(),
                                                                (int) ioModuleDevice.NumberOfFlexPorts(), IOModuleConfigInfo._portsHash, userObj.getSlicClass());
            }
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get properties to display the graphics.", e);
        }

        //Add the appropriate text describing what the icon is for.

        if (userObj.getSPID() == 1L)
        {
            _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"));

            // Removes everything from the first '[' to the last ']'. For example, "Module 2 [A]"
            // becomes "Module 2 ".
            String IOModuleLabel = userObj.getLabel().replaceAll("\\[.*\\]","");

            _IOModuleLabel.setText(IOModuleLabel);
        }
        else
        {
            _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"));
            String IOModuleLabel = userObj.getLabel().replaceAll("\\[.*\\]","");

            _IOModuleLabel.setText(IOModuleLabel);
        }

        return largeIcon;
    }

    /**
     * Type 914 version of _updateSlotArrayListForGraphics. Here getArrayOffsets may return one
     * offset per SP for a slot. SP 1 marks every offset but the first, SP 2 marks only the first,
     * and any other value marks all of them. Resetting the old selection still clears every
     * offset.
     */
    private void _updateSlotArrayListForDreadnoughtGraphics(int iSlotLocation,long whichSP)
    {
        //Check and remove the last selection first.
        if (_previousSelectedLocation > -1)
        {
            int[] oldOffset =_graphicsHelper.getArrayOffsets(_previousSelectedLocation,_subsystemType);

            for (int i = 0; i < oldOffset.length; i++)
            {
                JLabel oldLabelPanel = (JLabel)_slotArrayList.get(oldOffset[i]);
                // The offset is an int, so remove(int) removes by position. Adding it back at the
                // same index keeps the list order; only the border changes.
                _slotArrayList.remove(oldOffset[i]);
                oldLabelPanel.setBorder(_slotBorder);
                _slotArrayList.add(oldOffset[i],oldLabelPanel);
            }
        }

        //Update the current selection.
        int[] currentOffset = _graphicsHelper.getArrayOffsets(iSlotLocation,_subsystemType);

        for (int i = 0; i < currentOffset.length; i++)
        {
            //Skip the first offset for SP A, stop after the first offset for SP B.
            if (i == 0 && whichSP == 1L)
                continue;

            if (i == 1 && whichSP == 2L)
                break;

            JLabel curLabelPanel = (JLabel)_slotArrayList.get(currentOffset[i]);
            _slotArrayList.remove(currentOffset[i]);
            curLabelPanel.setBorder(_selectedBorder);
            _slotArrayList.add(currentOffset[i],curLabelPanel);
        }

        // Stored so the next call can reset this slot's border.
        _previousSelectedLocation = iSlotLocation;
    }

    /**
     * Moves the blue border. Each label at the previous slot's offsets goes back to the slot
     * border, then each label at the new slot's offsets gets the selected border. Both offset
     * lists come from the graphics helper for the current type. A value of -1 in
     * _previousSelectedLocation means there is nothing to reset.
     */
    private void _updateSlotArrayListForGraphics(int iCurSlotLocation)
    {
        //Check and remove the last selection first.
        if (_previousSelectedLocation > -1)
        {
            int[] oldOffset =_graphicsHelper.getArrayOffsets(_previousSelectedLocation,_subsystemType);

            for (int i = 0; i < oldOffset.length; i++)
            {
                JLabel oldLabelPanel = (JLabel)_slotArrayList.get(oldOffset[i]);
                _slotArrayList.remove(oldOffset[i]);
                oldLabelPanel.setBorder(_slotBorder);
                _slotArrayList.add(oldOffset[i],oldLabelPanel);
            }
        }

        //Update the current selection.
        int[] currentOffset = _graphicsHelper.getArrayOffsets(iCurSlotLocation,_subsystemType);

        for (int i = 0; i < currentOffset.length; i++)
        {
            JLabel curLabelPanel = (JLabel)_slotArrayList.get(currentOffset[i]);
            _slotArrayList.remove(currentOffset[i]);
            curLabelPanel.setBorder(_selectedBorder);
            _slotArrayList.add(currentOffset[i],curLabelPanel);
        }

        _previousSelectedLocation = iCurSlotLocation;
    }

    /**
     * Refills the 1x5 grid for types 915/923 with one SP's five labels (SPB 0-4, others 5-9). Each
     * gets the slot border, and the one matching spSlotID gets the selected border. Example: SP 1
     * with spSlotID 2 walks indices 5-9, and index 7 matches since 7 - 5 = 2. The SP is stored in
     * _lWhichSP, which callers compare to decide whether to redraw.
     */
    private void _updateModuleSlotPanel(long whichSP,int spSlotID)
    {
        _SPBGridPanel.removeAll();

        int startSlot = 0;
        int endSlot = 0;

        if (whichSP == 2L)
        {
            startSlot = 0;
            endSlot = MAX_TRIDENT_IRONCLAD_IOMODULES;
        }
        else
        {
            startSlot = MAX_TRIDENT_IRONCLAD_IOMODULES;
            endSlot = MAX_TRIDENT_IRONCLAD_IOMODULES * 2;
        }

        JLabel currentSlot = null;

        for (int i = startSlot; i < endSlot; i++)
        {
            currentSlot = (JLabel)_slotArrayList.get(i);
            currentSlot.setBorder(_slotBorder);

            if (i == spSlotID || (i - 5) == spSlotID)
                currentSlot.setBorder(_selectedBorder);

            _SPBGridPanel.add(currentSlot);
        }

        _lWhichSP = whichSP;
    }


    /**
     * Main refresh, called with the subsystem type, carriers and the two SP maps. The graphics
     * helper is fetched first, because the selection calls below fire valueChanged, which uses it.
     * The method then rebuilds the tree, sets up the slot labels, lays them out for the type, and
     * shows the selected module's large icon. If no module is selected, only an error is logged
     * and the slot graphics are not built.
     */
    public void updateFlexportsDisplay(long subsystemType,JEV_IOCarrierDevice[] IOModuleCarriers,HashMap SPACurNodeInfo,HashMap SPBCurNodeInfo,
                                       boolean bForward)
    {
        _subsystemType = subsystemType;
        _IOModuleCarriers = IOModuleCarriers;
        _SPACurrentConfigInfo =SPACurNodeInfo;
        _SPBCurrentConfigInfo =SPBCurNodeInfo;
        _bForward = bForward;

        _graphicsHelper = _arrayHelper.getGraphicsHelper();

        //first delete all the children of Root node.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)_treeModel.getRoot();

        //the child count changes while removing, so compute it first.
        int childCount = root.getChildCount();
        DefaultMutableTreeNode nextNode = null;

        for(int i=0;i < childCount;i++)
        {
            // getNextNode on the root returns its first child in preorder, so each pass removes
            // the current first SP node. Removing directly on the node does not notify the model;
            // the reload in _populateSP does.
            nextNode=root.getNextNode();
            root.remove(nextNode);
        }

        //populate the tree now ...          
        _populateTree((DefaultMutableTreeNode)_treeModel.getRoot());

        //expand the tree nodes initially ...          
        _expandTreeRow();

        // The graphics helper below reads the selected module from the tree selection set here.
        _tree.setSelectionRow(2);

        //create the UI objects, to display the desired data.
        ImageIcon ioModuleIcon = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MGMT_MODULE");

        //Check if we need to display the SPA/SPB Label or not ...
        long whichSP = _graphicsHelper.whichSP(_tree);

        _lWhichSP = whichSP;

        FlexportsTreeNodeInfo IOModuleNode = _graphicsHelper._getIOModuleNode(_tree);

        if(IOModuleNode!=null)
        {
            long spSlotID = IOModuleNode.getSPSlotID();

            if(_SPACurrentConfigInfo != null)
            {
                // The text set here is overwritten when _displayLargeIcon runs below.
                if (whichSP == 1L)
                {
                    _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE"));                     
                    _IOModuleLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SLOTA_LABEL") + Long.toString(spSlotID) + "\n");
                }
                else
                {
                    _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE"));
                    _IOModuleLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SLOTB_LABEL") + Long.toString(spSlotID));
                }                
            }

            ArrayList SPBGraphic = new ArrayList();
            ArrayList SPAGraphic = new ArrayList();

            // Per-type decoration. 915/923 get the management slot and the A/B strip, and 918/919
            // get the mezzanine images. 922 gets its strips through _setSlotGraphics, and any
            // other type gets three row labels under a combined A-and-B title.
            if (_subsystemType == 915L ||
                _subsystemType == 923L)
            {
                _mgmtSlot.setIcon(ioModuleIcon);
                _mgmtSlot.setBorder(_slotBorder);
                
                ImageIcon processorBoardIconLabelA;
                ImageIcon processorBoardIconLabelB;

                processorBoardIconLabelA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_A_LABEL");
                processorBoardIconLabelB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_B_LABEL");

                if(whichSP == 1L)
                    _SPSlotStrip.setIcon(processorBoardIconLabelA);
                else
                    _SPSlotStrip.setIcon(processorBoardIconLabelB);

                _SPSlotStrip.setBorder(_grayBorder);                
            }
            else
            if(_subsystemType == 918L ||
                    _subsystemType == 919L)
            {
                ImageIcon SPMezzanineTopLabelA;
                ImageIcon SPMezzanineTopLabelB;
                ImageIcon SPMezzanineBottomLabelA;
                ImageIcon SPMezzanineBottomLabelB;

                SPMezzanineTopLabelA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEZZANINE_TOPPART_A");
                SPMezzanineTopLabelB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEZZANINE_TOPPART_B");
                SPMezzanineBottomLabelA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEZZANINE_BOTTOMPART_A");
                SPMezzanineBottomLabelB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEZZANINE_BOTTOMPART_B");

                _mezzanineTopPartA.setIcon(SPMezzanineTopLabelA);
                _mezzanineTopPartB.setIcon(SPMezzanineTopLabelB);
                _mezzanineBottomPartA.setIcon(SPMezzanineBottomLabelA);
                _mezzanineBottomPartB.setIcon(SPMezzanineBottomLabelB);                
            }
            else
            if(_subsystemType == 922L)
            {
                _mgmtSlot.setIcon(ioModuleIcon);
                _mgmtSlot.setBorder(_slotBorder);

                _setSlotGraphics(whichSP);
            }
            else
            {
                _SPGraphicLabel.setText(_rscMgr.getString("FLEXPORT_WIZARD_SPA_AND_SPB_NODE"));

                ImageIcon dreadnoughtTopLabel1;
                ImageIcon dreadnoughtTopLabel2;
                ImageIcon dreadnoughtBottomLabel;

                dreadnoughtTopLabel1 = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL1");
                dreadnoughtTopLabel2 = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL2");
                dreadnoughtBottomLabel = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_DREADNOUGHT_SLOTS_LABEL3");

                _dreadnoughtSPSlotLabel1.setIcon(dreadnoughtTopLabel1);
                _dreadnoughtSPSlotLabel1.setBorder(_grayBorder);                 
                _dreadnoughtSPSlotLabel2.setIcon(dreadnoughtTopLabel2);
                _dreadnoughtSPSlotLabel2.setBorder(_grayBorder);                 
                _dreadnoughtSPSlotLabel3.setIcon(dreadnoughtBottomLabel);
                _dreadnoughtSPSlotLabel3.setBorder(_grayBorder);                                
            }

            // SPB icons are passed first, so SPB fills the start of _slotArrayList, which the
            // offset constants and setup methods rely on.
            SPBGraphic = _graphicsHelper.setupSPGraphics(_SPBCurrentConfigInfo,2L,_subsystemType);
            SPAGraphic = _graphicsHelper.setupSPGraphics(_SPACurrentConfigInfo,1L,_subsystemType);

            _setupArrayListOfIcons(SPBGraphic,SPAGraphic);

            // Same type grouping as above. Any type not listed falls through to the type 914
            // layout.
            if (_subsystemType == 915L ||
                _subsystemType == 923L)
            {
                _setupTridentIroncladGraphics(whichSP);
            }
            else
            if(_subsystemType == 918L ||
                    _subsystemType == 919L)
            {
                _setupHellcatLightningGraphics(whichSP);
            }
            else
            if(_subsystemType == 922L)
            {
                _setupMegatronGraphics(whichSP);
            }
            else
            {
                _setupDreadnoughtGraphics();
            }

            //display the SPGraphics now, we get the default Module from Tree, display that Modules graphics.
            ImageIcon largeIcon=null;

            largeIcon=_displayLargeIcon(IOModuleNode);

            _IOModuleIconLabel.setIcon(largeIcon);
            // Added after the board, so the module label and large icon follow it in
            // _flowGraphicsPanel.
            _flowGraphicsPanel.add(_IOModuleLabel);
            _flowGraphicsPanel.add(_IOModuleIconLabel);
        }
        else
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Error while getting userInfo object.");
        }

        // Added even when no module was found, so the column shows whatever has been built so far.
        _SPGraphics.add(_flowGraphicsPanel,BorderLayout.CENTER);

        //Default
        _tree.setSelectionRow(1);

        return;
    }

    /**
     * Releases the help links and drops the references to the slot and strip labels. The refresh
     * and listener code dereferences these labels, so no updateFlexportsDisplay call or tree event
     * should reach the panel afterwards. _tree.removeAll() removes the JTree's child components,
     * not model nodes.
     */
    public void onDestroy()
    {
        _troubleshootingLink.onDestroy();
        _bestPracticesLink.onDestroy();
        _tree.removeAll();

        _mgmtSlot = null;

        for (int i = 0; i < _SPSlot.length; i++)
            _SPSlot[i] = null;

        _SPSlotStrip = null;
        _dreadnoughtSPSlotLabel1 = null;
        _dreadnoughtSPSlotLabel2 = null;
        _dreadnoughtSPSlotLabel3 = null;
    }

    /**
     * Disables each root child whose SP id equals spID, together with every node below it. Other
     * SPs are untouched, and nothing is re-enabled here.
     */
    public void disableNodes(long spID)
    {
        DefaultMutableTreeNode SPNode=null;	    

        SPNode=(DefaultMutableTreeNode)_tree.getModel().getRoot();

        Enumeration e=SPNode.children();
        while(e.hasMoreElements())
        {
            DefaultMutableTreeNode curSPNode =(DefaultMutableTreeNode)e.nextElement();
            FlexportsTreeNodeInfo node=(FlexportsTreeNodeInfo)curSPNode.getUserObject();
            if(node.getSPID()==spID)
            {
                _disableNodesRecursively(curSPNode);
            }

        }
    }

    /**
     * Recursion depth follows the tree depth: SP, optional carrier, module, port.
     */
    private void _disableNodesRecursively(DefaultMutableTreeNode node)
    {
        FlexportsTreeNodeInfo curNodeInfo=(FlexportsTreeNodeInfo)node.getUserObject();

        //disable current node
        curNodeInfo.setEnabled(false);

        if(!node.isLeaf())
        {
            Enumeration e=node.children();
            while(e.hasMoreElements())
            {
                _disableNodesRecursively((DefaultMutableTreeNode)e.nextElement());
            }
        }
    }

    /**
     * Walks the whole tree breadth-first and collects checked nodes of type 2 (module), 3 (port)
     * and 4 (carrier) into _selectedCRUs. It stores two flags in the wizard data: ReplaceSFPs when
     * a checked port has transport type 1, and ReplaceCarrier when a carrier is checked. Only
     * modules and carriers decide the returned SP.
     */
    public long getSelectedCRUs(FlexportsWizardsData flexWizardsData)
    {
        FlexportsTreeNodeInfo FlexportsTreeNodeInfo = null;
        boolean bSPA_Selected = false;
        boolean bSPB_Selected = false;

        boolean bReplaceSFPs = false;
        boolean bReplaceCarrier = false;

        long whichSPSelected = 0;

        Enumeration eDepth =((DefaultMutableTreeNode)_treeModel.getRoot()).breadthFirstEnumeration();

        while(eDepth.hasMoreElements())
        {
            DefaultMutableTreeNode curNode=(DefaultMutableTreeNode)eDepth.nextElement();

            FlexportsTreeNodeInfo = ((FlexportsTreeNodeInfo)curNode.getUserObject());

            if (FlexportsTreeNodeInfo.isSelected())
            {
                if ((FlexportsTreeNodeInfo.getNodeType() == 2) ||
                    (FlexportsTreeNodeInfo.getNodeType() == 3) ||
                    (FlexportsTreeNodeInfo.getNodeType() == 4))
                {
                    // Each call appends to the same list that selectedCRUs() returns.
                    _selectedCRUs.add(FlexportsTreeNodeInfo); 

                    if (FlexportsTreeNodeInfo.getNodeType() == 3 &&
                        FlexportsTreeNodeInfo.getPortTransportType() == 1L)
                    {
                        bReplaceSFPs = true;  
                    }
                    else
                    if (FlexportsTreeNodeInfo.getNodeType() == 2 ||
                        FlexportsTreeNodeInfo.getNodeType() == 4)
                    {
                        // Any SP id other than 1 counts as SPB.
                        if (FlexportsTreeNodeInfo.getSPID() == 1L)
                            bSPA_Selected = true;
                        else
                            bSPB_Selected = true;

                        if (FlexportsTreeNodeInfo.getNodeType() == 4)
                            bReplaceCarrier = true;        
                    }
                }                    	
            }
        }

        flexWizardsData.putWizardData("ReplaceSFPs", bReplaceSFPs);
        flexWizardsData.putWizardData("ReplaceCarrier", bReplaceCarrier);

        // Example: a checked module on SPB plus a carrier on SPA gives 1. A single checked SPB
        // port gives 0, since ports do not set either SP flag.
        if (bSPA_Selected == true && bSPB_Selected == true)
            whichSPSelected = 1L;
        else if (bSPB_Selected == true)
            whichSPSelected = 2L;
        else if (bSPA_Selected == true)
            whichSPSelected = 1L;
        else
            whichSPSelected = 0;

        return whichSPSelected;
    }

    /**
     * Returns the list object itself, so callers see later additions.
     */
    public ArrayList selectedCRUs()
    {
        return _selectedCRUs;
    }

    //the tree-panel calls this method, it's safe to enable "next" if we find any
    //selected node.
    public boolean shouldNextBeEnabled()
    {
        // Plain mode always allows Next. Checkbox mode walks nodes in preorder from the root with
        // getNextNode. It returns true at the first checked node and false once the walk runs past
        // the last node.
        boolean shouldNextBeEnabled=true;

        if(_checkBoxNeeded)
        {
            DefaultMutableTreeNode startNode =(DefaultMutableTreeNode)_treeModel.getRoot();

            shouldNextBeEnabled=false;

            while(startNode!=null)
            {
                FlexportsTreeNodeInfo userInfo=(FlexportsTreeNodeInfo)startNode.getUserObject();

                if(userInfo!=null)
                {
                    if(userInfo.isSelected())
                    {
                        shouldNextBeEnabled=true;
                        break;
                    }
                    else
                    {
                        startNode=startNode.getNextNode();	    				
                    }
                }
            }
        }

        return shouldNextBeEnabled;
    }

    /**
     * Runs over the visible rows. getRowCount is read again on each pass, so rows revealed by an
     * expansion are visited in the same loop. Type 1 rows are always expanded. In checkbox mode a
     * module row is expanded when any of its ports has state 4, and a carrier row when a child
     * module has device state 4 or one of that module's ports has state 4.
     */
    private void _expandTreeRow()
    {
        DefaultMutableTreeNode curNode = null;
        TreePath tpCur=null;

        for(int curRow =0;curRow < _tree.getRowCount();curRow++)
        {
            tpCur=_tree.getPathForRow(curRow);
            curNode =(DefaultMutableTreeNode)tpCur.getLastPathComponent();

            FlexportsTreeNodeInfo userInfo=(FlexportsTreeNodeInfo)curNode.getUserObject();

            if(userInfo.getNodeType()==1)
            {
                _tree.expandRow(curRow);
            }

            // For checkbox mode,expand the faulted node by default
            if(_checkBoxNeeded)
            {
                if(userInfo.getNodeType()==2)
                {
                    // Keep the IOModule expanded if one of its ports is faulted
                    _expandFaultPort(curNode, curRow);                    
                }

                if(userInfo.getNodeType()==4)
                {
                    //Loop through carrier modules
                    Enumeration children = curNode.children();

                    while(children.hasMoreElements())
                    {
                        DefaultMutableTreeNode carrierChild =(DefaultMutableTreeNode)children.nextElement();

                        // userInfo is reused for the child; the checks on this row's own node are
                        // already done.
                        userInfo = (FlexportsTreeNodeInfo)carrierChild.getUserObject();

                        if (userInfo.getDeviceState() == 4L)
                        {
                            //expand carrier if one of modules is faulted
                            _tree.expandRow(curRow);
                        }

                        _expandFaultPort(carrierChild, curRow);
                    }
                }
            }
        } 

        return;
    }

    /**
     * Expands curRow as soon as one child has port state 4, then stops checking. For a carrier's
     * module, curRow is the carrier's row, not the module's.
     */
    private void _expandFaultPort(DefaultMutableTreeNode node, int curRow)
    {
        //Loop through Port
        Enumeration ioChildren = node.children();
        while(ioChildren.hasMoreElements())
        {
            DefaultMutableTreeNode ioChild =(DefaultMutableTreeNode)ioChildren.nextElement();
            FlexportsTreeNodeInfo userInfo = (FlexportsTreeNodeInfo)ioChild.getUserObject();

            if(userInfo.getPortState() == 4L)
            {
                //expand each I/O module if one of ports is faulted
                _tree.expandRow(curRow);
                break;
            }
        }
    }

    /**
     * Sets both strip images of the type 922 view: the A pair for SP 1 and the B pair for any
     * other SP, each with the gray border.
     */
    private void _setSlotGraphics(long whichSP)
    {
        if(whichSP == 1L)
        {
            ImageIcon megatron_A_first_label;
            ImageIcon megatron_A_second_label;

            megatron_A_first_label = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_A_FIRST_LABEL");
            megatron_A_second_label = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_A_SECOND_LABEL");

            _slotStripFirst.setIcon(megatron_A_first_label);
            _slotStripSec.setIcon(megatron_A_second_label);
        }
        else
        {
            ImageIcon megatron_B_first_label;
            ImageIcon megatron_B_second_label;

            megatron_B_first_label = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_B_FIRST_LABEL");
            megatron_B_second_label = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEGATRON_B_SECOND_LABEL");

            _slotStripFirst.setIcon(megatron_B_first_label);
            _slotStripSec.setIcon(megatron_B_second_label);
        }

        _slotStripFirst.setBorder(_grayBorder);
        _slotStripSec.setBorder(_grayBorder);
    }

    //--------------------private classes for listeners-----------
    protected class NodeSelectionListener extends MouseAdapter implements TreeSelectionListener
    {
        /**
         * The tree reference given at construction is the one mouseClicked reads rows and paths
         * from.
         */
        JTree tree;

        NodeSelectionListener(JTree tree)
        {
            this.tree = tree;
        }

        /**
         * Plain mode only. Gets the module for the newly selected path from the helper and updates
         * the slot graphics by subsystem type, then the large icon and the strip icons. Slot
         * graphics are skipped while _slotArrayList is empty, which is the case until
         * updateFlexportsDisplay has built it once.
         */
        public void valueChanged(TreeSelectionEvent e)                           
        { 
            if(!_checkBoxNeeded)
            {
                TreePath tp =e.getNewLeadSelectionPath();

                FlexportsTreeNodeInfo IOModuleNode = null;

                int slotLoc = 0;

                IOModuleNode = _graphicsHelper.getIOModuleNode(tp);

                if (IOModuleNode != null && _slotArrayList.size() > 0)
                {
                    slotLoc = (int)IOModuleNode.getSPSlotID(); 

                    if (_subsystemType == 915L ||
                        _subsystemType == 923L)
                    {
                        boolean bIsBaseModule = (IOModuleNode.getSlicClass() == 3L);

                        _updateJetfireGraphics(bIsBaseModule);

                        if(!bIsBaseModule)
                        {
                            // _bForward comes from updateFlexportsDisplay. In that case SP 1 is
                            // assumed and the board is redrawn if the last drawn SP differs.
                            // Otherwise the five slots are refilled only when the module's SP
                            // differs from _lWhichSP.
                            if (!_bForward)
                            {
                                if(_lWhichSP != IOModuleNode.getSPID())
                                    _updateModuleSlotPanel(IOModuleNode.getSPID(), slotLoc);
                            }
                            else
                            {
                                long whichSP = 1L;

                                if (_lWhichSP != whichSP)
                                {
                                    //Redraw the whole panel when switching between SPA and SPB.
                                    _SPBGridPanel.removeAll();
                                    _setupTridentIroncladGraphics(whichSP);
                                }
                                else
                                    _updateSlotArrayListForGraphics(slotLoc);
                            }

                            // Runs on both paths, so the highlight is applied after a redraw as
                            // well.
                            _updateSlotArrayListForGraphics(slotLoc); 
                        }
                    }
                    else if(_subsystemType == 918L ||
                            _subsystemType == 919L)
                    {
                        // SLIC class 2 is the case _populateSP labels as onboard; it hides the
                        // module row.
                        if (IOModuleNode.getSlicClass() == 2L)
                        {
                            _updateHellcatLightningGraphics(true);
                        }
                        else
                        {
                            _updateHellcatLightningGraphics(false);
                        }
                    }
                    else
                        if(_subsystemType == 922L)
                        {
                            _updateSlotArrayListForGraphics(slotLoc);
                        }
                        else
                            if(_subsystemType == 914L)
                            {
                                long currentSP = IOModuleNode.getSPID();
                                _updateSlotArrayListForDreadnoughtGraphics(slotLoc,currentSP);
                            }
                }

                if(IOModuleNode!=null)
                {
                    ImageIcon largeIcon=null;

                    largeIcon=_displayLargeIcon(IOModuleNode);

                    _IOModuleIconLabel.setIcon(largeIcon);

                    //when the user selects a slot,we need to make sure that the newly added icon has
                    //correct label ,SPA or SPB prefixed                               
                    _setSlotGraphics(IOModuleNode.getSPID());

                    //Update the strip display.
                    ImageIcon processorBoardIconLabelA;
                    ImageIcon processorBoardIconLabelB;

                    if(IOModuleNode.getSPID() == 1L)
                    {
                        processorBoardIconLabelA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_A_LABEL");
                        _SPSlotStrip.setIcon(processorBoardIconLabelA);
                    }
                    else
                    {
                        processorBoardIconLabelB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_B_LABEL");
                        _SPSlotStrip.setIcon(processorBoardIconLabelB);
                    }            
                }

                // Cleared on every plain-mode event, so the forward handling above applies only to
                // the first selection event after a refresh.
                _bForward = false;
            }
        }

        //deselect the selected nodes recursively	
        private void _deselectchild(DefaultMutableTreeNode parent)
        {
            // Unchecks every descendant of parent, but not parent itself. For an SP node that
            // means its carrier, modules and ports.
            Enumeration e=parent.children();
            FlexportsTreeNodeInfo curNodeInfo =null;

            while(e.hasMoreElements())
            {
                DefaultMutableTreeNode child=(DefaultMutableTreeNode)e.nextElement();
                curNodeInfo =(FlexportsTreeNodeInfo)child.getUserObject();

                curNodeInfo.setSelected(false);

                if(!child.isLeaf())
                {
                    _deselectchild(child);
                }	    			
            }

            return;
        }

        /**
         * Checkbox mode only. Toggles the clicked node's check when its checkbox is enabled and
         * keeps checks within one SP. It then updates the graphics for module and port clicks and
         * finally refreshes the wizard's Next button. A click outside any row gives row -1 and a
         * null path, so only the Next update runs.
         */
        public void mouseClicked(MouseEvent e)
        {
            if(_checkBoxNeeded)
            {
                int x= e.getX();
                int y = e.getY();

                int row=tree.getRowForLocation(x,y);
                DefaultMutableTreeNode curNode=null;
                FlexportsTreeNodeInfo curNodeInfo =null,IOModuleNode = null;

                TreePath tp=tree.getPathForRow(row);

                if(tp!=null)
                { 
                    curNode =(DefaultMutableTreeNode)(tp.getLastPathComponent());
                    curNodeInfo =(FlexportsTreeNodeInfo)curNode.getUserObject();

                    if(curNodeInfo!=null)
                    {                             
                        if(curNodeInfo.getCheckBoxEnabled())
                        {
                            curNodeInfo.setSelected(!curNodeInfo.isSelected());

                            //the first time, _previousSP is not set yet
                            if(_previousSP==0) 
                            {
                                _previousSP=curNodeInfo.getSPID();
                            }

                            //if the selected nodes belong to 2 different SP's,de-select the previous node                            
                            if(_previousSP!=curNodeInfo.getSPID())
                            {
                                // The previous SP's node is root child _previousSP - 1 (id 1 gives
                                // index 0, id 2 gives index 1). For example, with checks on SPA,
                                // checking an SPB port unchecks everything under child 0.
                                DefaultMutableTreeNode parentNode =(DefaultMutableTreeNode)((DefaultMutableTreeNode)tree.getModel().getRoot()).getChildAt((int)_previousSP - 1);  
                                _deselectchild(parentNode);

                                //once deleted set it as current SPID
                                _previousSP=curNodeInfo.getSPID();
                            }
                        }

                        //get the selected node for the Module 
                        if(curNodeInfo.getNodeType() == 4)
                        {
                            //Clear the display ... selection is a Carrier.
                            _IOModuleIconLabel.setIcon(null);
                            _IOModuleLabel.setText("");

                            tree.repaint();

                            // Because a carrier node has type 4, the module/port graphics block
                            // below is skipped, and the display stays cleared.
                            IOModuleNode = curNodeInfo;
                        }
                        else                            
                        {
                            // For module and port clicks, the module comes from the tree through
                            // the helper rather than from the clicked node's info.
                            IOModuleNode = _graphicsHelper._getIOModuleNode(tree);
                        }                                

                        if(IOModuleNode != null)
                        {
                            if ((IOModuleNode.getNodeType() == 2) ||
                                (IOModuleNode.getNodeType() == 3))
                            {
                                if (_subsystemType == 915L ||
                                    _subsystemType == 923L)
                                {
                                    // Redraws the five slots only on an SP change, then always
                                    // moves the highlight.
                                    if (_lWhichSP != IOModuleNode.getSPID())
                                        _updateModuleSlotPanel(IOModuleNode.getSPID(), (int)IOModuleNode.getSPSlotID());

                                    _updateSlotArrayListForGraphics((int)IOModuleNode.getSPSlotID());
                                }
                                else 
                                if(_subsystemType == 922L)
                                {
                                    // Type 922 only swaps the strip images here; the slot
                                    // highlight is not moved on clicks.
                                    _setSlotGraphics(IOModuleNode.getSPID());                            
                                }
                                else if (_subsystemType == 914L)
                                {
                                    _updateSlotArrayListForDreadnoughtGraphics((int)IOModuleNode.getSPSlotID(),IOModuleNode.getSPID());
                                }

                                ImageIcon largeIcon = null;
                                largeIcon = _displayLargeIcon(IOModuleNode);
                                _IOModuleIconLabel.setIcon(largeIcon);

                                //Update the strip display.
                                ImageIcon processorBoardIconLabelA;
                                ImageIcon processorBoardIconLabelB;

                                if(IOModuleNode.getSPID() == 1L)
                                {
                                    processorBoardIconLabelA = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_A_LABEL");
                                    _SPSlotStrip.setIcon(processorBoardIconLabelA);
                                }
                                else
                                {
                                    processorBoardIconLabelB = _rscMgr.getIcon("FLEXPORT_WIZARD_ICON_SLOTS_B_LABEL");
                                    _SPSlotStrip.setIcon(processorBoardIconLabelB);
                                }

                                tree.revalidate();
                                tree.repaint();
                            }
                        }
                    }
                    else
                    {
                        _coreLogger.log(FxCoreLevel.ERROR, "Error while getting userInfo object.");
                    }       
                }

                //check to see if we should enable the next button,or not
                if(_nav!=null)
                {
                    _nav.setNextEnabled(shouldNextBeEnabled());
                }
            }

            return;
        }    	
    }


    

    
    private FlexportsArrayHelper _arrayHelper=null;
    private FlexportsGraphicsHelper _graphicsHelper = null;    

    private JNfxResourceManager _rscMgr = null;                     // Locale-specific resources
    private IFxCoreLogger _coreLogger = null;                         // used for logging

    private JTree _tree = null;
    private DefaultTreeModel _treeModel = null;

    private HashMap _SPACurrentConfigInfo = null;    
    private HashMap _SPBCurrentConfigInfo =null;

    private JEV_IOCarrierDevice[] _IOModuleCarriers = null;

    /**
     * Set by updateFlexportsDisplay and compared against literal type values throughout. 0 until
     * the first refresh.
     */
    private long _subsystemType = 0;
    /**
     * Slot id last highlighted, used to reset its border on the next move. -1 until the first
     * highlight.
     */
    private int _previousSelectedLocation = -1;

    /**
     * SP whose five slots the 915/923 grid shows. Set by updateFlexportsDisplay and
     * _updateModuleSlotPanel; -1 before the first refresh.
     */
    private long _lWhichSP = -1;
    /**
     * Copied from updateFlexportsDisplay's bForward and cleared by the next plain-mode selection
     * event.
     */
    private boolean _bForward = false;

    private boolean _checkBoxNeeded=false;
    private long _previousSP=0; //makes sure checkboxes of 2 different SP's are not selected together

    /**
     * Checked modules, ports and carriers gathered by getSelectedCRUs.
     */
    private ArrayList _selectedCRUs = new ArrayList();

    Border _defaultBorder;
    Border _blackBorder;
    Border _selectedBorder;
    Border _slotBorder;
    Border _grayBorder;

    BorderLayout _mainLayout = new BorderLayout();
    BorderLayout _spareLayout2 = new BorderLayout();
    BorderLayout _spareLayout3 = new BorderLayout();
    BorderLayout _spareLayout4 = new BorderLayout();
    BorderLayout _treePanelLayout = new BorderLayout();
    FlowLayout _graphicsFlowLayout = new FlowLayout();    
    FlowLayout _SPFlowLayout = new FlowLayout();
    GridLayout _SPBGridLayout = new GridLayout();
    GridLayout _SPAGridLayout = new GridLayout();
    GridLayout _carrierGridLayout = new GridLayout();
    BorderLayout _SPPanelLayout = new BorderLayout();
    BorderLayout _ioModulesBottomLayoutB = new BorderLayout();
    BorderLayout _SPGraphicsLayout = new BorderLayout();

    JTextArea _instructionText = new JTextArea();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JNfxHelpLink _bestPracticesLink = new JNfxHelpLink();

    JScrollPane _treeScrollPane=null;

    JLabel _spaceLabel = new JLabel(" ");  
    JLabel _SPGraphicLabel=new JLabel();
    JLabel _IOModuleLabel=new JLabel();
    JLabel _SPIconLabel = new JLabel();
    JLabel _IOModuleIconLabel=new JLabel();

    JPanel _instructionPanel = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _treePanel=new JPanel();
    JPanel _textPanel=new JPanel();
    JPanel _SPPanel = new JPanel();
    JPanel _SPFlowPanel = new JPanel();
    JPanel _SPBGridPanel = new JPanel();
    JPanel _SPAGridPanel = new JPanel();
    JPanel _carrierGridPanel = new JPanel();    
    JPanel _SPGraphics = new JPanel();
    JPanel _flowGraphicsPanel = new JPanel();

    //Trident/Like-Big Foot setup.
    JLabel _mgmtSlot = new JLabel();
    /**
     * Module slots per SP in the 918/919 view. SPB uses list indices 0-1 and SPA uses 2-3.
     */
    private static final int MAX_SENTRY_IOMODULES                         = 2;
    /**
     * Size of _SPSlot and the list length the type 922 view expects: two SPs of 11.
     */
    private static final int MAX_SP_SLOT                                  = 22;

    //Hellcat and Lightning Setup.
    JLabel _mezzanineTopPartA = new JLabel();
    JLabel _mezzanineTopPartB = new JLabel();
    JLabel _mezzanineBottomPartA = new JLabel();
    JLabel _mezzanineBottomPartB = new JLabel();
    JPanel _mezzanineBottomPanelA = new JPanel();
    JPanel _mezzanineBottomPanelB = new JPanel();
    JPanel _ioModulesPanelA = new JPanel();
    JPanel _ioModulesBottomPartPanelA = new JPanel();
    JPanel _topPartPanelA = new JPanel();
    JPanel _allPartsPanelA = new JPanel();
    JPanel _ioModulesPanelB = new JPanel();
    JPanel _ioModulesBottomPartPanelB = new JPanel();
    JPanel _topPartPanelB = new JPanel();
    JPanel _allPartsPanelB = new JPanel();
    Border _emptyBorder;    
    FlowLayout _topPartFlowLayout = new FlowLayout();
    FlowLayout _ioModulesFlowLayout = new FlowLayout();
    GridLayout _mezzanineGridLayout = new GridLayout();
    BorderLayout _mezzanineBottomLayoutB = new BorderLayout();

    /**
     * Slot labels in display order, SPB entries first. The layout methods and the offsets from
     * getArrayOffsets index into this list.
     */
    private ArrayList _slotArrayList = new ArrayList();
    /**
     * Pool of slot labels. _setupArrayListOfIcons picks which ones enter _slotArrayList and in
     * what order.
     */
    JLabel[] _SPSlot = new JLabel[MAX_SP_SLOT];
    JLabel _SPSlotStrip = new JLabel();

    JLabel _slotStripFirst = new JLabel();
    JLabel _slotStripSec = new JLabel();

    JLabel _dreadnoughtSPSlotLabel1 = new JLabel();
    JLabel _dreadnoughtSPSlotLabel2 = new JLabel();
    JLabel _dreadnoughtSPSlotLabel3 = new JLabel();

    //used to enable/disable "next" button on wizard
    private WizardNavigator _nav=null;
}
