/*
 * Lists customer-specific implementation variants, each using its constant name as its code and
 * carrying a description.
 */
package com.dortera.cbpl.unicom.context;

import lombok.val;

/** 客户定制实施. */
public enum Customize {
  STANDARD("通用标准实施"),
  JIUMAOJIU("客户甲"),
  WEIGAO("客户乙"),
  TONGMING("客户丙"),
  HEFU("客户丁"),
  GUOYAO("客户戊");

  private final String desc;

  public String getCode() {
    return this.name();
  }

  Customize(String desc) {
    this.desc = desc;
  }

  /**
   * The match is exact and case-sensitive; an unknown or null code yields STANDARD, so callers
   * never receive null.
   */
  public static Customize fromCode(String mode) {
    for (val e : values()) {
      if (e.getCode().equals(mode)) return e;
    }
    return STANDARD;
  }

  public String getDesc() {
    return desc;
  }
}
