package com.emc.navisphere.service.flexportswizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.logging.LoggerFactory;

import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class FlexportsGraphicsHelper
{
	// Base offsets
	public static final int TRIDENT_SPA_OFFSET = 5;
	/**
	 * Added to primaryArrayBaseOffset in getArrayOffsets to give the second SP's offset.
	 */
	public static final int DREADNOUGHT_SPA_OFFSET = 6;
	public static final int HELLCAT_SPA_OFFSET = 2;
	public static final int MEGATRON_SPA_OFFSET = 11;

	// Fibre Coordinates
	public static final int FIBRE_X_COORDINATE = 19;
	public static final int FIBRE_Y_COORDINATE = 40;
	public static final int FIBRE_Y_COORDINATE_OFFSET = 30;
	
	// ISCSI Coordinates
	public static final int ISCSI_X_COORDINATE = 18;
	public static final int ISCSI_Y_COORDINATE = 55;
	public static final int ISCSI_Y_COORDINATE_OFFSET = 56;
	
	// ISCSI4PORT Coordinates 
	public static final int ISCSI4PORT_X_COORDINATE = 44;
	public static final int ISCSI4PORT_Y_COORDINATE = 38;
	public static final int ISCSI4PORT_Y_COORDINATE_OFFSET = 35;
	
	// FCoE Coordinates
	public static final int FCOE_X_COORDINATE = 38;
	public static final int FCOE_Y_COORDINATE = 55;
	public static final int FCOE_Y_COORDINATE_OFFSET = 86;
	
	// Sas Coordinates
	public static final int SAS_X_COORDINATE = 35;
	public static final int SAS_Y_COORDINATE = 60;
	public static final int SAS_Y_COORDINATE_OFFSET = 26;
	
	// Horizontal Fibre Coordinates
	public static final int FIBRE_X_COORDINATE_HORIZONTAL = 40;
	public static final int FIBRE_Y_COORDINATE_HORIZONTAL = 19;
	public static final int FIBRE_X_COORDINATE_OFFSET_HORIZONTAL = 32;
			
	// Horizontal ISCSI Coordinates
	public static final int ISCSI_X_COORDINATE_HORIZONTAL = 58;
	public static final int ISCSI_Y_COORDINATE_HORIZONTAL = 18;
	public static final int ISCSI_X_COORDINATE_OFFSET_HORIZONTAL = 56;
	
	// Horizontal ISCSI4PORT Coordinates
	public static final int ISCSI4PORT_X_COORDINATE_HORIZONTAL = 32;
	public static final int ISCSI4PORT_Y_COORDINATE_HORIZONTAL = 37;
	public static final int ISCSI4PORT_X_COORDINATE_OFFSET_HORIZONTAL = 32;
	
	// Horizontal FCoE Coordinates
	public static final int FCOE_X_COORDINATE_HORIZONTAL = 31;
	public static final int FCOE_Y_COORDINATE_HORIZONTAL = 38;
	public static final int FCOE_X_COORDINATE_OFFSET_HORIZONTAL = 86;
		
	// Horizontal Sas Coordinates
	public static final int SAS_X_COORDINATE_HORIZONTAL = 36;
	public static final int SAS_Y_COORDINATE_HORIZONTAL = 36;
	public static final int SAS_X_COORDINATE_OFFSET_HORIZONTAL = 26;
	
	// Mezzanine Card Coordinates
	public static final int MEZZANNINE_CARD_FC_X_COORDINATE = 70;
	public static final int MEZZANNINE_CARD_FC_Y_COORDINATE = 57;
	public static final int MEZZANNINE_CARD_FC_X_COORDINATE_OFFSET = 15;
	
	public static final int MEZZANNINE_CARD_SAS_PORT0_X_COORDINATE = 168;
	public static final int MEZZANNINE_CARD_SAS_PORT0_Y_COORDINATE = 106;
	
	public static final int MEZZANNINE_CARD_SAS_PORT1_X_COORDINATE = 148;
	public static final int MEZZANNINE_CARD_SAS_PORT1_Y_COORDINATE = 73;
	
	/**
	 * This table is indexed by the port's PhysicalPortID. Rows 2 to 5 step 15 px to the right from
	 * x = 70, so port 4 is at (70 + 15*2, 57) = (100, 57).
	 */
	public static final int[][] MEZZANINE_CARD_COORDINATE = {
		{ MEZZANNINE_CARD_SAS_PORT0_X_COORDINATE, MEZZANNINE_CARD_SAS_PORT0_Y_COORDINATE }, // Port 0
		{ MEZZANNINE_CARD_SAS_PORT1_X_COORDINATE, MEZZANNINE_CARD_SAS_PORT1_Y_COORDINATE }, // Port 1
		{ MEZZANNINE_CARD_FC_X_COORDINATE, MEZZANNINE_CARD_FC_Y_COORDINATE }, // Port 2
		{ MEZZANNINE_CARD_FC_X_COORDINATE + MEZZANNINE_CARD_FC_X_COORDINATE_OFFSET, MEZZANNINE_CARD_FC_Y_COORDINATE }, // Port 3	
		{ MEZZANNINE_CARD_FC_X_COORDINATE + (MEZZANNINE_CARD_FC_X_COORDINATE_OFFSET*2), MEZZANNINE_CARD_FC_Y_COORDINATE }, // Port 4	
		{ MEZZANNINE_CARD_FC_X_COORDINATE + (MEZZANNINE_CARD_FC_X_COORDINATE_OFFSET*3), MEZZANNINE_CARD_FC_Y_COORDINATE }, // Port 5		
	};
	
	// Base Module Coordinates
	public static final int[][] BASEMODULE_COORDINATE = {
		{ 45, 50 }, // Port 0		
		{ 75, 50 }, // Port 1
	};
		
	// Coordinate indexing
	public static final int X_COORDINATE = 0;
	/**
	 * These are the slot indexes of the four-element array returned by _getXYCoordinate. The
	 * overlay loops read that array only through these names.
	 */
	public static final int Y_COORDINATE = 1;
	public static final int X_COORDINATE_OFFSET = 2;
	public static final int Y_COORDINATE_OFFSET = 3;

	/**
	 * The resource manager and logger are created once per helper in the constructor and are used
	 * by every lookup below.
	 */
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _coreLogger = null;
	private boolean _isMirrorViewEnabled = false;
	private FlexportsArrayHelper _arrayHelper = null;
	private boolean isSentry = false;
	
	/**
	 * Constructor
	 * @param arrayHelper helper that describes the array being configured
	 */
	public FlexportsGraphicsHelper(FlexportsArrayHelper arrayHelper) {
        if (null == _rscMgr) {
            _rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");
        }
		if (null == _coreLogger) {
            _coreLogger = LoggerFactory.getCoreLogger(this);
		}
        // arrayHelper must not be null. Its sentry and MirrorView flags are read only once here,
        // so later changes on the array helper do not affect the icons this helper picks.
        _arrayHelper = arrayHelper;
        isSentry = _arrayHelper.isSentry();
        _isMirrorViewEnabled = arrayHelper.isMirrorViewEnabled();
	}

	/** Given a transport Type, method will return the appropriate string based on the type of IO Module */
	public String _getTransportTypeAsString(int transportType) 
	{
		String transportString = null;
		
		switch (transportType) 
		{
			case -1: // invalid
				transportString = _rscMgr.getString("FLEXPORTS_INVALID");
				break;

			case 0: // unknown
				transportString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
				break;

			case 1: // fibre
				transportString = _rscMgr.getString("FLEXPORT_FIBRE_IOMODULE_TYPE");
				break;

			case 2: // iSCSI
				transportString = _rscMgr.getString("FLEXPORT_ISCSI_IOMODULE_TYPE");
				break;

			case 3: // SAS
				transportString = _rscMgr.getString("FLEXPORTS_SAS_IOMODULE_TYPE");
				break;

			case 4: // FCoE
				transportString = _rscMgr.getString("FLEXPORTS_FCOE_IOMODULE_TYPE");
				break;

			default:
				// Unwanted events
				_coreLogger.log(FxCoreLevel.ERROR, "Invalid Transport Type.");
				transportString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
				break;
		}
		return transportString;
	}

	/** Given a portRole, method will return the appropriate string of the port*/
	public String _getPortRoleAsString(long portRole) {
	    String portRoleString = null;

		// The long is cast to int before matching, so only values that fit the listed codes are
		// recognised.
		switch ((int) portRole) {
			case -1: // invalid
				portRoleString = _rscMgr.getString("FLEXPORTS_INVALID");
				break;

			case 0: // unknown
				portRoleString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
				break;

			case 1: // front end
				portRoleString = _rscMgr.getString("FLEXPORT_FRONT_END");
				break;
				
			case 2: // back end
				portRoleString = _rscMgr.getString("FLEXPORT_BACK_END");
				break;

			default:
				// Unwanted events
				_coreLogger.log(FxCoreLevel.ERROR, "Invalid Port Role. or there is no sfp at all");
				// An unmatched role shows as empty rather than unknown, because here a missing SFP
				// is treated the same as an absent port.
				portRoleString = _rscMgr.getString("FLEXPORTS_EMPTY");
				break;
		}
	
		return portRoleString;
	}

    /** Given a device state, method will return the appropriate string based on the type of IO Module */
    public String _getDeviceStateAsString(int deviceState) {
        String deviceStateString = null;
        switch (deviceState) {
            case 0: // invalid
                deviceStateString = _rscMgr.getString("FLEXPORTS_INVALID");
                break;

            case 5: // charging
                deviceStateString = _rscMgr.getString("FLEXPORTS_CHARGING");
                break;

            case 4: // faulted
                deviceStateString = _rscMgr.getString("FLEXPORTS_FAULTED");
                break;

            case 7: // formatting
                deviceStateString = _rscMgr.getString("FLEXPORTS_FORMATTING");
                break;

            case 16: // missing
                deviceStateString = _rscMgr.getString("FLEXPORTS_MISSING");
                break;

            case 12: // not fully seated
                deviceStateString = _rscMgr.getString("FLEXPORTS_NOT_FULLY_SEATED");
                break;

            case 9: // not ready
                deviceStateString = _rscMgr.getString("FLEXPORTS_NOT_READY");
                break;

            case 11: // not supported
                deviceStateString = _rscMgr.getString("FLEXPORTS_NOT_SUPPORTED");
                break;

            case 6: // powering up
                deviceStateString = _rscMgr.getString("FLEXPORTS_POWERINGUP");
                break;

            case 2: // removed
                deviceStateString = _rscMgr.getString("FLEXPORTS_REMOVED");
                break;

            case 8: // testing
                deviceStateString = _rscMgr.getString("FLEXPORTS_TESTNG");
                break;

            case 14: // uninitialized
                deviceStateString = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");
                break;

            case 15: // unknown
                deviceStateString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
                break;

            case 1: // empty
                deviceStateString = _rscMgr.getString("FLEXPORTS_EMPTY");
                break;

            case 3: // present
                deviceStateString = _rscMgr.getString("FLEXPORTS_PRESENT");
                break;

            default:
                // Unwanted events
                _coreLogger.log(FxCoreLevel.ERROR, "Invalid Device State.");
                deviceStateString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
                break;
        }
        return deviceStateString;
    }

	/** Given a port State, method will return the appropriate string based on the type of IO Module */
	public String getPortStateAsString(int portState) {
        String portStateString = null;

		switch (portState) {
			case -1: // invalid
				portStateString = _rscMgr.getString("FLEXPORTS_INVALID");
				break;
				
			case 1: // unknown
				portStateString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
				break;
				
			case 2: // empty
				portStateString = _rscMgr.getString("FLEXPORTS_EMPTY");
				break;
				
			case 5: // enabled
				portStateString = _rscMgr.getString("FLEXPORTS_ENABLED");
				break;
				
			case 4: // faulted
				portStateString = _rscMgr.getString("FLEXPORTS_FAULTED");
				break;
				
			case 3: // missing
				portStateString = _rscMgr.getString("FLEXPORTS_MISSING");
				break;
				
			case 8: // max
				portStateString = _rscMgr.getString("FLEXPORTS_MAX");
				break;
				
			case 0: // uninitialized
				portStateString = _rscMgr.getString("FLEXPORTS_UNINITIALIZED");
				break;

			default:
				// Unwanted events
				_coreLogger.log(FxCoreLevel.ERROR, "Invalid Port State.");
				portStateString = _rscMgr.getString("FLEXPORTS_UNKNOWN");
				break;
		}
		return portStateString;
	}

    /** Given a speed, method will return the appropriate speed string that will be displayed for the port */
    public String getSpeedAsString(long speed) {
        String speedString = null;

        // The speed values are distinct power-of-two codes, not rates. 32768 is the auto setting,
        // and any other value is logged and shown as unknown speed.
        switch ((int) speed) 
        {
            case 4096: 
                speedString = _rscMgr.getString("FLEXPORTS_TEN_MEGABIT");
                break;
                
            case 32768:
                speedString = _rscMgr.getString("FLEXPORTS_AUTO");
                break;
                
            case 1: 
                speedString = _rscMgr.getString("FLEXPORTS_ONE_GIGABIT");
                break;
                
            case 2:
                speedString = _rscMgr.getString("FLEXPORTS_TWO_GIGABIT");
                break;
                
            case 64:
                speedString = _rscMgr.getString("FLEXPORTS_THREE_GIGABIT");
                break;
                
            case 4:
                speedString = _rscMgr.getString("FLEXPORTS_FOUR_GIGABIT");
                break;

            case 128:
                speedString = _rscMgr.getString("FLEXPORTS_SIX_GIGABIT");
                break;
                
            case 8: 
                speedString = _rscMgr.getString("FLEXPORTS_EIGHT_GIGABIT");
                break;
                
            case 16:
                speedString = _rscMgr.getString("FLEXPORTS_TEN_GIGABIT");
                break;
    
            case 32:
                speedString = _rscMgr.getString("FLEXPORTS_ONE_FIVE_GIGABIT");
                break;
                
            case 8192: 
                speedString =  _rscMgr.getString("FLEXPORTS_100_MEGABIT");
                break;
                
            default:
                // Unwanted events
                _coreLogger.log(FxCoreLevel.ERROR, "Invalid Speed.");
                speedString = _rscMgr.getString("FLEXPORTS_UNKNOWN_SPEED");
                break;
        }
        return speedString;
    }

	/** Based on the SPA/SPB I/O Modules, method will return the appropriate coordinate offsets needed to configure each SP */
	public int[] getArrayOffsets(int primaryArrayBaseOffset, long storageSystemType) {
      // get base offsets
		int[] offsets = new int[2];
		
		// A sentry array takes the hellcat offset whatever storageSystemType says. Index 0 is
		// always the base, and index 1 is the base plus the platform step. For example, base 0
		// with type 922 gives {0, 11}, and base 3 with type 915 gives {3, 8}.
		if (isSentry) {
			offsets[0] = primaryArrayBaseOffset;
		    offsets[1] = primaryArrayBaseOffset + HELLCAT_SPA_OFFSET;
		} else if (storageSystemType == 915L ||
			storageSystemType == 923L) {		
			offsets[0] = primaryArrayBaseOffset;
			offsets[1] = primaryArrayBaseOffset + TRIDENT_SPA_OFFSET;
		}
		else if(storageSystemType == 922L) {		
			offsets[0] = primaryArrayBaseOffset;
			offsets[1] = primaryArrayBaseOffset + MEGATRON_SPA_OFFSET;
		}	
		else {	
			offsets[0] = primaryArrayBaseOffset;
			offsets[1] = primaryArrayBaseOffset + DREADNOUGHT_SPA_OFFSET;
		}

		return offsets;
	}

	/** Merges the port state icons with the base I/O Module icon */
	public Image _mergeImage(Image destImage, Image mergeImage, int destX, int destY) 
	{
		// This returns null when either image is null. The result always has the size of
		// destImage, and mergeImage is clipped at its edges.
		int sourceTotalWidth = 0;
	    int sourceTotalHeight = 0;
	    
		// nothing to merge unless both images are present
	    if (destImage == null || mergeImage == null)
	        return null;
	
	    // merge picture
	    sourceTotalWidth = destImage.getWidth(null);
	    // getWidth(null) and getHeight(null) return -1 until the image has finished loading. The
	    // callers pass images taken from ImageIcon, which are already loaded.
	    sourceTotalHeight = destImage.getHeight(null);

		// the new bufferedimage becomes the size of the destination image, and we will merge the mergeImage onto the destImage's canvas
		java.awt.GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// This asks the default screen device for its configuration, so it needs a non-headless
		// AWT environment.
		java.awt.GraphicsDevice graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
		java.awt.GraphicsConfiguration graphicsConfig = graphicsDevice.getDefaultConfiguration();
		ColorModel colorModel = graphicsConfig.getColorModel(java.awt.Transparency.BITMASK);
		// BITMASK transparency keeps the fully transparent pixels of the port icons, so the module
		// artwork shows through around them.
		BufferedImage bufImage = new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(sourceTotalWidth,
				sourceTotalHeight), colorModel.isAlphaPremultiplied(), null);

	
	    Graphics g = bufImage.createGraphics();
	
	    // draw source image
	    if (null != destImage)
	        g.drawImage(destImage, 0, 0, null);
	
	    // draw port state image
	    if (null != mergeImage)
	        g.drawImage(mergeImage, destX, destY, null);
	
	    // The Graphics object is released here. The returned BufferedImage stays usable without
	    // it.
	    g.dispose();
	    return bufImage;
	}

	/** Based on the position of the IO Module, returns the appropriate large blade icon */
	public ImageIcon _getLargeIOModuleIcon(long sp, long transportType, long slicType, long deviceState, long numberOfPorts, HashMap portInfoMap, long spLineCardSlicType) {

		// Transport type 5 and the base-module SLIC class are handled before the empty-state
		// check, so those cards always get the table-driven overlays.
		String largeIconString = null;
		StringBuffer largeIconBuffer = new StringBuffer("FLEXPORT_LARGE_SLOT");

        // Jetfire mezzanine transport type
        if (transportType == 5L) {
            return _overlayMezzanineBMPortStates(_rscMgr.getIcon("FLEXPORT_WIZARD_ICON_MEZZANINE_A"),
            		portInfoMap, MEZZANINE_CARD_COORDINATE);
        }
        
        // Jetfire base module SLIC class
        if (spLineCardSlicType == 3L) {
            return _overlayMezzanineBMPortStates(_rscMgr.getIcon("FLEXPORT_WIZARD_ICON_JETFIRE_BASE_MODULE"),
            		portInfoMap, BASEMODULE_COORDINATE);
        }

		boolean isHorizontal = false;

		// The sp value 914 selects the horizontal artwork and the horizontal coordinate set used
		// by _overlayPortStates.
		if (sp == 914L) 
		{
			largeIconBuffer.append("_HORIZONTAL");
			isHorizontal = true;
		}

		// empty or missing device
		if (deviceState == 1L || deviceState == 16L) 
		{
			// An empty or missing module returns its plain icon with no port overlays.
			largeIconBuffer.append("_EMPTY");
			largeIconString = largeIconBuffer.toString();

			return _rscMgr.getIcon(largeIconString);
		}

	    // The icon key is built from parts. For example, a horizontal fibre module gives
	    // "FLEXPORT_LARGE_SLOT_HORIZONTAL_FIBRE".
	    if (transportType == 1L) 
		{
			largeIconBuffer.append("_FIBRE");
		} 
	    else if (transportType == 2L) 
	    {
	    	largeIconBuffer.append(_getISCSIIconSuffix(slicType));
		} 
	    else if (transportType == 4L) 
		{
			largeIconBuffer.append("_FCOE");
		}
	    else if (transportType == 3L)
		{
	    	largeIconBuffer.append(_getSASICONSuffix(slicType));
		} 
	    else 
	    {
			largeIconBuffer.append("_UNKNOWN");
		}

		largeIconString = largeIconBuffer.toString();

		ImageIcon largeIOModuleIcon = _rscMgr.getIcon(largeIconString);

		if (null == largeIOModuleIcon) {
			_coreLogger.log(FxCoreLevel.ERROR, "Cannot get the large Icon to display.");
			return null;
		}

		ImageIcon largeIcon = null;

		// When no port count is known the bare module icon is returned, even if portInfoMap has
		// entries.
		if (numberOfPorts <= 0)
		{
            largeIcon = largeIOModuleIcon;
		} 
		else 
		{
			largeIcon = _overlayPortStates(largeIOModuleIcon, transportType, slicType, isHorizontal, portInfoMap);
		}

		return largeIcon;
	}
	

	/** Procedure => Get Icon Ports (based on a size)     => Get port state of each port     => Get Port Role of each port     => Determine whether we need to merge rebooting     => load images */
	public ImageIcon _overlayPortStates(ImageIcon largeIcon, long transportType, long slicType, boolean isHorizontal, HashMap portInfoMap)
	{
		Image mergedImage = null;
		ImageIcon portIcon = null;

		// A null result means the transport type has no layout, and the icon is returned without
		// port overlays.
		int[] xyPortCoordinate = _getXYCoordinate(transportType, slicType, isHorizontal);

		if (xyPortCoordinate == null) 
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Cannot get the port state icons because the " + "I/O module is not supported.");
			return largeIcon;
		}

		// Numbering of the ports go from right to left on a vertical blade.
		// In order to maintain the center persistence when overlaying the
		// portstates, we will start
		// with the rightmost port for I/O Modules.
		int portIndexer = portInfoMap.size() - 1;
		// The map is keyed by the strings "0" to "size-1". On a vertical module the ports are read
		// from the highest key downwards, while the draw position still grows with i. So on a
		// four-port vertical module, port "3" lands at the base coordinate and port "0" lands
		// furthest along.
		int maximumPorts = portInfoMap.size();
		int i = 0;
		
		for (i = 0; i < maximumPorts; i++) 
		{
			JEV_FlexPort portInfo = null;
			if (!isHorizontal) 
			{
				// Vertical
				portInfo = (JEV_FlexPort) portInfoMap.get(Integer.toString(portIndexer));
				portIndexer--;
			} 
			else 
			{
				// Horizontal
				portInfo = (JEV_FlexPort) portInfoMap.get(Integer.toString(i));
			}
			// A missing map entry or a failing accessor is logged here and leaves portIcon null,
			// so that port is skipped and the other ports are still drawn.
			try 
			{
				portIcon = _getOverlayIcon(portInfo.PortRole(), portInfo.PortState(), portInfo.IsPersisted(),portInfo.PortUsage());
			} 
			catch (Exception e) 
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the overlay port icons.",e);
			}

			if (largeIcon != null) 
			{
				if (portIcon != null) 
				{
					// Each port is placed at base + i * offset on both axes, and one of the two
					// offsets is always 0. For example, on a vertical fibre module the port drawn
					// at i = 2 sits at (19, 40 + 2*30) = (19, 100). On a horizontal fibre module
					// it sits at (40 + 2*32, 19) = (104, 19).
					mergedImage = _mergeImage(largeIcon.getImage(), portIcon.getImage(), xyPortCoordinate[X_COORDINATE] + i	* xyPortCoordinate[X_COORDINATE_OFFSET], xyPortCoordinate[Y_COORDINATE] + i	* xyPortCoordinate[Y_COORDINATE_OFFSET]);

					largeIcon = new ImageIcon(mergedImage);
				}
			}
			// Both are reset so that a failed lookup on the next port cannot redraw this port's
			// icon.
			mergedImage = null;
			portIcon = null;
		}
		return largeIcon;
	}
	
	/** Pass in Mezzanine Card BM array of ports and overlay icons */
	public ImageIcon _overlayMezzanineBMPortStates(ImageIcon largeIcon, HashMap portInfoMap, int[][] coordinates)
	{
		Image mergedImage = null;
		ImageIcon portIcon = null;

		for(int i =0; i < portInfoMap.size(); i++) 
		{
			JEV_FlexPort portInfo = null;
			
			// For mezzanine card the ports in the HashMap are ordered sequentially
			portInfo = (JEV_FlexPort) portInfoMap.get(Integer.toString(i));
			int portIndex = -1;
		
			try 
			{
				// The position comes from PhysicalPortID, not from the map key. portIndex is set
				// before anything else in this block can fail, so it stays -1 only when
				// PhysicalPortID itself throws.
				portIndex = (int) portInfo.PhysicalPortID();				
				// The log line indexes the coordinate table before _getOverlayIcon runs. A port ID
				// outside the table throws here, gets caught below, and leaves portIcon null, so
				// that port is not drawn.
				_coreLogger.log(FxCoreLevel.INFO, "Port " + portIndex + " : _getOverlayIcon(" + portInfo.PortRole()
						+ "," + portInfo.PortState() + "," + portInfo.IsPersisted() + "," + portInfo.PortUsage()
						+ ")" + "    [" + coordinates[portIndex][0] +"," + coordinates[portIndex][1] + "]");	
				
				portIcon = _getOverlayIcon(portInfo.PortRole(), portInfo.PortState(), portInfo.IsPersisted(), portInfo.PortUsage());
			} 
			catch (Exception e) 
			{
				_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the overlay port icons.",e);
			}

			// Only ports whose PhysicalPortID was read and whose overlay icon was built are merged
			// onto the accumulating image.
			if (largeIcon != null && portIndex >= 0) 
			{
				if (portIcon != null) 
				{
					mergedImage = _mergeImage(largeIcon.getImage(), portIcon.getImage(),
							coordinates[portIndex][0],
							coordinates[portIndex][1]);

					largeIcon = new ImageIcon(mergedImage);
				}
			}
			mergedImage = null;
			portIcon = null;
		}
		return largeIcon;
	}

	/** Provide: roll, portState to create overlay icon if port is faulted, return red border port */
	public ImageIcon _getOverlayIcon(long portRole, long portState, boolean isPersisted, long portUsage) {

		// A null return means the caller draws nothing for that port.
		Image mergedImage = null;
		ImageIcon tmpPortStateIcon = null;

		// empty port
		if(portState == 2L)
			return null;

        // check if port is persisted and get the correct base icon
        if (!isPersisted) {
            // A port that is not persisted always gets the neutral icon, whatever its role or
            // usage.
            tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_PORT");
        } else {
            // prefix persisted port with color of the persisted role
            if (portRole == 2L) {
                tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_BE_PORT");
            } else if (portRole == 1L){
            	// port used for MirrorView
            	if(portUsage == 1L)
				{
            		// The choice between MirrorView icons follows the flag captured when this
            		// helper was constructed.
            		if(_isMirrorViewEnabled)
            			tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_MIRROR_ENABLED");
					else
						tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_MIRROR_DISABLED");
				}
				else
				{
					tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_FE_PORT");
				}
				                
            } else {
                // Unwanted events
                tmpPortStateIcon = _rscMgr.getIcon("FLEXPORT_ICON_PORT");
            }
        }
        
		// faulted port
		if (portState == 4L) {
            // The fault marker is drawn at (0, 0) on top of the role icon and keeps that icon's
            // size.
            ImageIcon faultIcon = null;
			faultIcon = _rscMgr.getIcon("JNFX_ICON_FAULTED");

			if (faultIcon != null) {
				mergedImage = _mergeImage(tmpPortStateIcon.getImage(), faultIcon.getImage(), 0, 0);
				tmpPortStateIcon = new ImageIcon(mergedImage);
			}
		}
		return tmpPortStateIcon;
	}

	/** Based on the transport type of the I/O Module, returns a reference coordinate of where to place the port icons */
	public int[] _getXYCoordinate(long transportType, long slicType, boolean isHorizontal) {

		// All four slots start at 0. An iSCSI module whose slicType is not listed below therefore
		// returns all zeros, not null, and its ports are all drawn at (0, 0).
		int[] xyPortCoordinate = { 0, 0, 0, 0 };

		if (transportType == 1L) {
			if (!isHorizontal) {

				xyPortCoordinate[X_COORDINATE] = FIBRE_X_COORDINATE;
				xyPortCoordinate[Y_COORDINATE] = FIBRE_Y_COORDINATE;
				xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset
															// needed
				xyPortCoordinate[Y_COORDINATE_OFFSET] = FIBRE_Y_COORDINATE_OFFSET;

			} else {

				xyPortCoordinate[X_COORDINATE] = FIBRE_X_COORDINATE_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE] = FIBRE_Y_COORDINATE_HORIZONTAL;
				xyPortCoordinate[X_COORDINATE_OFFSET] = FIBRE_X_COORDINATE_OFFSET_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE_OFFSET] = 0; // no offset
															// needed

			}
		} else if (transportType == 2L) {
			if (slicType == 2L || 
				slicType == 8L || 
				slicType == 512L || 
                slicType == 1024L || 
				slicType == 8192L) {
				if (!isHorizontal) {

					xyPortCoordinate[X_COORDINATE] = ISCSI_X_COORDINATE;
					xyPortCoordinate[Y_COORDINATE] = ISCSI_Y_COORDINATE;
					xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset
																// needed
					xyPortCoordinate[Y_COORDINATE_OFFSET] = ISCSI_Y_COORDINATE_OFFSET;
				} else {
					xyPortCoordinate[X_COORDINATE] = ISCSI_X_COORDINATE_HORIZONTAL;
					xyPortCoordinate[Y_COORDINATE] = ISCSI_Y_COORDINATE_HORIZONTAL;
					xyPortCoordinate[X_COORDINATE_OFFSET] = ISCSI_X_COORDINATE_OFFSET_HORIZONTAL;
					xyPortCoordinate[Y_COORDINATE_OFFSET] = 0; // no offset
																// needed
				}
			}
			else if (slicType == 64L) {
				if (!isHorizontal) {

					xyPortCoordinate[X_COORDINATE] = ISCSI4PORT_X_COORDINATE;
					xyPortCoordinate[Y_COORDINATE] = ISCSI4PORT_Y_COORDINATE;
					xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset needed
					xyPortCoordinate[Y_COORDINATE_OFFSET] = ISCSI4PORT_Y_COORDINATE_OFFSET;
				} else {
					xyPortCoordinate[X_COORDINATE] = ISCSI4PORT_X_COORDINATE_HORIZONTAL;
					xyPortCoordinate[Y_COORDINATE] = ISCSI4PORT_Y_COORDINATE_HORIZONTAL;
					xyPortCoordinate[X_COORDINATE_OFFSET] = ISCSI4PORT_X_COORDINATE_OFFSET_HORIZONTAL;
					xyPortCoordinate[Y_COORDINATE_OFFSET] = 0; // no offset needed
				}
			}
		} else if (transportType == 4L) {
			if (!isHorizontal) {

				xyPortCoordinate[X_COORDINATE] = FCOE_X_COORDINATE;
				xyPortCoordinate[Y_COORDINATE] = FCOE_Y_COORDINATE;
				xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset
															// needed
				xyPortCoordinate[Y_COORDINATE_OFFSET] = FCOE_Y_COORDINATE_OFFSET;
			}

			else {
				xyPortCoordinate[X_COORDINATE] = FCOE_X_COORDINATE_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE] = FCOE_Y_COORDINATE_HORIZONTAL;
				xyPortCoordinate[X_COORDINATE_OFFSET] = FCOE_X_COORDINATE_OFFSET_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE_OFFSET] = 0; // no offset
															// needed
			}
		} else if (transportType == 3L) {

			if (!isHorizontal) {

				xyPortCoordinate[X_COORDINATE] = SAS_X_COORDINATE;
				xyPortCoordinate[Y_COORDINATE] = SAS_Y_COORDINATE;
				xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset
															// needed
				xyPortCoordinate[Y_COORDINATE_OFFSET] = SAS_Y_COORDINATE_OFFSET;
			}

			else {

				xyPortCoordinate[X_COORDINATE] = SAS_X_COORDINATE_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE] = SAS_Y_COORDINATE_HORIZONTAL;
				xyPortCoordinate[X_COORDINATE_OFFSET] = SAS_X_COORDINATE_OFFSET_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE_OFFSET] = 0;// no offset needed
			}

		} else if(transportType == 5L) 
		{
			// Transport type 5 reuses the SAS layout.
			if (!isHorizontal) {

				xyPortCoordinate[X_COORDINATE] = SAS_X_COORDINATE;
				xyPortCoordinate[Y_COORDINATE] = SAS_Y_COORDINATE;
				xyPortCoordinate[X_COORDINATE_OFFSET] = 0; // no offset
															// needed
				xyPortCoordinate[Y_COORDINATE_OFFSET] = SAS_Y_COORDINATE_OFFSET;
			}

			else {

				xyPortCoordinate[X_COORDINATE] = SAS_X_COORDINATE_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE] = SAS_Y_COORDINATE_HORIZONTAL;
				xyPortCoordinate[X_COORDINATE_OFFSET] = SAS_X_COORDINATE_OFFSET_HORIZONTAL;
				xyPortCoordinate[Y_COORDINATE_OFFSET] = 0;// no offset needed
			}			
		} else {
			// Only an unrecognised transport type returns null.
			return null;
		}
		return xyPortCoordinate;
	}

	/** Method sets up small I/O Module based on SPA/SPB. Will set up faceplate based on the size of SPA/SPB */
	public ArrayList setupSPGraphics(HashMap modules, long sp, long storageSystemType) 
	{
		// The list holds one icon per module that was not skipped. Its positions therefore do not
		// line up with slot numbers once a module is left out.
		ArrayList iconImageList = new ArrayList();
		JEV_IOModuleDevice tmpIOModule = null;

		if (modules == null) 
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Cannot get the information needed " + "to setup SP graphics.");

			return null;
		}

		for (int i = 0; i < modules.size(); i++) 
		{
			// The modules map is expected to be keyed by the strings "0" to "size-1", like the
			// port maps.
			tmpIOModule = ((IOModuleConfigInfo) (modules.get(Integer.toString(i)))) ._IOModule;
			long tmpDeviceState = -1;
			long tmpTransportType = -1;
			long tmpSLICType = -1;
			
			try
			{
				// A sentry array leaves out SLIC class 2 modules, and storage type 923 leaves out
				// SLIC class 3 modules. Neither adds an entry to the list.
				if( (isSentry && tmpIOModule.SLICClass() == 2L) ||
					(storageSystemType == 923L &&
					 tmpIOModule.SLICClass() == 3L) 	) 
				{
					// For sentry, don't include the mezzanine I/O Module
					// For this storage system type, don't include the Base Module I/O Module
					continue;
				}

				try 
				{
					tmpDeviceState = tmpIOModule.DeviceState();
					tmpTransportType = tmpIOModule.TransportType();
					tmpSLICType = tmpIOModule.SLICType();					
				} 
				catch (Exception e) 
				{
					_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get IO Module DeviceState and "	+ "TransportType.", e);

					// If a module's state cannot be read, the whole setup is abandoned with null
					// rather than returning a partial faceplate.
					return null;
				}

				StringBuffer tmpIconBuffer = new StringBuffer("FLEXPORT_WIZARD_ICON_IOMODULE");
				String tmpIconString = null;
				
				// The storageSystemType value 914 selects the horizontal faceplate icons.
				if (storageSystemType == 914L) 
				{
					// Suffix the word HORIZONTAL to the generic icon label
					tmpIconBuffer.append("_HORIZONTAL");
				}

				tmpIconString = null;

				// empty or missing device
				if (tmpDeviceState == 1L || tmpDeviceState == 16L) 
				{
					tmpIconBuffer.append("_EMPTY");
				} 
				else if (tmpTransportType == 2L) 
				{
			    	tmpIconBuffer.append(_getISCSIIconSuffix(tmpSLICType));
				} 
				else if (tmpTransportType == 1L) 
				{
					tmpIconBuffer.append("_FIBRE");
				} 
				else if (tmpTransportType == 4L) 
				{
					tmpIconBuffer.append("_FCOE");
				} 
		    	else if (tmpTransportType == 3L)
				{
		    		tmpIconBuffer.append(_getSASICONSuffix(tmpSLICType));
				} 
			    else
			    {
					tmpIconBuffer.append("_UNKNOWN");
				}					
				
				// The built key names a resource string, and that string's value is the name of
				// the icon to load. This is a two-step lookup, unlike the large icon path, which
				// loads the icon directly by key.
				tmpIconString = _rscMgr.getString(tmpIconBuffer.toString());
				iconImageList.add(_rscMgr.getIcon(tmpIconString));
			} 
			catch (Exception e) 
			{
				// Any other failure drops just this module, and the rest of the faceplate is still
				// built.
				continue;
			}
		}

		return iconImageList;
	}

	/** Used to return SLIC suffix for ISCSI */
	private String _getISCSIIconSuffix(long slicType)
	{
		// Only array software at version 6.29.0 or later tells SLIC types apart. On such an array
		// a SLIC type not listed below gives "_UNKNOWN", while on an older array every SLIC type
		// gives "_ISCSI".
		String slicString = "_UNKNOWN";
		
		/*
		 * Before OE 6.29 the previous naming format is used
		 * From OE 6.29 on, a neutral naming convention is used for iSCSI cards
		 */		
		
		if(_arrayHelper.isCimomAtLeastVersion("6.29.0"))
		{
			// use the new naming convention
			if (slicType == 2L || 
				slicType == 512L)
		    {
		    	slicString = "_ISCSI";
		    }
			else if (slicType == 8L ||
					 slicType == 8192L)
			{
				slicString = "_10G_ISCSI";
			}
		    else if (slicType == 1024L)
		    {
		    	slicString = "_10G_ISCSI_V3";
		    }
		    else if (slicType == 64L)
		    {
		    	slicString = "_ISCSI_4PORT";
		    }
		}
		else
		{
			// use the old naming convention
			slicString = "_ISCSI";
		}
		
		return slicString;
	}
	
	/** Used to return SLIC suffix for SAS */
	private String _getSASICONSuffix(long slicType)
	{
		// SLIC types not listed here give "_UNKNOWN", which selects the unknown-module artwork.
		String slicString = "_UNKNOWN";
		
		if(slicType == 16L ||
		   slicType == 128L )
		{
			slicString = "_SAS";			   
		}	
		else if(slicType == 2048L)
		{
			slicString = "_6G_SAS_V3";
		}		
		
		return slicString;
	}

	/** Returns SPA or SPB depending on which SP is selected */
	public long whichSP(JTree _arrayTreeView) {
		int[] selRows = _arrayTreeView.getSelectionRows();
		TreePath path = null;

		// With nothing selected, row 1 is used, which is the first row below the root when the
		// root is shown.
		if (selRows == null)
			path = _arrayTreeView.getPathForRow(1);
		else
			path = _arrayTreeView.getPathForRow(selRows[0]);

		if (path != null) 
		{
			DefaultMutableTreeNode selected = (DefaultMutableTreeNode) path.getLastPathComponent();
			if (selected != null) 
			{
				FlexportsTreeNodeInfo spInfo = (FlexportsTreeNodeInfo) selected.getUserObject();
				return spInfo.getSPID();

			} 
			else {
				_coreLogger.log(FxCoreLevel.ERROR, "No tree node is selected.");

			}
		}
		// The fallback value 1 is returned when no path or node is found for the row.
		return 1L;
	}

	/** Method returns the I/O Module that is clicked on. */
	public FlexportsTreeNodeInfo getIOModuleNode(TreePath path) 
	{
		// Node types seen here are: 1 for the root, 3 for a port leaf, and 4 for a power supply.
		// Any other type is returned as it is.
		FlexportsTreeNodeInfo iomod = null;
		if (path != null) 
		{
			int type = -1;
			DefaultMutableTreeNode selected = (DefaultMutableTreeNode) path.getLastPathComponent();
			FlexportsTreeNodeInfo nodeInfo = null;
			if (selected != null)
			{
				nodeInfo = (FlexportsTreeNodeInfo) selected.getUserObject();
				type = nodeInfo.getNodeType();
				iomod = nodeInfo;
				// leaf node: walk back to the owning I/O module
				if (type == 3)
				{
					// getPreviousNode walks in preorder, so stepping back past port leaves reaches
					// the module that owns them.
					DefaultMutableTreeNode newSelected = selected
							.getPreviousNode();

					iomod = (FlexportsTreeNodeInfo) newSelected
							.getUserObject();

					type = iomod.getNodeType();

					while (type == 3)
					{

						newSelected = newSelected.getPreviousNode();
						iomod = (FlexportsTreeNodeInfo) newSelected.getUserObject();
						type = iomod.getNodeType();
					}
				}
				else
				{
					// root node: take the following node
					if (type == 1)
					{
						// The root node resolves to the node that follows it in preorder.
						DefaultMutableTreeNode newSelected = selected.getNextNode();
						iomod = (FlexportsTreeNodeInfo) newSelected.getUserObject();
					}
					else
					{
                        type = iomod.getNodeType();
                        // power supply node: take the following node if there is one
                        if (type == 4)
                        {
                            DefaultMutableTreeNode newSelected = selected.getNextNode();
                            if(newSelected != null)
                            	iomod = (FlexportsTreeNodeInfo) newSelected.getUserObject();                        
                        }
					}

				}
			}
		}
		return iomod;
	}	

	/** Returns the I/O Module that is clicked on */
	public FlexportsTreeNodeInfo _getIOModuleNode(JTree arrayTreeView) {
		FlexportsTreeNodeInfo nodeInfo;
		int[] selRows = arrayTreeView.getSelectionRows();
		TreePath path;

		// With no selection, selRows is null, and the NullPointerException on selRows[0] becomes a
		// null result. A NullPointerException thrown while walking the tree also ends up as null.
		try {
			path = arrayTreeView.getPathForRow(selRows[0]);
			nodeInfo = getIOModuleNode(path);
		} catch (NullPointerException NullException) {
			return null;
		}
		return nodeInfo;
	}

	/** Method returns the maximum speed from the speed string array of a specific I/O Module */
	public long _getMaximumSpeed(long[] speedStringArray) {
		// A null or empty array gives 65535.
		long tmpLong = -1;
		if (speedStringArray == null || speedStringArray.length == 0)
			return 65535;
			
		// Element 0 seeds the maximum, and a seeded 32768 gives way to any later entry that is not
		// 32768. Later entries of 32768 are skipped. For example, {4, 32768, 8} gives 8.
		tmpLong = speedStringArray[0];
		for (int speedStringArrayIndex = 1; speedStringArrayIndex < speedStringArray.length; speedStringArrayIndex++) {
			// skip the auto speed setting
			if (speedStringArray[speedStringArrayIndex] != 32768L && 
			    (tmpLong == 32768L || speedStringArray[speedStringArrayIndex] > tmpLong)) 
			{
				tmpLong = speedStringArray[speedStringArrayIndex];
			}
		}
		return tmpLong;
	}
}
