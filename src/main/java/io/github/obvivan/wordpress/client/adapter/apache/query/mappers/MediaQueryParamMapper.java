/*
 * Turns a media query into URIBuilder query parameters by calling one inherited helper per field,
 * in the order listed, and changes the caller's builder in place. Unlike the comment mapper, this
 * one treats slugs, statuses and parents as sets and passes them to the set helpers. It maps
 * media_type as an enum and mime_type as a plain string.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import io.github.obvivan.wordpress.client.domain.model.query.WpMediaQuery;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.hc.core5.net.URIBuilder;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class MediaQueryParamMapper extends AbstractQueryParamMapper {
  public static void map(@NonNull URIBuilder builder, WpMediaQuery query) {
    // Returning on a null query adds no parameters, and Lombok's @NonNull rejects a null builder
    // before this check is reached.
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
    // The set of included parent ids goes out under the plain name parent, and the excluded parent
    // ids go under parent_exclude on the next line.
    addSetOfLong(builder, "parent", query.getIncludeParents());
    addSetOfLong(builder, "parent_exclude", query.getExcludeParents());
    addEnum(builder, "media_type", query.getMediaType());
    addString(builder, "mime_type", query.getMimeType());
  }
}
