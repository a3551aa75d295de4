/* Checks of form values for the web client's pages. */

/** True when value is null, undefined, or empty or white space only. */
function isEmpty(value)
{
	return value == null || String(value).replace(/^\s+|\s+$/g, "") == "";
}
