package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JTextArea;

/**
 * <p>Title: BlendedTextArea</p>
 *
 */
public class BlendedTextArea {
	/**
	 * Create a JTextArea that blends to it's background to the background
	 * of the given Component parameter.
	 * 
	 * @param c the Component that defines the desired background color of the returned object
	 * @return a JTextArea that blends to it's background to the background
	 * of the given Component parameter.
	 */
	public static JTextArea create(Component c) {
		// Same result as createBlendedTextArea.
		return createBlendedTextArea(c);
	}
	
	/**
	 * Create a JTextArea that blends to it's background to the background
	 * of the given Component parameter.
	 * 
	 * @param c the Component that defines the desired background color of the returned object
	 * @return a JTextArea that blends to it's background to the background
	 * of the given Component parameter.
	 */
	public static JTextArea createBlendedTextArea(Component c) {
		JTextArea jta = new JTextArea();
		jta.setBorder(BorderFactory.createEmptyBorder());
		// Background and font are copied once, so later changes to c are not followed.
		jta.setBackground(c.getBackground());
		jta.setFont(c.getFont());
		
		// Wraps at word boundaries rather than mid-word.
		jta.setLineWrap(true);
		jta.setWrapStyleWord(true);
		jta.setEditable(false);
		// Non-opaque, so the parent paints behind the text. The copied background shows only if
		// opacity is turned back on.
		jta.setOpaque(false);
		return jta;
	}
	
	/**
	 * Create a JEditorPane that renders HTML and blends to the
	 * background and font of the the passed in Component parameter.
	 *  
	 * @param c the Component that defines the desired background color and font of the returned object
	 * @return a JEditorPane that blends to the passed in Component parameter.
	 */
	public static JEditorPane createBlendedHtmlTextArea(Component c) {
		JEditorPane jep = new JEditorPane();
		jep.setBorder(BorderFactory.createEmptyBorder());
		jep.setBackground(c.getBackground());
		jep.setFont(c.getFont());
		jep.setOpaque(false);
		
		// The content type is set before any text, so text set afterwards is parsed as HTML.
		jep.setContentType("text/html");
		jep.setEditable(false);
		
		return jep;
	}
}
