package zalteVo;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the arrays to capture from a -config file: every CaptureParams element (as written by
 * SpCollectParams.toElement) is one array. An entry whose name is a saved profile starts from
 * that profile; the values given in the entry override it.
 */
public class ReadProfile {

	private File _file;
	private Vector _params = new Vector();
	private String _errorMessage = "";

	public ReadProfile( File file ) {
		_file = file;
	}

	/**
	 * @return false if the file can not be read or holds no CaptureParams entry; see getErrorMessage
	 */
	public boolean parse() {
		_params.clear();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( _file );
			NodeList entries = doc.getElementsByTagName( SpCollectParams.SPCOLLECT_PARAMS_DEFN );
			if( entries.getLength() == 0 ) {
				_errorMessage = " The config file " + _file.getPath() + " has no " + SpCollectParams.SPCOLLECT_PARAMS_DEFN + " entries ";
				return false;
			}
			for( int i = 0; i < entries.getLength(); i++ ) {
				Element entry = (Element) entries.item( i );
				NodeList names = entry.getElementsByTagName( "name" );
				CapProfile profile = names.getLength() > 0 ? generateParamsFromProfile( names.item( 0 ).getTextContent().trim() ) : null;
				profile = profile == null ? CapProfile.Instance() : new CapProfile( profile );
				profile.populate( entry );
				_params.add( profile );
			}
		} catch( Exception e ) {
			_errorMessage = " The config file " + _file.getPath() + " could not be read: " + e.getMessage();
			return false;
		}
		return true;
	}

	/**
	 * @return the SpCollectParams of the entries, in file order
	 */
	public Vector getParams() {
		return _params;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	/**
	 * The saved profile of these SP addresses, else a new profile with the default settings.
	 */
	public static SpCollectParams generateParamsFromIPs( String ipA, String ipB ) {
		CapProfile profile = Profiles.getProfile( ipA, ipB );
		if( profile != null )
			return profile;
		profile = CapProfile.Instance();
		profile.setSpAIp( ipA );
		profile.setSpBIp( ipB );
		return profile;
	}

	/**
	 * @return the saved profile of this name, or null if there is none
	 */
	public static CapProfile generateParamsFromProfile( String profileName ) {
		return Profiles.getProfile( profileName );
	}
}
