/*
 * Checks that each query mapper writes the expected raw query string into a URIBuilder, which
 * fixes both the parameter names and the order in which each mapper adds them. Sets are built
 * through set() so their joined values come out in a known order. DAY shows how a date is sent as
 * an encoded start-of-day date-time. A null query must leave the builder without any query.
 */
package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.github.obvivan.wordpress.client.domain.model.query.WpCategoryQuery;
import io.github.obvivan.wordpress.client.domain.model.query.WpCommentQuery;
import io.github.obvivan.wordpress.client.domain.model.query.WpContext;
import io.github.obvivan.wordpress.client.domain.model.query.WpMediaQuery;
import io.github.obvivan.wordpress.client.domain.model.query.WpMediaType;
import io.github.obvivan.wordpress.client.domain.model.query.WpOrder;
import io.github.obvivan.wordpress.client.domain.model.query.WpOrderBy;
import io.github.obvivan.wordpress.client.domain.model.query.WpPostQuery;
import io.github.obvivan.wordpress.client.domain.model.query.WpPostRevisionQuery;
import io.github.obvivan.wordpress.client.domain.model.query.WpStatus;
import io.github.obvivan.wordpress.client.domain.model.query.WpTagQuery;

import java.time.LocalDate;
import java.util.Set;
import java.util.TreeSet;

import org.apache.hc.core5.net.URIBuilder;
import org.junit.jupiter.api.Test;

class QueryParamMappersTest {
  private static final LocalDate DAY = LocalDate.of(2024, 5, 1);
  /**
   * DAY formatted at start of day with ISO_LOCAL_DATE_TIME gives 2024-05-01T00:00:00, seconds
   * included, and URIBuilder encodes each colon as %3A.
   */
  private static final String AT = "2024-05-01T00%3A00%3A00";

  /**
   * JUnit creates a new test instance per method by default, so each test starts with an empty
   * builder.
   */
  private final URIBuilder builder = new URIBuilder();

  /**
   * Set.of has no fixed iteration order, so the elements are copied into a TreeSet, which iterates
   * in natural order. The pair 2 then 1 comes out as 1,2, and enums sort by declaration order.
   */
  private static <T extends Comparable<T>> Set<T> set(T first, T second) {
    return new TreeSet<>(Set.of(first, second));
  }

  private String query() throws Exception {
    // The raw query keeps URIBuilder's percent-encoding, so commas appear as %2C and the expected
    // strings must be written already encoded.
    return builder.build().getRawQuery();
  }

  @Test
  void nullQueryAddsNoParameter() throws Exception {
    PostQueryParamMapper.map(builder, null);
    // With no parameter added, the built URI has no query at all, so getRawQuery returns null
    // rather than an empty string.
    assertNull(query());
  }

  @Test
  void category() throws Exception {
    CategoryQueryParamMapper.map(builder, WpCategoryQuery.builder().context(WpContext.VIEW)
            .excludeIds(set(1L, 2L)).hideEmpty(true).includeIds(set(3L, 7L)).order(WpOrder.ASC)
            .orderBy(WpOrderBy.TERM_GROUP).search("news").slug("world").parentId(4L).postId(5L).build());
    // Field names differ from parameter names: orderBy goes out as order_by, parentId as parent
    // and postId as post.
    assertEquals("context=view&exclude=1%2C2&hide_empty=true&include=3%2C7&order=asc&order_by=term_group"
            + "&search=news&slug=world&parent=4&post=5", query());
  }

  @Test
  void tag() throws Exception {
    TagQueryParamMapper.map(builder, WpTagQuery.builder().context(WpContext.EMBED).excludeIds(set(1L, 2L))
            .hideEmpty(false).includeIds(set(3L, 7L)).offset(10).order(WpOrder.DESC).orderBy(WpOrderBy.COUNT)
            .search("java").slug("jvm").postId(5L).build());
    // hideEmpty false is still sent, because only null values are skipped.
    assertEquals("context=embed&exclude=1%2C2&hide_empty=false&include=3%2C7&offset=10&order=desc"
            + "&order_by=count&search=java&slug=jvm&post=5", query());
  }

  @Test
  void postRevision() throws Exception {
    PostRevisionQueryParamMapper.map(builder, WpPostRevisionQuery.builder().parentId(9L).context(WpContext.EDIT)
            .search("draft").excludeIds(set(1L, 2L)).includeIds(set(3L, 7L)).offset(0).order(WpOrder.ASC)
            .orderBy(WpOrderBy.DATE).build());
    // offset 0 is sent as offset=0, since zero is not treated as unset.
    assertEquals("parent=9&context=edit&search=draft&exclude=1%2C2&include=3%2C7&offset=0&order=asc"
            + "&order_by=date", query());
  }

  @Test
  void comment() throws Exception {
    CommentQueryParamMapper.map(builder, WpCommentQuery.builder().after(DAY).authorId(2L)
            .authorEmail("a@b.org").before(DAY.plusDays(1)).context(WpContext.VIEW).excludeIds(set(1L, 2L))
            .includeIds(set(3L, 7L)).offset(5).order(WpOrder.DESC).orderBy(WpOrderBy.DATE_GMT)
            .excludeParentIds(set(8L, 9L)).password("pw").parentId(6L).postId(4L).search("nice")
            .status(WpStatus.APPROVE).type("comment").build());
    // before is DAY plus one day, so it ends in 2024-05-02T00%3A00%3A00. The @ of the email is
    // encoded as %40, and excludeParentIds goes out as parent_exclude.
    assertEquals("after=" + AT + "&author=2&author_email=a%40b.org&before=2024-05-02T00%3A00%3A00"
            + "&context=view&exclude=1%2C2&include=3%2C7&offset=5&order=desc&order_by=date_gmt"
            + "&parent_exclude=8%2C9&password=pw&parent=6&post=4&search=nice&status=approve&type=comment",
            query());
  }

  @Test
  void post() throws Exception {
    PostQueryParamMapper.map(builder, WpPostQuery.builder().context(WpContext.VIEW).search("hi").before(DAY)
            .after(DAY).modifiedBefore(DAY).modifiedAfter(DAY).authorId(2L).excludeAuthorIds(set(4L, 5L))
            .excludeIds(set(1L, 2L)).includeIds(set(3L, 7L)).offset(1).order(WpOrder.ASC)
            .orderBy(WpOrderBy.TITLE).slugs(set("a", "b")).statuses(set(WpStatus.PUBLISH, WpStatus.DRAFT))
            .includeCategories(set(10L, 11L)).excludeCategories(set(12L, 13L)).includeTags(set(20L, 21L))
            .excludeTags(set(22L, 23L)).sticky(true).build());
    // PUBLISH is declared before DRAFT, so the TreeSet yields status=publish%2Cdraft. The slugs go
    // out under the singular name slug.
    assertEquals("context=view&search=hi&before=" + AT + "&after=" + AT + "&modified_before=" + AT
            + "&modified_after=" + AT + "&author=2&author_exclude=4%2C5&exclude=1%2C2&include=3%2C7&offset=1"
            + "&order=asc&order_by=title&slug=a%2Cb&status=publish%2Cdraft&categories=10%2C11"
            + "&categories_exclude=12%2C13&tags=20%2C21&tags_exclude=22%2C23&sticky=true", query());
  }

  @Test
  void media() throws Exception {
    MediaQueryParamMapper.map(builder, WpMediaQuery.builder().context(WpContext.VIEW).search("cat").before(DAY)
            .after(DAY).modifiedBefore(DAY).modifiedAfter(DAY).authorId(2L).excludeAuthorIds(set(4L, 5L))
            .excludeIds(set(1L, 2L)).includeIds(set(3L, 7L)).offset(1).order(WpOrder.DESC)
            .orderBy(WpOrderBy.INCLUDE_SLUGS).slugs(set("a", "b")).statuses(set(WpStatus.INHERIT, WpStatus.TRASH))
            .includeParents(set(8L, 9L)).excludeParents(set(10L, 11L)).mediaType(WpMediaType.IMAGE)
            .mimeType("image/png").build());
    // TRASH is declared before INHERIT, so the status set joins as trash%2Cinherit although
    // INHERIT was passed first. includeParents is sent as parent, and the slash of the MIME type
    // as %2F.
    assertEquals("context=view&search=cat&before=" + AT + "&after=" + AT + "&modified_before=" + AT
            + "&modified_after=" + AT + "&author=2&author_exclude=4%2C5&exclude=1%2C2&include=3%2C7&offset=1"
            + "&order=desc&order_by=include_slugs&slug=a%2Cb&status=trash%2Cinherit&parent=8%2C9"
            + "&parent_exclude=10%2C11&media_type=image&mime_type=image%2Fpng", query());
  }
}
