package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.gui.common.utilities.DeviceSpeedConverter;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders.DPENaviLabelBuilder;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Comparator;

/**
 * Static helpers shared by the backend bus reset wizard for formatting, resource lookup and
 * sorting of buses, cabinets and disks.
 */
public class BackendBusWizardHelper {
    /**
     * Property name lists requested from the wrappers; SP_PROPERTIES is both fetched and refreshed
     * before SystemTime is read in the export header.
     */
    public static final String SP_PROPERTIES[] = { "SystemTime", "NumberOfNestLoopStates" };
    public static final String STORAGE_SYSTEM_PROPERTIES[] = { "Name", "ModelNumberAsString", "SubsystemType", "NaviSubsystemType", "Id", "IsFaulted" };
    public static final String DISK_PROPERTIES[] = { "BusID", "MaximumSpeed", "CurrentSpeed", "DriveType", "SuffixAsString", "BusAsInteger", "PrefixAsString", "SerialNumber", "IsFaulted", "IsEmpty", "PrefixAsInteger", "SuffixAsInteger", "DiskState" };
    public static final String CABINET_PROPERTIES[] = { "BusID", "MaximumSpeed", "CurrentSpeed", "NaviCabinetType", "ObjectType", "ModelNumber", "EnclosureID", "SerialNumber", "IsFaulted", "IsCMIChannelFaulted", "areCablesConsistent", "IsLCCChannelFaulted", "ConnectionState", "FaultSymptom", "Name", "NumberOfDisks", "CombinedPortBypassStatus", "CombinedDiskReqBypassStatus", "BusesWithDuplicateEncIDs" };
    public static final String LCC_PROPERTIES[] = { "MaximumSpeed", "CurrentSpeed" };
    public static final String NEST_LOOP_STATE_PROPERTIES[] = { "VirtualBusId", "CurrentSpeed", "AllowedSpeedList", "AreDuplicateEncIDs", "NumberOfCabinetsOnLoop", "GetAllowedSpeedList" };

    public static final String LINE_BREAK = System.getProperty("line.separator"); //new line
    /**
     * One shared resource manager for all static helpers; every display string and *_LENGTH width
     * below comes from this bundle.
     */
    public static JNfxResourceManager _rscMgr = new JNfxResourceManager("BEBusResetWizard");

    //device speed
    public static final int SPEED_UNKNOWN = 0;
    public static final int SPEED_NOT_APPLICABLE = -1;


    /**
     * This method converts the IP in a proper format.
     * @param subSystem
     * @return
     */
    public static String getSubSystemIPString ( JEV_SPSubsystem subSystem)
    {
        String ip =""; //$NON-NLS-1$
        if ( subSystem != null)
        {
            ICimom[] cimoms = subSystem.getInstanceName().getCimomCluster().getAllCimoms();
            if ( cimoms!=null && cimoms.length>0) //have a list
            {
                for ( int x=0; x<cimoms.length; x++) //for each cimom
                {
                    String tmpip = cimoms[x].getHost();
                    if ( x==0) //first entry
                    {
                        ip = tmpip;
                    }
                    else //concatenate with the last octet
                    {
                        String ipFormat = _rscMgr.getString("IP_CONCAT"); //$NON-NLS-1$
                        // A host without a dot gives lastIndexOf -1, so the whole host string is
                        // used.
                        String lastOctet = tmpip.substring ( tmpip.lastIndexOf(".") + 1, tmpip.length()); //$NON-NLS-1$
                        ip = MessageFormat.format( ipFormat, new Object[]{ip, lastOctet} );
                    }
                }
            }
        }
        return ip;
    }

    /**
     * This method pads the string with specified number of characters
     * @param value
     * @param padding
     * @param length
     * @return String
     */
    public static String pad ( String value, char padding, int length)
    {
        // A null value returns null. A value already at least length long is returned unchanged,
        // never cut. Otherwise it is right-padded, so pad("ab", '-', 4) gives "ab--".
        String result= null;
        if (value != null )
        {
            if ( length <= value.length()) //dont need to pad
            {
                result = value;
            }
            else
            {
                //create the new char array
                char [] base = new char[ length ];

                //now lets populate the array
                char[] strChars = value.toCharArray();
                System.arraycopy( strChars , 0, base , 0, value.length());
                for ( int x= value.length(); x < length; x++) //init unset fields
                {
                    base[ x ] = padding;
                }

                //convert this array of chars to a string
                result = new String ( base);
            }
        }
        return result;
    }

    /**
     * get the correct index fo the object from the table model
     *
     * @return int
     */
    public static int getIndexFromModel( Object device, JNfxTableModel model)
    {
        // Matches by identity, not equals, either against the row item itself or against the
        // INaviObject wrapped by a JEV_BASE row. Returns the first matching row, or -1 when
        // nothing matches or an argument is null.
        int Index = -1;
        Object selectedItem = null;
        if ( model != null && device != null )
        {
            int rowCount = model.getRowCount();
            for ( int x=0; x<rowCount; x++)
            {
                selectedItem = model.getItemData( x );
                INaviObject obj = null;
                if ( selectedItem instanceof JEV_BASE)
                {
                    obj = ((JEV_BASE)selectedItem).getNaviObject();
                }
                if ( device== model.getItemData( x ) ||  device == obj)
                {
                    Index = x;
                    break;
                }
            }
        }
        return Index;
    }

    /**
     * build a padded text table from the column ids and the table rows
     *
     * @return String
     */
    public static String getTableText( String[] columnIds, String[][] tableData)
    {
        // Both arrays are overwritten in place: column ids become padded header texts and row
        // cells become padded cells. Callers must not reuse them afterwards.
        StringBuffer tableBuffer = new StringBuffer();
        if ( columnIds != null && tableData != null )
        {
            //get the format for ms format object
            StringBuffer formatBuffer = new StringBuffer();
            for ( int x=0; x< columnIds.length; x++)
            {
                formatBuffer.append("{"); //$NON-NLS-1$
                formatBuffer.append(x);
                formatBuffer.append("}"); //$NON-NLS-1$

                // Each column width is the larger of the <id>_LENGTH resource (default 20) and the
                // header text length, since pad never shortens.
                int newLength = getResourceInt( columnIds[x] + "_LENGTH", 20);  //$NON-NLS-1$
                columnIds[x] = pad( _rscMgr.getString( columnIds[x]), ' ' , newLength);
            }

            //the format string
            MessageFormat messageForm = new MessageFormat( formatBuffer.toString() );

            //write the header
            String header = messageForm.format( columnIds).trim();
            tableBuffer.append(header);
            tableBuffer.append(BackendBusWizardHelper.LINE_BREAK); //next line
            tableBuffer.append( BackendBusWizardHelper.pad("", '-', header.length()));
            tableBuffer.append(BackendBusWizardHelper.LINE_BREAK); //next line

            //now for each row
            String[] tableRow = null;
            for ( int x=0; x<tableData.length; x++)
            {
                tableRow = tableData[x];
                for ( int y=0; y< tableRow.length; y++)
                {
                    // Cells are padded to the padded header width, which aligns the columns; a
                    // cell longer than that stays unchanged and shifts the columns after it.
                    String newString = pad( tableRow[y], ' ', columnIds[y].length());
                    tableRow[y] = newString;
                }
                tableBuffer.append( messageForm.format( tableRow ).trim());
                tableBuffer.append( BackendBusWizardHelper.LINE_BREAK); //next line
            }
            tableBuffer.append(BackendBusWizardHelper.LINE_BREAK); //next line
        }
        return tableBuffer.toString();
    }

    /**
     * get the speed in readable format
     *
     * @return String
     */
    public static String getSpeedDisplayString ( long naviSpeed)
    {
        String displayString= null;
        if (naviSpeed == SPEED_UNKNOWN)
        {
            displayString= _rscMgr.getString("UNKNOWN"); //$NON-NLS-1$
        }
        else if (naviSpeed == SPEED_NOT_APPLICABLE)
        {
            displayString= _rscMgr.getString("NOT_APPLICABLE"); //$NON-NLS-1$
        }
        else
        {
            // The int converter result is divided by 1000 with integer division, so 4250 is shown
            // as "4". A -1 from the converter is shown as not applicable.
            int speed = DeviceSpeedConverter.getDeviceSpeedValue( (int) naviSpeed);
            if ( speed == -1)
            {
                displayString= _rscMgr.getString("NOT_APPLICABLE"); //$NON-NLS-1$
            }
            else
            {
                Object[] messageArray= new Object[1];
                messageArray[0]= Integer.toString (speed /1000);
                displayString= MessageFormat.format ( _rscMgr.getString ( "WIZARD_GB" ) , messageArray );//$NON-NLS-1$
            }
        }

        return displayString;
    }

    /**
     * this breaks tooltip in lines
     *
     * @param  data tool tip text
     * @return formatted tooltip text
     */
    public static String breakHTMLToolTip( String data )
    {
        // Each piece gets a trailing <br> before wrapping; <pre> keeps the spaces inside the
        // tooltip as typed.
        String [] words = data.split("<br>|\n|" + LINE_BREAK); //$NON-NLS-1$
        StringBuffer result = new StringBuffer();
        // Wrap width in characters, read from TOOLTIP_LINE_LENGTH with 20 as the fallback.
        int lines = getResourceInt("TOOLTIP_LINE_LENGTH" , 20); //$NON-NLS-1$
        result.append("<html><body><pre>");  //$NON-NLS-1$
        for ( int x=0; x<words.length; x++)
        {
            result.append ( breakLine ( words[x] + "<br>", "<br>", lines )); //$NON-NLS-1$ //$NON-NLS-2$
        }
        result.append("</pre></body></html>");  //$NON-NLS-1$
        return result.toString();
    }

    /**
     * break text inside a line
     *
     * @param  text, breakPrefix, number of characters in a line
     * @return formatted tooltip text
     */
    public static String breakLine ( String text, String breakPrefix, int lines)
    {
        // Starting at position lines, the loop moves to the next space and inserts breakPrefix
        // just after it, then jumps ahead by lines plus the prefix length. With lines=5, "aaaaa
        // bbbbb ccc" becomes "aaaaa <br>bbbbb <br>ccc". A word with no later space is never split.
        int currentPost = lines;
        StringBuffer word = new StringBuffer ( text );
        // Text shorter than one line is returned unchanged.
        if ( text == null || breakPrefix == null || text.length()<lines)
        {
            return word.toString(); //original word
        }

        while ( word.length() > currentPost ) //check for boundaries
        {
            while ( word.length() > currentPost 
                    && word.charAt(currentPost)!= ' ')
            {
                currentPost++;
            }
            
            currentPost++;
            
            // No prefix is added at the very end of the text.
            if ( word.length() > currentPost)
            {
            word.insert( currentPost , breakPrefix );
            }
            currentPost += lines + breakPrefix.length(); //concatlength
        }        
        
        return word.toString();
    }
    
    
    
    /**
     * Get the resource bundle as an int
     *
     * @param  key resource key, defaultValue value used when the resource is not a number
     * @return the resource value as an int
     */
    public static int getResourceInt( String key, int defaultValue)
    {
        // Falls back to defaultValue, and logs, when the resource is not a valid integer after
        // trimming; a null key also gives defaultValue.
        int result = defaultValue;
        if ( key != null)
        {
            try
            {
                String value = _rscMgr.getString(key);
                String stringInt = value.trim();
                result = Integer.parseInt( stringInt);
            }
            catch (NumberFormatException nfe)
            {
                JNfxLog.ERROR(nfe.toString(), "BackendBusWizardHelper:getResourceInt " + key);//$NON-NLS-1$
            }
        }
        return result;
    }

    /**
     * Get the enclosure type
     *
     * @param  cabinet
     * @return enclosure type name
     */
    public static String _getDAECabinetType(JEV_Cabinet cabinet)
    {
        // Returns "" for a null cabinet or when reading or resolving the type throws.
        String cabinetTypeLangName = "";
        if ( cabinet!= null)
        {
            try
            {
                long daeType = cabinet.NaviCabinetType();
                cabinetTypeLangName = DPENaviLabelBuilder._getDAECabinetType(Long.toString(daeType), cabinet.getNaviObject());
            }
            catch(Exception e)
            {
                JNfxLog.ERROR(e.toString(), "BackendBusWizardHelper:_getDAECabinetType");//$NON-NLS-1$
            }
        }

        return cabinetTypeLangName;
    }



    // Utility class for comparing two or more Bus
    public static class BusCompartor implements Comparator
    {
        /**
         * Ascending order by bus ID.
         */
        public int compare(Object o1,Object  o2)
        {
            BackendBusInformation.Bus first = (BackendBusInformation.Bus) o1;
            BackendBusInformation.Bus second = (BackendBusInformation.Bus) o2;

            return (int) first.getBusID() - (int) second.getBusID();
        }
    }

    public static BusCompartor BUS_COMPARTOR = new BusCompartor();


    // Utility class for comparing two or more Cabinet objects
    public static class CabinetCompartor implements Comparator
    {
        /**
         * Ascending order by bus ID, then enclosure ID. If reading an ID throws, the difference
         * computed so far is returned, which is 0 when the bus read fails.
         */
        public int compare(Object o1,Object  o2)
        {
            JEV_Cabinet first = (JEV_Cabinet) o1;
            JEV_Cabinet second = (JEV_Cabinet) o2;

            long diff = 0;
            try
            {
                diff = first.BusID() - second.BusID();
                if ( diff == 0)//same bus
                {
                    diff = first.EnclosureID() - second.EnclosureID();
                }
            }
            catch ( Exception e )
            {
                JNfxLog.ERROR(e.toString(), "BackendBusWizardHelper:CabinetCompartor" );//$NON-NLS-1$
            }
            return (int) (diff);
        }
    }

    public static CabinetCompartor CABINET_COMPARTOR = new CabinetCompartor();


    // Utility class for comparing two or more Disk objects
    public static class DiskCompartor implements Comparator
    {
        /**
         * Ascending order by bus ID, then prefix, then suffix. On an exception the difference
         * computed so far is returned.
         */
        public int compare(Object o1,Object  o2)
        {
            JEV_DiskDevice first = (JEV_DiskDevice) o1;
            JEV_DiskDevice second = (JEV_DiskDevice) o2;

            long diff = 0;
            try
            {
                diff = first.BusID() - second.BusID();
                if ( diff == 0)//same bus
                {
                    diff = first.PrefixAsInteger() - second.PrefixAsInteger();
                    if ( diff ==0)
                    {
                        diff = first.SuffixAsInteger() - second.SuffixAsInteger();
                    }
                }
            }
            catch ( Exception e )
            {
                JNfxLog.ERROR(e.toString(), "BackendBusWizardHelper:DiskCompartor" );//$NON-NLS-1$
            }
            return (int) (diff);
        }
    }

    public static DiskCompartor DISK_COMPARTOR = new DiskCompartor();
}
