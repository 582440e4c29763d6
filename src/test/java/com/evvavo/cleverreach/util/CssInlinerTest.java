/*
 * Checks that two stylesheets are inlined in source order ahead of the element's own style, with
 * comments dropped and fragment input returned unwrapped.
 */
package com.evvavo.cleverreach.util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class CssInlinerTest {
  @Test
  public void inlinesStylesheets() throws Exception {
    CssInliner inliner = new DefaultCssInliner();
    assertEquals("<p class=\"a\" style=\"color: blue;color: red;top: 0\">x</p><i>y</i>",
        inliner.inline("<p class='a' style='top: 0'>x</p><i>y</i>",
            List.of("p { color: blue }", "/* c */ .a { color: red; }")));
  }
}
