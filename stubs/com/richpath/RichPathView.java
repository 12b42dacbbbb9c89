// Stand-in for RichPath (com.richpath, not served): an ImageView showing the vector drawable; its
// named paths (read from the vector XML) keep the colours the code sets.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class RichPathView extends ImageView {
    private final Map<String, RichPath> paths = new HashMap<>();

    public RichPathView(Context context) { super(context); }

    public RichPathView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setVectorDrawable(int resId) {
        setImageResource(resId);
        paths.clear();
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int t = parser.getEventType(); t != XmlPullParser.END_DOCUMENT; t = parser.next()) {
                if (t != XmlPullParser.START_TAG || !"path".equals(parser.getName())) continue;
                String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                if (name != null) paths.put(name, new RichPath(name));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a vector drawable: " + resId, e);
        }
    }

    public RichPath findRichPathByName(String name) { return paths.get(name); }
}
