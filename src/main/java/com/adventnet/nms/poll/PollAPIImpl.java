/*
 * Implements PollAPI with plain JDBC. Each method opens its own connection from the stored URL and
 * credentials, runs one parameterized query through query, copies the rows out and closes the
 * connection in finally. Nothing is cached or pooled, so every call sees the current rows.
 * getCollectedData groups STATSDATA rows by instance, or by poll name for a single poll, into time
 * and value lists and wraps each group as a CollectedData.
 */
package com.adventnet.nms.poll;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The PollAPI over the database of schema.sql (tables POLLEDDATA and STATSDATA).
 */
public class PollAPIImpl implements PollAPI {

	private final String url;
	private final String user;
	private final String password;

	public PollAPIImpl(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
		try {
			// DriverManager does not see drivers of a web application's own class loader.
			Class.forName("org.mariadb.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			// A missing driver makes construction itself fail, so the caller learns of it before
			// any query is run.
			throw new IllegalStateException(e.toString());
		} // end of try-catch
	}

	public Vector getPollsForAgent(String agent) throws Exception {
		Vector polls = new Vector();
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			ResultSet rs = query(con, "SELECT NAME, OID, PERIOD FROM POLLEDDATA WHERE AGENT = ? ORDER BY NAME",
					new Object[] {agent});
			while (rs.next()) {
				// For example, a row with NAME "ifIn", OID ".1.3.6.1.2.1.2.2.1.10" and PERIOD 300
				// gives "ifIn\t.1.3.6.1.2.1.2.2.1.10\t300".
				polls.add(rs.getString(1) + "\t" + rs.getString(2) + "\t" + rs.getInt(3));
			} // end of while ()
		} finally {
			// query leaves its statement and result set open, and this close is the only cleanup
			// done.
			con.close();
		}
		return polls;
	}

	public PolledData getPolledData(String agent, String name) throws Exception {
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			ResultSet rs = query(con, "SELECT ID, DNSNAME, OID, COMMUNITY, PROTOCOL, PERIOD, ISMULTIPLEPOLLEDDATA"
					+ " FROM POLLEDDATA WHERE AGENT = ? AND NAME = ?", new Object[] {agent, name});
			// If several rows match agent and name, only the first one is used.
			if (!rs.next()) {
				return null;
			} // end of if ()
			PolledData pd = new PolledData();
			pd.id = rs.getLong(1);
			pd.name = name;
			pd.dnsName = rs.getString(2);
			pd.oid = rs.getString(3);
			pd.community = rs.getString(4);
			pd.protocol = rs.getString(5);
			pd.period = rs.getInt(6);
			pd.multiple = rs.getBoolean(7);
			return pd;
		} finally {
			con.close();
		}
	}

	public Vector getInstances(PolledData pd) throws Exception {
		Vector instances = new Vector();
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			ResultSet rs = query(con, "SELECT DISTINCT INSTANCE FROM STATSDATA WHERE POLLID = ? ORDER BY INSTANCE",
					new Object[] {Long.valueOf(pd.id)});
			while (rs.next()) {
				instances.add(rs.getString(1));
			} // end of while ()
		} finally {
			con.close();
		}
		return instances;
	}

	public Map getCollectedData(PolledData pd, Vector instances, long start, long end) throws Exception {
		Map lists = new HashMap();
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			// BETWEEN includes both ends. ORDER BY TTIME keeps each key's lists in time order,
			// because rows are appended as they are read.
			ResultSet rs = query(con, "SELECT INSTANCE, TTIME, VAL FROM STATSDATA WHERE POLLID = ?"
					+ " AND TTIME BETWEEN ? AND ? ORDER BY TTIME",
					new Object[] {Long.valueOf(pd.id), Long.valueOf(start), Long.valueOf(end)});
			while (rs.next()) {
				// A single poll puts every row under its name whatever INSTANCE holds, so the
				// instances filter applies only to multiple polls.
				String key = pd.multiple ? rs.getString(1) : pd.name;
				if (pd.multiple && instances != null && !instances.contains(key)) {
					continue;
				} // end of if ()
				// The first row for a key creates its pair of lists: index 0 holds the times and
				// index 1 the values, kept parallel.
				List[] tv = (List[]) lists.get(key);
				if (tv == null) {
					tv = new List[] {new ArrayList(), new ArrayList()};
					lists.put(key, tv);
				} // end of if ()
				tv[0].add(Long.valueOf(rs.getLong(2)));
				tv[1].add(Long.valueOf(rs.getLong(3)));
			} // end of while ()
		} finally {
			con.close();
		}
		Map result = new HashMap();
		// The wrapping happens after the connection is closed. A key with no rows never got lists,
		// so it gets no entry here either.
		for (Object key : lists.keySet()) {
			List[] tv = (List[]) lists.get(key);
			Vector data = new Vector();
			data.add(tv[0].toArray(new Long[0]));
			data.add(tv[1].toArray(new Long[0]));
			result.put(key, new CollectedData(data));
		} // end of for ()
		return result;
	}

	private static ResultSet query(Connection con, String sql, Object[] params) throws Exception {
		// Binding values by position keeps them out of the SQL text; params must match the ? marks
		// in number and order.
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		} // end of for ()
		return ps.executeQuery();
	}

}
