package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.ui.AbstractStorageSysInfoTable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * the table displays the information of the storage system such as system name,
 * IP addresses, hardware model, block and file software revisions.
 * The information is retrieved from the storage system scope.
 */
public class CulhamStorageSysInfoTable extends AbstractStorageSysInfoTable {
    private ICulhamScope _subSys = null;
    
    /**
     * _subSys must be assigned before populateTable, which calls populateData and reads it.
     */
    public CulhamStorageSysInfoTable(ICulhamScope subSys) {
        _subSys = subSys;
        populateTable();
    }
    
    /**
     * Get the UI data for current Storage System.
     * 
     * @return UI data
     */
    protected Object[][] populateData() {
        
        // Row order: hardware model, system name, SP IPs, then CS IPs (not on block-only systems),
        // block revision, then file revision (not on block-only systems).
        List /* <Entry> */ entries = new ArrayList();
        
        // hardware model
        String model = _subSys.getHardwareModel();
        entries.add(new Entry(rscMgr.getString("HW_MODEL_LABEL"), _createHwModelValue(model)));
        
        entries.add(new Entry(rscMgr.getString("SYSTEM_NAME_LABEL"), _subSys.getSystemName()));
        
        List spIpAddresses = _subSys.getSpIpAddresses();
        // A null or empty SP list adds no row, while a list of only blank entries adds one row
        // showing the unavailable text.
        if(spIpAddresses != null && spIpAddresses.size() != 0)
        {
            entries.addAll(_getEntries(rscMgr.getString("SP_IP_LABEL"), spIpAddresses));
        }
        
        if(!_subSys.isBlockOnlySystem())
        {
            List csIpAddresses = _subSys.getCsIpAddresses();
            if(csIpAddresses != null && csIpAddresses.size() != 0)
            {
                entries.addAll(_getEntries(rscMgr.getString("CS_IP_LABEL"), csIpAddresses));
            }
        }
        
        entries.add(new Entry(rscMgr.getString("BLOCK_SW_RELEASE_LABEL"), _subSys.getBlockSoftwareRevision()));
        if(!_subSys.isBlockOnlySystem())
        {
            entries.add(new Entry(rscMgr.getString("FILE_SW_RELEASE_LABEL"), _subSys.getFileSoftwareRevision()));
        }
        
        // Each row is {label, value}; Entry has already replaced a missing value with the
        // unavailable text.
        Object[][] result = new Object[entries.size()][2];
        for(int i = 0; i < entries.size(); i++)
        {
            Entry entry = (Entry) entries.get(i);
            result[i] = new Object[] { entry.label, entry.value, };
        }

        return result;
    }

    private String _createHwModelValue(String model) {
        // A null model stays null, and Entry then shows the unavailable text.
        if(model == null)
        {
            return model;
        }
        boolean isBlockOnlySystem = _isModelOfBlockOnlySystem(model);
        boolean isUnified =_subSys.getConfiguration() == ICulhamScope.CulhamConfiguration.UNIFIED;
        // Don't display the configuration type if it is a block-only system or a unified system 
        if(isBlockOnlySystem || isUnified)
        {
            return model;
        }

        
        // Example: model "M1" with a configuration whose localized name is "File" gives "M1
        // (File)".
        String formatter = "{0} ({1})";
        ICulhamScope.CulhamConfiguration configType = _subSys.getConfiguration();
        return  MessageFormat.format(formatter, new Object[] {model, configType.toLocalizedString()});

    }
    
    private List /*<Entry>*/ _getEntries(String label, List /* <String>*/ ips) {

        List /*<Entry>*/ entries = new ArrayList();   
        List /*<String>*/ validIps = new ArrayList(); 
        // remove the null and blank items in the 'ips'
        if(ips != null && ips.size() != 0)
        {
            for(Iterator it = ips.iterator(); it.hasNext();)
            {
                String ip = (String)it.next();
                if( ip!= null && ip.trim().length() != 0)
                {
                    validIps.add(ip.trim());
                }
            }
        }
        
        // validIps is never null, so only the size decides this.
        if(validIps == null || validIps.size() == 0)
        {
            entries.add(new Entry(label, null));
        }
        else
        {
            // label should be set only once
            boolean exist = false;
            // Only the first IP carries the label, and the rest get an empty label: ["a", "b"]
            // gives ("SP", "a") and ("", "b").
            for(Iterator it = validIps.iterator(); it.hasNext();)
            {
                String ip = (String)it.next();
                if(!exist)
                {
                    entries.add(new Entry(label, ip));
                    exist = true;
                }
                else
                {
                    entries.add(new Entry("", ip));
                }
            }
        }
        return entries;
    }

    private boolean _isModelOfBlockOnlySystem(String model)
    {
        // in the ColuCommonConfig.xml, there is a configuration about the set of supported
        // block only hardware model. This can be used to check if the given model belongs to the set
        ColuConfigManager confMgr = ColuConfigManager.getInstance();
        // The match is a case-insensitive prefix test: a configured "ab" matches model "AB-20".
        // Null entries in the list are skipped.
        String[] models = confMgr.getAttributeByNameAsTokenList("blockOnlySystem", "model");
        if(models == null)
        {
            // This should not happen unless the ColuCommonConfig.xml is broken;
            // if it does, go with VNX5100 as default.
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this); 
            logger.error("No block only system model defined in the ColuCommonConfig.xml. Use default vaule VNX5100");
            // Falls back to a single built-in model so the check still works without the
            // configuration.
            models = new String[]{"VNX5100"};
        }
        boolean result = false;        
        for( int i = 0; i < models.length; i ++)
        {
            if(models[i] != null && model.toLowerCase().startsWith(models[i].toLowerCase()))
            {
                result = true;
                break;
            }
        }
        return result;
    }  
    
    /**
     * A null or blank value is replaced by the unavailable text; the label is kept as given,
     * including "".
     */
    private class Entry {
        public String label;
        public String value;
        public Entry(String label, String value)
        {
            this.label = label;
            if(value == null || value.trim().length() == 0)
            {
                this.value = rscMgr.getString("INFO_UNAVAILABLE");
            }
            else
            {
                this.value = value;
            }
        }
    }
}
