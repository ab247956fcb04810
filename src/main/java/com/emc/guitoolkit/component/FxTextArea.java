package com.emc.guitoolkit.component;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Document;

@SuppressWarnings("serial")
public class FxTextArea extends JTextArea {

	/**
	 * Every constructor applies the same look-and-feel font key, so a new constructor needs the
	 * same call.
	 */
	public FxTextArea(){
		super();
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
	
	public FxTextArea(String text){
		super(text);
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
	
	public FxTextArea(Document doc){
		super(doc);
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
	
	public FxTextArea(Document doc, String text, int rows, int columns){
		super(doc, text, rows, columns);
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
	
	public FxTextArea(int rows, int columns){
		super(rows, columns);
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
	
	public FxTextArea(String text, int rows, int columns){
		super(text, rows, columns);
		//Set the default font based on the LAF
		this.setFont(UIManager.getFont("System.textFont.default.plain.11")); 
	}
}
