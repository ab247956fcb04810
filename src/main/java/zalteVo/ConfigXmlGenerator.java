/*
 * Builds an XML document in memory under the SpCollectConfig root, fills it by the requested type,
 * and only then serialises it, indented, to the writer given at construction. An unknown type
 * throws before the transformer runs, so nothing reaches the writer in that case.
 */
package zalteVo;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;

import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a sample -config file, read back by ReadProfile. Type "ip": one entry with all settings
 * and SP addresses to fill in. Type "profile": one entry per saved profile, naming it only.
 */
public class ConfigXmlGenerator {

	public static final String ROOT = "SpCollectConfig";
	public static final String TYPE_IP = "ip";
	public static final String TYPE_PROFILE = "profile";

	private Writer _out;

	public ConfigXmlGenerator( Writer out ) {
		_out = out;
	}

	/**
	 * The type is matched ignoring case, so "IP" or "Profile" also work; a null type matches
	 * neither and ends in the exception.
	 */
	public void parse( String type ) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement( ROOT );
		doc.appendChild( root );
		if( TYPE_IP.equalsIgnoreCase( type ) ) {
			// Instance() gives the settings that toElement writes beneath the root, together with
			// the name and the two SP addresses set here.
			CapProfile sample = CapProfile.Instance();
			sample.setName( "Array1" );
			sample.setSpAIp( "127.0.0.1" );
			sample.setSpBIp( "127.0.0.1" );
			sample.toElement( doc, root );
		}
		else if( TYPE_PROFILE.equalsIgnoreCase( type ) ) {
			Vector profiles = Profiles.getProfiles();
			for( int x = 0; x < profiles.size(); x++ ) {
				CapProfile p = (CapProfile) profiles.get( x );
				// Null entries and profiles with an invalid name are skipped; an empty or fully
				// skipped list still yields a root with no entries.
				if( p != null && !p.isInvalidName() ) {
					Element entry = doc.createElement( CapProfile.SPCOLLECT_PARAMS_DEFN );
					Element name = doc.createElement( "name" );
					name.appendChild( doc.createTextNode( p.getName() ) );
					entry.appendChild( name );
					root.appendChild( entry );
				}
			}
		}
		else {
			throw new IllegalArgumentException( "Unknown config type " + type + ", use " + TYPE_IP + " or " + TYPE_PROFILE );
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty( OutputKeys.INDENT, "yes" );
		// The writer is not closed here; it stays with the caller that passed it in.
		t.transform( new DOMSource( doc ), new StreamResult( _out ) );
	}
}
