package io.github.obvivan.wordpress.client.domain.model.query;

import java.time.LocalDate;
import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * Parameters of a request for media items. Unset fields are null and not sent.
 */
@Value
@Builder
public class WpMediaQuery {
  WpContext context;
  String search;
  LocalDate before;
  LocalDate after;
  LocalDate modifiedBefore;
  LocalDate modifiedAfter;
  Long authorId;
  Set<Long> excludeAuthorIds;
  Set<Long> excludeIds;
  Set<Long> includeIds;
  Integer offset;
  WpOrder order;
  WpOrderBy orderBy;
  Set<String> slugs;
  Set<WpStatus> statuses;
  Set<Long> includeParents;
  Set<Long> excludeParents;
  WpMediaType mediaType;
  String mimeType;
}
