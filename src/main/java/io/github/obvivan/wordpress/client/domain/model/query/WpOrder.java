package io.github.obvivan.wordpress.client.domain.model.query;

/**
 * Sort direction of a collection.
 */
public enum WpOrder {
  ASC, DESC
}
