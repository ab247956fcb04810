package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Action handler for the advisory table, driven by its configured key: either navigate to the
 * all-scopes view or open the detail dialog for a clicked row.
 */
public class AdvisoryTableActionListener extends FxDefaultActionHandler{
    
    /**
     * RESOURCE_BUNDLE is declared further down, but it is a compile-time constant, so it already
     * holds its value when this field initializer runs.
     */
    private FxResourceBundle _rscBundle = FxResourceBundle.getBundle(RESOURCE_BUNDLE);
    private FxDefaultTable _table = null;

    public AdvisoryTableActionListener() {
           
    }

    public AdvisoryTableActionListener(Node source ) 
                                throws Exception {
        super(source);
    }
   
    /**
     * TAND title bar button is pages navigation button
     */
    public void performAction(IFxActionSource[] selectedObjects) {        
       // A null key does nothing, and keys other than the two handled below are ignored.
       String key = getKey();
       if (key != null) {
           // When user click "All advisory" on TAND title bar, navigate to AdvisoryCenter Plug-in "All Scope" view
           if (key.compareTo("SHOW_ALL_ACTION") == 0) {
               IFxAllScopesScopeService scopeService = 
                        (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");

               if (scopeService != null) {
                    IFxAllScopesScope allScopesScope = scopeService.getAllScopesScope();
                    if (allScopesScope != null) {
                        // The navigation target is the all-scopes scope ID followed by "TAND". If
                        // the service or the scope is null, no navigation happens.
                        Object[] whereToObjs = {allScopesScope.getScopeUniqueID(), "TAND"};
                        /* Setup where to navigate to */
                        FxNavigationInformation navInfo = new FxNavigationInformation(whereToObjs);

                        /* Tell FX Framework to navigate to the location */
                        FxNavigationInformation.requestCurrentSelection(navInfo);
                        
                     }
                }
                
           } else if (key.compareTo("SHOW_TAND_ROW_IN_DETAIL") == 0){
               // When user click on resulting advisory tables' row, bring up the dialog to show advisory detail info
               try {
               if (selectedObjects != null && selectedObjects[0] instanceof AdvisoryEntry){
                   // Only the first selected object is shown. The table comes from setTAND_TABLE
                   // and stays null until that injection has happened.
                   AdvisoryDetailDialog.showDialog((AdvisoryEntry)selectedObjects[0], 
                           _table, _rscBundle.getString("TAND_TABLE_DETAIL_DIALOG_TITLE_TEXT"));
                   
               }
               } catch (Exception e){
                 e.printStackTrace();
                 // Any failure while opening the dialog is printed and then reported as an
                 // internal error, using the dialog title text.
                 JNfxMessageBox.showInternalErrorMessage(
                         _rscBundle.getString("TAND_TABLE_DETAIL_DIALOG_TITLE_TEXT"));
             }
           }
       }
    }   
    
    /**
     * 
     * Inject source to perform the action on.
     * @param table
     */
    @FxXmlReferenceInsert
    public void setTAND_TABLE(AdvisoryTable table) {
        _table = table;
    }

   private final static String RESOURCE_BUNDLE = 
            "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
  
}
