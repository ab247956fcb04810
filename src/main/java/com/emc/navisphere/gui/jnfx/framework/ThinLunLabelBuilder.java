/*
 * Builds the tree label for a thin LUN from its wrapper's properties and localized patterns in the
 * Framework resource bundle. loadLabel picks a formatter by CurrentState. The ready and offline
 * formatters combine the name with the LU number, capacity, consumed size and optional host drive
 * info, each fetched by a helper that substitutes the not-available text on failure. Each level
 * catches its own exceptions and falls back to a shorter pattern built from the name and a state
 * text, so a property read error degrades the label instead of propagating.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;

import java.text.MessageFormat;

public class ThinLunLabelBuilder extends DefaultNaviNodeDisplayBuilder 
{
    /**
     * Both fields are static yet assigned in every constructor, so each new builder replaces the
     * logger and resource manager that all instances share.
     */
    private static IFxCoreLogger _logger = null;
    private static JNfxResourceManager  _rscMgr = null;
    
    /** constr */
    public ThinLunLabelBuilder()
    {
        final FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
        _logger = logMgr.getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.ThinLunLabelBuilder");
        _rscMgr =  new JNfxResourceManager("Framework");
    }
    
    /** Invoked to get the full set of properties used by the
     *  object related to this tree node
     */
    @Override
    public String[] getLabelProperties()
    {
        // Lists every property the formatters read, plus SnapCopyMembership and
        // RemoteMirrorStatus, which loadLabel itself does not read.
        return new String[] {
            "Name", 
            "LUNumber", 
            "HostDriveInfo",
            "Capacity",
            "ConsumedSize",
            "CurrentState",
            "SnapCopyMembership",
            "RemoteMirrorStatus",
            "OpsType",
            "OpsState"};
    }
    

    @Override
    public String loadLabel() 
    {
        // Stays empty when no thin LUN wrapper can be created for the node's object.
        String labelText = "";
        INaviObject obj = getNaviObject();
        JEV_ThinLU thinLun = JEV_ThinLUFactory.Create(obj);
        
        if ( thinLun != null )
        {
            try 
            {
                String nameStr = thinLun.Name();

                // Without a name the patterns cannot be filled, so a null or empty name yields the
                // unavailable text and CurrentState is never read.
                if ( nameStr == null  ||  nameStr.length() == 0 )
                {
                    labelText = _rscMgr.getString("JNFX_THIN_LUN_LABEL_UNAVAILABLE");
                    return labelText;
                }
                
                // CurrentState is narrowed to int. 1 gives the initializing text, 2 and 3 share
                // the ready formatter, 4 uses the offline formatter and 5 the destroying text. Any
                // other value gives the name with the no-extended-info text.
                switch ( (int) thinLun.CurrentState() )
                {
                    case 1:
                        labelText = _getInitStateText(nameStr);
                        break;
                        
                    case 2:
                        labelText = _getReadyStateText(thinLun, nameStr);
                        break;
                        
                    case 3:
                        labelText = _getReadyStateText(thinLun, nameStr);
                        break;

                    case 4:
                        labelText = _getOfflineStateText(thinLun, nameStr);
                        break;
                        
                    case 5:
                        labelText = _getDestroyStateText(nameStr);
                        break;
                    
                    default:
                        String extendedInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
                        String notAvailableStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NO_EXTENDED_INFO");

                        labelText = MessageFormat.format(extendedInfoStr, 
                                                         new String[] { nameStr,
                                                                        notAvailableStr });
                }
                
                // Null case - fall-back
                if ( labelText == null  ||  labelText.length() == 0 )
                {
                    // Reached when a formatter returned null or an empty string. It builds the
                    // same name plus no-extended-info label as the default case.
                    String extendedInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
                    String notAvailableStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NO_EXTENDED_INFO");

                    labelText = MessageFormat.format(extendedInfoStr, 
                                                     new String[] { nameStr,
                                                                    notAvailableStr });
                }
            }
            catch (Exception ex)
            {
                // An exception from the name read or from any formatter replaces the whole label
                // with the unavailable text.
                _logger.exception(ex);
                labelText = _rscMgr.getString("JNFX_THIN_LUN_LABEL_UNAVAILABLE");
            }
        }
        
        return labelText;
    }
    
    
    private String _getReadyStateText(JEV_ThinLU thinLun, String name)
    {
        String labelText = null;
        String extraInfoStr = null;
        
        try
        {
            // Ops type 3 gets no extended info
            if ( thinLun.OpsType() == 3 )
            {
                extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NO_EXTENDED_INFO");
                String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
                labelText = MessageFormat.format(baseLabelStr, 
                            new String[] { name, 
                                           extraInfoStr });
                return labelText;
            }
            
            // For other ops types, the detail strings are gathered first. Each helper already
            // replaces a failed read with the not-available text, so only errors outside the
            // helpers reach the catch below.
            String lunNumber = _getLUNumber(thinLun);
            String totalSize = _getTotalSize(thinLun);
            String consumedSize = _getConsumedSize(thinLun);
            String hostDriveInfo = _getHostDriveInfo(thinLun);
            
            // A null host drive info, including an empty string that _getHostDriveInfo turned into
            // null, selects the four-argument pattern. Otherwise host drive info is inserted as
            // the third of five arguments.
            if ( hostDriveInfo == null )
            {
                // ThinLUN normal case without host drive info
                String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL");
                labelText = MessageFormat.format(baseLabelStr,
                                new String[] { name, 
                                               lunNumber,
                                               totalSize,
                                               consumedSize });
            }
            else
            {
                // ThinLUN normal case with host drive info
                String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_WITH_HOST_DRIVE");
                labelText = MessageFormat.format(baseLabelStr,
                                new String[] { name, 
                                               lunNumber,
                                               hostDriveInfo,
                                               totalSize,
                                               consumedSize });
            }
        }
        catch (Exception ex)
        {
            // A failure here still keeps the name in the label, unlike the unavailable text that
            // loadLabel uses for its own errors.
            _logger.exception(ex);
            extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NO_EXTENDED_INFO");
            String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
            labelText = MessageFormat.format(baseLabelStr, 
                        new String[] { name, 
                                       extraInfoStr });
        }
        
        return labelText;
    }
    
    /**
     * Fills the only-state pattern with the name and the destroying text. It reads no LUN
     * properties.
     */
    private String _getDestroyStateText(String name)
    {
        String extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_DESTROYING");
        String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
        String labelText = MessageFormat.format(baseLabelStr, 
                    new String[] { name, 
                                   extraInfoStr });
        return labelText;
    }
    

    private String _getOfflineStateText(JEV_ThinLU thinLun, String name)
    {
        String labelText = null;
        String extraInfoStr = null;

        try
        {
            // Clear the deletion mark on the underlying object
            INaviObject naviObject = thinLun.getNaviObject();
            // Building an offline label also clears the deletion mark on the wrapped object, so
            // every load of the label for a CurrentState of 4 changes that object's state.
            if ( naviObject != null )
            {
                naviObject.setMarkedForDeletion( false );
            }

            
            // Ops type 3 shows only the recovery state
            if ( thinLun.OpsType() == 3 )
            {
                String extendedInfoIntroStr 
                    = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
                
                String nestedTextStr = null;

                // For ops type 3 the label is just the name and a recovery text. OpsState 101,
                // 102, 103, 104 and 107 each select their own resource string, and any other value
                // falls back to the offline text.
                switch ( (int) thinLun.OpsState() )
                {
                    case 107:
                        String recoveringAbortedText 
                            = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ABORT_RECOVERING");
                        nestedTextStr = recoveringAbortedText;
                        break;
                    
                    case 104:
                        String recoveryFailedText 
                            = _rscMgr.getString("JNFX_THIN_LUN_LABEL_RECOVERY_FAILED");
                        nestedTextStr = recoveryFailedText;
                        break;
                        
                    case 103:
                        String recovAbortedText 
                            = _rscMgr.getString("JNFX_THIN_LUN_LABEL_RECOVERY_ABORTED");                        
                        nestedTextStr = recovAbortedText;
                        break;
                        
                    case 102:
                        String recovCompletedText 
                            = _rscMgr.getString("JNFX_THIN_LUN_LABEL_RECOVERY_COMPLETED");
                        nestedTextStr = recovCompletedText;                       
                        break;
                        
                    case 101:
                        String recovStartedText 
                            = _rscMgr.getString("JNFX_THIN_LUN_LABEL_RECOVERING");
                        nestedTextStr = recovStartedText;
                        break;
                        
                    default:
                        // fallback for an unknown recovery operation state
                        nestedTextStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_OFFLINE");
                        break;
                }
                
                labelText = MessageFormat.format(extendedInfoIntroStr, 
                                new String[] { name, 
                                               nestedTextStr });                
                return labelText;
            }
            
            String lunNumber = _getLUNumber(thinLun);
            String totalSize = _getTotalSize(thinLun);
            String consumedSize = _getConsumedSize(thinLun);
            String hostDriveInfo = _getHostDriveInfo(thinLun);
            // For other ops types the offline text goes in as the last argument of the WITH_STATE
            // patterns, after the same details the ready label shows.
            extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_OFFLINE");
            
            if ( hostDriveInfo == null )
            {
                // ThinLUN normal case without host drive info
                String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_WITH_STATE");
                labelText = MessageFormat.format(baseLabelStr,
                                new String[] { name, 
                                               lunNumber,
                                               totalSize,
                                               consumedSize,
                                               extraInfoStr });
            }
            else
            {
                // ThinLUN normal case with host drive info
                String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_WITH_HOST_DRIVE_AND_STATE");
                labelText = MessageFormat.format(baseLabelStr,
                                new String[] { name, 
                                               lunNumber,
                                               hostDriveInfo,
                                               totalSize,
                                               consumedSize,
                                               extraInfoStr });
            }
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
            extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NO_EXTENDED_INFO");
            String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");
            labelText = MessageFormat.format(baseLabelStr, 
                                                 new String[] { name, 
                                                                extraInfoStr });
        }
        
        return labelText;
    }
    
    
    /**
     * Same shape as _getDestroyStateText, using the initializing text.
     */
    private String _getInitStateText(String name)
    {
        String extraInfoStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_INITIALIZING");
        String baseLabelStr = _rscMgr.getString("JNFX_THIN_LUN_LABEL_ONLY_STATE");        
        String labelText = MessageFormat.format(baseLabelStr, new String[] { name, extraInfoStr });
        return labelText;
    }
    
    
    private String _getLUNumber(final JEV_ThinLU thinLun)
    {
        String luNumber = null;
        try
        {
            // The long LU number is written in decimal, so 17 becomes "17". A read failure is
            // logged and replaced with the not-available text.
            luNumber = Long.toString(thinLun.LUNumber());
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
            luNumber = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        }
        
        if ( luNumber == null  ||  luNumber.length() == 0 )
        {
            luNumber = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        } 
        
        return luNumber;
    }
    
    
    private String _getConsumedSize(final JEV_ThinLU thinLun)
    {
        String result = null;
        
        try
        {
            long consumedSize = thinLun.ConsumedSize();
            
            // Only a positive size is formatted, with formatCapacity given 2 and true. Zero or a
            // negative value, such as -1, shows the not-available text.
            if ( consumedSize > 0 )
            {
                result = JNfxConversions.formatCapacity(consumedSize, 2, true);
            }
            else
            {
                result = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
            }
        }
        catch (Exception ex)
        {
            // NumberFormatException and NaviAPIException produce only an INFO message, while any
            // other exception is logged in full. In every case the result is the not-available
            // text.
            if ((ex instanceof NumberFormatException) || (ex instanceof NaviAPIException)) {
                _logger.log(FxCoreLevel.INFO, "ConsumedSize property came back as -1");
            } else {
                _logger.exception(ex);
            }
            result = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        }
        
        if ( result == null  ||  result.length() == 0 )
        {
            result = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        } 

        return result;
    }

    
    private String _getTotalSize(final JEV_ThinLU thinLun)
    {
        String result = null;
        
        try
        {
            // Unlike the consumed size, the capacity is formatted whatever its value, zero or
            // negative included. Only an exception or an empty result gives the not-available
            // text.
            result = JNfxConversions.formatCapacity(thinLun.Capacity(), 2, true);
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
            result = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        }
        
        if ( result == null  ||  result.length() == 0 )
        {
            result = _rscMgr.getString("JNFX_THIN_LUN_LABEL_NA");
        } 

        return result;
    }
    

    private String _getHostDriveInfo(final JEV_ThinLU thinLun)
    {
        String hostDriveInfo = null;
        try{
            hostDriveInfo = thinLun.HostDriveInfo();
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
        }
        
        // An empty string becomes null, as does a failed read. Callers therefore need a single
        // null test to choose the pattern without host drive info.
        if ( hostDriveInfo != null  &&
             hostDriveInfo.length() == 0 )
        {
            hostDriveInfo = null;
        } 
        
        return hostDriveInfo;
    }
}
