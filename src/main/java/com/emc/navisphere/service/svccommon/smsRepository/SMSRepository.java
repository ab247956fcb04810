package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 *
 * <p />SMS Repository (warehouse) for storing files/data.
 * Handles the storage and archiving of data files.
 *
 **/
public class SMSRepository implements INaviRepository, IFxService
{
    /**
     * Logger name for the static changeLocation, which has no instance and so no _logger.
     */
    private static final String THIS_CLASS = "com.emc.navisphere.service.svccommon.smsRepository.SMSRepository";

    /**
     * Null until the startup task has run and again after shutDown; it is replaced by
     * setRepositoryLocation after a successful move.
     */
    private ProtectedMutableRepository _guardedData = null;
    private SMSWeeklyCleanup _cleanupWorker = null;
    private IFxCoreLogger _logger = null;

    /**
    * Returns a human readable label for this service.
    * <br />
    * @return The service's human readable label.
    */
   public String getName()
   {
      return "Navisphere Repository";
   }

   /**
    * The shutDown method is the last chance a service has to release resources or take other
    * actions prior to its eventual termination.  Cleanup should be performed here.
    * After the shutDown method has ended successfully, the serviceManager may dispose the service
    * object.
    * <br /><br />
    * NOTE: shutDown should not wait very long to finish; it should return as quickly
    * as possible, even if it has to signal other processes to end faster.
    */
   public void shutDown(){
      _logger = null;
      _guardedData = null;
      // The weekly cleanup thread is interrupted rather than joined, so shutDown returns without
      // waiting for it.
      if (_cleanupWorker != null)
         _cleanupWorker.interrupt();
      _cleanupWorker = null;
   }

   /**
    * Starts the repository on a thread of the thread service.
    * <br />
    * @param serviceController the service controller
    * @param properties the properties
    *
    * @return none
    */
   public void startup(IFxServiceManager serviceController, Map<String, String> properties)
   {
      // If no ThreadService is registered, nothing is started and the repository fields stay null.
      IFxThreadService tSVC = (IFxThreadService) FxServiceFactory.getService("ThreadService");

      if (tSVC != null)
      {
         // The catalog loads on a thread-service thread, so startup returns before the repository
         // can be queried.
         tSVC.execute(new FxCoreNamedRunnable("SMSRepository::startup ")
         {
            public void run(){_startSMSRepository();}
         });
      }
   }
   /**
    * Creates a INaviRepositoryItem of the proper type to contain the
    * passed-in information.
   *
   * @param name Name of the item (used to calculate key).
   * @param dataClass "file" or "object".
   * @param pluginName Name of plugin that created the data stored in the item.
   * @param arraySerialNumber Serial number of the array the item's data is from.  May be empty if not applicable.
    *@param reader Holder of the item's data.
   *
   * @return INaviRepositoryItem
    */
    public INaviRepositoryItem createItem(String name, String dataClass,
                     String pluginName, String arraySerialNumber,
                     INaviRepositoryReaderWriter reader)
    {
        // A dataClass of "file", in any case, gives a file item; any other value, null included,
        // gives a plain SMSRepositoryItem.
        INaviRepositoryItem item = createItemFromDataClass(dataClass);
        item.setName(name);
        item.setArraySerialNumber(arraySerialNumber);
        item.setPluginName(pluginName);
        // The reader is kept on the item as its "DataStream" property.
        item.setProperty("DataStream",
                         reader);
        return item;
    }
    /**
     * Returns an instance of a repository item for a given dataClass.
     * The item is blank, so will need to be filled in.
    *
    * @param dataClass "file" or "object"
     *
     * @return INaviRepositoryItem
     */
    public static INaviRepositoryItem createItemFromDataClass(String dataClass)
    {
       // The null check comes first, so a null dataClass falls through to a plain item.
       if (dataClass != null && dataClass.equalsIgnoreCase("file"))
       {
          return new SMSRepositoryFileItem();
       }
       else
          return new SMSRepositoryItem();
    }

    /**
     * Returns an instance of class object that implements INaviRepository
     *
     * @return INaviRepository
    */
   public static INaviRepository getInstance()
   {
      // The cast throws ClassCastException if the service under this name is some other
      // INaviRepository; an unregistered service yields null.
      return (SMSRepository) FxServiceFactory.getService("Navisphere Repository");
   }

    /**
    * Return a working location where the caller is guarenteed to have
    * direct file access to.  If work is to be done on a file located in a
    * repository, callers must query this for a working location because the
    * location within the repository might be a memory-mapped zip file and
    * unsafe to work with.  For example:
    * 1. Caller retrieves an item from the repository which is located as:
    *    file:///.../repository/
    *    Centerliner_Network_SPA_SPB_20060126_182124_2.zip
    * 2. Caller registers new data with the repository.  That registration routine
    *    saves the data stream provided using newItem.getDataStream().copyToRepository(source).
    * 3. Repository may choose to treat the source provided as a zip file and add the
    *    contents of the zip file to Centerliner_Network_SPA_SPB_20060126_182124_2.zip.
    *    Because the source was a zipped file, the file in the repository is marked
    *    as unsafe for work
    * 5. To perform work on the items in Centerliner_Network_SPA_SPB_20060126_182124_2.zip
    * a safe location is needed.  The caller calls this method with the unsafe repository
    * location, and this method returns a safe equivalent location.
    *
    * User must delete resources retrieved from this method.
    *
    * @param location Location may be either a INaviRepositoryItem.getKey() or
    * INaviRepositoryItem.getFileName(), although getKey is preferred
    * since it avoids the issue of paths changing.
    *
    * @throws IOException If working location isn't available.
    *
    * @return Key that may be used to address a working location for the passed-in repository item.
    */
    public String getWorkingLocation(String location)
       throws IOException
   {
       return SMSRepositoryUtility.getWorkingLocation(location);
   }
    /**
    * Returns the items in the repository that match the given filter.
    *
   * @param filter the repositoryFilter
    *
    * @return INaviReposityItem[], or null if no item matches.
    */
   public INaviRepositoryItem[] queryRepository(INaviRepositoryFilter filter)
   {
      // getItems returns a raw list; its elements are taken to be INaviRepositoryItem by the
      // unchecked cast below.
      ArrayList repositoryItems = _guardedData.getItems();
      ArrayList returnItems = new ArrayList();

       // A null filter matches nothing, so the result is null rather than every item.
       if (filter != null)
      {
          for (INaviRepositoryItem item :(ArrayList<INaviRepositoryItem>) repositoryItems)
         {
            if (filter.matches(item))
               returnItems.add(item);
         }
      }
         // No match is reported as null, never as an empty array, so callers must check for null.
         if (returnItems.size() > 0) {
             INaviRepositoryItem [] returnItemsArray = new INaviRepositoryItem[returnItems.size()];
         return ((INaviRepositoryItem []) returnItems.toArray(returnItemsArray));
      }
      return null;
   }

    /**
     * Attempts to add the passed-in information to the repository and returns
    * the new repository item.  The data is assumed to be a file.
     *
     *  Exceptions would occur if an object addition is attempted and the classname
     *  is not on the classPath.
    *
    * @param name Name of the item (used to calculate key).
    * @param dataClass "file" or "object".
    * @param pluginName Name of plugin that created the data stored in the item.
    * @param arraySerialNumber Serial number of the array the item's data is from.  May be empty if not applicable.
     *@param reader Holder of the item's data.
    *
     * @return IRepositoryItem
     */
    public INaviRepositoryItem registerWithRepository(String name, String dataClass,
      String pluginName, String arraySerialNumber, INaviRepositoryReaderWriter reader)
    {
        // Assume a file for now.
        if (reader == null)
            return null;

        // Null is passed as the data class, so the item is always a plain SMSRepositoryItem
        // whatever dataClass says.
        INaviRepositoryItem item = createItem(name, null, pluginName, arraySerialNumber, reader);
        // The single item goes through the batch path; that path returns null when nothing was
        // added, for example when the data is already stored.
        INaviRepositoryItem [] items = registerWithRepository(new INaviRepositoryItem[]{ item });
        if (items == null)
            return null;

        return items[0];
    }
    /**
     * Attempts to add the passed-in information to the repository and returns
    * the new repository item.  The data is assumed to be a file.  Replaces the oldest
    * item in a category of repository items.  Category specified by the pluginName
    * and arraySerialNumber.
     *
     *  Exceptions would occur if an object addition is attempted and the classname
     *  is not on the classPath.
    *
    * @param name Name of the item (used to calculate key).
    * @param dataClass "file" or "object".
    * @param pluginName Plugin that created the data stored in the item.
    * @param arraySerialNumber Serial number of the array the item's data is from.  May be empty if not applicable.
     *@param reader Holder of the item's data.
    *
     * @return IRepositoryItem
     */
    public INaviRepositoryItem replaceOldestInRepository(String name, String dataClass,
      String pluginName, String arraySerialNumber, INaviRepositoryReaderWriter reader, int limit)
    {
        // Assume a file for now.
        if (reader == null)
            return null;

        INaviRepositoryItem item = createItem(name, null, pluginName, arraySerialNumber, reader);

        // Finding and replacing the oldest item of the same plugin and serial, up to limit, is
        // left to the guarded repository.
        return _guardedData.replaceOldestInRepository(item, limit);
    }
    /**
     * Attempts to add the passed-in information to the repository and returns
    * the new repository item.
     *
     *  Exceptions would occur if an object addition is attempted and the classname
     *  is not on the classPath.
    *
    * @param items Array of items to add to the repository.
    *
     * @return The items added to the repository.  May be only a portion of the items
     * passed in if some of the items' data provided as inputs are already in the
     * repository.  May be null if no items have been added.
     */
    public INaviRepositoryItem[] registerWithRepository(INaviRepositoryItem[] items)
    {
        // Any exception is logged and turned into null, the same result as "nothing added".
        try
        {
            return _guardedData.addItems(items);
        }
        catch (Exception e)
        {
            _logger.error("Error when registering items in repository: " + e.getMessage());
        }
        return null;
    }

    /**
    * Attempts to remove the item, specified by the item's key, and its
    * corresponding data from the repository.   Deleting an item may not
    * result in its data being deleted until a compact operation is performed.
    *
    * @param items Items in repository to be removed.
    */
    public void removeFromRepository(INaviRepositoryItem[] items)
    {
        // Failures are only logged; the caller gets no signal.
        try
        {
            _guardedData.removeFromRepository(items);
        }
        catch (Exception e)
        {
            _logger.error("Error when removing items from repository: " + e.getMessage());
        }
    }

    /**
     * Attempts to set the location of the repository on disk.
     * Repository must already be in that directory.
     *
     * @param newLocation  New location of repository headers.
     *
     * @return bolean True if repository base location set.
     */
    public boolean setRepositoryLocation(String newLocation)
    {
        String oldLocation     = null;
        String errorMessage    = null;

        // Null or empty locations are rejected before the file system is touched.
        if (newLocation == null || newLocation.length() == 0)
        {
            _logger.error("Invalid repository location specified");
            return false;
        }
        try
        {
            // If this throws, oldLocation stays null and the move still goes ahead, with null
            // passed to verify as the old location.
            oldLocation = SMSRepositoryLocation.getRepositoryBaseLocation();
            // No need to do anything if nothing is changing.
            if (oldLocation.compareTo(newLocation) == 0)
            {
                // Same location: nothing is reloaded, and the call succeeds only if the directory
                // is writable.
                if (SMSRepositoryUtility.canWrite(new File(newLocation)))
                    return true;
                else
                    _logger.error("Repository location specified is read only");
                return false;
            }
        }
         catch (Exception err)
         {
            _logger.error("Unable to get current Repository location:" + err.getMessage());
         }

        // Following code is not synchronized.  It is up to the caller to
        // ensure that no data mutability calls are made while the repository
        // location is changed.
        File newLocFileObject = new File (newLocation);
        try
        {
            // Failure is signalled only by an exception; the return value is not used.
            SMSRepositoryLocation.isValidRepository(newLocation);
        }
        catch (Exception e)
        {
            _logger.error("Unusable Repository location specified: " + newLocFileObject.getName());
            return false;
        }
        try
        {
            // The base location is switched before verify and reload; if either throws, the
            // previous base location is set again when it is known, matching _guardedData.
            SMSRepositoryLocation.setRepositoryBaseLocation(newLocation);

            // This will try to update repository items if it's not in the current language
            SMSLocalizedCatalog labelCatalog = new SMSLocalizedCatalog();
            labelCatalog.verify(oldLocation, newLocFileObject.getAbsolutePath());

            // A new instance loads the catalog again, now from the new base location.
            _guardedData = new ProtectedMutableRepository();
        }
        catch (Exception e)
        {
            errorMessage = "Error when loading repository from new location - " + newLocation + " :  " + e.getMessage();
            _logger.error(errorMessage);
            try
            {
                if (oldLocation != null)
                    SMSRepositoryLocation.setRepositoryBaseLocation(oldLocation);
            }
            catch (Exception restoreErr)
            {
                _logger.error("Unable to restore repository location: " + restoreErr.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * Moves the repository from the current location to newLocation, updating
     * all the items in the repository.
     *
     * @param newLocation New repository base location.
     *
     * @return none
     */
    public static void changeLocation(String newLocation)
    {
        INaviRepository repositoryService = null;

        try
        {
            // With the service registered, the move is validated and the catalog reloaded;
            // otherwise only the stored base location changes.
            repositoryService = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
            if (repositoryService != null)
            {
                // The boolean result is not used; a failure shows only in the service's log.
                repositoryService.setRepositoryLocation(newLocation);
            }
            else
                SMSRepositoryLocation.setRepositoryBaseLocation(newLocation);
        }
        catch (Exception e)
        {
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
            logger.error("Error validating repository: " + e.getMessage());
        }
    }

    // Run on a thread-service thread from startup.
    private void _startSMSRepository()
    {
        // _logger is set here, so the error paths of the other methods rely on this task having
        // run.
        _logger = FxCoreLogManager.getCoreLogger(this);
        // Instantiating this object has the side effect
        // of loading the repository catalog
        _guardedData = new ProtectedMutableRepository();
        // The cleanup thread starts only after the catalog has been loaded.
        _cleanupWorker = new SMSWeeklyCleanup();
        _cleanupWorker.start();
    }
}
