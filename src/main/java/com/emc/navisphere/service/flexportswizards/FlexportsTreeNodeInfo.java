package com.emc.navisphere.service.flexportswizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Image;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A <code>FlexportsTreeNodeInfo </code> is a wrapper object of information
 * contained in a FlexportsConfiguration report. This object gives meaningful
 * information about the I/O modules and Ports to the user.
 * 
 */
public class FlexportsTreeNodeInfo
{
	// ------Private Fields-------------------//
	private String                        _nodeLabel = null;
	private ImageIcon                     _icon = null;              //Image associated with the Node
	private int                           _nodeType = UNKNOWN;
	private long                          _SPID = -1;               // -1: unknown
	private boolean                       _isSelected = false;
	private boolean                       _checkboxEnabled = true;
	private long                          _SPSlotID = -1;
	private long                          _transportType = 0L;
	private long                          _deviceState = 15L;
	private long						  _slicClass = 0;
	private long                          _slicType = 0L;
	private long                          _physicalPortID = -1;
	private long                          _portTransportType = 0L;
	private long                          _portState = 1L;
	private long                          _portRole = 0L;
	private final JNfxResourceManager     _rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");
	private IFxCoreLogger                 _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	private boolean                       _mirrorPort = false;
	private boolean                       _mirrorEnabled = false;
	private FlexportsArrayHelper          _arrayHelper =  null;
	private boolean                       _isCarrierInserted = false;
	
	/**
	 * These are the node type codes, passed as type to the I/O module and port constructor. Any
	 * other value leaves the node UNKNOWN, with a null label and a null icon.
	 */
	public static final int UNKNOWN = -1;
	public static final int ROOT =  0; 
	public static final int SP = 1; 
	public static final int IOMODULE = 2; 
	public static final int PORT = 3;
	public static final int IOMODULE_CARRIER = 4;    

	/**
	 * Sets the information of a node in the tree.
	 * Partially Overloaded Constructor to initialize information specifically 
	 * for Array or SP Level nodes.
	 * 
	 * @param arrayHelper           helper for the Array
	 * @param SPID                  ID of the SP
	 * @param SPLabel               Label of the SP
	 * @param isSPNode              Set this to <b>true</b> if this node is a 
	 *                              SP node, else node is treated as an Array 
	 *                              level node.
	 */
	public FlexportsTreeNodeInfo(FlexportsArrayHelper arrayHelper, long SPID, String SPLabel, boolean isSPNode)
	{    
		_arrayHelper = arrayHelper;     
		_isSelected = false;
		// arrayHelper must not be null, because it is dereferenced at once here and later in the
		// icon helpers.
		_mirrorEnabled = _arrayHelper.isMirrorViewEnabled();
		// SPID is stored only for SP nodes. The array node keeps -1 and ignores SPLabel.
		if(!isSPNode) //ArrayNode
		{
			_nodeLabel = _arrayHelper.getArrayName();
			_icon = _rscMgr.getIcon("JNFX_ICON_ARRAY");
			_nodeType = ROOT;
		}
		else //SPNode
		{
			_nodeLabel = SPLabel;
			_icon = _rscMgr.getIcon("JNFX_ICON_SP_16");
			_nodeType = SP;
			_SPID = SPID;
		}
    }

	/**
	 * Sets the IO Module/Port information for a tree node.
	 * Overloaded constructor to initialize information specifically for IO 
	 * Module Level or Port Level nodes
	 */
	public FlexportsTreeNodeInfo(FlexportsArrayHelper arrayHelper, String label, long spId, long spSlotId, long transportType,
								 long slicType, String slicTypeLabel, long deviceState, boolean enable, boolean mirrorEnabled,
								 boolean mirrorPort, long physicalPortId, long portNumber, long roleType,
								 boolean present, boolean isCarrierInserted, int type)
	{
		_arrayHelper = arrayHelper;
		_SPID = spId;
		_SPSlotID = spSlotId;
		_isSelected = false;
		_checkboxEnabled = enable;
		_mirrorEnabled = mirrorEnabled;
		
		// For an unrecognised type, toString, getLabel and getIcon all return null.
		if( type == IOMODULE)
		{
			//Set the label and icon
			_icon = _getIcon(_rscMgr.getIcon("FLEXPORT_ICON_IOMODULE"), deviceState);

			// The icon is built before these fields are set, because _getIcon uses only its
			// arguments and _arrayHelper.
			_nodeType = IOMODULE;
			_transportType = transportType;
			_deviceState = deviceState;
			
			// A non-null slicTypeLabel selects the slic-type label. Only then is _slicType stored;
			// otherwise it stays 0.
			if (slicTypeLabel != null)
			{
				_slicType = slicType;
				_nodeLabel = _createIOModuleNodeLabelPostProteus(label, slicType, slicTypeLabel, deviceState);
			}
			else
			{
				_nodeLabel = _createIOModuleNodeLabel(label, transportType, deviceState);
			}
		}
		else if(type == PORT)
		{
			// This must come first, because both _createPortNodeLabel and _getPortIcon read
			// _mirrorPort.
			_mirrorPort = mirrorPort;
          _nodeLabel = _createPortNodeLabel(label, spId, portNumber, deviceState, roleType, present);
          //Set the icon for the port
          _icon = _getPortIcon(roleType, deviceState, present);
          _nodeType = PORT;
          _physicalPortID = physicalPortId;
          _portTransportType = transportType;
          // For ports the state lands in _portState, and _deviceState keeps its default.
          _portState = deviceState;
          _portRole = roleType;
		} else if(type == IOMODULE_CARRIER)
		{
			//Set the label and icon
			_nodeLabel = _createIOModuleCarrierNodeLabel(label, isCarrierInserted);
			_nodeType = IOMODULE_CARRIER;
			// This must be set before _getIOModuleCarrierIcon, which reads the field rather than a
			// parameter. The label uses the parameter, so it can come earlier.
			_isCarrierInserted = isCarrierInserted;
			_icon = _getIOModuleCarrierIcon(deviceState);
		}
	}
	
	/**
	 * Returns the Icon associated with IO Module Carrier
	 */
	private ImageIcon _getIOModuleCarrierIcon(long deviceState) {
		// The base icon depends on whether the carrier is inserted. State 4 adds the faulted
		// overlay through _getIcon, and any other state shows the plain icon.
		ImageIcon icon = null;
		if(_isCarrierInserted)
		{
			if (deviceState == 4L)
			{
				//Display icon with the faulted overlay
				icon = _getIcon(_rscMgr.getIcon("FLEXPORT_ICON_IOMODULE_CARRIER"), 4L);  
			}else 
			{
				icon = _rscMgr.getIcon("FLEXPORT_ICON_IOMODULE_CARRIER");
			}
		} else
		{
			if (deviceState == 4L)
			{
				//Display icon with the faulted overlay
				icon = _getIcon(_rscMgr.getIcon("FLEXPORT_ICON_IOMODULE_CARRIER_NOT_PRESENT"), 4L);  
			}else 
			{
				icon = _rscMgr.getIcon("FLEXPORT_ICON_IOMODULE_CARRIER_NOT_PRESENT");
			}
		}
		return icon;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 * This method returns the Node Label of the object.
	 */
	public String toString()
	{
        // This is null for nodes built with an unrecognised type.
        return _nodeLabel;
    }
	
	public final long getSPID() {
		return _SPID;
	}

	/**
	 * @return  Returns the Gui SP slot ID associated with the tree node.
	 **/
	public final long getSPSlotID()
	{
		return _SPSlotID;
	}

	/**
	 * @return  Returns the transport type associated with the tree node.
	 **/
	public final long getTransportType()
	{
		return _transportType;
	}

	/**
	 * @return  Returns the type of I/O module
	 **/
    public final long getSlicType()
    {
        return _slicType;
    }

	/**
	 * @return  Returns the device state associated with the tree node.
	 **/
	public final long getDeviceState()
	{
		return _deviceState;
	}

	/**
	 * @return  Returns the gui physical port ID associated with the tree node.
	 **/
	public final long getPhyscialPortID()
	{
		return _physicalPortID;
	}

	/**
	 * @return  Returns the transport type associated with the tree node.
	 **/
	public final long getPortTransportType()
	{
		return _portTransportType;
	}

	/**
	 * @return  Returns the port state associated with the tree node.
	 **/
	public final long getPortState()
	{
		return _portState;
	}

	/**
	 * @return  Returns the port role associated with the tree node.
	 **/
	public final long getPortRole()
	{
		return _portRole;
	}
	/**
	 * Gets the label of {@link javax.swing.tree.DefaultMutableTreeNode <code>DefaultMutableTreeNode</code>}.
	 * 
	 * @return              label of the node
	 */
	public final String getLabel()
	{
		return _nodeLabel;
	}

	/**
	 * Gets the image icon associated with the node.
	 * 
	 * @return              Icon associated with the node
	 * @throws              NullPointerException
	 */
	public final Icon getIcon()
		throws NullPointerException
	{
		// This may be null for an unrecognised node type or a missing resource.
		return _icon;
	}

	public final int getNodeType()
	{
		return _nodeType;
	}

	/**
	 * Sets the selection state of the tree node item.
	 */
	public void setSelected(boolean isSelected)
	{
		_isSelected = isSelected;
	}

	/**
	 * Sets the enabled state of the checkbox.
	 */
	public void setEnabled(boolean isEnabled)
	{
		_checkboxEnabled = isEnabled;
	}

	/**
	 * @return enabled state of the checkbox.
	 */
	public boolean getCheckBoxEnabled()
	{
		// This reads the same field as shouldCheckboxBeEnabled, which the renderer uses.
		return _checkboxEnabled;
	}
	/**
	 * Gets the selection state of the tree node item.
	 */
	public final boolean isSelected()
	{
		return _isSelected;
	}

	/**
	 * Gets the enabled state of the tree node item.
	 */
	public final boolean shouldCheckboxBeEnabled()
	{
		return _checkboxEnabled;
	}

	/**
	 * This method returns the label for the I/O Module node based on I/O
	 * module state and transport type. If the transport type is not one of
	 * the known types, then a label denoting that the results are not
	 * available is returned as the device type.
	 * 
	 * @return              IOModule Node label.
	 */
     private String _createIOModuleNodeLabel(String label, long transportType, long deviceState)
     {
  	
		// Every branch below assigns deviceType.
		String deviceType = "";
		String formatStr = _rscMgr.getString("FLEXPORTS_IOMODULE_LABEL");
		MessageFormat formatter = new MessageFormat(formatStr);

		// Devicetype is determined using transportType or deviceState.

		//Set the device type based on the transportType
		if (transportType == 2L)
		{
			deviceType = _rscMgr.getString("FLEXPORT_ISCSI_IOMODULE_TYPE");
		}
		else if (transportType == 1L)
		{
			deviceType = _rscMgr.getString("FLEXPORT_FIBRE_IOMODULE_TYPE");
		}
		else if (transportType == 3L)
		{
			deviceType = _rscMgr.getString("FLEXPORT_SAS_IOMODULE_TYPE");
		}
		else if (transportType == 4L)
		{
			deviceType = _rscMgr.getString("FLEXPORT_FCOE_IOMODULE_TYPE");
		}
		else if(transportType == 255L)
		{
			deviceType = _rscMgr.getString("FLEXPORTS_NOT_SUPPORTED");
		}else if (transportType == 0L)
		{
			if(deviceState == 1L)
			{
				//Display the deviceType as EMPTY
				deviceType = _rscMgr.getString("FLEXPORTS_EMPTY");
			}
			else if(deviceState == 11L)
			{
				deviceType = _rscMgr.getString("FLEXPORTS_NOT_SUPPORTED");
			}
            else if(deviceState == 16L)
            {
                deviceType = _rscMgr.getString("FLEXPORTS_MISSING");
            }
			else
			{
				//Display the deviceType as UNKNOWN
				deviceType = _rscMgr.getString("FLEXPORTS_UNKNOWN");
			}
		}
		else
		{
			// This is reached for any transport value not listed above.
			deviceType = _rscMgr.getString("FLEXPORTS_RESULTS_NOT_AVAILABLE");
		}

		Object[] args = { label, deviceType};
		return formatter.format(args);
	}
     
	private String _createIOModuleNodeLabelPostProteus(String label, long slicType, String slicTypeString, long deviceState)
	{
        // This slic type returns the label unchanged, with no type text.
        if (slicType == 1073741824L)
        {
           return label;
        }else
        {
          // A non-zero slic type shows the caller's slicTypeString. Only type 0 falls back to text
          // based on the state.
          String deviceType = slicTypeString;
          String formatStr = _rscMgr.getString("FLEXPORTS_IOMODULE_LABEL");
          MessageFormat formatter = new MessageFormat(formatStr);

          if (slicType == 0L)
          {
                    if(deviceState == 1L)
                    {
                            //Display the deviceType as EMPTY
                        deviceType = _rscMgr.getString("FLEXPORTS_EMPTY");
                    }
                    else if(deviceState == 11L)
                    {
                            deviceType = _rscMgr.getString("FLEXPORTS_NOT_SUPPORTED");
                    }
			        else if(deviceState == 16L)
            		{
		               deviceType = _rscMgr.getString("FLEXPORTS_MISSING");
            		}
                    else
                    {
                            //Display the deviceType as UNKNOWN
                        deviceType = _rscMgr.getString("FLEXPORTS_UNKNOWN");
                    }
          }
          Object[] args = { label, deviceType};
          return formatter.format(args);
        }
   }

	/**
	 * This method returns the label for the Port node based on port state,
	 * transport type, and role.
	 * 
	 * @return              Port Node label.
	 */
	private String _createPortNodeLabel(String label, long spid, long portNumber, long portState, long roleType, boolean present)
	{
		String spString = null;
		String portString = null;
		String portType = "";

		//Check if the port is empty / not present / missing
		if(!present)
		{
			//Display the corresponding port state on the FlexportsTreeNodeInfo GUI
			if(portState == 2L)
			{
				portType = _rscMgr.getString("FLEXPORTS_EMPTY");
			}
			else if(portState == 1L)
			{
				portType = _rscMgr.getString("FLEXPORTS_UNKNOWN");
			}
			else if (portState == 0L)
			{
				portType = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");
			}
			else if((portState == 4L) && (!present))
			{
				portType = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");
			}
			String formatStr = _rscMgr.getString("FLEXPORTS_IOMODULE_LABEL");
			MessageFormat formatter = new MessageFormat(formatStr);
			Object args[] = { label, portType };
			return formatter.format(args);
			
		}
		else if(portState == 3L)
		{
			// A present port in state 3 shows missing and skips the SP and port number formatting.
			portType = _rscMgr.getString("FLEXPORTS_MISSING");
			String formatStr = _rscMgr.getString("FLEXPORTS_IOMODULE_LABEL");
			MessageFormat formatter = new MessageFormat(formatStr);
			Object args[] = { label, portType };
			return formatter.format(args);
		}
		// Any spid other than 1, including -1, is labelled SP B.
		if(spid == 1L)
		{
			spString = _rscMgr.getString("FLEXPORTS_SP_A");
		}else
		{
			spString = _rscMgr.getString("FLEXPORTS_SP_B");
		}

		// Formats for Front End, Back End, and already mirrored Front End ports.
		String portFormatStr = null;
		portString = Long.toString(portNumber);

		// Role 1 is front end. Every other role, including 0, uses the back-end format.
		if(roleType == 1L)
		{
			portFormatStr = _rscMgr.getString("FLEXPORTS_FE_PORT_LABEL_FORMAT");
			//For mirrorViewPort
			if(_mirrorPort)
			{
				if(_mirrorEnabled)
				{
					portFormatStr = _rscMgr.getString("FLEXPORTS_MIRRORVIEW_PORT_LABEL_FORMAT");
					String mirrorViewPortType = _rscMgr.getString("FLEXPORTS_MIRRORVIEW_PORT_TYPE");
					MessageFormat formatter = new MessageFormat(portFormatStr);
					Object args[] = { label, spString, portString, mirrorViewPortType };
					return formatter.format(args);
				}else
				{
					portFormatStr = _rscMgr.getString("FLEXPORTS_FE_PORT_LABEL_FORMAT");
					MessageFormat formatter = new MessageFormat(portFormatStr);
					Object args[] = { label, spString, portString };
					return formatter.format(args);
				}
			}
		}
		else
		{
			portFormatStr = _rscMgr.getString("FLEXPORTS_BE_PORT_LABEL_FORMAT");
		}
		//Use this format for FE, BE, and already mirrored Front End ports.
		MessageFormat formatter = new MessageFormat(portFormatStr);
		Object args[] = { label, spString, portString };
		return formatter.format(args);
	}

	/**
	 * Returns the 'Empty/Not Present' label for the IOModuleCarrier whose I/O Modules are not present
	 */
	private String _createIOModuleCarrierNodeLabel(String label, boolean isCarrierInserted){    

		String carrierString = "";
		// An inserted carrier shows its label unchanged. Only an absent one gets the not-present
		// text.
		if (isCarrierInserted)
			return label;    
		String formatStr = _rscMgr.getString("FLEXPORTS_IOMODULE_LABEL");
		MessageFormat formatter = new MessageFormat(formatStr);
		carrierString = _rscMgr.getString("FLEXPORTS_NOT_PRESENT");
		Object args[] = { label, carrierString };
		return formatter.format(args);    
	}

	/**
	 * Method to get the appropriate icon and diaplay based on the Device State.
	 * If the IO Module or Port Device State is Faulted/failed, then the icon is 
	 * merged with the faulted overlay. If the state is EMPTY, then the icon is
	 * merged with the empty overlay.
	 * @param imageIcon     base icon
	 * @param devState      device state
	 */
	private ImageIcon _getIcon(ImageIcon imageIcon, long devState)
	{
		//get the image merging helper
		FlexportsGraphicsHelper displayHelper = _arrayHelper.getGraphicsHelper();
		// States 1 and 4 add the empty and faulted overlays. Any other state, or a missing overlay
		// resource, returns the base icon. A null base icon is logged and null is returned, but
		// the graphics helper is fetched first, so _arrayHelper must be non-null even then.
		ImageIcon icon = null;
		if(imageIcon != null)
		{
			if(devState == 1L)
			{
				icon = _rscMgr.getIcon("JNFX_ICON_EMPTY");
				if(icon != null)
				{
					Image image = displayHelper._mergeImage(imageIcon.getImage(), icon.getImage(), 0,0);
					return new ImageIcon(image);
				}
			}else if(devState == 4L)
			{
				icon = _rscMgr.getIcon("JNFX_ICON_FAULTED");
				//merge only if the overlay icon was found
				if(icon != null)
				{
					Image image = displayHelper._mergeImage(imageIcon.getImage(), icon.getImage(), 0 , 0);
					return new ImageIcon(image);
				}
			}
		}else //if imageIcon arg was null
		{
			_coreLogger.log(FxCoreLevel.ERROR, "I/O module Icon is null.");
		}
		return imageIcon;
	}

	/**
	 * Method to get the appropriate icon and diaplay based on the Port State
	 * If the Port Device State is Faulted/failed, then the icon is 
	 * merged with the faulted overlay. If the state is EMPTY, then the icon is
	 * merged with the empty overlay.
	 * @param roleType      role of the port
	 * @param portState     state of the port
	 * @param present       whether the port is present
	 */
	private ImageIcon _getPortIcon(long roleType, long portState, boolean present)
	{
		// An absent port always gets the generic port icon. Role 2 gets the back-end icon, and any
		// role other than 1 or 2 gets the generic icon.
		ImageIcon icon = null;
		//Use the default port icon if the port is not present or the role is unknown
		if(!present)
		{
			icon = _rscMgr.getIcon("FLEXPORT_ICON_PORT");
		}else if(roleType == 1L)
		{
			if(_mirrorPort)
			{
				if(_mirrorEnabled)
				{
					icon = _rscMgr.getIcon("FLEXPORT_ICON_MIRROR_ENABLED");
				}else{
					icon = _rscMgr.getIcon("FLEXPORT_ICON_MIRROR_DISABLED");
				}
			}else{
				icon = _rscMgr.getIcon("FLEXPORT_ICON_FE_PORT");
			}
		}else if(roleType == 2L)
		{
			icon = _rscMgr.getIcon("FLEXPORT_ICON_BE_PORT");
		}else
		{
			icon = _rscMgr.getIcon("FLEXPORT_ICON_PORT");
		}
		//get the image merging helper
		FlexportsGraphicsHelper displayHelper = _arrayHelper.getGraphicsHelper();
		//if port is faulted
		if(portState == 4L)
		{
			// Port state 4 takes the faulted overlay and port state 2 the empty overlay. Port
			// codes differ here: 2 is empty, whereas device state 1 is. The base icon must resolve
			// whenever an overlay applies, since its image is read for the merge.
			ImageIcon overlay = _rscMgr.getIcon("JNFX_ICON_FAULTED");
			//merge only if the overlay icon was found
			if(overlay != null)
			{
				Image image = displayHelper._mergeImage(icon.getImage(), overlay.getImage(), 0 , 0);
				return new ImageIcon(image);
			}
		}else if(portState == 2L)
		{
			ImageIcon overlay = _rscMgr.getIcon("JNFX_ICON_EMPTY");
			if(overlay != null)
			{
				Image image = displayHelper._mergeImage(icon.getImage(), overlay.getImage(), 0, 0);
				return new ImageIcon(image);
			}
		}
		return icon;
	}
	public void setSlicClass(long slicClass)
	{
		// Set only through this setter. Both constructors leave it at 0.
		_slicClass = slicClass;
	}
	public long getSlicClass()
	{
		return _slicClass;
	}
} //end class FlexportsTreeNodeInfo
