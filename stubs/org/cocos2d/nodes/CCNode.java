/* Stand-in for cocos2d-android's node: children, position, tag, and schedules run on the main looper. */
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private float x, y;
    private int tag;

    public CCNode addChild(CCNode child) {
        // No parent or z-order is set here, unlike cocos2d.
        children.add(child);
        return this;
    }

    public List<CCNode> getChildren() { return children; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setTag(int tag) { this.tag = tag; }

    public int getTag() { return tag; }

    /* Calls target's selector(float dt) every interval seconds while the director runs a scene, unless paused. */
    public void schedule(final String selector, final float interval) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                CCDirector director = CCDirector.sharedDirector();
                if (director.getRunningScene() == null) return;
                // The interval is passed as dt, whereas cocos2d passes the time that actually
                // elapsed.
                if (!director.getIsPaused()) call(CCNode.this, selector, float.class, interval);
                handler.postDelayed(this, (long) (interval * 1000));
            }
        }, (long) (interval * 1000));
    }

    protected static void call(Object target, String selector, Class<?> type, Object arg) {
        try {
            target.getClass().getMethod(selector, type).invoke(target, arg);
        } catch (Exception e) {
            throw new RuntimeException(selector, e);
        }
    }
}
