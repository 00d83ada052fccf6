/* Stand-in for cocos2d-android's menu item shown as a text label. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
    private CCLabel label;

    public static CCMenuItemLabel item(CCLabel label, Object target, String selector) {
        CCMenuItemLabel item = new CCMenuItemLabel(target, selector);
        // The label is only kept here; cocos2d also sizes the item to it.
        item.label = label;
        return item;
    }

    protected CCMenuItemLabel(Object target, String selector) { super(target, selector); }

    public CCLabel getLabel() { return label; }
}
