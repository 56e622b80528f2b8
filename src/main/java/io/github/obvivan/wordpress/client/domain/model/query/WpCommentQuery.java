package io.github.obvivan.wordpress.client.domain.model.query;

import java.time.LocalDate;
import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * Parameters of a request for comments. Unset fields are null and not sent.
 */
@Value
@Builder
public class WpCommentQuery {
  LocalDate after;
  Long authorId;
  String authorEmail;
  LocalDate before;
  WpContext context;
  Set<Long> excludeIds;
  Set<Long> includeIds;
  Integer offset;
  WpOrder order;
  WpOrderBy orderBy;
  Set<Long> excludeParentIds;
  String password;
  Long parentId;
  Long postId;
  String search;
  WpStatus status;
  String type;
}
