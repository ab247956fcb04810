/*
 * Keeps a list of login listeners and calls each one, in registration order, when the login state
 * changes. The constructor stores the instance in the shared live-object table under
 * "JNfxLoginObserver", which takes effect only if that table has already been created.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.interfaces.INfxLoginListener;

import java.util.ArrayList;

public class JNfxLoginObserver
{
  private ArrayList _listenerArray = new ArrayList();

  public JNfxLoginObserver()
  {
     JNfxLiveObjectTable.putObject("JNfxLoginObserver", this);
  }

  public void registerListener(INfxLoginListener aLoginListener)
  {
     // Null is ignored; adding the same listener twice makes it get notified twice.
     if( null != aLoginListener )
     {
        _listenerArray.add(aLoginListener);
     }
  }

  public void removeListener(INfxLoginListener aLoginListener)
  {
   // Removes only the first entry that equals the listener.
   int  i = _listenerArray.indexOf(aLoginListener);

  	if( i != -1 )
   	{
    		_listenerArray.remove(i);
    	}
  }

  public void fireLoginListeners(boolean aNewLoginState)
  {
   INfxLoginListener	listener  = null;

    for(int i = 0; i < _listenerArray.size(); i++)
    {
        listener = (INfxLoginListener)_listenerArray.get(i); 

        if( null != listener )
        {
             listener.loginChanged(aNewLoginState); 
        }
    } 
  }

} // JNfxLoginObserver
