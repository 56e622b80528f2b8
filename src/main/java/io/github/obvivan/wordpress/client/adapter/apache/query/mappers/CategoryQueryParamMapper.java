/*
 * Writes the fields of a category query onto a caller-supplied URIBuilder as query parameters, one
 * inherited helper call per field, with the helper picked by the field's type. The constructor is
 * private, so only the static map is callable, and it changes the builder in place.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpCategoryQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CategoryQueryParamMapper extends AbstractQueryParamMapper {

  public static void map(@NonNull URIBuilder builder, WpCategoryQuery query) {
    // A null query leaves the builder unchanged, while a null builder is rejected earlier by
    // Lombok's @NonNull check.
    if (query == null) {
      return;
    }
    addEnum(builder, "context", query.getContext());
    addSetOfLong(builder, "exclude", query.getExcludeIds());
    addBoolean(builder, "hide_empty", query.getHideEmpty());
    addSetOfLong(builder, "include", query.getIncludeIds());
    addEnum(builder, "order", query.getOrder());
    addEnum(builder, "order_by", query.getOrderBy());
    addString(builder, "search", query.getSearch());
    addString(builder, "slug", query.getSlug());
    addLong(builder, "parent", query.getParentId());
    addLong(builder, "post", query.getPostId());
  }
}
