package com.adventnet.nms.webclient.mibbrowser;

import com.adventnet.snmp.mibs.MibModule;

import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Document;

public class MibNodeConverter {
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

	public void setTreeImages(Properties images) { throw new UnsupportedOperationException("not written yet"); }

	public Document formElement(MibModule module, String nodeToOpen, Vector treeState) { throw new UnsupportedOperationException("not written yet"); }
}
