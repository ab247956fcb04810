/*
 * Ties a repository item to an external string and reports whether copying into or out of the
 * repository succeeded; both checks may throw IOException.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import java.io.IOException;

public interface INaviRepositoryReaderWriter  {	
	public String getExternal();
	public INaviRepositoryItem getRepositoryItem();
	public void setExternal( String external );
	public void setRepositoryItem(INaviRepositoryItem item);
	public boolean isCopyToRepositorySuccessfull() throws IOException;
	public boolean isCopyFromRepositorySuccessfull() throws IOException;
}
