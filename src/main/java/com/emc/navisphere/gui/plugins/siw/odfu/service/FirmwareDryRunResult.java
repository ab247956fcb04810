/*
 * Carries the outcome of a firmware pre-check: the firmware file and the disks found qualified and
 * non-qualified for it. The constructor rejects a null file and turns null disk lists into empty
 * ones, so the getters never return null. The given lists are stored and returned as they are, not
 * copied.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.guitoolkit.action.IFxActionSource;

import java.util.ArrayList;
import java.util.List;

public class FirmwareDryRunResult implements IFxActionSource {

    private FirmwareFileInfo _firmwareFile = null;
    private List<DiskInfo> _qualifiedDisks = null;
    private List<DiskInfo> _nonQualifiedDisks = null;
    
    public FirmwareDryRunResult(FirmwareFileInfo firmwareFile, List<DiskInfo> qualifiedDisks, List<DiskInfo> nonQualifiedDisks){
        
        if(firmwareFile == null){
            throw new IllegalArgumentException("Null firmwarefile is not supported by FirmwareDryRunResult");
        }
        
        this._firmwareFile = firmwareFile;

        if(qualifiedDisks == null){
            _qualifiedDisks = new ArrayList<DiskInfo>();
        } else {
            _qualifiedDisks = qualifiedDisks;
        }

        if(nonQualifiedDisks == null){
            _nonQualifiedDisks = new ArrayList<DiskInfo>();
        } else {
            _nonQualifiedDisks = nonQualifiedDisks;
        }

    }
    
    @Override
    public String getKey() {
        return null;
    }
    
    public FirmwareFileInfo getFirmwareFile(){
        return _firmwareFile;
    }
    
    public List<DiskInfo> getQualifiedDisks(){
        return _qualifiedDisks;
    }
    
    public List<DiskInfo> getNonQualifiedDisks(){
        return _nonQualifiedDisks;
    }
    
}
