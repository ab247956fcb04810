/*
 * Builds the tree label and icon for a server node. loadLabel wraps the node's object in a
 * JEV_Server wrapper and reads the host name, IP address, connection types, registration flag and
 * reachability flag. It fills localized format strings with them, and any failure is logged and
 * leaves an empty label. loadIcon starts from the base builder's default icon and swaps in a
 * hypervisor, Celerra or host icon chosen by the server's poll type, keeping the default if the
 * lookup throws.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

import javax.swing.Icon;

public class HostLabelBuilder extends DefaultNaviNodeDisplayBuilder
{

    /**
     * Bundle supplying the label formats, the status words and the unknown-IP text; it is static,
     * so every builder instance shares it.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Framework");  

    /**
     * Separate bundle, used only for the unknown-port-type pattern that connection types are
     * tested against.
     */
    private static JNfxResourceManager _portTypesRscMgr = new JNfxResourceManager("PortPropertiesRsc");  
    /**
     * Load the label
     */
    public String loadLabel()
    {
        // Stays empty when there is no object, when wrapper creation fails, or when any step below
        // throws.
        String label = "";
        INaviObject obj = getNaviObject();
        if (obj != null) 
        {

            JEV_Server ev_server = JEV_ServerFactory.Create(obj);
            if (ev_server != null) 
            {
                String hostName = null;
                String ipAddress = null;
                try 
                {
                    hostName = ev_server.HostName();
                    ipAddress = ev_server.IPAddress();
                    // The wrapper's literal "UNKNOWN" is replaced by localized text; a null IP
                    // would throw here, be caught below and leave the label empty.
                    if (ipAddress.equals("UNKNOWN"))
                    {
                        ipAddress = _rscMgr.getString("JNFX_STR_IP_ADDRESS_UNKNOWN");
                    }
                    // This per-item format wraps each optional part (connection, registered, not
                    // reachable); parts that are left out stay empty strings, so the overall
                    // format still gets all five arguments.
                    String port = _rscMgr.getString("JNFX_HOST_NODE_LABEL_SEPARATED_ITEM_FORMAT");

                    String connection = "";
                    String connectionType = ev_server.getConnectionTypesAsString();
                    // String.matches treats the resource value as a regular expression; the
                    // connection part appears only when the types do not match that pattern and
                    // the record is not a DMF array initiator record.
                    if ((false == connectionType.matches(_portTypesRscMgr.getString("PORT_STR_PORT_TYPE_UNKNOWN"))) && (!ev_server.IsDMFArrayInitiatorRecord()))
                        connection = MessageFormat.format(port, new String[] { connectionType});

                    String registered = "";
                    if (true == ev_server.IsManuallyRegistered())
                    {
                        registered = MessageFormat.format(port, new String[] { _rscMgr.getString("REGISTERED")});
                    }

                    String reachable = "";
                    // As with the connection part, the not-reachable marker is suppressed for DMF
                    // array initiator records.
                    if ((false == ev_server.IsReachable()) && (!ev_server.IsDMFArrayInitiatorRecord()))
                    {
                        reachable = MessageFormat.format(port, new String[] { _rscMgr.getString("NOTREACHABLE")});
                    }

                    // Argument order must match placeholders {0} to {4}: host name, IP,
                    // connection, registered, reachable.
                    label = MessageFormat.format(_rscMgr.getString("JNFX_HOST_NODE_LABEL_FORMAT"),
                            new String[]
                            {
                                hostName, 
                                ipAddress,
                                connection,
                                registered,
                                reachable 
                            });            
                }     

                catch (Exception e) 
                {
                    // Any exception, including a NullPointerException from a null wrapper value,
                    // ends here with the empty label returned.
                    JNfxLog.ERROR(e.toString(),"HostLabelBuilder.getLabel()");
                }
            }
            else
            {
                JNfxLog.ERROR("Creating EV_Server wrapper failed","HostLabelBuilder.getLabel()");
            }
        }
        return label;
    }


    /** 
     * Load Server Icon
     */
    public synchronized Icon loadIcon()
        {
            // The base builder's icon is the fallback returned if anything below throws.
            Icon icon = super.loadIcon();

            String value = null;

            // No null check here, unlike loadLabel; a null wrapper makes PollType() throw inside
            // the try, so the default icon is kept.
            JEV_Server ev_server = JEV_ServerFactory.Create(getNaviObject());
            
            // use pollType to decide which type of host node to add
            try
            {
            	// Poll type 1 selects the hypervisor icon, 6 the Celerra icon, and any other value
            	// the host icon; each lookup also passes the node's current state.
            	switch((int)ev_server.PollType())
            	{
            	case 1:
                    value = getLocalizedValue("JNFX_ICON_HYPERVISOR_16");
                    icon = JNfxResourceManager.getInstance().getIcon(value, getState());
                    break;
            	case 6:
                    value = getLocalizedValue("JNFX_ICON_CELERRA_16");
                    icon = JNfxResourceManager.getInstance().getIcon(value, getState());
            		break;
            	default:
                    value = getLocalizedValue("JNFX_ICON_HOST_16");
                    icon = JNfxResourceManager.getInstance().getIcon(value, getState());
                    break;
            	}
            } catch (Exception e)            
            {
                // Only logs; icon keeps whatever value it had before the failure.
                FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "loadIcon Error", e);
                //Do NOT replace the icon with a broken icon if this icon load fails
            }
            
            return icon;
        }
        
    }
