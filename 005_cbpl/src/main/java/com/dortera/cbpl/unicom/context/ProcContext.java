/*
 * Holds the industry and customer variant chosen for a processing call; Lombok generates the
 * accessors, and its setters return this for chaining.
 */
package com.dortera.cbpl.unicom.context;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 行业-业务处理上下文.
 *
 */
@Data
@Accessors(chain = true)
public class ProcContext implements Serializable {
  private static final long serialVersionUID = -410709116887366950L;

  private Industry industryKey;
  private Customize customizeKey;

  /**
   * Throws NullPointerException for a null argument, and returns false while industryKey is unset.
   */
  public boolean match(Industry bizCtx) {
    return bizCtx.equals(industryKey);
  }

  public boolean match(Customize bizCtx) {
    return bizCtx.equals(customizeKey);
  }
}
