/*
 * Maps a tag query onto a caller-supplied URIBuilder as query parameters, with one inherited typed
 * helper per field. It mirrors the category mapper but adds offset and has no parent parameter.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpTagQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class TagQueryParamMapper extends AbstractQueryParamMapper {
    public static void map(@NonNull URIBuilder builder, WpTagQuery query) {
      // A null query returns before any helper runs, and a null builder is rejected earlier by
      // Lombok's @NonNull.
      if (query == null) {
        return;
      }
      addEnum(builder, "context", query.getContext());
      addSetOfLong(builder, "exclude", query.getExcludeIds());
      addBoolean(builder, "hide_empty", query.getHideEmpty());
      addSetOfLong(builder, "include", query.getIncludeIds());
      addInteger(builder, "offset", query.getOffset());
      addEnum(builder, "order", query.getOrder());
      addEnum(builder, "order_by", query.getOrderBy());
      addString(builder, "search", query.getSearch());
      addString(builder, "slug", query.getSlug());
      addLong(builder, "post", query.getPostId());
    }
}
