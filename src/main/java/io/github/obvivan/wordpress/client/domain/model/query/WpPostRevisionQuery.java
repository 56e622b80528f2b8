package io.github.obvivan.wordpress.client.domain.model.query;

import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * Parameters of a request for the revisions of a post. Unset fields are null and not sent.
 */
@Value
@Builder
public class WpPostRevisionQuery {
  Long parentId;
  WpContext context;
  String search;
  Set<Long> excludeIds;
  Set<Long> includeIds;
  Integer offset;
  WpOrder order;
  WpOrderBy orderBy;
}
