/*
 * Pairs UI components to show with an action supplying the behavior those components lack.
 */
package com.emc.navisphere.gui.plugins.siw.common.displayaction;

import javax.swing.JComponent;

public interface IDisplayAction {
	
	// 要显示的控件数组
	public JComponent[] getDisplayables();
	
	// 当在getDisplayables中获取的控件没有包含事件
	// IDisplayAction的实现类有责任在这里定义事件，并绑定到不同的控件上（多个控件）
	public void action();

}
