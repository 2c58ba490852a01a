/*
 * Serializable notice that identifies, by document number alone, the document whose invoice is
 * reissued.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 发票重开通知
 */
@Data
public class InvRedraftNoticeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "单据号")
    private String docNo;
}
