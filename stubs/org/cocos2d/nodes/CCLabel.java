/* Stand-in for cocos2d-android's text label: keeps its string; nothing is drawn. */
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
    private CharSequence string;

    public static CCLabel makeLabel(String string, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.string = string;
        return label;
    }

    public void setString(CharSequence string) { this.string = string; }

    public String getString() { return string.toString(); }
}
