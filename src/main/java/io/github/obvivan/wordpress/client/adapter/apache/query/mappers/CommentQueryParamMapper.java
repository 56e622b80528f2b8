/*
 * Maps a comment query onto a URIBuilder as query parameters through the inherited typed helpers,
 * changing the builder in place. Getter names and parameter names differ in places, so
 * getExcludeParentIds is sent as parent_exclude and getAuthorId as author.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpCommentQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CommentQueryParamMapper extends AbstractQueryParamMapper {
  public static void map(@NonNull URIBuilder builder, WpCommentQuery query) {
    // A null query means no parameters are added, and the builder itself must be non-null under
    // Lombok's @NonNull.
    if (query == null) {
      return;
    }
    addLocalDate(builder, "after", query.getAfter());
    addLong(builder, "author", query.getAuthorId());
    addString(builder, "author_email", query.getAuthorEmail());
    addLocalDate(builder, "before", query.getBefore());
    addEnum(builder, "context", query.getContext());
    addSetOfLong(builder, "exclude", query.getExcludeIds());
    addSetOfLong(builder, "include", query.getIncludeIds());
    addInteger(builder, "offset", query.getOffset());
    addEnum(builder, "order", query.getOrder());
    addEnum(builder, "order_by", query.getOrderBy());
    addSetOfLong(builder, "parent_exclude", query.getExcludeParentIds());
    addString(builder, "password", query.getPassword());
    addLong(builder, "parent", query.getParentId());
    addLong(builder, "post", query.getPostId());
    addString(builder, "search", query.getSearch());
    // Status is a single enum here, whereas the media and post mappers send a set of statuses
    // through addSetOfEnums.
    addEnum(builder, "status", query.getStatus());
    addString(builder, "type", query.getType());
  }
}
