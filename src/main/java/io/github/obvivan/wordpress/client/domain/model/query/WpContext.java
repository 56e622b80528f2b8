package io.github.obvivan.wordpress.client.domain.model.query;

/**
 * Scope under which a request is made; determines the fields present in the answer.
 */
public enum WpContext {
  VIEW, EMBED, EDIT
}
