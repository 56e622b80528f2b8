package io.github.obvivan.wordpress.client.domain.model.query;

/**
 * Type of a media item.
 */
public enum WpMediaType {
  IMAGE, VIDEO, TEXT, APPLICATION, AUDIO
}
