<%@ page contentType="text/html; charset=UTF-8" isELIgnored="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jstl/core" %>
<%-- A device outside the user's scope: the text in request attribute ActionException. The JSTL 1.0
     tags evaluate their own expressions. --%>
<html>
<head><title>Not in scope</title></head>
<body>
<h2><c:out value="${ActionException}"/></h2>
</body>
</html>
