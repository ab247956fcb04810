/*
 * Table model that shows scopes as six-column rows: name, type, ID, model, software revision and
 * IP address. Header texts and tooltips come from the model's resource bundle, in the same order
 * as the column index constants. processTreeNode narrows the incoming scope set before passing it
 * to the superclass. getScopeRow builds a row by re-reading the scope from the ScopeService root
 * tree and filling every column with a property value or an empty string. It also picks a link or
 * a label renderer for the name column.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.services.enterprisesectionservice.Scopes.FxScopesTableModel;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Node;

public class NSTSystemListTableModel extends FxScopesTableModel 
{
   /**
    * Column indices; they must stay in step with the header arrays, the six-slot value array and
    * the six class types set on each row.
    */
   private static final int SCOPE_NAME_COL = 0;
   private static final int SCOPE_TYPE_COL = 1;
   private static final int SCOPE_ID_COL   = 2;
   private static final int SCOPE_MODEL_COL= 3;
   private static final int SCOPE_SOFTWARE_REV_COL = 4;
   private static final int SCOPE_IP_ADDRESS_COL   = 5;
   
   public NSTSystemListTableModel(Node tableModelNode) throws Exception
   {
      super(tableModelNode);   
   }

   protected String[] getTableHeaderToolTips() 
   {
      FxResourceBundle bundle = getResourceBundle();
      String[] nonTreeHeaderToolTips = {bundle.getString("NAME_COL_HEADER_TOOLTIP"),
                                        bundle.getString("TYPE_COL_HEADER_TOOLTIP"),
                                        bundle.getString("ID_COL_HEADER_TOOLTIP"),
                                        bundle.getString("MODEL_COL_HEADER_TOOLTIP"),
                                        bundle.getString("SOFTWARE_COL_HEADER_TOOLTIP"),
                                        bundle.getString("IP_COL_HEADER_TOOLTIP"),};
      String[] treeHeaderToolTips = {bundle.getString("NAME_COL_HEADER_TOOLTIP"),
                                     bundle.getString("TYPE_COL_HEADER_TOOLTIP"),
                                     bundle.getString("ID_COL_HEADER_TOOLTIP"),
                                     bundle.getString("MODEL_COL_HEADER_TOOLTIP"),
                                     bundle.getString("SOFTWARE_COL_HEADER_TOOLTIP"),
                                     bundle.getString("IP_COL_HEADER_TOOLTIP")};
      // Both arrays hold the same keys in the same order, so tree and non-tree tables show
      // identical tooltips; the branch only matters if one array is changed.
      return isTreeTable() ? treeHeaderToolTips : nonTreeHeaderToolTips;
   }

   protected String[] getTableHeaders() 
   {
      FxResourceBundle bundle = getResourceBundle();
      String[] nonTreeTableColumnHeaders = {bundle.getString("NAME_COL_HEADER_TEXT"),
                                            bundle.getString("TYPE_COL_HEADER_TEXT"),
                                            bundle.getString("ID_COL_HEADER_TEXT"),
                                            bundle.getString("MODEL_COL_HEADER_TEXT"),
                                            bundle.getString("SOFTWARE_COL_HEADER_TEXT"),
                                            bundle.getString("IP_COL_HEADER_TEXT")};
      String[] treeTableColumnHeaders = {bundle.getString("NAME_COL_HEADER_TEXT"),
                                         bundle.getString("TYPE_COL_HEADER_TEXT"),
                                         bundle.getString("ID_COL_HEADER_TEXT"),
                                         bundle.getString("MODEL_COL_HEADER_TEXT"),
                                         bundle.getString("SOFTWARE_COL_HEADER_TEXT"),
                                         bundle.getString("IP_COL_HEADER_TEXT")};
      // As with the tooltips, both header arrays are identical, so isTreeTable does not change the
      // result today.
      return isTreeTable() ? treeTableColumnHeaders : nonTreeTableColumnHeaders;
   }

   protected ArrayList<FxTableRow> processTreeNode( FxTreeNode parentNode,
                                                FxTableRow parentRow,
                                                Set<IFxScope> scopes)
   {
      // Only scopes from a HashSet are passed on, and NST scopes are left out
      Set scopesNew = new HashSet(scopes.size());
      // Any Set that is not a HashSet, a TreeSet say, leaves scopesNew empty, so the superclass
      // receives no scopes at all.
      if(scopes instanceof HashSet) 
      {
         for(IFxScope scope: scopes) 
         {
            // A substring match on the fully qualified class name, so a class named
            // com.example.MyNSTScope, or any class in a package whose name contains NST, is
            // dropped.
            if(!scope.getClass().getName().contains("NST")) 
               scopesNew.add(scope);
         }
      }
      // The raw-typed set goes where Set<IFxScope> is expected; it only ever holds IFxScope
      // elements copied in the loop above.
      return super.processTreeNode(parentNode, parentRow, scopesNew); 
   }

   /**
    * Given an IFxScope, this method returns the corresponding FxTableRow.
    * 
    * @param scope  The scope that is being processed
    * @return       The table row which will be inserted into the table,
    *               or null if the scope is not in the scope tree
    */
   protected FxTableRow getScopeRow(IFxScope scope)
   {
      IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService( "ScopeService");
      // The row is built from the scope's own entry in the root scope tree rather than from the
      // argument; if getTreeNode finds none, currentScope stays null and no row is made.
      FxTreeNode currentScopeTreeNode= scopeService.getRootNodeScope().getTreeNode( scope );
      IFxScope currentScope = null;
      FxTableRow tableRow = null;
      Object[] columnValues;
      
      if( currentScopeTreeNode != null )
         currentScope = (IFxScope)currentScopeTreeNode.getUserObject();

      // Six slots, one per column constant; when a row is built, each property read below falls
      // back to an empty string, so no cell is left null.
      columnValues= new Object[6];
      // The action source wraps the argument scope, not the tree copy, and is obtained even when
      // the method ends up returning null.
      IFxExtendedActionSource extendedActionSource = getWrappedActionObj(scope);

      if(currentScope != null)
      {
         // The name cell pairs the scope's display builder with a new MenuLinkActionHandler
         // instead of holding plain text.
         columnValues[SCOPE_NAME_COL]= new FxActionInformation((IFxDisplayable)currentScope.getDisplayBuilder(), new MenuLinkActionHandler());

         columnValues[SCOPE_TYPE_COL] = currentScope.getPropertyValue("DISPLAY_SCOPE_TYPE");
         if(columnValues[SCOPE_TYPE_COL] == null) columnValues[SCOPE_TYPE_COL] = "";
            
         columnValues[SCOPE_ID_COL] = currentScope.getPropertyValue("SCOPE_ID");
         if(columnValues[SCOPE_ID_COL] == null) columnValues[SCOPE_ID_COL] = "";

         columnValues[SCOPE_MODEL_COL]= currentScope.getPropertyValue("DISPLAY_SCOPE_MODEL");
         // The model prefers the display form: with DISPLAY_SCOPE_MODEL unset and SCOPE_MODEL set,
         // the raw model is shown, and with both unset the cell is empty.
         if(columnValues[SCOPE_MODEL_COL] == null){
        	 columnValues[SCOPE_MODEL_COL]= currentScope.getPropertyValue("SCOPE_MODEL");
         }         
         if(columnValues[SCOPE_MODEL_COL] == null) columnValues[SCOPE_MODEL_COL] = "";

         columnValues[SCOPE_SOFTWARE_REV_COL] = currentScope.getPropertyValue("SCOPE_SW_REVISION");
         if(columnValues[SCOPE_SOFTWARE_REV_COL] == null) columnValues[SCOPE_SOFTWARE_REV_COL]="";

         Object rawIp = currentScope.getPropertyValue("SCOPE_URL");
         // Only a URL value becomes a host string through decodeIPv6Host; a String or any other
         // type stored under SCOPE_URL leaves the cell empty.
         if (rawIp != null && rawIp instanceof URL) 
         {
             columnValues[SCOPE_IP_ADDRESS_COL] = FxURLUtilities.decodeIPv6Host((URL) rawIp);
         }
         else
         {
             columnValues[SCOPE_IP_ADDRESS_COL] = "";
         }

         tableRow = new FxTableRow(columnValues, extendedActionSource);
         
         // apply the renderer and editor to the row unless overriden by setting of the
         // name attribute below
         Class classType = FxLabel.class;
         
         // The name cell becomes a link only when the scope has this navigation stack property and
         // its state contains neither effect 2 nor effect 8; otherwise it stays a label.
         Object systemSectionNav = currentScope.getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK");
         
         if (systemSectionNav != null)
         {
            if (FxGUIConstants.doesNotContainEffect(2L, currentScope.getScopeState()) &&
                FxGUIConstants.doesNotContainEffect(8L, currentScope.getScopeState()))
            {
               classType = FxLink.class;
            }
         }
         
         // One renderer class per column, in column order; only the first entry varies from row to
         // row.
         tableRow.setClassTypes(new Class[] {classType, 
                                             FxLabel.class, 
                                             FxLabel.class,
                                             FxLabel.class,
                                             FxLabel.class, 
                                             FxLabel.class});
      }
      // Null when the scope is not found in the root tree, so callers must cope with a missing
      // row.
      return tableRow;
   }

   /**
    * Returns the table row for the given scope; the flag is ignored.
    *  
    * @param currentScope The scope that is being processed
    * @param isApplyDefaultRowAttributes which is a boolean flag to indicate whether apply
    * default row attributes.
    * @return The table row for the scope.
    */
   protected FxTableRow getScopeRow(IFxScope currentScope, boolean isApplyDefaultRowAttributes)
   {
      // Both overloads give the same row, including null for a scope outside the root tree.
      return getScopeRow(currentScope);
   }

}
