/*
 * Builds the MIB browser's tree as a DOM Document from a module's nodes, hanging each node under
 * the element of its parent OID when that element already exists and under the root otherwise. A
 * kind is chosen for each node and mapped through the images Properties to an image path, and
 * folders also get an open image. The traps and the textual conventions follow as two flat groups.
 */
package com.adventnet.nms.webclient.mibbrowser;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Turns a MIB module into the DOM tree that ElementTree draws. Each element has an id (the
 * numbered OID with a leading dot, ".1.3.6.1", or else the name of a group or group member), a label and,
 * when an image is set for its kind, an image.
 */
public class MibNodeConverter {
	/**
	 * Keys into the images Properties; the kind attribute of each element holds one of them.
	 */
	public static final String DOT_IMAGE = "DOT_IMAGE";
	public static final String BACK_IMAGE = "BACK_IMAGE";
	public static final String FILE_IMAGE = "FILE_IMAGE";
	public static final String FOLDER_OPENED_IMAGE = "FOLDER_OPENED_IMAGE";
	public static final String FOLDER_CLOSED_IMAGE = "FOLDER_CLOSED_IMAGE";
	public static final String EXT_INDEX_IMAGE = "EXT_INDEX_IMAGE";
	public static final String INDEX_IMAGE = "INDEX_IMAGE";
	public static final String LEAF_IMAGE = "LEAF_IMAGE";
	public static final String RESTRICTED_IMAGE = "RESTRICTED_IMAGE";
	public static final String TABLE_IMAGE = "TABLE_IMAGE";
	public static final String ENTRY_IMAGE = "ENTRY_IMAGE";
	public static final String TRAP_LIST_IMAGE = "TRAP_LIST_IMAGE";
	public static final String TC_LIST_IMAGE = "TC_LIST_IMAGE";

	/** Image key -> image path. */
	private Properties images = new Properties();

	public void setTreeImages(Properties images) {
		this.images = images;
	}

	/**
	 * The tree of module: under the root element MIB, the nodes the module defines and those
	 * above them, from the children of iso down, then the groups TRAPS and TEXTUALCONVENTIONS
	 * with the module's traps and textual conventions. The whole tree is built; nodeToOpen and
	 * treeState are left to ElementTree, which draws only what is open.
	 */
	public Document formElement(MibModule module, String nodeToOpen, Vector treeState) {
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e.toString());
		} // end of try-catch
		Element root = document.createElement("MIB");
		root.setAttribute("name", module.getName());
		document.appendChild(root);
		// Numbered id -> element built so far. A parent is found only if it came earlier in
		// getNodes' order; otherwise the node lands directly under the root.
		Hashtable elements = new Hashtable();
		Vector nodes = module.getNodes();
		for (int i = 0; i < nodes.size(); i++) {
			MibNode node = (MibNode) nodes.elementAt(i);
			String id = "." + node.getNumberedOIDString();
			// Skipping iso makes its children, such as ".1.3", the top level of the tree.
			if (id.equals(".1")) {
				continue;
			} // end of if ()
			// Cutting the last part off the id gives the parent's id: ".1.3.6.1.2.1.1" looks for
			// ".1.3.6.1.2.1".
			Element parent = (Element) elements.get(id.substring(0, id.lastIndexOf('.')));
			if (parent == null) {
				parent = root;
			} // end of if ()
			// The kinds are checked in order: a table first, then any child of a table becomes an
			// entry, then a node with a syntax becomes a leaf, and anything else stays a folder.
			String kind = FOLDER_CLOSED_IMAGE;
			if (node.isTable()) {
				kind = TABLE_IMAGE;
			} else if (TABLE_IMAGE.equals(parent.getAttribute("kind"))) {
				kind = ENTRY_IMAGE;
			} else if (node.getSyntax() != null) {
				kind = LEAF_IMAGE;
			} // end of if ()
			// The label is the text after the last dot of getOIDString.
			String path = node.getOIDString();
			elements.put(id, add(parent, id, path.substring(path.lastIndexOf('.') + 1), kind));
		} // end of for ()
		// The groups are appended after all the nodes, so they are always the last children of the
		// root.
		addGroup(module, root, "TRAPS", TRAP_LIST_IMAGE, module.getTrapNames());
		addGroup(module, root, "TEXTUALCONVENTIONS", TC_LIST_IMAGE, module.getTCNames());
		return document;
	}

	/**
	 * Adds group name with an element per member. A member that is also a node (a notification)
	 * gets the node's id, so that it is marked too when selected.
	 */
	private void addGroup(MibModule module, Element root, String name, String kind, Vector members) {
		Element group = add(root, name, name, kind);
		for (int i = 0; i < members.size(); i++) {
			String member = (String) members.elementAt(i);
			MibNode node = module.getMibNode(member);
			// Members get no children of their own, so ElementTree draws them as leaves without a
			// [+].
			add(group, node == null ? member : "." + node.getNumberedOIDString(), member, LEAF_IMAGE);
		} // end of for ()
	}

	/**
	 * Every element records its kind, which is how a later child finds out that its parent is a
	 * table.
	 */
	private Element add(Element parent, String id, String label, String kind) {
		Element element = parent.getOwnerDocument().createElement("node");
		element.setAttribute("id", id);
		element.setAttribute("label", label);
		element.setAttribute("kind", kind);
		// A kind with no mapped image gets no image attribute, and ElementTree then prints no
		// image for it.
		if (images.getProperty(kind) != null) {
			element.setAttribute("image", images.getProperty(kind));
		} // end of if ()
		// Only folders get openImage, and only when an open-folder image is mapped.
		if (FOLDER_CLOSED_IMAGE.equals(kind) && images.getProperty(FOLDER_OPENED_IMAGE) != null) {
			element.setAttribute("openImage", images.getProperty(FOLDER_OPENED_IMAGE));
		} // end of if ()
		parent.appendChild(element);
		return element;
	}
}
