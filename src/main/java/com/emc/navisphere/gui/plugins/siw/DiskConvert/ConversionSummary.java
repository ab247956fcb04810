/*
 * Builds a plain-text conversion report from system details, start and end times, disk counts and
 * per-firmware-file ConversionDisks groups, taking every label from the resource manager. Callers
 * fill it through the setters, setConversionFWDisks and addConversionFWDisks, then call
 * generateSummaryContent, which joins the system, summary and detail sections in that order. The
 * four disk counters are derived from the per-file groups by those two methods rather than counted
 * when the report is built. The detail section relies on them to decide whether to print the none
 * text. Firmware files appear in HashMap iteration order.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardData.ConversionMode;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;

import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ConversionSummary
{
   /**
    * ConversionSummary Constructor
    */
   public ConversionSummary(JNfxResourceManager rscMgr) throws IllegalArgumentException {
      // A null resource manager is rejected because every section of the report takes its labels
      // from it.
      if (rscMgr == null)
         throw new IllegalArgumentException();

      this._rscMgr = rscMgr;
      this._conversionFWDisks = new HashMap<String, ConversionDisks>();
      this._serialNumber = new String();
      this._arrayModel = new String();
      this._startTime = null;
      this._endTime = null;
   }

   /**
    * Nothing is cached, so each call reflects the field values at that moment.
    */
   public String generateSummaryContent() {
      StringBuffer tmpBuff = new StringBuffer();

      tmpBuff.append(_generateSysInfo());
      tmpBuff.append(_generateReportSummary());
      tmpBuff.append(_generateReportDetails());

      return tmpBuff.toString();
   }

   /**
    * Each resource label is followed directly by its value. A system name or type that was never
    * set is still null, and StringBuffer writes it as the text null.
    */
   private StringBuffer _generateSysInfo() {

      StringBuffer tmpBuff = new StringBuffer();
      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_SYSTEM_INFORMATION"));
      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_SERIAL_NUMBER"));
      tmpBuff.append(_serialNumber);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_SYSTEM_MODEL"));
      tmpBuff.append(_arrayModel);
      
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_SYSTEM_TYPE"));
      tmpBuff.append(_systemType);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_SYSTEM_NAME"));
      tmpBuff.append(_systemName);
      tmpBuff.append(LINE_SEPARATOR);
      
      // The restore message block, preceded by an extra blank line, appears only when a non-empty
      // message has been set. The default empty string suppresses it.
      if(_restoreConfMessage != null && !_restoreConfMessage.isEmpty()){
         tmpBuff.append(LINE_SEPARATOR);
         tmpBuff.append(getRestoreConfMessage());
      }
      tmpBuff.append(LINE_SEPARATOR);
      
      return tmpBuff;
   }

   /**
    * Prints the counter fields as they stand. The matched count is whatever setConversionFWDisks,
    * addConversionFWDisks or setMatchedJClassDisks last left, while the total comes only from
    * setTotalJClassDisks. A start or end time never set prints as null.
    */
   private StringBuffer _generateReportSummary() {
      StringBuffer tmpBuff = new StringBuffer();

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_REPORT_TITLE"));

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_START_TIME"));
      tmpBuff.append(_startTime);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_END_TIME"));
      tmpBuff.append(_endTime);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_JCLASS_DRIVES"));
      tmpBuff.append(_totalJClassDisks);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_MATCHED_DRIVES"));
      tmpBuff.append(_matchedJClassDisks);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_COMPLETED_DRIVES"));
      tmpBuff.append(_completedDisks);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_FAILED_DRIVES"));
      tmpBuff.append(_failedDisks);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_NONQUALIFIED_DRIVES"));
      tmpBuff.append(_nonQualifiedDisks);
      tmpBuff.append(LINE_SEPARATOR);

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NUMBER_OF_REMAINING_DRIVES"));
      tmpBuff.append(_remainingDisks);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(LINE_SEPARATOR);

      return tmpBuff;
   }

   /**
    * Lists unmatched disks by ID, then four sections: failed, non-qualified, remaining and
    * converted. Each section has its own buffer, so a single pass over the firmware files can feed
    * all four.
    */
   private StringBuffer _generateReportDetails() {
      StringBuffer tmpBuff = new StringBuffer();

      tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_UNMATCHED_VNXE_DRIVES"));
      // A null or empty unmatched list prints the none text instead of IDs.
      if (null != _unmatchedDisks && _unmatchedDisks.size() > 0) {
         for (int i = 0; i < _unmatchedDisks.size(); i++) {
            tmpBuff.append(_unmatchedDisks.get(i).getDiskID());
            tmpBuff.append(LINE_SEPARATOR);
         }
      } else {
         tmpBuff.append(_rscMgr.getString("CONVERSION_REPORT_NONE_INFO"));
      }
      tmpBuff.append(LINE_SEPARATOR);

      StringBuffer failedDiskBuff = new StringBuffer(_rscMgr.getString("CONVERSION_REPORT_FAILED_VNXE_DRIVES"));
      StringBuffer nonQualiDiskBuff = new StringBuffer(_rscMgr.getString("CONVERSION_REPORT_NON_QUALIFIED_DRIVES"));
      StringBuffer remainDiskBuff = new StringBuffer(_rscMgr.getString("CONVERSION_REPORT_REMAINING_DRIVES"));
      StringBuffer convertedDiskBuff = new StringBuffer(_rscMgr.getString("CONVERSION_REPORT_CONVERTED_DRIVES"));
      Set<String> fwFiles = _conversionFWDisks.keySet();
      for (String fwFile : fwFiles) {
         ConversionDisks cDisks = _conversionFWDisks.get(fwFile);
         // The label comes from the group's current mode, so its failed, non-qualified and
         // remaining disks all carry the mode of its most recent addition. Converted disks are
         // labelled per mode instead.
         String convMode = _genI18NConversionMode(cDisks.getConversionMode());
         failedDiskBuff.append(_generateDiskContent(fwFile, cDisks.getFailedDisks(), convMode));
         nonQualiDiskBuff.append(_generateDiskContent(fwFile, cDisks.getNonQualifiedDisks(), convMode));
         remainDiskBuff.append(_generateDiskContent(fwFile, cDisks.getRemainingDisks(), convMode));
         convertedDiskBuff.append(_genCompletedDiskContent(
               fwFile, cDisks.getAllCompletedDisks()));
      }

      // The none text is chosen from the aggregate counters, not from what the loop appended, so
      // it relies on the counters being kept in step with the per-file lists.
      if (_failedDisks == 0)
         failedDiskBuff.append(_rscMgr.getString("CONVERSION_REPORT_NONE_INFO"));
      if (_nonQualifiedDisks == 0)
         nonQualiDiskBuff.append(_rscMgr.getString("CONVERSION_REPORT_NONE_INFO"));
      if (_remainingDisks == 0)
         remainDiskBuff.append(_rscMgr.getString("CONVERSION_REPORT_NONE_INFO"));
      if (_completedDisks == 0)
         convertedDiskBuff.append(_rscMgr.getString("CONVERSION_REPORT_NONE_INFO"));

      tmpBuff.append(failedDiskBuff);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(nonQualiDiskBuff);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(remainDiskBuff);
      tmpBuff.append(LINE_SEPARATOR);
      tmpBuff.append(convertedDiskBuff);
      tmpBuff.append(LINE_SEPARATOR);

      return tmpBuff;
   }
   
   /**
    * Maps the three conversion modes to their wizard labels. NONE and any other value fall to the
    * no-option label. mode must not be null, since a switch on a null enum throws
    * NullPointerException.
    */
   private String _genI18NConversionMode(ConversionMode mode) {
      String convMode = null;
      switch(mode){
         case HIGH_CONVERSION:
            convMode = _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION3");
            break;
         case HIGH_PARALLEL_CONVERSION:
            convMode = _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_FAST");
            break;
         case LOW_CONVERSION:
            convMode = _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION1");
            break;
            default:
               convMode = _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_NO_OPTION_SELECTED");
               break;
      }
      return convMode;
   }
    
   
   /**
    * An empty map yields an empty buffer, so a file with no converted disks adds nothing.
    * Otherwise one header line per file is followed, for each mode, by an option line and that
    * mode's disk entries. The header literal is not localized. With fileName fw.bin it comes out
    * as "Firmware file:  fw.bin " and \r\n, the double space coming from the literal's trailing
    * space plus the format's own.
    */
   private StringBuffer _genCompletedDiskContent(String fileName, 
         HashMap<ConversionMode, List<DiskInfo>> completedDisks) {
      StringBuffer convBuff = new StringBuffer();
      if(completedDisks.size() > 0) {
         Formatter formatter = new Formatter(convBuff);
         formatter.format("%s %s \r\n", "Firmware file: ", fileName);
         Set<ConversionMode> modes = completedDisks.keySet();
         for(ConversionMode mode : modes) {
            formatter.format("%s %s \r\n", _rscMgr.getString("CONVERSION_REPORT_CONVERSION_OPTION"),
                  _genI18NConversionMode(mode));
            _appendDiskInfo(formatter, completedDisks.get(mode));
         }
      }
      return convBuff;
   }
   
   /**
    * Writes five lines per disk: the ID, then vendor, TLA, revision and type, with a blank line
    * after each disk. Each line is indented nine columns, eight from a single space
    * right-justified by %8s and one from the separator. Labels are left-justified in 20 columns so
    * the values line up.
    */
   private void _appendDiskInfo(Formatter formatter, List<DiskInfo> diskInfos) {
      for (int i=0; i< diskInfos.size(); i++) {
         formatter.format("%8s %-20s \r\n", " ", diskInfos.get(i).getDiskID() );
         formatter.format("%8s %-20s %s \r\n", " ", _rscMgr.getString("CONVERSION_REPORT_DISK_INFO_VENDOR"), 
               diskInfos.get(i).getVendor());
         formatter.format("%8s %-20s %s \r\n", " ", _rscMgr.getString("CONVERSION_REPORT_DISK_INFO_TLA"), 
               diskInfos.get(i).getTLA());
         formatter.format("%8s %-20s %s \r\n", " ", _rscMgr.getString("CONVERSION_REPORT_DISK_INFO_REVISION"), 
               diskInfos.get(i).getRevision());
         formatter.format("%8s %-20s %s \r\n\r\n", " ", _rscMgr.getString("CONVERSION_REPORT_DISK_INFO_TYPE"), 
               diskInfos.get(i).getType());
      }
   }
   
   /**
    * Uses the same header as the converted section, but with one option line built from the
    * already-localized mode string. An empty list yields nothing, and the list must not be null
    * because size() is called on it.
    */
   private StringBuffer _generateDiskContent(String fileName, List<DiskInfo> diskInfos, String mode) {
      StringBuffer convBuff = new StringBuffer();
      if (diskInfos.size() > 0) {
         Formatter formatter = new Formatter(convBuff);
         formatter.format("%s %s \r\n", "Firmware file: ", fileName);
         formatter.format("%s %s \r\n", _rscMgr.getString("CONVERSION_REPORT_CONVERSION_OPTION"), mode);
         _appendDiskInfo(formatter, diskInfos);
      }
      return convBuff;
   }

   public List<DiskInfo> getUnmatchedDisks() {
      return _unmatchedDisks;
   }

   public void setUnmatchedDisks(List<DiskInfo> unmatchedDisks) {
      this._unmatchedDisks = unmatchedDisks;
   }

   public int getCompletedDisks() {
      return _completedDisks;
   }

   public void setCompletedDisks(int completedDisks) {
      this._completedDisks = completedDisks;
   }

   public int getFailedDisks() {
      return _failedDisks;
   }

   public void setFailedDisks(int failedDisks) {
      this._failedDisks = failedDisks;
   }

   public int getNonQualifiedDisks() {
      return _nonQualifiedDisks;
   }

   public void setNonQualifiedDisks(int nonQualifiedDisks) {
      this._nonQualifiedDisks = nonQualifiedDisks;
   }

   public int getRemainingDisks() {
      return _remainingDisks;
   }

   public void setRemainingDisks(int remainingDisks) {
      this._remainingDisks = remainingDisks;
   }

   public HashMap<String, ConversionDisks> getConversionFWDisks() {
      return _conversionFWDisks;
   }

   /**
    * Stores the given map itself, then recomputes the four counters by summing list sizes over
    * every file and every completed mode, and sets the matched count to their sum. For example,
    * file A with completed HIGH 3 and LOW 1, failed 2 and remaining 1, plus file B with 4
    * non-qualified, gives completed 4, failed 2, non-qualified 4, remaining 1 and matched 11. A
    * null map is stored but leaves every counter as it was.
    */
   public void setConversionFWDisks(HashMap<String, ConversionDisks> conversionFWDisks) {
      this._conversionFWDisks = conversionFWDisks;
      
      if (null != _conversionFWDisks) {
         Set<String> tmpSet = _conversionFWDisks.keySet();
         Iterator<String> iter = tmpSet.iterator();

         // The counters are reset before summing, so the result replaces totals from earlier calls
         // rather than adding to them.
         _completedDisks = 0;
         _failedDisks = 0;
         _nonQualifiedDisks = 0;
         _remainingDisks = 0;

         while (iter.hasNext()) {
            String tmpFW = iter.next();
            ConversionDisks tmpCDisks = _conversionFWDisks.get(tmpFW);
            
            HashMap<ConversionMode, List<DiskInfo>> completedDisks = 
                  tmpCDisks.getAllCompletedDisks();
            Iterator<DiskConvertWizardData.ConversionMode> citer = completedDisks.keySet().iterator();
            while(citer.hasNext()) {
               ConversionMode mode = citer.next();
               _completedDisks += completedDisks.get(mode).size();
            }
            _failedDisks += tmpCDisks.getFailedDisks().size();
            _nonQualifiedDisks += tmpCDisks.getNonQualifiedDisks().size();
            _remainingDisks += tmpCDisks.getRemainingDisks().size();
         }
         _matchedJClassDisks = _completedDisks + _failedDisks
               + _nonQualifiedDisks + _remainingDisks;
      }
   }

   /**
    * A new name stores the group as given and adds its sizes to the counters. Completed disks are
    * counted only under the group's current mode. The group must hold a completed list for that
    * mode, since getCompletedDisksByMode returns null otherwise and size() would be called on it.
    */
   public void addConversionFWDisks(String name, ConversionDisks disks) {
      ConversionDisks tmpDisks = _conversionFWDisks.get(name);
      ConversionMode mode = disks.getConversionMode();
      if (null == tmpDisks) {
         _conversionFWDisks.put(name, disks);
         _completedDisks += disks.getCompletedDisksByMode(mode).size();
         _failedDisks += disks.getFailedDisks().size();
         _nonQualifiedDisks += disks.getNonQualifiedDisks().size();
         _remainingDisks += disks.getRemainingDisks().size();
         // Only this branch raises the matched count; merging into an existing file leaves it
         // unchanged.
         _matchedJClassDisks += (disks.getCompletedDisksByMode(mode).size() 
               + disks.getFailedDisks().size()
               + disks.getNonQualifiedDisks().size() 
               + disks.getRemainingDisks().size());
      } else {
            // For a known name, completed disks accumulate, and the stored group's mode switches
            // to the new one. The failed, non-qualified and remaining lists are replaced instead.
            // Each of those counters moves by new size minus old size, computed before the old
            // list is replaced. For example, 3 stored failed disks replaced by 1 change
            // _failedDisks by 1 - 3 = -2.
            _completedDisks += disks.getCompletedDisksByMode(mode).size();
            tmpDisks.addCompletedDisks(mode, disks.getCompletedDisksByMode(mode));
            _failedDisks += disks.getFailedDisks().size()
                  - tmpDisks.getFailedDisks().size();
            tmpDisks.setFailedDisks(disks.getFailedDisks());
            _nonQualifiedDisks += disks.getNonQualifiedDisks().size()
                  - tmpDisks.getNonQualifiedDisks().size();
            tmpDisks.setNonQualifiedDisks(disks.getNonQualifiedDisks());
            _remainingDisks += disks.getRemainingDisks().size()
                  - tmpDisks.getRemainingDisks().size();
            tmpDisks.setRemainingDisks(disks.getRemainingDisks());
      }
   }

   public String getSerialNumber() {
      return _serialNumber;
   }

   public void setSerialNumber(String esn) {
      this._serialNumber = esn;
   }

   public String getArrayModel() {
      return _arrayModel;
   }

   public void setArrayModel(String arrayModel) {
      this._arrayModel = arrayModel;
   }

   public Date getStartTime() {
      return _startTime;
   }

   public void setStartTime(Date startTime) {
      this._startTime = startTime;
   }

   public Date getEndTime() {
      return _endTime;
   }

   public void setEndTime(Date endTime) {
      this._endTime = endTime;
   }

   public int getTotalJClassDisks() {
      return _totalJClassDisks;
   }

   public void setTotalJClassDisks(int totalJClassDisks) {
      this._totalJClassDisks = totalJClassDisks;
   }

   public int getMatchedJClassDisks() {
      return _matchedJClassDisks;
   }

   public void setMatchedJClassDisks(int matchedJClassDisks) {
      this._matchedJClassDisks = matchedJClassDisks;
   }
   
   public void setSystemName(String name) {
      _systemName = name;
   }
   
   public String getSystemName() {
      return _systemName;
   }

   public void setSystemType(String type) {
      _systemType = type;
   }
   
   public String getSystemType() {
      return _systemType;
   }
   

   public String getRestoreConfMessage() {
      return _restoreConfMessage;
   }
   
   public void setRestoreConfMessage(String message) {
      _restoreConfMessage = message;
   }
   
   
   // end of public methods

   // field variables
   private HashMap<String, ConversionDisks> _conversionFWDisks = new HashMap<String, ConversionDisks>();
   /**
    * Null until set; null or empty prints the none text.
    */
   private List<DiskInfo> _unmatchedDisks = null;
   private String         _serialNumber;
   private String         _arrayModel;
   private String         _systemName;
   private String         _systemType;
   private Date           _startTime;
   private Date           _endTime;

   private int            _totalJClassDisks = 0;
   private int            _matchedJClassDisks = 0;
   /**
    * These four counters mirror the list sizes in _conversionFWDisks. setConversionFWDisks
    * recomputes them and addConversionFWDisks adjusts them. The plain setters overwrite them
    * without touching the lists.
    */
   private int            _completedDisks = 0;
   private int            _failedDisks = 0;
   private int            _nonQualifiedDisks = 0;
   private int            _remainingDisks = 0;
   
   /**
    * Empty by default, so the system section omits the restore block until a message is set.
    */
   private String         _restoreConfMessage = "";

   // a reference to a JNfxResourceManager that could be used to access text
   // resources
   private JNfxResourceManager _rscMgr = null;

   /**
    * Platform line separator, read once when the class loads and used between report lines. The
    * per-disk blocks end their lines with \r\n instead.
    */
   private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
