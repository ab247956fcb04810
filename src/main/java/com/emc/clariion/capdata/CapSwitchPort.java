/*
 * Holds one switch port's description as seven strings and builds the XML field tree that fills
 * ports while a document is read. getSwitchPortXmlField returns a SwitchPort field. Its allocate
 * creates a port, appends it to the Vector passed as parent and returns it. Each of its seven
 * sub-fields casts its parent to CapSwitchPort and stores the element text through the matching
 * setter. So the caller must hand the SwitchPort field a Vector, and the sub-fields rely on
 * receiving the port that allocate returned.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitchPort {

	private String number;
	private String mode;
	private String alias;
	private String speed;
	private String wwn;
	private String media;
	private String state;
	
	
	/**
	 * Every field starts as "Unknown" so a port whose XML lacks an element reports that text
	 * instead of null; a port read with only a Number element still returns "Unknown" from
	 * getSpeed, getWwn and the rest.
	 */
	public CapSwitchPort(){
		number = "Unknown";
		mode = "Unknown";
		alias = "Unknown";
		speed = "Unknown";
		wwn = "Unknown";
		media = "Unknown";
		state = "Unknown";
	}
	
	public void setNumber(String _number) {
		this.number = _number;
	}

	public void setMode(String _mode) {
		this.mode = _mode;
	}

	public void setAlias(String _alias) {
		this.alias = _alias;
	}

	public void setSpeed(String _speed) {
		this.speed = _speed;
	}

	public void setWwn(String _wwn) {
		this.wwn = _wwn;
	}

	public void setMedia(String _media) {
		this.media = _media;
	}

	public void setState(String _state) {
		this.state = _state;
	}

	public String getNumber() {
		return number;
	}

	public String getMode() {
		return mode;
	}

	public String getAlias() {
		return alias;
	}

	public String getSpeed() {
		return speed;
	}

	public String getWwn() {
		return wwn;
	}

	public String getMedia() {
		return media;
	}

	public String getState() {
		return state;
	}

	/**
	 * Logs number, mode, media and state under a header line, one per line; alias, speed and wwn
	 * are not written here.
	 */
	public void displayValues() {
		Logger.report(" ------------- Port:+++");
		Logger.report("Number:" + this.number);
		Logger.report("Mode:" + this.mode);
		Logger.report("Media:" + this.media);
		Logger.report("State:" + this.state);
	}

	public static XmlField getSwitchPortXmlField() {
		XmlField switchPortField = new XmlField("SwitchPort") {
			@Override
			public Object allocate(Object parent) {
				// The port joins the list as soon as its element opens, before any sub-field
				// stores into it, so it stays in the list even when some or all of its child
				// elements are absent.
				CapSwitchPort switchPort = new CapSwitchPort();
				// The parent must be a Vector, or this cast throws ClassCastException; the generic
				// type is not checked at run time.
				Vector list = (Vector<CapSwitchPort>) parent;
				list.add(switchPort);
				return switchPort;
			}

			// A SwitchPort element carries no text of its own, so nothing is stored at this level.
			@Override
			public void store(Object parent, String data) {
			}
		};

		final XmlField aliasField = new XmlField("Alias") {
			@Override
			public Object allocate(Object parent) {
				// Leaf fields return null from allocate because they have no children; they only
				// receive text through store.
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setAlias(data);
			}
		};
		switchPortField.addSubField(aliasField);

		final XmlField mediaField = new XmlField("Media") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setMedia(data);
			}
		};
		switchPortField.addSubField(mediaField);

		final XmlField modeField = new XmlField("Mode") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setMode(data);
			}
		};
		switchPortField.addSubField(modeField);


		// Number, like every other port field, is kept as raw text and not parsed.
		final XmlField numberField = new XmlField("Number") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setNumber(data);
			}
		};
		switchPortField.addSubField(numberField);

		final XmlField speedField = new XmlField("Speed") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setSpeed(data);
			}
		};
		switchPortField.addSubField(speedField);

		final XmlField stateField = new XmlField("State") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setState(data);
			}
		};
		switchPortField.addSubField(stateField);
		

		// The tag is spelled Wwn, so a document element with any other spelling leaves wwn at
		// "Unknown".
		final XmlField wwnField = new XmlField("Wwn") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String data) {
				((CapSwitchPort) parent).setWwn(data);
			}
		};
		switchPortField.addSubField(wwnField);

		return switchPortField;
	}

}
