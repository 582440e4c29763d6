package com.evvavo.cleverreach.util;

import com.evvavo.cleverreach.exception.CssInlineException;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.xwiki.component.annotation.ComponentRole;

/**
 * Component role for the XWiki component manager, so callers get an implementation by lookup or
 * injection rather than by construction. Every overload may throw CssInlineException. HTML and CSS
 * are marked not null, options may be null, and the same HTML can take a single stylesheet string
 * or a list.
 */
@ComponentRole
public interface CssInliner {

  /**
   * Inlines the given CSS into the given HTML content.
   *
   * @param htmlInput the HTML content
   * @param css       CSS code
   * @return the HTML content with inlined CSS
   */
  @NotNull
  String inline(
      @NotNull String htmlInput,
      @NotNull String css
  ) throws CssInlineException;

  /**
   * Inlines the given CSS into the given HTML content.
   *
   * @param htmlInput the HTML content
   * @param css       any css
   * @param options   options
   * @return the HTML content with inlined CSS
   */
  @NotNull
  String inline(
      @NotNull String htmlInput,
      @NotNull String css,
      @Nullable Map<String, String> options
  ) throws CssInlineException;

  /**
   * Inlines the given CSS into the given HTML content.
   *
   * @param htmlInput the HTML content
   * @param css       any css
   * @return the HTML content with inlined CSS
   */
  @NotNull
  String inline(
      @NotNull String htmlInput,
      @NotNull List<String> css
  ) throws CssInlineException;

  /**
   * Inlines the given CSS into the given HTML content.
   *
   * @param htmlInput the HTML content
   * @param css       any css
   * @param options   options
   * @return the HTML content with inlined CSS
   */
  @NotNull
  String inline(
      @NotNull String htmlInput,
      @NotNull List<String> css,
      @Nullable Map<String, String> options
  ) throws CssInlineException;

}
