/*
 * Turns a compiled XML resource of license entries into a list of License objects by stepping the
 * pull parser once through to the end of the document. Three locals carry state between events: a
 * start tag sets the name and type attributes, a text event sets the body, and an end tag builds a
 * License from them. An unknown tag, a missing value or an unknown type aborts with an
 * XmlPullParserException naming the line. On success the parser is closed before the list is
 * returned.
 */
package com.ixdetra.weigt.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseLicenseXml {
    private static final String TAG_ROOT = "licenses";
    private static final String TAG_CHILD = "license";

    private static final String ATTR_TYPE = "type";
    private static final String ATTR_NAME = "name";

    private static final String VALUE_FILE = "file";
    private static final String VALUE_LIBRARY = "library";

    public static List<License> Parse(XmlResourceParser p) throws XmlPullParserException, IOException {
        List<License> licenses = new ArrayList<>();

        int event = p.getEventType();
        String name = null;
        String type = null;
        String text = null;
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                if (!p.getName().equals(TAG_ROOT) && !p.getName().equals(TAG_CHILD))
                    throw new XmlPullParserException(
                            "Error in xml: tag isn't '" + TAG_ROOT + "' or '" + TAG_CHILD + "' at line:" + p.getLineNumber());

                // The root tag has no such attributes, so both become null there. For <license
                // type="file" name="test"> they become "test" and "file".
                name = p.getAttributeValue(null, ATTR_NAME);
                type = p.getAttributeValue(null, ATTR_TYPE);
            } else if (event == XmlPullParser.TEXT)
                text = p.getText();
            else if (event == XmlPullParser.END_TAG) {
                // At the closing root tag the values from the last entry are still set, so this
                // branch adds nothing. An empty <licenses/> reaches it with name null and throws.
                if (name == null || type == null || text == null || p.getName().equals(TAG_ROOT)) {
                    if (name == null)
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'name' at line:" + p.getLineNumber());
                    else if (type == null)
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'type' at line:" + p.getLineNumber());
                    else if (text == null)
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:" + p.getLineNumber());
                } else {
                    if (type.equals(VALUE_FILE)) {
                        licenses.add(new License(name, License.TYPE_FILE, text));
                        System.out.println(name);
                    } else if (type.equals(VALUE_LIBRARY)) {
                        licenses.add(new License(name, License.TYPE_LIBRARY, text));
                        System.out.println(name);
                    } else
                        throw new XmlPullParserException("Error in xml: 'type' isn't valid at line:" + p.getLineNumber());
                }
            }

            event = p.next();
        }

        p.close();

        return licenses;
    }
}
