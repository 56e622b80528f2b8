package io.github.obvivan.wordpress.client.domain.model.query;

/**
 * Status of a post, media item or comment; each endpoint accepts a subset.
 */
public enum WpStatus {
  PUBLISH, FUTURE, DRAFT, PENDING, PRIVATE, TRASH, INHERIT, APPROVE, HOLD, SPAM, ANY
}
