/*
 * Produces InitObjects without looking at its input. Both file-based overloads return a new
 * InitObject with null host and file, and the URL overload returns null.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import java.io.File;
import java.net.URL;

public class InitObjectConstructor implements IConstructObject {

	@Override
	public boolean ConstructionAllowed() {
		return true;
	}

	@Override
	public IGenericObject constructObject(File[] xmlFiles) {
		return constructObject(xmlFiles, null, null);
	}

	@Override
	public IGenericObject constructObject(URL zipFileURL, File tmpDir,
			File templateDir) {
		return null;
	}

	@Override
	public IGenericObject constructObject(File[] xmlCollectionFiles,
			File tmpDir, File templateDir) {
			// The array argument is never read, so empty or null input still yields an object.
			return new InitObject(null,null);
	}

	@Override
	public IGenericObject constructObject(File xmlCollectionFile) {
		return new InitObject(null,null);
	}

}
