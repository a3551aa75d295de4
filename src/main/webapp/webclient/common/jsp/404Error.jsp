<%@ page contentType="text/html; charset=UTF-8" %>
<% response.setStatus(HttpServletResponse.SC_NOT_FOUND); %>
<html>
<head><title>Not found</title></head>
<body>
<h2>The page was not found.</h2>
</body>
</html>
