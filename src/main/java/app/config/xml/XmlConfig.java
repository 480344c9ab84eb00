/*
 * Reads a flat XML document into a map from element name to text, with one entry per direct
 * element child of the root. fromString is the entry point: it returns null for empty input or a
 * parse failure, and otherwise returns an instance whose getValue falls back to a default supplied
 * by the caller.
 */
package app.config.xml;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
    private final HashMap<String, String> values = new HashMap<>();

    private boolean parseDocument(String str) {
        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DOCTYPE declarations so external entities are never resolved.
            newInstance.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // Not every parser implementation supports this feature.
        }
        try {
            // Example: <r><a>1</a><b/></r> stores a as "1" and skips b, which has no child node.
            Element documentElement = newInstance.newDocumentBuilder().parse(new ByteArrayInputStream(str.getBytes())).getDocumentElement();
            if (documentElement != null) {
                NodeList childNodes = documentElement.getChildNodes();
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node item = childNodes.item(i);
                    // Node type 1 is Node.ELEMENT_NODE, so text and comment nodes between elements
                    // are skipped. Only direct children of the root are read.
                    if (item != null && item.getNodeType() == 1) {
                        Element element = (Element) item;
                        if (element.getFirstChild() != null) {
                            // Only the first child is read, so <a>x<!--c-->y</a> stores just "x".
                            // If the first child is an element, its node value is null. A repeated
                            // element name keeps the last value.
                            this.values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getValue(String str, String str2) {
        // containsKey is used, so a key stored with a null value returns null rather than the
        // default.
        return this.values.containsKey(str) ? this.values.get(str) : str2;
    }

    public static XmlConfig fromString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        XmlConfig xmlConfig = new XmlConfig();
        return xmlConfig.parseDocument(str) ? xmlConfig : null;
    }
}
