/*
 * Renders an already built DOM tree, such as the one MibNodeConverter makes, as HTML table rows. A
 * Vector owned by the caller serves as the set of open element ids kept between form posts.
 * exploreNode first toggles the one id the last post asked for, then writeChildren walks
 * depth-first, printing a row per child and descending only into open children. Every link submits
 * mibForm through inline script, so the page must supply that form with pressType, nodeToOpen and
 * type fields.
 */
package com.adventnet.nms.util;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.jsp.JspWriter;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Draws a DOM tree as rows of an HTML table inside the form mibForm: the children of an element
 * are drawn only when the element's id is in the tree state. A folder's [+] / [-] posts its id as
 * nodeToOpen; a label posts pressType=Treelink with type = the label.
 */
public class ElementTree {

	/** The indent of one level when the caller gives none. */
	private static final String INDENT = "&nbsp;&nbsp;&nbsp;&nbsp;";

	public ElementTree(String style) {
	}

	/**
	 * Writes the rows of the children of element (not element itself), each level indented once
	 * more by indent. First opens nodeToOpen when treeState lacks it, or closes it when treeState
	 * has it, so that treeState holds the open ids afterwards. The element whose id is selected,
	 * or "." + selected, has its label in bold.
	 */
	public void exploreNode(Element element, String indent, JspWriter out, String nodeToOpen, Vector treeState, String selected) throws IOException {
		if (nodeToOpen != null && nodeToOpen.length() > 0) {
			// Removing in a loop drops every copy, so a duplicated id cannot leave a node open
			// after it has been closed.
			if (treeState.contains(nodeToOpen)) {
				while (treeState.removeElement(nodeToOpen)) {
				} // end of while ()
			} else {
				treeState.addElement(nodeToOpen);
			} // end of if ()
		} // end of if ()
		// An empty indent falls back to four non-breaking spaces, and the top level always starts
		// with no prefix.
		writeChildren(element, "", indent.length() > 0 ? indent : INDENT, out, treeState, selected);
	}

	private void writeChildren(Element parent, String prefix, String indent, JspWriter out, Vector treeState, String selected) throws IOException {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			// The cast requires every child to be an Element; a text node would throw
			// ClassCastException. MibNodeConverter appends only elements.
			Element child = (Element) children.item(i);
			String id = child.getAttribute("id");
			String label = child.getAttribute("label");
			// An id absent from treeState is drawn closed, so every node starts out closed.
			boolean open = treeState.contains(id);
			out.print("<tr><td nowrap>" + prefix + "<tt>");
			if (child.hasChildNodes()) {
				out.print("<a href=\"#\" onclick=\"var f=document.mibForm;f.pressType.value='';f.nodeToOpen.value='"
						+ id + "';f.submit();return false;\">" + (open ? "[-]" : "[+]") + "</a>");
			} else {
				out.print("&nbsp;&middot;&nbsp;");
			} // end of if ()
			out.print("</tt> ");
			// An open folder shows its openImage when it has one; otherwise the element's image is
			// used, and an element with neither shows no image.
			String image = open && child.hasAttribute("openImage") ? child.getAttribute("openImage") : child.getAttribute("image");
			if (image.length() > 0) {
				out.print("<img src=\"" + image + "\" alt=\"\" border=0 align=\"top\"> ");
			} // end of if ()
			// Matching both forms lets a selection given without the leading dot, such as
			// "1.3.6.1.2.1.1.1", still mark the element ".1.3.6.1.2.1.1.1".
			boolean bold = id.equals(selected) || id.equals("." + selected);
			out.println("<a href=\"#\" onclick=\"var f=document.mibForm;f.pressType.value='Treelink';f.nodeToOpen.value='';f.type.value='"
					+ label + "';f.submit();return false;\">" + (bold ? "<b>" + label + "</b>" : label) + "</a></td></tr>");
			if (open) {
				// Each level deeper adds one more indent to the prefix.
				writeChildren(child, prefix + indent, indent, out, treeState, selected);
			} // end of if ()
		} // end of for ()
	}
}
