<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="html" uri="http://jakarta.apache.org/struts/tags-html" %>
<%-- The failure page of ReportViewAction: the errors it saved. --%>
<html>
<head><title>Report not made</title></head>
<body>
<h2>The report could not be made</h2>
<html:errors/>
</body>
</html>
