package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ProtectedMutableRepository {

	private MutableRepository _data = null;
	private static final long _CATALOG_IN_USE_WAIT = 300;	// 300 msec
	private static final long _MAX_UPDATE_ATTEMPTS = 5;
	private IFxCoreLogger _logger = null;

	/**
	 * Constructor for the class.
	 */
	public ProtectedMutableRepository() {
		// Get logger
		_logger = FxCoreLogManager.getCoreLogger(this);

		// Load the indicated catalog
		try {
			// On an unusable location the repository starts empty so _data is never null after
			// construction.
			_loadCatalog(true);
		}
		catch (SMSException e) {
			_logger.error("Error when copying item into repository: " + e.getMessage());
			_data = new MutableRepository();
		}
	}

	public INaviRepositoryItem[] addItems(final INaviRepositoryItem[] items) 
			throws Exception {
		if(items == null) {
			return null;
		}
		
		// Items without a reader/writer DataStream or whose copy fails are dropped, so the result
		// can be shorter than the input.
		INaviRepositoryItem[] adjustedItems = _copyToRepository(items);
		HandleItems h = new HandleItems(adjustedItems) {
			INaviRepositoryItem[] process(MutableRepository data) {
				data.add(__items);
				return __items;
			}
		};
		INaviRepositoryItem[] retItems = _updateCatalog(h);
		return retItems;
	}

	final public synchronized ArrayList<INaviRepositoryItem> getItems() {
		if(_data != null) {
			return _data.getItemList();
		}
		return new ArrayList<INaviRepositoryItem>();
	}

	public void removeFromRepository(final INaviRepositoryItem[] items)
			throws Exception
	{
		if(items == null) {
			return;
		}
		HandleItems h = new HandleItems(items) {
			INaviRepositoryItem[] process(MutableRepository r) {
				r.remove(__items);
				return null;
			}
	    };
		// The handler returns null, so no files are deleted here; only the catalog entries are
		// removed.
		INaviRepositoryItem[] items2Remove = _updateCatalog(h);
		_removeStaleFiles(items2Remove, "request to remove");
	}

    /**
     * This method will make sure we do not store more then {@code maxEntries}
     * files in the repository.
     * 
     * @param newItem {@link INaviRepositoryItem} to add.
     * @param maxEntries The maximum amount of entries allowed
     * 
     * @return the item as copied into the repository, or null if the item
     *         could not be copied.
     */
    public INaviRepositoryItem replaceOldestInRepository(final INaviRepositoryItem newItem,
    		                                         final int maxEntries) {
		if(maxEntries <= 0 || newItem == null) {
			return null;
		}

		INaviRepositoryItem[] items = null;
		try {
			items = _copyToRepository(new INaviRepositoryItem[]{newItem});
		}
		catch (Exception e) {
			_logger.error("Error replaceOldestInRepository item into repository: " + e.getMessage());
			return null;
		}
		
		HandleItems procItems = new HandleItems(items) {
			INaviRepositoryItem[] process(MutableRepository data) {
				ArrayList<INaviRepositoryItem> allRepoItems = data.getItemList();
				ArrayList<INaviRepositoryItem> typeItems = new ArrayList<INaviRepositoryItem>();
				INaviRepositoryItem itemOneOfOldest[] = null;
				
				for (INaviRepositoryItem item : allRepoItems) {
					// Only entries matching the new item count against maxEntries.
					if(item.matches(newItem)) {
						typeItems.add(item);
					}
				}
				
				int size = typeItems.size();
				if(size >= maxEntries) {
					
					// Removes enough to leave room for the new item: with 5 matching entries and
					// maxEntries 3, 3 are removed, leaving 2 plus the new one.
					itemOneOfOldest = new INaviRepositoryItem[size - maxEntries + 1];
					
					for(int i = 0; i < itemOneOfOldest.length; i++) {
						if(itemOneOfOldest[i] == null) {
							itemOneOfOldest[i] = typeItems.get(i);
						}
					}
					
					// Each remaining item replaces the first chosen entry with a later
					// modification time; this is a single pass, not a full sort.
					for(int i = itemOneOfOldest.length; i < size; i++ ) {
						INaviRepositoryItem ioi = typeItems.get(i);
						for(int j = 0; j < itemOneOfOldest.length; j++) {
							if(itemOneOfOldest[j].getTimeLastModified() > ioi.getTimeLastModified()) {
								itemOneOfOldest[j] = ioi;
								break;
							}
						}
					}
					data.remove(itemOneOfOldest);
				}
				data.add(__items);
				// Evicted entries (null when nothing was evicted) are returned so their files are
				// deleted only after the catalog swap succeeds.
				return itemOneOfOldest;
			}
		};
		
		try {
			INaviRepositoryItem[] oldItems = _updateCatalog(procItems);
			// A failure here is logged only; the new item is already in the catalog and is still
			// returned.
			_removeStaleFiles(oldItems, "out-of-date file");
		}
		catch (Exception e)
		{
			// we were able to store the new item but failed to remove the oldest form the list
			// log an error and return the new item
			FxCoreLogManager.getCoreLogger(this).error("Unable to remove items from the repository (" +
					                                   "name:" + newItem.getName() + 
					                                   " topFoldername: " + newItem.getArraySerialNumber() + 
					                                   " internalFolderName: " + newItem.getPluginName() +
					                                   ") - " + e.getMessage());
		}
		return items.length > 0 ? items[0] : null;
    }
    
    
    /**
     * Nulls and failed copies are logged and skipped, never thrown; each copy gets a new file
     * name.
     */
    private INaviRepositoryItem[] _copyToRepository(INaviRepositoryItem[] items) {
		ArrayList<INaviRepositoryItem> copiedItems = new ArrayList<INaviRepositoryItem>();
		for (INaviRepositoryItem i : items) {
			try {
				if (i == null) {
					_logger.warning("The repository item is null. Skip the copy.");
					continue;
				}
				Object ds = i.getProperty("DataStream");
				if ((ds != null) && (ds instanceof INaviRepositoryReaderWriter)) {
					SMSRepositoryFileItem fileItem = new SMSRepositoryFileItem(i);
					fileItem.createNewFileName();
					try {
						INaviRepositoryReaderWriter reader = (INaviRepositoryReaderWriter) ds;
						reader.setRepositoryItem(fileItem);
						if (reader.isCopyToRepositorySuccessfull()) {
							copiedItems.add(fileItem);
						}
					} catch (IOException e) {
						_logger.error("Error when copying item into repository: " + e.getMessage());
						_logger.exception(e);
					}
				}
			} catch (Exception e) {
				_logger.error("Unable to store in repository: " + e.getMessage());
				_logger.exception(e);
			}
		}
		return copiedItems.toArray(new INaviRepositoryItem[copiedItems.size()]);
	}

	/**
	 * Only SMSRepositoryItem entries are removed; nulls and other types are skipped.
	 */
	private void _removeStaleFiles(INaviRepositoryItem[] staleItems, String msg) {

		if(staleItems != null) {
			for (int i = 0; i < staleItems.length; i++) {
				if (staleItems[i] != null) {
					if (staleItems[i] instanceof SMSRepositoryItem) {
						((SMSRepositoryItem)staleItems[i]).remove(msg);				
					}
				}
			}
		}
	}

	private void _loadCatalog(boolean createNew) 
			throws SMSException
	{
		// Verify location for catalog is valid
		String location = SMSRepositoryLocation.getBaseLocation();
		File f = new File(location);
		// && binds tighter than ||: mkdirs runs only when the folder is missing, and validation is
		// skipped if creation failed (not when another service made the folder at the same moment).
		if(!(f.exists()) && !(f.mkdirs()) && !f.isDirectory() || SMSRepositoryLocation.isValidRepository(location, true) != 0) {
			String s = "Unusable Repository location specified: " + location;
			throw new SMSException(s);
		}
		
		// Catalog location is now known to be valid
		// Load Available repository catalog
		String fileName = SMSRepositoryUtility.getRepositoryCatalogName(location);
		MutableRepository mt = null;
		synchronized(this) {
			mt = MutableRepository.loadRepository(fileName);
			_data = mt;
		}

		// Only the constructor passes true; reloads from _set skip support-file checks and the log
		// line.
		if(createNew) {
			// Validate the repository files and log the actions
			_data.verifySupportFiles();
			
			// This code generates a message that is is desired to indicate
			// that the repository has been successfully initialized.
			ArrayList<INaviRepositoryItem> items = mt.getItemList();
			_logger.log(FxCoreLevel.WARNING, "Repository loaded from " +
					_data.getLocation() + " " + items.size() + " items in catalog.");
		}
	}
	
	// Returns false when the update became the current catalog, true when
	// the catalog was reloaded and the update has to be retried.
	private boolean _set(MutableRepository update) throws Exception
	{
		File lockFile = SMSRepositoryUtility.getSmsCatalogLockFile();
		LockedFileStream stream = null;
		try {
			stream = new LockedFileStream(lockFile, LockedFileStream.Mode.isWritable);
			String loc = _data.getLocation();
			try {
				stream.open();
				// The mutable state comes from the _data member
				if(!_data.hasChanged()) {
					// If new claims our location, then we are done!
					if(update.setLocation(loc)) {
						_data = update;
						stream.delete();
						return false;
					}
				}
			}
			catch(Exception e) {
				// Any failure while opening the lock or swapping counts as contention: wait 300
				// ms, then fall through to discard this update and reload.
				Thread.sleep(_CATALOG_IN_USE_WAIT);
			}
			
			stream.delete();
			// Drop the saved file of the rejected update and reload _data so the next attempt
			// starts from the current catalog.
			new File(update.getLocation()).delete();
			_loadCatalog(false);
			return true;
		}
		catch(Exception e) {
			_logger.error("Error in _set method:" + e.getMessage());
			throw e;
		}
		finally {
			if(stream != null) {
				stream.close();
			}
		}
	}
	
	/**
	 * Retries copy, process, save and swap until _set accepts the update, so handler.process may
	 * run several times on fresh copies and must touch nothing outside the passed repository.
	 */
	private INaviRepositoryItem[] _updateCatalog(HandleItems handler) throws Exception
	{
		INaviRepositoryItem[] items = null;

		long attemptCount = 0;
		File updated = null;
	    boolean noLockOnRepository = true;
	    while(noLockOnRepository) {
		    updated = null;
			try {
				synchronized(this)
				{
					// Create a new item list
					MutableRepository update = new MutableRepository(_data);
					File f = 
							SMSRepositoryUtility.getWorkingFile(update.getLocation());
					
					// Make repository change based on handler
					items = handler.process(update);
					
					// Serialize the update to file
					updated = _getTempFileName(f);
					// The update goes to a temporary file; the live catalog is only replaced once
					// _set accepts it.
					update.saveRepository(updated);
					
					// Reset the object reference (when all else is good)
					noLockOnRepository = _set(update);
				}
			}
			catch (Exception e) {
				// The exception is swallowed here; the temp file is removed and noLockOnRepository
				// stays true, so the loop retries.
				if(updated != null && updated.exists()) {
					updated.delete();
					updated = null;
				}
			}
			if(noLockOnRepository) {
				// Post-increment means the check sees 0..6, so the exception comes on the seventh
				// failed pass (5 < 6); earlier failures loop again.
				if(_MAX_UPDATE_ATTEMPTS < attemptCount++) {
					String s = "Unable to update repository catalog";
					_logger.error(s);
					throw new Exception(s);
				}
			}
		}
		return items;
	}

	/**
	 * Tries ".$$$", then ".000" up to ".999"; when all of those exist it falls back to
	 * SMSRepositoryUtility.getTempFileName.
	 */
	private static File _getTempFileName(File catalog) {
		
		File f = new File(catalog.getAbsolutePath() + ".$$$");
		for(int i = 0; f.exists(); i++) {
			if(i > 999) {
				return new File(SMSRepositoryUtility.getTempFileName(catalog));
			}
			f = new File(catalog.getAbsolutePath() + 
					String.format(".%1$03d", i));
		}
		return f; 
	}
	
	/**
	 * __items is fixed at creation; process gets a working copy and its return value becomes the
	 * _updateCatalog result.
	 */
	private abstract static class HandleItems {
		final INaviRepositoryItem[] __items;
	    HandleItems(INaviRepositoryItem[] items) {
			__items = items;
		}
		
	    abstract INaviRepositoryItem[] process(MutableRepository data);
	}
}
