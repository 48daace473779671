/*
 * Keeps a set of layout ids whose windows must block screenshots, and sets or clears FLAG_SECURE
 * on a window depending on whether its layout id is in that set.
 */
package com.evtanix.securitylib;

import android.view.Window;
import android.view.WindowManager;

import java.util.HashSet;

public class SecureWindowHelper {
	/*
	 * 设置指定界面为安全布局（不同界面的 secure 属性）
	 */

	private static HashSet<Integer> secureWindowIds;
	
	/**
	 * Until setSecureWindowIds runs, the set is null and every window has the flag cleared.
	 */
	static void applySecureFlag(Window window, int layout)
	{
		if(window == null)
			return;
		
		if(secureWindowIds!=null&&secureWindowIds.contains(layout))
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		else
		{
			window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	static void setSecureWindowIds(int[] layoutIds) {
        secureWindowIds = new HashSet<Integer>();
        for (int id : layoutIds) {
            secureWindowIds.add(id);
        }
    }
	
}
