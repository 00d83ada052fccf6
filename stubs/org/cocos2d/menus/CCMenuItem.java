/* Stand-in for cocos2d-android's menu item: activate() calls the target's selector(Object sender). */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
    private Object target;
    private String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
    }

    public void activate() { call(target, selector, Object.class, this); }
}
