package io.github.obvivan.wordpress.client.domain.model.query;

import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * Parameters of a request for categories. Unset fields are null and not sent.
 */
@Value
@Builder
public class WpCategoryQuery {
  WpContext context;
  Set<Long> excludeIds;
  Boolean hideEmpty;
  Set<Long> includeIds;
  WpOrder order;
  WpOrderBy orderBy;
  String search;
  String slug;
  Long parentId;
  Long postId;
}
