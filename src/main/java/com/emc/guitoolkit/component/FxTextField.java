/*
 * Thin JTextField subclass whose constructors each pass their arguments straight to the matching
 * JTextField constructor and add nothing else.
 */
package com.emc.guitoolkit.component;

import javax.swing.JTextField;
import javax.swing.text.Document;

@SuppressWarnings("serial")
public class FxTextField extends JTextField {

	public FxTextField(){
		super();
	}

	public FxTextField(String text){
		super(text);
	}

	public FxTextField(int columns){
		super(columns);
	}

	public FxTextField(String text, int columns){
		super(text, columns);
	}

	public FxTextField(Document doc, String text, int columns){
		super(doc, text, columns);
	}
	
}
