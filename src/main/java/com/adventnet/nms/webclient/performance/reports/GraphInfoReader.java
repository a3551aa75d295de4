/*
 * Parses the XML file at a path with the default DOM builder. It indexes every GraphInfo element,
 * at any depth, by its key attribute, mapping each key to a GraphInfoBean of its name and title.
 * One shared instance serves all callers and keeps no state between calls.
 */
package com.adventnet.nms.webclient.performance.reports;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the reports of GraphInfo.xml: {@code <GraphInfo key=".." name=".." title=".."/>}
 * elements.
 */
public class GraphInfoReader {

	private static final GraphInfoReader INSTANCE = new GraphInfoReader();

	public static GraphInfoReader getInstance() {
		return INSTANCE;
	}

	/** The reports of the file at path: key → GraphInfoBean. */
	public Map loadGraphInfo(String path) throws Exception {
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
			.getElementsByTagName("GraphInfo");
		Map map = new HashMap();
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			// A repeated key keeps the bean of the last element. A missing attribute is read as an
			// empty string.
			map.put(e.getAttribute("key"), new GraphInfoBean(e.getAttribute("name"), e.getAttribute("title")));
		} // end of for ()
		return map;
	}

}
