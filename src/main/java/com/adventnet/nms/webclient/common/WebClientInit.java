/*
 * Runs once when the application starts and fills the static state the rest of the client reads:
 * PureUtils.rootDir, NmsUtil.settings, MIBDIR, createUserDir and the "PollAPI" registry entry. It
 * also copies report defaults into application attributes for the pages. A settings file that
 * cannot be read stops startup.
 */
package com.adventnet.nms.webclient.common;

import com.adventnet.nms.poll.PollAPIImpl;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Starts the web client: reads WEB-INF/conf/nms.properties, sets the root and MIB directories,
 * makes the PollAPI and puts the report defaults into the application scope.
 */
public class WebClientInit implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		ServletContext application = event.getServletContext();
		// getRealPath returns null when the application is not unpacked to a directory, and the
		// endsWith call below would then throw.
		String root = application.getRealPath("/");
		// The trailing separator lets other code build paths by plain concatenation, such as
		// rootDir + "webclient".
		if (!root.endsWith(File.separator)) {
			root = root + File.separator;
		} // end of if ()
		PureUtils.rootDir = root;
		Properties settings = new Properties();
		try {
			InputStream in = new FileInputStream(root + "WEB-INF" + File.separator + "conf" + File.separator + "nms.properties");
			try {
				settings.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the settings file: " + e.getMessage());
		} // end of try-catch
		// The settings are replaced as a whole, and only after the file has loaded.
		NmsUtil.settings = settings;
		NmsUtil.MIBDIR = root + "mibs";
		NmsUtil.createUserDir = Boolean.valueOf(settings.getProperty("createUserDir", "false")).booleanValue();
		// Missing db.* entries pass null to PollAPIImpl; connection problems show up only at the
		// first query, since only the driver is loaded here.
		NmsUtil.setAPI("PollAPI", new PollAPIImpl(settings.getProperty("db.url"),
				settings.getProperty("db.user"), settings.getProperty("db.password")));
		application.setAttribute("DefaultReportType", settings.getProperty("DefaultReportType"));
		application.setAttribute("DefaultPeriod", settings.getProperty("DefaultPeriod", "today"));
		application.setAttribute("DefaultGraphType", settings.getProperty("DefaultGraphType"));
		Properties xAxisFormats = new Properties();
		// Keys "0" to "3" copy settings xAxisDateFormat.0 to xAxisDateFormat.3. A missing entry
		// makes setProperty throw NullPointerException, because Properties rejects null values.
		for (int i = 0; i < 4; i++) {
			xAxisFormats.setProperty(String.valueOf(i), settings.getProperty("xAxisDateFormat." + i));
		} // end of for ()
		application.setAttribute("defaultXAxisDateFormats", xAxisFormats);
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

}
