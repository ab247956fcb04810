/*
 * Decides, for each directory action key, whether the menu shows the action hidden, disabled or
 * enabled, and opens the dialog that belongs to the key when it is chosen. getDisplayEffectMask
 * first defers to the base class mask. It then picks one branch by key, drawing on the root
 * domain's scope states, the login's roles and scope, a runtime property and the managed software
 * revision. performAction compares the same keys and opens the matching modal or modeless dialog,
 * logging any exception the dialog throws.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.directory.MultiDomain.MultiDomainConfigurationDialog;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.FxScopeSelectorDialog;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * The action class of Directory folder
 */
public class DirectoryActions extends JNfxAction
{
    /**
     * The "Directory" resource bundle. One action key is its DOMAIN_STATE string, so that key is
     * matched through the bundle rather than a literal.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
                                                                  "Directory");

    /**
     * DirectoryActions
     * 
     * This is the constructor of the directory action class.
     */
    public
        DirectoryActions(Node rootNode) throws Exception
    {
        super(rootNode);
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] fxActionSource)
    {
        // If the base class mask lacks enable, the action is hidden whatever its key.
        if(!hasDisplayEffect(DISPOP_ENABLE, super.getDisplayEffectMask(fxActionSource)))
        {
            return DISPOP_HIDE;
        }

        // Both flags stay false unless the root domain and its block scope are found.
        // SELECT_MASTER and CONFIGURE_NTP need both flags true to be enabled.
        boolean bEnableMultiDomain = false;
        boolean bEnableMaster = false;

        /* Check scope block to see whether it's enabled or disabled */
        IFxDomainScope domain = NaviDomain.getRootDomain();
        if(null != domain)
        {
            IFxScope rootSystem = domain.getRootSystem();
            IFxScope block = null;
            block = ScopeUtility.getRootSystemBlockScope(domain);

            if(block != null)
            {
                // bEnableMaster tests effect 1L in the block scope's state; bEnableMultiDomain
                // tests the same effect in the root system's state.
                bEnableMaster = FxGUIConstants.containsEffect(
                                                             1L,
                                                             block
                                                                     .getScopeState());

                bEnableMultiDomain = FxGUIConstants.containsEffect(
                                                                  1L,
                                                                  rootSystem
                                                                          .getScopeState());
            }
        }

        // effect mask: 0 = hidden, 2 = shown disabled, 3 = shown enabled
        int iNavContentEffectMask = DISPOP_DISABLE;

        String strActionKey = getKey();

        // A loopback gateway disables every action at this point, before any key is examined, even
        // though the scope flags have already been read.
        if(JNfxRunEnvironment.isLoopBackGateway())
        {
            return DISPOP_DISABLE;
        }

        NaviSecurityInformation securityInfo = NaviSecurityInformation
                .getInstance();

        boolean bIsInitialized;
        try
        {
            bIsInitialized = securityInfo.isSecurityInitialized();
        } 
        catch (NaviAPIException e)
        {
            // treat security as initialized when the check fails
            bIsInitialized = true;
        }

        // SETUP_DOMAIN is enabled only when security is initialized, the user holds role 0 or role
        // 4, and getScope returns 0; any other role or scope hides it. When security is not
        // initialized, the branch is skipped and the action keeps the disabled default unless a
        // later key test matches.
        if((0 == strActionKey.compareTo("SETUP_DOMAIN"))
                && (null != securityInfo) && (bIsInitialized))
        {
            // administrator roles only
            if ((true == securityInfo.hasRole(0)) || (true == securityInfo.hasRole(4)))
            {
                if (0 == securityInfo.getScope())
                {
                    iNavContentEffectMask = DISPOP_ENABLE;
                }
                else
                {
                    iNavContentEffectMask = DISPOP_HIDE;
                }
            }
            else 
            {
                iNavContentEffectMask = DISPOP_HIDE;
            }
        }
        else if((0 == strActionKey.compareTo("CONFIGURE_DOMAIN")))
        {
            // CONFIGURE_DOMAIN is enabled whenever the base mask allows it and the gateway is not
            // loopback.
            iNavContentEffectMask = DISPOP_ENABLE;
        }
        else if((0 == strActionKey.compareTo("SELECT_MASTER")))
        {
            if(!bEnableMaster || !bEnableMultiDomain)
            {
                iNavContentEffectMask = DISPOP_DISABLE;
            }
            else
            {
                iNavContentEffectMask = DISPOP_ENABLE;
            }
        }
        else if ((0 == strActionKey.compareTo("CONFIGURE_NTP"))) 
        {
            // CONFIGURE_NTP is hidden when isManagingRev returns false for 6.26.0; otherwise it
            // follows the same two flags as SELECT_MASTER.
            if(!TopLevelObjectManager.isManagingRev("6.26.0"))
            {
                iNavContentEffectMask = DISPOP_HIDE;
            }
            else if(!bEnableMaster || !bEnableMultiDomain)
            {
                iNavContentEffectMask = DISPOP_DISABLE;
            }
            else
            {
                iNavContentEffectMask = DISPOP_ENABLE;
            }
        }
        else if ((0 == strActionKey.compareTo(_rscMgr.getString("DOMAIN_STATE"))))
        {
            iNavContentEffectMask = DISPOP_ENABLE;
        }
        else if(0 == strActionKey.compareTo("DESTROY_DIRECTORY"))
        {
            // if engineering mode, show this setting.
            if(isEngMode())
                iNavContentEffectMask = DISPOP_ENABLE;
            else
                iNavContentEffectMask = DISPOP_HIDE;
        }
        else if (0 == strActionKey.compareTo("ADD_REMOVE_SYSTEMS"))
        {
            /* grab a reference to the RuntimeProperties service */
            IFxRuntimePropertiesService runtimePropertiesService = (IFxRuntimePropertiesService) FxServiceFactory
                            .getService("RuntimePropertiesService");
            String bDomainOf1EnforcedFlag;

            // Without the service, the mask keeps its disabled default.
            if (runtimePropertiesService != null)
            {
               // The property defaults to "false", so the action is enabled when the property is
               // absent. A value equal to "true" in any letter case hides it.
               bDomainOf1EnforcedFlag = runtimePropertiesService.getRuntimeProperty(
                                                                 "bDomainOf1Enforced_NaviDomainService" , "false");
               if (bDomainOf1EnforcedFlag.compareToIgnoreCase("true") == 0)
               {
                   iNavContentEffectMask = DISPOP_HIDE;
               }
               else
               {
                   iNavContentEffectMask = DISPOP_ENABLE;

               }
            }
        }
        else if (0 == strActionKey.compareTo("MULTI_DOMAIN"))
        {
            //Standalone + LDAPAuthenticate
            if(null != securityInfo && bIsInitialized)
            {
                // With security initialized, MULTI_DOMAIN is hidden at once for a user holding
                // neither role 0 nor role 4. It is also hidden for a non-zero scope unless
                // authentication is LDAP.
                if (true != securityInfo
                        .hasRole(0)
                        && true != securityInfo
                                .hasRole(4))
                {
                    return DISPOP_HIDE;
                }
                else if (0 != (securityInfo.getScope())
                        && IFxCredential.AuthenticationType.LDAP_AUTHENTICATION != securityInfo
                                .getAuthenticationType())
                {
                    return DISPOP_HIDE;
                }
            }

            /* NaviRootDomain.getMultiDomainFeature() can be used if and only if the 
             * NaviDomain.getRootDomain().getRootSystem() is NaviDomainMember instance.
             * **/
            if (null != domain && domain.getRootSystem() instanceof NaviDomainMember)
            {
                // Enabled only when the root system is a NaviDomainMember and the feature lookup
                // returns non-null. A missing domain or a non-member root system leaves the
                // disabled default.
                if (NaviRootDomain
                        .getMultiDomainFeature((NaviDomainMember) NaviDomain
                                .getRootDomain().getRootSystem()) != null)
                {
                    iNavContentEffectMask = DISPOP_ENABLE;
                }
                else
                {
                    iNavContentEffectMask = DISPOP_HIDE;
                }
            }
        }

        // Keys that no branch recognises reach this point with the disabled default.
        return iNavContentEffectMask;
    }

    /**
     * performAction
     * 
     * This method will be called when the user clicks the directory action
     * buttons in Navigator.
     */
    public void performAction(IFxActionSource[] actionSource)
    {
        // The keys are distinct, so at most one branch runs.
        String strActionKey = getKey();

        // A dialog failure is logged with a fixed message and not rethrown, so the action source
        // sees no error.
        if(0 == strActionKey.compareTo("SETUP_DOMAIN"))
        {
            DirectoryConfigurationDialog setupDomainDialog = new DirectoryConfigurationDialog();
            try
            {
                setupDomainDialog.showModalWindow(null);
            } // try
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception thrown.",
                        "DirectoryActions.actionPerformed()");
            } // catch
        }

        if(0 == strActionKey.compareTo("SELECT_MASTER"))
        {
            MasterConfigurationDialog selectMasterSystem = new MasterConfigurationDialog();
            try
            {
                selectMasterSystem.showModalWindow(null);
            } // try
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception thrown.",
                        "DirectoryActions.actionPerformed()");
            } // catch
        }

        if(0 == strActionKey.compareTo("CONFIGURE_NTP"))
        {
            NTPConfigDialog ntpConfigDialog = new NTPConfigDialog();
            try
            {
                // The NTP dialog is opened modeless, so this call returns without waiting for the
                // user.
                ntpConfigDialog.showModelessWindow(null, null, false);
            } // try
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception thrown.",
                        "DirectoryActions.actionPerformed()");
            } // catch
        }

        if(0 == strActionKey.compareTo("DESTROY_DIRECTORY"))
        {
            DestroyDirectoryDialog dial = new DestroyDirectoryDialog();
            try
            {
                dial.showModalWindow(null);
            } // try
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception thrown.",
                        "DirectoryActions.actionPerformed()");
            } // catch
        }
        if (0 == strActionKey.compareTo("MULTI_DOMAIN"))
        {
            MultiDomainConfigurationDialog multiDomainConfigurationDialog = new MultiDomainConfigurationDialog();
            try
            {
                // Also opened modeless, like the NTP dialog.
                multiDomainConfigurationDialog.showModelessWindow(null, null,
                        false);
            } // try
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception thrown.",
                        "DirectoryActions.actionPerformed()");
            } // catch
        }

        if(0 == strActionKey.compareTo("ADD_REMOVE_SYSTEMS"))
        {
            /* Construct the instance of the scope selector dialog */
            FxScopeSelectorDialog scopeSelectorDialog = new FxScopeSelectorDialog(
                    true);
            // The selector is built with true and shown under its own title. Exceptions in this
            // branch are not caught here and reach the caller.
            scopeSelectorDialog.showModalContainer(scopeSelectorDialog
                    .getTitle());
        }
    }
}
