/*
 * Groups the disks of one conversion into remaining, non-qualified and failed lists, plus lists of
 * completed disks keyed by conversion mode, and remembers the last mode used. Getters return the
 * internal lists and map themselves, so a caller that changes them changes this object. The mode
 * starts as NONE and is overwritten each time completed disks are added.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardData.ConversionMode;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class includes the disks applying for conversion, grouped by their state.
 */
public class ConversionDisks
{
   public ConversionDisks() {
      _conversionMode = ConversionMode.NONE;
   }
   
   public List<DiskInfo> getRemainingDisks() {
      return _remainingDisks;
   }
   
   public void setRemainingDisks(List<DiskInfo> remainingDisks) {
      this._remainingDisks = remainingDisks;
   }
   
   public List<DiskInfo> getNonQualifiedDisks() {
      return _nonQualifiedDisks;
   }
   
   public void setNonQualifiedDisks(List<DiskInfo> nonQualifiedDisks) {
      this._nonQualifiedDisks = nonQualifiedDisks;
   }
   
   public List<DiskInfo> getFailedDisks() {
      return _failedDisks;
   }
   
   public void setFailedDisks(List<DiskInfo> failedDisks) {
      this._failedDisks = failedDisks;
   }
   
   /**
    * Returns null when no completed disks were ever added under the given mode.
    */
   public List<DiskInfo> getCompletedDisksByMode(ConversionMode mode) {
      return _completedDisks.get(mode);
   }
   
   public HashMap<ConversionMode, List<DiskInfo>> getAllCompletedDisks() {
      return _completedDisks;
   }
   
   /**
    * Makes mode the current conversion mode, then merges. An existing list for mode gets the new
    * disks appended. Otherwise the passed list itself is stored, so later calls for the same mode
    * append into the caller's list.
    */
   public void addCompletedDisks(ConversionMode mode, List<DiskInfo> completedDisks) {
      setConversionMode(mode);
      List<DiskInfo> tmpCompletedDisks = _completedDisks.get(mode);
      if (tmpCompletedDisks != null) {
         tmpCompletedDisks.addAll(completedDisks);
      } else {
         _completedDisks.put(mode, completedDisks);
      }
   }
   
   public void setConversionMode(ConversionMode mode) {      
      this._conversionMode = mode;
   }
   
   public ConversionMode getConversionMode() {
      return _conversionMode;
   }
   
   private List<DiskInfo>  _remainingDisks  = new ArrayList<DiskInfo>();
   private List<DiskInfo>  _nonQualifiedDisks = new ArrayList<DiskInfo>();
   private List<DiskInfo>  _failedDisks = new ArrayList<DiskInfo>();
   private ConversionMode _conversionMode;
   private HashMap<ConversionMode, List<DiskInfo>> _completedDisks = new HashMap<ConversionMode, List<DiskInfo>>();
}
