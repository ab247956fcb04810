/*
 * Decides whether each scope action, picked by its key string, is shown and enabled, and runs it.
 * tableSelectionChanged wraps the single selected row's data object as an action source and calls
 * getDisplayEffectMask, enabling the component only when that returns 3. performAction pulls the
 * scope out of a single extended action source and hands it to doScopeAction, which branches on
 * the key. The no-argument constructor fixes the key to the certificate detail action, and the
 * Node constructor hands the element to the superclass.
 */
package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.domainservice.IFxDomainService;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * A default scope action handler extends FxDefaultTableSelectionListener. 
 * It handles the scope login, logout, reconnect and certificate actions and
 * enables a component according to the current table selection.
 *
 * @see com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener
 */
public class FxScopeActionHandler extends FxDefaultTableSelectionListener
{
    /**
     * Constructs a {@link FxScopeActionHandler} for the certificate detail action.
     */
    public FxScopeActionHandler()
    {
        // With this key, the handler enables only for a certificate scope whose state has bit 16
        // set, and performing it opens that scope's certificate details dialog.
        setKey("CERT_DETAIL_MENU_ITEM");
    }

    /**
     * Constructs a {@link FxScopeActionHandler} from an XML element.
     *
     * @param element the XML element that describes this action handler
     */
    public FxScopeActionHandler(Node element)
        throws Exception
    {
        super(element);
    }

    
    /**
     * Compares by reference, not equals, so only the exact root domain object counts as local;
     * getDisplayEffectMask uses this to disable logout for it.
     */
    private boolean isLocalDomain(IFxScope scope)
    {
        IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
        return (domainService.getRootDomain() == scope);
    }

    /**
     * Returns 2 when there is not exactly one action source, 3 when there is one and the action is
     * enabled, and 0 when it is disabled. Only 3 enables the component in tableSelectionChanged.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSources)
    {
         int maskBits = 2;
         String key=getKey();

         if (!validateRules())
         {
            maskBits = 0;
         }


         if (key!=null)
         {
           // Any other count of sources falls through to maskBits 2. For example, two selected
           // sources give 2, which leaves the component disabled.
           if ((actionSources!=null) && (actionSources.length==1))
           {
             maskBits=3;
             // Starts true, so a source that is not an IFxExtendedActionSource, or whose action
             // object is not a scope, yields 3. So does a key that no branch below matches while
             // the scope is not unknown.
             boolean enabled=true;

             if (actionSources[0] instanceof IFxExtendedActionSource)
             {

                Object actionObj = ((IFxExtendedActionSource)actionSources[0]).getActionObject();
                IFxScope scope=null;
                if ((actionObj!=null) && (actionObj instanceof IFxScope))
                {
                   scope = (IFxScope)actionObj;
                }

                // we are dealing with a scope
                if (scope!=null)
                {
                   // Feature bit 2 is the bit that FxScope.setScopeLoginSupported sets, and state
                   // bit 4 is the bit that FxScope.setScopeUnKnown sets; the state mask is read
                   // twice, once for each bit.
                   boolean supportsLogin=FxGUIConstants.containsEffect(2L,scope.getScopeFeatureMask());
                   boolean isCertScope = FxGUIConstants.containsEffect(16L, scope.getScopeState());
                   boolean isUnknown  = FxGUIConstants.containsEffect(4L, scope.getScopeState());

                   if (!isUnknown)
                   {
                       if (key.equalsIgnoreCase("SCOPE_LOGIN"))
                       {
                           if (supportsLogin)
                           {
                              // Login is offered only while state bit 1, which FxScope.isLoggedIn
                              // tests, is clear, so a logged-in scope cannot log in again.
                              enabled=!FxGUIConstants.containsEffect(1L,scope.getScopeState());
                           }
                           else
                           {
                              enabled=false;
                           }
                       }


                       // if the MENU_ITEM is TEMPORARY_ACCEPT_MENU_ITEM or PERMANENT_ACCEPT_MENU_ITEM
                       // then check below
                       else if (key.equalsIgnoreCase("TEMPORARY_ACCEPT_MENU_ITEM") ||
                           key.equalsIgnoreCase("PERMANENT_ACCEPT_MENU_ITEM"))
                       {
                            // Permanent accept first needs a persisted certificate store. Either
                            // accept action then needs an FxCertificateScope with state bit 16
                            // set, and finally takes the secure system's isManageable answer.
                            IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

                           // if it is PERMANENT_ACCEPT_MENU_ITEM,then it should be persistent cert store
                            if (key.equalsIgnoreCase("PERMANENT_ACCEPT_MENU_ITEM") &&
                                !certService.isPersistedCertStorePresent())

                            {
                               enabled=false;
                            }


                            else if (scope instanceof FxCertificateScope)
                           {
                                FxSecureSystem secSys = ((FxCertificateScope) scope).getSecureSystem();
                                if (isCertScope)
                                {
                                    enabled = secSys.isManageable();
                                }
                                else
                                {
                                    enabled = false;
                                }
                           }

                           else
                           {
                                enabled = false;
                           }
                       }

                       else if (key.equalsIgnoreCase("CERT_DETAIL_MENU_ITEM") ||
                           key.equalsIgnoreCase("MANAGE_CERTIFICATES_MENU_ITEM"))

                       {
                           if (scope instanceof FxCertificateScope)

                           {
                                if (isCertScope)
                                {
                                    enabled = true;
                                }
                                else
                                {
                                    enabled = false;
                                }
                           }
                           else
                           {
                                enabled = false;
                           }
                       }

                       else if (key.equalsIgnoreCase("SCOPE_LOGOUT"))
                       {
                           // Logout needs three things: login support, a scope that is not the
                           // root domain, and state bit 1 set. For example, the root domain stays
                           // disabled even when logged in.
                           if ((supportsLogin) && (!isLocalDomain(scope)))
                           {
                              enabled=FxGUIConstants.containsEffect(1L,scope.getScopeState());
                           }

                           else
                           {
                              enabled=false;
                           }
                       }


                   }
                   // in the unknown state only the certificate actions may be enabled
                   else
                   {
                       // In the unknown state only the four certificate keys can be enabled; every
                       // other key, including SCOPE_LOGIN and SCOPE_LOGOUT, is set to false at the
                       // final else.
                       if (key.equalsIgnoreCase("TEMPORARY_ACCEPT_MENU_ITEM") ||
                           key.equalsIgnoreCase("PERMANENT_ACCEPT_MENU_ITEM"))
                       {
                            IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

                            if (key.equalsIgnoreCase("PERMANENT_ACCEPT_MENU_ITEM") &&
                                !certService.isPersistedCertStorePresent())
                            {
                               enabled=false;
                            }
                            else if (scope instanceof FxCertificateScope)
                            {
                                FxSecureSystem secSys = ((FxCertificateScope) scope).getSecureSystem();
                                if (isCertScope)
                                {
                                    enabled = secSys.isManageable();
                                }
                                else
                                {
                                    enabled = false;
                                }
                            }
                            else
                            {
                                enabled = false;
                            }
                       }
                       else if (key.equalsIgnoreCase("CERT_DETAIL_MENU_ITEM") ||
                           key.equalsIgnoreCase("MANAGE_CERTIFICATES_MENU_ITEM"))
                       {
                           if (scope instanceof FxCertificateScope)
                           {
                                if (isCertScope)
                                {
                                    enabled = true;
                                }
                                else
                                {
                                    enabled = false;
                                }
                           }
                           else
                           {
                                enabled = false;
                           }
                       }
                       else
                       {
                           enabled=false;
                       }
                   }

                   // Runs after both branches and overrides them for reconnect when state bit 16
                   // is clear: enabled becomes isUnknown. So an unknown scope can reconnect even
                   // though the unknown branch set false. With bit 16 set, reconnect keeps the
                   // earlier result: false when unknown, and the initial true otherwise.
                   if ((key.equalsIgnoreCase("SCOPE_RECONNECT")) &&
                           (!isCertScope))
                       {
                            enabled = isUnknown;
                       }
                }
            }



             if (!enabled)
             {
                maskBits=0;
             }
          }
          else
           {
              maskBits=2;
           }
         }



        return maskBits;
    }


    /**
     * Does nothing unless there is a key and exactly one source, and that source is an
     * IFxExtendedActionSource holding a non-null IFxScope.
     */
    public void performAction(IFxActionSource[] actionSources)
    {
        String key=getKey();


        if ((key!=null) &&
            (actionSources!=null) &&
            (actionSources.length==1))
        {
           IFxScope scope = null;

           if (actionSources[0] instanceof IFxExtendedActionSource)
           {
              Object actionObj = ((IFxExtendedActionSource)actionSources[0]).getActionObject();
              if ((actionObj!=null) && (actionObj instanceof IFxScope))
              {
                  scope=(IFxScope)((IFxExtendedActionSource)actionSources[0]).getActionObject();
              }

           }

           if (scope!=null)
           {
              doScopeAction(scope,key);
           }

        }
    }

    private void doScopeAction(final IFxScope scope,String key)
    {

        // Login and reconnect both call login(null) on the scope and run it through the thread
        // service outside the Swing event dispatch thread, so this method returns before login
        // finishes. Logout runs directly on the calling thread.
        if (key.equalsIgnoreCase("SCOPE_LOGIN") ||
            key.equalsIgnoreCase("SCOPE_RECONNECT"))
        {

            IFxThreadService threadSvc = (IFxThreadService) FxServiceFactory.getService("ThreadService");
            threadSvc.runOutSideEDT(new FxCoreNamedRunnable()
            {
                public void run()
                {
                    scope.login(null);
                }
            });
        }
        else if (key.equalsIgnoreCase("SCOPE_LOGOUT"))
        {
           scope.logout();
        }


        else if (key.equalsIgnoreCase("MANAGE_CERTIFICATES_MENU_ITEM"))
        {

           // Ignores the selected scope and opens the service's certificate management dialog.
           IFxCertificateValidationService certService = (IFxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");
           certService.displayCertificateMgmtDialog();

        }

        else if (key.equalsIgnoreCase("CERT_DETAIL_MENU_ITEM"))
        {

           // Does nothing for a scope that is not an FxCertificateScope, although
           // getDisplayEffectMask has normally already disabled the action in that case.
           if (scope instanceof FxCertificateScope)
           {
                ((FxCertificateScope) scope).getSecureSystem().displayCertificateDetailsDialog(true);
           }


        }

        else if (key.equalsIgnoreCase("TEMPORARY_ACCEPT_MENU_ITEM"))
        {

           // The temporary and permanent accept actions call the same method and differ only in
           // the flag: false here, true for permanent.
           if (scope instanceof FxCertificateScope)
           {
                ((FxCertificateScope) scope).getSecureSystem().acceptAllCertificates(false);           }

        }

        else if (key.equalsIgnoreCase("PERMANENT_ACCEPT_MENU_ITEM"))
        {

           if (scope instanceof FxCertificateScope)
           {
               ((FxCertificateScope) scope).getSecureSystem().acceptAllCertificates(true);

           }


        }

    }


    /**
     * The selected row's data object is cast to IFxActionSource, so a row holding anything else
     * throws ClassCastException. No selection or several selected rows always disables the
     * component.
     */
    public void tableSelectionChanged(FxTableRow[] selectedRows, Component component)
    {
        boolean enable = false;
        if ((selectedRows!=null) && (selectedRows.length==1))
        {
            IFxActionSource[] actionSources = new IFxActionSource[1];
            actionSources[0]=(IFxActionSource)selectedRows[0].getDataObject();
            int effect = getDisplayEffectMask(actionSources);
            // Only the enabled-and-single-source result counts; 2, the value for a null key, also
            // leaves the component disabled.
            if (effect==3)
            {
                 enable=true;
            }
        }
        else
        {
            enable=false;
        }

        component.setEnabled(enable);

    }



}
