/*
 * Writes a list model of log entries as an XML document: a SplatLog root with one Entry element
 * per valid entry, each holding Sp, DateTime, Device, Key, Message, three ExtendedStatus elements
 * and an Annotation. The element calls inherited from XmlGenerator write to the BufferedWriter
 * given to the constructor, and parse drives them in document order from start to end.
 */
package splat;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.IOException;

import javax.swing.DefaultListModel;

public class SplatXmlGenerator extends XmlGenerator {

	public SplatXmlGenerator(BufferedWriter writer)
	{
		super(writer);
	}

	public void parse(Object object)
	{
		// The argument must be a DefaultListModel of Entry objects; anything else fails with a
		// ClassCastException.
		DefaultListModel model = (DefaultListModel) object;

		try {
			startDocument();

			startElement( null, "SplatLog", "SplatLog", null);
			nl();

			int size  = model.size();
			for (int i = 0; i < size; i++)
			{
				Entry entry = (Entry) model.get(i);
				// Invalid entries are left out entirely, so the document can hold fewer Entry
				// elements than model.size().
				if (!entry.isValid()) {
					continue;
				}


				startElement( null, "Entry", "Entry", entry.getXmlAttributes() );
				nl();


				char buf[] = new char[1];
				buf[0] = entry.getSpId();
				startElement( null, "Sp", "Sp", null );
				characters(buf, 0, 1 );
				endElement(null, "Sp", "Sp" );


				buf = entry.getDateArray();
				startElement( null, "DateTime", "DateTime", null );
				characters(buf, 0, buf.length );
				endElement( null, "DateTime", "DateTime" );

				buf = entry.getDevice().toCharArray();
				startElement( null, "Device", "Device", null );
				characters(buf, 0, buf.length );
				endElement( null, "Device", "Device" );

				buf = entry.getKeyValue().toCharArray();
				startElement( null, "Key", "Key", null );
				characters(buf, 0, buf.length );
				endElement( null, "Key", "Key" );

				buf = entry.getMessage().toCharArray();
				startElement( null, "Message", "Message", null );
				characters(buf, 0, buf.length );
				endElement( null, "Message", "Message" );

				// Statuses 1 to 3 are written as ExtendedStatus0 to ExtendedStatus2 in lowercase
				// hex with no prefix; for example, 255 gives ff and -1 gives sixteen f characters.
				for (int j = 1; j < 4; j++) {
					long number = entry.getExtendedStatus(j);
					buf = Long.toHexString(number).toCharArray();
					String name = "ExtendedStatus" + (j - 1);
					startElement( null, name, name, null);
					characters(buf, 0, buf.length );
					endElement( null, name, name );
				}

				// A null annotation still yields an empty Annotation element, so every Entry has
				// the same set of children.
				if (entry.getAnnotate() != null) {
					buf = entry.getAnnotate().toCharArray();
				} else {
					buf = "".toCharArray();
				}
				startElement( null, "Annotation", "Annotation", null );
				characters(buf, 0, buf.length );
				endElement( null, "Annotation", "Annotation" );

				endElement( null, "Entry", "Entry");

			}

			endElement( null, "SplatLog", "SplatLog" );

			endDocument();
		} catch (IOException io) {
			io.printStackTrace();
			// I/O failures are printed and then rethrown unchecked, because parse declares no
			// checked exceptions.
			throw new RuntimeException(io);
		}
	}
}
