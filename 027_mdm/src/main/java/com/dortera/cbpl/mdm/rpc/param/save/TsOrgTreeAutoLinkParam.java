/*
 * Serializable parameter naming a related record by its ID and code, plus its type.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import com.dortera.cbpl.mdm.rpc.enums.BusinessTypeEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class TsOrgTreeAutoLinkParam implements Serializable {
    @ApiModelProperty(value = "关联表数据ID")
    private Long relatedId;

    @ApiModelProperty(value = "关联表数据Code")
    private String relatedCode;

    /**
     * Holds only a declared BusinessTypeEnum constant, or null.
     */
    @ApiModelProperty(value = "关联表类型")
    private BusinessTypeEnum relatedType;
}
