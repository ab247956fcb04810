package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.FileSystem;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

import java.io.File;

/**
 * Deletes the local array files directory. performInitialization records the directory and
 * isProcessComplete deletes it, so the two must be called in that order.
 */
public class CleanupFiles extends FactoryJobAdapter
{
	  private File _arrayFilesDirectory;

	  @Override
	  public IAbstractJob performInitialization() {
	    // The path is captured when the job is initialised, not when it runs.
	    _arrayFilesDirectory = _data.getArrayFilesDirectory();

	    return null;
	    } // end of performInitialization()

	  @Override
	  public boolean isProcessComplete() throws Exception {
	    // _data.close() runs before the directory is deleted.
	    _data.close();
	    FileSystem.deleteDir(_arrayFilesDirectory);
	    // The reference is dropped once the directory has been deleted.
	    _unInitialize();
	    return true;
	  } // end of isProcessComplete()

	  private void _unInitialize() {
	    _arrayFilesDirectory = null;
	  } // end of _unInitialize()
} // end of class
