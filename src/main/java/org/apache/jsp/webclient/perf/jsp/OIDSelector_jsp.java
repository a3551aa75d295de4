/*
 * Renders an HTML page for choosing an SNMP OID from a MIB tree and handing the choice back to the
 * window that opened it. Each request copies its parameters into a Properties map and loads the
 * chosen MIB, or RFC1213-MIB by default, through a request-scoped MibBrowserMain. It then fills
 * the node details from a tree click or an SNMP button and draws either a MIB-file chooser or the
 * tree with its hidden form fields. Tree expansion state travels between requests as a
 * space-separated nodesToOpen string, which treeInialize turns into a Vector and constNodesToOpen
 * turns back into a string. Tag-handler pools are created in _jspInit, borrowed by the _jspx_meth
 * helpers while rendering, and released in _jspDestroy.
 */
package org.apache.jsp.webclient.perf.jsp;

import com.adventnet.nms.jsp.MibBrowserMain;
import com.adventnet.nms.util.ElementTree;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.webclient.mibbrowser.MibNodeConverter;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibTC;
import com.adventnet.snmp.mibs.MibTrap;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.w3c.dom.Element;

public final class OIDSelector_jsp extends org.apache.jasper.runtime.HttpJspBase implements
    org.apache.jasper.runtime.JspSourceDependent
{

    /**
     * Static, so every request publishes the same value under the request attribute of the same
     * name.
     */
    static String HELP_URL_KEY = "HTMLUI_MIBManager_Client";

    /**
     * Serializes the tree state back into the nodesToOpen form field by appending each entry
     * followed by one space, so ["1.3", "1.3.6"] becomes "1.3 1.3.6 " with a trailing space;
     * treeInialize tokenizes on whitespace, so that trailing space is harmless when the string
     * comes back.
     */
    public String constNodesToOpen(Vector treeState)
    {
        StringBuffer nodesBuf = new StringBuffer();
        if (treeState != null)
        {
            Enumeration ts = treeState.elements();
            while (ts.hasMoreElements())
            {
                // Each element is cast to String, so a vector holding any other type would throw
                // ClassCastException here.
                nodesBuf.append((String) ts.nextElement()).append(" ");
            }
            return nodesBuf.toString();
        }
        // A null vector yields an empty string, which round-trips to an empty tree state.
        return new String();
    }

    /**
     * Parses a whitespace-separated list of node identifiers into the given vector and returns
     * that same vector, so callers may use either reference afterwards.
     */
    public Vector treeInialize(Vector treeState, String nodesToOpen)
    {
        if (nodesToOpen != null)
        {
            StringTokenizer nodesTokens = new StringTokenizer(nodesToOpen);
            while (nodesTokens.hasMoreElements())
            {
                // Tokens are appended to whatever the vector already holds, with no duplicate
                // check: a vector ["x"] given "x y" ends as ["x", "x", "y"].
                treeState.addElement(nodesTokens.nextToken());
            }
            return treeState;
        }
        else
        {
            // For a null string the caller's vector is left untouched and a fresh empty one is
            // returned instead.
            return new Vector();
        }
    }

    Hashtable fileandmodulenames = new Hashtable();

    Hashtable treeStatesOfUsers = new Hashtable();

    /**
     * Indentation image passed to ElementTree.exploreNode when an OID is selected; with no
     * selection an empty string is passed instead.
     */
    String space = "<IMG ALIGN=\"top\" BORDER=0 WIDTH=20 HEIGHT=20 SRC=\"../images/space.png\" >";

    String
        ell,
        ee,
        hline,
        vline,
        plus,
        minus,
        url = "/GetSnmpOid.do";

    /**
     * Included fragments this page depends on, reported through getDependants.
     */
    private static java.util.List _jspx_dependants;

    static
    {
        // Filled once at class load with the single common-includes fragment.
        _jspx_dependants = new java.util.ArrayList(1);
        _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    }

    /**
     * One pool per tag type and attribute combination; the fmt:message pool serves both message
     * helpers.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_out_value_default_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_out_value_nobody;

    /**
     * Returns the shared static list itself, not a copy.
     */
    public Object getDependants()
    {
        return _jspx_dependants;
    }

    /**
     * Creates the three tag pools from the servlet configuration before any request is served,
     * since every _jspx_meth helper takes handlers from them.
     */
    public void _jspInit()
    {
        _jspx_tagPool_c_out_value_default_nobody = org.apache.jasper.runtime.TagHandlerPool
            .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool
            .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_out_value_nobody = org.apache.jasper.runtime.TagHandlerPool
            .getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled tag handlers when the page is taken out of service.
     */
    public void _jspDestroy()
    {
        _jspx_tagPool_c_out_value_default_nobody.release();
        _jspx_tagPool_fmt_message_key_nobody.release();
        _jspx_tagPool_c_out_value_nobody.release();
    }

    /** Escapes text for HTML element content and quoted attribute values; null stays null. */
    private static String escapeHtml(String text)
    {
        // Null passes through, and JspWriter.print then writes the text "null", which later
        // requests treat as an absent value.
        if (text == null)
        {
            return null;
        }
        // Sized to the input length; it grows only when entities are produced.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                // Each character is handled once, so the "&" produced for another entity is never
                // escaped again. For example, "<a>" becomes "&lt;a&gt;".
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /** Tells whether a MIB name resolves to a location inside the MIB directory. */
    private static boolean isWithinMibDir(String name)
    {
        // Absolute names are refused before any resolution, so only names relative to the MIB
        // directory can pass.
        if (new File(name).isAbsolute())
        {
            return false;
        }
        try
        {
            // Canonical forms resolve "." and ".." segments and symbolic links, so the comparison
            // is made between real locations and not between spellings.
            File base = new File(NmsUtil.MIBDIR).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            String basePath = base.getPath();
            // The separator is added so that a sibling sharing a prefix does not match: with base
            // "/data/mibs", the target "/data/mibs2/x" fails the check against "/data/mibs/".
            if (!basePath.endsWith(File.separator))
            {
                basePath = basePath + File.separator;
            }
            // For example "IF-MIB" resolves to "/data/mibs/IF-MIB" and passes, while "../conf/x"
            // resolves to "/data/conf/x" and fails.
            return target.getPath().startsWith(basePath);
        }
        catch (java.io.IOException e)
        {
            // A name that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    /**
     * Handles one request in two phases: it first updates the MIB selection and node details from
     * parameters, then renders either the MIB chooser (pressName "addmib") or the tree view. State
     * such as the selected MIB, the expanded nodes and the chosen OID is written into hidden
     * fields and posted back to GetSnmpOid.do on the next click.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException,
            ServletException
    {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        // The request state is held here, so that requests served at once do not share it.
        Hashtable loadedModulesTable;

        Vector treeState;

        String nodesToOpen;

        String nodeToOpen = null;

        /* Request Parameters */
        Properties data = null;

        Properties parameters = null;

        String root = null;

        String oid = null;

        String resultstr = null;

        String msg = "";

        String syntax,
            status,
            access,
            index,
            desc;

        String selectedMib,
            prevselectedMib = null,
            userName;

        try
        {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=UTF-8");
            // Obtains the page context with a session, an 8192-character buffer and autoflush; the
            // buffer is what the catch block clears on error.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n\n\n\n\n");
            out.write("\n\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/webclient/common/images/favicon.ico\">\n<link href=\"/webclient/common/css/");
            // The stylesheet path contains the skin name; a true result means the tag asked to
            // skip the rest of the page, so rendering stops.
            if (_jspx_meth_c_out_0(pageContext))
            {
                return;
            }
            out.write("/style.css\" rel=\"stylesheet\" type=\"text/css\">\n\n\n\n");
            // Sbtbutton1 switches MIBs and, when the name differs, records the old one in
            // prevselectedMib so the server sees a change. For the SNMP button names Sbtbutton
            // checks the hidden isTableRequired, isTable and oidtype fields written further down.
            out.write("\n\n<html> \n<META HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\"> \n<SCRIPT LANGUAGE=\"JavaScript1.2\" SRC=\"/webclient/common/js/windowFunctions.js\"></SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript1.2\" SRC=\"/webclient/common/js/validation.js\"></SCRIPT>\n<script> \n\nfunction Sbtbutton1(name) \n{ \n   \n\tdocument.mibForm.pressType.value=\"Button\"; \n\tdocument.mibForm.pressName.value='setaddMib'; \n    var selMib = document.mibForm.selectedMib.value;\n    var prevMib = document.mibForm.prevselectedMib.value;\n    \n    if(selMib != name ) {\n        document.mibForm.prevselectedMib.value=selMib;\n    }\n\tdocument.forms[\"mibForm\"].selectedMib.value = name;\n\tdocument.forms[\"mibForm\"].submit(); \n} \n\nfunction Sbtbutton(name) \n{ \n\tdocument.mibForm.pressType.value=\"Button\"; \n\tdocument.mibForm.pressName.value=name; \n\tif ( (name==\"snmpget\") || (name==\"snmpgetnext\")|| (name==\"snmpgetbulk\")  || (name==\"snmptable\") || (name==\"snmpset\")) \n\t{ \n\n \t\tvar toid = document.mibForm.oid.value; \n\n        var oidname = toid.substring(toid.lastIndexOf(\".\")+1,toid.length);\n");
            out.write("\t \tvar oidv = document.mibForm.oidv.value; \n\t \tvar oidsyntax = document.mibForm.syntax.value; \n\t\tvar oidtype = document.mibForm.oidtype.value; \n\t\tvar dataType = document.mibForm.datatype.value;\n\t\tvar isTable = document.mibForm.isTable.value;\n\t\tvar isTableRequired = document.mibForm.isTableRequired.value;\n                if(isTableRequired == 'true')\n                {\n                        if(isTable == 'false')\n                        {\n\t\t\talert('");
            // Localized alert shown when a table is required but the selected node is not a table.
            if (_jspx_meth_fmt_message_0(pageContext))
            {
                return;
            }
            out.write("');\n                                return false;\n                        }\n                        else\n\t\t\t{\n                                window.opener.afterTableOIDSelection(oidv);\n                        }\n\n                }\n\t\telse\n\t\t{\n                        if(isEmpty(oidtype) || oidtype!='node')\n                        {\n\t\t\t\talert('");
            // Localized alert shown when the selected node is not a scalar ("node") and no table
            // is required.
            if (_jspx_meth_fmt_message_1(pageContext))
            {
                return;
            }
            // On success the script copies oidv, oidtype and datatype into the opener form named
            // by formName, uses the text after the last dot of oid as the name, and closes the
            // window instead of submitting.
            out.write("');\n                                return false;\n                        }\n \n\t\t}\n\n\t    //if((oidsyntax.substring(0,13)) !=\"DisplayString\")\n\t  \n\t\t\tif ( (toid != null) && (toid!=\"null\")&&(toid!=\"\")&& (toid.length > 0))\n\t\t\t{\n                var formname = document.mibForm.formName.value;\n\n\t\tvar forname = window.opener.document.forms[formname];\n\t\tforname.oid.value=oidv;\n                forname.isMultiplePolledData.value=oidtype;\n\t\tforname.type.value = dataType;\n                var tableName = window.opener.document.getElementById('storageTableName');\n                if(tableName != null && ((oidsyntax.substring(0,13)) ==\"DisplayString\"))\n                {\n                    tableName.value=\"STRINGDATA%\";\n                }\n\n                    forname.name.value=oidname;\n\n                /*\n                if(formname==\"AddPollingObject\")\n                {\n                    if(oidsyntax=='Counter')\n                    {\n                        forname.displaySaveOption.value=\"true\";\n                        window.opener.document.getElementById('saveRow').style.visibility=\"visible\";\n");
            out.write("                    }\n                    else\n                    {\n                        forname.displaySaveOption.value=\"false\";\n                        window.opener.document.getElementById('saveRow').style.visibility=\"hidden\";\n                    }\n                }\n                */\n\t\tif(formname==\"AddPollingObject\" || formname==\"ModifyPollingObject\")\n\t\t{\n\t\t\tif(!(oidsyntax=='Counter'))\n\t\t\t{\n\t\t\t\tforname.saveAbsolutes.disabled=true;\n\t\t\t}\n\t\t\telse\n\t\t\t\tforname.saveAbsolutes.disabled=false;\n\t\t}\n\n\n\t\t//window.opener.currentData(oidv,oidtype);\n\t\t\t}\n\t\t\telse \n\t\t\t{\n\t\t\t    alert(\"");
            // Printed unescaped into a double-quoted JavaScript string, so the message text must
            // not contain a double quote.
            out.print(NmsUtil.GetString("webclient.common.mibbrowser.oid.notselected.errormessage"));
            out.write("\");\n\t\t\t    return false;\n\t\t\t}\n\t\t\twindow.close();\n\t   \n\t}\n\telse\n\t{\n\t    document.mibForm.pressType.value=\"Button\"; \n\t    document.mibForm.pressName.value=name; \n\t    document.forms[\"mibForm\"].submit(); \n\t}\n}\n</script>\n\n\n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n\n");
            MibBrowserMain mibDetail = null;
            // Reuses a MibBrowserMain already stored in request scope, such as one left by a page
            // that forwarded here, and otherwise creates and stores one; the lock covers the
            // look-up and store together.
            synchronized (request)
            {
                mibDetail = (MibBrowserMain) pageContext.getAttribute("mibDetail", PageContext.REQUEST_SCOPE);
                if (mibDetail == null)
                {
                    mibDetail = new MibBrowserMain();
                    pageContext.setAttribute("mibDetail", mibDetail, PageContext.REQUEST_SCOPE);
                }
            }
            out.write(' ');

            out.write('\n');
            out.write('\n');

            String treeStyle = null;
            // Holds a flat copy of every request parameter; only the first value of a repeated
            // name is kept.
            parameters = new Properties();
            syntax = "";
            access = "";
            status = "";
            index = "";
            desc = "";
            Enumeration enumer = request.getParameterNames();
            String paramName, value;
            while (enumer.hasMoreElements())
            {
                paramName = (String) enumer.nextElement();
                value = request.getParameter(paramName);
                if (value == null)
                {
                    // Properties is a Hashtable and throws NullPointerException on null values, so
                    // absent values become empty strings.
                    value = "";
                }
                parameters.put(paramName, value);
            }

            // pressType tells whether a button ("Button") or a tree link ("Treelink") was clicked,
            // pressName names the pressed button and type names the clicked tree entry.

            if (parameters.getProperty("resultstr") != null && parameters.getProperty("resultstr").length() > 0)
            {
                // Any previous result text is carried forward so that later results can be
                // prepended to it.
                resultstr = parameters.getProperty("resultstr");
            }
            else
            {
                resultstr = "";
            }

            // The same rule, where absent or empty becomes "", is applied to oid, syntax, access,
            // status, index and desc, so later code can compare and print them without null
            // checks.
            if (parameters.getProperty("oid") != null && parameters.getProperty("oid").length() > 0)
            {
                oid = parameters.getProperty("oid");
            }
            else
            {
                oid = "";
            }

            if (parameters.getProperty("syntax") != null && parameters.getProperty("syntax").length() > 0)
            {
                syntax = parameters.getProperty("syntax");
            }
            else
            {
                syntax = "";
            }

            if (parameters.getProperty("access") != null && parameters.getProperty("access").length() > 0)
            {
                access = parameters.getProperty("access");
            }
            else
            {
                access = "";
            }

            if (parameters.getProperty("status") != null && parameters.getProperty("status").length() > 0)
            {
                status = parameters.getProperty("status");
            }
            else
            {
                status = "";
            }

            if (parameters.getProperty("index") != null && parameters.getProperty("index").length() > 0)
            {
                index = parameters.getProperty("index");
            }
            else
            {
                index = "";
            }

            if (parameters.getProperty("desc") != null && parameters.getProperty("desc").length() > 0)
            {
                desc = parameters.getProperty("desc");
            }
            else
            {
                desc = "";
            }

            // OID used for the tree view; not cleared when another MIB is selected
            String pageOid = oid;
            // May be null when the session has no such attribute; it is passed as is to every
            // MibBrowserMain call.
            userName = (String) session.getAttribute("userName");

            out.write("\n    \n\n \n<BODY MARGINHEIGHT=0 MARGINWIDTH=0 LEFTMARGIN=0 TOPMARGIN=0 >\n\n<img src=\"../images/space.png\" height=4>\n");

            Hashtable table = null;

            // Gets or creates a request-scoped table, the same way as mibDetail, and records the
            // menu file name in it.
            synchronized (request)
            {
                table = (Hashtable) pageContext.getAttribute("table", PageContext.REQUEST_SCOPE);
                if (table == null)
                {
                    table = new Hashtable();
                    pageContext.setAttribute("table", table, PageContext.REQUEST_SCOPE);
                }
            }
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write('\n');
            table.put("menuFileName", "mibmenu");

            request.setAttribute("HELP_URL_KEY", HELP_URL_KEY);

            // The form posts back to this same action, so all state needed on the next request
            // must be in fields of this form.
            out.write("\n\n<form name=\"mibForm\" action=\"GetSnmpOid.do\" method=\"post\"> \n\n\t<input type=\"hidden\" name=\"formName\" value=\"");
            // formName tells the script which opener form receives the chosen OID; c:out escapes
            // XML characters by default.
            if (_jspx_meth_c_out_1(pageContext))
            {
                return;
            }
            out.write("\">\n\t<input type=\"hidden\" name=\"isTableRequired\" value=\"");
            // Written into the form so the script can test it; only the string 'true' enables the
            // table check.
            if (_jspx_meth_c_out_2(pageContext))
            {
                return;
            }
            out.write("\">\n\t<input type=\"hidden\" name=\"columnOIDs\" value=\"\"/>\n\n");

            // Only the exact value "true" turns either option on; both are passed to reloadMib as
            // strings.
            String compiledFile = "false";
            String overWrite = "false";
            if ((parameters.containsKey("CompiledFile"))
                && (parameters.getProperty("CompiledFile").equals("true")))
            {
                compiledFile = "true";
            }

            if ((parameters.containsKey("OverWrite"))
                && (parameters.getProperty("OverWrite").equals("true")))
            {
                overWrite = "true";
            }

            // A missing parameter falls back to the MIB remembered in the session, so the tree
            // keeps its MIB across requests that do not send one.
            selectedMib = parameters.getProperty("selectedMib");
            if (selectedMib == null)
            {
                selectedMib = (String) request.getSession().getAttribute("selectedMib1");
            }
            // A name resolving outside the MIB directory is dropped here, which sends the request
            // down the RFC1213-MIB default branch.
            if ((selectedMib != null) && !isWithinMibDir(selectedMib))
            {
                selectedMib = null;
            }
            if ((selectedMib != null) && (selectedMib.length() > 0))
            {
                prevselectedMib = parameters.getProperty("prevselectedMib");
                // The comparison ignores case and a null previous name never matches: "IF-MIB"
                // against "if-mib" skips the reload, while "IF-MIB" against null reloads.
                if (!(selectedMib.equalsIgnoreCase(prevselectedMib)))
                {
                    // Choosing a MIB with the setaddMib button or the selectedMib button resets
                    // the expanded nodes and every detail field, so nothing from the old MIB's
                    // tree remains.
                    if (((parameters.containsKey("pressType")) && (parameters.getProperty(
                        "pressType").equals("Button")) && (parameters.getProperty("pressName")
                        .equals("setaddMib"))))
                    {
                        parameters.put("nodesToOpen", "");
                        syntax = "";
                        access = "";
                        status = "";
                        index = "";
                        desc = "";
                        oid = "";
                    }
                    if (((parameters.containsKey("pressType")) && (parameters.getProperty(
                        "pressType").equals("Button")) && (parameters.getProperty("pressName")
                        .equals("selectedMib"))))
                    {
                        parameters.put("nodesToOpen", "");
                        syntax = "";
                        access = "";
                        status = "";
                        index = "";
                        desc = "";
                        oid = "";
                    }
                    // The load message is prepended to the carried result text with a newline
                    // between them.
                    String reloadResult = mibDetail.reloadMib(userName, selectedMib,
                        compiledFile, overWrite);
                    resultstr = reloadResult + "\n" + resultstr;
                    parameters.put("selectedMib", selectedMib);
                    // Remembered in the session for requests that arrive without a selectedMib
                    // parameter.
                    request.getSession().setAttribute("selectedMib1", selectedMib);
                }
            }
            else
            {
                // Default load when no usable MIB name is available; unlike the branch above, no
                // newline separates the message from the earlier text.
                String reloadResult = mibDetail.reloadMib(userName, "RFC1213-MIB", compiledFile,
                    overWrite);
                resultstr = reloadResult + resultstr;
                selectedMib = "RFC1213-MIB";
                parameters.put("selectedMib", "RFC1213-MIB");
            }

            // A tree click sends the clicked entry's name in "type"; it is tried as a MIB node,
            // then a textual convention, then a trap, then one of the two group labels.
            if ((parameters.getProperty("pressType") != null)
                && (parameters.getProperty("pressType").length() > 0)
                && parameters.getProperty("pressType").equals("Treelink"))
            {
                // Found nodes supply every detail field, and a null detail becomes "--" for
                // display.
                MibNode node = mibDetail.getNodeForString(parameters.getProperty("type"));
                if (node != null)
                {
                    oid = node.getOIDString();
                    pageOid = oid;
                    status = node.getStatus();
                    if (status == null)
                    {
                        status = "--";
                    }

                    access = node.printAccess();
                    if (access == null)
                    {
                        access = "--";
                    }

                    // Index names are concatenated with no separator, so ["ifIndex", "ipAddr"]
                    // gives "ifIndexipAddr".
                    Vector indexVect = node.getIndexNames();
                    StringBuffer txt = new StringBuffer();
                    if (indexVect != null)
                    {
                        for (int inex = 0; inex < indexVect.size(); inex++)
                        {
                            txt.append(String.valueOf(indexVect.elementAt(inex)));
                        }
                    }
                    index = txt.toString();
                    if (index == null)
                    {
                        index = "--";
                    }

                    desc = node.getDescription();
                    if (desc == null)
                    {
                        desc = "--";
                    }

                    if (node.getSyntax() != null)
                    {
                        syntax = node.getSyntax().getDescription();
                    }
                    else
                    {
                        syntax = "--";
                    }
                }
                else
                {
                    MibModule module = mibDetail.getModule();
                    // String.valueOf turns a missing type into the text "null" so the look-up
                    // receives a string.
                    MibTC mibTC = module.getMibTC(String.valueOf(parameters.getProperty("type")));
                    if (mibTC != null)
                    {
                        oid = mibTC.getName();
                        pageOid = oid;
                        status = mibTC.getStatus();
                        if (status == null)
                        {
                            status = "--";
                        }

                        if (mibTC.getSyntax() != null)
                        {
                            syntax = mibTC.getSyntax().getDescription();
                        }
                        else
                        {
                            syntax = "--";
                        }

                        desc = mibTC.getTCDescription();
                        if (desc == null)
                        {
                            desc = "--";
                        }
                        index = "--";
                        access = "--";
                    }
                    else
                    {
                        MibTrap mibTrap = module.getMibTrap(String.valueOf(parameters
                            .getProperty("type")));
                        if (mibTrap != null)
                        {
                            oid = mibTrap.getName();
                            pageOid = oid;
                            desc = mibTrap.toTagString();
                            if (desc == null)
                            {
                                desc = "--";
                            }
                            status = "--";
                            syntax = "--";
                            index = "--";
                            access = "--";
                        }
                        else if (parameters.getProperty("type").equals("TRAPS")
                            || parameters.getProperty("type").equals("TEXTUALCONVENTIONS"))
                        {
                            oid = parameters.getProperty("type");
                            pageOid = oid;
                            desc = "--";
                            status = "--";
                            syntax = "--";
                            index = "--";
                            access = "--";
                        }
                    }
                }
            }

            // The "Load MIB" button leads here: the page shows a chooser of files in the MIB
            // directory instead of the tree.
            if ((parameters.containsKey("pressType"))
                && (parameters.getProperty("pressType").equals("Button"))
                && (parameters.getProperty("pressName").equals("addmib")))
            {
                selectedMib = parameters.getProperty("selectedMib");
                if ((selectedMib == null) || (selectedMib.equals("null")) || (selectedMib.equals("")))
                {
                    // Missing, "null" or empty names preselect RFC1213-MIB in the list.
                    selectedMib = "RFC1213-MIB";
                }

                File f = new File(NmsUtil.MIBDIR);

                out.write("\n<p align=\"center\">\n\n   <TABLE BORDER=\"0\" width=\"500\" align=\"center\" CELLPADDING=\"2\" CELLSPACING=\"1\" class=\"tableBorder\">\n<tr>\n<td class=\"header1Bg\" height=\"30\" colspan=\"2\">\n\t<span class=\"header1\">");
                out.print(NmsUtil.GetString("Load Mib"));
                out.write("</span>\n</td>\n\n</tr>\n     <TR><TD class=\"propertyLeftBg\"\" ALIGN=\"center\" height=\"180\" width=\"200\">\n\t<SELECT style=\"height:auto\" NAME=\"selectedMib\" SIZE=10 style=\"formStyle\" >\n\n");
                // The warning is written inside the SELECT element when the path is not a
                // directory.
                if (!f.isDirectory())
                {
                    out.println(MessageFormat.format(NmsUtil.GetString("{0} is not a directory"),
                        new String[] {"" + NmsUtil.MIBDIR}));
                }

                // File.list returns null when the path is not a directory or cannot be read, which
                // the loop condition guards against.
                String[] fnames = f.list();

                for (int kint = 0; fnames != null && kint < fnames.length; kint++)
                {
                    if (selectedMib != null)
                    {
                        // The entry matching the current MIB, ignoring case, is preselected.
                        if (fnames[kint].equalsIgnoreCase(selectedMib))
                        {
                            out.write(" \n\n\t<OPTION SELECTED>");
                            out.print(fnames[kint]);
                            out.write("</OPTION> \n\n");
                        }
                        else
                        {
                            out.write(" \n\n\t<OPTION>");
                            out.print(fnames[kint]);
                            out.write("</OPTION> \n\n");
                        }
                    }
                    else
                    {
                        out.write(" \n\n       <OPTION SELECTED>");
                        out.print(fnames[kint]);
                        out.write("</OPTION> \n\n");
                    }
                }

                // Both option checkboxes sit inside an HTML comment, so the browser never submits
                // them and CompiledFile and OverWrite stay false on the next load.
                out.write(" \n\n      </SELECT></TD>\n      \n\t<td class=\"propertyBg\"><span class=\"txtGlobal\">\n<!--      \t\t<INPUT TYPE=\"CHECKBOX\" NAME =\"CompiledFile\" value=\"true\" >");
                out.print(NmsUtil.GetString("Load Mibs From Compiled Files"));
                out.write(" <br>\t\t\t                   \n      \n\t\t<INPUT TYPE=\"CHECKBOX\" NAME =\"OverWrite\" value=\"true\">");
                out.print(NmsUtil.GetString("OverWrite Existing Compiled Files"));
                // setaddMib is not one of the SNMP names in Sbtbutton, so the form is submitted;
                // the list's selectedMib value comes before the hidden one of the same name, and
                // getParameter returns the first.
                out.write("</span>-->\n\t\t<br>\n\t\t<br>\n\t\t\n\t\t<INPUT TYPE=button NAME=setaddMib VALUE=\"");
                out.print(NmsUtil.GetString(" Load "));
                out.write("\" onClick=\"Sbtbutton('setaddMib')\"  class=\"button\"> \t\t\t\t\n\n\t<INPUT TYPE=button NAME=backaddMib VALUE=\"");
                out.print(NmsUtil.GetString("Cancel"));
                out.write("\" onClick=\"history.back()\" class=\"button\">\n\t</td>\n      </tr>\n\n </TABLE>\n</p>\t\n <BR> \t\t\n <INPUT TYPE=\"hidden\" NAME=\"nodeToOpen\"  value=\"");
                // The previous node to open is restored into nodeToOpen, so leaving the chooser
                // can return to the same tree position.
                out.print(escapeHtml(parameters.getProperty("prevnodeToOpen")));
                out.write("\"> \n <BR>\n <INPUT TYPE=\"hidden\" NAME=\"nodesToOpen\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("nodesToOpen")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"prevnodeToOpen\"  value=\"");
                // nodeToOpen is still null on this path, so this field receives the text "null",
                // which the next request maps back to "".
                out.print(escapeHtml(nodeToOpen));
                out.write("\" > \n <INPUT TYPE=\"hidden\" NAME=\"pressType\"  > \n <INPUT TYPE=\"hidden\" NAME=\"pressName\"  > \n <INPUT TYPE=\"hidden\" NAME=\"resultstr\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("resultstr")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"oid\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("oid")));
                // The current MIB becomes the previous one, so picking a different file in the
                // list registers as a change when the page posts back.
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"prevselectedMib\" value=\"");
                out.print(escapeHtml(parameters.getProperty("selectedMib")));
                out.write("\"> \n\n\n <INPUT TYPE=\"hidden\" NAME=\"selectedMib\" value=\"");
                out.print(escapeHtml(parameters.getProperty("selectedMib")));
                out.write("\">\n\n\n <INPUT TYPE=\"hidden\" NAME=\"syntax\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("syntax")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"access\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("access")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"status\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("status")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"index\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("index")));
                out.write("\"> \n <INPUT TYPE=\"hidden\" NAME=\"desc\"  value=\"");
                out.print(escapeHtml(parameters.getProperty("desc")));
                out.write("\"> \n </CENTER>\n </FORM>\n </BODY>\n");
            }
            else
            {
                /* The tree is displayed only when no MIB is being loaded */

                if ((parameters.containsKey("pressType"))
                    && (parameters.getProperty("pressType").equals("Button")))
                {
                    // Starts as an empty Properties, so actions that do not set it pass the null
                    // checks below and leave the values unchanged.
                    data = new Properties();
                    if (parameters.containsKey("pressName"))
                    {

                        if (parameters.getProperty("pressName").equalsIgnoreCase("clear"))
                        {
                            // Clearing stores a single space, which counts as non-empty and so is
                            // carried forward by the resultstr rule on the next request.
                            resultstr = " ";
                            parameters.put("resultstr", resultstr);
                        }
                        else if (parameters.getProperty("pressName")
                            .equalsIgnoreCase("setparameter"))
                        {
                            // setparameter gives its result string directly and leaves data empty.
                            resultstr = mibDetail.setTargetDetail(userName, parameters);
                        }
                        else if (parameters.getProperty("pressName").equalsIgnoreCase("snmpget"))
                        {
                            data = mibDetail.snmpGet(parameters, userName);
                        }
                        else if (parameters.getProperty("pressName").equalsIgnoreCase("snmpgetnext"))
                        {
                            // get-next can move to another object, so the OID, the detail fields
                            // and the tree expansion are updated to follow the returned OID.
                            data = mibDetail.snmpGetNext(parameters, userName);

                            if ((data.getProperty("oid") != null)
                                && (data.getProperty("oid").length() > 0))
                            {
                                oid = data.getProperty("oid");
                            }
                            pageOid = oid;

                            // A missing OID becomes "null" for the look-up, which then yields no
                            // node and skips the expansion.
                            MibNode node = mibDetail.getNodeForString(String.valueOf(data
                                .getProperty("oid")));
                            if (node != null)
                            {
                                String numOID = node.getNumberedOIDString();
                                Vector parentVect = new Vector();
                                Vector treeExpandedVect = new Vector();

                                // Builds every dotted prefix of the numbered OID; leading dots are
                                // ignored by the tokenizer, so "1.3.6.1.2.1.1.1" gives ".1",
                                // ".1.3" and so on up to the full value.
                                StringTokenizer strTokeni = new StringTokenizer(numOID, ".", false);
                                StringBuffer parent = new StringBuffer();
                                StringBuffer tmpTreeState = new StringBuffer(parameters
                                    .getProperty("nodesToOpen"));
                                StringTokenizer tokExistingNodes = new StringTokenizer(tmpTreeState
                                    .toString());
                                while (tokExistingNodes.hasMoreElements())
                                {
                                    treeExpandedVect.addElement(tokExistingNodes.nextElement());
                                }

                                while (strTokeni.hasMoreElements())
                                {
                                    parent.append(".");
                                    parent.append(strTokeni.nextElement());
                                    parentVect.addElement(parent.toString());
                                }
                                // For those eight prefixes size is 7; removing the last leaves
                                // indices 0 to 6, and the loop adds ".1.3" through
                                // ".1.3.6.1.2.1.1" when not already expanded, leaving out the
                                // first prefix and the node itself.
                                int size = parentVect.size() - 1; //dont need the last one
                                parentVect.removeElement(parentVect.lastElement());
                                for (int i = 1; i < size; i++)
                                {
                                    if (!(treeExpandedVect.contains(String.valueOf(parentVect
                                        .elementAt(i)))))
                                    {
                                        tmpTreeState.append(" ");
                                        tmpTreeState.append(String.valueOf(parentVect.elementAt(i)));
                                    }
                                }
                                // The updated expansion list is stored back into parameters, where
                                // the tree rendering reads it as nodesToOpen.
                                parameters.put("nodesToOpen", tmpTreeState.toString());
                                status = node.getStatus();
                                if (status == null)
                                {
                                    status = "--";
                                }

                                access = node.printAccess();
                                if (access == null)
                                {
                                    access = "--";
                                }

                                Vector indexVect = node.getIndexNames();
                                StringBuffer txt = new StringBuffer();
                                if (indexVect != null)
                                {
                                    for (int inex = 0; inex < indexVect.size(); inex++)
                                    {
                                        txt.append(String.valueOf(indexVect.elementAt(inex)));
                                    }
                                }
                                index = txt.toString();
                                if (index == null)
                                {
                                    index = "--";
                                }

                                desc = node.getDescription();
                                if (desc == null)
                                {
                                    desc = "--";
                                }

                                if (node.getSyntax() != null)
                                {
                                    syntax = node.getSyntax().getDescription();
                                }
                                else
                                {
                                    syntax = "--";
                                }
                            }
                        }
                        else if (parameters.getProperty("pressName").equalsIgnoreCase("snmpgetbulk"))
                        {
                            data = mibDetail.snmpGetBulk(parameters, userName);
                        }
                        else if (parameters.getProperty("pressName").equalsIgnoreCase("snmpset"))
                        {
                            data = mibDetail.snmpSet(parameters, userName);
                        }

                        // Any result text returned by an SNMP call replaces the carried result
                        // rather than being prepended.
                        if ((data != null) && (data.getProperty("resultstr") != null))
                        {
                            resultstr = data.getProperty("resultstr");
                        }

                        if ((data != null) && (data.getProperty("oid") != null)
                            && (data.getProperty("oid").length() > 0))
                        {
                            oid = data.getProperty("oid");
                            pageOid = oid;
                        }
                        // data is cleared so the later target-details fetch starts from nothing.
                        data = null;
                    }
                }

                treeState = new Vector();
                if (parameters.containsKey("treeStyle"))
                {
                    treeStyle = parameters.getProperty("treeStyle");
                }
                if (treeStyle == null)
                {
                    // "win" is the tree style used when the request names none.
                    treeStyle = "win";
                }

                nodeToOpen = parameters.getProperty("nodeToOpen");
                nodesToOpen = parameters.getProperty("nodesToOpen");
                // The literal "null" arises when a null value was printed into a hidden field on
                // the previous page; it is treated the same as absent.
                if (nodesToOpen == null || nodesToOpen.equals("null"))
                {
                    nodesToOpen = "";
                }
                if (nodeToOpen == null || nodeToOpen.equals("null"))
                {
                    nodeToOpen = "";
                }

                treeState = treeInialize(treeState, nodesToOpen);
                // Maps each kind of tree entry to its icon; the converter must receive these
                // before formElement is called.
                MibNodeConverter converter = new MibNodeConverter();
                Properties props = new Properties();
                props
                    .put(
                        MibNodeConverter.DOT_IMAGE,
                        "/webclient/common/images/mib_directory.gif");
                props.put(MibNodeConverter.BACK_IMAGE, "/webclient/common/images/goback.png");
                props
                    .put(
                        MibNodeConverter.FILE_IMAGE,
                        "/webclient/common/images/mib_tree.gif");
                props
                    .put(
                        MibNodeConverter.FOLDER_OPENED_IMAGE,
                        "/webclient/common/images/mib_folder.gif");
                props
                    .put(
                        MibNodeConverter.FOLDER_CLOSED_IMAGE,
                        "/webclient/common/images/mib_cfolder.gif");
                props
                    .put(
                        MibNodeConverter.EXT_INDEX_IMAGE,
                        "/webclient/common/images/mib_extkey.gif");
                props
                    .put(MibNodeConverter.INDEX_IMAGE,
                        "/webclient/common/images/mib_key.gif");
                props
                    .put(MibNodeConverter.LEAF_IMAGE,
                        "/webclient/common/images/mib_node.gif");
                props
                    .put(
                        MibNodeConverter.RESTRICTED_IMAGE,
                        "/webclient/common/images/mib_Nonode.gif");
                props
                    .put(MibNodeConverter.TABLE_IMAGE,
                        "/webclient/common/images/mib_table.gif");
                props
                    .put(MibNodeConverter.ENTRY_IMAGE,
                        "/webclient/common/images/mib_entry.gif");
                props
                    .put(MibNodeConverter.TRAP_LIST_IMAGE,
                        "/webclient/common/images/mib_trap.gif");
                props
                    .put(MibNodeConverter.TC_LIST_IMAGE,
                        "/webclient/common/images/mib_textcon.gif");

                converter.setTreeImages(props);

                MibNode node = null;
                String rootNode = null;
                MibModule module = null;

                // Without a module and node the tree cannot be built, so an error is printed and
                // the page returns early; the finally block still releases the page context.
                try
                {
                    module = mibDetail.getModule();
                    node = mibDetail.getNode();
                }
                catch (Exception ex)
                {

                    out.println(NmsUtil.GetString("<CENTER><B>Tree view cannot be constructed</B>"));
                    out.println("<HR>");
                    out
                        .println(NmsUtil
                            .GetString("Exception occured while getting MibNode from MibBean. </CENTER>"));
                    NmsLogMgr.MISCERR.fail(NmsUtil.GetString("Exception caught in MibTreeDetail "), ex);
                    return;

                }

                data = mibDetail.getTargetDetail(userName);

                out.write(" \n\n  <INPUT TYPE=\"hidden\" NAME=\"treeStyle\" value=\"");
                out.print(escapeHtml(treeStyle));
                // nodeToOpen is left empty for the next click to fill in, while prevnodeToOpen
                // records the node opened on this request.
                out.write("\" > \n  <INPUT TYPE=\"hidden\" NAME=\"pressType\"  > \n  <INPUT TYPE=\"hidden\" NAME=\"pressName\"  > \n  <INPUT TYPE=\"hidden\" NAME=\"nodeToOpen\"  > \n  <INPUT TYPE=\"hidden\" NAME=\"prevnodeToOpen\"  value=\"");
                out.print(escapeHtml(nodeToOpen));
                out.write("\" > \n  <INPUT TYPE=\"hidden\" NAME=\"prevselectedMib\" value=\"");
                // prevselectedMib stays null unless a MIB name was selected, in which case it
                // prints as "null" and then never matches at the change check.
                out.print(escapeHtml(prevselectedMib));
                out.write("\"> \n  <INPUT TYPE=\"hidden\" NAME=\"selectedMib\" value=\"");
                out.print(escapeHtml(selectedMib));
                out.write("\">\n  <INPUT TYPE=\"HIDDEN\" NAME=\"unLoadMib\" value=\"");
                out.print(escapeHtml(selectedMib));
                // The description field lies inside an HTML comment and is therefore never
                // submitted.
                out.write("\"> \n<!--\n  <INPUT TYPE=\"HIDDEN\" NAME=\"desc\" value=\"");
                out.print(escapeHtml(desc));
                out.write("\"> \n-->\n  <INPUT TYPE=\"hidden\" NAME=\"type\" > \n  <INPUT TYPE=\"hidden\" NAME=\"displayName\" > \n<CENTER> \n\n<TABLE BORDER=\"0\" cellpadding=10 cellspacing=0 align=\"center\" WIDTH=\"98%\" class=\"dbborder1\">\n");

                String pname = parameters.getProperty("pressName");

                if ((pname != null) && (pname.equals("setaddMib")) && (resultstr.indexOf("Error parsing MIB") != -1))
                {
                    msg = resultstr.substring(0, resultstr.indexOf(":") + 1) + selectedMib;
                    out.write("\n<tr>\n<td colspan=2 align=\"center\"><span class=\"errorText\">");
                    out.print(escapeHtml(msg));
                    out.write("</span>\n</td>\n</tr>\n");

                }

                out.write("\n<tr>\n<td colspan=2 class=\"tableMasterHeaderAlone\"><span class=\"header1\">");
                out.print(NmsUtil.GetString("Mib Manager"));
                out.write("</span></td>\n</tr>\n   <TR>\n      <TD COLSPAN=2> \n\t<TABLE BORDER=\"0\" WIDTH=\"100%\" align=\"center\" cellpadding=\"5\" cellspacing=\"1\" bgcolor=\"#EEECEC\"> \n          <TR> \n\t     <TD width=\"30%\" ALIGN=\"LEFT\" VALIGN=\"TOP\" bgcolor=\"#FFFFFF\"> \n\n\n");

                String oidType = "";
                String dataType = "";
                String isTable = "false", isTableRequired = "false";
                // Each loaded module gets a link, and only the current module is expanded below
                // its link.
                loadedModulesTable = mibDetail.getLoadedMib();
                String modulename = module.getName();
                Enumeration enm = loadedModulesTable.keys();
                while (enm.hasMoreElements())
                {
                    String fil = (String) enm.nextElement();
                    MibModule moduleg = (MibModule) loadedModulesTable.get(fil);
                    out
                        .println("<table  border=0 cellpadding=0 cellspacing=0 class=\"txtGlobal\" >");
                    out.println("<tr>");
                    out
                        .println("<td  nowrap><IMG BORDER=0 WIDTH=17 HEIGHT=17 align=TEXTTOP SRC=\"../images/origin.jpg\" >&nbsp; <a ");
                    // The module currently shown is marked with the bold style.
                    if (modulename.equals(moduleg.getName()))
                    {
                        out.println("class=\"boldText\" ");
                    }
                    else
                    {
                        out.println("class=\"text\" ");
                    }

                    // The link calls Sbtbutton1, which posts the form with that module as
                    // selectedMib and the old one as prevselectedMib.
                    out.println("  href=\"javascript:Sbtbutton1('" + moduleg.getName()
                        + "') \" >  " + moduleg.getName() + "  </a></td></tr>");
                    out.println("</table>");

                    if (modulename.equals(moduleg.getName()))
                    {
                        // The DOM for the current module is built with the node being opened and
                        // the expansion list parsed earlier.
                        Element treeRoot = converter.formElement(module, nodeToOpen, treeState)
                            .getDocumentElement();

                        ElementTree tree = new ElementTree(treeStyle);
                        // A new vector is parsed from the same string before exploreNode, so the
                        // one given to formElement is not reused; the vector passed here is the
                        // one serialized afterwards.
                        treeState = new Vector();
                        treeState = treeInialize(treeState, nodesToOpen);

                        out
                            .println("<TABLE  border=0 cellpadding=0 cellspacing=0  cols=1 class=\"text\">");

                        // With a selected OID the tree is drawn around it and the detail values
                        // needed by the script are worked out.
                        if (pageOid != null && !pageOid.equals("null") && !pageOid.equals("")
                            && pageOid.length() >= 0)
                        {
                            node = mibDetail.getNodeForString(pageOid);
                            if (node != null)
                            {
                                // root is the numbered OID, which becomes the value the opener
                                // receives through oidv.
                                root = node.getNumberedOIDString();
                                if (node.getSyntax() != null)
                                {
                                    dataType = node.getSyntax().toString();
                                }

                                if (node.isTable())
                                {
                                    isTable = "true";
                                }

                                // Scalars are typed "node" and everything else "multiple"; the
                                // script accepts only "node" when no table is required.
                                if (node.isScalar())
                                {
                                    oidType = "node";
                                }
                                else
                                {
                                    oidType = "multiple";
                                }
                            }
                            else
                            {
                                // An OID with no matching node, such as the TRAPS label, is passed
                                // to the tree as is.
                                root = pageOid;
                            }
                            tree.exploreNode(treeRoot, space, out, nodeToOpen, treeState, root);
                        }
                        else
                        {
                            // With nothing selected the tree is drawn with a null root and no
                            // indent image.
                            tree.exploreNode(treeRoot, "", out, nodeToOpen, treeState,
                                rootNode);
                        }
                        out.println("</table>");
                    }

                }
                // If the current module is not among the loaded modules, treeState is still the
                // vector parsed earlier, so nodesToOpen round-trips unchanged apart from the
                // trailing space.
                nodesToOpen = constNodesToOpen(treeState);
                treeState = null;

                //Set the value for the firstTime parameter, firstTime is used as a preliminary check
                //to find out whether the user has visited the treeview for the first time or not.
                String firstTimeOID = "";
                String firstTimeValForm = request.getParameter("firstTime");

                if (firstTimeValForm != null)
                {
                    // The text box shows the numbered OID only on post-backs; on first arrival it
                    // stays empty.
                    if (root != null && !root.equalsIgnoreCase("null"))
                    {
                        firstTimeOID = root;
                    }
                }

                // If the Node selected is an Instance we have to append .0, since it will be a scalar value
                if (oidType.equalsIgnoreCase("node"))
                {
                    // A scalar instance needs the ".0" suffix: "1.3.6.1.2.1.1.1" becomes
                    // "1.3.6.1.2.1.1.1.0". This runs after the text box value is copied, so only
                    // oidv carries the suffix.
                    root = root + ".0";
                }

                out.write(" \n\n\n\n");
                // Carries the expansion state to the next request, where treeInialize parses it
                // again.
                out.write(" \n \n  <INPUT TYPE=\"hidden\" NAME=\"nodesToOpen\" value=\"");
                out.print(escapeHtml(nodesToOpen));
                out.write("\" > \n  </TD> \n  <INPUT TYPE=\"hidden\" NAME=\"oidtype\" value=\"");
                // oidtype, datatype and isTable are read by Sbtbutton to decide whether the
                // selection is acceptable.
                out.print(oidType);
                out.write("\" > \n  <INPUT TYPE=\"hidden\" NAME=\"datatype\" value=\"");
                out.print(dataType);
                out.write("\" >\n  <INPUT TYPE=\"hidden\" NAME=\"isTable\" value=\"");
                out.print(isTable);
                // The value the script copies into the opener's oid field.
                out.write("\" >\n  <INPUT TYPE=\"hidden\" NAME=\"oidv\" value=\"");
                out.print(escapeHtml(root));
                out.write("\" > \n  <INPUT TYPE=\"hidden\" NAME=\"syntax\" value=\"");
                out.print(escapeHtml(syntax));
                // The script takes the text after the last dot of this value as the name given to
                // the opener.
                out.write("\" > \n  <TD ALIGN=\"center\" VALIGN=\"TOP\" class=\"propertyBg\"> \n        <INPUT TYPE=\"Hidden\" SIZE=\"50\" NAME=\"oid\" VALUE=\"");
                out.print(escapeHtml(oid));
                out.write("\" class=\"formstyle\" style=width:450>\n\t\t<input type=\"text\" styleClass=\"formStyle\" value=\"");
                out.print(escapeHtml(firstTimeOID));
                out.write("\">\n\t\t<BR>\n\t\t<input type=\"button\" value=\"");
                // OK calls Sbtbutton('snmpget'), which validates the selection, fills the opener
                // form and closes the window without posting.
                out.print(NmsUtil.GetString("OK"));
                out.write("\" class=\"button\" onClick=\"javascript:Sbtbutton('snmpget')\">\n\t\t<input type=\"button\" value=\"");
                // "addmib" is not an SNMP name in the script, so this button submits the form and
                // the next response shows the MIB chooser.
                out.print(NmsUtil.GetString("Load MIB"));
                // The firstTime field is present on every post-back from this view, which is how
                // the next request tells a return visit from a first one.
                out.write("\" class=\"button\" onClick=\"javascript:Sbtbutton('addmib')\">\n</TD> \n</TR> \n</TABLE> \n</TD> \n</TR> \n<tr><td>\n</td></tr>\n</TABLE> \n\t<input type=\"hidden\" name=\"firstTime\" value=\"true\" >\n</FORM> \n</body> \n\n");
            }
            out.write(' ');
            out.write('\n');
            out.write(' ');
            out.write('\n');
            out.write(' ');
            out.write('\n');
            out.write("\n</html> \n\n");
        }
        catch (Throwable t)
        {
            // SkipPageException is swallowed without output; any other error discards the buffered
            // output and is passed to the container's error handling.
            if (!(t instanceof SkipPageException))
            {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                {
                    out.clearBuffer();
                }
                if (pageContext != null)
                {
                    pageContext.handlePageException(t);
                }
            }
        }
        finally
        {
            // Runs on every exit, including the early returns after tag skips and tree errors, so
            // the page context is always released.
            if (_jspxFactory != null)
            {
                _jspxFactory.releasePageContext(pageContext);
            }
        }
    }

    /**
     * Writes the current skin name into the stylesheet path; returns true when the tag ends with
     * SKIP_PAGE so the caller stops rendering.
     */
    private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
        throws Throwable
    {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_c_out_value_default_nobody
            .get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent(null);
        _jspx_th_c_out_0.setValue("${selectedskin}");
        // Falls back to the defaultSkin context init parameter when no selectedskin value is
        // found.
        _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
        int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            // The handler goes back to its pool on both paths, so the pool never loses handlers.
            _jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_0);
            return true;
        }
        _jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_0);
        return false;
    }

    /**
     * Writes the localized "select a table" text into the script's alert string and reports
     * SKIP_PAGE the same way as the c:out helper.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
        throws Throwable
    {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("webclient.perf.oid.alert.selecttable");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
            return true;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Writes the localized "select a scalar" text into the script's other alert string.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
        throws Throwable
    {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        _jspx_th_fmt_message_1.setKey("webclient.perf.oid.alert.selectscalar");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
            return true;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Echoes the formName request parameter into the hidden field, which names the opener form to
     * fill.
     */
    private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
        throws Throwable
    {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_c_out_value_nobody
            .get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_1.setPageContext(_jspx_page_context);
        _jspx_th_c_out_1.setParent(null);
        _jspx_th_c_out_1.setValue("${param.formName}");
        int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
        if (_jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
            return true;
        }
        _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
        return false;
    }

    /**
     * Echoes the isTableRequired request parameter; an absent parameter gives an empty value,
     * which the script treats as not required.
     */
    private boolean _jspx_meth_c_out_2(PageContext _jspx_page_context)
        throws Throwable
    {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_2 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_c_out_value_nobody
            .get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_2.setPageContext(_jspx_page_context);
        _jspx_th_c_out_2.setParent(null);
        _jspx_th_c_out_2.setValue("${param.isTableRequired}");
        int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
        if (_jspx_th_c_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
            return true;
        }
        _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
        return false;
    }
}
