/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: one MIB
 * module, parsed from its file together with the files of the modules it imports.
 */
package com.adventnet.snmp.mibs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.smi.Notification;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;
import org.jsmiparser.util.location.Location;
import org.jsmiparser.util.problem.AbstractProblemEventHandler;
import org.jsmiparser.util.problem.ProblemEvent;
import org.jsmiparser.util.problem.annotations.ProblemSeverity;

public class MibModule {

	private static final Pattern IMPORTS = Pattern.compile("\\bIMPORTS\\b(.*?);", Pattern.DOTALL);

	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([A-Za-z][\\w-]*)");

	private final SmiModule module;

	private MibModule(SmiModule module) {
		this.module = module;
	}

	/**
	 * Parses the module of file, with the files beside it named as the modules it imports (and
	 * theirs). Fails with the parser's first error in file, or when file holds no module.
	 */
	public static MibModule load(File file) throws Exception {
		List<URL> urls = new ArrayList<URL>();
		addWithImports(file, new HashSet<String>(), urls);
		final String source = "file://" + urls.get(0).getPath();
		final String[] error = new String[1];
		SmiDefaultParser parser = new SmiDefaultParser(new AbstractProblemEventHandler() {
			public void handle(ProblemEvent event) {
				super.handle(event);
				Location at = event.getLocation();
				if (error[0] == null && event.getSeverity().compareTo(ProblemSeverity.ERROR) >= 0
						&& at != null && source.equals(at.getSource())) {
					error[0] = event.getLocalizedMessage();
				} // end of if ()
			}
		});
		parser.getFileParserPhase().setInputUrls(urls);
		SmiMib mib = parser.parse();
		if (error[0] != null) {
			throw new Exception(error[0]);
		} // end of if ()
		for (SmiModule m : mib.getModules()) {
			if (m.getIdToken().getLocation() != null && source.equals(m.getIdToken().getLocation().getSource())) {
				return new MibModule(m);
			} // end of if ()
		} // end of for ()
		throw new Exception("no MIB module in " + file.getName());
	}

	/**
	 * Adds the URL of file and of the files of its imports. The parser reads the text through it
	 * with the ASN.1 tag "[UNIVERSAL n] IMPLICIT" left out, which it cannot read (SNMPv2-SMI has one).
	 */
	private static void addWithImports(File file, Set<String> seen, List<URL> urls) throws Exception {
		seen.add(file.getName());
		String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
		final byte[] readable = text.replaceAll("\\[UNIVERSAL\\s+\\d+\\]\\s*IMPLICIT", "").getBytes("ISO-8859-1");
		urls.add(new URL(null, file.toURI().toString(), new URLStreamHandler() {
			protected URLConnection openConnection(URL url) {
				return new URLConnection(url) {
					public void connect() {
					}

					public InputStream getInputStream() {
						return new ByteArrayInputStream(readable);
					}
				};
			}
		}));
		Matcher imports = IMPORTS.matcher(text.replaceAll("--[^\n]*", ""));
		if (imports.find()) {
			Matcher from = FROM.matcher(imports.group(1));
			while (from.find()) {
				File imported = new File(file.getParentFile(), from.group(1));
				if (!seen.contains(imported.getName()) && imported.isFile()) {
					addWithImports(imported, seen, urls);
				} // end of if ()
			} // end of while ()
		} // end of if ()
	}

	public String getName() {
		return module.getId();
	}

	/** The textual convention (or plain type assignment) name of this module; null when none. */
	public MibTC getMibTC(String name) {
		SmiType type = module.findType(name);
		return type == null || type.getFields() != null ? null : new MibTC(type);
	}

	/** The trap or notification name of this module; null when none. */
	public MibTrap getMibTrap(String name) {
		Notification trap = module.findTrapType(name);
		if (trap == null) {
			trap = module.findNotificationType(name);
		} // end of if ()
		return trap == null ? null : new MibTrap(trap);
	}

	/** The names of this module's textual conventions; SEQUENCE and CHOICE types are left out. */
	public Vector getTCNames() {
		Vector names = new Vector();
		for (SmiType type : module.getTypes()) {
			if (type.getFields() == null) {
				names.addElement(type.getId());
			} // end of if ()
		} // end of for ()
		return names;
	}

	/** The names of this module's traps and notifications. */
	public Vector getTrapNames() {
		Vector names = new Vector();
		for (Notification trap : module.getTrapTypes()) {
			names.addElement(trap.getId());
		} // end of for ()
		for (Notification trap : module.getNotificationTypes()) {
			names.addElement(trap.getId());
		} // end of for ()
		return names;
	}

	/**
	 * The nodes this module defines and the nodes above them, in tree order (a node, then the
	 * nodes under it, by number).
	 */
	public Vector getNodes() {
		Set<SmiOidNode> wanted = new HashSet<SmiOidNode>();
		for (SmiOidValue value : module.getOidValues()) {
			for (SmiOidNode n = value.getNode(); n != null && wanted.add(n); n = n.getParent()) {
			} // end of for ()
		} // end of for ()
		Vector nodes = new Vector();
		addNodes(module.getMib().getRootNode(), wanted, nodes);
		return nodes;
	}

	private void addNodes(SmiOidNode parent, Set<SmiOidNode> wanted, Vector nodes) {
		TreeMap<Integer, SmiOidNode> children = new TreeMap<Integer, SmiOidNode>();
		for (SmiOidNode child : parent.getChildren()) {
			if (wanted.contains(child)) {
				children.put(child.getValue(), child);
			} // end of if ()
		} // end of for ()
		for (SmiOidNode child : children.values()) {
			nodes.addElement(new MibNode(child, module));
			addNodes(child, wanted, nodes);
		} // end of for ()
	}

	/** The node labelled label, defined in this module or in one it was parsed with; null when none. */
	public MibNode getMibNode(String label) {
		SmiOidValue value = module.findOidValue(label);
		if (value == null) {
			List<SmiOidValue> all = module.getMib().getOidValues().findAll(label);
			if (all.isEmpty()) {
				int arc = Arrays.asList(MibNode.ARC_NAMES).indexOf(label);
				return arc < 0 ? null : getMibNode(MibNode.ARCS[arc]);
			} // end of if ()
			value = all.get(0);
		} // end of if ()
		return new MibNode(value.getNode(), module);
	}

	/**
	 * The node of oid, or the object oid is an instance of (sysDescr for 1.3.6.1.2.1.1.1.0); null
	 * when none.
	 */
	public MibNode getMibNode(int[] oid) {
		SmiOidNode node = module.getMib().getRootNode();
		int i = 0;
		while (i < oid.length && node.findChild(oid[i]) != null) {
			node = node.findChild(oid[i++]);
		} // end of while ()
		if (i == 0) {
			return null;
		} // end of if ()
		MibNode found = new MibNode(node, module);
		return i == oid.length || found.value instanceof SmiVariable ? found : null;
	}
}
