/*
 * Parses saved log XML into an EntryListModel using a field tree of Document, then SplatLog, then
 * Entry elements, which the XmlProcess base walks while parsing. The constructor pushes that tree.
 * SplatLog creates the model, and each Entry creates a holder with a TabbedEntry and a ten-slot
 * field array. Child elements store their text in fixed slots, and closing an Entry copies the
 * slots into the entry and appends it to the model. getSplatModel is called after parsing to take
 * the model out.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.TabbedEntry;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.XmlProcess;

import java.util.Vector;

import org.xml.sax.SAXException;

public class SplatXmlProcess extends XmlProcess {

	public SplatXmlProcess() {
		pushField(getSplatField());
	}

	// ContentHandler methods

	public void startDocument() throws SAXException {
		return; // deliberately does nothing
	}

	public void endDocument() throws SAXException {
		return; // deliberately does nothing
	}

	public EntryListModel getSplatModel() {
		// Pops the top stack entry and returns the object of its SplatLog sub-field; an empty
		// stack or no SplatLog gives a new empty model.
		if (!emptyField()) {
			StackObject so = popField();
			XmlField splatLog = so.field.findSubField("SplatLog");
			if (splatLog != null) {
				return (EntryListModel) splatLog.getObject();
			}
		}
		return new EntryListModel();
	}

	/**
	 * Holder for one Entry element; slot indexes follow the sub-fields below, and slots with no
	 * matching element stay null.
	 */
	private static class SpatXmlObject {
		String fields[];
		TabbedEntry entry;

		public SpatXmlObject() {
			this.entry = new TabbedEntry();
			fields = new String[10];
		}
	}

	public static XmlField getSplatField() {
		XmlField entryField = new XmlField("Entry") {
			public Object allocate(Object parent) {
				return new SpatXmlObject();
			}

			public void endElement(Object parent, Object element) {
				SpatXmlObject obj = (SpatXmlObject) element;
				// The SP letter is the first character of the Sp text, so an Entry with no Sp
				// text, or an empty one, throws here.
				obj.entry.setSp(obj.fields[0].toCharArray()[0]);
				obj.entry.setFields(obj.fields);
				((EntryListModel) parent).addElement(obj.entry);
			}

			public void store(Object parent, String value) {
			}

			// Marked and Windowed set a flag and store their value as color index 0 or 1, and
			// Bookmark stores its value as the bookmark. Each value must be a decimal integer or
			// Integer.parseInt throws NumberFormatException, and unknown names are printed and
			// ignored.
			public void processAttributes(Object obj, Vector attributes) {
				SpatXmlObject xobj = (SpatXmlObject) obj;
				TabbedEntry currentEntry = xobj.entry;
				int size = attributes.size();
				for (int i = 0; i < size; i++) {
					Attribute attribute = (Attribute) attributes.get(i);
					String name = (attribute).getName();

					if (name.equals("Marked")) {
						currentEntry.setMarked(true);
						currentEntry
								.setColorIndex(0,
										Integer.parseInt(attribute.getValue()));
					} else if (name.equals("Windowed")) {
						currentEntry.setWindowed(true);
						currentEntry
								.setColorIndex(1,
										Integer.parseInt(attribute.getValue()));
					} else if (name.equals("Bookmark")) {
						currentEntry
								.setBookMark(Integer.parseInt(attribute
										.getValue()));
					} else {
						System.out.println("invalid attribute name: " + name);
					}
				}
			}

		};
		// Child fields create no object of their own; store writes the element text into a slot of
		// the parent holder: Sp to 0, DateTime 2, Device 3, Key 4, Message 5, and ExtendedStatus0
		// to 2 into 6 to 8.
		entryField.addSubField(new XmlField("Sp") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[0] = value;
			}
		});
		entryField.addSubField(new XmlField("DateTime") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[2] = value;
			}
		});
		entryField.addSubField(new XmlField("Device") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[3] = value;
			}
		});
		entryField.addSubField(new XmlField("Key") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[4] = value;
			}
		});
		entryField.addSubField(new XmlField("Message") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[5] = value;
			}
		});
		entryField.addSubField(new XmlField("ExtendedStatus0") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[6] = value;
			}
		});
		entryField.addSubField(new XmlField("ExtendedStatus1") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[7] = value;
			}
		});
		entryField.addSubField(new XmlField("ExtendedStatus2") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[8] = value;
			}
		});
		entryField.addSubField(new XmlField("Annotation") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((SpatXmlObject) parent).fields[8] = value;
			}
		});

		XmlField logField = new XmlField("SplatLog") {
			public Object allocate(Object parent) {
				// Each SplatLog element gets a new model, which becomes the parent of every Entry
				// inside it.
				return new EntryListModel();
			}

			public void store(Object parent, String value) {
			}
		};
		logField.addSubField(entryField);
		XmlField documentField = new XmlField("Document") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
			}
		};
		documentField.addSubField(logField);
		return documentField;
	}
}
