/*
 * Exposes the values a message template can use: a context object, its link records and a fixed
 * timestamp. t formats a time with a DateTimeFormatter pattern, and the instance method uses that
 * timestamp. urlPart finds the link record whose code matches, then evaluates the record's value
 * as a SpEL expression against the context object and returns the result as a String.
 */
package com.dortera.cbpl.sns.template.util;

import com.dortera.cbpl.sns.template.entity.MsgTemplateLinkDO;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * message context
 *
 * @see org.springframework.expression.Expression
 */
@Data
@AllArgsConstructor
public class MsgContext {

  private static final Logger logger = LoggerFactory.getLogger(MsgContext.class);

  private final LocalDateTime now = LocalDateTime.now();

  /**
   * One parser is shared by every instance, and each urlPart call parses its expression again.
   */
  private static final ExpressionParser parser = new SpelExpressionParser();

  private final Object ctx;

  private final List<MsgTemplateLinkDO> urlParts;

  public static String t(TemporalAccessor ta, String tp) {
    return DateTimeFormatter.ofPattern(tp).format(ta);
  }

  public String t(String tp) {
    return t(now, tp);
  }

  public final String urlPart(String settingCode) {
    logger.debug("[IM-MSG-TMPL-CTX] - Setting code:{}, all url parts:{}.", settingCode,
      getUrlParts());
    Optional<MsgTemplateLinkDO> urlPart =
      getUrlParts().stream().filter(u -> u.getLinkCode().equals(settingCode)).findAny();
    // An unknown code fails here instead of producing an empty link.
    if (urlPart.isEmpty()) {
      throw new IllegalArgumentException("[IM-MSG-TMPL-CTX] - Invalid setting code:" + settingCode);
    }
    // If several records share the code, findAny may return any one of them.
    return parser.parseExpression(urlPart.get().getLinkVal()).getValue(ctx, String.class);
  }

}
