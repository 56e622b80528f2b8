/*
 * Puts the fields of a post revision query onto a URIBuilder as query parameters through the
 * inherited typed helpers, changing the builder in place. The constructor is private, so only the
 * static map is used.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpPostRevisionQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PostRevisionQueryParamMapper extends AbstractQueryParamMapper {

  public static void map(@NonNull URIBuilder builder, WpPostRevisionQuery query) {
    // No query means no parameters, and the builder is left unchanged.
    if (query == null) {
      return;
    }

    addLong(builder, "parent", query.getParentId());
    addEnum(builder, "context", query.getContext());
    addString(builder, "search", query.getSearch());
    addSetOfLong(builder, "exclude", query.getExcludeIds());
    addSetOfLong(builder, "include", query.getIncludeIds());
    addInteger(builder, "offset", query.getOffset());
    addEnum(builder, "order", query.getOrder());
    addEnum(builder, "order_by", query.getOrderBy());
  }
}
