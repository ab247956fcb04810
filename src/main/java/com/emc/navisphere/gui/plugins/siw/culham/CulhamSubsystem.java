package com.emc.navisphere.gui.plugins.siw.culham;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a merged scope that has passed the culham check. The block and file scope arrays and the
 * configuration are fetched once here and never refreshed.
 */
public class CulhamSubsystem implements ICulhamScope
{  
   
   /********************************************************************/
   //  Public functions.

   public CulhamSubsystem(IFxScope scope)
   {
      // Null is rejected first so that isCulhamScope never receives null.
      if (scope == null)
      {
         throw new IllegalArgumentException("Invalid scope: scope cannot be null.");
      }
      if (!CulhamScopeUtility.isCulhamScope(scope))
      {
         throw new IllegalArgumentException("Invalid scope: not a culham storage system.");
      }      

      // This cast assumes every scope that passes the culham check is an IMergedScope; any other
      // type fails here with ClassCastException.
      _mergedScope = (IMergedScope) scope;
      // valueOf throws IllegalArgumentException for unmapped system types, so construction fails
      // instead of leaving the configuration null.
      _culhamConfig = CulhamConfiguration.valueOf(_mergedScope.getSystemType());
      _blockScopes = _mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
      _fileScopes = _mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
 }

   /**
    * Get the culham block(SP) subsystem
    * 
    * @return the block subsystem NaviScope object
    */
   @Override
   public NaviScope getBlockComponent()
   {
      NaviScope blockScope = null;
      // Returns null when there are no block scopes, or when the block side is not both logged in
      // and managed, so callers must handle null. The cast assumes the first block scope is a
      // NaviScope.
      if (_blockScopes != null &&
          _blockScopes.length != 0 &&
          isBlockLoggedin() != false)
      {
         //  Only the first block scope is used.
         blockScope = (NaviScope)_blockScopes[0];
      }
      return blockScope;
   }

   
   /**
    * Get the software revision number of the block(SP) subsystem
    * 
    * @return the software revision number of the block subsystem
    * or empty string "" if block subsystem cannot be found.
    */
   @Override
   public String getBlockSoftwareRevision()
   {
      // A null component falls through to the helper, which returns "".
      return _getScopePropertyAsString(getBlockComponent(), "SCOPE_SW_REVISION");
   }

 
   /**
    * Get the culham file(Cabinet) subsystem
    * 
    * @return the file subsystem IFxScope object
    */
   @Override
   public IFxScope getFileComponent()
   {
      IFxScope fileScope = null;
      if (_fileScopes != null &&
          _fileScopes.length != 0 &&
          isFileLoggedin() != false)
      {
         //  Only the first file scope is used.
         fileScope = _fileScopes[0];
      }
      return fileScope;
   }

   
   /**
    * Get the software revision number of the file subsystem
    * 
    * @return the software revision number of the file cabinet/subsystem
    * or empty string "" if file subsystem cannot be found.
    */
   @Override
   public String getFileSoftwareRevision()
   {
      return _getScopePropertyAsString(getFileComponent(), "SCOPE_SW_REVISION");
   }

 
   /**
    * Get the hardware model of the culham subsystem
    * 
    * @return the hardware model of the culham subsystem or 
    * empty string if culham subsystem cannot be found.
    */ 
   @Override
   public String getHardwareModel()
   {
      // Read from the merged scope rather than a component, so it is available even when neither
      // subsystem is logged in.
      return _getScopePropertyAsString(_mergedScope, 
                                       "SCOPE_MODEL");
   }

   @Override
   public String getIpAddress()
   {
      String ip = "";
      String url = _getScopePropertyAsString(_mergedScope, "SCOPE_URL");
      if (!url.isEmpty())
      {
         try
         {
            URL scopeUrl = new URL(url);
            ip = scopeUrl.getHost();
         }
         catch (MalformedURLException e)
         {
            _logger.error("Invalid URL, exception message: " + e.getMessage());
         }
      }
      return ip;
   }

   
   /**
    * Get the system name of the culham subsystem 
    * 
    * @return the system name of the culham subsystem or empty string 
    * if culham subsystem cannot be found.
    */  
   @Override
   public String getSystemName()
   {
      return _getScopePropertyAsString(_mergedScope, 
                                       "SCOPE_NAME");
   }
   

   /**
    * Determine the hardware configuration of this culham storage system.
    * 
    * @return an enumeration that represents the hardware configuration
    * of this culham storage system.
    */
   @Override
   public CulhamConfiguration getConfiguration()
   {
      return _culhamConfig;
   }

   
   /**
    * Determine whether the culham storage system is a block only system.
    * 
    * @return true if the sub-type is a block only system; otherwise false.
    */
   @Override
   public boolean isBlockOnlySystem()
   {
      // BASE counts as block only, as well as BLOCK_ONLY.
      return _culhamConfig == CulhamConfiguration.BLOCK_ONLY ||
             _culhamConfig == CulhamConfiguration.BASE;
   }
   
   
   /**
    * Determine whether the culham storage system is a gateway only system.
    * 
    * @return true if the sub-type is a gateway only system; otherwise false.
    */
   @Override
   public boolean isGatewaySystem()
   {
      return _culhamConfig == CulhamConfiguration.GATEWAY;
   }
   
   
   /**
    * Determine whether any of the subsystem within this culham storage system 
    * is degraded.
    * 
    * @return true if any of the subsystem within this culham storage system 
    * is down; otherwise false.
    */
   @Override
   public boolean isDegraded()
   {
      // Checks the merged scope's own state rather than asking each component.
      return FxGUIConstants.containsEffect(32L, 
                                           _mergedScope.getScopeState());
   }
   
   
   /**
    * Determine whether the block subsystem is logged in and managed.
    * 
    * @return true if the block subsystem is logged in and managed; otherwise false.
    */
   @Override
   public boolean isBlockLoggedin() 
   {
      // Both conditions are required; a block side that is logged in but not managed reports
      // false.
      return (_mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK) && 
 	          _mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK));
   }
   
   
   /**
    * Determine whether the file subsystem is logged in and managed.
    * 
    * @return true if the file subsystem is logged in and managed; otherwise false.
    */                           
   @Override
   public boolean isFileLoggedin()
   {
      return (_mergedScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) &&
 	          _mergedScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE));
   }         
   
   
   /**
    * Get a list of IP address for the file subsystem.
    * 
    * @return a list of IP address for the file subsystem.
    */
   @Override
   public List<String> getCsIpAddresses()
   {
      // FileURLs may arrive as URL[] or as an Object[] of strings. Null or any other type yields
      // an empty list.
      Object fileUrlsObj = _mergedScope.getPropertyValue("FileURLs");
      
      if (fileUrlsObj == null)
      {
         _logger.warning("fileUrlsObj retrieved from scope.getPropertyValue(" +
                         "IMergedScope.MergedScopeProperty.FILE_URLS) is null");
         return new ArrayList<String>();
      }
            
      URL [] fileUrls = null;
      
      if(fileUrlsObj instanceof URL[])
      {
         _logger.debug("retrieve file url from single cs array");
         fileUrls = (URL[])fileUrlsObj;
      }
      else if (fileUrlsObj instanceof Object[])
      {
         _logger.debug("retrieve file url from dual cs array");
         
         Object [] fileUrlsStr = (Object [])fileUrlsObj;
         // A single entry is only logged and is still converted; an empty array returns early.
         if(fileUrlsStr.length == 1)
         {
            _logger.error("Only one CS IP addr is found in dual CS array");  
         }
         else if(fileUrlsStr.length == 0)
         {
            _logger.error("No IP addrs are found in dual CS array");
            return new ArrayList<String>();           
         }
         
         fileUrls = new URL [fileUrlsStr.length];
         
         for(int i = 0; i < fileUrlsStr.length; i++)
         {
            try
            {
               if(fileUrlsStr[i] instanceof String)
               {
                  fileUrls[i] = new URL((String)fileUrlsStr[i]);   
               }
               else
               {
                  _logger.error("The type of object in fileUrlsStr array is not String type");
                  fileUrls[i] = null;
               }
            }
            catch (MalformedURLException mUrl)
            {
               fileUrls[i] = null;
               _logger.error("fileUrlsStr is malformed URL " + (String)fileUrlsStr[i]);   
            }
         }   
      }
      else
      {
         _logger.error("the type of fileUrlsObj retrieved from scope.getPropertyValue(" +
                       "IMergedScope.MergedScopeProperty.FILE_URLS) is not URL [] and Object []");
         return new ArrayList<String>();    
      }
      
      return _convertUrlArrayToIps(fileUrls);
   }
   
   
   /**
    * Get a list of IP addresses for the block subsystem
    * 
    * @return a list of IP address for the block subsystem
    */
   @Override
   public List<String> getSpIpAddresses()
   {
      // Only URL[] is accepted. Null or any other type returns an empty list without logging.
      Object urlsObj = _mergedScope.getPropertyValue("BlockURLs");
      
      if(urlsObj instanceof URL[])
      {
         return _convertUrlArrayToIps((URL[])urlsObj);
      }
      return new ArrayList<String>();
   }
   
   @Override
   public IMergedScope getMergedScope()
   {
      return _mergedScope;
   }
   
   
   /********************************************************************/
   //  Private functions.

   
   /**
    * Get the value of a scope property as string
    * 
    * @param scope The scope whose value wants to be retrieved 
    * @param scopePropertyEnumName The property enum name of the scope property
    * to retrieve.
    * @return the value of a scope property as string or empty string 
    * if scope is null or property value cannot be found.
    */
   private String _getScopePropertyAsString(IFxScope scope, 
                                            String scopePropertyEnumName)
   {
      // Never returns null: gives "" for a null scope or a null property, and otherwise the
      // value's toString().
      String propertyValue = "";
      if (scope != null)
      {
         Object obj = scope.getPropertyValue(scopePropertyEnumName);
         if (obj != null)
         {
            propertyValue = obj.toString();
         }
      }
      return propertyValue;
   }
   
   
   /**
    * Keeps order and returns only hosts, dropping port and path. Skips a null array or null
    * entries, and always returns a list, never null.
    */
   private List<String> _convertUrlArrayToIps(URL [] urlArray)
   {
      List<String> ipAddressList = new ArrayList<String>();
      
      if (urlArray != null)
      {
         for (URL url : urlArray)
         {
            if (url != null)
            {
               ipAddressList.add(url.getHost());
            }
         }
         
      }

      return ipAddressList;
   }
   
   
   /********************************************************************/
   //  Data members.

   private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
   
   private IMergedScope _mergedScope = null;

   private IFxScope [] _blockScopes = null; 

   private IFxScope [] _fileScopes = null;

   private CulhamConfiguration _culhamConfig = null;
}
