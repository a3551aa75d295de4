package com.adventnet.nms.util;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.jsp.JspWriter;

import org.w3c.dom.Element;

public class ElementTree {
	public ElementTree(String style) { }
	public void exploreNode(Element element, String indent, JspWriter out, String nodeToOpen, Vector treeState, String selected) throws IOException { throw new UnsupportedOperationException("not written yet"); }
}
