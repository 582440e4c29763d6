/*
 * Copies stylesheet rules into the style attributes of the HTML elements they select, using Jsoup
 * to parse and select. Every overload ends in the string form. That form strips comments, splits
 * the CSS into selector and declaration pairs with RULE, and prepends each pair's declarations to
 * the style of the matched elements. It returns the whole document or only the body contents,
 * depending on the input.
 */
package com.evvavo.cleverreach.util;

import com.evvavo.cleverreach.exception.CssInlineException;

import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Selector;
import org.xwiki.component.annotation.Component;

/** Inlines CSS rules in source order before each element's own style. Defines no options. */
@Component
public class DefaultCssInliner implements CssInliner {

  /**
   * Group 1 is the selector text and group 2 the declaration block; a block with no word
   * character, such as "p { }", never matches and is skipped.
   */
  private static final Pattern RULE = Pattern.compile("([^{}]+)\\{([^}]*?\\w[^}]*)}");

  public String inline(String htmlInput, String css) throws CssInlineException {
    return inline(htmlInput, css, null);
  }

  public String inline(String htmlInput, List<String> css) throws CssInlineException {
    return inline(htmlInput, css, null);
  }

  public String inline(String htmlInput, List<String> css, Map<String, String> options)
      throws CssInlineException {
    // Joining keeps the list order, so rules from later sheets end up after and override earlier
    // ones.
    return inline(htmlInput, String.join("\n", css), options);
  }

  public String inline(String htmlInput, String css, Map<String, String> options)
      throws CssInlineException {
    Document document = Jsoup.parse(htmlInput);
    // Without this, serialisation would reformat the markup and add whitespace that was not in the
    // input.
    document.outputSettings().prettyPrint(false);
    String rulesOnly = css.replaceAll("(?s)/\\*.*?\\*/", "");
    List<MatchResult> rules = RULE.matcher(rulesOnly).results().toList();
    // Last rule first, each put before the ones after it.
    for (int i = rules.size() - 1; i >= 0; i--) {
      // Trims outer whitespace and semicolons, e.g. " color: red; " becomes "color: red", so the
      // joins below add exactly one ";".
      String declarations = rules.get(i).group(2).replaceAll("^[\\s;]+|[\\s;]+$", "");
      try {
        for (Element element : document.select(rules.get(i).group(1))) {
          String style = element.attr("style");
          // With existing "top: 0", rule ".a" gives "color: red;top: 0", then rule "p" gives
          // "color: blue;color: red;top: 0".
          element.attr("style", style.isEmpty() ? declarations : declarations + ";" + style);
        }
      } catch (Selector.SelectorParseException e) {
        // An invalid selector aborts the whole call and nothing is returned, even if earlier rules
        // were already applied.
        throw new CssInlineException(e);
      }
    }
    // Jsoup always wraps input in html and body, so fragment input is returned as the body's inner
    // HTML only.
    boolean whole = htmlInput.toLowerCase().contains("<html");
    return whole ? document.outerHtml() : document.body().html();
  }
}
