package io.github.obvivan.wordpress.client.domain.model.query;

/**
 * Attribute a collection is sorted by; each endpoint accepts a subset.
 */
public enum WpOrderBy {
  AUTHOR, COUNT, DATE, DATE_GMT, DESCRIPTION, ID, INCLUDE, INCLUDE_SLUGS, MODIFIED, NAME, PARENT, POST,
  RELEVANCE, SLUG, TERM_GROUP, TITLE, TYPE
}
