package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.FxTreeNode;

import java.util.ArrayList;

/**
 * This is the class for the generic utility functions used by 
 * search within a list functionality.
 * <p>
 */
public class SearchUtility 
{
    private static JNfxResourceManager rscMgr = new JNfxResourceManager("SearchViews");
	// the maximum length in bytes of a search text
	private static final int MAX_SEARCH_TEXT_LENGTH_BYTES = 255;
	private static String strMessage = "";
	private static String strTitle = rscMgr.getString("SEARCH_ERR_MSG_TITLE");

	private ArrayList _notSupportedSystems = new ArrayList();
	private ArrayList _tableRowList = new ArrayList();
	private int _totalSystems = 0;
	private int _notSupportedSystemNum = 0;
	protected JNfxVersionManager _versionManager;
	
	/**
	 * Constructor
	 */
	public SearchUtility()
	{
		_versionManager = JNfxVersionManager.getInstance();
	}
	/**
	 * Validates the search text for all printable characters
	 * @param strSearchText The search text string to validate
	 */
	public static boolean validateSearchText(String strSearchText) 
	{
		boolean bReturnValue = true;
		// An empty or blank string and the label's own placeholder text all get the all-whitespace
		// message.
		if (strSearchText.length() > MAX_SEARCH_TEXT_LENGTH_BYTES ||
			strSearchText.trim().length() <= 0 || 
			strSearchText.equals(rscMgr.getString("SEARCH_LABEL_TEXT"))) 
		{
			strMessage = rscMgr.getString("SEARCH_ERR_ALLWHITESPACES");
			JNfxMessageBox.showErrorMessage(strMessage, strTitle);
			bReturnValue = false;
		} 
		else 
		{
			// Validate the user search text is all printable char
			char[] chars = strSearchText.toCharArray();
			for (int i = 0; i < chars.length; i++) 
			{
				// Only the printable ASCII chars 0x20 - 0x7E are allowed
				if (chars[i] < 0x20 || chars[i] > 0x7E) 
				{
					// If a bad char found, return error
					strMessage = rscMgr.getString("SEARCH_ERR_NONPRINTABLECHAR");
					JNfxMessageBox.showErrorMessage(strMessage, strTitle);
					return false;
				}
			}
		}
		return bReturnValue;
	}
	
    /**
     * Appends to the existing list and counter without clearing them, so call cleanUp between runs
     * to avoid duplicate rows. The method is synchronized with cleanUp, but the getters are not.
     */
    public synchronized void generateNotSupportedSubsystemList()
	{
		// get the scopes of the systems
		IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
		IFxScope[] scopinatorScopes = scopeService.getScopesWithFeatures(1L, -1L);
		if ( scopinatorScopes != null )
		{
			// Counts every scope returned. For example, 5 scopes give a total of 5.
			_totalSystems = scopinatorScopes.length;
			
			for (IFxScope scope:scopinatorScopes)
			{
				FxTreeNode node = null;
				IFxScope contentScope = null;
				INaviObject  object = null;
				NaviScope naviScope = null;
				
				if ( scope instanceof IMergedScope ) 
				{
					MergedScope mergeScope = (MergedScope) scope;
					// For a merged scope, only the first BLOCK scope is checked, and only if it is
					// a NaviScope.
					IFxScope[] scopes = ((IMergedScope) scope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
					if ( scopes != null && scopes.length > 0 && scopes[0] instanceof NaviScope ) 
					{
						naviScope = (NaviScope) scopes[0];
					}	
				}
				else if( scope instanceof NaviScope ) 
				{
					naviScope = (NaviScope) scope;
				}
   
				// Get the Navi object of the block scope
				if(naviScope != null && naviScope.getBaseObject() instanceof INaviObject)
				{
					object = naviScope.getBaseObject();
				}

				// Older versions and security admin users are not supported
				if (object != null)
				{
					if (!_versionManager.IsCimomAtLeastVersion(object, "6.29.0")
							|| RolesHelperUtil.isSecAdmin(object))
					{
						node = scopeService.getRootNodeScope().getTreeNode(scope);
						contentScope = (IFxScope)node.getUserObject();
					}
				}
				else
				{
					node = scopeService.getRootNodeScope().getTreeNode(scope);
					contentScope = (IFxScope)node.getUserObject();
				}
			
				if(node !=null)
				{
					IFxScope scopeParent = null;
					if ( node.getParent() instanceof FxTreeNode )
					{
						scopeParent = (IFxScope)((FxTreeNode)node.getParent()).getUserObject();
					}
					// Row columns are, in order: subsystem, domain, model, and software revision.
					// A missing model or revision becomes "". Only scopes whose tree node has an
					// FxTreeNode parent produce a row.
					Object[] subsData = new Object[4];
					if(null != scopeParent)
					{
						subsData[0] = contentScope.getDisplayBuilder().getLocalizedText(); // Subsystem
						subsData[1] = ""; // Domain
						
						// Domain
						subsData[1] = scopeParent.getDisplayBuilder().getLocalizedText();

						// Subsystem Model
						subsData[2] = scope.getPropertyValue("DISPLAY_SCOPE_MODEL");
						if ( null == subsData[2] )
						{
							subsData[2] = "";
						}
						
						// Subsystem Version
						subsData[3] = scope.getPropertyValue("SCOPE_SW_REVISION");
						if ( null == subsData[3] )
						{
							subsData[3] = "";
						}
						
						_notSupportedSystems.add(subsData);
						_notSupportedSystemNum++;
					}
				}
			}
		}
	}
	
	public synchronized void cleanUp()
	{
		_totalSystems = 0;
		// A new list is assigned rather than clearing the old one, so a list already returned by
		// getNotSupportedSystems keeps its rows.
		_notSupportedSystems = new ArrayList();
		_notSupportedSystemNum = 0;
	}
	
	public int getTotalSystemNum()
	{
		return _totalSystems;
	}
	
	public int getNotSupportedSystemNum()
	{
		return _notSupportedSystemNum;
	}
	
	public ArrayList getNotSupportedSystems()
	{
		return _notSupportedSystems;
	}
}
