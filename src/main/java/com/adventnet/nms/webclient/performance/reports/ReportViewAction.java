/*
 * Serves a performance report page for the managed object named by the "name" request parameter.
 * It first checks that the object is in the user's "Stats Admin" view, then loads graph
 * definitions from GraphInfo.xml into application scope. Report type, period and graph type are
 * each resolved from the form, then the request, then application defaults, and the period becomes
 * start and end milliseconds. For each collected-data instance of the matching poll it converts
 * values (CPU or interface utilization for SNMP polls), renders one JPEG into a per-user or shared
 * directory, and builds table columns. Results go to the request as "graphPath", "tableCol" and
 * "reportHeader"; every failure forwards to "failure" with a global error key.
 */
package com.adventnet.nms.webclient.performance.reports;

import com.adventnet.nms.fe.common.ViewCriteria;
import com.adventnet.nms.fe.common.ViewData;
import com.adventnet.nms.fe.perf.PerfSessionBean;
import com.adventnet.nms.fe.perf.PollFE;
import com.adventnet.nms.poll.CollectedData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.webclient.common.WebClientUtil;
import com.adventnet.nms.webclient.performance.poll.IfcUtilizationCalculator;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class ReportViewAction extends Action {

	/**
	 * Looked up through NmsUtil on first use and then kept in this static field for all later
	 * requests.
	 */
	private static PollAPI pollAPI = null;

	/**
	 * Returns null after forwarding to the 404 page when no name is given; otherwise returns the
	 * "scopeError", "success" or "failure" forward from the mapping.
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		String moName = request.getParameter("name");
		String moReportType = request.getParameter("moReportType");
		String moGraphType = request.getParameter("moGraphType");
		String moPeriod = request.getParameter("moPeriod");

		String userName = (String)request.getSession().getAttribute("userName");
		Properties moCriteria = new Properties();

		// Without a name there is nothing to scope the report to. The request is forwarded here,
		// and null tells Struts the response is already handled.
		if (moName == null) {
			// Error
			RequestDispatcher rd = request.getRequestDispatcher("/404Error.do");
			rd.forward(request, response);
			return null;
		} // end of if ()

		// The view is filtered by agent, so its data holds the objects this user may see for that
		// agent.
		moCriteria.setProperty("agent", moName);
		ViewCriteria viewCriteria =
			new ViewCriteria(userName, "Stats Admin");
		viewCriteria.setCriteria(moCriteria);
		PerfSessionBean perfSessionBean = PollFE.getPerfSession();
		ViewData viewData = perfSessionBean.getData(viewCriteria);
		Vector statsViewData = viewData.getData();
		Vector moOnViewVector = new Vector();
		// Only String entries in the view data are taken as object names; other element types are
		// skipped.
		for (Enumeration en = statsViewData.elements();
			 en.hasMoreElements();) {
			Object prop = en.nextElement();
			if (!(prop instanceof String)) {
				continue;
			} // end of if ()
			moOnViewVector.add(prop);
		} // end of for ()
		// An object outside the user's view is refused before any graph definition is read or any
		// file is touched.
		if (!moOnViewVector.contains(moName)) {
			request.
				setAttribute("ActionException",
							 NmsUtil.GetString("webclient.perf.stats.cv.errordetails"));
			return mapping.findForward("scopeError");
			} // end of if ()
		try {
			String separator = "/";
			HttpSession session = request.getSession();
			ServletContext application = session.getServletContext();
			HashMap graphInfohMap = new HashMap();
			String xmlName =
				PureUtils.rootDir + "webclient"+File.separator+"perf"+File.separator+"conf"+File.separator+"GraphInfo.xml";
			// A read failure only prints the stack trace and leaves the map empty. Later lookups
			// then find no GraphInfoBean and fall back to raw poll names and titles.
			try {
				graphInfohMap.putAll(GraphInfoReader.getInstance().
					  loadGraphInfo(xmlName));
			} catch (Exception exp) {
				exp.printStackTrace();
			} // end of try-catch
			// Replaces the application-wide "GraphInfo" map on every request. The code below reads
			// the definitions back from this attribute rather than from the local map.
			application.setAttribute("GraphInfo", graphInfohMap);
			if (request.getSession().getAttribute("selectedskin") == null) {
				String value =
					request.getSession().getServletContext().getInitParameter("defaultSkin");
				request.getSession().setAttribute("selectedskin", value);
			} // end of if ()
			// When the session id arrived in the URL, a JSESSIONID cookie with path "/" is added
			// so that later requests can carry it as a cookie.
			boolean value = request.isRequestedSessionIdFromURL();
			String jsessionid = session.getId();

			if (value) {
				Cookie cook = new Cookie("JSESSIONID", jsessionid);
				cook.setPath("/");
				response.addCookie(cook);
			} // end of if ()
			DynaActionForm perfReportFrm = (DynaActionForm)form;
			Map parameters = perfReportFrm.getMap();
			String reportType = (String)parameters.get("reportType");
			NmsLogMgr.
				POLLUSER.
				log(NmsUtil.
					GetString("webclient.performance.reports.action.reporttype.message") +
					" : " + reportType, 4);

			String grKey = "GraphInfo";
			if (pollAPI == null) {
				pollAPI = (PollAPI) NmsUtil.getAPI("PollAPI");
			}

			Vector pollVec = pollAPI.getPollsForAgent(moName);
			// Sorted by poll name, because it is a TreeMap. Each value is the localized GraphInfo
			// title, or the poll name itself when no definition exists for it.
			TreeMap pollHMap = new TreeMap();
			HashMap gBeanHMap = (HashMap) application.getAttribute(grKey);
			for (int k = 0; k < pollVec.size(); k++) {
				StringTokenizer st1 =
					new StringTokenizer((String) pollVec.elementAt(k), "\t");
				// Each entry from getPollsForAgent is a tab-separated string; only its first
				// token, the poll name, is used as the key.
				String poName = st1.nextToken();
				GraphInfoBean gBean = (GraphInfoBean) gBeanHMap.get(poName);
				if (gBean != null) {
					String poTitle = NmsUtil.GetString(gBean.getTitle());
					pollHMap.put(poName, poTitle);
				} else {
					pollHMap.put(poName, poName);
				} // end of else
			} // end of for ()
			request.setAttribute("reportTypes", pollHMap);
			HashMap hashMap = (HashMap) application.getAttribute(grKey);
			Iterator itr = hashMap.keySet().iterator();
			// Holds every defined report type with its localized title, stored in the session
			// whether or not this agent has that poll.
			HashMap hMap = new HashMap();
			Vector vecInstances = null;
			while (itr.hasNext()) {
				String name = (String) itr.next();
				GraphInfoBean gBean = (GraphInfoBean) hashMap.get(name);
				if (gBean != null) {
					String title = gBean.getTitle();
					hMap.put(name, NmsUtil.GetString(title));
				} // end of if ()
			} // end of while ()

			session.setAttribute("reportTypes", hMap);
			// Precedence is the form field, then the "moReportType" request parameter, then the
			// "DefaultReportType" application attribute, and a blank value counts as missing.
			// Period and graph type below follow the same order.
			if ((reportType == null) || (reportType.trim().equals(""))) {
				reportType = moReportType;
				if ((reportType == null) || (reportType.trim().equals(""))) {
					reportType = (String)application.getAttribute("DefaultReportType");
				} // end of if ()
			} // end of if ()
			GraphInfoBean giBean = (GraphInfoBean) hashMap.get(reportType);
			String name = null;
			String title = null;
			int idx = -1;
			// A definition name such as "X?1,2" splits into the poll name "X" and the instance
			// list ["1", "2"]. A name without "?" leaves vecInstances null.
			if (giBean != null) {
				name = giBean.getName();
				idx = name.indexOf("?");
				if (idx != -1) {
					String str = name.substring(idx + 1);
					vecInstances = parseStringToVector(str);
					name = name.substring(0, idx);
				} // end of if ()
				NmsLogMgr.
					POLLUSER.
					log(NmsUtil.
						GetString("webclient.performance.reports.action.vecinstances") +
						" : " + vecInstances, 4);
			} // end of if ()

			// With no definition the report type itself serves as the poll name and, below, as the
			// title key.
			if (name == null) {
				name = reportType;
			} // end of if ()
			if (giBean != null) {
				title = giBean.getTitle();
			} // end of if ()
			if (title == null) {
				title = reportType;
			} // end of if ()
			title = NmsUtil.GetString(title);
			request.setAttribute("reportHeader", title);
			SimpleDateFormat dFormat;
			String uName = (String) session.getAttribute("userName");
			// The user's date pattern is also kept in the session as a string for later use.
			dFormat = WebClientUtil.getDateFormat(uName);
			session.setAttribute("dateFormat", dFormat.toPattern());

			String period = (String) parameters.get("period");

			if (period == null || period.trim().equals("")) {
				period = moPeriod;
				if (period == null || period.trim().equals("")) {
					period = (String) application.getAttribute("DefaultPeriod");
				} // end of if ()
			} // end of if ()

			String graphType = (String) parameters.get("graphType");
			if (graphType == null || graphType.trim().equals("")) {
				graphType = moGraphType;
				if ((graphType == null) || (graphType.trim().equals(""))) {
					graphType = (String)application.getAttribute("DefaultGraphType");
				} // end of if ()
			} // end of if ()

			NmsLogMgr.
				POLLUSER.
				log(NmsUtil.
					GetString("webclient.performance.reports.action.moname") + " : " +
					moName, 4);
			NmsLogMgr.
				POLLUSER.
				log(NmsUtil.
					GetString("webclient.performance.reports.action.defaultperiod") +
					" : " + period, 4);
			NmsLogMgr.
				POLLUSER.
				log(NmsUtil.
					GetString("webclient.performance.reports.action.defaultgraphtype") +
					" : " + graphType, 4);
			NmsLogMgr.
				POLLUSER.
				log(NmsUtil.
					GetString("webclient.performance.reports.action.defaultreporttype") +
					" : " + reportType, 4);

			if (moName == null) {
				return (mapping.findForward("success"));
			}

			String[] val = { title, moName };
			String fmtTitle =
				MessageFormat.format(
									 NmsUtil.
									 GetString("webclient.performance.reports.header"),
									 val);
			ReportUtil repUtil = ReportUtil.getInstance();

			// Both dates are expected as "yyyy-MM-dd HH:mm". A value that does not parse throws
			// ParseException, and the outer catch then reports the action exception. An absent
			// date stays -1.
			String stDate = (String) parameters.get("startDate");
			String edDate = (String) parameters.get("endDate");

			long lngStDate = -1;
			long lngEdDate = -1;

			if(stDate != null && (!stDate.equals(""))) {
				dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				lngStDate = dFormat.parse(stDate).getTime();
			}
			if(edDate != null && (!edDate.equals(""))) {
				dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				lngEdDate = dFormat.parse(edDate).getTime();
			}

			// Returns {start, end} in milliseconds. The form dates only take effect when period is
			// "custom".
			long[] dateValues = getDateValues(period, lngStDate, lngEdDate);

			long startDate = dateValues[0];
			long endDate = dateValues[1];

			// dFormat is the user's format unless a start or end date was sent. In that case it was
			// replaced above with "yyyy-MM-dd HH:mm", and the range title uses that pattern.
			String rangeTitle =
				dFormat.format(new Date(startDate)) + " to " + dFormat.format(new Date(endDate));

			long timeDiff = (endDate - startDate);

			int reportRangeType = 0;
			// The thresholds are 1 day (86,400,000 ms), 7 days (604,800,000 ms) and 30 days
			// (2,592,000,000 ms). The resulting 0 to 3 is looked up as the string key "0" to "3"
			// in defaultXAxisDateFormats below.
			if (timeDiff < 86400000L) {// Less than a Day
				reportRangeType = 0;
			} else if (timeDiff < 604800000L) {// Less than a week
				reportRangeType = 1;
			} else if (timeDiff < 2592000000L) {// Less than 30 days
				reportRangeType = 2;
			} else {
				reportRangeType = 3;
			}
			// Utilization reports read the raw octet polls; the conversion to percent-style values
			// happens per instance below.
			String pollName = name;
			if (name.equals("InterfaceInUtilization")) {
				pollName = "INTERFACE_in_octets";
			}
			if (name.equals("InterfaceOutUtilization")) {
				pollName = "INTERFACE_out_octets";
			}
			PolledData pData = null;
			try {
				// A null PolledData means the agent has no poll of that name, and the request ends
				// with the nopolleddatafound error.
				pData = repUtil.getPolledData(moName, pollName);
				if (pData == null) { // Nopolleddata found
					return (getErrorActionForward(
												  "webclient.performance.reports.nopolleddatafound",
												  request, mapping));
				} // end of if ()
				String community = pData.getCommunity();
				// For a multi-instance poll with exactly one instance, that instance replaces any
				// list taken from the definition. Otherwise vecInstances stays as parsed, possibly
				// null.
				if (pData.getIsMultiplePolledData()) {
					Vector vecAllInstances = repUtil.getAllInstances(pData);
					if (vecAllInstances != null && vecAllInstances.size() == 1) {
						vecInstances = vecAllInstances;
					} // end of if ()
				} // end of if ()
				Map cdMap = repUtil.getCollectedData(pData, vecInstances, startDate,
										 endDate);
				if (cdMap == null) {
					return (getErrorActionForward(
												  "webclient.performance.reports.datacollection.errordescription",
												  request, mapping));
				} // end of if ()
				// The keys are iterated from a sorted copy. This gives a stable instance order and
				// keeps the loop apart from the puts into cdMap inside it.
				TreeMap tempTreeMap = new TreeMap(cdMap);
				String dir = null;
				// Images go to one shared directory unless per-user directories are enabled.
				if (!NmsUtil.createUserDir) {
					dir = "html/defaultsToAllUsers/perf_images/";
				} else {
					dir = "users/" + userName + "/perf_images/";
				} // end of if ()
				// Old images are removed before new ones are written, so the directory holds only
				// the current report's graphs.
				setupDir(dir, userName);
				Set set = tempTreeMap.keySet();
				Iterator iterator = set.iterator();
				Vector interVec = new Vector();
				TreeMap imageMap = new TreeMap();
				while (iterator.hasNext()) {
					Vector finalVec = new Vector();
					String cdKey = (String) iterator.next();
					CollectedData cData = (CollectedData) cdMap.get(cdKey);
					if (cData == null) {
						continue;
					} // end of if ()
					Long[] times = cData.getTimes();
					long[] values = null;
					String oid = pData.getOid();
					String protocol = pData.getProtocol();
					// Non-SNMP polls plot their raw values; SNMP polls may be converted according
					// to the report name.
					if (protocol == null || (!protocol.equals("SNMP"))) {
						values = getlongArray(cData.getValues());
					} else {
						idx = oid.lastIndexOf(".");
						String IFSPEEDOID = "2.2.1.5";
						if (pData.getIsMultiplePolledData()) {
							IFSPEEDOID = IFSPEEDOID + cdKey;
						} else {
							IFSPEEDOID += (oid.substring(idx));
						} // end of else
						String agentName = getAgentName(pData);
						if (name.equals("CPUUtilization")) {
							values =
								IfcUtilizationCalculator.calculateCPUUtilization(cData.
																				 getValues());
						}  else if(name.equals("InterfaceInUtilization")) {
							long ifSpeed =
								ReportUtil.getSnmpData(agentName, community,
													   IFSPEEDOID);
							// A speed of zero or less ends the whole report with the
							// ifspeednotfound error, even if earlier instances were rendered.
							if (ifSpeed <= 0) {
								return (getErrorActionForward(
															  "webclient.performance.reports.collecteddata.ifspeednotfound",
															  request, mapping));
							} // end of if ()
							int pollInterval = pData.getPeriod();
							values =
								IfcUtilizationCalculator.calculateInterfaceInUtilization(cData.
																						 getValues(),
																						 ifSpeed,
																						 pollInterval);
						} else if(name.equals("InterfaceOutUtilization")) {
							long ifSpeed =
								ReportUtil.getSnmpData(agentName, community,
													   IFSPEEDOID);
							if (ifSpeed <= 0) {
								return (getErrorActionForward(
															  "webclient.performance.reports.collecteddata.ifspeednotfound",
															  request, mapping));
							} // end of if ()
							int pollInterval = pData.getPeriod();
							values =
								IfcUtilizationCalculator.calculateInterfaceOutUtilization(cData.
																						  getValues(),
																						  ifSpeed,
																						  pollInterval);
						} else {
							values = getlongArray(cData.getValues());
						}
					}
					// The converted values replace this instance's entry in cdMap as a [times,
					// values] pair. The loop walks tempTreeMap, so this put does not disturb the
					// iterator.
					Vector v = new Vector();
					v.addElement(getlongArray(times));
					v.addElement(values);

					Properties gProp = new Properties();
					// Boxed copies of the values feed both the graph properties and the tabular
					// column.
					Long[] lValues = new Long[values.length];
					for (int i = 0; i < values.length; i++) {
						lValues[i] = new Long(values[i]);

					} // end of for ()
					gProp.put("Values", lValues);
					gProp.put("Times", times);
					gProp.setProperty("YAXISTEXT", cdKey);

					// Generate Table Column Data
					Vector tableVector =
						repUtil.generateTabularColumn(cdKey, name, lValues,
													  times);
					if (tableVector != null) {
						interVec.add(tableVector);
					} // end of if ()
					finalVec.addElement(gProp);
					cData = new CollectedData(v);
					cdMap.put(cdKey, cData);
					// Image names come from the current time in milliseconds.
					String imagePath = null;
					if(!NmsUtil.createUserDir) {
						// In the shared directory the images are named userName_time.jpg, so
						// setupDir removes only this user's old images there.
						imagePath = dir +userName + "_" + System.currentTimeMillis()+ ".jpg";
					} else {
						imagePath = dir + System.currentTimeMillis()+ ".jpg";
					} // end of if ()
					// The x-axis date format is chosen by the range type, e.g. a 3-day range gives
					// type 1 and so looks up key "1".
					Properties props = (Properties) application.getAttribute("defaultXAxisDateFormats");
					String strDateFormat = props.getProperty(String.valueOf(reportRangeType));
					Properties gprop = new Properties();

					gprop.setProperty("startTime", String.valueOf(startDate));
					gprop.setProperty("endTime", String.valueOf(endDate));
					gprop.setProperty("dateFormat", strDateFormat);
					gprop.setProperty("imagePath", imagePath);

					// The graph gets two title lines: the formatted header with the report title
					// and object name, and the date range.
					String[] titleAry = {fmtTitle,rangeTitle};
					boolean flag = false;
					// With a definition the bean drives rendering; without one, only the title
					// string is passed.
					if(giBean != null) {
						flag = repUtil.renderGraph(giBean, finalVec, imagePath, graphType, titleAry,gprop);
					} else {
						flag = repUtil.renderGraph(title, finalVec, imagePath, graphType, titleAry, gprop);
					}
					// A single failed render aborts the report, and images already written for
					// earlier instances are not listed.
					if (!flag) {
						// Report Generation errored..ensure proper messages/events
						NmsLogMgr.
							POLLERR.
							log(NmsUtil.
								GetString("webclient.performance.reports.action.exception"), 3);

						return (getErrorActionForward(
													  "webclient.performance.reports.datacollection.errordescription",
													  request, mapping));
					} // end of if ()
					// For example, a key ".12" gives the header "12". A key "ifIn" gives "fIn",
					// which fails to parse, so the header becomes "".
					String graphHeader = null;
					try {
						// the header is kept only if the key after its first character is numeric
						graphHeader = cdKey.substring(1, cdKey.length());
						new Integer(graphHeader).intValue();
					} catch (Exception nfe) {
						graphHeader = "";
					} // end of try-catch
					// Keys are the web paths of the images, prefixed with "/", and are sorted by
					// path. Values are the per-instance headers.
					imageMap.put(separator + imagePath, graphHeader);
				} // end of while ()
				// The table attribute is set only when at least one instance produced a column.
				if (interVec.size() > 0) {
					request.setAttribute("tableCol", interVec);
				} // end of if ()
				request.setAttribute("graphPath", imageMap);

				// No images, for example because cdMap was empty or every entry was null, is
				// treated as a data collection failure.
				if (imageMap.size() == 0) {
					return (getErrorActionForward(
												  "webclient.performance.reports.datacollection.errordescription",
												  request, mapping));
				} // end of if ()

				return (mapping.findForward("success"));
			} catch (Exception e) {
				NmsLogMgr.
					POLLERR.
					fail(NmsUtil.
						 GetString("webclient.performance.reports.action.exception"), e);
				return (getErrorActionForward(
											  "webclient.performance.reports.datacollection.errordescription",
											  request, mapping));
			}

		} catch (Exception exp) {
			// Error report generation
			NmsLogMgr.
				POLLERR.
				fail(NmsUtil.
					 GetString("webclient.performance.reports.action.exception"), exp);

			// Errors outside the report loop, such as a bad date string or a missing application
			// attribute, end here with the generic action exception key.
			return (getErrorActionForward("webclient.performance.reports.action.exception",
										  request, mapping));
		}

	}

	// getErrorActionForward
	private ActionForward getErrorActionForward(String key,
												HttpServletRequest request,
												ActionMapping mapping) {

		// Stores a single global error under the given message key for the failure page to
		// display.
		ActionErrors errors = new ActionErrors();
		errors.add(ActionErrors.GLOBAL_ERROR,
				   new ActionError(key));
		saveErrors(request, errors);

		return (mapping.findForward("failure"));

	}

	/**
	 * Logs the map and format, then wraps them in a new CollectedDataSource.
	 */
	public CollectedDataSource getCollectedDataSource(Map map, SimpleDateFormat dFormat) {
		NmsLogMgr.
			POLLUSER.
			log(NmsUtil.
				GetString("webclient.performance.reports.action.getcollecteddatasrc") +
				" : " + map + " : " + dFormat, 4);

		return (new CollectedDataSource(map, dFormat));
	}

	/**
	 * End is the current time except for "custom". "today" starts at local midnight but keeps the
	 * current millisecond part. An unknown period gives start equal to end, a zero range. A null
	 * period throws NullPointerException.
	 */
	public long[] getDateValues(String period, long lngStartDate, long lngEndDate) {
		Date startDateSel = new Date();
		Date endDateSel = new Date();
		if (period.equals("today")) {
			startDateSel.setHours(0);
			startDateSel.setMinutes(0);
			startDateSel.setSeconds(0);
		} else if (period.equals("past7days")) {
			startDateSel = new Date(startDateSel.getTime() - 7 * 24 * 60 * 60 * 1000);
		} else if (period.equals("past30days")) {
			// The trailing l matters: 30*24*60*60 is the int 2,592,000, and multiplying by the
			// long 1000l gives 2,592,000,000 ms. In int arithmetic that product would pass
			// 2,147,483,647 and wrap to a negative number. The 7-day case above is 604,800,000,
			// which still fits in an int.
			startDateSel = new Date(endDateSel.getTime() - 30 * 24 * 60 * 60 * 1000l);
		} else if (period.equals("custom")) {
			// If no dates were sent, -1 becomes a Date one millisecond before the epoch.
			startDateSel = new Date(lngStartDate);
			endDateSel = new Date(lngEndDate);
		}
		long[] dateValues =
			{ startDateSel.getTime(), endDateSel.getTime() };
		return dateValues;

	}

	/**
	 * Splits on commas with StringTokenizer, so empty pieces are dropped: "a,,b" gives ["a", "b"].
	 */
	private Vector parseStringToVector(String str) {
		Vector vecInst = new Vector();
		StringTokenizer token = new StringTokenizer(str, ",");
		while (token.hasMoreTokens()) {
			vecInst.addElement(token.nextToken());
		} // end of while ()
		return vecInst;
	}

	/**
	 * Unboxes element by element; a null element throws NullPointerException.
	 */
	private long[] getlongArray(Long[] l) {
		int size = l.length;
		long[] lng = new long[size];
		for (int i = 0; i < size; i++) {
			lng[i] = l[i].longValue();

		} // end of for ()
		return lng;
	}

	/**
	 * The SNMP speed query is addressed to the polled data's DNS name.
	 */
	private String getAgentName(PolledData pdata) {
		return pdata.getDnsName();
	}

	/**
	 * dir is relative to rootDir and must end with a separator, because file names are appended to
	 * it directly. An existing directory is emptied (in the shared one, only the images named
	 * userName_time.jpg); a missing one is created.
	 */
	protected void setupDir(String dir, String userName) {
		// f.list() returns null when the path exists but cannot be listed, and in that case
		// nothing is deleted.
		String absoluteDir = PureUtils.rootDir + dir;
		File f = new File(absoluteDir);
		if (f.exists()) {
			String[] list = f.list();
			if (list != null) {
				int l = list.length;
				for (int i = 0; i < l; i++) {
					File f1 = new File(absoluteDir + list[i]);
					NmsLogMgr.
						POLLUSER.
						log("Trying to remove Graph image " + f1.getAbsolutePath() + ".", 4);
					boolean b = false;
					if(!NmsUtil.createUserDir) {
						// Pattern.quote makes the user name match literally, so for user "bob" the
						// file "bob_12345.jpg" is deleted but "bob_x.jpg" and other users' images
						// are kept.
						if(f1.getName().matches(Pattern.quote(userName + "_") + "\\d+\\.jpg")) {
							b = f1.delete();
						}
					} else {
						b = f1.delete();
					}
					if (b) {
						NmsLogMgr.
							POLLUSER.
							log("Graph image " + f1.getAbsolutePath() + " has been deleted.", 4);

					} // end of if ()
				} // end of for ()

			} // end of if ()

		} else {
			NmsLogMgr.
				POLLUSER.
				log("Trying to create directory : " + f.getAbsolutePath(), 4);
			// mkdirs also creates any missing parent directories; its result is not checked.
			f.mkdirs();
		} // end of if ()
	}

}
