/*
 * Builds NASObjects for the broker. Only a single file whose name matches
 * NASObjectManagement.NASFilePattern produces an object; the URL overload and every other input
 * return null.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;

public class NASObjectConstructor implements IConstructObject {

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
		// Arrays of two or more files return null even if every name matches.
		if(xmlCollectionFiles.length==1){
			Matcher match = NASObjectManagement.NASFilePattern.matcher(xmlCollectionFiles[0].getName());
			if (match.find()) {
				return constructObject(xmlCollectionFiles[0]);
			}
		}
		return null;
	}

	@Override
	public IGenericObject constructObject(File xmlCollectionFile) {
		// No name check here; any file given directly is wrapped.
		return new NASObject(null,xmlCollectionFile);
	}

}
