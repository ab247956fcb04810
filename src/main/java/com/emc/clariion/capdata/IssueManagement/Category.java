package com.emc.clariion.capdata.IssueManagement;

/**
 * Pairs a category number with a category name. Neither changes after construction.
 */
public class Category {

	private int _id;
	private String _name;
	
	public Category(int id, String name){
		_id = id;
		_name = name;
	}
	
	public int getId(){
		return _id;
	}
	
	public String getName(){
		return _name;
	}
}
