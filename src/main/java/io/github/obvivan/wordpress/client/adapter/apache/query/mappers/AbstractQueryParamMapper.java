package io.github.obvivan.wordpress.client.adapter.apache.query.mappers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.hc.core5.net.URIBuilder;

/**
 * Base of the query mappers: helpers that add one parameter to a {@link URIBuilder}, and nothing
 * when the value is null. Sets are joined by commas, enums sent as their lower-case name.
 */
public abstract class AbstractQueryParamMapper {
  protected static void addString(URIBuilder builder, String name, String value) {
    if (value != null) {
      builder.addParameter(name, value);
    }
  }

  protected static void addLong(URIBuilder builder, String name, Long value) {
    addString(builder, name, value == null ? null : value.toString());
  }

  protected static void addInteger(URIBuilder builder, String name, Integer value) {
    addString(builder, name, value == null ? null : value.toString());
  }

  protected static void addBoolean(URIBuilder builder, String name, Boolean value) {
    addString(builder, name, value == null ? null : value.toString());
  }

  /**
   * Sends the start of the day as an ISO-8601 date-time with seconds, which WordPress requires.
   */
  protected static void addLocalDate(URIBuilder builder, String name, LocalDate value) {
    addString(builder, name,
            value == null ? null : value.atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
  }

  protected static void addEnum(URIBuilder builder, String name, Enum<?> value) {
    addString(builder, name, value == null ? null : lowerCaseName(value));
  }

  protected static void addSetOfLong(URIBuilder builder, String name, Set<Long> values) {
    addJoined(builder, name, values, String::valueOf);
  }

  protected static void addSetOfStrings(URIBuilder builder, String name, Set<String> values) {
    addJoined(builder, name, values, String::valueOf);
  }

  protected static void addSetOfEnums(URIBuilder builder, String name, Set<? extends Enum<?>> values) {
    addJoined(builder, name, values, AbstractQueryParamMapper::lowerCaseName);
  }

  private static String lowerCaseName(Enum<?> value) {
    return value.name().toLowerCase(Locale.ROOT);
  }

  private static <T> void addJoined(URIBuilder builder, String name, Set<T> values,
                                    Function<? super T, String> format) {
    addString(builder, name,
            values == null ? null : values.stream().map(format).collect(Collectors.joining(",")));
  }
}
