/*
 * Renders an HTML child-window page that lists device types as checkbox rows, by writing fixed
 * markup and running JSTL tag handlers for the skin path, localized labels, the selected index and
 * each DeviceTypes entry. _jspInit builds seven handler pools that _jspService and its helper
 * methods borrow from and return to, and _jspDestroy releases them. Each helper returns true when
 * its tag's doEndTag asks to skip the rest of the page, and _jspService then returns at once. The
 * embedded script joins the checked rowSelection values with commas, writes them into the opener
 * window's AddPollingObject field at the rendered index, and closes the window.
 */
package org.apache.jsp.webclient.perf.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * One instance serves every request, so per-request state lives only in locals and the page
 * context, while the pool fields are shared across requests.
 */
public final class DeviceTypesList_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the include file path once the static block below has run, and getDependants returns
   * this same list rather than a copy.
   */
  private static List _jspx_dependants = new ArrayList<>(1);

  /**
   * Each pool holds handlers of one tag with one attribute set; the two c:out pools differ only in
   * whether a default attribute is set.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private TagHandlerPool _jspx_tagPool_c_out_value_nobody;
  private TagHandlerPool _jspx_tagPool_c_forEach_varStatus_var_items;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;

  static {
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request, since _jspService and the helpers call get on these fields
   * without null checks and would throw NullPointerException on an uninitialised pool.
   */
  public void _jspInit() {
    this._jspx_tagPool_c_out_value_default_nobody = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_message_key_nobody = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value_nobody = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_forEach_varStatus_var_items = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool
      .getTagHandlerPool(getServletConfig());
  }

  /**
   * After release the pools must not be handed out again, so no request may run once this has been
   * called.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_c_out_value_default_nobody.release();
    this._jspx_tagPool_fmt_message_key_nobody.release();
    this._jspx_tagPool_c_out_value_nobody.release();
    this._jspx_tagPool_c_forEach_varStatus_var_items.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_otherwise.release();
  }

  /**
   * Writes the page top to bottom into one JspWriter, with each helper writing its tag output into
   * the same writer at its point in the markup; returning early after a true helper result still
   * reaches the finally block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    JspFactory _jspxFactory = null;

    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, session support, an 8192-character buffer and
      // autoflush on.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192,
        true);
      _jspx_page_context = pageContext;
      JspWriter out = pageContext.getOut();
      _jspx_out = out;

      out
        .write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n\n\n\n\n");

      out
        .write("\n\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/webclient/common/images/favicon.ico\">\n<link href=\"/webclient/common/css/");

      // The skin name lands between two literal pieces of the stylesheet href; for example a
      // selectedskin of blue gives /webclient/common/css/blue/style.css.
      if (_jspx_meth_c_out_0(_jspx_page_context)) {
        return;
      }
      out.write("/style.css\" rel=\"stylesheet\" type=\"text/css\">\n\n\n\n");

      // The script's setValue walks every form element and appends the value of each checked
      // rowSelection checkbox; checking boxes A and C gives "A,C", and checking none writes an
      // empty string to the opener field.
      out.write("\n\n<script>\nfunction setValue(selIndex)\n{\n    var idx = selIndex;\n    var typesListForm = document.typesList;\n    var len = typesListForm.elements.length;\n    var selectedType = '';\n    for ( var i=0; i < len; i++)\n    {\n        formElement = typesListForm.elements[i];\n        if (formElement.type == \"checkbox\" && formElement.name == 'rowSelection' && formElement.checked == true)\n        {\n            if(selectedType == '')\n            {\n                selectedType = formElement.value;\n            }\n            else\n            {\n                selectedType += ',' + formElement.value;\n            }\n        }\n    }\n    window.opener.document.AddPollingObject.elements[\"AddPollingObject[\"+idx+\"].Props\"].value=selectedType;\n    window.close();\n}\n</script>\n\n<form name=\"typesList\">\n    <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" align=\"center\" class=\"htableBorder\">\n     <tr class=\"tableHeaders\">\n    <td colspan=\"2\"  class=\"boldWhiteText\" nowrap>");

      if (_jspx_meth_fmt_message_0(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n    <td align=\"right\"><input type=\"submit\" class=\"button\" value='");

      if (_jspx_meth_fmt_message_1(_jspx_page_context)) {
        return;
      }
      // The selectedIndex output is written unquoted as the setValue argument, so a value of 3
      // yields setValue(3) and targets the opener field AddPollingObject[3].Props.
      out.write("'  name=Submit2 onclick=\"setValue(");

      if (_jspx_meth_c_out_1(_jspx_page_context)) {
        return;
      }
      out.write(")\"></td>\n    </tr>\n    ");

      // Writes one table row per DeviceTypes item after the header row.
      if (_jspx_meth_c_forEach_0(_jspx_page_context)) {
        return;
      }
      out.write("\n</form>\n");
    } catch (Throwable t) {
      // A SkipPageException means the page ended on purpose and needs no handling; any other error
      // first clears buffered output so a partial page is not sent, then goes to the page context
      // for handling.
      if (!(t instanceof SkipPageException)) {
        JspWriter out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns above, so the page context is always
      // handed back to the factory.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the selectedskin value, and when it is null falls back to the defaultSkin context init
   * parameter, then returns the handler to its pool.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag) this._jspx_tagPool_c_out_value_default_nobody
      .get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);

    // This OutTag variant takes the expression as a string and evaluates it when the tag runs, not
    // when it is set.
    _jspx_th_c_out_0.setValue("${selectedskin}");

    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    // The start result is unused because the tag has no body to evaluate.
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    // A true result tells _jspService to stop writing. The handler goes back to its pool on both
    // paths.
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_0);
      return true;
    }
    this._jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the localized header label looked up by key in the active resource bundle; JSTL renders
   * a key it cannot find as ???key??? rather than failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag) this._jspx_tagPool_fmt_message_key_nobody
      .get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);

    _jspx_th_fmt_message_0.setKey("webclient.perf.addpo.selecttype");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the localized submit label, which lands inside the single-quoted value attribute of the
   * button.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag) this._jspx_tagPool_fmt_message_key_nobody
      .get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);

    _jspx_th_fmt_message_1.setKey("webclient.perf.addpo.submit");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the selectedIndex value with no default, so a null index writes nothing and the button
   * calls setValue().
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag) this._jspx_tagPool_c_out_value_nobody
      .get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);

    _jspx_th_c_out_1.setValue("${selectedIndex}");
    int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Iterates DeviceTypes, exposing the current item as type and the loop status as status in page
   * scope; each item is read through key and value, as with Map entries.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) this._jspx_tagPool_c_forEach_varStatus_var_items
      .get(ForEachTag.class);
    _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
    _jspx_th_c_forEach_0.setParent(null);

    _jspx_th_c_forEach_0.setVar("type");

    _jspx_th_c_forEach_0.setItems("${DeviceTypes}");

    _jspx_th_c_forEach_0.setVarStatus("status");
    // A one-element array lets nested helpers share a mutable count of pushed bodies, which the
    // catch block unwinds.
    int[] _jspx_push_body_count_c_forEach_0 = { 0 };
    try {
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      // A null or empty DeviceTypes skips the loop, leaving only the header row in the table.
      if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n    ");
          // A true result from any child returns straight out of the loop; the finally block still
          // calls doFinally and returns the handler to its pool.
          if (_jspx_meth_c_choose_0(_jspx_th_c_forEach_0, _jspx_page_context,
            _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n    <td class=\"text\">\n    <input name=\"rowSelection\"  type=\"checkbox\" value=\"");

          if (_jspx_meth_c_out_2(_jspx_th_c_forEach_0, _jspx_page_context,
            _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\">\n    </td>\n    <td class=\"text\">\n    ");

          if (_jspx_meth_c_out_3(_jspx_th_c_forEach_0, _jspx_page_context,
            _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n    </td>\n    <td class=\"text\">\n    ");

          if (_jspx_meth_c_out_4(_jspx_th_c_forEach_0, _jspx_page_context,
            _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n    </td>\n    </tr>\n    ");

          // doAfterBody advances to the next item and, when the items are used up, returns a
          // result other than EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
          // Any other result ends the loop after this item.
          if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN)
            break;
        }
        while (true);
      }
      if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      return false;
    } catch (Throwable _jspx_exception) {
      // Pops any bodies pushed inside the loop so that out again refers to the page's writer
      // before doCatch runs.
      while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
        out = _jspx_page_context.popBody();
      // doCatch decides whether the exception propagates; the return false below is reached only
      // when it does not throw.
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
    } finally {
      // Runs on every path, including the return true inside the try, so the handler is always
      // reset and goes back to its pool.
      _jspx_th_c_forEach_0.doFinally();
      this._jspx_tagPool_c_forEach_varStatus_var_items.reuse(_jspx_th_c_forEach_0);
    }
    return false;
  }

  /**
   * Writes each row's opening tr tag with a class that alternates by position; status.count starts
   * at 1, so item 1 takes otherwise and gets reportsEvenRow, and item 2 takes when and gets
   * reportsOddRow.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) this._jspx_tagPool_c_choose
      .get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    // The forEach handler is set as parent so the loop context stays reachable, and this choose is
    // in turn the parent the when and otherwise handlers look up.
    _jspx_th_c_choose_0.setParent((Tag) _jspx_th_c_forEach_0);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n    ");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context,
          _jspx_push_body_count_c_forEach_0))
          return true;
        // These single-character writes emit a newline and four spaces of formatting between the
        // two branches.
        out.write('\n');
        out.write(' ');
        out.write(' ');
        out.write(' ');
        out.write(' ');
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context,
          _jspx_push_body_count_c_forEach_0))
          return true;
        out.write("\n    ");

        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Writes the reportsOddRow opening tag only when the choose's test passes for the current
   * status.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag) this._jspx_tagPool_c_when_test
      .get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);

    // status.count % 2 == 0 holds for the 2nd, 4th and other even-numbered items, so for count 4
    // this branch runs and otherwise is skipped.
    _jspx_th_c_when_0.setTest("${status.count % 2 ==0}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <tr class=\"reportsOddRow\">\n    ");

        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Writes the reportsEvenRow opening tag when the preceding when branch did not run in the same
   * choose, which is every odd status.count.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) this._jspx_tagPool_c_otherwise
      .get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <tr class=\"reportsEvenRow\">\n    ");

        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Writes the item key as the checkbox value that setValue later collects; c:out escapes XML by
   * default, so quotes in a key are written as entities inside the attribute.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_2 = (OutTag) this._jspx_tagPool_c_out_value_nobody
      .get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_forEach_0);

    _jspx_th_c_out_2.setValue("${type.key}");
    int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Writes the same key again as the visible text of the second column.
   */
  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_3 = (OutTag) this._jspx_tagPool_c_out_value_nobody
      .get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_forEach_0);

    _jspx_th_c_out_3.setValue("${type.key}");
    int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Writes the item's value as the visible text of the third column.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_4 = (OutTag) this._jspx_tagPool_c_out_value_nobody
      .get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_forEach_0);

    _jspx_th_c_out_4.setValue("${type.value}");
    int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
    return false;
  }
}
