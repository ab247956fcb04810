/*
 * Reads and writes saved queries and target object definitions as XML by delegating to
 * QueriesXMLLoader. The File overloads pass the absolute path on, and loadQuery keeps only the
 * first query loaded.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.logging.JNfxPersistenceManager;

import java.io.File;
import java.util.ArrayList;

public class JNfxQueryXMLLoader {

	private static final String TARGET_OBJECT_PATH = "search/targetObject.xml";
	private static final String QUERY_MAPPING = "search/query_mapping.xml";
	private static final String TARGET_OBJECT_MAPPING = "search/targetObject_mapping.xml";
	
	public INfxQuery loadQuery(File file, boolean validate) {
		return loadQuery(file.getAbsolutePath(), validate);
	}
	
	/**
	 * Returns null if the loader returns null, and an empty list makes get(0) throw.
	 */
	public INfxQuery loadQuery(String queries, boolean validate) {
		INfxQuery query = null;
		ArrayList<Object> queriesArr = loadQueries(queries, validate);
		if (queriesArr != null) {
			query = (INfxQuery)queriesArr.get(0);
		}
		return query;
	}
	
	public ArrayList<Object> loadQueries(File file, boolean validate){		
		return loadQueries(file.getAbsolutePath(), validate);
	}
	
	protected ArrayList<Object> loadQueries(String queries, boolean validate){
		ArrayList<Object> list = null;
		QueriesXMLLoader loader = new QueriesXMLLoader();
		// The double cast only changes the list's generic type and does not check the elements.
		list = (ArrayList<Object>) (ArrayList) loader.loadQueries(queries, validate);
		return list ;
	}
	
	protected void writeQuery(INfxQuery query, File file) {
		writeQuery(query, file.getAbsolutePath());
	}
	
	protected void writeQuery(INfxQuery query, String filePath) {
		writeQuery( new INfxQuery[]{query} , filePath, JNfxPersistenceManager.FILE_SEARCH_ORDER.FULLY_QUALIFIED_PATH);		
	}
	
	/**
	 * Write failures are logged under the search file chooser's logger name and not rethrown, so
	 * callers cannot tell whether the file was written.
	 */
	protected void writeQuery(INfxQuery[] queries, String filePath, JNfxPersistenceManager.FILE_SEARCH_ORDER searchOrder ) {
		try {
			QueriesXMLLoader loader = new QueriesXMLLoader();
			loader.writeQueries(queries, filePath);
		} catch (Exception e) {

 			FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.plugins.views.search.SearchFileChooser").
			 	log(FxCoreLevel.ERROR, "writeFile Error", e);
		}	
	}
	
	/**
	 * Target objects come from the loader's own source, so this method takes no path.
	 */
	protected ArrayList<Object> loadTargetObjectsFromXML() {
		ArrayList<Object> list = null;
		QueriesXMLLoader loader = new QueriesXMLLoader();
		list = (ArrayList<Object>) (ArrayList) loader.loadtagetObjects();
		return list;
	}

	
}
