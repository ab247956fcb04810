/*
 * Builds the primary image tab of the mirror properties dialog. The tab shows the primary storage
 * system name and the master LUN's name, ID, capacity and drive type, and offers a force-destroy
 * button. The constructor stores its arguments, then jbInit lays out the panels, calls _populate
 * to fill the labels and registerObserver to watch the subsystem name and the LUN properties.
 * update re-runs _populate when a watched property changes. actionPerformed runs the force-destroy
 * flow: group check, warning text with optional rule output, confirmation, Destroy, polling, and
 * closing the dialog.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSourceAuto;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class MirrorPropertiesPrimaryImageTab extends JNfxPanel implements ActionListener, INaviObserver {
    
    private static final int BORDER1_TOP = 5;
    private static final int BORDER1_LEFT = 5;
    private static final int BORDER1_BOTTOM = 5;
    private static final int BORDER1_RIGHT = 5;

    private static final int BORDER2_TOP = 5;
    private static final int BORDER2_LEFT = 5;
    private static final int BORDER2_BOTTOM = 5;
    private static final int BORDER2_RIGHT = 5;

    /**
     * Set to null by setMirrorRemoval when a removal event arrives.
     */
    private JNavi_MirrorSource _passedMirror = null;
    private JEV_Subsystem _passedSubsystem = null;
    //master LUN associated with the mirror
    private JEV_LU _passedMasterLUN = null;
    private String _passedMirrorName = "";
    private JNfxResourceManager _rscMgr = null;
    private BaseViewUtility _utility = null;
    private int _mirrorType = 0;
    
    private String _strLUNName = "";
    private String _strLUNID = "";
    private String _strLUNCapacity = "";
    private String _strDriveType = "";
    
    /**
     * Each observer stays null when its registration fails, and update ignores every event unless
     * both are set.
     */
    private CIMObserverProperty _subsystemObserver = null;
    private CIMObserverProperty _lunObserver = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder1; 

    JPanel jPanel4 = new JPanel();

    JPanel jPanel6 = new JPanel();
    JPanel ImageLUNs = new JPanel();

    BorderLayout borderLayout5 = new BorderLayout();

    private MirrorPropertiesDialog _MirrorPropertiesDialog = null;
    private JEV_Subsystem[] _subsystemList = null;


    /**
     * Capacity arrives in 512-byte blocks and is shown in GB: 2097152 blocks × 512 = 1073741824
     * bytes, divided by 1024³, gives 1.000.
     */
    private static final double BYTES_PER_BLOCK = 512.0;
    private static final double BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0;

    JLabel jLabel1 = new JLabel();
    JLabel jLabelSubsystem = new JLabel();    
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabelLUNID = new JLabel();
    JLabel jLabelLUNCapacity = new JLabel();
    JLabel jLabelDriveType = new JLabel();
    JLabel jStorageSystemName = new JLabel();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();

    BorderLayout borderLayout6 = new BorderLayout();
    JButton jButtonForceDestroy = new JButton();
    Border border1;
    Border border2;

    /**
     * Any exception during setup is only printed, so the panel can be left partly built, without
     * data or observers.
     */
    public MirrorPropertiesPrimaryImageTab(MirrorPropertiesDialog mirrorPropertiesDialog, 
                                            JNavi_MirrorSource passedMirror, 
                                            JEV_Subsystem ParentSubsystem,
                                            JEV_Subsystem[] subsystemsList,
                                            BaseViewUtility utility, int mirrorType
                                           )
                                           {
        super();
        try {
            _passedMirror = passedMirror;
            _passedMirrorName = _passedMirror.Name();
            _passedSubsystem = ParentSubsystem;
            _MirrorPropertiesDialog = mirrorPropertiesDialog;
            _subsystemList = subsystemsList;
            _utility = utility;
            _mirrorType = mirrorType;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the component tree, then fills it with data and registers observers, in that order.
     */
    void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("MirrorProperties");
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_IMAGE_LUNS"));
        border1 = BorderFactory.createEmptyBorder(BORDER1_TOP,BORDER1_LEFT,BORDER1_BOTTOM,BORDER1_RIGHT);
        border2 = BorderFactory.createEmptyBorder(BORDER2_TOP,BORDER2_LEFT,BORDER2_BOTTOM,BORDER2_RIGHT);
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel4.setLayout(borderLayout5);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_LABEL_SUBSYSTEM"));
        ImageLUNs.setBorder(titledBorder1);
        ImageLUNs.setLayout(borderLayout3);
        borderLayout6.setHgap(5);
        borderLayout6.setVgap(5);
        jButtonForceDestroy.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY"));
        jButtonForceDestroy.setMnemonic(_rscMgr.getString("MNEMONIC_F").charAt(0));
        jButtonForceDestroy.addActionListener(this);
        borderLayout5.setHgap(5);
        borderLayout5.setVgap(5);
        borderLayout3.setVgap(5);
        this.setBorder(border1);
        // This call replaces border1, so border2 is the border that stays; both use the same
        // 5-pixel insets.
        this.setBorder(border2);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jPanel3, BorderLayout.WEST);
        jPanel2.add(jPanel6, BorderLayout.CENTER);
        jPanel3.setLayout(gridLayout3);
        // Both grids have five rows, so each caption in jPanel3 lines up with the value in the
        // same row of jPanel6. jStorageSystemName sits in the name row and receives the LUN name,
        // while jLabelSubsystem receives the storage system name.
        gridLayout3.setRows(5);
        gridLayout3.setVgap(15);
        jPanel3.add(jLabel1, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jLabel4, null);
        jPanel3.add(jLabel5, null);
        jPanel3.add(jLabel6, null);
        jPanel6.setLayout(gridLayout4);
        gridLayout4.setRows(5);
        gridLayout4.setVgap(15);
        // The strings are still empty here; _populate overwrites these labels.
        jLabelLUNID.setText(_strLUNID);
        jLabelLUNCapacity.setText(_strLUNCapacity);
        jPanel6.add(jLabelSubsystem, null);
        jPanel6.add(jStorageSystemName, null);
        jPanel6.add(jLabelLUNID, null);
        jPanel6.add(jLabelLUNCapacity, null);
        jPanel6.add(jLabelDriveType, null);
        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jButtonForceDestroy, BorderLayout.WEST);
        jLabel1.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_GENERAL_LABEL_SUBSYSTEM"));
        jLabel3.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_NAME"));
        jLabel4.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_ID"));
        jLabel5.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_CAPACITY"));
        jLabel6.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DRIVETYPE"));
        _populate();
        registerObserver();
    }

    
    /**
     * Fetches the master LUN through the utility and formats its fields. It disables force destroy
     * unless the primary image's storage system WWN equals the passed subsystem's WWN. It never
     * re-enables the button, so once disabled it stays disabled when update calls this method
     * again.
     */
    public void _populate()
    {
        try
        {
            JEV_Subsystem masubsys = _getPrimarySubsystem();
            String mastername = null;
            String nshostname = _passedSubsystem.WWN();
            // The result is discarded, but a null or empty LU list throws here and sends control
            // to the catch block, which disables the button.
            _passedMirror.Navi_MirrorSourceHasLUs(null)[0].WWN();
            JEV_LU lu = _utility.GetMasterLUNForMirror(_passedSubsystem, 
                _passedMirror, _subsystemList);
            _passedMasterLUN = lu;
            
            _strLUNName = lu.Name();
            jStorageSystemName.setText(_strLUNName );
            // LUNumber is cast to int before it is turned into text.
            _strLUNID = Integer.toString((int)lu.LUNumber());
            jLabelLUNID.setText(_strLUNID);
            double dblBlocks = lu.Capacity();
            // Despite its name, the value is in gigabytes, as traced at BYTES_PER_GB.
            double dblMBytes = dblBlocks * BYTES_PER_BLOCK / BYTES_PER_GB;
            DecimalFormat nf = new DecimalFormat("0.000");
            // The resource pattern receives the three-decimal number as its first argument.
            String strGigsArgFormat = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_GB_FMT");
            MessageFormat capForm = new MessageFormat(strGigsArgFormat);
            Object[] args = {nf.format(dblMBytes)};
            _strLUNCapacity = capForm.format(args);
            jLabelLUNCapacity.setText(_strLUNCapacity );

            //Set the drive type
            _strDriveType = DiskUtils.getDriveTypesAsString(lu.getNaviObject());
            jLabelDriveType.setText(_strDriveType );
            //Disable force-destroy button when primary image is not on the local box
            if (null != masubsys)
            {
                mastername = masubsys.WWN();
            }

            // A null primary WWN, whether from a failed lookup or a null value, also disables the
            // button.
            if (null != mastername)
            {
                if (0 != mastername.compareTo(nshostname))
                    jButtonForceDestroy.setEnabled(false);
            }
            else
                jButtonForceDestroy.setEnabled(false);
                
            // Falls back to the raw source image WWN when no subsystem matches.
            String pasystemname = _getPrimaryStorageSystemName(masubsys);
            jLabelSubsystem.setText(pasystemname);
            
        }
        catch (Exception e) 
        {
            // Any failure leaves the labels filled so far and disables force destroy.
            JNfxLog.ERROR("Exception", "failed to get LU: "+e.getMessage());
            jButtonForceDestroy.setEnabled(false);
        }
    }
    
    /**
     * Matches the mirror's source image WWN against the subsystem list; returns null when nothing
     * matches or the call throws.
     */
    private JEV_Subsystem _getPrimarySubsystem()
    {
        JEV_Subsystem subSystem = null;
        try{
            subSystem = _utility.ConvertArrayWWNtoSubsystem
            (_passedMirror.SourceImageWWN(),_subsystemList);
        }
        catch(Exception e){e.printStackTrace();}
        return subSystem;
    }

    public void registerHelp()
    {
        String helpFile = _rscMgr.getString("REMOTEMIRRORPROPERTIES_HELP_PRIMARY_TAB");

        // An empty help resource only logs to stderr and leaves F1 help unset.
        if (helpFile.length() > 0)
        {
            this.setF1HelpLink(helpFile);
        }
        else
        {
            System.err.println("Mirrorview Properties Dialog -- Primary page: could not initialize help.");
        }
    }
    

    /**
     * Button handler for force destroy. A mirror that belongs to a group gets an error box and is
     * never destroyed here.
     */
    public void actionPerformed(ActionEvent e) 
    {
        //only show the force destroy window if the mirror does not belong to any group
        JNavi_MirrorGroup tGroup = _utility.getGroupForMirror(_passedMirror);
        if ( tGroup != null )
        {
            try
            {
                JNfxMessageBox.showErrorMessage
                (/*Err message*/(new MessageFormat(_rscMgr.getString("REMOTEMIRRORPROPERTIES_ERROR_MIRROR_PART_OF_GROUP")))
                                        .format( new Object[] { tGroup.Name() } ), /*Title*/ _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_TITLE") );
                                        
            }
            catch(Exception ex){}
            return;
        }
        
         String strTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_TITLE");
         String strMsg = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DISTROY_WARNING");
         // The confirmation text is the destroy warning, then the force warning, then the destroy
         // line formatted with the mirror name.
         strMsg += _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DISTROY_WARNING");         String strFormatDestroy = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DISTROY");
         MessageFormat mfDestroy = new MessageFormat(strFormatDestroy);
         Object [] args = { _passedMirrorName } ;
         strMsg += mfDestroy.format(args);

         try
         {
            // When the subsystem offers a rule feature, the "Navi_MirrorDestroyRule" rule from the
            // "CustomerRule" package runs with the mirror WWN and whether the mirror is
            // synchronous. Its messages are appended to the warning.
            JRule_Feature ruleFeature = NaviRuleHelper.GetRuleFeature(_passedSubsystem);
            if(ruleFeature != null)
            {
                RuleResultInfo results = new RuleResultInfo();
                JNavi_Rule rule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(ruleFeature,"CustomerRule"),"Navi_MirrorDestroyRule");

                // Attributes are appended inside the opening tag; MIRRORWWN is left out when the
                // WWN is null or empty.
                StringBuilder ruleParams = new StringBuilder("<RuleParameter ");

                String sMirrorWWN = _passedMirror.MirrorWWN();
                if( sMirrorWWN != null && sMirrorWWN.length() > 0)
                   ruleParams.append( NaviRuleHelper._getAttrStr("MIRRORWWN", sMirrorWWN));

                if( _passedMirror instanceof JNavi_SyncMirrorSourceAuto)
                     ruleParams.append( NaviRuleHelper._getAttrStr("ISSYNC", "true"));
                else
                     ruleParams.append( NaviRuleHelper._getAttrStr("ISSYNC", "false"));

                ruleParams.append("> </RuleParameter>");

                NaviRuleHelper.runRuleSync(rule, ruleParams.toString(), results);

                // resultCode and defaultMsg are read from the class, not from the results instance
                // passed above. With code 3, each default message is added after a blank line.
                if( RuleResultInfo.resultCode == 3)
                {
                    for (Object o : RuleResultInfo.defaultMsg)
                    {
                        strMsg +="\n\n" + o.toString();
                    }
                }
            }
         }
         catch (Exception exceptionToLog)
         {
                 JNfxLog.handleException(exceptionToLog, "_confirmMirrorOperation");
         }


        int result = JNfxMessageBox.showWarningMessage(strMsg, strTitle);
        
        // User pressed OK
        if (result == 16) 
        {
            try 
            {
                boolean bForceFlag = true;
                //Destroy the Mirror
                _passedMirror.MirrorWWN();
                // The force flag is always true on this path.
                JNavi_Error error = _passedMirror.Destroy(bForceFlag);
                if(error.success())
                {
                    // poll the primary subsystem after the destroy
                    setWaitCursor(true);
                    // The finally block resets the cursor even if polling or closing the dialog
                    // throws.
                    try
                    {
                        JEV_Subsystem primarySubsystem = _getPrimarySubsystem();
                        _utility.pollSubsystemOrFeature(primarySubsystem);
                        // The dialog is closed before the success message box appears.
                        _MirrorPropertiesDialog.destroyWindow(); //user clicked ok, destroy dialog
                    }
                    finally
                    {
                        setWaitCursor(false);
                    }
                    new JNfxMessageBox();
                    strTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");
                    strMsg = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_FORCE_DESTROY_SUCCESS");
                    JNfxMessageBox.showMessage
                    (strMsg, strTitle );
                }
                else
                {
                    String strMessage = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SET_NAME_FAILED");
                    // Shows the resource text followed by the error's reason.
                    _displayErrorMessage(error,strMessage);
                }
                // Runs after both success and failure, but not when an exception skipped it.
                JNfxMessageHelper.postActionMessage(null); 
            }
            catch(Exception exception)
            {
               // Exceptions from Destroy or the message boxes are only printed.
               exception.printStackTrace();
            }
            

        }
    }
    
    /**
     * Joins the message and error.why() with a space and shows them in an error box under the
     * dialog title.
     */
    private void _displayErrorMessage(JNavi_Error error, String strMessage) throws NaviAPIException, Exception 
    {
        JNfxMessageBox msg = new JNfxMessageBox();
        String strTitle = _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");
        StringBuffer errorMsg = new StringBuffer(strMessage);    
        errorMsg.append(" ");
        errorMsg.append(error.why());
        msg.showError(errorMsg.toString(), strTitle, true);
    }

    /**
     * The subsystem Name observer is registered on the mirror, not on the subsystem. The LUN
     * observer watches Name, ID and Capacity, and adds one drive-type property depending on CIMOM
     * version. From 6.22.0 it uses DriveTypeList, from 6.4.0 DriveType, and older versions watch
     * no drive type. A false or failing registration result sets that observer back to null.
     */
    public void registerObserver()
    {
        if (null != _passedSubsystem)
        {
            INaviProperty [] obs1 = new INaviProperty[1];
            obs1[0] = _passedSubsystem.getNaviObject().getPropertyByName("Name");
            _subsystemObserver = new CIMObserverProperty(1, obs1, null, this);
            INaviValue rval = _passedMirror.registerNetworkObserver(_subsystemObserver);
            try
            {
                if (!rval.getAsBool())
                    _subsystemObserver = null;
            }
            catch(Exception e)
            {
                _subsystemObserver = null;
                JNfxLog.ERROR("Exception", "Subsystem Change Observer registered failure: "+e.getMessage());
            }
        }
        

        if (null != _passedMasterLUN)
        {
            // The raw list is converted to an INaviProperty array before it is handed to the
            // observer.
            ArrayList obs2 = new ArrayList(3);
            obs2.add(_passedMasterLUN.getNaviObject().getPropertyByName("Name"));
            obs2.add(_passedMasterLUN.getNaviObject().getPropertyByName("ID"));
            obs2.add(_passedMasterLUN.getNaviObject().getPropertyByName("Capacity"));
            
            if (_versionManager.IsCimomAtLeastVersion(_passedMasterLUN.getNaviObject(),"6.22.0"))
                obs2.add(_passedMasterLUN.getNaviObject().getPropertyByName("DriveTypeList"));
            else
            {
                if (_versionManager.IsCimomAtLeastVersion(_passedMasterLUN.getNaviObject(),"6.4.0"))
                    obs2.add(_passedMasterLUN.getNaviObject().getPropertyByName("DriveType"));
            }
            
            INaviProperty [] obs2A = (INaviProperty [])obs2.toArray(new INaviProperty[0]);
            _lunObserver = new CIMObserverProperty(1, obs2A, null, this);
            INaviValue rval = _passedMasterLUN.registerNetworkObserver(_lunObserver);
            try
            {
                if (!rval.getAsBool())
                    _lunObserver = null;
            }
            catch(Exception e)
            {
                _lunObserver = null;
                JNfxLog.ERROR("Exception", "LUN Change Observer registered failure: "+e.getMessage());
            }

        }
    }
    
    /**
     * Each observer is deregistered only when both it and its owner are set. After
     * setMirrorRemoval has cleared _passedMirror, the subsystem observer is left in place.
     */
    public void deRegisterObserver()
    {
        if (null != _passedMirror)
        {
            if (null != _subsystemObserver)
            {
                _passedMirror.deregisterNetworkObserver(_subsystemObserver);
                _subsystemObserver = null;
            }
        }

        if (null != _passedMasterLUN)
        {
            if (null != _lunObserver)
            {
                _passedMasterLUN.deregisterNetworkObserver(_lunObserver);
                _lunObserver = null;
            }
        }
    }

    /**
    * if any of the properties (specified above) changes, this method will be called
    **/
    public void update(INaviObject naviObjectIn,INaviObject naviObjectChange,CIMObserverProperty naviObserverIn)
    {
        // Returns at once unless both observers registered, so a failed registration also
        // suppresses removal events.
        try
        {   
            if (_subsystemObserver == null || _lunObserver == null)
                return;
            // an event of type 3 marks the mirror as removed
            if( naviObserverIn.getType() == 3)
            {
                setMirrorRemoval();
            }
            else if (naviObserverIn.isMatch(_subsystemObserver) ||
                naviObserverIn.isMatch(_lunObserver)
                )
            {
                // _populate fetches the master LUN again, but the LUN observer stays on the object
                // registered at start.
                _populate();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Caught an exception : "+e.getMessage()+e.hashCode(),"MirrorPropertiesPrimaryImageTab");
        }
    }
    
    public void setMirrorRemoval()
    {
        // After this, deRegisterObserver skips the subsystem observer, and setTabIcon ends in its
        // catch block.
        _passedMirror = null;
    }

    /**
    * Method to set the mirror tab icon to fault/transition icon.
    */
    public void setTabIcon()
    {
        // Fault takes precedence over transitioning; icon IDs are 1 for fault, 2 for transition
        // and 0 for normal. Any exception is only printed.
        try
        {
            int iIconIDtemp = 0;
            if(_passedMirror.IsFaulted())
            {
                iIconIDtemp = 1; //set to fault icon
            }
            else if(_passedMirror.IsTransitioning())
            {
                iIconIDtemp = 2; //set to transition icon
            }
            else
                iIconIDtemp = 0; // get the normal icon

            _MirrorPropertiesDialog.setTabIcons(iIconIDtemp,1);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses the given subsystem's name; otherwise it looks the subsystem up again by the source
     * image WWN, and falls back to that WWN string when no subsystem matches.
     */
    private String _getPrimaryStorageSystemName(JEV_Subsystem primaryStorage) throws NaviAPIException, Exception
    {
        String sname = "";

        if (null != primaryStorage)
            sname = primaryStorage.Name();
        else
        {
            primaryStorage = _utility.ConvertArrayWWNtoSubsystem
            (_passedMirror.SourceImageWWN(),_subsystemList);

            if (primaryStorage != null)
                sname = primaryStorage.Name();
            else
                sname = _passedMirror.SourceImageWWN();
        }

        return sname;
    }
}
