/*
 * Converts a post query into query parameters on a caller-supplied URIBuilder, with one inherited
 * typed helper per field. It shares the date, author, include/exclude, offset and ordering fields
 * with the media mapper. It also adds category and tag id sets, each with an include and an
 * exclude parameter, plus a sticky flag.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpPostQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PostQueryParamMapper extends AbstractQueryParamMapper {
  public static void map(@NonNull URIBuilder builder, WpPostQuery query) {
    // A null query is a no-op, and the builder must not be null because of Lombok's @NonNull.
    if (query == null) {
      return;
    }
    addEnum(builder, "context", query.getContext());
    addString(builder, "search", query.getSearch());
    addLocalDate(builder, "before", query.getBefore());
    addLocalDate(builder, "after", query.getAfter());
    addLocalDate(builder, "modified_before", query.getModifiedBefore());
    addLocalDate(builder, "modified_after", query.getModifiedAfter());
    addLong(builder, "author", query.getAuthorId());
    addSetOfLong(builder, "author_exclude", query.getExcludeAuthorIds());
    addSetOfLong(builder, "exclude", query.getExcludeIds());
    addSetOfLong(builder, "include", query.getIncludeIds());
    addInteger(builder, "offset", query.getOffset());
    addEnum(builder, "order", query.getOrder());
    addEnum(builder, "order_by", query.getOrderBy());
    addSetOfStrings(builder, "slug", query.getSlugs());
    addSetOfEnums(builder, "status", query.getStatuses());
    // Categories and tags each come from separate include and exclude getters, so each side maps
    // to its own parameter name.
    addSetOfLong(builder, "categories", query.getIncludeCategories());
    addSetOfLong(builder, "categories_exclude", query.getExcludeCategories());
    addSetOfLong(builder, "tags", query.getIncludeTags());
    addSetOfLong(builder, "tags_exclude", query.getExcludeTags());
    addBoolean(builder, "sticky", query.getSticky());
  }
}
