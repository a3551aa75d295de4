package com.adventnet.nms.fe.perf;

import com.adventnet.nms.fe.common.ViewCriteria;
import com.adventnet.nms.fe.common.ViewData;

public class PerfSessionBean {
	public ViewData getData(ViewCriteria criteria) throws Exception { throw new UnsupportedOperationException("not written yet"); }
}
