<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jstl/fmt" %>
<%-- The reports of one device: a form to pick one, then its graphs and tables (ReportViewAction).
     EL is ignored by the page: the JSTL 1.0 tags evaluate their own expressions. --%>
<html>
<head><title><c:out value="${reportHeader}"/></title></head>
<body>
<h2><c:out value="${reportHeader}"/> - <c:out value="${param.name}"/></h2>
<form action="ReportView.do" method="post">
<input type="hidden" name="name" value="<c:out value="${param.name}"/>">
Report <select name="moReportType">
<c:forEach var="t" items="${requestScope.reportTypes}">
<option value="<c:out value="${t.key}"/>" <c:if test="${t.key == param.moReportType}">selected</c:if>><c:out value="${t.value}"/></option>
</c:forEach>
<optgroup label="Reports">
<c:forEach var="t" items="${sessionScope.reportTypes}">
<option value="<c:out value="${t.key}"/>" <c:if test="${t.key == param.moReportType}">selected</c:if>><c:out value="${t.value}"/></option>
</c:forEach>
</optgroup>
</select>
Period <select name="moPeriod">
<c:forEach var="p" items="today,past7days,past30days,custom">
<option value="<c:out value="${p}"/>" <c:if test="${p == param.moPeriod}">selected</c:if>><fmt:message key="webclient.performance.reports.${p}"/></option>
</c:forEach>
</select>
from <input name="startDate" size="16" value="<c:out value="${param.startDate}"/>">
to <input name="endDate" size="16" value="<c:out value="${param.endDate}"/>"> (yyyy-MM-dd HH:mm)
Graph <select name="moGraphType">
<c:forEach var="g" items="line,bar">
<option value="<c:out value="${g}"/>" <c:if test="${g == param.moGraphType}">selected</c:if>><fmt:message key="webclient.performance.reports.${g}"/></option>
</c:forEach>
</select>
<input type="submit" value="Show">
</form>
<c:forEach var="g" items="${graphPath}">
<p><c:out value="${g.value}"/><br><img src="<c:out value="${pageContext.request.contextPath}${g.key}"/>"></p>
</c:forEach>
<c:forEach var="table" items="${tableCol}">
<table border="1">
<c:forEach var="row" items="${table}"><tr><c:forEach var="cell" items="${row}"><td><c:out value="${cell}"/></td></c:forEach></tr>
</c:forEach>
</table>
</c:forEach>
</body>
</html>
