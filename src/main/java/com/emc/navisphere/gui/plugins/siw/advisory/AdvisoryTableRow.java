/*
 * Converts one AdvisoryEntry into the ten cell values of a table row, in the column order set by
 * the FIELD_INDEX constants and by TITLES. The status cell is built from resource keys derived
 * from the status key. The system and version cells are translated by Presentor using the
 * manager's presentation pattern. The wizard and category cells are joined from the entry's action
 * keys. A static initializer fetches the shared manager and replaces each TITLES entry with its
 * localized text, so TITLES holds display text while TITLE_IDS keeps the keys. setStatus keeps the
 * entry and its status cell in step.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.advisory.constraint.Presentor;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.List;

public class AdvisoryTableRow extends FxTableRow{
    
    
    /**
     * The entry also becomes the row's data object, which setStatus later casts back to an
     * AdvisoryEntry.
     */
    public AdvisoryTableRow(AdvisoryEntry advisory){
        super(null);
        Object[] objs = getData(advisory);
        setDataObject(advisory);
        setDataObjects(objs);
    }
    
    /**
     * This changes the underlying entry and rebuilds the status cell exactly as getData does, so
     * the entry and the displayed cell stay consistent after one call.
     */
    public void setStatus(AdvisoryStatus status) {
        ((AdvisoryEntry)getDataObject()).setStatus(status);
        
        setValueAt(new FxDefaultDisplayBuilder(_rscBundle.getString(status.getKey()+"_TEXT"),
                   _rscBundle.getIconFromKey(status.getKey()+"_ICON"), 
                   status,
                   _rscBundle.getString(status.getKey()+"_TOOLTIP"),
                   ""),
                   FIELD_INDEX_STATUS);
    }
    
    
    private Object[] getData(AdvisoryEntry advisory){
        
        Object date;
        Object knowlagebase;
        Object description; 
        Object fix;
        Object affectedSystem;
        Object system;
        Object systemVersion;
        Object wizard;
        Object category;
        // The pattern comes from the shared static manager, which the static initializer must have
        // found.
        PresentationPattern pattern=_advisoryManager.getPresentationPattern();
        
        // The array is sized FIELD_SIZE, and the ten index constants 0 to 9 fill each slot exactly
        // once.
        Object[] data = new Object[FIELD_SIZE];
        
        /* status */
        AdvisoryStatus status = advisory.getStatus();
        // The bundle must contain "<status key>_TEXT", "<status key>_ICON" and "<status key>_TOOLTIP" for every
        // status; the text shows the status beside its icon.
        data[FIELD_INDEX_STATUS] =  new FxDefaultDisplayBuilder(
                _rscBundle.getString(status.getKey()+"_TEXT"),
                _rscBundle.getIconFromKey(status.getKey()+"_ICON"), 
                status,
                _rscBundle.getString(status.getKey()+"_TOOLTIP"),
                "");

        /* date */
        date = advisory.getPropertyValue("DATE (yyyy-mm-dd)");
        data[FIELD_INDEX_DATE] = date;
        
        
        /* Knowledgebase */
        knowlagebase = advisory.getPropertyValue("Knowledgebase Solution");
        data[FIELD_INDEX_KNOWLEDGE] = knowlagebase;
                

        /* description */
        description = advisory.getPropertyValue("Description");
        data[FIELD_INDEX_DESCRIPTION] = description;
        
        /* fix? */
        fix = advisory.getPropertyValue("Fix?");
        data[FIELD_INDEX_FIXED] = fix;
        
        /* affected system */
        affectedSystem = advisory.getAffectedScope().toString();
        // getAffectedScope must return a non-null value here because toString is called on it
        // directly.
        data[FIELD_INDEX_SYSTEM_TYPE] = affectedSystem;
        
        /* system, System Version */
        system = advisory.getPropertyValue("Storage System");

        systemVersion = advisory.getPropertyValue("System Version");  
        
        AffectedScopeType affectedScopeType = AdvisoryUtils.getOriginalSystemType(advisory);
        
        // original value of advisory.
        String _original_system = system == null? null : system.toString();
        String _original_version = systemVersion == null? null : systemVersion.toString();
        
        // presented value.
        String _presented_system = Presentor.translate(_original_system, affectedScopeType, "model", pattern);
        // The same affected scope type and pattern are used for both values; only the "model" or
        // "version" argument tells Presentor which kind of value it is translating.
        String _presented_version = Presentor.translate(_original_version, affectedScopeType, "version", pattern);
        
        system = _presented_system;
        
        systemVersion = _presented_version;
        
        
        data[FIELD_INDEX_STORAGE_SYSTEM] = system;
        data[FIELD_INDEX_SYSTEM_VERSION] = systemVersion;
        
        /* wizard */
        wizard = "";
        String[] actionKeys = advisory.getActionKeys();
        // Wizard names are joined with ", ", and action keys that have no wizard name are skipped.
        // For example, with keys A, B, C where only B lacks a name, the cell becomes "nameA,
        // nameC". The length check keeps a separator from appearing before the first name.
        for (int i=0;i<actionKeys.length;i++){
            String name = TANDCategoryService.getWizardName(actionKeys[i]);
            if (name != null) {
                if (((String)wizard).length() > 0){
                    wizard = (String)wizard + ", ";
                }
                wizard = (String)wizard + name;
            }
                
        }
        data[FIELD_INDEX_WIZARD] = wizard;
        

        /* category */
        category = "";
        List categoryList = TANDCategoryService.populateCategory(actionKeys);
        // A separator follows every category except the last, so three categories give "X, Y, Z"
        // and an empty list gives "".
        for (int i =0;i<categoryList.size();i++) {
            category = (String)category + (String)categoryList.get(i);
            if (i != categoryList.size() - 1) {
                category =  (String)category + ", ";
            }
        }
        data[FIELD_INDEX_CATEGORY] = category;
        
        return data;
        
    }
    // Fields
    public final static int FIELD_SIZE = 10;
    
    public final static int FIELD_INDEX_STATUS = 0;
    public final static int FIELD_INDEX_DATE = 1;
    public final static int FIELD_INDEX_KNOWLEDGE = 2;
    public final static int FIELD_INDEX_DESCRIPTION = 3;
    public final static int FIELD_INDEX_SYSTEM_TYPE = 4;
    public final static int FIELD_INDEX_STORAGE_SYSTEM = 5;
    public final static int FIELD_INDEX_SYSTEM_VERSION = 6;
    public final static int FIELD_INDEX_WIZARD = 7;
    public final static int FIELD_INDEX_CATEGORY = 8;
    public final static int FIELD_INDEX_FIXED = 9;

    
    /**
     * This array is not final and is overwritten by the static block with localized header text;
     * the table model uses it for headers and uses TITLE_IDS as column identifiers.
     */
    public static String[] TITLES = {"STATUS_HEADER_TEXT",
        "DATE_HEADER_TEXT", 
        "KNOWLEDGEBASE_HEADER_TEXT", 
        "DESCRIPTION_HEADER_TEXT", 
        "AFFECTED_SYSTEM_HEADER_TEXT", 
        "SYSTEM_HEADER_TEXT",
        "SYSTEMVERSION_HEADER_TEXT", 
        "WIZARD_HEADER_TEXT",
        "CATEGORY_HEADER_TEXT", 
        "FIX_HEADER_TEXT"};
    
    
    public static final String[] TITLE_IDS = {"STATUS_HEADER_TEXT",
                                              "DATE_HEADER_TEXT", 
                                              "KNOWLEDGEBASE_HEADER_TEXT", 
                                              "DESCRIPTION_HEADER_TEXT", 
                                              "AFFECTED_SYSTEM_HEADER_TEXT", 
                                              "SYSTEM_HEADER_TEXT",
                                              "SYSTEMVERSION_HEADER_TEXT", 
                                              "WIZARD_HEADER_TEXT",
                                              "CATEGORY_HEADER_TEXT",
                                              "FIX_HEADER_TEXT"};
    
//  Constants

    private final static String BUNDLE_NAME =  
         "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
      
    /**
     * The bundle and manager are static and shared by every row; the manager is looked up once,
     * when the class is first loaded, so the service must already be registered by then.
     */
    private static FxResourceBundle _rscBundle = 
         FxResourceBundle.getBundle(BUNDLE_NAME);

    private static AdvisoryManager _advisoryManager = null;
    static {
        _advisoryManager = 
            (AdvisoryManager)FxServiceFactory.getService(AdvisoryManager.SERVICE_ID);
        
        // Static initializers run in textual order, so TITLES, TITLE_IDS and _rscBundle must stay
        // declared above this block. The loop also relies on TITLES and TITLE_IDS having the same
        // length.
        for (int i=0; i<TITLE_IDS.length; i++) {
            TITLES[i] = _rscBundle.getString(TITLE_IDS[i]);
        }
    }
}
