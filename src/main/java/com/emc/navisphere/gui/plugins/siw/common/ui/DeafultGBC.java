package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * <p>Title: DeafultGBC</p>
 *
 * Used to make developer easier when setting up complicated gridbag
 * constraints.<p>
 * Only need to set up few basics at first step and use 'set' method to add 
 * any constraint method later.<p>
 * Note: the 'set' methods return this object so it can be filled directly in
 * the add method.
 */
public class DeafultGBC extends GridBagConstraints {

    /**
     * Set up the default GBC.
     * gridwidth = gridheight = 1
     * @param gridx int
     * @param gridy int
     */
	public DeafultGBC(int gridx, int gridy) {
		// Fields not set here keep the GridBagConstraints defaults: anchor CENTER, fill NONE, zero
		// weights and insets.
		this.gridx = gridx;
		this.gridy = gridy;
		this.gridwidth = 1;
		this.gridheight = 1;
	}

	/**
	 * Set up GridBagConstraints
	 * @param gridx int
	 * @param gridy int
	 * @param gridwidth int
	 * @param gridheight int
	 */
	public DeafultGBC(int gridx, int gridy, int gridwidth, int gridheight) {
		this.gridx = gridx;
		this.gridy = gridy;
		this.gridwidth = gridwidth;
		this.gridheight = gridheight;
	}
	
	/**
	 * @param anchor int
	 * @return this DeafultGBC
	 */
	public DeafultGBC setAnchor(int anchor) {
		// Setters return this for chaining, e.g. add(c, new DeafultGBC(0,
		// 1).setFill(BOTH).setWeight(1, 0)).
		this.anchor = anchor;
		return this;
	}
	
	/**
	 * @param fill int
	 * @return this DeafultGBC
	 */
	public DeafultGBC setFill(int fill) {
		this.fill = fill;
		return this;
	}
	
	/**
	 * @param weightx double
	 * @param weighty double
	 * @return this DeafultGBC
	 */
	public DeafultGBC setWeight(double weightx, double weighty) {
		// A weight of 0 in a direction gives the cell none of the extra space in that direction.
		this.weightx = weightx;
		this.weighty = weighty;
		return this;
	}
	
	/**
	 * insets of all 4 directions
	 * @param inset int
	 * @return this DeafultGBC
	 */
	public DeafultGBC setInsets(int inset) {
		// A new Insets is created on each call, so instances never share one.
		this.insets = new Insets(inset, inset, inset, inset);
		return this;
	}
	
	/**
	 * @param top int
	 * @param left int
	 * @param bottom int
	 * @param right int
	 * @return this DeafultGBC
	 */
	public DeafultGBC setInsets(int top, int left, int bottom, int right) {
		this.insets = new Insets(top, left, bottom, right);
		return this;
	}
	
	/**
	 * @param ipadx int
	 * @param ipady int
	 * @return this DeafultGBC
	 */
	public DeafultGBC setIpad(int ipadx, int ipady) {
		this.ipadx = ipadx;
		this.ipady = ipady;
		return this;
	}
}
