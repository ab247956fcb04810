/*
 * Builds the tree node label and icon for a flex port. For front-end ports it also adds an
 * observer on the linked SP port's front-end speed. _getPortRoleOrState reduces the port wrapper's
 * persistence, fault flag, state, role and usage to one of the private port-kind constants.
 * loadIcon switches on that value, and loadLabel combines it with further wrapper reads. Speeds
 * come from the SP port (front end) or nest loop state (back end), found through CIM associations
 * and formatted by _formatSpeedAsGbs or, for iSCSI, _getActualPortSpeedForISCSI. Most errors are
 * logged and turned into fallback values instead of being thrown.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_NestLoopStateFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Vector;

import javax.swing.Icon;

public class FlexPortNaviDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{           
	/**
	 * Internal port-kind codes returned only by _getPortRoleOrState; they are not the raw
	 * PortState, PortRole or PortUsage values read from the wrapper.
	 */
	private static final int UNKNOWN_PORT = -1;
	private static final int EMPTY_PORT = 0;
	private static final int UNINITIALIZED_PORT = 1;
	private static final int BACKEND_PORT = 2;
	private static final int FRONTEND_PORT = 3;
	private static final int MIRRORVIEW_PORT = 4;
	private static final int GRAYEDOUT_MIRRORVIEW_PORT = 5;
	private static final int FAULTED_UNINITIALIZED_PORT = 6;
	
    /**
     * Resource keys looked up with getLocalizedValue. Index 0 is shared by the empty,
     * uninitialized, unknown and faulted kinds, and indexes 1 to 4 map to back end, front end,
     * MirrorView and grayed-out MirrorView.
     */
    private static final String[] ICON_NAMES = {"JNFX_ICON_UNINITIALIZEDPORT",
												"JNFX_ICON_SPPORT",
												"JNFX_ICON_FRONTENDPORT",
												"JNFX_ICON_MVPORT",
                                                "JNFX_ICON_GRAYEDOUT_MVPORT"};

    /**
     * Adds one observer request for the SP port's FrontEndSpeed only when the flex port has role 1
     * and an SP port is linked. Every other path returns the superclass requests unchanged.
     */
    @Override
    public IRequest[] getObserverRequestsObjects()
    {
        Collection<IRequest> observerColn = new Vector<IRequest>();
        IRequest[] obseverRequests = null;
        // Fetched before the try so every early return and the catch block can hand back the
        // superclass requests.
        IRequest[] allobserverRequests = super.getObserverRequestsObjects();
        INaviObject naviObject = getNaviObject();
        try
        {
            JEV_FlexPort flexPortWrapper = JEV_FlexPortFactory.Create(naviObject);
            if(flexPortWrapper != null)
            {
                // only front end ports (role 1) observe the SP port speed
                if(flexPortWrapper.PortRole() == 1)
                {
                    // With no linked SP port there is nothing to observe, so no request is added.
                    INaviObject spPort = _getFEPortObject(naviObject);
                    if(spPort == null)
                        return allobserverRequests;
                    String spPortPropertyNames[] = {"FrontEndSpeed"};
                    ObserverRequest mr_SPport = new ObserverRequest(spPort.getInstanceName(),
                                                       ObserverRequest.
                                                       getProperties(spPortPropertyNames),this, 1);
                    observerColn.add(mr_SPport);
                    // The observer property goes into the inherited _observerDeRegList as soon as
                    // the request is built, before the array is assembled.
                    _observerDeRegList.add(mr_SPport.getObserverProperty());
                    int length = observerColn.size();
                    // Merge example: one new request and three superclass requests give an array
                    // of four. Index 0 holds the new request (toArray fills from the start), and
                    // indexes 1 to 3 hold the superclass ones in order.
                    if(allobserverRequests != null && allobserverRequests.length >0 )
                    {
                        obseverRequests = new IRequest[length + allobserverRequests.length];
                        observerColn.toArray(obseverRequests);
                        int i = 0;
                        for(i=0;i<allobserverRequests.length;i++)
                        {
                            // length starts at the count of new requests and is used as the next
                            // write index.
                            obseverRequests[length] = allobserverRequests[i];
                            length++;
                        }
                    }
                    else
                    {
                        obseverRequests = new IRequest[observerColn.size()];
                        observerColn.toArray(obseverRequests);
                    }
                }
                else
                    return allobserverRequests;
            }
            else
                return allobserverRequests;
            return obseverRequests;
        }
        catch(Exception e)
        {
            // By this point the property may already be in _observerDeRegList, even though only
            // the superclass requests are returned.
            _logger.log(FxCoreLevel.ERROR, "Error in getObserverRequestsObjects method", e);
            return allobserverRequests;
        }
    }

    /**
     * Picks one of several label formats. Non-persisted ports show index and status, persisted
     * ports in PortState 3 show missing, back-end ports show SP, logical ID and nest loop speed,
     * and front-end ports show SP, logical ID and SP port speed (MirrorView ports use their own
     * format). Persisted ports with any other role get an empty string.
     */
    @Override
	 public String loadLabel()
	 {
         String label = "";
         String menuResolvedLabel="";
         String portRole = "";
         String SPValue = "";
         long portIndex = 0;
         long speed = 0;
         long logicalPortID = 0;
         long beSpeed = 0;
	     INaviObject naviObject = getNaviObject();
	     // Computed through a separate wrapper inside _getPortRoleOrState, so on error it is
	     // UNKNOWN_PORT while the wrapper below may still be valid.
	     int portState = _getPortRoleOrState(naviObject);
         JEV_FlexPort flexPortWrapper = JEV_FlexPortFactory.Create(naviObject);
         if(flexPortWrapper == null)
         {
             // A null wrapper gives an empty label.
             FxCoreLogManager.getInstance();
             FxCoreLogManager.getCoreLogger(this.getClass().getName()).
                     log(FxCoreLevel.ERROR, "loadLabel Error", "Creating EV_FlexPort wrapper failed");
             return label;
         }
         else
         {
             try
             {
                 portIndex = flexPortWrapper.PhysicalPortID();
                 // For non-persisted ports, _getPortRoleOrState returns only EMPTY, UNINITIALIZED,
                 // UNKNOWN or FAULTED_UNINITIALIZED, so one of these four branches sets portRole.
                 if(!flexPortWrapper.IsPersisted())
                 {
                     if(portState == EMPTY_PORT)
                     {
                         portRole =  _resourceMgr.getString("JNFX_EMPTY_LABEL");
                     }
                     else if(portState == UNINITIALIZED_PORT)
                     {
                         portRole =  _resourceMgr.getString("JNFX_UNINITIALIZED_LABEL");
                     }
                     else if(portState == UNKNOWN_PORT)
                     {
                         portRole =  _resourceMgr.getString("JNFX_UNKNOWN_LABEL");
                     }
                     else if(portState == FAULTED_UNINITIALIZED_PORT)
                     {
                         // Faulted ports show the wrapper's usage text, replaced by the localized
                         // uninitialized label only when it reads "Uninitialized" in any case.
                         portRole = flexPortWrapper.UsageAsString();
                         if(portRole.equalsIgnoreCase("Uninitialized"))
                                 portRole = _resourceMgr.getString("JNFX_UNINITIALIZED_LABEL");
                            
                         
                     }
                     // The index is passed as a String so MessageFormat inserts it as is. A long
                     // would be number-formatted, for example with grouping separators for 1234.
                     label = MessageFormat.format(_resourceMgr.getString("JNFX_FLEX_PORT_LABEL_FORMAT"),
                                                 new String[]{String.valueOf(portIndex),
                                                              portRole});
                     return label;
                 }
                 // port state 3 is a missing port
                 else if(flexPortWrapper.PortState() == 3)
                 {
                     portRole = _resourceMgr.getString("JNFX_MISSING_LABEL");
                     label = MessageFormat.format(_resourceMgr.getString("JNFX_FLEX_PORT_LABEL_FORMAT"),
                                                 new String[]{String.valueOf(portIndex),
                                                              portRole});
                     return label;
                 }
                 else
                 {
                     // From here the port is persisted and not in PortState 3, so SP, logical ID
                     // and speed are shown.
                     logicalPortID =  flexPortWrapper.LogicalPortID();
                     speed = 0;
                     // SPID 1 and 2 select the SP A and SP B labels; any other value leaves
                     // SPValue empty.
                     long spid = flexPortWrapper.SPID();
                     if(spid == 1)
                        SPValue = _resourceMgr.getString("JNFX_SPA_LABEL");
                     else if(spid == 2)
                        SPValue = _resourceMgr.getString("JNFX_SPB_LABEL");

	                // After the back-end label is built, control falls through to the role check.
	                // Back-end ports have role 2, so the role-1 block is skipped and the label is
	                // returned at the end.
	                if(portState == BACKEND_PORT)
                                {
                             INaviObject NestLoopStatePort = _getBEPortObject(naviObject);
                             if(NestLoopStatePort != null)
                             {
                                // Without a linked nest loop state, beSpeed stays 0 and
                                // _formatSpeedAsGbs shows the not-applicable label.
                                beSpeed = JEV_NestLoopStateFactory.Create(NestLoopStatePort).CurrentSpeed();
                             }

                                menuResolvedLabel = MessageFormat.format(
                                                                _resourceMgr.getString(
                                                                                "JNFX_BE_PORT_LABEL_FORMAT"),
                                                         new String[]{String.valueOf(portIndex),SPValue,
                                                                      String.valueOf(logicalPortID),
                                                                      _formatSpeedAsGbs(beSpeed)});
                         }

                     if(flexPortWrapper.PortRole() == 1)
                     {
                         // Stays not-applicable when no SP port is linked.
                         String feSpeed =  _resourceMgr.getString(
                                 "JNFX_NOT_APPLICABLE_LABEL");
                         INaviObject spPort = _getFEPortObject(naviObject);
                         if(spPort != null)
                         {
                             speed = JEV_SPPortFactory.Create(spPort).FrontEndSpeed();
                             // PortType is available because _getFEPortObject requests it with the
                             // association. The speed is cast to int before the iSCSI formatting.
                             int portType = spPort.getPropertyByName("PortType").getValue().getAsInt();
                             // port type 2 is iSCSI
                             if (portType == 2) 
                                 feSpeed =  _getActualPortSpeedForISCSI((int)speed);
                              else 
                                 feSpeed =  _formatSpeedAsGbs(speed);
                         }
                         if(portState == MIRRORVIEW_PORT)
                         {
                             menuResolvedLabel = MessageFormat.format(
                                                            _resourceMgr.getString(
                                                                    "JNFX_MIRRORVIEW_PORT_LABEL_FORMAT"),
                                                            new String[]{String.valueOf(portIndex),SPValue,
                                                                         String.valueOf(logicalPortID),
                                                                         _resourceMgr.getString("JNFX_MIRRORVIEW_PORT_LABEL"),feSpeed});
                             return menuResolvedLabel;
                         }
                         // Used for both FRONTEND_PORT and GRAYEDOUT_MIRRORVIEW_PORT, because only
                         // MIRRORVIEW_PORT returns early above.
                         menuResolvedLabel = MessageFormat.format(
                                                        _resourceMgr.getString(
                                                                "JNFX_FE_PORT_LABEL_FORMAT"),
                                                        new String[]{String.valueOf(portIndex), SPValue,
                                                                     String.valueOf(logicalPortID), feSpeed});
                     }
                 }
                 // Reached by back-end ports with their label, and with an empty string by
                 // persisted ports whose role is neither 1 nor 2.
                 return menuResolvedLabel;
 	        }
	        catch(Exception e)
 	        {
 	            FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).
                        log(FxCoreLevel.ERROR, "loadLabel Error", e);
 	            // Returns whatever had been built before the exception, usually an empty string.
 	            return menuResolvedLabel;
 	        }
 	     }
	 }
	 
    /**
     * Most kinds use the icon state from getState(). Empty and faulted ports return early with
     * fixed states 5 and 2.
     */
    @Override
    public synchronized Icon loadIcon()
    {
        Icon iconImage=super.loadIcon();
        INaviObject portObject = getNaviObject();
        String iconName = null;
        switch(_getPortRoleOrState(portObject))
        {
	        case EMPTY_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[0]);
                // Returns directly with state 5, bypassing getState() and the fallback below.
                return JNfxResourceManager.getInstance().getIcon(iconName, 5);
	        }
	        case UNINITIALIZED_PORT:
            // Uninitialized and unknown ports share the index-0 icon but, unlike empty ports, use
            // getState().
            case UNKNOWN_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[0]);
	            break;
	        }
	        case FAULTED_UNINITIALIZED_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[0]);
	            // Uses the same icon name as empty ports, with fixed state 2.
	            return JNfxResourceManager.getInstance().getIcon(iconName, 2);
	        }
	        case BACKEND_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[1]);
	            break;
	        }
	        case FRONTEND_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[2]);
	            break;
	        }
	        case MIRRORVIEW_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[3]);
	            break;
	        }
            case GRAYEDOUT_MIRRORVIEW_PORT:
	        {
	            iconName = getLocalizedValue(ICON_NAMES[4]);
	            break;
	        }
        }
        // The superclass icon from the start of the method is kept only if getLocalizedValue
        // returned null.
        if(iconName != null)
            iconImage = JNfxResourceManager.getInstance().getIcon(iconName, getState());
        return iconImage;
    }
	 
	 /*
	 *  Maps the flex port's persistence, state, role and usage to one of the
	 *  port type constants of this class.
	 */
	 private int _getPortRoleOrState(INaviObject exportedPort)
	 {
         JEV_FlexPort  flexPortWrapper = null;
	     try
	     {
             // Any exception, including one from a null wrapper, is caught below and yields
             // UNKNOWN_PORT.
             flexPortWrapper = JEV_FlexPortFactory.Create(exportedPort);
             if(!flexPortWrapper.IsPersisted())
             {
                 // The fault flag is checked before PortState, so a faulted non-persisted port is
                 // FAULTED_UNINITIALIZED whatever its state.
                 if(flexPortWrapper.IsFaulted())
                    return FAULTED_UNINITIALIZED_PORT;
                 // Raw PortState 1 maps to UNKNOWN, 2 to EMPTY and 0 to UNINITIALIZED; any other
                 // value falls to UNKNOWN.
                 if(flexPortWrapper.PortState() == 1)
                    return UNKNOWN_PORT;
                 if(flexPortWrapper.PortState() == 2)
                    return EMPTY_PORT;
                 if(flexPortWrapper.PortState() == 0)
                    return UNINITIALIZED_PORT;
                 else
                    return UNKNOWN_PORT;
             }
             // Only persisted ports reach here. Role 2 is back end, and any role other than 1 or 2
             // is unknown.
             if(flexPortWrapper.PortRole() == 2)
                return BACKEND_PORT;
             if(flexPortWrapper.PortRole() != 1)
                 return UNKNOWN_PORT;
             TopLevelObjectManager.getInstance();
             // The subsystem is looked up by this builder's getInstanceName(), not by the
             // exportedPort argument.
             INaviObject subsystem = TopLevelObjectManager.getSubsystem(getInstanceName());
             // Usage 1 means a MirrorView port. Example: usage 1 with neither mirror feature found
             // gives GRAYEDOUT_MIRRORVIEW_PORT, and any other usage gives FRONTEND_PORT. The
             // feature check may run twice.
             if(flexPortWrapper.PortUsage() == 1 && _checkAtleastOneMirrorPackage(subsystem))
                return MIRRORVIEW_PORT;
             else if(flexPortWrapper.PortUsage() == 1 && (!_checkAtleastOneMirrorPackage(subsystem)))
                return GRAYEDOUT_MIRRORVIEW_PORT;
             else
                return FRONTEND_PORT;
	     }
         catch(Exception e)
         {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).
                    log(FxCoreLevel.ERROR, "getPortRoleOrState Error", e);
            return UNKNOWN_PORT;
         }
		 
	 }
	 
	 private INaviObject _getFEPortObject(INaviObject flexPort)
	 {
	    INaviObject spPort = null;
	     // These are the two properties read later: FrontEndSpeed through the SP port wrapper, and
	     // PortType by name in loadLabel.
	     String[] fePortProperties = new String[]{"FrontEndSpeed","PortType"};
	     INaviObject[] spPortsColn = 
	                    CIMAPI.NaviValuesToNaviObjects(flexPort.
	                            associators("EV_HasSPPort",
	                                             "EV_SPPort",
                                                 fePortProperties ));
                    
	      // Returns null when no SP port is linked; otherwise takes the first of possibly several
	      // associators.
	      if (spPortsColn == null || spPortsColn.length == 0)
	      {
	              return spPort;
	      }
	      else
	      {
	          spPort = spPortsColn[0];
	      }
	      return spPort;
	  }

      private INaviObject _getBEPortObject(INaviObject flexPort)
      {
            INaviObject portInstance = null;
            // Only CurrentSpeed is fetched, which is what loadLabel reads from the nest loop
            // state. As above, it returns null or the first associator.
            String[] bePortProperties = new String[]{"CurrentSpeed"};
            INaviObject[] portInstances =
                           CIMAPI.NaviValuesToNaviObjects(flexPort.
                                  associators("EV_HasNestLoopState",
                                                    "EV_NestLoopState",
                                                    bePortProperties ));
            if (portInstances == null || portInstances.length == 0)
            {
                    return portInstance;
            }
            else
            {
                    portInstance = portInstances[0];
                }
            return portInstance;
       }
	  
	/**
	 * A zero speed is shown as the not-applicable label. Any other value is formatted with a
	 * DecimalFormat whose pattern comes from resource key JNFX_PORT_SPEED_GBPS.
	 */
	private String _formatSpeedAsGbs(long speed)
	 {
	    DecimalFormat speedFormatString;
        String formattedSpeed = "";
        if(speed == 0)
        {
            formattedSpeed = _resourceMgr.getString("JNFX_NOT_APPLICABLE_LABEL");
        }
       else
        {
            speedFormatString = new DecimalFormat(_resourceMgr.getString("JNFX_PORT_SPEED_GBPS"));
            formattedSpeed = speedFormatString.format(speed);
        }
	
	    return formattedSpeed;
	 }
	
	 /**Formats the link speed of an iSCSI port in Gbps or Mbps.
	  * 
	  * @param speed the port speed value
	  * @return String
	  */
    private String _getActualPortSpeedForISCSI(int speed)
    {
        // Starts as the not-applicable label. It stays so when SPPort.getDisplaySpeed returns that
        // same text, when the parsed rate is 0, or when parsing fails.
        String result = _resourceMgr
                        .getString("JNFX_NOT_APPLICABLE_LABEL");
        String displaySpeed = SPPort.getDisplaySpeed(speed, 2);
        if (!displaySpeed.equals(result))
        {
            try
            {
                // Expects getDisplaySpeed to return a plain integer string. Anything else throws
                // NumberFormatException, which is logged, and the not-applicable label is kept.
                int linkRate = Integer.parseInt(displaySpeed);
                if (linkRate >= 1000)
                {
                    // Integer division truncates. Example: "10000" becomes "10" and "1500" becomes
                    // "1", each followed by the Gbps suffix. A value such as "100" takes the
                    // branch below and gets the Mbps suffix.
                    String actualSpeed = Integer.toString(Integer
                                    .parseInt(displaySpeed) / 1000);
                    result = actualSpeed
                                    + _resourceMgr
                                                    .getString("JNFX_PORT_SPEED_IN_GBPS");
                }
                else if (linkRate != 0)
                {
                    result = displaySpeed
                                    + _resourceMgr
                                                    .getString("JNFX_PORT_SPEED_IN_MBPS");
                }

            }
            catch (Exception e)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName())
                                .log(
                                                FxCoreLevel.ERROR,
                                                "getActualPortSpeedForISCSI Error",
                                                e);
            }
        }

        return result;
    }
	 
    /**
     * Returns true when either the sync or the PM feature is found in the feature cache for the
     * subsystem. It returns false when the cache manager is null, neither feature is found, or a
     * lookup throws.
     */
    private boolean _checkAtleastOneMirrorPackage(INaviObject subsystem)
    {
        INaviObject syncFeature = null;
        INaviObject pmFeature = null;
        try
        {
            SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
            if(cacheManager != null)
            {
                syncFeature = cacheManager.getSubsystemFeatureByName(subsystem, "Navi_SyncFeature");
                pmFeature = cacheManager.getSubsystemFeatureByName(subsystem, "Navi_PMFeature");
            }
            
            // Either feature alone is enough.
            if(null != syncFeature || null != pmFeature)
            {
                return true;
            }
            else
                return false;
        } 
        catch (Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName())
                            .log(   FxCoreLevel.ERROR,
                                    "checkAtleastOneMirrorPackage Error",
                                    e);               
        }
        return false;
    }

   
}
