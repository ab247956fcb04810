/*
 * Represents a health-check issue as five Obj nodes. The id node carries the id, category and
 * criticality attributes; the severity, component, problem and action nodes each keep a message
 * key in their "msg" attribute. The *Translated getters look that key up in a resource manager
 * shared by all instances, pass the text with arg0–arg3 to utils.returnFormatedText, and cache the
 * result on the node as a "translated" attribute. getCapIssues builds the XmlField tree that reads
 * "Issue" elements into the Cap's issue vector.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.capdata.IssueManagement.Category;
import com.emc.clariion.capdata.IssueManagement.Severity;
import com.emc.clariion.svcframework.Resource.IResourceManager;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.ResourceManager;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.utils;

import java.util.ArrayList;
import java.util.Vector;

public class CapIssue {

	private Obj _Id;
	private Obj _Severity;
	private Obj _Component;
	private Obj _Problem;
	private Obj _Action;

	public static final String SFX_ACTION = "_Action";
	public static final String SFX_CATEGORY = "_Category";
	public static final String SFX_COMPONENT = "_Component";
	public static final String SFX_PROBLEM = "_Problem";
	public static final String SFX_SEVERITY = "_Severity";

	public static final String TRANSLATED = "translated";
	public static final String ID = "id";
	public static final String CATEGORY = "category";
	public static final String ORDER = "criticality";
	public static final String MSG = "msg";
	public static final String ARG0 = "arg0";
	public static final String ARG1 = "arg1";
	public static final String ARG2 = "arg2";
	public static final String ARG3 = "arg3";

	public static final String HEX_STRING = "0x";

	/**
	 * Shared by every CapIssue. It is created from "CAP_HCK_Issues" on the first translation
	 * unless setResourcemanager supplied one first.
	 */
	private static IResourceManager _rscMgr = null;

	/**
	 * Each node starts with its key attribute set to an empty string.
	 */
	public CapIssue() {
		_Id = new Obj(ID,"");
		_Severity = new Obj(MSG,"");
		_Component = new Obj(MSG,"");
		_Problem = new Obj(MSG,"");
		_Action = new Obj(MSG,"");
	}

	/**
	 * Derives message keys from the id in upper-case hex. For example, id 255 gives
	 * "0xFF_Component", "0xFF_Problem" and "0xFF_Action"; the severity text comes from
	 * sev.getSeverity().
	 */
	public CapIssue(Category category, int id, Severity sev) {
		this(category,
		     id,
		     sev.getSeverity(),
		     HEX_STRING + Integer.toHexString(id).toUpperCase() + "_Component",
		     HEX_STRING + Integer.toHexString(id).toUpperCase() + "_Problem",
		     HEX_STRING + Integer.toHexString(id).toUpperCase() + "_Action");
	}

	public CapIssue(Category category,
	                int id,
	                String severity,
	                String component,
	                String problem,
	                String action) {
		// this() creates the id node first, so setId and setCategory have a node to add attributes
		// to. The four message nodes are then replaced with new ones.
		this();

		this.setId(id);
		
		// A null category leaves no category attribute on the id node.
		if(category != null)
			this.setCategory(category.getName());

		this.setSeverity(new Obj(MSG,severity));

		this.setComponent(new Obj(MSG, component));

		this.setProblem(new Obj(MSG,problem));

		this.setAction(new Obj(MSG,action));
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// The id and category are compared as strings, so ids "7" and "07" differ. _same treats
		// two nulls as equal.
		if ((obj == null) || (!(obj instanceof CapIssue))) {
			return false;
		}
		CapIssue issue = (CapIssue) obj;
		// The id node is compared by its id and category values and the other nodes with equals.
		return ( _same(issue.getIdNode().findAttributeValue(ID), this.getIdNode().findAttributeValue(ID)) &&
				_same(issue.getCategory(), this.getCategory()) &&
				issue.getSeverityNode().equals(this.getSeverityNode()) &&
				issue.getComponentNode().equals(this.getComponentNode()) &&
				issue.getProblemNode().equals(this.getProblemNode()) &&
				issue.getActionNode().equals(this.getActionNode()));
	}

	/**
	 * @return the action message
	 */
	public String getAction() {
		// Returns the raw message key, not its translation.
		return this.getActionNode().findAttributeValue(MSG);
	}
	/**
	 * @return the action as an Obj
	 */
	public Obj getActionNode() {
		return this._Action;
	}
	/**
	 * @return the action as an Obj, with its translation attached
	 */
	public Obj getActionNodeTranslated() {
		// Returns the stored node itself. Translating adds a "translated" attribute to it, and
		// later calls reuse that cached value.
		Obj lcl = this.getActionNode();
		_translate(lcl,MSG);
		return lcl;
	}

	public String getActionTranslated() {
		// Prefers the translation, then the raw msg key, then "".
		return _getAttributeString(this.getActionNodeTranslated());
	}

	/**
	 * Mutates the id node before returning its attributes. It sets criticality to
	 * CapIssues.getAdjust(severity), or "0" when severity is null, and attaches a translation of
	 * the category.
	 */
	public ArrayList getAttributes() {
		Obj ln = this.getIdNode();
		int iAdj=0;
		String sAdj = this.getSeverity();
		if (sAdj != null)
			iAdj = CapIssues.getAdjust(sAdj);
		ln.setAttribute(ORDER,Integer.toString(iAdj));

		this._translate(ln,CATEGORY);

		return ln.getAttributes(); // return the appended version.
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return this.getIdNode().findAttributeValue(CATEGORY);
	}
	/**
	 * @return the component message
	 */
	public String getComponent() {
		return this.getComponentNode().findAttributeValue(MSG);
	}
	/**
	 * @return the component as an Obj
	 */
	public Obj getComponentNode() {
		return this._Component;
	}
	/**
	 * @return the component as an Obj, with its translation attached
	 */
	public Obj getComponentNodeTranslated() {
		Obj lcl = this.getComponentNode();
		_translate(lcl,MSG);
		return lcl;
	}
	public String getComponentTranslated() {
		return _getAttributeString(this.getComponentNodeTranslated());
	}

	/**
	 * @return the id, or -1 if it is not a number
	 */
	public int getId() {
		// "42" gives 42. A null, empty or non-decimal id such as "0x2A" makes parseInt throw, so
		// the result is -1.
		String sID = this.getIdNode().findAttributeValue(ID);
		try{
		int iID = Integer.parseInt(sID);
		return iID;
		}
		catch(Exception e){
			return -1;
		}
	}
	/**
	 * @return the id node
	 */
	public Obj getIdNode() {
		return this._Id;
	}
	/**
	 * @return the problem message
	 */
	public String getProblem() {
		return this.getProblemNode().findAttributeValue(MSG);
	}
	/**
	 * @return the problem as an Obj
	 */
	public Obj getProblemNode() {
		return this._Problem;
	}
	/**
	 * @return the problem as an Obj, with its translation attached
	 */
	public Obj getProblemNodeTranslated() {
		Obj lcl = this.getProblemNode();
		_translate(lcl,MSG);
		return lcl;
	}
	public String getProblemTranslated() {
		return _getAttributeString(this.getProblemNodeTranslated());
	}

	/**
	 * @return the severity message
	 */
	public String getSeverity() {
		return this.getSeverityNode().findAttributeValue(MSG);
	}
	/**
	 * @return the severity as an Obj
	 */
	public Obj getSeverityNode() {
		return this._Severity;
	}
	/**
	 * @return the severity as an Obj, with its translation attached
	 */
	public Obj getSeverityNodeTranslated() {
		Obj lcl = this.getSeverityNode();
		_translate(lcl,MSG);
		return lcl;
	}
	public String getSeverityTranslated() {
		return _getAttributeString(this.getSeverityNodeTranslated());
	}

	/**
	 * @param Action the action node to set
	 */
	public void setAction(Obj Action) {
		this._Action = Action;
	}

	/**
	 * @param attr the attributes of the id node to set
	 */
	public void setAttributes(ArrayList attr) {
		// During XML parsing, the Issue element's attributes arrive here via processAttributes and
		// supply the id and category.
		this.getIdNode().setAttributes(attr);
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.getIdNode().setAttribute(CATEGORY, category);
	}

	/**
	 * @param Component the component node to set
	 */
	public void setComponent(Obj Component) {
		this._Component = Component;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		// The id is stored as a decimal string, which is the form getId parses back.
		this.getIdNode().setAttribute(ID, Integer.toString(id));
	}

	/**
	 * @param Problem the problem node to set
	 */
	public void setProblem(Obj Problem) {
		this._Problem = Problem;
	}

	/**
	 * @param Severity the severity node to set
	 */
	public void setSeverity(Obj Severity) {
		this._Severity = Severity;
	}

	/**
	 * "Issues" allocates by returning the Cap's own issue vector. Each "Issue" is created and
	 * appended to it immediately. The four child fields return the issue's existing nodes, so
	 * their attributes and text are applied to those nodes in place.
	 */
	public static XmlField getCapIssues() {

		XmlField Issues = new XmlField("Issues") {

			public Object allocate(Object parent) {
				return ((Cap) parent).getIssues();
			}

			public void store(Object o, String v) {
			}
		};

		XmlField issue = new XmlField("Issue") {

			public Object allocate(Object parent) {
				// The issue is appended at allocation, so it stays in the vector even if its
				// children add nothing.
				CapIssue newIssue = new CapIssue();
				((Vector) parent).add(newIssue);
				return newIssue;
			}

			public void store(Object o, String v) {
			}

			// Element attributes go to the id node, not to a separate object.
			public void processAttributes(Object obj, ArrayList attr) {
				((CapIssue) obj).setAttributes(attr);
			}
		};

		// Action field
		XmlField Action = new XmlField("issueAction") {

			public Object allocate(Object p) {
				return ((CapIssue) p).getActionNode();
			}

			public void store(Object p, String v) {
				// Null or empty element text leaves whatever msg the node already holds, whether
				// from its attributes or the constructor's "".
				if (v != null && v.length() > 0) {
					((CapIssue) p).getActionNode().setAttribute(MSG,v);
				}
			}
			public void processAttributes(Object obj, ArrayList attr) {
				((Obj) obj).setAttributes(attr);
			}
		};
		issue.addSubField(Action);

		// Component field
		XmlField Component = new XmlField("issueComponent") {

			public Object allocate(Object p) {
				return ((CapIssue) p).getComponentNode();
			}

			public void store(Object p, String v) {
				if (v != null && v.length() > 0) {
					((CapIssue) p).getComponentNode().setAttribute(MSG,v);
				}
			}
			public void processAttributes(Object obj, ArrayList attr) {
				((Obj) obj).setAttributes(attr);
			}
		};
		issue.addSubField(Component);

		// Problem field
		XmlField Problem = new XmlField("issueProblem") {

			public Object allocate(Object p) {
				return ((CapIssue) p).getProblemNode();
			}

			public void store(Object p, String v) {
				if (v != null && v.length() > 0) {
					((CapIssue) p).getProblemNode().setAttribute(MSG,v);
				}
			}
			public void processAttributes(Object obj, ArrayList attr) {
				((Obj) obj).setAttributes(attr);
			}
		};
		issue.addSubField(Problem);

		// Severity field
		XmlField Severity = new XmlField("issueSeverity") {

			public Object allocate(Object p) {
				return ((CapIssue) p).getSeverityNode();
			}

			public void store(Object p, String v) {
				if (v != null && v.length() > 0) {
					((CapIssue) p).getSeverityNode().setAttribute(MSG,v);
				}
			}
			public void processAttributes(Object obj, ArrayList attr) {
				((Obj) obj).setAttributes(attr);
			}
		};
		issue.addSubField(Severity);

		Issues.addSubField(issue);


		return Issues;
	}

	private static boolean _same(String a, String b) {
		return (a == null) ? (b == null) : a.equals(b);
	}

	/**
	 * The precedence is the translated text, then msg, then "".
	 */
	private String _getAttributeString(Obj node) {
		String s = node.findAttributeValue(TRANSLATED);
		if(s == null) {
			s = node.findAttributeValue(MSG);
		}
		if (s == null) {
			s="";
		}
		return s;
	}

	private static IResourceManager _getRscMgr() {
		if(CapIssue._rscMgr == null) {
		CapIssue._rscMgr = new ResourceManager("CAP_HCK_Issues");
		}
		return _rscMgr;
	}

	/**
	 * A cached "translated" value is returned without a new lookup. Otherwise the value of attr
	 * serves as the lookup key.
	 */
	private String _translate(Obj o, String attr) {
		String translated = o.findAttributeValue(TRANSLATED);
		if(translated == null) {
			String v = o.findAttributeValue(attr);
			if (v!= null) {
				translated =  _getRscMgr().getString(v);
				// A null lookup, or one equal to the key ignoring case, counts as no translation.
				// Nothing is cached, so the next call looks it up again, and _getAttributeString
				// falls back to the msg key.
				if(translated == null || translated.equalsIgnoreCase(v)) {
					return translated;
				}
				String arg0 = o.findAttributeValue(ARG0);
				String arg1 = o.findAttributeValue(ARG1);
				String arg2 = o.findAttributeValue(ARG2);
				String arg3 = o.findAttributeValue(ARG3);
				Object[] args = new Object[4];
				args[0] = arg0;
				args[1] = arg1;
				args[2] = arg2;
				args[3] = arg3;
				// Any of the four args may be null when the node has no such attribute.
				translated = utils.returnFormatedText(translated, args);
				o.addAttribute(TRANSLATED,translated);
			}
		}
		return translated;
	}

	/**
	 * Replaces the manager for every instance from then on. Translations already cached on nodes
	 * are kept.
	 */
	public static void setResourcemanager(IResourceManager rscMgr) {
		_rscMgr = rscMgr;
	}

}
